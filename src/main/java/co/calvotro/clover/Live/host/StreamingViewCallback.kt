/*
 * Shows a live stream's elapsed time in the host fragment's timer view and stops the session's
 * primary counter once the fragment reports an invalid state. onCallback takes the Long value and
 * passes it to updateTimerText, which picks text from Utilities.formatClockDuration for positive
 * values or from decode for zero, negative or null values. decode works on character pairs over 16
 * rounds, calling a method fetched by reflection and cached in DynamicLoader.methodCache under a
 * numeric key. decodeName builds the name of that method. The branch and decode counters live in
 * the companion object, so every instance of this callback shares them.
 */
package co.calvotro.clover.Live.host

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities
import java.lang.reflect.Method
import unnamed.DynamicLoader
import unnamed.IconCompatParcelizer

/**
 * Keeps only the host fragment, whose state check and view binding it uses on every callback.
 */
class StreamingViewCallback(private val fragment: LiveStreamHostFragment) : BaseParamCallback<Long> {
    /**
     * Gets its result by asking the fragment first, so the view binding is touched only while the
     * fragment's state is valid.
     */
    fun updateTimerText(p0: Long?) {
        // Each counter update stays within 0..127 because of the modulo; for example,
        // branchCounterA 0 gives entry 113 and sets branchCounterB to 113.
        val entry = branchCounterA + 113
        branchCounterB = entry % 128
        if (fragment.isStateInvalid()) {
            SessionHelper.getPrimaryCounter().stop()
        } else {
            // Null, zero and negative values all become 0L, so a single check below decides
            // between formatted time and decoded text.
            val ms = if (p0 == null || p0 < 1) 0L else {
                branchCounterB = (branchCounterA + 95) % 128
                val value = p0
                branchCounterB = (branchCounterA + 27) % 128
                value
            }
            if (ms < 1) {
                val check = branchCounterA + 71
                branchCounterB = check % 128
                if (check % 2 == 0) {
                    val decoded = arrayOfNulls<Any>(1)
                    decode(charArrayOf(), 4 / Color.alpha(0), decoded)
                    fragment.binding.viewStreamTimer.setText((decoded[0] as String).intern())
                    return
                }
                val decoded = arrayOfNulls<Any>(1)
                decode(charArrayOf(), Color.alpha(0) + 4, decoded)
                fragment.binding.viewStreamTimer.setText((decoded[0] as String).intern())
            } else {
                // Positive values, for example 65000, are turned into text by
                // Utilities.formatClockDuration.
                fragment.binding.viewStreamTimer.text = Utilities.formatClockDuration(ms)
            }
        }
    }

    /**
     * Chooses a branch from the parity of branchCounterB + 113, then moves branchCounterA on after
     * the update.
     */
    override fun onCallback(p0: Long?) {
        val entry = branchCounterB + 113
        branchCounterA = entry % 128
        if (entry % 2 != 0) {
            updateTimerText(p0)
            throw NullPointerException()
        } else {
            updateTimerText(p0)
        }
        branchCounterA = (branchCounterB + 31) % 128
    }

