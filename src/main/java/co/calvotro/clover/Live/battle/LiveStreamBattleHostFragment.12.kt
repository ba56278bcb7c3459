package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PointF
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView
import android.widget.TextView
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding
import java.text.DecimalFormat
import java.text.NumberFormat

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var timerReady = false
    private var flashReady = false
    private var countdownSeconds = 0
    private var battleState = 0
    private var roundIndex = 0
    private var skipBanner = false

    private lateinit var binding: FragmentLiveStreamBattleHostBinding
    private lateinit var handler: Handler

    private lateinit var timerAnimator: AnimatorSet
    private lateinit var flashAnimator: AnimatorSet
    private lateinit var pulseAnimator: ObjectAnimator
    private lateinit var slideInAnimator: AnimatorSet
    private lateinit var slideOutAnimator: AnimatorSet
    private lateinit var blinkAnimators: List<ObjectAnimator>
    private lateinit var fadeAnimators: List<ObjectAnimator>
    private lateinit var alphaAnimation: AlphaAnimation

    /**
     * Updates are applied only while no battle is active; posting moves the view work onto the
     * handler's thread.
     */
    override fun onTimeUpdate(time: Long, phase: Int) {
        if (!isBattleActive()) {
            handler.post {
                updateTimerDisplay(phase, this, time)
            }
        }
    }

    /**
     * Same gate as onTimeUpdate: round changes arriving during an active battle are dropped, not
     * queued.
     */
    override fun onRoundChanged(state: Int) {
        if (isBattleActive()) return
        handler.post {
            showPhase(state, this)
        }
    }

    private fun updateTimerDisplay(state: Int, f: LiveStreamBattleHostFragment, time: Long) {
        when (state) {
            0 -> {
                // start the slide-in only while neither banner animation is playing
                if (!f.slideInAnimator.isStarted && !f.slideInAnimator.isRunning) {
                    if (!f.slideOutAnimator.isStarted && !f.slideOutAnimator.isRunning) {
                        f.slideInAnimator.start()
                    }
                }
            }
            1 -> {
                f.currentBinding().countdownView.visibility = View.VISIBLE
                f.currentBinding().leftPanel.visibility = View.VISIBLE
                f.currentBinding().rightPanel.visibility = View.VISIBLE
                f.currentBinding().timerView.visibility = View.VISIBLE
                // The label is shown only for positive values, but the counter still decrements
                // below, so it keeps going negative on later ticks and the view keeps its last
                // positive number.
                if (f.countdownSeconds > 0) {
                    f.currentBinding().countdownView.text = "${f.countdownSeconds}"
                    f.showCountdown(true)
                }
                f.countdownSeconds--
            }
            2 -> {
                // The seconds format pattern comes from decodeString; the result must be a String
                // or the cast below throws.
                val patternKey = (android.os.Process.getGidForName("") + 1).toChar()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val patternStart = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 40
                val patternLength = 2 - (ViewConfiguration.getTouchSlop() shr 8)
                val patternOut = arrayOfNulls<Any>(1)
                decodeString(patternKey, patternStart, patternLength, patternOut)
                val pattern = (patternOut[0] as String).intern()
                val format: NumberFormat = DecimalFormat(pattern)
                // Both values come from the same raw milliseconds and each is wrapped by % 60,
                // e.g. 125000 ms gives 2 and 5, while 3600000 ms shows 0 minutes.
                val min = time / 60000L
                val sec = time / 1000L
                f.currentBinding().timerView.visibility = View.VISIBLE
                val view: TextView = f.currentBinding().timerView
                val secondsText = format.format(sec % 60L)
                // Minutes are appended unformatted, so only the seconds field gets the decoded
                // pattern's padding.
                val builder = StringBuilder().append(min % 60L)
                // The minute-to-second separator also comes from decodeString and must be a
                // String.
                val separatorKey = ExpandableListView.getPackedPositionType(0L).toChar()
                val separatorStart = 43 - Color.green(0)
                val separatorLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorKey, separatorStart, separatorLength, separatorOut)
                view.text = builder.append((separatorOut[0] as String).intern()).append(secondsText).toString()
            }
            3 -> {
                // Unlike the other branches, this one uses the receiver's own binding and fields
                // rather than f.
                currentBinding().waitingView.visibility = View.GONE
                currentBinding().leftPanel.visibility = View.VISIBLE
                currentBinding().rightPanel.visibility = View.VISIBLE
                // The banner appears only when both animators are idle, both ready flags are set,
                // and skipBanner is clear.
                if (!timerAnimator.isStarted && !timerAnimator.isRunning && timerReady) {
                    if (!flashAnimator.isStarted && !flashAnimator.isRunning && flashReady) {
                        if (!skipBanner) showBattleBanner()
                    }
                }
            }
            4 -> {
                // This branch hides the side panels and shows the time in statusView rather than
                // timerView, with the same minute and second wrapping as state 2.
                f.showCountdown(true)
                val patternKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val patternStart = TextUtils.getOffsetBefore("", 0) + 41
                val patternLength = Color.rgb(0, 0, 0) + 16777218
                val patternOut = arrayOfNulls<Any>(1)
                decodeString(patternKey, patternStart, patternLength, patternOut)
                val pattern = (patternOut[0] as String).intern()
                val format: NumberFormat = DecimalFormat(pattern)
                val min = time / 60000L
                val sec = time / 1000L
                currentBinding().leftPanel.visibility = View.INVISIBLE
                currentBinding().rightPanel.visibility = View.INVISIBLE
                currentBinding().centerPanel.visibility = View.VISIBLE
                currentBinding().statusView.visibility = View.VISIBLE
                val view: TextView = currentBinding().statusView
                val secondsText = format.format(sec % 60L)
                val builder = StringBuilder().append(min % 60L)
                val separatorKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val separatorStart = View.combineMeasuredStates(0, 0) + 43
                val length = PointF.length(0.0f, 0.0f)
                val separatorLength = 1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorKey, separatorStart, separatorLength, separatorOut)
                view.text = builder.append((separatorOut[0] as String).intern()).append(secondsText).toString()
            }
        }
        // Cleared after every state, so skipBanner suppresses the banner for a single update only.
        f.skipBanner = false
    }

    companion object {
        private var lastUpdateMillis = 0L
        private var counterA = 0
        private var counterB = 0
    }

}
