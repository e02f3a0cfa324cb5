// Plain stand-in for Facebook Audience Network (an ad service), with no network, in this project's own code.
package com.facebook.ads;

/** Interstitial listener: loaded, clicked, error, impression, displayed and dismissed. */
public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError error);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
