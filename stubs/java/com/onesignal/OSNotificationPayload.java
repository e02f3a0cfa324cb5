// Plain stand-in for OneSignal (a push service), with no network, in this project's own code.
package com.onesignal;

import org.json.JSONObject;

/** A push's payload: its additional data (null when the push had none). */
public class OSNotificationPayload {
    public JSONObject additionalData;
}
