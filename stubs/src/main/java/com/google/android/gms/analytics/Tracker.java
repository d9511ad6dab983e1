// Stand-in for Google Analytics' Tracker: not rebuilt; each hit (with the tracker's set fields) is
// added to `recorded` as a sorted map string and logged.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Tracker {
    /** Every hit sent by any tracker, e.g. "{&ea=Show, &ec=CrossPromotion, &t=event, &tid=}". */
    public static final List<String> recorded = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> fields = new TreeMap<String, String>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void a(String key, String value) {
        set(key, value);
    }

    /**
     * Records locally; the real tracker sends the hit to Analytics.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> all = new TreeMap<String, String>(fields);
        all.putAll(hit);
        recorded.add(all.toString());
        Log.i("GoogleAnalytics", "hit " + all);
    }
}
