package com.galtara.bubbles.ads;

import com.galtara.events.EventListener;
import com.galtara.events.PooledEvent;

/**
 * Listener of pooled events; subclasses override onEvent.
 */
public class EventReceiver implements EventListener<PooledEvent> {

    /**
     * Empty by default: events are ignored unless a subclass overrides this.
     */
    @Override
    public void onEvent(PooledEvent event) {
    }
}
