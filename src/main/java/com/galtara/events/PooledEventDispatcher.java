package com.galtara.events;

/**
 * Sends out only pooled events
 *
 * @param <T> event type
 */
public final class PooledEventDispatcher<T extends PooledEvent>
        extends EventDispatcher<T> {

    /**
     * @param source provider of events
     */
    public PooledEventDispatcher(Object source) {
        super(source);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void dispatch(T event) {
        // Events queued while not ready must stay alive until start replays them.
        super.dispatch(event); // dispatch event

        // free event if dispatched
        if(ready)
            event.pool.free(event);
    }
}
