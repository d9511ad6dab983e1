/*
 * Raises the stored level for one mode key when a WIN_GAME carries a higher level. For the PUZZLE,
 * ARCADE, DELUXE and POPPER keys it copies the new level into an AppSettings integer, and it saves
 * the settings whenever the level rises. Other event types are ignored, and an equal or lower
 * level changes nothing.
 */
package com.galtara.bubbles.ads;

import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.GameMode;
import com.galtara.bubbles.LevelProgress;
import com.galtara.bubbles.LevelProgress.LevelEntry;
import com.galtara.bubbles.LevelProgress.LevelStats;
import com.galtara.events.Countable;
import com.galtara.events.EventListener;
import com.galtara.events.EventType;
import com.galtara.events.PooledEvent;
import com.galtara.events.WinGameEvent;

public final class LevelProgressTracker implements EventListener {

    private String key;
    private LevelProgress progress;

    /**
     * Provides a single point for updating LevelProgress records
     */
    public LevelProgressTracker(LevelProgress progress, String key) {
        this.key = key;
        this.progress = progress;
    }

    @Override
    public void onEvent(Object e) {
        PooledEvent pe = (PooledEvent) e;
        if (pe.getType() instanceof EventType) {
            switch ((EventType) pe.getType()) {
                case WIN_GAME:
                    // Every WIN_GAME event delivered here must be a WinGameEvent, or the cast
                    // throws ClassCastException.
                    WinGameEvent winEvent = (WinGameEvent) pe;
                    LevelStats winStats = new LevelStats();
                    winStats.won = true;
                    if (winEvent instanceof Countable)
                        winStats.maxLevel = Math.max(winStats.maxLevel, ((Countable) winEvent).getCount());
                    int level = winEvent.level;
                    // Only ever raises the level: with 7 stored, a win at level 5 changes nothing
                    // and a win at level 8 stores 8.
                    if (winStats.won && progress.getEntry(key).level < level) {
                        LevelEntry entry = progress.getEntry(key);
                        entry.level = level;
                        // Each mode has its own settings key. A key matching none of the four
                        // still updates the LevelProgress entry, and save still runs.
                        if (key.equals(GameMode.PUZZLE.key)) {
                            AppSettings.getInstance().putInt("LastLevel", entry.level);
                        } else if (key.equals(GameMode.ARCADE.key)) {
                            AppSettings.getInstance().putInt("ARCADE_LEVEL", entry.level);
                        } else if (key.equals(GameMode.DELUXE.key)) {
                            AppSettings.getInstance().putInt("DeluxeLastLevel", entry.level);
                        } else if (key.equals(GameMode.POPPER.key)) {
                            AppSettings.getInstance().putInt("PopperLastLevel", entry.level);
                        }
                        AppSettings.getInstance().save();
                    }
                    break;
            }
        }

    }
}
