package com.galtara.events;

/**
 * Signal with value
 */
public interface ValuedEvent {

    /**
     * Key that listeners compare against to identify the event.
     */
    public Object getType();

    public int getValue();
}
