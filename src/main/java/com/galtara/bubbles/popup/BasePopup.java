/*
 * Base for popups that track their own visibility around a PromoDialog. show calls game.show and
 * then marks the popup visible, and dismiss hides the dialog only while visible, so a repeated
 * dismiss does nothing.
 */
package com.galtara.bubbles.popup;

import com.badlogic.gdx.scenes.scene2d.e;
import com.galtara.bubbles.widgets.PromoDialog;
import com.galtara.events.BaseEvent;

public abstract class BasePopup extends e {
	protected PromoDialog game = null;
	private boolean visible = false;
	
	public BasePopup() {}
	
	public BasePopup(PromoDialog game) {
		this.game = game;
	}
		
	public void dismiss() {
		if (visible) {
			visible = false;
			game.hide();
		}
	}
	
	void show(BaseEvent event) {
		game.show();
		visible = true;
	}
	
	void showDefault() {
		show(null);
	}
	
	public boolean isVisible() {
		return visible;
	}
}
