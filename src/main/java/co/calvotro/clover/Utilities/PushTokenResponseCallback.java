/*
 * Handles the parsed reply to a push token upload. On success it clears the sending flag, sets the
 * retry count back to 1 and stores the sent flag as true. On an error it schedules a retry while
 * the count is below 5 and the code is not a client error. Otherwise it resets that state and
 * stores the flag as false.
 */
package co.calvotro.clover.Utilities;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.ApiResponse;

import org.json.JSONObject;

class PushTokenResponseCallback implements ApiResponseCallback {

    final PushTokenCallback parent;

    PushTokenResponseCallback(PushTokenCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Object output, int code, String message) {
        handleError((JSONObject) output, code, message);
    }

    @Override
    public void onSuccess(Object output) {
        handleSuccess((JSONObject) output);
    }

    public void handleSuccess(JSONObject output) {
        CloverApp.setSendingPushToken(parent.outer, false);
        CloverApp.setRetryCount(parent.outer, 1);
        CloverApp.savePushTokenSentOf(parent.outer, true);
    }

    public void handleError(JSONObject output, int code, String message) {
        // Retry with a growing delay unless the error is not worth retrying.
        if (CloverApp.retryCountOf(parent.outer) < 5 && !ApiResponse.isClientError(code)) {
            // Waits retryCount × 200 ms, for example 200 ms at count 1. The Handler binds to the
            // current thread's Looper, so this callback must run on a thread that has one.
            new Handler().postDelayed(new PushTokenRetry(this),
                    CloverApp.retryCountOf(parent.outer) * 200L);
            return;
        }
        CloverApp.setSendingPushToken(parent.outer, false);
        CloverApp.setRetryCount(parent.outer, 1);
        CloverApp.savePushTokenSentOf(parent.outer, false);
    }
}
