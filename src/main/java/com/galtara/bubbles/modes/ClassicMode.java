package com.galtara.bubbles.modes;

import com.badlogic.gdx.utils.a_2;
import com.galtara.bubbles.BubbleGenerator;
import com.galtara.bubbles.BubbleGrid;
import com.galtara.bubbles.BubbleUtils;
import com.galtara.bubbles.BubbleUtils.Bubble;
import com.galtara.bubbles.BubbleUtils.BubbleColor;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.ads.BubbleDropper;
import com.galtara.bubbles.ads.BubbleMover;
import com.galtara.bubbles.ads.ScoreCounter;
import com.galtara.bubbles.events.BatchDeathEvent;
import com.galtara.bubbles.events.LoseEvent;
import com.galtara.bubbles.events.NewGameEvent;
import com.galtara.bubbles.events.ShotParkEvent;
import com.galtara.bubbles.events.WinEvent;
import com.galtara.bubbles.game.LevelConfig;
import com.galtara.bubbles.screens.BaseScreen;
import com.galtara.bubbles.screens.Screen;
import com.galtara.core.math.Vector2;
import com.galtara.events.PooledEvent;
import com.galtara.events.PooledEventDispatcher;
import com.galtara.events.ResetScoreEvent;
import com.galtara.scene.MathUtils;

import java.util.List;

/**
 * The bubble game: a shot fired toward a tap bounces off the side walls and parks in the nearest
 * free cell; groups of three or more of a colour pop and bubbles no longer hanging fall. An empty
 * grid wins, a bubble past the warning line loses.
 */
public final class ClassicMode extends TimedShooter {
    /**
     * continueGame consumes this and clears it.
     */
    public static Snapshot savedGame;

    /**
     * A stored classic game.
     */
    public static final class Snapshot {
        public BubbleGrid<BubbleColor> grid;
        public int score;
        public int moves;
        public int level;
        public float elapsedTime;
        public GameStatus.Phase status;
    }

    /**
     * Shots start at (Screen.width / 2, SHOOTER_Y) and fly SHOT_SPEED design units per second.
     */
    public static final float SHOOTER_Y = 720, SHOT_SPEED = 900;
    private static final float STEP = 1 / 120f;

    public GameStatus.Phase status = GameStatus.Phase.NOT_STARTED;
    public final BubbleGrid<Bubble> grid;
    public int score;
    public int level;
    public int pops;
    public int falls;
    public BubbleColor currentColor;
    public BubbleColor nextColor;
    /**
     * The flying shot, null when none.
     */
    public Bubble shot;
    /**
     * Popped bubbles waiting for the dropper, and loose bubbles falling.
     */
    public final a_2<Bubble> dying = new a_2<Bubble>();
    public final a_2<Bubble> falling = new a_2<Bubble>();
    public final ScoreCounter scoreCounter = new ScoreCounter();
    private final BubbleMatcher matcher = new BubbleMatcher();
    private final PooledEventDispatcher<PooledEvent> dispatcher;
    private final BubbleDropper dropper;
    private final BubbleMover mover;
    private final Class<? extends BaseScreen> next;
    private final int rows;
    private GameSetup setup;

    public ClassicMode(PooledEventDispatcher<PooledEvent> dispatcher, LevelConfig config, Class<? extends BaseScreen> next) {
        this.dispatcher = dispatcher;
        this.next = next;
        level = config.level;
        rows = config.rows;
        // the grid fills the room between the side borders and reaches past the warning line
        float left = GameConfig.leftBorderX + GameConfig.leftBorderWidth;
        // Width is divided by columns + 0.5 because odd rows stick out half a cell to the right.
        float cell = (Screen.width + GameConfig.rightBorderOffsetX - left) / (config.columns + 0.5f);
        // Rows cover the warning line plus two. E.g. warningLineY 600 and cell 40 give 600 / 34.64
        // = 17 rows, plus 2 = 19.
        grid = new BubbleGrid<Bubble>(cell, config.columns, (int) (GameConfig.warningLineY / (cell * 0.866f)) + 2, left);
        scoreCounter.dispatcher = dispatcher;
        dropper = new BubbleDropper(dispatcher, grid, dying, 14);
        mover = new BubbleMover(dispatcher, falling, 1500);
    }

