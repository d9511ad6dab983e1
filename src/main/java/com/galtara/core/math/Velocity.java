package com.galtara.core.math;

/**
 * A speed in design units per second along x and y.
 */
public final class Velocity {
    /**
     * The fields are public and mutable; x = 60 moves 60 design units in one second.
     */
    public float x;
    public float y;

    public Velocity(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
