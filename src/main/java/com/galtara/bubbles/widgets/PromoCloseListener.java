package com.galtara.bubbles.widgets;

import com.badlogic.gdx.l;
import com.badlogic.gdx.scenes.scene2d.f;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.popup.BasePopup;
import com.galtara.bubbles.popup.PopupManager;

/**
 * Close-button handler: removes the group, dismisses the popup, then passes the stored appListener
 * to Game.app.a, which removes it from the lifecycle listeners.
 */
public final class PromoCloseListener extends com.badlogic.gdx.scenes.scene2d.b.b {
    final com.badlogic.gdx.scenes.scene2d.e group;
    final BasePopup popup;
    final l appListener;
    
    public PromoCloseListener(final com.badlogic.gdx.scenes.scene2d.e group, final BasePopup popup, final l appListener) {
	this.group = group;
	this.popup = popup;
	this.appListener = appListener;
    }
    
    @Override
    public final void a(f event) {				
	group.b();
	PopupManager.dismissPopup(popup);
	// Must be the same appListener instance that was handed out when the popup opened.
	Game.app.a(appListener);
    }
}
