package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.LiveStreamServiceNew
import co.calvotro.clover.Live.LiveStreamShareMenuFragment
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding

/**
 * Viewer-side fragment for a live battle; it handles stream callbacks and keyboard height changes.
 */
class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(),
        LiveStreamCallback, KeyboardHeightProvider.KeyboardHeightObserver {

    companion object {
        /**
         * Arguments start as an empty bundle, so callers pass no state through this factory.
         */
        fun newInstance(): LiveStreamBattleViewerFragment {
            val args = Bundle()
            val fragment = LiveStreamBattleViewerFragment()
            fragment.arguments = args
            return fragment
        }
        private var decodeKeys: CharArray? = null

        // Control-flow counters updated by the handlers below
        private var flowState = 0
        /**
         * Both counters are always stored modulo 128, so they stay in 0..127; for example flowSeed
         * 100 plus 49 gives 149, stored as 21.
         */
        private var flowSeed = 0
    }

    private var _binding: FragmentLiveStreamBattleViewerBinding? = null
    private var colorFilter: PorterDuffColorFilter? = null
    private var stateFlag = false
    private var pendingFlag = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var viewerShown = false
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var aliasAnimatorSet: AnimatorSet = AnimatorSet()
    private var objectAnimator: ObjectAnimator = ObjectAnimator()
    private var extraAnimatorSet: AnimatorSet = AnimatorSet()
    private var firstAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var secondAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var thirdAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var fourthAnimators: MutableList<ObjectAnimator> = ArrayList()
    /**
     * The third argument turns on reverse layout, so items are laid out starting from the bottom
     * of the list.
     */
    private var layoutManager: LinearLayoutManager =
        LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, true)
    private val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
    private var enabledFlag = true
    private var gifts: MutableList<LiveStreamGift> = ArrayList()
    private var queuedGifts: MutableList<LiveStreamGift> = ArrayList()
    private val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    /**
     * Work posted here runs on the main thread, where view changes are allowed.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Only a LiveStreamActivity host gets its overlay hidden; any other host is left unchanged.
     */
    private fun closeLiveActivity() {
        val i = flowSeed + 49
        flowState = i % 128
        val i1 = i % 2
        if (activityContext is LiveStreamActivity) {
            (activityContext!! as LiveStreamActivity).setOverlayVisible(false)
        }
        val i2 = flowSeed + 3
        flowState = i2 % 128
        val i3 = i2 % 2
    }

    private fun clickActionButton() {
        val i = flowState + 57
        flowSeed = i % 128
        val i1 = i % 2
        // This runs the button's own click handling, so the behaviour matches a real tap.
        binding().actionButton.performClick()
        val i2 = flowSeed + 17
        flowState = i2 % 128
        if (i2 % 2 == 0) {
            return
        }
        val i3 = 9 / 0
    }

    /**
     * The overlay is shown only when the host is a LiveStreamActivity.
     */
    private fun openLiveActivity() {
        val i = flowSeed + 59
        flowState = i % 128
        if (i % 2 != 0) {
            val isLiveActivity = activityContext is LiveStreamActivity
            val i1 = 51 / 0
            if (isLiveActivity) {
                (activityContext!! as LiveStreamActivity).setOverlayVisible(true)
            }
        } else {
            if (activityContext is LiveStreamActivity) {
                (activityContext!! as LiveStreamActivity).setOverlayVisible(true)
            }
        }
        val i2 = flowSeed + 115
        flowState = i2 % 128
        if (i2 % 2 == 0) {
            return
        }
        val length = (null as Array<Any>?)!!.size
    }

    private fun clickItemButton() {
        val i = flowState + 63
        flowSeed = i % 128
        val i1 = i % 2
        binding().itemButton.performClick()
        val i2 = flowState + 111
        flowSeed = i2 % 128
        if (i2 % 2 != 0) {
            return
        }
        val i3 = 37 / 0
    }

    private fun restoreViewerState() {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val c = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
        val i = -16777179 - Color.rgb(0, 0, 0)
        val i1 = 16 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val os = arrayOfNulls<Any>(1)
        decodeString(c, i, i1, os)
        // A null result means no fragment with that tag is attached, which opens the text input
        // instead of closing it.
        val fragment = parentFragmentManager.findFragmentByTag((os[0] as String).intern())
        if (fragment == null) {
            viewerShown = true
            binding().inputContainer.visibility = View.VISIBLE
            // Focus is requested before the keyboard is shown so that the keyboard attaches to
            // this input.
            binding().inputEditText.requestFocus()
            Utilities.showSoftKeyboard(binding().inputEditText)
        } else {
            val i2 = flowSeed + 93
            flowState = i2 % 128
            val i3 = i2 % 2
            try {
                // commitNow removes the fragment at once, before the overlay and controls are
                // restored below. A failure is swallowed so that the reset below still runs.
                parentFragmentManager
                        .beginTransaction()
                        .remove(fragment)
                        .commitNow()
                val i4 = flowState + 101
                flowSeed = i4 % 128
                val i5 = i4 % 2
            } catch (e: Exception) {
                // a failed removal is ignored
            }
            // These steps always follow the removal attempt, whether or not it succeeded.
            viewerShown = false
            setBattleOverlay(true)
            binding().colorButton.alpha = 1f
            // The pressed and non-pressed colours are the same, so the button shows no colour
            // change when pressed.
            binding().colorButton.setNonPressedColor(
                ContextCompat.getColor(requireContext(), R.color.transparent_black_percent_70)
            )
            binding().colorButton.setPressedColor(
                ContextCompat.getColor(requireContext(), R.color.transparent_black_percent_70)
            )
            // Controls are re-enabled before the error state is cleared.
            setControlsEnabled(true)
            animateErrorState(false)
        }
    }

    private fun openShareMenu() {
        val i = flowSeed + 119
        flowState = i % 128
        if (i % 2 == 0) {
            try {
                // The menu is added over android.R.id.content, which covers the whole activity.
                // Because it is on the back stack, Back pops it.
                parentFragmentManager.beginTransaction()
                    .add(android.R.id.content, LiveStreamShareMenuFragment.newInstance(currentStream()))
                    .addToBackStack(null)
                    .commit()
            } catch (e: Exception) {
                // A failed transaction is only logged, so the share menu simply does not open.
                e.printStackTrace()
            }
        } else {
            try {
                parentFragmentManager.beginTransaction()
                    .add(android.R.id.content, LiveStreamShareMenuFragment.newInstance(currentStream()))
                    .addToBackStack(null)
                    .commit()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            try {
                (null as Any?)!!.hashCode()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun highlightChat() {
        val i = flowSeed + 115
        flowState = i % 128
        // A missing service ends the method quietly, so the overlay is never shown.
        val lssn: LiveStreamServiceNew?
        if (i % 2 != 0) {
            lssn = liveService()
            val i1 = 34 / 0
            if (lssn == null) {
                val i2 = flowState + 59
                flowSeed = i2 % 128
                val i3 = i2 % 2
                return
            }
        } else {
            lssn = liveService()
            if (lssn == null) {
                val i2 = flowState + 59
                flowSeed = i2 % 128
                val i3 = i2 % 2
                return
            }
        }
        val i4 = flowSeed + 119
        flowState = i4 % 128
        val messages: List<LiveChatStreamObject>?
        if (i4 % 2 != 0) {
            messages = lssn.chatMessages()
            (null as Any?)!!.hashCode()
            if (messages == null) {
                val i5 = flowState + 59
                flowSeed = i5 % 128
                val i6 = i5 % 2
                return
            }
        } else {
            messages = lssn.chatMessages()
            if (messages == null) {
                val i5 = flowState + 59
                flowSeed = i5 % 128
                val i6 = i5 % 2
                return
            }
        }
        // An empty message list gives null here, and then nothing is shown.
        val firstMessage = messages.firstOrNull()

        if (firstMessage != null) {
            // The user's own message never opens the overlay.
            if (SessionHelper.currentUserId() == firstMessage.userId()) {
                val i7 = flowSeed + 81
                flowState = i7 % 128
                val i8 = i7 % 2
                return
            }
            // The overlay is opened with the message only when the host is a LiveStreamActivity.
            if (activityContext is LiveStreamActivity) {
                (activityContext!! as LiveStreamActivity).setOverlayVisible(true, firstMessage)
                val i7 = flowState + 101
                flowSeed = i7 % 128
                val i8 = i7 % 2
            }
        }
        val i9 = flowState + 59
        flowSeed = i9 % 128
        val i10 = i9 % 2
    }

    private fun hideSessionViews() {
        val i = flowState + 19
        flowSeed = i % 128
        val i1 = i % 2
        // The stream is reset and the empty-state view hidden before the service check, so both
        // happen even when no service exists.
        currentStream().reset()
        binding().chatList.emptyState().visibility = View.GONE
        // Without a service the method stops here and setActive is not called.
        val lssn = liveService() ?: return
        val i2 = flowSeed + 95
        flowState = i2 % 128
        if (i2 % 2 != 0) {
            lssn.setActive(false)
        } else {
            lssn.setActive(true)
        }
    }

    private fun sendBroadcastFlag() {
        val c = (android.os.Process.myPid() shr 22).toChar()
        val i = Gravity.getAbsoluteGravity(0, 0) + 197
        val i1 = TextUtils.lastIndexOf("", '0', 0, 0) + 16
        val os = arrayOfNulls<Any>(1)
        decodeString(c, i, i1, os)
        val strParam = (os[0] as String).intern()
        // The intent action and the extra key are both built by decodeString.
        Intent(strParam).let { intent ->
            val c1 = (55276 - TextUtils.indexOf("", '0')).toChar()
            val i2 = TextUtils.indexOf("", "", 0) + 212
            val i3 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 11
            val os1 = arrayOfNulls<Any>(1)
            decodeString(c1, i2, i3, os1)
            val strParam1 = (os1[0] as String).intern()
            intent.putExtra(strParam1, true)
            // LocalBroadcastManager delivers this only to receivers registered inside the same app
            // process.
            LocalBroadcastManager.getInstance(activityContext).sendBroadcast(intent)
            // The session is marked active only after the broadcast has been sent.
            setSessionActive(true)
            val i4 = flowState + 107
            flowSeed = i4 % 128
            val i5 = i4 % 2
        }
    }

}
