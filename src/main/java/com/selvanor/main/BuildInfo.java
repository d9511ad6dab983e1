/*
 * Holds the app's version code as a compile-time constant.
 */
package com.selvanor.main;

/**
 * Build constants.
 */
public final class BuildInfo {
    public static final int VERSION_CODE = 1;
}
