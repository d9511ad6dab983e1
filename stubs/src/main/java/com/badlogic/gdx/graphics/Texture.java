// Stand-in for libGDX's Texture under its real name (the same texture as m); filters do not apply without a GPU.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture extends m {
    public enum TextureFilter { Nearest, Linear }

    public Texture(Pixmap pixmap) { super(pixmap); }

    public Texture(FileHandle file) { super(file); }

    public void setFilter(TextureFilter min, TextureFilter mag) { }
}
