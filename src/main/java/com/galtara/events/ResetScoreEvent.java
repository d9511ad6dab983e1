/*
 * Pooled value event typed RESET_SCORE carrying a score; reset zeroes both the value and the
 * score.
 */
package com.galtara.events;

public class ResetScoreEvent extends ValueEvent {

    public int score;

    @Override
    public final Object getType() {
        return EventType.RESET_SCORE;
    }

    @Override
    public final void reset() {
        super.reset();
        score = 0;
    }

    @Override
    public String toString() {
        return "{score = " + score + "}";
    }
}
