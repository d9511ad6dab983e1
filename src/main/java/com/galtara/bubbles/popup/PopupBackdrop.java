package com.galtara.bubbles.popup;

import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.galtara.bubbles.AssetStore;

public final class PopupBackdrop extends c {
	public PopupBackdrop() {
		super(AssetStore.overlayRegion);
		a(-480.0f, -800.0f);
		b(1440.0f, 2400.0f);
		f_3 = i.a;
	}
}
