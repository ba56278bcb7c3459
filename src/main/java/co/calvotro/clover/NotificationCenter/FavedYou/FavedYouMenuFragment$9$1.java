/*
 * Finishes an unfavorite request: success removes the user's id from the global favorites, and
 * failure rolls back the local flag and shows an error dialog.
 */
package co.calvotro.clover.NotificationCenter.FavedYou;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.Global;

class FavedYouMenuFragment$9$1 implements ApiResponseCallback<Void> {
    final FavedYouMenuFragment$9 outer;

    FavedYouMenuFragment$9$1(FavedYouMenuFragment$9 callback) {
        outer = callback;
    }

    @Override
    public void onSuccess(Void result) {
        Global.getInstance().removeFavorite(FavedYouMenuFragment.getUser(outer.fragment).getId());
    }

    @Override
    public void onError(Void result, int statusCode, String errorMessage) {
        // toggleFavorite cleared the flag before sending, so an error sets it back to true.
        FavedYouMenuFragment.getUser(outer.fragment).setFavorited(true);
        FavedYouMenuFragment.showErrorDialogFor(outer.fragment, statusCode, errorMessage);
    }
}