    public void startGame(GameSetup setup, boolean resetScore) {
        this.setup = setup;
        status = GameStatus.Phase.IN_PROGRESS;
        // The flying shot is dropped before the grid is refilled.
        shot = null;
        dying.d();
        falling.d();
        // every start (first, new game, restart) fills the rows of this game's level config
        BubbleGenerator.fillGrid(grid, rows, setup.colorCount);
        moves = pops = falls = 0;
        elapsedTime = 0;
        // Clearing nextColor makes pickColors draw both colours fresh from the new grid.
        nextColor = null;
        pickColors();
        // a new game ends the run of batches
        dispatcher.dispatch(PooledEvent.obtain(ShotParkEvent.class));
        NewGameEvent start = PooledEvent.obtain(NewGameEvent.class);
        start.value = level;
        dispatcher.dispatch(start);
        // continueGame passes false and then sets the saved score itself.
        if (resetScore) {
            score = scoreCounter.score = 0;
            dispatcher.dispatch(PooledEvent.obtain(ResetScoreEvent.class));
        }
    }

    /**
     * Starts a game that goes on from savedGame, which is cleared; only what the snapshot holds is restored.
     */
    public void continueGame(GameSetup setup) {
        Snapshot saved = savedGame;
        savedGame = null;
        // startGame fills the grid at random first; the loop below then overwrites every cell.
        // Cells outside the snapshot's grid read as null and stay empty.
        startGame(setup, false);
        for (int j = 0; j < grid.rows; j++) {
            for (int i = 0; i < grid.columns; i++) {
                BubbleColor color = saved.grid.get(i, j);
                grid.set(i, j, color == null ? null : BubbleUtils.createGridBubble(grid, BubbleUtils.toBubbleType(color), i, j));
            }
        }
        // Colours are picked again because the ones from startGame came from the random grid.
        nextColor = null;
        pickColors();
        score = scoreCounter.score = saved.score;
        moves = saved.moves;
        level = saved.level;
        elapsedTime = saved.elapsedTime;
        // Restored last so it overrides the IN_PROGRESS set by startGame; pops and falls stay 0.
        status = saved.status;
        ResetScoreEvent reset = PooledEvent.obtain(ResetScoreEvent.class);
        reset.score = score;
        dispatcher.dispatch(reset);
    }

    @Override
    public void restart() {
        startGame(setup, true);
    }

