/*
 * Pooled ad result event reporting NO_FILL as both its type and result.
 */
package com.galtara.events;

public class AdNoFill extends AdResultEvent {

    @Override
    public final Object getType() {
        return AdResult.NO_FILL;
    }

    @Override
    public final AdResult getResult() {
        return AdResult.NO_FILL;
    }
}
