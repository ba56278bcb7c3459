/*
 * Network callback for the unblock request; each raw response goes to ApiResponse.handle with
 * StreamMenuFragment$9$1, with no isAdded check.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class StreamMenuFragment$9 implements ApiCallback {
    final StreamMenuFragment fragment;

    StreamMenuFragment$9(StreamMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ApiResponse.handle(StreamMenuFragment.contextB(this.fragment), response, new StreamMenuFragment$9$1(this));
    }
}
