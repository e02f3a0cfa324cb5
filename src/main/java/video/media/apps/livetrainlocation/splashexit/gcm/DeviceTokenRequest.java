package video.media.apps.livetrainlocation.splashexit.gcm;

import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import util.AppSettings;

/**
 * Sends the device token together with the app id. With POST, getParams is encoded as the form
 * body.
 */
class DeviceTokenRequest extends StringRequest {
    final AadharLinker owner;

    final String deviceToken;

    DeviceTokenRequest(AadharLinker owner, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String deviceToken) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.deviceToken = deviceToken;
    }

    // Form parameters sent with the request
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("app_id", AppSettings.appId);
        params.put("device_token", this.deviceToken);
        return params;
    }
}
