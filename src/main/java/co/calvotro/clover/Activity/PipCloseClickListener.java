package co.calvotro.clover.Activity;

import android.view.View;

// Close button of the picture-in-picture live stream on Home: leaves the stream and hides the overlay.
class PipCloseClickListener implements View.OnClickListener {
    final HomeActivity activity;

    PipCloseClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both steps are needed: hiding the container only changes the view, and releasing only
        // ends the stream.
        activity.releaseService();
        activity.videoContainer.setVisibility(View.GONE);
    }
}
