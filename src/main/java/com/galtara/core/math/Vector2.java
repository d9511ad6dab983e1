package com.galtara.core.math;

/**
 * A point in design coordinates.
 */
public final class Vector2 {
    /**
     * The fields are public and mutable, so every holder of a reference sees each change.
     */
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
