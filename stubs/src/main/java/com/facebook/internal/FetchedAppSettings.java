// Stand-in for the Facebook SDK's FetchedAppSettings: not rebuilt; e is the time-spent logging flag.
package com.facebook.internal;

public final class FetchedAppSettings {
    public boolean e;
}
