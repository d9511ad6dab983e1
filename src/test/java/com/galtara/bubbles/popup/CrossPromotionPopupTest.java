/*
 * Serves a promotion campaign from a local server, starts the app and a classic game, and checks
 * whether the promotion popup appears, pauses the game, and is dismissed by a tap on its image, by
 * its close button or by pausing the activity. Campaign and popup state are static, so setUp
 * resets them by reflection before each test.
 */
package com.galtara.bubbles.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.utils.Array;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.screens.PlayScreen;
import com.galtara.bubbles.screens.Screen;
import com.galtara.bubbles.services.CrossPromotionService;
import com.galtara.bubbles.services.CrossPromotionServiceTest;
import com.selvanor.main.GameActivity;
import com.selvanor.main.GameHarness;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class CrossPromotionPopupTest {
    private final String oldUrl = GameConfig.analyticsUrl;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // setBoolean with a null target works only because shown is static.
        Field shown = CrossPromotionPopup.class.getDeclaredField("shown"); // a new process
        shown.setAccessible(true);
        shown.setBoolean(null, false);
        // loadedImagesCampaigns is also static; it is emptied here before each test.
        Field campaigns = CrossPromotionService.class.getDeclaredField("loadedImagesCampaigns");
        campaigns.setAccessible(true);
        ((Array<?>) campaigns.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        GameConfig.analyticsUrl = oldUrl;
    }

    private void serve(String image) throws Exception {
        // Each test serves the given image path; the other arguments are fixed here.
        server = CrossPromotionServiceTest.serve("atlas/pause/bg.png", new CopyOnWriteArrayList<>(), Collections.emptySet(), image);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("smart.bubble.blast", Context.MODE_PRIVATE);
    }

    /** Starts the app, waits for the campaign and starts the first (classic) game. */
    private static ActivityController<GameActivity> run() throws Exception {
        // setup() takes the activity through create, start and resume.
        ActivityController<GameActivity> run = Robolectric.buildActivity(GameActivity.class).setup();
        // Blocks until the campaign for first_game_begin is the one named promo.
        CrossPromotionServiceTest.await(() -> CrossPromotionService.getRandomCampaign("first_game_begin") != null
                && CrossPromotionService.getRandomCampaign("first_game_begin").campaignName.equals("promo"));
        GameHarness.tap(run.get(), "main/classic-btn");
        GameHarness.frames(500);
        return run;
    }

    private static boolean popupShown() {
        // The close button image being on screen stands for the popup.
        return GameHarness.images().contains("x-btn");
    }

    private static boolean gamePaused() {
        return ((PlayScreen) Game.screens.getScreen()).mode.paused;
    }

    @Test
    public void notShownOnTheVeryFirstRunNorAfterAdsFree() throws Exception {
        serve("/img/promo.png");
        ActivityController<GameActivity> run = run();
        assertFalse(popupShown());
        assertFalse(gamePaused());
        // The first activity is destroyed before ads-free is saved and a second one is started.
        run.pause().stop().destroy();
        prefs().edit().putBoolean("free_ads", true).commit();
        run();
        assertFalse(popupShown());
        assertFalse(gamePaused());
    }

    @Test
    public void tappingTheAnimatedImageOpensTheCampaignsTargetAndResumesTheGame() throws Exception {
        prefs().edit().putBoolean("CrossPromotionPopup", false).commit(); // not the very first run
        serve("/img/DATA1_2_10_100_120END.png");
        GameActivity activity = run().get();
        assertTrue(popupShown());
        assertTrue(gamePaused());
        // Tap at x = Screen.width / 2, y = Screen.height / 3 in design coordinates, on the popup's
        // image.
        GameHarness.tapDesign(activity, Screen.width / 2, Screen.height / 3);
        // The next started activity's data is the campaign's store link.
        assertEquals("market://details?id=promo.game%26utm_campaign%3Dpromo_2", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(popupShown());
        assertFalse(gamePaused());
    }

    @Test
    public void theCloseButtonOrLeavingTheAppDismissesThePopupAndResumesTheGame() throws Exception {
        prefs().edit().putBoolean("CrossPromotionPopup", false).commit();
        serve("/img/promo.png");
        ActivityController<GameActivity> run = run();
        assertTrue(gamePaused());
        // Tapping x-btn resumes play without leaving the app.
        GameHarness.tap(run.get(), "x-btn");
        assertFalse(popupShown());
        assertFalse(gamePaused());
        // Closing starts no activity.
        assertNull(shadowOf(run.get()).getNextStartedActivity());
        run.pause().stop().destroy();
        // A fresh start pauses the game again.
        run = run();
        assertTrue(gamePaused());
        // Pausing the activity alone unpauses the game, and after resume and 100 frames no popup
        // is back.
        run.pause();
        assertFalse(gamePaused());
        run.resume();
        GameHarness.frames(100);
        assertFalse(popupShown());
    }
}
