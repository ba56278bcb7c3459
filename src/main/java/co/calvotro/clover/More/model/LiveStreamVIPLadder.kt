/*
 * Holds one live stream's VIP ladder, made of a stream id, title, level, score and two lists of
 * ladder users, filled from a JSON object or restored from a Parcel. parseJson looks up each field
 * under a key produced by decodeString. decodeString reads characters from encodedChars and passes
 * each through three methods found by reflection, caching each method in ReflectionCache, with the
 * method names built by buildString from nameDeltas. Parsed users go into the vip list (newItems),
 * while the users list (items) is only read here, by indexOfSessionUser. Many members also step
 * the companion's shared counters flowCounter and flowToken, and some throw depending on whether a
 * counter sum is even or odd.
 */
package co.calvotro.clover.More.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.DataModel.BaseDataObject
import co.calvotro.clover.Profile.SessionHelper

import java.lang.reflect.Method
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

import unnamed.DecodeCursor
import unnamed.ReflectionCache

class LiveStreamVIPLadder : BaseDataObject, Parcelable {

    /**
     * Exposed as a plain Java field; set only by parseJson or the Parcel constructor, otherwise 0.
     */
    @JvmField
    var streamId: Long = 0

    /**
     * Stays empty when the JSON key is absent or null, or when the parcel holds a null string.
     */
    private var _title: String = ""
    /**
     * Never added to in this class; indexOfSessionUser searches it, and users and items hand out
     * this same list.
     */
    private val _users: MutableList<LiveStreamVIPUser> = ArrayList()
    /**
     * parseJson only appends and never clears, so parsing the same JSON twice leaves each valid
     * user in the list twice.
     */
    private val _vipUsers: MutableList<LiveStreamVIPUser> = ArrayList()
    /**
     * Level and score default to 0 and keep their last value when a later parse lacks their keys.
     */
    private var _level: Int = 0
    private var _score: Int = 0

    val title: String
        get() {
            // The counter updates never touch _title, so the returned value is the same whatever
            // the counters hold.
            flowCounter = (flowToken + 19) % 128
            val value = _title
            flowCounter = (flowToken + 83) % 128
            return value
        }

    val level: Int
        get() {
            // flowToken becomes (flowCounter + 59) % 128, and an even sum throws before returning.
            // For example, flowCounter 1 gives 60 and throws, while flowCounter 0 gives 59 and
            // returns _level.
            val step = flowCounter + 59
            flowToken = step % 128
            val value = _level
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            flowCounter = (flowToken + 105) % 128
            return value
        }

    val score: Int
        get() {
            // No branch here, so the getter always returns _score after moving both counters.
            flowToken = (flowCounter + 75) % 128
            val value = _score
            flowCounter = (flowToken + 89) % 128
            return value
        }

    val users: List<LiveStreamVIPUser>
        get() {
            // Returns the backing list itself, so changes made through items are seen here too.
            flowToken = (flowCounter + 99) % 128
            val list = _users
            flowCounter = (flowToken + 35) % 128
            return list
        }

    val vipUsers: List<LiveStreamVIPUser>
        get() {
            // Both updates write flowToken from flowCounter, so flowCounter is left unchanged by
            // this getter.
            flowToken = (flowCounter + 87) % 128
            val list = _vipUsers
            flowToken = (flowCounter + 29) % 128
            return list
        }

    // The rows the ladder screen lists; its adapter holds this same list (users).
    val items: MutableList<LiveStreamVIPUser>
        get() = _users

    // The rows the last parse read, until the screen moves them into items.
    val newItems: MutableList<LiveStreamVIPUser>
        get() = _vipUsers

    /**
     * Leaves every field at its default; the JSON and Parcel constructors start from here through
     * this().
     */
    constructor()

    /**
     * A null or empty object leaves all defaults, because parseJson returns without reading.
     */
    constructor(json: JSONObject?) : this() {
        parseJson(json)
    }

    constructor(parcel: Parcel) : this() {
        // Reads in the same order writeToParcel writes, which is long, string, int, int. Neither
        // user list is carried, so a restored ladder starts with both lists empty.
        var text = ""
        streamId = parcel.readLong()
        val read = parcel.readString()
        if (read == null) {
            flowToken = (flowCounter + 89) % 128
        } else {
            text = read
        }
        _title = text
        _level = parcel.readInt()
        _score = parcel.readInt()
        flowCounter = (flowToken + 81) % 128
    }

