/*
 * Builds a menu layer with a new-game button and an animated score label, and reacts to score and
 * ad events. The button's click handler branches on the mode passed in. A CrosshairMode has its
 * play state reset in place and a fresh board generated. A ClassicMode either starts a new game
 * or, with continueGameEnabled, saves any running game into ClassicMode.savedGame and switches
 * screens.
 */
package com.galtara.bubbles.layers;

import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.utils.a_2;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.BubbleGenerator;
import com.galtara.bubbles.BubbleGrid;
import com.galtara.bubbles.BubbleUtils;
import com.galtara.bubbles.Direction;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.events.NewGameEvent;
import com.galtara.bubbles.ads.BubbleCluster;
import com.galtara.bubbles.modes.ClassicMode;
import com.galtara.bubbles.modes.CrosshairMode;
import com.galtara.bubbles.modes.GameSetup;
import com.galtara.bubbles.modes.GameSetups;
import com.galtara.bubbles.modes.GameStatus;
import com.galtara.bubbles.screens.GameScreen;
import com.galtara.bubbles.screens.PlayScreen;
import com.galtara.bubbles.screens.Screen;
import com.galtara.bubbles.widgets.CountingLabel;
import com.galtara.events.AdResult;
import com.galtara.events.EventListener;
import com.galtara.events.EventType;
import com.galtara.events.PooledEvent;
import com.galtara.events.ResetScoreEvent;
import com.galtara.events.StartGameEvent;
import com.galtara.events.UpdateScoreEvent;

public final class MainMenu extends e implements EventListener {

    c newGameButton;
    e loadingOverlay;
    
    CountingLabel scoreLabel;
    
