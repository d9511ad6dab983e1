/*
 * Helpers that set an actor's position and attach a two-value press effect.
 */
package com.galtara.scene;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.g;

public class ActorUtils {

    public static void setCenteredPosition(final b_2 actor, float x, float y) {
        // Subtracts half of f() and g() from the given point, then passes those same halves to c.
        actor.a(x - actor.f() / 2, y - actor.g() / 2);
        actor.c(actor.f() / 2, actor.g() / 2);

    }

    public static void addPressEffect(final b_2 actor) {
        actor.c(actor.f() / 2, actor.g() / 2);
        // The first override sets d to 0.9 and b to (0.95, 1, 1, 1) and returns true; the second
        // sets them back to 1 and (1, 1, 1, 1).
        actor.a(new g() {
            @Override
            public boolean a(float x, float y, int pointer, int button) {
                actor.d(0.9f);
                actor.b(0.95f, 1f, 1f, 1f);
                return true;
            }

            @Override
            public void a(f event, float x, float y, int pointer, int button) {
                actor.d(1f);
                actor.b(1f, 1f, 1f, 1f);
            }
        });
    }
}
