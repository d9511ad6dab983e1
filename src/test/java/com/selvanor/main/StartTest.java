/*
 * Starts the game through GameHarness. Checks the session counter, the carrying over of LastLevel
 * from the activity's own preferences into the game's file, and the event logged when the game
 * starts from the notification.
 */
package com.selvanor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.galtara.bubbles.Game;
import com.galtara.bubbles.screens.MainMenuScreen;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The game's data lives in SharedPreferences under this name, and the Preferences stub reads
     * and writes them directly, so values the game stores can be checked here.
     */
    private SharedPreferences gamePreferences() {
        return context.getSharedPreferences("smart.bubble.blast", Context.MODE_PRIVATE);
    }

    @Test
    public void startShowsTheMainMenuAndCountsTheSession() {
        GameHarness.start();
        GameHarness.frames(500);
        assertTrue(Game.screens.getScreen() instanceof MainMenuScreen);
        assertTrue(GameHarness.images().containsAll(Arrays.asList("main/play-btn", "main/classic-btn",
                "main/arcade-btn", "main/adsfree-btn", "main/rate-btn", "social/share-btn",
                "main/audio-on-btn", "settings-menu/gear")));
        assertEquals(1, gamePreferences().getInt("SESSION_COUNT", 0));
        // A second start in the same test finds the stored count, so the counter reaches 2.
        GameHarness.start();
        assertEquals(2, gamePreferences().getInt("SESSION_COUNT", 0));
    }

    @Test
    public void aLargerLastLevelOfTheActivityIsCarriedOverButASmallerOneIsNot() {
        // The first start copies 5 in from the activity's file. After 9 is written to the game's
        // file, it survives a start even though the activity's file still holds 5, so only a
        // larger value replaces it.
        context.getSharedPreferences(GameActivity.class.getName(), Context.MODE_PRIVATE).edit().putInt("LastLevel", 5).commit();
        GameHarness.start();
        assertEquals(5, gamePreferences().getInt("LastLevel", 0));
        gamePreferences().edit().putInt("LastLevel", 9).commit();
        GameHarness.start();
        assertEquals(9, gamePreferences().getInt("LastLevel", 0));
    }

    @Test
    public void aStartFromTheNotificationIsLogged() {
        // The record list is static, so it is cleared first to keep events from starts in other
        // tests out of the check.
        Tracker.recorded.clear();
        GameHarness.start(new Intent().putExtra("fromNotification", true));
        assertTrue(Tracker.recorded.toString(), Tracker.recorded.toString().contains("&ea=Enter game, &ec=Notifications"));
    }
}
