// Stand-in for libGDX's Gdx under its short name g: the same objects as in Gdx.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;

public final class g {
    public static a_2 a;
    public static AndroidGraphics b;
    public static Audio c;
    public static AndroidInput d;
    public static Files e;
    public static Net f;
}
