/*
 * Lazily created singleton that keeps the popups shown through it. showPopup adds the popup and
 * calls its show, and dismissal only acts on popups that report themselves visible.
 */
package com.galtara.bubbles.popup;

import com.badlogic.gdx.utils.a_2;

public final class PopupManager {
	private static PopupManager instance;
	
	public a_2<BasePopup> popups;
	
	private PopupManager() {
		popups = new a_2<BasePopup>();
	}
	
	public static PopupManager getInstance() {
		if (instance == null) {
			instance = new PopupManager();
		}
		return instance;
	}
	
	public static void showPopup(BasePopup popup) {
		PopupManager instance = getInstance();
		if (instance.popups.a(popup, true)) {
			instance.popups.c(popup, true);
		}
		instance.popups.a(popup);
		popup.show(null);
	}
	
	public static void dismissAll() {
		PopupManager instance = getInstance();
		while (instance.popups.b > 0) {
			BasePopup popup = instance.popups.a();
			if (popup.isVisible()) {
				popup.dismiss();
			}
		}
	}
	
	/**
	 * Returns true only when popups.c(popup, true) returns true and the popup was visible, in
	 * which case dismiss has run; otherwise it returns false without calling dismiss.
	 */
	public static boolean dismissPopup(BasePopup popup) {
		PopupManager instance = getInstance();
		if (instance.popups.b > 0) {
			if (instance.popups.c(popup, true)) {
				if (popup.isVisible()) {
					popup.dismiss();
					return true;
				}
			}
		}
		return false;
	}
}
