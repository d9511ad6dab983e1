/*
 * Holds cache periods in milliseconds, together with a settable listener slot.
 */
package com.galtara.bubbles.services;

public final class CacheIntervals {

	/**
	 * 60*60*24*1000 = 86,400,000 ms; the product is computed in int and then widened, which works
	 * because it stays below Integer.MAX_VALUE.
	 */
	public static long ONE_DAY = 60 * 60 * 24 * 1000;

	public static long HALF_DAY = 60 * 60 * 12 * 1000;

	public static long ONE_HOUR = 60 * 60 * 1000;

	public static long HALF_HOUR = 60 * 30 * 1000;

	public static long QUARTER_HOUR = 60 * 15 * 1000;
	

	private static CacheIntervalListener listener;
	
	public static void setListener(final CacheIntervalListener listener){
		CacheIntervals.listener = listener;
	}


	public static interface CacheIntervalListener {

	}
}
