package com.galtara.events;

/**
 * Fired when moves to win doesn't left
 */
public class MovesOverEvent extends GameStateEvent {

    /**
     * Type key is EventType.MOVES_OVER.
     */
    @Override
    public final Object getType() {
        return EventType.MOVES_OVER;
    }

    @Override
    public final void reset() {
        super.reset();
    }
}
