/*
 * Checks AppLinkLoader against LocalServer. Each test points AppSettings.baseUrl at a fresh
 * server, starts a load, then uses LocalServer.waitFor to run the main looper until
 * AppSettings.apps changes. The first test starts the load through ThirdSplashActivity; the second
 * calls loadApps directly and changes the server's status and reply between calls.
 */
package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.AppInfo;
import util.AppSettings;
import video.media.apps.livetrainlocation.LocalServer;
import video.media.apps.livetrainlocation.R;
import video.media.apps.livetrainlocation.splashexit.activity.ThirdSplashActivity;

/** The app-list request: a good reply is parsed, cached and handed on; failures hand on an empty list. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkLoaderTest {
    /**
     * A successful reply: status true, the developer and privacy links, and two apps in data.
     */
    static final String GOOD = "{\"status\":true,\"ac_link\":\"market://dev?id=Ac\",\"privacy_link\":\"http://p/policy\","
            + "\"data\":[{\"app_name\":\"One\",\"icon_url\":\"http://localhost:1/1.png\",\"play_link\":\"market://details?id=one\"},"
            + "{\"app_name\":\"Two\",\"icon_url\":\"http://localhost:1/2.png\",\"play_link\":\"market://details?id=two\"}]}";

    @Test
    public void goodReplyOnlineIsParsedCachedAndShown() throws Exception {
        try (LocalServer server = new LocalServer(GOOD)) {
            AppSettings.baseUrl = server.url();
            // Shared static state is reset, so only this reply can satisfy the assertions below.
            AppSettings.apps = new ArrayList<>();
            AppSettings.acLink = null;
            AppSettings.privacyLink = null;
            ThirdSplashActivity activity = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
            // The connectivity broadcast is what starts the request here.
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            LocalServer.waitFor(() -> AppSettings.apps.size() == 2);

            // The recorded line ends in a space because the GET has an empty body.
            assertEquals(Arrays.asList("GET /app_link/video_media_apps_splash/ "), server.requests);
            AppInfo first = AppSettings.apps.get(0);
            assertEquals("One", first.getAppName());
            assertEquals("market://details?id=one", first.getPlayLink());
            assertEquals("market://details?id=two", AppSettings.apps.get(1).getPlayLink());
            // The raw reply body is cached unchanged under splash_json.
            assertEquals(GOOD, AppSettings.getString(activity, "splash_json"));
            assertEquals("market://dev?id=Ac", AppSettings.acLink);
            assertEquals("http://p/policy", AppSettings.privacyLink);
            RecyclerView grid = activity.findViewById(R.id.apps_view);
            assertEquals(2, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void statusFalseAndServerErrorGiveEmptyListAndKeepCache() throws Exception {
        try (LocalServer server = new LocalServer(GOOD.replace("\"status\":true", "\"status\":false"))) {
            AppSettings.baseUrl = server.url();
            AppSettings.acLink = "old";
            ThirdSplashActivity activity = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
            AppSettings.saveString(activity, "splash_json", "earlier");

            // The list holds one item first, so waiting for an empty list proves that the loader
            // replaced it.
            AppSettings.apps = new ArrayList<>(Arrays.asList(new AppInfo("x", "", "")));
            new AppLinkLoader().loadApps(activity, "/a/", false);
            LocalServer.waitFor(() -> AppSettings.apps.isEmpty());
            // A false status leaves the developer link as it was.
            assertEquals("old", AppSettings.acLink);

            server.status = 500;
            server.reply = GOOD;
            AppSettings.apps = new ArrayList<>(Arrays.asList(new AppInfo("x", "", "")));
            new AppLinkLoader().loadApps(activity, "/b/", false);
            LocalServer.waitFor(() -> AppSettings.apps.isEmpty());
            // Index 1 is the /b/ request, because /a/ was the only request before it.
            assertTrue(server.requests.get(1).startsWith("GET /b/"));
            // A 500 reply does not overwrite the cached JSON, even when its body is good.
            assertEquals("earlier", AppSettings.getString(activity, "splash_json"));
            assertEquals("old", AppSettings.acLink);
        }
    }
}
