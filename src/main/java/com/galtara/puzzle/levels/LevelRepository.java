package com.galtara.puzzle.levels;

import java.util.HashMap;
import java.util.Map;

/**
 * Stored puzzle levels by id; each holds one grid per step. The game ships no level data.
 */
public final class LevelRepository {
    public static LevelRepository instance;

    public final Levels levels = new Levels();

    public static final class Levels {
        private final Map<Integer, LevelData> byId = new HashMap<Integer, LevelData>();

        public LevelData getLevel(int id) {
            // An id with no stored level gives null.
            return byId.get(id);
        }
    }

    public static final class LevelData {
        private final int[][][] steps;

        public LevelData(int[][][] steps) {
            this.steps = steps;
        }

        /** Copies the grid of the given step into grid. */
        public void fillGrid(int step, int[][] grid) {
            // This copies grid.length rows of grid[i].length values each, so a 3 by 4 grid takes
            // the first four values of rows 0 to 2. A missing step, or a step with fewer or
            // shorter rows, throws.
            for (int i = 0; i < grid.length; i++) {
                System.arraycopy(steps[step][i], 0, grid[i], 0, grid[i].length);
            }
        }
    }
}
