/*
 * Sends puzzle events straight to a classic game's dispatcher and counts, through
 * SoundLooperTest's shadowed sound pool, how often each sound file is played.
 */
package com.galtara.bubbles.level;

import static org.junit.Assert.assertEquals;

import com.galtara.bubbles.Game;
import com.galtara.bubbles.screens.PlayScreen;
import com.galtara.events.PooledEvent;
import com.galtara.puzzle.events.PuzzleEventType;
import com.galtara.sound.SoundLooperTest;
import com.selvanor.main.GameActivity;
import com.selvanor.main.GameHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = SoundLooperTest.AssetSoundPool.class)
public class SoundEventHandlerTest {
    /** The puzzle events no mode of the first commit sends yet. */
    public static class PuzzleEvent extends PooledEvent {
        /**
         * Set by send right after the event is taken from the pool; reset leaves it as it was.
         */
        PuzzleEventType type;

        @Override
        public Object getType() {
            return type;
        }

        @Override
        public void reset() {
        }
    }

    private static void send(PuzzleEventType type) {
        PuzzleEvent event = PooledEvent.obtain(PuzzleEvent.class);
        event.type = type;
        ((PlayScreen) Game.screens.getScreen()).dispatcher.dispatch(event);
    }

    @Test
    public void puzzleEventsPlayTheirSoundsAndSuspenseOnlyOnceUntilUndoOrANewGame() throws Exception {
        GameActivity activity = GameHarness.start();
        GameHarness.tap(activity, "main/classic-btn");
        // send reads Game.screens.getScreen at each call, so the play screen must be current by
        // now.
        GameHarness.frames(100);
        send(PuzzleEventType.REACH_TARGET);
        assertEquals(1, SoundLooperTest.plays("sounds/target_reached.wav").size());
        send(PuzzleEventType.REACH_DEAD_END);
        send(PuzzleEventType.REACH_DEAD_END);
        // Counts are cumulative: the second dead end in a row adds no suspense play.
        assertEquals(1, SoundLooperTest.plays("sounds/suspense.mp3").size());
        send(PuzzleEventType.UNDO);
        send(PuzzleEventType.REACH_DEAD_END);
        // After UNDO a dead end plays suspense again, making 2; a new game does the same, making
        // 3.
        assertEquals(2, SoundLooperTest.plays("sounds/suspense.mp3").size());
        GameHarness.tap(activity, "misc/new-game-btn");
        send(PuzzleEventType.REACH_DEAD_END);
        assertEquals(3, SoundLooperTest.plays("sounds/suspense.mp3").size());
    }
}
