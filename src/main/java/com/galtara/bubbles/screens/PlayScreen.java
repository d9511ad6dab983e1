/*
 * Builds one game around a ClassicMode: the constructor fixes the board config, the mode label and
 * the progress key, and show() wires everything together. show() adds drawing layers to root and
 * registers the scoring, tracking, sound and ad listeners on the dispatcher. It also sets up a
 * second EventDispatcher for pauses and the promotion. Finally it starts the dispatcher and either
 * continues a saved game or starts a new one. Each frame, act() turns a fresh touch into a shot
 * and then advances the mode and the layer.
 */
package com.galtara.bubbles.screens;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.BubbleUtils;
import com.galtara.bubbles.BubbleUtils.Bubble;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.GameMode;
import com.galtara.bubbles.GatedBubbleLayer;
import com.galtara.bubbles.LevelProgress;
import com.galtara.bubbles.ScoreBoard;
import com.galtara.bubbles.ads.AdEventHandler;
import com.galtara.bubbles.ads.ComboDeathTracker;
import com.galtara.bubbles.ads.EventDispatcher;
import com.galtara.bubbles.ads.GameResultAnalytics;
import com.galtara.bubbles.ads.LevelProgressTracker;
import com.galtara.bubbles.ads.ModeAnalytics;
import com.galtara.bubbles.ads.ProcessingWaitListeners;
import com.galtara.bubbles.ads.ScoreTracker;
import com.galtara.bubbles.ads.ShotPauseListeners;
import com.galtara.bubbles.ads.ShotPauseMainMenuListener;
import com.galtara.bubbles.ads.StoneParticleView;
import com.galtara.bubbles.game.LevelConfig;
import com.galtara.bubbles.layers.BorderOverlay;
import com.galtara.bubbles.layers.MainMenu;
import com.galtara.bubbles.layers.WarningOverlay;
import com.galtara.bubbles.level.SoundEventHandler;
import com.galtara.bubbles.modes.ClassicMode;
import com.galtara.bubbles.modes.GameSetup;
import com.galtara.bubbles.modes.GameSetups;
import com.galtara.bubbles.popup.CrossPromotionPopup;
import com.galtara.bubbles.popup.PopupManager;
import com.galtara.events.AdResultEvent;
import com.galtara.events.BackPressEvent;
import com.galtara.events.BaseEvent;
import com.galtara.events.EventListener;
import com.galtara.events.ExitGameEvent;
import com.galtara.events.KeyboardPressEvent;
import com.galtara.events.PooledEvent;
import com.galtara.events.PooledEventDispatcher;
import com.galtara.events.StartGameEvent;
import com.galtara.scene.SpriteDrawer;
import com.galtara.scene.TouchState;

import java.util.Iterator;

/**
 * One game: the mode, its dispatcher (whose source is the mode's class) and every in-game part
 * listening to it. A tap shoots; the back key and other keys become events.
 */
public final class PlayScreen extends BaseScreen {
    /**
     * The cross promotion is offered at the first game start of each run (Game).
     */
    private static Game promotionAddedFor;

    /**
     * Each PlayScreen owns its own dispatcher; the mode and every listener added in show() share
     * it.
     */
    public final PooledEventDispatcher<PooledEvent> dispatcher = new PooledEventDispatcher<PooledEvent>(ClassicMode.class);
    public final ClassicMode mode;
    private final LevelConfig config;
    private final GameMode gameMode;
    /**
     * Null for the classic game and for extra levels, in which case show() adds no
     * LevelProgressTracker.
     */
    private final String progressKey;
    private final GatedBubbleLayer layer;
    private TouchState touch;

    /**
     * The classic game on the board of the settings.
     */
    public PlayScreen() {
        // Rows and columns come from the classic settings; there is no progress key, and the main
        // menu follows the game.
        this(LevelConfig.create(AppSettings.getClassicRows(), AppSettings.getClassicColumns(), LevelConfig.Kind.CLASSIC),
                GameMode.CLASSIC, null, MainMenuScreen.class);
    }

    /**
     * progressKey is where won levels are recorded (null for none); next is the screen after the game.
     */
    public PlayScreen(LevelConfig config, GameMode gameMode, String progressKey, Class<? extends BaseScreen> next) {
        this.config = config;
        this.gameMode = gameMode;
        this.progressKey = progressKey;
        // The mode is built here rather than in show(), because the next line needs its grid's
        // cell size.
        mode = new ClassicMode(dispatcher, config, next);
        layer = new GatedBubbleLayer(mode.grid.cellSize, 0);
    }

