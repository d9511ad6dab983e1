// Stand-in for libGDX's Sound: one sound loaded into the audio object's SoundPool.
package com.badlogic.gdx.audio;

import android.media.SoundPool;

public class Sound {
    private final SoundPool pool;
    private final int id;

    public Sound(SoundPool pool, int id) {
        this.pool = pool;
        this.id = id;
    }

    public long play() {
        return pool.play(id, 1, 1, 1, 0, 1);
    }
}
