/*
 * Spinner-only dialog with static helpers that build and show it. Each show creates a new dialog
 * and stores it in one shared static slot, so cancelCurrent acts on the latest dialog only.
 */
package video.media.apps.livetrainlocation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {

    /**
     * Shared by every caller in the process and overwritten by each showWithOptions call.
     */
    private static LoadingDialog current;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    public static LoadingDialog show(Context context, CharSequence title, CharSequence message) {
        return showCancelable(context, title, message, false);
    }

    public static LoadingDialog showCancelable(Context context, CharSequence title,
                                               CharSequence message, boolean indeterminate){
        // Never cancelable on this path and no cancel listener is set, whatever indeterminate is.
        return showWithOptions(context, title, message, indeterminate, false, null);
    }

    public static LoadingDialog showWithOptions(Context context, CharSequence title,
                                                CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        LoadingDialog dialog = new LoadingDialog(context);
        current = dialog;
        dialog.setTitle(title);
        // When false, back presses and outside taps do not close the dialog, so code must cancel
        // or dismiss it.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        /* The next line will add the ProgressBar to the dialog. */
        dialog.addContentView(new ProgressBar(context), new ViewGroup.LayoutParams(125, 125));
        dialog.show();

        return current;
    }

    // Cancels the most recently shown loading dialog.
    public static void cancelCurrent(){
        // cancel also runs the cancel listener set in showWithOptions, when there is one.
        current.cancel();
    }
}
