/*
 * Records one pointer state per update call and exposes its edges.
 */
package com.galtara.scene;

import com.badlogic.gdx.g;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.scenes.scene2d.b_2;

public final class TouchState {
    public b_2 actor;
    public l pos = new l();

    public boolean wasDown;

    public boolean down;

    public TouchState(b_2 actor) {
        this.actor = actor;
    }

    public void update() {
        pos.a(g.d.c(), g.d.e());
        actor.a(pos);

        // down moves into wasDown before it is read again, so both edge checks compare the last
        // two update calls; calling update twice between checks loses an edge.
        wasDown = down;
        down = g.d.f();
    }

    public boolean isJustPressed() {
        return down && !wasDown;
    }

    public boolean isJustReleased() {
        return !down && wasDown;
    }
}