    @Override
    public BaseScreen getNextScreen() {
        try {
            // next must have a no-argument constructor; any reflection failure becomes an
            // IllegalStateException.
            return next.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fires the current colour toward (x, y) in design coordinates; only upward, one shot at a time.
     */
    public void shoot(float x, float y) {
        if (paused || shot != null || status != GameStatus.Phase.IN_PROGRESS || currentColor == null
                || y > SHOOTER_Y - grid.cellSize) return;
        float dx = x - Screen.width / 2, dy = y - SHOOTER_Y, d = (float) Math.sqrt(dx * dx + dy * dy);
        // The direction is normalised, so speed is always SHOT_SPEED; a tap straight above gives
        // velocity (0, -900).
        shot = BubbleUtils.createBubble(BubbleUtils.toBubbleType(currentColor), Screen.width / 2, SHOOTER_Y,
                dx / d * SHOT_SPEED, dy / d * SHOT_SPEED);
        moves++;
    }

    public void update(float delta) {
        if (paused || status == GameStatus.Phase.NOT_STARTED) return;
        // The clock stops once the game is over, while the dropper and mover keep animating.
        if (status == GameStatus.Phase.IN_PROGRESS) elapsedTime += delta;
        // small steps, so a shot never passes through a bubble
        for (float t = delta; shot != null && t > 0; t -= STEP) moveShot(Math.min(t, STEP));
        dropper.update(delta);
        mover.update(delta);
        score = scoreCounter.score;
        // Only an in-progress game can end here, so finish does not run twice.
        if (status == GameStatus.Phase.IN_PROGRESS && grid.count() == 0 && dying.b == 0 && falling.b == 0) {
            finish(true);
        }
    }

    private void moveShot(float dt) {
        BubbleUtils.advanceBubble(shot, dt);
        Vector2 p = shot.position;
        // right matches the width used for the cell size: columns + 0.5 cells from offset.
        float r = grid.cellSize / 2, right = grid.offset + (grid.columns + 0.5f) * grid.cellSize;
        // Bounces only when moving toward the wall, so a shot past the edge is not flipped back
        // every step.
        if (p.x < grid.offset + r && shot.velocity.x < 0 || p.x > right - r && shot.velocity.x > 0) {
            shot.velocity.x = -shot.velocity.x;
        }
        // Reaching the roof also counts as a hit.
        boolean hit = p.y < r;
        for (int row = 0; row < grid.rows && !hit; row++) {
            for (int column = 0; column < grid.columns && !hit; column++) {
                // r * r * 3 means a centre distance under r√3, about 0.87 cells; with cell 40 that
                // is 34.6 units.
                hit = grid.get(column, row) != null
                        && MathUtils.distanceSquared(p.x, p.y, grid.toX(column, row), grid.toY(row)) < r * r * 3;
            }
        }
        if (hit) park();
    }

    private void park() {
        int column = 0, row = 0;
        float best = Float.MAX_VALUE;
        // The nearest empty cell over the whole grid, not only near the hit.
        for (int j = 0; j < grid.rows; j++) {
            for (int i = 0; i < grid.columns; i++) {
                float d = MathUtils.distanceSquared(shot.position.x, shot.position.y, grid.toX(i, j), grid.toY(j));
                if (grid.get(i, j) == null && d < best) {
                    best = d;
                    column = i;
                    row = j;
                }
            }
        }
        Bubble parked = BubbleUtils.createGridBubble(grid, shot.type, column, row);
        grid.set(column, row, parked);
        shot = null;

        List<Bubble> group = matcher.group(grid, parked);
        // At least three connected bubbles of the shot's colour, counting the shot, are needed to
        // pop.
        if (group.size() < 3) {
            // a shot that pops nothing ends the run of batches (combo)
            dispatcher.dispatch(PooledEvent.obtain(ShotParkEvent.class));
        } else {
            for (Bubble bubble : group) remove(bubble, dying);
            pops += group.size();
            BatchDeathEvent batch = PooledEvent.obtain(BatchDeathEvent.class);
            batch.deaths = group.size();
            dispatcher.dispatch(batch);

            // Computed after the group is removed, so bubbles held up only by it now fall.
            List<Bubble> hanging = matcher.hanging(grid);
            for (int j = 0; j < grid.rows; j++) {
                for (int i = 0; i < grid.columns; i++) {
                    Bubble bubble = grid.get(i, j);
                    if (bubble != null && !hanging.contains(bubble)) {
                        // BubbleMover drops it once it falls below size
                        bubble.size = Screen.height + grid.cellSize;
                        remove(bubble, falling);
                        falls++;
                    }
                }
            }
        }
        // Loses only if the parked bubble is still in place, not popped. y grows downward, so a
        // lower edge past warningLineY ends the game.
        if (grid.get(column, row) != null && grid.toY(row) + grid.cellSize / 2 > GameConfig.warningLineY) {
            finish(false);
        }
        // With an empty grid both colours become null, and shoot refuses to fire.
        pickColors();
    }

    private void remove(Bubble bubble, a_2<Bubble> to) {
        // Clears the cell recorded in the bubble's gridCell, so that must match where the bubble
        // sits.
        grid.set(bubble.gridCell.column, bubble.gridCell.row, null);
        to.a(bubble);
    }

    /**
     * The next colour becomes current while still in the grid; a new next is drawn from the grid.
     */
    private void pickColors() {
        a_2<BubbleColor> colors = matcher.colors(grid);
        // The preview colour is kept only while it is still in the grid, so a colour cleared by
        // the last pop is not handed to the shooter.
        currentColor = nextColor != null && colors.a(nextColor, true) ? nextColor : BubbleGenerator.pickColor(colors);
        nextColor = BubbleGenerator.pickColor(colors);
    }

    private void finish(boolean won) {
        status = GameStatus.Phase.OVER;
        score = scoreCounter.score;
        if (won) {
            WinEvent win = PooledEvent.obtain(WinEvent.class);
            win.score = score;
            // shots and moves carry the same count.
            win.moves = win.shots = moves;
            win.pops = pops;
            win.falls = falls;
            win.level = level;
            dispatcher.dispatch(win);
        } else {
            LoseEvent lose = PooledEvent.obtain(LoseEvent.class);
            lose.score = score;
            lose.moves = lose.shots = moves;
            lose.pops = pops;
            lose.falls = falls;
            lose.level = level;
            dispatcher.dispatch(lose);
        }
    }
}
