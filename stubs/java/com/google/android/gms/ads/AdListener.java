// Plain stand-in for AdMob (an ad service), with no network, in this project's own code.
package com.google.android.gms.ads;

/** Banner callbacks; both do nothing unless overridden. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
