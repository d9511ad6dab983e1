/*
 * Pooled value event typed BACK_PRESS, carrying the inherited int value.
 */
package com.galtara.events;

public class BackPressEvent extends ValueEvent {

    @Override
    public final Object getType() {
        return EventType.BACK_PRESS;
    }
}
