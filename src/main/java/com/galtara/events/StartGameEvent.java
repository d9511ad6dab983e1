/*
 * Pooled value event typed START_GAME with only the inherited int value.
 */
package com.galtara.events;

public class StartGameEvent extends ValueEvent {

	@Override
	public final Object getType() {
		return EventType.START_GAME;
	}

}
