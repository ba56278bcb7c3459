/*
 * Turns the Retrofit outcome of a user data request into one call on the caller's
 * UserDataResultCallback, recording metrics first. A successful response with a body logs the time
 * elapsed since the given start time, then passes the body on. Any other response, and any
 * transport failure, records a failure operation and delivers a UserDataException whose status
 * extras describe the cause.
 */
package com.belrorix.loginkit.internal.networking;

import com.belrorix.corekit.metrics.OpMetricFactory;
import com.belrorix.loginkit.UserDataResultCallback;
import com.belrorix.loginkit.exceptions.UserDataException;
import com.belrorix.loginkit.internal.LoginMetrics;
import com.belrorix.loginkit.models.UserDataResult;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDataCallback implements Callback<UserDataResult> {
    private UserDataResultCallback callback;
    private CanvasNetworking canvasNetworking;
    private long startTimeMillis;

    public UserDataCallback(CanvasNetworking canvasNetworking, long startTimeMillis,UserDataResultCallback callback) {
        this.canvasNetworking = canvasNetworking;
        this.startTimeMillis = startTimeMillis;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<UserDataResult> call, Response<UserDataResult> response) {
        UserDataResult body = response.body();
        // A 2xx response with a null body counts as a failure. For example, a 204 falls through to
        // the mapping below and ends as UNKNOWN_ERROR with extras "httpResponseCode=204".
        if (response.isSuccessful() && body != null) {
            LoginMetrics loginMetrics = this.canvasNetworking.loginMetrics;
            long elapsedMillis = System.currentTimeMillis() - this.startTimeMillis;
            // The enqueue runs while holding the metrics object's lock, so it cannot interleave
            // with other code that locks the same object.
            synchronized (loginMetrics) {
                // The metric name is the prefix followed by ":login:fetchUserDataFromCanvasApi".
                // With a prefix P, it becomes "P:login:fetchUserDataFromCanvasApi".
                loginMetrics.opMetricQueue.enqueue(OpMetricFactory.timerMetric(String.format("%s:login:%s",
                        LoginMetrics.metricPrefix, "fetchUserDataFromCanvasApi"), elapsedMillis));
            }
            this.callback.onSuccess(body);
            return;
        }
        int code = response.code();
        // Worked mapping: 401 gives UNAUTHORIZED_ACCESS_ERROR, 422 gives QUERY_VALIDATION_ERROR,
        // 503 gives INTERNAL_SERVER_ERROR, and 404 stays UNKNOWN_ERROR.
        UserDataException.Status status = UserDataException.Status.UNKNOWN_ERROR;
        if (code == 401) {
            status = UserDataException.Status.UNAUTHORIZED_ACCESS_ERROR;
        } else if (code == 422) {
            status = UserDataException.Status.QUERY_VALIDATION_ERROR;
        } else if (code >= 500 && code <= 599) {
            status = UserDataException.Status.INTERNAL_SERVER_ERROR;
        }
        status.extras = String.format("httpResponseCode=%s", Integer.valueOf(code));
        this.canvasNetworking.loginMetrics.recordOperation("fetchUserDataFailureFromCanvasApi");
        this.callback.onFailure(new UserDataException(status));
    }

    @Override
    public final void onFailure(Call<UserDataResult> call, Throwable th) {
        UserDataException.Status status = UserDataException.Status.UNKNOWN_ERROR;
        // Extras carry the throwable's message and whether it is an IOException, e.g. "timeout
        // (isNetworkError: true)". A null message appears as "null".
        status.extras = String.format("%s (isNetworkError: %s)", new Object[]{th.getMessage(), Boolean.valueOf(th instanceof IOException)});
        this.canvasNetworking.loginMetrics.recordOperation("fetchUserDataFailureFromCanvasApi");
        this.callback.onFailure(new UserDataException(status));
    }
}
