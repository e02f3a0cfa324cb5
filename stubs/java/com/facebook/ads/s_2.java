// Plain stand-in for Facebook Audience Network (an ad service), with no network, in this project's own code.
package com.facebook.ads;

/** Interstitial listener: a(Ad) loaded, b clicked, a(Ad, AdError) error, c impression, d displayed, e dismissed. */
public interface s_2 {
    void a(Ad ad);

    void b(Ad ad);

    void a(Ad ad, AdError error);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
