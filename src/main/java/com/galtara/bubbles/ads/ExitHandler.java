/*
 * Hands a delay to Screen when it is built. Its only reaction to events is Screen.exit for
 * EXIT_GAME; events of other types fall through untouched.
 */
package com.galtara.bubbles.ads;

import com.galtara.bubbles.screens.Screen;
import com.galtara.events.EventListener;
import com.galtara.events.EventType;
import com.galtara.events.PooledEvent;

/**
 * Sets the exit delay and exits on EXIT_GAME events.
 */
public final class ExitHandler implements EventListener {
	public ExitHandler(final float delay) {
		Screen.setExitDelay(delay);
	}

	@Override
	public final void onEvent(final Object event_) {
		PooledEvent event = (PooledEvent) event_;

		if ( event.getType() instanceof EventType ) {
			switch ( (EventType) event.getType() ) {
			case EXIT_GAME:
				Screen.exit();
				break;
			}
		}
	}
}
