/*
 * Reacts to an API callback that supplies a URL by clearing the fragment's loading state, hiding a
 * view unless a refresh is running, and fetching JSON from that URL with a ResponseCallback that
 * wraps this object.
 */
package co.calvotro.clover.More.view;

import android.view.View;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

import org.json.JSONObject;

class FetchCallback implements ApiCallback {

    final MoreFragment fragment;
    final JSONObject json;

    FetchCallback(MoreFragment fragment, JSONObject json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public void onResponse(String url) {
        // A response that arrives after the fragment is detached is dropped, so no view or context
        // of a detached fragment is touched.
        if (!fragment.isAdded()) {
            return;
        }

        MoreFragment.setLoading(fragment, false);

        if (!MoreFragment.isRefreshing(fragment)) {
            MoreFragment.access$5200(fragment).setVisibility(View.GONE);
        }
        ApiResponse.fetchJson(MoreFragment.getRequestContext(fragment), url, new ResponseCallback(this));
    }

}
