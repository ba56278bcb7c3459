/*
 * Turns a tap on a span of text into a message that depends on the user's premium status: premium
 * users get a dialog from GlobalDialogs, and others get a message from Utilities.showMessage.
 * Neither message text is a literal. onClick builds six arguments from fixed offsets combined with
 * platform calls and passes them to decodeString, which fills a one-slot output array.
 * decodeString looks up helper methods by reflection through ReflectionCache, stores each Method
 * under a fixed integer key, and builds characters into a StringBuilder through a shared
 * DecodeState. buildName assembles those helper names from byteTable, and companion counters carry
 * mutable state across clicks and decode steps.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs

import java.lang.reflect.Method

import unnamed.DecodeState
import unnamed.ReflectionCache

/**
 * Holds the view whose context is used to show the message, rather than the widget passed to
 * onClick.
 */
class PremiumClickSpan(
        private val view: View) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Advances a shared counter. The modulo keeps transactState in 0..127, so with proxyState
        // at its initial 1 it becomes 16.
        val step = proxyState + 15
        transactState = step % 128
        // Premium status is read on every tap, so a change in session state takes effect on the
        // next click without rebuilding the span.
        if (SessionHelper.isPremium()) {
            val dialogs = GlobalDialogs.getInstance()
            val context = view.context
            // Each decode argument is a fixed base adjusted by a platform call, so the values are
            // computed at run time rather than held as constants.
            val key = (Color.red(0) + 68).toShort()
            val offset = -405433012 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The nested if reduces fraction to its sign, -1, 0 or 1. A fraction of 0.0 leaves
            // seed at its base value.
            val seed = 1188050043 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val maxVolume = AudioTrack.getMaxVolume()
            val mask = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
            val countSeed = View.getDefaultSize(0, 0) - 101
            // decodeString returns nothing; it writes the built string into slot 0 of this array,
            // which is then cast to String.
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, seed, mask, countSeed, out)
            // intern returns the canonical String instance, so repeated taps pass equal text as
            // the same object.
            dialogs.showDialog(context, (out[0] as String).intern())
        } else {
            val context = view.context
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The sign of the global-action timeout, -1, 0 or 1, is added to 23, so a positive
            // timeout gives 24.
            val key = ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 23).toShort()
            val timeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout()
            // The timeout is read again, and its sign is subtracted from the offset base instead
            // of added.
            val offset = -405432976 - (if (timeoutAgain < 0L) -1 else if (timeoutAgain == 0L) 0 else 1)
            val seed = Drawable.resolveOpacity(0, 0) + 1188050031
            val minVolume = AudioTrack.getMinVolume()
            val mask = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toByte()
            // getCapsMode on an empty string adjusts countSeed, which decodeString passes as the
            // first argument of its count lookup.
            val countSeed = -101 - TextUtils.getCapsMode("", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, seed, mask, countSeed, out)
            Utilities.showMessage(context, (out[0] as String).intern())
            // The shared counter is advanced a second time, after the message is shown, on the
            // non-premium path only.
            val nextStep = proxyState + 85
            transactState = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    companion object {

        /**
         * Bytes that buildName sums into method names. Every call site also reads entry 3 to seed
         * the name length and position.
         */
        @JvmField
        val byteTable = byteArrayOf()

        @JvmField
        val xorKey = 235

        /**
         * XORed with stored values and keys before use. After toInt only its low 32 bits affect a
         * result, and after toByte only its low 8 bits.
         */
        private const val TABLE_MASK = 0x789c80a26d512898L

        /**
         * stateCounterA and stateCounterB step each other modulo 128 during decoding, and the
         * parity of each step picks between branches.
         */
        private var stateCounterA = 0

        private var stateCounterB = 1

        /**
         * transactState and proxyState form a similar pair that onClick updates.
         */
        private var transactState = 0

        private var proxyState = 1

        /**
         * When non-null, decodeString reads characters from this byte array; otherwise it reads
         * from shortTable.
         */
        private var encodedData: ByteArray? = byteArrayOf()

        /**
         * keyOffset, keyA and keyB are passed to the reflective helpers or XORed with TABLE_MASK
         * to form offsets.
         */
        private var keyOffset = 1834035452

        private var keyA = 1971012140

        private var keyB = -729881786

        /**
         * Source of 16-bit values, read only when the byte source is null.
         */
        private var shortTable: ShortArray? = null

        // Rebuilds an obfuscated string with the help of reflectively loaded helpers.
        private fun decodeString(key: Short, offset: Int, seed: Int, mask: Byte, countSeed: Int, out: Array<Any?>) {
            // Shared with the reflective helper, it carries the read index, the loop counter, and
            // the current and previous characters between steps.
            val state = DecodeState()
            val builder = StringBuilder()
            // The character count comes from a static two-int method invoked with countSeed and
            // keyOffset. A result of -1 triggers a second computation below.
            var count = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = keyOffset
                args[0] = countSeed
                // The Method is cached under a fixed key, so the class load and name building
                // happen only on the first miss. Later lookups reuse the same key.
                var method = ReflectionCache.methodCache[449664032]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                            1591 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (Drawable.resolveOpacity(0, 0) + 52666).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 1) as Class<*>
                    val first = (byteTable[3] + 1).toByte()
                    val second = first
                    val nameOut = arrayOfNulls<Any>(1)
                    buildName(first, second.toInt(), second, nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[449664032] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's failure in InvocationTargetException. Rethrowing the
                // cause surfaces the helper's own exception, and any other throwable is rethrown
                // unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // recount is 1 only when the count lookup returned -1. It later also adds one to the
            // start index.
            val recount = if (count == -1) 1 else 0
            if (recount != 0) {
                // Builds a converted copy of encodedData one byte at a time through a reflective
                // single-int method. encodedData itself is not reassigned.
                var table = encodedData
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        val converted = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methodCache[1863615137]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                        129 - View.combineMeasuredStates(0, 0),
                                        TextUtils.getCapsMode("", 0, 0).toChar(),
                                        31 - ((Process.getThreadPriority(0) + 20) shr 6)) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[1863615137] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = converted
                    }
                    table = decoded
                }
                if (table != null) {
                    // The parity of stateCounterA + 23 picks one of two ways to read the count
                    // byte. Both look up a position through the same cached method, using offset
                    // and keyA.
                    val step = stateCounterA + 23
                    stateCounterB = step % 128
                    val shifted: Int
                    if (step % 2 == 0) {
                        val source = encodedData
                        val position = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = keyA
                            args[0] = offset
                            var method = ReflectionCache.methodCache[449664032]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                        1591 - TextUtils.indexOf("", "", 0, 0),
                                        (52666 - KeyEvent.normalizeMetaState(0)).toChar(),
                                        1 - TextUtils.getOffsetAfter("", 0)) as Class<*>
                                val first = (byteTable[3] + 1).toByte()
                                val second = first
                                val nameOut = arrayOfNulls<Any>(1)
                                buildName(first, second.toInt(), second, nameOut)
                                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[449664032] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // The masked byte is shifted left by keyOffset plus the mask. shl uses
                        // only the low five bits of that shift count.
                        shifted = (source!![position] - TABLE_MASK).toInt().toByte().toInt() shl
                                (keyOffset + TABLE_MASK).toInt()
                    } else {
                        val source = encodedData
                        val position = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = keyA
                            args[0] = offset
                            var method = ReflectionCache.methodCache[449664032]
                            if (method == null) {
                                val classIndex = 1591 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val classKey = (52665 - TextUtils.indexOf("", '0')).toChar()
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val cls = ReflectionCache.loadClass(classIndex, classKey,
                                        1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)) as Class<*>
                                val first = (byteTable[3] + 1).toByte()
                                val second = first
                                val nameOut = arrayOfNulls<Any>(1)
                                buildName(first, second.toInt(), second, nameOut)
                                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[449664032] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // This branch XORs the byte with the mask and adds the mask-XORed
                        // keyOffset instead of shifting.
                        shifted = (source!![position].toLong() xor TABLE_MASK).toInt().toByte() +
                                (keyOffset.toLong() xor TABLE_MASK).toInt()
                    }
                    // Truncating to a byte keeps count in -128..127, so some shifted values yield
                    // zero or a negative count and therefore an empty result.
                    count = shifted.toByte().toInt()
                } else {
                    // Without a byte source, the count is read from shortTable at offset moved by
                    // the masked keyA, then truncated to 16 bits.
                    val value = (shortTable!![offset + (keyA.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                            .toInt().toShort()
                    count = (value + (keyOffset.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                    val step = stateCounterA + 49
                    stateCounterB = step % 128
                }
            }
            // A count of zero or less skips decoding entirely, so out receives an empty string.
            if (count > 0) {
                // Reading starts near offset + count and moves backwards one element per
                // character, as the index decrements below show.
                val start = offset + count - 2 + (keyA.toLong() xor TABLE_MASK).toInt()
                val extra: Int
                if (recount != 0) {
                    val step = stateCounterB + 31
                    stateCounterA = step % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                // The first character comes from a four-argument reflective helper that receives
                // state, seed, keyB and builder. The builder it returns gets state.current
                // appended.
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = keyB
                    args[1] = seed
                    args[0] = state
                    var method = ReflectionCache.methodCache[1545653321]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                                160 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                35 - (Process.myPid() shr 22)) as Class<*>
                        val first = (byteTable[3] + 1).toByte()
                        val second = (-byteTable[3]).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(first, second.toInt(), (second - 1).toByte(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methodCache[1545653321] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (result as StringBuilder).append(state.current)
                // previous must hold the last emitted character before the loop, because each
                // later character is an offset from it.
                state.previous = state.current
                var table = encodedData
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = stateCounterB + 25
                        stateCounterA = step % 128
                        if (step % 2 == 0) {
                            decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                            index++
                            continue
                        }
                        decoded[index] = (table[index].toLong() or TABLE_MASK).toInt().toByte()
                        index *= 0
                    }
                    table = decoded
                }
                // useBytes fixes, before the loop starts, whether the rest of the string is read
                // from bytes or shorts.
                val useBytes = if (table != null) 1 else 0
                // The first character is already in the builder, so the loop runs count - 1 times,
                // and a count of 1 yields a single character.
                state.counter = 1
                while (state.counter < count) {
                    val step = stateCounterB + 67
                    stateCounterA = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (useBytes == 0) {
                        val value = (shortTable!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        // Each character is the previous code plus (value + key), truncated and
                        // XORed with mask. For example, previous 'A' (65) with a term of 3 and a
                        // mask of 0 gives 'D' (68).
                        state.current = (state.previous.code + ((value + key).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedData!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + key).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // The built text, possibly empty, is returned through the caller's array.
            out[0] = builder.toString()
        }

        /**
         * Produces a name of 1 - 2 * lengthSeed bytes. The first byte is start + 109, and each
         * later byte adds the next table entry to the running value, starting at index 4 - 2 *
         * positionSeed. For example, a lengthSeed of -1 gives three bytes: v, v + t[p], and v +
         * t[p] + t[p + 1].
         */
        private fun buildName(lengthSeed: Byte, start: Int, positionSeed: Byte, out: Array<Any?>) {
            var position = 3 - positionSeed * 2
            val table = byteTable
            val size = 1 - lengthSeed * 2
            var value = start + 109
            val result = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                position++
                result[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly size
                    // characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += table[position]
                index = next
            }
        }
    }
}
