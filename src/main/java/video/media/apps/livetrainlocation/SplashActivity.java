/*
 * The token check reads the default SharedPreferences through AppSettings, where an unsaved key
 * reads as false, so the very first start always launches the service.
 */
package video.media.apps.livetrainlocation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import util.AppSettings;
import video.media.apps.livetrainlocation.splashexit.gcm.RegistrationIntentService;

/**
 * Launcher screen: shows the app name, starts the token upload until "token" is saved, and opens
 * LauncherActivity 2000 ms later through SplashLaunchTask.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // "token" is saved only when the server accepts it, so the upload is retried on each
        // start until then.
        if (!AppSettings.getBoolean(this, "token")) {
            startService(new Intent(this, RegistrationIntentService.class));
        }
        // The Handler is created on the main thread, so SplashLaunchTask runs there after the 2000
        // ms delay; the task receives this activity.
        new Handler().postDelayed(new SplashLaunchTask(this), 2000);
    }
}
