package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView
import android.widget.TextView
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

/**
 * Host-side live stream screen that keeps the timer, viewer-count and gift-value rows in step with
 * streamState(), while the stream is live and the fragment is not closing.
 */
class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {
    private lateinit var binding: FragmentLiveStreamHostBinding
    private lateinit var chatAdapter: LiveChatStreamAdapter
    /**
     * Horizontal offset applied to every row view when a row is shown without animation.
     */
    private var translationOffset = 0.0F
    private var isRead = false
    private var connectionFailed = false

    private val fadeIn = AlphaAnimation(0f, 1f)
    private val fadeOut = AlphaAnimation(0f, 1f)
    private var timerAnimator = AnimatorSet()
    private var countAnimator = AnimatorSet()
    private var valueAnimator = AnimatorSet()
    private var mainHandler = Handler(Looper.getMainLooper())

    companion object {
        var counterA = 0
        var counterB = 0
    }

    // Shows the timer row directly, or animates it in or out when showTimer is set.
    private fun refreshTimerRow(showTimer: Boolean = true) {
        // Every refresh returns early while closing or when the stream is not live, so views are
        // only touched on a live, open screen.
        if (isClosing()) {
            return
        }
        if (!streamState().isLive()) {
            return
        }
        // With showTimer false the row is set in place at translationOffset; only the true path
        // animates.
        if (!showTimer) {
            val remaining = streamState().remainingTime()
            // A zero or negative remaining time hides the whole timer row instead of showing a
            // clock.
            if (remaining <= 0L) {
                val timeLabel: TextView = requireBinding().timeLabel
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val c = (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                val i = 424 - ExpandableListView.getPackedPositionType(0L)
                val i1 = 4 - (ViewConfiguration.getTouchSlop() shr 8)
                val os = arrayOfNulls<Any>(1)
                decodeString(c, i, i1, os)
                timeLabel.text = (os[0] as String).intern()
                requireBinding().primaryBadge.visibility = View.GONE
                requireBinding().secondaryBadge.visibility = View.GONE
                requireBinding().titleLabel.visibility = View.GONE
                requireBinding().timeLabel.visibility = View.GONE
                // counterA and counterB are shared by all instances and always kept in 0..127 by
                // the modulo.
                val i2 = counterB + 125
                counterA = i2 % 128
                return
            }
            val i = counterA + 117
            counterB = i % 128
            requireBinding().titleLabel.visibility = View.VISIBLE
            requireBinding().timeLabel.visibility = View.VISIBLE
            requireBinding().primaryBadge.visibility = View.VISIBLE
            requireBinding().secondaryBadge.visibility = View.VISIBLE
            requireBinding().timeLabel.text = Utilities.formatClockDuration(remaining)
            requireBinding().titleLabel.translationX = translationOffset
            requireBinding().timeLabel.translationX = translationOffset
            requireBinding().primaryBadge.translationX = translationOffset
            requireBinding().secondaryBadge.translationX = translationOffset
            return
        }
        val i = counterB + 23
        counterA = i % 128
        val remaining = streamState().remainingTime()
        if (remaining > 0L) {
            requireBinding().timeLabel.text = Utilities.formatClockDuration(remaining)
            // Slide distance is the container width minus the badge's left edge; e.g. 1080 - 900
            // gives 180 pixels.
            animateTimerRow(true, (containerWidth() - requireBinding().primaryBadge.left).toFloat())
            return
        }
        val timeLabel: TextView = requireBinding().timeLabel
        val c = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
        val i2 = 423 - ImageFormat.getBitsPerPixel(0)
        val i3 = 4 - TextUtils.indexOf("", "", 0)
        val os = arrayOfNulls<Any>(1)
        decodeString(c, i2, i3, os)
        timeLabel.text = (os[0] as String).intern()
        // With no time left the row is still animated, but with false, after the label text is
        // replaced.
        animateTimerRow(false, (containerWidth() - requireBinding().primaryBadge.left).toFloat())
    }

    // Shows the count row directly, or animates it in or out when fromStart is set.
    private fun refreshCountRow(fromStart: Boolean = true) {
        val i = counterA + 1
        counterB = i % 128
        if (isClosing()) {
            return
        }
        if (!streamState().isLive()) {
            return
        }
        // fromStart false places the count row directly; true animates it in or out.
        if (!fromStart) {
            val count = streamState().viewerCount()
            // Only a positive viewer count shows the row; zero or less hides all four views with
            // GONE.
            if (count > 0L) {
                val i2 = counterB + 27
                counterA = i2 % 128
                requireBinding().lockIcon.visibility = View.VISIBLE
                requireBinding().countLabel.visibility = View.VISIBLE
                requireBinding().rankBadge.visibility = View.VISIBLE
                requireBinding().crownBadge.visibility = View.VISIBLE
                // The viewer count is passed through the same clock-duration formatter as the
                // remaining time.
                requireBinding().countLabel.text = Utilities.formatClockDuration(count)
                requireBinding().lockIcon.translationX = translationOffset
                requireBinding().countLabel.translationX = translationOffset
                requireBinding().rankBadge.translationX = translationOffset
                requireBinding().crownBadge.translationX = translationOffset
                return
            }
            val countLabel: TextView = requireBinding().countLabel
            val c = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val i2 = 424 - (ViewConfiguration.getTouchSlop() shr 8)
            val i3 = (ViewConfiguration.getTouchSlop() shr 8) + 4
            val os = arrayOfNulls<Any>(1)
            decodeString(c, i2, i3, os)
            countLabel.text = (os[0] as String).intern()
            requireBinding().rankBadge.visibility = View.GONE
            requireBinding().crownBadge.visibility = View.GONE
            requireBinding().lockIcon.visibility = View.GONE
            requireBinding().countLabel.visibility = View.GONE
            val i4 = counterB + 99
            counterA = i4 % 128
            // After the count row is hidden, an odd i4 dereferences a null array and throws
            // NullPointerException, so the outcome depends on the shared counter value.
            if (i4 % 2 != 0) {
                val missing: Array<Any>? = null
                missing!!.size
            }
            return
        }
        val count = streamState().viewerCount()
        if (count > 0L) {
            requireBinding().countLabel.text = Utilities.formatClockDuration(count)
            // Count-row slide distance is measured from rankBadge, not from the timer's
            // primaryBadge.
            animateCountRow(true, (containerWidth() - requireBinding().rankBadge.left).toFloat())
            return
        }
        val countLabel: TextView = requireBinding().countLabel
        val c = (48 - AndroidCharacter.getMirror('0').code).toChar()
        val i2 = 424 - Color.green(0)
        val i3 = View.resolveSizeAndState(0, 0, 0) + 4
        val os = arrayOfNulls<Any>(1)
        decodeString(c, i2, i3, os)
        countLabel.text = (os[0] as String).intern()
        animateCountRow(false, (containerWidth() - requireBinding().rankBadge.left).toFloat())
    }

    // Shows the value row directly, or animates it in or out when showValue is set.
    private fun refreshValueRow(showValue: Boolean = true) {
        val i = counterB + 29
        counterA = i % 128
        if (isClosing()) {
            return
        }
        if (!streamState().isLive()) {
            return
        }
        // Unlike the other rows, a true flag here takes the animated path and false sets the row
        // in place.
        if (showValue) {
            val i2 = counterA + 97
            counterB = i2 % 128
            val total = streamState().totalGifts()
            // A gift total of zero or less animates the value row with false after replacing the
            // label text.
            if (total <= 0L) {
                val valueLabel: TextView = requireBinding().valueLabel
                val c = View.resolveSizeAndState(0, 0, 0).toChar()
                val i4 = 424 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val i5 = 3 - MotionEvent.axisFromString("")
                val os = arrayOfNulls<Any>(1)
                decodeString(c, i4, i5, os)
                valueLabel.text = (os[0] as String).intern()
                animateValueRow(false, (containerWidth() - requireBinding().prizeIcon.left).toFloat())
                return
            }
            val i4 = counterA + 67
            counterB = i4 % 128
            // An even i4 animates with false, and the distance uses a right shift by the icon's
            // left edge instead of a subtraction; e.g. 1080 shr 3 gives 135. An odd i4 subtracts
            // and passes true.
            if (i4 % 2 == 0) {
                requireBinding().valueLabel.text = Utilities.formatClockDuration(total)
                animateValueRow(false, (containerWidth() shr requireBinding().prizeIcon.left).toFloat())
            } else {
                requireBinding().valueLabel.text = Utilities.formatClockDuration(total)
                animateValueRow(true, (containerWidth() - requireBinding().prizeIcon.left).toFloat())
            }
            return
        }
        // The static path shows the four gift views at translationOffset only for a positive
        // total.
        val total = streamState().totalGifts()
        if (total > 0L) {
            requireBinding().giftPanel.visibility = View.VISIBLE
            requireBinding().valueLabel.visibility = View.VISIBLE
            requireBinding().prizeIcon.visibility = View.VISIBLE
            requireBinding().prizeLabel.visibility = View.VISIBLE
            requireBinding().valueLabel.text = Utilities.formatClockDuration(total)
            requireBinding().giftPanel.translationX = translationOffset
            requireBinding().valueLabel.translationX = translationOffset
            requireBinding().prizeIcon.translationX = translationOffset
            requireBinding().prizeLabel.translationX = translationOffset
            return
        }
        val valueLabel: TextView = requireBinding().valueLabel
        val c = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val i2 = ImageFormat.getBitsPerPixel(0) + 425
        val i3 = Color.argb(0, 0, 0, 0) + 4
        val os = arrayOfNulls<Any>(1)
        decodeString(c, i2, i3, os)
        valueLabel.text = (os[0] as String).intern()
        // A non-positive total hides these views with INVISIBLE, not GONE, so they still take up
        // layout space, unlike the other rows.
        requireBinding().prizeIcon.visibility = View.INVISIBLE
        requireBinding().prizeLabel.visibility = View.INVISIBLE
        requireBinding().giftPanel.visibility = View.INVISIBLE
        requireBinding().valueLabel.visibility = View.INVISIBLE
    }
}
