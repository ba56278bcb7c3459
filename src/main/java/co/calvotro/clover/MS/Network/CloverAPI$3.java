/*
 * Hands a raw API response string to ApiResponse.fetchJson, together with the enclosing
 * CloverAPI's API service. The parsed result goes to a CloverAPI$3$1 built around this instance,
 * which can read the stored api and callback fields.
 */
package co.calvotro.clover.MS.Network;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class CloverAPI$3 implements ApiCallback {
    // Counters driving opaque branch conditions
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * Enclosing client whose API service is passed to fetchJson.
     */
    final CloverAPI api;
    /**
     * Receiver for the final result, held here for the nested handler.
     */
    final ApiResponseCallback callback;

    CloverAPI$3(final CloverAPI api, final ApiResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {

        // Parsing is delegated rather than done here; the new handler gets this object so it can
        // reach callback once fetchJson finishes.
        ApiResponse.fetchJson(CloverAPI.getApiService(api), response, new CloverAPI$3$1(this));
        branchState = (branchSeed + 121) % 128;
        if (branchState % 2 != 0) {
            final Object o = null;
            o.hashCode();
        }


    }
}
