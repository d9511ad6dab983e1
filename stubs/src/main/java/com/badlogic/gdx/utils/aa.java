// Stand-in for libGDX's SerializationException (short name aa): thrown by Json/JsonReader.
package com.badlogic.gdx.utils;

public class aa extends RuntimeException {
    public aa(String message, Throwable cause) { super(message, cause); }
}
