// Stand-in for libGDX's JsonReader: parses JSON text with org.json.
package com.badlogic.gdx.utils;

import org.json.JSONException;
import org.json.JSONTokener;

public class JsonReader {
    public JsonValue parse(String json) {
        try {
            return new JsonValue(new JSONTokener(json).nextValue());
        } catch (JSONException ex) {
            throw new aa("Error parsing JSON: " + json, ex);
        }
    }
}
