package com.galtara.bubbles.events;

import com.galtara.events.PooledEvent;

/**
 * A shot has parked in a grid cell.
 */
public class ShotParkEvent extends PooledEvent {

    /**
     * ClassicMode sends it at game start and when a parked shot pops nothing.
     */
    @Override
    public final Object getType() {
        return BubbleEvent.SHOT_PARK;
    }

    @Override
    public final void reset() {
    }
}