    @Override
    public void show(e root) {
        touch = new TouchState(root);
        add(root, new BorderOverlay());
        root.b(new b_2() {
            @Override
            public void a(b batch, float parentAlpha) {
                layer.draw(batch, parentAlpha, AssetStore.overlayRegion);
                // Drawn back to front: the layer, dying bubbles, falling bubbles, the flying shot,
                // and last the current colour at the shooter, so that one ends up on top.
                for (Iterator<Bubble> i = mode.dying.iterator(); i.hasNext(); ) draw(batch, i.next());
                for (Iterator<Bubble> i = mode.falling.iterator(); i.hasNext(); ) draw(batch, i.next());
                if (mode.shot != null) draw(batch, mode.shot);
                if (mode.currentColor != null) {
                    SpriteDrawer.drawCentered(batch, Screen.width / 2, ClassicMode.SHOOTER_Y, mode.grid.cellSize,
                            AssetStore.textureFor(BubbleUtils.toBubbleType(mode.currentColor)));
                }
            }
        });
        add(root, new StoneParticleView());
        add(root, new WarningOverlay());
        add(root, new MainMenu(mode));
        // All listeners are added before dispatcher.start() below, so they are in place for the
        // events fired by startGame or continueGame.
        dispatcher.addListener(mode.scoreCounter);
        dispatcher.addListener(new ComboDeathTracker());
        dispatcher.addListener(new ScoreTracker(ScoreBoard.Slot.GAME, 0));
        if (progressKey != null) {
            dispatcher.addListener(new LevelProgressTracker(LevelProgress.getInstance(), progressKey));
        }
        dispatcher.addListener(new GameResultAnalytics(gameMode.name()));
        dispatcher.addListener(new ModeAnalytics());
        dispatcher.addListener(new SoundEventHandler());
        add(root, new AdEventHandler.Builder(dispatcher).setMode(gameMode).build());

        EventDispatcher events = new EventDispatcher();
        events.addListener(ProcessingWaitListeners.createWaitListener(mode, dispatcher, root),
                BackPressEvent.class, AdResultEvent.class);
        // The classic board gets the main-menu pause listener; level boards get one built from the
        // mode and GameConfig.maxLevelsBetweenAds.
        events.addListener(config.kind == LevelConfig.Kind.CLASSIC ? new ShotPauseMainMenuListener()
                : ShotPauseListeners.createShotPauseListener(mode, GameConfig.maxLevelsBetweenAds),
                ExitGameEvent.class, AdResultEvent.class);
        // promotionAddedFor is static, so only the first PlayScreen shown for a given Game
        // instance adds the promotion listener; later games in the same run skip it.
        if (promotionAddedFor != Game.instance) {
            promotionAddedFor = Game.instance;
            final EventDispatcher.Listener promotion = CrossPromotionPopup.createPopupAction(mode, root);
            events.addListener(new EventDispatcher.Listener() {
                private boolean done;

                @Override
                public void handle(BaseEvent event) {
                    // The done flag passes only the first StartGameEvent on to the promotion, so
                    // another start on this screen does not show it again.
                    if (!done) {
                        done = true;
                        promotion.handle(event);
                    }
                }
            }, StartGameEvent.class);
        }
        // events goes through add(), so it sits in root and is also registered on dispatcher.
        add(root, events);

        dispatcher.start();
        // Built from the stored settings rather than from config, e.g. MEDIUM difficulty with
        // SMALL size gives 5 colours, 4 rows and 10 columns.
        GameSetup setup = GameSetups.create(AppSettings.getDifficulty(), AppSettings.getBoardSize(), GameSetups.Variant.STANDARD);
        // A game held in ClassicMode.savedGame takes precedence over a new start.
        if (ClassicMode.savedGame != null) mode.continueGame(setup);
        else mode.startGame(setup, true);
    }

    /**
     * The bound lets one call place the part in root and register it on dispatcher.
     */
    private <T extends b_2 & EventListener> void add(e root, T part) {
        root.b(part);
        dispatcher.addListener(part);
    }

    private void draw(b batch, Bubble bubble) {
        SpriteDrawer.drawCentered(batch, bubble.position.x, bubble.position.y, mode.grid.cellSize, AssetStore.textureFor(bubble.type));
    }

    @Override
    public void act(float delta) {
        touch.update();
        if (touch.isJustPressed()) {
            // a touch-down on a button (an actor with a listener) is the button's, not a shot
            b_2 hit = touch.actor.hit(touch.pos.d, touch.pos.e);
            // A touch that hits nothing, or hits something with no listeners, becomes a shot at
            // the touch point.
            if (hit == null || hit.getListeners().isEmpty()) mode.shoot(touch.pos.d, touch.pos.e);
        }
        mode.update(delta);
        layer.update(mode.grid, delta, 200, 0, 0.9f);
    }

    @Override
    public void hide() {
        // popups of this game go with it
        PopupManager.dismissAll();
    }

    @Override
    protected void onBackPressed() {
        // The back key reaches listeners as a BackPressEvent; the wait listener in events is
        // registered for that class.
        dispatcher.dispatch(PooledEvent.obtain(BackPressEvent.class));
    }

    @Override
    protected void onKeyDown(int keyCode) {
        // A pooled event is obtained per key, and keyCode is set before dispatch so listeners can
        // read it.
        KeyboardPressEvent event = PooledEvent.obtain(KeyboardPressEvent.class);
        event.keyCode = keyCode;
        dispatcher.dispatch(event);
    }
}
