// Stand-in for the Facebook SDK's FetchedAppSettingsManager: not rebuilt; nothing is fetched, so
// a(appId, forceRequery) (queryAppSettings) has no settings and returns null.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    public static FetchedAppSettings a(String applicationId, boolean forceRequery) {
        return null;
    }
}
