/*
 * Level select for the extra levels, launching ExtraLevel games over GameConfig.extraLevelCount
 * levels.
 */
package com.galtara.bubbles.screens;

import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;

public final class ExtraLevelSelectScreen extends LevelSelectScreen {

    @Override
    public final void startLevel(int level) {
        Game.screens.setScreen(GameScreen.forLevel(com.galtara.bubbles.game.ExtraLevel.class, level));
    }

    @Override
    public final int getCurrentLevel() {
        // With 0 as current, buildPage gives index 0 the new-level button and every later index
        // the locked one.
        return 0;
    }


    @Override
    public final int getLevelCount() {
        return GameConfig.extraLevelCount;
    }
}
