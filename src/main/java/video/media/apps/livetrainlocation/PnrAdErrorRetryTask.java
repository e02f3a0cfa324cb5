/*
 * Delayed task that hides PNRStatusActivity's ad layout, reaching the activity through the
 * listener that posted it after an ad error.
 */
package video.media.apps.livetrainlocation;

import android.view.View;

class PnrAdErrorRetryTask implements Runnable {
    final PnrAdListener adListener;

    PnrAdErrorRetryTask(PnrAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void run() {
        adListener.activity.adLayout.setVisibility(View.GONE);
    }
}
