/*
 * Broadcast receiver that logs a fixed analytics event through a Firebase-only AnalyticsTracker
 * whenever it fires.
 */
package com.galtara.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galtara.sound.AnalyticsTracker;

/**
 * Logs an analytics event when the alarm fires
 */
public class NotificationAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {


        // Nothing is sent unless at least one FirebaseApp is initialized for this context.
        if(!FirebaseApp.getApps(context).isEmpty()) {
            // send analytics event
            FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(context);
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder();
            // Only the Firebase side is set; no Google Analytics tracker is assigned here.
            builder.analytics = firebase;

            builder.build().send("Notifications", "Show test");
        }
    }
}
