/*
 * Receives the raw JSON of a profile API call. It clears the activity's loading flag, hides its
 * progress bar, and passes the text to ApiResponse.parse with a ProfileResponseCallback that
 * handles the parsed result.
 */
package co.calvotro.clover.Profile.view;

import android.view.View;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class ProfileLoadCallback implements ApiCallback{

    final ProfileActivity activity;

    ProfileLoadCallback(ProfileActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(String json) {

        // Once the activity is finishing, no view or state of the closing screen is touched.
        if (this.activity.isFinishing()){
            return;
        }

        ProfileActivity.setLoading(this.activity,false);
        ProfileActivity.getLoadingBar(this.activity).setVisibility(View.GONE);

        ApiResponse.parse(ProfileActivity.access$3900(this.activity), json, new ProfileResponseCallback(this));
    }
}
