/*
 * Parses the reply body as JSON. Only when its status flag is true does it store the whole body
 * under splash_json, copy any non-empty ac_link and privacy_link into AppSettings and ask the
 * owning loader to parse the data array. Bad JSON or a missing status or data key throws
 * JSONException, which is printed, and the callback then gets an empty list.
 */
package loader;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import model.AppInfo;
import util.AppSettings;

/**
 * A reply with "status" true is cached as "splash_json", updates the links and hands the parsed
 * list on; any other reply hands on an empty list. The context must implement
 * AppLinkLoader.Listener.
 */
class AppsResponseListener implements Response.Listener<String> {
    final AppLinkLoader owner;

    final Context context;

    final boolean isPopular;

    AppsResponseListener(AppLinkLoader owner, Context context, boolean isPopular) {
        this.owner = owner;
        this.context = context;
        this.isPopular = isPopular;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        try {
            JSONObject mainJson = new JSONObject(response);
            // getBoolean throws when status is missing or not a boolean, so such a reply takes the
            // empty-list path.
            if (mainJson.getBoolean("status")) {
                AppSettings.saveString(this.context, "splash_json", response);
                // An empty or absent link keeps the previous value rather than clearing it.
                if (!TextUtils.isEmpty(mainJson.optString("ac_link"))) {
                    AppSettings.acLink = mainJson.optString("ac_link");
                }
                if (!TextUtils.isEmpty(mainJson.optString("privacy_link"))) {
                    AppSettings.privacyLink = mainJson.optString("privacy_link");
                }
                // parseApps catches its own errors, so nothing after this point can throw.
                apps = this.owner.parseApps(mainJson.getJSONArray("data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((AppLinkLoader.Listener) this.context).onAppsLoaded(apps, this.isPopular);
    }
}
