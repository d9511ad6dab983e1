// Stand-in for the Facebook SDK's FacebookSdk: not rebuilt; keeps the application id and context,
// records calls in `recorded`; as the SDK's start does, sdkInitialize runs the app's automatic
// app-event logging (com.facebook.appevents.a.b). Short names as the code calls them: a(String) setApplicationId,
// a(Context) sdkInitialize, f() getApplicationContext, j() getApplicationId,
// l() getAutoLogAppEventsEnabled.
package com.facebook;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FacebookSdk {
    public static final List<String> recorded = Collections.synchronizedList(new ArrayList<String>());
    private static String applicationId;
    private static Context applicationContext;
    private static boolean autoLogAppEventsEnabled = true;

    public static void a(String id) {
        applicationId = id;
        recorded.add("setApplicationId " + id);
    }

    public static void a(Context context) {
        applicationContext = context.getApplicationContext();
        recorded.add("sdkInitialize");
        com.facebook.appevents.a.b.a();
    }

    public static Context f() {
        // Before sdkInitialize this gives null; the SDK throws FacebookSdkNotInitializedException.
        return applicationContext;
    }

    public static String j() {
        return applicationId;
    }

    public static boolean l() {
        return autoLogAppEventsEnabled;
    }
}
