/*
 * Handles a tap on a system message by opening either the profile screen or the profile photo
 * screen, chosen by whether the session reports any photos. The extra names and values put on the
 * profile intent come from the companion's decrypt, which reverses 16 rounds over pairs of chars
 * using four key chars and reaches its round step and cursor advance through methods looked up by
 * reflection and kept in ReflectionCache.methodCache. decodeName supplies those method names. The
 * counter fields are shared by every instance and advance on each click and each decrypt call.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Profile.view.ProfileActivity
import co.calvotro.clover.Profile.view.ProfilePhotoActivity
import java.lang.reflect.Method
import unnamed.CharCursor
import unnamed.ReflectionCache

/**
 * The adapter supplies the context for the profile intent, while the view's context starts
 * whichever activity is chosen.
 */
class SystemMsgSpanClickPhoto internal constructor(
    internal val adapter: ConversationAdapter,
    internal val view: View
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Moves counterA to (counterB + 61) mod 128; with counterB at 1 this gives 62.
        val first = counterB + 61
        counterA = first % 128
        first % 2
        // With a positive photo count, the profile screen opens and the method returns early, so
        // the photo screen below opens only when the count is zero or less.
        if (SessionHelper.getPhotoCount() > 0) {
            // 0x20000000 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so an existing ProfileActivity on top
            // of the stack is reused rather than stacked again.
            val intent = Intent(
                ConversationAdapter.getOwnerContext(adapter),
                ProfileActivity::class.java
            ).setFlags(
                0x20000000
            )
            val flagKey = arrayOfNulls<Any>(1)
            // View.getDefaultSize(0, 0) sees an unspecified mode and returns its size of 0, so 25
            // chars are requested.
            decrypt(charArrayOf(), 25 - View.getDefaultSize(0, 0), flagKey)
            val withFlag = intent.putExtra((flagKey[0] as String).intern(), true)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val extraKey = arrayOfNulls<Any>(1)
            // The sign of the thread CPU time is subtracted, so the length is 20 when the time is
            // positive and 21 when it is zero.
            decrypt(
                charArrayOf(),
                21 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                extraKey
            )
            val extraName = (extraKey[0] as String).intern()
            val extraValue = arrayOfNulls<Any>(1)
            // For any touch slop under 256 the shift gives 0, so 12 chars are requested.
            decrypt(charArrayOf(), 12 - (ViewConfiguration.getTouchSlop() shr 8), extraValue)
            val profileIntent = withFlag.putExtra(extraName, (extraValue[0] as String).intern())
            view.context.startActivity(profileIntent)
            return
        }
        view.context.startActivity(
            Intent(
                view.context,
                ProfilePhotoActivity::class.java
            )
        )
        // Moves counterA again after the photo screen starts, this time by 55.
        val next = counterB + 55
        counterA = next % 128
        if ((if (next % 2 != 0) 37 else 74) != 74) {
            try {
                val quotient = 26 / 0
                return
            } catch (e: Throwable) {
                throw e
            }
        }
    }

    companion object {
        @JvmField
        val nameBytes: ByteArray = byteArrayOf()

        const val nameKey: Int = 147

        /**
         * The decrypt pair of counters is separate from the click pair and is touched only inside
         * decrypt.
         */
        private var decryptCounterA: Int = 0

        private var decryptCounterB: Int = 1

        private var counterA: Int = 0

        private var counterB: Int = 1

        private var key3: Char = '\u35ce'

        private var key0: Char = '\uabf1'

        private var key2: Char = '\u2d48'

        private var key1: Char = '\u5f0c'

        // Decodes an encrypted string two chars at a time in 16 rounds; each round step
        // and the cursor advance run through reflectively resolved helpers.
        private fun decrypt(encoded: CharArray, length: Int, out: Array<Any?>) {
            // The cursor's index is advanced through a reflective call rather than directly, so
            // the outer loop ends only if that call moves it forward.
            val cursor = CharCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val block = CharArray(2)
            val start = decryptCounterB + 125
            decryptCounterA = start % 128
            start % 2
            // Reads two chars per pass, so encoded must have an even length or the read at index +
            // 1 runs past the end.
            while (cursor.index < encoded.size) {
                val step = decryptCounterB + 5
                decryptCounterA = step % 128
                step % 2
                block[0] = encoded[cursor.index]
                block[1] = encoded[cursor.index + 1]
                // The running sum starts at 58224 and drops by 40503 after each of the 16 rounds,
                // and both halves of a round use the same sum.
                var sum = 58224
                var round = 0
                while ((if (round < 16) 0 else 1) != 1) {
                    val right = block[1]
                    // The left char is mixed with the sum and a key derived from key0, then handed
                    // with its 5-bit right shift and key1 to the reflective round step, which
                    // yields the new right char.
                    val mixedLeft = (block[0].code + sum) xor
                        ((block[0].code shl 4) + (key0.code.toLong() xor -0x6e33a90a519465f5L).toInt().toChar().code)
                    val shiftedLeft = block[0].code ushr 5
                    val firstRoundKey = key1
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstRoundKey.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // Both halves of a round share cache key 87103898 and the same four-int
                        // signature, so whichever half resolves the method first fills the cache
                        // for the other.
                        var method: Any? = ReflectionCache.methodCache.get(87103898)
                        if (method == null) {
                            // When getDeadChar(0, 0) yields 0 and complexToFloat(0) yields 0.0,
                            // the class is resolved from 1085, char 0 and 49.
                            val classId = 1085 - KeyEvent.getDeadChar(0, 0)
                            val classTag = KeyEvent.getDeadChar(0, 0).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.resolveClass(
                                classId, classTag,
                                49 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            ) as Class<*>
                            val seed: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, seed.toInt(), seed.toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(87103898, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps errors thrown by the target, so the cause is
                        // rethrown when present to give callers the underlying exception.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[1] = newRight
                    val left = block[0]
                    // The second half mirrors the first, using the new right char with key2 and
                    // key3 to produce the new left char.
                    val mixedRight = (block[1].code + sum) xor
                        ((block[1].code shl 4) + (key2.code.toLong() xor -0x6e33a90a519465f5L).toInt().toChar().code)
                    val shiftedRight = block[1].code ushr 5
                    val secondRoundKey = key3
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondRoundKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = left.code
                        var method: Any? = ReflectionCache.methodCache.get(87103898)
                        if (method == null) {
                            // With getDeadChar and getCapsMode returning 0 and indexOf on an empty
                            // string returning -1, this resolves the same 1085, char 0, 49 as the
                            // first half.
                            val owner = ReflectionCache.resolveClass(
                                KeyEvent.getDeadChar(0, 0) + 1085,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 50
                            ) as Class<*>
                            val seed: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, seed.toInt(), seed.toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(87103898, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // Decoded chars go back at the same indices they were read from, so output
                // positions match input positions.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method: Any? = ReflectionCache.methodCache.get(-371574924)
                    if (method == null) {
                        // makeMeasureSpec(0, 0) is 0 and any edge slop under 65536 shifts to 0, so
                        // the class comes from 1590, char 203 and the sign of the process CPU
                        // time.
                        val classId = 1590 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val classTag = ((ViewConfiguration.getEdgeSlop() shr 16) + 203).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionCache.resolveClass(
                            classId, classTag,
                            if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
                        ) as Class<*>
                        val seed: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        // A variant of 1 gives a name different from the round step's variant 0.
                        decodeName(seed, seed.toInt(), seed + 1, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-371574924, method)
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
            // Only the first length chars are kept, so length must not exceed the encoded size.
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflective method name from nameBytes.
        private fun decodeName(seed: Byte, offset: Int, variant: Int, out: Array<Any?>) {
            // With seed 0 the result holds one byte, so the loop stores the first value and
            // returns before reading nameBytes.
            val start = offset * 4 + 4
            // The first byte is 122 - 55 * variant, giving 122 for variant 0 and 67 for variant 1.
            var current = 122 - variant * 55
            val source: ByteArray? = nameBytes
            val length = 1 - seed * 4
            val result = ByteArray(length)
            val last = length - 1
            var position: Int
            var sourceIndex: Int
            // nameBytes is initialised to a non-null array, so the else branch is the one taken
            // here.
            if (source == null) {
                sourceIndex = start + 1
                position = 0
                current = -last + start
            } else {
                position = 0
                sourceIndex = start
            }
            while (true) {
                result[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // This String constructor uses 0 as the high byte, so each byte becomes one
                    // char in the range 0 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val delta = source!![sourceIndex]
                sourceIndex++
                position = next
                // Each later byte is the previous value minus the next byte of nameBytes.
                current = -delta + current
            }
        }
    }
}
