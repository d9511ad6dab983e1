/*
 * Full-size overlay image from AssetStore.overlayRegion, given the same offset, triple design size
 * and f_3 value as the backdrops built in CrossPromotionPopup and PauseMenu.
 */
package com.galtara.bubbles.popup;

import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.GameConfig;

public final class PopupBackdrop extends c {
	public PopupBackdrop() {
		super(AssetStore.overlayRegion);
		a(-GameConfig.designWidth, -GameConfig.designHeight);
		b(GameConfig.designWidth * 3.0f, GameConfig.designHeight * 3.0f);
		f_3 = i.a;
	}
}
