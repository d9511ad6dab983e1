package com.galtara.bubbles.services;

import com.galtara.sound.AnalyticsTracker;

/**
 * Game events for analytics; every one goes to the AnalyticsTracker in instance.
 */
public final class Analytics {

	public static enum StartMode {

		START_PUZZLE("Puzzle"), START_ARCADE("Arcade"), START_CLASSIC("Classic"),
		START_BLASTER("Blaster"), START_POPPER("Popper"),
		PUZZLE_LEVEL("Puzzle level"), ARCADE_LEVEL("Arcade level"),
		BLASTER_LEVEL("Blaster level"), POPPER_LEVEL("Popper level"),
		WIN_CLASSIC("Classic won"), LOSE_CLASSIC("Classic lost"), NEW_GAME_CLASSIC("Classic new game");

		/**
		 * This label is the event name that logEvent(StartMode, String) sends.
		 */
		public String label;

		private StartMode(String label) {
			this.label = label;
		}
	}

	public static AnalyticsTracker instance;

	/**
	 * Until the platform sets one, events go to a tracker with no services behind it.
	 */
	public static AnalyticsTracker instance() {
		// This tracker is built with both of its services null, so its send passes events nowhere.
		if (instance == null) {
			instance = new AnalyticsTracker.Builder().build();
		}
		return instance;
	}

	public static void logEvent(String name) {
		instance().send(name, null);
	}

	public static void logEvent(String name, String param) {
		instance().send(name, param);
	}

	public static void logEvent(StartMode mode, String param) {
		logEvent(mode.label, param);
	}

	public static void logEvent(String name, int value) {
		// The int is widened to long. Action and label go as null and are left out.
		instance().send(name, null, null, (long) value);
	}

	public static void logEvent(String category, String action, String label, long value) {
		instance().send(category, action, label, value);
	}
}
