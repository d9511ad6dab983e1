package com.galtara.bubbles.level;

/**
 * A loaded puzzle level: its scale and its grid of cell values.
 */
public final class Level {
    public int scale;
    /**
     * The array's shape is not checked here; rows may differ in length.
     */
    public int[][] grid;
}
