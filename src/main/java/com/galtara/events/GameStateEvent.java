package com.galtara.events;

/**
 * Event that should hold game state
 */
public abstract class GameStateEvent extends PooledEvent
        implements ValuedGameEvent {

    // number of points at the moment
    public int score;

    // number of moves to win at the moment
    public int moves;

    /**
     * Value is the move count, not the score.
     */
    @Override
    public final int getValue() {
        return moves;
    }

    @Override
    public void reset() {
        // Clears both counters so a reused instance starts from zero.
        score = moves = 0;
    }
}