    public companion object {
        @JvmField
        val encodedBytes = byteArrayOf()
        /**
         * Only its lowest bit is read: 247 and 1 is 1, which serves as decodeName's seed in
         * decode.
         */
        const val xorMask = 247

        private var decodeCounterA = 0
        private var decodeCounterB = 1

        // Counters that steer the alternating branches
        private var branchCounterA = 0
        private var branchCounterB = 1

        /**
         * Round keys used by decode; key1 and key2 feed the mixing terms, and key3 and key0 are
         * passed to the reflected method.
         */
        private var key0 = '\u0b4f'
        private var key1 = '\u5d85'
        private var key2 = '\ufb4c'
        private var key3 = '\u7d1b'

        // Decodes the input two chars at a time over 16 rounds; the round steps are looked up by reflection
        @JvmStatic
        private fun decode(input: CharArray, length: Int, out: Array<Any?>) {
            // The shared position object carries the index of the current character pair; it is
            // reset to 0 before the loop starts.
            val position = IconCompatParcelizer()
            val result = CharArray(input.size)
            position.ICustomTabsCallback = 0
            val block = CharArray(2)
            while (true) {
                if (position.ICustomTabsCallback >= input.size) {
                    // The loop ends only when the position reaches input.size; this method never
                    // advances the position after the reset, so progress depends on the reflected
                    // call made at the end of each pair.
                    out[0] = String(result, 0, length)
                    return
                }
                decodeCounterA = (decodeCounterB + 49) % 128
                block[0] = input[position.ICustomTabsCallback]
                block[1] = input[position.ICustomTabsCallback + 1]
                // Starts at 58224 and drops by 40503 after each round, so the second round uses
                // 17721.
                var sum = 58224
                for (round in 0 until 16) {
                    decodeCounterA = (decodeCounterB + 55) % 128
                    val right = block[1]
                    // key1 is xor'd with a 64-bit constant and then cut to its low 16 bits through
                    // toInt().toChar().
                    val mixed = (block[0].code + sum) xor
                            ((block[0].code shl 4) + (key1.code.toLong() xor 0x91cc56f5ae6b9a0bUL.toLong()).toInt().toChar().code)
                    val shifted = block[0].code ushr 5
                    val roundKey = key3
                    val firstHalf = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // The method is looked up once and then reused from the cache; both round
                        // steps use key 87103898, so whichever step fills the cache first decides
                        // which loading arguments are used.
                        var method = DynamicLoader.methodCache.get(87103898)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            // The sign test turns the timeout into -1, 0 or 1 before the offset is
                            // added.
                            val classId = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 1084
                            val classKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            val uptime = SystemClock.uptimeMillis()
                            val clazz = DynamicLoader.loadClass(
                                classId, classKey,
                                50 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // The arguments are 0, -1 and 0, so decodeName starts at index 3 and
                            // produces a single byte.
                            decodeName(zero.toInt(), minusOne, (minusOne + 1).toByte().toShort(), name)
                            method = clazz.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            DynamicLoader.methodCache.put(87103898, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions raised inside the invoked method, so the
                        // underlying cause is thrown when there is one.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The reflected result replaces the second char, and the next step mixes that
                    // new value into the first char.
                    block[1] = firstHalf
                    val left = block[0]
                    val mixed2 = (block[1].code + sum) xor
                            ((block[1].code shl 4) + (key2.code.toLong() xor 0x91cc56f5ae6b9a0bUL.toLong()).toInt().toChar().code)
                    val shifted2 = block[1].code ushr 5
                    val roundKey2 = key0
                    val secondHalf = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey2.code
                        args[2] = shifted2
                        args[1] = mixed2
                        args[0] = left.code
                        var method = DynamicLoader.methodCache.get(87103898)
                        if (method == null) {
                            val clazz = DynamicLoader.loadClass(
                                1085 - (Process.myTid() shr 22), Color.blue(0).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 49
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), minusOne, (minusOne + 1).toByte().toShort(), name)
                            method = clazz.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            DynamicLoader.methodCache.put(87103898, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = secondHalf
                    sum -= 40503
                }
                // Each pair of output chars goes into the same slots its input pair came from.
                result[position.ICustomTabsCallback] = block[0]
                result[position.ICustomTabsCallback + 1] = block[1]
                // Passes the shared position object as both arguments to a second cached method,
                // stored under key -371574924.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = position
                    args[0] = position
                    var method = DynamicLoader.methodCache.get(-371574924)
                    if (method == null) {
                        val clazz = DynamicLoader.loadClass(
                            ExpandableListView.getPackedPositionChild(0L) + 1591,
                            (203 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            Color.argb(0, 0, 0, 0) + 1
                        ) as Class<*>
                        // low is 1 and negated is -1, so size becomes 0 and again one byte is
                        // produced.
                        val low = (xorMask and 1).toByte()
                        val negated = (-low).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(low.toInt(), negated, (negated + 1).toByte().toShort(), name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(-371574924, method)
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
        }

        // Builds a method name from a seed and the encoded byte steps
        @JvmStatic
        private fun decodeName(seed: Int, offset: Byte, size: Short, out: Array<Any?>) {
            // Each step writes the running value as a byte and then adds the next source byte to
            // it, so the name is made of those cumulative sums.
            var value = 122 - seed * 55
            val source = encodedBytes
            // The length is 1 - 2*size; every call in decode passes size 0, which gives one byte.
            val count = 1 - size * 2
            var index = offset + 4
            val bytes = ByteArray(count)
            val last = count - 1
            var position: Int
            if (source == null) {
                value = index + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                // The string is returned after the last slot is filled, so at most count bytes are
                // read from source.
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += source[index]
            }
        }
    }
}
