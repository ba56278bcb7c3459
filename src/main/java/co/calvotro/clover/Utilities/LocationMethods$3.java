/*
 * Forwards a JSON API response: ApiResponse.handleContextJsonResponse parses it with the held
 * context, and its error or success goes straight to the stored callback, cast to JSONObject.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;

import org.json.JSONObject;

class LocationMethods$3 implements ApiAskCallback
{
    LocationMethods methods;
    ApiResponseCallback callback;
    
    @Override
    public void onResponse(final String response) {
        ApiResponse.handleContextJsonResponse(this.methods.context, response, new ApiResponseCallback() {
            @Override
            public void onError(final Object error, final int code, final String message) {
                // The error payload must be a JSONObject or null, or this cast throws
                // ClassCastException.
                LocationMethods$3.this.callback.onError((JSONObject)error, code, message);
            }
            
            @Override
            public void onSuccess(final Object result) {
                LocationMethods$3.this.callback.onSuccess((JSONObject)result);
            }
        });
    }
}
