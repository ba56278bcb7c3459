package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuffColorFilter
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView

import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding
import java.util.ArrayList

class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback,
    KeyboardHeightProvider.KeyboardHeightObserver {

    private var binding: FragmentLiveStreamBattleViewerBinding? = null
    private var stateValue = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var offsetValue = 0
    private var countValue = 0
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var restored = false
    private var selectedIndex = 3
    private var showAnimator = AnimatorSet()
    private var pulseAnimator = ObjectAnimator()
    private var loadingAnimator = AnimatorSet()
    private var itemPending = false
    private var receiverActive = false
    private var isBannerShown = true
    private var idleAnimator = AnimatorSet()
    private var hideAnimator = AnimatorSet()
    private var animatorList: MutableList<ObjectAnimator> = ArrayList()
    private var secondaryAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var panelReady = true
    private var secondaryReady = true
    private var chatLayoutManager = LinearLayoutManager(hostContext, 1, true)

    private var chatVisible = true

    private var notifyFlag = false
    private var overlayDismissed = false
    private val fadeIn = AlphaAnimation(0f, 1f)
    private val secondFadeIn = AlphaAnimation(0f, 1f)

    companion object {
        private lateinit var decodeTable: CharArray
        private var branchCounter = 0
        private var branchSeed = 0
    }

    override fun onReset() {
        val next = branchCounter + 13
        branchSeed = next % 128
        if (next % 2 == 0) {
            val isLiveActivity = hostContext is LiveStreamActivity
            // throws NullPointerException when reached
            (null as Array<Any>?)!!.size
            if (!isLiveActivity) return
        } else if ((hostContext is LiveStreamActivity).not()) return
        val nextCheck = branchCounter + 49
        branchSeed = nextCheck % 128
        if (nextCheck % 2 == 0) {
            (hostContext as LiveStreamActivity).battleController().showBattle(leftPlayer().giftSender())
            // throws NullPointerException when reached
            (null as Array<Any>?)!!.size
        } else {
            (hostContext as LiveStreamActivity).battleController().showBattle(leftPlayer().giftSender())
        }
        // The counter is always reduced modulo 128, so both it and branchSeed stay in the range 0
        // to 127 between calls.
        branchCounter = (branchSeed + 95) % 128
    }
    /**
     * Switches the viewer layout to one of the battle states 0 to 4. Any other value changes no
     * views but still clears overlayDismissed at the end.
     */
    private fun applyBattleState(state: Int) {
        // State 0 leaves the counters untouched. Every other value, including unknown ones,
        // advances branchCounter first.
        if (state != 0) {
            val next = branchSeed + 73
            branchCounter = next % 128
        }
        when (state) {
            0 -> {
                // The gift views are hidden before the rest of the layout is made visible.
                // selectedIndex goes back to 3, the same value the field starts with.
                setGiftsVisible(false)
                selectedIndex = 3
                requireBinding().loadingView.visibility = View.VISIBLE
                requireBinding().chatToggle.visibility = View.VISIBLE
                requireBinding().closeButton.visibility = View.VISIBLE
                requireBinding().menuButton.visibility = View.VISIBLE
                requireBinding().headerContainer.visibility = View.VISIBLE
                requireBinding().chipGroup.visibility = View.VISIBLE
                requireBinding().chatContainer.visibility = View.VISIBLE
                requireBinding().giftButton.visibility = View.VISIBLE
                requireBinding().giftPanel.visibility = View.VISIBLE
                requireBinding().scoreboardView.visibility = View.VISIBLE
                requireBinding().playerView.visibility = View.VISIBLE
                requireBinding().bannerView.visibility = View.VISIBLE
                requireBinding().errorBanner.visibility = View.VISIBLE
                requireBinding().tertiaryText.visibility = View.VISIBLE
                requireBinding().rightArrow.visibility = View.VISIBLE
                requireBinding().overlayView.visibility = View.VISIBLE
                requireBinding().secondaryText.visibility = View.VISIBLE
                requireBinding().leftArrow.visibility = View.VISIBLE
                requireBinding().footerView.visibility = View.VISIBLE
                requireBinding().progressView.visibility = View.VISIBLE
                requireBinding().bottomBar.visibility = View.VISIBLE
                // statusText is the only view this state hides. It uses INVISIBLE rather than
                // GONE, so it keeps its space in the layout.
                requireBinding().statusText.visibility = View.INVISIBLE
            }

            1 -> {
                requireBinding().rankingsContainer.visibility = View.GONE
                // The retry button and the gift reset only happen while the overlay has not been
                // dismissed. The flag is cleared again at the end of this method, so the check
                // only affects the current call.
                if (!overlayDismissed) {
                    requireBinding().retryButton.visibility = View.VISIBLE
                    resetGiftState()
                }
                requireBinding().statusText.visibility = View.VISIBLE
                val statusText = requireBinding().statusText
                val uptimeMillis = SystemClock.uptimeMillis()
                val statusChar = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                val statusOffset = KeyEvent.getModifierMetaStateMask().toByte() + 34
                val statusLength = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val statusOut = arrayOfNulls<Any>(1)
                // decodeText returns its result through the one-element array, and the next line
                // casts slot 0 to String. The layout, the offset and the length used here must
                // match what decodeText expects.
                decodeText(statusChar, statusOffset, statusLength, statusOut)
                statusText.text = (statusOut[0] as String).intern()
                updateViewVisible(requireBinding().leftArrow, true)
                updateViewVisible(requireBinding().rightArrow, true)
            }

            2 -> {
                updateViewVisible(requireBinding().leftArrow, false)
                updateViewVisible(requireBinding().rightArrow, false)
                updateViewVisible(requireBinding().bubbleView, true)
                val fragmentManager = parentFragmentManager
                val tagChar = KeyEvent.getDeadChar(0, 0).toChar()
                val tagOffset = 37 - (android.os.Process.myTid() shr 22)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val tagLength = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 17
                val tagOut = arrayOfNulls<Any>(1)
                decodeText(tagChar, tagOffset, tagLength, tagOut)
                // The dialog is looked up by tag. The cleanup below runs only if a fragment with
                // that tag is currently attached.
                val dialog = fragmentManager.findFragmentByTag((tagOut[0] as String).intern())
                if (dialog != null) {
                    // commitNow removes the dialog at once, so the views changed below no longer
                    // sit under it. Any exception from the transaction is swallowed, and the view
                    // cleanup runs either way.
                    try {
                        parentFragmentManager.beginTransaction().remove(dialog)
                            .commitNow()
                    } catch (_: Exception) {
                    }
                    requireBinding().dismissContainer.visibility = View.GONE
                    setOverlayShown(false)
                    updateViewVisible(requireBinding().searchCloverView, true)
                    setTimerRunning(true)
                    setPanelVisible(false)
                }
                val statusText = requireBinding().statusText
                val statusChar = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 50998).toChar()
                val statusOffset = 53 - Color.red(0)
                val statusLength = Gravity.getAbsoluteGravity(0, 0) + 4
                val statusOut = arrayOfNulls<Any>(1)
                decodeText(statusChar, statusOffset, statusLength, statusOut)
                statusText.text = (statusOut[0] as String).intern()
                requireBinding().statusText.visibility = View.INVISIBLE
                requireBinding().contentContainer.visibility = View.VISIBLE
                // Both flags are set back to true once the status text is replaced, which is also
                // their starting value.
                panelReady = true
                secondaryReady = true
            }

            3 -> {
                requireBinding().countdownView.visibility = View.VISIBLE
                requireBinding().timerText.visibility = View.VISIBLE
                val timerText = requireBinding().timerText
                val length = PointF.length(0f, 0f)
                val timerChar = (6812 - (if (length > 0f) 1 else if (length == 0f) 0 else -1)).toChar()
                val timerOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 28
                val maxVolume = AudioTrack.getMaxVolume()
                val timerLength = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 3
                val timerOut = arrayOfNulls<Any>(1)
                decodeText(timerChar, timerOffset, timerLength, timerOut)
                timerText.text = (timerOut[0] as String).intern()
                val secondaryText = requireBinding().secondaryText
                val secondaryChar = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                val secondaryOffset = 32 - View.resolveSizeAndState(0, 0, 0)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val secondaryLength = -(if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                val secondaryOut = arrayOfNulls<Any>(1)
                decodeText(secondaryChar, secondaryOffset, secondaryLength, secondaryOut)
                secondaryText.text = (secondaryOut[0] as String).intern()
                val tertiaryText = requireBinding().tertiaryText
                val tertiaryChar = View.MeasureSpec.getMode(0).toChar()
                val tertiaryOffset = 32 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val tertiaryLength = 1 - View.resolveSize(0, 0)
                val tertiaryOut = arrayOfNulls<Any>(1)
                decodeText(tertiaryChar, tertiaryOffset, tertiaryLength, tertiaryOut)
                tertiaryText.text = (tertiaryOut[0] as String).intern()
                // The progress view and the bottom bar are made INVISIBLE rather than GONE, so
                // their measured positions stay available to state 4.
                requireBinding().progressView.visibility = View.INVISIBLE
                requireBinding().bottomBar.visibility = View.INVISIBLE
                requireBinding().statusText.visibility = View.INVISIBLE
                val statusText = requireBinding().statusText
                val statusChar = View.resolveSize(0, 0).toChar()
                val statusOffset = 33 - TextUtils.getOffsetAfter("", 0)
                val statusLength = android.os.Process.getGidForName("") + 5
                val statusOut = arrayOfNulls<Any>(1)
                decodeText(statusChar, statusOffset, statusLength, statusOut)
                statusText.text = (statusOut[0] as String).intern()
                // The loading path is chosen when the left player's battle playerId matches the
                // right player's key from either rightPlayer() or rightPlayerInfo(). Any other
                // player goes to the idle and error path.
                if (leftPlayer().battleData().playerId() == rightPlayer().playerKey() ||
                    leftPlayer().battleData().playerId() == rightPlayerInfo().playerKey()
                ) {
                    // setBattleActive is not called again while loadingAnimator is started or
                    // running. The running case returns early after clearing overlayDismissed
                    // itself, because that return skips the reset at the end of the method.
                    if (!loadingAnimator.isStarted) {
                        val next = branchCounter + 27
                        branchSeed = next % 128
                        if (next % 2 == 0) {
                            val running = loadingAnimator.isRunning
                            // throws NullPointerException when reached
                            (null as Any?)!!.hashCode()
                            if (running) {
                                overlayDismissed = false
                                return
                            }
                        } else if (loadingAnimator.isRunning) {
                            overlayDismissed = false
                            return
                        }
                        if (!overlayDismissed) {
                            val nextCheck = branchSeed + 23
                            branchCounter = nextCheck % 128
                            setBattleActive(false)
                        }
                    }
                } else {
                    val next = branchSeed + 11
                    branchCounter = next % 128
                    // animateErrorState runs only when idleAnimator is neither started nor running
                    // and the overlay has not been dismissed. This keeps an error animation that
                    // is already in progress from being restarted.
                    if (!idleAnimator.isStarted && idleAnimator.isRunning.not() &&
                        !overlayDismissed
                    ) {
                        animateErrorState(false)
                    }
                }
            }

            4 -> {
                val timerText = requireBinding().timerText
                val timerChar = (Color.argb(0, 0, 0, 0) + 6812).toChar()
                val timerOffset = 28 - KeyEvent.getDeadChar(0, 0)
                val timerLength = 4 - TextUtils.indexOf("", "")
                val timerOut = arrayOfNulls<Any>(1)
                decodeText(timerChar, timerOffset, timerLength, timerOut)
                timerText.text = (timerOut[0] as String).intern()
                requireBinding().countdownView.visibility = View.INVISIBLE
                requireBinding().timerText.visibility = View.INVISIBLE
                requireBinding().statusText.visibility = View.VISIBLE
                // selectedIndex returns to 3, the same reset that state 0 does.
                selectedIndex = 3
                // This moves the progress view so its bottom sits at the footer's top: footer.y
                // minus footer.height minus progress.y minus progress.height. For example, with
                // the footer at y 1000 and height 100, and progress at y 600 and height 50, the
                // translation is 250. This only works if these views have already been laid out.
                requireBinding().progressView.translationY =
                    requireBinding().footerView.y - requireBinding().footerView.height - requireBinding().progressView.y - requireBinding().progressView.height
                // The bottom bar copies the progress view's translation, so the two move down as
                // one block.
                requireBinding().bottomBar.translationY = requireBinding().progressView.translationY
            }
        }
        // Every path that reaches this point clears overlayDismissed. The early returns in state 3
        // clear it themselves.
        overlayDismissed = false
    }
}
