// Stand-in for libGDX's Array under its real name: the same list as a_2, with the size field named size.
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {
    public int size;

    public Array() { }

    public Array(T[] values) { super(values); }

    @Override
    void size(int n) { super.size(n); size = n; }
}
