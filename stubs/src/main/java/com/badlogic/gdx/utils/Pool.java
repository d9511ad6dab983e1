// Stand-in for libGDX's Pool under its real name: obtain()/free() over the same pool as u.
package com.badlogic.gdx.utils;

public class Pool<T> extends u<T> {
    public interface Poolable {
        void reset();
    }

    public Pool(Class<T> type) { super(type); }

    public T obtain() { return d(); }

    public void free(T object) { a(object); }
}
