/*
 * Builds a listener that holds back leaving a timed game after an exit request until ad handling
 * has settled. An ExitGameEvent marks an exit as pending and keeps its value as the shot number,
 * while AdEvents track whether an ad is PROCESSING. The next screen is handed to g.a.a in a
 * Runnable, wrapped in a new GameScreen on every shotInterval-th shot.
 */
package com.galtara.bubbles.ads;

import com.badlogic.gdx.g;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.ads.EventDispatcher.Listener;
import com.galtara.bubbles.modes.TimedShooter;
import com.galtara.bubbles.screens.GameScreen;
import com.galtara.events.AdEvent;
import com.galtara.events.AdResult;
import com.galtara.events.BaseEvent;
import com.galtara.events.ExitGameEvent;

public final class ShotPauseListeners {
	public static Listener createShotPauseListener (
			final TimedShooter shooter,
			final int shotInterval
	) {
		return new Listener() {
			private boolean exitPending = false;
			private boolean processing = false;
			private boolean awaitingAdResult = true;
			private int shotNumber;

			@Override
			public final void handle(final BaseEvent event) {
				if ( event instanceof ExitGameEvent ) {
					// An ExitGameEvent that arrives while an ad is already showing and nothing is
					// processing leaves at once, in this same call.
					exitPending = true;

					// when no ad is showing yet, wait for an ad result
					// before leaving the screen
					awaitingAdResult = !AdEventHandler.isAdShowing();
					shotNumber =
						((ExitGameEvent) event).value;
				}
				if ( event instanceof AdEvent ) {
					AdEvent ad = (AdEvent) event;
					// The cast assumes every AdEvent carries an AdResult type.
					switch ( (AdResult) ad.getType() ) {
					case PROCESSING:
						processing = true;
						break;
					default:
						processing = false;
						awaitingAdResult = false;
						break;
					}
				}
				if ( exitPending ) {
					if ( !processing && !awaitingAdResult ) {
						exitPending = false;
						// With shotInterval 3, shot numbers 0, 3 and 6 get a new GameScreen, and
						// -1 or 4 go straight to the next screen. A shotInterval of zero throws
						// ArithmeticException here.
						if ( shotNumber % shotInterval == 0 ) {
							g.a.a(
									new Runnable() {

										@Override
										public void run() {
											Game.screens.setScreen(
													new GameScreen(
															shooter.getNextScreen()));
										}
									});
						}
						else {
							g.a.a(
									new Runnable() {
										@Override
										public void run() {
											Game.screens.setScreen(
													shooter.getNextScreen());
										}
									});
						}
					}
				}
			}
		};
	}
}
