// Plain stand-in for Facebook Audience Network (an ad service), with no network, in this project's own code.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial ad: b() loads (reported on the main looper), c() shows and at once dismisses it. */
public class q_2 implements Ad {
    private s_2 listener;
    private boolean loaded;

    public q_2(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void a(s_2 listener) {
        this.listener = listener;
    }

    /** Loads the ad: marks it loaded and calls listener.a(this) on the main looper. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a(q_2.this);
                }
            }
        });
    }

    /** Whether the ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad when loaded: displayed, then dismissed; returns false when not loaded. */
    public boolean c() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.d(this);
        listener.e(this);
        return true;
    }
}
