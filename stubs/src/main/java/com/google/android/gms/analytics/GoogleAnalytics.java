// Stand-in for Google Analytics' GoogleAnalytics: not rebuilt; hands out trackers that record hits.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public static GoogleAnalytics a(Context context) {
        return getInstance(context);
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public Tracker a(String trackingId) {
        return newTracker(trackingId);
    }
}
