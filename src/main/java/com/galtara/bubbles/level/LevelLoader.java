/*
 * Builds a Level for a 1-based level number from three parallel static tables of ids, step counts
 * and scales, filling a 10x10 grid from the level repository.
 */
package com.galtara.bubbles.level;

import com.galtara.puzzle.levels.LevelRepository;

final public class LevelLoader {
	private static int[] levelIds = new int[] {};
	private static int[] levelSteps = new int[] {};
	private static int[] levelScales = new int[] {};
	
	public static int getLevelCount() {
		return levelSteps.length;
	}
	
	public static Level loadLevel(int levelNumber) {
		Level level = new Level();
		// Each table is read at levelNumber - 1, and the stored scale is multiplied by 5, so level
		// 1 with a stored scale of 3 gets scale 15.
		level.scale = levelScales[levelNumber - 1] * 5;
		level.grid = new int[10][10];
		
		int[][] tmpGrid = new int[10][10];
		int id = levelIds[levelNumber - 1];

		if (LevelRepository.instance == null) {
			LevelRepository.instance = new LevelRepository();
		}
		LevelRepository.instance.levels.getLevel(id).fillGrid(levelSteps[levelNumber - 1], tmpGrid);
				
		// the stored grid is transposed into the level's layout
		for(int i = 0; i < 10; ++i) {
			for(int j = 0; j < 10; ++j) {
				// For example, tmpGrid[2][7] ends up in level.grid[7][2].
				level.grid[j][i] = tmpGrid[i][j];
			}
		}
		
		return level;
	}
}
