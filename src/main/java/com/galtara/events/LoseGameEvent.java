/*
 * Game state event typed LOSE_GAME, carrying score and remaining moves.
 */
package com.galtara.events;

public class LoseGameEvent extends GameStateEvent {

    @Override
    public final Object getType() {
        return EventType.LOSE_GAME;
    }
}
