/*
 * Holds one live-stream battle invitation: the opposing user, display text, a numeric type or
 * status, step and option settings, and the RTM RemoteInvitation it arrived as. It is built from a
 * LiveStreamHostOpponent when sending, from a JSONObject when one arrives, or from a Parcel when
 * passed between Android components. hasData then tells whether the JSON gave enough to show. The
 * JSON keys and the title suffix are not written literally; the companion's decodeBytes and
 * decodeChars produce them at run time by calling helper methods found by reflection and cached in
 * ReflectionCache.
 */
package co.calvotro.clover.Live.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.DataModel.BaseDataObject
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.Utilities.withSuffix
import io.agora.rtm.RemoteInvitation
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.AudioAttributesImplBaseParcelizer
import unnamed.MediaBrowserCompat
import unnamed.ReflectionCache

/**
 * The no-argument primary constructor gives every field a blank or zero default. Each secondary
 * constructor delegates to it first, then overwrites only the fields it has data for.
 */
class LiveStreamInvitation() : BaseDataObject(), Parcelable {

    /**
     * Starts as an empty ActivityUser so fromJson can write into it in place and getUserId and
     * calleeId never meet null.
     */
    private var user = ActivityUser()
    private var title = ""
    private var subtitle = ""
    @JvmField
    var opponentImage = ""
    private var invitation: RemoteInvitation? = null
    /**
     * Also serves as the invitation status through status and setType, so writing either one
     * changes what getBattleType returns.
     */
    private var battleType = 0
    /**
     * Only the Parcel constructor sets this at construction; otherwise it changes only through
     * setCount.
     */
    private var count = 0
    private var stepCount = 0
    private var optionIndex = 0

