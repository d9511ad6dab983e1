package com.galtara.bubbles.events;

/**
 * Type keys of bubble events.
 */
public enum BubbleEvent {
    /**
     * Each event's getType returns one of these as its dispatch key.
     */
    BATCH_DEATH_START, BATCH_DEATH_END, INDIVIDUAL_DIE, SHOT_PARK
}
