package com.galtara.sound;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.l;
import com.badlogic.gdx.utils.Array;
import com.galtara.ads.AdProvider;
import com.galtara.bubbles.services.AdGate;
import com.galtara.bubbles.services.AdGate.AdType;
import com.selvanor.main.GameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ad rule over the added networks: an interstitial request goes to the named providers in the
 * order named, and the first one with an interstitial loaded takes it; those before it load one. Banners sit at the bottom
 * of the layout, shown or hidden per provider by isAdAllowed.
 */
public final class AdMediator implements AdGate.AdGateRule, l {
    private final GameActivity activity;
    private final RelativeLayout layout;
    /**
     * providers and types are parallel lists, and index i of each belongs to the same network.
     * Only addNetwork adds to them.
     */
    private final List<AdProvider> providers = new ArrayList<AdProvider>();
    private final List<Array<AdType>> types = new ArrayList<Array<AdType>>();
    /**
     * The map is keyed by provider name. A second provider with the same name replaces the entry,
     * so isAdAllowed toggles only the later banner.
     */
    private final Map<String, ViewGroup> banners = new HashMap<String, ViewGroup>();

    public static final class Builder {
        public final AdMediator mediator;

        public Builder(GameActivity activity, RelativeLayout layout) {
            mediator = new AdMediator(activity, layout);
        }

        public void addNetwork(Array<AdType> types, AdProvider provider) {
            mediator.providers.add(provider);
            mediator.types.add(types);
            // A network is asked for a banner only if it was added with BANNER, and a null banner
            // adds nothing to the layout.
            ViewGroup banner = has(types, AdType.BANNER) ? provider.getBanner() : null;
            if (banner != null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mediator.layout.addView(banner, params);
                mediator.banners.put(provider.getName(), banner);
            }
        }
    }

    private AdMediator(GameActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    private static boolean has(Array<AdType> types, AdType type) {
        for (int i = 0; i < types.size; i++) {
            if (types.get(i) == type) return true;
        }
        return false;
    }

    /**
     * A named provider without an interstitial loaded gets the request too, with no one to answer,
     * so that its own reload runs for a later game.
     */
    private AdProvider loadedInterstitial(String... target) {
        for (String name : target) {
            // The order of target, not of addNetwork, decides which provider answers. An empty
            // target gives null.
            for (int i = 0; i < providers.size(); i++) {
                AdProvider provider = providers.get(i);
                if (provider.getName().equals(name) && has(types.get(i), AdType.INTERSTITIAL)) {
                    if (provider.isInterstitialLoaded()) return provider;
                    provider.showInterstitial(new AdGate.TagSet() { });
                }
            }
        }
        return null;
    }

    /**
     * Shows the first loaded interstitial; the provider reports its show to the set.
     */
    @Override
    public boolean allowTags(AdGate.TagSet set, String... target) {
        AdProvider provider = loadedInterstitial(target);
        if (provider == null) {
            // The set hears "NONE" when no named provider has an interstitial loaded.
            set.onBlock("NONE");
            return false;
        }
        provider.showInterstitial(set);
        return true;
    }

    /**
     * Only tells the set which provider has an interstitial loaded; it answers from the UI thread's
     * queue, after the game event that asked has reached every listener.
     */
    @Override
    public boolean allowFirstTag(final AdGate.TagSet set, final String... target) {
        // The lookup waits in the main thread's queue, so the true returned below says nothing
        // about whether an ad is loaded. Only the set gets the answer.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                AdProvider provider = loadedInterstitial(target);
                if (provider == null) set.onBlock("NONE");
                else set.onTag(provider.getName());
            }
        });
        return true;
    }

    @Override
    public boolean isAdAllowed(String provider, final boolean allowed) {
        // An unknown provider name changes no view but still returns allowed.
        final ViewGroup banner = banners.get(provider);
        if (banner != null) {
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    // GONE also frees the banner's space in the layout.
                    banner.setVisibility(allowed ? View.VISIBLE : View.GONE);
                }
            });
        }
        return allowed;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        // c is passed on to every provider, in the order they were added.
        for (AdProvider provider : providers) {
            provider.c();
        }
    }
}
