/*
 * Queued work that, when run, makes the favorites fragment reached through the callback chain
 * reload its list.
 */
package co.calvotro.clover.More.view;

class FavoritesFragment$6$1$1 implements Runnable {
    final FavoritesFragment$6$1 callback;

    FavoritesFragment$6$1$1(FavoritesFragment$6$1 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        FavoritesFragment.requestLoad(this.callback.outer.fragment);
    }
}
