// Stand-in for libGDX's Batch (short name b): nothing is drawn without a GPU.
package com.badlogic.gdx.graphics.g2d;

public class b {
    public void a(o region, float x, float y, float width, float height) { }
}
