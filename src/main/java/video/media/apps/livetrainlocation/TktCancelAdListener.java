/*
 * Handles interstitial ad events for TktCancelChargesActivity. When an ad loads, it hides the
 * activity's ad container and shows the ad. When loading fails, it logs the error code and message
 * and posts a task that hides the container two seconds later. The other callbacks are left empty.
 */
package video.media.apps.livetrainlocation;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.InterstitialAdListener;

class TktCancelAdListener implements InterstitialAdListener {
    final TktCancelChargesActivity activity;

    TktCancelAdListener(TktCancelChargesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.adContainer.setVisibility(View.GONE);
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        Log.e("hik", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
        // The no-argument Handler uses the calling thread's looper, so the hide runs on that
        // thread about 2000 ms later.
        new Handler().postDelayed(new TktCancelAdErrorRetryTask(this), 2000);
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

    }
}
