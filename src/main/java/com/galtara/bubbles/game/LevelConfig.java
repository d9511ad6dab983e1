package com.galtara.bubbles.game;

/**
 * What one game is played on: grid rows and columns, the kind of game and, for level modes, the level.
 */
public final class LevelConfig {
    public enum Kind {
        CLASSIC, LEVEL
    }

    public int rows;
    public int columns;
    public Kind kind;
    /**
     * create leaves level at 0; level modes must set it themselves.
     */
    public int level;

    public static LevelConfig create(int rows, int columns, Kind kind) {
        LevelConfig config = new LevelConfig();
        config.rows = rows;
        config.columns = columns;
        config.kind = kind;
        return config;
    }
}
