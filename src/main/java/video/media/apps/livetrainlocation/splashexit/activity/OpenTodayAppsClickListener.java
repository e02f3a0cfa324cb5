/*
 * Click handler that opens TodayAppsActivity on top of the owning activity without finishing it,
 * so back returns here.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.content.Intent;
import android.view.View;

class OpenTodayAppsClickListener implements View.OnClickListener {
    final ExitActivity activity;

    OpenTodayAppsClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, TodayAppsActivity.class));
    }
}
