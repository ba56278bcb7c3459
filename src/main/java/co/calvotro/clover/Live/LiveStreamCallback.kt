/*
 * Declares a listener for live-stream events in which most methods have empty default bodies, so
 * an implementer overrides only the events it handles; the three methods without bodies must be
 * implemented by every implementer.
 */
package co.calvotro.clover.Live

import co.calvotro.clover.Live.model.BonusBot
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamInvitation
import co.calvotro.clover.Live.model.LiveStreamSpecialGift

interface LiveStreamCallback {
    fun onStateCode(p0: Int) {}
    fun onStatusText(p0: Int, p1: String) {}
    fun onStatusReset() {}
    fun onTimeUpdate(p0: Long, p1: Int) {}
    fun onTimeUpdate(p0: LiveChatStreamObject) {}
    fun onCountUpdate(p0: Long, p1: Int) {}
    /**
     * Callers may omit both arguments; overriding implementations inherit these defaults and
     * cannot redeclare them.
     */
    fun onModeChanged(p0: Int = 0, p1: Boolean = false) {}
    fun onModeQuery() {}
    /**
     * Unlike the no-argument overload above, this one and the next have no body, so every
     * implementer must define both.
     */
    fun onModeQuery(p0: Int, p1: String?)
    fun onModeQuery(p0: LiveChatStreamObject?)
    fun onGift(p0: LiveStreamGift) {}
    fun onGiftIndex(p0: Int) {}
    fun onGiftIndex(p0: Int, p1: String?)
    fun onGiftCleared() {}
    fun onChatObject(p0: LiveChatStreamObject) {}
    fun onChatHighlighted(p0: LiveChatStreamObject) {}
    fun onSpecialGift(p0: LiveStreamSpecialGift, p1: Long = 0L) {}
    fun onInvitation(p0: LiveStreamInvitation) {}
    fun onFallbackText(p0: String = "") {}
    fun onBonusBot(p0: BonusBot) {}
    fun onBattleStart() {}
    fun onReset() {}
    fun onRefresh() {}
    fun onError(p0: Int, p1: String?) {}
    fun onStreamError(p0: Int, p1: String?) {}
    fun onInvitationReceived() {}
    fun onInvitationRefused(p0: LiveStreamInvitation) {}
}
