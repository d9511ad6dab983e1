/*
 * Loads everything once into static fields that other classes read directly. It loads the
 * background textures through an AssetManager, then an atlas, a skin built on it, a default font
 * and the string bundle. load must run before any field is read or textureFor is called.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Arrays;

/**
 * Loads and holds the game's art, fonts and strings.
 */
public final class AssetStore {
    public static AssetManager assets;
    public static n atlas;
    public static e uiSkin;
    public static BitmapFont font;
    public static BitmapFont labelFont;
    public static BitmapFont[] fonts;
    public static o overlayRegion;
    public static o whiteRegion;
    public static I18NBundle strings;
    public static Settings settings = new Settings();

    public static final class Settings {
        public String version = "1.0.0";
    }

    public static void load() {
        assets = new AssetManager();
        for (String path : BackgroundUtils.getAvailableBackgroundPaths()) {
            assets.load(path, Texture.class);
        }
        // Blocks until every queued background is loaded, before BackgroundUtils.loadBackgrounds
        // runs.
        assets.finishLoading();
        BackgroundUtils.loadBackgrounds();
        atlas = new n(g.e.b("atlas"));
        uiSkin = new e(atlas);
        font = new BitmapFont();
        labelFont = font;
        fonts = new BitmapFont[8];
        // All eight slots and labelFont share the one default font.
        Arrays.fill(fonts, font);
        overlayRegion = atlas.a("misc/overlay");
        whiteRegion = atlas.a("misc/white");
        strings = I18NBundle.createBundle(g.e.b("strings/strings.properties"));
    }

    /** Region drawn for a bubble of the given type. */
    public static o textureFor(BubbleUtils.BubbleType type) {
        // The lookup name is the type's constant name in lower case under bubbles/, so a constant
        // named LARGE_X maps to bubbles/large_x.
        return atlas.a("bubbles/" + type.name().toLowerCase());
    }
}
