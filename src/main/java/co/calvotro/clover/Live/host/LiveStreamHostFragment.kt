package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.customviews.CloverView
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding
import android.content.Context
import co.calvotro.clover.Live.LiveChatStreamObject
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.AudioTrack
import android.os.Build
import android.os.VibratorManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Live.EndLiveStreamCallback
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import java.util.ArrayList
import android.animation.Animator
import android.animation.ObjectAnimator
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Utilities.dpToPixel
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import co.calvotro.clover.Live.LiveStreamGiftAudioPlayer
import co.calvotro.clover.Live.battle.LiveStreamBattleHostFragment
import co.calvotro.clover.Live.model.LiveStreamInvitation
import android.content.DialogInterface
import android.graphics.PointF
import co.calvotro.clover.Live.LiveStreamBannerFragment
import co.calvotro.clover.customviews.GlobalDialogs
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.widget.ExpandableListView
import co.calvotro.clover.Live.LiveStreamModBannerFragment
import co.calvotro.clover.Live.model.BonusBot
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.view.KeyEvent
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Utilities.Global
import android.view.MotionEvent
import android.graphics.drawable.Drawable
import android.os.VibrationEffect
import android.text.AndroidCharacter
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import android.graphics.ImageFormat
import android.view.animation.Animation
import co.calvotro.clover.customviews.CountAnimationTextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.widget.TextView
import co.calvotro.clover.Live.gift.LiveStreamGiftFragment
import unnamed.DecodeCursor
import unnamed.ReflectionHelper
import java.lang.reflect.Method

/**
 * Host screen for a live stream.
 */
/**
 * Host-side live stream screen; LiveStreamCallback events can arrive off the main thread, so view
 * work is posted to mainHandler or the content view before touching the binding.
 */
// Host side of a live stream: handles incoming chat messages, gifts and
// special gifts and updates the chat list, the status text and the gift animations.
/**
 * Host-side live stream screen that keeps the timer, viewer-count and gift-value rows in step with
 * hudState, while the stream is live and the fragment is not closing.
 */
