/*
 * Sends two kinds of app events to AppEventsLogger, using the context and application id read from
 * FacebookSdk. The no-argument a() checks the context and, when the auto-logging flag is set,
 * hands the Application to AppEventsLogger; otherwise it logs a warning. a(String, long) logs a
 * time-spent event for a named view when the fetched app settings allow it.
 */
package com.facebook.appevents.a;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Validate;

public class b {
    /**
     * Tag for the warning in a(); the canonical name gives the full package-qualified class name.
     */
    private static final String a = b.class.getCanonicalName();

    public static void a() {
        Context context = FacebookSdk.f();
        String applicationId = FacebookSdk.j();
        boolean autoLogAppEventsEnabled = FacebookSdk.l();

        Validate.a(context, "context");

        // When the flag is off nothing happens. The cast to Application needs the context to be an
        // Application, so any other context type only logs the warning.
        if (autoLogAppEventsEnabled) {
            if (context instanceof Application) {
                AppEventsLogger.a((Application) context, applicationId);
            } else {
                // If context is not instance of Application and autoLogAppEventsEnabled is set warn the developer.
                Log.w(a,
                        "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() " +
                                "returns object that is not instance of android.app.Application. Make sure you call " +
                                "FacebookSdk.sdkInitialize() from Application class and pass application context.");
            }
        }
    }

    public static void a(String activityName, long activityDuration) {
        Context context = FacebookSdk.f();
        String applicationId = FacebookSdk.j();

        Validate.a(context, "context");

        FetchedAppSettings appSettings = FetchedAppSettingsManager.a(applicationId, false);
        // The settings lookup may return null, and that case is skipped. The event is logged only
        // when the settings' e flag is set and the duration is strictly positive, so a duration of
        // 0 or -5 logs nothing.
        if (appSettings != null && appSettings.e && activityDuration > 0) {
            AppEventsLogger appEventsLogger = AppEventsLogger.a(context);
            // The bundle is sized for its one entry, the view name that goes with the duration
            // value.
            Bundle bundle = new Bundle(1);
            bundle.putCharSequence("fb_aa_time_spent_view_name", activityName);
            appEventsLogger.a("fb_aa_time_spent_on_view", activityDuration, bundle);
        }
    }
}
