/*
 * Its buttons write the chosen difficulty or board size into AppSettings and then re-mark the
 * choice buttons. Each click handler runs its action first and then showChoices(), which reads
 * both choices back from AppSettings rather than keeping its own copy. This means the marking
 * matches what was stored. open() and close() switch isOpen and g_3 together, and open() also
 * refreshes the marking.
 */
package com.galtara.bubbles.popup;

import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.modes.GameSetups.BoardSize;
import com.galtara.bubbles.modes.GameSetups.Difficulty;
import com.galtara.bubbles.screens.MainMenuScreen;
import com.galtara.bubbles.screens.Screen;

/**
 * Classic-game settings over the main menu: one button per difficulty and per board size, the
 * chosen ones opaque and the others faded. Hidden until open().
 */
public final class SettingsPopup extends e {
    public boolean isOpen;
    /**
     * Indexed by ordinal, so each enum constant owns one slot; showChoices() finds the buttons to
     * mark by the ordinals of the stored choices.
     */
    private final c[] difficultyButtons = new c[Difficulty.values().length];
    private final c[] sizeButtons = new c[BoardSize.values().length];

    public SettingsPopup(MainMenuScreen menu) {
        // The backdrop covers the menu so its buttons get no taps while the popup is open.
        c backdrop = new c(AssetStore.overlayRegion);
        backdrop.b(Screen.width, Screen.height);
        b(backdrop);
        for (final Difficulty difficulty : Difficulty.values()) {
            // The x argument is 60 + 130 × ordinal: EASY at 60, MEDIUM at 190 and HARD at 320,
            // with y 300. The size buttons use the same x values with y 420.
            difficultyButtons[difficulty.ordinal()] = addButton("settings-menu/difficulty-" + difficulty.name().toLowerCase(),
                    60 + 130 * difficulty.ordinal(), 300, new Runnable() {
                        @Override
                        public void run() {
                            // Keeps the stored board size and replaces only the difficulty; the
                            // size buttons below do the reverse.
                            AppSettings.setClassicSetup(difficulty, AppSettings.getBoardSize());
                        }
                    });
        }
        for (final BoardSize size : BoardSize.values()) {
            sizeButtons[size.ordinal()] = addButton("settings-menu/size-" + size.name().toLowerCase(),
                    60 + 130 * size.ordinal(), 420, new Runnable() {
                        @Override
                        public void run() {
                            AppSettings.setClassicSetup(AppSettings.getDifficulty(), size);
                        }
                    });
        }
        // Its result is not kept, since showChoices() only walks the two choice arrays; clicking
        // it still runs showChoices() after close().
        addButton("x-btn", 400, 200, new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
        g_3 = false;
    }

    private c addButton(String region, float x, float y, final Runnable onClick) {
        c button = new c(AssetStore.atlas.a(region));
        button.a(x, y);
        button.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
            @Override
            public final void a(f event) {
                onClick.run();
                showChoices();
            }
        });
        b(button);
        return button;
    }

    private void showChoices() {
        for (c button : difficultyButtons) {
            // Every choice button gets the faded value 0.4 first; then the two stored choices get
            // 1. This leaves exactly one button in each row opaque.
            button.b(1, 1, 1, 0.4f);
        }
        for (c button : sizeButtons) {
            button.b(1, 1, 1, 0.4f);
        }
        difficultyButtons[AppSettings.getDifficulty().ordinal()].b(1, 1, 1, 1);
        sizeButtons[AppSettings.getBoardSize().ordinal()].b(1, 1, 1, 1);
    }

    public void open() {
        isOpen = true;
        g_3 = true;
        showChoices();
    }

    public void close() {
        isOpen = false;
        g_3 = false;
    }
}
