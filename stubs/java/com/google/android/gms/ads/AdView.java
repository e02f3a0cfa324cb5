// Plain stand-in for AdMob (an ad service), with no network, in this project's own code.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner view that stays empty: every load reports no fill (3) on the main looper. */
public class AdView extends FrameLayout {
    private final VideoController videoController = new VideoController();
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** Posts onAdFailedToLoad(3) when a listener is set: no ads here. */
    public void loadAd(AdRequest request) {
        // Always reports 3 (no fill) and checks neither size nor unit id, while AdMob can fill and
        // throws if those are unset.
        if (listener == null) {
            return;
        }
        final AdListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdFailedToLoad(3);
            }
        });
    }
}
