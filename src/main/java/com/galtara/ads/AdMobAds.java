/*
 * Wraps one AdMob banner and one interstitial behind AdProvider. loadBanner and
 * prepareInterstitial each create their ad and start loading it at once; before they run,
 * getBanner returns null and both interstitial methods act as if no ad exists. Every interstitial
 * load is posted to the UI thread, and the AdListener starts a new load after a close or a
 * leave-application event. The listener passed to showInterstitial is stored and receives the
 * later ad events.
 */
package com.galtara.ads;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.g;
import com.selvanor.main.GameActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galtara.bubbles.services.AdGate;
import com.galtara.bubbles.services.Analytics;

public class AdMobAds extends AdProvider {
    protected GameActivity activity;
    protected InterstitialAd interstitial;
    protected RelativeLayout layout;
    protected AdView banner;
    /**
     * Null until showInterstitial stores one; every AdListener callback checks it before use.
     */
    protected AdGate.TagSet listener;

    public AdMobAds(GameActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
        listener = null;
    }

    /**
     * Posts loadAd through runOnUiThread, so callers on any thread can trigger a load; each reload
     * in this class goes through here.
     */
    private void requestInterstitial()
    {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Calling this again replaces the banner field, and this method does not destroy the previous
     * view.
     */
    public AdMobAds loadBanner(String adUnit)
    {
        banner = new AdView(activity);
        banner.setAdSize(AdSize.SMART_BANNER);
        banner.setAdUnitId(adUnit);
        banner.loadAd(new AdRequest.Builder().build());
        return this;
    }

    @Override
    public void showInterstitial(AdGate.TagSet listener) {
        if (interstitial != null) {
            this.listener = listener;
            if (interstitial.isLoaded()) {
                Analytics.logEvent("Ads", "GoogleInterstitialAds", "showInterstitial", 1L);
                interstitial.show();
            } else if (!interstitial.isLoading()) {
                listener.onBlock("admob");
                requestInterstitial();
            }

        }
    }

    /**
     * Must run before showInterstitial, which otherwise does nothing; it also starts the first
     * load.
     */
    public AdMobAds prepareInterstitial(String adUnit) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(adUnit);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                g.a.a("com.google.android.gms.ads.InterstitialAdListener", "onAdLoaded");
                Analytics.logEvent("Ads", "GoogleInterstitialAds", "onAdLoaded", 1L);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                g.a.a("com.google.android.gms.ads.InterstitialAdListener", "onAdClosed");
                Analytics.logEvent("Ads", "GoogleInterstitialAds", "onAdClosed", 1L);
                requestInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // onAllow fires only when the ad actually opens, not when show() is called.
                if (listener != null) listener.onAllow("admob");
                g.a.a("com.google.android.gms.ads.InterstitialAdListener", "onAdOpened");
                Analytics.logEvent("Ads", "GoogleInterstitialAds", "onAdOpened", 1L);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (listener != null) listener.onStart();
                g.a.a("com.google.android.gms.ads.InterstitialAdListener", "onAdLeftApplication");
                Analytics.logEvent("Ads", "GoogleInterstitialAds", "onAdLeftApplication", 1L);
                requestInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                // No retry is scheduled here; the next load starts only when showInterstitial
                // finds the ad idle.
                if (listener != null) listener.onBlock("admob");
                g.a.a("com.google.android.gms.ads.InterstitialAdListener", "onAdFailedToLoad, error: " + error);
                Analytics.logEvent("Ads", "GoogleInterstitialAds", "onAdFailedToLoad", 1L);
            }
        });
        requestInterstitial();
        return this;
    }

    @Override
    public void c()
    {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // The banner field keeps its reference after destroy, so getBanner still returns
                // it.
                if (banner != null) banner.destroy();
            }});

    }

    @Override
    public String getName() {
        return "admob";
    }

    @Override
    public ViewGroup getBanner() {
        return banner;
    }

    @Override
    public boolean isInterstitialLoaded()
    {
        return interstitial != null && interstitial.isLoaded();
    }

}
