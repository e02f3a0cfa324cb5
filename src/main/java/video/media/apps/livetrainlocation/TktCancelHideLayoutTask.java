/*
 * Runnable posted five seconds after TktCancelChargesActivity is created that hides its ad
 * container, whatever state the ad is in.
 */
package video.media.apps.livetrainlocation;

import android.view.View;

class TktCancelHideLayoutTask implements Runnable {
    final TktCancelChargesActivity activity;

    TktCancelHideLayoutTask(TktCancelChargesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adContainer.setVisibility(View.GONE);
    }
}
