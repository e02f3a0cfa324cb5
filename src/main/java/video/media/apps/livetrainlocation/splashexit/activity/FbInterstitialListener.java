/*
 * Forwards the closing of a full-screen ad to the owning activity's onInterstitialClosed, so the
 * activity's after-ad flow starts from this listener; load errors are only logged with their code
 * and message.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial callbacks; only onError and onInterstitialDismissed do anything.
 */
class FbInterstitialListener implements InterstitialAdListener {

    final BaseActivity activity;

    FbInterstitialListener(BaseActivity baseActivity) {
        super();
        activity = baseActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("hik", "FB I:" + error.getErrorCode() + ":" + error.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is the only event that hands control back, so onError never reaches
        // onInterstitialClosed and a failed load leaves the activity without a callback.
        activity.onInterstitialClosed();
    }
}
