/*
 * Takes the option chosen in the favorites sort menu and, for a signed-in session, stores it on
 * the owning FavoritesActivity, mirrors it into the shared Global instance, cancels pending work
 * and scrolls the list back to the top; without a session it hands off to the activity's
 * invalid-session path.
 */
package co.calvotro.clover.More.view;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Global;

class FavoritesActivity$3$1 implements BaseParamCallback {
    final /* synthetic */ FavoritesActivity$3 this$1;

    FavoritesActivity$3$1(FavoritesActivity$3 favoritesActivity$3) {
        this.this$1 = favoritesActivity$3;
    }

    @Override
    public void onResult(Object result) {
        // The callback result must be an Integer; any other type fails this cast.
        onSortSelected((Integer) result);
    }

    public void onSortSelected(Integer dateOption) {
        if (SessionHelper.isLoggedIn()) {
            FavoritesActivity.access$4200(this.this$1.this$0, dateOption.intValue());
            Global.getInstance().favoritesSortOrder = FavoritesActivity.getSortOption(this.this$1.this$0);
            FavoritesActivity.cancelAll(this.this$1.this$0);
            FavoritesActivity.access$4300(this.this$1.this$0);
            FavoritesActivity.getRecyclerView(this.this$1.this$0).scrollToPosition(0);
            FavoritesActivity.access$3700(this.this$1.this$0);
            return;
        }
        FavoritesActivity.onSessionInvalid(this.this$1.this$0);
    }
}
