// Stand-in for libGDX's InputListener (short name g); coordinates are in the listener actor's space.
package com.badlogic.gdx.scenes.scene2d;

public class g {
    /** touchDown; returning true claims the touch, so touch up reaches this listener. */
    public boolean a(float x, float y, int pointer, int button) { return false; }

    /** touchUp, for a listener that claimed the touch down. */
    public void a(f event, float x, float y, int pointer, int button) { }
}
