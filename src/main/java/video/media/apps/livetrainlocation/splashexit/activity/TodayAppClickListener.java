/*
 * Turns a tap on a grid cell into a store visit. The tapped position indexes the shared list, and
 * that entry's play link goes to a new AppClickListener, which runs at once with the tapped view.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import adapter.AppClickListener;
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
        new AppClickListener(activity, list.get(position).getPlayLink()).onClick(view);
    }
}
