/*
 * Handles a map-shaped API response: the raw string goes to ApiResponse.handleMapResponse with the
 * context of the held LocationMethods, and on success a CloverLocation is built from the map and
 * passed to the stored callback when one is set.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.ModelClasses.CloverLocation;

import java.util.Map;

class LocationMethods$1 implements ApiAskCallback
{
    /**
     * Must be set before onResponse runs, because its context is read there without a null check.
     */
    LocationMethods methods;
    BaseParamCallback callback;
    
    @Override
    public void onResponse(final String response) {
        ApiResponse.handleMapResponse(this.methods.context, response, new ApiResponseCallback() {
            @Override
            public void onError(final Object error, final int code, final String message) {
            }
            
            @Override
            public void onSuccess(final Object result) {
                // On success the result has to be a Map, or this cast throws ClassCastException.
                final Map<String, Object> map = (Map<String, Object>)result;
                final CloverLocation location = new CloverLocation(map);
                if (LocationMethods$1.this.callback != null) {
                    LocationMethods$1.this.callback.onResult(location);
                }
            }
        });
    }
}
