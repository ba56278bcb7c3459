/*
 * Handles the reply to the eighth onboarding request. It resets OnBoardHelper's eighthRequestSent
 * guard so a send guarded by that flag can go out again, then passes the raw reply to
 * ApiResponse.handleResponse, whose two handlers here change nothing.
 */
package co.calvotro.clover.Paywall;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class EighthRequestCallback implements ApiAskCallback {
    final OnBoardAdapter adapter;

    EighthRequestCallback(OnBoardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String result) {
        // When access$6600 returns true for the adapter, the whole body is skipped and
        // eighthRequestSent stays true until an OnAnswerSentListener reply clears every guard.
        if (!OnBoardAdapter.access$6600(this.adapter)) {
            OnBoardHelper.getInstance().eighthRequestSent = false;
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
