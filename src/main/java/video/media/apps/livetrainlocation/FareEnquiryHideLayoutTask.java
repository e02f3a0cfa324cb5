/*
 * Runnable posted with a delay that hides TFareEnquiryActivity's ad layout when it runs, whatever
 * state the ad is in.
 */
package video.media.apps.livetrainlocation;

import android.view.View;

class FareEnquiryHideLayoutTask implements Runnable {
    final TFareEnquiryActivity activity;

    FareEnquiryHideLayoutTask(TFareEnquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adLayout.setVisibility(View.GONE);
    }
}
