/*
 * Pooled ad result event reporting SKIPPED as both its type and result.
 */
package com.galtara.events;

public class AdSkipped extends AdResultEvent {

    @Override
    public final Object getType() {
        return AdResult.SKIPPED;
    }

    @Override
    public final AdResult getResult() {
        return AdResult.SKIPPED;
    }
}
