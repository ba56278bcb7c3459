package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Profile.SessionHelper;

import org.json.JSONObject;

/**
 * Takes a profile/get response: a valid profile becomes the session, then the callback hears of
 * it; errors go to the callback as they came.
 */
public class ProfileResponseCallback implements ApiAskCallback {
    final CloverAPI api;
    final ApiResponseCallback callback;

    public ProfileResponseCallback(CloverAPI api, ApiResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        ApiResponse.handleContextJsonResponse(api.context, response, new ApiResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                SessionObject session = new SessionObject(json);
                // An invalid profile is not made the session, yet the callback still hears success
                // with the same JSON.
                if (session.isDataValid()) {
                    // The session is set before the callback runs, so the callback already sees
                    // it.
                    SessionHelper.setSession(session);
                }
                callback.onSuccess(json);
            }

            @Override
            public void onError(JSONObject json, int code, String message) {
                callback.onError(json, code, message);
            }
        });
    }
}
