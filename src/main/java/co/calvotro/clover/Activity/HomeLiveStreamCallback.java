package co.calvotro.clover.Activity;

import co.calvotro.clover.Live.LiveChatStreamObject;
import co.calvotro.clover.Live.LiveStreamCallback;

// Callback of the live stream service while its stream plays in Home's picture-in-picture view
// (set by HomeActivity$10): a change of the stream's state redraws the overlay; an error leaves
// the stream and hides the overlay, as its close button does.
class HomeLiveStreamCallback implements LiveStreamCallback {
    final HomeActivity activity;

    HomeLiveStreamCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Service callbacks may come off the main thread, so every view change is posted to the UI
        // thread.
        activity.runOnUiThread(activity::updateLiveStatus);
    }

    @Override
    public void onStatusReset() {
        activity.runOnUiThread(activity::updateLiveStatus);
    }

    @Override
    public void onError(int code, String message) {
        // Both error callbacks are handled the same way.
        onStreamError(code, message);
    }

    @Override
    public void onStreamError(int code, String message) {
        activity.runOnUiThread(() -> {
            // The service is released before the redraw, so the overlay is drawn without a stream.
            activity.releaseService();
            activity.updateLiveStatus();
        });
    }

    /**
     * Mode queries and gift indexes do not concern the overlay and are ignored.
     */
    @Override
    public void onModeQuery(int mode, String value) {
    }

    @Override
    public void onModeQuery(LiveChatStreamObject object) {
    }

    @Override
    public void onGiftIndex(int index, String value) {
    }
}
