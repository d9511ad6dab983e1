/*
 * Hosts a libGDX Game as the Android activity and connects the game's platform services to
 * Android. onCreate builds a fullscreen game view inside a RelativeLayout, then stores
 * implementations in the game's static service slots: breadcrumbs, app info, ads, device,
 * purchases, analytics, sharing, cache intervals and pause handling. It finishes by counting the
 * session. Key events go straight to the game view, and activity results go first to the purchase
 * manager's helper, so both depend on fields set in onCreate.
 */
package com.selvanor.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.Array;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.Sharing;
import com.galtara.bubbles.services.AdGate;
import com.galtara.bubbles.services.AdGate.AdType;
import com.galtara.bubbles.services.Analytics;
import com.galtara.bubbles.services.AppInfo;
import com.galtara.bubbles.services.Breadcrumbs;
import com.galtara.bubbles.services.CacheIntervals;
import com.galtara.bubbles.services.DeviceServices;
import com.galtara.bubbles.services.GameServices;
import com.galtara.bubbles.services.PauseHandlers;
import com.galtara.bubbles.services.PurchaseServices;
import com.galtara.sound.AdMediator;
import com.galtara.sound.AndroidDeviceServices;
import com.galtara.bubbles.services.CacheIntervalListener;
import com.galtara.bubbles.services.PauseHandler;
import com.galtara.sound.PurchaseManager;
import com.galtara.sound.SoundLooper;
import com.galtara.ads.AdMobAds;
import com.galtara.ads.NamedAds;
import com.galtara.sound.AnalyticsTracker;

public class GameActivity extends AndroidApplication {
    /**
     * Set in onCreate from a(new Game(), config); dispatchKeyEvent reads it without a null check.
     */
    private View gameView;
    private RelativeLayout contentLayout;
    /**
     * Created in onCreate; onActivityResult uses its helper for every result.
     */
    private PurchaseManager purchaseManager;


