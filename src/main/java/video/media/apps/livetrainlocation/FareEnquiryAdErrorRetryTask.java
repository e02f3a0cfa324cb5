/*
 * Delayed task that hides TFareEnquiryActivity's ad layout, reaching the activity through the
 * listener that posted it after an ad error.
 */
package video.media.apps.livetrainlocation;

import android.view.View;

class FareEnquiryAdErrorRetryTask implements Runnable {
    final FareEnquiryAdListener adListener;

    FareEnquiryAdErrorRetryTask(FareEnquiryAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void run() {
        adListener.activity.adLayout.setVisibility(View.GONE);
    }
}
