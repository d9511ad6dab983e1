// Stand-in for libGDX's Pool (short name u): d() obtains (new instance by reflection when empty), a(obj) frees.
package com.badlogic.gdx.utils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class u<T> {
    /** Poolable: q_() resets the object when it is freed. */
    public interface a {
        void q_();
    }

    private final Class<T> type;
    private final ArrayList<T> free = new ArrayList<>();

    public u(Class<T> type) { this.type = type; }

    public T d() {
        if (!free.isEmpty()) return free.remove(free.size() - 1);
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception ex) {
            throw new h("Unable to create new instance: " + type.getName(), ex);
        }
    }

    public void a(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        // Duplicates are dropped; libGDX's Pool adds them again.
        if (!free.contains(object)) free.add(object);
        if (object instanceof a) ((a) object).q_();
        if (object instanceof Pool.Poolable) ((Pool.Poolable) object).reset();
    }
}
