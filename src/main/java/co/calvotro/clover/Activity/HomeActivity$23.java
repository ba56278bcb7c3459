package co.calvotro.clover.Activity;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class HomeActivity$23 implements ApiCallback {
    final HomeActivity this$0;

    HomeActivity$23(HomeActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onResponse(String response) {
        if (this$0.isActive()) {
            return;
        }
        HomeActivity.setHomeRequested(this$0, false);
        ApiResponse.fetchJson(response, new HomeActivity$23$1(this));
    }
}
