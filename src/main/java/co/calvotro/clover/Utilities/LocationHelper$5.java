/*
 * Network callback for a request whose reply becomes a two-value Double result. It clears the
 * helper's loading flag, then hands the raw reply to ApiResponse.parseResponse with a
 * LocationHelper$5$1 that reports to the stored callback.
 */
package co.calvotro.clover.Utilities;

import android.app.Activity;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class LocationHelper$5 implements ApiCallback {
    final LocationHelper helper;
    final BaseParamCallback callback;

    LocationHelper$5(LocationHelper helper, BaseParamCallback baseParamCallback) {
        this.helper = helper;
        this.callback = baseParamCallback;
    }

    @Override
    public void response(String data) {
        LocationHelper.setLoading(this.helper, false);
        // Parsing runs only while the context is non-null and is not a finishing Activity;
        // otherwise the callback is never invoked.
        if (LocationHelper.getContext(this.helper) != null && (!(LocationHelper.getContext(this.helper) instanceof Activity)
                || !((Activity) LocationHelper.getContext(this.helper)).isFinishing())) {
            ApiResponse.parseResponse(LocationHelper.getContext(this.helper), data, new LocationHelper$5$1(this));
        }
    }
}
