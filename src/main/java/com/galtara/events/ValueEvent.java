package com.galtara.events;

/**
 * Pooled event carrying one int value that is zeroed when returned to the pool.
 */
public abstract class ValueEvent extends PooledEvent implements ValuedEvent {

    /**
     * Any primitive that must be sent
     */
    public int value;

    @Override
    public final int getValue() {
        return value;
    }

    @Override
    public void reset() {
        // Subclasses overriding reset must call super so value is cleared.
        value = 0;
    }
}
