/*
 * Turns a tap into an ACTION_VIEW intent for the stored link and lets the system choose what opens
 * it. AppsAdapter creates one per bound cell, so each cell opens its own app's link.
 */
package adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens a promoted app's link when its cell is tapped; TodayAppClickListener hands its grid taps on
 * to it too.
 */
public class AppClickListener implements View.OnClickListener {
    final Context context;

    final String link;

    public AppClickListener(Context context, String link) {
        this.context = context;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException anfe) {
            // Caught so that a device with no activity for the link shows a long toast and stays
            // on the current screen.
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
