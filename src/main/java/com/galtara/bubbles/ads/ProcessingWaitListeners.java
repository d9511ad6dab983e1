/*
 * Builds the back-button listener for a game screen. It remembers whether the latest ad result was
 * PROCESSING and ignores back presses while it is. Otherwise a back press first dismisses the top
 * popup if that popup is visible. Only when nothing was dismissed does it either show a PauseMenu
 * or dispatch an ExitGameEvent, as GameConfig.pauseMenuOnBack decides.
 */
package com.galtara.bubbles.ads;

import com.badlogic.gdx.scenes.scene2d.e;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.ads.EventDispatcher.Listener;
import com.galtara.bubbles.modes.Shooter;
import com.galtara.bubbles.modes.TimedShooter;
import com.galtara.bubbles.popup.BasePopup;
import com.galtara.bubbles.popup.PauseMenu;
import com.galtara.bubbles.popup.PopupManager;
import com.galtara.events.AdResult;
import com.galtara.events.BackPressEvent;
import com.galtara.events.BaseEvent;
import com.galtara.events.ExitGameEvent;
import com.galtara.events.PooledEvent;
import com.galtara.events.PooledEventDispatcher;

public final class ProcessingWaitListeners {
	public static Listener createWaitListener (
			final Shooter shooter,
			final PooledEventDispatcher<PooledEvent> dispatcher,
			final e stage
	) {
		return new Listener() {
			private boolean processing = false;

			@Override
			public final void handle(BaseEvent event) {
				// Any AdResult other than PROCESSING clears the flag, so one finished result turns
				// back presses on again.
				if ( event.getType() instanceof AdResult ) {
					switch ( (AdResult) event.getType() ) {
					case PROCESSING:
						processing = true;
						break;
					default:
						processing = false;
					break;
					}
				}

				if ( event instanceof BackPressEvent ) {
					if ( !processing ) {
						// a visible popup is dismissed first
						boolean dismissed = false;
						PopupManager pm = PopupManager.getInstance();
						// The popup check is skipped entirely when pm.popups.b is zero.
						if ( pm.popups.b > 0 ) {
							BasePopup top = pm.popups.a();
							if ( top.isVisible() ) {
								top.dismiss();
								dismissed = true;
							}
						}

						if ( !dismissed ) {
							if ( GameConfig.pauseMenuOnBack ) {
								PauseMenu pauseMenu = new PauseMenu(shooter, dispatcher);
								// The menu is added to the stage before PopupManager shows it.
								stage.b(pauseMenu);
								PopupManager.showPopup(pauseMenu);
							}
							else {
								ExitGameEvent exitEvent = PooledEvent.obtain(ExitGameEvent.class);
								// The value defaults to -1 unless the shooter is a TimedShooter.
								// ShotPauseListeners reads this value as the shot number.
								exitEvent.value = -1;
								if ( shooter instanceof TimedShooter ) {
									exitEvent.value = ((TimedShooter) shooter).getExitValue();
								}
								dispatcher.dispatch(exitEvent);
							}
						}
					}
				}
			}
		};
	}
}
