package com.galtara.events;

/**
 * Represents how processing of ad placement proceeds
 */
public enum AdResult {
    /**
     * Info about Ad placement is loaded into cache
     */
    PROCESSING,
    /**
     * Ad has been showed
     */
    SHOWED,
    /**
     * Ad for current placement hasn't been showed for any reason
     * There is no point in additional attempts
     */
    FAILED,
    /**
     * Ad for current placement hasn't been showed because a user skipped it
     */
    SKIPPED,
    /**
     * Ad is not loaded
     * Additional attempt to reveal the placement may succeeded later
     */
    NO_FILL
}
