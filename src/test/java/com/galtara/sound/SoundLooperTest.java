package com.galtara.sound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import com.badlogic.gdx.g;
import com.selvanor.main.GameHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = SoundLooperTest.AssetSoundPool.class)
public class SoundLooperTest {
    /** Robolectric's SoundPool records loads by path only; an asset descriptor's load is recorded under its offset in the package. */
    @Implements(SoundPool.class)
    public static class AssetSoundPool extends ShadowSoundPool {
        @Implementation
        protected int load(AssetFileDescriptor afd, int priority) {
            // Keying by start offset lets plays() find the same asset again from a fresh
            // descriptor.
            return load("fd@" + afd.getStartOffset(), priority);
        }
    }

    /** The plays of an asset on the running game's audio SoundPool. */
    public static List<ShadowSoundPool.Playback> plays(String asset) throws Exception {
        // g.c holds the Audio that AndroidApplication.a sets; its private soundPool is read by
        // reflection to reach the pool's shadow.
        Field field = g.c.getClass().getDeclaredField("soundPool");
        field.setAccessible(true);
        // left open: closing a descriptor needs java.io opened to Robolectric on Java 17
        AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(asset);
        return shadowOf((SoundPool) field.get(g.c)).getPathPlaybacks("fd@" + fd.getStartOffset());
    }

    @Test
    public void theStartLoadsTheLoopingSoundAndLoopsItSilently() throws Exception {
        GameHarness.start();
        List<ShadowSoundPool.Playback> plays = plays("sounds/looping.wav");
        assertEquals(1, plays.size());
        // A loop of -1 repeats forever on SoundPool; both volumes at 0 means the sound plays
        // silently.
        assertEquals(-1, plays.get(0).loop);
        assertEquals(0f, plays.get(0).leftVolume + plays.get(0).rightVolume, 0f);
    }
}
