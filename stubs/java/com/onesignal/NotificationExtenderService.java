// Plain stand-in for OneSignal (a push service), with no network, in this project's own code.
package com.onesignal;

import android.app.IntentService;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes a push as an intent whose String extra EXTRA_DATA is the JSON of its additional data and
 * hands it to onNotificationProcessing. A push whose JSON does not parse is printed and skipped.
 */
public abstract class NotificationExtenderService extends IntentService {
    public static final String EXTRA_DATA = "additional_data";

    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        result.payload = new OSNotificationPayload();
        String extra = intent.getStringExtra(EXTRA_DATA);
        if (extra != null) {
            try {
                result.payload.additionalData = new JSONObject(extra);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        // The returned flag is ignored and no default notification is shown, unlike OneSignal,
        // where false lets its own notification display.
        onNotificationProcessing(result);
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult result);
}
