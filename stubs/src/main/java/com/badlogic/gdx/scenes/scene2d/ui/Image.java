// Stand-in for libGDX's Image under its real name (a subclass of c).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Image extends c {
    public Image(TextureRegion region) { super(region); }
}
