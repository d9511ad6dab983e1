// Stand-in for Google Play in-app billing: not rebuilt; no store screen is shown, and every purchase
// answers unpaid (response 1, user cancelled) on the main thread, unless a test called
// answerForTests: 0 paid, 7 already owned, or any other response code with its message.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

public final class BillingHelper {
    public static final int RESPONSE_OK = 0;
    public static final int RESPONSE_USER_CANCELED = 1;

    public interface PurchaseListener {
        void onPurchaseFinished(int response, String message);
    }

    private static int answer = RESPONSE_USER_CANCELED;
    private static String answerMessage = "User canceled";
    private int requestCode;
    private PurchaseListener listener;

    /** Tests only: the response every later purchase gets. */
    public static void answerForTests(int response, String message) {
        answer = response;
        answerMessage = message;
    }

    /** The purchase answers through handleActivityResult, as the store screen's result would. */
    public void launchPurchaseFlow(Activity activity, String sku, final int requestCode, PurchaseListener listener) {
        Log.i("Billing", "purchase " + sku);
        this.requestCode = requestCode;
        this.listener = listener;
        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                handleActivityResult(requestCode, 0, null);
            }
        });
    }

    /** True when the result belongs to the purchase in progress, which then gets its answer. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener == null || requestCode != this.requestCode) return false;
        PurchaseListener finished = listener;
        listener = null;
        finished.onPurchaseFinished(answer, answerMessage);
        return true;
    }

    public void dispose() {
        listener = null;
    }
}
