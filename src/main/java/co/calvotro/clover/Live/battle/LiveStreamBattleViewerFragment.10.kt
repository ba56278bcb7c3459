package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView
import android.widget.TextView
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding
import java.text.DecimalFormat
import java.text.NumberFormat

class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(),
    LiveStreamCallback,
    KeyboardHeightProvider.KeyboardHeightObserver {

    companion object {
        /**
         * Two counters that step each other and always stay in 0..127 because every update takes
         * the sum mod 128; the parity of a sum picks the branch below.
         */
        private var con = 0
        private var conc = 1

        // Updates the battle views for the given mode; timeRemainingMs feeds the timer texts.
        @JvmStatic
        private fun updateMode(mode: Int, frag: LiveStreamBattleViewerFragment, timeRemainingMs: Long) {
            if (mode != 0) {
                val i1 = 4
                if (mode != 1) {
                    val i2 = conc + 119
                    con = i2 % 128
                    // The mode compared here depends on the parity of conc + 119, so the same mode
                    // can fall into different branches from one call to the next.
                    if (if (i2 % 2 != 0) mode != 4 else mode != 2) {
                        if (mode != 3) {
                            if (mode == 4) {
                                frag.setPlaceholder(true)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val c = (49467 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val i3 = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 56
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val i4 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 3
                                val os = arrayOfNulls<Any>(1)
                                decodeString(c, i3, i4, os)
                                val pattern = (os[0] as String).intern()
                                val format: NumberFormat = DecimalFormat(pattern)
                                // Worked example: 125000 ms gives mins = 2 and secs = 125. secs %
                                // 60 = 5 is shown with the formatter pattern, and mins % 60 = 2
                                // means whole hours drop out of the text.
                                val mins = timeRemainingMs / 60000
                                val secs = timeRemainingMs / 1000
                                // The static label and icon are hidden so that only the running
                                // time text is visible in this mode.
                                frag.currentBinding().timerLabel.visibility = View.INVISIBLE
                                frag.currentBinding().timerIcon.visibility = View.INVISIBLE
                                frag.currentBinding().timerContainer.visibility = View.VISIBLE
                                frag.currentBinding().timerText.visibility = View.VISIBLE
                                val view: TextView = frag.currentBinding().timerText
                                val seconds = format.format(secs % 60L)
                                val builder = StringBuilder().append(mins % 60L)
                                val c1 = (TextUtils.getOffsetAfter("", 0) + 31741).toChar()
                                val i5 = 59 - KeyEvent.getDeadChar(0, 0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val i6 = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                                val os1 = arrayOfNulls<Any>(1)
                                decodeString(c1, i5, i6, os1)
                                view.text = builder.append((os1[0] as String).intern()).append(seconds).toString()
                                val i7 = con + 25
                                conc = i7 % 128
                                val i8 = i7 % 2
                            }
                        } else {
                            frag.currentBinding().progressView.visibility = View.GONE
                            frag.currentBinding().timerLabel.visibility = View.VISIBLE
                            frag.currentBinding().timerIcon.visibility = View.VISIBLE
                            // An animation is started only when neither the connect animator nor
                            // the error animator is already started or running, and only while
                            // visibleFlag is set. This keeps one animation from being restarted on
                            // top of another.
                            if (!frag.connectAnimator.isStarted && !frag.connectAnimator.isRunning && frag.visibleFlag) {
                                val i3 = con + 53
                                conc = i3 % 128
                                val i4 = i3 % 2
                                if (!frag.errorAnimator.isStarted && !frag.errorAnimator.isRunning) {
                                    val i5 = con + 49
                                    conc = i5 % 128
                                    if (i5 % 2 == 0) {
                                        val connected = frag.internalConnected
                                        val i6 = try {
                                            (null as Any?)!!.hashCode()
                                            if (connected) 31 else 78
                                        } catch (e: Throwable) {
                                            throw e
                                        }
                                        if (i6 != 31) {
                                            frag.updatePending = false
                                            return
                                        }
                                    } else if (!frag.internalConnected) {
                                        frag.updatePending = false
                                        return
                                    }
                                    // The timer animation is started only when no update is
                                    // pending.
                                    if (!frag.updatePending) {
                                        frag.startTimerAnimation()
                                    }
                                }
                            }
                        }
                    } else {
                        val c = ((android.os.Process.myTid() shr 22) + 49466).toChar()
                        val i3 = ExpandableListView.getPackedPositionType(0L) + 57
                        val i4 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2
                        val os = arrayOfNulls<Any>(1)
                        decodeString(c, i3, i4, os)
                        val pattern = (os[0] as String).intern()
                        val format: NumberFormat = DecimalFormat(pattern)
                        // Same split as the mode 4 text: minutes wrap at 60 and seconds are
                        // formatted by the pattern. Here the result goes to timeText instead of
                        // timerText.
                        val mins = timeRemainingMs / 60000
                        val secs = timeRemainingMs / 1000
                        frag.currentBinding().timeText.visibility = View.VISIBLE
                        val view: TextView = frag.currentBinding().timeText
                        val seconds = format.format(secs % 60L)
                        val builder = StringBuilder().append(mins % 60L)
                        val c1 = (31741 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val i5 = 59 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val i6 = 1 - (android.os.Process.myPid() shr 22)
                        val os1 = arrayOfNulls<Any>(1)
                        decodeString(c1, i5, i6, os1)
                        view.text = builder.append((os1[0] as String).intern()).append(seconds).toString()
                    }
                } else {
                    frag.currentBinding().countdownText.visibility = View.VISIBLE
                    frag.currentBinding().timerLabel.visibility = View.VISIBLE
                    frag.currentBinding().timerIcon.visibility = View.VISIBLE
                    frag.currentBinding().timeText.visibility = View.VISIBLE
                    // The number is shown only while countdown is above zero. The decrement below
                    // still runs on every tick, so the value keeps going below zero after the
                    // countdown ends.
                    if ((if (frag.countdown <= 0) 99 else i1) != 99) {
                        frag.currentBinding().countdownText.text = frag.countdown.toString()
                        frag.setPlaceholder(true)
                    }
                    frag.countdown--
                }
            } else if (!frag.startAnimator.isStarted) {
                val i1 = conc + 69
                con = i1 % 128
                val i2 = i1 % 2
                if (!frag.startAnimator.isRunning) {
                    val i3 = con + 37
                    conc = i3 % 128
                    if (i3 % 2 == 0) {
                        val started = frag.notifySet.isStarted
                        val i4 = try {
                            val length = (null as Array<Any?>?)!!.size
                            if (!started) 82 else 48
                        } catch (e: Throwable) {
                            throw e
                        }
                        if (i4 == 48) {
                            frag.updatePending = false
                            return
                        }
                    } else if (frag.notifySet.isStarted) {
                        frag.updatePending = false
                        return
                    }
                    if (!frag.notifySet.isRunning) {
                        val i4 = con + 105
                        conc = i4 % 128
                        val i5 = i4 % 2
                        frag.startAnimator.start()
                    }
                }
            }
            // Cleared on the normal exit as well as on each early return, so a later update is
            // never blocked by a stale flag.
            frag.updatePending = false
        }
    }

    private var overlayVisible = false
    private var updatePending = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null

    /**
     * Starts at 3 and drops by one per mode 1 update. Nothing in this file resets it.
     */
    private var countdown = 3

    private var _binding: FragmentLiveStreamBattleViewerBinding? = null
    private var keyboardHeight = 0
    private var startAnimator: AnimatorSet = AnimatorSet()
    private var notifySet: AnimatorSet = AnimatorSet()
    private var connectAnimator: AnimatorSet = AnimatorSet()
    private var visibleFlag = true
    private var errorAnimator: AnimatorSet = AnimatorSet()
    private var animators: MutableList<ObjectAnimator> = ArrayList()
    private var internalConnected = true

    private val fadeIn = AlphaAnimation(0f, 1f)
    private val fadeOut = AlphaAnimation(1f, 0f)
    /**
     * Bound to the main looper so that timer and keyboard callbacks, which may arrive on other
     * threads, touch views only on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * May be called off the main thread. The work is posted only when the view has not been
     * released, so a torn-down binding is never touched.
     */
    override fun onBattleTimerUpdate(timeRemainingMs: Long, mode: Int) {
        val i = conc + 119
        con = i % 128
        run skip@{
            if ((if (i % 2 != 0) 0 else 1) != 1) {
                val released = isViewReleased()
                try {
                    (null as Any?)!!.hashCode()
                } catch (e: Throwable) {
                    throw e
                }
                if (!released) {
                    return@skip
                }
            } else if (!isViewReleased()) {
                // The view is released, so the handler post below is skipped by returning from the
                // whole method.
                return@skip
            }
            val i1 = try {
                con
            } catch (e: Exception) {
                throw e
            }
            val i2 = i1 + 61
            val i3 = i2 % 128
            try {
                conc = i3
            } catch (e: Exception) {
                throw e
            }
            val i4 = i2 % 2
            return
        }
        // mode and timeRemainingMs are captured as they are now. A later update posts its own
        // values instead of changing this one.
        handler.post { dispatchTimerUpdate(mode, this, timeRemainingMs) }
    }

    /**
     * Ignored once the view is released. Otherwise the new height is applied on the main thread
     * through the handler.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        try {
            val i = conc + 1
            con = i % 128
            val i1 = i % 2
        } catch (e: Exception) {
            throw e
        }
        if (isViewReleased()) {
            return
        }
        handler.post { applyBattleState(height, this) }
        val i = con + 109
        conc = i % 128
        val i1 = i % 2
    }
}
