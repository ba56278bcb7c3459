/*
 * Handles the parsed reply to a photo save. On success it clears the session and activity photo
 * lists, refills both with copies of the list from access$4000, updates the main photo URL and
 * photo count, and sets RESULT_OK. On error it hides the progress indicator, calls access$4200 and
 * shows the server message in a dialog whose click listener finishes the activity.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.customviews.GlobalDialogs;

import org.json.JSONObject;

class ProfilePhotoActivity$9$1 implements ApiResponseCallback {
    final ProfilePhotoActivity$9 outer;

    ProfilePhotoActivity$9$1(ProfilePhotoActivity$9 outer) {
        this.outer = outer;
    }

    @Override
    public void onError(Object response, int code, String message) {
        // The response is cast to JSONObject, so any other type fails with ClassCastException.
        handleError((JSONObject) response, code, message);
    }

    @Override
    public void onSuccess(Object response) {
        handleSuccess((JSONObject) response);
    }

    public void handleSuccess(JSONObject response) {
        ProfilePhotoActivity.setEditing(outer.activity, false);
        outer.activity.hideProgress();
        ProfilePhotoActivity.onPhotosSaved(outer.activity);
        SessionHelper.getPhotos().clear();
        ProfilePhotoActivity.getPhotos(outer.activity).clear();
        for (ProfilePhoto profilePhoto : ProfilePhotoActivity.access$4000(outer.activity)) {
            // The same copy goes into both lists, so they share instances after this loop.
            ProfilePhoto copy = new ProfilePhoto(profilePhoto);
            SessionHelper.getPhotos().add(copy);
            ProfilePhotoActivity.getPhotos(outer.activity).add(copy);
        }
        int size = SessionHelper.getPhotos().size();
        // An empty photo list clears the main URL to an empty string instead of reading index 0.
        if (size <= 0) {
            SessionHelper.setMainPhotoUrl("");
        } else {
            SessionHelper.setMainPhotoUrl(((ProfilePhoto) SessionHelper.getPhotos().get(0)).getUrl());
        }
        SessionHelper.getProfile().setPhotoCount(size);
        outer.activity.setResult(Activity.RESULT_OK);
    }

    public void handleError(JSONObject response, int code, String message) {
        outer.activity.hideProgress();
        ProfilePhotoActivity.access$4200(outer.activity);
        GlobalDialogs.getInstance().showMessage(outer.activity, message, new ProfilePhotoActivity$9$1$1(this));
    }
}
