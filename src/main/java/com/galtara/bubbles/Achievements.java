/*
 * Resets and updates counters, unlock flags and the last mode name in the shared settings store,
 * keyed by a prefix plus a StartMode or scoreboard slot name. Each init method writes a zero or
 * false for every enum constant and then saves. The trackers read the stored int, add one and save
 * at once, so each count is on disk right after the call.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.g;
import com.galtara.bubbles.services.Analytics.StartMode;

/**
 * Local achievement bookkeeping in the preferences: mode starts, unlocks, sessions.
 */
public final class Achievements {
    private static final String TAG = "Achievements";

    public static void initProgress() {
        for (StartMode mode : StartMode.values()) {
            AppSettings.getInstance().putInt("ACH_START_" + mode.name(), 0);
        }
        AppSettings.save();
    }

    /** Clears the best score of every scoreboard slot. */
    public static void initScores() {
        for (ScoreBoard.Slot slot : ScoreBoard.Slot.values()) {
            AppSettings.getInstance().putInt("BEST_" + slot.name, 0);
        }
        AppSettings.save();
    }

    public static void initUnlocks() {
        for (StartMode mode : StartMode.values()) {
            AppSettings.getInstance().putBoolean("ACH_UNLOCK_" + mode.name(), false);
        }
        AppSettings.save();
    }

    public static void initStats() {
        AppSettings.getInstance().putInt("ACH_SESSIONS", 0).putString("ACH_LAST_MODE", "").save();
    }

    public static void onSessionStart() {
        AppSettings.Store store = AppSettings.getInstance();
        // A key never written reads as 0, so the first session stores 1.
        store.putInt("ACH_SESSIONS", store.getInt("ACH_SESSIONS") + 1).save();
    }

    public static void trackMode(StartMode mode) {
        AppSettings.Store store = AppSettings.getInstance();
        store.putInt("ACH_START_" + mode.name(), store.getInt("ACH_START_" + mode.name()) + 1).save();
    }

    public static void trackModeName(String name) {
        AppSettings.getInstance().putString("ACH_LAST_MODE", name).save();
    }

    public static void unlock(StartMode mode) {
        // Checking first keeps an already unlocked mode from being written and reported again.
        if (!AppSettings.getInstance().getFlag("ACH_UNLOCK_" + mode.name())) {
            AppSettings.getInstance().setFlag("ACH_UNLOCK_" + mode.name(), true);
            g.a.a(TAG, "unlocked " + mode.name());
        }
    }

    public static void applySoundSetting() {
        // Muted is the inverse of the stored sound setting, which defaults to on.
        ComboScore.muted = !AppSettings.isSoundOn();
    }
}
