/*
 * Handles OneSignal pushes whose additional data hold an "apps" JSON array, turning each entry
 * into a NotificationItem with an id from a static counter and posting one custom-layout
 * notification per item. For each item an AsyncTask downloads the images off the main thread and
 * builds a small view and an optional big view. It then prepares either a channel builder (API
 * 26+) or a NotificationCompat builder. onPostExecute posts the result on the main thread under
 * the item id.
 */
package video.media.apps.livetrainlocation.splashexit.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import video.media.apps.livetrainlocation.R;

public class CustomNotificationExtender extends NotificationExtenderService {
    /**
     * Shared by every push and advanced once per item, so each notification gets its own id and
     * PendingIntent request code. It starts at 1 and is not persisted, so after the process
     * restarts the ids repeat and replace earlier notifications with the same id.
     */
    public static int nextNotificationId = 1;
    public static ArrayList<NotificationItem> notificationItems = new ArrayList();
    /**
     * Replaced by a new helper for each notification on API 26+; constructing it registers the
     * channel.
     */
    private NotificationChannelHelper channelHelper;

    /**
     * Fields filled in doInBackground are read in onPostExecute afterwards. If any step throws,
     * notificationManager stays null and nothing is posted.
     */
    class BuildNotificationTask extends AsyncTask<String, Void, Bitmap> {
        NotificationManager notificationManager;
        NotificationCompat.Builder notificationBuilder;
        Notification.Builder channelNotificationBuilder;
        NotificationItem mGcmModel;

