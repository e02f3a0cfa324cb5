// Plain stand-in for Facebook Audience Network (an ad service), with no network, in this project's own code.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial ad: loadAd() reports loaded on the main looper, show() displays and at once dismisses it. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * Ignores the context and placement id, which the real ad uses to load.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: marks it loaded and calls listener.onAdLoaded(this) on the main looper. */
    public void loadAd() {
        // Always succeeds on the next main-looper turn and never calls onError, unlike the real
        // ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /** Whether the ad is loaded. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the ad when loaded: displayed, then dismissed; returns false when not loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Fires displayed and dismissed at once, with no full-screen ad or user close as in the
        // real SDK.
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
