/*
 * Video lifecycle callback for the exit screen whose end-of-video hook only calls the base class,
 * so playback ending triggers nothing here.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import com.google.android.gms.ads.VideoController;

class ExitVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final ExitActivity activity;

    ExitVideoCallback(ExitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

}
