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

    /**
     * Static, so the value lasts across screen instances for the whole process.
     */
    static boolean firstLaunch = true;

    static boolean firstShow = true;

    private com.badlogic.gdx.scenes.scene2d.ui.c audioButton;
    private SettingsPopup settingsDialog;

    Boolean menuActive;

    /**
     * Records the chosen mode in achievements, analytics and the first-session tracker before the
     * mode screen opens.
     */
    public static void startMode(Analytics.StartMode mode) {
        Achievements.trackMode(mode);
        Achievements.trackModeName(mode.label);
        Analytics.logEvent("Main Menu Button", mode.label);
        FirstSessionTracker.recordStart(mode);
    }

    @Override
    public final void show(com.badlogic.gdx.scenes.scene2d.e e1) {
        com.badlogic.gdx.scenes.scene2d.ui.c b2;
        if (!AppSettings.getInstance().getBoolean(PurchaseServices.ProductId.FREE_ADS.sku, false)) {
            AdGate.isAdAllowed(false);
        }

        // Clears the root group so repeat shows don't stack widgets.
        e1.k();

        FirstSessionTracker.init();

        BackgroundUtils.addBackgroundToGroup(e1, BackgroundUtils.Background.MAIN_MENU);
        ScoreBoard.getInstance().record(ScoreBoard.Slot.MAIN_MENU, 0, (int) AppSettings.getMainMenuCounter());
        String a2 = ScoreBoard.getInstance().current.name;

        this.menuActive = false;

        com.galtara.bubbles.game.GameFlags.menuVisited = true;

        // A menu counter of 0 means the menu was never shown; the counter rises only at the end of
        // show().
        if (AppSettings.getMainMenuCounter() == 0) firstLaunch = true;

        // One-time setup: initialises achievement data, logs level 0 for each mode and stores
        // today's date as yyyy/MM/dd under "DATE".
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

        // firstShow is static, so the session-start hook runs once per process, not once per
        // screen.
        if (firstShow) Achievements.onSessionStart();
        Analytics.instance().flush();

        if (GameConfig.shakeEnabled) {
            b2 = PromoWidgets.createButton("main/play-btn", GameConfig.topRowY, GameConfig.secondRowY);
            b2.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                            startMode(Analytics.StartMode.START_PUZZLE);
                            Game.screens.setScreen(new PuzzleScreen());
                        }
                    }

            );


            e1.b(b2);
            if (GameConfig.logEnabled) {
                b2.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        if (GameConfig.vibrationEnabled) {
            b2 = PromoWidgets.createButton("main/classic-btn", GameConfig.leftColumnX, GameConfig.thirdRowY);
            b2.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                            startMode(Analytics.StartMode.START_CLASSIC);
                            Game.screens.setScreen(GameScreen.create(com.galtara.bubbles.game.LevelConfig.create(AppSettings.getClassicRows(), AppSettings.getClassicColumns(), com.galtara.bubbles.game.LevelConfig.Kind.CLASSIC), false));
                        }
                    }

            );
            e1.b(b2);
            if (GameConfig.logEnabled) {
                b2.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        if (GameConfig.particlesEnabled) {
            b2 = PromoWidgets.createButton("main/arcade-btn", GameConfig.rightColumnX, GameConfig.fourthRowY);

            b2.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                            startMode(Analytics.StartMode.START_ARCADE);
                            Game.screens.setScreen(new ArcadeScreen());
                        }


                    }

            );
            e1.b(b2);
            if (GameConfig.logEnabled) {
                b2.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        if (GameConfig.tutorialShown) {
            b2 = PromoWidgets.createButton("main/floating-btn", GameConfig.floatingButtonX, GameConfig.bannerY);

            b2.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                            Game.screens.setScreen(new ExtraLevelSelectScreen());
                        }


                    }

            );
            e1.b(b2);
            if (GameConfig.logEnabled) {
                b2.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        if (GameConfig.debugOverlay) {
            b2 = PromoWidgets.createButton("main/blaster-btn", GameConfig.blasterButtonX, GameConfig.blasterButtonY);
            b2.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                            startMode(Analytics.StartMode.START_BLASTER);
                            Game.screens.setScreen(new BlasterScreen());
                        }


                    }

            );
            e1.b(b2);
            if (GameConfig.logEnabled) {
                b2.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        if (GameConfig.cheatsEnabled) {
            b2 = PromoWidgets.createButton("main/popper-btn", GameConfig.popperButtonX, GameConfig.popperButtonY);
            b2.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                            startMode(Analytics.StartMode.START_POPPER);
                            Game.screens.setScreen(new PopperScreen());
                        }


                    }

            );
            e1.b(b2);
            if (GameConfig.logEnabled) {
                b2.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }

        // && binds tighter than ||, so the button appears when music is on and ads-free isn't
        // bought, or on the other platform type whatever the purchase state.
        if (GameConfig.musicEnabled && !AppSettings.getInstance().getBoolean(PurchaseServices.ProductId.FREE_ADS.sku, false) || com.badlogic.gdx.g.a.c() == a_2.a.b) {
            final com.badlogic.gdx.scenes.scene2d.ui.c b1 = PromoWidgets.createButton("main/adsfree-btn", GameConfig.minLimitY, GameConfig.topLimit);

            b1.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                            // The button is made untouchable while a purchase runs so it can't
                            // start a second one; every callback either restores it or removes it.
                            b1.f_3 = com.badlogic.gdx.scenes.scene2d.i.c;
                            PurchaseServices.ProductId product = PurchaseServices.ProductId.FREE_ADS;
                            PurchaseServices.PurchaseCallback listener = new PurchaseServices.PurchaseCallback() {
                                @Override
                                public final void onSuccess() {
                                    AppSettings.getInstance().putBoolean(PurchaseServices.ProductId.FREE_ADS.sku, true).save();
                                    AdGate.isAdAllowed(false);
                                    b1.b();
                                }


                                @Override
                                public final void onFailure(PurchaseServices.PurchaseResult result) {
                                    b1.f_3 = com.badlogic.gdx.scenes.scene2d.i.a;
                                    // Only on the first platform type, result code 7 is taken as
                                    // already owned, so the flag is stored and the button removed,
                                    // same as on success.
                                    if (com.badlogic.gdx.g.a.c() == a_2.a.a && result.code == 7) {
                                        AppSettings.getInstance().putBoolean(PurchaseServices.ProductId.FREE_ADS.sku, true).save();
                                        AdGate.isAdAllowed(false);
                                        b1.b();
                                    }
                                }


                                @Override
                                public final void onCancel() {
                                    b1.f_3 = com.badlogic.gdx.scenes.scene2d.i.a;
                                }


                            };
                            // The billing service is created lazily on first purchase and then
                            // reused through the static field.
                            if (PurchaseServices.service == null) {
                                PurchaseServices.service = new PurchaseServices.MockPurchaseService();
                            }
                            PurchaseServices.service.purchase(product, listener);
                        }


                    }

            );
            e1.b(b1);
            if (GameConfig.cloudsEnabled) {
                com.badlogic.gdx.scenes.scene2d.ui.d.a style = new com.badlogic.gdx.scenes.scene2d.ui.d.a();
                style.a = AssetStore.icons[6];
                e1.b(PromoWidgets.createLabelOverlay(b1, style, AssetStore.strings.a("adsFreeMain"), GameConfig.hudTextY4, GameConfig.hudHeight4));
            }
            if (GameConfig.logEnabled) {
                b1.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }

        }


        if (GameConfig.pauseOnFocus) {
            b2 = PromoWidgets.createButton("main/rate-btn", GameConfig.lowerPanelY, GameConfig.footerY);
            b2.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                            Analytics.logEvent("Rate");
                            String packageId = AppInfo.getChannel();

                            // The store link is built from the channel value returned by AppInfo.
                            com.badlogic.gdx.g.f.a("http://play.google.com/store/apps/details?id=" + packageId);
                        }


                    }

            );
            e1.b(b2);
            if (GameConfig.cloudsEnabled) {
                com.badlogic.gdx.scenes.scene2d.ui.d.a style = new com.badlogic.gdx.scenes.scene2d.ui.d.a();
                style.a = AssetStore.icons[5];
                e1.b(PromoWidgets.createLabelOverlay(b2, style, AssetStore.strings.a("rateMain"), GameConfig.hudTextY3, GameConfig.hudHeight3));
            }

            if (GameConfig.logEnabled) {
                b2.a(new com.galtara.bubbles.actions.MenuButtonAction());
            }


        }

        if (GameConfig.fadeEnabled) {
            b2 = PromoWidgets.createButton("social/share-btn", GameConfig.smallPadding, GameConfig.defaultPadding);
            b2.a(
                    new com.badlogic.gdx.scenes.scene2d.b.b() {
                        @Override
                        public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                            Analytics.logEvent("Share");
                            Sharing.share();
                            Analytics.logEvent("Share", "Main menu", "0", Long.valueOf(0));
                        }


                    }

            );
            e1.b(b2);

        }
        this.audioButton = new com.badlogic.gdx.scenes.scene2d.ui.c(new com.badlogic.gdx.scenes.scene2d.b.i(AssetStore.uiSkin.b_3.a("main/audio-off-btn")));
        this.audioButton.a(GameConfig.dialogY, GameConfig.edgePadding);
        this.audioButton.a(
                new com.badlogic.gdx.scenes.scene2d.b.b() {
                    @Override
                    public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                        // Flips the stored sound state, plays a sound only when turning it on,
                        // then reapplies the setting.
                        MainMenuScreen.this.setSoundOn(Boolean.valueOf(!AppSettings.isSoundOn()));
                        if (AppSettings.isSoundOn()) {
                            ComboScore.play();
                        }
                        Achievements.applySoundSetting();
                    }


                }

        );
        // Matches the button image to the saved setting; the button was first built with the off
        // image.
        setSoundOn(Boolean.valueOf(AppSettings.isSoundOn()));
        Achievements.applySoundSetting();
        e1.b(this.audioButton);
        if (GameConfig.settingsEnabled) {
            b2 = new com.badlogic.gdx.scenes.scene2d.ui.c(AssetStore.uiSkin.b_3.a("settings-menu/gear"));
            // The gear sits 150 units left of the audio button.
            b2.a(GameConfig.dialogY - 150.0F, GameConfig.edgePadding);
            e1.b(b2);
            this.settingsDialog = new SettingsPopup(this);
            e1.b(this.settingsDialog);
            b2.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
                @Override
                public final void a(com.badlogic.gdx.scenes.scene2d.f e1) {
                    MainMenuScreen.this.settingsDialog.open();
                }
            });
        }

        // Counter rises last, so the first-launch checks above still see 0 on the very first show.
        long i = AppSettings.getMainMenuCounter() + 1;
        AppSettings.getInstance().putLong("MAINMENU_COUNTER", i);
        AppSettings.save();
        firstShow = false;
    }

    /**
     * Changes the icon and saves the sound setting; a null argument throws when it is unboxed.
     */
    public final void setSoundOn(Boolean soundOn) {
        System.out.println("soundOn :" + soundOn);
        if (soundOn) {
            this.audioButton.a(new com.badlogic.gdx.scenes.scene2d.b.i(AssetStore.uiSkin.b_3.a("main/audio-on-btn")));
            AppSettings.setSoundOn(Boolean.valueOf(true));
        } else {
            this.audioButton.a(new com.badlogic.gdx.scenes.scene2d.b.i(AssetStore.uiSkin.b_3.a("main/audio-off-btn")));
            AppSettings.setSoundOn(Boolean.valueOf(false));
        }
    }


    @Override
    public final void onShow() {
    }


    @Override
    public final void hide() {
    }


    @Override
    protected final void onBackPressed() {
        // Back closes an open settings popup first; only otherwise does it go to the exit screen.
        if (this.settingsDialog != null && this.settingsDialog.isOpen) {
            this.settingsDialog.close();

        } else {
            Game.screens.setScreen(new ExitScreen());
        }
    }
}
