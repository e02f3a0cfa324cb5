/*
 * Ad callback for the exit screen whose single override, the load-failure hook, is empty, so
 * failed loads pass silently.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import com.google.android.gms.ads.AdListener;

class ExitAdListener extends AdListener {

    final ExitActivity activity;

    ExitAdListener(ExitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

}
