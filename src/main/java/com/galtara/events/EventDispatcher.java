package com.galtara.events;

import com.badlogic.gdx.utils.Array;

/**
 * Dispatcher of events that already occurred in application
 *
 * @param <T> event type
 */
public class EventDispatcher<T extends BaseEvent> {

    // determines whether events should be processed
    protected boolean ready = false;

    // auxiliary storage while dispatcher is not ready
    private Array<T> pending = new Array<>();

    // all signals receivers
    private Array<EventListener<T>> listeners;

    // all signals source
    private Object source;

    /**
     * @param source provider of events
     */
    public EventDispatcher(Object source) {
        listeners = new Array<>();
        this.source = source;
    }

    /**
     * Make it ready to process
     */
    public final void start() {
        // Set before replay so queued events reach listeners instead of being queued again.
        ready = true;

        // Process all already accumulated signals
        for (T e : pending) {
            // Replays in arrival order; an overriding dispatch runs too, so pooled events are
            // freed here.
            dispatch(e);
        }

        // Cleared after the loop, not inside it, to avoid modifying the array while iterating.
        pending.clear();
    }

    /**
     * Sends out the event if it's ready
     *
     * @param e event to proceed
     */
    public void dispatch(T e) {
        // Source is stamped on every event, including those only queued for later.
        e.source = source;
        if (ready) {
            // Index loop reads size each pass, so a listener added during delivery also receives
            // this event.
            for (int i = 0; i < listeners.size; i++) {
                listeners.get(i).onEvent(e);
            }
        } else {
            pending.add(e);
        }
    }

    /**
     * Adds listener to the dispatcher
     *
     * @param listener interested class
     */
    public final void addListener(EventListener<T> listener) {
        // Removing first keeps each listener registered once and moves a re-added one to the end.
        this.listeners.removeValue(listener, true);
        this.listeners.add(listener);
    }
}
