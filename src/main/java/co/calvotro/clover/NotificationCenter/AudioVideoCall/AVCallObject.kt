/*
 * Holds the state of one audio, video or virtual call and moves it between Android components. An
 * instance is filled from a push notification, from a JSON server response through parseResponse,
 * or from a Parcel. Most query methods and properties derive their answers from call_type and
 * is_incoming_call alone. The JSON keys are not literals; decodeKey and decodeName rebuild each
 * one at runtime through reflective calls whose Method objects are cached in
 * ReflectionCache.methods.
 */
package co.calvotro.clover.NotificationCenter.AudioVideoCall

import android.graphics.Color
import android.graphics.PointF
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
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.ModelClasses.PushNotificationObject
import co.calvotro.clover.Utilities.Utilities
import org.json.JSONObject
import unnamed.AudioAttributesImplApi21Parcelizer
import unnamed.AudioAttributesImplBaseParcelizer
import unnamed.ReflectionCache
import java.lang.reflect.Method

/**
 * Parcelable, so writeToParcel and readFromParcel must handle the same fields in the same order
 * and with the same types.
 */
class AVCallObject : Parcelable {
    /**
     * Call kind code, 2 by default. The getters below treat 1 as video, 2 as audio and 3 as
     * virtual; isVideoCall also accepts 5.
     */
    var call_type = 2
    var otherUserPhoto = ""
    var otherUserName = ""
    var otherUserId = ""
    var channel_name = ""
    var conversation_id = ""
    var token = ""
    var call_secret = ""
    var otherUserPublicKey = ""
    var notification_id = ""
    var in_app_push_body = ""

    /**
     * Direction flag that most queries depend on; myRole turns it into 2 for incoming and 1 for
     * outgoing.
     */
    var is_incoming_call: Boolean = false
    /**
     * Not read or written anywhere in this class except the parcel methods, which carry it as a
     * single byte.
     */
    var has_accepted_call_already: Boolean = false

    constructor() {
        //do nothing
    }

    /**
     * If either the push object or its custom payload is null, the fields keep their defaults and
     * the call stays outgoing.
     */
    constructor(iccpushObject: PushNotificationObject? = null) : this() {
        iccpushObject?.custom?.let {
            notification_id = it.notificationId
            otherUserId = it.userId
            otherUserName= it.userName
            token = it.token
            call_secret = it.callSecret
            call_type = it.callType
            otherUserPublicKey = it.publicKey
            conversation_id = it.conversationId
            channel_name = it.channelName
            otherUserPhoto = it.userPhoto
            in_app_push_body = it.inAppPushBody
            // Only a call built from a push payload is marked incoming; the other constructors
            // leave this false unless the parcel says otherwise.
            is_incoming_call = true
        }
    }

    /**
     * Delegates to the no-arg constructor first so every field has a value before readFromParcel
     * overwrites them.
     */
    constructor(inn: Parcel): this() {
        readFromParcel(inn)
    }

