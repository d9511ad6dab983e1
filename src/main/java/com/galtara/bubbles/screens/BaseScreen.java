package com.galtara.bubbles.screens;

import com.badlogic.gdx.scenes.scene2d.e;

/**
 * One screen of the game, shown into the root group by Screen.setScreen.
 */
public abstract class BaseScreen {
    /**
     * Screen.setScreen calls this after hiding the old screen, then calls onShow().
     */
    public abstract void show(e root);

    /**
     * Runs after show(root) has built the screen.
     */
    public void onShow() {
    }

    public void show() {
    }

    public void hide() {
    }

    protected void onBackPressed() {
    }

    protected void onKeyDown(int keyCode) {
    }

    /** Called every frame while the screen is current. */
    public void act(float delta) {
    }
}
