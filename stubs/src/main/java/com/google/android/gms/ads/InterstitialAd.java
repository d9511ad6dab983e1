// Stand-in for Google Mobile Ads' InterstitialAd: not rebuilt; a load answers onAdFailedToLoad(3)
// (no fill) on the main thread, unless a test set MobileAds.testFill: then it loads, and show()
// opens and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private static final int ERROR_CODE_NO_FILL = 3;
    private String adUnitId;
    private AdListener listener = new AdListener() { };
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                loading = false;
                loaded = MobileAds.testFill;
                Log.i("InterstitialAd", "loadAd " + adUnitId + (loaded ? ": filled (test)" : ": no fill"));
                if (loaded) listener.onAdLoaded();
                else listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
