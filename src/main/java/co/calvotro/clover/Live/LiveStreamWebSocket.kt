/*
 * Wraps a BaseWebSocketClient for a live stream: it forwards connect and disconnect, sends channel
 * messages as encrypted JSON, and schedules new connection attempts on the main-thread Handler
 * after a disconnect that leaves the client open. addListener installs an adapter whose
 * onConnected resets the delay and notifies the caller, and whose onDisconnected posts the shared
 * runnable that calls reconnect. The JSON field names are built at run time by decryptString. It
 * remaps encodedChars through static methods found by reflection and cached in ReflectionCache,
 * then slices, rotates, reverses and shifts the result. decryptLookupName produces the method
 * names those reflective lookups need.
 */
package co.calvotro.clover.Live

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewConfiguration
import co.calvotro.clover.DataModel.BaseObject
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.MS.Network.BaseWebSocketClient
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFrame
import org.json.JSONObject
import unnamed.MediaBrowserCompat
import unnamed.ReflectionCache
import java.lang.reflect.Method

/**
 * The client, handler, runnable and timeout are shared between the listener callbacks and the send
 * methods.
 */
class LiveStreamWebSocket : BaseObject() {
    private val client = BaseWebSocketClient()
    /**
     * Bound to the main looper, so reconnect runs on the main thread whatever thread the socket
     * library calls onDisconnected on.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Each postDelayed of this one instance queues a separate run, and nothing shown removes
     * earlier posts; reconnect does nothing when the client already reports connected.
     */
    private var runnable: Runnable = Runnable {
        reconnect()
    }
    /**
     * Delay in milliseconds before a reconnect attempt; onConnected resets it to 3000 and no shown
     * code changes it otherwise.
     */
    private var timeout: Long = 3000

    /**
     * Each call registers a new adapter, so two calls install two adapters; each one resets
     * timeout, calls its own listener and posts the runnable on disconnect.
     */
    fun addListener(listener: BaseCallback) {
        client.addListener(object : WebSocketAdapter() {
            override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
                super.onConnected(websocket, headers)
                // Resets the delay so the next drop waits the base 3000 ms.
                timeout = 3000
                listener.onCallback()
                // Clears the client's auto-reconnect flag once the connection is confirmed; later
                // drops are handled by the delayed runnable posted in onDisconnected.
                if (client.isConnected()) client.setAutoReconnect(false)
            }

            override fun onDisconnected(websocket: WebSocket?, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
                super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer)
                // When the client reports itself closed, no attempt is scheduled; any other
                // disconnect queues reconnect after timeout milliseconds.
                if (client.isClosed()) return
                // Schedule a reconnect attempt after the current timeout
                handler.postDelayed(runnable, timeout)
            }

            // This override and the next four only delegate to the adapter's defaults and add no
            // handling.
            override fun onPingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
                super.onPingFrame(websocket, frame)
            }

