/*
 * Broadcast receiver that parses the intent's referrer extra as a URL-encoded query string and
 * reports its utm_source and utm_medium as one analytics event. It builds an AnalyticsTracker
 * backed by both a Google Analytics tracker and Firebase Analytics, logging progress to Firebase
 * Crash. Any exception during setup or parsing is caught, logged and reported instead of
 * propagating.
 */
package com.galtara.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.galtara.sound.AnalyticsTracker;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReferalIntentReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // get referral tracker properties from intent
        FirebaseCrash.log("parsing referrer");
        String referrerString = intent.getStringExtra("referrer");
        // Without a referrer extra the receiver does nothing.
        if (referrerString != null) {

            try {
                FirebaseCrash.log("Analytics initializing");

                // init Google Analytics tracker
                Tracker googleAnalytics = GoogleAnalytics
                        .getInstance(context).newTracker("UA-XXXXXXXXX-XX");
                googleAnalytics.set("&aid", "UA-XXXXXXXXX-XX");

                // initialize Firebase analytics
                FirebaseAnalytics firebase =
                        FirebaseAnalytics.getInstance(context);

                AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder();
                builder.analytics = firebase;
                builder.tracker = googleAnalytics;
                AnalyticsTracker tracker = builder.build();

                FirebaseCrash.log("Analytics initialized, moving to referrer parsing");

                Map<String, String> referrerParams = new LinkedHashMap<>();
                // Example: "utm_source=ads&utm_medium=cpc" splits into two pairs, decoded into
                // keys utm_source and utm_medium; a repeated key keeps its last value.
                String[] rawPairs = referrerString.split("&");

                for (String rawPair : rawPairs) {
                    // A pair without '=' gives pivot -1, so substring throws and the catch block
                    // reports it.
                    int pivot = rawPair.indexOf("=");
                    referrerParams.put(
                            URLDecoder.decode(rawPair.substring(0, pivot), "UTF-8"),
                            URLDecoder.decode(rawPair.substring(pivot + 1), "UTF-8"));
                }

                // A missing key yields null from the map, producing text such as "source-null".
                tracker.send("source-" + referrerParams.get("utm_source"), "medium-" + referrerParams.get("utm_medium"));

            }
            catch (Exception e) {
                FirebaseCrash.log("failed parsing referrer");
                FirebaseCrash.report(e);
            }
        }
    }
}
