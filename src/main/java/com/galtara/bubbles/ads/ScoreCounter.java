/*
 * Keeps a running score from bubble events and sends the new total in an UpdateScoreEvent after
 * each INDIVIDUAL_DIE. An ordinary bubble's points depend on how many BATCH_DEATH_START events
 * arrived since the last SHOT_PARK; a special bubble always scores 100.
 */
package com.galtara.bubbles.ads;

import com.galtara.bubbles.events.BubbleEvent;
import com.galtara.bubbles.events.DieEvent;
import com.galtara.events.EventDispatcher;
import com.galtara.events.EventListener;
import com.galtara.events.PooledEvent;
import com.galtara.events.UpdateScoreEvent;

public final class ScoreCounter implements EventListener {

    private static int POINTS_PER_BATCH = 10;
    private static int SPECIAL_BUBBLE_POINTS = 100;
    public int score;

    public EventDispatcher<PooledEvent> dispatcher;
    /**
     * Counts BATCH_DEATH_START events since the last SHOT_PARK. Ordinary bubbles earn 10 times
     * this count, so after two batches in one shot each is worth 20, and before any batch they
     * earn 0.
     */
    private int batchCount;

    @Override
    public void onEvent(Object e) {
        PooledEvent pe = (PooledEvent) e;

        if (pe.getType() instanceof BubbleEvent) {
            switch ((BubbleEvent) pe.getType()) {
                case BATCH_DEATH_START:
                    batchCount++;
                    break;
                case INDIVIDUAL_DIE: // increment score, send back
                    DieEvent die = (DieEvent) pe;
                    if (die.special) score += SPECIAL_BUBBLE_POINTS;
                    else score += POINTS_PER_BATCH * batchCount;
                    UpdateScoreEvent scoreEvent = PooledEvent.obtain(UpdateScoreEvent.class);
                    scoreEvent.score = score;
                    // dispatcher must be assigned before the first INDIVIDUAL_DIE arrives, since a
                    // null field throws NullPointerException here.
                    dispatcher.dispatch(scoreEvent);
                    break;
                case SHOT_PARK: // reset batch count
                    batchCount = 0;
                    break;
            }
        }
    }
}
