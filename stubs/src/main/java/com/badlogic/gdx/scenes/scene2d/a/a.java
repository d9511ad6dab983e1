// Stand-in for libGDX's Actions (short name a.a): sequence a(...), delay a(t), moveTo a(x,y,t,i),
// forever b(action), removeActor b(), alpha b(a,t), scaleTo b(x,y,t,i), as the game calls them.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d;

public class a {
    private abstract static class Temporal extends d {
        private final float duration;
        private final e interpolation;
        private float time;
        private boolean began;

        Temporal(float duration, e interpolation) {
            this.duration = duration;
            this.interpolation = interpolation;
        }

        abstract void begin();

        abstract void update(float percent);

        /**
         * Once finished, each later call here runs update(1) again and returns true. libGDX's
         * TemporalAction returns true at once without updating, and calls end() when it completes.
         */
        @Override
        public boolean act(float delta) {
            if (!began) {
                began = true;
                begin();
            }
            time += delta;
            boolean done = time >= duration;
            float p = done ? 1 : time / duration;
            update(interpolation == null ? p : interpolation.apply(p));
            return done;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
        }
    }

    public static d a(final d... actions) {
        return new d() {
            int index;

            @Override
            public boolean act(float delta) {
                if (index < actions.length && actions[index].act(delta)) index++;
                return index >= actions.length;
            }

            @Override
            public void setActor(b_2 actor) {
                super.setActor(actor);
                for (d x : actions) x.setActor(actor);
            }

            @Override
            public void restart() {
                index = 0;
                for (d x : actions) x.restart();
            }
        };
    }

    public static d a(float duration) {
        return new Temporal(duration, null) {
            void begin() { }

            void update(float percent) { }
        };
    }

    public static d a(final float x, final float y, float duration, e interpolation) {
        return new Temporal(duration, interpolation) {
            float startX, startY;

            void begin() {
                startX = actor.i_3;
                startY = actor.j_3;
            }

            void update(float p) { actor.a(startX + (x - startX) * p, startY + (y - startY) * p); }
        };
    }

    /**
     * Unlike libGDX's RepeatAction, this stub does not pass restart on to the wrapped action.
     */
    public static d b(final d action) {
        return new d() {
            @Override
            public boolean act(float delta) {
                if (action.act(delta)) action.restart();
                return false;
            }

            @Override
            public void setActor(b_2 actor) {
                super.setActor(actor);
                action.setActor(actor);
            }
        };
    }

    /**
     * Unlike libGDX's RemoveActorAction, nothing here resets removed on restart, so a repeated
     * action removes the actor only once.
     */
    public static d b() {
        return new d() {
            boolean removed;

            @Override
            public boolean act(float delta) {
                if (!removed) {
                    removed = true;
                    actor.b();
                }
                return true;
            }
        };
    }

    public static d b(final float alpha, float duration) {
        return new Temporal(duration, null) {
            float start;

            void begin() { start = actor.getColor().a; }

            void update(float p) { actor.getColor().a = start + (alpha - start) * p; }
        };
    }

    public static d b(final float x, final float y, float duration, e interpolation) {
        return new Temporal(duration, interpolation) {
            float startX, startY;

            void begin() {
                startX = actor.getScaleX();
                startY = actor.getScaleY();
            }

            void update(float p) { actor.d(startX + (x - startX) * p, startY + (y - startY) * p); }
        };
    }
}
