/*
 * Handles the reply to a request whose success toggles the blocked flag of the activity's
 * profileUser, and ignores the reply once the activity is finishing. On success the local flag is
 * flipped. On error the unchanged flag is written into Global's blockStates under the user's id,
 * and an error message follows if the activity is still alive.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

public class ProspectsDetailActivity$5 implements ApiAskCallback {

    final ProspectsDetailActivity activity;

    public ProspectsDetailActivity$5(ProspectsDetailActivity activity) {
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
                // The state is recorded before the finishing check, so the map is updated even
                // when no dialog can be shown.
                Global.getInstance().blockStates.put(activity.profileUser.getUser_id(), activity.profileUser.is_blocked());
                if (activity.isFinishing()) return;
                GlobalDialogs.getInstance().showErrorCodeMessage(activity, error, strError, true);
            }
        });
    }
}
