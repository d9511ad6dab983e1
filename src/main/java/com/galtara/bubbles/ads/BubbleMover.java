/*
 * Moves every bubble in the shared list once per update and takes out the bubbles that have gone
 * past their own size on the y axis. When an event sink was supplied, each removed bubble is
 * reported as a pooled DieEvent with fell set to true.
 */
package com.galtara.bubbles.ads;

import com.badlogic.gdx.utils.a_2;
import com.galtara.core.math.Vector2;
import com.galtara.core.math.Velocity;
import com.galtara.bubbles.BubbleUtils;
import com.galtara.bubbles.BubbleUtils.Bubble;
import com.galtara.bubbles.events.DieEvent;
import com.galtara.events.PooledEvent;
import com.galtara.events.PooledEventDispatcher;

import java.util.Iterator;

public final class BubbleMover {
	private PooledEventDispatcher<PooledEvent> eventSink;
	private a_2<Bubble> bubbles;
	private float speed;

	public BubbleMover(
			final PooledEventDispatcher<PooledEvent> eventSink,
			final a_2<Bubble> bubbles,
			final float speed
	) {
		this.eventSink = eventSink;
		this.bubbles = bubbles;
		this.speed = speed;
	}

	public final void update(final float deltaTime) {
		Iterator<Bubble> i = bubbles.iterator();
		while ( i.hasNext() ) {
			Bubble b = i.next();
			Vector2 p = b.position;

			Velocity v = b.velocity;
			// Vertical velocity grows by speed times deltaTime before advanceBubble runs. With
			// speed 2 and deltaTime 0.5, v.y rises by 1 this frame.
			v.y += speed * deltaTime;

			BubbleUtils.advanceBubble(b, deltaTime);

			// The threshold is set per bubble: a bubble of size 10 is removed once its y is
			// greater than 10.
			if ( b.position.y > b.size ) {
				// Removal goes through the iterator, so the loop can go on walking the same list.
				i.remove();
				if ( eventSink != null ) {
					DieEvent de = PooledEvent.obtain(
							DieEvent.class);
					de.type = b.type;
					de.x = p.x;
					de.y = p.y;
					de.fell = true;
					eventSink.dispatch(de);
				}
			}
		}
	}
}
