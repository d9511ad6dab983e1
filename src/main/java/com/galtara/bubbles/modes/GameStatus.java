package com.galtara.bubbles.modes;

/**
 * Where a game is.
 */
public final class GameStatus {
    /**
     * A game is in one of these phases at a time.
     */
    public enum Phase {
        NOT_STARTED, IN_PROGRESS, OVER
    }
}