            override fun onPongFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
                super.onPongFrame(websocket, frame)
            }

            override fun onFrameError(websocket: WebSocket?, cause: WebSocketException?, frame: WebSocketFrame?) {
                super.onFrameError(websocket, cause, frame)
            }

            override fun onTextFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
                super.onTextFrame(websocket, frame)
            }

            override fun onCloseFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
                super.onCloseFrame(websocket, frame)
            }

            // Send, general and connect errors are only printed; none of them schedules a
            // reconnect, which is posted only from onDisconnected.
            override fun onSendError(websocket: WebSocket?, cause: WebSocketException?, frame: WebSocketFrame?) {
                super.onSendError(websocket, cause, frame)
                cause?.printStackTrace()
            }

            override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
                super.onError(websocket, cause)
                cause?.printStackTrace()
            }

            override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
                super.onConnectError(websocket, exception)
                exception?.printStackTrace()
            }
        })
    }

    /**
     * Also called by reconnect when the delayed runnable fires.
     */
    fun connect() {
        client.connect()
    }

    /**
     * Whether a later reconnect is skipped depends on isClosed being true when onDisconnected
     * runs.
     */
    fun disconnect() {
        client.disconnect()
    }

    // Whether the message went out: a send made while the socket is closed is marked, and if the socket refuses
    // it, the socket reconnects and the message is not sent.
    fun sendMessage(channel: String, message: String): Boolean {
        // An empty channel or message returns false before any JSON is built or sent.
        if (channel.isEmpty() || message.isEmpty()) return false
        var json = JSONObject()
        // decryptString returns its result through slot 0 of this one-element array.
        val channelKey = arrayOfNulls<Any>(1)
        // flags is indexed by position for every decoded character, so it must have at least as
        // many entries as the key's length.
        decryptString(byteArrayOf(1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0), false, intArrayOf(), channelKey)
        json.put((channelKey[0] as String).intern(), channel)
        val messageKey = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 1, 1), false, intArrayOf(), messageKey)
        json.put((messageKey[0] as String).intern(), message)
        val typeKey = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), false, intArrayOf(), typeKey)
        // The type field is always 2.
        json.put((typeKey[0] as String).intern(), 2)
        // The state field is added only when the client is not connected; otherwise the payload
        // carries three fields.
        if (!client.isConnected()) {
            val stateKey = arrayOfNulls<Any>(1)
            decryptString(byteArrayOf(1, 1), false, intArrayOf(), stateKey)
            json.put((stateKey[0] as String).intern(), 1)
        }
        try {
            // The whole JSON text is encrypted by the client before sending; an exception from
            // either encrypt or sendText leads to retry and a false result.
            var txt = client.encrypt(json.toString())
            client.sendText(txt)
        } catch (e: Exception) {
            retry()
            return false
        }
        // True means sendText returned without throwing, not that the server received the message.
        return true
    }

    /**
     * Builds the same payload as sendMessage, but always writes the state field with value 2
     * whatever the connection state, and returns nothing; a failure only triggers retry.
     */
    fun sendMessageSafe(channel: String, message: String) {
        if (channel.isEmpty() || message.isEmpty()) return
        var json = JSONObject()
        val channelKey = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0), false, intArrayOf(), channelKey)
        json.put((channelKey[0] as String).intern(), channel)
        val messageKey = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 1, 1), false, intArrayOf(), messageKey)
        json.put((messageKey[0] as String).intern(), message)
        val typeKey = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), false, intArrayOf(), typeKey)
        json.put((typeKey[0] as String).intern(), 2)
        val stateKey = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(1, 1), false, intArrayOf(), stateKey)
        json.put((stateKey[0] as String).intern(), 2)
        try {
            var txt = client.encrypt(json.toString())
            client.sendText(txt)
        } catch (e: Exception) {
            retry()
        }
    }

    /**
     * Both send methods call this after a failed send; it delegates to the client's retry.
     */
    fun retry() {
        client.retry()
    }

    /**
     * Invoked by the posted runnable; it connects only when the client is not connected.
     */
    private fun reconnect() {
        if (!client.isConnected()) {
            connect()
            return
        }
    }

    companion object {
        @JvmField
        val ENCODED_NAMES = byteArrayOf()

        const val KEY_SEED = 0x29

        /**
         * When this is null the remapping pass is skipped and the slice is taken from null.
         */
        private var encodedChars: CharArray? = CharArray(0)

        // Decodes an obfuscated string from encodedChars into strings[0]
        private fun decryptString(flags: ByteArray?, reverse: Boolean, key: IntArray, strings: Array<Any?>) {
            // state.a is the position counter for the flag, reverse and shift loops; in the flag
            // loop it is advanced only by the reflected helper.
            val state = MediaBrowserCompat()
            // key must hold at least four ints: start index, length, shift and rotation.
            val startIndex = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            // First pass: every char of encodedChars goes through a one-argument reflected method,
            // giving a remapped array of the same size.
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val value = try {
                        // Methods are cached under fixed integer ids, so class loading and name
                        // lookup happen only on the first call and later calls reuse the cached
                        // Method.
                        var method = ReflectionCache.methods.get(135092870)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // For a positive global action key timeout the first argument is 196 -
                            // 1 = 195; a positive scroll friction makes the second char 14456 + 1;
                            // Color.argb(0, 0, 0, 0) is 0, so the third is 45.
                            val clazz = ReflectionCache.loadClass(
                                196 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 14456).toChar(),
                                45 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>
                            // seed and the name index come from ENCODED_NAMES' size, so they
                            // change if that table changes length.
                            val seed = ENCODED_NAMES.size.toByte()
                            val nameIndex = (seed - 4).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decryptLookupName(seed.toInt(), nameIndex.toInt(), nameIndex.toShort(), names)
                            // The resolved method must be static and take one int, since it is
                            // invoked with a null receiver.
                            method = clazz.getMethod(names[0] as String, Int::class.java)
                            ReflectionCache.methods.put(135092870, method)
                        }
                        (method as Method).invoke(null, source[index].code) as Char
                    } catch (err: Throwable) {
                        // Unwraps the reflective wrapper to rethrow the helper's own exception;
                        // any error aborts the whole decode.
                        throw err.cause ?: err
                    }
                    mapped[index] = value
                    index++
                }
                // The remapped array replaces the source before slicing.
                source = mapped
            }

            // Takes length chars from startIndex; arraycopy throws if startIndex + length exceeds
            // the source size.
            var outputArr = CharArray(length)
            System.arraycopy(source, startIndex, outputArr, 0, length)
            // A null flags array skips the per-character pass.
            if (flags != null) {
                val decoded = CharArray(length)
                state.a = 0
                // Holds the last decoded char, so each output feeds into the next; the first
                // position is combined with code 0.
                var previous = '\u0000'
                while (state.a < length) {
                    // Flag 1 chooses one two-argument helper and any other value chooses the
                    // other; both take the current char code and the previous decoded code.
                    if (flags[state.a].toInt() == 1) {
                        val position = state.a
                        val current = outputArr[state.a]
                        val value = try {
                            var method = ReflectionCache.methods.get(1421996385)
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass(
                                    1542 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    Color.red(0).toChar(),
                                    1 - TextUtils.getOffsetAfter("", 0)
                                ) as Class<*>
                                // Here seed is 3 and the name index 3 - 3 = 0.
                                val seed: Byte = 3
                                val nameIndex = (seed - 3).toByte()
                                val names = arrayOfNulls<Any>(1)
                                decryptLookupName(seed.toInt(), nameIndex.toInt(), nameIndex.toShort(), names)
                                method = clazz.getMethod(names[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methods.put(1421996385, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (err: Throwable) {
                            throw err.cause ?: err
                        }
                        decoded[position] = value
                    } else {
                        val position = state.a
                        val current = outputArr[state.a]
                        val value = try {
                            var method = ReflectionCache.methods.get(244049620)
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 843,
                                    (32905 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
                                ) as Class<*>
                                // 0x29 and 7 is 1, so seed is 1 and the name index is 0.
                                val seed = (KEY_SEED and 7).toByte()
                                val nameIndex = (seed - 1).toByte()
                                val names = arrayOfNulls<Any>(1)
                                decryptLookupName(seed.toInt(), nameIndex.toInt(), nameIndex.toShort(), names)
                                method = clazz.getMethod(names[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methods.put(244049620, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (err: Throwable) {
                            throw err.cause ?: err
                        }
                        decoded[position] = value
                    }
                    // previous must be taken before the counter advances, because it reads decoded
                    // at the current position.
                    previous = decoded[state.a]
                    // Advances state.a through a reflectively resolved helper
                    try {
                        // The loop relies on this helper to increment state.a; without it the
                        // while condition would never change.
                        var method = ReflectionCache.methods.get(-1200895906)
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 760,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                android.os.Process.getGidForName("") + 43
                            ) as Class<*>
                            // Seed and name index are both 0 for this lookup.
                            val seed: Byte = 0
                            val nameIndex = seed
                            val names = arrayOfNulls<Any>(1)
                            decryptLookupName(seed.toInt(), nameIndex.toInt(), nameIndex.toShort(), names)
                            method = clazz.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1200895906, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (err: Throwable) {
                        throw err.cause ?: err
                    }
                }
                // The decoded chars replace the slice for the later steps.
                outputArr = decoded
            }

            // Moves the first rotation chars to the end: with length 5 and rotation 2, split is 3,
            // so "abcde" becomes "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(outputArr, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, outputArr, split, rotation)
                System.arraycopy(copy, rotation, outputArr, 0, split)
            }
            // Reversal runs after rotation, so swapping the two steps would give a different
            // string.
            if (reverse) {
                val reversed = CharArray(length)
                state.a = 0
                while (state.a < length) {
                    reversed[state.a] = outputArr[length - state.a - 1]
                    state.a = state.a + 1
                }
                outputArr = reversed
            }
            // Subtracts shift from each char code; for example 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                state.a = 0
                while (state.a < length) {
                    outputArr[state.a] = (outputArr[state.a].code - shift).toChar()
                    state.a = state.a + 1
                }
            }
            // The result is handed back through slot 0.
            strings[0] = String(outputArr)
        }

        // Decodes a reflective method name from ENCODED_NAMES into string[0]
        private fun decryptLookupName(seed: Int, index: Int, count: Short, string: Array<Any?>) {
            // The first output byte is 121 - seed; for seed 3 it is 118.
            var key = 121 - seed
            // Reading starts at table slot 4 - index * 3, which is 4 for index 0.
            var encodedSlotIndex = 4 - index * 3
            // Output length is count * 4 + 1; count 0 gives a one-byte name.
            val size = count * 4 + 1
            val names: ByteArray? = ENCODED_NAMES
            val output = ByteArray(size)
            val lastLookupIndex = size - 1
            var nameIndex = 0
            if (names == null) {
                key = encodedSlotIndex + -lastLookupIndex
                encodedSlotIndex++
            }
            // Each pass writes the running key as a byte, then subtracts the next table byte, so
            // each character is the previous one minus one table entry; with count 0 the table is
            // never read.
            while (true) {
                output[nameIndex] = key.toByte()
                if (nameIndex == lastLookupIndex) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has size
                    // characters.
                    string[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                nameIndex++
                val step = names!![encodedSlotIndex]
                encodedSlotIndex++
                key += -step
            }
        }
    }
}
