package video.media.apps.livetrainlocation.splashexit.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;

import model.AppInfo;

/**
 * Opens the link of the tapped grid cell; the list must be the one the grid's adapter shows.
 */
class TodayAppClickListener implements AdapterView.OnItemClickListener {
    final TodayAppsActivity activity;

    final ArrayList<AppInfo> list;

    TodayAppClickListener(TodayAppsActivity activity, ArrayList<AppInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getPlayLink())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