        public BuildNotificationTask(NotificationItem objGcmModel) {
            this.mGcmModel = objGcmModel;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                RemoteViews contentView = new RemoteViews(CustomNotificationExtender.this.getPackageName(), R.layout.notification_small);
                // The item's message field is used as the image URL here.
                Bitmap objBitmap = CustomNotificationExtender.downloadBitmap(this.mGcmModel.getMessage());
                RemoteViews customView;
                // If the download fails, the image view is set to GONE instead of being left
                // empty at VISIBLE.
                if (objBitmap != null) {
                    contentView.setImageViewBitmap(R.id.notification_image, objBitmap);
                    contentView.setViewVisibility(R.id.notification_image, View.VISIBLE);
                } else {
                    contentView.setViewVisibility(R.id.notification_image, View.GONE);
                }
                contentView.setTextViewText(R.id.notification_title, this.mGcmModel.getAppName());
                // The play link is shown as the text line and is also the tap target below.
                contentView.setTextViewText(R.id.notification_text, this.mGcmModel.getPlayLink());
                // The expanded view is only built when the icon could be loaded
                if (this.mGcmModel.getIconUrl() != null && !this.mGcmModel.getIconUrl().equals("")) {
                    Bitmap iconBitmap = CustomNotificationExtender.downloadBitmap(this.mGcmModel.getIconUrl());
                    if (iconBitmap != null) {
                        customView = new RemoteViews(CustomNotificationExtender.this.getPackageName(), R.layout.notification_big);
                        // objBitmap can be null here when the first download failed; the big view
                        // is still built because only the icon decides it.
                        customView.setImageViewBitmap(R.id.notification_image, objBitmap);
                        customView.setImageViewBitmap(R.id.notification_icon, iconBitmap);
                        customView.setTextViewText(R.id.notification_title, this.mGcmModel.getAppName());
                        customView.setTextViewText(R.id.notification_text, this.mGcmModel.getPlayLink());
                    } else {
                        customView = null;
                    }
                } else {
                    customView = null;
                }
                // Tapping hands the play link to whichever app handles ACTION_VIEW for that URI.
                Intent objIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.mGcmModel.getPlayLink()));
                // Using the item id as the request code keeps each notification's link separate.
                PendingIntent pendingIntent = PendingIntent.getActivity(CustomNotificationExtender.this, this.mGcmModel.getId(), objIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Uri objSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // API 26 and later need a channel id, so the builder comes from
                // NotificationChannelHelper; older versions get the same settings through
                // NotificationCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CustomNotificationExtender.this.channelHelper = new NotificationChannelHelper(CustomNotificationExtender.this.getApplicationContext());
                    this.channelNotificationBuilder = CustomNotificationExtender.this.channelHelper.buildNotification(contentView, customView, pendingIntent, objSound);
                } else {
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(CustomNotificationExtender.this);
                    builder.setSmallIcon(R.drawable.ic_notification);
                    builder.setTicker(CustomNotificationExtender.this.getString(R.string.app_name));
                    builder.setSound(objSound);
                    builder.setContentIntent(pendingIntent);
                    builder.setAutoCancel(true);
                    builder.setContent(contentView);
                    this.notificationBuilder = builder;
                    if (customView != null) {
                        this.notificationBuilder.setCustomBigContentView(customView);
                    }
                }
                // Assigned last, so it is non-null only when every earlier step succeeded, which
                // is what onPostExecute checks.
                this.notificationManager = (NotificationManager) CustomNotificationExtender.this.getSystemService(Context.NOTIFICATION_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OneSignalExample", " " + e.getMessage());
            }
            // The result is not used; onPostExecute works from the fields.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap logo) {
            int id;
            Notification notification;
            super.onPostExecute(logo);
            if (this.notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    id = this.mGcmModel.getId();
                    notification = this.channelNotificationBuilder.build();
                } else {
                    id = this.mGcmModel.getId();
                    notification = this.notificationBuilder.build();
                }
                // Notifying with an id that is already showing replaces that notification.
                this.notificationManager.notify(id, notification);
            }
        }
    }

    /**
     * Blocking download that returns the decoded bitmap, or null on any IOException, including a
     * malformed URL. decodeStream also yields null when the bytes are not a decodable image. It
     * must run off the main thread, as it does from doInBackground.
     */
    public static Bitmap downloadBitmap(String str) {
        HttpURLConnection objConnection = null;
        try {
            URL objUrl = new URL(str);
            objConnection = (HttpURLConnection) objUrl.openConnection();
            objConnection.setDoInput(true);
            objConnection.connect();
            return BitmapFactory.decodeStream(objConnection.getInputStream());
        } catch (IOException e) {
            return null;
        } finally {
            // Closes the input stream and the socket with it.
            if (objConnection != null)
                objConnection.disconnect();
        }
    }

    /**
     * Each call starts a separate task; with the default serial executor the tasks run one after
     * another.
     */
    private void showNotification(NotificationItem objGcmModel) {
        Log.e("OneSignalExample", "NotificationID objGcmModel: " + objGcmModel);
        new BuildNotificationTask(objGcmModel).execute();
    }

    /**
     * OneSignal calls this for each received push. Returning true stops OneSignal from showing its
     * own notification, even when the data are missing or parsing fails, so only the custom ones
     * appear.
     */
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notificationReceivedEvent) {
        JSONObject data = notificationReceivedEvent.payload.additionalData;
        Log.e("OneSignalExample", "NotificationID data: " + data);
        if (data != null) {
            try {
                Log.e("OneSignalExample", "NotificationID data: " + data);
                // getString throws when "apps" is absent, which the outer catch swallows, so such
                // a push posts nothing; an empty string is skipped here.
                if (!(data.getString("apps") == null || data.getString("apps").equals(""))) {
                    try {
                        // The "apps" value is a string that holds a JSON array, so it is parsed a
                        // second time.
                        JSONArray jsonArray = new JSONArray(data.getString("apps"));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                NotificationItem objGcmModel = new NotificationItem();
                                // All four keys are required; a missing one throws and ends the
                                // loop, so items already started still post and later ones are
                                // dropped.
                                objGcmModel.setMessage(jsonArray.getJSONObject(i).getString("message"));
                                objGcmModel.setIconUrl(jsonArray.getJSONObject(i).getString("icon_url"));
                                objGcmModel.setPlayLink(jsonArray.getJSONObject(i).getString("play_link"));
                                objGcmModel.setAppName(jsonArray.getJSONObject(i).getString("app_name"));
                                // Takes the current counter and advances it: two items in the
                                // first push get ids 1 and 2, and the next push starts at 3.
                                int id = nextNotificationId;
                                nextNotificationId = id + 1;
                                objGcmModel.setId(id);
                                showNotification(objGcmModel);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return true;
    }
}
