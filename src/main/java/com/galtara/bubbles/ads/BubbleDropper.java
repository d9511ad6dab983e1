/*
 * Releases queued bubbles at a rate set by the size of the last batch, sending a DieEvent for each
 * and pushing its occupied neighbours away. update, given the elapsed time, adds dropRate * delta
 * to a fractional pending count and releases its whole part, capped by queue.b. onEvent resets
 * dropRate on each BATCH_DEATH_START. The dropper registers itself with the dispatcher in its
 * constructor, and sends BatchDeathEnd when an update empties a queue that was not empty when it
 * began.
 */
package com.galtara.bubbles.ads;

import com.badlogic.gdx.utils.a_2;
import com.galtara.bubbles.BubbleGrid;
import com.galtara.bubbles.BubbleUtils;
import com.galtara.bubbles.events.BatchDeathEnd;
import com.galtara.bubbles.events.BatchDeathEvent;
import com.galtara.bubbles.events.BubbleEvent;
import com.galtara.bubbles.events.DieEvent;
import com.galtara.core.math.Vector2;
import com.galtara.scene.MathUtils;
import com.galtara.events.EventListener;
import com.galtara.events.PooledEvent;
import com.galtara.events.PooledEventDispatcher;

public final class BubbleDropper implements EventListener {
    public a_2<BubbleUtils.Bubble> queue;
    /**
     * Fraction of a bubble carried between updates. update removes the whole part after the
     * releases and then adds this frame's dropRate * delta, so credit earned in one update is
     * spent in the next.
     */
    public float pending = 0;
    float jitter = MathUtils.randomFloat(0.5f, 1.5f);

    float totalTime = 0;
    /**
     * Total delta over consecutive updates that end with queue.b at zero; any update that ends
     * with bubbles left resets it.
     */
    public float idleTime = 0;
    private float dropRate;
    private BubbleGrid<BubbleUtils.Bubble> grid;
    private PooledEventDispatcher<PooledEvent> dispatcher;

    public BubbleDropper(PooledEventDispatcher<PooledEvent> dispatcher, BubbleGrid<BubbleUtils.Bubble> grid, a_2<BubbleUtils.Bubble> queue, float dropRate) {
        this.dispatcher = dispatcher;
        this.queue = queue;
        this.dropRate = dropRate;
        this.grid = grid;

        dispatcher.addListener(this);
    }

    public void update(float delta) {
        int sizeBefore = queue.b;

        // With nothing queued, no backlog is kept, so bubbles added later start from only the next
        // update's credit.
        if (queue.b == 0) {
            pending = 0;
        }
        // Pops the whole-number part of pending, capped by the queue size. For example, pending
        // 2.7 with 5 queued pops 2. The count is taken once, before the queue shrinks.
        for (int i = 0, count = Math.min((int) pending, queue.b); i < count; i++) {
            BubbleUtils.Bubble bubble = queue.a();
            Vector2 position = bubble.position;


            if (dispatcher != null) {
                DieEvent dieEvent = PooledEvent.obtain(DieEvent.class);
                dieEvent.type = bubble.type;
                dieEvent.x = position.x;
                dieEvent.y = position.y;
                dispatcher.dispatch(dieEvent);

                // j runs over six values passed to BubbleGrid.neighborColumn and neighborRow;
                // cells with no bubble give null and are skipped.
                for (int j = 0; j < 6; j++) {
                    int neighbourColumn = BubbleGrid.neighborColumn(bubble.gridCell.column, bubble.gridCell.row, j);
                    int neighbourRow = BubbleGrid.neighborRow(bubble.gridCell.row, j);

                    BubbleUtils.Bubble neighbour = grid.getBubble(neighbourColumn, neighbourRow);
                    if (neighbour != null) {
                        float x = grid.toX(neighbourColumn, neighbourRow);
                        float y = grid.toY(neighbourRow);

                        // A neighbour's cell centre cannot match the popped bubble's position, so
                        // distance is non-zero. The push is a unit vector times 300 along the line
                        // between them.
                        float distance = (float) Math.sqrt(((x - position.x) * (x - position.x)) + ((y - position.y) * (y - position.y)));

                        // Example: a neighbour at offset (30, 40) is at distance 50, so its x
                        // velocity gains 180 and its y velocity gains 240.
                        neighbour.velocity.x += (x - position.x) / distance * 300;
                        neighbour.velocity.y += (y - position.y) / distance * 300;
                    }
                }
            }
        }

        // Fires only on the update that brings queue.b from non-zero to zero, not on later updates
        // that begin with it at zero.
        if (sizeBefore != 0 && queue.b == 0) {
            if (dispatcher != null) {
                dispatcher.dispatch(PooledEvent.obtain(BatchDeathEnd.class));
            }
        }

        // The whole part is removed even when queue.b capped the count, so the unreleased credit
        // is not kept. With pending 2.7 and one bubble queued, one bubble goes and pending becomes
        // 0.7.
        pending -= (int) pending;

        pending += (dropRate * delta);

        totalTime += delta;
        if (queue.b == 0) {
            idleTime += delta;
        } else {
            idleTime = 0;
        }
    }

    @Override
    public void onEvent(Object e) {
        PooledEvent pe = (PooledEvent) e;
        if (pe.getType() instanceof BubbleEvent) {
            switch ((BubbleEvent) pe.getType()) {
                case BATCH_DEATH_START:
                    // The rate grows by 14 per 3 deaths and is capped at 20: 3 deaths give 14, 4
                    // give about 18.7, and 5 or more give 20. The cast requires every
                    // BATCH_DEATH_START event to be a BatchDeathEvent.
                    dropRate = Math.min(14 * (((BatchDeathEvent) pe).deaths / 3f), 20);
                    break;
            }
        }
    }
}
