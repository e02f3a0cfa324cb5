/*
 * Video lifecycle callback for the splash screen whose end-of-video hook only calls the base
 * class, so playback ending does nothing here.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import com.google.android.gms.ads.VideoController;

class SplashVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final ThirdSplashActivity outer;

    SplashVideoCallback(ThirdSplashActivity activity) {
        super();
        outer = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();

    }

}
