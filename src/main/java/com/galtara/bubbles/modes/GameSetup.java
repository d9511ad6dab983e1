package com.galtara.bubbles.modes;

/**
 * Start setup of one game: filled rows, grid columns and number of colours.
 */
public final class GameSetup {
    /**
     * All three fields are set only by GameSetups.create, from the difficulty and board size
     * enums.
     */
    public int rowCount;
    public int columnCount;
    public int colorCount;
}
