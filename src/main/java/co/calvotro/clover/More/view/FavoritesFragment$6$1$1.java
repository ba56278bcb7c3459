package co.calvotro.clover.More.view;

class FavoritesFragment$6$1$1 implements Runnable {
    final FavoritesFragment$6$1 this$1;

    FavoritesFragment$6$1$1(FavoritesFragment$6$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        FavoritesFragment.requestLoad(this.this$1.outer.fragment);
    }
}
