// Stand-in for libGDX's Actor (short name b_2): position, size, origin, scale, colour, visibility,
// touchability, listeners and actions; drawing draws nothing. Rotation is not kept.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;

public class b_2 {
    /** x and y. */
    public float i_3, j_3;
    float width, height, originX, originY, scaleX = 1, scaleY = 1;
    /** visible */
    public boolean g_3 = true;
    /** touchable */
    public i f_3 = i.a;
    /** actions */
    public final a_2<d> c_3 = new a_2<>();
    final ArrayList<g> listeners = new ArrayList<>();
    private final Color color = new Color(1, 1, 1, 1);
    e parent;

    public e getParent() { return parent; }

    public ArrayList<g> getListeners() { return listeners; }

    /** setPosition */
    public void a(float x, float y) {
        i_3 = x;
        j_3 = y;
    }

    /** setBounds */
    public void a(float x, float y, float width, float height) {
        a(x, y);
        b(width, height);
    }

    /** setSize */
    public void b(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** setWidth */
    public void b(float width) { this.width = width; }

    /** setHeight */
    public void c(float height) { this.height = height; }

    /** getWidth */
    public float f() { return width; }

    /** getHeight */
    public float g() { return height; }

    /** setOrigin */
    public void c(float x, float y) {
        originX = x;
        originY = y;
    }

    /** setScale */
    public void d(float scale) { d(scale, scale); }

    public void d(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getScaleX() { return scaleX; }

    public float getScaleY() { return scaleY; }

    /** setColor */
    public void b(float r, float g, float b, float a) { color.set(r, g, b, a); }

    public Color getColor() { return color; }

    /** addListener */
    public void a(g listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** addAction */
    public void a(d action) {
        action.setActor(this);
        c_3.add(action);
    }

    /** remove from the parent */
    public boolean b() { return parent != null && parent.removeActor(this); }

    /** act: runs the actions, dropping finished ones. */
    public void a(float delta) {
        for (int k = 0; k < c_3.b; k++) {
            d action = c_3.get(k);
            if (action.act(delta) && k < c_3.b) {
                int at = c_3.get(k) == action ? k : c_3.indexOf(action, true);
                if (at >= 0) {
                    // The removed action keeps its actor here; libGDX clears it with
                    // setActor(null).
                    c_3.removeIndex(at);
                    if (at <= k) k--;
                }
            }
        }
    }

    /** draw */
    public void a(com.badlogic.gdx.graphics.g2d.b batch, float parentAlpha) { }

    /** stageToLocalCoordinates: converts v in place. */
    public l a(l v) {
        if (parent != null) parent.a(v);
        toLocal(v);
        return v;
    }

    /** parentToLocalCoordinates */
    void toLocal(l v) {
        v.d = (v.d - i_3 - originX) / scaleX + originX;
        v.e = (v.e - j_3 - originY) / scaleY + originY;
    }

    /** The touchable, visible actor at (x, y) in local coordinates, or null. */
    public b_2 hit(float x, float y) {
        // Always tests touchability; libGDX's hit takes a flag to skip that test.
        return f_3 == i.a && g_3 && x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }
}
