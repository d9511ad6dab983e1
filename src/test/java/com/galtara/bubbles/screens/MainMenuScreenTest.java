/*
 * Drives the main menu through GameHarness and checks its side effects: values in the shared
 * preferences, analytics hits in Tracker.recorded, intents the activity starts, and what the ad
 * rule is asked. prefs, back and recordAds are package-visible statics that LevelSelectScreenTest
 * and PlayScreenTest reuse. The billing answer is static state set with
 * BillingHelper.answerForTests, so a test that sets one relies on tearDown to restore the "User
 * canceled" answer for the tests after it.
 */
package com.galtara.bubbles.screens;

import static com.selvanor.main.GameHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.vending.billing.BillingHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.ComboScore;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.modes.GameSetups;
import com.galtara.bubbles.services.AdGate;
import com.google.android.gms.analytics.Tracker;
import com.selvanor.main.GameActivity;
import com.selvanor.main.GameHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class MainMenuScreenTest {
    private static final String ADS_FREE = "main/adsfree-btn";

    @After
    public void tearDown() {
        // Restores the "User canceled" billing answer, so an OK set by one test cannot mark later
        // purchases as paid.
        BillingHelper.answerForTests(1, "User canceled");
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("smart.bubble.blast", Context.MODE_PRIVATE);
    }

    /**
     * Searches the string form of every recorded hit, so a fragment such as "&ec=Rate" matches any
     * hit that contains it.
     */
    private static boolean logged(String hit) {
        return Tracker.recorded.toString().contains(hit);
    }

    /**
     * Sends key code 4 through GameHarness.key; the tests use it to go back a screen.
     */
    static void back(GameActivity a) {
        GameHarness.key(a, 4);
    }

    @Test
    public void firstShowInitialisesOnceAndEveryShowCounts() {
        Tracker.recorded.clear();
        GameActivity a = start();
        // The first show logs one level hit per mode, each with action 0.
        for (String mode : new String[] {"Arcade", "Puzzle", "Blaster", "Popper"}) {
            assertTrue(logged("&ea=0, &ec=" + mode + " level"));
        }
        // DATE holds today's date in the yyyy/MM/dd form.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), prefs().getString("DATE", null));
        assertEquals(0, prefs().getInt("ACH_START_START_PUZZLE", -1));
        assertEquals(1, prefs().getLong("MAINMENU_COUNTER", 0));
        Tracker.recorded.clear();
        tap(a, "main/play-btn");
        back(a);
        // Coming back from the level select shows the menu again, which raises the counter to 2
        // but logs no level hits.
        assertEquals(2, prefs().getLong("MAINMENU_COUNTER", 0));
        assertFalse(logged(" level"));
    }

    @Test
    // Own sandbox: FirstSessionTracker decides once per class loading whether this is the first session.
    @Config(instrumentedPackages = "com.galtara.firstsession")
    public void firstSessionStartOrderIsLoggedOnceWhenPaused() {
        // setup creates, starts and resumes the activity; the 100 frames run the game before the
        // first tap.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        frames(100);
        // Three mode starts, arcade twice and the level select once, each followed by a return to
        // the menu.
        for (String button : new String[] {"main/arcade-btn", "main/play-btn", "main/arcade-btn"}) {
            tap(controller.get(), button);
            back(controller.get());
        }
        Tracker.recorded.clear();
        controller.pause().resume().pause();
        // The two pauses leave exactly two hits, and the FirstSession hit with the array below is
        // one of them.
        assertEquals(2, Tracker.recorded.size());
        assertTrue(logged("&ea=[2, 1, 0, 0, 0], &ec=FirstSession"));
    }

    @Test
    public void modeButtonRecordsTheStartAndOpensItsScreen() {
        GameActivity a = start();
        tap(a, "main/classic-btn");
        assertTrue(Game.screens.getScreen() instanceof PlayScreen);
        assertEquals(1, prefs().getInt("ACH_START_START_CLASSIC", 0));
        assertEquals("Classic", prefs().getString("ACH_LAST_MODE", null));
        assertTrue(logged("&ea=Classic, &ec=Main Menu Button"));
    }

    @Test
    public void audioFlipsTheSoundAndPlaysOnlyWhenTurnedOnInEachLaunch() {
        // Each of two launches checks the audio buttons again, since the click count is read from
        // the pool of the current launch.
        for (int launch = 0; launch < 2; launch++) {
            GameActivity a = start();
            // Baseline taken per launch.
            int played = clicksPlayed();
            tap(a, "main/audio-on-btn");
            assertFalse(AppSettings.isSoundOn());
            assertTrue(ComboScore.muted);
            // Turning sound off plays no click.
            assertEquals(played, clicksPlayed());
            tap(a, "main/audio-off-btn");
            assertTrue(AppSettings.isSoundOn());
            assertFalse(ComboScore.muted);
            // Turning it on plays exactly one click.
            assertEquals(played + 1, clicksPlayed());
        }
    }

    /** Sounds played on the pool of this launch's audio, which the click goes to. */
    private static int clicksPlayed() {
        // Reads the private soundPool of Gdx.audio by reflection, then the playedSounds list of
        // its Robolectric shadow.
        return ReflectionHelpers.<List<?>>getField(shadowOf(ReflectionHelpers.<android.media.SoundPool>getField(Gdx.audio, "soundPool")), "playedSounds").size();
    }

    @Test
    public void rateOpensTheStorePageOfTheApp() {
        GameActivity a = start();
        tap(a, "main/rate-btn");
        // The rate tap starts a VIEW intent for the store page whose id matches the preferences
        // file name.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=smart.bubble.blast", intent.getDataString());
        assertTrue(logged("&ec=Rate"));
    }

    @Test
    public void shareOpensTheChooser() {
        GameActivity a = start();
        Tracker.recorded.clear();
        tap(a, "social/share-btn");
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        // The chooser carries the SEND intent as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(logged("&ec=Share"));
    }

    @Test
    public void adsFreeWaitsForThePurchaseAndGoesOnceItIsPaid() {
        GameActivity a = start();
        // Recording starts before any tap, so every later isAdAllowed call is captured.
        List<Boolean> ads = recordAds();
        c button = find(ADS_FREE);
        // Converts a point 10 units inside the button's i_3 and j_3 into view coordinates with
        // GameHarness's private static toView.
        float[] p = ReflectionHelpers.callStaticMethod(GameHarness.class, "toView", from(e.class, button.getParent()),
                from(float.class, button.i_3 + 10), from(float.class, button.j_3 + 10));
        long t = SystemClock.uptimeMillis();
        // Down and up are sent by hand at the same time and point, so f_3 can be checked right
        // after the touch, before any frame runs.
        a.a_4.b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        a.a_4.b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p[0], p[1], 0));
        assertEquals(i.c, button.f_3);
        frames(50);
        // After 50 frames f_3 is back at i.a, and with the canceled answer from tearDown, free_ads
        // stays false.
        assertEquals(i.a, button.f_3);
        assertFalse(prefs().getBoolean("free_ads", false));
        // With the OK answer, the next tap stores free_ads and removes the button.
        BillingHelper.answerForTests(0, "OK");
        tap(a, ADS_FREE);
        assertTrue(prefs().getBoolean("free_ads", false));
        assertNull(find(ADS_FREE));
        // isAdAllowed was asked once, with false.
        assertEquals(Arrays.asList(false), ads);
    }

    @Test
    public void onlyTheAlreadyOwnedFailureCountsAsPaidAndAPaidMenuHasNoButton() {
        GameActivity a = start();
        // The "Error" answer leaves the button in place with f_3 at i.a.
        BillingHelper.answerForTests(6, "Error");
        tap(a, ADS_FREE);
        assertEquals(i.a, find(ADS_FREE).f_3);
        // "Item already owned" is treated as paid.
        BillingHelper.answerForTests(7, "Item already owned");
        tap(a, ADS_FREE);
        assertTrue(prefs().getBoolean("free_ads", false));
        assertNull(find(ADS_FREE));
        // A new start reads free_ads and builds no button.
        start();
        assertNull(find(ADS_FREE));
    }

    @Test
    public void gearSetsTheClassicGameAndBackClosesIt() {
        GameActivity a = start();
        tap(a, "settings-menu/gear");
        tap(a, "settings-menu/difficulty-hard");
        tap(a, "settings-menu/size-large");
        assertEquals(GameSetups.Difficulty.HARD, AppSettings.getDifficulty());
        assertEquals(GameSetups.BoardSize.LARGE, AppSettings.getBoardSize());
        back(a);
        // Back closes the settings menu without leaving the main menu.
        assertNull(find("settings-menu/size-large"));
        assertTrue(Game.screens.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void backGoesToTheExitScreenWhichFinishesAfterItsDelay() {
        GameActivity a = start();
        back(a);
        assertTrue(Game.screens.getScreen() instanceof ExitScreen);
        assertNull(find("main/play-btn"));
        assertFalse(a.isFinishing());
        // The activity is finishing only after 1100 frames.
        frames(1100);
        assertTrue(a.isFinishing());
    }

    /** Wraps the app's ad rule to record what isAdAllowed is told. */
    static List<Boolean> recordAds() {
        // Wraps the current rule: every method delegates to it, and isAdAllowed also appends its
        // allowed argument to the returned list, which keeps filling as the game calls the rule.
        // AdGate.rule stays replaced after the call.
        final AdGate.AdGateRule rule = AdGate.rule;
        final List<Boolean> calls = new ArrayList<>();
        AdGate.rule = new AdGate.AdGateRule() {
            @Override public boolean allowTags(AdGate.TagSet set, String... target) { return rule.allowTags(set, target); }
            @Override public boolean allowFirstTag(AdGate.TagSet set, String... target) { return rule.allowFirstTag(set, target); }
            @Override public boolean isAdAllowed(String provider, boolean allowed) {
                calls.add(allowed);
                return rule.isAdAllowed(provider, allowed);
            }
        };
        return calls;
    }
}