    /**
     * Called once from onCreate. Synchronized on this activity, so concurrent callers build their
     * trackers one at a time.
     */
    private synchronized Tracker getTracker() {
        GoogleAnalytics analytics = GoogleAnalytics.a(this);
        Tracker tracker = analytics.a("");
        tracker.a("", "");
        return tracker;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is forwarded to the game view and the activity's own key handling is
        // never called, so the view's return value decides whether the event was consumed.
        return gameView.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The purchase helper sees each result first. The default handling runs only when the
        // helper returns false, so a purchase-flow result is not handled twice.
        if (!purchaseManager.helper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both overloads report to FirebaseCrash only when the collection FirebaseApp.a returns
        // for this activity is non-empty, so breadcrumbs are dropped without error when that
        // collection is empty.
        Breadcrumbs.logger = new Breadcrumbs.BreadcrumbLogger() {
            @Override
            public final void leave(String crumb) {
                boolean isFirebaseAvailable = !FirebaseApp.a(GameActivity.this).isEmpty();
                if (isFirebaseAvailable) {
                    FirebaseCrash.a(crumb);
                }
            }

            @Override
            public final void leave(Throwable error) {
                boolean isFirebaseAvailable = !FirebaseApp.a(GameActivity.this).isEmpty();
                if (isFirebaseAvailable) {
                    FirebaseCrash.a(error);
                }
            }
        };
        AppInfo.provider = new GameAppInfoProvider(this);
        FacebookSdk.a("");
        FacebookSdk.a(this);
        AppEventsLogger.a(getApplication());

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.o = 16;
        config.h = false;
        config.j = false;
        // The window feature must be requested before setContentView runs further down, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        gameView = a(new Game(), config);

        a_4.b.setOnTouchListener(new GameTouchListener(e()));
        // The game view is wrapped in a layout that is also handed to the ad classes, so ad views
        // share the same parent as the game.
        contentLayout = new RelativeLayout(this);
        contentLayout.addView(gameView);
        setContentView(contentLayout);

        // Every thread-policy violation is detected, but the only penalty is a log entry, so
        // violations never crash the app.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());

        // Carry the last level over from the activity preferences if it is ahead of the game preferences
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        // The activity preference defaults to 0 when missing, and the check is strict. With 12
        // stored here and 9 in the game preferences, 12 is written and flushed. With 9 and 15, or
        // with the key missing, nothing changes.
        int oldLevel = prefs.getInt("LastLevel", 0);
        if (Gdx.a.a("smart.bubble.blast").a("LastLevel") < oldLevel) {
            Gdx.a.a("smart.bubble.blast").a("LastLevel", oldLevel).a();
        }

        AdMediator.Builder adBuilder = new AdMediator.Builder(this, contentLayout);
        String appId = "";
        MobileAds.initialize(this, appId);

        Array<AdType> admobTypes = new Array<AdType>();
        AdMobAds admobAds = new AdMobAds(this, contentLayout);
        String admobBannerId = "";
        // A format is added and loaded only when its id string is non-empty, so admobTypes lists
        // only the formats that were requested.
        if (!"".equals(admobBannerId)) {
            admobTypes.a(AdType.BANNER);
            admobAds.loadBanner(admobBannerId);
        }
        String admobInterstitialId = "";
        if (!"".equals(admobInterstitialId)) {
            admobTypes.a(AdType.INTERSTITIAL);
            admobAds.prepareInterstitial(admobInterstitialId);
        }
        // The AdMob network is registered even when admobTypes is empty.
        adBuilder.addNetwork(admobTypes, admobAds);

        String admobVideoId = "";
        if (!"".equals(admobVideoId)) {
            // The video ads join as a separate network under the interstitial type, so with both
            // ids set the mediator has two interstitial sources.
            Array<AdType> interstitialType = new Array<AdType>(new AdType[]{AdType.INTERSTITIAL});
            NamedAds videoAds = new NamedAds("admob_int_video", this, contentLayout);
            videoAds.prepareInterstitial(admobVideoId);
            adBuilder.addNetwork(interstitialType, videoAds);
        }
        // The mediator is read only after every network has been added, then passed to a(...) and
        // made the AdGate rule.
        AdMediator mediator = adBuilder.mediator;
        a(mediator);
        AdGate.rule = mediator;

        DeviceServices.instance = new AndroidDeviceServices(this);
        GameServices.instance = new SoundLooper();
        purchaseManager = new PurchaseManager(this);
        a(purchaseManager);
        PurchaseServices.service = purchaseManager;

        Tracker tracker = getTracker();
        // With an empty Firebase app collection, the analytics builder gets null instead of a
        // FirebaseAnalytics instance.
        FirebaseAnalytics firebaseAnalytics = !FirebaseApp.a(this).isEmpty() ?
                FirebaseAnalytics.getInstance(this) : null;
        AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder();
        builder.tracker = tracker;
        builder.analytics = firebaseAnalytics;
        Analytics.instance = builder.build();

        Sharing.handler = new ShareListener(this);
        CacheIntervals.setListener(new CacheIntervalListener(this));
        PauseHandler pauseHandler = new PauseHandler();
        a(pauseHandler);
        PauseHandlers.handler = pauseHandler;
        Bundle extras = getIntent().getExtras();
        // Extras are null when the launching intent carries none. The event is logged only when
        // the "fromNotification" flag is true.
        if (extras != null && extras.getBoolean("fromNotification", false)) {
            Analytics.logEvent("Notifications", "Enter game");
        }

        // Read, increment, write, then flush, so a stored count of 4 becomes 5 for this launch.
        int count = AppSettings.getSessionCount();
        count++;
        AppSettings.preferences()
                .a("SESSION_COUNT", count);
        AppSettings.flush();
    }

    /**
     * This and the following lifecycle overrides only delegate to AndroidApplication.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
