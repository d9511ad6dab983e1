// Stand-in for Google Mobile Ads' AdView: not rebuilt; an empty view whose loads never fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) { }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd " + adUnitId + (MobileAds.testFill ? ": filled (test)" : ": no fill"));
    }

    public void destroy() {
        removeAllViews();
    }
}
