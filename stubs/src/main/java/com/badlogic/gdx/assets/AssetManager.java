// Stand-in for libGDX's AssetManager: load() queues internal files, finishLoading() reads them
// (textures only), a(path) returns one.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.h;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final Map<String, Class<?>> queue = new LinkedHashMap<>();
    private final HashMap<String, Object> loaded = new HashMap<>();

    public void load(String path, Class<?> type) { queue.put(path, type); }

    public void finishLoading() {
        for (Map.Entry<String, Class<?>> e : queue.entrySet()) {
            // Only textures are loaded here; libGDX also has loaders for sounds, fonts and other
            // types.
            if (e.getValue().isAssignableFrom(Texture.class)) loaded.put(e.getKey(), new Texture(Gdx.files.b(e.getKey())));
            else throw new h("No loader for type: " + e.getValue().getSimpleName());
        }
        queue.clear();
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T a(String path) {
        Object asset = loaded.get(path);
        if (asset == null) throw new h("Asset not loaded: " + path);
        return (T) asset;
    }
}
