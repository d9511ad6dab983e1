// Stand-in for libGDX's Audio (AndroidAudio): sounds go into an Android SoundPool kept in the field soundPool.
package com.badlogic.gdx;

import android.media.SoundPool;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.h;

import java.io.IOException;

public class Audio {
    private final SoundPool soundPool;

    public Audio(int maxStreams) {
        // No audio attributes are set here, whereas libGDX builds its SoundPool with game usage
        // attributes.
        soundPool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
    }

    public Sound newSound(FileHandle file) {
        try {
            int id = file instanceof com.badlogic.gdx.backends.android.g
                    ? soundPool.load(((com.badlogic.gdx.backends.android.g) file).h(), 1)
                    : soundPool.load(file.path(), 1);
            return new Sound(soundPool, id);
        } catch (IOException ex) {
            throw new h("Error loading audio file: " + file, ex);
        }
    }
}
