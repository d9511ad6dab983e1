/*
 * Keeps all AdMobAds behavior but returns the constructor's string from getName; the listener
 * callbacks still pass the literal "admob".
 */
package com.galtara.ads;

import android.widget.RelativeLayout;

import com.selvanor.main.GameActivity;

public final class NamedAds extends AdMobAds {
    private String adUnitId;

    public NamedAds(String adUnitId, GameActivity activity, RelativeLayout layout) {
        super(activity, layout);
        this.adUnitId = adUnitId;
    }

    @Override
    public String getName() {
        return adUnitId;
    }
}
