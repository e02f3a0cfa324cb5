/*
 * Feeds the same item_app cells to an AdapterView grid from an AppInfo list held by reference.
 * getView reuses a recycled convertView when it gets one and inflates otherwise, then sets the
 * name and starts an IconLoadTask for the icon on every call. The items are the AppInfo objects
 * themselves, and the ids are their positions.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import model.AppInfo;
import video.media.apps.livetrainlocation.R;

/**
 * Cells of TodayAppsActivity's grid: icon and name. Taps are handled by the grid's item-click
 * listener.
 */
public class AppsGridAdapter extends BaseAdapter {
    final Context context;

    final ArrayList<AppInfo> apps;

    public AppsGridAdapter(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a different app once the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reusing convertView avoids inflating a new cell for every scrolled position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        }
        AppInfo app = apps.get(position);
        ((TextView) view.findViewById(R.id.cell_name)).setText(app.getAppName());
        new IconLoadTask((ImageView) view.findViewById(R.id.cell_icon)).execute(app.getIconUrl());
        return view;
    }
}
