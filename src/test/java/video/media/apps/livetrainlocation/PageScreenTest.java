/*
 * Exercises the WebView page screens under Robolectric. Tests call the WebViewClient callbacks by
 * hand, switch the ConnectivityManager offline, and advance the main looper's clock to time the ad
 * layout. Dialogs are read through ShadowDialog's latest dialog, so the order in which they are
 * shown matters.
 */
package video.media.apps.livetrainlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.AdError;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The page screens' WebView, loading dialog, error page, Back and interstitial. */
@RunWith(RobolectricTestRunner.class)
public class PageScreenTest {
    private static final String ERROR_PAGE = "file:///android_asset/error_page.html";

    /**
     * Advances the main looper's clock, running every task due within ms.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A null active network makes connectivity checks report offline. The test below relies on
     * activities built afterwards seeing it too.
     */
    private static void setOffline(android.app.Activity a) {
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void onlinePageLoadsErailWithLoadingDialogAndBackWalksHistory() {
        TSeatsActivity seats = Robolectric.buildActivity(TSeatsActivity.class).setup().get();
        WebView web = seats.findViewById(R.id.web_view);
        // Online, onCreate loads the live seats page directly.
        assertEquals("https://erail.in/train-seats", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, null); // clears a dialog flag left by an earlier test

        // Each page start shows a new LoadingDialog, and each finish hides it.
        client.onPageStarted(web, "https://erail.in/train-seats", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
        client.onPageFinished(web, "https://erail.in/train-seats");
        assertFalse(dialog.isShowing());
        client.onPageStarted(web, "https://erail.in/next", null);
        // A second start shows a different dialog object, not the first one again.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        // The network drops before that page finishes: the dialog still closes.
        setOffline(seats);
        client.onPageFinished(web, "https://erail.in/next");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(web).pushEntryToHistory("https://erail.in/train-seats");
        shadowOf(web).pushEntryToHistory("https://erail.in/next");
        // With two history entries, the first Back goes back one page and keeps the screen open.
        // The second Back finds no earlier page and finishes the activity.
        seats.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(seats.isFinishing());
        seats.onBackPressed();
        assertTrue(seats.isFinishing());
    }

    @Test
    public void offlinePageShowsBundledErrorPage() {
        // Only created, while still online; its WebView is reused below after the network goes
        // away.
        TrainRunningStatusActivity running = Robolectric.buildActivity(TrainRunningStatusActivity.class).create().get();
        setOffline(running);
        // Built after going offline, so onCreate loads the bundled error page instead of the site.
        ActivityController<TrainRunningStatusActivity> offline = Robolectric.buildActivity(TrainRunningStatusActivity.class).setup();
        assertEquals(ERROR_PAGE, shadowOf((WebView) offline.get().findViewById(R.id.web_view)).getLastLoadedUrl());
        // Saving the error page's state keeps the start page for the next launch.
        Bundle saved = new Bundle();
        offline.saveInstanceState(saved);
        assertEquals("https://erail.in/train-running-status", saved.getString("URL"));

        // Connection lost while online: the next page start swaps in the error page, no dialog,
        // and the error page's own start loads nothing more.
        WebView web = running.findViewById(R.id.web_view);
        // Runs the client's start and finish callbacks for a successful load, then the tasks they
        // posted.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://erail.in/x", null);
        assertEquals(ERROR_PAGE, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialHidesAdLayoutOnLoadTwoSecondsAfterErrorAndOnTimeout() {
        TktCancelChargesActivity tkt = Robolectric.buildActivity(TktCancelChargesActivity.class).create().get();
        // Visible right after create; the first main-looper idle hides it.
        assertEquals(View.VISIBLE, tkt.adContainer.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tkt.adContainer.getVisibility());

        PNRStatusActivity pnr = Robolectric.buildActivity(PNRStatusActivity.class).setup().get();
        pnr.adLayout.setVisibility(View.VISIBLE);
        // An ad error schedules the hide: the layout is still visible at 1900 ms and gone at 2000
        // ms.
        new PnrAdListener(pnr).onError(pnr.interstitialAd, new AdError(1, "no fill"));
        idleFor(1900);
        assertEquals(View.VISIBLE, pnr.adLayout.getVisibility());
        idleFor(100);
        assertEquals(View.GONE, pnr.adLayout.getVisibility());

        pnr.adLayout.setVisibility(View.VISIBLE);
        // With no new event, the layout is hidden again once total idle time since setup reaches
        // 5000 ms (1900 + 100 + 2900 + 100).
        idleFor(2900);
        assertEquals(View.VISIBLE, pnr.adLayout.getVisibility());
        idleFor(100);
        assertEquals(View.GONE, pnr.adLayout.getVisibility());
    }
}
