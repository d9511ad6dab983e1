// Stand-in for Firebase Crash: not rebuilt; logs and reports are added to `recorded` and logged.
package com.google.firebase.crash;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrash {
    /** "log: message" and "report: throwable" entries, in order. */
    public static final List<String> recorded = Collections.synchronizedList(new ArrayList<String>());

    public static void log(String message) {
        recorded.add("log: " + message);
        Log.i("FirebaseCrash", message);
    }

    public static void a(String message) {
        log(message);
    }

    /**
     * Kept locally; the real call uploads the report.
     */
    public static void report(Throwable error) {
        recorded.add("report: " + error);
        Log.w("FirebaseCrash", "report", error);
    }

    public static void a(Throwable error) {
        report(error);
    }
}
