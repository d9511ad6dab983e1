/*
 * Pooled ad result event reporting PROCESSING as both its type and result.
 */
package com.galtara.events;

public class AdProcessing extends AdResultEvent {

    @Override
    public final Object getType() {
        return AdResult.PROCESSING;
    }

    @Override
    public final AdResult getResult() {
        return AdResult.PROCESSING;
    }
}
