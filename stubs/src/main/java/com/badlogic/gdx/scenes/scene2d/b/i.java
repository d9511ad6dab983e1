// Stand-in for libGDX's TextureRegionDrawable (short name b.i): holds a region; a(region) sets it.
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.graphics.g2d.o;

public class i {
    private o region;

    public i(o region) { this.region = region; }

    public void a(o region) { this.region = region; }

    public o getRegion() { return region; }
}
