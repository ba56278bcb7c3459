/*
 * Network callback that clears the helper's loading flag. If the context is still usable, it
 * passes the raw reply to ApiResponse.fetchJson with a LocationHelper$6$1, so the BaseCallback
 * only learns that the request finished.
 */
package co.calvotro.clover.Utilities;

import android.app.Activity;

import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class LocationHelper$6 implements ApiCallback {
    final LocationHelper helper;
    final BaseCallback callback;

    LocationHelper$6(LocationHelper helper, BaseCallback baseCallback) {
        this.helper = helper;
        this.callback = baseCallback;
    }

    @Override
    public void response(String data) {
        LocationHelper.setLoading(this.helper, false);
        // A null context or a finishing Activity skips parsing, so onComplete is never called for
        // that reply.
        if (LocationHelper.getContext(this.helper) != null
                && (!(LocationHelper.getContext(this.helper) instanceof Activity)
                || !((Activity) LocationHelper.getContext(this.helper)).isFinishing())) {
            ApiResponse.fetchJson(data, new LocationHelper$6$1(this));
        }
    }
}
