package com.galtara.sound;

import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends each event to the Google Analytics tracker and to Firebase; a missing one is skipped.
 * Null action, label or value are left out.
 */
public final class AnalyticsTracker {
    private final Tracker tracker;
    private final FirebaseAnalytics analytics;

    public static final class Builder {
        public Tracker tracker;
        public FirebaseAnalytics analytics;

        public AnalyticsTracker build() {
            return new AnalyticsTracker(tracker, analytics);
        }
    }

    private AnalyticsTracker(Tracker tracker, FirebaseAnalytics analytics) {
        this.tracker = tracker;
        this.analytics = analytics;
    }

    public void send(String category, String action) {
        // Label and value go as null, so only category and action are sent.
        send(category, action, null, null);
    }

    public void send(String category, String action, String label, Long value) {
        if (tracker != null) {
            Map<String, String> hit = new HashMap<String, String>();
            // These are the Measurement Protocol keys for hit type, event category, action, label
            // and value.
            hit.put("&t", "event");
            hit.put("&ec", category);
            if (action != null) hit.put("&ea", action);
            if (label != null) hit.put("&el", label);
            // A value of 42 is sent as the string "42".
            if (value != null) hit.put("&ev", value.toString());
            tracker.send(hit);
        }
        if (analytics != null) {
            Bundle params = new Bundle();
            if (action != null) params.putString("action", action);
            if (label != null) params.putString("label", label);
            if (value != null) params.putLong("value", value);
            // The category becomes the Firebase event name.
            analytics.logEvent(category, params);
        }
    }

    /**
     * Events are handed on as they are sent, so nothing is left to flush.
     */
    public void flush() {
    }
}
