package com.galtara.bubbles.events;

import com.galtara.events.PooledEvent;

/**
 * A group of bubbles starts dying; deaths is its size.
 */
public class BatchDeathEvent extends PooledEvent {

    public int deaths;

    @Override
    public final Object getType() {
        return BubbleEvent.BATCH_DEATH_START;
    }

    @Override
    public final void reset() {
        // Pooled instances are reused, so deaths goes back to 0 between uses.
        deaths = 0;
    }
}
