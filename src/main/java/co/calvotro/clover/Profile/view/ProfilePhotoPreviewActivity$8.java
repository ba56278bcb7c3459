/*
 * onResponse passes the raw response string to ApiResponse.fetchJson together with a
 * ProfilePhotoPreviewActivity$8$1 bound to this object, through which that callback reaches the
 * activity. Any Exception from fetchJson is printed and sent to BugReport.report instead of
 * reaching the caller.
 */
package co.calvotro.clover.Profile.view;

import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class ProfilePhotoPreviewActivity$8 implements ApiCallback {
    final ProfilePhotoPreviewActivity activity;

    ProfilePhotoPreviewActivity$8(ProfilePhotoPreviewActivity profilePhotoPreviewActivity) {
        this.activity = profilePhotoPreviewActivity;
    }

    @Override
    public void onResponse(String str) {
        try {
            ApiResponse.fetchJson(str, new ProfilePhotoPreviewActivity$8$1(this));
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.report(e);
        }
    }
}
