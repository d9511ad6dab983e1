// Stand-in for libGDX's Gdx: the statics AndroidApplication sets (app and a are the same object).
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;

public final class Gdx {
    public static a_2 app, a;
    public static AndroidGraphics graphics;
    public static Files files;
    public static Net net;
    public static Audio audio;
    public static AndroidInput input;
}
