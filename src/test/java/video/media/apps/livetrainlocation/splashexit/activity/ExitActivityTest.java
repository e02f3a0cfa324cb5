/*
 * Drives ExitActivity and WebActivity under Robolectric. Each test builds the screen with start(),
 * which runs setup and then drains the main looper so posted work has run. It then clicks views
 * and checks dialogs, started intents, result codes and whether the activity is finishing. The
 * saved "Rate_Dialog" flag decides whether a rate dialog appears at start: false shows it and true
 * does not, so most tests save true first to keep it out of the way. AppSettings.privacyLink is
 * static, so each test sets it right before the code that reads it.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import util.AppSettings;
import video.media.apps.livetrainlocation.R;

/** The exit screen with its dialogs and buttons, and the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /**
     * The Robolectric application, used to save and read settings and to reach system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper after setup runs anything the activity posted while starting, so
     * checks made right after see a settled screen.
     */
    private ExitActivity start() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    /**
     * Returns the class name of the next started activity, or null. getNextStartedActivity takes
     * the intent off Robolectric's queue, so each call sees only the starts made since the
     * previous call; the privacy test relies on this to get null after a start.
     */
    private String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void exitDialogYesReturnsOkNoDismissesAndOnlyBackReleasePassesThrough() {
        // True keeps the rate dialog from appearing, so the exit button's dialog is the only one
        // under test.
        AppSettings.saveBoolean(app, "Rate_Dialog", true);
        ExitActivity exit = start();
        exit.findViewById(R.id.exit_button).performClick();
        assertTrue(exit.exitDialog.isShowing());
        // No only closes the dialog and leaves the activity running.
        exit.exitDialog.findViewById(R.id.exit_no).performClick();
        assertFalse(exit.exitDialog.isShowing());
        assertFalse(exit.isFinishing());

        // The key listener is read from Dialog's private field because Dialog has no getter for
        // it.
        DialogInterface.OnKeyListener keys = ReflectionHelpers.getField(exit.exitDialog, "mOnKeyListener");
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // Back pressed down is consumed (true) and back released is not (false), so only the
        // release goes on to the dialog's own back handling. Any other key, such as menu, is
        // consumed.
        assertTrue(keys.onKey(exit.exitDialog, KeyEvent.KEYCODE_BACK, down));
        assertFalse(keys.onKey(exit.exitDialog, KeyEvent.KEYCODE_BACK, up));
        assertTrue(keys.onKey(exit.exitDialog, KeyEvent.KEYCODE_MENU,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));

        // The dialog is opened again because No closed it.
        exit.findViewById(R.id.exit_button).performClick();
        exit.exitDialog.findViewById(R.id.exit_yes).performClick();
        assertFalse(exit.exitDialog.isShowing());
        // Yes sets RESULT_OK and then finishes, so whatever started the exit screen sees a normal
        // close.
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void rateDialogIsNotShownOnceSaved() {
        // With the flag already saved, start creates no dialog at all, so the latest dialog is
        // null.
        AppSettings.saveBoolean(app, "Rate_Dialog", true);
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateDialogTopStarAndRateButtonOpenStoreLowerStarOnlyCloses() {
        // Three runs, paired by index with opensStore: star1 only closes the dialog, while star5
        // and the rate button also open the store page.
        int[] clicks = {R.id.star1, R.id.star5, R.id.rate_button};
        boolean[] opensStore = {false, true, true};
        for (int i = 0; i < clicks.length; i++) {
            // The flag is reset on every run so the rate dialog shows again at start.
            AppSettings.saveBoolean(app, "Rate_Dialog", false);
            ExitActivity exit = start();
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(rate.isShowing());
            rate.findViewById(clicks[i]).performClick();
            // Advances main-looper time by 300 ms so any delayed work the click posted has run
            // before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertFalse(rate.isShowing());
            // All three choices save the flag, so the dialog will not come back on a later start.
            assertTrue(AppSettings.getBoolean(app, "Rate_Dialog"));
            Intent store = shadowOf(exit).getNextStartedActivity();
            if (opensStore[i]) {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                // The store page is a market details link for the id
                // video.media.apps.livetrainlocation.
                assertEquals("market://details?id=video.media.apps.livetrainlocation",
                        store.getDataString());
            } else {
                assertNull(store);
            }
        }
    }

    @Test
    public void privacyButtonOpensWebPageOnlyWithLinkAndNetwork() {
        // Three cases. A link with Robolectric's default connected network opens WebActivity. A
        // null link starts nothing and shows the no-connection toast. A link with no network also
        // starts nothing.
        AppSettings.saveBoolean(app, "Rate_Dialog", true);
        ExitActivity exit = start();
        AppSettings.privacyLink = "http://localhost/privacy";
        exit.findViewById(R.id.privacy_button).performClick();
        assertEquals(WebActivity.class.getName(), started(exit));

        // A missing link gives the same "No Internet Connection.." toast as a missing network.
        AppSettings.privacyLink = null;
        exit.findViewById(R.id.privacy_button).performClick();
        assertNull(started(exit));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());

        AppSettings.privacyLink = "http://localhost/privacy";
        // Clearing the active network blocks the page even though a link is set.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        exit.findViewById(R.id.privacy_button).performClick();
        assertNull(started(exit));
    }

    @Test
    public void moreAppsOpensTodayAppsAndStartAgainOpensSplashAndFinishes() {
        AppSettings.saveBoolean(app, "Rate_Dialog", true);
        ExitActivity exit = start();
        // More apps starts TodayAppsActivity and keeps the exit screen open. Start again starts
        // ThirdSplashActivity and finishes the exit screen.
        exit.findViewById(R.id.more_apps_button).performClick();
        assertEquals(TodayAppsActivity.class.getName(), started(exit));
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.start_again_button).performClick();
        assertEquals(ThirdSplashActivity.class.getName(), started(exit));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void webActivityLoadsPrivacyLinkWithTitleAndUpArrowCloses() {
        AppSettings.privacyLink = "http://localhost/privacy";
        // WebActivity reads AppSettings.privacyLink while it is being created, so the link must be
        // set before the build, as the loaded URL shows.
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView view = web.findViewById(R.id.webView);
        assertEquals("http://localhost/privacy", shadowOf(view).getLastLoadedUrl());
        assertEquals("Privacy Policy", web.getSupportActionBar().getTitle());
        assertFalse(web.isFinishing());
        // The up arrow (android.R.id.home) finishes the page.
        web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(web.isFinishing());
    }
}
