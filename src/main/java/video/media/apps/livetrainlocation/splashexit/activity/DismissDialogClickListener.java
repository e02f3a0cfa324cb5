/*
 * Click handler that closes the owning activity's exit dialog, then finishes the activity with
 * RESULT_OK so the caller learns the exit was confirmed.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.app.Activity;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final ExitActivity activity;

    DismissDialogClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismiss before finishing so the dialog window does not leak.
        this.activity.exitDialog.dismiss();
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
