/*
 * Delayed task that hides TEnquiryActivity's ad layout, reaching the activity through the listener
 * that posted it after an ad error.
 */
package video.media.apps.livetrainlocation;

import android.view.View;

class EnquiryAdErrorRetryTask implements Runnable {
    final EnquiryAdListener adListener;

    EnquiryAdErrorRetryTask(EnquiryAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void run() {
        adListener.activity.adLayout.setVisibility(View.GONE);
    }
}
