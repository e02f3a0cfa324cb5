package video.media.apps.livetrainlocation.splashexit.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * Registers the channel on construction. That needs API 26 or above, so build this only behind
 * that check.
 */
public class NotificationChannelHelper extends ContextWrapper {
    private NotificationManager notificationManager;

    public NotificationChannelHelper(Context base) {
        super(base);
        createChannel();
    }

    /**
     * Looks up the system service once and then reuses it.
     */
    private NotificationManager getManager() {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) getSystemService("notification");
        }
        return this.notificationManager;
    }

    /**
     * lgRemoteViews may be null, in which case only the collapsed content view is set. The channel
     * id must match the one createChannel registers.
     */
    public Notification.Builder buildNotification(RemoteViews smRemoteViews, RemoteViews lgRemoteViews, PendingIntent intent, Uri soundUri) {
        if (lgRemoteViews != null) {
            return new Notification.Builder(getApplicationContext(), "video.media.apps.livetrainlocation.ONE").setSmallIcon(2131165284).setTicker(getString(2131623978)).setSound(soundUri).setContentIntent(intent).setAutoCancel(true).setContent(smRemoteViews).setCustomBigContentView(lgRemoteViews);
        }
        return new Notification.Builder(getApplicationContext(), "video.media.apps.livetrainlocation.ONE").setSmallIcon(2131165284).setTicker(getString(2131623978)).setSound(soundUri).setContentIntent(intent).setAutoCancel(true).setContent(smRemoteViews);
    }

    public void createChannel() {
        NotificationManager notificationManager = this.notificationManager;
        // 3 is IMPORTANCE_DEFAULT. Re-registering an existing id does not reset the lights, badge
        // or visibility settings below.
        NotificationChannel objNotificationChannel = new NotificationChannel("video.media.apps.livetrainlocation.ONE", "Channel One", 3);
        objNotificationChannel.enableLights(true);
        // -65536 is 0xFFFF0000, opaque red. Lockscreen visibility 1 is VISIBILITY_PUBLIC.
        objNotificationChannel.setLightColor(-65536);
        objNotificationChannel.setShowBadge(true);
        objNotificationChannel.setLockscreenVisibility(1);
        getManager().createNotificationChannel(objNotificationChannel);
    }
}
