package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamBannerFragment
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.LiveStreamModBannerFragment
import co.calvotro.clover.Live.model.BonusBot
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList

class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {
    companion object {
        // Counters whose parity decides the extra branches below
        private var flowSeed = 0
        private var flowState = 0

        /**
         * The arguments Bundle is always empty; it is set so the arguments are non-null when the
         * fragment is recreated.
         */
        fun newInstance(): LiveStreamHostFragment {
            val args = Bundle()
            val fragment = LiveStreamHostFragment()
            fragment.arguments = args
            return fragment
        }

        private fun onChatUserUpdated(chatObject: LiveChatStreamObject, fragment: LiveStreamHostFragment) {
            if (chatObject.isModerator()) {
                val step = flowSeed + 63
                flowState = step % 128
                // An even sum calls the no-argument addChatMessage; an odd one passes chatObject.
                // For example, a flowSeed of 0 gives 63, which is odd.
                if (step % 2 == 0) {
                    fragment.addChatMessage()
                } else {
                    fragment.addChatMessage(chatObject)
                }
            }
            if (SessionHelper.getUserId() == chatObject.getUserId()) {
                // The stream's moderator flag follows the current user's chat entry as 1 or 0,
                // whichever branch runs below.
                fragment.getLiveStream().setModerator(if (chatObject.isModerator()) 1 else 0)
                if (chatObject.isModerator()) {
                    val parentFragmentManager = fragment.parentFragmentManager
                    // The tag is built from a char key, offset and length, and decodeString writes
                    // the result into decoded[0]. The cast to String fails if nothing is written
                    // there.
                    val key = (33963 - Color.argb(0, 0, 0, 0)).toChar()
                    val offset = 288 - Process.getGidForName("")
                    val length = 11 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(key, offset, length, decoded)
                    // Any banner already shown under this tag is dismissed before the mod banner
                    // is added, so the two do not stack.
                    val banner = parentFragmentManager.findFragmentByTag((decoded[0] as String).intern())
                    if (banner is LiveStreamBannerFragment && banner.isAdded) {
                        banner.dismissBanner()
                    }
                    try {
                        val transaction = fragment.parentFragmentManager.beginTransaction()
                        val modBanner = LiveStreamModBannerFragment.newInstance(chatObject, fragment.getLiveStream())
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // The uptime sign term is 1 whenever uptime is positive, so the key
                        // depends only on that sign.
                        val tagKey = (45552 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        val tagOffset = Process.getGidForName("") + 301
                        val tagLength = 26 - ExpandableListView.getPackedPositionChild(0L)
                        val tag = arrayOfNulls<Any>(1)
                        decodeString(tagKey, tagOffset, tagLength, tag)
                        transaction.add(android.R.id.content, modBanner, (tag[0] as String).intern())
                            .addToBackStack(null)
                            .commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If the transaction fails, the mod banner is not shown and the counter
                        // update below is skipped.
                        return
                    }
                    val step = flowState + 65
                    flowSeed = step % 128
                    // flowSeed takes flowState plus 65, modulo 128; an odd sum throws
                    // NullPointerException after the mod banner transaction has already been
                    // committed.
                    if (step % 2 != 0) throw NullPointerException()
                    return
                }
                // This path is reached only when the current user's entry is not a moderator. It
                // closes a mod banner left over from an earlier promotion.
                val parentFragmentManager = fragment.parentFragmentManager
                val uptimeMillis = SystemClock.uptimeMillis()
                val key = (55029 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                val offset = Color.red(0) + 327
                val length = 14 - Gravity.getAbsoluteGravity(0, 0)
                val decoded = arrayOfNulls<Any>(1)
                decodeString(key, offset, length, decoded)
                val modBanner = parentFragmentManager.findFragmentByTag((decoded[0] as String).intern())
                if (modBanner is LiveStreamModBannerFragment) {
                    val step = flowState + 99
                    flowSeed = step % 128
                    if (modBanner.isAdded) {
                        modBanner.close()
                    }
                }
            }
        }

        private fun runGiftQueue(fragment: LiveStreamHostFragment) {
            val step = flowSeed + 93
            flowState = step % 128
            fragment.processGiftQueue()
            if (step % 2 == 0) throw NullPointerException()
        }

        private fun handleErrorMessage(fragment: LiveStreamHostFragment, message: String) {
            val step = flowSeed + 113
            flowState = step % 128
            // While recording, errors are dropped without a dialog or a state change.
            if (fragment.isRecordingActive()) {
                return
            }
            // In dialog mode the error is shown and the click handler decides what follows.
            // Otherwise the base state is updated with true.
            if (fragment.dialogMode) {
                fragment.updateBaseState()
                val dialogs = GlobalDialogs.getInstance()
                val context = fragment.requireContext()
                dialogs.showMessage(context, message, { dialog, which -> onErrorDialogClick(fragment, dialog, which) })
                return
            }
            fragment.updateBaseState(true)
            val after = flowState + 55
            flowSeed = after % 128
        }

        /**
         * The dialog is dismissed before the host closes, so it does not outlive its fragment.
         */
        private fun dismissAndCloseHost(fragment: LiveStreamHostFragment, dialog: DialogInterface) {
            val step = flowState + 85
            flowSeed = step % 128
            dialog.dismiss()
            fragment.closeHost()
            if (step % 2 != 0) throw NullPointerException()
        }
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
    private var binding: FragmentLiveStreamHostBinding? = null
    private var isPlayingAnimation = false
    private var isReady = false
    private val fadeOut = AlphaAnimation(1.0f, 0.0f)
    private var gifts: MutableList<LiveStreamGift> = ArrayList()
    private val fadeIn = AlphaAnimation(0.0f, 1.0f)
    private val fadeOutBanner = AlphaAnimation(1.0f, 0.0f)
    private var bonusBotAnimatorSet = AnimatorSet()
    private var secondaryAnimator = AnimatorSet()
    private var handler = Handler(Looper.getMainLooper())

    override fun onBonusBot(bonusBot: BonusBot) {
        if (bonusBot.isActive()) {
            val gift = LiveStreamGift()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val offset = ViewConfiguration.getTouchSlop() shr 8
            val length = 9 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(), offset, length, decoded)
            gift.setExtra((decoded[0] as String).intern())
            gifts.add(gift)

            // The gift is always queued. Queue processing is only posted when the fragment is not
            // ready and no bot is pending.
            if (!isReady) {
                val step = flowSeed + 9
                flowState = step % 128
                if (!hasPendingBot) {
                    // Posting to the main looper defers processing until after this callback
                    // returns.
                    handler.post {
                        val first = flowSeed + 39
                        flowState = first % 128
                        runGiftQueue(this)
                        // runGiftQueue has already updated the counters by this point, so this
                        // parity check uses the flowSeed value it left behind.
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
        // While recording, the animation is skipped. onComplete still runs so the caller can move
        // on.
        if (isRecordingActive()) {
            bonusBot.onComplete()
            val step = flowSeed + 7
            flowState = step % 128
            if (step % 2 == 0) throw NullPointerException()
            return
        }

        if (!bonusBot.isActive()) {
            bonusBot.onComplete()
            val step = flowState + 119
            flowSeed = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return
        }

        // The status label is set before the gift fragment is added.
        requireBinding().statusText.text = getLiveStream().getStatusLabel()
        // This stays true until the gift fragment's callback or the catch block clears it.
        isPlayingAnimation = true
        try {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val giftFragment = BonusBotGiftFragment.newInstance {
                isPlayingAnimation = false
                bonusBot.onComplete()
            }
            val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val offset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 366
            val length = 20 - Gravity.getAbsoluteGravity(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, decoded)
            transaction.add(android.R.id.content, giftFragment, (decoded[0] as String).intern()).commit()
        } catch (e: Exception) {
            isPlayingAnimation = false
            bonusBot.onComplete()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onBannerCleared() {
        val step = flowState + 87
        flowSeed = step % 128
        super<LiveStreamCallback>.onBannerCleared()
        val after = flowState + 117
        flowSeed = after % 128
    }

    override fun onErrorText(component: Int, message: String) {
        handler.post {
            val first = flowSeed + 29
            flowState = first % 128
            handleErrorMessage(this, message)
            val second = flowSeed + 25
            flowState = second % 128
        }
        val step = flowState + 73
        flowSeed = step % 128
        // The error handler is only posted here, so it runs on a later main-looper pass even if
        // this check throws.
        if (step % 2 != 0) throw NullPointerException()
    }

    override fun onStatusText(component: Int, message: String) {
        // Code 6202 only refreshes the base state and skips the counter update below.
        if (component == 6202) {
            updateBaseState()
            return
        }
        val step = flowSeed + 25
        flowState = step % 128

        if (component == 6208) {
            // Without a connected guest, 6208 updates with true; with a guest, it uses the default
            // overload.
            if (getConnectedGuest() == null) {
                val guestStep = flowSeed + 95
                flowState = guestStep % 128
                updateBaseState(true)
                return
            }
            updateBaseState()
            return
        }

        // For 6308, the stream ends at once unless dialog mode defers it to the user's click.
        if (component == 6308) {
            if (dialogMode) {
                val dialogs = GlobalDialogs.getInstance()
                val context = activityContext
                dialogs.showMessage(context, message, { dialog, _ ->
                    val clickStep = flowState + 99
                    flowSeed = clickStep % 128
                    onEndStreamDialogClick(this, dialog)
                    // The counter parity decides whether an ArithmeticException is thrown after
                    // the click handler has run.
                    if (clickStep % 2 != 0) throw ArithmeticException("/ by zero")
                })
                return
            }
            endStream()
            return
        }

        // Every code other than 6202, 6208, 6308 and 6310 lands here. Counter parity picks true or
        // false for updateBaseState, and the host then closes directly or through a dialog.
        if (component != 6310) {
            val modeStep = flowSeed + 83
            flowState = modeStep % 128
            if (modeStep % 2 == 0) {
                updateBaseState(true)
            } else {
                updateBaseState(false)
            }
            if (!dialogMode) {
                closeHost()
                return
            }
            val dialogs = GlobalDialogs.getInstance()
            val context = activityContext
            dialogs.showMessage(context, message, { dialog, _ ->
                val clickStep = flowState + 27
                flowSeed = clickStep % 128
                onCloseHostDialogClick(this, dialog)
                if (clickStep % 2 != 0) throw ArithmeticException("/ by zero")
                val after = flowState + 19
                flowSeed = after % 128
            })
            return
        }

        // Code 6310 ends the stream, in dialog mode only after the user clicks.
        if (dialogMode) {
            val dialogs = GlobalDialogs.getInstance()
            val context = activityContext
            dialogs.showMessage(context, message, { dialog, _ ->
                val clickStep = flowState + 5
                flowSeed = clickStep % 128
                onStreamErrorDialogClick(this, dialog)
                if (clickStep % 2 != 0) throw ArithmeticException("/ by zero")
            })
            return
        }
        endStream()
    }
}
