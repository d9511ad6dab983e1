/*
 * Pooled value event typed EXIT_GAME with only the inherited int value.
 */
package com.galtara.events;

public class ExitGameEvent extends ValueEvent {

	@Override
	public final Object getType() {
		return EventType.EXIT_GAME;
	}

}
