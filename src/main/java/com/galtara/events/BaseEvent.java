package com.galtara.events;

/**
 * Signal object for anything
 */
public abstract class BaseEvent {

    // entity that sends signal
    public Object source;

    /**
     * Must be subclassed for key object dependency
     */
    public abstract Object getType();
}
