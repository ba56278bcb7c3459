package co.calvotro.clover.MS.Network;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class CloverAPI$3 implements ApiCallback {
    // Counters driving opaque branch conditions
    private static int branchSeed = 1;
    private static int branchState;
    final CloverAPI val$api;
    final ApiResponseCallback val$callback;

    CloverAPI$3(final CloverAPI api, final ApiResponseCallback callback) {
        this.val$api = api;
        this.val$callback = callback;
    }

    @Override
    public void onResponse(String s) {

        ApiResponse.fetchJson(CloverAPI.getApiService(val$api), s, new CloverAPI$3$1(this));
        branchState = (branchSeed + 121) % 128;
        if (branchState % 2 != 0) {
            final Object o = null;
            o.hashCode();
        }


    }
}
