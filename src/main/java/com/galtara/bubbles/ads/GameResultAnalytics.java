/*
 * Reports the result of one named game to two analytics paths. For WIN_GAME or LOSE_GAME it logs
 * the name with " Won" or " Lost", plus score, roof moves and shots, through Analytics.logEvent.
 * It then builds an AnalyticsReporter event tagged with the settings version and score, attaches
 * shots, roof moves, pops and falls, and sends it. START_GAME logs only the start value.
 */
package com.galtara.bubbles.ads;

import com.galtara.bubbles.AnalyticsReporter;
import com.galtara.bubbles.AnalyticsReporter.AnalyticsEvent.EventKind;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.events.LoseEvent;
import com.galtara.bubbles.events.WinEvent;
import com.galtara.bubbles.services.Analytics;
import com.galtara.events.EventListener;
import com.galtara.events.EventType;
import com.galtara.events.PooledEvent;
import com.galtara.events.StartGameEvent;

public final class GameResultAnalytics implements EventListener {
	String gameName;
	public GameResultAnalytics(String gameName) {
		this.gameName = gameName;
	}

	@Override
	public final void onEvent(Object event_) {
		PooledEvent event = (PooledEvent) event_;

		if ( event.getType() instanceof EventType ) {
			switch ( (EventType) event.getType() ) {
			case WIN_GAME:
				// The cast relies on every WIN_GAME event being a WinEvent; any other class throws
				// ClassCastException.
				WinEvent win = (WinEvent) event;
				Analytics.logEvent(gameName + " Won", ""+win.score,
						Integer.toString(win.roofMoves), win.shots);
				// Only wins get this second log carrying the bare game name and score.
				Analytics.logEvent(gameName, win.score);

				AnalyticsReporter.AnalyticsEvent winEvent =
					new AnalyticsReporter.AnalyticsEvent(
							"win",
							AssetStore.settings.version,
							gameName,
							win.score);
				// Shots and roof moves are sent as DISCRETE parameters, pops and falls as
				// CONTINUOUS.
				winEvent.addParameter("shots", EventKind.DISCRETE, win.shots);
				winEvent.addParameter("roof_moves", EventKind.DISCRETE, win.roofMoves);
				winEvent.addParameter("pops", EventKind.CONTINUOUS, win.pops);
				winEvent.addParameter("falls", EventKind.CONTINUOUS, win.falls);

				AnalyticsReporter.sendEvent(winEvent);
				break;
			case LOSE_GAME:
				LoseEvent lose = (LoseEvent) event;
				Analytics.logEvent(gameName + " Lost", ""+lose.score,
						Integer.toString(lose.roofMoves), lose.shots);
				AnalyticsReporter.AnalyticsEvent loseEvent =
					new AnalyticsReporter.AnalyticsEvent(
							"lose",
							AssetStore.settings.version,
							gameName,
							lose.score);
				loseEvent.addParameter("shots", EventKind.DISCRETE, lose.shots);
				loseEvent.addParameter("roof_moves", EventKind.DISCRETE, lose.roofMoves);
				loseEvent.addParameter("pops", EventKind.CONTINUOUS, lose.pops);
				loseEvent.addParameter("falls", EventKind.CONTINUOUS, lose.falls);

				AnalyticsReporter.sendEvent(loseEvent);
				break;
			case START_GAME:
				StartGameEvent start = (StartGameEvent) event;
				// The start value takes the score slot, followed by an empty string and a zero
				// count.
				Analytics.logEvent(gameName + " Start", ""+start.value, "", 0L);
				break;
			}
		}
	}
}
