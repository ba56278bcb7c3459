/*
 * Shows the user's push notification settings and lets them be edited before they are saved to the
 * server. onCreate reads eight settings from the session user into the values map, each under a
 * key decoded at runtime, copies them into savedValues and draws them on the rows. Six settings
 * are numbers where only 1 means on; the other two are two-character Strings whose second
 * character drives the row's toggle and whose first character picks one of two option rows. Row
 * taps change values, and stateMap and store are that same map, so nothing is sent until syncState
 * runs from back, the close button or a static entry. syncState closes at once when values still
 * equals savedValues; otherwise it sends values through CloverAPI.updateProfile, and
 * submitSettings copies values into the session user on success and finishes the screen on success
 * or failure. onPostResume shows a notice and a blocker whenever notifications are off for the
 * app.
 */
package co.calvotro.clover.More.view.Account

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.customviews.RowTextView
import java.util.TreeMap
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView
import androidx.activity.OnBackPressedCallback
import android.graphics.PointF
import android.view.Gravity
import android.text.AndroidCharacter
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.ModelClasses.SessionUser
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.DecoderState
import unnamed.ReflectionCache
import android.content.res.Resources
import unnamed.IndexHolder
import unnamed.MethodCache
import unnamed.ResourcesWrapper
import androidx.core.app.NotificationManagerCompat
import co.calvotro.clover.Interfaces.ApiAskCallback
import co.calvotro.clover.MS.Network.CloverAPI

/**
 * Most behaviour sits in the companion as functions that take the activity as a parameter and read
 * its private fields. The instance side only builds the screen, gives the rows the names their
 * handlers use, wires listeners and reacts to resume.
 */
class AccountNotificationsPushActivity : BaseSessionActivity() {

    /**
     * Found in onCreate. setUpViews then gives most of these rows a second name that the click
     * handlers use, so each row here is the same view object as one of the aliases declared
     * further down.
     */
    private lateinit var closeButton: ImageButton
    private lateinit var notificationsDisabledText: RowTextView
    private lateinit var notificationsDisabledBlocker: View

    private lateinit var profileViewsText: RowTextView
    private lateinit var messagesText: RowTextView
    private lateinit var incomingCallsText: RowTextView
    private lateinit var liveStreamsText: RowTextView
    private lateinit var followersText: RowTextView
    private lateinit var suggestionsText: RowTextView
    private lateinit var photoLikesText: RowTextView
    private lateinit var photoLikesOption1Text: RowTextView
    private lateinit var photoLikesOption2Text: RowTextView
    private lateinit var favedYouText: RowTextView
    private lateinit var favedYouOption1: RowTextView
    private lateinit var favedYouOption2: RowTextView

    /**
     * Stored by setUpViews as notificationLayout and made visible by showNotificationLayout while
     * the update request runs.
     */
    private lateinit var progressLayout: ConstraintLayout

    /**
     * The settings as they stand on the screen. syncState compares this map with savedValues by
     * map equality and passes it whole to CloverAPI.updateProfile.
     */
    private val values: TreeMap<String, Any?> = TreeMap()
    /**
     * Filled once in onCreate from values. resetState copies it back into values, and syncState
     * treats the screen as unchanged while the two maps are equal.
     */
    private val savedValues: TreeMap<String, Any?> = TreeMap()

    private var loaded: Boolean = false

