// Stand-in for libGDX's JsonValue: a parsed value (org.json object, array, string, number, boolean or null).
package com.badlogic.gdx.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonValue {
    final Object value;
    public int size;

    JsonValue(Object value) {
        this.value = value;
        size = value instanceof JSONArray ? ((JSONArray) value).length()
                : value instanceof JSONObject ? ((JSONObject) value).length() : 0;
    }

    private static JsonValue of(Object v) { return v == null ? null : new JsonValue(v); }

    public JsonValue get(String name) {
        return of(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    public JsonValue get(int index) {
        return of(value instanceof JSONArray ? ((JSONArray) value).opt(index) : null);
    }

    public String getString(String name) {
        JsonValue v = get(name);
        if (v == null) throw new IllegalArgumentException("Named value not found: " + name);
        return v.asString();
    }

    public String getString(String name, String defaultValue) {
        JsonValue v = get(name);
        return v == null || v.value == JSONObject.NULL ? defaultValue : v.asString();
    }

    public String getString(int index) {
        JsonValue v = get(index);
        if (v == null) throw new IllegalArgumentException("Indexed value not found: " + index);
        return v.asString();
    }

    public float getFloat(String name, float defaultValue) {
        JsonValue v = get(name);
        return v == null || v.value == JSONObject.NULL ? defaultValue : v.asFloat();
    }

    /**
     * On an object or array this gives its JSON text, where libGDX throws an
     * IllegalStateException.
     */
    public String asString() { return value == JSONObject.NULL ? null : String.valueOf(value); }

    /**
     * A boolean makes parseFloat throw here; libGDX gives 1 or 0.
     */
    public float asFloat() { return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(asString()); }

    public long asLong() { return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(asString()); }

    /** isNumber. */
    public boolean n() { return value instanceof Number; }
}
