/*
 * Closes the crop screen on a back click, but ignores the click while an upload or processing step
 * is under way.
 */
package co.calvotro.clover.Profile.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ProfilePhotoCropActivity activity;

    BackClickListener(ProfilePhotoCropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!(this.activity.isUploading || this.activity.isProcessing)) {
            this.activity.finish();
        }
    }
}
