/*
 * Hands every MotionEvent on the game view straight to AndroidInput.
 */
package com.selvanor.main;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidInput;

/**
 * Passes the game view's touches to the libGDX input.
 */
public final class GameTouchListener implements View.OnTouchListener {
    private final AndroidInput input;

    public GameTouchListener(AndroidInput input) {
        this.input = input;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Android treats a true result as the touch being consumed.
        return input.onTouch(event);
    }
}
