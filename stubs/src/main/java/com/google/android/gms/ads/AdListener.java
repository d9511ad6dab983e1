// Stand-in for Google Mobile Ads' AdListener: not rebuilt; callbacks do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdClosed() { }

    public void onAdOpened() { }

    public void onAdLeftApplication() { }

    public void onAdFailedToLoad(int errorCode) { }
}
