/*
 * Checks the analytics that GameActivity installs. One classic button tap must send the same three
 * events, in the same order, to Tracker and to FirebaseAnalytics. Breadcrumbs must go to
 * FirebaseCrash only while a FirebaseApp exists, and otherwise to the Android log. setUp creates
 * the default FirebaseApp, and tearDown empties FirebaseApp's private static apps list so no app
 * outlives the test.
 */
package com.galtara.bubbles.services;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.selvanor.main.GameActivity;
import com.selvanor.main.GameHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Analytics and Breadcrumbs as GameActivity installs them, with a FirebaseApp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AnalyticsTest {
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        java.lang.reflect.Field apps = FirebaseApp.class.getDeclaredField("apps");
        apps.setAccessible(true);
        ((List<?>) apps.get(null)).clear();
    }

    @Test
    public void gameEventsReachTheTrackerAndFirebase() {
        GameActivity activity = GameHarness.start();
        // Cleared after start, so only the tap's hits remain.
        Tracker.recorded.clear();
        FirebaseAnalytics.recorded.clear();
        GameHarness.tap(activity, "main/classic-btn");
        assertEquals("[{=, &ea=Classic, &ec=Main Menu Button, &t=event, &tid=}, "
                + "{=, &ea=0, &ec=CLASSIC Start, &el=, &ev=0, &t=event, &tid=}, "
                + "{=, &ea=MEDIUM, &ec=Classic Begin, &el=EASY, &ev=0, &t=event, &tid=}]", Tracker.recorded.toString());
        assertEquals("[Main Menu Button {action=Classic}, CLASSIC Start {action=0, label=, value=0}, "
                + "Classic Begin {action=MEDIUM, label=EASY, value=0}]", FirebaseAnalytics.recorded.toString());
    }

    @Test
    public void crumbsGoToFirebaseCrashWhileAFirebaseAppExistsElseToTheLog() throws Exception {
        GameHarness.start();
        FirebaseCrash.recorded.clear();
        Breadcrumbs.leave("crumb");
        Breadcrumbs.leave(new Exception("boom"));
        assertEquals("[log: crumb, report: java.lang.Exception: boom]", FirebaseCrash.recorded.toString());
        // With the app gone, "lost" is not recorded and the count stays at 2.
        tearDown();
        Breadcrumbs.leave("lost");
        assertEquals(2, FirebaseCrash.recorded.size());

        Breadcrumbs.logger = null; // no platform logger
        Breadcrumbs.leave(new Exception("logged"));
        // Without a logger, the exception's message goes to the Android log under the tag
        // Breadcrumb.
        assertEquals("logged", ShadowLog.getLogsForTag("Breadcrumb").get(0).msg);
    }
}
