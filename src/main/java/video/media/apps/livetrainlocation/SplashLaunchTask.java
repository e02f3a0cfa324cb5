/*
 * Leaves the splash screen by starting LauncherActivity and finishing SplashActivity, so back does
 * not return to it, then swaps the default transition for a fade.
 */
package video.media.apps.livetrainlocation;

import android.content.Intent;

class SplashLaunchTask implements Runnable {
    final SplashActivity activity;

    SplashLaunchTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, LauncherActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
