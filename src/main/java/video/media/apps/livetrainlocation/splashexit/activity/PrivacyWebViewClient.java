/*
 * Makes the privacy WebView load every tapped link itself and report the link as handled, so no
 * other app is asked to open it.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links on the privacy page inside WebActivity's WebView.
 */
class PrivacyWebViewClient extends WebViewClient {
    final WebActivity activity;

    PrivacyWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
