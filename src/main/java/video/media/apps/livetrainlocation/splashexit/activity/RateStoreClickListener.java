/*
 * Click handler that closes the rate dialog, saves the Rate_Dialog flag as true, and opens this
 * app's store listing through a market URI built from the package name.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import util.AppSettings;

class RateStoreClickListener implements View.OnClickListener {

    final ExitActivity activity;

    final Dialog dialog;

    RateStoreClickListener(ExitActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed and the flag saved before the launch, so both happen even when the
        // store cannot be opened.
        dialog.dismiss();
        AppSettings.saveBoolean(activity, "Rate_Dialog", true);
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // Without an app that handles the market URI, a long toast is shown instead of a
            // crash.
            Toast.makeText(activity.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
