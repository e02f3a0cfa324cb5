/*
 * Delayed task that hides TktCancelChargesActivity's ad container, reaching the activity through
 * the listener that posted it after an ad error.
 */
package video.media.apps.livetrainlocation;

import android.view.View;

class TktCancelAdErrorRetryTask implements Runnable {
    final TktCancelAdListener adListener;

    TktCancelAdErrorRetryTask(TktCancelAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void run() {
        adListener.activity.adContainer.setVisibility(View.GONE);
    }
}
