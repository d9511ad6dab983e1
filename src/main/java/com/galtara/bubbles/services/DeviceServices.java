package com.galtara.bubbles.services;

/**
 * Services of the device the game runs on; the platform sets instance at start.
 */
public abstract class DeviceServices {

	/**
	 * This is null until the platform assigns it, so read it only after start.
	 */
	public static DeviceServices instance;

}