@Suppress("DEPRECATION")
class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {
    // Accessors used by callbacks and listeners of this fragment.
    companion object {
        private var stringTable: CharArray? = null
        private var stringKey = 0L

        @JvmField
        val encodedBytes = byteArrayOf()

        @JvmField
        val encodedBase = 65

        private var decodeCounter = 0
        private var decodeCounterNext = 1

        // Branch counters stepped by every accessor; their odd/even checks guard trap statements.
        @JvmField
        internal var flowCounter = 0

        @JvmField
        internal var flowCounterNext = 1

        /**
         * Runs once when the companion object is initialized. initStaticData goes first; the
         * counter step after it sets flowCounter to (flowCounterNext + 17) % 128, which is 18 with
         * the starting flowCounterNext of 1, and the parity computed last is not acted on.
         */
        init {
            initStaticData()
            val i = flowCounterNext + 17
            flowCounter = i % 128
            val i1 = i % 2
        }

        /**
         * Creates the fragment with an empty Bundle as its arguments, so arguments is non-null for
         * an instance made here even though no keys are put into it.
         */
        fun newInstance(): LiveStreamHostFragment {
            val bundle = Bundle()
            val fragment = LiveStreamHostFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Reads iconVisible while stepping flowCounterNext to (flowCounter + 45) % 128. The parity
         * of the unreduced sum picks the marker: an odd sum gives 96 and the value is returned, an
         * even sum gives 98 and the division by zero throws ArithmeticException. With flowCounter
         * at 18 the sum is 63, odd, so the read succeeds.
         */
        @JvmStatic
        fun isIconVisible(fragment: LiveStreamHostFragment): Boolean {
            val i = flowCounter + 45
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 98 else 96
            val visible = fragment.iconVisible
            if (marker != 96) {
                val trap = 55 / 0
            }
            return visible
        }

        /**
         * Returns browserReady after two counter steps. The first writes flowCounter, the second
         * adds 105 to it and writes flowCounterNext; an odd second sum returns at once, an even
         * one reaches the division by zero. From flowCounterNext 1, flowCounter becomes 56, the
         * second sum is 161, odd, so the value comes back.
         */
        @JvmStatic
        fun isBrowserReady(fragment: LiveStreamHostFragment): Boolean {
            val i = flowCounterNext + 55
            flowCounter = i % 128
            val i1 = i % 2
            val ready = fragment.browserReady
            val i2 = flowCounter + 105
            flowCounterNext = i2 % 128
            if ((if (i2 % 2 == 0) 68 else 46) != 68) {
                return ready
            }
            val trap = 93 / 0
            return ready
        }

        /**
         * Both branches read the same field; only an odd flowCounterNext + 25 goes on to throw
         * ArithmeticException. From flowCounterNext 1 the sum is 26, even, so the flag is
         * returned.
         */
        @JvmStatic
        fun getExternalFlag(fragment: LiveStreamHostFragment): Boolean {
            val i = flowCounterNext + 25
            flowCounter = i % 128
            val flag: Boolean
            if ((if (i % 2 != 0) 1 else 0) != 1) {
                flag = fragment.externalFlag
            } else {
                flag = fragment.externalFlag
                val trap = 76 / 0
            }
            return flag
        }

        /**
         * refreshOverlay runs before the second counter step, so its work is already done when an
         * even flowCounter + 49 makes the division throw ArithmeticException.
         */
        @JvmStatic
        fun runRefreshHostViews(fragment: LiveStreamHostFragment) {
            val i = flowCounterNext + 81
            flowCounter = i % 128
            val i1 = i % 2
            fragment.refreshOverlay()
            val i2 = flowCounter + 49
            flowCounterNext = i2 % 128
            if ((if (i2 % 2 == 0) 1 else 0) != 0) {
                val trap = 52 / 0
            }
        }

        /**
         * updateAllViews(z) is applied first; afterwards an even flowCounterNext + 39 returns
         * normally, while an odd one dereferences a null array and throws NullPointerException.
         * With flowCounterNext at 1 the sum is 40, so the call returns.
         */
        @JvmStatic
        fun runUpdateControls(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 113
            flowCounterNext = i % 128
            val i1 = i % 2
            fragment.updateAllViews(z)
            val i3 = flowCounterNext + 39
            flowCounter = i3 % 128
            if ((if (i3 % 2 != 0) 0 else 1) == 1) {
                return
            }
            (null as Array<Any>?)!!.size
        }

        /**
         * Forwards the gift to handleGift; the two counter steps here update flowCounter and
         * flowCounterNext, but neither parity result leads to an exception.
         */
        @JvmStatic
        fun runShowGift(fragment: LiveStreamHostFragment, gift: LiveStreamGift) {
            val i = flowCounterNext + 43
            flowCounter = i % 128
            val i1 = i % 2
            fragment.handleGift(gift)
            val i2 = flowCounter + 85
            flowCounterNext = i2 % 128
            val i3 = i2 % 2
        }

        /**
         * applyViewState runs with the given clover, enable flag and stroke width before the
         * check; an odd flowCounterNext + 103 selects 48, which differs from 86, and the null
         * array access then throws NullPointerException.
         */
        @JvmStatic
        fun runAnimateView(fragment: LiveStreamHostFragment, view: CloverView, z: Boolean, i: Int) {
            val i2 = flowCounter + 81
            flowCounterNext = i2 % 128
            val i4 = i2 % 2
            fragment.applyViewState(view, z, i)
            val i5 = flowCounterNext + 103
            flowCounter = i5 % 128
            if ((if (i5 % 2 != 0) 48 else 86) != 86) {
                (null as Array<Any>?)!!.size
            }
        }

        /**
         * The marker is fixed before setOverlayVisible runs, so an even flowCounter + 27 throws
         * NullPointerException only after the preview blocker has already been shown or hidden.
         */
        @JvmStatic
        fun runToggleOverlay(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 27
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 1 else 0
            fragment.setOverlayVisible(z)
            if (marker == 1) {
                (null as Any?)!!.hashCode()
            }
        }

        /**
         * Both branches store the flag before anything can throw: an odd flowCounterNext + 109
         * throws NullPointerException right after the store, and on the other path an odd
         * flowCounter + 59 returns while an even one divides by zero.
         */
        @JvmStatic
        fun setInterfaceReady(fragment: LiveStreamHostFragment, interfaceReady: Boolean) {
            val i = flowCounterNext + 109
            flowCounter = i % 128
            if ((if (i % 2 != 0) 0 else 1) != 1) {
                fragment.interfaceReady = interfaceReady
                (null as Array<Any>?)!!.size
            } else {
                fragment.interfaceReady = interfaceReady
            }
            val i1 = flowCounter + 59
            flowCounterNext = i1 % 128
            if ((if (i1 % 2 == 0) 1 else 0) != 1) {
                return
            }
            val trap = 37 / 0
        }

        /**
         * readDone is written in either case; an even flowCounter + 1 picks marker 32 and throws
         * NullPointerException after the write. With flowCounter at 18 the sum is 19, odd, so
         * nothing is thrown.
         */
        @JvmStatic
        fun setReadDone(fragment: LiveStreamHostFragment, readDone: Boolean) {
            val i = flowCounter + 1
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 32 else 63
            fragment.readDone = readDone
            if (marker == 32) {
                (null as Array<Any>?)!!.size
            }
        }

        /**
         * Stores remoteActive; both counter steps start from flowCounterNext, and neither parity
         * result is acted on.
         */
        @JvmStatic
        fun setRemoteActive(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounterNext + 47
            flowCounter = i % 128
            val i1 = i % 2
            fragment.remoteActive = z
            val i2 = flowCounterNext + 69
            flowCounter = i2 % 128
            val i3 = i2 % 2
        }

        /**
         * Stores iconVisible, the value isIconVisible hands back; no parity result here leads to
         * an exception.
         */
        @JvmStatic
        fun setIconVisible(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 125
            flowCounterNext = i % 128
            val i1 = i % 2
            fragment.iconVisible = z
            val i2 = flowCounter + 105
            flowCounterNext = i2 % 128
            val i3 = i2 % 2
        }

        /**
         * Writes externalFlag, the field getExternalFlag reads; an even flowCounter + 51 picks
         * marker 0 and throws NullPointerException after the write.
         */
        @JvmStatic
        fun setExternalFlag(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 51
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 0 else 1
            fragment.externalFlag = z
            if (marker == 0) {
                (null as Array<Any>?)!!.size
            }
        }

        /**
         * Re-enables all seven bottom clovers through updateAllViews(true); the marker picked
         * beforehand throws NullPointerException when flowCounterNext + 119 is odd, after the
         * views have already changed.
         */
        @JvmStatic
        fun runResetViews(fragment: LiveStreamHostFragment) {
            val i1 = flowCounterNext + 119
            flowCounter = i1 % 128
            val marker = if (i1 % 2 != 0) 46 else 73
            fragment.updateAllViews(true)
            if (marker != 73) {
                (null as Array<Any>?)!!.size
            }
            val i4 = flowCounterNext + 81
            flowCounter = i4 % 128
            val i5 = i4 % 2
        }

        /**
         * Sets connectionActive; an odd flowCounterNext + 67 gives marker 92 and the hashCode call
         * on null throws NullPointerException after the store.
         */
        @JvmStatic
        fun setConnectionActive(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounterNext + 67
            flowCounter = i % 128
            val marker = if (i % 2 != 0) 92 else 42
            fragment.connectionActive = z
            if (marker != 42) {
                (null as Any?)!!.hashCode()
            }
        }

        /**
         * Hands out the field layoutManager, a separate instance from chatLayoutManager, which is
         * the one setupChatList attaches to the chat RecyclerView. An odd flowCounter + 61 returns
         * normally; an even one throws after the read.
         */
        @JvmStatic
        fun getLayoutManager(fragment: LiveStreamHostFragment): LinearLayoutManager {
            val i = flowCounter + 61
            flowCounterNext = i % 128
            val manager: LinearLayoutManager
            if ((if (i % 2 == 0) 0 else 1) != 0) {
                manager = fragment.layoutManager
            } else {
                manager = fragment.layoutManager
                (null as Array<Any>?)!!.size
            }
            return manager
        }

        /**
         * fadeTabs(z) fades the chat list and the new-message label in for true and out for false;
         * the check after it returns when flowCounter + 35 is odd, which picks 60, and throws
         * NullPointerException otherwise.
         */
        @JvmStatic
        fun runSetPanelShown(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 7
            flowCounterNext = i % 128
            val i1 = i % 2
            fragment.fadeTabs(z)
            val i3 = flowCounter + 35
            flowCounterNext = i3 % 128
            if ((if (i3 % 2 == 0) 47 else 60) == 60) {
                return
            }
            (null as Array<Any>?)!!.size
        }

        /**
         * Returns fragment.binding, whose getter applies !! to _binding, so calling this outside
         * the view's lifetime throws NullPointerException. An odd flowCounterNext + 17 divides by
         * zero before the return.
         */
        @JvmStatic
        fun hostBinding(fragment: LiveStreamHostFragment): FragmentLiveStreamHostBinding {
            val i1 = flowCounterNext + 17
            flowCounter = i1 % 128
            val marker = if (i1 % 2 != 0) 1 else 0
            val binding = fragment.binding
            if (marker != 0) {
                val trap = 66 / 0
            }
            val i2 = flowCounterNext + 13
            flowCounter = i2 % 128
            val i3 = i2 % 2
            return binding
        }

        /**
         * Stores browserActive; the second step returns when flowCounter + 117 is odd and throws
         * NullPointerException when it is even.
         */
        @JvmStatic
        fun setBrowserActive(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounterNext + 47
            flowCounter = i % 128
            val i1 = i % 2
            fragment.browserActive = z
            val i2 = flowCounter + 117
            flowCounterNext = i2 % 128
            if ((if (i2 % 2 == 0) 57 else 68) != 57) {
                return
            }
            (null as Array<Any>?)!!.size
        }

        /**
         * Reads notifyCount. An even flowCounter + 47 throws at the first check; the second check
         * throws only when flowCounter + 99 is even, since that picks 7 instead of 8.
         */
        @JvmStatic
        fun getNotifyCount(fragment: LiveStreamHostFragment): Int {
            val i = flowCounter + 47
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 1 else 0
            val notifyCount = fragment.notifyCount
            if (marker != 0) {
                (null as Any?)!!.hashCode()
            }
            val i2 = flowCounter + 99
            flowCounterNext = i2 % 128
            if ((if (i2 % 2 == 0) 7 else 8) != 8) {
                (null as Any?)!!.hashCode()
                return notifyCount
            }
            return notifyCount
        }

        /**
         * refreshSpotlightRow(z) runs first: true animates the spotlight row in or out, false
         * shows or hides it in place. An even flowCounter + 13 throws NullPointerException
         * afterwards.
         */
        @JvmStatic
        fun runUpdateStreamState(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounter + 13
            flowCounterNext = i % 128
            val marker = if (i % 2 == 0) 42 else 6
            fragment.refreshSpotlightRow(z)
            if (marker != 6) {
                (null as Any?)!!.hashCode()
            }
        }

        /**
         * Stores callbackPending; an odd flowCounterNext + 89 gives marker 89 and throws
         * NullPointerException after the store.
         */
        @JvmStatic
        fun setCallbackPending(fragment: LiveStreamHostFragment, z: Boolean) {
            val i = flowCounterNext + 89
            flowCounter = i % 128
            val marker = if (i % 2 != 0) 89 else 1
            fragment.callbackPending = z
            if (marker == 89) {
                (null as Array<Any>?)!!.size
            }
        }

        /**
         * Posts a scroll of the chat list to position 0 on the joined-message container; an odd
         * flowCounterNext + 99 throws after the post is queued, so the scroll still runs.
         */
        @JvmStatic
        fun runRefreshChat(fragment: LiveStreamHostFragment) {
            val i = flowCounterNext + 99
            flowCounter = i % 128
            val marker = if (i % 2 != 0) 1 else 0
            fragment.scheduleScrollToTop()
            if (marker == 1) {
                (null as Array<Any>?)!!.size
            }
        }
        /**
         * These one-line members read or write a single field or forward to one method, with no
         * counter steps and no exceptions of their own.
         */
        fun setFlagBase(fragment: LiveStreamHostFragment, v: Boolean) { fragment.flagBase = v }
        fun setConnectionFailed(fragment: LiveStreamHostFragment, v: Boolean) { fragment.connectionFailed = v }
        fun getConnectionCode(fragment: LiveStreamHostFragment): Int = fragment.connectionCode
        fun getFlagBase(fragment: LiveStreamHostFragment): Boolean = fragment.flagBase
        /**
         * Reads readyFlag directly; the answer depends on that field alone.
         */
        fun isReady(fragment: LiveStreamHostFragment): Boolean = fragment.readyFlag
        fun getFlagApi26(fragment: LiveStreamHostFragment): Boolean = fragment.flagApi26
        /**
         * Same entry point as connectFragment and initFragment: each ends in refreshOverlay, which
         * registers the fragment with the service and rebuilds the camera preview.
         */
        fun refreshCompatState(fragment: LiveStreamHostFragment) = fragment.refreshOverlay()
        fun resetConnection(fragment: LiveStreamHostFragment) { fragment.connectionFailed = false }
        fun getConnectionInternal(fragment: LiveStreamHostFragment): Int = fragment.connectionInternal
        /**
         * b becomes showChat's animate argument; with false, a message from the current user is
         * inserted into the list without scrolling.
         */
        fun forwardChatObject(fragment: LiveStreamHostFragment, chat: LiveChatStreamObject, b: Boolean) =
            fragment.showChat(chat, b)
        /**
         * Sends a special gift down the same handleGift path as ordinary gifts, which gates it on
         * the skip, pending and loading flags and on the gifts setting.
         */
        fun forwardSpecialGift(fragment: LiveStreamHostFragment, gift: co.calvotro.clover.Live.model.LiveStreamSpecialGift) =
            fragment.handleGift(gift)
        fun forwardFade(fragment: LiveStreamHostFragment, v: Boolean) = fragment.animateFade(v)
        fun getHostState(fragment: LiveStreamHostFragment): Int = fragment.hostState
        fun forwardMuteIcon(fragment: LiveStreamHostFragment, v: Boolean) = fragment.setMuteIcon(v)
        fun getFragmentContext(fragment: LiveStreamHostFragment): Context? = fragment.mContext
        fun setConnectionCode(fragment: LiveStreamHostFragment, v: Int) { fragment.connectionCode = v }
        fun forwardPreBattleFade(fragment: LiveStreamHostFragment, v: Boolean) = fragment.animatePreBattleFade(v)
        /**
         * True when gifts already holds a special gift with the same id; indexOfGift returns -1
         * otherwise.
         */
        fun hasGift(fragment: LiveStreamHostFragment, gift: co.calvotro.clover.Live.model.LiveStreamSpecialGift): Boolean =
            (fragment.indexOfGift(gift) >= 0)
        fun forwardVisible(fragment: LiveStreamHostFragment, v: Boolean) = fragment.setOverlayVisible(v)
        fun setFlagMedia(fragment: LiveStreamHostFragment, v: Boolean) { fragment.flagMedia = v }
        fun getDefaultValue(fragment: LiveStreamHostFragment): Int = fragment.defaultValue
        fun setMediaFlag2(fragment: LiveStreamHostFragment, v: Boolean) { fragment.mediaFlag2 = v }
        fun getStubValue(fragment: LiveStreamHostFragment): Int = fragment.stubValue
        /**
         * Rebinds every chat row. chatAdapter is lateinit and set only by setupChatList, so this
         * throws UninitializedPropertyAccessException if the chat list was never set up.
         */
        fun notifyFragment(fragment: LiveStreamHostFragment) = fragment.chatAdapter.notifyDataSetChanged()
        /**
         * forced is refreshMultiplier5xRow's showValue: true takes the animated path, false shows
         * or hides the 5x row in place.
         */
        fun updateFragment(fragment: LiveStreamHostFragment, forced: Boolean) =
            fragment.refreshMultiplier5xRow(forced)
        // Brings the three HUD rows (spotlight, 2x, 5x) in line with the remaining times.
        fun refreshHud(fragment: LiveStreamHostFragment) {
            // Each row method runs with its default of true, so rows with time left slide in and
            // rows at zero slide out, each behind its own sliding guard.
            fragment.refreshSpotlightRow()
            fragment.refreshMultiplier2xRow()
            fragment.refreshMultiplier5xRow()
        }
        fun connectFragment(fragment: LiveStreamHostFragment) = fragment.refreshOverlay()
        private fun forwardSlideSpotlight(fragment: LiveStreamHostFragment) {
            // The offset is the gap between containerWidth() and the right edge of the spotlight
            // tap area. For example, a containerWidth() of 1080 and viewSpotlightBarTapArea.right of
            // 900 give 180. flagC is passed along with it.
            fragment.slideSpotlight(fragment.flagC, fragment.containerWidth().toFloat() - fragment.requireBinding().viewSpotlightBarTapArea.right)
        }

        private fun forwardSlideMultiplier2x(fragment: LiveStreamHostFragment) {
            // Same offset rule as forwardSlideSpotlight, measured against
            // viewHeartMultiplierBar2xTapArea, the tap area of the 2x multiplier row.
            val offset = fragment.containerWidth().toFloat() - fragment.requireBinding().viewHeartMultiplierBar2xTapArea.right
            fragment.slideMultiplier2x(fragment.internalFlagA, offset)
        }

        private fun forwardSlideMultiplier5x(fragment: LiveStreamHostFragment) {
            // Same offset rule, measured against viewHeartMultiplierBar5xTapArea, the tap area of the
            // 5x multiplier row.
            fragment.slideMultiplier5x(fragment.flagB, fragment.containerWidth().toFloat() - fragment.requireBinding().viewHeartMultiplierBar5xTapArea.right)
        }

        // Passes the first chat object to the host activity unless it was sent by the current user.
        private fun showChatObject(fragment: LiveStreamHostFragment) {
            // getService() is null before the service is bound; a tap then does nothing.
            val service = fragment.getService()
            if (service != null) {
                val chatObjects = service.chatObjects()
                if (chatObjects != null) {
                    // firstOrNull gives null for an empty list, so a tap with no chat objects
                    // shows no banner.
                    val chatObject = chatObjects.firstOrNull()
                    if (chatObject != null) {
                        if (SessionHelper.currentUserId() == chatObject.getUserId()) {
                            return
                        }
                        val context = fragment.mContext
                        if (context is LiveStreamActivity) {
                            context.showBanner(chatObject)
                        }
                    }
                }
            }
        }
        // 分支计数器：决定部分动画分支，以及何时直接抛出异常
        @JvmField
        internal var primaryCounter = 0
        @JvmField
        internal var secondaryCounter = 1
        private var labelTable: CharArray? = null
        private var labelKey: Long = 0
        // Counters whose parity decides the extra branches below
        private var flowSeed = 0
        private var flowState = 1

        /**
         * Handles a chat object whose user changed. For a moderator, the parity of flowSeed + 63
         * picks between posting a scroll to the top and adding the object to the chat list. When
         * the object belongs to the current user, info.isModerator is updated and the moderator
         * banner is shown or slid out to match.
         */
        private fun onChatUserUpdated(chatObject: LiveChatStreamObject, fragment: LiveStreamHostFragment) {
            if (chatObject.isModerator()) {
                val step = flowSeed + 63
                flowState = step % 128
                if (step % 2 == 0) {
                    fragment.scheduleScrollToTop()
                } else {
                    fragment.addChatObject(fragment, chatObject)
                }
            }
            if (SessionHelper.getUserId() == chatObject.getUserId()) {
                fragment.info.isModerator = chatObject.isModerator()
                // On promotion, any open LiveStreamBannerFragment found under the decoded tag is
                // dismissed first, then a LiveStreamModBannerFragment is added over the whole
                // content area.
                if (chatObject.isModerator()) {
                    val parentFragmentManager = fragment.parentFragmentManager
                    // key, offset and length come from platform calls combined with constants;
                    // decodeLabel writes the resulting tag string into decoded[0], which is
                    // interned before the lookup.
                    val key = (33963 - Color.argb(0, 0, 0, 0)).toChar()
                    val offset = 288 - Process.getGidForName("")
                    val length = 11 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeLabel(key, offset, length, decoded)
                    val banner = parentFragmentManager.findFragmentByTag((decoded[0] as String).intern())
                    if (banner is LiveStreamBannerFragment && banner.isAdded) {
                        banner.dismissBanner()
                    }
                    // The mod banner goes on the back stack, so the back key removes it. A failure
                    // during the transaction is printed and ends the method before the counter
                    // check.
                    try {
                        val transaction = fragment.parentFragmentManager.beginTransaction()
                        val modBanner = LiveStreamModBannerFragment.newInstance(chatObject, fragment.info)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val tagKey = (45552 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        val tagOffset = Process.getGidForName("") + 301
                        val tagLength = 26 - ExpandableListView.getPackedPositionChild(0L)
                        val tag = arrayOfNulls<Any>(1)
                        decodeLabel(tagKey, tagOffset, tagLength, tag)
                        transaction.add(android.R.id.content, modBanner, (tag[0] as String).intern())
                            .addToBackStack(null)
                            .commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    // Reached only after a successful commit; an odd flowState + 65 throws
                    // NullPointerException after the banner is already queued.
                    val step = flowState + 65
                    flowSeed = step % 128
                    if (step % 2 != 0) throw NullPointerException()
                    return
                }
                // On demotion, a LiveStreamModBannerFragment still attached under its decoded tag
                // slides out; one that is found but not added is left alone.
                val parentFragmentManager = fragment.parentFragmentManager
                val uptimeMillis = SystemClock.uptimeMillis()
                val key = (55029 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                val offset = Color.red(0) + 327
                val length = 14 - Gravity.getAbsoluteGravity(0, 0)
                val decoded = arrayOfNulls<Any>(1)
                decodeLabel(key, offset, length, decoded)
                val modBanner = parentFragmentManager.findFragmentByTag((decoded[0] as String).intern())
                if (modBanner is LiveStreamModBannerFragment) {
                    val step = flowState + 99
                    flowSeed = step % 128
                    if (modBanner.isAdded) {
                        modBanner.slideOut()
                    }
                }
            }
        }

        /**
         * Moves the gift queue on through handleNextGift, then throws NullPointerException when
         * flowSeed + 93 is even; the queue work has already happened by then.
         */
        private fun runGiftQueue(fragment: LiveStreamHostFragment) {
            val step = flowSeed + 93
            flowState = step % 128
            fragment.handleNextGift()
            if (step % 2 == 0) throw NullPointerException()
        }

        /**
         * Nothing is shown while info.isRecording is true. In dialog mode the state is updated and
         * the message shown with a button that dismisses the dialog and resets the joined banner;
         * otherwise updateState(true) runs with no dialog.
         */
        private fun handleErrorMessage(fragment: LiveStreamHostFragment, message: String) {
            val step = flowSeed + 113
            flowState = step % 128
            if (fragment.info.isRecording) {
                return
            }
            if (fragment.dialogMode) {
                fragment.updateState()
                val dialogs = GlobalDialogs.getInstance()
                val context = fragment.requireContext()
                dialogs.showMessage(context, message, { dialog, which -> onDialogDismissed(fragment, dialog, which) })
                return
            }
            fragment.updateState(true)
            val after = flowState + 55
            flowSeed = after % 128
        }

        /**
         * Closes the dialog before closeHost ends the stream and the activity; an odd flowState +
         * 85 throws NullPointerException only after both have run.
         */
        private fun dismissAndCloseHost(fragment: LiveStreamHostFragment, dialog: DialogInterface) {
            val step = flowState + 85
            flowSeed = step % 128
            dialog.dismiss()
            fragment.closeHost()
            if (step % 2 != 0) throw NullPointerException()
        }
        /**
         * Shared by the HUD row refreshers, the fades and the clover updates; many methods step
         * them, so their values depend on the order of calls.
         */
        var counterA = 0
        var counterB = 1
        // The dialog handlers' and VIP badge's own pair: counterAAlt stays odd
        private var counterAAlt = 1
        private var counterBAlt = 0

        /**
         * Dismisses the dialog and posts onReset; afterwards an odd counterAAlt + 57 throws
         * NullPointerException. With counterAAlt at its start value 1 the sum is 58, even, so it
         * returns. Calls from the fragment's own members reach the member function of the same
         * name instead, which has no counter step.
         */
        private fun dismissDialogAndReset(fragment: LiveStreamHostFragment, dialogInterface: DialogInterface) {
            val openState = counterAAlt + 29
            counterBAlt = openState % 128
            dialogInterface.dismiss()
            fragment.onReset()
            val closeState = counterAAlt + 57
            counterBAlt = closeState % 128
            if (closeState % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
        }

        /**
         * Both branches dismiss the dialog and post onReset; the odd branch of counterAAlt + 77
         * then dereferences null and throws NullPointerException.
         */
        private fun dismissDialogAlt(fragment: LiveStreamHostFragment, dialogInterface: DialogInterface) {
            val openState = counterAAlt + 77
            counterBAlt = openState % 128
            if (openState % 2 != 0) {
                dialogInterface.dismiss()
                fragment.onReset()
                (null as Any?)!!.hashCode()
            } else {
                dialogInterface.dismiss()
                fragment.onReset()
            }
        }

        /**
         * Dismisses the dialog and calls updateState() with no argument; the two counter steps
         * here lead to no exception.
         */
        private fun dismissDialogAndRestart(fragment: LiveStreamHostFragment, dialogInterface: DialogInterface) {
            counterBAlt = (counterAAlt + 87) % 128
            dialogInterface.dismiss()
            fragment.updateState()
            counterAAlt = (counterBAlt + 77) % 128
        }

        /**
         * Step counters for the chat, reset, dialog and lifecycle handlers below; several of those
         * handlers throw on one parity of their step.
         */
        internal var stateA = 0
        internal var stateB = 1
        /**
         * decodeStateA and decodeStateB are stepped inside decodeLabel's loops; decodeTable and
         * decodeKey supply its input characters and its key.
         */
        private var decodeStateA = 0
        private var decodeStateB = 0
        private lateinit var decodeTable: CharArray
        private var decodeKey = 0L

        // Decodes i1 characters of decodeTable starting at i, using key c, into os[0].
        private fun decodeLabel(c: Char, i: Int, i1: Int, os: Array<Any?>) {
            // The cursor is handed to a reflected method after each character; nothing else in
            // either loop changes cursor.index, so that call is what carries both loops forward to
            // i1.
            val cursor = DecodeCursor()
            // First pass: each character of decodeTable from i up to i + i1 - 1 becomes a long
            // stored in ls; the second pass narrows each long to a char.
            val ls = LongArray(i1)
            cursor.index = 0
            while (true) {
                if (cursor.index >= i1) {
                    val cs = CharArray(i1)
                    cursor.index = 0
                    // Start of the second pass, reached once cursor.index has reached i1 and been
                    // reset to 0.
                    val start = decodeStateA + 3
                    decodeStateB = start % 128
                    while (true) {
                        if (cursor.index >= i1) {
                            break
                        }
                        val charIndex = cursor.index
                        val valueIndex = cursor.index
                        // Long to Int to Char keeps only the low 16 bits of each value.
                        cs[charIndex] = ls[valueIndex].toInt().toChar()
                        try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = cursor
                            os1[0] = cursor
                            // Methods are cached in ReflectionHelper.methodCache under fixed
                            // integer keys; the class load and the name lookup through decodeText
                            // happen only when the cache has no entry for that key.
                            var o: Any? = ReflectionHelper.methodCache.get(-961145294)
                            if (o == null) {
                                val c1 = ReflectionHelper.loadClass(1586 - Color.blue(0),
                                    (Color.green(0) + 48117).toChar(),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                decodeText(b.toInt(), b1.toShort(), (b1 + 2).toByte(), os2)
                                o = c1.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                                ReflectionHelper.methodCache.put(-961145294, o)
                            }
                            (o as Method).invoke(null, *os1)
                        } catch (e: Throwable) {
                            // Method.invoke wraps an exception from the target in
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // original exception, and a throwable without a cause is rethrown as
                            // caught.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val next = decodeStateB + 27
                        decodeStateA = next % 128
                    }
                    // The result goes out through the array slot rather than a return value, which
                    // is why every caller reads os[0] and casts it to String.
                    os[0] = String(cs)
                    return
                }
                // The parity of decodeStateB + 55 chooses between two branches that call the same
                // three cached methods in the same order and differ only in how a missing cache
                // entry computes its lookup arguments.
                val step = decodeStateB + 55
                decodeStateA = step % 128
                val index = cursor.index
                val tableChar = decodeTable[i + cursor.index]
                if (step % 2 != 0) {
                    val longValue: Long
                    try {
                        val os1 = arrayOf<Any?>(tableChar.code)
                        var o: Any? = ReflectionHelper.methodCache.get(-400040601)
                        if (o == null) {
                            val c2 = ReflectionHelper.loadClass(View.MeasureSpec.getSize(0) + 718,
                                View.MeasureSpec.getMode(0).toChar(), View.MeasureSpec.getSize(0) + 42) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeText(b.toInt(), b1.toShort(), (b1.toInt() or 0x35).toByte(), os2)
                            o = c2.getMethod(os2[0] as String, Int::class.java)
                            ReflectionHelper.methodCache.put(-400040601, o)
                        }
                        longValue = (o as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The second reflected call mixes the long from the first call with the
                    // position, decodeKey and the key char c.
                    val l = cursor.index.toLong()
                    val l1 = decodeKey
                    val longValue1: Long
                    try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = c.code
                        os1[2] = l1
                        os1[1] = l
                        os1[0] = longValue
                        var o: Any? = ReflectionHelper.methodCache.get(-1399445463)
                        if (o == null) {
                            val c2 = ReflectionHelper.loadClass(1539 - (Process.myTid() shr 22),
                                View.combineMeasuredStates(0, 0).toChar(), View.resolveSize(0, 0) + 1) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeText(b.toInt(), b1.toShort(), b1, os2)
                            o = c2.getMethod(os2[0] as String, Long::class.java, Long::class.java,
                                Long::class.java, Int::class.java)
                            ReflectionHelper.methodCache.put(-1399445463, o)
                        }
                        longValue1 = (o as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Stored at the position captured before the cursor moves.
                    ls[index] = longValue1
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = cursor
                        os1[0] = cursor
                        var o: Any? = ReflectionHelper.methodCache.get(-961145294)
                        if (o == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val i3 = (if (globalActionKeyTimeout < 0L) -1
                            else if (globalActionKeyTimeout == 0L) 0 else 1) + 1585
                            val c2 = (48117 - View.getDefaultSize(0, 0)).toChar()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val c3 = ReflectionHelper.loadClass(i3, c2,
                                if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeText(b.toInt(), b1.toShort(), (b1 + 2).toByte(), os2)
                            o = c3.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-961145294, o)
                        }
                        (o as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                } else {
                    val longValue: Long
                    try {
                        val os1 = arrayOf<Any?>(tableChar.code)
                        var o: Any? = ReflectionHelper.methodCache.get(-400040601)
                        if (o == null) {
                            val c2 = ReflectionHelper.loadClass(718 - Color.green(0),
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                Process.getGidForName("") + 43) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeText(b.toInt(), b1.toShort(), (b1.toInt() or 0x35).toByte(), os2)
                            o = c2.getMethod(os2[0] as String, Int::class.java)
                            ReflectionHelper.methodCache.put(-400040601, o)
                        }
                        longValue = (o as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val l = cursor.index.toLong()
                    val l1 = decodeKey
                    val longValue1: Long
                    try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = c.code
                        os1[2] = l1
                        os1[1] = l
                        os1[0] = longValue
                        var o: Any? = ReflectionHelper.methodCache.get(-1399445463)
                        if (o == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val c2 = ReflectionHelper.loadClass(1540
                                    - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                View.getDefaultSize(0, 0).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeText(b.toInt(), b1.toShort(), b1, os2)
                            o = c2.getMethod(os2[0] as String, Long::class.java, Long::class.java,
                                Long::class.java, Int::class.java)
                            ReflectionHelper.methodCache.put(-1399445463, o)
                        }
                        longValue1 = (o as Method).invoke(null, *os1) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    ls[index] = longValue1
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = cursor
                        os1[0] = cursor
                        var o: Any? = ReflectionHelper.methodCache.get(-961145294)
                        if (o == null) {
                            val i3 = ((Process.getThreadPriority(0) + 20) shr 6) + 1586
                            val c2 = (48117 - View.MeasureSpec.getMode(0)).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val c3 = ReflectionHelper.loadClass(i3, c2,
                                if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeText(b.toInt(), b1.toShort(), (b1 + 2).toByte(), os2)
                            o = c3.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-961145294, o)
                        }
                        (o as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
        }

        /**
         * Shows the chat object through showChat with animate false, so the current user's own
         * message is inserted without a scroll. Afterwards an even stateA + 79 throws
         * NullPointerException.
         */
        @JvmStatic
        fun handleChatObject(
            `object`: LiveChatStreamObject,
            fragment: LiveStreamHostFragment
        ) {
            stateA = (stateB + 31) % 128
            forwardChatObject(fragment, `object`, false)
            val step = stateA + 79
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * onReset posts the banner reset to the main thread; an odd stateB + 27 then throws
         * ArithmeticException, but the post is already queued.
         */
        @JvmStatic
        fun resetFragmentState(fragment: LiveStreamHostFragment) {
            val step = stateB + 27
            stateA = step % 128
            fragment.onReset()
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Click handler wired by handleErrorMessage: it dismisses the dialog and resets the joined
         * banner through the companion's dismissDialogAndReset.
         */
        @JvmStatic
        fun onDialogDismissed(
            fragment: LiveStreamHostFragment,
            di: DialogInterface,
            which: Int
        ) {
            stateA = (stateB + 37) % 128
            dismissDialogAndReset(fragment, di)
            stateA = (stateB + 45) % 128
        }

        /**
         * refreshFragment sets updateState(true) and tells the pre-battle child about a new
         * challenge; each of the two following checks throws on an even sum.
         */
        @JvmStatic
        fun onViewClicked(
            fragment: LiveStreamHostFragment,
            view: View
        ) {
            val step = stateA + 119
            stateB = step % 128
            fragment.refreshFragment(fragment)
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val next = stateA + 91
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Redraws the whole chat list via notifyFragment; the counter steps here lead to no
         * exception.
         */
        @JvmStatic
        fun bindFragment(fragment: LiveStreamHostFragment) {
            stateA = (stateB + 49) % 128
            notifyFragment(fragment)
            stateA = (stateB + 51) % 128
        }

        /**
         * Entry point that ends in refreshOverlay, like connectFragment and refreshCompatState.
         */
        @JvmStatic
        fun initFragment(fragment: LiveStreamHostFragment) {
            stateB = (stateA + 19) % 128
            fragment.refreshOverlay()
            stateA = (stateB + 67) % 128
        }
        private var chars: CharArray? = null
        private var seed: Long = 0L
        val emptyPayload: ByteArray = byteArrayOf()

        /**
         * Plays animateOut3 in both branches; an even counterA + 71 throws NullPointerException
         * after the animation has started, and an even counterA + 79 does the same at the end.
         */
        fun startFadeOut(fragment: LiveStreamHostFragment) {
            val i1 = counterA + 71
            counterB = i1 % 128
            val i3 = i1 % 2
            if (i3 == 0) {
                fragment.animateOut3(fragment)
                (null as Any?)!!.hashCode()
            } else {
                fragment.animateOut3(fragment)
            }
            val i7 = counterA + 79
            counterB = i7 % 128
            if (i7 % 2 == 0) {
                (null as Any?)!!.hashCode()
            }
        }

        /**
         * Plays animateIn3; when counterA + 21 is even, NullPointerException follows once the
         * animation has started.
         */
        fun startFadeIn(fragment: LiveStreamHostFragment) {
            val i1 = counterA + 21
            counterB = i1 % 128
            if ((i1 % 2 == 0)) {
                fragment.animateIn3(fragment)
                (null as Any?)!!.hashCode()
            } else {
                fragment.animateIn3(fragment)
            }
        }

        internal fun initStaticData() {
            chars = charArrayOf()
            seed = -7421626503716895683L
        }

        /**
         * Builds a string from bytes: the buffer holds 1 - 2 * length bytes, the first byte is key
         * + 66, and each following byte adds the payload byte at the next source index to the
         * running value, starting from offset + 4.
         */
        private fun decodeText(offset: Int, length: Short, key: Byte, result: Array<Any?>) {
            val payload = emptyPayload
            val buffer = ByteArray(1 - (length * 2))
            var index = 0
            var source = offset + 4
            var decoded = key + 66
            if (payload == null) {
                decoded = source + (buffer.size - 1)
            }
            while (true) {
                // The loop writes before it tests the end, so the last index is written once and
                // the loop stops without reading past it.
                buffer[index] = decoded.toByte()
                if (index == buffer.size - 1) break
                index++
                source += 1
                decoded += payload[source]
            }
            // Each byte becomes one char with a zero high byte
            result[0] = String(buffer, 0, buffer.size, Charsets.ISO_8859_1)
        }
    }

    private var externalFlag = false
    private var layoutReady = false
    private var baseReady = false
    private var dragStart = 0f

    /**
     * Set in setupChatList; addChatObject, showChat, onChatHighlighted and notifyFragment read it.
     */
    private lateinit var chatAdapter: LiveChatStreamAdapter
    private var viewerCount = 0
    private var heartCount = 0

    /**
     * Created in onCreate as a grey SRC_ATOP filter; applyViewState uses it to dim disabled
     * clovers and their icons.
     */
    private lateinit var colorFilter: PorterDuffColorFilter
    private var giftCount = 0
    private var screenWidth = 0
    private var screenHeight = 0
    private var connected = false
    private var callbackPending = false
    private var connectionActive = false
    private var retryCount = 0
    private var dragOffset = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var elapsedSeconds = 0
    private var browserActive = false
    private var browserReady = false
    /**
     * Filled in onActivityCreated; vibrate and stopVibration return early while it is null.
     */
    private var vibrator: Vibrator? = null
    private var remoteActive = false
    internal var accessCount = 0
    /**
     * Holds the view binding from onCreateView until onDestroyView clears it; isStateInvalid
     * treats null as a gone view.
     */
    private var _binding: FragmentLiveStreamHostBinding? = null
    private var interfaceReady = false
    private var notifyCount = 0
    private var connectionFailed = false
    private var pendingSpecialGift: LiveStreamSpecialGift? = null
    private var readDone = false
    private var writeDone = false
    /**
     * A vertical, reverse-layout manager made when the fragment is constructed; the companion's
     * getLayoutManager hands it out.
     */
    private var layoutManager = LinearLayoutManager(mContext, 1, true)
    private val fadeIn = AlphaAnimation(0.0f, 1.0f)
    private val fadeOut = AlphaAnimation(1.0f, 0.0f)
    private var firstLoad = true
    /**
     * Special gifts wait here while showingGift is true; handleNextGift looks at the head and
     * clearGiftAnimation removes it.
     */
    internal var giftQueue: MutableList<LiveStreamGift> = ArrayList()
    private val giftFadeIn = AlphaAnimation(0.0f, 1.0f)
    private val giftFadeOut = AlphaAnimation(1.0f, 0.0f)
    private val chatFadeIn = AlphaAnimation(0.0f, 1.0f)
    private var enterAnimator = AnimatorSet()
    private var exitAnimator = AnimatorSet()
    private var internalCallbackEnabled = true
    private var giftEnterAnimator = AnimatorSet()
    private var giftExitAnimator = AnimatorSet()
    private var actionEnabled = true
    private var bonusEnterAnimator = AnimatorSet()
    private var bonusExitAnimator = AnimatorSet()
    private var itemEnabled = true
    private var audioEnabled = true
    /**
     * Bound to the main looper, so work posted through it touches views on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var iconVisible = true
    /**
     * 1 for the trending tab and 0 otherwise, as written by forwardTabChanged.
     */
    private var currentPage = 1
    private var compatFlag = false
    private var flagApi26 = false
    private var flagBase = false
    private var defaultValue = 0
    private var stubValue : Int = 0
    private var pendingCount : Int = 0
    private var queuedCount = 0
    private var flagMedia = false
    private var handlerFlag = false
    private var callbackFlag = false
    private var connectionCode = 0
    private var mediaFlag2 = false
    private var actionFlag = false
    internal var hostState = 0
    /**
     * The !! makes each access through this getter throw NullPointerException between
     * onDestroyView and the next onCreateView; listeners check isStateInvalid first.
     */
    val binding: FragmentLiveStreamHostBinding
        get() = _binding!!

    /**
     * requireBinding, binding(), hostBinding() and viewsOf() all return the same binding through
     * that getter.
     */
    fun requireBinding(): FragmentLiveStreamHostBinding = binding

    fun binding(): FragmentLiveStreamHostBinding = binding

    fun hostBinding(): FragmentLiveStreamHostBinding = binding

    fun viewsOf(): FragmentLiveStreamHostBinding = binding

    // Remaining milliseconds of the spotlight and of the 2x and 5x heart multipliers: the counter
    // callbacks (the three *TimerCallback classes) write them and the three HUD rows read them.
    class HudState {
        var spotlightMs = 0L
        var multiplier2xMs = 0L
        var multiplier5xMs = 0L
    }

    /**
     * One HudState per fragment; onResume restarts only the counters whose time here is above
     * zero.
     */
    internal val hudState = HudState()

    // True while the likes count animation shows the stats (set by LikesCountAnimationListener).
    internal var statsVisible = false

    /**
     * While showingGift is true, onSpecialGift puts new special gifts into giftQueue instead of
     * playing them.
     */
    fun setGiftAnimating(running: Boolean) {
        showingGift = running
    }

    // Ends the gift animation that played last: its vibration stops and it leaves the queue.
    fun clearGiftAnimation() {
        stopVibration()
        // Only the head is removed; on an empty queue the call just stops the vibration.
        if (giftQueue.isNotEmpty()) giftQueue.removeAt(0)
    }

    fun setGiftPosition(position: Int) {
        currentGiftIndex = position
    }

    // The gift panel's tab (trending or not) is remembered as the page it reopens on.
    fun forwardTabChanged(isTrending: Boolean) {
        currentPage = if (isTrending) 1 else 0
    }

    /**
     * Returns currentPage: 1 after a trending tab, 0 after another tab, and 1 before any tab
     * change.
     */
    fun selectedPage(): Int = currentPage

    // Ends the love bomb overlay: the image is hidden and the next love bomb may start.
    private fun resetAnimation() {
        isAnimating = false
        binding.ivGiftLoveBombFullAnim.visibility = View.GONE
    }

    // The love bomb overlay stays on screen for delayMs, unless the view is gone by then.
    private fun scheduleDismiss(delayMs: Long) {
        handler.postDelayed({
            if (!isStateInvalid()) resetAnimation()
        }, delayMs)
    }

    // Ends the broadcast: the server is told (EndLiveStreamCallback keeps the stream's summary) and the host
    // activity closes (LiveStreamActivity.closeStream).
    fun closeHost() {
        val service = getService()
        if (service != null) {
            // The end request is only sent while a service is bound, and closeStream runs right
            // away without waiting for the response.
            CloverAPI(requireContext()).endLiveStream(service.liveStream.streamId) { response ->
                ApiResponse.handle(response, EndLiveStreamCallback(service))
            }
        }
        (mContext as? LiveStreamActivity)?.closeStream(true)
    }

    // Gift flags the service's consume callbacks set; handleGift and the chat list read them.
    private var skipGifts = false

    /**
     * isBlocked stops new chat messages from being shown by addChatObject and keeps
     * animateLoveBomb from starting.
     */
    fun setGiftBlocked(blocked: Boolean) {
        isBlocked = blocked
    }

    /**
     * giftPending makes handleGift return without playing anything.
     */
    fun setGiftPending(pending: Boolean) {
        giftPending = pending
    }

    /**
     * isLoading blocks handleGift and the showChat step of addChatObject; animateLoveBomb sets it
     * when the love bomb was sent by the current user.
     */
    fun setGiftLocked(locked: Boolean) {
        isLoading = locked
    }

    /**
     * skipGifts is the first flag handleGift checks, through shouldSkipGift.
     */
    fun setGiftSkipped(skip: Boolean) {
        skipGifts = skip
    }

    private fun shouldSkipGift(): Boolean = skipGifts

    // State of the likes count animation, kept by LikesCountAnimationListener.
    internal var heartsAnimating = false
    internal var countAnimating = false
    internal var pendingStop = false

    // false dims every bottom button while a panel (gifts, store, pre-battle) is open; true restores them.
    fun setControlsEnabled(enabled: Boolean) {
        controlsEnabled = enabled
        // controlsEnabled records the last request; updateAllViews applies it to all seven clovers
        // and clears their strokes.
        updateAllViews(enabled)
    }

    // True once the fragment is detached or its view is gone; listeners then leave the views alone.
    fun isStateInvalid(): Boolean = !isAdded || _binding == null

    // Width of the screen area the HUD rows slide in from.
    private fun containerWidth(): Int = binding.rootLayout.width

    // The dot on the challenge button tells the host that new challenges wait in the pre-battle panel.
    fun showChallengesBadge(show: Boolean) {
        binding.ivChallengeDot.visibility = if (show) View.VISIBLE else View.GONE
    }

    // The pre-battle panel asks the host to close it; hidePreBattle removes it and restores the buttons.
    fun closePreBattle() = hidePreBattle()

    /**
     * These three callbacks are left empty on the host screen.
     */
    override fun onModeQuery(p0: Int, p1: String?) {}

    override fun onModeQuery(p0: LiveChatStreamObject?) {}

    override fun onGiftIndex(p0: Int, p1: String?) {}
    private var readyFlag = false
    private val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    private val secondFadeIn = AlphaAnimation(0.0f, 1.0f)
    private val thirdFadeIn = AlphaAnimation(0.0f, 1.0f)

    private var animatorSet: AnimatorSet = AnimatorSet()
    private var secondAnimatorSet = AnimatorSet()
    private var enabledFlag = true
    private var thirdAnimatorSet = AnimatorSet()
    /**
     * A second main-looper Handler; onReset, onRefresh, onInvitation and the gift callbacks post
     * through it.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var activeFlag = true
    private var connectionInternal = 1

    private val viewBinding: FragmentLiveStreamHostBinding
        get() = binding
    private var api26Flag = false
    private var baseFlag = false
    private var originAlpha = 0f
    private var pendingFlag = false
    private var connectedFlag = false
    private var initialized = false
    private var failedFlag = false
    private var writeFlag = false
    private var pendingGift: LiveStreamSpecialGift? = null
    private val fadeIn2 = AlphaAnimation(0.0f, 1.0f)
    private val fadeOut2 = AlphaAnimation(1.0f, 0.0f)
    private val fadeIn3 = AlphaAnimation(0.0f, 1.0f)

    //colors
    private var transparentBlack = 0
    private var blockerColor = 0
    internal var scrimColor = 0
    private var redColor = 0
    private var purpleColor = 0
    private var orangeColor = 0
    internal var overlayColor = 0
    /**
     * Two dp in pixels; showStoreFragment passes it as the stroke width of the store clover.
     */
    internal var twoDpPixels = 0
    /**
     * Special and bonus gifts known to the host; indexOfGift and the type-specific duplicate
     * checks search it by id.
     */
    internal var gifts: MutableList<LiveStreamGift> = ArrayList()
    private var internalCallbackSet = true
    private var blockerHideAnimationSet = AnimatorSet()
    /**
     * Survives view recreation, so refreshOverlay from onViewCreated runs only for the first view
     * this instance creates.
     */
    private var firstLayout = true
    private var connectionStep = 1

    /**
     * Resolves the colors and the dimming filter once and gives the 200 ms duration to the fades,
     * including the fadeIn and fadeOut pair used by fadeTabs. mContext must be available here,
     * since each ContextCompat.getColor call reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentBlack = ContextCompat.getColor(mContext, R.color.transparent_black_percent_70)
        blockerColor = ContextCompat.getColor(mContext, R.color.live_stream_button_blocker)
        // Alpha 180 out of 255 over mid grey, drawn SRC_ATOP so it tints only the drawn pixels of
        // each clover and icon.
        colorFilter = PorterDuffColorFilter(Color.argb(180, 155, 155, 155), PorterDuff.Mode.SRC_ATOP)
        redColor = ContextCompat.getColor(mContext, R.color.red)
        orangeColor = ContextCompat.getColor(mContext, R.color.cloverOrange)
        twoDpPixels = Utilities.dpToPixels(mContext, 2.0f)
        purpleColor = ContextCompat.getColor(mContext, R.color.cloverPurple)
        fadeIn.setDuration(200L)
        fadeOut.setDuration(200L)
        fadeIn2.setDuration(200L)
        scrimColor = ContextCompat.getColor(mContext, R.color.transparent_black_percent_90)
        fadeOut2.setDuration(200L)
        overlayColor = ContextCompat.getColor(mContext, R.color.transparent_black_percent_50)
        fadeIn3.setDuration(200L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLiveStreamHostBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The HUD slide sets are built before setListeners attaches the click handlers that can
        // start them.
        super.onViewCreated(view, savedInstanceState)
        setupSlideAnimHUD()
        setListeners()
        styleChevronButton()
        // firstLayout is a field, so a later view recreation skips this refresh.
        if (firstLayout) {
            firstLayout = false
            refreshOverlay()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        // API 31 and up get the default vibrator through VibratorManager; older versions ask for
        // the Vibrator service directly. Both service names come from decodeLabel.
        if (Build.VERSION.SDK_INT >= 31) {
            var systemService: Any? = null
            if (activity != null) {
                val c = Color.green(0).toChar()
                val i5 = 428 - TextUtils.getOffsetBefore("", 0)
                val i6 = 16 - View.resolveSize(0, 0)
                val os = arrayOfNulls<Any>(1)
                decodeLabel(c, i5, i6, os)
                systemService = activity.getSystemService((os[0] as String).intern())
            }
            // A missing activity leaves systemService null, and the ?. call then keeps vibrator
            // null.
            val manager = systemService as VibratorManager?
            vibrator = manager?.defaultVibrator
        } else {
            var systemService: Any? = null
            if (activity != null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val c = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                val i2 = 444 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val i3 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 8
                val os = arrayOfNulls<Any>(1)
                decodeLabel(c, i2, i3, os)
                systemService = activity.getSystemService((os[0] as String).intern())
            }
            // On this path the !! throws NullPointerException when the activity is null, since
            // systemService then stays null.
            vibrator = systemService!! as Vibrator
        }
    }

    override fun onResume() {
        super.onResume()
        // The stream timer runs again on every resume (start does nothing while it runs).
        SessionHelper.getCounterOne().start()
        // The spotlight and multiplier counters start again only while time is left on them.
        if (hudState.spotlightMs > 0L) {
            SessionHelper.getPrimaryCounter().start()
        }
        if (hudState.multiplier2xMs > 0L) {
            SessionHelper.getCounterTwo().start()
        }
        if (hudState.multiplier5xMs > 0L) {
            SessionHelper.getCounterThree().start()
        }
        api26Flag = true
    }

    fun refreshOverlay() {
        // With no bound service yet nothing is set up; LiveStreamActivity binds the service and
        // shows this fragment again once it is connected.
        if (getService() == null) {
            return
        }
        // Read again as a non-null local for the rest of the setup.
        val service: LiveStreamServiceNew = getService() ?: return
        // Registering the callback first means service events reach this fragment even when the
        // ready check below fails.
        service.setCallback(this)
        // A service that is not ready is reported through onError with component 100000 and a
        // decoded message; onError then hands it to handleErrorMessage on the handler.
        if (!service.isReady()) {
            val c = (63206 - View.MeasureSpec.getMode(0)).toChar()
            val i4 = 452 - Color.red(0)
            val i5 = 53 - android.os.Process.getGidForName("")
            val os = arrayOfNulls<Any>(1)
            decodeLabel(c, i4, i5, os)
            onError(100000, (os[0] as String).intern())
            return
        }
        // The camera preview and the stats labels are set up on every call; the streaming view and
        // the chat list only while the service reports a broadcast in progress.
        startLocalPreview()
        updateStreamInfoLabels()
        if (service.isBroadcasting()) {
            showStreamingView()
            setupChatList()
        }
        // A null service at this point counts as not paused.
        isPaused = getService()?.isPaused ?: false
    }


    private var connectionCallbackEnabled: Boolean = true

    /**
     * reverseLayout is true, so adapter position 0 sits at the bottom edge; showChat and
     * scrollToTop scroll to 0 to show it.
     */
    internal var chatLayoutManager: LinearLayoutManager =
        LinearLayoutManager(mContext, RecyclerView.VERTICAL, true)

    private var currentStep = 1




    private fun setupChatList() {
        // chatHistory() is dereferenced with !!, so this throws NullPointerException when the
        // service or its history is null.
        chatAdapter = LiveChatStreamAdapter(mContext, getService()?.chatHistory()!!)
        binding.recyclerViewChat.apply {
            layoutManager = chatLayoutManager
            adapter = chatAdapter
            // Fixed size and no item animator: inserted rows appear without animation, and adapter
            // changes do not make the RecyclerView measure itself again.
            setHasFixedSize(true)
            itemAnimator = null
        }
        binding.recyclerViewChat.visibility = View.VISIBLE
    }

    private var hasBeenStarted = false


    private var isChatListReady = false

    private var isLive = false

    private fun updateStreamInfoLabels() {
        val streamInfo = info
        binding.tvGems.text = streamInfo.getGemsText()
        // tvTotalViews and tvViews both show the same viewCount.
        binding.tvTotalViews.text = streamInfo.viewCount.toString()
        binding.tvViews.text = streamInfo.viewCount.toString()
        binding.tvLikes.text = streamInfo.likes.toString()
    }

    private fun startLocalPreview() {
        // Old renderer views are removed so repeated refreshOverlay calls do not stack camera
        // surfaces.
        if (binding.containerStream.childCount > 0) {
            binding.containerStream.removeAllViews()
        }

        val surfaceView = RtcEngine.CreateRendererView(mContext)
        // Media-overlay Z order puts this SurfaceView above other surfaces in the window while it
        // stays below the window's regular views.
        surfaceView.setZOrderMediaOverlay(true)
        binding.containerStream.addView(surfaceView)

        // VideoCanvas gets render mode 1 and uid 0; in Agora's constants 1 is RENDER_MODE_HIDDEN
        // and uid 0 refers to the local user.
        getService()?.rtcEngine()?.setupLocalVideo(VideoCanvas(surfaceView, 1, 0))
        // Both engine calls are skipped when no service or engine is present.
        getService()?.rtcEngine()?.apply { startPreview() }
    }

    private fun styleChevronButton() {
        binding.tvNewMessage.visibility = View.GONE

        // 18 dp of padding on every side around the chevron, which is turned 90 degrees.
        val padding = dpToPixel(18)
        binding.ivNewMessageArrow.setImageResource(R.drawable.chevron_in_list)
        binding.ivNewMessageArrow.setPadding(padding, padding, padding, padding)
        binding.ivNewMessageArrow.rotation = 90f

        binding.viewStartStreamGuideArrow.visibility = View.GONE
        binding.tvStartStreamGuide.visibility = View.GONE

        // normal and pressed background colours
        binding.viewStatsBar.setViewColor(
            ContextCompat.getColor(mContext, R.color.black)
        )
        binding.viewStatsBar.setviewColorPressed(
            ContextCompat.getColor(mContext, R.color.black), 0.8f
        )

        binding.viewStreamTimer.visibility = View.VISIBLE
    }

    private fun showStreamingView() {
        binding.tvGems.text = info.getGemsText()
        binding.tvTotalViews.text = info.viewCount.toString()
        binding.tvViews.text = info.viewCount.toString()
        binding.tvLikes.text = info.likes.toString()

        // The spotlight and the 2x and 5x multipliers count down in the session counters; each
        // tick writes the remaining time (the three *TimerCallback classes) and then refreshes its row.
        // Setting the callbacks again replaces the ones of an earlier view.
        SessionHelper.getPrimaryCounter().setTickCallback(SpotlightTimerCallback(this))
            .setStepCallback(object : BaseParamCallback<Long> {
                override fun onCallback(p0: Long) {
                    // A step that finds the count at zero leaves the spotlight row as it is.
                    if (SessionHelper.getPrimaryCounter().getCount() > 0) refreshSpotlightRow()
                }
            })
        SessionHelper.getCounterTwo().setTickCallback(Multiplier2xTimerCallback(this))
            .setStepCallback(object : BaseParamCallback<Long> {
                override fun onCallback(p0: Long) {
                    if (SessionHelper.getCounterTwo().getCount() > 0) refreshMultiplier2xRow()
                }
            })
        SessionHelper.getCounterThree().setTickCallback(Multiplier5xTimerCallback(this))
            .setStepCallback(object : BaseParamCallback<Long> {
                override fun onCallback(p0: Long) {
                    if (SessionHelper.getCounterThree().getCount() > 0) refreshMultiplier5xRow()
                }
            })

        // apply the states that are already set
        if (SessionHelper.getPrimaryCounter().getCount() > 0) {
            refreshSpotlightRow()
        }
        if (SessionHelper.getCounterTwo().getCount() > 0) {
            refreshMultiplier2xRow()
        }
        if (SessionHelper.getCounterThree().getCount() > 0) {
            refreshMultiplier5xRow()
        }

        connectionCallbackEnabled = true


        // The first chat object, if any, is shown with animate false, so the current user's own
        // entry is inserted without a scroll.
        val chatObjects = getService()?.let { it.chatObjects() }
        if (chatObjects != null) {
            if (getService()?.chatObjects()!!.size > 0) {
                binding.recyclerViewChat.visibility = View.VISIBLE
                binding.recyclerViewChat.alpha = 1.0f
                showChat(getService()!!.chatObjects()[0])

            }
        }

        binding.viewStreamTimer.visibility = View.VISIBLE
        // The timer label starts from the stored count, so it is right before the first tick
        // arrives.
        binding.viewStreamTimer.text = Utilities.formatClockDuration(SessionHelper.getCounterOne().getCount())

        // The stream timer counts on from its stored value in steps of 1, and StreamingViewCallback
        // shows each tick, starting after a 1000 ms delay, so the elapsed time carries over when
        // the view is rebuilt.
        SessionHelper.getCounterOne().setValues(SessionHelper.getCounterOne().getCount(), 1L)
            .setTickCallback(StreamingViewCallback(this))
            .start(1000L)


        animateBottomButtonsAtStreamStart()
    }

    private fun animateBottomButtonsAtStreamStart() {
        // Eight bottom buttons fade in together over 300 ms.
        val buttonList = mutableListOf(
            binding.viewMute, binding.viewChallenge,
            binding.viewShare, binding.viewStore,
            binding.viewStartOrEnd, binding.viewEnd,
            binding.viewCameraFlip, binding.viewGiftGuide
        )

        // Unless the stream is recording, the first two entries, viewMute and viewChallenge, are
        // taken out, so they keep their current visibility and alpha.
        if (!info.isRecording) {
            buttonList.removeAt(0)
            buttonList.removeAt(0)
        }

        val animatorList = ArrayList<Animator>()

        // buttons start hidden and unclickable, then fade in together
        for (button in buttonList) {

            // Each button is made visible at alpha 0 and unclickable, so none can be tapped
            // mid-fade.
            button.visibility = View.VISIBLE
            button.alpha = 0f
            button.isClickable = false
            animatorList.add(
                ObjectAnimator.ofFloat(button, View.ALPHA, 1f)
            )
        }

        val animatorSet = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // All eight buttons become clickable at the end, including the two left out of
                    // the fade.
                    listOf(
                        binding.viewMute, binding.viewChallenge,
                        binding.viewShare, binding.viewStore,
                        binding.viewStartOrEnd, binding.viewEnd,
                        binding.viewCameraFlip, binding.viewGiftGuide
                    ).forEach { it.isClickable = true }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            duration = 300L
            playTogether(animatorList)
        }

        // A failure to start is only printed; the faded buttons then stay at alpha 0 and
        // unclickable.
        try {
            animatorSet.start()
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    private var readFlag = false
    private var implFlag = false

    private val fadeInA = AlphaAnimation(0f, 1f)
    private val fadeOutA = AlphaAnimation(1f, 0f)
    private val fadeInB = AlphaAnimation(0f, 1f)
    private val fadeOutB = AlphaAnimation(1f, 0f)
    private val fadeInC = AlphaAnimation(0f, 1f)

    private var slideSetC = AnimatorSet()
    private var slideSetD = AnimatorSet()
    private var internalFlagA = true

    private var slideSetE = AnimatorSet()
    private var slideSetF = AnimatorSet()
    private var flagB = true

    private var slideSetA = AnimatorSet()
    private var slideSetB = AnimatorSet()
    private var flagC = true

    internal var specialGift : LiveStreamSpecialGift? = null

    private var slideOffset : Float = 0f
    private var resultOffset = 0f

    private var connectionFlag = false

    private fun setListeners() {
        requireBinding().ibClose.setOnClickListener(HostCloseClickListener(this))
        // One touch listener instance serves the stream container and both gradients, so the three
        // views are handled by the same object.
        val backgroundTouchListener = StreamBackgroundTouchListener(this)
        requireBinding().containerStream.setOnTouchListener(backgroundTouchListener)
        requireBinding().viewGradientTop.setOnTouchListener(backgroundTouchListener)
        requireBinding().viewGradientBottom.setOnTouchListener(backgroundTouchListener)
        requireBinding().tvLikes.withListener(LikesCountAnimationListener(this))
        // The spotlight and 2x bars slide their rows through the companion forwarders, which pass
        // the row's flag and its offset from the right edge.
        requireBinding().viewSpotlightBar.setOnClickListener {
            forwardSlideSpotlight(this@LiveStreamHostFragment)
        }
        requireBinding().viewHeartMultiplierBar2x.setOnClickListener {
            forwardSlideMultiplier2x(this@LiveStreamHostFragment)
        }
        requireBinding().viewGiftGuide.setOnClickListener(HostGiftClickListener(this))
        requireBinding().recyclerViewChat.addOnScrollListener(ChatScrollListener(this))
        // The label and the arrow each get their own NewMessageClickListener.
        requireBinding().tvNewMessage.setOnClickListener(NewMessageClickListener(this))
        requireBinding().containerJoinedMessage.setOnClickListener {
            showChatObject(this@LiveStreamHostFragment)
        }
        requireBinding().viewChallenge.setOnClickListener(PreBattleClickListener(this))
        requireBinding().viewShare.setOnClickListener(ShareMenuClickListener(this))
        requireBinding().viewMute.setOnClickListener(ServiceToggleClickListener(this))
        requireBinding().viewStartOrEnd.setOnClickListener(LiveStreamBroadcastClickListener(this))
        requireBinding().ivNewMessageArrow.setOnClickListener(NewMessageClickListener(this))
        requireBinding().viewCameraFlip.setOnClickListener(CameraSwitchClickListener(this))
        requireBinding().viewStore.setOnClickListener(HostToggleClickListener(this))
        fadeInA.setAnimationListener(HostFadeInListener(this))
        fadeOutA.setAnimationListener(HostFadeOutListener(this))
        fadeInB.setAnimationListener(BottomGradientExpandListener(this))
        fadeOutB.setAnimationListener(BottomGradientShrinkListener(this))
    }

    // Each HUD group slides in to 0 and out to 200 px along the X axis.
    private fun setupSlideAnimHUD() {
        try {
            // An animator given only an end value takes its start from the view's translationX at
            // the moment the set starts, so a row slides from wherever it sits.
            val showOne = ObjectAnimator.ofFloat(requireBinding().viewSpotlightBar, View.TRANSLATION_X, 0f)
            val showTwo = ObjectAnimator.ofFloat(requireBinding().ivSpotlight, View.TRANSLATION_X, 0f)
            val showThree = ObjectAnimator.ofFloat(requireBinding().tvSpotlight, View.TRANSLATION_X, 0f)
            val showFour = ObjectAnimator.ofFloat(requireBinding().viewSpotlightBarTapArea, View.TRANSLATION_X, 0f)
            // The spotlight row moves viewSpotlightBar, ivSpotlight, tvSpotlight and
            // viewSpotlightBarTapArea. Its pair of sets is slideSetA (show) and slideSetB (hide).
            slideSetA.duration = 200
            // SpotlightSlideInListener is attached to the show set and SpotlightSlideOutListener
            // to the hide set.
            slideSetA.addListener(SpotlightSlideInListener(this))
            slideSetA.playTogether(showOne, showTwo, showThree, showFour)

            val hideOne = ObjectAnimator.ofFloat(requireBinding().viewSpotlightBar, View.TRANSLATION_X, 200f)
            val hideTwo = ObjectAnimator.ofFloat(requireBinding().ivSpotlight, View.TRANSLATION_X, 200f)
            val hideThree = ObjectAnimator.ofFloat(requireBinding().tvSpotlight, View.TRANSLATION_X, 200f)
            val hideFour = ObjectAnimator.ofFloat(requireBinding().viewSpotlightBarTapArea, View.TRANSLATION_X, 200f)
            slideSetB.duration = 200
            slideSetB.addListener(SpotlightSlideOutListener(this))
            slideSetB.playTogether(hideOne, hideTwo, hideThree, hideFour)

            // The 2x multiplier row moves viewHeartMultiplierBar2x, ivHeartMultiplier2x,
            // tvHeartMultiplier2x and viewHeartMultiplierBar2xTapArea. Its pair of sets is
            // slideSetC (show) and slideSetD (hide).
            val bShowOne = ObjectAnimator.ofFloat(requireBinding().viewHeartMultiplierBar2x, View.TRANSLATION_X, 0f)
            val bShowTwo = ObjectAnimator.ofFloat(requireBinding().ivHeartMultiplier2x, View.TRANSLATION_X, 0f)
            val bShowThree = ObjectAnimator.ofFloat(requireBinding().tvHeartMultiplier2x, View.TRANSLATION_X, 0f)
            val bShowFour = ObjectAnimator.ofFloat(requireBinding().viewHeartMultiplierBar2xTapArea, View.TRANSLATION_X, 0f)
            slideSetC.duration = 200
            slideSetC.addListener(Multiplier2xSlideInListener(this))
            slideSetC.playTogether(bShowOne, bShowTwo, bShowThree, bShowFour)

            val bHideOne = ObjectAnimator.ofFloat(requireBinding().viewHeartMultiplierBar2x, View.TRANSLATION_X, 200f)
            val bHideTwo = ObjectAnimator.ofFloat(requireBinding().ivHeartMultiplier2x, View.TRANSLATION_X, 200f)
            val bHideThree = ObjectAnimator.ofFloat(requireBinding().tvHeartMultiplier2x, View.TRANSLATION_X, 200f)
            val bHideFour = ObjectAnimator.ofFloat(requireBinding().viewHeartMultiplierBar2xTapArea, View.TRANSLATION_X, 200f)
            slideSetD.duration = 200
            slideSetD.addListener(Multiplier2xSlideOutListener(this))
            slideSetD.playTogether(bHideOne, bHideTwo, bHideThree, bHideFour)

            // The 5x multiplier row moves viewHeartMultiplierBar5x, ivHeartMultiplier5x,
            // tvHeartMultiplier5x and viewHeartMultiplierBar5xTapArea. Its pair of sets is
            // slideSetE (show) and slideSetF (hide).
            val cShowOne = ObjectAnimator.ofFloat(requireBinding().viewHeartMultiplierBar5x, View.TRANSLATION_X, 0f)
            val cShowTwo = ObjectAnimator.ofFloat(requireBinding().ivHeartMultiplier5x, View.TRANSLATION_X, 0f)
            val cShowThree = ObjectAnimator.ofFloat(requireBinding().tvHeartMultiplier5x, View.TRANSLATION_X, 0f)
            val cShowFour = ObjectAnimator.ofFloat(requireBinding().viewHeartMultiplierBar5xTapArea, View.TRANSLATION_X, 0f)
            slideSetE.duration = 200
            slideSetE.addListener(Multiplier5xSlideInListener(this))
            slideSetE.playTogether(cShowOne, cShowTwo, cShowThree, cShowFour)
        } catch (e: Exception) {
            throw e
        }

        // The 5x hide set is built after the try, in the same way as the other hide sets.
        val cHideOne = ObjectAnimator.ofFloat(requireBinding().viewHeartMultiplierBar5x, View.TRANSLATION_X, 200f)
        val cHideTwo = ObjectAnimator.ofFloat(requireBinding().ivHeartMultiplier5x, View.TRANSLATION_X, 200f)
        val cHideThree = ObjectAnimator.ofFloat(requireBinding().tvHeartMultiplier5x, View.TRANSLATION_X, 200f)
        val cHideFour = ObjectAnimator.ofFloat(requireBinding().viewHeartMultiplierBar5xTapArea, View.TRANSLATION_X, 200f)
        slideSetF.duration = 200
        slideSetF.addListener(Multiplier5xSlideOutListener(this))
        slideSetF.playTogether(cHideOne, cHideTwo, cHideThree, cHideFour)
    }

    private var binderAnimator = AnimatorSet()

    private var serviceAnimator: AnimatorSet = AnimatorSet()
    private var startX = 0f
    internal var spotlightSliding = false
    internal var multiplier2xSliding = false
    private var internalDone = true
    private var proxyCount = 0
    private var callbackAnimator: AnimatorSet = AnimatorSet()
    private var proxyAnimator = AnimatorSet()
    private var binderService = false

    /**
     * 第二组四个视图的平移动画
     */
    private fun slideSpotlight(b: Boolean, f: Float) {
        // The flag is set before any other check; the slide listeners of this group
        // (SpotlightSlideInListener and SpotlightSlideOutListener) clear it when the slide ends.
        if (spotlightSliding) return
        spotlightSliding = true
        // b true slides the row in: the four views jump to f and animate to startX through
        // binderAnimator. b false slides it out: they jump to startX and animate to f through
        // serviceAnimator. From refreshSpotlightRow with a container width of 1080 and a bar left
        // of 940, f is 140.
        var z = false
        if (!b) {
            // A set that is already starting or running ends the call here.
            if (serviceAnimator.isStarted || serviceAnimator.isRunning) return
            try {
                resultOffset = f
                binding.viewSpotlightBar.translationX = startX
                binding.ivSpotlight.translationX = startX
                binding.tvSpotlight.translationX = startX
                binding.viewSpotlightBarTapArea.translationX = startX
            } catch (e: Exception) {
                e.printStackTrace()
                // internalDone flips on each failure and again just before the start below.
                internalDone = !internalDone
                return
            }
            for (i in 0..3) {
                val step = primaryCounter + 101
                secondaryCounter = step % 128
                // 计数为偶数时抛出的异常不经过下面的捕获
                if (step % 2 == 0) throw NullPointerException()
                try {
                    val objectAnimator: ObjectAnimator = serviceAnimator.childAnimations[i] as ObjectAnimator
                    objectAnimator.setFloatValues(resultOffset)
                } catch (e: Exception) {
                    e.printStackTrace()
                    internalDone = !internalDone
                    return
                }
                // primaryCounter is stepped for every child after the first.
                if (i != 0) {
                    primaryCounter = (secondaryCounter + 41) % 128
                }
            }
            try {
                internalDone = !internalDone
                serviceAnimator.start()
            } catch (e: Exception) {
                e.printStackTrace()
                internalDone = !internalDone
            }
        } else {
            if (binderAnimator.isStarted || binderAnimator.isRunning) return
            try {
                resultOffset = startX
                binding.viewSpotlightBar.translationX = f
                binding.ivSpotlight.translationX = f
                binding.tvSpotlight.translationX = f
                binding.viewSpotlightBarTapArea.translationX = f
                for (i in 0..3) {
                    val objectAnimator: ObjectAnimator = binderAnimator.childAnimations[i] as ObjectAnimator
                    if (i == 0) {
                        objectAnimator.setFloatValues(resultOffset)
                    } else {
                        objectAnimator.setFloatValues(resultOffset)
                    }
                }
                // internalDone ends true only when it was false and primaryCounter + 119 is odd;
                // otherwise it ends false.
                if (!internalDone) {
                    val step = primaryCounter + 119
                    secondaryCounter = step % 128
                    if (step % 2 != 0) z = true
                }
                internalDone = z
                binderAnimator.start()
            } catch (e: Exception) {
                e.printStackTrace()
                internalDone = !internalDone
            }
        }
    }

    private var receiverOffset = 0f
    private var itemOffset = 0f
    internal var multiplier5xSliding = false
    private var itemDone = true
    private var customDone = true
    private var stubAnimator = AnimatorSet()
    private var transactAnimator: AnimatorSet = AnimatorSet()

    /**
     * 第一组四个视图的平移动画
     */
    private fun slideMultiplier2x(b: Boolean, f: Float) {
        // Set before any other check; Multiplier2xSlideInListener and Multiplier2xSlideOutListener
        // clear it when the slide ends.
        if (multiplier2xSliding) return
        multiplier2xSliding = true
        var z = false
        // Same direction rule as slideSpotlight: b true moves the 2x row from f back to startX
        // through transactAnimator, b false moves it from startX out to f through stubAnimator.
        if (b) {
            if (transactAnimator.isStarted || transactAnimator.isRunning) return
            try {
                itemOffset = startX
                binding.viewHeartMultiplierBar2x.translationX = f
                binding.ivHeartMultiplier2x.translationX = f
                binding.tvHeartMultiplier2x.translationX = f
                binding.viewHeartMultiplierBar2xTapArea.translationX = f
                for (i in 0..3) {
                    secondaryCounter = (primaryCounter + 7) % 128
                    val objectAnimator: ObjectAnimator = transactAnimator.childAnimations[i] as ObjectAnimator
                    if (i == 0) {
                        objectAnimator.setFloatValues(itemOffset)
                    } else {
                        objectAnimator.setFloatValues(itemOffset)
                    }
                }
                // When itemDone was false, z becomes true, so the flag alternates over successive
                // slide-ins.
                if (!itemDone) {
                    primaryCounter = (secondaryCounter + 93) % 128
                    primaryCounter = (secondaryCounter + 99) % 128
                    z = true
                }
                itemDone = z
                transactAnimator.start()
            } catch (e: Exception) {
                itemDone = !itemDone
                e.printStackTrace()
            }
        } else {
            if (!stubAnimator.isStarted && !stubAnimator.isRunning) {
                try {
                    itemOffset = f
                    binding.viewHeartMultiplierBar2x.translationX = startX
                    binding.ivHeartMultiplier2x.translationX = startX
                    binding.tvHeartMultiplier2x.translationX = startX
                    binding.viewHeartMultiplierBar2xTapArea.translationX = startX
                    for (i in 0..3) {
                        if (i != 0) {
                            val objectAnimator: ObjectAnimator = stubAnimator.childAnimations[i] as ObjectAnimator
                            objectAnimator.setFloatValues(itemOffset)
                        } else {
                            val step = secondaryCounter + 77
                            primaryCounter = step % 128
                            val index = if (step % 2 != 0) 1 else 0
                            val objectAnimator: ObjectAnimator = stubAnimator.childAnimations[index] as ObjectAnimator
                            objectAnimator.setFloatValues(itemOffset)
                        }
                    }
                    if (!itemDone) {
                        secondaryCounter = (primaryCounter + 125) % 128
                        z = true
                    }
                    itemDone = z
                    stubAnimator.start()
                    // A successful slide-out returns here; only a running stubAnimator or a caught
                    // failure reaches the counter check below.
                    return
                } catch (e: Exception) {
                    itemDone = !itemDone
                    e.printStackTrace()
                }
            }
            // An even primaryCounter + 39 throws NullPointerException.
            val step = primaryCounter + 39
            secondaryCounter = step % 128
            if (step % 2 == 0) throw NullPointerException()
        }
    }

    /**
     * 第三组四个视图的平移动画
     */
    private fun slideMultiplier5x(b: Boolean, f: Float) {
        // This flag works like the other two guards; Multiplier5xSlideInListener and
        // Multiplier5xSlideOutListener clear it.
        if (multiplier5xSliding) return
        multiplier5xSliding = true
        var z = false
        // Direction as in the other two: b true animates the 5x row from f to startX through
        // callbackAnimator, b false from startX to f through proxyAnimator.
        if (b) {
            if (callbackAnimator.isStarted || callbackAnimator.isRunning) return
            try {
                receiverOffset = startX
                binding.viewHeartMultiplierBar5x.translationX = f
                binding.ivHeartMultiplier5x.translationX = f
                binding.tvHeartMultiplier5x.translationX = f
                binding.viewHeartMultiplierBar5xTapArea.translationX = f
                for (i in 0..3) {
                    if (i == 0) {
                        primaryCounter = (secondaryCounter + 51) % 128
                    }
                    val objectAnimator: ObjectAnimator = callbackAnimator.childAnimations[i] as ObjectAnimator
                    objectAnimator.setFloatValues(receiverOffset)
                }
                // customDone flips here and again on failure.
                customDone = !customDone
                callbackAnimator.start()
            } catch (e: Exception) {
                customDone = !customDone
                e.printStackTrace()
                return
            }
            // This check is reached only after callbackAnimator started. primaryCounter stays
            // even (secondaryCounter starts at 1), so step is odd and this never throws.
            val step = primaryCounter + 11
            secondaryCounter = step % 128
            if (step % 2 == 0) throw NullPointerException()
        } else {
            if (proxyAnimator.isStarted || proxyAnimator.isRunning) return
            try {
                receiverOffset = f
                binding.viewHeartMultiplierBar5x.translationX = startX
                binding.ivHeartMultiplier5x.translationX = startX
                binding.tvHeartMultiplier5x.translationX = startX
                binding.viewHeartMultiplierBar5xTapArea.translationX = startX
                for (i in 0..3) {
                    secondaryCounter = (primaryCounter + 27) % 128
                    if (i != 0) {
                        val objectAnimator: ObjectAnimator = proxyAnimator.childAnimations[i] as ObjectAnimator
                        objectAnimator.setFloatValues(receiverOffset)
                    } else {
                        val step = secondaryCounter + 51
                        primaryCounter = step % 128
                        if (step % 2 != 0) {
                            val objectAnimator: ObjectAnimator = proxyAnimator.childAnimations[1] as ObjectAnimator
                            val values = FloatArray(0)
                            values[1] = receiverOffset
                            objectAnimator.setFloatValues(*values)
                        } else {
                            val objectAnimator: ObjectAnimator = proxyAnimator.childAnimations[0] as ObjectAnimator
                            objectAnimator.setFloatValues(receiverOffset)
                        }
                    }
                }
                // customDone becomes true only if it was false before.
                if (!customDone) {
                    secondaryCounter = (primaryCounter + 75) % 128
                    z = true
                }
                customDone = z
                proxyAnimator.start()
            } catch (e: Exception) {
                customDone = !customDone
                e.printStackTrace()
            }
        }
    }

    internal fun setMuteIcon(b: Boolean) {
        // This update runs before the branch, so the counters change on every call. secondaryCounter
        // stays odd (it starts at 1), so primaryCounter is even, step in the mute branch is odd and
        // the ArithmeticException is never thrown.
        primaryCounter = (secondaryCounter + 57) % 128
        if (b) {
            binding.ivMute.setImageResource(R.drawable.icon_livestreaming_mute_yes)
            val step = primaryCounter + 81
            secondaryCounter = step % 128
            if (step % 2 == 0) throw ArithmeticException("/ by zero")
        } else {
            binding.ivMute.setImageResource(R.drawable.icon_livestreaming_mute_no)
        }
    }

    private var isReady = false
    private var isPaused = false
    private var currentGiftIndex = 0
    private var lastOffset = 0
    private var isMuted = false
    private var isEnded = false
    private var enterAnimatorSet = AnimatorSet()
    private var exitAnimatorSet = AnimatorSet()
    private var isFirstLoad = true

    internal fun showStoreFragment() {
        // A second call closes the store that is already open
        try {
            // findStoreFragment can throw on its counter check; that is caught below, printed, and
            // the method goes on to open a new store.
            if (findStoreFragment() != null) {
                hideStoreFragment()
                setControlsEnabled(true)
                fadeTabs(true)
                setOverlayVisible(false)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The float put in the bundle is the root width minus the store button's width: a 1080 px
        // root and a 160 px button give 920. Its key is a decoded string.
        val width = binding.rootLayout.width
        val buttonWidth = binding.viewStore.width
        val bundle = Bundle()
        val keyHolder = arrayOfNulls<Any>(1)
        decodeLabel(0.toChar(), 420, 4, keyHolder)
        bundle.putFloat((keyHolder[0] as String).intern(), (width - buttonWidth).toFloat())
        val storeFragment = LiveStreamHostStoreFragment()
        storeFragment.arguments = bundle
        // Closing undoes the opening steps: the panel goes, the clovers come back, the chat fades
        // in and the blocker hides.
        val closeCallback = object : BaseCallback {
            override fun onCallback() {
            hideStoreFragment()
            setControlsEnabled(true)
            fadeTabs(true)
            setOverlayVisible(false)
            }
        }
        // The store's close request goes through runWhenReady, which runs now or after 100 ms.
        storeFragment.setCloseCallback(object : BaseCallback { override fun onCallback() { runWhenReady(closeCallback) } })
        // true shows viewPreviewBlocker tinted with 60 percent black; false hides it.
        val dimCallback = object : BaseParamCallback<Boolean> { override fun onCallback(show: Boolean) {
            if (show) {
                binding.viewPreviewBlocker.visibility = View.VISIBLE
                binding.viewPreviewBlocker.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.transparent_black_percent_60)
                )
            } else {
                binding.viewPreviewBlocker.visibility = View.GONE
            }
        } }
        storeFragment.setDimCallback(object : BaseParamCallback<Boolean> { override fun onCallback(show: Boolean) { deliverWhenReady(show, dimCallback) } })
        // Activating a gift first closes the store, then asks the service to consume the gift with
        // true and six callbacks that do nothing with their results.
        val callbackConsumeGiftToActivate = object : BaseParamCallback<LiveStreamSpecialGift> { override fun onCallback(gift: LiveStreamSpecialGift) {
            closeCallback.onCallback()
            val service: LiveStreamServiceNew? = getService()
            service?.consumeGift(
                gift,
                true,
                object : BaseParamCallback<Any?> { override fun onCallback(data: Any?) { } },
                object : BaseParamCallback<Any?> { override fun onCallback(data: Any?) { } },
                object : BaseParamCallback<Any?> { override fun onCallback(data: Any?) { } },
                object : BaseParamCallback<Any?> { override fun onCallback(data: Any?) { } },
                object : BaseParamCallback<Any?> { override fun onCallback(data: Any?) { } },
                object : BaseParamCallback<Any?> { override fun onCallback(data: Any?) { } }
            )
        } }
        storeFragment.setActivateGiftCallback(callbackConsumeGiftToActivate)
        try {
            val transaction = parentFragmentManager.beginTransaction()
            val tagHolder = arrayOfNulls<Any>(1)
            decodeLabel(0.toChar(), 55, 15, tagHolder)
            // commitNow adds the store at once, so findStoreFragment sees it on the next tap and
            // the toggle closes it.
            transaction.replace(
                binding.containerStore.id,
                storeFragment,
                (tagHolder[0] as String).intern()
            ).commitNow()
            binding.containerStore.visibility = View.VISIBLE
            // All clovers are dimmed first; the store clover is then re-enabled with a two-dp
            // stroke, so it stays tappable and can close the panel.
            setControlsEnabled(false)
            applyViewState(binding.viewStore, true, twoDpPixels)
            fadeTabs(false)
            setOverlayVisible(true)
        } catch (ex: Exception) {
            // Any failure while adding undoes the UI changes the same way a close would.
            ex.printStackTrace()
            hideStoreFragment()
            setControlsEnabled(true)
            fadeTabs(true)
            setOverlayVisible(false)
        }
    }

    // Runs at once when ready, otherwise after a short delay unless the view is gone by then
    private fun runWhenReady(callback: BaseCallback) {
        if (isReady) {
            callback.onCallback()
            return
        }
        // The delayed run goes through the main-looper handler, so the callback lands on the UI
        // thread.
        handler.postDelayed({
            if (!isStateInvalid()) {
                callback.onCallback()
            }
        }, 100L)
    }

    // Same as runWhenReady, passing the value on to the callback
    private fun deliverWhenReady(value: Boolean, callback: BaseParamCallback<Boolean>) {
        if (isReady) {
            callback.onCallback(value)
            return
        }
        handler.postDelayed({
            if (!isStateInvalid()) {
                callback.onCallback(value)
            }
        }, 100L)
    }
    private var touchDownX: Float = 0f
    private var iconAdapter: LiveChatStreamAdapter? = null
    private var currentPosition: Int = 0
    private var serviceReleased: Boolean = false
    internal var isAnimating: Boolean = false
    private var touchDownY: Float = 0f
    private var panelOffset: Float = 0f
    private var animationCount: Int = 0
    private var isBattleActive: Boolean = false
    private var disconnected: Boolean = false
    private var giftList: MutableList<LiveStreamGift> = ArrayList()
    private val fadeAnimation: AlphaAnimation = AlphaAnimation(0.0f, 1.0f)
    private var showAnimator: AnimatorSet = AnimatorSet()
    private var hideAnimator: AnimatorSet = AnimatorSet()
    private var controlsEnabled: Boolean = true

    /**
     * storeFragment leaves its processing state before it is removed. commitNow applies the removal at
     * once, so the container can be hidden right after without the fragment still attached.
     */
    internal fun hideStoreFragment() {
        val storeFragment = findStoreFragment()
        if (storeFragment != null) {
            try {
                LiveStreamHostStoreFragment.setProcessing(storeFragment, false)
                parentFragmentManager.beginTransaction().remove(storeFragment).commitNow()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The container is hidden even when no store fragment was found or its removal failed.
        binding.containerStore.setVisibility(View.GONE)
    }

    override fun onReset() {
        // Posted to the main thread: the banner reset changes views, and this callback can arrive
        // on another thread.
        mainHandler.post(Runnable { resetBannerVisibility(this@LiveStreamHostFragment) })
    }

    /**
     * Hides the joined-user banner and clears joinStarted, the same state animateJoinEnd leaves
     * when its fade ends.
     */
    private fun resetBannerVisibility(liveStreamHostFragment: LiveStreamHostFragment) {
        val view: View = liveStreamHostFragment.binding.containerJoinedMessage
        view.setVisibility(View.GONE)
        liveStreamHostFragment.joinStarted = false
    }

    override fun onRefresh() {
        // Posted like onReset, so refreshFragment works on the UI thread.
        mainHandler.post(Runnable { refreshFragment(this@LiveStreamHostFragment) })
    }

    /**
     * Updates the state with true and, when the pre-battle child panel is present under its
     * decoded tag, tells it that a new challenge exists.
     */
    private fun refreshFragment(liveStreamHostFragment: LiveStreamHostFragment) {
        liveStreamHostFragment.updateState(true)
        val childFragmentManager: FragmentManager = liveStreamHostFragment.childFragmentManager
        val c = (50091 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        val i2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 341
        val i3 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 25
        val os = arrayOfNulls<Any>(1)
        // decodeLabel stores its result in os[0]
        decodeLabel(c, i2, i3, os)
        val fragment = childFragmentManager.findFragmentByTag((os[0] as String).intern())
        if (fragment is LiveStreamHostPreBattleFragment) {
            fragment.onNewChallenge()
        }
    }

    override fun onInvitation(liveStreamInvitation: LiveStreamInvitation) {
        mainHandler.post(Runnable { showInvitation(this@LiveStreamHostFragment, liveStreamInvitation) })
    }

    /**
     * The invitation object is not handed on; the open pre-battle panel, if any, is only told that
     * a new challenge exists.
     */
    private fun showInvitation(liveStreamHostFragment: LiveStreamHostFragment, liveStreamInvitation: LiveStreamInvitation) {
        val childFragmentManager: FragmentManager = liveStreamHostFragment.childFragmentManager
        val c = (TextUtils.indexOf("", "") + 50091).toChar()
        val i1 = View.MeasureSpec.getSize(0) + 341
        val i2 = 25 - Color.blue(0)
        val os = arrayOfNulls<Any>(1)
        decodeLabel(c, i1, i2, os)
        val fragment = childFragmentManager.findFragmentByTag((os[0] as String).intern())
        if (fragment is LiveStreamHostPreBattleFragment) {
            fragment.onNewChallenge()
        }
    }

    override fun onStatusReset() {
        // Only a fragment hosted by LiveStreamActivity reacts.
        if (mContext is LiveStreamActivity) {
            giftList.clear()
            this.disconnected = true
            this.serviceReleased = true
            val serviceNew: LiveStreamServiceNew? = getService()
            if (serviceNew != null) {
                // Unregistering the callback stops further service events from reaching this
                // fragment until refreshOverlay registers it again.
                serviceNew.setCallback(null)
            }
            mainHandler.post(Runnable { updateState() })
        }
    }

    private fun showBattleFragment(liveStreamHostFragment: LiveStreamHostFragment) {
        // Gift audio is stopped first; a failure there is printed and does not keep the battle
        // screen from opening.
        try {
            val serviceNew: LiveStreamServiceNew? = liveStreamHostFragment.getService()
            val audioPlayer: LiveStreamGiftAudioPlayer? = serviceNew?.getGiftAudioPlayer()
            if (audioPlayer != null) {
                audioPlayer.stopPlayer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val context: Context? = liveStreamHostFragment.mContext
            // mContext must be a LiveStreamActivity; a null or other context throws here and is
            // only logged, and no transaction is made.
            val beginTransaction: FragmentTransaction = (context!! as LiveStreamActivity).getSupportFragmentManager().beginTransaction()
            val newInstance: Fragment = LiveStreamBattleHostFragment.newInstance()
            val c = (Color.argb(0, 0, 0, 0) + 64726).toChar()
            val i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 70
            val i3 = android.os.Process.getGidForName("") + 17
            val os = arrayOfNulls<Any>(1)
            decodeLabel(c, i2, i3, os)
            // replace removes the fragments in the activity's content container and puts the
            // battle fragment there; commit applies it later on the main thread.
            beginTransaction.replace(android.R.id.content, newInstance, (os[0] as String).intern()).commit()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    override fun onBattleStart() {
        // Events that arrive while isStateInvalid() is true are dropped, not queued.
        if (isStateInvalid()) {
            return
        }
        mainHandler.post(Runnable { showBattleFragment(this@LiveStreamHostFragment) })
    }

    private fun updateBinding(liveStreamHostFragment: LiveStreamHostFragment) {
        liveStreamHostFragment.updateStreamInfoLabels()
    }

    override fun onChatObject(chatObject: LiveChatStreamObject) {
        // Posted to the main looper; addChatObject changes the service's chat list and the
        // adapter, both of which the UI reads.
        handler.post {
            addChatObject(this, chatObject)
        }
    }

    private var specialGiftPlaying = false
    private var likeCount = 0

    private var giftAnimatorSet = AnimatorSet()
    private var specialGiftAnimatorSet = AnimatorSet()
    private var reactionAnimatorSet = AnimatorSet()

    private var isMaxReactionVisible: Boolean = false
    private var needsUiRefresh: Boolean = false

    private var needsMaxReaction = false
    private var needsFiltering = false

    private var isBlocked = false

    private var isLoading : Boolean = false

    private var isServicePending = false
    private var highlightChatOverlay: Boolean = true

    private fun addChatObject(f: LiveStreamHostFragment, chatObject: LiveChatStreamObject) {
        // On the first call the object is added and the whole list redrawn; later calls add it and
        // insert a row through showChat.
        if (f.isFirstLoad) {
            f.isFirstLoad = false
            // With no service the object is not stored, though the adapter is still redrawn.
            f.getService()?.chatList?.let{
                it.add(chatObject)
            }
            f.chatAdapter.notifyDataSetChanged()
        } else {
            f.getService()?.let {
                it.chatList.let {
                    it.add(chatObject)
                    // A list with a single item skips showChat, as do isBlocked and isLoading.
                    if (it.size > 1) {
                        if (!f.isBlocked) {
                            if (!f.isLoading) {
                                f.showChat(chatObject)
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onChatHighlighted(chatObject: LiveChatStreamObject) {
        mainHandler.post {
            val c = this@LiveStreamHostFragment

            if (c.isStateInvalid()) return@post

            val adapter = c.chatAdapter ?: return@post

            // A row is inserted at position 0 whoever sent the message.
            adapter.notifyItemInserted(0)

            // Messages from other users scroll the list to the newest item.
            if (chatObject.chatSenderId() != SessionHelper.currentUserId()) {
                // While live, the scroll is posted to the RecyclerView so it follows the layout of
                // the inserted row; otherwise the list is redrawn in full with no scroll.
                if (c.info.isLive()) {
                    val r = c.binding().recyclerViewChat
                    r.post {
                        c.binding().recyclerViewChat.scrollToPosition(0)
                    }
                } else {
                    c.chatAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onStateCode(stateCode: Int) {
        // The update is posted on the stream container and checks the view again before touching
        // the labels.
        binding().containerStream.post {
            val ctx = this@LiveStreamHostFragment

            if (ctx.isStateInvalid()) {
                return@post
            }

            ctx.updateStreamInfoLabels()
        }
    }

    override fun onGift(gift: LiveStreamGift) {
        mainHandler.post {
            val c = this@LiveStreamHostFragment

            if (c.isStateInvalid()) {
                return@post
            }

            // An invalid gift is ignored entirely.
            val visible = gift.isValid()

            if (visible) {
                if (gift.isValid()) {
                    val b = c.binding()
                    val statusView = b.tvGems
                    // Gems are refreshed from info before the gift is recorded and played.
                    statusView.text = c.info.getGemsText()
                    c.animateFade(true)
                    c.giftList.add(gift)
                    c.handleGift(gift)
                }
            }
        }
    }

    override fun onFallbackText(status: String) {
        mainHandler.post {
            val c = this@LiveStreamHostFragment
            if (!c.isStateInvalid()) {
                val b = c.binding()
                // The status parameter is not used; the gems count of the stream info is shown.
                b.tvGems.text = c.info.getGemsText()
            }
        }
    }

    override fun onSpecialGift(gift: LiveStreamSpecialGift, time: Long) {
        mainHandler.post {
            val c = this@LiveStreamHostFragment

            if (c.isStateInvalid()) {
                return@post
            }

            val H = c.helper
            // A gift that arrives while another plays is queued for handleNextGift.
            if (c.showingGift) {
                c.giftQueue.add(gift)
                return@post
            }
            // Gifts that are not one of the three love-bomb types go to handleGift when valid; the
            // love-bomb types go to animateLoveBomb.
            if (!(H.isBomb100k(gift) || H.isBomb500k(gift) || H.isBomb1m(gift))) {
                if (gift.isValid()) {
                    c.handleGift(gift)
                }
                return@post
            }
            c.animateLoveBomb(gift)
        }
    }

    private var offsetY = 0f
    private var scrollPosition = 0
    private var itemCount = 0
    private var lastPosition = 0
    private var giftAnimator = AnimatorSet()

    internal fun addSpecialGift(gift: LiveStreamSpecialGift) {
        // Only a spotlight special gift with the same id counts as present; then the queue moves
        // on instead of adding a duplicate.
        if (gifts.any { it is LiveStreamSpecialGift && helper.isSpotlight(it) && it.id == gift.id }) {
            handleNextGift()
        } else {
            gifts.add(gift)
            handleGift(gift)
        }
    }

    private fun refreshSpecialGift(gift: LiveStreamSpecialGift) {
        // The same check for the 2x multiplier, but nothing is added to gifts on either path.
        if (gifts.any {
                it is LiveStreamSpecialGift && helper.isMultiplier2x(it) &&
                it.id == gift.id
        }) {
            handleNextGift()
        } else handleGift(gift)
    }

    private fun checkSpecialGift(gift: LiveStreamSpecialGift) {
        // The same check for the 5x multiplier, also without adding to gifts.
        if (gifts.any { it is LiveStreamSpecialGift && helper.isMultiplier5x(it) && it.id == gift.id }){
            handleNextGift()
        } else handleGift(gift)
    }

    private fun dispatchChat(obj: LiveChatStreamObject, fragment: LiveStreamHostFragment) {
        // Own messages show a dialog built from the stream title and a decoded text; messages from
        // others are shown in the chat and passed to an attached banner.
        val isSelfMessage = SessionHelper.currentUserId().equals(obj.getUserId())
        if (isSelfMessage) {
            val title = fragment.info.getTitle()
            fragment.updateState()
            val dialogs = GlobalDialogs.getInstance()
            val context = fragment.mContext
            // The message text is stored encoded
            val os = arrayOfNulls<Any>(1)
            decodeLabel(TextUtils.getOffsetBefore("", 0).toChar(),
                TextUtils.getCapsMode("", 0, 0) + 86,
                TextUtils.getCapsMode("", 0, 0) + 70, os)
            dialogs.showMessage(context,
                title + (os[0] as String).intern(),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        fragment.onReset()
                    }
                })
        } else {
            forwardChatObject(fragment, obj, false)
            val fragmentManager = fragment.parentFragmentManager
            // The fragment tag is stored encoded
            val os = arrayOfNulls<Any>(1)
            decodeLabel((ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 17992).toChar(),
                157 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                24 - TextUtils.indexOf("", ""), os)
            // The banner is only refreshed while it is attached.
            val bannerFragment = fragmentManager
                .findFragmentByTag((os[0] as String).intern()) as? LiveStreamBannerFragment
            bannerFragment?.let {
                if (it.isAdded) {
                    it.refreshForUser(obj)
                }
            }
        }

    }

    override fun onInvitationReceived() {
        // Posted to the main looper because showConfirmDialog may open a dialog.
        handler.post {
            showConfirmDialog(this)
        }
    }

    private var needsConfirmation = false

    private fun showConfirmDialog(fragment: LiveStreamHostFragment) {
        // An active session makes this call do nothing.
        if (SessionHelper.isSessionActive()) return
        if (fragment.mContext is LiveStreamActivity) {
            fragment.updateState()
            // Without needsConfirmation the banner is reset at once; with it, a dialog shows and
            // the reset waits for its button.
            if (fragment.needsConfirmation) {
                val dialogs = GlobalDialogs.getInstance()
                val context = fragment.mContext
                // The message text is stored encoded
                val os = arrayOfNulls<Any>(1)
                decodeLabel((PointF.length(0f, 0f).compareTo(0f) + 10208).toChar(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 181,
                    109 - TextUtils.getOffsetAfter("", 0), os)
                dialogs.showMessage(context,
                    (os[0] as String).intern(),
                    { dialog, _ -> dismissDialogAndReset(fragment, dialog) })
                return
            }
            fragment.onReset()
        }
    }

    /**
     * Member counterpart of the companion function of the same name: dismiss and onReset, with no
     * counter steps.
     */
    private fun dismissDialogAndReset(fragment: LiveStreamHostFragment, dialog: DialogInterface) {
        dialog.dismiss()
        fragment.onReset()
    }

    private var dialogMode = false
    private var translationY = 0f
    private var chatListAdapter: LiveChatStreamAdapter? = null
    private var tabAddCount = 0
    private var tabCount = 0
    private var modCounter = 0
    private var hasPendingBot = false
    private var followerDragOffset = 0f
    private var isStreamLive = false
    internal var isPlayingAnimation = false
    private val fadeOutBanner = AlphaAnimation(1.0f, 0.0f)
    private var bonusBotAnimatorSet = AnimatorSet()
    private var secondaryAnimator = AnimatorSet()

    override fun onBonusBot(bonusBot: BonusBot) {
        // Only bots for which isOtherOnly() is true add a gift; its gift name comes from
        // decodeLabel.
        if (bonusBot.isOtherOnly()) {
            val gift = LiveStreamGift()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val offset = ViewConfiguration.getTouchSlop() shr 8
            val length = 9 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val decoded = arrayOfNulls<Any>(1)
            decodeLabel(((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(), offset, length, decoded)
            gift.gift = (decoded[0] as String).intern()
            gifts.add(gift)

            // While isReady is false and no bot is pending, the gift queue is pumped on a later
            // main-loop pass; either parity check inside the posted block can throw there.
            if (!isReady) {
                val step = flowSeed + 9
                flowState = step % 128
                if (!hasPendingBot) {
                    handler.post {
                        val first = flowSeed + 39
                        flowState = first % 128
                        runGiftQueue(this)
                        if (first % 2 == 0) throw NullPointerException()
                        val second = flowSeed + 105
                        flowState = second % 128
                        if (second % 2 == 0) throw NullPointerException()
                    }
                    val after = flowState + 113
                    flowSeed = after % 128
                }
            }
        }
    }

    private fun playBonusBotAnimation(bonusBot: BonusBot) {
        // Recording sessions and bots not marked other-only are cleared without playing; the
        // counter check after each clear can throw NullPointerException.
        if (info.isRecording) {
            bonusBot.clear()
            val step = flowSeed + 7
            flowState = step % 128
            if (step % 2 == 0) throw NullPointerException()
            return
        }

        if (!bonusBot.isOtherOnly()) {
            bonusBot.clear()
            val step = flowState + 119
            flowSeed = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return
        }

        requireBinding().tvGems.text = info.getGemsText()
        // isPlayingAnimation stays true until the BonusBotGiftFragment's completion lambda, or a
        // failed transaction, clears it.
        isPlayingAnimation = true
        try {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val giftFragment = BonusBotGiftFragment.newInstance {
                isPlayingAnimation = false
                bonusBot.clear()
            }
            val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val offset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 366
            val length = 20 - Gravity.getAbsoluteGravity(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeLabel(key, offset, length, decoded)
            // The fragment is added over the activity's content area, not into this fragment's
            // layout.
            transaction.add(android.R.id.content, giftFragment, (decoded[0] as String).intern()).commit()
        } catch (e: Exception) {
            isPlayingAnimation = false
            bonusBot.clear()
            // The failure is recorded to Firebase Crashlytics after the flag and the bot are
            // reset.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onGiftCleared() {
        val step = flowState + 87
        flowSeed = step % 128
        // Runs LiveStreamCallback's default body between two counter steps.
        super<LiveStreamCallback>.onGiftCleared()
        val after = flowState + 117
        flowSeed = after % 128
    }

    override fun onError(component: Int, message: String?) {
        // The error is handled on the main looper; a null message becomes empty text.
        handler.post {
            val first = flowSeed + 29
            flowState = first % 128
            handleErrorMessage(this, message ?: "")
            val second = flowSeed + 25
            flowState = second % 128
        }
        // This check runs on the calling thread right after the post, so an odd flowState + 73
        // throws there while the posted handling still runs later.
        val step = flowState + 73
        flowSeed = step % 128
        if (step % 2 != 0) throw NullPointerException()
    }

    override fun onStatusText(component: Int, message: String) {
        // Status components map to outcomes: 6202 updates the state only, 6208 depends on whether
        // the remote side joined, and 6308, 6310 and any other value end the stream, after a
        // message dialog when dialogMode is set.
        if (component == 6202) {
            updateState()
            return
        }
        val step = flowSeed + 25
        flowState = step % 128

        if (component == 6208) {
            // A null service counts as not joined, since only true passes the check; that path
            // calls updateState(true).
            if (getService()?.isRemoteJoined() != true) {
                val guestStep = flowSeed + 95
                flowState = guestStep % 128
                updateState(true)
                return
            }
            updateState()
            return
        }

        if (component == 6308) {
            // The dialog's button dismisses it and closes the host; its counter check can throw
            // ArithmeticException after both have run.
            if (dialogMode) {
                val dialogs = GlobalDialogs.getInstance()
                val context = mContext
                dialogs.showMessage(context, message, { dialog, _ ->
                    val clickStep = flowState + 99
                    flowSeed = clickStep % 128
                    dismissAndCloseHost(this, dialog)
                    if (clickStep % 2 != 0) throw ArithmeticException("/ by zero")
                })
                return
            }
            closeHost()
            return
        }

        // For components other than 6310, the parity of flowSeed + 83 picks updateState(true) or
        // updateState(false) before the close.
        if (component != 6310) {
            val modeStep = flowSeed + 83
            flowState = modeStep % 128
            if (modeStep % 2 == 0) {
                updateState(true)
            } else {
                updateState(false)
            }
            if (!dialogMode) {
                closeHost()
                return
            }
            val dialogs = GlobalDialogs.getInstance()
            val context = mContext
            dialogs.showMessage(context, message, { dialog, _ ->
                val clickStep = flowState + 27
                flowSeed = clickStep % 128
                dismissAndCloseHost(this, dialog)
                if (clickStep % 2 != 0) throw ArithmeticException("/ by zero")
                val after = flowState + 19
                flowSeed = after % 128
            })
            return
        }

        // Component 6310 takes the same close, with or without a dialog.
        if (dialogMode) {
            val dialogs = GlobalDialogs.getInstance()
            val context = mContext
            dialogs.showMessage(context, message, { dialog, _ ->
                val clickStep = flowState + 5
                flowSeed = clickStep % 128
                dismissAndCloseHost(this, dialog)
                if (clickStep % 2 != 0) throw ArithmeticException("/ by zero")
            })
            return
        }
        closeHost()
    }
    private var pendingState : Int = 0
    private var overlayAlpha = 0f
    private var backgroundAlpha = 0f
    private var giftIndex = 0
    internal var joinStarted = false
    private var joinEnded = false
    private var pulseSet = AnimatorSet()
    private var joinSet = AnimatorSet()
    @set:JvmName("setJoinAnimating")
    internal var animating = false
    private var canAnimate = true
    /**
     * Fills the joined-user banner from one chat object: photo, VIP icon and gradient, profile
     * badge, gold label, name and caption.
     */
    private fun updateVipBadge(userChat: LiveChatStreamObject) {
        val entryState = counterBAlt + 125
        counterAAlt = entryState % 128
        if (entryState % 2 == 0) {
            val streamService = getService()
            val zeroCheck = 43 / 0
            if (streamService == null) {
                return
            }
        } else if (getService() == null) {
            return
        }
        val loadState = counterBAlt + 115
        counterAAlt = loadState % 128
        // The photo is loaded by user id and URL into ivJoined.
        PhotoManager.getInstance().loadPhotoSimple(
            mContext,
            hostBinding().ivJoined, userChat.getUserId(), userChat.getPhotoUrl()
        )
        // Any nonzero VIP status shows the icon and rounded background; tiers are checked black,
        // gold, silver, bronze, and the first match wins.
        val containsBlack: Boolean = userChat.getVipStatus() != 0
        val containsGold: Boolean = userChat.isGoldVip()
        var backgroundColor: Int
        if (!containsBlack) {
            hostBinding().ivVipIcon.setImageDrawable(null)
            hostBinding().ivVipIcon.setVisibility(View.GONE)
            hostBinding().vipRoundedView.setVisibility(View.GONE)
        } else {
            hostBinding().ivVipIcon.setVisibility(View.VISIBLE)
            hostBinding().vipRoundedView.setVisibility(View.VISIBLE)
            if (userChat.isBlackVip()) {
                val tierState = counterAAlt + 93
                counterBAlt = tierState % 128
                if (tierState % 2 != 0) {
                    hostBinding().ivVipIcon.setImageResource(R.drawable.ic_vip_black_outline_yes)
                    backgroundColor =
                        ContextCompat.getColor(mContext, R.color.transparent_black_percent_40)
                    hostBinding().vipRoundedView.setColors(backgroundColor, backgroundColor)
                    (null as Array<Any>?)!!.size
                } else {
                    hostBinding().ivVipIcon.setImageResource(R.drawable.ic_vip_black_outline_yes)
                    backgroundColor =
                        ContextCompat.getColor(mContext, R.color.transparent_black_percent_40)
                    hostBinding().vipRoundedView.setColors(backgroundColor, backgroundColor)
                }
            } else if (userChat.isGoldVip()) {
                hostBinding().ivVipIcon.setImageResource(R.drawable.ic_vip_gold_outline_yes)
                val gradientView = hostBinding().vipRoundedView
                val startKey = (49923 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                val startOffset = Color.rgb(0, 0, 0) + 16777602
                val startLength = 9 - TextUtils.indexOf("", "", 0, 0)
                val startResult = arrayOfNulls<Any>(1)
                decodeLabel(startKey, startOffset, startLength, startResult)
                // Both gradient stops are decoded strings parsed by Color.parseColor, which throws
                // IllegalArgumentException on text it cannot parse.
                backgroundColor = Color.parseColor((startResult[0] as String).intern())
                val endKey = (49923 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                val endOffset = 386 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val endLength = TextUtils.indexOf("", "", 0) + 9
                val endResult = arrayOfNulls<Any>(1)
                decodeLabel(endKey, endOffset, endLength, endResult)
                gradientView.setColors(
                    backgroundColor,
                    Color.parseColor((endResult[0] as String).intern())
                )
                val goldState = counterBAlt + 19
                counterAAlt = goldState % 128
            } else if (userChat.isSilverVip()) {
                hostBinding().ivVipIcon.setImageResource(R.drawable.ic_vip_silver_outline_yes)
                val gradientView = hostBinding().vipRoundedView
                val startKey = (Process.getGidForName("") + 5087).toChar()
                val startOffset = Process.getGidForName("") + 396
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val startLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 8
                val startResult = arrayOfNulls<Any>(1)
                decodeLabel(startKey, startOffset, startLength, startResult)
                backgroundColor = Color.parseColor((startResult[0] as String).intern())
                val endKey = (5086 - View.resolveSize(0, 0)).toChar()
                val endOffset = 394 - Process.getGidForName("")
                val endLength = 9 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val endResult = arrayOfNulls<Any>(1)
                decodeLabel(endKey, endOffset, endLength, endResult)
                gradientView.setColors(
                    backgroundColor,
                    Color.parseColor((endResult[0] as String).intern())
                )
            } else if (userChat.isBronzeVip()) {
                val bronzeState = counterAAlt + 77
                counterBAlt = bronzeState % 128
                hostBinding().ivVipIcon.setImageResource(R.drawable.ic_vip_bronze_outline_yes)
                val gradientView = hostBinding().vipRoundedView
                val startKey = (((Process.getThreadPriority(0) + 20) shr 6) + 53003).toChar()
                val startOffset = 404 - Color.alpha(0)
                val minVolume = AudioTrack.getMinVolume()
                val startLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 9
                val startResult = arrayOfNulls<Any>(1)
                decodeLabel(startKey, startOffset, startLength, startResult)
                backgroundColor = Color.parseColor((startResult[0] as String).intern())
                val endKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 53003).toChar()
                val endOffset = 403 - TextUtils.indexOf("", '0')
                val endLength = (KeyEvent.getMaxKeyCode() shr 16) + 9
                val endResult = arrayOfNulls<Any>(1)
                decodeLabel(endKey, endOffset, endLength, endResult)
                gradientView.setColors(
                    backgroundColor,
                    Color.parseColor((endResult[0] as String).intern())
                )
            }
        }
        // The profile badge follows the same nonzero-status rule, with its image from
        // getBadgeResId().
        if (userChat.getVipStatus() != 0) {
            val badgeState = counterAAlt + 69
            counterBAlt = badgeState % 128
            if (badgeState % 2 != 0) {
                hostBinding().ivProfileBadgeJoined.setVisibility(1)
            } else {
                hostBinding().ivProfileBadgeJoined.setVisibility(View.VISIBLE)
            }
            hostBinding().ivProfileBadgeJoined.setImageResource(userChat.getBadgeResId())
        } else {
            hostBinding().ivProfileBadgeJoined.setImageDrawable(null)
            hostBinding().ivProfileBadgeJoined.setVisibility(View.INVISIBLE)
        }
        // The VIP label appears for gold VIPs only.
        if (!containsGold) {
            hostBinding().tvVipLabel.setVisibility(View.GONE)
        } else {
            val labelState = counterAAlt + 51
            counterBAlt = labelState % 128
            hostBinding().tvVipLabel.setVisibility(View.VISIBLE)
        }
        // The display name is passed through formatDisplayName with 24 and an empty string before
        // it is shown.
        hostBinding().tvUsernameJoined.setText(
            userChat.formatDisplayName(userChat.getDisplayName(), 24, "")
        )
        val captionView = hostBinding().tvJoined
        val captionKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val captionOffset = 414 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val captionLength = 7 - (KeyEvent.getMaxKeyCode() shr 16)
        val captionResult = arrayOfNulls<Any>(1)
        decodeLabel(captionKey, captionOffset, captionLength, captionResult)
        captionView.setText((captionResult[0] as String).intern())
    }

    internal fun animateJoinStart(silent: Boolean = false) {
        // joinStarted is set at once; animateJoinEnd's end listener and onReset clear it.
        joinStarted = true
        val streamService = getService()
        var lastUserObject: LiveChatStreamObject? = null
        if (streamService != null) {
            counterBAlt = (counterAAlt + 11) % 128
            // The banner shows the first entry of the service's chat list; with no service or an
            // empty list the badge is not updated.
            val chatList = streamService.getChatList()
            var chatListIsNull = if (chatList != null) 0 else 1
            if (chatListIsNull == 0) {
                counterAAlt = (counterBAlt + 55) % 128
                lastUserObject = chatList!!.firstOrNull()
            }
        }
        if (lastUserObject != null) {
            updateVipBadge(lastUserObject)
        }
        // The container and the pulse view rise 50 px and fade in over 200 ms, and the end of this
        // set starts animateJoinEnd.
        val translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 50f, 0f)
        val fadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        val joinStartSet = AnimatorSet()
        joinStartSet.setDuration(200)
        val animators = arrayOf(
            ObjectAnimator.ofPropertyValuesHolder(hostBinding().containerJoinedMessage, translateY),
            ObjectAnimator.ofPropertyValuesHolder(hostBinding().containerJoinedMessage, fadeIn),
            ObjectAnimator.ofPropertyValuesHolder(hostBinding().viewPulseAnimation, translateY),
            ObjectAnimator.ofPropertyValuesHolder(hostBinding().viewPulseAnimation, fadeIn)
        )
        joinStartSet.playTogether(*animators)
        joinStartSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animateJoinEnd()
            }
        })
        joinStartSet.start()
        // The pulse plays only for a featured user and when silent is false; the marker checks
        // reduce to that pair.
        val shouldUpdateFrame: Boolean =
            if (lastUserObject != null && (if (!lastUserObject.isFeatured()) 11 else 81) != 11) true else false
        if ((if (shouldUpdateFrame) 44 else 34) != 34 && (if (silent) 1 else 0) != 1) {
            val pulseState = counterBAlt + 15
            counterAAlt = pulseState % 128
            playVipPulseAnimation(lastUserObject!!)
            if (pulseState % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
            counterAAlt = (counterBAlt + 49) % 128
        }
    }

    internal fun animateJoinEnd() {
        // animating keeps a second exit from starting while one is pending; the exit waits 1000
        // ms, then slides down 50 px and fades over 200 ms.
        counterAAlt = (counterBAlt + 5) % 128
        if (animating) {
            counterAAlt = (counterBAlt + 121) % 128
            return
        } else {
            animating = true
            val translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 50f)
            val fadeOut = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            val outFrame = ObjectAnimator.ofPropertyValuesHolder(
                hostBinding().containerJoinedMessage, translateY, fadeOut
            )
            outFrame.setDuration(200)
            outFrame.setStartDelay(1000)
            outFrame.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Both flags clear only when the exit finishes; the container stays visible at
                    // alpha 0.
                    animating = false
                    joinStarted = false
                }
            })
            outFrame.start()
        }
    }

    /**
     * Picks the pulse frame color by tier: black, then gold, then silver, and bronze in every
     * other case.
     */
    private fun playVipPulseAnimation(userChat: LiveChatStreamObject) {
        val entryState = counterBAlt + 101
        counterAAlt = entryState % 128
        val isBlack: Boolean
        if (entryState % 2 != 0) {
            isBlack = userChat.isBlackVip()
        } else {
            isBlack = userChat.isBlackVip()
            (null as Any?)!!.hashCode()
        }
        val frameColor: Int
        if (isBlack) {
            val blackState = counterAAlt + 43
            counterBAlt = blackState % 128
            if (blackState % 2 != 0) {
                (null as Any?)!!.hashCode()
            }
            frameColor = R.color.live_stream_vip_ladder_frame_black
        } else if (userChat.isGoldVip()) {
            frameColor = R.color.live_stream_vip_ladder_frame_gold
        } else if (userChat.isSilverVip()) {
            frameColor = R.color.live_stream_vip_ladder_frame_silver
        } else {
            userChat.isBronzeVip()
            frameColor = R.color.live_stream_vip_ladder_frame_bronze
        }
        // The completion lambda passed to startPulseAnimation does nothing.
        hostBinding().viewPulseAnimation.startPulseAnimation(ContextCompat.getColor(mContext, frameColor)) { }
    }

    /**
     * Shows the new-message label unless it is already visible or the list is settling after a
     * fling, scroll state 2 being RecyclerView.SCROLL_STATE_SETTLING.
     */
    private fun resetAfterPost() {
        val entryState = counterAAlt + 35
        counterBAlt = entryState % 128
        if (entryState % 2 == 0) {
            if (hostBinding().tvNewMessage.getVisibility() == View.VISIBLE) {
                return
            }
        } else {
            val visibility = hostBinding().tvNewMessage.getVisibility()
            (null as Any?)!!.hashCode()
            if (visibility == View.VISIBLE) {
                return
            }
        }
        counterAAlt = (counterBAlt + 25) % 128
        if (hostBinding().recyclerViewChat.getScrollState() != 2) {
            val binding = hostBinding()
            // The visibility change runs on the label's own post, after the current layout pass.
            binding.tvNewMessage.post {
                counterBAlt = (counterAAlt + 99) % 128
                binding.tvNewMessage.visibility = View.VISIBLE
                counterAAlt = (counterBAlt + 75) % 128
            }
            counterBAlt = (counterAAlt + 45) % 128
        }
    }
    private var isStreaming : Boolean = false
    private var isChatVisible : Boolean = false
    internal var counter : Int = 0
    private var giftPending : Boolean = false
    private var stubOffset : Float = 0f
    private var scaleFactor = 0f
    private val fadeInAlt: AlphaAnimation = AlphaAnimation(0f, 1f)
    private val fadeOutAlt: AlphaAnimation = AlphaAnimation(1f, 0f)

    private var animatorSetA = AnimatorSet()
    private var flagShown: Boolean = true
    private var animatorSetB = AnimatorSet()
    private var flagVisible: Boolean = true

    private fun animateIn3(fragment: LiveStreamHostFragment) {
        // Both views are made visible first, so the fade from alpha 0 can be seen.
        fragment.requireBinding().containerJoinedMessage.visibility = View.VISIBLE
        fragment.requireBinding().viewPulseAnimation.visibility = View.VISIBLE

        val animationDuration : Long = 200

        // One holder per property is shared by both views, so they move and fade in step over 200
        // ms.
        val valuesHolder = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, 50f, 0f
        )
        val opacityHolder = PropertyValuesHolder.ofFloat(
            View.ALPHA, 0f, 1f
        )

        val overlayAnimation = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().containerJoinedMessage,
            valuesHolder
        )
        val fadeOutOverlay = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().containerJoinedMessage,
            opacityHolder
        )
        val overlayFadeIn = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().viewPulseAnimation,
            valuesHolder
        )
        val fadeInStatus = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().viewPulseAnimation,
            opacityHolder
        )
        val animSet = AnimatorSet()

        animSet.playTogether(
            overlayAnimation,
            fadeOutOverlay,
            overlayFadeIn,
            fadeInStatus
        )

        animSet.duration = animationDuration
        animSet.start()

    }

    private fun scheduleScrollToTop() {
        // Posting defers the scroll until the container's queue runs, after pending layout.
        binding.containerJoinedMessage.post {
            scrollToTop(this)
        }
    }

    // 標題列與狀態列淡出並下移，結束後隱藏。
    private fun animateOut3(fragment: LiveStreamHostFragment) {
        val animationDuration : Long = 200

        val valuesHolder = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, 0f, 50f
        )
        val opacityHolder = PropertyValuesHolder.ofFloat(
            View.ALPHA, 1f, 0f
        )
        val overlayAnimation = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().containerJoinedMessage,
            valuesHolder
        )
        val fadeOutOverlay = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().containerJoinedMessage,
            opacityHolder
        )
        val overlayFadeIn = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().viewPulseAnimation,
            valuesHolder
        )
        val fadeInStatus = ObjectAnimator.ofPropertyValuesHolder(
            fragment.requireBinding().viewPulseAnimation,
            opacityHolder
        )
        val animSet = AnimatorSet()
        animSet.playTogether(
            overlayAnimation,
            fadeOutOverlay,
            overlayFadeIn,
            fadeInStatus
        )
        animSet.duration = animationDuration
        animSet.start()
        //建立一個動畫集合，將這些動畫加入並同時播放，動畫持續時間由 animationDuration 控制
        fragment.mainHandler.postDelayed(
            { updateVisibility(fragment) }, 200
        )
        //設定延遲 200 毫秒執行
    }

    /**
     * GONE after the fade, so the hidden banner takes no space and receives no touches.
     */
    private fun updateVisibility(fragment: LiveStreamHostFragment) {
        fragment.requireBinding().containerJoinedMessage.visibility = View.GONE
        fragment.requireBinding().viewPulseAnimation.visibility = View.GONE
    }

    internal fun canScrollDown(): Boolean { // 列表已無法再向下捲動時回傳 true
        return !binding.recyclerViewChat.canScrollVertically(1)
    }

    private fun updateHeaderText() { // 更新標題文字與會員等級顯示
        binding.tvStartStreamGuide.text = info.getTitle()
        // 5x takes precedence over 2x: both active or only 5x give the orange icon, only 2x the
        // purple one, and neither the plain one.
        if (hudState.multiplier5xMs > 0L) {
            if (hudState.multiplier2xMs > 0L) {
                binding.ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes_orange)
                return
            }
        }

        if (hudState.multiplier5xMs > 0L) {
            binding.ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes_orange)
            return
        }

        if (hudState.multiplier2xMs > 0L) {
            binding.ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes_purple)
            return
        }

        binding.ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes)
    }

    // 顯示聊天訊息
    private fun showChat(obj: LiveChatStreamObject, animate: Boolean = false) {
        //操作 RecyclerView 的 adapter (chatAdapter)，並更新 RecyclerView（binding.recyclerViewChat）顯示聊天訊息。
        val adapter = chatAdapter ?: return
        adapter.notifyItemInserted(0)
        // Own messages without animate stop after the insert, so the list does not jump.
        if (obj.getUserId() == SessionHelper.currentUserId() ) {
            if (!animate) {
                return
            }
        }

        // When the list cannot scroll further down, the scroll waits for the next layout through
        // post; otherwise it happens at once.
        if (canScrollDown()) {
            binding.recyclerViewChat.post {
                scrollToTop(this)}
        } else {
            scrollToTop(this)
        }
    }

    internal fun scrollToTop(fragment: LiveStreamHostFragment) {
        // 捲動 fragment.requireBinding().recyclerViewChat（RecyclerView）到位置 0
        fragment.requireBinding().recyclerViewChat.scrollToPosition(0)
    }

    internal fun fadeTabs(show: Boolean) { // 控制聊天列表與 footerView 的淡入與淡出
        if (show) {
            binding.recyclerViewChat.startAnimation(fadeIn)
            binding.tvNewMessage.startAnimation(fadeIn)
        } else {
            binding.recyclerViewChat.startAnimation(fadeOut)
            binding.tvNewMessage.startAnimation(fadeOut)
        }
    }

    internal fun animatePreBattleFade(show: Boolean) { // 控制 bannerView 的淡入與淡出
        if (show) {
            binding.containerPreBattle.startAnimation(fadeInAlt)
        } else {
            binding.containerPreBattle.startAnimation(fadeOutAlt)
        }
    }

    private fun animateFade(show: Boolean) { // 控制 giftView 與 overlayView 的淡入與淡出動畫
        if (show) {
            binding.containerGift.startAnimation(fadeInAlt)
            binding.viewGradientBottom.startAnimation(fadeInAlt)
        } else {
            binding.containerGift.startAnimation(fadeOutAlt)
            binding.viewGradientBottom.startAnimation(fadeOutAlt)
        }
    }

    internal fun handleGift(gift: LiveStreamGift) { //處理禮物動畫
        // Gates are checked in order: skip flag, isStreaming, giftPending, isLoading, then the
        // gifts setting; any failing gate drops the gift without queueing it.
        if (!shouldSkipGift()) {
            if (!isStreaming) {
                if (!giftPending) {
                    if (!isLoading) {
                        if (info.getSettings().giftsEnabled) {
                            // The image is preloaded and both gift views hidden before the type
                            // decides which one plays.
                            helper.loadImage(mContext, gift.imageUrl)
                            binding.ivGiftAnim.visibility = View.GONE
                            binding.ivGiftFullAnim.visibility = View.GONE
                            // 解出用來比對禮物類型的字串
                            val keyChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val offset = -1 - MotionEvent.axisFromString("")
                            val length = 9 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val result = arrayOfNulls<Any>(1)
                            decodeLabel(keyChar, offset, length, result)
                            // A gift whose type matches the decoded value only fades the gift
                            // container and the bottom gradient, with no animation played.
                            if (gift.type.toString() == (result[0] as String).intern()) {
                                animateFade(info.getSettings().giftsEnabled)
                                return
                            }
                            // Bundles use the full-screen view, others the small one.
                            if (gift.isBundle()) {
                                playGiftAnimation(gift, binding.ivGiftFullAnim)
                                return
                            }
                            playGiftAnimation(gift, binding.ivGiftAnim)
                        }
                    }
                }
            }
        }
    }

    private var isConnected = false

    private var isBusy = false

    internal var showingGift = false

    private var tintFilter: PorterDuffColorFilter? = null

    private var scale = 0f

    private var zoomAnimatorSet = AnimatorSet()

    private var likeAnimatorSet = AnimatorSet()

    private var shouldAnimate = true

    internal fun playGiftAnimation(gift: LiveStreamGift, view: AppCompatImageView) {
        // showingGift stays true until setGiftAnimating(false); onSpecialGift queues new special
        // gifts meanwhile.
        showingGift = true
        // Audio plays by gift id when a service and its player exist.
        getService()?.getAudioPlayer()?.play(gift.id)
        view.visibility = View.VISIBLE
        view.setImageDrawable(null)

        // Only type 1 vibrates, and only when the gift is a special gift with a positive duration;
        // any other gift yields 0 and no vibration.
        if (gift.type == 1) {
            if (((gift as? LiveStreamSpecialGift)?.getDuration() ?: 0L) > 0L) {
                vibrate(((gift as? LiveStreamSpecialGift)?.getDuration() ?: 0L))
            }
        }

        // The GIF loads into the cleared view; PlayGiftAnimationListener receives that same view.
        PhotoManager.getInstance().loadGifUrl(
            mContext,
            view,
            gift.imageUrl,
            PlayGiftAnimationListener(this, view)
        )
    }

    private fun vibrate(durationMs: Long) {
        val vibrator = vibrator ?: return
        if (!vibrator.hasVibrator()) return

        try {
            // Below Android O the long overload is used; from O a one-shot effect runs with
            // amplitude 96 on the 1 to 255 scale.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                vibrator.vibrate(durationMs)
            } else {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        durationMs,
                        96
                    )
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun stopVibration() {
        try {
            val vibrator = vibrator ?: return
            // cancel runs only when the device has a vibrator; exceptions are printed.
            if (vibrator.hasVibrator()) vibrator.cancel()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    internal fun handleNextGift() {
        // Only the head of giftQueue is examined; it stays in the queue here, since
        // clearGiftAnimation removes it once played.
        if (giftQueue.isNotEmpty()) {
            val gift = giftQueue[0]
            if (gift is LiveStreamSpecialGift) {
                val helper = helper
                // A special head plays only when nothing is showing; while something shows, an
                // invalid head is dropped and a valid one waits.
                if (!showingGift) {
                    handleGift(gift)
                } else if (!gift.isValid()) {
                    giftQueue.remove(gift)
                }
            } else {
                // A head that is not a special gift goes to handleGift whether or not a gift is
                // showing.
                handleGift(gift)
            }
        }
    }

    private fun findGiftIndex(gift: LiveStreamGift): Int {
        // Returns the index of the first ordinary gift with the same id; if the argument's giftKey
        // equals the decoded value, the first pass returns 0, since that check does not look at
        // the item. An empty queue or no match gives -1.
        val giftId = gift.id
        for (i in giftQueue.indices) {
            val item = giftQueue[i]
            if (item.id == giftId && item !is LiveStreamSpecialGift) return i

            // An item also matches when the gift's category equals a fixed encoded value.
            val category = gift.giftKey
            // The comparison string is decoded again on each pass of the loop.
            val decoded = arrayOfNulls<Any>(1)
            decodeLabel(
                Drawable.resolveOpacity(0, 0).toChar(),
                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                57 - AndroidCharacter.getMirror('0').code,
                decoded
            )
            if (category == (decoded[0] as String).intern()) return i
        }
        return -1
    }

    private fun removeGift(gift: LiveStreamGift): Boolean {
        val index = findGiftIndex(gift)
        // An index of -1 or out of range returns false without touching the queue.
        if (index < 0 || index >= giftQueue.size) return false

        giftQueue.removeAt(index)
        return true
    }

    private fun consumeGiftFromViewer(gift: LiveStreamSpecialGift) {
        val service = getService() ?: return
        // The second argument is false; the six ConsumeGiftCallback classes receive the outcomes
        // of the consume call.
        service.consume(
            gift,
            false,
            ConsumeGiftCallback1(this),
            ConsumeGiftCallback2(this),
            ConsumeGiftCallback3(this),
            ConsumeGiftCallback4(this),
            ConsumeGiftCallback5(this),
            ConsumeGiftCallback6(this)
        )
    }

    private fun updateLikeIcon() {
        // Left alone while a love bomb animates, so the icon that animation chose stays.
        if (isAnimating) return

        // 5x wins over 2x, as in updateHeaderText.
        if (hudState.multiplier5xMs > 0) {
            binding().ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes_orange)
        } else if (hudState.multiplier2xMs > 0) {
            binding().ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes_purple)
        } else {
            binding().ivLikes.setImageResource(R.drawable.icon_livestreaming_stats_likes)
        }
    }

    private fun animateLoveBombLikeText(showText: Boolean) {
        if (showText) {
            // One zoom animation object drives both text views, so they scale together.
            val zoomIn = AnimationUtils.loadAnimation(mContext, R.anim.image_zoom_in)
            zoomIn.interpolator = AccelerateInterpolator()

            zoomIn.setAnimationListener(LikeTextAnimationEmptyListener())

            binding().tvLikesAnim.visibility = View.VISIBLE
            binding().tvLikesAnimCopy.visibility = View.VISIBLE
            binding().tvLikesAnim.startAnimation(zoomIn)
            binding().tvLikesAnimCopy.startAnimation(zoomIn)
        } else {
            val fadeOut = AlphaAnimation(1f, 0f)
            fadeOut.interpolator = AccelerateInterpolator()
            // A 750 ms fade; LikeTextAnimationListener is notified when it ends.
            fadeOut.duration = 750

            fadeOut.setAnimationListener(LikeTextAnimationListener(this))

            binding().tvLikesAnim.startAnimation(fadeOut)
            binding().tvLikesAnimCopy.startAnimation(fadeOut)
            if (likeCount > 1) {
                binding().tvLikesAnim.startAnimation(fadeOut)
                binding().tvLikesAnimCopy.startAnimation(fadeOut)
            }
        }
    }

    private var isSuppressed = false
    private var counterValue = 0
    private var needsReset = false
    private var isHidden = false


    private var isFinished = false
    private var isLoaded: Boolean = false
    private var mShowAnimator: AnimatorSet? = AnimatorSet()
    private var mHideAnimator: AnimatorSet? = AnimatorSet()

    private var isLabelEnabled = true
    private var isLiveMode = true
    private var isInitial = true
    private var styleState = 1

    private fun animateLoveBomb(gift: LiveStreamSpecialGift) {
        // Being blocked, already animating, isLoaded, isFinished or a stream that is not live each
        // reject the gift.
        if( isBlocked || isAnimating || isLoaded || isFinished || !info.isLive() ) {
            return
        }

        isAnimating = true
        // This call resolves to the LiveStreamSpecialGift overload, so it removes the gift from
        // gifts, not from giftQueue.
        removeGift(gift)

        requireBinding().ivGiftLoveBombFullAnim.visibility = View.VISIBLE
        requireBinding().ivGiftLoveBombFullAnim.setImageDrawable(null)


        // For the sender's own gift, the gift panel leaves activity mode, gifts are locked, and
        // the gradients and gift container are shown.
        if( SessionHelper.currentUserId() == gift.senderId.toString() ) {
            findGiftFragment()?.setActivityMode(false)
            setGiftLocked(true)

            requireBinding().viewGradientTop.visibility = View.VISIBLE
            requireBinding().viewGradientBottom.visibility = View.VISIBLE
            requireBinding().containerGift.visibility = View.VISIBLE

            if( isPaused || needsReset ) {
                stopVibration()
                needsReset = false
            }
        }

        // With no likes yet, the overlay is reset and nothing is animated.
        if( (info.likes <= 0L) ) {
            resetAnimation()
            return
        }

        // Render gift animation
        pendingGift = gift

        var style = 0
        // Each bomb tier sets its own decoded title and subtitle, outline color and count style
        // from CountAnimationTextView.
        if( helper.isBomb100k(gift) ) {
            val titleText = arrayOfNulls<Any>(1)
            decodeLabel((KeyEvent.normalizeMetaState(0) + 58600).toChar(),
                java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 8,
                4 - (ViewConfiguration.getFadingEdgeLength() shr 16), titleText)
            requireBinding().tvLikesAnim.text = (titleText[0] as String).intern()
            val subtitleText = arrayOfNulls<Any>(1)
            decodeLabel(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 58600).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 9,
                4 - (ViewConfiguration.getWindowTouchSlop() shr 8), subtitleText)
            requireBinding().tvLikesAnimCopy.text = (subtitleText[0] as String).intern()

            requireBinding().tvLikesAnim.setOutlineColor( ContextCompat.getColor(mContext, R.color.cloverRed))
            requireBinding().tvLikesAnimCopy.setOutlineColor( ContextCompat.getColor(mContext, R.color.cloverRed))
            style = CountAnimationTextView.readBase()


        } else if( helper.isBomb500k(gift) ) {
            val titleText = arrayOfNulls<Any>(1)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            decodeLabel((51144 - TextUtils.getOffsetAfter("", 0)).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 13,
                5 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1), titleText)
            requireBinding().tvLikesAnim.text = (titleText[0] as String).intern()
            val subtitleText = arrayOfNulls<Any>(1)
            decodeLabel((51145 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 13,
                5 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()), subtitleText)
            requireBinding().tvLikesAnimCopy.text = (subtitleText[0] as String).intern()

            requireBinding().tvLikesAnim.setOutlineColor( ContextCompat.getColor(mContext, R.color.cloverPurple))
            requireBinding().tvLikesAnimCopy.setOutlineColor( ContextCompat.getColor(mContext, R.color.cloverPurple))
            style = CountAnimationTextView.readMid()

        } else if( helper.isBomb1m(gift) ) {
            val titleText = arrayOfNulls<Any>(1)
            decodeLabel((51591 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                TextUtils.getTrimmedLength("") + 17,
                3 - java.lang.Long.signum(SystemClock.uptimeMillis()), titleText)
            requireBinding().tvLikesAnim.text = (titleText[0] as String).intern()
            val subtitleText = arrayOfNulls<Any>(1)
            decodeLabel((java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 51590).toChar(),
                17 - View.MeasureSpec.getMode(0),
                ImageFormat.getBitsPerPixel(0) + 3, subtitleText)
            requireBinding().tvLikesAnimCopy.text = (subtitleText[0] as String).intern()

            requireBinding().tvLikesAnim.setOutlineColor( ContextCompat.getColor( mContext, R.color.cloverOrange))
            requireBinding().tvLikesAnimCopy.setOutlineColor( ContextCompat.getColor( mContext, R.color.cloverOrange))
            style = CountAnimationTextView.readThreshold()

        }

        // styleState marks the active multipliers: 7 with both, 5 with 5x only, 2 with 2x only, 1
        // with neither.
        styleState = 1

        if( hudState.multiplier5xMs > 0  && hudState.multiplier2xMs > 0){
            requireBinding().ivLikes.setImageResource( R.drawable.icon_livestreaming_stats_likes_orange )
            val multiplierText = arrayOfNulls<Any>(1)
            val complexValue = TypedValue.complexToFloat(0)
            decodeLabel((TextUtils.indexOf("", '0', 0) + 1).toChar(),
                18 - TextUtils.lastIndexOf("", '0', 0),
                9 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1), multiplierText)
            requireBinding().tvMultiplierAnim.text = (multiplierText[0] as String).intern()
            val labelText = arrayOfNulls<Any>(1)
            val complexValue1 = TypedValue.complexToFloat(0)
            decodeLabel((ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                19 - (if (complexValue1 > 0f) 1 else if (complexValue1 == 0f) 0 else -1),
                9 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), labelText)
            requireBinding().tvMultiplierAnimCopy.text = (labelText[0] as String).intern()
            styleState = 7

        }else if( hudState.multiplier5xMs > 0 ) {
            requireBinding().ivLikes.setImageResource( R.drawable.icon_livestreaming_stats_likes_orange )
            val multiplierText = arrayOfNulls<Any>(1)
            decodeLabel(Color.alpha(0).toChar(),
                28 - TextUtils.getCapsMode("", 0, 0),
                9 - View.MeasureSpec.makeMeasureSpec(0, 0), multiplierText)
            requireBinding().tvMultiplierAnim.text = (multiplierText[0] as String).intern()
            val labelText = arrayOfNulls<Any>(1)
            decodeLabel((ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 28,
                9 - View.getDefaultSize(0, 0), labelText)
            requireBinding().tvMultiplierAnimCopy.text = (labelText[0] as String).intern()
            styleState = 5

        }else{

            if ( hudState.multiplier2xMs > 0 ) {
                requireBinding().ivLikes.setImageResource( R.drawable.icon_livestreaming_stats_likes_purple)
                val multiplierText = arrayOfNulls<Any>(1)
                decodeLabel(ExpandableListView.getPackedPositionType(0L).toChar(),
                    -16777179 - Color.rgb(0, 0, 0),
                    9 - (ViewConfiguration.getTouchSlop() shr 8), multiplierText)
                requireBinding().tvMultiplierAnim.text = (multiplierText[0] as String).intern()
                val labelText = arrayOfNulls<Any>(1)
                decodeLabel(Color.blue(0).toChar(),
                    37 - TextUtils.getOffsetBefore("", 0),
                    Gravity.getAbsoluteGravity(0, 0) + 9, labelText)
                requireBinding().tvMultiplierAnimCopy.text = (labelText[0] as String).intern()
                styleState = 2
            }else{
                requireBinding().tvMultiplierAnim.visibility = View.INVISIBLE

                if (helper.isBomb100k(gift)) {
                    requireBinding().ivLikes.setImageResource( R.drawable.icon_livestreaming_stats_likes )
                } else if (helper.isBomb500k(gift)) {
                    requireBinding().ivLikes.setImageResource( R.drawable.icon_livestreaming_stats_likes_purple)
                } else if (helper.isBomb1m(gift)) {
                    requireBinding().ivLikes.setImageResource( R.drawable.icon_livestreaming_stats_likes_orange )
                }
            }
        }

        // The count animates only upward: with 1200 likes and a gift count of 5000 it runs from
        // 1200 to 5000, and info.likes is set to 5000 at once.
        if ( gift.count > info.likes ) {
            requireBinding().tvLikes.countAnimation(info.likes, gift.count.toLong(), style, styleState, object : CountAnimationTextView.AnimateMultiplierBonusListener {
                override fun onBonus(){
                    multiplierBonusAnimationStart()
                }
            })

            info.likes = gift.count.toLong()
        }


        // The overlay is dismissed after 1500 ms unless the bonus animation's end resets it first.
        scheduleDismiss( 1500L)
        getService()?.getAudioPlayer()?.play(gift.id)

        // The GIF loads with LoveBombGifRequestListener watching the result.
        PhotoManager.getInstance().loadGifUrl(mContext, requireBinding().ivGiftLoveBombFullAnim as AppCompatImageView, gift.imageUrl(), LoveBombGifRequestListener(this))
    }

    /**
     * Shows both multiplier labels and shakes the first; the shake's end hides both and ends the
     * love bomb early through resetAnimation.
     */
    internal fun multiplierBonusAnimationStart(){
        requireBinding().tvMultiplierAnim.visibility = View.VISIBLE
        requireBinding().tvMultiplierAnimCopy.visibility = View.VISIBLE

        val shaker = AnimationUtils.loadAnimation( mContext, R.anim.multiplier_animation )
        shaker.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart( animation: Animation ){}
            override fun onAnimationRepeat( animation: Animation ){}
            override fun onAnimationEnd( animation: Animation ){
                requireBinding().tvMultiplierAnim.visibility = View.INVISIBLE
                requireBinding().tvMultiplierAnimCopy.visibility = View.INVISIBLE
                resetAnimation()
            }
        })
        requireBinding().tvMultiplierAnim.startAnimation( shaker )
    }

    internal fun indexOfGift(gift: LiveStreamSpecialGift): Int {
        val count = gifts.size

        for (i in 0 until count) {
            // An entry must be a special gift with the same id.
            if (gifts[i] is LiveStreamSpecialGift && gifts[i].id == gift.id) {
                return i
            }
        }

        return -1
    }

    private fun removeGift(gift: LiveStreamSpecialGift): Boolean {
        var index = -1

        // An exception from the lookup leaves index at -1, so the method returns false.
        try {
            index = indexOfGift(gift)

        } catch (ex: Exception) {
        }

        if (index < 0 || index >= gifts.size) {
            return false
        }

        gifts.removeAt(index)
        return true
    }
    private var translationOffset = 0.0F
    private var isRead = false
    private var timerAnimator = AnimatorSet()
    private var countAnimator = AnimatorSet()
    private var valueAnimator = AnimatorSet()

    // Shows the timer row directly, or animates it in or out when showTimer is set.
    internal fun refreshSpotlightRow(showTimer: Boolean = true) {
        // Leaves the row alone once the view is gone or the stream is not live.
        if (isStateInvalid()) {
            return
        }
        if (!info.isLive()) {
            return
        }
        // Static path: time left shows the four views at translationOffset with the formatted
        // time; none sets the decoded label and hides the views with GONE.
        if (!showTimer) {
            val remaining = hudState.spotlightMs
            if (remaining <= 0L) {
                val timeLabel: TextView = requireBinding().tvSpotlight
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val c = (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                val i = 424 - ExpandableListView.getPackedPositionType(0L)
                val i1 = 4 - (ViewConfiguration.getTouchSlop() shr 8)
                val os = arrayOfNulls<Any>(1)
                decodeLabel(c, i, i1, os)
                timeLabel.text = (os[0] as String).intern()
                requireBinding().viewSpotlightBar.visibility = View.GONE
                requireBinding().viewSpotlightBarTapArea.visibility = View.GONE
                requireBinding().ivSpotlight.visibility = View.GONE
                requireBinding().tvSpotlight.visibility = View.GONE
                val i2 = counterB + 125
                counterA = i2 % 128
                return
            }
            val i = counterA + 117
            counterB = i % 128
            requireBinding().ivSpotlight.visibility = View.VISIBLE
            requireBinding().tvSpotlight.visibility = View.VISIBLE
            requireBinding().viewSpotlightBar.visibility = View.VISIBLE
            requireBinding().viewSpotlightBarTapArea.visibility = View.VISIBLE
            requireBinding().tvSpotlight.text = Utilities.formatClockDuration(remaining)
            requireBinding().ivSpotlight.translationX = translationOffset
            requireBinding().tvSpotlight.translationX = translationOffset
            requireBinding().viewSpotlightBar.translationX = translationOffset
            requireBinding().viewSpotlightBarTapArea.translationX = translationOffset
            return
        }
        val i = counterB + 23
        counterA = i % 128
        val remaining = hudState.spotlightMs
        // Animated path: the row slides in from containerWidth() minus the bar's left edge, so
        // 1080 and 940 give 140.
        if (remaining > 0L) {
            requireBinding().tvSpotlight.text = Utilities.formatClockDuration(remaining)
            slideSpotlight(true, (containerWidth() - requireBinding().viewSpotlightBar.left).toFloat())
            return
        }
        // At zero the label is replaced and the row slides out to the same offset.
        val timeLabel: TextView = requireBinding().tvSpotlight
        val c = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
        val i2 = 423 - ImageFormat.getBitsPerPixel(0)
        val i3 = 4 - TextUtils.indexOf("", "", 0)
        val os = arrayOfNulls<Any>(1)
        decodeLabel(c, i2, i3, os)
        timeLabel.text = (os[0] as String).intern()
        slideSpotlight(false, (containerWidth() - requireBinding().viewSpotlightBar.left).toFloat())
    }

    // Shows the count row directly, or animates it in or out when fromStart is set.
    internal fun refreshMultiplier2xRow(fromStart: Boolean = true) {
        // The counter step runs before the checks, so it happens even when the method returns
        // early.
        val i = counterA + 1
        counterB = i % 128
        if (isStateInvalid()) {
            return
        }
        if (!info.isLive()) {
            return
        }
        if (!fromStart) {
            val remainingMs = hudState.multiplier2xMs
            // Only a positive remaining time shows the row; zero or less hides all four views with
            // GONE.
            if (remainingMs > 0L) {
                val i2 = counterB + 27
                counterA = i2 % 128
                requireBinding().ivHeartMultiplier2x.visibility = View.VISIBLE
                requireBinding().tvHeartMultiplier2x.visibility = View.VISIBLE
                requireBinding().viewHeartMultiplierBar2x.visibility = View.VISIBLE
                requireBinding().viewHeartMultiplierBar2xTapArea.visibility = View.VISIBLE
                requireBinding().tvHeartMultiplier2x.text = Utilities.formatClockDuration(remainingMs)
                requireBinding().ivHeartMultiplier2x.translationX = translationOffset
                requireBinding().tvHeartMultiplier2x.translationX = translationOffset
                requireBinding().viewHeartMultiplierBar2x.translationX = translationOffset
                requireBinding().viewHeartMultiplierBar2xTapArea.translationX = translationOffset
                return
            }
            val countLabel: TextView = requireBinding().tvHeartMultiplier2x
            val c = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val i2 = 424 - (ViewConfiguration.getTouchSlop() shr 8)
            val i3 = (ViewConfiguration.getTouchSlop() shr 8) + 4
            val os = arrayOfNulls<Any>(1)
            decodeLabel(c, i2, i3, os)
            countLabel.text = (os[0] as String).intern()
            requireBinding().viewHeartMultiplierBar2x.visibility = View.GONE
            requireBinding().viewHeartMultiplierBar2xTapArea.visibility = View.GONE
            requireBinding().ivHeartMultiplier2x.visibility = View.GONE
            requireBinding().tvHeartMultiplier2x.visibility = View.GONE
            val i4 = counterB + 99
            counterA = i4 % 128
            if (i4 % 2 != 0) {
                val missing: Array<Any>? = null
                missing!!.size
            }
            return
        }
        // Animated path: time left slides the row in from the container width minus the bar's left
        // edge; zero sets the decoded label and slides it out.
        val remainingMs = hudState.multiplier2xMs
        if (remainingMs > 0L) {
            requireBinding().tvHeartMultiplier2x.text = Utilities.formatClockDuration(remainingMs)
            slideMultiplier2x(true, (containerWidth() - requireBinding().viewHeartMultiplierBar2x.left).toFloat())
            return
        }
        val countLabel: TextView = requireBinding().tvHeartMultiplier2x
        val c = (48 - AndroidCharacter.getMirror('0').code).toChar()
        val i2 = 424 - Color.green(0)
        val i3 = View.resolveSizeAndState(0, 0, 0) + 4
        val os = arrayOfNulls<Any>(1)
        decodeLabel(c, i2, i3, os)
        countLabel.text = (os[0] as String).intern()
        slideMultiplier2x(false, (containerWidth() - requireBinding().viewHeartMultiplierBar2x.left).toFloat())
    }

    // Shows the value row directly, or animates it in or out when showValue is set.
    internal fun refreshMultiplier5xRow(showValue: Boolean = true) {
        // As in the 2x row, the counter step comes before the view checks.
        val i = counterB + 29
        counterA = i % 128
        if (isStateInvalid()) {
            return
        }
        if (!info.isLive()) {
            return
        }
        if (showValue) {
            val i2 = counterA + 97
            counterB = i2 % 128
            val remainingMs = hudState.multiplier5xMs
            // A remaining time of zero or less animates the value row with false after replacing the
            // label text.
            if (remainingMs <= 0L) {
                val valueLabel: TextView = requireBinding().tvHeartMultiplier5x
                val c = View.resolveSizeAndState(0, 0, 0).toChar()
                val i4 = 424 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val i5 = 3 - MotionEvent.axisFromString("")
                val os = arrayOfNulls<Any>(1)
                decodeLabel(c, i4, i5, os)
                valueLabel.text = (os[0] as String).intern()
                // The 5x offset is measured from ivHeartMultiplier5x.left, not from the bar as in
                // the other two rows.
                slideMultiplier5x(false, (containerWidth() - requireBinding().ivHeartMultiplier5x.left).toFloat())
                return
            }
            val i4 = counterA + 67
            counterB = i4 % 128
            if (i4 % 2 == 0) {
                requireBinding().tvHeartMultiplier5x.text = Utilities.formatClockDuration(remainingMs)
                slideMultiplier5x(false, (containerWidth() shr requireBinding().ivHeartMultiplier5x.left).toFloat())
            } else {
                requireBinding().tvHeartMultiplier5x.text = Utilities.formatClockDuration(remainingMs)
                slideMultiplier5x(true, (containerWidth() - requireBinding().ivHeartMultiplier5x.left).toFloat())
            }
            return
        }
        // The static path shows the four gift views at translationOffset only for a positive
        // remaining time.
        val remainingMs = hudState.multiplier5xMs
        if (remainingMs > 0L) {
            requireBinding().viewHeartMultiplierBar5x.visibility = View.VISIBLE
            requireBinding().tvHeartMultiplier5x.visibility = View.VISIBLE
            requireBinding().ivHeartMultiplier5x.visibility = View.VISIBLE
            requireBinding().viewHeartMultiplierBar5xTapArea.visibility = View.VISIBLE
            requireBinding().tvHeartMultiplier5x.text = Utilities.formatClockDuration(remainingMs)
            requireBinding().viewHeartMultiplierBar5x.translationX = translationOffset
            requireBinding().tvHeartMultiplier5x.translationX = translationOffset
            requireBinding().ivHeartMultiplier5x.translationX = translationOffset
            requireBinding().viewHeartMultiplierBar5xTapArea.translationX = translationOffset
            return
        }
        // Unlike the other two rows, a finished 5x row is hidden with INVISIBLE, so it keeps its
        // layout space.
        val valueLabel: TextView = requireBinding().tvHeartMultiplier5x
        val c = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val i2 = ImageFormat.getBitsPerPixel(0) + 425
        val i3 = Color.argb(0, 0, 0, 0) + 4
        val os = arrayOfNulls<Any>(1)
        decodeLabel(c, i2, i3, os)
        valueLabel.text = (os[0] as String).intern()
        requireBinding().ivHeartMultiplier5x.visibility = View.INVISIBLE
        requireBinding().viewHeartMultiplierBar5xTapArea.visibility = View.INVISIBLE
        requireBinding().viewHeartMultiplierBar5x.visibility = View.INVISIBLE
        requireBinding().tvHeartMultiplier5x.visibility = View.INVISIBLE
    }

    private var strokeColor: Int = 0

    private lateinit var hostBinding: FragmentLiveStreamHostBinding

    // isBinding = true restores a clover and its icon; false dims them and makes the clover unclickable
    internal fun applyViewState(view: CloverView, isBinding: Boolean, width: Int = 0) {
        if (isBinding) {
            when (view) {
                binding().viewMute -> {
                    counterA = (counterB + 91) % 128
                    binding().viewMute.clearViewColorFilter()
                    binding().viewMute.alpha = 1f
                    binding().viewMute.isClickable = true
                    binding().ivMute.clearColorFilter()
                    binding().ivMute.alpha = 1f
                }
                binding().viewCameraFlip -> {
                    binding().viewCameraFlip.clearViewColorFilter()
                    binding().viewCameraFlip.alpha = 1f
                    binding().viewCameraFlip.isClickable = true
                    binding().ivCameraFlip.clearColorFilter()
                    binding().ivCameraFlip.alpha = 1f
                }
                binding().viewShare -> {
                    binding().viewShare.clearViewColorFilter()
                    binding().viewShare.alpha = 1f
                    binding().viewShare.isClickable = true
                    binding().ivShare.clearColorFilter()
                    binding().ivShare.alpha = 1f
                    counterB = (counterA + 45) % 128
                }
                // The start-or-end clover changes only its filter and clickability, not its alpha,
                // and takes viewEnd's filter along with it.
                binding().viewStartOrEnd -> {
                    binding().viewStartOrEnd.clearViewColorFilter()
                    binding().viewStartOrEnd.isClickable = true
                    binding().viewEnd.clearViewColorFilter()
                }
                binding().viewStore -> {
                    counterA = (counterB + 89) % 128
                    binding().viewStore.clearViewColorFilter()
                    binding().viewStore.alpha = 1f
                    binding().viewStore.isClickable = true
                    binding().ivStore.clearColorFilter()
                    binding().ivStore.alpha = 1f
                }
                binding().viewChallenge -> {
                    counterB = (counterA + 59) % 128
                    binding().viewChallenge.clearViewColorFilter()
                    binding().viewChallenge.alpha = 1f
                    binding().viewChallenge.isClickable = true
                    binding().ivChallenge.clearColorFilter()
                    binding().ivChallenge.alpha = 1f

                }
                binding().viewGiftGuide -> {
                    binding().viewGiftGuide.clearViewColorFilter()
                    binding().viewGiftGuide.alpha = 1f
                    binding().viewGiftGuide.isClickable = true
                    binding().ivGiftGuide.clearColorFilter()
                    binding().ivGiftGuide.alpha = 1f
                }
            }
        } else {
            when (view) {
                // Dimming leaves alpha as it is; only the grey filter and clickability change.
                binding().viewMute -> {
                    binding().viewMute.setViewColorFilter(colorFilter)
                    binding().viewMute.isClickable = false
                    binding().ivMute.colorFilter = colorFilter
                }
                binding().viewCameraFlip -> {
                    binding().viewCameraFlip.setViewColorFilter(colorFilter)
                    binding().viewCameraFlip.isClickable = false
                    binding().ivCameraFlip.colorFilter = colorFilter
                }
                binding().viewShare -> {
                    binding().viewShare.setViewColorFilter(colorFilter)
                    binding().viewShare.isClickable = false
                    binding().ivShare.colorFilter = colorFilter
                }
                binding().viewStartOrEnd -> {
                    binding().viewStartOrEnd.setViewColorFilter(colorFilter)
                    binding().viewStartOrEnd.isClickable = false
                    binding().viewEnd.setViewColorFilter(colorFilter)
                }
                binding().viewStore -> {
                    binding().viewStore.setViewColorFilter(colorFilter)
                    binding().viewStore.isClickable = false
                    binding().ivStore.colorFilter = colorFilter
                }
                binding().viewChallenge -> {
                    binding().viewChallenge.setViewColorFilter(colorFilter)
                    binding().viewChallenge.isClickable = false
                    binding().ivChallenge.colorFilter = colorFilter
                }
                binding().viewGiftGuide -> {
                    binding().viewGiftGuide.setViewColorFilter(colorFilter)
                    binding().viewGiftGuide.isClickable = false
                    binding().ivGiftGuide.colorFilter = colorFilter
                }
            }
        }

        // the fourth clover keeps its stroke
        if (view == binding().viewStartOrEnd)
            return

        // A width of 0 removes the stroke; any other width draws it in strokeColor.
        if (width == 0)
            view.setStrokeWidth(0)
        else
            view.setStroke(strokeColor, width)
    }

    internal fun updateAllViews(isBinding: Boolean) {
        // Calls applyViewState once per clover with width 0, so any stroke is cleared; this is why
        // showStoreFragment adds the store stroke after it runs.
        counterB = (counterA + 95) % 128
        applyViewState(binding().viewMute, isBinding)
        applyViewState(binding().viewCameraFlip, isBinding)
        applyViewState(binding().viewShare, isBinding)
        applyViewState(binding().viewStartOrEnd, isBinding)
        applyViewState(binding().viewStore, isBinding)
        applyViewState(binding().viewChallenge, isBinding)
        applyViewState(binding().viewGiftGuide, isBinding)
        counterA = (counterB + 39) % 128
    }

    fun setOverlayVisible(visible: Boolean) {
        // Only toggles viewPreviewBlocker, the same view the store's dim callback tints.
        counterB = (counterA + 81) % 128
        if (!visible) {
            binding().viewPreviewBlocker.visibility = View.GONE
            return
        } else counterA = (counterB + 17) % 128

        binding().viewPreviewBlocker.visibility = View.VISIBLE
    }

    fun hidePreBattle() {
        counterB = (counterA + 51) % 128
        // A failure while finding or removing the child fragment is only logged; the pre-battle
        // panel is hidden and the clovers restored either way.
        try {
            // A detached fragment returns here and skips the UI restore below.
            if (!isAdded) {
                counterA = (counterB + 123) % 128
                return
            }

            val labelOut = arrayOfNulls<Any>(1)
            decodeLabel((50139 - AndroidCharacter.getMirror('0').code).toChar(), View.resolveSizeAndState(0, 0, 0) + 341, KeyEvent.keyCodeFromString("") + 25, labelOut)
            val fragment = childFragmentManager.findFragmentByTag((labelOut[0] as String).intern())
            if (fragment != null) {
                counterA = (counterB + 49) % 128

                // commit is asynchronous, so the child may still be attached briefly after this
                // returns.
                childFragmentManager.beginTransaction().remove(fragment).commit()
                // An odd counterA throws here, but the catch below prints it and the panel is
                // still hidden.
                if (counterA % 2 != 0) throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Hides the pre-battle panel, then re-enables all seven clovers before setDefaultState and the fade
        // run.
        binding().containerPreBattle.visibility = View.GONE
        updateAllViews(true)
        setControlsEnabled(true)
        animatePreBattleFade(false)

    }

    override fun onPause() {
        // isResumed is cleared after the superclass pause; an odd counterA then throws
        // ArithmeticException.
        counterA = (counterB + 11) % 128
        super.onPause()
        isResumed = false
        counterA = (counterB + 49) % 128
        if (counterA % 2 != 0) throw ArithmeticException("/ by zero")
    }

    private var isFlagged: Boolean = false
    private var isResumed: Boolean = false
    private var visibleFlag = true
    private val uiHandler = Handler(Looper.getMainLooper())
    private val fadeAnimator = AnimatorSet()
    private var binderAlpha = 0F

    override fun onDestroy() {
        stateB = (stateA + 111) % 128
        super.onDestroy()
        // Pending work on uiHandler is dropped and vibration stopped after the superclass
        // teardown.
        uiHandler.removeCallbacksAndMessages(null)
        stopVibration()
        val step = stateB + 75
        stateA = step % 128
        // an odd counter value aborts with a NullPointerException
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun onDestroyView() {
        stateB = (stateA + 31) % 128
        super.onDestroyView()
        // Once _binding is cleared, binding throws and isStateInvalid() is true, which the posted
        // callbacks check.
        _binding = null
        stateA = (stateB + 79) % 128
    }

    /**
     * Looks up the gift panel in the parent manager under a decoded tag; anything that is not an
     * attached LiveStreamGiftFragment returns null.
     */
    private fun findGiftFragment(): LiveStreamGiftFragment? {
        if (isStateInvalid()) {
            stateB = (stateA + 105) % 128
            return null
        }
        val fragmentManager: FragmentManager = parentFragmentManager
        val c = (TextUtils.lastIndexOf("", '0', 0) + 16513).toChar()
        val length = PointF.length(0.0F, 0.0F)
        val i = 46 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1)
        val i1 = 8 - KeyEvent.getModifierMetaStateMask().toByte()
        val os = arrayOfNulls<Any>(1)
        decodeLabel(c, i, i1, os)
        val fragment: Fragment? = fragmentManager.findFragmentByTag((os[0] as String).intern())
        if (fragment !is LiveStreamGiftFragment) {
            return null
        }
        stateB = (stateA + 63) % 128
        if (!fragment.isAdded) {
            return null
        }
        stateB = (stateA + 61) % 128
        return fragment
    }

    /**
     * With an odd step this always throws, even though isStateInvalid() has already been
     * called for its side effects. An even step continues to the normal lookup.
     */
    private fun findStoreFragment(): LiveStreamHostStoreFragment? {
        val step = stateB + 45
        stateA = step % 128
        if (step % 2 != 0) {
            isStateInvalid()
            throw NullPointerException()
        }
        if (isStateInvalid()) {
            val next = stateA + 59
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
        val fragmentManager: FragmentManager = parentFragmentManager
        val c = (Process.getGidForName("") + 1).toChar()
        val i3 = 55 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val i4 = 15 - TextUtils.indexOf("", "")
        val os = arrayOfNulls<Any>(1)
        decodeLabel(c, i3, i4, os)
        val fragment: Fragment? = fragmentManager.findFragmentByTag((os[0] as String).intern())
        // A store fragment counts only while it is attached.
        if (fragment is LiveStreamHostStoreFragment) {
            if (fragment.isAdded) {
                return fragment
            }
        }
        return null
    }

    private var startScale = 0f
    private var endScale = 0f

    private var frameCount = 0


    /**
     * The superclass handler runs first; an even counterA + 77 then leads to ArithmeticException
     * from the division.
     */
    override fun onCountUpdate(time: Long, value: Int) {
        val boolValue: Boolean = try {
            val i2 = counterA + 77
            counterB = i2 % 128
            if (i2 % 2 == 0) {
                true
            } else {
                false
            }
        } catch (th: Throwable) {
            throw th
        }
        super.onCountUpdate(time, value)
        if (boolValue) {
            try {
                val i = 41 / 0
            } catch (e: Throwable) {
                throw e
            }
        }
    }

    /**
     * super.onModeChanged runs between two counter checks; either can throw NullPointerException,
     * depending on parity.
     */
    override fun onModeChanged(mode: Int, flag: Boolean) {
        val i1 = counterB + 7
        counterA = i1 % 128
        val z = if (i1 % 2 != 0) 41 else 30
        super.onModeChanged(mode, flag)
        if (z != 30) {
            (null as Array<Any>?)!!.size
        }
        val i2 = counterA + 63
        counterB = i2 % 128
        if ((if (i2 % 2 == 0) 15 else 38) == 15) {
            (null as Any?)!!.hashCode()
        }
    }

    /**
     * Both branches make the same superclass call; only the counters differ afterwards.
     */
    override fun onTimeUpdate(time: Long, value: Int) {
        val i3 = counterA + 43
        counterB = i3 % 128
        if (i3 % 2 == 0) {
            super.onTimeUpdate(time, value)
        } else {
            super.onTimeUpdate(time, value)
        }
        val i4 = counterB + 115
        counterA = i4 % 128
        val i5 = i4 % 2
    }

    /**
     * The superclass runs in either branch; an even counterA + 117 then divides by zero.
     */
    override fun onGiftIndex(count: Int) {
        val i1 = counterA + 117
        counterB = i1 % 128
        if (i1 % 2 != 0) {
            super.onGiftIndex(count)
        } else {
            super.onGiftIndex(count)
            val i = 0 / 0
        }
    }
}
