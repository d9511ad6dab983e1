// Stand-in for libGDX's Array (short name a_2): a growable list; b is the size. Short and real names.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

@SuppressWarnings("unchecked")
public class a_2<T> implements Iterable<T> {
    public T[] items;
    public int b;

    public a_2() { items = (T[]) new Object[16]; }

    public a_2(T[] values) {
        items = Arrays.copyOf(values, Math.max(16, values.length));
        size(values.length);
    }

    /** Sets the size; Array keeps its size field in step. */
    void size(int n) { b = n; }

    public void a(T value) { add(value); }
    public void add(T value) {
        // Grows to twice the size plus eight; libGDX grows to 1.75 times the size, at least eight.
        if (b == items.length) items = Arrays.copyOf(items, b * 2 + 8);
        items[b] = value;
        size(b + 1);
    }

    public T get(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        return items[index];
    }

    /** Sets the value at index. */
    public void a(int index, T value) {
        get(index);
        items[index] = value;
    }

    /** Removes and returns the last item (pop). */
    public T a() {
        T v = items[b - 1];
        items[b - 1] = null;
        size(b - 1);
        return v;
    }

    public int indexOf(T value, boolean identity) {
        for (int i = 0; i < b; i++)
            if (identity ? items[i] == value : value == null ? items[i] == null : value.equals(items[i])) return i;
        return -1;
    }

    public boolean a(T value, boolean identity) { return indexOf(value, identity) >= 0; }
    public boolean contains(T value, boolean identity) { return indexOf(value, identity) >= 0; }

    public T removeIndex(int index) {
        T v = get(index);
        System.arraycopy(items, index + 1, items, index, b - index - 1);
        items[b - 1] = null;
        size(b - 1);
        return v;
    }

    public boolean c(T value, boolean identity) { return removeValue(value, identity); }
    public boolean removeValue(T value, boolean identity) {
        int i = indexOf(value, identity);
        if (i < 0) return false;
        removeIndex(i);
        return true;
    }

    public void d() { clear(); }
    public void clear() {
        Arrays.fill(items, 0, b, null);
        size(0);
    }

    @Override
    public Iterator<T> iterator() {
        // Each call makes a new iterator, so nested loops over one list work here; libGDX reuses
        // its iterators and throws on nested use.
        return new Iterator<T>() {
            int next;

            @Override
            public boolean hasNext() { return next < b; }

            @Override
            public T next() {
                if (next >= b) throw new NoSuchElementException();
                return items[next++];
            }

            @Override
            public void remove() { removeIndex(--next); }
        };
    }
}
