package co.calvotro.clover.Live;

import co.calvotro.clover.Live.model.BonusBot;
import co.calvotro.clover.Live.model.LiveStreamGift;
import co.calvotro.clover.Live.model.LiveStreamInvitation;
import co.calvotro.clover.Live.model.LiveStreamSpecialGift;

/**
 * The default bodies of LiveStreamCallback's events, for Java implementers that hand an event on to its
 * default. Every default does nothing: an implementer reacts only to the events it overrides.
 */
public final class LiveStreamCallback$_CC {
    /**
     * This class only holds static default bodies and is never instantiated.
     */
    private LiveStreamCallback$_CC() {
    }

    /**
     * The callback comes first in each method and stands for the receiver of the default method.
     */
    public static void $default$onStreamStarted(LiveStreamCallback callback) {
    }

    public static void $default$onStreamPaused(LiveStreamCallback callback) {
    }

    public static void $default$onStreamResumed(LiveStreamCallback callback) {
    }

    public static void $default$onStreamClosed(LiveStreamCallback callback) {
    }

    public static void $default$onReset(LiveStreamCallback callback) {
    }

    public static void $default$onViewerCountChanged(LiveStreamCallback callback, int count) {
    }

    public static void $default$onLevelChanged(LiveStreamCallback callback, int level) {
    }

    public static void $default$onTimeUpdate(LiveStreamCallback callback, long timestamp, int units) {
    }

    public static void $default$onCoinsUpdated(LiveStreamCallback callback, long amount, int count) {
    }

    public static void $default$onStatusMessage(LiveStreamCallback callback, String message) {
    }

    public static void $default$onChatMessageReceived(LiveStreamCallback callback, LiveChatStreamObject object) {
    }

    public static void $default$onChatMessageRemoved(LiveStreamCallback callback, LiveChatStreamObject object) {
    }

    public static void $default$onChatMessageUpdated(LiveStreamCallback callback, LiveChatStreamObject object) {
    }

    public static void $default$onInvitationReceived(LiveStreamCallback callback, LiveStreamInvitation invitation) {
    }

    public static void $default$onBonusBotReceived(LiveStreamCallback callback, BonusBot bonusBot) {
    }

    /**
     * The gift and the paid coin amount are both ignored, so an implementer that needs them must
     * override this event.
     */
    public static void $default$onSpecialGift(LiveStreamCallback callback, LiveStreamSpecialGift specialGift,
            long paidCoinAmount) {
    }

    public static void $default$onGiftReceived(LiveStreamCallback callback, LiveStreamGift gift) {
    }
}