    /**
     * Each field follows the same pattern: decode a key, skip the field if JSONObject.isNull
     * reports it absent or JSON null, decode the value key with other arguments, then read and
     * convert the value. Fields whose keys are skipped keep whatever they held before.
     */
    fun parseJson(json: JSONObject?) {
        if (json != null) {
            flowToken = (flowCounter + 51) % 128
            if (json.length() <= 0) {
                return
            }

            var key = arrayOfNulls<Any>(1)
            // decodeString returns its text through this one-slot array, so slot 0 is cast to
            // String only after the call returns.
            decodeString((52950 - TextUtils.getTrimmedLength("")).toChar(), View.MeasureSpec.getMode(0), TextUtils.lastIndexOf("", '0', 0, 0) + 3, key)
            if (!json.isNull((key[0] as String).intern())) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val valueKey = arrayOfNulls<Any>(1)
                decodeString((52950 - View.combineMeasuredStates(0, 0)).toChar(), if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1, 2 - KeyEvent.normalizeMetaState(0), valueKey)
                // The raw value from opt goes through toLongFromObject rather than getLong, so the
                // JSON may hold the id in whatever form that helper accepts.
                streamId = toLongFromObject(json.opt((valueKey[0] as String).intern()))
            }

            key = arrayOfNulls(1)
            decodeString((29415 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), 3 - SystemClock.elapsedRealtime().compareTo(0L), ExpandableListView.getPackedPositionType(0L) + 7, key)
            if (!json.isNull((key[0] as String).intern())) {
                val valueKey = arrayOfNulls<Any>(1)
                decodeString((29415 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), 1 - ExpandableListView.getPackedPositionChild(0L), ExpandableListView.getPackedPositionType(0L) + 7, valueKey)
                // optString gives the value as text.
                _title = json.optString((valueKey[0] as String).intern())
            }

            key = arrayOfNulls(1)
            // The level key uses its own offset and length into encodedChars, distinct from the id
            // and title keys.
            decodeString((android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(), 10 - SystemClock.currentThreadTimeMillis().compareTo(-1L), 13 - Color.green(0), key)
            if (!json.isNull((key[0] as String).intern())) {
                flowCounter = (flowToken + 123) % 128
                val complexFloat = TypedValue.complexToFloat(0)
                val valueKey = arrayOfNulls<Any>(1)
                decodeString((if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1).toChar(), 8 - KeyEvent.getModifierMetaStateMask().toByte(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 13, valueKey)
                // As with the id, the raw opt value is converted by a helper, here
                // toIntFromObject.
                _level = toIntFromObject(json.opt((valueKey[0] as String).intern()))
            }

            key = arrayOfNulls(1)
            decodeString((ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), 22 - (ViewConfiguration.getWindowTouchSlop() shr 8), (ViewConfiguration.getScrollBarSize() shr 8) + 12, key)
            if (!json.isNull((key[0] as String).intern())) {
                // Which of the two argument sets decodes the score's value key depends on whether
                // flowToken + 103 is even or odd. Both branches leave the decoded text in
                // scoreKey.
                val step = flowToken + 103
                flowCounter = step % 128
                val scoreKey: Any?
                if (step % 2 == 0) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeString((-16777216 - Color.rgb(0, 0, 0)).toChar(), 22 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), 11 - MotionEvent.axisFromString(""), valueKey)
                    scoreKey = valueKey[0]
                } else {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1)
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeString((-16777216 % Color.rgb(1, 1, 1)).toChar(), (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) * 61, 38 shl MotionEvent.axisFromString(""), valueKey)
                    scoreKey = valueKey[0]
                }
                _score = toIntFromObject(json.opt((scoreKey as String).intern()))
            }

            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            key = arrayOfNulls(1)
            decodeString(Color.argb(0, 0, 0, 0).toChar(), (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 34, Gravity.getAbsoluteGravity(0, 0) + 4, key)
            if (!json.isNull((key[0] as String).intern())) {
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(KeyEvent.keyCodeFromString("").toChar(), (ViewConfiguration.getEdgeSlop() shr 16) + 34, ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 3, valueKey)
                // optJSONArray yields null when the value is not an array, and then no users are
                // added.
                val array: JSONArray? = json.optJSONArray((valueKey[0] as String).intern())
                if (array != null) {
                    flowCounter = (flowToken + 43) % 128
                    for (index in 0 until array.length()) {
                        // Elements are taken in array order; a non-object element reaches the
                        // constructor as null from optJSONObject.
                        val user = LiveStreamVIPUser(array.optJSONObject(index))
                        // Only users whose isValid returns true are kept, so invalid entries are
                        // dropped without an error.
                        if (user.isValid()) {
                            flowCounter = (flowToken + 83) % 128
                            _vipUsers.add(user)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same behaviour as parseJson, under a shorter name.
     */
    fun parse(json: JSONObject?) = parseJson(json)

    /**
     * A linear scan of _users for the first entry whose getUserId equals
     * SessionHelper.currentUserId(). It returns -1 when the list is empty or has no match.
     */
    fun indexOfSessionUser(): Int {
        flowCounter = (flowToken + 41) % 128
        val size = _users.size
        for (index in 0 until size) {
            flowCounter = (flowToken + 33) % 128
            if (_users[index].getUserId() == SessionHelper.currentUserId()) {
                val step = flowToken + 59
                flowCounter = step % 128
                // On a match, an odd flowToken + 59 throws instead of returning the index.
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return index
            }
        }
        return -1
    }

    /**
     * The write order must match the Parcel constructor's read order. Reordering either side
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flowCounter = (flowToken + 115) % 128
        parcel.writeLong(streamId)
        parcel.writeString(_title)
        parcel.writeInt(_level)
        parcel.writeInt(_score)
        flowToken = (flowCounter + 107) % 128
    }

    override fun describeContents(): Int {
        // The result depends on counter parity: flowToken 1 gives 118, which is even, so 0 is
        // returned, while flowToken 0 gives 117, which is odd, so 1 is returned.
        val step = flowToken + 117
        flowCounter = step % 128
        val contents = if (step % 2 != 0) 1 else 0
        flowToken = (flowCounter + 67) % 128
        return contents
    }

    /**
     * Serves as the Parcelable creator. Its counters and tables are shared by every ladder
     * instance.
     */
    companion object CREATOR : Parcelable.Creator<LiveStreamVIPLadder> {

        // Deltas used to build the names of the reflected decode methods
        @JvmField
        val nameDeltas: ByteArray = byteArrayOf()

        const val DECODE_MARKER = 233

        private var decodeCounter = 0
        private var decodeParity = 1

        // Advanced on every access; some parities deliberately throw
        private var flowCounter = 0
        private var flowToken = 1

        /**
         * Passed as the third argument to the second reflected method for every character decoded.
         */
        private var decodeKey: Long = 0
        /**
         * Must be set by initDecodeTables before any decodeString call, or reading it throws.
         */
        private lateinit var encodedChars: CharArray

        init {
            // The tables are set first because anything that decodes afterwards reads
            // encodedChars.
            initDecodeTables()
            // With the initial flowCounter of 0 the sum is 21, which is odd, so the first class
            // load does not throw.
            val step = flowCounter + 21
            flowToken = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        override fun createFromParcel(parcel: Parcel): LiveStreamVIPLadder {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel order.
            return LiveStreamVIPLadder(parcel)
        }

        override fun newArray(size: Int): Array<LiveStreamVIPLadder?> {
            // Returns an array of null slots for the Parcelable framework to fill.
            return arrayOfNulls(size)
        }

        @JvmStatic
        internal fun initDecodeTables() {
            // Replaces both tables on every call, so calling it again resets any decoding state
            // held here.
            encodedChars = charArrayOf()
            decodeKey = -7135605705931972413L
        }

        // Decodes a string from the encoded table through reflected helper methods
        private fun decodeString(value: Char, convert: Int, length: Int, result: Array<Any?>) {
            // cursor.index is moved forward only by the third reflected method. Each loop depends
            // on that call to advance, since the loop body never increments the index itself.
            val cursor = DecodeCursor()
            val characters = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // convert is the start offset into encodedChars, so convert + length must stay
                // within the array or indexing throws.
                val encoded = encodedChars[convert + cursor.index]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each reflected method is looked up once and then served from ReflectionCache
                    // under a fixed integer key.
                    var method: Any? = ReflectionCache.methodCache.get(-400040601)
                    if (method == null) {
                        val volume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.loadClass(Color.alpha(0) + 718, (48 - AndroidCharacter.getMirror('0').code).toChar(), (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 41) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildString(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-400040601, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a method's own exception, so the cause is rethrown to give
                    // callers the original exception; if there is no cause, the reflection error
                    // itself is thrown.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val index = cursor.index.toLong()
                val key = decodeKey
                // The second method combines the first result with the character's position,
                // decodeKey and the code of value.
                val decoded = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = value.code
                    args[2] = key
                    args[1] = index
                    args[0] = mixed
                    var method: Any? = ReflectionCache.methodCache.get(-1399445463)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0) + 1539, ExpandableListView.getPackedPositionType(0L).toChar(), 1 - View.MeasureSpec.getSize(0)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildString(0, 0, 0x35, name)
                        method = type.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1399445463, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Stored by the position captured before the cursor moved, so the advancing call
                // cannot shift where the result lands.
                characters[position] = decoded
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method: Any? = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1585, (48117 - TextUtils.getOffsetAfter("", 0)).toChar(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildString(0, 0, 0x33, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The second pass narrows each Long through Int to Char, keeping only the low 16 bits.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = characters[cursor.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    // The same cached advancing method is used here, so this loop also depends on
                    // it to end.
                    var method: Any? = ReflectionCache.methodCache.get(-961145294)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 1586, (48117 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildString(0, 0, 0x33, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decodeParity = (decodeCounter + 121) % 128
            }
            val text = String(chars)
            val step = decodeCounter + 53
            decodeParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // result[0] is filled only when the parity check on decodeCounter + 53 does not throw.
            result[0] = text
        }

        // Builds a method name from the delta table
        private fun buildString(start: Int, span: Byte, seed: Byte, result: Array<Any?>) {
            val deltas = nameDeltas
            var position = 4 - start * 4
            val length = span * 4 + 1
            var current = 119 - seed
            val bytes = ByteArray(length)
            var index = 0
            if (deltas == null) {
                current += length
                position++
            }
            while (true) {
                val next = index + 1
                bytes[index] = current.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name has as many
                    // characters as bytes.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                current += deltas[position]
                position++
                index = next
            }
        }
    }
}
