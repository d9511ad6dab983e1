package com.galtara.events;

/**
 * Type keys returned by getType so listeners can tell game events apart.
 */
public enum EventType {

    /**
     * fired when layout is filled
     */
    WIN_GAME,

    /**
     * fired when moves number is over and no moves left
     */
    LOSE_GAME,

    /**
     * fired when new game is created
     */
    START_GAME,

    /**
     * fired when new game is required
     */
    RESTART,

    /**
     * fired when score has changed
     */
    UPDATE_SCORE,

    /**
     * fired when moves number has changed
     */
    UPDATE_MOVES,

    /**
     * fired when moves to win doesn't left
     */
    MOVES_OVER,

    /**
     * fired when 'back' key is pressed
     */
    BACK_PRESS,

    /**
     * fired when any keyboard key is pressed
     */
    KEYBOARD_PRESS,

    /**
     * fired when score needs to be zero
     */
    RESET_SCORE,

    /**
     * fired when game must be terminated
     */
    EXIT_GAME
}
