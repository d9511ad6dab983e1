/*
 * Plays classic games on the play screen with hand-built boards. play starts the activity, taps
 * the classic button and keeps the screen in p and its mode in m. board then replaces the grid,
 * and shoot sets the colour, taps the design point 240, 300 and runs 1500 frames so the shot and
 * everything it sets off can finish. Results are read from mode fields, the score label, the
 * background sprites in the stage and the Tracker hits. tearDown restores the GameConfig flags
 * that tests change.
 */
package com.galtara.bubbles.screens;

import static com.galtara.bubbles.BubbleUtils.BubbleColor.BLUE;
import static com.galtara.bubbles.BubbleUtils.BubbleColor.GREEN;
import static com.galtara.bubbles.BubbleUtils.BubbleColor.RED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.BackgroundUtils;
import com.galtara.bubbles.BackgroundUtils.Background;
import com.galtara.bubbles.BubbleUtils;
import com.galtara.bubbles.BubbleUtils.BubbleColor;
import com.galtara.bubbles.ComboScore;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.modes.ClassicMode;
import com.galtara.bubbles.modes.GameStatus;
import com.galtara.bubbles.widgets.CountingLabel;
import com.galtara.events.AdNoFill;
import com.google.android.gms.analytics.Tracker;
import com.selvanor.main.GameActivity;
import com.selvanor.main.GameHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PlayScreenTest {
    /**
     * Set by play, or by tests that open a screen themselves.
     */
    private GameActivity activity;
    private PlayScreen p;
    private ClassicMode m;

    @After
    public void tearDown() {
        GameConfig.pauseMenuOnBack = false;
        GameConfig.adOnExitEnabled = false;
        GameConfig.roofEnabled = true;
        GameConfig.continueGameEnabled = false;
    }

    private void play() {
        activity = GameHarness.start();
        GameHarness.tap(activity, "main/classic-btn");
        GameHarness.frames(100);
        p = (PlayScreen) Game.screens.getScreen();
        m = p.mode;
    }

    /** Empties the grid, then puts colour, column, row triples. */
    private void board(Object... cells) {
        // Clears every cell of the rows by columns grid first, so only the given bubbles remain.
        for (int j = 0; j < m.grid.rows; j++) for (int i = 0; i < m.grid.columns; i++) m.grid.set(i, j, null);
        // Cells come as colour, column, row triples, so the argument count must be a multiple of
        // three; board(BLUE, 0, 0, RED, 5, 0) puts blue at column 0, row 0 and red at column 5,
        // row 0.
        for (int k = 0; k < cells.length; k += 3) put((BubbleColor) cells[k], (Integer) cells[k + 1], (Integer) cells[k + 2]);
    }

    private void put(BubbleColor color, int column, int row) {
        m.grid.set(column, row, BubbleUtils.createGridBubble(m.grid, BubbleUtils.toBubbleType(color), column, row));
    }

    private void shoot(BubbleColor color) {
        // The next shot takes this colour whatever the mode had drawn.
        m.currentColor = color;
        GameHarness.tapDesign(activity, 240, 300);
        GameHarness.frames(1500);
    }

    private static String label() {
        // Text of the first CountingLabel found depth first from the stage root.
        return find(GameHarness.root()).t.toString();
    }

    private static CountingLabel find(b_2 actor) {
        if (actor instanceof CountingLabel) return (CountingLabel) actor;
        // The first child whose subtree holds one wins; find runs twice on that child, once to
        // test and once to return.
        if (actor instanceof e) for (b_2 child : ((e) actor).getChildren()) if (find(child) != null) return find(child);
        return null;
    }

    private static boolean shown(Background background) throws Exception {
        Field f = BackgroundUtils.class.getDeclaredField("backgroundSprites");
        f.setAccessible(true);
        // backgroundSprites is a private static array indexed by the Background ordinal.
        b_2 a = ((c[]) f.get(null))[background.ordinal()];
        while (a != null && a != GameHarness.root()) a = a.getParent();
        // The walk up the parents stops at the root or at a null parent; only reaching the root
        // counts as shown.
        return a != null;
    }

    @Test
    public void classicButtonStartsAFilledGame() throws Exception {
        Tracker.recorded.clear();
        play();
        assertEquals(GameStatus.Phase.IN_PROGRESS, m.status);
        // A new classic game fills every cell.
        assertEquals(AppSettings.getClassicRows() * AppSettings.getClassicColumns(), m.grid.count());
        assertTrue(shown(Background.INGAME));
        assertTrue(GameHarness.images().containsAll(java.util.Arrays.asList("misc/vborder", "misc/roof", "misc/warning-line", "misc/new-game-btn")));
        assertEquals("0", label());
        assertTrue(Tracker.recorded.toString().contains("&ec=Classic Begin"));
    }

    @Test
    public void aPairParksButAThirdOfOneColourPopsAndScores() {
        play();
        board(BLUE, 0, 0, RED, 5, 0);
        // With blue at column 0 and red at column 5, the first red shot parks under the red at
        // column 5, row 1, leaving three bubbles.
        shoot(RED);
        assertEquals(RED, m.grid.get(5, 1).color);
        assertEquals(3, m.grid.count());
        // The second red meets the two reds, and all three pop at 10 points each, leaving the
        // blue.
        shoot(RED);
        assertEquals(1, m.grid.count());
        assertEquals(3, m.pops);
        assertEquals(30, m.score);
        assertEquals("30", label());
    }

    @Test
    public void bubblesNoLongerHangingFall() {
        play();
        // Green at column 6, row 1 hangs only from the red above it, so when the reds pop it
        // falls, leaving just the blue.
        board(BLUE, 0, 0, RED, 5, 0, RED, 6, 0, GREEN, 6, 1);
        shoot(RED);
        assertEquals(1, m.falls);
        assertEquals(1, m.grid.count());
        GameHarness.frames(1000);
        assertEquals(0, m.falling.b);
    }

    @Test
    public void laterBatchesOfARunPayMoreUntilAShotPopsNothing() {
        play();
        int combos = ComboScore.comboCount;
        // Running totals: each batch of three reds pays 30 times its place in the run, so the
        // totals grow by 30, 60, 90 and 120.
        int[] scores = {30, 90, 180, 300};
        for (int score : scores) {
            board(BLUE, 0, 0, RED, 5, 0, RED, 6, 0);
            shoot(RED);
            assertEquals(score, m.score);
        }
        // The whole run counts as one combo.
        assertEquals(combos + 1, ComboScore.comboCount);
        board(BLUE, 0, 0, RED, 5, 0);
        // A green shot with nothing green nearby pops nothing, which ends the run.
        shoot(GREEN);
        board(BLUE, 0, 0, RED, 5, 0, RED, 6, 0);
        shoot(RED);
        // The run starts over, so this batch pays 30 again: 300 plus 30.
        assertEquals(330, m.score);
    }

    @Test
    public void aShotBouncesOffTheSideWall() {
        play();
        board(BLUE, 0, 0);
        m.currentColor = RED;
        // A tap near the left edge sends the shot at the side wall; after 300 frames it moves
        // right and has passed x 40.
        GameHarness.tapDesign(activity, 20, 500);
        GameHarness.frames(300);
        assertTrue(m.shot.velocity.x > 0);
        assertTrue(m.shot.position.x > 40);
    }

    @Test
    public void anEmptyGridWinsAndIsRecorded() throws Exception {
        Tracker.recorded.clear();
        play();
        // Two reds plus a red shot pop everything, which empties the grid for a win worth 30.
        board(RED, 5, 0, RED, 6, 0);
        shoot(RED);
        assertEquals(GameStatus.Phase.OVER, m.status);
        assertTrue(shown(Background.GAME_WIN));
        assertFalse(shown(Background.INGAME));
        assertEquals(30, AppSettings.getInstance().getInt("BEST_game"));
        assertTrue(Tracker.recorded.toString().contains("&ec=CLASSIC Won"));
    }

    @Test
    public void aBubblePastTheWarningLineLoses() throws Exception {
        Tracker.recorded.clear();
        play();
        board();
        // Seventeen rows in column 5 alternate blue and green, so no colour can pop, and the red
        // shot lands below them past the warning line.
        for (int row = 0; row < 17; row++) put(row % 2 == 0 ? BLUE : GREEN, 5, row);
        shoot(RED);
        assertEquals(GameStatus.Phase.OVER, m.status);
        assertTrue(shown(Background.GAME_OVER));
        assertTrue(Tracker.recorded.toString().contains("&ec=CLASSIC Lost"));
    }

    @Test
    public void theNewGameButtonRestartsWithScoreZeroAndEndsTheRun() {
        play();
        board(BLUE, 0, 0, RED, 5, 0, RED, 6, 0);
        shoot(RED);
        GameHarness.tap(activity, "misc/new-game-btn");
        GameHarness.frames(100);
        // The new game resets moves, refills the board to 55 and shows score 0.
        assertEquals(0, m.moves);
        assertEquals(55, m.grid.count());
        assertEquals("0", label());
        board(BLUE, 0, 0, RED, 5, 0, RED, 6, 0);
        shoot(RED);
        // This batch pays 30, not 60, so the run ended with the old game.
        assertEquals(30, m.score);
    }

    @Test
    public void aLevelsNewGameKeepsTheLevelsRows() {
        // Last won 2, so the new cell opens level 3, whose board holds 44 bubbles; a new game
        // keeps those rows instead of a classic fill.
        MainMenuScreenTest.prefs().edit().putInt("LastLevel", 2).commit();
        activity = GameHarness.start();
        GameHarness.tap(activity, "main/play-btn");
        GameHarness.tap(activity, "levels/level-new-btn");
        m = ((PlayScreen) Game.screens.getScreen()).mode;
        assertEquals(44, m.grid.count());
        GameHarness.tap(activity, "misc/new-game-btn");
        assertEquals(44, m.grid.count());
    }

    @Test
    public void withContinueOnTheNewGameButtonGoesOnWithTheSameGridAndScore() {
        GameConfig.continueGameEnabled = true;
        play();
        // The pop leaves blue at column 0 and green at column 2.
        board(BLUE, 0, 0, RED, 5, 0, RED, 6, 0, GREEN, 2, 0);
        shoot(RED);
        int moves = m.moves; // the tap on the button shoots nothing
        GameHarness.tap(activity, "misc/new-game-btn");
        GameHarness.frames(100);
        ClassicMode next = ((PlayScreen) Game.screens.getScreen()).mode;
        // Continuing builds a new mode that takes over the grid, score and moves, then clears
        // savedGame.
        assertTrue(next != m);
        assertEquals(Arrays.asList(2, BLUE, GREEN, 30, moves), Arrays.asList(next.grid.count(),
                next.grid.get(0, 0).color, next.grid.get(2, 0).color, next.score, next.moves));
        assertEquals("30", label());
        assertNull(ClassicMode.savedGame);
    }

    @Test
    public void backExitsToTheMainMenuAfterTheAdResult() {
        play();
        GameConfig.adOnExitEnabled = true; // exits ask the ad network, which answers no fill here
        List<Object> events = new ArrayList<>();
        // Records every event the screen's dispatcher sends.
        p.dispatcher.addListener(events::add);
        GameHarness.key(activity, KeyEvent.KEYCODE_BACK);
        GameHarness.frames(200);
        // The last event is the no fill answer, and the exit to the menu follows it.
        assertTrue(events.get(events.size() - 1) instanceof AdNoFill);
        assertTrue(Game.screens.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void backOpensThePauseMenuWhoseButtonsResumeRestartAndExit() {
        GameConfig.pauseMenuOnBack = true;
        play();
        back();
        // The first back pauses; a second back resumes and removes the pause buttons.
        assertTrue(m.paused);
        back();
        assertFalse(m.paused);
        assertNull(GameHarness.find("pause/resume-btn"));
        back();
        press("pause/resume-btn");
        assertFalse(m.paused);
        board(BLUE, 0, 0);
        back();
        // Restart unpauses and refills the one-bubble board to 55.
        press("pause/restart-btn");
        assertFalse(m.paused);
        assertEquals(55, m.grid.count());
        back();
        press("pause/exit-btn");
        assertTrue(Game.screens.getScreen() instanceof MainMenuScreen);
    }

    private void back() {
        GameHarness.key(activity, KeyEvent.KEYCODE_BACK);
        // Each back runs 400 frames so its result is in place before the checks.
        GameHarness.frames(400);
    }

    private void press(String region) {
        GameHarness.tap(activity, region);
        GameHarness.frames(200);
    }

    @Test
    public void theRKeyRebuildsTheForeground() {
        play();
        // Turned off after the game is built, so the roof already shown stays until the foreground
        // is rebuilt.
        GameConfig.roofEnabled = false;
        GameHarness.key(activity, KeyEvent.KEYCODE_Q);
        // Q leaves the roof in place.
        assertTrue(GameHarness.images().contains("misc/roof"));
        GameHarness.key(activity, KeyEvent.KEYCODE_R);
        // R rebuilds the foreground with roofEnabled read again, so the roof goes.
        assertFalse(GameHarness.images().contains("misc/roof"));
    }
}
