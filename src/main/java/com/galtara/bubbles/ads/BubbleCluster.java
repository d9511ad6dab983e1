/*
 * Holds animation data for one group of bubbles; progress starts at 1, so a new cluster reports no
 * animation until progress is set below 1.
 */
package com.galtara.bubbles.ads;

import com.badlogic.gdx.utils.a_2;
import com.galtara.bubbles.BubbleUtils;

public final class BubbleCluster {
    public float scale = 1f;
    public float progress = 1f;
    public int count;
    public int index;
    public a_2<BubbleUtils.Bubble> bubbles = new a_2<BubbleUtils.Bubble>();

    public boolean isAnimating() {
        return progress < 1;
    }
}
