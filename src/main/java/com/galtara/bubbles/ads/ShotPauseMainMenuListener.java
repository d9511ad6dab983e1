/*
 * Applies the same exit gating as ShotPauseListeners, but always ends in a new MainMenuScreen and
 * keeps no shot count. The exit goes ahead once an exit is pending, nothing is processing, and an
 * ad result has arrived or an ad was already showing.
 */
package com.galtara.bubbles.ads;

import com.badlogic.gdx.g;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.ads.EventDispatcher.Listener;
import com.galtara.bubbles.screens.MainMenuScreen;
import com.galtara.events.AdEvent;
import com.galtara.events.AdResult;
import com.galtara.events.BaseEvent;
import com.galtara.events.ExitGameEvent;

public final class ShotPauseMainMenuListener implements Listener {
	private boolean exitPending = false;
	private boolean processing = false;
	private boolean awaitingAdResult = true;

	@Override
	public final void handle(final BaseEvent event) {
		if ( event instanceof ExitGameEvent ) {
			exitPending = true;

			// when no ad is showing yet, wait for an ad result
			// before leaving the screen
			awaitingAdResult = !AdEventHandler.isAdShowing();
		}
		if ( event instanceof AdEvent ) {
			AdEvent ad = (AdEvent) event;
			switch ( (AdResult) ad.getType() ) {
			case PROCESSING:
				processing = true;
				break;
			default:
				// Any result other than PROCESSING counts as the awaited one, so an ad that fails
				// or is skipped still lets the exit through.
				processing = false;
				awaitingAdResult = false;
				break;
			}
		}
		if ( exitPending ) {
			if ( !processing && !awaitingAdResult ) {
				exitPending = false;
				g.a.a(
						new Runnable() {
							@Override
							public void run() {
								Game.screens
								.setScreen(new MainMenuScreen());
							}
						});
			}
		}
	}
}
