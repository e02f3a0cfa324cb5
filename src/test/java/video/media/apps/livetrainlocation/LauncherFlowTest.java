/*
 * Drives the splash and main menu in Robolectric. The splash's service start and delayed switch
 * are timed against the main looper's clock. The launcher's buttons, its Back handling and the
 * exit screen's result are checked through its ShadowActivity.
 */
package video.media.apps.livetrainlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import video.media.apps.livetrainlocation.splashexit.activity.ExitActivity;
import video.media.apps.livetrainlocation.splashexit.gcm.RegistrationIntentService;

/** The splash hands over to the main menu, which opens each page and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherFlowTest {

    @Test
    public void splashStartsTokenUploadThenOpensLauncherAfterDelay() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowActivity shadow = shadowOf(splash);
        // The registration service starts during setup, before any delay passes.
        assertEquals(RegistrationIntentService.class.getName(),
                shadow.getNextStartedService().getComponent().getClassName());
        // At 1900 ms the splash is still open. 100 ms more starts LauncherActivity and finishes
        // the splash, so the delay lies between 1900 and 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LauncherActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherButtonsOpenPagesAndBackExitsOnlyOnOk() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        ShadowActivity shadow = shadowOf(launcher);
        // buttons and screens are paired by index, so both arrays must keep the same order and
        // length.
        int[] buttons = {R.id.running_status_button, R.id.seats_button, R.id.cancel_charges_button,
                R.id.enquiry_button, R.id.fare_enquiry_button, R.id.pnr_status_button};
        Class<?>[] screens = {TrainRunningStatusActivity.class, TSeatsActivity.class,
                TktCancelChargesActivity.class, TEnquiryActivity.class, TFareEnquiryActivity.class,
                PNRStatusActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            launcher.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        // Back starts ExitActivity but leaves the launcher running until a result arrives.
        launcher.onBackPressed();
        Intent exit = shadow.getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertFalse(launcher.isFinishing());
        // Only RESULT_OK finishes the launcher; a cancelled result leaves it open.
        shadow.receiveResult(exit, Activity.RESULT_CANCELED, null);
        assertFalse(launcher.isFinishing());
        shadow.receiveResult(exit, Activity.RESULT_OK, null);
        assertTrue(launcher.isFinishing());
    }
}
