// Stand-in for libGDX's GdxRuntimeException under its real name (the same exception as h).
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends h {
    public GdxRuntimeException(String message) { super(message); }
}
