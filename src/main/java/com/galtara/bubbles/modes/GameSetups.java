/*
 * Turns two enum choices into a new GameSetup: the difficulty supplies the colour count, and the
 * board size supplies the row and column counts.
 */
package com.galtara.bubbles.modes;

/**
 * Builds the start setup of a classic game from its difficulty and board size.
 */
public final class GameSetups {
    public enum Difficulty {
        EASY(4), MEDIUM(5), HARD(6);

        public final int colors;

        Difficulty(int colors) {
            this.colors = colors;
        }
    }

    public enum BoardSize {
        SMALL(4, 10), MEDIUM(5, 11), LARGE(6, 12);

        public final int rows;
        public final int columns;

        BoardSize(int rows, int columns) {
            this.rows = rows;
            this.columns = columns;
        }
    }

    public enum Variant {
        STANDARD
    }

    /**
     * Example: HARD with LARGE gives 6 rows, 12 columns and 6 colours, and EASY with SMALL gives
     * 4, 10 and 4. A fresh GameSetup is returned on each call.
     */
    public static GameSetup create(Difficulty difficulty, BoardSize boardSize, Variant variant) {
        GameSetup setup = new GameSetup();
        setup.rowCount = boardSize.rows;
        setup.columnCount = boardSize.columns;
        setup.colorCount = difficulty.colors;
        return setup;
    }
}
