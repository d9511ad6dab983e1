// Stand-in for libGDX's Vector2 (short name l): fields d (x) and e (y).
package com.badlogic.gdx.math;

public class l {
    public float d, e;

    public l() { }

    public l(float x, float y) { a(x, y); }

    /** set */
    public l a(float x, float y) {
        d = x;
        e = y;
        return this;
    }

    /** cpy */
    public l a() { return new l(d, e); }

    /** nor: scales to length 1 (a zero vector stays zero). */
    public l b() {
        float len = (float) Math.sqrt(d * d + e * e);
        if (len != 0) a(d / len, e / len);
        return this;
    }

    /** dot */
    public float a(l v) { return d * v.d + e * v.e; }

    /** rotate by degrees, counter-clockwise in a y-up frame. */
    public l c(float degrees) {
        double r = Math.toRadians(degrees);
        float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
        return a(d * cos - e * sin, d * sin + e * cos);
    }
}
