// Plain stand-in for AdMob (an ad service), with no network, in this project's own code.
package com.google.android.gms.ads;

/** A banner size; only BANNER is used. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
