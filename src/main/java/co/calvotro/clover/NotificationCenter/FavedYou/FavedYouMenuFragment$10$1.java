/*
 * Finishes a favorite request: success records the user's id in the global favorites, and failure
 * rolls back the local flag and shows an error dialog.
 */
package co.calvotro.clover.NotificationCenter.FavedYou;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.Global;

class FavedYouMenuFragment$10$1 implements ApiResponseCallback<Void> {
    final FavedYouMenuFragment$10 parent;

    FavedYouMenuFragment$10$1(FavedYouMenuFragment$10 callback) {
        parent = callback;
    }

    @Override
    public void onSuccess(Void result) {
        Global.getInstance().addFavorite(FavedYouMenuFragment.getUser(parent.fragment).getId());
    }

    @Override
    public void onError(Void result, int statusCode, String errorMessage) {
        // toggleFavorite set the flag to true before sending, so an error puts it back to false.
        FavedYouMenuFragment.getUser(parent.fragment).setFavorited(false);
        FavedYouMenuFragment.showErrorDialogFor(parent.fragment, statusCode, errorMessage);
    }
}
