/*
 * Abstract base that gives subclasses empty bodies for a and c, and a final, empty b that they
 * cannot override.
 */
package com.galtara.bubbles.screens;

public abstract class EmptyApplicationListener implements com.badlogic.gdx.l {
    @Override
    public void a() {

    }

    @Override
    public void c() {

    }

    @Override
    public final void b() {
    }
}
