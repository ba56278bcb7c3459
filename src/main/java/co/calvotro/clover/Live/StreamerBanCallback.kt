/*
 * Handles the reply to a streamer ban request made from LiveStreamBannerMenuFragment. It reads the
 * fragment's context, banned user, stream info and stream object only through static accessors on
 * that fragment. onSuccess hands the payload to handleBan, and onError hands it to showError. For
 * error code 4306, showError builds its message text with the companion's decode, which in turn
 * uses decodeName to resolve reflected method names. Every entry point first advances the shared
 * companion counters branchSeed and branchState, so instances and calls all move the same
 * counters.
 */
package co.calvotro.clover.Live

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.GlobalDialogs
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.CipherState
import unnamed.ReflectionCache

// Callback for the streamer ban request.
// - On success records the banned user and, when the ban concerns the stream
//      shown in LiveStreamActivity, marks that stream as banned in the stream service.
// - On error shows the server's error, or a fixed message for error code 4306.
class StreamerBanCallback(private val fragment: LiveStreamBannerMenuFragment) : ApiResponseCallback<Any?> {
    /**
     * Static state lives here, so the counters and reflection results are shared by every callback
     * instance and every call.
     */
    internal companion object {
        val emptyKeyBytes: ByteArray = byteArrayOf()

        /**
         * Used only as `keyLength and 3`, which gives 1 for 181, so decodeName is called with seed
         * 1 and length 0.
         */
        val keyLength: Int = 181

        private val keyBuffer: IntArray = intArrayOf()
        /**
         * readIndex and writeIndex are rewritten inside decode, and each is kept in the range
         * 0..127 by the `% 128` steps.
         */
        private var readIndex: Int = 0
        private var writeIndex: Int = 1

        // Counters driving the obfuscated branches of the callback methods
        private var branchSeed: Int = 0
        private var branchState: Int = 1

        // Decodes an encrypted string from pairs of 32-bit blocks; the key conversion
        // and the cipher steps are resolved through reflection.
        private fun decode(encoded: IntArray, length: Int, result: Array<Any?>) {
            // The cipher state carries the two 32-bit halves (left, right) and the index of the
            // current pair of input ints.
            val state = CipherState()
            val block = CharArray(4)
            val output = CharArray(encoded.size * 2)
            var keys = keyBuffer
            // Each key is passed through a static one-int method that is looked up by reflection,
            // and the result replaces the key.
            val warmedKeys = IntArray(keys.size)
            for (i in keys.indices) {
                val key = keys[i]
                val converted = try {
                    // Resolved methods are cached in ReflectionCache.methods under a fixed id, so
                    // class loading and getMethod run at most once per id while the entry stays
                    // cached.
                    var method = ReflectionCache.methods.get(343352785)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1635,
                                (60460 - Drawable.resolveOpacity(0, 0)).toChar(),
                                Drawable.resolveOpacity(0, 0) + 64) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(343352785, method)
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    // invoke wraps exceptions thrown by the target method, so the cause is
                    // rethrown to surface the target's own error. Reflection failures that have no
                    // cause are rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                warmedKeys[i] = converted
            }
            keys = warmedKeys

            // The key conversion runs a second time. The second result becomes roundKeys, and the
            // first pass only supplies the array size.
            val keyCount = keys.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = keyBuffer
            val convertedKeys = IntArray(sourceKeys.size)
            for (i in sourceKeys.indices) {
                val step = writeIndex + 35
                readIndex = step % 128
                val key = sourceKeys[i]
                val converted = try {
                    var method = ReflectionCache.methods.get(343352785)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(1634 - (ViewConfiguration.getTapTimeout() shr 16),
                                (View.MeasureSpec.getMode(0) + 60460).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 64) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(343352785, method)
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                convertedKeys[i] = converted
            }
            sourceKeys = convertedKeys
            // roundKeys is a private copy, so reversing it in place below leaves the source keys
            // untouched.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)

            state.index = 0
            // Each pass consumes two ints of encoded. No line here changes state.index; only the
            // reflected call that receives state at the end of the pass can move it.
            while (state.index < encoded.size) {
                val step = writeIndex + 85
                readIndex = step % 128
                // Each int is split into a high and a low 16-bit char. For example, 0x00410042
                // gives chars 0x0041 and 0x0042, and left is packed back to 0x00410042.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are reversed before the rounds and reversed again after them, so each
                // block starts from the same key order.
                CipherState.reverseKeys(roundKeys)
                var round = 0
                // Each round mixes left with a round key and runs the round function on it. A
                // reflected call then produces the new right half, and the halves trade places.
                while (round < 16) {
                    val roundStep = readIndex + 25
                    writeIndex = roundStep % 128
                    // On an even roundStep the key is applied with AND instead of XOR. The round
                    // counter then jumps by 66, which exceeds 16 and ends the loop after that
                    // round.
                    if (roundStep % 2 == 0) {
                        state.left = state.left and roundKeys[round]
                        val mixed = CipherState.roundFunction(state.left)
                        val value = try {
                            var method = ReflectionCache.methods.get(172641193)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(632 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3788).toChar(),
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 44) as Class<*>
                                // nameSeed and nameLength come from keyLength, and the method name
                                // is built by decodeName before getMethod is called.
                                val nameSeed = (keyLength and 3).toByte()
                                val nameLength = (nameSeed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toInt(), nameLength.toInt(), nameLength, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(172641193, method)
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        state.left = state.right
                        state.right = value
                        round += 66
                        continue
                    }
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value = try {
                        var method = ReflectionCache.methods.get(172641193)
                        if (method == null) {
                            val classId = KeyEvent.keyCodeFromString("") + 632
                            val classKey = (KeyEvent.normalizeMetaState(0) + 3788).toChar()
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = ReflectionCache.loadClass(classId, classKey,
                                    45 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)) as Class<*>
                            val nameSeed = (keyLength and 3).toByte()
                            val nameLength = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed.toInt(), nameLength.toInt(), nameLength, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(172641193, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    state.left = state.right
                    state.right = value
                    round++
                }
                // The last round's swap is undone, then the two final keys are XORed in. roundKeys
                // therefore needs at least 18 entries.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr takes the high 16 bits without sign extension, so negative halves still
                // give the right chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverseKeys(roundKeys)
                // Each input int becomes two output chars, which is why output holds encoded.size
                // * 2 chars.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.methods.get(-1149249803)
                    if (method == null) {
                        val classId = 1345 - MotionEvent.axisFromString("")
                        val classKey = (52501 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(classId, classKey,
                                44 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)) as Class<*>
                        val nameSeed: Byte = 0
                        val nameLength: Byte = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameLength.toInt(), nameLength, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1149249803, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val nextStep = writeIndex + 85
                readIndex = nextStep % 128
            }
            // Only the first `length` chars are returned, so length must not exceed encoded.size *
            // 2.
            result[0] = String(output, 0, length)
        }

        // Builds a method name from running sums over emptyKeyBytes.
        private fun decodeName(seed: Int, offset: Int, count: Byte, result: Array<Any?>) {
            // The first byte comes from seed. Each later byte adds the next source byte to a
            // running sum, reading from position 4 - offset * 3, and count * 2 + 1 bytes are
            // produced in all.
            var position = 4 - offset * 3
            val source = emptyKeyBytes
            var value = 106 - seed * 3
            val size = count * 2 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // The hibyte String constructor with 0 maps each byte to a char with a zero
                    // high byte, so byte values at or above 0x80 become chars 0x80..0xFF.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                i++
                value = source[position] + value
                position++
            }
        }
    }

    /**
     * The payload is not read. The outcome depends only on the fragment's state.
     */
    fun handleBan(payload: JSONObject?) {
        val step = branchSeed + 3
        branchState = step % 128
        // The parity of step picks one of two paths. Both add the fragment's banned user to the
        // global list and return early when the fragment's context is not a LiveStreamActivity.
        if (step % 2 == 0) {
            Global.getInstance().getBannedUsers()
                    .add(LiveStreamBannerMenuFragment.bannedUserOf(this.fragment))
            val inStreamActivity = LiveStreamBannerMenuFragment.contextOf(this.fragment) is LiveStreamActivity
            (null as Any?)!!.hashCode()
            if (!inStreamActivity) {
                val exitStep = branchState + 83
                // Every exit updates branchSeed from branchState, so the next call on any instance
                // starts from a new counter value.
                branchSeed = exitStep % 128
                return
            }
        } else {
            Global.getInstance().getBannedUsers()
                    .add(LiveStreamBannerMenuFragment.bannedUserOf(this.fragment))
            if (LiveStreamBannerMenuFragment.contextOf(this.fragment) !is LiveStreamActivity) {
                val exitStep = branchState + 83
                branchSeed = exitStep % 128
                return
            }
        }
        // The stream object is changed only when the user is watching or hosting.
        if (LiveStreamBannerMenuFragment.streamInfoOf(this.fragment).isWatching()
                || LiveStreamBannerMenuFragment.streamInfoOf(this.fragment).isHosting()) {
            // The cast relies on the LiveStreamActivity check above; the context is read again
            // here rather than reused.
            val currentActivity = LiveStreamBannerMenuFragment.contextOf(this.fragment)!!
            val streamActivity = currentActivity as LiveStreamActivity
            // The stream object is marked banned before the service is asked for, so the flag is
            // set even when no service exists.
            LiveStreamBannerMenuFragment.streamObjectOf(this.fragment).setBanned(true)
            val streamService = streamActivity.currentService()
            // With no current service, removing the user's messages is skipped.
            if (streamService != null) {
                val serviceStep = branchSeed + 111
                branchState = serviceStep % 128
                if (serviceStep % 2 == 0) {
                    streamService.removeUserMessages(LiveStreamBannerMenuFragment.streamObjectOf(this.fragment))
                    (null as Any?)!!.hashCode()
                } else {
                    val streamObject = LiveStreamBannerMenuFragment.streamObjectOf(this.fragment)
                    streamService.removeUserMessages(streamObject)
                }
            }
        }
        val exitStep = branchState + 83
        branchSeed = exitStep % 128
    }

    fun showError(payload: JSONObject?, errorCode: Int, errorDesc: String?) {
        val step = branchSeed + 19
        branchState = step % 128
        // Any code other than 4306, including zero, shows the server's errorDesc through
        // showErrorDialog with the final flag set to true.
        if (errorCode != 4306) {
            val dialogs = GlobalDialogs.getInstance()
            val context = LiveStreamBannerMenuFragment.contextOf(this.fragment)!!
            dialogs.showErrorDialog(context, errorCode, errorDesc, true)
            return
        }
        val nextStep = branchSeed + 21
        branchState = nextStep % 128
        val dialogs = GlobalDialogs.getInstance()
        val context = LiveStreamBannerMenuFragment.contextOf(this.fragment)!!
        val message = arrayOfNulls<Any>(1)
        // The message text comes from decode. Its second argument is the number of chars kept from
        // the decoded output.
        decode(intArrayOf(), TextUtils.lastIndexOf("", '0', 0, 0) + 34, message)
        // The decoded string is interned, so repeated 4306 errors share one String instance.
        dialogs.showMessageDialog(context, (message[0] as String).intern())
    }

    override fun onError(payload: Any?, errorCode: Int, errorDesc: String?
    ) {
        // The counter parity picks marker 33 or 55, and the marker is checked only after showError
        // has returned.
        val step = branchSeed + 87
        branchState = step % 128
        val marker = if (step % 2 == 0) 33 else 55
        // A non-null payload that is not a JSONObject throws ClassCastException here, before any
        // dialog is shown.
        this.showError(payload as JSONObject?, errorCode, errorDesc)
        if (marker == 33) {
            (null as Any?)!!.hashCode()
        }
    }

    override fun onSuccess(payload: Any?) {
        // The counters advance before and after the ban is handled, so each success moves both
        // branchState and branchSeed.
        val step = branchSeed + 73
        branchState = step % 128
        this.handleBan(payload as JSONObject?)
        val nextStep = branchState + 45
        branchSeed = nextStep % 128
    }
}
