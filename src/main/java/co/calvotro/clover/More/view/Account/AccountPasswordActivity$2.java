package co.calvotro.clover.More.view.Account;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

/**
 * Handles the password update reply. Either way the submit flag and the progress are cleared;
 * success closes the screen and an error shows the dialog.
 */
class AccountPasswordActivity$2 implements ApiCallback {
    final AccountPasswordActivity activity;

    AccountPasswordActivity$2(AccountPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // When the activity is closing, nothing is reset or shown.
        if (this.activity.isFinishing()) {
            return;
        }
        ApiResponse.handle(AccountPasswordActivity.getSessionContext(this.activity), response, new ApiResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                // The flag is cleared in both branches, so the user can submit again after an
                // error.
                AccountPasswordActivity.setSubmitInProgress(activity, false);
                AccountPasswordActivity.setProgressVisibleFor(activity, false);
                activity.finish();
            }

            @Override
            public void onError(Object result, int errorCode, String errorMessage) {
                AccountPasswordActivity.setSubmitInProgress(activity, false);
                AccountPasswordActivity.setProgressVisibleFor(activity, false);
                AccountPasswordActivity.showGlobalDialogFor(activity, errorCode, errorMessage);
            }
        });
    }
}
