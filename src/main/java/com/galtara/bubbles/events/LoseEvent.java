package com.galtara.bubbles.events;

import com.galtara.events.LoseGameEvent;

/**
 * A bubble passed the warning line; moves is the number of shots.
 */
public class LoseEvent extends LoseGameEvent {
    /**
     * ClassicMode fills shots with the same count as moves.
     */
    public int shots;
    public int roofMoves;
    public int pops;
    public int falls;
    public int level;
}
