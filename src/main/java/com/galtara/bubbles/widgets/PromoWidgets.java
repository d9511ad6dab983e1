/*
 * Static helpers that turn scene actors into buttons: each created or passed actor gets
 * ActorUtils' press effect plus a click listener that calls ComboScore.onButtonClick.
 * createLabelOverlay places a text label over a button and shares one press listener between the
 * two. Pressing either one shrinks and nudges the label, and releasing restores it.
 */
package com.galtara.bubbles.widgets;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.ComboScore;
import com.galtara.scene.ActorUtils;

public final class PromoWidgets extends ActorUtils {
    public static com.badlogic.gdx.scenes.scene2d.ui.c createButton(String textureName, float x, float y) {
	n.a textureRegion = AssetStore.uiSkin.b_3.a(textureName);
	com.badlogic.gdx.scenes.scene2d.ui.c btn = new com.badlogic.gdx.scenes.scene2d.ui.c(textureRegion);
	ActorUtils.addPressEffect(btn);
	btn.a(x, y);
	btn.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
	    @Override
	    public final void a(f event) {				
		ComboScore.onButtonClick();
	    }
	});
	return btn;
    }

    public static d createLabelOverlay(final com.badlogic.gdx.scenes.scene2d.ui.c btn, d.a fontStyle, String text, float x, float y) {
	final d label = new d(text, fontStyle);
	// The label sits at the button's i_3 and j_3 plus the given offsets; a button at 100 with an x
	// of 20 puts it at 120.
	label.a(btn.i_3 + x, btn.j_3 + y);

	for (com.badlogic.gdx.scenes.scene2d.d action : btn.c_3) {
	    label.a(action);
	}

	final float defaultX = label.i_3;
	final float defaultY = label.j_3;
	g listener = new g() {
	    @Override
	    public final boolean a(float x, float y, int pointer, int button) {
		// On press the label moves right by 5% of f(), so 10 units when f() is 200.
		label.a(label.i_3 + label.f()*0.05f, label.j_3);
		label.f(0.9f);
		label.d(0.9f);
		return true;
	    }

	    @Override
	    public final void a(f event, float x, float y, int pointer, int button) {
		label.f(1);
		label.a(defaultX, defaultY);
	    }
	};
	label.a(listener);
	btn.a(listener);
	return label;
    }

    public static void attachClickSound(b_2 actor) {
	addPressEffect(actor);
	actor.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
	    @Override
	    public final void a(f event) {				
		ComboScore.onButtonClick();
	    }
	});
    }
}
