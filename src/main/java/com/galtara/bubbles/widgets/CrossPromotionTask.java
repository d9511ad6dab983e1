/*
 * Wires the click handlers of a cross-promotion popup when run() executes, using the group, popup,
 * promo image and campaign options captured by the constructor. A click on the group calls
 * group.b() and dismisses the popup. A click on the promo passes the campaign's target URL to
 * g.f.a, dismisses the popup and logs the entry to Analytics under the campaign name.
 */
package com.galtara.bubbles.widgets;

import com.badlogic.gdx.g;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.utils.aj;
import com.galtara.bubbles.popup.BasePopup;
import com.galtara.bubbles.popup.PopupManager;
import com.galtara.bubbles.services.Analytics;
import com.galtara.bubbles.services.CrossPromotionService;

public final class CrossPromotionTask extends aj.a {			
    final com.badlogic.gdx.scenes.scene2d.e group;
    final BasePopup popup;
    final com.badlogic.gdx.scenes.scene2d.ui.c promo;
    final CrossPromotionService.CampaignOptions.PromoOptions promoOptions;
    final com.galtara.bubbles.services.CrossPromotionService.CampaignOptions campaignOptions;
    
    
    public CrossPromotionTask(
	final com.badlogic.gdx.scenes.scene2d.e group,
	final BasePopup popup, 
	final com.badlogic.gdx.scenes.scene2d.ui.c promo, 
	final com.galtara.bubbles.services.CrossPromotionService.CampaignOptions.PromoOptions promoOptions,
	final com.galtara.bubbles.services.CrossPromotionService.CampaignOptions campaignOptions
    ) {
	this.group = group;
	this.popup = popup;
	this.promo = promo;
	this.promoOptions = promoOptions;
	this.campaignOptions = campaignOptions;
    }
    
    
    @Override
    public final void run() {
	group.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
	    @Override
	    public final void a(f event) {				
		group.b();
		PopupManager.dismissPopup(popup);
	    }
	});

	promo.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
	    @Override
	    public final void a(f event) {
		// The promo handler dismisses the popup but, unlike the group handler, never calls
		// group.b().
		g.f.a(promoOptions.getTargetUrl());
		PopupManager.dismissPopup(popup);
		// Two analytics calls are made: one passing CrossPromotionEnter and the campaign name, and
		// one passing CrossPromotion, Enter, the name and 1L.
		Analytics.logEvent("CrossPromotionEnter", campaignOptions.campaignName);
		Analytics.logEvent("CrossPromotion", "Enter", campaignOptions.campaignName, 1L);
	    }
	});
    }
}
