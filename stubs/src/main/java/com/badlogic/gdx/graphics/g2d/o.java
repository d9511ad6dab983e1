// Stand-in for libGDX's TextureRegion (short name o): a rectangle of a texture; a(x, y) flips it.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class o {
    private final m texture;
    private final int x, y, width, height;
    private boolean flipX, flipY;

    public o(m texture) { this(texture, 0, 0, texture.getWidth(), texture.getHeight()); }

    public o(m texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void a(boolean x, boolean y) {
        flipX ^= x;
        flipY ^= y;
    }

    public int getRegionWidth() { return width; }
    public int getRegionHeight() { return height; }
}
