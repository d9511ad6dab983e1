/*
 * Checks two broadcast receivers under Robolectric by reading what they sent from the record lists
 * on Tracker, FirebaseAnalytics and FirebaseCrash. clear() runs before and after each test, so
 * every test starts with no Firebase app and empty records.
 */
package com.galtara.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void clear() throws Exception {
        // Empties FirebaseApp's private static list of apps by reflection, which undoes an
        // initializeApp made by an earlier test; the alarm test's first, silent call depends on
        // this.
        java.lang.reflect.Field apps = FirebaseApp.class.getDeclaredField("apps");
        apps.setAccessible(true);
        ((List<?>) apps.get(null)).clear();
        Tracker.recorded.clear();
        FirebaseAnalytics.recorded.clear();
        FirebaseCrash.recorded.clear();
    }

    @Test
    public void aReferrerIsSentAsSourceAndMediumAndABadPairIsReportedNotThrown() {
        ReferalIntentReciever receiver = new ReferalIntentReciever();
        // %20 is decoded, so the source becomes "a b", and one event goes to both the tracker and
        // Firebase Analytics.
        receiver.onReceive(context, new Intent().putExtra("referrer", "utm_source=a%20b&utm_medium=b"));
        assertEquals(1, Tracker.recorded.size());
        assertTrue(Tracker.recorded.get(0), Tracker.recorded.get(0).contains("&ea=medium-b, &ec=source-a b"));
        assertEquals("[source-a b {action=medium-b}]", FirebaseAnalytics.recorded.toString());

        // A key with no equals sign makes parsing throw StringIndexOutOfBoundsException; the test
        // expects it to be reported to FirebaseCrash and nothing new to reach the tracker.
        receiver.onReceive(context, new Intent().putExtra("referrer", "utm_source"));
        assertEquals(1, Tracker.recorded.size());
        String crash = FirebaseCrash.recorded.toString();
        assertTrue(crash, crash.contains("log: failed parsing referrer, report: java.lang.StringIndexOutOfBoundsException"));
    }

    @Test
    public void theAlarmIsLoggedOnlyWhenAFirebaseAppExists() {
        NotificationAlarmReceiver receiver = new NotificationAlarmReceiver();
        // With no Firebase app the alarm logs nothing; after initializeApp the same intent logs
        // one Notifications event and still nothing on the tracker.
        receiver.onReceive(context, new Intent());
        assertTrue(FirebaseAnalytics.recorded.isEmpty());
        FirebaseApp.initializeApp(context);
        receiver.onReceive(context, new Intent());
        assertEquals("[Notifications {action=Show test}]", FirebaseAnalytics.recorded.toString());
        assertTrue(Tracker.recorded.isEmpty());
    }
}
