/*
 * Shows a cross-promotion popup. createPopupAction builds a Listener that creates the popup,
 * passes it to stage.b and hands it to PopupManager.showPopup, which calls show. show dismisses
 * the popup at once if it was already shown, is suppressed, the FREE_ADS setting is true or no
 * campaign is found. Otherwise it assembles a backdrop, a scaled promo and a close button, logs
 * analytics and schedules a CrossPromotionTask. Every show call sets the static shown flag, and
 * the constructor's listener resets it.
 */
package com.galtara.bubbles.popup;

import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.utils.aj;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.ads.EventDispatcher.Listener;
import com.galtara.bubbles.screens.EmptyApplicationListener;
import com.galtara.bubbles.screens.Screen;
import com.galtara.bubbles.services.Analytics;
import com.galtara.bubbles.services.CrossPromotionService;
import com.galtara.bubbles.services.PurchaseServices;
import com.galtara.bubbles.widgets.CrossPromotionTask;
import com.galtara.bubbles.widgets.PopupDismissListener;
import com.galtara.bubbles.widgets.PromoCloseListener;
import com.galtara.bubbles.widgets.PromoDialog;
import com.galtara.bubbles.widgets.PromoWidgets;
import com.galtara.events.BaseEvent;

public final class CrossPromotionPopup extends BasePopup {
	private boolean suppressed;
	private static boolean shown = false;
	
	public CrossPromotionPopup(final PromoDialog game) {
		super(game);

		// When c() runs, this listener clears shown, hides the dialog and passes itself to
		// Game.app.a, so a later popup can get past the shown check.
		EmptyApplicationListener listener = new EmptyApplicationListener() {
			@Override
			public final void c() {
				CrossPromotionPopup.shown = false;
				game.hide();
				Game.app.a(this);
			}

		};
		Game.app.b(listener);
		
		// the popup is skipped on the very first run only
		suppressed = AppSettings.getInstance().getBoolean("CrossPromotionPopup", true);
		// The flag is written false only after the read above; in the reverse order every read
		// would return false.
		AppSettings.getInstance().putBoolean("CrossPromotionPopup", false);
	}
	
	final public static Listener createPopupAction(final PromoDialog game, final e stage) {
		return new Listener() {
			@Override
			public final void handle(BaseEvent event) {
				CrossPromotionPopup popup = new CrossPromotionPopup(game);
				stage.b(popup);
				PopupManager.showPopup(popup);
			}
		};
	}
	
	@Override
	public final void dismiss() {
		b();
		super.dismiss();
	}
	
	@Override
	final void show(BaseEvent event) {
		// shown is static, so once any instance has run show, later instances dismiss themselves
		// until the constructor's listener resets it.
		if (shown || suppressed || AppSettings.getInstance().getBoolean(PurchaseServices.ProductId.FREE_ADS.sku, false)) {
			PopupManager.dismissPopup(this);
		} else {
			// super.show runs before the campaign lookup so that, when no campaign comes back, the
			// popup is already visible and the isVisible check in dismissPopup lets the dismissal
			// through.
			super.show(event);
			
			CrossPromotionService.CampaignOptions options = CrossPromotionService.getRandomCampaign("first_game_begin");
			if (options == null) {
				PopupManager.dismissPopup(this);
			} else {
				CrossPromotionService.CampaignOptions.PromoOptions promoOptions = options.getRandomPromo();
						
				Analytics.logEvent("CrossPromotionShow", options.campaignName);
				Analytics.logEvent("CrossPromotion", "Show", options.campaignName, 1L);
					
				c backdrop = new c(AssetStore.overlayRegion);
				backdrop.a(-GameConfig.designWidth, -GameConfig.designHeight);
				backdrop.b(GameConfig.designWidth * 3.0f, GameConfig.designHeight * 3.0f);
				backdrop.f_3 = com.badlogic.gdx.scenes.scene2d.i.a;
		
				c promo = promoOptions.getImage();
				// The argument is the ratio of the available width to promo.f() only when
				// promo.f() reaches that width; otherwise it is 1. For example, with Screen.width
				// 480, promoMargin 20 and promo.f() 500 it is 440 / 500 = 0.88.
				promo.d(promo.f() >= Screen.width - GameConfig.promoMargin * 2 ? (Screen.width - GameConfig.promoMargin * 2) / promo.f() : 1.0f);
				promo.a(Screen.width / 2.0f - promo.f() / 2.0f, Screen.height / 3.0f - promo.g() / 2.0f);
		
				final e group = new e();
				e card = new e();
				group.f_3 = com.badlogic.gdx.scenes.scene2d.i.a;
		
				c closeButton = PromoWidgets.createButton("x-btn", promo.i_3, promo.j_3);
				closeButton.a(promo.i_3 - closeButton.f() / 3.0f, promo.j_3 - closeButton.g() / 3.0f);
		
				card.f_3 = com.badlogic.gdx.scenes.scene2d.i.c;
				card.b(promo);
				card.b(closeButton);
				card.b(Screen.width, Screen.height);
				card.c(promo.f() / 2, promo.g() / 2);
				card.d(0.0f, 0.0f);
				card.a(com.badlogic.gdx.scenes.scene2d.a.a.b(1.0f, 1.0f, 0.3f, null));
		
				group.b(backdrop);
				group.b(card);
				group.a(0.0f, 0.0f, Screen.width, Screen.height);
				
				aj timer = new aj();
				timer.a(new CrossPromotionTask(group, this, promo, promoOptions, options), 0.3f);
				
				PopupDismissListener listener = new PopupDismissListener(this, group);
				
				closeButton.a(new PromoCloseListener(group, this, listener));
				Game.app.b(listener);
				
				b(group);
			}
		}
		shown = true;
	}
}
