/*
 * Live-stream callback bound to a HomeActivity. Connection errors, stream errors, highlighted chat
 * and stream end all go through onModeChanged(), which posts HomeActivity$35$2 to the UI thread to
 * refresh the live entry views. onStreamUnavailable posts HomeActivity$35$1 instead. Every other
 * event is forwarded to the interface's default implementation in LiveStreamCallback$_CC.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Live.LiveChatStreamObject;
import co.calvotro.clover.Live.LiveStreamCallback;
import co.calvotro.clover.Live.LiveStreamCallback$_CC;
import co.calvotro.clover.Live.model.BonusBot;
import co.calvotro.clover.Live.model.LiveStreamGift;
import co.calvotro.clover.Live.model.LiveStreamInvitation;
import co.calvotro.clover.Live.model.LiveStreamSpecialGift;
import co.calvotro.clover.customviews.GlobalDialogs;

class HomeActivity$35 implements LiveStreamCallback {
    final /* synthetic */ HomeActivity this$0;

    /**
     * Keeps the activity so that the runnables created here can reach its views and services.
     */
    HomeActivity$35(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }

    @Override
    public void onConnectionError(int code, String message) {
        // Code 58: the account is in use on another device
        if (code == 58) {
            // The dialog is shown in addition to the refresh, not instead of it.
            GlobalDialogs.getInstance().showMessage(this.this$0.activityContext, "We've detected you're logged into another device with this account. This may produce unexpected results on both devices.");
        }
        // The arguments do not matter: onModeChanged ignores both, so every caller triggers the
        // same refresh.
        onModeChanged(0, false);
    }

    @Override
    public void onStreamError(int code, String message) {
        onModeChanged(0, false);
    }

    @Override
    public void onStreamUnavailable(int code, String message) {
        // Runs on the UI thread, since the runnable may touch views while this callback can arrive
        // on another thread.
        this.this$0.runOnUiThread(new HomeActivity$35$1(this));
    }

    @Override
    public void onChatHighlighted(LiveChatStreamObject object) {
        onModeChanged(0, false);
    }

    @Override
    public void onStreamEnded() {
        onModeChanged(0, false);
    }

    @Override
    public void onModeChanged(int nextLevel, boolean isAtTop) {
        // runOnUiThread runs the runnable at once when already on the UI thread; otherwise it
        // posts it to the main looper.
        this.this$0.runOnUiThread(new HomeActivity$35$2(this));
    }

    @Override
    public void onStreamStarted() {
        // Each remaining callback passes its arguments unchanged to the matching default method,
        // with this callback as the receiver.
        LiveStreamCallback$_CC.$default$onStreamStarted(this);
    }

    @Override
    public void onViewerCountChanged(int count) {
        LiveStreamCallback$_CC.$default$onViewerCountChanged(this, count);
    }

    @Override
    public void onChatMessageReceived(LiveChatStreamObject object) {
        LiveStreamCallback$_CC.$default$onChatMessageReceived(this, object);
    }

    @Override
    public void onInvitationReceived(LiveStreamInvitation invitation) {
        LiveStreamCallback$_CC.$default$onInvitationReceived(this, invitation);
    }

    @Override
    public void onStreamPaused() {
        LiveStreamCallback$_CC.$default$onStreamPaused(this);
    }

    @Override
    public void onCoinsUpdated(long amount, int count) {
        LiveStreamCallback$_CC.$default$onCoinsUpdated(this, amount, count);
    }

    @Override
    public void onChatMessageRemoved(LiveChatStreamObject object) {
        LiveStreamCallback$_CC.$default$onChatMessageRemoved(this, object);
    }

    @Override
    public void onStatusMessage(String message) {
        LiveStreamCallback$_CC.$default$onStatusMessage(this, message);
    }

    @Override
    public void onReset() {
        LiveStreamCallback$_CC.$default$onReset(this);
    }

    @Override
    public void onTimeUpdate(long timestamp, int units) {
        LiveStreamCallback$_CC.$default$onTimeUpdate(this, timestamp, units);
    }

    @Override
    public void onBonusBotReceived(BonusBot bonusBot) {
        LiveStreamCallback$_CC.$default$onBonusBotReceived(this, bonusBot);
    }

    @Override
    public void onSpecialGift(LiveStreamSpecialGift specialGift, long paidCoinAmount) {
        LiveStreamCallback$_CC.$default$onSpecialGift(this, specialGift, paidCoinAmount);
    }

    @Override
    public void onLevelChanged(int level) {
        LiveStreamCallback$_CC.$default$onLevelChanged(this, level);
    }

    @Override
    public void onGiftReceived(LiveStreamGift gift) {
        LiveStreamCallback$_CC.$default$onGiftReceived(this, gift);
    }

    @Override
    public void onStreamResumed() {
        LiveStreamCallback$_CC.$default$onStreamResumed(this);
    }

    @Override
    public void onChatMessageUpdated(LiveChatStreamObject object) {
        LiveStreamCallback$_CC.$default$onChatMessageUpdated(this, object);
    }

    @Override
    public void onStreamClosed() {
        LiveStreamCallback$_CC.$default$onStreamClosed(this);
    }
}
