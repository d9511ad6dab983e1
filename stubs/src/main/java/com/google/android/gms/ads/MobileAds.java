// Stand-in for Google Mobile Ads' MobileAds: not rebuilt; ads never fill unless a test sets testFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    /** Tests only: when true, every later load fills. */
    public static boolean testFill;

    /**
     * Only logs; the real call initializes the SDK.
     */
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialize " + appId);
    }
}
