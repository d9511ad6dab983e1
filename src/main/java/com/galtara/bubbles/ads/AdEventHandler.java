/*
 * Decides, on a game end or an exit, whether to try an interstitial ad, and answers each attempt
 * with result events (skipped, processing then showed, failed or no fill) sent through the
 * handler's dispatcher. routeEvent lets only EXIT_GAME, WIN_GAME, LOSE_GAME and RESTART reach
 * handle. Builder.setMode installs the handler that does the work; build without setMode yields
 * one whose handle does nothing. An attempt runs in stages: AdGate.allowFirstTag looks for a
 * provider, its onTag schedules AdGate.allowTags after GameConfig.adShowDelay, and a timeout task
 * reports failure or no fill. The static awaitingAd and shutdown flags are shared by every
 * instance, and the last-shown times persist in AppSettings.
 */
package com.galtara.bubbles.ads;

import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.utils.aj;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.GameMode;
import com.galtara.bubbles.TimeUtil;
import com.galtara.bubbles.services.AdGate;
import com.galtara.bubbles.services.AdGate.AdType;
import com.galtara.bubbles.services.Analytics;
import com.galtara.bubbles.services.AppInfo;
import com.galtara.bubbles.services.Breadcrumbs;
import com.galtara.bubbles.services.PurchaseServices;
import com.galtara.events.AdFailed;
import com.galtara.events.AdNoFill;
import com.galtara.events.AdProcessing;
import com.galtara.events.AdShowed;
import com.galtara.events.AdSkipped;
import com.galtara.events.EventListener;
import com.galtara.events.EventType;
import com.galtara.events.PooledEvent;
import com.galtara.events.PooledEventDispatcher;
import com.galtara.events.ValuedEvent;

import java.util.Date;

/**
 * Subclasses only implement handle; routing is fixed in the final routeEvent, which onEvent calls
 * for every event it receives.
 */
public abstract class AdEventHandler extends e implements EventListener {
    // flag to shutdown
    static boolean shutdown = false;
    /**
     * Starts true and is set to false by each onAllow of the show step; nothing in this class sets
     * it back to true.
     */
    protected boolean notShownYet = true;
    /**
     * Receives every result event. Builder.setMode copies the builder's dispatcher here; the
     * handler from build without setMode keeps null, which its empty handle never reads.
     */
    protected PooledEventDispatcher<PooledEvent> dispatcher = null;

    /**
     * Becomes true whenever the timeout task runs, and nothing in this file clears it. Once it is
     * set, every dispatch outside the timeout task is skipped, so listeners get no further skip,
     * processing, showed, failed or no-fill events from these paths.
     */
    public static boolean isShutdown() {
        return shutdown;
    }

    // An ad was found and is being shown: set from onTag until its allow, block or timeout.
    static boolean awaitingAd;

    /**
     * True while an ad is on screen, and after a shutdown, when no ad result will come: an exit
     * then need not wait for one.
     */
    public static boolean isAdShowing() {
        return awaitingAd || isShutdown();
    }

    /**
     * Receives only the event types routeEvent lets through. The Builder's implementation acts on
     * valued WIN_GAME, LOSE_GAME and EXIT_GAME events, and on any routed event while the FREE_ADS
     * purchase is stored as true.
     */
    public abstract void handle(PooledEvent event);

    @Override
    public void onEvent(Object e) {
        // The cast means the dispatcher must deliver only PooledEvent instances here; anything
        // else throws ClassCastException.
        routeEvent((PooledEvent) e);
    }

    /**
     * Events whose type is not an EventType, and EventType values other than the four cases below,
     * are dropped without a call to handle. RESTART is passed on, but the Builder's handle has no
     * RESTART case, so it only yields an AdSkipped with value -1 when FREE_ADS is stored as true.
     */
    public final void routeEvent(PooledEvent e) {
        if (e.getType() instanceof EventType) {
            switch (((EventType) e.getType())) {
                case EXIT_GAME:
                case WIN_GAME:
                case LOSE_GAME:
                case RESTART:
                    handle(e);
                    break;
            }
        }
    }

    /**
     * Makes the handler for a game mode. setMode must come before build for any ad to be
     * attempted. Calling setMode again replaces the earlier handler, and the new one reloads its
     * last-shown times from AppSettings.
     */
    public static final class Builder {

