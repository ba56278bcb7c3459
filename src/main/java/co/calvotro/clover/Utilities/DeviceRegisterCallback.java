/*
 * First stage of device registration: merges the map it receives into the shared parameter map,
 * then starts an AdvertisingIdClientAsyncTask. That task's result goes to
 * DeviceRegisterIntegrityCallback, which sends device/register. A null result skips the merge, but
 * the next stage still starts.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;

import java.util.Map;

class DeviceRegisterCallback implements BaseParamCallback {

    final CloverAPI api;
    final Map params;
    final ApiAskCallback callback;

    DeviceRegisterCallback(CloverAPI api, Map params, ApiAskCallback callback) {
        this.api = api;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object advertisingParams) {
        Map<String, Object> finalParams = this.params;
        Map<String, Object> deviceData = (Map<String, Object>) advertisingParams;
        if (deviceData != null) {
            finalParams.putAll(deviceData);
        }

        // The next stage receives this object, so it reads the same params map and callback.
        this.api.new AdvertisingIdClientAsyncTask(this.api.context, new DeviceRegisterIntegrityCallback(this)).execute();
    }
}
