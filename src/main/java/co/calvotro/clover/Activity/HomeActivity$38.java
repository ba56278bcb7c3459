/*
 * Callback for a HomeActivity update request. Both outcomes clear the update-pending flag and call
 * access$5500.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.ApiResponseCallback;

import org.json.JSONObject;

class HomeActivity$38 implements ApiResponseCallback {
    final HomeActivity this$0;

    HomeActivity$38(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }

    @Override
    public void onFailure(Object errorResponse, int statusCode, String errorMessage) {
        handleFailure((JSONObject) errorResponse, statusCode, errorMessage);
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject jsonObject) {
        // On success the content is refreshed before access$5500 runs. The failure path skips that
        // refresh, and its status code and message only pass through to handleFailure.
        HomeActivity.setUpdatePending(this.this$0, false);
        HomeActivity.refreshContent(this.this$0);
        HomeActivity.access$5500(this.this$0);
    }

    public void handleFailure(JSONObject errorResponse, int statusCode, String errorMessage) {
        HomeActivity.setUpdatePending(this.this$0, false);
        HomeActivity.access$5500(this.this$0);
    }
}
