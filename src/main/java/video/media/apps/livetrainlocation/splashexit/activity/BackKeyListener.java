package video.media.apps.livetrainlocation.splashexit.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Only the release of the back key gets through, so the dialog reacts only to a completed back
 * press.
 */
class BackKeyListener implements DialogInterface.OnKeyListener {
    final ExitActivity activity;

    BackKeyListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes every key event except the release of the back key
        return keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP;
    }
}
