/*
 * Base for ad providers, giving defaults for every optional feature. In test mode, asking for an
 * interstitial, a banner or the interstitial's load state throws h with a message naming the
 * provider from getName. Otherwise these calls do nothing, return null or return false.
 */
package com.galtara.ads;

import android.view.ViewGroup;

import com.badlogic.gdx.l;
import com.badlogic.gdx.utils.h;
import com.galtara.bubbles.services.AdGate;
import com.galtara.bubbles.services.AppInfo;

public abstract class AdProvider implements l {
    public void showInterstitial(AdGate.TagSet listener) {
        if (AppInfo.isTestMode()) {
            throw new h(getName() + " Does not support interstitial ads");
        }
    }

    /**
     * a() and b() are final and empty, so subclasses cannot change them; c() stays overridable.
     */
    @Override
    public final void a() { }

    @Override
    public final void b() { }

    @Override
    public void c() { }

    public abstract String getName();

    public ViewGroup getBanner() {
        if (AppInfo.isTestMode()) {
            throw new h(getName() + " Does not support banners");
        }
        return null;
    }

    public boolean isInterstitialLoaded()
    {
        if (AppInfo.isTestMode()) {
            throw new h(getName() + " Does not support interstitial ads");
        }
        return false;
    }
}
