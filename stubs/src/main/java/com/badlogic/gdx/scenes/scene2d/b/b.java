// Stand-in for libGDX's ClickListener (short name b.b): a(event) "clicked" runs on a touch up over
// the actor (or near where the touch went down) after a touch down on it.
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.g;

public class b extends g {
    private int pressedPointer = -1;
    private float downX, downY;

    @Override
    public boolean a(float x, float y, int pointer, int button) {
        if (pressedPointer != -1 || button != 0) return false;
        pressedPointer = pointer;
        downX = x;
        downY = y;
        return true;
    }

    @Override
    public void a(f event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressedPointer = -1;
        if (event.getListenerActor().hit(x, y) != null || Math.abs(x - downX) < 14 && Math.abs(y - downY) < 14) a(event);
    }

    /** clicked */
    public void a(f event) { }
}
