package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.view.View;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.Banks;
import co.calvotro.clover.Purchase.view.ProfileBoostActivity;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import org.json.JSONObject;

/**
 * Handles the boost status fetched when the own profile's boost button is tapped: the reply's banks
 * are stored and, when the user can boost, the boost screen opens (request 701); a failure is shown
 * on the profile screen, and without photos (4025) its message leads to the photo screen (request 501).
 */
class BoostStatusCallback implements ApiAskCallback {
    final ProfileActivity activity;

    BoostStatusCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonResponse) {
        // A reply that arrives after the profile screen began closing is dropped, and the loading
        // state is left as it is.
        if (activity.isFinishing()) {
            return;
        }
        ProfileActivity.setLoading(activity, false);
        ProfileActivity.getLoadingBar(activity).setVisibility(View.GONE);
        ApiResponse.handleContextJsonResponse(activity, jsonResponse, new ApiResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The banks are stored on every success, even when the user can't boost and no
                // screen opens.
                SessionHelper.setBanks(new Banks(response));
                // The boost screen reads its product from these stored banks, so they are set
                // before it starts.
                if (SessionHelper.getUser().canBoost()) {
                    Intent intent = new Intent(activity, ProfileBoostActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivityForResult(intent, 701);
                }
            }

            @Override
            public void onError(JSONObject response, int errorCode, String errorMessage) {
                // Only 4025 gets a dialog whose OK button leads on to the photo screen; any other
                // code shows the generic error message.
                if (errorCode == 4025) {
                    GlobalDialogs.getInstance().showMessageDialog(activity, errorMessage, new GlobalDialogs.OnDialogPositiveButtonClick() {
                        @Override
                        public void onPositiveClick() {
                            Intent intent = new Intent(activity, ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivityForResult(intent, 501);
                        }
                    }, null, null);
                } else {
                    GlobalDialogs.getInstance().showErrorCodeMessage(activity, errorCode, errorMessage, true);
                }
            }
        });
    }
}
