/*
 * Wraps one named preferences file with static accessors for sound, the tutorial and classic board
 * choices, and with a Store singleton that other classes use for typed keys. Store puts only stage
 * a value and return the store, so calls chain into a final save. The static setters here flush on
 * their own. Every read goes back to preferences(), so this class caches nothing.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.g;
import com.galtara.bubbles.modes.GameSetups;

/**
 * Player settings and counters kept in the "smart.bubble.blast" preferences.
 */
public final class AppSettings {
    /**
     * One shared Store holds no state of its own, and every call on it reaches the preferences.
     */
    private static final Store store = new Store();

    /** Typed access to the preferences; puts return the store so a save can follow. */
    public static final class Store {
        public boolean getBoolean(String key, boolean defValue) {
            return preferences().getBoolean(key, defValue);
        }

        public boolean getFlag(String key) {
            return getBoolean(key, false);
        }

        public void setFlag(String key, boolean value) {
            putBoolean(key, value).save();
        }

        public int getInt(String key) {
            // Missing keys read as 0, and getLong, getFloat and getFlag likewise fall back to zero
            // or false.
            return preferences().getInteger(key, 0);
        }

        public long getLong(String key) {
            return preferences().getLong(key, 0);
        }

        public long getTimestamp(String key) {
            return getLong(key);
        }

        public float getFloat(String key) {
            return preferences().getFloat(key, 0);
        }

        public String getString(String key, String defValue) {
            return preferences().getString(key, defValue);
        }

        public Store putBoolean(String key, boolean value) {
            preferences().putBoolean(key, value);
            return this;
        }

        public Store putInt(String key, int value) {
            preferences().putInteger(key, value);
            return this;
        }

        public Store putLong(String key, long value) {
            preferences().putLong(key, value);
            return this;
        }

        public Store putFloat(String key, float value) {
            preferences().putFloat(key, value);
            return this;
        }

        public Store putString(String key, String value) {
            preferences().putString(key, value);
            return this;
        }

        public Store remove(String key) {
            preferences().remove(key);
            return this;
        }

        public void save() {
            // Writes the staged puts to storage, so values put through Store may not persist
            // without it.
            preferences().flush();
        }
    }

    public static Store getInstance() {
        return store;
    }

    public static Preferences preferences() {
        return g.a.a("smart.bubble.blast");
    }

    public static void flush() {
        preferences().flush();
    }

    public static void save() {
        flush();
    }

    public static int getSessionCount() {
        return preferences().getInteger("SESSION_COUNT", 0);
    }

    public static long getMainMenuCounter() {
        return preferences().getLong("MAINMENU_COUNTER", 0);
    }

    public static boolean isSoundOn() {
        // Sound counts as on until the player turns it off.
        return preferences().getBoolean("SOUND", true);
    }

    public static void setSoundOn(Boolean soundOn) {
        // soundOn is unboxed here, so it must not be null.
        preferences().putBoolean("SOUND", soundOn);
        flush();
    }

    public static boolean isTutorialSeen() {
        return preferences().getBoolean("TUTORIAL_SEEN", false);
    }

    public static void setTutorialSeen() {
        preferences().putBoolean("TUTORIAL_SEEN", true);
        flush();
    }

    public static GameSetups.Difficulty getDifficulty() {
        // The stored value is an enum ordinal, so reordering the Difficulty or BoardSize constants
        // changes what saved settings mean. With nothing stored, difficulty is the first constant
        // and board size the second.
        return GameSetups.Difficulty.values()[preferences().getInteger("DIFFICULTY", 0)];
    }

    public static GameSetups.BoardSize getBoardSize() {
        return GameSetups.BoardSize.values()[preferences().getInteger("BOARD_SIZE", 1)];
    }

    public static void setClassicSetup(GameSetups.Difficulty difficulty, GameSetups.BoardSize boardSize) {
        // Both ordinals are flushed together, so a later read sees a matching pair.
        preferences().putInteger("DIFFICULTY", difficulty.ordinal());
        preferences().putInteger("BOARD_SIZE", boardSize.ordinal());
        flush();
    }

    public static int getClassicRows() {
        // Rows and columns come from the stored board size, whose default is the second constant.
        return getBoardSize().rows;
    }

    public static int getClassicColumns() {
        return getBoardSize().columns;
    }
}
