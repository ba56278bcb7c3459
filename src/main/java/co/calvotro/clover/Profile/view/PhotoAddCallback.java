/*
 * Handles the server reply after a new photo is added as the profile photo. It dismisses the
 * progress dialog and parses the reply. On success it puts the returned photo at the front of the
 * session photo list, copies its URL as the profile photo URL and raises the stored count by one,
 * then finishes with RESULT_OK. On error it hides the loading view and shows the upload error,
 * unless the screen is closing.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import co.calvotro.clover.Interfaces.ApiCallBack;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;

import org.json.JSONObject;

class PhotoAddCallback implements ApiCallBack {
    final ProfilePhotoCropActivity activity;

    PhotoAddCallback(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Object responseObject) {
        try {
            this.activity.dismissProgressDialog();
            ApiResponse.handleSubscriptionResponse((String) responseObject, new ApiResponseCallback() {
                public void onSuccess(Object objectResponse) {
                    JSONObject object = ((JSONObject) objectResponse).optJSONObject("photo");
                    ProfilePhoto newPhoto = new ProfilePhoto(object);
                    if (newPhoto.isDataValid()) {
                        int photoUploadCount = SessionHelper.getPhotoCount();
                        // A negative stored count is treated as zero, so a stored -1 gives a new
                        // count of 1 rather than 0.
                        if (photoUploadCount < 0) {
                            photoUploadCount = 0;
                        }
                        SessionHelper.getPhotos().add(0, newPhoto);
                        SessionHelper.setProfilePhotoUrl(((ProfilePhoto) SessionHelper.getPhotos().get(0)).getUrl());
                        SessionHelper.setPhotoCount(photoUploadCount + 1);
                    }
                    // The screen closes with RESULT_OK even when the returned photo fails
                    // validation and the session is left unchanged.
                    PhotoAddCallback.this.activity.setResult(Activity.RESULT_OK);
                    PhotoAddCallback.this.activity.finish();
                }

                public void onError(Object object, int errorCode, String errorMessage) {
                    if (!PhotoAddCallback.this.activity.isFinishing()) {
                        PhotoAddCallback.this.activity.hideLoadingView();
                        ProfilePhotoCropActivity.showUploadError(PhotoAddCallback.this.activity, errorCode, errorMessage);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.logError(e);
        }
    }
}
