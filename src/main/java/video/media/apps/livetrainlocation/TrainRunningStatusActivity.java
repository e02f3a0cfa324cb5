/*
 * Shows a remote train-running-status page in a WebView and falls back to a bundled error page
 * when there is no network. On creation it hides the soft keyboard if a view already has focus. A
 * static flag shared with the inner web client tracks the loading dialog. It is raised when a page
 * starts online and lowered when a page finishes or the activity is destroyed. The start address
 * is a static field refreshed from the WebView in onSaveInstanceState, and back steps through
 * WebView history before leaving with a slide animation.
 */
package video.media.apps.livetrainlocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class TrainRunningStatusActivity extends AppCompatActivity {

    /**
     * Static, so every instance of this activity shares it, matching the single dialog that
     * LoadingDialog remembers.
     */
    private static boolean loadingShown;

    private WebView webView;
    /**
     * onCreate loads this. The save and restore callbacks overwrite it, and as a static field it
     * carries over to later instances in the same process.
     */
    private static String runningStatusUrl = "https://erail.in/train-running-status";

    private ProgressBar progressBar;

    private static final String ERROR_PAGE = "file:///android_asset/error_page.html";

    private void showErrorPage() {
        if (webView != null)
            webView.loadUrl(ERROR_PAGE);
    }

    public boolean isNetworkConnected() {
        final ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and null counts as
        // offline here.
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

        setContentView(R.layout.activity_train_running_status);

        // getCurrentFocus returns null when no view has focus, so the keyboard is hidden only when
        // a focused view can supply the window token.
        if (getCurrentFocus() != null){
            InputMethodManager imm = (InputMethodManager)
            getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard without any of the conditional hide modes.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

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
            // Every resource is fetched from the network rather than the cache, so each visit
            // shows current data.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            progressBar.setProgress(0);
            // Set before loadUrl so that the first page's start and finish reach the client.
            webView.setWebViewClient(new RunningStatusWebClient());

            try {
                webView.loadUrl(runningStatusUrl);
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
        runningStatusUrl = savedInstanceState.getString("URL");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The error page never becomes the start page.
        if (!ERROR_PAGE.equals(webView.getUrl()))
            runningStatusUrl = webView.getUrl();
        outState.putString("URL", runningStatusUrl);
        // saveState adds the WebView's back/forward history to the same bundle.
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    // Shows the loading dialog while a page loads and swaps in the error page when offline.
    private class RunningStatusWebClient extends WebViewClient {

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
                    LoadingDialog.show(TrainRunningStatusActivity.this, null, null);
                    loadingShown = true;
                }
            }
        }
    }
}
