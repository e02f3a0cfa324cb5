/*
 * Click handler for a rate-dialog control. It starts the given fade on the image, closes the
 * dialog, and saves Rate_Dialog as true through AppSettings.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import util.AppSettings;

class RateLaterClickListener implements View.OnClickListener {

    final ExitActivity activity;

    final ImageView animatedView;

    final AlphaAnimation fadeAnimation;

    final Dialog dialog;

    RateLaterClickListener(ExitActivity activity, ImageView animatedView, AlphaAnimation fadeAnimation, Dialog dialog) {
        super();
        this.activity = activity;
        this.animatedView = animatedView;
        this.fadeAnimation = fadeAnimation;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        animatedView.startAnimation(fadeAnimation);
        dialog.dismiss();
        // Every click writes the flag, regardless of the view that was tapped.
        AppSettings.saveBoolean(activity, "Rate_Dialog", true);
    }
}
