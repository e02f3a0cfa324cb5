/*
 * Volley error handler for the link request: any network or server error is reported as failure to
 * the context, which is cast to AadharLinkCallback and stored on the owning linker.
 */
package video.media.apps.livetrainlocation.splashexit.gcm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;

class TokenErrorListener implements Response.ErrorListener {
    final AadharLinker owner;

    final Context context;

    TokenErrorListener(AadharLinker owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.callback = (AadharLinker.AadharLinkCallback) this.context;
        this.owner.callback.onLinkResult(false);
    }
}
