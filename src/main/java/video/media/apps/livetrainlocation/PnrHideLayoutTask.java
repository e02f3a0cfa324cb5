/*
 * Runnable posted with a delay that hides PNRStatusActivity's ad layout when it runs, whatever
 * state the ad is in.
 */
package video.media.apps.livetrainlocation;

import android.view.View;

class PnrHideLayoutTask implements Runnable {
    final PNRStatusActivity activity;

    PnrHideLayoutTask(PNRStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adLayout.setVisibility(View.GONE);
    }
}
