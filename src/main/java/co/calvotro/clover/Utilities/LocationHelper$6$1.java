/*
 * Turns either outcome of a parsed reply into a single onComplete on the enclosing
 * LocationHelper$6's callback. The JSON payload, code and message are ignored, and a null callback
 * makes both paths do nothing.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiResponseCallback;

import org.json.JSONObject;

class LocationHelper$6$1 implements ApiResponseCallback {
    final LocationHelper$6 outer;

    LocationHelper$6$1(LocationHelper$6 locationHelper$6) {
        this.outer = locationHelper$6;
    }

    @Override
    public void onError(Object result, int code, String message) {
        // The cast runs before the callback check, so a non-null result that is not a JSONObject
        // throws even when no callback is set.
        notifyCallbackWithStatus((JSONObject) result, code, message);
    }

    @Override
    public void onResult(Object result) {
        notifyCallback((JSONObject) result);
    }

    public void notifyCallback(JSONObject result) {
        if (this.outer.callback != null) {
            this.outer.callback.onComplete();
        }
    }

    public void notifyCallbackWithStatus(JSONObject result, int code, String message) {
        if (this.outer.callback != null) {
            this.outer.callback.onComplete();
        }
    }
}
