package com.galtara.bubbles.modes;

import com.galtara.bubbles.screens.BaseScreen;

/**
 * A shooter that counts its playing time and its shots; the shot count is its exit value.
 */
public abstract class TimedShooter extends Shooter {
    public float elapsedTime;
    public int moves;

    /**
     * The exit value is moves, the shot count; elapsedTime is not part of it.
     */
    public int getExitValue() {
        return moves;
    }

    /**
     * The screen shown after this game.
     */
    public abstract BaseScreen getNextScreen();
}
