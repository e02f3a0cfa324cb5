/*
 * Posts the device token to the server's link endpoint through a new Volley queue. The response
 * and error listeners report the outcome through AadharLinkCallback, which the passed Context has
 * to implement.
 */
package video.media.apps.livetrainlocation.splashexit.gcm;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import android.content.Context;

import util.AppSettings;

public class AadharLinker {
    AadharLinkCallback callback;

    public void linkAadhar(Context context, String deviceToken) {
        try {
            Volley.newRequestQueue(context).add(new DeviceTokenRequest(this, Request.Method.POST, AppSettings.baseUrl + "/GS/link_aadharcard_to_mobile", new TokenResponseListener(this, context), new TokenErrorListener(this, context), deviceToken));
        } catch (Exception e) {
            e.printStackTrace();
            // If building or queuing the request throws, failure is reported at once; this cast
            // throws when the context does not implement the callback.
            this.callback = (AadharLinkCallback) context;
            this.callback.onLinkResult(false);
        }
    }

    public interface AadharLinkCallback {
        void onLinkResult(boolean success);
    }
}
