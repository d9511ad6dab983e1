/*
 * Builds the main menu each time it is shown: mode buttons, an ads-free purchase button, and rate,
 * share, audio and settings controls, each gated by a GameConfig flag and placed at configured
 * coordinates. show runs first-run setup while the stored main-menu counter is zero and increments
 * that counter at its end, so the setup stops once one show completes. Mode buttons report the
 * choice through startMode and then switch Game.screens to the matching screen. The audio button
 * and setSoundOn keep the button image and the AppSettings sound flag in step.
 */
package com.galtara.bubbles.screens;

import com.badlogic.gdx.a_2;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.Achievements;
import com.galtara.bubbles.BackgroundUtils;
import com.galtara.bubbles.ComboScore;
import com.galtara.bubbles.FirstSessionTracker;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.Sharing;
import com.galtara.bubbles.ScoreBoard;
import com.galtara.bubbles.popup.SettingsPopup;
import com.galtara.bubbles.services.AdGate;
import com.galtara.bubbles.services.AppInfo;
import com.galtara.bubbles.services.Analytics;
import com.galtara.bubbles.services.PurchaseServices;
import com.galtara.bubbles.widgets.PromoDialog;
import com.galtara.bubbles.widgets.PromoWidgets;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Main screen
 */
public final class MainMenuScreen extends BaseScreen implements PromoDialog {

    static boolean firstLaunch = true;

    /**
     * Static, so it outlives each MainMenuScreen instance. It stays true until the end of the
     * first show in this process, which limits Achievements.onSessionStart to that first show.
     */
    static boolean firstShow = true;

    private com.badlogic.gdx.scenes.scene2d.ui.c audioButton;
    private SettingsPopup settingsDialog;

    Boolean menuActive;

    /**
     * Shared bookkeeping for mode buttons: passes the mode to Achievements, logs a Main Menu
     * Button event with its label and records it as a first-session start. The floating button
     * does not call it.
     */
    public static void startMode(Analytics.StartMode mode) {
        Achievements.trackMode(mode);
        Achievements.trackModeName(mode.label);
        Analytics.logEvent("Main Menu Button", mode.label);
        FirstSessionTracker.recordStart(mode);
    }

