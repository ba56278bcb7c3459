package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.animation.AlphaAnimation
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

/**
 * Host-side live stream screen; most state lives in private fields that collaborators reach only
 * through the companion accessors below.
 */
class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {
    private var compatFlag = false
    private var flagApi26 = false
    private var flagBase = false
    private var chatAdapter: LiveChatStreamAdapter? = null
    private var defaultValue = 0
    private var stubValue = 0
    private var pendingCount = 0
    private var queuedCount = 0
    private var flagMedia = false
    private var handlerFlag = false
    private var callbackFlag = false
    private var connectionCode = 0
    private var mediaFlag2 = false
    private var actionFlag = false
    internal var hostState = 0
    private var binding: FragmentLiveStreamHostBinding? = null
    private var readyFlag = false
    private var retryCount = 0
    private var connectionFailed = false
    /**
     * Each fade-in is a separate instance from 0 to 1 alpha so that separate views can animate
     * independently without sharing one animation's timing state.
     */
    private val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    /**
     * Mutable and reassignable; gifts are held here until they can be shown, so order of insertion
     * is the order kept.
     */
    private var giftQueue: MutableList<LiveStreamGift> = ArrayList()
    private val secondFadeIn = AlphaAnimation(0.0f, 1.0f)
    private val thirdFadeIn = AlphaAnimation(0.0f, 1.0f)
    private var animatorSet = AnimatorSet()
    private var secondAnimatorSet = AnimatorSet()
    /**
     * Starts true, unlike most flags here, which start false.
     */
    private var enabledFlag = true
    private var thirdAnimatorSet = AnimatorSet()
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread regardless of
     * which thread posts it.
     */
    private var mainHandler = Handler(Looper.getMainLooper())
    private var activeFlag = true
    /**
     * Starts at 1 while connectionCode starts at 0, so the two are distinguishable before any
     * connection result is recorded.
     */
    private var connectionInternal = 1

    // Accessors used by callbacks and listeners of this fragment.
    companion object {
        fun setFlagBase(fragment: LiveStreamHostFragment, v: Boolean) { fragment.flagBase = v }
        fun setConnectionFailed(fragment: LiveStreamHostFragment, v: Boolean) { fragment.connectionFailed = v }
        fun getConnectionCode(fragment: LiveStreamHostFragment): Int = fragment.connectionCode
        fun getFlagBase(fragment: LiveStreamHostFragment): Boolean = fragment.flagBase
        /**
         * Delegates to checkReady() rather than reading readyFlag directly, so the answer may
         * depend on more than that field.
         */
        fun isReady(fragment: LiveStreamHostFragment): Boolean = fragment.checkReady()
        fun getFlagApi26(fragment: LiveStreamHostFragment): Boolean = fragment.flagApi26
        fun refreshCompatState(fragment: LiveStreamHostFragment) = fragment.refreshCompat()
        fun resetConnection(fragment: LiveStreamHostFragment) = fragment.resetConnectionState()
        fun getConnectionInternal(fragment: LiveStreamHostFragment): Int = fragment.connectionInternal
        fun forwardChatObject(fragment: LiveStreamHostFragment, chat: LiveChatStreamObject, b: Boolean) =
            fragment.showChatObject(chat, b)
        /**
         * Takes the fully qualified special-gift type, the same class as the imported
         * LiveStreamSpecialGift, not the plain LiveStreamGift held in giftQueue.
         */
        fun forwardSpecialGift(fragment: LiveStreamHostFragment, gift: co.calvotro.clover.Live.model.LiveStreamSpecialGift) =
            fragment.handleGift(gift)
        fun forwardFlagA(fragment: LiveStreamHostFragment, v: Boolean) = fragment.toggleFadeIn(v)
        fun getHostState(fragment: LiveStreamHostFragment): Int = fragment.hostState
        fun forwardHostFlag(fragment: LiveStreamHostFragment, v: Boolean) = fragment.applyHostFlag(v)
        fun getFragmentContext(fragment: LiveStreamHostFragment): Context? = fragment.fragmentContext
        fun setConnectionCode(fragment: LiveStreamHostFragment, v: Int) { fragment.connectionCode = v }
        fun forwardBinder(fragment: LiveStreamHostFragment, v: Boolean) = fragment.animateBinderFade(v)
        fun hasGift(fragment: LiveStreamHostFragment, gift: co.calvotro.clover.Live.model.LiveStreamSpecialGift): Boolean =
            fragment.containsGift(gift)
        fun forwardVisible(fragment: LiveStreamHostFragment, v: Boolean) = fragment.setBinderVisible(v)
        fun setFlagMedia(fragment: LiveStreamHostFragment, v: Boolean) { fragment.flagMedia = v }
        fun getDefaultValue(fragment: LiveStreamHostFragment): Int = fragment.defaultValue
        fun setMediaFlag2(fragment: LiveStreamHostFragment, v: Boolean) { fragment.mediaFlag2 = v }
        fun getStubValue(fragment: LiveStreamHostFragment): Int = fragment.stubValue
        fun notifyFragment(fragment: LiveStreamHostFragment) = fragment.notifyChanges()
        fun updateFragment(fragment: LiveStreamHostFragment, forced: Boolean) =
            fragment.updateDisplay(forced)
        fun connectFragment(fragment: LiveStreamHostFragment) = fragment.connectCustomAction()
    }
}
