/*
 * Checks the level select grids by starting the game through GameHarness, tapping named image
 * regions and counting the images that end up in the stage. puzzle stores the last won level in
 * the shared preferences before start, so the grid is built from it. assertPage turns the image
 * counts into the three level states and the two arrows. Tests change static GameConfig fields,
 * and tearDown sets them back after each test so the next one sees 60 puzzle levels with the extra
 * mode buttons off.
 */
package com.galtara.bubbles.screens;

import static com.galtara.bubbles.screens.MainMenuScreenTest.back;
import static com.galtara.bubbles.screens.MainMenuScreenTest.prefs;
import static com.selvanor.main.GameHarness.*;
import static java.util.Collections.frequency;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.events.WinEvent;
import com.galtara.events.PooledEvent;
import com.selvanor.main.GameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelSelectScreenTest {
    /**
     * Image region names: each grid cell shows one of the first three, so their counts give the
     * completed, new and locked levels on the page.
     */
    private static final String COMPLETE = "levels/level-complete-btn", NEW = "levels/level-new-btn",
            LOCK = "levels/level-lock-btn", PREV = "levels/slider-prev-level-btn", NEXT = "levels/slider-next-level-btn";

    @After
    public void tearDown() {
        GameConfig.puzzleLevelCount = 60;
        GameConfig.blasterButtonEnabled = GameConfig.popperButtonEnabled = GameConfig.floatingButtonEnabled = false;
    }

    /** Opens the puzzle levels with the given last won level. */
    private static GameActivity puzzle(int lastLevel) {
        // commit writes synchronously, so the value is in place before start builds the menu.
        prefs().edit().putInt("LastLevel", lastLevel).commit();
        GameActivity a = start();
        tap(a, "main/play-btn");
        return a;
    }

    /**
     * Adds the text t of each d whose g_3 is set and whose t is not empty, and descends only into
     * those e whose g_3 is set; texts is filled in place and returned.
     */
    private static List<String> labels(b_2 actor, List<String> texts) {
        if (actor.g_3 && actor instanceof d && ((d) actor).t.length() > 0) texts.add(((d) actor).t.toString());
        if (actor.g_3 && actor instanceof e) for (b_2 child : ((e) actor).getChildren()) labels(child, texts);
        return texts;
    }

    /**
     * Compares all five values as one list, so a failure shows every count at once.
     */
    private static void assertPage(int complete, int open, int locked, boolean prev, boolean next) {
        List<String> images = images();
        assertEquals(Arrays.asList(complete, open, locked, prev, next), Arrays.asList(frequency(images, COMPLETE),
                frequency(images, NEW), frequency(images, LOCK), images.contains(PREV), images.contains(NEXT)));
    }

    @Test
    public void gridShowsTheLevelStatesAndTheArrowsPageToTheEnds() {
        GameActivity a = puzzle(5);
        // Last won 5 on 60 levels: 5 completed, level 6 new and 10 locked fill the first page of
        // 16, with no previous arrow.
        assertPage(5, 1, 10, false, true);
        List<String> labels = labels(root(), new ArrayList<String>());
        labels.sort(null);
        // Only the completed and new cells give text, so six labels remain after sorting.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), labels);
        tap(a, NEXT);
        assertPage(0, 0, 16, true, true);
        tap(a, NEXT);
        tap(a, NEXT);
        // Pages hold 16, 16, 16 and 12 levels, so the third NEXT reaches the last page, where no
        // next arrow is shown.
        assertPage(0, 0, 12, true, false);
        tap(a, PREV);
        assertPage(0, 0, 16, true, true);
    }

    @Test
    public void gridOpensOnThePageOfTheNewLevelAndAFullLastPageEndsTheArrows() {
        // 32 levels make exactly two full pages of 16.
        GameConfig.puzzleLevelCount = 32;
        // Last won 15 puts the new level 16 on the first page: 15 completed and 1 new.
        puzzle(15);
        assertPage(15, 1, 0, false, true);
        puzzle(16);
        // Last won 16 opens on page two with level 17 new and 15 locked; since 32 fills that page,
        // no next arrow follows.
        assertPage(0, 1, 15, true, false);
    }

    @Test
    public void lockedLevelIgnoresTapsAndAnOpenOneStartsWithAdsAllowed() {
        GameActivity a = puzzle(2);
        tap(a, LOCK);
        assertTrue(Game.screens.getScreen() instanceof PuzzleScreen);
        // Recording starts after the locked tap, so only the ad check made when the level opens is
        // captured.
        List<Boolean> ads = MainMenuScreenTest.recordAds();
        tap(a, NEW);
        // Last won 2 makes level 3 the new one.
        assertEquals(3, ((PlayScreen) Game.screens.getScreen()).mode.level);
        assertEquals(Arrays.asList(true), ads);
    }

    @Test
    public void wonLevelIsStoredSoTheNextIsNewButALowerWinChangesNothing() {
        tap(puzzle(2), NEW);
        win(3);
        assertEquals(3, prefs().getInt("LastLevel", 0));
        // A win below the stored level leaves LastLevel at 3.
        win(1);
        assertEquals(3, prefs().getInt("LastLevel", 0));
        tap(start(), "main/play-btn");
        // A fresh start reads the stored 3: 3 completed, level 4 new and 12 locked.
        assertPage(3, 1, 12, false, true);
    }

    /**
     * Dispatches a pooled WinEvent on the current play screen's dispatcher and runs 50 frames so
     * the win is handled before the caller reads the preferences; the current screen must be a
     * PlayScreen.
     */
    private static void win(int level) {
        WinEvent event = PooledEvent.obtain(WinEvent.class);
        event.level = level;
        ((PlayScreen) Game.screens.getScreen()).dispatcher.dispatch(event);
        frames(50);
    }

    @Test
    public void eachSelectReadsItsOwnModesLevelAndBackReturnsToTheMenu() {
        GameConfig.blasterButtonEnabled = GameConfig.popperButtonEnabled = GameConfig.floatingButtonEnabled = true;
        // Each mode reads its own key; no key is set for the floating mode.
        prefs().edit().putInt("ARCADE_LEVEL", 3).putInt("DeluxeLastLevel", 1).putInt("PopperLastLevel", 2).commit();
        GameActivity a = start();
        String[] buttons = {"main/arcade-btn", "main/blaster-btn", "main/popper-btn", "main/floating-btn"};
        Class<?>[] screens = {ArcadeScreen.class, BlasterScreen.class, PopperScreen.class, ExtraLevelSelectScreen.class};
        // Expected completed counts in button order, taken from the keys stored above, with 0 for
        // the floating mode.
        int[] won = {3, 1, 2, 0};
        for (int i = 0; i < buttons.length; i++) {
            tap(a, buttons[i]);
            assertEquals(screens[i], Game.screens.getScreen().getClass());
            assertEquals(won[i], frequency(images(), COMPLETE));
            // Each grid shows a new level whatever its won count.
            assertNotNull(find(NEW));
            back(a);
            assertTrue(Game.screens.getScreen() instanceof MainMenuScreen);
        }
    }
}
