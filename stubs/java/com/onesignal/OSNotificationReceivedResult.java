// Plain stand-in for OneSignal (a push service), with no network, in this project's own code.
package com.onesignal;

/** A received push, handed to NotificationExtenderService.onNotificationProcessing. */
public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
}
