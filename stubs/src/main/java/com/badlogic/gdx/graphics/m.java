// Stand-in for libGDX's Texture (short name m): an image whose size comes from its Pixmap.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class m {
    private final int width, height;

    public m(Pixmap pixmap) {
        width = pixmap.getWidth();
        height = pixmap.getHeight();
    }

    public m(FileHandle file) { this(new Pixmap(file)); }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
