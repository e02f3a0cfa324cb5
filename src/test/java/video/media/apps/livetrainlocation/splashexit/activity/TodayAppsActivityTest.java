/*
 * Runs TodayAppsActivity against the test's LocalServer, which returns a fixed JSON list of two
 * apps. AppSettings.baseUrl points the activity at the server and AppSettings.apps is emptied
 * first. The test then waits for the grid adapter, checks its two items, and taps the first to
 * check that its play link opens.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.AppInfo;
import util.AppSettings;
import video.media.apps.livetrainlocation.LocalServer;
import video.media.apps.livetrainlocation.R;
import video.media.apps.livetrainlocation.splashexit.view.MyGridView;

/** Online, the grid shows the server's list and a tap opens that app's link. */
@RunWith(RobolectricTestRunner.class)
public class TodayAppsActivityTest {

    @Test
    public void onlineGridFromServerAndTapOpensPlayLink() throws Exception {
        // try-with-resources closes the server when the test ends, even if an assertion fails.
        try (LocalServer server = new LocalServer("{\"status\":true,\"data\":["
                + "{\"app_name\":\"One\",\"icon_url\":\"x\",\"play_link\":\"market://one\"},"
                + "{\"app_name\":\"Two\",\"icon_url\":\"x\",\"play_link\":\"market://two\"}]}")) {
            AppSettings.baseUrl = server.url();
            AppSettings.apps = new ArrayList<>();
            TodayAppsActivity activity = Robolectric.buildActivity(TodayAppsActivity.class).setup().get();
            MyGridView grid = activity.findViewById(R.id.apps_view);
            // The adapter is set some time after setup, so LocalServer.waitFor polls until it
            // appears rather than checking once.
            LocalServer.waitFor(() -> grid.getAdapter() != null);
            assertEquals(2, grid.getAdapter().getCount());

            // Clicking item 0 opens that AppInfo's play link as a view intent; no item view is
            // needed, so null is passed.
            grid.performItemClick(null, 0, 0);
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(((AppInfo) grid.getAdapter().getItem(0)).getPlayLink(), open.getDataString());
        }
    }
}
