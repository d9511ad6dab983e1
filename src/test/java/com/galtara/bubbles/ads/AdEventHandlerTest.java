/*
 * Drives the app through GameHarness, wins or leaves a game, and checks the AdResult types that
 * reach the play screen's dispatcher, which screen follows, the loading image and the saved ad
 * timestamps. Whether an interstitial loads is set through MobileAds.testFill before a provider is
 * prepared, and every static the tests change is put back after each test.
 */
package com.galtara.bubbles.ads;

import static com.galtara.events.AdResult.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.Array;
import com.galtara.ads.AdMobAds;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.screens.MainMenuScreen;
import com.galtara.bubbles.screens.PlayScreen;
import com.galtara.bubbles.services.AdGate;
import com.galtara.events.AdResult;
import com.galtara.events.PooledEvent;
import com.galtara.sound.AdMediator;
import com.google.android.gms.ads.MobileAds;
import com.selvanor.main.GameActivity;
import com.selvanor.main.GameHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The ad after a game: the play screen's ad handler, AdGate and GameActivity's mediator. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AdEventHandlerTest {
    /**
     * AdResult types in the order dispatched; each play call clears it.
     */
    private final List<AdResult> results = new ArrayList<>();
    private final android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("smart.bubble.blast", 0);
    private final String url = GameConfig.analyticsUrl;

    @Before
    public void setUp() {
        // Set before each test, ahead of any start inside it.
        GameConfig.analyticsUrl = "http://127.0.0.1:9"; // the game's reports go nowhere
    }

    @After
    public void tearDown() {
        // These settings are static, so each is put back to keep one test's values out of the
        // next.
        GameConfig.analyticsUrl = url;
        MobileAds.testFill = false;
        GameConfig.adOnExitEnabled = false;
        GameConfig.adShowDelay = 1.1f;
        AdEventHandler.shutdown = false;
    }

    /** Taps through the menus to a play screen and records the ad results on its dispatcher. */
    private PlayScreen play(GameActivity activity, String... buttons) {
        results.clear();
        for (String button : buttons) {
            GameHarness.tap(activity, button);
            // Each tap is followed by 1500 frames before the next tap or the screen lookup.
            GameHarness.frames(1500);
        }
        PlayScreen p = (PlayScreen) Game.screens.getScreen();
        // The listener is added only once the play screen is reached, so results from before that
        // are not recorded.
        p.dispatcher.addListener(e -> {
            if (((PooledEvent) e).getType() instanceof AdResult) results.add((AdResult) ((PooledEvent) e).getType());
        });
        return p;
    }

    /** Empties the grid: the running mode wins. */
    private static void win(PlayScreen p) {
        for (int j = 0; j < p.mode.grid.rows; j++)
            for (int i = 0; i < p.mode.grid.columns; i++) p.mode.grid.set(i, j, null);
        GameHarness.frames(100);
    }

    /** A mediator built as GameActivity builds it, with an interstitial the stand-in fills or not. */
    private static void fill(GameActivity activity, boolean fills) {
        MobileAds.testFill = fills;
        RelativeLayout layout = new RelativeLayout(activity);
        AdMediator.Builder builder = new AdMediator.Builder(activity, layout);
        // Only INTERSTITIAL is listed, so addNetwork asks the provider for no banner.
        builder.addNetwork(new Array<>(new AdGate.AdType[] {AdGate.AdType.INTERSTITIAL}),
                new AdMobAds(activity, layout).prepareInterstitial("test-unit"));
        AdGate.rule = builder.mediator;
        GameHarness.frames(50);
    }

    @Test
    public void withNothingLoadedAWinAndADebugExitGetNoFillAndTheGameGoesToTheMenu() {
        GameActivity activity = GameHarness.start();
        PlayScreen p = play(activity, "main/classic-btn");
        win(p);
        assertEquals(asList(NO_FILL), results);
        // With adOnExitEnabled, leaving through back asks for an ad too and also gets NO_FILL, yet
        // the menu is still reached.
        GameConfig.adOnExitEnabled = true;
        GameHarness.tap(activity, "misc/new-game-btn");
        GameHarness.key(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(asList(NO_FILL, NO_FILL), results);
        assertTrue(Game.screens.getScreen() instanceof MainMenuScreen);
        // No ad was shown, so adsLastShowed was never written.
        assertFalse(prefs.contains("adsLastShowed"));
    }

    @Test
    public void anExitAnAdsFreeGameAndAShortLevelGameSkipTheAd() {
        GameActivity activity = GameHarness.start();
        play(activity, "main/classic-btn");
        // adOnExitEnabled is false here because tearDown resets it, so back gives SKIPPED.
        GameHarness.key(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(asList(SKIPPED), results);
        assertTrue(Game.screens.getScreen() instanceof MainMenuScreen);

        win(play(activity, "main/play-btn", "levels/level-new-btn")); // fewer moves than minMovesForAd
        assertEquals(asList(SKIPPED), results);

        // free_ads is saved and the app is started again, so even a filled interstitial is
        // skipped.
        prefs.edit().putBoolean("free_ads", true).commit();
        activity = GameHarness.start();
        fill(activity, true);
        win(play(activity, "main/classic-btn"));
        assertEquals(asList(SKIPPED), results);
    }

    @Test
    public void aLoadedAdIsShownBehindTheLoadingOverlayAndNoOtherWithinTheInterval() {
        GameActivity activity = GameHarness.start();
        fill(activity, true);
        PlayScreen p = play(activity, "main/classic-btn");
        win(p);
        // PROCESSING comes first, while the loading image covers the game and isAdShowing is true.
        assertEquals(asList(PROCESSING), results);
        assertTrue(GameHarness.images().contains("misc/loading"));
        assertTrue(AdEventHandler.isAdShowing());
        GameHarness.frames(1200);
        assertEquals(asList(PROCESSING, SHOWED), results);
        assertFalse(GameHarness.images().contains("misc/loading"));
        long now = System.currentTimeMillis();
        // Both timestamps were saved within the last 5000 ms by the time SHOWED came.
        assertTrue(now - prefs.getLong("adsLastShowed", 0) < 5000);
        assertTrue(now - prefs.getLong("lastShowedLongInt", 0) < 5000);

        GameHarness.frames(100); // the next ad loads
        GameHarness.tap(activity, "misc/new-game-btn");
        win(p);
        // The second win, right after a shown ad, yields SKIPPED although an ad has loaded.
        assertEquals(asList(PROCESSING, SHOWED, SKIPPED), results);
    }

    @Test
    public void anAdNotShownBeforeTheTimeoutFailsAndBackThenLeavesTheGame() {
        GameActivity activity = GameHarness.start();
        fill(activity, true);
        GameConfig.adShowDelay = 5; // the show comes after the 4 s timeout
        win(play(activity, "main/classic-btn"));
        GameHarness.frames(4000);
        assertEquals(asList(PROCESSING, FAILED), results);
        assertFalse(GameHarness.images().contains("misc/loading"));
        GameHarness.key(activity, KeyEvent.KEYCODE_BACK); // no ad result will come: back leaves at once
        assertTrue(Game.screens.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void afterAFailedLoadTheNextRequestLoadsAgainForALaterGame() {
        GameActivity activity = GameHarness.start();
        fill(activity, false);
        // The interstitial prepared in fill does not load; testFill is true only for later loads.
        MobileAds.testFill = true;
        PlayScreen p = play(activity, "main/classic-btn");
        win(p);
        assertEquals(asList(NO_FILL), results);
        GameHarness.tap(activity, "misc/new-game-btn");
        // The NO_FILL request also reached the unloaded provider through loadedInterstitial, which
        // makes it load again; with testFill now true, the second win shows an ad.
        win(p);
        GameHarness.frames(1200);
        assertEquals(asList(NO_FILL, PROCESSING, SHOWED), results);
    }
}