        protected GameMode mode;
        protected AdEventHandler handler = null;
        private PooledEventDispatcher<PooledEvent> dispatcher = null;

        /**
         * The dispatcher given here is handed to the handler that setMode creates, and that
         * handler sends all its result events to it.
         */
        public Builder(PooledEventDispatcher<PooledEvent> dispatcher) {
            this.dispatcher = dispatcher;
        }

        public final Builder setMode(GameMode mode) {
            this.mode = mode;
            // The switch has only a default branch, so every mode gets the same handler. The mode
            // matters only in the ad check, where CLASSIC bypasses the move minimum, and in the
            // analytics labels.
            switch (mode) {
                default:
                    // Copied into a final local so the anonymous classes below can read it.
                    final GameMode gameMode = mode;
                    handler = new AdEventHandler() {

                        // Minimum gap in milliseconds between any two allowed ads, measured
                        // against the current time: 0 in test mode, otherwise 120000 (two
                        // minutes).
                        private long minInterval = AppInfo.isTestMode() ? 0 : 2 * 60 * 1000;
                        // Gap in milliseconds that must pass after a provider from
                        // GameConfig.interstitialAdProviders was allowed before the long path is
                        // chosen again: 60000 in test mode, otherwise 600000 (ten minutes).
                        private long longInterval = AppInfo.isTestMode() ? 1 * 60 * 1000 : 10 * 60 * 1000;
                        // Passed along with the timeout task and quoted in its messages, which
                        // read for example "AdFailedEvent(Timout_4)" and "Ad Processing Timeout 4
                        // secs".
                        private long timeoutSecs = 4;

                        // Read once, when the handler is built. Each allowed ad writes the current
                        // time to the "adsLastShowed" setting and reads it back into this field.
                        private long lastAdShown = AppSettings.getInstance()
                                .getLong("adsLastShowed");

                        // Kept the same way under "lastShowedLongInt", but only updated when the
                        // allowed tag is one of GameConfig.interstitialAdProviders.
                        private long lastLongAdShown = AppSettings.getInstance()
                                .getLong("lastShowedLongInt");

                        @Override
                        public final void handle(final PooledEvent e) {

                            // With the FREE_ADS purchase stored as true, no ad is attempted. Every
                            // routed event, RESTART included, gets an AdSkipped and returns before
                            // the type switch.
                            if (AppSettings.getInstance().getBoolean(PurchaseServices.ProductId.FREE_ADS.sku, false)) {
                                // Under shutdown the purchase still prevents the ad, but no
                                // AdSkipped is sent.
                                if (!shutdown) {
                                    com.badlogic.gdx.g.a.a(new Runnable() {
                                        @Override
                                        public void run() {

                                            AdSkipped adSkipped = PooledEvent.obtain(AdSkipped.class);
                                            // The value here is always -1, whatever the event
                                            // carried; the other skips copy the event's value
                                            // instead.
                                            adSkipped.value = -1;
                                            // Every result event in this class has the
                                            // INTERSTITIAL placement, not the provider tag.
                                            adSkipped.placement = AdType.INTERSTITIAL.name();
                                            dispatcher.dispatch(adSkipped);

                                        }
                                    });
                                }
                                return;
                            }

                            // Events that are not a ValuedEvent get no result at all, since the ad
                            // check below needs the value.
                            if (e instanceof ValuedEvent) {
                                final ValuedEvent valued = (ValuedEvent) e;
                                final int value = valued.getValue();
                                if (e.getType() instanceof EventType) {
                                    // RESTART and every other type without a case fall out of this
                                    // switch, so they produce no result event.
                                    switch ((EventType) e.getType()) {
                                        // When the exit value equals GameConfig.noAdExitValue, or
                                        // adOnExitEnabled is off, the exit always skips the ad. Only an
                                        // exit with adOnExitEnabled and another value reaches the ad
                                        // check below.
                                        case EXIT_GAME: // AdSkippedEvent comes from here

                                            if (value == GameConfig.noAdExitValue
                                                    || !GameConfig.adOnExitEnabled) {

                                                // After shutdown the exit still returns here, just
                                                // without an AdSkipped being sent.
                                                if (!shutdown) {
                                                    // posted to run on the next frame
                                                    com.badlogic.gdx.g.a.a(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            Analytics.logEvent("Ads",
                                                                    "Ad event", "exit game(AdSkippedEvent)",
                                                                    1L);

                                                            AdSkipped adSkipped = PooledEvent.obtain(AdSkipped.class);
                                                            // The value is read from the event again when the
                                                            // posted task runs, not taken from the value local
                                                            // read earlier.
                                                            adSkipped.value = ((ValuedEvent) e).getValue();
                                                            adSkipped.placement = AdType.INTERSTITIAL.name();
                                                            dispatcher.dispatch(adSkipped);

                                                        }
                                                    });
                                                }
                                                return;
                                            }
                                            // otherwise falls through to the ad check
                                        case WIN_GAME:
                                        case LOSE_GAME:
                                            // Assigned once, just below, to the object whose run()
                                            // reports a timeout. Every later callback refers to
                                            // the same object through this final local.
                                            final aj.a timeout;
                                            // An ad is attempted only when two things hold. The
                                            // minimum interval must have passed since the last
                                            // shown ad. Also, the event must be an exit, or the
                                            // mode must be CLASSIC, or the value must reach
                                            // GameConfig.minMovesForAd. For example, with minMovesForAd 3, a
                                            // WIN_GAME with value 2 outside CLASSIC is skipped.
                                            if (new Date().getTime() - lastAdShown > minInterval
                                                    && (value >= GameConfig.minMovesForAd || valued.getType() == EventType.EXIT_GAME
                                                    || gameMode == GameMode.CLASSIC)) {
                                                // The run body picks the result from awaitingAd.
                                                // True means onTag found an ad but the show step's
                                                // onAllow or onBlock has not cleared it yet, which
                                                // gives AdFailed. False means onTag has not set it,
                                                // or a later step already cleared it, which gives
                                                // AdNoFill.
                                                timeout = new aj().a(new aj.a() {
                                                    @Override
                                                    public void run() {
                                                        if (awaitingAd) {
                                                            awaitingAd = false;
                                                            Analytics.logEvent("Ads",
                                                                    "Ad event", "AdFailedEvent(Timout_" +
                                                                            timeoutSecs + ")",
                                                                    1L);

                                                            AdFailed adFailed = PooledEvent.obtain(AdFailed.class);
                                                            adFailed.value = ((ValuedEvent) e).getValue();
                                                            adFailed.placement = AdType.INTERSTITIAL.name();
                                                            dispatcher.dispatch(adFailed);
                                                        } else {
                                                            Analytics.logEvent("Ads",
                                                                    "Ad event",
                                                                    "AdNoFillEvent(Timout_" +
                                                                            timeoutSecs + ")",
                                                                    1L);

                                                            AdNoFill adNoFill = PooledEvent.obtain(AdNoFill.class);
                                                            adNoFill.value = ((ValuedEvent) e).getValue();
                                                            adNoFill.placement = AdType.INTERSTITIAL.name();
                                                            dispatcher.dispatch(adNoFill);
                                                        }
                                                        // Set after either result, whenever this body runs.
                                                        // From then on isAdShowing returns true and every
                                                        // dispatch outside this task is skipped.
                                                        shutdown = true;
                                                        Breadcrumbs.leave(new Exception("Ad Processing Timeout " +
                                                                timeoutSecs + " secs"));
                                                    }
                                                }, timeoutSecs);

                                                // Chooses the provider list. When more than
                                                // longInterval has passed since a provider from
                                                // GameConfig.interstitialAdProviders was last
                                                // allowed, both stages use that list; otherwise the
                                                // branch below uses GameConfig.adProviders. For
                                                // example, outside test mode with such an ad 11
                                                // minutes ago, 660000 exceeds 600000 and this path
                                                // is taken.
                                                if (TimeUtil.elapsedSince(lastLongAdShown) > longInterval) {

                                                    // First stage: onTag starts the show step for the
                                                    // tag it is given, and onBlock reports no fill.
                                                    AdGate.allowFirstTag(
                                                            new AdGate.TagSet() {

                                                                @Override
                                                                public void onTag(String tag) {
                                                                    super.onTag(tag);
                                                                    // Marks an ad as pending. The show step, timed by
                                                                    // GameConfig.adShowDelay, must run before the timeout
                                                                    // fires, or the attempt is reported as failed.
                                                                    awaitingAd = true;
                                                                    if (!shutdown) {
                                                                        Analytics.logEvent("Ads",
                                                                                "Ad event", "onAdAvailable(AdProcessingEvent,videoInt)",
                                                                                1L);

                                                                        // AdProcessing is the first result on this path. A
                                                                        // later AdShowed or AdFailed from the show step, or
                                                                        // a result from the timeout task, completes the
                                                                        // attempt.
                                                                        AdProcessing adProcessing = PooledEvent.obtain(AdProcessing.class);
                                                                        adProcessing.value =
                                                                                ((ValuedEvent) e).getValue();
                                                                        adProcessing.placement =
                                                                                AdType.INTERSTITIAL.name();
                                                                        dispatcher.dispatch(adProcessing);
                                                                    }

                                                                    // Showing is delayed by GameConfig.adShowDelay. After
                                                                    // shutdown the delay is zero, so the attempt
                                                                    // finishes at once without dispatching events.
                                                                    new aj().a(new aj.a() {
                                                                        @Override
                                                                        public void run() {

                                                                            // Second stage, run after the delay: onStart only
                                                                            // logs analytics, onAllow records the ad and reports
                                                                            // AdShowed, and onBlock reports AdFailed.
                                                                            AdGate.allowTags(new AdGate.TagSet() {
                                                                                @Override
                                                                                public void onStart() {


                                                                                    // The label joins event type and mode, for example
                                                                                    // "WIN_GAME_CLASSIC", with the value as text. The
                                                                                    // second call logs the session time divided by 60000
                                                                                    // under the same label, with the numeric value.
                                                                                    Analytics.logEvent("Ads Type", ((EventType) e.getType()).name() + "_" + gameMode.name(), value + "",
                                                                                            1L);
                                                                                    Analytics.logEvent("Ads Time", TimeUtil.sessionTime() / (60 * 1000) + "", ((EventType) e.getType()).name()
                                                                                            + "_" + gameMode.name(), value);


                                                                                }

                                                                                @Override
                                                                                public void onAllow(String tag) {
                                                                                    super.onAllow(tag);
                                                                                    // Saved, then read back, before the tag check and
                                                                                    // the AdShowed event. This keeps the field and the
                                                                                    // stored setting equal, so the next interval check,
                                                                                    // and any handler built later, waits minInterval
                                                                                    // from this moment.
                                                                                    AppSettings.getInstance().putLong
                                                                                            ("adsLastShowed",
                                                                                                    new Date().getTime()).save();
                                                                                    lastAdShown = AppSettings
                                                                                            .getInstance().getLong
                                                                                                    ("adsLastShowed");

                                                                                    // Only a tag found in
                                                                                    // GameConfig.interstitialAdProviders restarts the
                                                                                    // longInterval wait. The loop stops at the first
                                                                                    // match.
                                                                                    String[] longIntervals = GameConfig.interstitialAdProviders;
                                                                                    for (String longInterval : longIntervals) {
                                                                                        if (tag.equals(longInterval)) {
                                                                                            AppSettings.getInstance().putLong
                                                                                                    ("lastShowedLongInt", new Date().getTime()).save();

                                                                                            lastLongAdShown = AppSettings.getInstance().getLong
                                                                                                    ("lastShowedLongInt");
                                                                                            break;
                                                                                        }
                                                                                    }

                                                                                    notShownYet = false;

                                                                                    // Cleared before the result is sent, so if the
                                                                                    // timeout task still runs afterwards it takes its
                                                                                    // AdNoFill branch rather than AdFailed.
                                                                                    awaitingAd = false;

                                                                                    if (timeout != null)
                                                                                        timeout.b();

                                                                                    if (!shutdown) {
                                                                                        Analytics.logEvent("Ads", "Ad event", "AdShowedEvent", 1L);

                                                                                        AdShowed adShowed = PooledEvent.obtain(AdShowed.class);
                                                                                        adShowed.value = ((ValuedEvent) e).getValue();
                                                                                        adShowed.placement = AdType.INTERSTITIAL.name();
                                                                                        dispatcher.dispatch(adShowed);
                                                                                    }

                                                                                }

                                                                                @Override
                                                                                public void onBlock(String tag) {

                                                                                    // Clears the pending flag for the same reason as
                                                                                    // onAllow, but writes no timestamps, so a blocked ad
                                                                                    // does not hold back the next attempt.
                                                                                    awaitingAd = false;

                                                                                    if (timeout != null)
                                                                                        timeout.b();
                                                                                    if (!shutdown) {
                                                                                        Analytics.logEvent("Ads", "Ad event", "AdFailedShowEvent", 1L);
                                                                                        AdFailed adFailed = PooledEvent.obtain(AdFailed.class);
                                                                                        adFailed.value = ((ValuedEvent) e).getValue();
                                                                                        adFailed.placement = AdType.INTERSTITIAL.name();
                                                                                        dispatcher.dispatch(adFailed);
                                                                                    }
                                                                                }
                                                                            }, GameConfig.interstitialAdProviders);
                                                                        }
                                                                    }, shutdown ? 0 : GameConfig.adShowDelay);
                                                                }

                                                                @Override
                                                                public void onBlock(String tag) {

                                                                    // No ad was found. awaitingAd is left as it is and
                                                                    // neither timestamp changes, so the next qualifying
                                                                    // event tries again.
                                                                    if (timeout != null) timeout.b();
                                                                    if (!shutdown) {
                                                                        Analytics.logEvent("Ads", "Ad event",
                                                                                "no fill", 1L);

                                                                        AdNoFill adNoFill = PooledEvent.obtain(AdNoFill.class);
                                                                        adNoFill.value = ((ValuedEvent) e).getValue();
                                                                        adNoFill.placement = AdType.INTERSTITIAL.name();
                                                                        dispatcher.dispatch(adNoFill);
                                                                    }
                                                                }
                                                            }, GameConfig.interstitialAdProviders);
                                                } else { // non-video interstitial

                                                    // Short path: both stages use
                                                    // GameConfig.adProviders, and its onAllow never
                                                    // touches "lastShowedLongInt". Once longInterval has
                                                    // passed, the next attempt therefore takes the long
                                                    // path.
                                                    AdGate.allowFirstTag(
                                                            new AdGate.TagSet() {

                                                                @Override
                                                                public void onTag(String tag) {
                                                                    super.onTag(tag);
                                                                    awaitingAd = true;
                                                                    if (!shutdown) {
                                                                        // Same steps as the long path's onTag; only the
                                                                        // analytics label differs, ending in "shortInt"
                                                                        // instead of "videoInt".
                                                                        Analytics.logEvent("Ads", "Ad event", "onAdAvailable(AdProcessingEvent,shortInt)",
                                                                                1L);


                                                                        AdProcessing adProcessing = PooledEvent.obtain(AdProcessing.class);
                                                                        adProcessing.value = ((ValuedEvent) e).getValue();
                                                                        adProcessing.placement = AdType.INTERSTITIAL.name();
                                                                        dispatcher.dispatch(adProcessing);

                                                                    }

                                                                    new aj().a(new aj.a() {
                                                                        @Override
                                                                        public void run() {

                                                                            AdGate.allowTags(new AdGate.TagSet() {
                                                                                @Override
                                                                                public void onStart() {

                                                                                    // Reads the value from the event again instead of
                                                                                    // the captured value local; the logged labels have
                                                                                    // the same form as on the long path.
                                                                                    Analytics.logEvent("Ads Type", ((EventType) e.getType()).name()
                                                                                            + "_" + gameMode.name(), ((ValuedEvent) e).getValue() + "", 1L);

                                                                                    Analytics.logEvent("Ads Time",
                                                                                            TimeUtil.sessionTime() / (60 * 1000) + "",
                                                                                            ((EventType) e.getType()).name() + "_" + gameMode.name(),
                                                                                            ((ValuedEvent) e).getValue());
                                                                                }

                                                                                @Override
                                                                                public void onAllow(String tag) {
                                                                                    super.onAllow(tag);
                                                                                    // Only adsLastShowed is updated here, which restarts
                                                                                    // the minInterval wait but not the longInterval one.
                                                                                    AppSettings.getInstance().putLong
                                                                                            ("adsLastShowed",
                                                                                                    new Date().getTime()).save();
                                                                                    lastAdShown = AppSettings
                                                                                            .getInstance().getLong
                                                                                                    ("adsLastShowed");

                                                                                    notShownYet = false;

                                                                                    awaitingAd = false;

                                                                                    if (timeout != null)
                                                                                        timeout.b();

                                                                                    if (!shutdown) {
                                                                                        Analytics.logEvent("Ads", "Ad event",
                                                                                                "AdShowedEvent", 1L);

                                                                                        AdShowed adShowed = PooledEvent.obtain(AdShowed.class);
                                                                                        adShowed.value = ((ValuedEvent) e).getValue();
                                                                                        adShowed.placement = AdType.INTERSTITIAL.name();
                                                                                        dispatcher.dispatch(adShowed);

                                                                                    }

                                                                                }

                                                                                @Override
                                                                                public void onBlock(String tag) {

                                                                                    // As on the long path, clearing awaitingAd sends a
                                                                                    // later timeout run to its AdNoFill branch.
                                                                                    awaitingAd = false;

                                                                                    if (timeout != null)
                                                                                        timeout.b();

                                                                                    if (!shutdown) {

                                                                                        Analytics.logEvent("Ads", "Ad event",
                                                                                                "AdFailedShowEvent", 1L);

                                                                                        AdFailed adFailed = PooledEvent.obtain(AdFailed.class);
                                                                                        adFailed.value = ((ValuedEvent) e).getValue();
                                                                                        adFailed.placement = AdType.INTERSTITIAL.name();
                                                                                        dispatcher.dispatch(adFailed);

                                                                                    }

                                                                                }
                                                                            }, GameConfig.adProviders);
                                                                        }
                                                                    }, shutdown ? 0 : GameConfig.adShowDelay);
                                                                }

                                                                @Override
                                                                public void onBlock(String tag) {

                                                                    // Same no-fill report as the long path's first
                                                                    // stage, also leaving both timestamps unchanged.
                                                                    if (timeout != null) timeout.b();

                                                                    if (!shutdown) {

                                                                        Analytics.logEvent("Ads", "Ad event",
                                                                                "no fill", 1L);

                                                                        AdNoFill adNoFill = PooledEvent.obtain(AdNoFill.class);
                                                                        adNoFill.value = ((ValuedEvent) e).getValue();
                                                                        adNoFill.placement = AdType.INTERSTITIAL.name();
                                                                        dispatcher.dispatch(adNoFill);
                                                                    }
                                                                }
                                                            }, GameConfig.adProviders);
                                                }

                                            } else { // no ad this time
                                                // The interval has not passed, or the value is too
                                                // low. This reports a skip, so listeners always get
                                                // some result for WIN_GAME, LOSE_GAME and exits
                                                // that may show an ad.
                                                if (!shutdown) {

                                                    // posted to run on the next frame
                                                    com.badlogic.gdx.g.a.a(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            AdSkipped adSkipped = PooledEvent.obtain(AdSkipped.class);
                                                            adSkipped.value = ((ValuedEvent) e).getValue();
                                                            adSkipped.placement = AdType.INTERSTITIAL.name();
                                                            dispatcher.dispatch(adSkipped);

                                                        }
                                                    });
                                                }
                                            }
                                            // Ends the WIN_GAME and LOSE_GAME cases, and an exit
                                            // that falls through from EXIT_GAME.
                                            break;
                                    }
                                }
                            }

                        }
                    };
                    // Set after construction, so the field initialisers run without a dispatcher;
                    // it is read only later, inside handle and its callbacks.
                    handler.dispatcher = dispatcher;
                    break;

            }
            // Returns the builder so calls chain, as in new Builder(d).setMode(m).build().
            return this;
        }

        /**
         * Returns the handler from setMode. If setMode was never called, it returns a handler
         * whose handle ignores every event, and repeated calls return that same instance.
         */
        public final AdEventHandler build() {
            if (handler == null) { // provide default
                handler = new AdEventHandler() {

                    @Override
                    public void handle(PooledEvent e) {
                        // do nothing
                    }
                };
            }
            return handler;
        }
    }
}
