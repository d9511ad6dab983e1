/*
 * Actor that shows a frame of an animation, advanced by the delta passed to a(float).
 */
package com.galtara.scene;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.scenes.scene2d.b.i;
import com.badlogic.gdx.scenes.scene2d.ui.c;

public final class AnimatedActor extends c {

    a animation;
    /**
     * Only grows, and nothing in this class resets it, so the animation is always sampled in
     * looping mode.
     */
    private float stateTime;

    public AnimatedActor(a animation) {
        super((o) animation.a(0f));
        stateTime = 0;
        this.animation = animation;
    }

    @Override
    public void a(float delta) {
        i drawable = (i) t;
        float time = stateTime += delta;
        // Sample the frame as a looping animation, then restore the original play mode
        a.a_2 playMode = animation.c;
        // NORMAL becomes LOOP and REVERSED becomes LOOP_REVERSED only while one frame is sampled,
        // so a single-pass animation repeats instead of stopping on its last frame.
        if (animation.c == a.a_2.NORMAL || animation.c == a.a_2.REVERSED) {
            if (animation.c == a.a_2.NORMAL) {
                animation.c = a.a_2.LOOP;
            } else {
                animation.c = a.a_2.LOOP_REVERSED;
            }
        }
        Object frame = animation.a(time);
        // Restores the shared animation's mode, so any other user of the same object sees it
        // unchanged.
        animation.c = playMode;
        drawable.a((o) frame);
        super.a(delta);
    }
}
