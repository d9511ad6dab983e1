// Stand-in for libGDX's AndroidGraphics: the game view b, its size a()/b() and the frame delta.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.View;

public class AndroidGraphics {
    /** The game's view. */
    public final View b;
    private final Activity activity;
    float delta;

    AndroidGraphics(Activity activity, View view) {
        this.activity = activity;
        b = view;
    }

    /** Width: the view's once laid out, else the display's. */
    public int a() { return b.getWidth() > 0 ? b.getWidth() : activity.getResources().getDisplayMetrics().widthPixels; }

    /** Height: the view's once laid out, else the display's. */
    public int b() { return b.getHeight() > 0 ? b.getHeight() : activity.getResources().getDisplayMetrics().heightPixels; }

    /** Seconds since the previous frame. */
    public float getDeltaTime() { return delta; }
}
