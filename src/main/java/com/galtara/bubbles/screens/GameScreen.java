package com.galtara.bubbles.screens;

import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.utils.aj;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.BackgroundUtils;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameMode;
import com.galtara.bubbles.game.ExtraLevel;
import com.galtara.bubbles.game.LevelConfig;
import com.galtara.bubbles.modes.GameSetups;

/**
 * The short intro shown while the tutorial is unseen: it marks the tutorial seen and goes on to the
 * next screen after a moment. Also builds the play screens.
 */
public final class GameScreen extends BaseScreen {
    private final BaseScreen next;

    public GameScreen(BaseScreen next) {
        this.next = next;
    }

    /**
     * The classic game on the given board, behind the intro when asked for and the tutorial is unseen.
     */
    public static BaseScreen create(LevelConfig config, boolean intro) {
        PlayScreen play = new PlayScreen(config, GameMode.CLASSIC, null, MainMenuScreen.class);
        // Without the intro, or once the tutorial is seen, the play screen is returned directly.
        return intro && !AppSettings.isTutorialSeen() ? new GameScreen(play) : play;
    }

    /**
     * A level of the level select kind (or of ExtraLevel): the classic board with one more row every
     * ten levels; after the game that level select comes back.
     */
    public static BaseScreen forLevel(Class<?> kind, int level) {
        // Any other kind, ExtraLevel included, plays as PUZZLE.
        GameMode mode = kind == ArcadeScreen.class ? GameMode.ARCADE : kind == BlasterScreen.class ? GameMode.DELUXE
                : kind == PopperScreen.class ? GameMode.POPPER : GameMode.PUZZLE;
        boolean extra = kind == ExtraLevel.class;
        // Rows are 4 + level/10, capped at 6. Levels 0 to 9 give 4 rows, 10 to 19 give 5, and 20
        // and up give 6. Columns are always 11.
        LevelConfig config = LevelConfig.create(
                Math.min(GameSetups.BoardSize.SMALL.rows + level / 10, GameSetups.BoardSize.LARGE.rows),
                GameSetups.BoardSize.MEDIUM.columns, LevelConfig.Kind.LEVEL);
        config.level = level;
        // Extra levels record no progress (null key) and return to ExtraLevelSelectScreen. Any
        // other kind must be a BaseScreen subclass, or asSubclass throws ClassCastException.
        return new PlayScreen(config, mode, extra ? null : mode.key,
                extra ? ExtraLevelSelectScreen.class : kind.asSubclass(BaseScreen.class));
    }

    @Override
    public void show(e root) {
        BackgroundUtils.addBackgroundToGroup(root, BackgroundUtils.Background.INGAME);
    }

    @Override
    public void onShow() {
        // Marked seen at once, so a later create with intro skips it even if this screen is left
        // early.
        AppSettings.setTutorialSeen();
        // After 1 second the next screen replaces this one.
        new aj().a(new aj.a() {
            @Override
            public void run() {
                Game.screens.setScreen(next);
            }
        }, 1);
    }
}
