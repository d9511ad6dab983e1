// Stand-in for libGDX's Interpolation (short name e): f_3 smooth, n swing-in, o swing-out.
package com.badlogic.gdx.math;

public abstract class e {
    public abstract float apply(float a);

    public static final e f_3 = new e() {
        @Override
        public float apply(float a) { return a * a * (3 - 2 * a); }
    };

    /** SwingIn: backs up before moving (scale is the overshoot). */
    public static class n extends e {
        private final float s;

        /**
         * Doubles the scale; libGDX's SwingIn and SwingOut use it as given.
         */
        public n(float scale) { s = scale * 2; }

        @Override
        public float apply(float a) { return a * a * ((s + 1) * a - s); }
    }

    /** SwingOut: overshoots the end and comes back. */
    public static class o extends e {
        private final float s;

        public o(float scale) { s = scale * 2; }

        @Override
        public float apply(float a) {
            a--;
            return a * a * ((s + 1) * a + s) + 1;
        }
    }
}
