// Stand-in for libGDX's Action (short name d): act(delta) returns true when done.
package com.badlogic.gdx.scenes.scene2d;

public abstract class d {
    protected b_2 actor;

    public abstract boolean act(float delta);

    public void setActor(b_2 actor) { this.actor = actor; }

    /** Makes the action start over (used by repeating actions). */
    public void restart() { }
}
