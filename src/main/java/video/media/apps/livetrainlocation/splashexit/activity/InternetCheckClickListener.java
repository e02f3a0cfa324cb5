/*
 * Click handler that opens WebActivity only when the network is available and AppSettings holds a
 * privacy link; otherwise it shows a short toast. Both values are read from AppSettings at click
 * time, so a link set after the screen opened is still seen.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import util.AppSettings;

class InternetCheckClickListener implements View.OnClickListener {
    final ExitActivity activity;

    InternetCheckClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both checks must pass. A missing privacyLink shows the same message as having no network.
        if (AppSettings.isNetworkAvailable(this.activity) && AppSettings.privacyLink != null) {
            this.activity.startActivity(new Intent(this.activity, WebActivity.class));
        } else {
            Toast.makeText(this.activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
