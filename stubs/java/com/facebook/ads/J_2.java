// Plain stand-in for Facebook Audience Network (an ad service), with no network, in this project's own code.
package com.facebook.ads;

/** Native ad listener: a(Ad) loaded, a(Ad, AdError) error; b, f and c are further events the app leaves empty. */
public interface J_2 {
    void a(Ad ad);

    void b(Ad ad);

    void a(Ad ad, AdError error);

    void f(Ad ad);

    void c(Ad ad);
}
