// Stand-in for Google Mobile Ads' AdSize: not rebuilt; only the size the game asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
