/*
 * On each call, sizes a rectangle from the Screen design size against the current view through
 * MathUtils.fitInside, centres it in the view, and fills one reused Matrix4 from the design size
 * and that rectangle's corners.
 */
package com.galtara.bubbles.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.e;
import com.galtara.scene.MathUtils;

/**
 * Group whose transform fits the design size into the current view, centred; computed each frame.
 */
public class ViewportTransform extends e {
    /**
     * A caller that keeps the returned matrix sees it overwritten by the next call.
     */
    private final Matrix4 matrix = new Matrix4();
    private final Rectangle fitRect = new Rectangle();
    private final Rectangle viewRect = new Rectangle();

    @Override
    public Matrix4 a() {
        float viewWidth = Gdx.graphics.a();
        float viewHeight = Gdx.graphics.b();
        fitRect.set(0, 0, Screen.width, Screen.height);
        viewRect.set(0, 0, viewWidth, viewHeight);
        MathUtils.fitInside(fitRect, viewRect);
        // Centring example: a 300-wide rectangle in a 480-wide view gets x = (480 - 300) / 2 = 90.
        fitRect.x = (viewWidth - fitRect.width) / 2;
        fitRect.y = (viewHeight - fitRect.height) / 2;
        MathUtils.setLineMatrix(matrix, Screen.width, Screen.height, fitRect.x, fitRect.y,
                fitRect.x + fitRect.width, fitRect.y + fitRect.height);
        return matrix;
    }
}
