package com.galtara.events;

/**
 * Signal that sends by AdAdapters
 */
public interface AdEvent extends ValuedEvent {
}
