package com.selvanor.main;

import com.galtara.bubbles.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start command: runs GameActivity for a few seconds of frames and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Launcher {
    /**
     * Asserts nothing; after about three seconds of frames it prints the screen class, the visible
     * atlas images and whether the activity is finishing.
     */
    @Test
    public void run() {
        GameActivity activity = GameHarness.start();
        GameHarness.frames(3000);
        System.out.println("Screen shown: " + Game.screens.getScreen().getClass().getSimpleName());
        System.out.println("Buttons and images on it: " + GameHarness.images());
        System.out.println("Activity finishing: " + activity.isFinishing());
    }
}
