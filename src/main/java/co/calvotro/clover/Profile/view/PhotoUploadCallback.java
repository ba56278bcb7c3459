/*
 * Handles the server reply after an existing photo is replaced with the cropped one. Unless the
 * screen is closing, it dismisses the replace progress and parses the reply. A valid returned
 * photo overwrites the session photo at the activity's photoIndex and sets RESULT_OK. The screen
 * finishes after any successful reply, while an error shows the upload error and keeps it open.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ApiResponse;

import org.json.JSONObject;

class PhotoUploadCallback implements ApiAskCallback {
    final ProfilePhotoCropActivity activity;

    PhotoUploadCallback(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String jsonResponse) {
        if (!this.activity.isFinishing()) {
            this.activity.dismissReplaceProgress();
            ApiResponse.handleContextJsonResponse(this.activity, jsonResponse, new ApiResponseCallback() {
                public void onSuccess(Object objectResponse) {
                    JSONObject responseObj = (JSONObject) objectResponse;
                    // A missing, null or invalid photo still finishes the screen, but without
                    // setting RESULT_OK.
                    if (!responseObj.isNull("photo")) {
                        JSONObject object = responseObj.optJSONObject("photo");
                        if (object != null) {
                            ProfilePhoto profilePhoto = new ProfilePhoto(object);
                            // photoIndex must lie within the session photo list, because List.set
                            // throws for an index out of range.
                            if (profilePhoto.isDataValid()) {
                                // Replaces the photo at the position being edited
                                SessionHelper.getPhotos().set(PhotoUploadCallback.this.activity.photoIndex, profilePhoto);
                                PhotoUploadCallback.this.activity.setResult(Activity.RESULT_OK);
                            }
                        }
                    }
                    PhotoUploadCallback.this.activity.finish();
                }

                public void onError(Object object, int errorCode, String errorMessage) {
                    ProfilePhotoCropActivity.showUploadError(PhotoUploadCallback.this.activity, errorCode, errorMessage);
                }
            });
        }
    }
}
