/*
 * Volley success handler that parses the body as JSON and reports to the context cast to
 * AadharLinkCallback. Only a "status" of true saves the "token" flag and reports success; a false
 * status, a null body, bad JSON or a missing key report failure.
 */
package video.media.apps.livetrainlocation.splashexit.gcm;

import com.android.volley.Response;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import util.AppSettings;

class TokenResponseListener implements Response.Listener<String> {
    final AadharLinker owner;

    final Context context;

    TokenResponseListener(AadharLinker owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        try {
            Log.e("token", "  " + response);
            // A null body or a false status is reported as a failure.
            if (response != null) {
                // For example, {"status":true} succeeds, while {"status":"yes"} makes getBoolean
                // throw and lands in the catch.
                if (new JSONObject(response).getBoolean("status")) {
                    AppSettings.saveBoolean(this.context, "token", true);
                    this.owner.callback = (AadharLinker.AadharLinkCallback) this.context;
                    this.owner.callback.onLinkResult(true);
                    return;
                }
            }
            this.owner.callback = (AadharLinker.AadharLinkCallback) this.context;
            this.owner.callback.onLinkResult(false);
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.callback = (AadharLinker.AadharLinkCallback) this.context;
            this.owner.callback.onLinkResult(false);
        }
    }
}
