// Plain stand-in for Facebook Audience Network (an ad service), with no network, in this project's own code.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The ad-choices badge; an empty layout here. */
public class AdChoicesView extends LinearLayout {
    /**
     * Ignores the ad and the flag and shows nothing, unlike the real ad-choices badge.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
