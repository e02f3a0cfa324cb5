// Plain stand-in for Facebook Audience Network (an ad service), with no network, in this project's own code.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** Native ad: loadAd() reports loaded on the main looper; all its texts are empty. */
public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Calls listener.onAdLoaded(this) on the main looper. */
    public void loadAd() {
        // Never calls onError or onMediaDownloaded, unlike the real native ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /** Title. */
    public String getAdvertiserName() {
        // All texts here are empty and hasCallToAction is false, where the real ad returns the
        // loaded ad's content.
        return "";
    }

    /** Body. */
    public String getAdBodyText() {
        return "";
    }

    /** Sponsored label. */
    public String getSponsoredTranslation() {
        return "";
    }

    /** Call-to-action text. */
    public String getAdCallToAction() {
        return "";
    }

    /** Social context. */
    public String getAdSocialContext() {
        return "";
    }

    /** Whether there is a call to action. */
    public boolean hasCallToAction() {
        return false;
    }

    /** Nothing to register with no network. */
    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickable) {
    }
}
