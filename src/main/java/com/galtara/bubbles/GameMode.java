package com.galtara.bubbles;

/**
 * Game modes; key is the preference key that keeps the mode's last won level.
 */
public enum GameMode {
    PUZZLE("LastLevel"), ARCADE("ARCADE_LEVEL"), CLASSIC("CLASSIC"), DELUXE("DeluxeLastLevel"), POPPER("PopperLastLevel");

    /**
     * Stored progress is found by this key, so changing one loses that mode's saved level.
     */
    public final String key;

    GameMode(String key) {
        this.key = key;
    }
}
