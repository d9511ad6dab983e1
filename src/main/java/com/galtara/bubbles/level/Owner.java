package com.galtara.bubbles.level;

/**
 * The owner a board state belongs to.
 */
public final class Owner {
}
