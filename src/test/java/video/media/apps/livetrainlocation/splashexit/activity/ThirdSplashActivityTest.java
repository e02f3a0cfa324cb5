/*
 * Drives ThirdSplashActivity under Robolectric with the ad stubs. start() builds the activity and
 * drains the main looper, so ad loads that were posted during setup have reported. One test shows
 * the offline path: nothing fills the app grid at start, and a connectivity broadcast later fills
 * it from the saved "splash_json" and copies its links into AppSettings. Other tests cover the
 * store, start and skip buttons, the interstitial shown on start, the native ad in the banner
 * container, and the permission result. AppSettings links are static, so the offline test clears
 * them first to prove the cache sets them.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import util.AppSettings;
import video.media.apps.livetrainlocation.LauncherActivity;
import video.media.apps.livetrainlocation.R;

/** The promo splash grid, its buttons, native ad and permission result. */
@RunWith(RobolectricTestRunner.class)
public class ThirdSplashActivityTest {

    /**
     * The looper idle runs the InterstitialAd and NativeAd stubs' loadAd callbacks, which are
     * posted to the main looper. Without it the interstitial would not yet report loaded.
     */
    static ThirdSplashActivity start() {
        ThirdSplashActivity activity = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void offlineCacheFillsGridThroughReceiverAndStoreButtonOpensAcLink() {
        Application app = RuntimeEnvironment.getApplication();
        // There is no active network and both links are cleared, so everything seen later must
        // come from the saved JSON.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppSettings.acLink = null;
        AppSettings.privacyLink = null;
        // A cached reply with status true, ac_link, privacy_link and two apps whose icon URLs are
        // empty.
        AppSettings.saveString(app, "splash_json", "{\"status\":true,\"ac_link\":\"market://dev?id=Ac\","
                + "\"privacy_link\":\"http://p/policy\",\"data\":[{\"app_name\":\"One\",\"icon_url\":\"\","
                + "\"play_link\":\"market://one\"},{\"app_name\":\"Two\",\"icon_url\":\"\",\"play_link\":\"market://two\"}]}");
        ThirdSplashActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.apps_view);
        // Starting offline leaves the grid without an adapter.
        assertNull(grid.getAdapter());

        // The broadcast reaches the activity's receiver. Even with the network still absent, it
        // fills the grid with the two cached apps and copies both links into AppSettings.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("market://dev?id=Ac", AppSettings.acLink);
        assertEquals("http://p/policy", AppSettings.privacyLink);

        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.play_store).performClick();
        // play_store opens AppSettings.acLink as a view intent.
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://dev?id=Ac", store.getDataString());
        // With acLink null the same button starts nothing.
        AppSettings.acLink = null;
        activity.findViewById(R.id.play_store).performClick();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void startOpensLauncherThenShowsInterstitialAndBackReturns101() {
        ThirdSplashActivity activity = start();
        // The stub's interstitial has already loaded during start().
        InterstitialAd loaded = activity.interstitialAd;
        assertTrue(loaded.isAdLoaded());
        // get_start starts LauncherActivity and shows the loaded ad. The stub's show() clears
        // loaded and fires displayed and then dismissed at once. Afterwards the activity holds a
        // different InterstitialAd, as assertNotSame checks.
        activity.findViewById(R.id.get_start).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(LauncherActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(loaded.isAdLoaded());
        assertNotSame(loaded, activity.interstitialAd);

        // Skip leaves the grid for the launcher too.
        activity.findViewById(R.id.skip).performClick();
        assertEquals(LauncherActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Back sets result code 101 and finishes.
        activity.onBackPressed();
        assertEquals(101, shadow.getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdIsBuiltIntoBannerContainer() {
        // The stub's NativeAd reports loaded during start(). The activity then puts exactly one ad
        // layout holding a title view into the container and makes the container visible.
        ViewGroup banner = start().findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertNotNull(banner.getChildAt(0).findViewById(R.id.native_ad_title));
    }

    @Test
    public void deniedPermissionFinishesAndAllGrantedDoesNot() {
        ThirdSplashActivity activity = start();
        // Request code 1 with four permissions. All granted leaves the activity open; a single
        // denial finishes it.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS};
        int g = PackageManager.PERMISSION_GRANTED;
        activity.onRequestPermissionsResult(1, perms, new int[] {g, g, g, g});
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(1, perms, new int[] {g, g, g, PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }
}
