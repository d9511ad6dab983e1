/*
 * Pooled value event typed UPDATE_SCORE with a score that reset clears alongside the value.
 */
package com.galtara.events;

public class UpdateScoreEvent extends ValueEvent {

    public int score;

    @Override
    public final Object getType() {
        return EventType.UPDATE_SCORE;
    }

    @Override
    public final void reset() {
        super.reset();
        score = 0;
    }
}
