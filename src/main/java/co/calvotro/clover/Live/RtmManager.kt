/*
 * Holds the state of an Agora real-time messaging session: channels by name, message callbacks by
 * key, joining and leaving flags, an attempt counter and a main-thread handler. Construction fills
 * keyOne through keyFour by running the companion's decrypt four times, each call writing its
 * String into a one-element array. decrypt resolves two helper methods by reflection and caches
 * each Method under a fixed integer id so later calls skip the lookup. decodeName supplies the
 * names of those methods. Peer messages reach the listener and go to every entry in callbacks, and
 * the join and leave callback classes clear the flags when the SDK answers.
 */
package co.calvotro.clover.Live

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import co.calvotro.clover.DataModel.BaseObject
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Utilities.CloverApp
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import java.lang.reflect.Method
import unnamed.ReflectionCache
import unnamed.StringCipherState
import kotlin.math.sign

class RtmManager: BaseObject() {
    @JvmField
    val keyOne: String
    @JvmField
    val keyTwo: String
    @JvmField
    val keyThree: String
    @JvmField
    val keyFour: String

    /**
     * Starts at 1 and goes up by one each time completeCallback runs.
     */
    @JvmField
    var counter = 1
    @JvmField
    var maxAttempts = 10
    /**
     * Cleared by RtmManagerJoinChannelCallback on both success and failure of a join.
     */
    var joining = false
    /**
     * Cleared by RtmManagerLeaveChannelCallback on both outcomes of a leave.
     */
    var leaving = false
    private val app = CloverApp.getInstance()

    /**
     * Keyed by string; putting a duplicate key replaces the earlier channel.
     */
    @JvmField
    var channels = HashMap<String, RtmChannel>()
    /**
     * The setter is private, so outside code can change the map's contents but cannot swap the map
     * itself.
     */
    var callbacks = HashMap<String, BaseParamCallback<RtmObject>>()
        private set
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    @JvmField
    var handler = Handler(Looper.getMainLooper())

    init {
        // Decoded string constants
        val out = arrayOfNulls<Any>(1)
        decrypt(charArrayOf(), 1 - SystemClock.uptimeMillis().sign, out)
        // Interned so that equal decoded strings share one instance.
        keyOne = (out[0] as String).intern()
        val out1 = arrayOfNulls<Any>(1)
        decrypt(charArrayOf(), android.os.Process.getGidForName("") + 1, out1)
        keyTwo = (out1[0] as String).intern()
        val out2 = arrayOfNulls<Any>(1)
        decrypt(charArrayOf(), TextUtils.indexOf("", "", 0), out2)
        keyThree = (out2[0] as String).intern()
        val out3 = arrayOfNulls<Any>(1)
        decrypt(charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0), out3)
        keyFour = (out3[0] as String).intern()
    }

    companion object
    {
        // decodeName reads this array; it subtracts each byte from a running value to get the next
        // name byte.
        @JvmField
        val NAME_BYTES = byteArrayOf()
        const val NAME_SEED = 43
        // Passed as is to the first reflected method for each character, and XORed with another
        // constant before going to prepare.
        private const val CIPHER_KEY = 3204744469362342057L

        // @JvmStatic lets Java callers reach this as a plain static method that forwards to the
        // private complete.
        @JvmStatic
        fun completeCallback(manager: RtmManager, callback: BaseCallback)
        {
            complete(manager, callback)
        }

        @JvmStatic
        private fun complete(manager: RtmManager, callback: BaseCallback)
        {
            // The counter goes up before onComplete, so the callback already sees the new value.
            manager.counter = manager.counter + 1
            callback.onComplete()
        }

        // Decodes an encoded character array into out[0]
        private fun decrypt(data: CharArray, offset: Int, out: Array<Any?>)
        {
            val state = StringCipherState()
            // The first four chars of the returned buffer are never rewritten and act as a
            // repeating mix key; the result is built from index 4 on.
            val chars = StringCipherState.prepare(CIPHER_KEY xor 0x440c0a7f3e4f22c7L, data, offset)
            state.index = 4
            // The body never advances state.index itself, so the loop ends only because the second
            // reflected call, which receives state, moves it forward.
            while (state.index < chars.size) {
                state.position = state.index - 4
                val index = state.index
                // Example: at index 6 the char is XORed with chars[2], since 6 % 4 is 2, and
                // position is 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = CIPHER_KEY
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, position, key)
                    // The lookup runs once, and later characters and later decrypt calls reuse the
                    // cached Method.
                    var method = ReflectionCache.cache.get(-1889512434)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(1260 - View.MeasureSpec.getSize(0),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8618).toChar(),
                            1 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1, b1.toInt(), name)
                        // The target must be a public method that takes three primitive longs,
                        // matching mixed, position and key.
                        method = type.getMethod(name[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE,
                            java.lang.Long.TYPE)
                        ReflectionCache.cache.put(-1889512434, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so the cause is rethrown to surface the original error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Only indexes 4 and up are overwritten, so the key chars at 0 to 3 stay the same
                // for every later XOR.
                chars[index] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.cache.get(2100891592)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 803,
                            Color.green(0).toChar(), View.MeasureSpec.getMode(0) + 40) as Class<*>
                        // 43 and 5 gives 1, so b is 1 and b1 is 0 here, unlike the all-zero
                        // arguments of the first lookup.
                        val b = (NAME_SEED and 5).toByte()
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1, b1.toInt(), name)
                        // This method takes two Object parameters and gets state for both.
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(2100891592, method)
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
            // Drops the four key chars, so a buffer of exactly four chars yields an empty string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a method name from NAME_BYTES into out[0]
        private fun decodeName(s: Short, b: Byte, i: Int, out: Array<Any?>)
        {
            // Reading starts at offset b*4+4, and the first byte is 116 - s*4.
            var pos = b * 4 + 4
            var value = 116 - s * 4
            val source = NAME_BYTES
            // Any i above 0 makes the length zero or negative, and then the allocation or the
            // first write throws.
            val length = 1 - i * 3
            val bytes = ByteArray(length)
            val last = length - 1
            var count = 0
            while (true) {
                bytes[count] = value.toByte()
                val next = count + 1
                if (count == last) {
                    // ISO-8859-1 maps each byte to the char of the same value, so the name has
                    // exactly length chars.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = -source[pos] + value
                pos++
                count = next
            }
        }
    }

    private val rtmEngineEventCallback = object : RtmClientListener
    {
        // Connection state and token events are ignored; only peer messages are acted on.
        override fun onConnectionStateChanged(state: Int, reason: Int) {

        }

        override fun onTokenExpired() {
        }

        override fun onPeersOnlineStatusChanged(status: MutableMap<String, Int>?) {
        }

        override fun onTokenPrivilegeWillExpire() {
        }

        // Each registered callback gets its own new RtmObject with the sender id and the message;
        // if no callbacks are registered, the message is dropped.
        override fun onMessageReceived(message: RtmMessage, peerId: String) {
            for(k in callbacks.keys)
            {
                // The null-safe call skips a key that maps to null.
                val callback = callbacks[k]
                callback?.onResult(RtmObject(peerId, message))
            }
        }
    }
}
