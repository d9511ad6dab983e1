package com.galtara.events;

/**
 * Game state event that also carries its own moves count set through setMoves.
 */
public class UpdateMovesEvent extends GameStateEvent {

    // moves number set through setMoves
    public int moves2;

    // true when moves number is positive
    public boolean hasMoves;

    /**
     * Sets moves2 and hasMoves only; the inherited moves field stays unchanged.
     */
    public final void setMoves(int moves) {
        moves2 = moves;
        // Zero and negative counts both give false.
        hasMoves = moves2 > 0;
    }

    @Override
    public final Object getType() {
        return EventType.UPDATE_MOVES;
    }

    @Override
    public final void reset() {
        super.reset();
        moves2 = 0;
        hasMoves = false;
    }
}
