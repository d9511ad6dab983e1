// Stand-in for libGDX's Pools (short name w): b(class) is the shared pool of Pools.get.
package com.badlogic.gdx.utils;

public class w {
    public static <T> u<T> b(Class<T> type) { return Pools.get(type); }
}
