/*
 * Receives the option picked in the favorites sort menu. While a session is active, it stores the
 * option on the fragment and in the global favoritesSortOrder, then refreshes the sort label and
 * reloads the list. Otherwise it only updates the header visibility.
 */
package co.calvotro.clover.More.view;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Global;

class FavoritesFragment$3$1 implements BaseParamCallback {
    final FavoritesFragment$3 listener;

    FavoritesFragment$3$1(FavoritesFragment$3 outer) {
        listener = outer;
    }

    @Override
    public void onResult(Object result) {
        handleResult((Integer) result);
    }

    public void handleResult(Integer sortType) {
        if (SessionHelper.isSessionActive()) {
            FavoritesFragment.setSortOrder(listener.fragment, sortType.intValue());
            // The value is read back through the getter, so the global copy holds whatever the
            // fragment actually stored.
            Global.getInstance().favoritesSortOrder = FavoritesFragment.getSortOrder(listener.fragment);
            FavoritesFragment.refreshSortLabel(listener.fragment);
            FavoritesFragment.requestLoad(listener.fragment);
            return;
        }
        FavoritesFragment.refreshHeaderVisibility(listener.fragment);
    }
}
