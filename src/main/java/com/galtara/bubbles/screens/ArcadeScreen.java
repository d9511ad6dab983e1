package com.galtara.bubbles.screens;

import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.GameMode;

/**
 * Arcade levels: the current level is the last won one stored under the mode's key.
 */
public final class ArcadeScreen extends LevelSelectScreen {

    @Override
    public final void startLevel(int level) {
        // forLevel maps this class to GameMode.ARCADE and comes back to this screen after the
        // game.
        Game.screens.setScreen(GameScreen.forLevel(ArcadeScreen.class, level));
    }

    @Override
    public final int getCurrentLevel() {
        // This is the same key that forLevel gives PlayScreen for recording won levels.
        return AppSettings.getInstance().getInt(GameMode.ARCADE.key);
    }

    @Override
    public final int getLevelCount() {
        return GameConfig.arcadeLevelCount;
    }
}
