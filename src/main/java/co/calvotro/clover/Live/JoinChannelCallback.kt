/*
 * Handles the result of an Agora RTM request and then moves the live stream service into its
 * channel. Success sets phase three and posts joinChannel to the service handler, which either
 * joins the RTM chat channel or skips chat and reports completion. Failure sets phase one and
 * posts handleFailure, which treats error code 8 as success and otherwise sends a composed message
 * to the service and the raw error to its callback. decodeString and decodeBytes build that
 * message's text, resolving helper methods by reflection and caching them in ReflectionCache.
 */
package co.calvotro.clover.Live

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import co.calvotro.clover.Utilities.CloverApp
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import java.lang.reflect.Method
import unnamed.CipherState
import unnamed.ReflectionCache

/**
 * Every service call made here is posted to service.handler, so those service methods run on that
 * handler's thread.
 */
class JoinChannelCallback internal constructor(private val service: LiveStreamServiceNew) : ResultCallback<Void> {
    override fun onSuccess(p0: Void?) {
        handleJoinSuccess(p0)
    }

    /**
     * handleFailure also calls this, with null, for error code 8. The argument is ignored, so both
     * paths set phase three before posting the join.
     */
    fun handleJoinSuccess(p0: Void?) {
        val app = CloverApp.getInstance()
        app.setPhaseThree()
        service.handler.post { joinChannel(service) }
    }

    /**
     * Phase one is set before handleFailure runs, so for error code 8 the phase goes to one and
     * then to three.
     */
    override fun onFailure(p0: ErrorInfo?) {
        val app = CloverApp.getInstance()
        app.setPhaseOne()
        service.handler.post {
            handleFailure(p0, this, service)
        }
    }

