// Stand-in for libGDX's Label (short name ui.d): text t; sized from the text length and the font's
// line height when made and when p() reports a text change.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.utils.StringBuilder;

public class d extends b_2 {
    /** LabelStyle: font a and its colour. */
    public static class a {
        public BitmapFont a;
        public Color fontColor;

        public a() { }

        public a(BitmapFont font, Color color) {
            a = font;
            fontColor = color;
        }
    }

    /** The text. */
    public final StringBuilder t = new StringBuilder();
    private final a style;
    private float fontScale = 1;

    public d(CharSequence text, a style) {
        if (style.a == null) throw new IllegalArgumentException("Missing LabelStyle font.");
        this.style = style;
        t.a(String.valueOf(text));
        p();
    }

    /** The text changed: resize to it. */
    public void p() {
        float line = style.a.getLineHeight() * fontScale;
        // Width is half a line height per character; libGDX's Label measures the glyphs.
        b(t.length() * line / 2, line);
    }

    /** setFontScale */
    public void f(float scale) { fontScale = scale; }
}
