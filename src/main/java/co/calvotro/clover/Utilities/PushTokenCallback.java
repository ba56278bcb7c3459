/*
 * Receives the server's reply to a push token upload and hands the raw response to
 * ApiResponse.fetchJson, with a PushTokenResponseCallback tied to this token.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class PushTokenCallback implements ApiCallback {

    final CloverApp outer;
    final String token;

    PushTokenCallback(CloverApp outer, String token) {
        this.outer = outer;
        this.token = token;
    }

    @Override
    public void onResponse(String response) {
        ApiResponse.fetchJson(response, new PushTokenResponseCallback(this));
    }
}
