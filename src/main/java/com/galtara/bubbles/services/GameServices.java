/*
 * A static Loopable slot, null until assigned; Loopable declares only play().
 */
package com.galtara.bubbles.services;

public final class GameServices {

	public static interface Loopable {

		void play();

	}

	public static Loopable instance;

}
