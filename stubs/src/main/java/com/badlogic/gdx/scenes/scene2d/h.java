// Stand-in for libGDX's Stage (short name h): a root group in view pixels (y down, no viewport).
// Touch down hit-tests from the root (the root itself when nothing is hit) and offers the event to the
// listeners of the hit actor and its ancestors; listeners that claim it get the touch up (where a
// ClickListener decides on a click).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.l;

import java.util.ArrayList;

public class h implements InputProcessor {
    private static final class Focus {
        final g listener;
        final b_2 actor;
        final int pointer, button;

        Focus(g listener, b_2 actor, int pointer, int button) {
            this.listener = listener;
            this.actor = actor;
            this.pointer = pointer;
            this.button = button;
        }
    }

    private final e root = new e();
    private final com.badlogic.gdx.graphics.g2d.b batch = new com.badlogic.gdx.graphics.g2d.b();
    private final ArrayList<Focus> focus = new ArrayList<>();

    public e getRoot() { return root; }

    /** addActor */
    public void a(b_2 actor) { root.b(actor); }

    public void act(float delta) { root.a(delta); }

    public void draw() {
        if (root.g_3) root.a(batch, 1);
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        l p = root.a(new l(x, y));
        b_2 target = root.hit(p.d, p.e);
        if (target == null && root.f_3 == i.a) target = root;
        boolean handled = false;
        // Only the bubbling walk up from the target is run; libGDX's Stage fires capture listeners
        // first and honours stop().
        for (b_2 actor = target; actor != null; actor = actor.parent) {
            for (g listener : new ArrayList<>(actor.listeners)) {
                l q = actor.a(new l(x, y));
                if (listener.a(q.d, q.e, pointer, button)) {
                    handled = true;
                    focus.add(new Focus(listener, actor, pointer, button));
                }
            }
        }
        return handled;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        boolean handled = false;
        for (Focus fo : new ArrayList<>(focus)) {
            if (fo.pointer != pointer || fo.button != button || !focus.remove(fo)) continue;
            l q = fo.actor.a(new l(x, y));
            fo.listener.a(new f(fo.actor), q.d, q.e, pointer, button);
            handled = true;
        }
        return handled;
    }
}
