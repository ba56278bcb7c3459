/*
 * Runnable that clears the loading flag on the fragment held by its enclosing DiscoverFragment$22,
 * then calls access$100 on that fragment.
 */
package co.calvotro.clover.Discover.view;

class DiscoverFragment$22$1 implements Runnable {
    final /* synthetic */ DiscoverFragment$22 parent;

    DiscoverFragment$22$1(DiscoverFragment$22 listener) {
        this.parent = listener;
    }

    @Override
    public void run() {
        DiscoverFragment.setLoading(this.parent.fragment, false);
        DiscoverFragment.access$100(this.parent.fragment);
    }
}
