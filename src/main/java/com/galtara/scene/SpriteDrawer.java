/*
 * Passes batch.a a size-by-size square centred on (x, y).
 */
package com.galtara.scene;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.o;

public final class SpriteDrawer {

    public static void drawCentered(b batch, float x, float y, float size, o spr) {
        batch.a(spr, x-size/2, y-size/2, size, size);
    }
}
