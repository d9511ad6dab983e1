// Stand-in for libGDX's InputEvent (short name f): the touch event handed to listeners.
package com.badlogic.gdx.scenes.scene2d;

public class f {
    private final b_2 listenerActor;

    f(b_2 listenerActor) { this.listenerActor = listenerActor; }

    /** The actor the notified listener is attached to. */
    public b_2 getListenerActor() { return listenerActor; }
}
