/*
 * Draws stone particles. Each INDIVIDUAL_DIE event emits one particle at the dead bubble's
 * position, using the texture for the bubble's type. The two overrides pass the frame update and
 * the draw on to a ParticleSystem built from the atlas entry "stone".
 */
package com.galtara.bubbles.ads;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.ParticleSystem;
import com.galtara.bubbles.events.BubbleEvent;
import com.galtara.bubbles.events.DieEvent;
import com.galtara.events.EventListener;
import com.galtara.events.PooledEvent;

public final class StoneParticleView extends b_2
implements EventListener {
	private ParticleSystem particles =
			new ParticleSystem(AssetStore.atlas.a("stone"), 400);

	@Override
	public final void a(float delta) {
		particles.update(delta);
	}

	@Override
	public final void a(b batch, float parentAlpha) {
		// parentAlpha is not passed on, so particles draw without the parent's transparency.
		particles.draw(batch);
	}

	@Override
	public final void onEvent(Object event_) {
		PooledEvent event = (PooledEvent) event_;
		if ( event.getType() instanceof BubbleEvent ) {
			switch ( (BubbleEvent) event.getType() ) {
			case INDIVIDUAL_DIE:
				// The cast assumes INDIVIDUAL_DIE is only carried by a DieEvent.
				DieEvent de = (DieEvent) event;
				particles.emit(
						AssetStore.textureFor(de.type),
						de.x,
						de.y,
						1);
				break;
			}
		}
	}
}
