/*
 * Click handler that shows the owning activity's exit dialog, which must already be built before
 * the first click.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ShowDialogClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.exitDialog.show();
    }
}
