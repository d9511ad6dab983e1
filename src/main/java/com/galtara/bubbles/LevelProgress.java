package com.galtara.bubbles;

/**
 * Won levels per mode key; an entry is read from the settings each time it is asked for.
 */
public final class LevelProgress {
    private static final LevelProgress instance = new LevelProgress();

    public static final class LevelEntry {
        public int level;
    }

    public static final class LevelStats {
        public boolean won;
        public int maxLevel;
    }

    public static LevelProgress getInstance() {
        return instance;
    }

    public LevelEntry getEntry(String key) {
        // A fresh entry on each call: changing its level does not write back to the settings. A
        // missing key gives level 0.
        LevelEntry entry = new LevelEntry();
        entry.level = AppSettings.getInstance().getInt(key);
        return entry;
    }
}
