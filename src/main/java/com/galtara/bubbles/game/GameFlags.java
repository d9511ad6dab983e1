package com.galtara.bubbles.game;

/**
 * Process-wide game flags.
 */
public final class GameFlags {
    /**
     * Static, so it lasts for the whole process, not one screen.
     */
    public static boolean menuVisited = false;
}
