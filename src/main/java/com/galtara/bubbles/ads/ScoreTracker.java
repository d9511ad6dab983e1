/*
 * Keeps one ScoreBoard slot up to date across games. The constructor records the initial score
 * with a start count of zero. Each START_GAME raises the count, and each WIN_GAME or LOSE_GAME
 * stores the event's score and records it together with the number of starts seen so far.
 */
package com.galtara.bubbles.ads;

import com.galtara.bubbles.ScoreBoard;
import com.galtara.bubbles.ScoreBoard.Slot;
import com.galtara.events.EventListener;
import com.galtara.events.EventType;
import com.galtara.events.LoseGameEvent;
import com.galtara.events.PooledEvent;
import com.galtara.events.WinGameEvent;

public final class ScoreTracker implements EventListener {
	private int startCount = 0;
	private int lastScore;
	private Slot slot;

	public ScoreTracker(final Slot slot, final int initialScore) {
		this.lastScore = initialScore;
		this.slot = slot;

		ScoreBoard.getInstance().record(
				slot, lastScore, 0);
	}

	@Override
	public final void onEvent(Object event_) {
		PooledEvent event = (PooledEvent) event_;

		if ( event.getType() instanceof EventType ) {
			switch ( (EventType) event.getType() ) {
			case WIN_GAME:
				WinGameEvent win = (WinGameEvent) event;
				lastScore = win.score;
				ScoreBoard.getInstance().record(
						slot, lastScore, startCount);
				break;
			case LOSE_GAME:
				LoseGameEvent lose = (LoseGameEvent) event;
				lastScore = lose.score;
				ScoreBoard.getInstance().record(
						slot, lastScore, startCount);
				break;
			case START_GAME:
				// This is the last case, so the missing break falls out of the switch with no
				// effect.
				startCount++;
			}
		}
	}
}
