// Stand-in for libGDX's AndroidInput: view touches and keys go straight to the input processor
// (on the main thread); c()/e() are the last touch's x/y in view pixels, f() whether a finger is down.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.InputProcessor;

public class AndroidInput {
    private InputProcessor processor;
    private int x, y;
    private boolean touched;

    public int c() { return x; }

    public int e() { return y; }

    public boolean f() { return touched; }

    public void setInputProcessor(InputProcessor processor) { this.processor = processor; }

    /** A touch on the game view. */
    public boolean onTouch(MotionEvent ev) {
        int action = ev.getActionMasked(), index = ev.getActionIndex();
        int id = ev.getPointerId(index);
        // c() and e() follow this event's pointer, or after a move the last pointer listed;
        // libGDX's getX() and getY() follow pointer 0.
        x = (int) ev.getX(index);
        y = (int) ev.getY(index);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touched = true;
                if (processor != null) processor.touchDown(x, y, id, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = action == MotionEvent.ACTION_POINTER_UP;
                if (processor != null) processor.touchUp(x, y, id, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < ev.getPointerCount(); i++) {
                    x = (int) ev.getX(i);
                    y = (int) ev.getY(i);
                    if (processor != null) processor.touchDragged(x, y, ev.getPointerId(i));
                }
                break;
        }
        return true;
    }

    /** A key on the game view; the back key is always taken. */
    boolean onKey(KeyEvent ev) {
        int code = ev.getKeyCode();
        boolean handled = false;
        if (processor != null)
            handled = ev.getAction() == KeyEvent.ACTION_DOWN ? processor.keyDown(code) : processor.keyUp(code);
        return handled || code == KeyEvent.KEYCODE_BACK;
    }
}
