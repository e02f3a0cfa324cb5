/*
 * Animation listener that opens this app's store listing as soon as the animation it is attached
 * to starts; its repeat and end hooks are empty. The market URI is built from the activity's
 * package name.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.Toast;

import util.AppSettings;

class RateNowAnimationListener implements Animation.AnimationListener {

    final ExitActivity activity;

    RateNowAnimationListener(ExitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The flag is saved before the launch, so it stays set even when no store app can be
        // opened.
        AppSettings.saveBoolean(activity, "Rate_Dialog", true);
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(playStoreIntent);
        } catch (ActivityNotFoundException anfe) {
            // When no activity can handle the market URI, the user gets a long toast instead of a
            // crash.
            Toast.makeText(activity.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
