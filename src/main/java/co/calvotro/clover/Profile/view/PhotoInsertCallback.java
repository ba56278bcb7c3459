/*
 * Handles the server reply after an extra photo is added to the profile. On success it places the
 * returned photo in the session photo list, refreshes the profile photo URL from the first entry,
 * raises the count and may show the perfectionist badge. If the profile is now complete and that
 * reward was not yet given, it calls the reward flow; otherwise it dismisses the progress dialog
 * and finishes with RESULT_OK. Errors hide the progress and loading views and show the upload
 * error.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import co.calvotro.clover.Interfaces.ApiCallBack;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.BadgeProfileEnum;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.Preference.PreferenceManagerHelper;

import org.json.JSONObject;

class PhotoInsertCallback implements ApiCallBack {
    final ProfilePhotoCropActivity activity;

    PhotoInsertCallback(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Object responseObject) {
        try {
            ApiResponse.handleSubscriptionResponse((String) responseObject, new ApiResponseCallback() {
                public void onError(Object object, int errorCode, String errorMessage) {
                    if (!PhotoInsertCallback.this.activity.isFinishing()) {
                        PhotoInsertCallback.this.activity.dismissProgressDialog();
                        PhotoInsertCallback.this.activity.hideLoadingView();
                        ProfilePhotoCropActivity.showUploadError(PhotoInsertCallback.this.activity, errorCode, errorMessage);
                    }
                }

                public void onSuccess(Object objectResponse) {
                    JSONObject object = ((JSONObject) objectResponse).optJSONObject("photo");
                    ProfilePhoto newPhoto = new ProfilePhoto(object);
                    if (newPhoto.isDataValid()) {
                        int photoUploadCount = SessionHelper.getPhotoCount();
                        // A negative stored count is clamped to zero before it is used both for
                        // placement and for the new count.
                        if (photoUploadCount < 0) {
                            photoUploadCount = 0;
                        }
                        // The first photo stays the profile photo; new ones go right after it
                        if (photoUploadCount > 1) {
                            SessionHelper.getPhotos().add(1, newPhoto);
                        } else {
                            SessionHelper.getPhotos().add(newPhoto);
                        }
                        SessionHelper.setProfilePhotoUrl(((ProfilePhoto) SessionHelper.getPhotos().get(0)).getUrl());
                        SessionHelper.setPhotoCount(photoUploadCount + 1);
                    }
                    if (EarnedBadgeManager.getInstance().checkPerfectionistBadge(PhotoInsertCallback.this.activity)) {
                        EarnedBadgeManager.getInstance().showBadgeActivity(PhotoInsertCallback.this.activity, BadgeProfileEnum.PERFECTIONIST.NUM);
                    }
                    if (SessionHelper.isProfileComplete() && !PreferenceManagerHelper.getInstance().isProfileCompleteAwarded()) {
                        // This path returns without dismissing the progress dialog, setting a
                        // result or finishing the screen.
                        PhotoInsertCallback.this.activity.showProfileCompleteReward();
                        return;
                    }
                    PhotoInsertCallback.this.activity.dismissProgressDialog();
                    PhotoInsertCallback.this.activity.setResult(Activity.RESULT_OK);
                    PhotoInsertCallback.this.activity.finish();
                }
            });
        } catch (Exception e) {
            // A parsing or casting failure only dismisses the progress dialog and logs the error,
            // leaving the screen open.
            this.activity.dismissProgressDialog();
            e.printStackTrace();
            BugReport.logError(e);
        }
    }
}
