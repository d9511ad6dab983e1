// Stand-in for libGDX's Matrix4: column-major values; a() identity, a(x,y,z) translate, b(x,y,z) scale (post-multiplied).
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() { a(); }

    public Matrix4 a() {
        java.util.Arrays.fill(val, 0);
        val[0] = val[5] = val[10] = val[15] = 1;
        return this;
    }

    public Matrix4 a(float x, float y, float z) {
        for (int r = 0; r < 4; r++) val[12 + r] += val[r] * x + val[4 + r] * y + val[8 + r] * z;
        return this;
    }

    public Matrix4 b(float x, float y, float z) {
        for (int r = 0; r < 4; r++) {
            val[r] *= x;
            val[4 + r] *= y;
            val[8 + r] *= z;
        }
        return this;
    }
}