    /**
     * mode must be a CrosshairMode or a ClassicMode; anything else reaches a ClassicMode cast on
     * click and throws ClassCastException.
     */
    public MainMenu(final Object mode) {
	b(Screen.width, Screen.height);
	f_3 = com.badlogic.gdx.scenes.scene2d.i.c;
	
	newGameButton = new c(AssetStore.atlas.a("misc/new-game-btn"));
	newGameButton.a(10, 600);
	
	newGameButton.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
	    @Override
	    public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
		if (mode instanceof CrosshairMode) {
		    CrosshairMode crosshair = (CrosshairMode)mode;
		    
		    // The crosshair path always uses EASY, LARGE and STANDARD, ignoring the difficulty and
		    // board size in AppSettings that the classic path reads.
		    GameSetup setup = GameSetups.create(GameSetups.Difficulty.EASY, GameSetups.BoardSize.LARGE, GameSetups.Variant.STANDARD);
		    crosshair.state = CrosshairMode.State.PLAYING;
		    crosshair.pendingActions.a();
		    crosshair.movingBubbles.d();
		    crosshair.fallingBubbles.d();
		    crosshair.scroll.b = 0;
		    crosshair.cluster = new BubbleCluster();
		    crosshair.shotCount = 0;
		    crosshair.missCount = 0;
		    crosshair.lives = CrosshairMode.START_LIVES;
		    crosshair.direction = Direction.UP;
		    crosshair.angle = 0;
		    crosshair.time = 0;


		    // The new-game event goes out before fillGrid, so its listeners run while the grid
		    // still holds the previous board.
		    StartGameEvent startGameEvent = PooledEvent.obtain(NewGameEvent.class);
		    crosshair.eventBus.dispatch(startGameEvent);
		    BubbleGenerator.fillGrid(crosshair.grid, setup.rowCount, setup.colorCount);

		    a_2<BubbleUtils.BubbleColor> bubbleColors = crosshair.matcher.colors(crosshair.grid);
		    crosshair.currentColor = BubbleGenerator.pickColor(bubbleColors);
		    crosshair.nextColor = BubbleGenerator.pickColor(bubbleColors); 
		    crosshair.missCount = 0;
		    crosshair.bubbleCount = crosshair.countBubbles();

		    // shotsLeft is 7 minus the b field of the second colors result; if that field is 3, it
		    // becomes 6 - 3 + 1 = 4.
		    crosshair.shotsLeft = 6 -
			    crosshair.matcher.colors(crosshair.grid, crosshair.currentColor, crosshair.nextColor).b +
			    1;

		    crosshair.scoreCounter.score = 0;
		    ResetScoreEvent resetScoreEvent = PooledEvent.obtain(ResetScoreEvent.class);
		    resetScoreEvent.score = 0;
		    crosshair.scoreCounter.dispatcher.dispatch(resetScoreEvent);
		} else {
		    // Without continueGameEnabled the classic path only calls startGame with the saved
		    // difficulty and board size, and changes no screen.
		    if (!GameConfig.continueGameEnabled) {
			ClassicMode classicMode = (ClassicMode)mode;			
			classicMode.startGame(GameSetups.create(AppSettings.getDifficulty(), AppSettings.getBoardSize(), GameSetups.Variant.STANDARD), true);
		    } else {
			// continue current game, if possible
			ClassicMode classicMode = (ClassicMode)mode;
			// A snapshot is taken only for a game in progress and replaces any earlier
			// ClassicMode.savedGame; in other phases the old one stays.
			if (classicMode.status == GameStatus.Phase.IN_PROGRESS) {
			    ClassicMode.savedGame = new ClassicMode.Snapshot();
			    ClassicMode.savedGame.grid = new BubbleGrid<BubbleUtils.BubbleColor>(
				    classicMode.grid.cellSize, 
				    classicMode.grid.columns, 
				    classicMode.grid.rows, 
				    classicMode.grid.offset
			    );

			    // Copies cell colors row by row into a grid with the same cell size, columns, rows
			    // and offset, storing null for empty cells so the snapshot holds colors, not
			    // Bubble objects.
			    for (int j=0; j<classicMode.grid.rows; j++) {
				for (int  i=0; i<classicMode.grid.columns; i++) {
				    BubbleUtils.Bubble bubble =  classicMode.grid.get(i, j);
				    ClassicMode.savedGame.grid.set(i, j, bubble!=null?bubble.color:null);
				}
			    }			

			    
			    ClassicMode.savedGame.score = classicMode.score;
			    ClassicMode.savedGame.moves = classicMode.moves;
			    ClassicMode.savedGame.level = classicMode.level;
			    ClassicMode.savedGame.elapsedTime = classicMode.elapsedTime;
			    ClassicMode.savedGame.status = classicMode.status;
			}
			
			// The screen switch happens whether or not a snapshot was taken; only an unstarted
			// game with the tutorial not yet seen is wrapped in a GameScreen.
			if (classicMode.status == GameStatus.Phase.NOT_STARTED && !AppSettings.isTutorialSeen()) {
			    Game.screens.setScreen(new GameScreen(new PlayScreen()));
			} else {
			    Game.screens.setScreen(new PlayScreen());
			}
		    }
		}
	    }
	});


	scoreLabel = new CountingLabel(0, new com.badlogic.gdx.scenes.scene2d.ui.d.a(AssetStore.font, com.badlogic.gdx.graphics.b.b));
	scoreLabel.a(400, 700);
	b(scoreLabel);
	b(newGameButton);
    }
    
    @Override
    public final void onEvent(Object event) {
	PooledEvent pooledEvent = (PooledEvent)event;
	if (pooledEvent.getType() instanceof EventType) {
	    switch ((EventType)pooledEvent.getType()) {
	    case RESET_SCORE:
		ResetScoreEvent reset = (ResetScoreEvent)pooledEvent;
		com.badlogic.gdx.g.a.a("SCORES", "" + reset.score);
		// RESET_SCORE jumps the label straight to the score, while UPDATE_SCORE below only moves
		// targetValue, so the label counts toward it over later frames.
		scoreLabel.setTarget(reset.score);
		break;
	    case UPDATE_SCORE:
		scoreLabel.targetValue = ((UpdateScoreEvent)pooledEvent).score;
		break;
	    }
	}
    
	if (GameConfig.adsEnabled && pooledEvent.getType() instanceof AdResult) {
	    switch ((AdResult)pooledEvent.getType()) {
	     case PROCESSING:
		 // A repeated PROCESSING first calls b() on the overlay still held, then builds a new one;
		 // the field keeps only the latest.
		 if (loadingOverlay != null) {
		     loadingOverlay.b();
		 }
		 e preloader = new e();
		 preloader.a(-GameConfig.designWidth, -GameConfig.designHeight);
		 preloader.b(GameConfig.designWidth*3, GameConfig.designHeight*3);
		 preloader.f_3 = com.badlogic.gdx.scenes.scene2d.i.c;
			 
		 c background = new c(AssetStore.whiteRegion);			    
		 background.b(1, 1, 1, 0);
		 background.b(GameConfig.designWidth*3, GameConfig.designHeight*3);
		 preloader.b(background);

		 c overflow = new c(AssetStore.whiteRegion);
		 overflow.b(
			 GameConfig.designWidth*3, 
			 GameConfig.designHeight*3
		 );	
		 overflow.a(com.badlogic.gdx.scenes.scene2d.a.a.a(
			 com.badlogic.gdx.scenes.scene2d.a.a.b(0, 0),
			 com.badlogic.gdx.scenes.scene2d.a.a.a(0.3f),
			 com.badlogic.gdx.scenes.scene2d.a.a.b(1, 0.2f)));
		 preloader.b(overflow);

		 c spinner = new c(AssetStore.atlas.a("misc/loading"));
		 spinner.c(spinner.f()/2, spinner.g()/2);	
		 spinner.a(com.badlogic.gdx.scenes.scene2d.a.a.a(
			 com.badlogic.gdx.scenes.scene2d.a.a.b(0, 0),
			 com.badlogic.gdx.scenes.scene2d.a.a.a(0.5f),
			 com.badlogic.gdx.scenes.scene2d.a.a.b(1, 0.2f)));
		 spinner.a(com.badlogic.gdx.scenes.scene2d.a.a.b(com.badlogic.gdx.scenes.scene2d.a.a.a()));	
		 // The spinner's coordinates are 1.5 design sizes minus half its f() and g(); with
		 // designWidth 480 and f() of 64, x is 720 - 32 = 688.
		 spinner.a(GameConfig.designWidth*1.5f - spinner.f()/2, GameConfig.designHeight*1.5f - spinner.g()/2);	
		 preloader.b(spinner);	
		 
		 loadingOverlay = preloader;
		 b(loadingOverlay);
		 break;
	     case SHOWED:
	     case FAILED:
		 if (loadingOverlay != null) {
		     loadingOverlay.e();
		     loadingOverlay.b();
		 }
		 // Nulling the field makes a later SHOWED or FAILED do nothing and lets a later PROCESSING
		 // skip the b() call on an old overlay.
		 loadingOverlay = null;
		 break;
	    }
	}
    }
}
