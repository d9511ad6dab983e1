/*
 * Pooled ad result event reporting SHOWED as both its type and result.
 */
package com.galtara.events;

public class AdShowed extends AdResultEvent {

    @Override
    public final Object getType() {
        return AdResult.SHOWED;
    }

    @Override
    public final AdResult getResult() {
        return AdResult.SHOWED;
    }
}
