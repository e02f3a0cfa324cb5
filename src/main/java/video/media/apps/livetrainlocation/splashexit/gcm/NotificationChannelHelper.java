/*
 * Wraps a context to register the notification channel and to build notifications for it; it needs
 * API 26 or later, where NotificationChannel and channel-id builders exist. Creating an instance
 * registers the channel at once, so buildNotification always targets a registered id, and the
 * NotificationManager is fetched lazily and cached.
 */
package video.media.apps.livetrainlocation.splashexit.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.widget.RemoteViews;

import video.media.apps.livetrainlocation.R;

public class NotificationChannelHelper extends ContextWrapper {
    private NotificationManager notificationManager;

    public NotificationChannelHelper(Context base) {
        super(base);
        createChannel();
    }

    private NotificationManager getManager() {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return this.notificationManager;
    }

    /**
     * Both branches set the same options, and the big custom view is added only when lgRemoteViews
     * is non-null. The channel id must match the one registered in createChannel.
     */
    public Notification.Builder buildNotification(RemoteViews smRemoteViews, RemoteViews lgRemoteViews, PendingIntent intent, Uri soundUri) {
        if (lgRemoteViews != null) {
            return new Notification.Builder(getApplicationContext(), "video.media.apps.livetrainlocation.ONE").setSmallIcon(R.drawable.ic_notification).setTicker(getString(R.string.app_name)).setSound(soundUri).setContentIntent(intent).setAutoCancel(true).setContent(smRemoteViews).setCustomBigContentView(lgRemoteViews);
        }
        return new Notification.Builder(getApplicationContext(), "video.media.apps.livetrainlocation.ONE").setSmallIcon(R.drawable.ic_notification).setTicker(getString(R.string.app_name)).setSound(soundUri).setContentIntent(intent).setAutoCancel(true).setContent(smRemoteViews);
    }

    /**
     * Runs from the constructor for every new helper; an existing channel with this id is kept
     * rather than duplicated.
     */
    public void createChannel() {
        // Re-registering an existing id does not reset the lights, badge
        // or visibility settings below.
        NotificationChannel objNotificationChannel = new NotificationChannel("video.media.apps.livetrainlocation.ONE", "Channel One", NotificationManager.IMPORTANCE_DEFAULT);
        objNotificationChannel.enableLights(true);
        objNotificationChannel.setLightColor(Color.RED);
        objNotificationChannel.setShowBadge(true);
        objNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(objNotificationChannel);
    }
}
