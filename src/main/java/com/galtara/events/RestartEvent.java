package com.galtara.events;

/**
 * Signals that game must be restarted
 */
public class RestartEvent extends GameStateEvent {

    /**
     * Game state event keyed by EventType.RESTART.
     */
    @Override
    public final Object getType() {
        return EventType.RESTART;
    }
    
}
