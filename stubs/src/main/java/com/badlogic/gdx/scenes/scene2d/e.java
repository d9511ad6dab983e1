// Stand-in for libGDX's Group (short name e): children; a() is the transform mapping local into parent
// coordinates (hit tests use its inverse), so a subclass may override it.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.utils.a_2;

public class e extends b_2 {
    final a_2<b_2> children = new a_2<>();
    private final Matrix4 transform = new Matrix4();

    /** addActor */
    public void b(b_2 actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        children.add(actor);
        actor.parent = this;
    }

    public boolean removeActor(b_2 actor) {
        if (!children.removeValue(actor, true)) return false;
        actor.parent = null;
        return true;
    }

    /** clearChildren */
    public a_2<b_2> getChildren() { return children; }

    public void k() {
        for (b_2 child : children) child.parent = null;
        children.clear();
    }

    /** clear: actions, listeners and children. */
    public void e() {
        c_3.clear();
        listeners.clear();
        k();
    }

    /** The transform: translate to the position, scale around the origin. */
    public Matrix4 a() {
        // Rotation is left out here, unlike libGDX's Group, whose transform also rotates by the
        // actor's rotation.
        return transform.a().a(i_3 + originX, j_3 + originY, 0).b(scaleX, scaleY, 1).a(-originX, -originY, 0);
    }

    @Override
    void toLocal(l v) {
        float[] m = a().val;
        float x = v.d - m[12], y = v.e - m[13], det = m[0] * m[5] - m[4] * m[1];
        v.d = (x * m[5] - y * m[4]) / det;
        v.e = (y * m[0] - x * m[1]) / det;
    }

    private b_2[] snapshot() {
        b_2[] s = new b_2[children.b];
        for (int k = 0; k < s.length; k++) s[k] = children.get(k);
        return s;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        for (b_2 child : snapshot()) child.a(delta);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b batch, float parentAlpha) {
        for (b_2 child : snapshot()) if (child.g_3) child.a(batch, parentAlpha * getColor().a);
    }

    @Override
    public b_2 hit(float x, float y) {
        if (f_3 == i.b || !g_3) return null;
        l p = new l();
        for (int k = children.b - 1; k >= 0; k--) {
            b_2 child = children.get(k);
            child.toLocal(p.a(x, y));
            b_2 hit = child.hit(p.d, p.e);
            if (hit != null) return hit;
        }
        return f_3 == i.c ? null : super.hit(x, y);
    }
}
