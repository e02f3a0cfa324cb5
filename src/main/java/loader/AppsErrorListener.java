/*
 * Reports a failed request the same way as an empty successful one, so the caller needs no
 * separate error path. isPopular is echoed so the caller knows which list failed.
 */
package loader;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import model.AppInfo;

/**
 * Network and HTTP errors hand on an empty list. The context must implement
 * AppLinkLoader.Listener.
 */
class AppsErrorListener implements Response.ErrorListener {
    final Context context;

    final boolean isPopular;

    AppsErrorListener(Context context, boolean isPopular) {
        this.context = context;
        this.isPopular = isPopular;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ((AppLinkLoader.Listener) this.context).onAppsLoaded(new ArrayList<AppInfo>(), this.isPopular);
    }
}
