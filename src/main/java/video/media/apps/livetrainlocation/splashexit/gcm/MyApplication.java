/*
 * Starts OneSignal once per process when the application is created. Location prompting is off,
 * pushes that arrive in the foreground show as notifications, the device unsubscribes when
 * notifications are disabled, and the missing Play services prompt is suppressed.
 */
package video.media.apps.livetrainlocation.splashexit.gcm;

import android.app.Application;

import com.onesignal.OneSignal;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.autoPromptLocation(false);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.disableGmsMissingPrompt(true);
        builder.init();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
