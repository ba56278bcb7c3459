package co.calvotro.clover.More.view.Account

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.customviews.RowTextView
import java.util.TreeMap

class AccountNotificationsPushActivity : BaseSessionActivity() {
    private var titleRow: RowTextView? = null
    private var secondRow: RowTextView? = null
    private var pending: Boolean = false
    /**
     * Values are read back with !! and cast to String, so a key that is absent or mapped to null
     * throws NullPointerException, and a non-String value throws ClassCastException.
     */
    private val store = TreeMap<String, Any?>()

    companion object{
        // Both counters live in the companion, so every instance of this activity shares them;
        // each update is taken modulo 128, which keeps them in 0..127.
        private var seqA: Int = 0
        private var seqB: Int = 0

        // Resolves the stored value for the second option and moves the selection to the second row
        private fun refreshSecond(activity: AccountNotificationsPushActivity){
                // This runs before any lookup, so it happens even when the method returns early.
                // For example, seqA = 30 gives (30 + 105) % 128 = 7.
                seqB = (seqA + 105) % 128
                val stored = activity.store
                val map = arrayOfNulls<Any>(1)
                decodeString((TextUtils.indexOf("", '0', 0) + 1575).toChar(), 25 - (android.os.Process.myTid() shr 22), 145 - Gravity.getAbsoluteGravity(0, 0), map)
                // This throws if the looked-up key has no entry, before any row is touched.
                var value: String = (stored.get((map[0] as String).intern())!! as String)
                val map1 = arrayOfNulls<Any>(1)
                decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 2 - ExpandableListView.getPackedPositionType(0L), 172 - TypedValue.complexToFloat(0).compareTo(0.0f), map1)
                // Kotlin != compares strings by content, so interning does not change the outcome.
                // If the value matches either of the first two decoded strings, nothing is stored
                // and no row changes.
                if (value != (map1[0] as String).intern()) {
                    val map2 = arrayOfNulls<Any>(1)
                    decodeString((1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(), 2 - Drawable.resolveOpacity(0, 0), 170 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), map2)
                    if (value != (map2[0] as String).intern()) {
                        val map3 = arrayOfNulls<Any>(1)
                        decodeString(PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2, ExpandableListView.getPackedPositionType(0L) + 176, map3)
                        // A value matching this string is replaced outright. Any other value is
                        // only replaced if it matches the next string, and otherwise is written
                        // back unchanged.
                        if (value == (map3[0] as String).intern()) {
                            val map4 = arrayOfNulls<Any>(1)
                            decodeString(TypedValue.complexToFloat(0).compareTo(0.0f).toChar(), SystemClock.elapsedRealtime().compareTo(0L) + 1, 172 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), map4)
                            value = (map4[0] as String).intern()
                        } else {
                            val map5 = arrayOfNulls<Any>(1)
                            decodeString((KeyEvent.normalizeMetaState(0) + 4422).toChar(), 2 - (KeyEvent.getMaxKeyCode() shr 16), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 174, map5)
                            if (value == (map5[0] as String).intern()) {
                                val step = seqA + 53
                                seqB = step % 128
                                val map6 = arrayOfNulls<Any>(1)
                                // The parity of step decides which of the two decodeString calls
                                // fills map6. For example, seqA = 11 gives step 64, which is even.
                                if (step % 2 == 0) {
                                    decodeString((0 % SystemClock.uptimeMillis().compareTo(0L)).toChar(), 2 shl AudioTrack.getMinVolume().compareTo(2.0f), Gravity.getAbsoluteGravity(0, 0) * 30970, map6)
                                } else {
                                    decodeString((1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(), AudioTrack.getMinVolume().compareTo(0.0f) + 2, 170 - Gravity.getAbsoluteGravity(0, 0), map6)
                                }
                                value = (map6[0] as String).intern()
                            }
                        }
                        val map7 = arrayOfNulls<Any>(1)
                        decodeString((Color.rgb(0, 0, 0) + 16778790).toChar(), ViewConfiguration.getScrollFriction().compareTo(0.0f) + 24, 146 - ViewConfiguration.getScrollFriction().compareTo(0.0f), map7)
                        // The store is updated before the rows are checked, so a missing row still
                        // leaves the new value stored when the exception is thrown.
                        stored[(map7[0] as String).intern()] = value
                        val titleRow = activity.titleRow
                        if (titleRow == null) {
                            seqB = (seqA + 1) % 128
                            // A null titleRow ends the method here, after the store write and
                            // before any selection change.
                            throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
                        }
                        // Deselecting the first row before selecting the second means at most one
                        // of the two is selected once both calls finish.
                        setRowSelected(false, titleRow)
                        val secondRow = activity.secondRow
                            ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
                        setRowSelected(true, secondRow)
                    }
                }
        }

