package co.calvotro.clover.Mixers;

import org.json.JSONObject;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.ApiResponse;

/**
 * A raw API reply reduced to success or failure: a success status passes the parsed JSON to
 * onSuccess, any other status (or no reply) passes the server's message to onError.
 */
public abstract class CloverCallback implements ApiAskCallback {

    /**
     * Called here only with the JSONObject that handleResponse parsed, so a subclass may cast the
     * result to JSONObject.
     */
    public abstract void onSuccess(Object result);

    public abstract void onError(String errMsg);

    @Override
    public void onResponse(String response) {
        ApiResponse.handleResponse(response, new ApiResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                CloverCallback.this.onSuccess(data);
            }

            @Override
            public void onError(JSONObject data, int requestCode, String message) {
                // The status code and the error body are dropped; only the server's message
                // reaches the subclass.
                CloverCallback.this.onError(message);
            }
        });
    }
}
