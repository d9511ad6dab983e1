package com.galtara.bubbles.events;

import com.galtara.events.PooledEvent;

/**
 * The last queued bubble of a batch has died.
 */
public class BatchDeathEnd extends PooledEvent {

    @Override
    public final Object getType() {
        return BubbleEvent.BATCH_DEATH_END;
    }

    /**
     * Nothing to clear: the event carries no fields.
     */
    @Override
    public final void reset() {
    }
}