        // Resolves the stored value for the first option and moves the selection to the first row
        private fun refreshFirst(activity: AccountNotificationsPushActivity) {
            // This update also runs on the early-return paths. For example, seqB = 100 gives (100
            // + 57) % 128 = 29.
            seqA = (seqB + 57) % 128
            val stored = activity.store
            val a = arrayOfNulls<Any>(1)
            decodeString((1574 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), TextUtils.indexOf("", "") + 25, SystemClock.uptimeMillis().compareTo(0L) + 144, a)
            // This throws NullPointerException when the key is absent or mapped to null, and
            // ClassCastException when the value is not a String.
            var b: String = (stored.get((a[0] as String).intern())!! as String)
            val map14 = arrayOfNulls<Any>(1)
            decodeString(View.MeasureSpec.getMode(0).toChar(), TextUtils.getTrimmedLength("") + 2, 177 - ViewConfiguration.getScrollFriction().compareTo(0.0f), map14)
            // A value equal to either of the first two decoded strings leaves the store and both
            // rows untouched.
            if (b != (map14[0] as String).intern()) {
                seqB = (seqA + 57) % 128
                val map15 = arrayOfNulls<Any>(1)
                decodeString((4422 - View.resolveSize(0, 0)).toChar(), 2 - (ViewConfiguration.getWindowTouchSlop() shr 8), 173 - MotionEvent.axisFromString(""), map15)
                if (b != (map15[0] as String).intern()) {
                    val step = seqA + 91
                    seqB = step % 128
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val map16 = arrayOfNulls<Any>(1)
                    if (step % 2 == 0) {
                        // The branch taken depends only on the parity of seqA + 91, so it
                        // alternates as seqA changes.
                        decodeString((-1 ushr zoomControlsTimeout.compareTo(1L)).toChar(), 5 shr (ViewConfiguration.getEdgeSlop() * 63), 11276 shl ExpandableListView.getPackedPositionType(0L), map16)
                    } else {
                        decodeString((zoomControlsTimeout.compareTo(0L) - 1).toChar(), 2 - (ViewConfiguration.getEdgeSlop() shr 16), ExpandableListView.getPackedPositionType(0L) + 172, map16)
                    }
                    if (b == (map16[0] as String).intern()) {
                        val map17 = arrayOfNulls<Any>(1)
                        decodeString((-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 2, 176 - TypedValue.complexToFloat(0).compareTo(0.0f), map17)
                        b = (map17[0] as String).intern()
                    } else {
                        val map18 = arrayOfNulls<Any>(1)
                        decodeString((-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), SystemClock.elapsedRealtime().compareTo(0L) + 1, TextUtils.indexOf("", "", 0) + 170, map18)
                        if (b == (map18[0] as String).intern()) {
                            val map19 = arrayOfNulls<Any>(1)
                            decodeString((SystemClock.currentThreadTimeMillis().compareTo(-1L) + 4421).toChar(), View.getDefaultSize(0, 0) + 2, TextUtils.indexOf("", "", 0, 0) + 174, map19)
                            b = (map19[0] as String).intern()
                            // seqA changes only on this match, which affects the next computation
                            // in either method.
                            seqA = (seqB + 111) % 128
                        }
                    }

                    val map6 = arrayOfNulls<Any>(1)
                    decodeString((KeyEvent.keyCodeFromString("") + 1574).toChar(), 25 - KeyEvent.keyCodeFromString(""), View.combineMeasuredStates(0, 0) + 145, map6)
                    // b is written back even when neither match rewrote it, and this write
                    // precedes the null checks on the rows.
                    stored[(map6[0] as String).intern()] = b
                    val titleRow = activity.titleRow
                    if (titleRow == null) {
                        seqA = (seqB + 5) % 128
                        throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
                    }
                    // Selecting the first row and then deselecting the second mirrors
                    // refreshSecond, so the two methods switch the selection between the rows.
                    setRowSelected(true, titleRow)
                    val secondRow = activity.secondRow
                        ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
                    setRowSelected(false, secondRow)
                }
            }
        }
    }

}
