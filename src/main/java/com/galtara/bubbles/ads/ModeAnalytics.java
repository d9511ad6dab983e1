/*
 * Turns events raised by CrosshairMode or ClassicMode into achievements and analytics records.
 * Events from any other source are dropped before their type is looked at. Reporter events carry a
 * level code built from the current board size and difficulty, while the plain logs carry the
 * names of those two settings.
 */
package com.galtara.bubbles.ads;

import com.galtara.bubbles.Achievements;
import com.galtara.bubbles.AnalyticsReporter;
import com.galtara.bubbles.AnalyticsReporter.AnalyticsEvent.EventKind;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.events.LoseEvent;
import com.galtara.bubbles.events.WinEvent;
import com.galtara.bubbles.modes.ClassicMode;
import com.galtara.bubbles.modes.CrosshairMode;
import com.galtara.bubbles.services.Analytics;
import com.galtara.events.EventListener;
import com.galtara.events.EventType;
import com.galtara.events.PooledEvent;

public final class ModeAnalytics implements EventListener {
	@Override
	public final void onEvent(Object event_) {
		PooledEvent event = (PooledEvent) event_;

		// The board size ordinal gives the tens and the difficulty ordinal the units, both counted
		// from one. Board ordinal 1 with difficulty ordinal 2 gives 20 + 3 = 23.
		int gameLevel = (AppSettings.getBoardSize().ordinal() + 1) * 10;
		gameLevel += (AppSettings.getDifficulty().ordinal() + 1);

		String gameName;

		// The source is compared by identity with the class objects, so a subclass of either mode
		// is not matched.
		if ( event.source == CrosshairMode.class ) {
			gameName = "Crosshair";
		}
		else if ( event.source == ClassicMode.class ) {
			gameName = "Classic";
		}
		else {
			return;
		}

		if ( event.getType() instanceof EventType ) {
			switch ( (EventType) event.getType() ) {
			case WIN_GAME:
				// Both modes unlock the same WIN_CLASSIC achievement.
				Achievements.unlock(Analytics.StartMode.WIN_CLASSIC);
				Analytics.logEvent(gameName + " Won",
						AppSettings.getBoardSize().toString(),
						AppSettings.getDifficulty().toString(), 0L);
				WinEvent win = (WinEvent) event;
				AnalyticsReporter.AnalyticsEvent winEvent =
					new AnalyticsReporter.AnalyticsEvent(
							"win",
							AssetStore.settings.version,
							gameName,
							gameLevel);
				// Only shots is attached here, as a CONTINUOUS parameter, whereas
				// GameResultAnalytics sends shots as DISCRETE.
				winEvent.addParameter("shots", EventKind.CONTINUOUS, win.shots);
				AnalyticsReporter.sendEvent(winEvent);

				break;
			case LOSE_GAME:
				Achievements.unlock(Analytics.StartMode.LOSE_CLASSIC);
				Analytics.logEvent(gameName + " Lost",
						AppSettings.getBoardSize().toString(),
						AppSettings.getDifficulty().toString(), 0L);
				LoseEvent lose = (LoseEvent) event;

				AnalyticsReporter.AnalyticsEvent loseEvent =
					new AnalyticsReporter.AnalyticsEvent(
							"lose",
							AssetStore.settings.version,
							gameName,
							gameLevel);
				loseEvent.addParameter("shots", EventKind.CONTINUOUS, lose.shots);
				AnalyticsReporter.sendEvent(loseEvent);
				break;
			case START_GAME:
				Analytics.logEvent(gameName + " Begin",
						AppSettings.getBoardSize().toString(),
						AppSettings.getDifficulty().toString(), 0L);
				Achievements.unlock(Analytics.StartMode.NEW_GAME_CLASSIC);
				break;
			}
		}
	}
}
