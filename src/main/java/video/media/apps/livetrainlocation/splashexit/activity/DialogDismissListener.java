/*
 * Click handler that only dismisses the dialog it was built with; the activity it also receives is
 * stored but never read by onClick.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final ExitActivity activity;

    final Dialog dialog;

    DialogDismissListener(ExitActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
