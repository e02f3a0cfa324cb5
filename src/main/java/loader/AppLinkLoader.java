/*
 * loadApps queues one GET for the path under the configured base URL. Volley then calls
 * AppsResponseListener or AppsErrorListener on the main thread, and each casts the context to
 * Listener and calls onAppsLoaded. isPopular passes through untouched, so the caller can tell
 * which list came back. parseApps turns the server's data array into AppInfo objects for the
 * response listener.
 */
package loader;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AppInfo;
import util.AppSettings;

/**
 * Fetches the promoted-app list from AppSettings.baseUrl + path. The reply arrives asynchronously
 * through the context, which must implement Listener.
 */
public class AppLinkLoader {

    /**
     * Both outcomes report through this one method; an empty list stands for failure or for no
     * data.
     */
    public interface Listener {
        void onAppsLoaded(ArrayList<AppInfo> apps, boolean isPopular);
    }

    // Each call builds a new RequestQueue.
    public void loadApps(Context context, String path, boolean isPopular) {
        Volley.newRequestQueue(context).add(new StringRequest(Request.Method.GET, AppSettings.baseUrl + path,
                new AppsResponseListener(this, context, isPopular), new AppsErrorListener(context, isPopular)));
    }

    // Entries parsed before a malformed one are kept; the error is only printed.
    public ArrayList<AppInfo> parseApps(JSONArray array) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                apps.add(new AppInfo(app.getString("app_name"), app.getString("icon_url"), app.getString("play_link")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apps;
    }
}
