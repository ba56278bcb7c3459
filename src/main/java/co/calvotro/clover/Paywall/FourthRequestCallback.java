/*
 * Handles the reply to the fourth onboarding request. It resets OnBoardHelper's fourthRequestSent
 * guard so a send guarded by that flag can run again, then hands the reply to
 * ApiResponse.handleResponse with handlers that do nothing.
 */
package co.calvotro.clover.Paywall;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class FourthRequestCallback implements ApiAskCallback {
    final OnBoardAdapter adapter;

    FourthRequestCallback(OnBoardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String result) {
        // If access$6600 returns true for the adapter, the reply is dropped and fourthRequestSent
        // keeps blocking sends until some other reply clears it.
        if (!OnBoardAdapter.access$6600(this.adapter)) {
            OnBoardHelper.getInstance().fourthRequestSent = false;
            ApiResponse.handleResponse(result, new ApiResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(Object errorType, int code, String response) {
                }
            });
        }
    }
}
