package co.calvotro.clover.Utilities;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class PushTokenCallback implements ApiCallback {

    final CloverApp outer;
    final String query;

    PushTokenCallback(CloverApp outer, String query) {
        this.outer = outer;
        this.query = query;
    }

    @Override
    public void onResponse(String response) {
        ApiResponse.fetchJson(response, new PushTokenResponseCallback(this));
    }
}
