// Stand-in for libGDX's BitmapFont: no glyphs are drawn; its line height sizes labels.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
    /**
     * Fixed for every font, unlike libGDX, where it comes from the loaded font.
     */
    public float getLineHeight() { return 16; }
}
