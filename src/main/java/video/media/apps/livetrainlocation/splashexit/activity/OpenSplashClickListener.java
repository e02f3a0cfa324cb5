/*
 * Click handler that starts ThirdSplashActivity and finishes the owning activity, so pressing back
 * from the splash does not return to this screen.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.content.Intent;
import android.view.View;

class OpenSplashClickListener implements View.OnClickListener {
    final ExitActivity activity;

    OpenSplashClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, ThirdSplashActivity.class));
        this.activity.finish();
    }
}
