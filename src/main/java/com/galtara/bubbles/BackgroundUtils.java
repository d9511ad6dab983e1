package com.galtara.bubbles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.galtara.bubbles.screens.Screen;
import com.galtara.bubbles.screens.ViewportTransform;
import com.galtara.scene.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Scales and positions background images to fit the screen.
 * {@link #addBackgroundToStage(h, BackgroundUtils.Background)} adds the background to a stage inside
 * a transform that fits the screen size into the current view.
 * {@link #addBackgroundToGroup(e, BackgroundUtils.Background)} scales and centres the background and adds it to a group.
 * {@link BackgroundUtils.Background} maps each constant to its background image path.
 */
public final class BackgroundUtils {
	public enum Background {
		EXIT("backgrounds/exit.jpg"),
		GAME_COMPLETED("backgrounds/game-completed.jpg"),
		GAME_OVER("backgrounds/game-over.jpg"),
		GAME_WIN("backgrounds/game-win.jpg"),
		INGAME("backgrounds/ingame.jpg"),
		LEVELS_MENU("backgrounds/levels-menu.jpg"),
		MAIN_MENU("backgrounds/main-menu.jpg"),
		NEW_GAME("backgrounds/new-game.jpg"),
		RATE_US("backgrounds/rate-us.jpg");
		
		String path;
		private boolean loaded;
		Background(String path) {
			this.path = path;
			this.loaded = false;
		}
	}
	
	/**
	 * Fixed at class load to the number of Background constants; it sizes backgroundSprites and
	 * bounds both loops, so each image slot lines up with its constant's ordinal.
	 */
	private static int backgroundCount = Background.values().length;
	private static c[] backgroundSprites;
	
	/**
	 * Grows an image narrower than the design width to the full design size. It then scales it up
	 * until its fitted height fills the view height, and centres it on Screen.width by
	 * Screen.height. It only ever enlarges the image, never shrinks it.
	 */
	private static void fitToScreen(c backAsImage) {
		if(backAsImage.f() < GameConfig.designWidth) {
			backAsImage.b(GameConfig.designWidth, GameConfig.designHeight);	
		}
		Rectangle backRect = new Rectangle();
		Rectangle viewRect = new Rectangle();
		float viewWidth = Gdx.graphics.a();
		float viewHeight = Gdx.graphics.b();
		// The width is Screen.width rather than the image's own width, so the fit keeps the aspect
		// ratio of the screen width against the image height.
		backRect.set(0, 0, Screen.width, backAsImage.g());
		viewRect.set(0, 0, viewWidth, viewHeight);
		MathUtils.fitInside(backRect, viewRect); 
		// The fitted rectangle's height is compared to the view height. A factor of 1 or less
		// leaves the size as it is.
		float scaleFactor = viewHeight / backRect.height;
		if(scaleFactor > 1.0f) {
			backAsImage.b(backAsImage.f() * scaleFactor, backAsImage.g() * scaleFactor);	
		}
		backAsImage.a(Screen.width / 2.0f - backAsImage.f() / 2.0f, Screen.height / 2.0f - backAsImage.g() / 2.0f);
	}
	
	/**
	 * Scales and centres the background and adds it to the group.
	 * Returns false if the background image was not found.
	 */
	public static boolean addBackgroundToGroup(e group, Background background) {
		// The loaded flag is set only by getAvailableBackgroundPaths, so that method must run
		// before this one. Otherwise every call returns false.
		if (!background.loaded) {
			return false;
		}
		// The shared image is resized and repositioned on every call, so adding the same
		// background twice moves the first copy as well.
		fitToScreen(backgroundSprites[background.ordinal()]);
		group.b(backgroundSprites[background.ordinal()]);
		return true;
	}
	
	
	
	/**
	 * Adds the background to the stage inside a transform that fits the screen size
	 * into the current view. Returns false if the background image was not found.
	 */
	public static boolean addBackgroundToStage(h stage, Background background) {
		if (!background.loaded)
			return false;
		fitToScreen(backgroundSprites[background.ordinal()]);
		// The matrix is rebuilt each time a() runs, so it follows changes in the window size.
		ViewportTransform backTransform = new ViewportTransform();
		backTransform.b(backgroundSprites[background.ordinal()]);
		stage.a(backTransform);
		return true;
	}

	public static String[] getAvailableBackgroundPaths() {
		List<String> sprites = new ArrayList<String>();
		for (int i = 0; i < backgroundCount; i++) {
			// Marks and collects only the paths whose file exists. The returned array can be
			// empty, and its order follows the enum declaration order.
			if(Gdx.files.b(Background.values()[i].path).e()) {
				Background.values()[i].loaded = true;
				sprites.add(Background.values()[i].path);
			}
		}
		return sprites.toArray(new String[0]);
	}

	/**
	 * Requires getAvailableBackgroundPaths to have run, and the listed paths to be loaded in
	 * AssetStore.assets. Slots for constants that are not loaded stay null.
	 */
	public static void loadBackgrounds() {
		backgroundSprites = new c[backgroundCount];
		for (int i = 0; i < backgroundCount; i++) {
			if(Background.values()[i].loaded) {
				o backgroundRegion = new o((m) AssetStore.assets.a(Background.values()[i].path));
				// The second argument flips the region vertically.
				backgroundRegion.a(false, true);
				backgroundSprites[i] = new c(backgroundRegion);
			}
		}
	}
}