    /**
     * Merges a server response into this object. Each field is assigned only when its key is
     * present and not JSON null, so absent keys keep earlier values. A null or empty object leaves
     * everything unchanged.
     */
    fun parseResponse(jo: JSONObject?) {
        if (jo != null && jo.length() > 0) {
            // The role decides which keys supply token, otherUserId and otherUserPublicKey.
            // Outgoing callers (role 1) read one set of keys and incoming callers read another.
            if (myRole == 1) {
                if (!jo.isNull(decodeKey((51742 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), charArrayOf(), charArrayOf(),
                        -18536766 - View.resolveSize(0, 0), charArrayOf()).intern())) token =
                    jo.optString(decodeKey((51742 - ExpandableListView.getPackedPositionType(0L)).toChar(), charArrayOf(), charArrayOf(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) - 18536766, charArrayOf()).intern())
                if (!jo.isNull(decodeKey((TextUtils.getOffsetBefore("", 0) + 13492).toChar(), charArrayOf(), charArrayOf(),
                        ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern())) otherUserId =
                    jo.optString(decodeKey(((ViewConfiguration.getJumpTapTimeout() shr 16) + 13492).toChar(), charArrayOf(), charArrayOf(),
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)), charArrayOf()).intern())
                if (!jo.isNull(decodeKey((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), charArrayOf(), charArrayOf(),
                        Color.alpha(0) - 1691507395, charArrayOf()).intern())) otherUserPublicKey =
                    jo.optString(decodeKey((ViewConfiguration.getLongPressTimeout() shr 16).toChar(), charArrayOf(), charArrayOf(),
                        View.resolveSizeAndState(0, 0, 0) - 1691507395, charArrayOf()).intern())
            } else {
                // Incoming branch. Both token checks may match, and when they do the later one
                // wins because the assignments run in order.
                if (!jo.isNull(decodeKey((51742 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(), charArrayOf(), charArrayOf(),
                        -18536766 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern())) token =
                    jo.optString(decodeKey((51743 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(), charArrayOf(), charArrayOf(),
                        -18536766 - signOf(TypedValue.complexToFloat(0)), charArrayOf()).intern())
                if (!jo.isNull(decodeKey((TextUtils.indexOf("", "", 0, 0) + 58240).toChar(), charArrayOf(), charArrayOf(),
                        ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf()).intern())) token =
                    jo.optString(decodeKey((View.combineMeasuredStates(0, 0) + 58240).toChar(), charArrayOf(), charArrayOf(),
                        signOf(PointF.length(0.0f, 0.0f)), charArrayOf()).intern())
                if (!jo.isNull(decodeName(charArrayOf(), (KeyEvent.getMaxKeyCode() shr 16) + 1).intern())) otherUserId =
                    jo.optString(decodeName(charArrayOf(), -TextUtils.indexOf("", '0', 0, 0)).intern())
                if (!jo.isNull(decodeName(charArrayOf(), (KeyEvent.getMaxKeyCode() shr 16) + 1).intern())) otherUserPublicKey =
                    jo.optString(decodeName(charArrayOf(), ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).intern())
            }
            // From here on, the keys are read regardless of role.
            if (!jo.isNull(decodeName(charArrayOf(), SystemClock.currentThreadTimeMillis().compareTo(-1L)).intern())) otherUserName =
                jo.optString(decodeName(charArrayOf(), signOf(AudioTrack.getMinVolume()) + 1).intern())
            if (!jo.isNull(decodeKey((62304 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(), charArrayOf(), charArrayOf(),
                    1041658253 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern())) in_app_push_body =
                jo.optString(decodeKey((62303 - TextUtils.indexOf("", "")).toChar(), charArrayOf(), charArrayOf(),
                    1041658254 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf()).intern())
            // The raw value goes through Utilities.toInt with 2 as the fallback, so the code does
            // not depend on whether the server sends a number or a string.
            if (!jo.isNull(decodeKey((ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), charArrayOf(), charArrayOf(),
                    111898777 - View.getDefaultSize(0, 0), charArrayOf()).intern())) call_type =
                Utilities.toInt(jo.opt(decodeKey((-16777216 - Color.rgb(0, 0, 0)).toChar(), charArrayOf(), charArrayOf(),
                    TextUtils.lastIndexOf("", '0', 0) + 111898778, charArrayOf()).intern()), 2)
            if (!jo.isNull(decodeKey((TextUtils.indexOf("", '0') + 1).toChar(), charArrayOf(), charArrayOf(),
                    android.os.Process.myPid() shr 22, charArrayOf()).intern())) channel_name =
                jo.optString(decodeKey(Color.blue(0).toChar(), charArrayOf(), charArrayOf(),
                    (android.os.Process.getThreadPriority(0) + 20) shr 6, charArrayOf()).intern())
            // Each key is decoded separately for the isNull check and for the read, and both
            // results are interned.
            if (!jo.isNull(decodeName(charArrayOf(), KeyEvent.keyCodeFromString("") + 1).intern())) {
                call_secret = jo.optString(decodeName(charArrayOf(), 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern())
            }
            if (!jo.isNull(decodeName(charArrayOf(), 1 - Drawable.resolveOpacity(0, 0)).intern())) {
                conversation_id = jo.optString(decodeName(charArrayOf(), Color.alpha(0) + 1).intern())
            }
            //check and see if we have user nested within
            if (!jo.isNull(decodeKey((signOf(AudioTrack.getMinVolume()) + 15448).toChar(), charArrayOf(), charArrayOf(),
                    ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern())) {
                // optJSONObject returns null when the value is not an object, and the null check
                // below then skips the nested fields.
                val user_obj = jo.optJSONObject(decodeKey((15448 - TextUtils.indexOf("", "", 0)).toChar(), charArrayOf(), charArrayOf(),
                    View.MeasureSpec.getMode(0), charArrayOf()).intern())
                if (user_obj != null) {
                    // Runs last, so a nested user object overrides the otherUserId and
                    // otherUserName values read above.
                    if (!user_obj.isNull(decodeKey((KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(), charArrayOf(), charArrayOf(),
                            1664026986 - Color.rgb(0, 0, 0), charArrayOf()).intern())) otherUserId =
                        user_obj.optString(decodeKey(signOf(TypedValue.complexToFloat(0)).toChar(), charArrayOf(), charArrayOf(),
                            ExpandableListView.getPackedPositionChild(0L) + 1680804203, charArrayOf()).intern())
                    if (!user_obj.isNull(decodeName(charArrayOf(), 1 - Gravity.getAbsoluteGravity(0, 0)).intern())) otherUserName =
                        user_obj.optString(decodeName(charArrayOf(), 49 - AndroidCharacter.getMirror('0').code).intern())
                    if (!user_obj.isNull(decodeName(charArrayOf(), 1 - KeyEvent.normalizeMetaState(0)).intern())) otherUserPhoto =
                        user_obj.optString(decodeName(charArrayOf(), signOf(TypedValue.complexToFloat(0)) + 1).intern())
                }
            }
        }
    }

    /**
     * Requires a non-empty conversation_id and a call_type of 1, 2 or 3. For example, type 5 with
     * conversation "c1" is invalid, even though isVideoCall reports true for it.
     */
    val isValid: Boolean
        get() {
            if (conversation_id.isEmpty()) return false
            return call_type == 1 || call_type == 2 || call_type == 3
        }

    fun isOutgoingAudioCall(): Boolean {
        return call_type == 2 && !is_incoming_call
    }

    fun isOutgoingVideoCall(): Boolean {
        return call_type == 1 && !is_incoming_call
    }

    fun isIncomingAudioCall(): Boolean {
        return call_type == 2 && is_incoming_call
    }

    val isIncomingVideoCall: Boolean
        get() {
            return call_type == 1 && is_incoming_call
        }

    val isIncomingVirtualCall: Boolean
        get() {
            return call_type == 3 && is_incoming_call
        }

    val isOutgoingVirtualCall: Boolean
        get() {
            return call_type == 3 && !is_incoming_call
        }

    fun isOutGoingCall(): Boolean {
        return !is_incoming_call
    }

    fun isIncomingCall(): Boolean {
        return is_incoming_call
    }

    val isAudioCall: Boolean
        get() {
            return call_type == 2
        }

    val isVideoCall: Boolean
        get() {
            return call_type == 1 || call_type == 5
        }

    /**
     * Role number used by parseResponse: an incoming call gives 2 and an outgoing call gives 1.
     */
    val myRole: Int
        get() {
            return if (is_incoming_call) 2
                   else 1
        }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the format. It is one int, eight strings, two flag bytes, then two more
     * strings, and readFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(outt: Parcel, flags: Int) {
        outt.writeInt(call_type)
        outt.writeString(otherUserPhoto)
        outt.writeString(otherUserName)
        outt.writeString(otherUserId)
        outt.writeString(channel_name)
        outt.writeString(conversation_id)
        outt.writeString(token)
        outt.writeString(call_secret)
        outt.writeString(otherUserPublicKey)
        // Booleans are stored as bytes 1/0, because the read side checks for any non-zero byte.
        outt.writeByte((if (is_incoming_call) 1 else 0).toByte())
        outt.writeByte((if (has_accepted_call_already) 1 else 0).toByte())
        outt.writeString(notification_id)
        outt.writeString(in_app_push_body)
    }

    /**
     * Private, and called only from the Parcel constructor.
     */
    private fun readFromParcel(inn: Parcel) {
        call_type = inn.readInt()
        // The !! turns a null string slot into an exception. Parcels written by writeToParcel
        // never contain null there, because every field is a non-null String.
        otherUserPhoto = inn.readString()!!
        otherUserName = inn.readString()!!
        otherUserId = inn.readString()!!
        channel_name = inn.readString()!!
        conversation_id = inn.readString()!!
        token = inn.readString()!!
        call_secret = inn.readString()!!
        otherUserPublicKey = inn.readString()!!
        // Any non-zero byte reads as true.
        is_incoming_call = inn.readByte().toInt() != 0
        has_accepted_call_already = inn.readByte().toInt() != 0
        notification_id = inn.readString()!!
        in_app_push_body = inn.readString()!!
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes. Naming the companion
     * object CREATOR supplies that field, and the companion also holds the key-decoding helpers.
     */
    companion object CREATOR : Parcelable.Creator<AVCallObject> {
        /**
         * Constants combined with KEY_MASK inside decodeKey when each output character is
         * produced.
         */
        private const val MIX_KEY_LONG = 2052485895548963966L
        private const val MIX_KEY_CHAR = '\ub88b'
        private const val MIX_KEY_INT = 1611774091
        private const val STREAM_KEY = 7478744661750378208L

        // 0xfce342776011b88b as a signed long
        private const val KEY_MASK = -0x31cbd889fee4775L

        private val nameTable = byteArrayOf()

        /**
         * Rebuilds an instance through the Parcel constructor, which reads the fields in the order
         * they were written.
         */
        override fun createFromParcel(inn: Parcel): AVCallObject {
            return AVCallObject(inn)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<AVCallObject?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns the sign of value as -1, 0 or 1. NaN fails both comparisons, so it yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Looks up a method once, caches it, and invokes it statically, rethrowing the underlying cause
        private fun invokeCached(cacheKey: Int, vararg args: Any?, lookup: () -> Method): Any? {
            // Each cacheKey maps to one Method, so lookup runs only on the first call for that
            // key.
            try {
                var method = ReflectionCache.methods.get(cacheKey)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methods.put(cacheKey, method)
                }
                // The null receiver means the cached method is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the original exception. The Throwable itself is rethrown when it has no
                // cause.
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from the name table
        private fun methodName(index: Int, seed: Int, shift: Int): String {
            // Walks nameTable from an offset set by shift. Each output byte after the first is the
            // previous byte minus the next table entry, starting from seed + 98.
            var position = 3 - shift * 3
            var value = seed + 98
            // The output is always odd-length; for example, index 2 gives 5 bytes.
            val length = index * 2 + 1
            val bytes = ByteArray(length)
            var i = 0
            while (true) {
                position++
                bytes[i] = value.toByte()
                // Returns as soon as the last byte is written, so a one-byte name never reads the
                // table. ISO-8859-1 maps each byte to exactly one char.
                if (i == length - 1) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value -= nameTable[position]
            }
        }

        // Decodes a JSON key at runtime
        private fun decodeKey(seed: Char, source: CharArray, table: CharArray, offset: Int, keyChars: CharArray): String {
            // The state object carries the loop counter (asBinder) and a value
            // (ICustomTabsCallback) that the reflective calls below read or update.
            val state = AudioAttributesImplBaseParcelizer()
            // Works on copies, so the caller's key and table arrays stay unmodified when the first
            // elements are altered.
            val keys = keyChars.copyOf()
            val mix = table.copyOf()
            // The seed char and the offset perturb the copied key and table before the loop
            // starts.
            keys[0] = (keys[0].code xor seed.code).toChar()
            mix[2] = (mix[2].code + offset).toChar()
            val result = CharArray(source.size)
            state.asBinder = 0
            // Produces one output character per source character, so the result always has the
            // same length as source.
            while (state.asBinder < source.size) {
                // Each iteration first obtains two indices into the working arrays from reflective
                // calls on the state.
                val keyIndex = invokeCached(-178979811, state) {
                    (ReflectionCache.loadClass(Color.green(0) + 1176, Color.red(0).toChar(),
                        41 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>)
                        .getMethod(methodName(0, 1, 0), Any::class.java)
                } as Int
                val swapIndex = invokeCached(1019122579, state) {
                    (ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() shr 16) + 1135,
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 1) as Class<*>)
                        .getMethod(methodName(0, 0, 0), Any::class.java)
                } as Int
                // Passes the current key char, scaled by 32718, and the selected table char to a
                // reflective call on the state.
                invokeCached(1892419394, state, keys[state.asBinder % 4].code * 32718, mix[keyIndex].code) {
                    (ReflectionCache.loadClass(1585 - android.os.Process.getGidForName(""),
                        (TextUtils.indexOf("", '0') + 48118).toChar(),
                        -android.os.Process.getGidForName("")) as Class<*>)
                        .getMethod(methodName(0, 2, 0), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }
                // Replaces one table slot with a char computed from the key and table entries.
                mix[swapIndex] = invokeCached(554253936, keys[swapIndex].code * 32718, mix[keyIndex].code) {
                    (ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 1842,
                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 42937).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 64) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                // The key slot is refreshed from the state value, so the next iteration depends on
                // this one.
                keys[swapIndex] = state.ICustomTabsCallback
                // The output char is the refreshed key char XOR the source char XOR three
                // constants, each first XORed with KEY_MASK. It is narrowed to Int and then to
                // Char.
                result[state.asBinder] = ((keys[swapIndex].code.toLong()
                        xor source[state.asBinder].code.toLong()
                        xor (MIX_KEY_LONG xor KEY_MASK)
                        xor (MIX_KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                        xor (MIX_KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt()).toChar()
                // Advances the loop counter stored on the state.
                state.asBinder++
            }
            return String(result)
        }

        // Decodes a JSON key at runtime
        private fun decodeName(source: CharArray, offset: Int): String {
            // Uses a different state type from decodeKey, with fields ICustomTabsCallback and a.
            val state = AudioAttributesImplApi21Parcelizer()
            // Builds the working char array from a derived stream key, source and offset. The
            // first four chars act as a rolling key and are left out of the result.
            val chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(STREAM_KEY xor 0x440c0a7f3e4f22c7L, source, offset)
            // Decoding starts at index 4, just after the four key chars.
            state.ICustomTabsCallback = 4
            // Nothing else in the loop body changes state.ICustomTabsCallback, so the loop ends
            // only when the reflective call on the state changes it.
            while (state.ICustomTabsCallback < chars.size) {
                state.a = state.ICustomTabsCallback - 4
                val position = state.ICustomTabsCallback
                // XORs the current char with the key char at the same position modulo 4. For
                // example, index 9 uses key char 1.
                val mixed = (chars[state.ICustomTabsCallback].code xor chars[state.ICustomTabsCallback % 4].code).toLong()
                // Replaces the char with the result of a reflective call on the mixed value, the
                // distance from the key prefix, and STREAM_KEY.
                chars[position] = invokeCached(-1889512434, mixed, state.a.toLong(), STREAM_KEY) {
                    (ReflectionCache.loadClass((android.os.Process.myPid() shr 22) + 1260,
                        (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 8618).toChar(),
                        1 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))) as Class<*>)
                        .getMethod(methodName(0, 0x12, 0), Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType)
                } as Char
                // Passes the state object twice to a reflective call; the loop relies on this call
                // to move the position forward.
                invokeCached(2100891592, state, state) {
                    (ReflectionCache.loadClass(-16776413 - Color.rgb(0, 0, 0),
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 40) as Class<*>)
                        .getMethod(methodName(0, 0xe, 0), Any::class.java, Any::class.java)
                }
            }
            // Drops the four leading key chars; an array of n chars yields a string of n - 4.
            return String(chars, 4, chars.size - 4)
        }
    }
}
