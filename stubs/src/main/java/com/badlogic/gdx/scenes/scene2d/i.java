// Stand-in for libGDX's Touchable (short name i): a enabled, b disabled, c childrenOnly.
package com.badlogic.gdx.scenes.scene2d;

public enum i { a, b, c }
