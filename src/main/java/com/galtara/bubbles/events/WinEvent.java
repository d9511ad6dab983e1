package com.galtara.bubbles.events;

import com.galtara.events.WinGameEvent;

/**
 * The grid was cleared; moves is the number of shots.
 */
public class WinEvent extends WinGameEvent {
    /**
     * ClassicMode sets shots and moves to the same count.
     */
    public int shots;
    public int roofMoves;
    public int pops;
    public int falls;
}
