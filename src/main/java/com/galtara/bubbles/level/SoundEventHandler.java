/*
 * Plays sounds in response to game and puzzle events. The suspense sound plays once per run of
 * dead ends, and the suspensePlaying flag that blocks repeats is cleared by START_GAME or UNDO.
 */
package com.galtara.bubbles.level;

import com.galtara.bubbles.ComboScore;
import com.galtara.bubbles.ads.EventReceiver;
import com.galtara.events.EventType;
import com.galtara.events.PooledEvent;
import com.galtara.puzzle.events.PuzzleEventType;

public final class SoundEventHandler extends EventReceiver {
	
	boolean suspensePlaying = false;
	
	public SoundEventHandler() {
		super();
	}
	
	@Override
	public final void onEvent(PooledEvent event) {
		super.onEvent(event);
		
		if (event.getType() instanceof EventType) {
			switch ((EventType)event.getType()) {
			case START_GAME:
				suspensePlaying = false;
				break;
			default:
				break;
			}
		}
		if (event.getType() instanceof PuzzleEventType) {
			switch ((PuzzleEventType)event.getType()) {
			case UNDO:
				suspensePlaying = false;
				break;
			case REACH_TARGET:
				ComboScore.playSound("sounds/target_reached.wav");
				break;
			case REACH_DEAD_END:
				// A second REACH_DEAD_END before any reset plays nothing, because the flag is
				// still true.
				if (!suspensePlaying) {
					ComboScore.playSound("sounds/suspense.mp3");
					suspensePlaying = true;
				}
				break;
			default:
				break;
			}
		}
	}
}
