package com.galtara.bubbles.modes;

import com.galtara.bubbles.widgets.PromoDialog;

/**
 * A game that popups pause: show() pauses it, hide() resumes it.
 */
public abstract class Shooter implements PromoDialog {
    /**
     * Set only by show() and hide() here.
     */
    public boolean paused;

    @Override
    public void show() {
        // Pausing on show freezes the game for as long as a popup covers it.
        paused = true;
    }

    @Override
    public void hide() {
        paused = false;
    }

    /**
     * Starts the same game over.
     */
    public abstract void restart();
}
