/*
 * Binds each AppInfo of a list to an item_app cell for a RecyclerView. The name is set at once, a
 * fresh IconLoadTask fetches the icon on every bind, and a new AppClickListener for the app's play
 * link replaces any earlier one on the recycled view. The list is held by reference, so the
 * adapter sees the owner's changes but shows them only after it is notified.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import model.AppInfo;
import video.media.apps.livetrainlocation.R;

/**
 * Cells of the promo splash's app grid: icon and name; a tap opens the app's link.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    final Context context;

    final ArrayList<AppInfo> apps;

    public AppsAdapter(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.name.setText(app.getAppName());
        new IconLoadTask(holder.icon).execute(app.getIconUrl());
        holder.itemView.setOnClickListener(new AppClickListener(context, app.getPlayLink()));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up both child views once per inflated cell, so later binds skip findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.cell_icon);
            name = itemView.findViewById(R.id.cell_name);
        }
    }
}
