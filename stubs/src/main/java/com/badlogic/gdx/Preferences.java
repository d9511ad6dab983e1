// Stand-in for libGDX's Preferences: Android SharedPreferences of the given name; puts apply at once.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
    private final SharedPreferences p;

    public Preferences(SharedPreferences p) { this.p = p; }

    /**
     * Each put is applied at once, whereas libGDX's Android preferences keep edits in one editor
     * until flush() commits them.
     */
    private Preferences put(SharedPreferences.Editor e) { e.apply(); return this; }

    public int a(String key) { return getInteger(key); }
    public Preferences a(String key, int value) { return putInteger(key, value); }
    public void a() { flush(); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }
    public boolean getBoolean(String key, boolean def) { return p.getBoolean(key, def); }
    public int getInteger(String key) { return getInteger(key, 0); }
    public int getInteger(String key, int def) { return p.getInt(key, def); }
    public long getLong(String key) { return getLong(key, 0); }
    public long getLong(String key, long def) { return p.getLong(key, def); }
    public float getFloat(String key) { return getFloat(key, 0); }
    public float getFloat(String key, float def) { return p.getFloat(key, def); }
    public String getString(String key) { return getString(key, ""); }
    public String getString(String key, String def) { return p.getString(key, def); }

    public Preferences putBoolean(String key, boolean v) { return put(p.edit().putBoolean(key, v)); }
    public Preferences putInteger(String key, int v) { return put(p.edit().putInt(key, v)); }
    public Preferences putLong(String key, long v) { return put(p.edit().putLong(key, v)); }
    public Preferences putFloat(String key, float v) { return put(p.edit().putFloat(key, v)); }
    public Preferences putString(String key, String v) { return put(p.edit().putString(key, v)); }
    public void remove(String key) { put(p.edit().remove(key)); }
    public boolean contains(String key) { return p.contains(key); }
    /**
     * Commits an empty editor, since every put here was already applied.
     */
    public void flush() { p.edit().commit(); }
}
