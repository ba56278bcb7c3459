/*
 * Reply handler matching NinthRequestCallback. It clears OnBoardHelper's ninthRequestSent guard
 * and passes the raw reply to ApiResponse.handleResponse, whose success and error handlers here
 * are empty, so no other state is touched.
 */
package co.calvotro.clover.Paywall;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class NinthRequestSecondCallback implements ApiAskCallback {
    final OnBoardAdapter adapter;

    NinthRequestSecondCallback(OnBoardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String result) {
        // Skipped when access$6600 returns true for the adapter: the reply is ignored and
        // ninthRequestSent keeps blocking any send guarded by it.
        if (!OnBoardAdapter.access$6600(this.adapter)) {
            OnBoardHelper.getInstance().ninthRequestSent = false;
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
