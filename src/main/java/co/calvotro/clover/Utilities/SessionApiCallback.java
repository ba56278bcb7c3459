/*
 * Wraps an ApiResponseCallback so that a session reply is parsed and stored before the caller
 * hears of success. The raw response goes to ApiResponse.handleContextJsonResponse with the API's
 * context. The error path is passed straight through. The success path builds a SessionObject,
 * stores it through SessionHelper.setSession only when it validates, and then reports success.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Profile.SessionHelper;

import org.json.JSONObject;

public class SessionApiCallback implements ApiAskCallback {

    final CloverAPI api;
    final ApiResponseCallback callback;

    public SessionApiCallback(CloverAPI apiCallerObject, ApiResponseCallback callbackObject) {
        api = apiCallerObject;
        callback = callbackObject;
    }

    @Override
    public void onResponse(String response) {
        ApiResponse.handleContextJsonResponse(
                api.context,
                response,
                new ApiResponseCallback() {

                    @Override
                    public void onError(Object response, int errorCode, final String errorMessage) {
                        // Both paths cast the response to JSONObject before passing it on.
                        JSONObject responseData = (JSONObject) response;
                        callback.onError(responseData, errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        JSONObject responseData = (JSONObject) response;
                        try {
                            SessionObject sessionObject = new SessionObject(responseData);

                            // Invalid session data is reported as error code 100000 with a generic
                            // message. The raw JSON is still passed along so the caller can
                            // inspect it.
                            if (!sessionObject.isDataValid()) {
                                callback.onError(responseData, 100000, "An unknown error has occurred. Please try again");
                            } else {
                                // The session is stored before onSuccess runs, so the caller's
                                // success handler can already read it.
                                SessionHelper.setSession(sessionObject);
                                callback.onSuccess(responseData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BugReport.logError(e);
                            callback.onError(responseData, 100000, "An unknown error has occurred. Please try again");
                        }
                    }
                }
        );
    }
}
