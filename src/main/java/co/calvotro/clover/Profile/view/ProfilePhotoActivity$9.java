/*
 * Passes a raw server reply to ApiResponse.parse with the photo-save callback, but only while the
 * activity is not finishing.
 */
package co.calvotro.clover.Profile.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class ProfilePhotoActivity$9 implements ApiCallback {
    final ProfilePhotoActivity activity;

    ProfilePhotoActivity$9(ProfilePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String str) {
        if (!this.activity.isFinishing()) {
            ApiResponse.parse(this.activity, str, new ProfilePhotoActivity$9$1(this));
        }
    }
}
