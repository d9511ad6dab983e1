package com.galtara.bubbles.widgets;

import com.galtara.bubbles.Game;
import com.galtara.bubbles.popup.BasePopup;
import com.galtara.bubbles.popup.PopupManager;
import com.galtara.bubbles.screens.EmptyApplicationListener;

/**
 * Closes a popup and removes its group, then removes itself from Game.app's lifecycle listeners.
 */
public final class PopupDismissListener extends EmptyApplicationListener {
    final BasePopup popup;
    final com.badlogic.gdx.scenes.scene2d.e group;
    
    public PopupDismissListener(final BasePopup popup, final com.badlogic.gdx.scenes.scene2d.e group) {
	this.popup = popup;
	this.group = group;
    }

    @Override
    public final void a() {				
	// Order: the popup is dismissed before its group is removed.
	PopupManager.dismissPopup(popup);
	group.b();
	// Passes this same listener instance, not a new one.
	Game.app.a(this);
    }
}
