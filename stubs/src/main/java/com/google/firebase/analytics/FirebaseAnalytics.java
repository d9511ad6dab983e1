// Stand-in for Firebase Analytics: not rebuilt; each event is added to `recorded` and logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class FirebaseAnalytics {
    /** Every logged event as "name {key=value, ...}", keys sorted. */
    public static final List<String> recorded = Collections.synchronizedList(new ArrayList<String>());
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Null params throw here, unlike Firebase, which accepts null.
     */
    public void logEvent(String name, Bundle params) {
        Map<String, Object> values = new TreeMap<String, Object>();
        for (String key : params.keySet()) values.put(key, params.get(key));
        recorded.add(name + " " + values);
        Log.i("FirebaseAnalytics", name + " " + values);
    }
}
