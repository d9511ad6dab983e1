/*
 * Starts a Play billing purchase flow for a product's sku and turns the helper's response code
 * into one of three callback calls; c() disposes the helper, while a() and b() do nothing.
 */
package com.galtara.sound;

import com.android.vending.billing.BillingHelper;
import com.badlogic.gdx.l;
import com.galtara.bubbles.services.PurchaseServices;
import com.selvanor.main.GameActivity;

/**
 * Purchases through Google Play billing; the activity passes its results on to the helper.
 */
public final class PurchaseManager implements PurchaseServices.PurchaseService, l {
    /**
     * Request code given to every purchase flow started here.
     */
    private static final int PURCHASE_REQUEST = 10001;
    public final BillingHelper helper = new BillingHelper();
    private final GameActivity activity;

    public PurchaseManager(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void purchase(PurchaseServices.ProductId productId, final PurchaseServices.PurchaseCallback callback) {
        helper.launchPurchaseFlow(activity, productId.sku, PURCHASE_REQUEST, new BillingHelper.PurchaseListener() {
            @Override
            public void onPurchaseFinished(int response, String message) {
                // Only RESPONSE_OK counts as success and only RESPONSE_USER_CANCELED as a cancel;
                // any other code reaches onFailure with the code and the message.
                if (response == BillingHelper.RESPONSE_OK) {
                    callback.onSuccess();
                } else if (response == BillingHelper.RESPONSE_USER_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onFailure(new PurchaseServices.PurchaseResult(response, message));
                }
            }
        });
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        helper.dispose();
    }
}
