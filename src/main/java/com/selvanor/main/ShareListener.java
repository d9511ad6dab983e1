/*
 * Shares a plain-text message with a subject and a store link. GameActivity installs it as
 * Sharing.handler, so game code triggers sharing through share().
 */
package com.selvanor.main;

import android.content.Intent;

import com.galtara.bubbles.Sharing;

final class ShareListener implements Sharing.ShareHandler {
    final GameActivity activity;

    ShareListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bubbles Shooter");
        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "check out the best game ever: "
                        + "https://play.google.com/store/apps/details?id=smart.bubble.blast");
        // The chooser lets the user pick the target app each time. It is started through the
        // stored activity because this class is not itself a Context.
        activity.startActivity(Intent.createChooser(sendIntent, "Bubble Shooter"));
    }
}
