/*
 * Merges a device-flag map from an asynchronous step into the caller's parameter map and posts the
 * result to device/login under the Device scope. The caller's map is changed in place, so it must
 * be mutable. A null or empty result sends the map unchanged.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;

import java.util.Map;

class DeviceLoginCallback implements BaseParamCallback {
    private final CloverAPI api;
    private final Map params;
    private final ApiAskCallback callback;

    DeviceLoginCallback(CloverAPI api, Map params, ApiAskCallback callback) {
        this.api = api;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object integrity) {
        Map<String, Object> finalParams = this.params;
        Map<String, Object> integrityData = (Map<String, Object>) integrity;
        if (integrityData != null && !integrityData.isEmpty()) {
            finalParams.putAll(integrityData);
        }
        this.api.sendRequest("device/login", "POST", "Device", finalParams, this.callback);
    }
}
