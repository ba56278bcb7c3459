/*
 * Receives an optional map from an asynchronous step and posts it, with the device's default
 * timezone ID added, to user/app_foreground under the User scope. The server's reply goes to the
 * stored callback.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;

import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class AppForegroundCallback implements BaseParamCallback {
    final CloverAPI api;
    final ApiAskCallback callback;

    public AppForegroundCallback(CloverAPI api, ApiAskCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object integrity) {
        Map<String, Object> integrityData = (Map<String, Object>) integrity;
        Map<String, Object> initialParams = new TreeMap<>();
        // A null result still sends the request, carrying only the timezone.
        if (integrityData != null) {
            initialParams.putAll(integrityData);
        }

        initialParams.put("timezone", TimeZone.getDefault().getID());

        this.api.sendRequest("user/app_foreground", "POST", "User", initialParams, this.callback);
    }
}
