/*
 * Processes the reply to a request that, on success, flips profileUser's blocked flag, and drops
 * the reply once the activity is finishing. A failure writes the current, unflipped flag into
 * Global's blockStates, keyed by the user's id, and then shows the error code's message unless the
 * activity has started finishing.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

public class ProspectsDetailActivity$6 implements ApiAskCallback {

    final ProspectsDetailActivity activity;

    public ProspectsDetailActivity$6(ProspectsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String ops) {
        if (activity.isFinishing()) return;
        ApiResponse.handleVoidResponse(activity, ops, new ApiResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                activity.profileUser.setIs_blocked(!activity.profileUser.is_blocked());
            }

            @Override
            public void onError(Object data, int error, String strError) {
                // The map write happens ahead of the finishing check, so it is kept even when the
                // dialog is skipped.
                Global.getInstance().blockStates.put(activity.profileUser.getUser_id(), activity.profileUser.is_blocked());
                if (activity.isFinishing()) return;
                GlobalDialogs.getInstance().showErrorCodeMessage(activity, error, strError, true);
            }
        });
    }
}
