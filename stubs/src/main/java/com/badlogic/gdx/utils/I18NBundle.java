package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

/**
 * Stand-in for libGDX's I18NBundle: strings read from one plain properties file.
 */
public final class I18NBundle {
    private final Properties properties = new Properties();

    public static I18NBundle createBundle(FileHandle baseFile) {
        I18NBundle bundle = new I18NBundle();
        try {
            bundle.properties.load(new StringReader(baseFile.readString()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bundle;
    }

    /** The string for the key. */
    public String a(String key) {
        // A missing key returns the key; libGDX throws.
        return properties.getProperty(key, key);
    }
}
