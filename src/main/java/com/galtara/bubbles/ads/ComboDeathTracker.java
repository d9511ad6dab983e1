/*
 * Listens for game and bubble events and counts the BATCH_DEATH_START events seen since the last
 * START_GAME or SHOT_PARK. At BATCH_DEATH_END, a count of three or more is copied into a
 * ComboResetTask and handed to aj.a. When that task runs, it credits ComboScore with the count
 * above three.
 */
package com.galtara.bubbles.ads;

import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.u;
import com.badlogic.gdx.utils.w;
import com.galtara.bubbles.ComboScore;
import com.galtara.bubbles.events.BubbleEvent;
import com.galtara.events.EventListener;
import com.galtara.events.EventType;
import com.galtara.events.PooledEvent;

/**
 * Counts batch deaths between shots; combos of three or more are passed on through a pooled task.
 */
public final class ComboDeathTracker implements EventListener {
	int batchDeaths = 0;

	private static class ComboResetTask extends aj.a implements u.a {
		int deathCount = 0;

		@Override
		public final void q_() {
			deathCount = 0;
		}

		@Override
		public void run() {
			// The first three deaths earn nothing extra: a count of 5 adds 2.
			if ( deathCount >= 3 ) {
				ComboScore.addBatchDeaths(deathCount - 3);
			}
			// The task gives itself back through the same w.b(ComboResetTask.class) it was taken
			// from.
			w.b(ComboResetTask.class).a(this);
		}
	}

	@Override
	public final void onEvent(Object event) {
		PooledEvent e = (PooledEvent) event;

		if ( e.getType() instanceof EventType ) {
			switch( (EventType) e.getType() ) {
			case START_GAME:
				batchDeaths = 0;
				break;
			default:
				break;
			}
		}

		if ( e.getType() instanceof BubbleEvent ) {
			switch ( (BubbleEvent) e.getType() ) {
			case BATCH_DEATH_START:
				batchDeaths++;
				break;
			case BATCH_DEATH_END:
				// The count is not cleared here, so later batches in the same shot keep adding to
				// it and can schedule another task.
				if ( batchDeaths >= 3 ) {
					ComboResetTask task =
						w.b(ComboResetTask.class).d();
					task.deathCount = batchDeaths;
					aj.a(task);
				}
				break;
			case SHOT_PARK:
				batchDeaths = 0;
				break;
			default:
				break;
			}
		}
	}
}
