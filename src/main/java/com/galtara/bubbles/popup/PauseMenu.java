/*
 * Pause popup for a Shooter game. show builds a node that holds resume, restart and exit buttons,
 * plus an optional background, share button and audio button chosen by GameConfig flags, then adds
 * a dim overlay and the node, which is kept in panel. dismiss starts exit actions on the overlay
 * and panel and drops both references before the base dismiss hides the dialog. Exit does not go
 * through PopupManager: it releases the panel and dispatches an ExitGameEvent on the queue given
 * to the constructor.
 */
package com.galtara.bubbles.popup;

import com.badlogic.gdx.scenes.scene2d.b.b;
import com.badlogic.gdx.scenes.scene2d.b.i;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.utils.aj;
import com.galtara.bubbles.Achievements;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.ComboScore;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.Sharing;
import com.galtara.bubbles.modes.Shooter;
import com.galtara.bubbles.modes.TimedShooter;
import com.galtara.bubbles.services.Analytics;
import com.galtara.bubbles.widgets.PromoWidgets;
import com.galtara.events.BaseEvent;
import com.galtara.events.ExitGameEvent;
import com.galtara.events.PooledEvent;
import com.galtara.events.PooledEventDispatcher;
import com.galtara.events.ValueEvent;

final public class PauseMenu extends BasePopup {
	protected c audioButton;
	protected PooledEventDispatcher<PooledEvent> eventQueue;
	protected c dimOverlay;
	protected e panel = null;
	
	public PauseMenu(Shooter game, PooledEventDispatcher<PooledEvent> queue) {
		super(game);
		eventQueue = queue;
	}
	
