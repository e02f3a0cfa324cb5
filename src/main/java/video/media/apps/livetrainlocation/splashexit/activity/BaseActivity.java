/*
 * Loads and shows Facebook ads for screens that extend it. initAds reads both placement ids from
 * string resources. loadInterstitialAd builds a fresh interstitial whose listener calls
 * onInterstitialClosed, which requests the next one. loadNativeAd hands a new native ad and its
 * target container to FbNativeAdListener. Subclasses must load an interstitial before calling
 * showInterstitialAd, because that method reads the field without a null check.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.InterstitialAd;

import video.media.apps.livetrainlocation.R;

/**
 * Facebook ads for the promo screens: an interstitial that is requested again after each close,
 * and a native ad built into a given container by FbNativeAdListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    String interstitialPlacementId;

    String nativePlacementId;

    /**
     * Replaced by each loadInterstitialAd call, so only the latest request can be shown.
     */
    InterstitialAd interstitialAd;

    // Must run before the load methods, which read the placement ids.
    protected void initAds() {
        interstitialPlacementId = getString(R.string.interstitial_placement_id);
        nativePlacementId = getString(R.string.native_placement_id);
    }

    protected void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, interstitialPlacementId);
        interstitialAd.setAdListener(new FbInterstitialListener(this));
        interstitialAd.loadAd();
    }

    // Does nothing while the interstitial has not loaded yet.
    protected void showInterstitialAd() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    // Called by FbInterstitialListener when the interstitial is dismissed.
    void onInterstitialClosed() {
        loadInterstitialAd();
    }

    protected void loadNativeAd(LinearLayout container) {
        NativeAd nativeAd = new NativeAd(this, nativePlacementId);
        nativeAd.setAdListener(new FbNativeAdListener(this, container, nativeAd));
        nativeAd.loadAd();
    }
}