    /**
     * Rebuilds the whole menu into root on every visit, so the stored counter and the static
     * firstShow flag decide which one-time steps run.
     */
    @Override
    public final void show(com.badlogic.gdx.scenes.scene2d.e root) {
        com.badlogic.gdx.scenes.scene2d.ui.c button;
        if (!AppSettings.getInstance().getBoolean(PurchaseServices.ProductId.FREE_ADS.sku, false)) {
            AdGate.isAdAllowed(false);
        }

        root.k();

        // Runs before any button exists, so the tracker is initialised before startMode can record
        // into it.
        FirstSessionTracker.init();

        BackgroundUtils.addBackgroundToGroup(root, BackgroundUtils.Background.MAIN_MENU);
        // Records the counter before the increment at the end of show, so the first visit records
        // 0.
        ScoreBoard.getInstance().record(ScoreBoard.Slot.MAIN_MENU, 0, (int) AppSettings.getMainMenuCounter());

        this.menuActive = false;

        com.galtara.bubbles.game.GameFlags.menuVisited = true;

        if (AppSettings.getMainMenuCounter() == 0) firstLaunch = true;

        // First run only: seeds achievement data, logs level 0 for the four level modes and stores
        // today's date as yyyy/MM/dd under DATE, then saves.
        if (AppSettings.getMainMenuCounter() == 0) {
            Achievements.initProgress();
            Achievements.initScores();
            Achievements.initUnlocks();
            Achievements.initStats();

            Analytics.logEvent(Analytics.StartMode.ARCADE_LEVEL, "0");
            Analytics.logEvent(Analytics.StartMode.PUZZLE_LEVEL, "0");
            Analytics.logEvent(Analytics.StartMode.BLASTER_LEVEL, "0");
            Analytics.logEvent(Analytics.StartMode.POPPER_LEVEL, "0");

            String date = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
            AppSettings.getInstance().putString("DATE", date);
            AppSettings.save();
        }

        // Runs once per process, because firstShow is static and cleared only at the end of show.
        if (firstShow) Achievements.onSessionStart();
        Analytics.instance().flush();

        // Every mode button follows one pattern. It is created at its GameConfig position, a click
        // calls startMode and replaces the screen, and a MenuButtonAction is added when pulsing is
        // enabled.
        if (GameConfig.playButtonEnabled) {
            button = PromoWidgets.createButton("main/play-btn", GameConfig.playButtonX, GameConfig.playButtonY);
            button.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                            startMode(Analytics.StartMode.START_PUZZLE);
                            Game.screens.setScreen(new PuzzleScreen());
                        }
                    }

            );


            root.b(button);
            if (GameConfig.menuButtonPulseEnabled) {
                button.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        if (GameConfig.classicButtonEnabled) {
            button = PromoWidgets.createButton("main/classic-btn", GameConfig.classicButtonX, GameConfig.classicButtonY);
            button.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                            startMode(Analytics.StartMode.START_CLASSIC);
                            // Classic builds its level from the stored rows and columns and passes
                            // false to GameScreen.create.
                            Game.screens.setScreen(GameScreen.create(com.galtara.bubbles.game.LevelConfig.create(AppSettings.getClassicRows(), AppSettings.getClassicColumns(), com.galtara.bubbles.game.LevelConfig.Kind.CLASSIC), false));
                        }
                    }

            );
            root.b(button);
            if (GameConfig.menuButtonPulseEnabled) {
                button.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        if (GameConfig.arcadeButtonEnabled) {
            button = PromoWidgets.createButton("main/arcade-btn", GameConfig.arcadeButtonX, GameConfig.arcadeButtonY);

            button.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                            startMode(Analytics.StartMode.START_ARCADE);
                            Game.screens.setScreen(new ArcadeScreen());
                        }


                    }

            );
            root.b(button);
            if (GameConfig.menuButtonPulseEnabled) {
                button.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        if (GameConfig.floatingButtonEnabled) {
            button = PromoWidgets.createButton("main/floating-btn", GameConfig.floatingButtonX, GameConfig.floatingButtonY);

            button.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                            // Opens the extra-level grid directly, without startMode, so no mode
                            // is logged.
                            Game.screens.setScreen(new ExtraLevelSelectScreen());
                        }


                    }

            );
            root.b(button);
            if (GameConfig.menuButtonPulseEnabled) {
                button.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        if (GameConfig.blasterButtonEnabled) {
            button = PromoWidgets.createButton("main/blaster-btn", GameConfig.blasterButtonX, GameConfig.blasterButtonY);
            button.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                            startMode(Analytics.StartMode.START_BLASTER);
                            Game.screens.setScreen(new BlasterScreen());
                        }


                    }

            );
            root.b(button);
            if (GameConfig.menuButtonPulseEnabled) {
                button.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        if (GameConfig.popperButtonEnabled) {
            button = PromoWidgets.createButton("main/popper-btn", GameConfig.popperButtonX, GameConfig.popperButtonY);
            button.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                            startMode(Analytics.StartMode.START_POPPER);
                            Game.screens.setScreen(new PopperScreen());
                        }


                    }

            );
            root.b(button);
            if (GameConfig.menuButtonPulseEnabled) {
                button.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        // && binds tighter than ||, so the button appears when music is on and ads-free isn't
        // bought, or on desktop whatever the purchase state.
        if (GameConfig.adsFreeButtonEnabled && !AppSettings.getInstance().getBoolean(PurchaseServices.ProductId.FREE_ADS.sku, false) || com.badlogic.gdx.g.a.c() == a_2.a.b) {
            final com.badlogic.gdx.scenes.scene2d.ui.c adsFreeButton = PromoWidgets.createButton("main/adsfree-btn", GameConfig.adsFreeButtonX, GameConfig.adsFreeButtonY);

            adsFreeButton.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                            // f_3 is set to i.c while the purchase is pending. Failure and cancel
                            // set it back to i.a, and success calls the button's b().
                            adsFreeButton.f_3 = com.badlogic.gdx.scenes.scene2d.i.c;
                            PurchaseServices.ProductId product = PurchaseServices.ProductId.FREE_ADS;
                            PurchaseServices.PurchaseCallback listener = new PurchaseServices.PurchaseCallback() {
                                @Override
                                public final void onSuccess() {
                                    // Stores the FREE_ADS flag and saves at once, so later shows
                                    // skip this button and the ad checks in the level select see
                                    // it as bought.
                                    AppSettings.getInstance().putBoolean(PurchaseServices.ProductId.FREE_ADS.sku, true).save();
                                    AdGate.isAdAllowed(false);
                                    adsFreeButton.b();
                                }


                                @Override
                                public final void onFailure(PurchaseServices.PurchaseResult result) {
                                    adsFreeButton.f_3 = com.badlogic.gdx.scenes.scene2d.i.a;
                                    // Only on Android, result code 7 is taken as
                                    // already owned, so the flag is stored and the button removed,
                                    // same as on success.
                                    if (com.badlogic.gdx.g.a.c() == a_2.a.a && result.code == 7) {
                                        AppSettings.getInstance().putBoolean(PurchaseServices.ProductId.FREE_ADS.sku, true).save();
                                        AdGate.isAdAllowed(false);
                                        adsFreeButton.b();
                                    }
                                }


                                @Override
                                public final void onCancel() {
                                    adsFreeButton.f_3 = com.badlogic.gdx.scenes.scene2d.i.a;
                                }


                            };
                            // Without a registered service, a MockPurchaseService is put into the
                            // static field, so this purchase and all later ones go to it.
                            if (PurchaseServices.service == null) {
                                PurchaseServices.service = new PurchaseServices.MockPurchaseService();
                            }
                            PurchaseServices.service.purchase(product, listener);
                        }


                    }

            );
            root.b(adsFreeButton);
            // Optional caption overlay using fonts[6] and the adsFreeMain string at its own
            // configured offset.
            if (GameConfig.menuButtonLabelsEnabled) {
                com.badlogic.gdx.scenes.scene2d.ui.d.a style = new com.badlogic.gdx.scenes.scene2d.ui.d.a();
                style.a = AssetStore.fonts[6];
                root.b(PromoWidgets.createLabelOverlay(adsFreeButton, style, AssetStore.strings.a("adsFreeMain"), GameConfig.adsFreeLabelX, GameConfig.adsFreeLabelY));
            }
            if (GameConfig.menuButtonPulseEnabled) {
                adsFreeButton.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }


        if (GameConfig.rateButtonEnabled) {
            button = PromoWidgets.createButton("main/rate-btn", GameConfig.rateButtonX, GameConfig.rateButtonY);
            button.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                            Analytics.logEvent("Rate");
                            // The store link ends with the channel value from AppInfo as its id
                            // parameter; the Rate event is logged first.
                            String packageId = AppInfo.getChannel();

                            com.badlogic.gdx.g.f.a("http://play.google.com/store/apps/details?id=" + packageId);
                        }


                    }

            );
            root.b(button);
            if (GameConfig.menuButtonLabelsEnabled) {
                com.badlogic.gdx.scenes.scene2d.ui.d.a style = new com.badlogic.gdx.scenes.scene2d.ui.d.a();
                style.a = AssetStore.fonts[5];
                root.b(PromoWidgets.createLabelOverlay(button, style, AssetStore.strings.a("rateMain"), GameConfig.rateLabelX, GameConfig.rateLabelY));
            }

            if (GameConfig.menuButtonPulseEnabled) {
                button.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }


        }

        if (GameConfig.shareButtonEnabled) {
            button = PromoWidgets.createButton("social/share-btn", GameConfig.shareButtonX, GameConfig.shareButtonY);
            button.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                            // Share is logged twice: a bare event before Sharing.share() and one
                            // with Main menu details after it.
                            Analytics.logEvent("Share");
                            Sharing.share();
                            Analytics.logEvent("Share", "Main menu", "0", 0L);
                        }


                    }

            );
            root.b(button);

        }
        // Created with the off image. setSoundOn below swaps in the image that matches the stored
        // setting, and it can run only after this field is set because it dereferences
        // audioButton.
        this.audioButton = new com.badlogic.gdx.scenes.scene2d.ui.c(new com.badlogic.gdx.scenes.scene2d.b.i(AssetStore.uiSkin.b_3.a("main/audio-off-btn")));
        this.audioButton.a(GameConfig.audioButtonX, GameConfig.audioButtonY);
        this.audioButton.a(
                new com.badlogic.gdx.scenes.scene2d.b.b() {
                    @Override
                    public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                        // Toggles from the stored setting, plays a ComboScore sound only when
                        // sound is turned on, then lets Achievements apply the new setting.
                        MainMenuScreen.this.setSoundOn(!AppSettings.isSoundOn());
                        if (AppSettings.isSoundOn()) {
                            ComboScore.play();
                        }
                        Achievements.applySoundSetting();
                    }


                }

        );
        // Syncs the image and the stored flag with the saved value on every show, then applies the
        // setting to Achievements.
        setSoundOn(AppSettings.isSoundOn());
        Achievements.applySoundSetting();
        root.b(this.audioButton);
        if (GameConfig.settingsEnabled) {
            button = new com.badlogic.gdx.scenes.scene2d.ui.c(AssetStore.uiSkin.b_3.a("settings-menu/gear"));
            // The gear sits 150 units left of the audio button.
            button.a(GameConfig.audioButtonX - 150.0F, GameConfig.audioButtonY);
            root.b(button);
            // The popup receives this screen and is added to root once; onBackPressed closes it
            // when isOpen is set.
            this.settingsDialog = new SettingsPopup(this);
            root.b(this.settingsDialog);
            button.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.f event) {
                    MainMenuScreen.this.settingsDialog.open();
                }
            });
        }

        // Incrementing and saving here ends the first-run branch for future shows and advances the
        // counter that ScoreBoard records.
        AppSettings.getInstance().putLong("MAINMENU_COUNTER", AppSettings.getMainMenuCounter() + 1);
        AppSettings.save();
        firstShow = false;
    }

    /**
     * Sets both the button image and the stored sound flag. A null soundOn throws
     * NullPointerException when it is unboxed in the if.
     */
    public final void setSoundOn(Boolean soundOn) {
        System.out.println("soundOn :" + soundOn);
        if (soundOn) {
            this.audioButton.a(new com.badlogic.gdx.scenes.scene2d.b.i(AssetStore.uiSkin.b_3.a("main/audio-on-btn")));
            AppSettings.setSoundOn(true);
        } else {
            this.audioButton.a(new com.badlogic.gdx.scenes.scene2d.b.i(AssetStore.uiSkin.b_3.a("main/audio-off-btn")));
            AppSettings.setSoundOn(false);
        }
    }


    @Override
    public final void onShow() {
    }


    @Override
    public final void hide() {
    }


    /**
     * Back closes the settings popup when it is open and otherwise goes to ExitScreen.
     * settingsDialog stays null when settings are disabled, which is why it is checked first.
     */
    @Override
    protected final void onBackPressed() {
        if (this.settingsDialog != null && this.settingsDialog.isOpen) {
            this.settingsDialog.close();

        } else {
            Game.screens.setScreen(new ExitScreen());
        }
    }
}
