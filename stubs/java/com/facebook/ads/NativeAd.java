// Plain stand-in for Facebook Audience Network (an ad service), with no network, in this project's own code.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** Native ad: loadAd() reports loaded on the main looper; all its texts are empty. */
public class NativeAd implements Ad {
    private J_2 listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(J_2 listener) {
        this.listener = listener;
    }

    /** Calls listener.a(this) on the main looper. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(NativeAd.this);
                }
            }
        });
    }

    /** Title. */
    public String h() {
        return "";
    }

    /** Body. */
    public String g() {
        return "";
    }

    /** Sponsored label. */
    public String b() {
        return "";
    }

    /** Call-to-action text. */
    public String c() {
        return "";
    }

    /** Social context. */
    public String i() {
        return "";
    }

    /** Whether there is a call to action. */
    public boolean l() {
        return false;
    }

    /** Nothing to register with no network. */
    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickable) {
    }
}
