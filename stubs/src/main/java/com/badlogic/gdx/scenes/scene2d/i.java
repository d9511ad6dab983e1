// Stand-in for libGDX's Touchable (obfuscated i): a enabled, b disabled, c childrenOnly.
package com.badlogic.gdx.scenes.scene2d;

public enum i { a, b, c }
