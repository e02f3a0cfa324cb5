/*
 * IntentService that reads the OneSignal user id and sends it through AadharLinker to be linked on
 * the server. It is the callback itself and stops once the link result arrives.
 */
package video.media.apps.livetrainlocation.splashexit.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.onesignal.OneSignal;

public class RegistrationIntentService extends IntentService implements AadharLinker.AadharLinkCallback {
    public RegistrationIntentService() {
        super("RegIntentService");
    }

    private void linkToken(String token) {
        new AadharLinker().linkAadhar(this, token);
    }

    @Override
    public void onLinkResult(boolean success) {
        stopSelf();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String token = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
            linkToken(token);
            Log.e("rrb", "onHandleIntent: " + token);
        } catch (Exception e) {
            // Reached when reading the subscription state throws. Failures of the request itself
            // are caught in AadharLinker and arrive through onLinkResult instead, leaving this
            // flag untouched.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
    }
}
