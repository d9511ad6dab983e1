/*
 * Extends BubbleLayer with a continuation check that combines a fixed threshold on h with a
 * minimum index gap in column 1, measured from the index stored on the last call made with
 * remember set.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.o;

public final class GatedBubbleLayer extends BubbleLayer {
	private float threshold;
	private int lastIndex;

	public GatedBubbleLayer(float cellSize, float threshold) {
		super(cellSize);

		this.threshold = threshold;
	}

	@Override
	protected final boolean canContinue(int index, float h, int column, boolean remember) {
		// With lastIndex 10, index 14 in column 1 passes and 13 fails unless h exceeds threshold.
		// The old lastIndex is used before remember overwrites it, even when the check fails.
		boolean result = threshold < h || column == 1 && index >= lastIndex + 4;
		if (remember) {
			lastIndex = index;
		}
		return result;
	}
	@Override
	public final void draw(b batch, float parentAlpha,
			o bubbleRegion) {
		// When bubbleLayerEnabled is false, this layer neither draws nor updates.
		if (GameConfig.bubbleLayerEnabled) {
			super.draw(batch, parentAlpha, bubbleRegion);
		}
	}

	@Override
	public final void update(BubbleGrid<BubbleUtils.Bubble> grid, float deltaTime, float acceleration, float offset,
			float decay) {
		if (GameConfig.bubbleLayerEnabled) {
			super.update(grid, deltaTime, acceleration, offset, decay);
		}
	}
	
}