    companion object {
        private fun joinChannel(service: LiveStreamServiceNew) {
            service.channelId = service.liveStream.channelId
            if (service.liveStream.isChatEnabled) {
                val channel: RtmChannel? = service.rtmChannel
                // If chat is enabled but rtmChannel is null, the method returns without calling
                // onJoinCompleted or any error method.
                if (channel != null) {
                    channel.join(object : ResultCallback<Void> {
                        override fun onSuccess(p0: Void?) {
                            service.handler.post {
                                service.onJoinCompleted()
                            }
                        }

                        override fun onFailure(p0: ErrorInfo?) {
                            service.handler.post {
                                // A null ErrorInfo reports nothing, so neither onJoinError nor the
                                // callback hears of the failure.
                                if (p0 != null) {
                                    val errorCode = p0.errorCode
                                    val errorDescription = p0.errorDescription
                                    // Unlike handleFailure, this passes the bare description
                                    // rather than a composed message.
                                    service.onJoinError(errorCode, errorDescription)
                                    val callback = service.callback
                                    if (callback != null) {
                                        callback.onError(p0.errorCode, p0.errorDescription)
                                    }
                                }
                            }
                        }
                    })
                }
                return
            }
            // With chat disabled, onChatSkipped always runs before onJoinCompleted.
            service.onChatSkipped()
            service.onJoinCompleted()
        }

        @JvmField
        val ENCRYPTED_DATA = byteArrayOf()

        // Builds a reflection member name from a seed and ENCRYPTED_DATA
        private fun decodeBytes(count: Short, offset: Int, seed: Int, out: Array<Any?>) {
            var value = 122 - seed * 55
            val data = ENCRYPTED_DATA
            var index = offset * 4 + 4
            // Every call here passes count 0, which gives a one-byte array. The loop writes the
            // seed-derived byte, reaches pos == last at once and returns a one-character string
            // without reading ENCRYPTED_DATA.
            val size = 1 - count * 4
            val bytes = ByteArray(size)
            val last = size - 1
            var pos: Int
            if (data == null) {
                pos = 0
                value = index++ + -value
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // Each byte is masked to 0..255 before it becomes a char, so negative bytes
                    // map to chars 128..255.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                pos++
                val b = data[index]
                index++
                value += -b
            }
        }

        // Decrypts pairs of chars in 16 rounds; the round step and the index advance are resolved by reflection
        private fun decodeString(input: CharArray, length: Int, out: Array<Any?>) {
            // state.index is the cursor into input. Only the reflected call after each block
            // advances it, and the loop ends once it reaches input.size.
            val state = CipherState()
            val decoded = CharArray(input.size)
            state.index = 0
            val block = CharArray(2)
            // Input is read two chars at a time, so an odd-length array would read past its end.
            // An empty array skips the loop entirely.
            while (state.index < input.size) {
                block[0] = input[state.index]
                block[1] = input[state.index + 1]
                var round = 0
                // sum starts at 58224 and drops by 40503 each round (17721 after the first, -22782
                // after the second), 648048 in total over 16 rounds.
                var sum = 58224
                while (round < 16) {
                    val second = block[1]
                    val mixed = (block[0].code + sum) xor
                        ((block[0].code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shifted = block[0].code ushr 5
                    val offsetKey = SECOND_OFFSET_KEY
                    // The second char is replaced using its old value, the first char mixed with
                    // sum and SECOND_SHIFT_KEY, the first char shifted right by 5, and
                    // SECOND_OFFSET_KEY. The new value then feeds the update of the first char.
                    block[1] = try {
                        // The Method is looked up once under key 87103898 and then reused. Both
                        // halves of a round share this key, so whichever runs first fills the
                        // cache for the other.
                        var reflectMethod = ReflectionCache.methods.get(87103898)
                        if (reflectMethod == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 1085,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 49
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            reflectMethod = owner.getMethod(
                                name[0] as String,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methods.put(87103898, reflectMethod)
                        }
                        (reflectMethod as Method).invoke(null, second.code, mixed, shifted, offsetKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the invoked method's exceptions in
                        // InvocationTargetException, so rethrowing the cause passes the original
                        // error to the caller.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }

                    // This mirrors the step above with the roles swapped, using the just-updated
                    // second char and the FIRST_ keys.
                    val first = block[0]
                    val mixedFirst = (block[1].code + sum) xor
                        ((block[1].code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedFirst = block[1].code ushr 5
                    val offsetKeyFirst = FIRST_OFFSET_KEY
                    block[0] = try {
                        var reflectMethod = ReflectionCache.methods.get(87103898)
                        if (reflectMethod == null) {
                            val owner = ReflectionCache.loadClass(
                                ImageFormat.getBitsPerPixel(0) + 1086,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 49
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            reflectMethod = owner.getMethod(
                                name[0] as String,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methods.put(87103898, reflectMethod)
                        }
                        (reflectMethod as Method).invoke(null, first.code, mixedFirst, shiftedFirst, offsetKeyFirst.code) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }

                    sum -= 40503
                    round++
                }

                // The block is stored at the cursor before the cursor-advancing call. That call
                // must move state.index forward, or the outer loop never ends.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                try {
                    var reflectMethod = ReflectionCache.methods.get(-371574924)
                    if (reflectMethod == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionCache.loadClass(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1589,
                            (203 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            1 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, name)
                        // This method is cached under its own key, separate from the round method.
                        // The same CipherState is passed as both arguments.
                        reflectMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-371574924, reflectMethod)
                    }
                    (reflectMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            // Only the first length chars are kept, so chars past length in the final pair are
            // dropped.
            out[0] = String(decoded, 0, length)
        }

        private val FIRST_OFFSET_KEY = '\ue778'

        private val SECOND_SHIFT_KEY = '\ubab8'

        private val FIRST_SHIFT_KEY = '\ua3af'

        private val SECOND_OFFSET_KEY = '\u0d7c'

        /**
         * KEY_MASK is XORed with each shift key as a Long, then cut to its low 16 bits by the
         * toInt().toChar() conversion.
         */
        private const val KEY_MASK = -0x6e33a90a519465f5L

        const val DECODE_SEED: Int = 169

        /**
         * When info is null, nothing happens: the phase stays at one and no error is reported.
         */
        private fun handleFailure(info: ErrorInfo?, joinCallback: JoinChannelCallback, service: LiveStreamServiceNew) {
            if (info != null) {
                // Error code 8 continues as a successful join
                if (info.errorCode == 8) {
                    joinCallback.handleJoinSuccess(null)
                    return
                }
                val errorCode = info.errorCode
                val codeForMessage = info.errorCode
                val errorDescription = info.errorDescription
                val prefixChars = charArrayOf()
                // getScrollBarFadeDuration() shr 16 is 0 for durations under 65536 ms, which gives
                // a prefix length of 4.
                val prefixLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
                val prefixOut = arrayOfNulls<Any>(1)
                decodeString(prefixChars, prefixLength, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                // The message is prefix, code, separator, description. For example, code 5 with
                // description d gives prefix + "5" + separator + "d".
                val builder = StringBuilder(prefix).append(codeForMessage)
                val separatorChars = charArrayOf('\u4a97', '\u8fb7')
                // Color.alpha(0) is 0, so the length is 1 and only the first decoded char of the
                // pair is kept.
                val separatorLength = 1 - Color.alpha(0)
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorChars, separatorLength, separatorOut)
                service.onJoinError(
                    errorCode,
                    builder.append((separatorOut[0] as String).intern()).append(errorDescription).toString()
                )
                // The callback receives the raw code and description, not the composed message
                // sent to onJoinError.
                val callback = service.callback
                if (callback != null) {
                    callback.onError(info.errorCode, info.errorDescription)
                }
            }
        }
    }
}
