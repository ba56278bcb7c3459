/*
 * Final stage of device registration: merges the map it receives into the parameter map held by
 * its DeviceRegisterCallback parent. It then posts that map to device/register under the App scope
 * and replies through the parent's callback. Reading the parent's fields keeps both stages writing
 * one shared map.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Interfaces.BaseParamCallback;

import java.util.Map;

class DeviceRegisterIntegrityCallback implements BaseParamCallback {

    final DeviceRegisterCallback parentCallback;

    DeviceRegisterIntegrityCallback(DeviceRegisterCallback parent) {
        this.parentCallback = parent;
    }

    @Override
    public final void onResult(Object integrity) {
        Map<String, Object> finalParams = this.parentCallback.params;
        Map<String, Object> integrityData = (Map<String, Object>) integrity;
        if (integrityData != null && !integrityData.isEmpty()) {
            finalParams.putAll(integrityData);
        }

        this.parentCallback.api.sendRequest(
                "device/register",
                "POST",
                "App",
                finalParams,
                this.parentCallback.callback
        );
    }
}
