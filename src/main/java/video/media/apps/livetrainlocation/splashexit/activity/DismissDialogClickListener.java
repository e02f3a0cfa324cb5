package video.media.apps.livetrainlocation.splashexit.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final ExitActivity activity;

    DismissDialogClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismiss before finishing so the dialog window does not leak. -1 is RESULT_OK.
        this.activity.exitDialog.dismiss();
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
