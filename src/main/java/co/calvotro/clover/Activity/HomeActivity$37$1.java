/*
 * Handles the parsed JSON reply for HomeActivity$37. On success it stores Banks built from the
 * response in SessionHelper. If no boost is active in the session but the profile's boost is both
 * enabled and active, it records that boost's id with -1 and a start time of 0. Failures are
 * ignored.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileBoostObject;
import co.calvotro.clover.Purchase.Banks;

import org.json.JSONObject;

class HomeActivity$37$1 implements ApiResponseCallback {
    final HomeActivity$37 this$0;

    HomeActivity$37$1(HomeActivity$37 callback) {
        this.this$0 = callback;
    }

    @Override
    public void onFailure(Object o, int i, String s) {
        processFailure((JSONObject) o, i, s);
    }

    @Override
    public void onSuccess(Object o) {
        processResponse((JSONObject) o);
    }

    public void processResponse(JSONObject response) {
        SessionHelper.setBanks(new Banks(response));
        // An already active boost state is left untouched, so a running boost is never
        // overwritten.
        if (!SessionHelper.getBoostState().isActive()) {
            ProfileBoostObject boost = SessionHelper.getProfile().getProfileBoost();
            if (boost.isEnabled() && boost.isActiveState()) {
                SessionHelper.getBoostState().update(boost.getBoostId(), -1L).setStartTime(0L);
            }
        }
    }

    public void processFailure(JSONObject response, int i, String str) {
    }
}
