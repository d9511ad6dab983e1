package com.galtara.bubbles.screens;

import com.badlogic.gdx.g;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.utils.aj;

/**
 * Switches the screens shown in the root group; also holds the design size and the app exit.
 */
public final class Screen {
    /** Design size of every screen. */
    public static float width = 480.0f;
    public static float height = 800.0f;
    /**
     * Stays 0 until setExitDelay is called.
     */
    private static float exitDelay = 0;

    private final e root;
    private BaseScreen current;

    public Screen(e root) {
        this.root = root;
    }

    public static void setExitDelay(float delay) {
        exitDelay = delay;
    }

    /** Finishes the app once the exit delay has passed. */
    public static void exit() {
        // The delay is read when exit() runs, so setExitDelay must come first.
        new aj().a(new aj.a() {
            @Override
            public void run() {
                g.a.exit();
            }
        }, exitDelay);
    }

    public BaseScreen getScreen() {
        return current;
    }

    public void setScreen(BaseScreen screen) {
        if (current != null) {
            // The old screen is hidden before root.k() and before the new screen's show(root).
            current.hide();
        }
        root.k();
        current = screen;
        screen.show(root);
        // onShow runs only after show(root) has built the screen.
        screen.onShow();
    }

    /** Back key goes to the screen's onBackPressed, other keys to onKeyDown. */
    public boolean keyDown(int keyCode) {
        if (current == null) {
            return false;
        }
        // Key code 4 is Android's back key.
        if (keyCode == 4) {
            current.onBackPressed();
        } else {
            current.onKeyDown(keyCode);
        }
        // Reports the key as handled whenever a screen is current; false only when there is none.
        return true;
    }

    public void act(float delta) {
        if (current != null) {
            current.act(delta);
        }
    }
}
