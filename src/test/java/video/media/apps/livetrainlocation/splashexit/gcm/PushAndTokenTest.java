/*
 * Feeds pushes to CustomNotificationExtender through the NotificationExtenderService stub and
 * checks the notifications it posts. It then runs RegistrationIntentService against LocalServer
 * replies and checks the token upload and the saved "token" flag. push() puts the JSON in the
 * EXTRA_DATA extra and runs one onHandleIntent pass. CustomNotificationExtender.nextNotificationId
 * is static shared state. It is reset to 1, each posted notification takes the current value and
 * moves it on, so two apps use ids 1 and 2 and leave 3.
 */
package video.media.apps.livetrainlocation.splashexit.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;

import util.AppSettings;
import video.media.apps.livetrainlocation.LocalServer;
import video.media.apps.livetrainlocation.R;

/** Pushed apps become notifications; the OneSignal id is uploaded once. */
@RunWith(RobolectricTestRunner.class)
public class PushAndTokenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * handleIntent calls onHandleIntent directly on the test thread with this intent.
     */
    private static void push(JSONObject data) {
        Intent intent = new Intent().putExtra(NotificationExtenderService.EXTRA_DATA, data.toString());
        Robolectric.buildIntentService(CustomNotificationExtender.class, intent).create().handleIntent();
    }

    @Test
    public void pushPostsOneNotificationPerApp() throws Exception {
        CustomNotificationExtender.nextNotificationId = 1;
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Only the server's URL is used here, as the address of the message image and the icon.
        try (LocalServer server = new LocalServer("")) {
            String png = server.url() + "/icon.png";
            // Data without an "apps" key posts nothing, so the id stays at 1.
            push(new JSONObject().put("title", "no apps"));
            assertEquals(1, CustomNotificationExtender.nextNotificationId);

            JSONArray apps = new JSONArray();
            for (String name : new String[] {"Rail Map", "Bus Live"}) {
                // The play link ends in the name's hashCode, so each app gets a distinct link to
                // check against.
                apps.put(new JSONObject().put("message", png).put("icon_url", png)
                        .put("play_link", "market://details?id=" + name.hashCode()).put("app_name", name));
            }
            push(new JSONObject().put("apps", apps.toString()));
            // Notifications appear later rather than during handleIntent, so the test polls until
            // both are posted.
            LocalServer.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 2);

            for (int id = 1; id <= 2; id++) {
                String name = id == 1 ? "Rail Map" : "Bus Live";
                // Notification ids follow the order of the apps array: id 1 is "Rail Map" and id 2
                // is "Bus Live".
                Notification n = shadowOf(manager).getNotification(id);
                assertEquals(app.getString(R.string.app_name), n.tickerText.toString());
                assertNotNull(n.bigContentView);
                // Inflating the small RemoteViews into a throwaway parent makes its title text and
                // image visibility readable.
                View small = n.contentView.apply(app, new FrameLayout(app));
                assertEquals(name, ((TextView) small.findViewById(R.id.notification_title)).getText().toString());
                assertEquals(View.VISIBLE, small.findViewById(R.id.notification_image).getVisibility());
                // Tapping the notification opens that app's play link.
                assertEquals("market://details?id=" + name.hashCode(),
                        shadowOf(n.contentIntent).getSavedIntent().getDataString());
            }
            assertEquals(3, CustomNotificationExtender.nextNotificationId);
        }
    }

    @Test
    public void tokenServiceUploadsOneSignalIdAndSavesOnlyOnTrueStatus() throws Exception {
        // The user id OneSignal reports must be non-null, because the upload check below looks for
        // it in the request.
        String id = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        assertNotNull(id);
        // The first reply refuses with status false.
        try (LocalServer server = new LocalServer("{\"status\":false}")) {
            AppSettings.baseUrl = server.url();
            IntentServiceController<RegistrationIntentService> refused =
                    Robolectric.buildIntentService(RegistrationIntentService.class, new Intent()).create();
            refused.handleIntent();
            // A false status is reported too, so the service stops without saving.
            LocalServer.waitFor(() -> shadowOf(refused.get()).isStoppedBySelf());
            // A false status leaves the "token" flag unsaved.
            assertFalse(AppSettings.getBoolean(app, "token"));

            // reply can be changed while the server runs, so the second service run gets status
            // true.
            server.reply = "{\"status\":true}";
            IntentServiceController<RegistrationIntentService> service =
                    Robolectric.buildIntentService(RegistrationIntentService.class, new Intent()).create();
            service.handleIntent();
            LocalServer.waitFor(() -> AppSettings.getBoolean(app, "token"));
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
            // requests.get(1) is the second request, made by this run. It is a POST to
            // /GS/link_aadharcard_to_mobile whose text carries the app id and this device's
            // OneSignal id.
            String request = server.requests.get(1);
            assertTrue(request, request.startsWith("POST /GS/link_aadharcard_to_mobile "));
            assertTrue(request, request.contains("app_id=video.media.apps.livetrainlocation"));
            assertTrue(request, request.contains("device_token=" + id));
        }
    }
}