    /**
     * Title becomes the opponent's display name with a suffix built at run time appended. Subtitle
     * is the enum constant's name, and battleType takes the enum's state value. count stays 0, and
     * callerId and the invitation stay null.
     */
    constructor(opponent: LiveStreamHostOpponent, battleType: LiveStreamHostBattle.BattleType) : this() {
        user = opponent.getOpponentUser()
        title = opponent.getOpponentUser().getDisplayName()
            .withSuffix(decodeBytes(byteArrayOf(0, 1, 1, 1, 0, 1, 1), intArrayOf(), true).intern())
        opponentImage = opponent.invitationText
        this.battleType = battleType.state
        subtitle = battleType.name
        this.stepCount = opponent.getStepCountValue()
        optionIndex = opponent.getOptionIndex()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side without the
     * other puts values in the wrong fields. stepCount, optionIndex, callerId and the invitation
     * are not in the parcel, so a copy created here has them at their defaults. The !! throws if
     * the parcel held a null user.
     */
    constructor(parcel: Parcel) : this() {
        user = parcel.readParcelable(ActivityUser::class.java.classLoader)!!
        title = parcel.readString() ?: ""
        battleType = parcel.readInt()
        subtitle = parcel.readString() ?: ""
        count = parcel.readInt()
        opponentImage = parcel.readString() ?: ""
    }

    constructor(json : JSONObject?) : this() {
        this.fromJson(json)
    }

    fun getUser(): ActivityUser {
        return user
    }

    fun getUserId(): String {
        return user.userId()
    }

    // The invitation's state (0 none, 2 sent, 3 received) is kept in battleType
    var status: Int
        get() = battleType
        set(value) {
            battleType = value
        }

    fun setType(type: Int) {
        battleType = type
    }

    /**
     * Returns the same value as getUserId, taken from the invitation's user.
     */
    val calleeId: String
        get() = user.userId()

    /**
     * Neither JSON nor the parcel fills this; only a caller's assignment sets it.
     */
    var callerId: String? = null

    /**
     * A property view over the same invitation field that getInvitation and setInvitation use.
     */
    var remoteInvitation: RemoteInvitation?
        get() = invitation
        set(value) {
            invitation = value
        }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getTitle(): String {
        return title
    }

    fun getBattleType(): Int {
        return battleType
    }

    fun getSubtitle(): String {
        return subtitle
    }

    fun getStepCount(): Int {
        return stepCount
    }

    fun getOptionIndex() : Int {
        return optionIndex
    }

    fun getCount(): Int {
        return count
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun getInvitation(): RemoteInvitation? {
        return invitation
    }

    fun setInvitation(invitation: RemoteInvitation?) {
        this.invitation = invitation
    }

    /**
     * An empty or null object returns before anything changes. Otherwise the three user text
     * fields are cleared first, so an absent key leaves them blank rather than holding older
     * values. Each key is produced twice, once for the isNull check and once for the read. title,
     * count, stepCount and optionIndex are never touched here.
     */
    fun fromJson(json: JSONObject?) {
        if (json == null || json.length() <= 0) return
        user.setDisplayName("")
        user.setTitle("")
        user.setSubtitle("")

        // battleType is set only when this key is present and not JSON null; otherwise its earlier
        // value stays.
        if (!json.isNull(decodeBytes(byteArrayOf(0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1), intArrayOf(), false).intern())) {
            battleType = toIntFromObject(json.opt(decodeBytes(byteArrayOf(0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1), intArrayOf(), false).intern()))
        }
        // If the key exists with a JSON null value, isNull is true and subtitle keeps its earlier
        // value instead of taking optString's text for null.
        if (!json.isNull(decodeBytes(byteArrayOf(), intArrayOf(), false).intern())) {
            subtitle = json.optString(decodeBytes(byteArrayOf(), intArrayOf(), false).intern())
        }
        // The result fills the user's display name, which hasData later requires to be non-blank.
        if (!json.isNull(decodeChars((Color.argb(0, 0, 0, 0) + 55945).toChar(), charArrayOf(), charArrayOf(),
                -1 - MotionEvent.axisFromString(""), charArrayOf()).intern())) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            user.setDisplayName(json.optString(decodeChars((55945 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                charArrayOf(), charArrayOf(),
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1,
                charArrayOf()).intern()))
        }
        if (!json.isNull(decodeBytes(byteArrayOf(), intArrayOf(), false).intern())) {
            user.setTitle(json.optString(decodeBytes(byteArrayOf(), intArrayOf(), false).intern()))
        }
        // The result fills the user's subtitle; hasData does not check it.
        if (!json.isNull(decodeChars((-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), charArrayOf(), charArrayOf(),
                824613228 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern())) {
            user.setSubtitle(json.optString(decodeChars((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                charArrayOf(), charArrayOf(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 824613229, charArrayOf()).intern()))
        }
    }

    /**
     * Returns true only when this object's subtitle and the user's display name and title each
     * hold a non-whitespace character. The != false test also treats a null name or title as
     * empty, since null?.trim() gives null, which is not false. Example: a display name of "  "
     * trims to "", isEmpty is true, so the method returns false.
     */
    fun hasData(): Boolean {
        if (subtitle.trim().isEmpty()) {
            return false
        }
        if (user.getDisplayName()?.trim()?.isEmpty() != false) {
            return false
        }
        if (user.getTitle()?.trim()?.isEmpty() != false) {
            return false
        }
        return true
    }

    /**
     * The write order must match the read order of the Parcel constructor; add any new field at
     * the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeString(title)
        parcel.writeInt(battleType)
        parcel.writeString(subtitle)
        parcel.writeInt(count)
        parcel.writeString(opponentImage)
    }

    /**
     * Returning 0 says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the static creator. It also
     * holds the decoders used by the opponent constructor and fromJson.
     */
    companion object CREATOR : Parcelable.Creator<LiveStreamInvitation> {
        /**
        Below parts are used to decode the string and char.
         **/
        private val charTable: CharArray? = charArrayOf()
        private val encodedBytes: ByteArray = byteArrayOf()
        private val charKey: Char = '\u7337'
        /**
         * decodeChars combines each of these three constants with KEY_MASK by xor and folds them
         * into every output char, so changing any of them changes every string it returns.
         */
        private val longKey: Long = -224262475958077301L
        private val intKey: Int = 1611774091
        private val KEY_MASK: Long = 0xfce342776011b88buL.toLong()

        /**
         * Delegates to the Parcel constructor, so the field read order lives in one place.
         */
        override fun createFromParcel(parcel: Parcel): LiveStreamInvitation {
            return LiveStreamInvitation(parcel)
        }

        override fun newArray(size: Int): Array<LiveStreamInvitation?> {
            return arrayOfNulls(size)
        }

        // Maps the char table through cached reflective helpers, then rotates, reverses and shifts the result.
        private fun decodeBytes(flags: ByteArray?, params: IntArray, reverse: Boolean): String {
            // params is read as offset, length, shift and rotation, in that order. offset plus
            // length must fit inside the mapped table, or arraycopy throws.
            val state = MediaBrowserCompat()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Each table char goes through a reflected helper that takes its int code and returns
            // a Char. The mapped copy replaces table for this call only and leaves charTable
            // itself unchanged.
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    val source = table[index]
                    val mappedChar = try {
                        // The Method is looked up once and stored under this fixed id, so later
                        // calls skip class loading and getMethod. Every cache id must differ from
                        // the others used in these decoders.
                        var method = ReflectionCache.cache.get(135092870)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                195 - TextUtils.indexOf("", "", 0, 0),
                                (14456 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                45 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            ) as Class<*>
                            method = owner.getMethod(methodName(-1, 0, encodedBytes.size.toByte()), Int::class.java)
                            ReflectionCache.cache.put(135092870, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause lets callers see the helper's own exception, and an
                        // exception with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                    index++
                }
                table = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                state.a = 0
                var previous = '\u0000'
                while (state.a < length) {
                    val position = state.a
                    val current = chars[state.a]
                    if (flags[state.a].toInt() == 1) {
                        decoded[position] = try {
                            var method = ReflectionCache.cache.get(1421996385)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (ViewConfiguration.getTouchSlop() shr 8) + 1542,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    1 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                ) as Class<*>
                                method = owner.getMethod(methodName(-1, 0, 3), Int::class.java, Int::class.java)
                                ReflectionCache.cache.put(1421996385, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = ReflectionCache.cache.get(244049620)
                            if (method == null) {
                                val classId = 843 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val classKey = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 32906).toChar()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val owner = ReflectionCache.loadClass(
                                    classId,
                                    classKey,
                                    if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
                                ) as Class<*>
                                method = owner.getMethod(methodName(-1, 0, 1), Int::class.java, Int::class.java)
                                ReflectionCache.cache.put(244049620, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Keeps the decoded value, not the input, as the previous char for the next
                    // position.
                    previous = decoded[state.a]
                    // The loop has no other step that advances state.a, so it ends only if this
                    // helper, which receives state, moves it forward.
                    try {
                        var method = ReflectionCache.cache.get(-1200895906)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 760,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                KeyEvent.normalizeMetaState(0) + 42
                            ) as Class<*>
                            method = owner.getMethod(methodName(-1, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(-1200895906, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places. Example with length 5 and rotation 2: split is 3,
            // so copy[0..1] "ab" moves to chars[3..4] and copy[2..4] "cde" to chars[0..2], turning
            // "abcde" into "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after the rotation, and the order matters: "abcde" rotated by 2 and then
            // reversed gives "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.a = 0
                while (state.a < length) {
                    reversed[state.a] = chars[length - state.a - 1]
                    state.a++
                }
                chars = reversed
            }
            // Subtracts params[2], the same value as shift, from every char code. For example, 'd'
            // with shift 3 becomes 'a'.
            if (shift > 0) {
                state.a = 0
                while (state.a < length) {
                    chars[state.a] = (chars[state.a].code - params[2]).toChar()
                    state.a++
                }
            }
            return String(chars)
        }

        // Mixes the source chars with two key arrays that are updated through cached reflective helpers.
        private fun decodeChars(seed: Char, first: CharArray, source: CharArray, offset: Int, second: CharArray): String {
            // keyA is indexed by position % 4, so first needs at least four chars; second needs at
            // least three because keyB[2] is adjusted. Both key arrays are copies, so the caller's
            // arrays stay unchanged.
            val state = AudioAttributesImplBaseParcelizer()
            val keyA = CharArray(first.size)
            val keyB = CharArray(second.size)
            System.arraycopy(first, 0, keyA, 0, first.size)
            System.arraycopy(second, 0, keyB, 0, second.size)
            // seed enters only keyA[0] and offset only keyB[2], so the same arrays with a
            // different seed or offset yield a different string.
            keyA[0] = (keyA[0].code xor seed.code).toChar()
            keyB[2] += offset
            val result = CharArray(source.size)
            state.asBinder = 0
            while (state.asBinder < source.size) {
                // This reflected helper takes state and returns an index that picks which keyB
                // entry feeds the update below.
                val firstIndex = try {
                    var method = ReflectionCache.cache.get(-178979811)
                    if (method == null) {
                        val classId = ExpandableListView.getPackedPositionGroup(0L) + 1176
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(
                            classId,
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                            42 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(methodName(-1, 0, 0x16), Any::class.java)
                        ReflectionCache.cache.put(-178979811, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method = ReflectionCache.cache.get(1019122579)
                    if (method == null) {
                        val classId = -16776081 - Color.rgb(0, 0, 0)
                        val classKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            classId,
                            classKey,
                            1 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                        ) as Class<*>
                        method = owner.getMethod(methodName(-1, 0, 0x17), Any::class.java)
                        ReflectionCache.cache.put(1019122579, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key for position i comes from keyA[i % 4] scaled by 32718. For example, at i
                // = 5 it is keyA[1].
                val mixed = keyA[state.asBinder % 4].code * 32718
                val shifted = keyB[firstIndex]
                // This call's return value is unused. state is passed in, and later lines read
                // state.ICustomTabsCallback.
                try {
                    var method = ReflectionCache.cache.get(1892419394)
                    if (method == null) {
                        val classId = 1586 - View.combineMeasuredStates(0, 0)
                        val classKey = (48116 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            classId,
                            classKey,
                            if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
                        ) as Class<*>
                        method = owner.getMethod(methodName(-1, 0, 0x15), Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.cache.put(1892419394, method)
                    }
                    (method as Method).invoke(null, state, mixed, shifted.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyA[secondIndex].code * 32718
                val shiftedSecond = keyB[firstIndex]
                val replaced = try {
                    var method = ReflectionCache.cache.get(554253936)
                    if (method == null) {
                        val classId = 1841 - ImageFormat.getBitsPerPixel(0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCache.loadClass(
                            classId,
                            (42939 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            65 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        ReflectionCache.cache.put(554253936, method)
                    }
                    (method as Method).invoke(null, mixedSecond, shiftedSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both keys are overwritten at secondIndex before the output char is formed.
                // Through this rolling key state, each output depends on every position before it.
                keyB[secondIndex] = replaced
                keyA[secondIndex] = state.ICustomTabsCallback
                val position = state.asBinder
                val current = source[state.asBinder]
                // The output is the updated keyA entry xor the source char, xor three constants
                // each first combined with KEY_MASK. The int and char terms are narrowed before
                // widening, so only their low bits take part, and the final toChar keeps the low
                // 16 bits.
                result[position] = ((keyA[secondIndex].code xor current.code).toLong()
                        xor (longKey xor KEY_MASK)
                        xor (intKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Advances the position; the helpers above receive state, so they see the current
                // value on the next pass.
                state.asBinder++
            }
            return String(result)
        }

        // Builds a method name from the encoded byte deltas.
        private fun methodName(start: Int, count: Byte, seedByte: Byte): String {
            // Builds count * 3 + 1 bytes. The first is 121 - seedByte, and each later byte adds
            // the next encodedBytes entry to the previous value, with reads starting at index
            // start + 5. With count 0 the size is 1, so the loop returns on its first pass without
            // reading encodedBytes.
            var value = 121 - seedByte
            val data = encodedBytes
            var index = start + 4
            val size = count * 3 + 1
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                index++
                bytes[position] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so bytes
                    // above 127 stay single chars.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = data[index]
                position = next
                // value is an Int that is narrowed only when stored, so values outside the byte
                // range wrap at toByte.
                value += delta
            }
        }
    }

}
