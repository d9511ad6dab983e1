package com.galtara.puzzle.events;

/**
 * Type keys of puzzle events.
 */
public enum PuzzleEventType {
    /**
     * SoundEventHandlerTest sends each of these as a puzzle event's type.
     */
    UNDO, REACH_TARGET, REACH_DEAD_END
}
