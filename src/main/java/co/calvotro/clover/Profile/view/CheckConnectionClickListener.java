/*
 * Starts the cropped-photo upload on click when the device reports a network connection, and
 * otherwise shows a one-button dialog asking the user to check the connection.
 */
package co.calvotro.clover.Profile.view;

import android.view.View;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.UtilMethods;

class CheckConnectionClickListener implements View.OnClickListener {
    final ProfilePhotoCropActivity activity;

    CheckConnectionClickListener(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (UtilMethods.isNetworkConnected()) {
            ProfilePhotoCropActivity.uploadCroppedPhoto(this.activity);
        } else {
            // No upload is attempted on this path, so the user has to click again once connected.
            GlobalDialogs.getInstance().showDialog(this.activity, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);
        }
    }
}
