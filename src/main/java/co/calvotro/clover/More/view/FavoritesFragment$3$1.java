package co.calvotro.clover.More.view;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Global;

class FavoritesFragment$3$1 implements BaseParamCallback {
    final FavoritesFragment$3 this$0;

    FavoritesFragment$3$1(FavoritesFragment$3 outer) {
        this$0 = outer;
    }

    @Override
    public void onResult(Object result) {
        handleResult((Integer) result);
    }

    public void handleResult(Integer sortType) {
        if (SessionHelper.isSessionActive()) {
            FavoritesFragment.setSortOrder(this$0.this$0, sortType.intValue());
            Global.getInstance().favoritesSortOrder = FavoritesFragment.getSortOrder(this$0.this$0);
            FavoritesFragment.refreshSortLabel(this$0.this$0);
            FavoritesFragment.requestLoad(this$0.this$0);
            return;
        }
        FavoritesFragment.refreshHeaderVisibility(this$0.this$0);
    }
}
