// Plain stand-in for Facebook Audience Network (an ad service), with no network, in this project's own code.
package com.facebook.ads;

/** Any ad handed to a listener. */
public interface Ad {
}
