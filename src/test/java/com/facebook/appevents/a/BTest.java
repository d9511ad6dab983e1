/*
 * Starts the game under Robolectric and checks the AppEventsLogger.recorded entries after the
 * start, after a call to b.a, and after FacebookSdk.a gets a context that is its own application
 * context.
 */
package com.facebook.appevents.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.selvanor.main.GameHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class BTest {
    @After
    public void tearDown() {
        // Hands FacebookSdk.a the real Application after each test, since the test hands it a
        // wrapper.
        FacebookSdk.a(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theStartLogsTheActivationForTheApplicationOnlyAndTimeSpentNotWithoutFetchedSettings() {
        // recorded is reached through the class, so it is cleared to count only this start's
        // entries.
        AppEventsLogger.recorded.clear();
        GameHarness.start(); // the SDK's start logs the activation through b, then GameActivity's own
        assertEquals("[activateApp , activateApp ]", AppEventsLogger.recorded.toString());
        b.a("GameActivity", 5000);
        // Still two: the b.a call adds no entry.
        assertEquals(2, AppEventsLogger.recorded.size());

        // a context that is not the Application: a warning, no activation
        FacebookSdk.a(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
        assertEquals(2, AppEventsLogger.recorded.size());
        // The first log under b's canonical name as tag is the warning.
        assertTrue(ShadowLog.getLogsForTag(b.class.getCanonicalName()).get(0).msg.startsWith("Automatic logging"));
    }
}
