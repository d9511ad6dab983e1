package com.galtara.bubbles;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Map;

/**
 * Button and combo sounds, and the combo count; muted is set from the sound setting.
 */
public final class ComboScore {
    private static final String CLICK = "sounds/click.wav", COMBO = "sounds/combo.wav";
    private static final Map<String, Sound> sounds = new HashMap<String, Sound>();
    private static Audio audio;
    public static boolean muted;
    public static int comboCount;

    /** Plays the button sound when the stored sound setting is on. */
    public static void play() {
        // Reads the stored setting directly, not muted, so it follows the preference even before
        // applySoundSetting runs.
        if (AppSettings.isSoundOn()) {
            load(CLICK).play();
        }
    }

    /** Plays a sound asset once unless muted; each asset is loaded on first use by this launch's audio. */
    public static void playSound(String assetPath) {
        if (!muted) {
            load(assetPath).play();
        }
    }

    public static void onButtonClick() {
        playSound(CLICK);
    }

    public static void addBatchDeaths(int n) {
        // The count grows even while muted; only the sound is skipped.
        comboCount += n;
        playSound(COMBO);
    }

    private static Sound load(String assetPath) {
        // A different Gdx.audio means a new launch; sounds cached from the old one are dropped and
        // loaded again.
        if (audio != Gdx.audio) {
            audio = Gdx.audio;
            sounds.clear();
        }
        Sound sound = sounds.get(assetPath);
        if (sound == null) {
            sound = Gdx.audio.newSound(Gdx.files.b(assetPath));
            sounds.put(assetPath, sound);
        }
        return sound;
    }
}
