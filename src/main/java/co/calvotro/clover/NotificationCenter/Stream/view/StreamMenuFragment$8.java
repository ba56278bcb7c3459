/*
 * Network callback for the delete request: each raw response is parsed by ApiResponse.handle and
 * handed to StreamMenuFragment$8$1, but only while the fragment is still added.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class StreamMenuFragment$8 implements ApiCallback {
    final StreamMenuFragment fragment;

    StreamMenuFragment$8(StreamMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (this.fragment.isAdded()) {
            ApiResponse.handle(StreamMenuFragment.contextD(this.fragment), response, new StreamMenuFragment$8$1(this));
        }
    }
}
