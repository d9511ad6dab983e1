// Stand-in for libGDX's Color under its short name b; b.b is white.
package com.badlogic.gdx.graphics;

public class b extends Color {
    public static final b b = new b(1, 1, 1, 1);

    public b(float r, float g, float bl, float a) { super(r, g, bl, a); }
}
