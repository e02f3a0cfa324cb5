/*
 * Walks the app screen by screen. show builds each started activity from its intent, idles the
 * main looper, prints the visible views and any open dialog, then dismisses that dialog. tour
 * follows the splash to the menu, taps every touchable view there, presses Back to reach the exit
 * screen, restarts the promo splash, and waits for the app list before printing it.
 */
package video.media.apps.livetrainlocation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would, in Robolectric, against the server replacement (README): the
 * manifest's launcher, the splash, the menu and its pages, the exit screen and the promo splash,
 * printing what each screen shows. Not a test of its own: run with -Dtest=AppTour.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {

    @Test
    public void tour() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, so the tour starts where a
        // user's tap would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(launch);
        // Two seconds of simulated time lets the splash's delayed hand-over run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity launcher = show(shadowOf(splash).getNextStartedActivity());
        // getTouchables collects every touchable view under the content root. Each click is
        // followed by showing whatever activity it started.
        for (View button : launcher.findViewById(android.R.id.content).getTouchables()) {
            button.performClick();
            show(shadowOf(launcher).getNextStartedActivity());
        }
        launcher.onBackPressed();
        Activity exit = show(shadowOf(launcher).getNextStartedActivity());
        exit.findViewById(R.id.start_again_button).performClick();
        Activity promo = show(shadowOf(exit).getNextStartedActivity());
        promo.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits until the RecyclerView has laid out at least one row, which needs the list reply
        // and main-looper work.
        LocalServer.waitFor(() -> ((android.support.v7.widget.RecyclerView) promo.findViewById(R.id.apps_view))
                .getChildCount() > 0);
        System.out.println("== after the app list came from " + util.AppSettings.baseUrl);
        print(promo.getWindow().getDecorView(), "  ");
    }

    /**
     * Builds the class named by the intent and passes the intent along, so its extras reach the
     * activity.
     */
    private static Activity show(Intent intent) {
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        // Only the latest dialog is checked. It is dismissed after printing, so a later screen
        // does not print it again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
            dialog.dismiss();
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit component; an intent without one fails here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Prints one line per recognised leaf and recurses only into other view groups. Hidden views
     * and their children are skipped. A TextView with empty text matches no branch and prints
     * nothing.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView) {
            System.out.println(indent + "page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (view instanceof Button ? "button: " : "text: ") + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getId() != View.NO_ID && view.hasOnClickListeners()) {
            System.out.println(indent + "image button: " + view.getResources().getResourceEntryName(view.getId()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
