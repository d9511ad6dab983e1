package com.galtara.events;

/**
 * Signal with value that should only be accepted by game
 */
public interface ValuedGameEvent extends ValuedEvent {
}
