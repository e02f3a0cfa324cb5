/*
 * Fills a container with a native ad once the ad reports it has loaded. The listener is built with
 * the container and the NativeAd it will read from, and every field shown comes from that stored
 * NativeAd, not from the Ad passed to the callback. The unit is inflated from a layout, its text
 * views and call-to-action button are filled, an AdChoices view is added, and the unit is
 * registered for clicks and impressions. Errors are logged and leave the container as it was.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import video.media.apps.livetrainlocation.R;

/**
 * Builds the native ad unit into the given container from onAdLoaded; the other callbacks are empty
 * apart from error logging.
 */
class FbNativeAdListener implements NativeAdListener {

    final BaseActivity activity;

    final LinearLayout container;

    final NativeAd nativeAd;

    FbNativeAdListener(BaseActivity baseActivity, LinearLayout container, NativeAd ad) {
        super();
        activity = baseActivity;
        this.container = container;
        nativeAd = ad;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container is made visible first, so an area hidden earlier shows up as soon as an ad
        // arrives.
        container.setVisibility(View.VISIBLE);
        // Inflating with attachToRoot false gives a detached unit, which is added by hand only
        // after the container has been cleared.
        LinearLayout ad_unit = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad_unit, container, false);
        if (container != null) {
            // Clearing first means a second load replaces the previous ad unit instead of stacking
            // a new one under it.
            container.removeAllViews();
        }
        container.addView(ad_unit);
        AdIconView nativeAdIcon = ad_unit.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = ad_unit.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = ad_unit.findViewById(R.id.native_ad_social_context);
        MediaView nativeAdMedia = ad_unit.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = ad_unit.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = ad_unit.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = ad_unit.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // INVISIBLE keeps the button's space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        LinearLayout adChoicesContainer = ad_unit.findViewById(R.id.ad_choices_container);
        // The AdChoices view is built from the stored nativeAd and placed in its own sub-container
        // inside the unit.
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
        adChoicesContainer.addView(adChoicesView);
        // Only the title and the call-to-action button are passed as clickable views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registration covers the whole unit together with its media view and icon, tying the
        // filled views to this nativeAd.
        nativeAd.registerViewForInteraction(ad_unit, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("hik's", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
