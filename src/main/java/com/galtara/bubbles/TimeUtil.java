package com.galtara.bubbles;

/**
 * Wall-clock times in milliseconds; the session starts when this class is first loaded.
 */
public final class TimeUtil {
    /**
     * Set when the class loads, so sessionTime counts from the first use of TimeUtil, not from app
     * start.
     */
    private static final long sessionStart = System.currentTimeMillis();

    public static long elapsedSince(long millis) {
        return System.currentTimeMillis() - millis;
    }

    public static long sessionTime() {
        return System.currentTimeMillis() - sessionStart;
    }
}
