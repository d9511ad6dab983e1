// Stand-in for libGDX's StringBuilder (a Label's text): a(String) append, b(int) setLength, c(int) append int.
package com.badlogic.gdx.utils;

public class StringBuilder implements CharSequence {
    private final java.lang.StringBuilder s = new java.lang.StringBuilder();

    public StringBuilder a(String str) { s.append(str); return this; }
    public void b(int length) { s.setLength(length); }
    public StringBuilder c(int value) { s.append(value); return this; }

    @Override public int length() { return s.length(); }
    @Override public char charAt(int i) { return s.charAt(i); }
    @Override public CharSequence subSequence(int start, int end) { return s.subSequence(start, end); }
    @Override public String toString() { return s.toString(); }
}
