/*
 * Turns a JSON API response into a map coordinate: the raw string goes through
 * ApiResponse.handleContextJsonResponse, and the stored callback gets a LatLng when the result
 * holds a usable "location" object, or null on error or when it does not.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

public class LocationMethods$2 implements ApiAskCallback
{
    final BaseParamCallback callback;
    final LocationMethods methods;
    
    public LocationMethods$2(final LocationMethods methods, final BaseParamCallback callback) {
        this.methods = methods;
        this.callback = callback;
    }
    
    @Override
    public void onResponse(final String response) {
        ApiResponse.handleContextJsonResponse(this.methods.context, response, new ApiResponseCallback() {
            @Override
            public void onError(final Object error, final int code, final String message) {
                if (LocationMethods$2.this.callback != null) {
                    LocationMethods$2.this.callback.onResult(null);
                }
            }
            
            @Override
            public void onSuccess(final Object result) {
                final JSONObject jsonObject = (JSONObject)result;
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case falls through to the null result below.
                if (!jsonObject.isNull("location")) {
                    final JSONObject location = jsonObject.optJSONObject("location");
                    // -1000.0 lies outside every valid latitude and longitude, so it marks a value
                    // that is absent or not numeric; for example {"lat": 10.5} alone gives lng
                    // -1000.0 and the callback receives null.
                    final double lat = location.optDouble("lat", -1000.0);
                    final double lng = location.optDouble("lng", -1000.0);
                    if (lat != -1000.0 && lng != -1000.0) {
                        final LatLng latLng = new LatLng(lat, lng);
                        if (LocationMethods$2.this.callback != null) {
                            LocationMethods$2.this.callback.onResult(latLng);
                        }
                        // Returning here keeps the callback from being called a second time with
                        // null.
                        return;
                    }
                }
                if (LocationMethods$2.this.callback != null) {
                    LocationMethods$2.this.callback.onResult(null);
                }
            }
        });
    }
}
