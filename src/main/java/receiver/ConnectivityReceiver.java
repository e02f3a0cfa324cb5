/*
 * Holds the context that created it and, on each broadcast, calls that activity's loadAppsOnStart.
 * The Context passed to onReceive is not used, and a context of any other type makes the receiver
 * do nothing.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import video.media.apps.livetrainlocation.splashexit.activity.ThirdSplashActivity;
import video.media.apps.livetrainlocation.splashexit.activity.TodayAppsActivity;

/**
 * Registered for CONNECTIVITY_ACTION; on every change, and once at registration since the
 * broadcast is sticky, reloads the app list of the activity that registered it.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    final Context context;

    public ConnectivityReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked by type because loadAppsOnStart is called on each activity class directly.
        if (this.context instanceof ThirdSplashActivity) {
            ((ThirdSplashActivity) this.context).loadAppsOnStart();
        } else if (this.context instanceof TodayAppsActivity) {
            ((TodayAppsActivity) this.context).loadAppsOnStart();
        }
    }
}
