// Stand-in for libGDX's Skin (short name ui.e): its regions come from the atlas b_3.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.n;

public class e {
    public final n b_3;

    public e(n atlas) { b_3 = atlas; }
}
