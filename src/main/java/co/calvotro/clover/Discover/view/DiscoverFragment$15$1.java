/*
 * Network callback that, on any response string, tells the fragment held by the enclosing click
 * listener to show its discover view.
 */
package co.calvotro.clover.Discover.view;

import co.calvotro.clover.MS.Network.ApiCallback;

class DiscoverFragment$15$1 implements ApiCallback {
    final /* synthetic */ DiscoverFragment$15 parent;

    DiscoverFragment$15$1(DiscoverFragment$15 listener) {
        this.parent = listener;
    }

    @Override
    public void onResponse(String response) {
        this.parent.fragment.showDiscoverFragment();
    }
}
