package com.galtara.bubbles.game;

/**
 * Kind of the extra levels, handed to GameScreen.forLevel by the extra level select.
 */
public final class ExtraLevel {
}
