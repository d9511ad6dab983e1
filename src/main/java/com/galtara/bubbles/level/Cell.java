package com.galtara.bubbles.level;

/**
 * One cell of a board state.
 */
public final class Cell {
}
