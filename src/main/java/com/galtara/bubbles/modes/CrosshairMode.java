/*
 * Holds the state of one crosshair round in public fields: the grid, counts of shots, misses,
 * lives, bubbles and shots left, the aim direction and angle, the current and next colours, lists
 * of moving and falling bubbles, pending actions and the event bus. Only countBubbles() has code.
 */
package com.galtara.bubbles.modes;

import com.badlogic.gdx.utils.a_2;
import com.galtara.bubbles.BubbleGrid;
import com.galtara.bubbles.BubbleUtils.Bubble;
import com.galtara.bubbles.BubbleUtils.BubbleColor;
import com.galtara.bubbles.Direction;
import com.galtara.bubbles.ads.BubbleCluster;
import com.galtara.bubbles.ads.ScoreCounter;
import com.galtara.events.PooledEvent;
import com.galtara.events.PooledEventDispatcher;

/**
 * State of a crosshair round (a mode not played in this game): aiming, lives and the grid.
 */
public final class CrosshairMode {
    public static final int START_LIVES = 3;

    public enum State {
        PLAYING
    }

    public State state;
    public a_2<Runnable> pendingActions;
    public a_2<Bubble> movingBubbles;
    public a_2<Bubble> fallingBubbles;
    public a_2<Float> scroll;
    public BubbleCluster cluster;
    public int shotCount;
    public int missCount;
    public int lives;
    public int bubbleCount;
    public int shotsLeft;
    public Direction direction;
    public float angle;
    public float time;
    public PooledEventDispatcher<PooledEvent> eventBus;
    public BubbleGrid<Bubble> grid;
    public BubbleMatcher matcher;
    public BubbleColor currentColor;
    public BubbleColor nextColor;
    public ScoreCounter scoreCounter;

    /**
     * Asks the grid for its count on every call, so the result follows the grid as it changes;
     * throws NullPointerException while grid is unassigned.
     */
    public int countBubbles() {
        return grid.count();
    }
}
