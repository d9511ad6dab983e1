// Stand-in for the Facebook SDK's AppEventsLogger: not rebuilt; records activations and events in
// `recorded`. Short names: a(Application[, appId]) activateApp, a(Context) newLogger,
// a(name, valueToSum, params) logEvent.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppEventsLogger {
    public static final List<String> recorded = Collections.synchronizedList(new ArrayList<String>());

    public static void a(Application application) {
        a(application, FacebookSdk.j());
    }

    public static void a(Application application, String applicationId) {
        recorded.add("activateApp " + applicationId);
    }

    public static AppEventsLogger a(Context context) {
        return new AppEventsLogger();
    }

    public void a(String eventName, double valueToSum, Bundle parameters) {
        recorded.add(eventName + " " + valueToSum + " " + parameters);
    }
}