    companion object {
        @JvmField
        val encodedBytes = ByteArray(0)
        @JvmField
        val encodedLength = 41
        private var pendingState = 0
        private var savedState = 1
        // Counters stepped on each call; the parity of the sum picks the branch taken.
        private var tickA = 0
        private var tickB = 1

        /**
         * Static entry that redraws the rows of the given activity from its values map without
         * changing any setting.
         */
        @JvmStatic
        fun loadSettingsOf(activity: AccountNotificationsPushActivity) {
            val step = tickA + 125
            tickB = step % 128
            activity.loadSettings()
            if (step % 2 == 0) {
                51 / 0
            }
            tickA = (tickB + 119) % 128
        }

        /**
         * Returns the activity's own savedValues map, not a copy, so a caller that changes the
         * result also changes the snapshot that syncState and resetState rely on.
         */
        @JvmStatic
        fun savedValuesOf(activity: AccountNotificationsPushActivity): TreeMap<String, Any?> {
            val step = tickB + 85
            tickA = step % 128
            return if (step % 2 != 0) {
                val map = activity.savedValues
                val obj = null as Any?

                obj!!.hashCode()

                map
            } else activity.savedValues
        }

        private var seedValue = -6712919091163417061L
        private var emptyChars = CharArray(0)

        /**
         * Goes through the back dispatcher rather than calling finish, so the callback registered
         * in setupListeners runs and the screen saves or closes through syncState.
         */
        private fun navigateBack(activity: AccountNotificationsPushActivity) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        // Each state key is decoded at runtime; a stored 1 marks the option as set, 0 as cleared.
        private fun toggleOption(activity: AccountNotificationsPushActivity) {
            val lookupKey = arrayOfNulls<Any>(1)
            decodeString(
                (64965 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                26 - TextUtils.getOffsetAfter("", 0),
                ViewConfiguration.getFadingEdgeLength() shr 16,
                lookupKey
            )
            // stateMap is the same TreeMap as values, so the flip below is exactly what syncState
            // later compares with savedValues and sends.
            val isOn = activity.stateMap[(lookupKey[0] as String).intern()] == 1
            // Only a stored 1 counts as on. A 0, a missing entry or any other number counts as
            // off, so the tap stores 1 and turns the toggle on.
            if (isOn) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    (64965 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                    TextUtils.lastIndexOf("", '0', 0) + 27,
                    ViewConfiguration.getTapTimeout() shr 16,
                    storeKey
                )
                activity.stateMap[(storeKey[0] as String).intern()] = 0
                // remoteView is the profile views row (see setUpViews), so only its toggle is
                // redrawn and no other row changes.
                applyToggle(false, activity.remoteView)
            } else {
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    (64965 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                    26 - ((Process.getThreadPriority(0) + 20) shr 6),
                    ViewConfiguration.getWindowTouchSlop() shr 8,
                    storeKey
                )
                activity.stateMap[(storeKey[0] as String).intern()] = 1
                applyToggle(true, activity.remoteView)
            }
        }

        /**
         * Same flip as toggleOption for the messages row, which setUpViews names parcelButton: a
         * stored 1 becomes 0 and the toggle goes off, and anything else becomes 1 and the toggle
         * goes on.
         */
        private fun toggleParcel(activity: AccountNotificationsPushActivity) {
            val minVolume = AudioTrack.getMinVolume()
            val lookupKey = arrayOfNulls<Any>(1)
            decodeString(
                (TextUtils.indexOf("", "") + 30080).toChar(),
                17 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                26 - ExpandableListView.getPackedPositionGroup(0L),
                lookupKey
            )
            val isOn = activity.stateMap[(lookupKey[0] as String).intern()] == 1
            if (isOn) {
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 30080).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 17,
                    TextUtils.indexOf("", "", 0) + 26,
                    storeKey
                )
                activity.stateMap[(storeKey[0] as String).intern()] = 0
                applyToggle(false, activity.parcelButton)
            } else {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 30079).toChar(),
                    (Process.myTid() shr 22) + 17,
                    26 - ((Process.getThreadPriority(0) + 20) shr 6),
                    storeKey
                )
                activity.stateMap[(storeKey[0] as String).intern()] = 1
                applyToggle(true, activity.parcelButton)
            }
        }

        /**
         * Same flip for the incoming calls row, which setUpViews names clearAllButton. The key
         * read and the key written are decoded by separate calls.
         */
        private fun toggleCallback(activity: AccountNotificationsPushActivity) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val lookupKey = arrayOfNulls<Any>(1)
            decodeString(
                (TextUtils.indexOf("", "") + 47046).toChar(),
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 30,
                43 - KeyEvent.keyCodeFromString(""),
                lookupKey
            )
            val isOn = activity.stateMap[(lookupKey[0] as String).intern()] == 1
            if (isOn) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    (47046 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    31 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 42,
                    storeKey
                )
                activity.stateMap[(storeKey[0] as String).intern()] = 0
                applyToggle(false, activity.clearAllButton)
            } else {
                val storeKey = arrayOfNulls<Any>(1)
                decodeString(
                    (47046 - Color.red(0)).toChar(),
                    ExpandableListView.getPackedPositionChild(0L) + 32,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 44,
                    storeKey
                )
                activity.stateMap[(storeKey[0] as String).intern()] = 1
                applyToggle(true, activity.clearAllButton)
            }
        }
        private var seqA: Int = 0
        private var seqB: Int = 0

        // Resolves the stored value for the second option and moves the selection to the second row
        private fun refreshSecond(activity: AccountNotificationsPushActivity){
                seqB = (seqA + 105) % 128
                // store is the same map as values, so the rewrite further down changes what
                // syncState compares and sends.
                val stored = activity.store
                val map = arrayOfNulls<Any>(1)
                decodeString((TextUtils.indexOf("", '0', 0) + 1575).toChar(), 25 - (android.os.Process.myTid() shr 22), 145 - Gravity.getAbsoluteGravity(0, 0), map)
                // The !! and the cast mean a missing entry, or a value that is not a String,
                // throws here before any row is touched.
                var value: String = (stored.get((map[0] as String).intern())!! as String)
                val map1 = arrayOfNulls<Any>(1)
                decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 2 - ExpandableListView.getPackedPositionType(0L), 172 - TypedValue.complexToFloat(0).compareTo(0.0f), map1)
                // If the stored value equals either of the first two decoded constants, nothing is
                // written and no row is redrawn. Only other values reach the rewrite and the
                // change of selection.
                if (value != (map1[0] as String).intern()) {
                    val map2 = arrayOfNulls<Any>(1)
                    decodeString((1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(), 2 - Drawable.resolveOpacity(0, 0), 170 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), map2)
                    if (value != (map2[0] as String).intern()) {
                        val map3 = arrayOfNulls<Any>(1)
                        decodeString(PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2, ExpandableListView.getPackedPositionType(0L) + 176, map3)
                        // Two more decoded constants are checked in turn, and a match replaces
                        // value with its decoded counterpart. A value that matches neither is
                        // written back unchanged, and the selection still moves.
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
                        // The result is written under a key decoded separately from the one read
                        // at the start of the method.
                        stored[(map7[0] as String).intern()] = value
                        val titleRow = activity.titleRow
                        // titleRow and secondRow are set in setUpViews. Before that runs, this
                        // throws UninitializedPropertyAccessException instead of redrawing.
                        if (titleRow == null) {
                            seqB = (seqA + 1) % 128
                            throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
                        }
                        // The selection moves to the second option: the first option row loses its
                        // indicator and the second gains it.
                        setRowSelected(false, titleRow)
                        val secondRow = activity.secondRow
                            ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
                        setRowSelected(true, secondRow)
                    }
                }
        }

        // Resolves the stored value for the first option and moves the selection to the first row
        private fun refreshFirst(activity: AccountNotificationsPushActivity) {
            seqA = (seqB + 57) % 128
            // Mirror of refreshSecond: it reads the same kind of stored String, applies the same
            // two-level comparison, and ends by selecting the first option row instead of the
            // second.
            val stored = activity.store
            val a = arrayOfNulls<Any>(1)
            decodeString((1574 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), TextUtils.indexOf("", "") + 25, SystemClock.uptimeMillis().compareTo(0L) + 144, a)
            var b: String = (stored.get((a[0] as String).intern())!! as String)
            val map14 = arrayOfNulls<Any>(1)
            decodeString(View.MeasureSpec.getMode(0).toChar(), TextUtils.getTrimmedLength("") + 2, 177 - ViewConfiguration.getScrollFriction().compareTo(0.0f), map14)
            // As in refreshSecond, a value equal to either of the first two decoded constants
            // leaves the map and the rows untouched.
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
                            seqA = (seqB + 111) % 128
                        }
                    }

                    val map6 = arrayOfNulls<Any>(1)
                    decodeString((KeyEvent.keyCodeFromString("") + 1574).toChar(), 25 - KeyEvent.keyCodeFromString(""), View.combineMeasuredStates(0, 0) + 145, map6)
                    // Written back through store, so values now holds the new code that syncState
                    // compares with savedValues.
                    stored[(map6[0] as String).intern()] = b
                    val titleRow = activity.titleRow
                    if (titleRow == null) {
                        seqA = (seqB + 5) % 128
                        throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
                    }
                    // The first option row gains the indicator and the second loses it, so exactly
                    // one of the two is marked.
                    setRowSelected(true, titleRow)
                    val secondRow = activity.secondRow
                        ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
                    setRowSelected(false, secondRow)
                }
            }
        }
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var shortTable: ShortArray? = null
        private val emptyBytes: ByteArray? = byteArrayOf()
        private var byteTable: ByteArray? = byteArrayOf()
        private var cipherBase: Int = 1834035410
        private var cipherKeyA: Int = -973514363
        private var cipherKeyB: Int = -627640280

        private var readIdx: Int = 0
        private var writeIdx: Int = 1

        // Builds a method name from the seed bytes and stores it in out[0].
        private fun buildName(seed: Byte, offset: Int, count: Short, out: Array<Any?>) {
            val source = emptyBytes
            // Every call in this class passes count 0, so size is 1. The first byte is written,
            // written then equals size and the fill stops, so source is never indexed.
            val size = count * 2 + 1
            var position = offset * 3 + 4
            var value = seed + 109
            val result = ByteArray(size)
            var written = 0
            run fill@{
                var step: Int
                if (source == null) {
                    step = position
                } else {
                    result[written++] = value.toByte()
                    if (written == size) {
                        return@fill
                    }
                    step = source[position].toInt()
                }
                while (true) {
                    position++
                    value += -step
                    result[written++] = value.toByte()
                    if (written == size) {
                        break
                    }
                    step = source!![position].toInt()
                }
            }

            // Each byte is masked with 255 so it maps to a char from 0 to 255 instead of a
            // negative code.
            out[0] = String(CharArray(result.size){(result[it].toInt() and 255).toChar()})
        }

        private var transactCounter : Int = 0
        private var serviceCounter : Int = 1
        private val keySeed = 198

        // Decodes one obfuscated string and stores it in out[0].
        private fun decodeShorts(shift: Short, start: Int, key: Int, mask: Byte, lengthCode: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            // The length comes from a static method loaded by reflection and called with
            // lengthCode and cipherBase. The Method is looked up once and then reused from
            // ReflectionCache.methods under the same int key.
            var length: Int = try {
                val seed = cipherBase
                var method: Any? = ReflectionCache.methods.get(449664032)
                if (method == null) {
                    val elapsed = SystemClock.elapsedRealtime()
                    val type = ReflectionCache.loadClass(
                            1592 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                            (View.MeasureSpec.getMode(0) + 52666).toChar(),
                            1 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                    val name = arrayOfNulls<Any?>(1)
                    buildName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methods.put(449664032, method)
                }
                (method as Method).invoke(null, lengthCode, seed) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the called method throws. Rethrowing the cause
                // gives the caller the original exception instead of the reflection wrapper.
                throw e.cause ?: e
            }
            // A result of -1 means the length is not given directly. It is then read from
            // byteTable, or from shortTable when byteTable is null.
            val fromTable = length == -1

            val flag: Int
            if (fromTable) {
                val counter = writeIdx + 41
                readIdx = counter % 128
                flag = 1
            } else {
                flag = 0
            }

            if (flag != 0) {
                val counter = readIdx + 31
                writeIdx = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                // Each table byte is passed through a reflectively resolved single-int method, and
                // the results form a new array. byteTable itself is left as it is.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (byteIndex in 0 until size) {
                        val value: Byte = try {
                            var method: Any? = ReflectionCache.methods.get(1863615137)
                            if (method == null) {
                                val priority = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 129
                                val marker = Color.red(0).toChar()
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                method = (ReflectionCache.loadClass(priority, marker,
                                        31 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)) as Class<*>)
                                        .getMethod("", Int::class.java)
                                ReflectionCache.methods.put(1863615137, method)
                            }
                            (method as Method).invoke(null, bytes[byteIndex].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[byteIndex] = value
                    }
                    bytes = converted
                }

                if (bytes != null) {
                    val table = byteTable
                    val tableKey = cipherKeyA
                    val tableIndex: Int = try {
                        var method: Any? = ReflectionCache.methods.get(449664032)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val classIndex = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1591
                            val marker = (-16724550 - Color.rgb(0, 0, 0)).toChar()
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionCache.loadClass(classIndex, marker,
                                    if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) as Class<*>
                            val name = arrayOfNulls<Any?>(1)
                            buildName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                            ReflectionCache.methods.put(449664032, method)
                        }
                        (method as Method).invoke(null, start, tableKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((table!![tableIndex].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                            + (cipherBase.toLong() xor 0x789c80a26d512898L).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![start + (cipherKeyA.toLong() xor 0x789c80a26d512898L).toInt()].toLong()
                            xor 0x789c80a26d512898L).toInt().toShort()
                            + (cipherBase.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips the loop, leaves builder empty and makes out[0] an
            // empty string.
            if (length > 0) {
                val first = start + length - 2 + (cipherKeyA.toLong() xor 0x789c80a26d512898L).toInt()
                val extra: Int
                if (flag != 0) {
                    val counter = writeIdx + 1
                    readIdx = counter % 128
                    extra = 1
                } else {
                    val counter = readIdx + 103
                    writeIdx = counter % 128
                    extra = 0
                }
                // state.index starts at the last entry of the run and is decremented once per
                // char, so the table is read from the end towards start.
                state.index = first + extra

                val stateKey = cipherKeyB
                // The first char comes from a further reflective call that is given the state,
                // key, cipherKeyB and the builder. The StringBuilder it returns then gets
                // state.current appended.
                val result: Any? = try {
                    var method: Any? = ReflectionCache.methods.get(1545653321)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                                159 - TextUtils.lastIndexOf("", '0'),
                                Color.red(0).toChar(),
                                35 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                        val name = arrayOfNulls<Any?>(1)
                        buildName(1, 0, 0, name)
                        method = type.getMethod(name[0] as String,
                                Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        ReflectionCache.methods.put(1545653321, method)
                    }
                    (method as Method).invoke(null, state, key, stateKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.delimiter = state.current

                // This xored copy is only checked for null to choose the table. The loop below
                // still reads byteTable and applies the same xor to each entry.
                var bytes = byteTable
                if (bytes != null) {
                    val counter = writeIdx + 43
                    readIdx = counter % 128
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (byteIndex in 0 until size) {
                        converted[byteIndex] = (bytes[byteIndex].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                    }
                    bytes = converted
                }
                val useBytes = bytes != null

                state.position = 1
                // Each later char is the previous char plus the next table entry after adding
                // shift and xoring with mask. For example, a previous code of 97 with entry 3,
                // shift 0 and mask 0 gives 100. Because each char builds on the previous one, a
                // wrong entry changes every char after it.
                while (state.position < length) {
                    val counter = readIdx + 35
                    writeIdx = counter % 128
                    if (counter % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    if (useBytes) {
                        val encoded = (byteTable!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        state.current = (state.delimiter.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (shortTable!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toShort()
                        state.current = (state.delimiter.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.delimiter = state.current
                    state.position++
                }
            }

            out[0] = builder.toString()
        }

        @JvmStatic
        private fun submitSettings(activity: AccountNotificationsPushActivity, payload: String) {
            val counter = stateB + 111
            stateA = counter % 128
            if (activity.isFinishing) {
                val finishingCounter = stateA + 15
                stateB = finishingCounter % 128
                if (finishingCounter % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }

                return
            }

            // Clearing loading lets a later syncState start another request, since syncState
            // returns early while this flag is set.
            activity.loading = false
            ApiResponse.requestWithCallback(activity.activityContext, payload, object : ApiResponseCallback<Any?> {
                override fun onSuccess(response: Any?) {
                    val before = transactCounter + 29
                    serviceCounter = before % 128
                    handleSuccess(response as JSONObject?)
                    val after = transactCounter + 97
                    serviceCounter = after % 128
                }

                fun handleSuccess(response: JSONObject?) {
                    // Copies every setting from the screen's values map into the session user and
                    // then closes. The JSONObject reply is not consulted, so the session user ends
                    // up with exactly what the screen held.
                    val user: SessionUser = SessionHelper.getSessionUser()

                    val levelOneMap = pendingMap(activity)
                    val levelOneShift = (android.os.Process.myTid() shr 22).toShort()
                    val levelOneStart = (ViewConfiguration.getTapTimeout() shr 16) + 1465356003
                    val levelOneKeyArg = 1211641790 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val levelOneMask = Color.alpha(0).toByte()
                    val levelOneLength = -48 - ExpandableListView.getPackedPositionType(0L)
                    val levelOneKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelOneShift, levelOneStart, levelOneKeyArg, levelOneMask, levelOneLength, levelOneKey)
                    // A missing key gives null, which becomes 0 below. A value of another type
                    // fails the cast to Int?.
                    val levelOne = levelOneMap[(levelOneKey[0] as String).intern()] as Int?
                    val levelOneValue: Int
                    if (levelOne != null) {
                        val check = serviceCounter + 9
                        transactCounter = check % 128
                        if (check % 2 != 0) {
                            throw NullPointerException()
                        }
                        levelOneValue = levelOne
                    } else {
                        levelOneValue = 0
                    }
                    // Profile views. The Int settings that follow use the same pattern: decode the
                    // key, read values, and store 0 when the entry is missing.
                    user.setPushProfileViews(levelOneValue)

                    val levelTwoMap = pendingMap(activity)
                    val levelTwoShift = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort()
                    val levelTwoStart = AndroidCharacter.getMirror('0').code + 1465355980
                    val levelTwoKeyArg = 1211641790 - Color.alpha(0)
                    val levelTwoMask = Color.green(0).toByte()
                    val levelTwoLength = -57 - (android.os.Process.myTid() shr 22)
                    val levelTwoKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelTwoShift, levelTwoStart, levelTwoKeyArg, levelTwoMask, levelTwoLength, levelTwoKey)
                    val levelTwo = levelTwoMap[(levelTwoKey[0] as String).intern()] as Int?
                    val levelTwoValue: Int
                    if (levelTwo != null) {
                        levelTwoValue = levelTwo
                        val check = transactCounter + 125
                        serviceCounter = check % 128
                    } else {
                        levelTwoValue = 0
                    }
                    user.setPushMessages(levelTwoValue)

                    val levelThreeMap = pendingMap(activity)
                    val levelThreeShift = (ViewConfiguration.getWindowTouchSlop() shr 8).toShort()
                    val levelThreeStart = 1465356044 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val levelThreeKeyArg = KeyEvent.keyCodeFromString("") + 1211641790
                    val maxVolume = AudioTrack.getMaxVolume()
                    val levelThreeMask = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
                    val levelThreeLength = -43 - View.resolveSizeAndState(0, 0, 0)
                    val levelThreeKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelThreeShift, levelThreeStart, levelThreeKeyArg, levelThreeMask, levelThreeLength, levelThreeKey)
                    val levelThree = levelThreeMap[(levelThreeKey[0] as String).intern()] as Int?
                    user.setPushIncomingCalls(levelThree ?: 0)

                    val levelFourMap = pendingMap(activity)
                    val uptime = SystemClock.uptimeMillis()
                    val levelFourShift = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toShort()
                    val levelFourStart = 1465356074 - Color.red(0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val levelFourKeyArg = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1211641790
                    val levelFourMask = Color.blue(0).toByte()
                    val uptimeAgain = SystemClock.uptimeMillis()
                    val levelFourLength = (if (uptimeAgain < 0L) -1 else if (uptimeAgain == 0L) 0 else 1) - 50
                    val levelFourKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelFourShift, levelFourStart, levelFourKeyArg, levelFourMask, levelFourLength, levelFourKey)
                    val levelFour = levelFourMap[(levelFourKey[0] as String).intern()] as Int?
                    user.setPushLiveStreams(levelFour ?: 0)

                    val levelFiveMap = pendingMap(activity)
                    val levelFiveShift = View.MeasureSpec.makeMeasureSpec(0, 0).toShort()
                    val levelFiveStart = TextUtils.lastIndexOf("", '0') + 1465356099
                    val levelFiveKeyArg = 1211641790 - TextUtils.indexOf("", "")
                    val levelFiveMask = (-1 - TextUtils.indexOf("", '0')).toByte()
                    val uptimeThird = SystemClock.uptimeMillis()
                    val levelFiveLength = -51 - (if (uptimeThird < 0L) -1 else if (uptimeThird == 0L) 0 else 1)
                    val levelFiveKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelFiveShift, levelFiveStart, levelFiveKeyArg, levelFiveMask, levelFiveLength, levelFiveKey)
                    val levelFive = levelFiveMap[(levelFiveKey[0] as String).intern()] as Int?
                    val levelFiveValue: Int
                    if (levelFive == null) {
                        levelFiveValue = 0
                    } else {
                        val check = serviceCounter + 109
                        transactCounter = check % 128
                        levelFiveValue = levelFive
                    }
                    user.setPushFollowers(levelFiveValue)

                    val levelSixMap = pendingMap(activity)
                    val levelSixShift = (-1 - MotionEvent.axisFromString("")).toShort()
                    val levelSixStart = TextUtils.getTrimmedLength("") + 1465356119
                    val levelSixKeyArg = 1211641790 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val levelSixMask = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
                    val maxVolumeAgain = AudioTrack.getMaxVolume()
                    val levelSixLength = -49 - (if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1)
                    val levelSixKey = arrayOfNulls<Any?>(1)
                    decodeShorts(levelSixShift, levelSixStart, levelSixKeyArg, levelSixMask, levelSixLength, levelSixKey)
                    val levelSix = levelSixMap[(levelSixKey[0] as String).intern()] as Int?
                    user.setPushSuggestions(levelSix ?: 0)

                    val labelMap = pendingMap(activity)
                    val labelShift = (Color.rgb(0, 0, 0) + 16777216).toShort()
                    val labelStart = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1465356142
                    val labelKeyArg = 1211641790 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val labelMask = (android.os.Process.myTid() shr 22).toByte()
                    val labelLength = AndroidCharacter.getMirror('0').code - 97
                    val labelKey = arrayOfNulls<Any?>(1)
                    decodeShorts(labelShift, labelStart, labelKeyArg, labelMask, labelLength, labelKey)
                    val label = labelMap[(labelKey[0] as String).intern()] as String?
                    user.setPushPhotoLikes(label ?: "")

                    val noteMap = pendingMap(activity)
                    val noteShift = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort()
                    val noteStart = 1465356166 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val uptimeLast = SystemClock.uptimeMillis()
                    val noteKeyArg = 1211641791 - (if (uptimeLast < 0L) -1 else if (uptimeLast == 0L) 0 else 1)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val noteMask = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toByte()
                    val noteLength = Gravity.getAbsoluteGravity(0, 0) - 52
                    val noteKey = arrayOfNulls<Any?>(1)
                    decodeShorts(noteShift, noteStart, noteKeyArg, noteMask, noteLength, noteKey)
                    val note = noteMap[(noteKey[0] as String).intern()] as String?
                    user.setPushFavedYou(note ?: "")

                    // The activity finishes only after all eight setters have run, so the session
                    // user is fully updated before the screen closes.
                    activity.finish()
                }

                // On failure the screen still closes, but no session user setter runs, so the
                // edits are not kept on the user.
                override fun onFailure(response: Any?, statusCode: Int, message: String?) {
                    val before = transactCounter + 111
                    serviceCounter = before % 128
                    handleFailure(response as JSONObject?, statusCode, message)
                    val after = serviceCounter + 15
                    transactCounter = after % 128
                    if (after % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                fun handleFailure(response: JSONObject?, statusCode: Int, message: String?) {
                    val before = transactCounter + 39
                    serviceCounter = before % 128
                    // Closing is the only action taken on failure. values and savedValues are not
                    // touched.
                    activity.finish()
                    val after = serviceCounter + 29
                    transactCounter = after % 128
                    if (after % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            })
        }
		
		private var encodedChars : CharArray? = null
		
		/**
		 * Static entry that takes the same save-or-close path as back, through toggleState and
		 * then syncState.
		 */
		@JvmStatic
		fun onCancelClick(activity : AccountNotificationsPushActivity, cancelButton : View) {
			toggleState(activity)
		}
		
		/**
		 * Puts the given text on the notice that onPostResume shows when notifications are off for
		 * the app.
		 */
		@JvmStatic
		fun onMessageClick(activity : AccountNotificationsPushActivity, message : String) {
			applyMessage(activity, message)
		}
		
		/**
		 * Changes only the row's toggle. The callers write values themselves before or after
		 * calling this.
		 */
		private fun applyToggle(enabled : Boolean, row : RowTextView) {
			row.setToggle(enabled)
		}
		
		/**
		 * Sets the mark on an option row. selectCode, showCode and the refresh functions always
		 * set one option row on and the other off.
		 */
		private fun setRowSelected(enabled : Boolean, row : RowTextView) = row.setIndicator(enabled)
		
		// The settings as they stand on the screen, which the saved reply copies into the session user.
		private fun pendingMap(activity : AccountNotificationsPushActivity) : TreeMap<String, Any?> = activity.values
		
		/**
		 * Back, the close button and the static cancel, refresh and sync entries all end in
		 * syncState, so every way of leaving saves changed settings first.
		 */
		private fun onBack(activity : AccountNotificationsPushActivity) = syncState(activity)
		
		private fun refreshState(activity : AccountNotificationsPushActivity) = syncState(activity)
		
		private fun toggleState(activity : AccountNotificationsPushActivity) = syncState(activity)
		
		// Closing saves, as in the email settings: unchanged settings close the screen at once, changed
		// ones go to the server and the reply (submitSettings) closes it.
		private fun syncState(activity : AccountNotificationsPushActivity) {
			// loading stays set while a request is in flight, so repeated back presses or close
			// taps send only one update.
			if (activity.loading) {
				return
			}
			// Map equality compares entries. A row turned off and then on again counts as
			// unchanged, so the screen closes without a request.
			if (activity.values == activity.savedValues) {
				activity.finish()
				return
			}
			// Set before the request so the check above blocks a second one; submitSettings clears
			// it again.
			activity.loading = true
			activity.showNotificationLayout()
			// The whole values map is passed, not only the changed entries, and the reply goes on
			// to submitSettings.
			CloverAPI(activity).updateProfile(activity.values, ApiAskCallback { response -> submitSettings(activity, response) })
		}
		
		// Puts back the settings the screen opened with.
		private fun resetState(activity : AccountNotificationsPushActivity) {
			// Every key in savedValues is written back over values. loadSettings then redraws the
			// toggles and the option marks, and nothing is sent.
			activity.values.putAll(activity.savedValues)
			activity.loadSettings()
		}
		
		private fun applyMessage(activity : AccountNotificationsPushActivity, message : String) {
			activity.notificationsDisabledText.text = message
		}
		
		// The rows keep their own handler names; each flips or picks the value of its row.
		private fun saveState(activity : AccountNotificationsPushActivity) = toggleValue(activity, 3, activity.saveButton)
		
		/**
		 * Indexes into rowKeys follow onCreate's order: 3 is live streams, 4 followers, 5
		 * suggestions, 6 photo likes and 7 faved you. Each row passed in is the alias that
		 * setUpViews gives that same row.
		 */
		private fun cancelNotifications(activity : AccountNotificationsPushActivity) = toggleValue(activity, 4, activity.notifyButton)
		
		private fun markRead(activity : AccountNotificationsPushActivity) = toggleValue(activity, 5, activity.readButton)
		
		private fun clearAll(activity : AccountNotificationsPushActivity) = flipCode(activity, 6, activity.writeButton)
		
		/**
		 * The photo likes option rows use refreshFirst and refreshSecond, while the faved you
		 * option rows use selectCode through refresh and onCallbackClick.
		 */
		private fun onInfoClick(activity : AccountNotificationsPushActivity, rowView : View) = refreshFirst(activity)
		
		private fun onDefaultClick(activity : AccountNotificationsPushActivity, rowView : View) = refreshSecond(activity)
		
		private fun openSettings(activity : AccountNotificationsPushActivity) = flipCode(activity, 7, activity.settingsButton)
		
		/**
		 * Index 7 with proxyButton and callbackButton, the faved you option rows: false marks the
		 * first row and true marks the second.
		 */
		private fun refresh(activity : AccountNotificationsPushActivity) = selectCode(activity, 7, false, activity.proxyButton, activity.callbackButton)
		
		private fun onCallbackClick(activity : AccountNotificationsPushActivity, rowView : View) = selectCode(activity, 7, true, activity.proxyButton, activity.callbackButton)
		
		// A stored 1 is on; the tap stores the other value and shows it.
		private fun toggleValue(activity : AccountNotificationsPushActivity, index : Int, row : RowTextView) {
			val key = activity.rowKeys[index]
			// Only an exact 1 counts as on. For example, 1 becomes 0 and the toggle goes off,
			// while 0 or a missing entry becomes 1 and the toggle goes on.
			val isOn = activity.values[key] == 1
			activity.values[key] = if (isOn) 0 else 1
			applyToggle(!isOn, row)
		}
		
		// Two-digit codes as in the email settings: the first digit is the frequency (0 as they happen,
		// 1 once a day), the second turns the row on. The main row flips only the second digit; a value
		// that is no two-digit code is left as it is.
		private fun flipCode(activity : AccountNotificationsPushActivity, index : Int, row : RowTextView) {
			val key = activity.rowKeys[index]
			// The cast throws if the entry is missing or is not a String. The length check then
			// leaves any code that is not two characters long untouched.
			val code = activity.values[key] as String
			if (code.length != 2) {
				return
			}
			// The first character is kept and the second is flipped. For example, "10" becomes
			// "11" and the toggle goes on, and "01" becomes "00" and it goes off.
			val flipped = code[0] + if (code[1] == '1') "0" else "1"
			activity.values[key] = flipped
			applyToggle(flipped[1] == '1', row)
		}
		
		// Picks the frequency and keeps the on digit.
		private fun selectCode(activity : AccountNotificationsPushActivity, index : Int, onceADay : Boolean, first : RowTextView, second : RowTextView) {
			val key = activity.rowKeys[index]
			val code = activity.values[key] as String
			if (code.length != 2) {
				return
			}
			// The second character is kept. For example, "01" with onceADay true becomes "11": the
			// first option row loses its mark and the second gains it, and the toggle is not
			// redrawn.
			activity.values[key] = (if (onceADay) "1" else "0") + code[1]
			setRowSelected(!onceADay, first)
			setRowSelected(onceADay, second)
		}
		
		private fun showCode(code : String, row : RowTextView, first : RowTextView, second : RowTextView) {
			// Draws one code setting. The first character picks which option row is marked, and
			// the second sets the toggle. For example, "10" marks the second option and shows the
			// toggle off. A code of any other length shows the toggle off, and it marks the second
			// option only if it starts with "1".
			val onceADay = code.startsWith("1")
			applyToggle(code.length == 2 && code[1] == '1', row)
			setRowSelected(!onceADay, first)
			setRowSelected(onceADay, second)
		}
		
		@JvmStatic
		fun onRefreshClick(activity : AccountNotificationsPushActivity, rowView : View) {
			refreshState(activity)
		}
		
		@JvmStatic
		fun onSaveClick(activity : AccountNotificationsPushActivity, rowView : View) {
			saveState(activity)
		}
		
		/**
		 * Restores the opening settings on screen without sending anything or closing.
		 */
		@JvmStatic
		fun onResetClick(activity : AccountNotificationsPushActivity, rowView : View) {
			resetState(activity)
		}
		
		/**
		 * Same path as back and the close button: close at once if nothing changed, otherwise send
		 * values.
		 */
		@JvmStatic
		fun onSyncClick(activity : AccountNotificationsPushActivity, rowView : View) {
			syncState(activity)
		}
		
		// Builds a short string from encodedBytes, walking backwards from a base value.
		private fun decodeBytes(offset : Short, length : Byte, base : Short, out : Array<Any?>) {
			val bytes : ByteArray = encodedBytes
			var position : Int = offset + 4
			// Every call in this class passes length 0, so result holds one byte. The loop writes
			// it, sees index equal to maxIndex and stops before it reads encodedBytes.
			val result = ByteArray(length * 4 + 1)
			val maxIndex = result.size - 1
			var index = 0
			var x = 119 - base
			if (bytes == null) {
				x = -position + x
			}
			while (true) {
				position++
				result[index] = x.toByte()
				val next = index + 1
				if (index == maxIndex) {
					break
				}
				index = next
				x = -bytes[position] + x
			}
			// ISO-8859-1 maps each byte to the char with the same unsigned value, so no byte is
			// lost or replaced.
			out[0] = String(result, Charsets.ISO_8859_1)
		}
		
		// Decodes a string from encodedChars using helper methods resolved reflectively and cached in MethodCache.
		private fun decodeString(key : Char, length : Int, offset : Int, out : Array<Any?>) {
			val holder = IndexHolder()
			// Works in two passes. The first fills values with one long per input char, and the
			// second narrows each long to a char. holder.index is the counter for both passes.
			val values = LongArray(length)
			holder.index = 0
			while (holder.index < length) {
				val position = holder.index
				// Reads encodedChars from offset on, so offset plus length must lie inside that
				// array or this throws.
				val encoded = encodedChars!![offset + holder.index]
				
				val transformed : Long = try {
					// Each helper Method is resolved once by reflection and kept in
					// MethodCache.methods under its int key, so later chars and later calls skip
					// the lookup.
					var method = MethodCache.methods.get(-400040601)
					if (method == null) {
						val target = MethodCache.resolveClass(718 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(), 42 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeBytes(-1, 0, 0, name)
						method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
						MethodCache.methods.put(-400040601, method)
					}
					(method as Method).invoke(null, encoded.code) as Long
				} catch (e : Throwable) {
					// Rethrows the cause so the caller sees the helper's own exception rather than
					// the reflection wrapper.
					throw e.cause ?: e
				}
				
				val indexValue = holder.index.toLong()
				val seed = seedValue
				
				val combined : Long = try {
					var method = MethodCache.methods.get(-1399445463)
					if (method == null) {
						val axis = MotionEvent.axisFromString("") + 1540
						val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
						val target = MethodCache.resolveClass(axis, (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(), 1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeBytes(-1, 0, 53, name)
						method = target.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
						MethodCache.methods.put(-1399445463, method)
					}
					(method as Method).invoke(null, transformed, indexValue, seed, key.code) as Long
				} catch (e : Throwable) {
					throw e.cause ?: e
				}
				values[position] = combined
				
				// Advances holder.index
				try {
					var method = MethodCache.methods.get(-961145294)
					if (method == null) {
						val target = MethodCache.resolveClass((ViewConfiguration.getDoubleTapTimeout() shr 16) + 1586, (48116 - TextUtils.indexOf("", '0')).toChar(), Color.alpha(0) + 1) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeBytes(-1, 0, 51, name)
						method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
						MethodCache.methods.put(-961145294, method)
					}
					(method as Method).invoke(null, holder, holder)
				} catch (e : Throwable) {
					throw e.cause ?: e
				}
			}
			
			val chars = CharArray(length)
			holder.index = 0
			while (holder.index < length) {
				// toInt().toChar() keeps the low 16 bits of each long as the char code.
				chars[holder.index] = values[holder.index].toInt().toChar()
				
				// Advances holder.index
				try {
					var method = MethodCache.methods.get(-961145294)
					if (method == null) {
						val scrollFriction = ViewConfiguration.getScrollFriction()
						val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
						val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
						val target = MethodCache.resolveClass(1587 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), (48117 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(), if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeBytes(-1, 0, 51, name)
						method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
						MethodCache.methods.put(-961145294, method)
					}
					(method as Method).invoke(null, holder, holder)
				} catch (e : Throwable) {
					throw e.cause ?: e
				}
			}
			
			out[0] = String(chars)
		}
    }

    /**
     * Reads the settings, builds the maps and views, and wires the listeners, in an order that
     * later steps depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        tickA = (tickB + 63) % 128
        super.onCreate(savedInstanceState)

        // When the base activity reports that the app must recover, onCreate returns before the
        // layout is set, so none of the lateinit views below are assigned.
        if (recoverAppNow()) return

        setContentView(R.layout.activity_account_notifications_push)

        val sessionUser = SessionHelper.getSessionUser()

        val profileViewsKey = arrayOfNulls<Any>(1)
        // The resource strings here are read through super.resources, so they come from the
        // superclass Resources and not through the getResources override further down.
        decodeString(
            (Drawable.resolveOpacity(0, 0) + 64965).toChar(),
            super.resources.getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 10,
            super.resources.getString(R.string.exo_item_list).substring(0, 4).length - 4,
            profileViewsKey
        )
        // Each setting is stored under a key decoded at runtime. The eight keys are collected in
        // rowKeys below so the rest of the class can reach them by index.
        values.put((profileViewsKey[0] as String).intern(), sessionUser.pushProfileViews())

        val messagesKey = arrayOfNulls<Any>(1)
        decodeString(
            (super.resources.getString(R.string.exo_item_list).substring(0, 4).length + 30076).toChar(),
            applicationInfo.targetSdkVersion - 16,
            super.resources.getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 23,
            messagesKey
        )
        values.put((messagesKey[0] as String).intern(), sessionUser.pushMessages())

        val incomingCallsKey = arrayOfNulls<Any>(1)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        decodeString(
            (super.resources.getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) + 46931).toChar(),
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 30,
            super.resources.getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) + 7,
            incomingCallsKey
        )
        values.put((incomingCallsKey[0] as String).intern(), sessionUser.pushIncomingCalls())

        val liveStreamsKey = arrayOfNulls<Any>(1)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        decodeString(
            (packageName.length + 53478).toChar(),
            super.resources.getString(R.string.exo_track_resolution).substring(0, 4).length + 21,
            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 73,
            liveStreamsKey
        )
        values.put((liveStreamsKey[0] as String).intern(), sessionUser.pushLiveStreams())

        val followersKey = arrayOfNulls<Any>(1)
        decodeString(
            (super.resources.getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 36).toChar(),
            applicationInfo.targetSdkVersion - 11,
            packageName.length + 83,
            followersKey
        )
        values.put((followersKey[0] as String).intern(), sessionUser.pushFollowers())

        val suggestionsKey = arrayOfNulls<Any>(1)
        decodeString(
            (super.resources.getString(R.string.exo_item_list).substring(0, 4).length - 4).toChar(),
            packageName.codePointAt(10) - 75,
            packageName.codePointAt(5) + 10,
            suggestionsKey
        )
        values.put((suggestionsKey[0] as String).intern(), sessionUser.pushSuggestions())

        val photoLikes: String = sessionUser.pushPhotoLikes()
        val photoLikesKey = arrayOfNulls<Any>(1)
        decodeString(
            (1573 - MotionEvent.axisFromString("")).toChar(),
            applicationInfo.targetSdkVersion - 8,
            (android.os.Process.myTid() shr 22) + 145,
            photoLikesKey
        )
        // The two code settings, photo likes here and faved you next, are stored as Strings,
        // unlike the six numeric settings above.
        values.put((photoLikesKey[0] as String).intern(), photoLikes)

        val favedYou: String = sessionUser.pushFavedYou()
        val favedYouKey = arrayOfNulls<Any>(1)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        decodeString(
            (applicationInfo.targetSdkVersion + 18393).toChar(),
            "".codePointAt(3) - 93,
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 178,
            favedYouKey
        )
        values.put((favedYouKey[0] as String).intern(), favedYou)
        // rowKeys must be built before setUpViews, because loadSettings indexes rowKeys 0 to 7 and
        // the empty default list would throw. The order is 0 profile views, 1 messages, 2 incoming
        // calls, 3 live streams, 4 followers, 5 suggestions, 6 photo likes, 7 faved you.
        rowKeys = listOf(profileViewsKey, messagesKey, incomingCallsKey, liveStreamsKey, followersKey, suggestionsKey, photoLikesKey, favedYouKey).map { (it[0] as String).intern() }

        // Copies every entry into savedValues so that syncState and resetState have the opening
        // state. The !! means a null setting throws here.
        val iterator = values.keys.iterator()
        while (iterator.hasNext()) {
            val step = tickB + 119
            tickA = step % 128
            val key = iterator.next()
            savedValues.put(key, values[key]!!)
            if (step % 2 != 0) {
                (null as Array<Any?>?)!!.size
            }
        }

        // Views are found only after the settings are read. setUpViews then gives them their
        // handler names and draws values, and setupListeners must come last because it uses those
        // names.
        closeButton = findViewById(R.id.ib_close)
        notificationsDisabledText = findViewById(R.id.tv_notifications_disabled)
        notificationsDisabledBlocker = findViewById(R.id.view_notifications_disabled_blocker)
        profileViewsText = findViewById(R.id.tv_profile_views)
        messagesText = findViewById(R.id.tv_messages)
        incomingCallsText = findViewById(R.id.tv_incoming_calls)
        liveStreamsText = findViewById(R.id.tv_live_streams)
        followersText = findViewById(R.id.tv_followers)
        suggestionsText = findViewById(R.id.tv_suggestions)
        photoLikesText = findViewById(R.id.tv_photo_likes)
        photoLikesOption1Text = findViewById(R.id.tv_photo_likes_option1)
        photoLikesOption2Text = findViewById(R.id.tv_photo_likes_option2)
        favedYouText = findViewById(R.id.tv_faved_you)
        favedYouOption1 = findViewById(R.id.tv_faved_you_option1)
        favedYouOption2 = findViewById(R.id.tv_faved_you_option2)
        progressLayout = findViewById(R.id.layout_progress)

        setUpViews()
        setupListeners()
    }

    /**
     * Second names for rows found in onCreate, assigned in setUpViews. The companion's click
     * handlers work through these names.
     */
    private lateinit var layout: ConstraintLayout
    private lateinit var saveButton: RowTextView

    private lateinit var remoteView: RowTextView
    private lateinit var parcelButton: RowTextView
    private lateinit var callbackButton: RowTextView
    private lateinit var clearAllButton: RowTextView

    private lateinit var defaultButton: RowTextView
    private lateinit var proxyButton: RowTextView

    private lateinit var notifyButton: RowTextView
    private lateinit var infoButton: RowTextView
    private lateinit var writeButton: RowTextView
    private lateinit var readButton: RowTextView
    private lateinit var settingsButton: RowTextView

    private var flag = false

    /**
     * Initialised after values in declaration order, so stateMap and store refer to that same
     * TreeMap rather than copies, and writes through them change values.
     */
    private var stateMap = values

    private fun setupListeners() {
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed. Back then runs syncState instead of closing at once.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack(this@AccountNotificationsPushActivity)
                }
            }
        )

        // The close button also runs syncState, so closing and back both save changed settings
        // first.
        closeButton.setOnClickListener { onRefreshClick(this, it) }

        // The first three rows, profile views, messages and incoming calls, each flip their own
        // numeric setting through a dedicated companion function.
        remoteView.setOnClickListener { toggleOption(this) }

        parcelButton.setOnClickListener { toggleParcel(this) }

        clearAllButton.setOnClickListener { toggleCallback(this) }

        // Live streams, followers and suggestions flip their numeric settings through toggleValue
        // with rowKeys indexes 3, 4 and 5.
        saveButton.setOnClickListener { onSaveClick(this, it) }

        notifyButton.setOnClickListener { cancelNotifications(this) }

        readButton.setOnClickListener { markRead(this) }

        // Photo likes: the main row flips the second character of its code, and the two option
        // rows call refreshFirst and refreshSecond.
        infoButton.setOnClickListener { onInfoClick(this, it) }

        // Faved you: the main row flips its code with flipCode, and the option rows pick the first
        // character with selectCode.
        settingsButton.setOnClickListener { openSettings(this) }

        writeButton.setOnClickListener { clearAll(this) }

        defaultButton.setOnClickListener { onDefaultClick(this, it) }

        proxyButton.setOnClickListener { refresh(this) }

        callbackButton.setOnClickListener { onCallbackClick(this, it) }

    }
    /**
     * Set to the photo likes option rows in setUpViews. refreshFirst and refreshSecond throw while
     * these are still null.
     */
    private var titleRow: RowTextView? = null
    private var secondRow: RowTextView? = null
    private var pending: Boolean = false
    /**
     * Same map as values. refreshFirst and refreshSecond read and write through it.
     */
    private val store = values
    private var readRow: RowTextView? = null
    private var writeView: View? = null

    private var defaultRow: RowTextView? = null
    private var actionRow: RowTextView? = null
    private var interfaceRow: RowTextView? = null

    /**
     * True from the moment syncState sends a request until submitSettings runs.
     */
    private var loading : Boolean = false
    private var notifyRow: RowTextView? = null
    private var cancelRow: RowTextView? = null
	
	/**
	 * Points at progressLayout once setUpViews has run; showNotificationLayout throws while it is
	 * null.
	 */
	private var notificationLayout : ConstraintLayout? = null
	private var cancelButton : ImageButton? = null
	private var rowTextView : RowTextView? = null
	
	override fun onPostResume() {
		super.onPostResume()
		// A screen whose session has ended stopped in onCreate before its views were found.
		if (shouldRecoverApp()) {
			return
		}
		// Checked on every resume, so turning notifications on in the system settings and coming
		// back hides the notice and the blocker.
		val pushEnabled = checkPushEnabled()
		if (pushEnabled) {
			notificationsDisabledText.visibility = View.GONE
			notificationsDisabledBlocker.visibility = View.GONE
			return
		}
		cancel()
	}
	
	override fun getResources(): Resources {
		// Every getResources call on this activity returns the wrapped Resources. onCreate's
		// super.resources reads go around the wrapper.
		return ResourcesWrapper.wrap(super.getResources())
	}
	
	private fun showNotificationLayout() {
		// Shows the progress layout while the update request runs. Nothing here hides it again,
		// because submitSettings finishes the activity on both outcomes.
		val notificationLayout : ConstraintLayout = this.notificationLayout ?: throw UninitializedPropertyAccessException("")
		notificationLayout.visibility = View.VISIBLE
	}
	
	// The keys of the settings in values, in the order onCreate reads them.
	private var rowKeys : List<String> = emptyList()
	
	// The rows under the names their handlers use.
	private fun setUpViews() {
		// The names given here decide which handler each row runs. For example, saveButton is the
		// live streams row and writeButton is the photo likes row.
		notificationLayout = progressLayout
		remoteView = profileViewsText
		parcelButton = messagesText
		clearAllButton = incomingCallsText
		saveButton = liveStreamsText
		notifyButton = followersText
		readButton = suggestionsText
		writeButton = photoLikesText
		infoButton = photoLikesOption1Text
		defaultButton = photoLikesOption2Text
		// The photo likes option rows get a third name each, the nullable titleRow and secondRow
		// that refreshFirst and refreshSecond use.
		titleRow = photoLikesOption1Text
		secondRow = photoLikesOption2Text
		settingsButton = favedYouText
		proxyButton = favedYouOption1
		callbackButton = favedYouOption2
		// Drawing needs rowKeys, so this must follow the key collection in onCreate.
		loadSettings()
	}
	
	// Shows values on the rows.
	private fun loadSettings() {
		// A numeric row shows on only for a stored 1. The code rows cast their entry to String, so
		// a missing or non-String entry throws.
		applyToggle(values[rowKeys[0]] == 1, profileViewsText)
		applyToggle(values[rowKeys[1]] == 1, messagesText)
		applyToggle(values[rowKeys[2]] == 1, incomingCallsText)
		applyToggle(values[rowKeys[3]] == 1, liveStreamsText)
		applyToggle(values[rowKeys[4]] == 1, followersText)
		applyToggle(values[rowKeys[5]] == 1, suggestionsText)
		showCode(values[rowKeys[6]] as String, photoLikesText, photoLikesOption1Text, photoLikesOption2Text)
		showCode(values[rowKeys[7]] as String, favedYouText, favedYouOption1, favedYouOption2)
	}
	
	/**
	 * NotificationManagerCompat reports whether the user allows notifications for the app as a
	 * whole, not for any single row.
	 */
	private fun checkPushEnabled() : Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()
	
	// Push notifications are off for the app: the notice and the blocker over the rows show.
	private fun cancel() {
		notificationsDisabledText.visibility = View.VISIBLE
		notificationsDisabledBlocker.visibility = View.VISIBLE
	}

}
