/*
 * Tracks a countdown in timeLeft. isActive holds while time remains, and getFraction tells how far
 * through its current whole unit it is: 2.3 gives 0.7, and an exact 2.0 gives 0.
 */
package com.galtara.bubbles.ads;

public final class Cooldown {
    public float timeLeft;
    public float interval;
    public int count;

    public boolean isActive() {
        return timeLeft > 0;
    }

    public final float getFraction() {
        float remainder = this.timeLeft - (int) (Math.ceil(this.timeLeft) - 1);
        return 1 - remainder;
    }

}
