package com.galtara.bubbles.events;

import com.galtara.bubbles.BubbleUtils.BubbleType;
import com.galtara.events.PooledEvent;

/**
 * One bubble died at (x, y): popped, or fallen when fell is set.
 */
public class DieEvent extends PooledEvent {

    public BubbleType type;
    public float x;
    public float y;
    public boolean fell;
    public boolean special;

    @Override
    public final Object getType() {
        return BubbleEvent.INDIVIDUAL_DIE;
    }

    @Override
    public final void reset() {
        // Clears every field so a reused pooled event carries nothing over from its last bubble.
        type = null;
        x = y = 0;
        fell = special = false;
    }
}
