/*
 * Video lifecycle callback for the apps list whose end-of-video hook only calls the base class, so
 * nothing happens when playback ends.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import com.google.android.gms.ads.VideoController;

class ListVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final TodayAppsActivity outer;

    ListVideoCallback(TodayAppsActivity activity) {
        super();
        outer = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();

    }

}
