package video.media.apps.livetrainlocation;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.s_2;

/**
 * Listener for TEnquiryActivity's interstitialAd; it reads and hides that activity's adLayout
 * directly.
 */
class EnquiryAdListener implements s_2 {
    final TEnquiryActivity activity;

    EnquiryAdListener(TEnquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.Ad ad) {
        // The null check covers interstitialAd not yet being assigned.
        if (activity.interstitialAd != null && activity.interstitialAd.a()) {
            activity.adLayout.setVisibility(View.GONE);
            activity.interstitialAd.c();
        }
    }

    @Override
    public void a(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        Log.e("hik", "onError:n " + error.a() + " " + error.b());
        // Logs both error values, then hides the ad layout 2000 ms (2 s) later.
        new Handler().postDelayed(new EnquiryAdErrorRetryTask(this), 2000);
    }

    /**
     * The remaining callbacks do nothing.
     */
    @Override
    public void b(com.facebook.ads.Ad ad) {

    }

    @Override
    public void c(com.facebook.ads.Ad ad) {

    }

    @Override
    public void d(com.facebook.ads.Ad ad) {

    }

    @Override
    public void e(com.facebook.ads.Ad ad) {

    }
}
