/*
 * Pooled value event typed KEYBOARD_PRESS that also carries a key code.
 */
package com.galtara.events;

public class KeyboardPressEvent extends ValueEvent {

    public int keyCode;

    @Override
    public final Object getType() {
        return EventType.KEYBOARD_PRESS;
    }
}
