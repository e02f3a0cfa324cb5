// Plain stand-in for OneSignal (a push service), with no network, in this project's own code.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/** Start-up and device id: init() makes a random id once, keeps it in the preferences and here. */
public class OneSignal {
    private static final String DEVICE_ID_KEY = "onesignal_device_id";
    private static String deviceId;

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** The device state; getSubscriptionStatus().getUserId() is the device id (null before init()). */
    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState();
    }

    /** Start-up settings; the flags are accepted and ignored. */
    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public Builder autoPromptLocation(boolean enable) {
            return this;
        }

        public Builder disableGmsMissingPrompt(boolean disable) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        /** Reads the saved device id, or makes and saves a new one. */
        public void init() {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String id = prefs.getString(DEVICE_ID_KEY, null);
            if (id == null) {
                // A fresh random UUID made on the device, unlike OneSignal, where the user id is
                // the player id its server assigns when the device registers.
                id = UUID.randomUUID().toString();
                prefs.edit().putString(DEVICE_ID_KEY, id).apply();
            }
            deviceId = id;
        }
    }

    /** Device state. */
    public static class OSPermissionSubscriptionState {
        public OSSubscriptionState getSubscriptionStatus() {
            return new OSSubscriptionState();
        }
    }

    /** Push subscription. */
    public static class OSSubscriptionState {
        /** The device id. */
        public String getUserId() {
            return deviceId;
        }
    }
}
