package video.media.apps.livetrainlocation.splashexit.activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.s_2;

/**
 * Interstitial callbacks; only the error callback and e(Ad) do anything.
 */
class FbInterstitialListener implements s_2 {

    final BaseActivity activity;

    FbInterstitialListener(BaseActivity baseActivity) {
        super();
        activity = baseActivity;
    }

    @Override
    public void a(Ad ad) {

    }

    @Override
    public void b(Ad ad) {

    }

    @Override
    public void a(Ad ad, AdError error) {
        // Errors are only logged; nothing is retried here.
        Log.e("hik", "FB I:" + error.a() + ":" + error.b());
    }

    @Override
    public void c(Ad ad) {
    }

    @Override
    public void d(Ad ad) {
    }

    @Override
    public void e(Ad ad) {
        // Hands control back through onInterstitialClosed.
        activity.onInterstitialClosed();
    }
}
