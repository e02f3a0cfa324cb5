/*
 * Shows a remote ticket-cancellation-charges page in a WebView, with a bundled error page when
 * offline, and requests an interstitial ad as it opens. The ad container is made visible at once
 * and hidden by whichever comes first: a five-second task, the ad loading, or two seconds after an
 * ad error. A static flag shared with the inner web client tracks the loading dialog; it is raised
 * on an online page start and lowered on page finish or destroy. The start address is a static
 * field refreshed in onSaveInstanceState, and back walks WebView history before leaving.
 */
package video.media.apps.livetrainlocation;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;

public class TktCancelChargesActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares it, matching the single dialog that LoadingDialog
     * remembers.
     */
    private static boolean loadingShown;

    private WebView webView;
    /**
     * onCreate loads this. The save and restore callbacks overwrite it, and as a static field it
     * carries over to later instances in the same process.
     */
    private static String cancelChargesUrl = "https://erail.in/railway-ticket-cancellation-charges";

    private ProgressBar progressBar;

    /**
     * Read by TktCancelAdListener, which checks that the ad has loaded and then shows it.
     */
    InterstitialAd interstitialAd;
    /**
     * Hidden by TktCancelHideLayoutTask, by TktCancelAdListener when the ad loads, and by
     * TktCancelAdErrorRetryTask after an error.
     */
    RelativeLayout adContainer;

    private static final String ERROR_PAGE = "file:///android_asset/error_page.html";

    private void showErrorPage() {
        if (webView != null)
            webView.loadUrl(ERROR_PAGE);
    }

    private void loadInterstitialAd(){
        // The listener gets this activity so that it can reach interstitialAd and adContainer.
        interstitialAd = new InterstitialAd(TktCancelChargesActivity.this, getString(R.string.tkt_cancel_placement_id));
        interstitialAd.setAdListener(new TktCancelAdListener(this));
        // Loading runs asynchronously, and the result arrives in TktCancelAdListener's onAdLoaded
        // or onError.
        interstitialAd.loadAd();
    }

    public boolean isNetworkConnected() {
        final ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        }else{
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature has to run before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);

        setContentView(R.layout.activity_tkt_cancel_charges);

        adContainer = findViewById(R.id.ad_container);
        adContainer.setVisibility(View.VISIBLE);
        // For example, if the ad loads at 1 s the container is hidden then, and the task at 5 s
        // sets GONE again with no visible change.
        new Handler().postDelayed(new TktCancelHideLayoutTask(this), 5000);
        loadInterstitialAd();

        webView = findViewById(R.id.web_view);


        // Offline, the error page loads with default settings and no web client, so the loading
        // dialog never appears for it.
        if (isNetworkConnected()) {
            progressBar = findViewById(R.id.progbar);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSaveFormData(true);
            webView.getSettings().setNeedInitialFocus(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            progressBar.setProgress(0);
            // Set before loadUrl so that the first page's start and finish reach the client.
            webView.setWebViewClient(new TktCancelChargesWebClient());

            try {
                webView.loadUrl(cancelChargesUrl);
            }catch (Exception e){
                showErrorPage();
            }

        }else {
            showErrorPage();
        }

    }

    @Override
    public void onDestroy() {
        // Online or not, so the dialog does not outlive the activity.
        if (loadingShown) {
            LoadingDialog.cancelCurrent();
            loadingShown = false;
        }
        webView.stopLoading();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here only when online with history to return to; otherwise it goes to
        // the default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (isNetworkConnected()) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cancelChargesUrl = savedInstanceState.getString("URL");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The error page never becomes the start page.
        if (!ERROR_PAGE.equals(webView.getUrl()))
            cancelChargesUrl = webView.getUrl();
        outState.putString("URL", cancelChargesUrl);
        // saveState adds the WebView's back/forward history to the same bundle.
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    // Shows the loading dialog while a page loads and swaps in the error page when offline.
    private class TktCancelChargesWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {

            // Online or not, so a page that lost the network while loading still closes the
            // dialog.
            if (loadingShown){
                LoadingDialog.cancelCurrent();
                loadingShown = false;
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Offline, the error page replaces the dialog; its own start is left alone, or it
            // would load itself again and again.
            if (!isNetworkConnected()){
                if (!ERROR_PAGE.equals(url))
                    showErrorPage();
            }else {
                // The flag stops a second page start, before the first one finishes, from opening
                // another dialog.
                if (!loadingShown){
                    LoadingDialog.show(TktCancelChargesActivity.this, null, null);
                    loadingShown = true;
                }
            }
        }
    }
}
