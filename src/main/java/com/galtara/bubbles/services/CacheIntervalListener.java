package com.galtara.bubbles.services;

import android.app.Activity;

/**
 * The activity's cache listener; CacheIntervals asks it for nothing yet.
 */
public final class CacheIntervalListener implements CacheIntervals.CacheIntervalListener {

	/**
	 * Every instance behaves alike, whatever activity is passed.
	 */
	public CacheIntervalListener(Activity activity) {
	}

}
