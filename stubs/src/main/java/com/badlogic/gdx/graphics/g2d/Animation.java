// Stand-in for libGDX's Animation under its real name (a subclass of a); PlayMode names a's play modes.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation extends a {
    public interface PlayMode {
        a.a_2 LOOP = a.a_2.LOOP;
    }

    public Animation(float frameDuration, Array<? extends TextureRegion> keyFrames, a.a_2 playMode) {
        super(frameDuration, keyFrames, playMode);
    }
}
