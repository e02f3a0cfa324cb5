/*
 * Runnable posted with a delay that hides TEnquiryActivity's ad layout when it runs, whatever
 * state the ad is in.
 */
package video.media.apps.livetrainlocation;

import android.view.View;

class EnquiryHideLayoutTask implements Runnable {
    final TEnquiryActivity activity;

    EnquiryHideLayoutTask(TEnquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adLayout.setVisibility(View.GONE);
    }
}
