/*
 * Pooled ad result event whose type and result are always FAILED.
 */
package com.galtara.events;

public class AdFailed extends AdResultEvent {

    @Override
    public final Object getType() {
        return AdResult.FAILED;
    }

    @Override
    public final AdResult getResult() {
        return AdResult.FAILED;
    }
}
