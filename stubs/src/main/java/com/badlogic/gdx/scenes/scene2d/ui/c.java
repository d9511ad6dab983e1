// Stand-in for libGDX's Image (short name ui.c): shows drawable t; sized to its region when made.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.scenes.scene2d.b.i;
import com.badlogic.gdx.scenes.scene2d.b_2;

public class c extends b_2 {
    /** The drawable. */
    public i t;

    public c(o region) { this(new i(region)); }

    public c(i drawable) {
        a(drawable);
        o region = drawable == null ? null : drawable.getRegion();
        if (region != null) b(region.getRegionWidth(), region.getRegionHeight());
    }

    /** The skin's region of that name. */
    public c(e skin, String name) { this(skin.b_3.a(name)); }

    /** setDrawable */
    public void a(i drawable) { t = drawable; }
}
