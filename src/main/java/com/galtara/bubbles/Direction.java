package com.galtara.bubbles;

/**
 * Direction a mode's board moves in.
 */
public enum Direction {
    /**
     * The only constant, so every mode's board moves up.
     */
    UP
}
