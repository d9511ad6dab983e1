package com.galtara.sound;

import android.media.SoundPool;

import com.badlogic.gdx.g;
import com.galtara.bubbles.services.GameServices;

import java.lang.reflect.Field;

public final class SoundLooper implements GameServices.Loopable {

    private int loopId = 0;
    private SoundPool pool = null;

    public SoundLooper() {

        try {
            // The audio backend keeps its SoundPool private, so it is read by reflection
            Field field = g.c.getClass().getDeclaredField("soundPool");
            field.setAccessible(true);
            pool = (SoundPool) field.get(g.c);
            com.badlogic.gdx.backends.android.g audioFile = (com.badlogic.gdx.backends.android.g) g.e.b("sounds/looping.wav");
            // Priority 10 is passed to load. If the pool can't be read, pool stays null and play()
            // does nothing; if the sound can't be loaded, loopId stays 0, which plays nothing.
            loopId = pool.load(audioFile.h(), 10);
        } catch (Exception e) {
            g.a.a("SOUND_LOOPER", "Failed loading loop sound");
        }
    }

    @Override
    public void play() {
        if (pool != null) {
            // Volumes 0 and 0 make the loop silent, and loop -1 repeats it until the pool stops
            // it.
            pool.play(loopId, 0, 0, 10, -1, 1);
        }
    }
}
