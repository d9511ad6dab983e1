// Stand-in for libGDX's Pools: one shared Pool per class.
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class Pools {
    private static final HashMap<Class<?>, Pool<?>> pools = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Pool<T> get(Class<T> type) {
        Pool<T> p = (Pool<T>) pools.get(type);
        if (p == null) pools.put(type, p = new Pool<>(type));
        return p;
    }
}
