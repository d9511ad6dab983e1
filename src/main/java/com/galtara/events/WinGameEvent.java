/*
 * Game state event typed WIN_GAME that also carries a level number.
 */
package com.galtara.events;

public class WinGameEvent extends GameStateEvent {

    public int level;

    @Override
    public final Object getType() {
        return EventType.WIN_GAME;
    }
}