	@Override
	public final void dismiss() {
		// Both references are set to null after their exit actions start, so a second dismiss, or
		// one after the exit button has already cleared panel, skips them.
		if (dimOverlay != null) {
			dimOverlay.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.b(0f, 0.2f),
					com.badlogic.gdx.scenes.scene2d.a.a.b()));
			dimOverlay = null;
		}
		if (panel != null) {
			// The extraEnabled branch uses an action with 2000, 0 and 0.4, paired with the 0.4
			// entry from -1000 in show. The other branch uses a 0.2 action paired with the 0.3
			// entry.
			if (GameConfig.extraEnabled) {
				panel.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(2000.0f,
						0.0f, 0.4f, new com.badlogic.gdx.math.e.n(0.5f))), com.badlogic.gdx.scenes.scene2d.a.a.b()));
			} else {
				panel.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.b(0.0f,
						0.0f, 0.2f, com.badlogic.gdx.math.e.f_3)), com.badlogic.gdx.scenes.scene2d.a.a.b()));
			}
			panel = null;
		}
		super.dismiss();
	}
	
	@Override
	public final void show(BaseEvent event) {
		super.show(event);

		final e node = new e();
		
		if (GameConfig.extraEnabled) {
			c bg = new c(AssetStore.atlas.a("pause/bg"));
			bg.a(GameConfig.pauseBackgroundCenterX - bg.f() / 2.0f, GameConfig.pauseBackgroundY);
			node.b(bg);	
		}
		
		node.c(GameConfig.designWidth / 2.0f, GameConfig.designHeight / 2.0f);
	
		c resumeBtn = new c(AssetStore.atlas.a("pause/resume-btn"));
		resumeBtn.a(GameConfig.resumeButtonCenterX - resumeBtn.f() / 2.0f, GameConfig.resumeButtonY);
		PromoWidgets.attachClickSound(resumeBtn);
		resumeBtn.a(new b() {
			@Override
			public final void a(f event) {
				final aj timer = new aj();
				// The dismissal is handed to a new aj with a 0.05 delay instead of running inside
				// the click handler.
				timer.a(new aj.a() {
					@Override
					public final void run() {
						PopupManager.dismissPopup(PauseMenu.this);
					}
				}, 0.05f);
			}
		});
		node.b(resumeBtn);
	
		c restartBtn = new c(AssetStore.atlas.a("pause/restart-btn"));
		restartBtn.a(GameConfig.restartButtonCenterX - restartBtn.f() / 2.0f, GameConfig.restartButtonY);
		PromoWidgets.attachClickSound(restartBtn);
		restartBtn.a(new b() {
			@Override
			public final void a(f event) {
				final aj timer = new aj();
				timer.a(new aj.a() {
					@Override
					public final void run() {
						// The popup is dismissed before restart is called. The constructor only
						// accepts a Shooter as game, so this cast holds.
						PopupManager.dismissPopup(PauseMenu.this);
						((Shooter) game).restart();
					}
				}, 0.05f);
			}
		});
		node.b(restartBtn);
	
		c exitBtn = new c(AssetStore.atlas.a("pause/exit-btn"));
		exitBtn.a(GameConfig.exitButtonCenterX - exitBtn.f() / 2.0f, GameConfig.exitButtonY);
		PromoWidgets.attachClickSound(exitBtn);
		exitBtn.a(new b() {
			@Override
			public final void a(f event) {
				panel.b();
				panel = null;
				
				ValueEvent exitEvent = PooledEvent.obtain(ExitGameEvent.class);
				// The exit value stays -1 unless game is a TimedShooter, which supplies
				// getExitValue.
				exitEvent.value = -1;
				if (game instanceof TimedShooter) {
					exitEvent.value = ((TimedShooter)game).getExitValue();
				}
				eventQueue.dispatch(exitEvent);
			}
		});
		node.b(exitBtn);
		
		if (GameConfig.pauseShareButtonEnabled) {
			c shareBtn = PromoWidgets.createButton("social/share-btn", GameConfig.pauseShareButtonX, GameConfig.pauseShareButtonY);
			shareBtn.a(new b() {
				@Override
				public final void a(f event) {
					Analytics.logEvent("Share");
					Sharing.share();
					Analytics.logEvent("Share", "Main menu", "0", 0L);
				}
			});
			node.b(shareBtn);
		}
		
		if (GameConfig.pauseAudioButtonEnabled) {
			// The button starts with the off icon; the setAudioEnabled call below replaces it with
			// the icon that matches the stored setting.
			audioButton = new c(new i(AssetStore.atlas.a("main/audio-off-btn")));
			audioButton.a(GameConfig.pauseAudioButtonX, GameConfig.pauseAudioButtonY);
			
			audioButton.a(new b() {
				@Override
				public final void a(f event) {
					// setAudioEnabled stores the inverted setting before the next check reads it,
					// so ComboScore.play runs only when sound was just switched on. Off becomes on
					// and plays; on becomes off and stays quiet.
					setAudioEnabled(!AppSettings.isSoundOn());
					
					if (AppSettings.isSoundOn()) {
						ComboScore.play();
					}
					Achievements.applySoundSetting();
				}
			});
	
			setAudioEnabled(AppSettings.isSoundOn());
			Achievements.applySoundSetting();
		
			node.b(audioButton);
		}
		
		panel = node;
		if (GameConfig.extraEnabled) {
			panel.a(-1000.0f, 0.0f);
			panel.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(0.0f, 0.0f, 0.4f,
					new com.badlogic.gdx.math.e.o(0.6f))));
		} else { 
			panel.a(0.0f, 0.0f);
			panel.d(0.0f, 0.0f);
			panel.c(GameConfig.designWidth / 2.0f, GameConfig.designHeight / 2.0f);
			panel.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.b(1.0f, 1.0f, 0.3f,
					com.badlogic.gdx.math.e.f_3)));
		}
		
		dimOverlay = new c(AssetStore.overlayRegion);
		dimOverlay.a(-GameConfig.designWidth, -GameConfig.designHeight);
		dimOverlay.b(GameConfig.designWidth * 3.0f, GameConfig.designHeight * 3.0f);
		dimOverlay.f_3 = com.badlogic.gdx.scenes.scene2d.i.a;
		dimOverlay.b(1.0f, 1.0f, 1.0f, 0.0f);
		dimOverlay.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.b(1.0f, 0.1f)));
		b(dimOverlay);
		
		b(panel);
	}

	/**
	 * Sets the button icon and the AppSettings sound flag together, so after a call the icon
	 * matches the stored setting.
	 */
	public final void setAudioEnabled(Boolean enabled) {
		if (enabled) {
			audioButton.a(new i(AssetStore.atlas.a("main/audio-on-btn")));
			AppSettings.setSoundOn(true);
		} else {
			audioButton.a(new i(AssetStore.atlas.a("main/audio-off-btn")));
			AppSettings.setSoundOn(false);
		}
	}
}
