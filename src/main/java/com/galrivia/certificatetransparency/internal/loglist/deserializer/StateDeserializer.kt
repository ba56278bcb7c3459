/*
 * Rewrites incoming log-list JSON before it is decoded into State: an object with one outer key
 * has that key copied into its inner object as an extra string field, and the inner object is what
 * gets decoded. The name of that extra field is built at run time by decrypt, which remaps a
 * character alphabet, gets a grid width, decodes the input two characters at a time against that
 * grid, and finally XORs every character. Helper methods are loaded through ReflectionCache and
 * stored under fixed integer keys, so each lookup happens only once and later calls reuse the
 * cached Method. The companion's counters are shared by every instance and every call, and are
 * updated on each pass.
 */
package com.galrivia.certificatetransparency.internal.loglist.deserializer

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.galrivia.certificatetransparency.internal.loglist.model.v2.State

import java.lang.reflect.Method

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

import unnamed.CipherState
import unnamed.ReflectionCache

/**
 * Only the deserialize direction is overridden, so serializing a State uses the default behaviour
 * of JsonTransformingSerializer.
 */
internal class StateDeserializer : JsonTransformingSerializer<State>(State.serializer()) {

    // Moves the single outer key into the inner object as an extra field
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // With the initial transformStep of 1, this gives (1 + 109) % 128 = 110 for
        // transformRound; the result of the transform does not depend on it.
        val startRound = transformStep + 109
        transformRound = startRound % 128

        // Arrays, primitives and null pass through unchanged, so only object input is reshaped.
        return if (element !is JsonObject) element else {
            // first() throws NoSuchElementException on an empty object, and any keys after the
            // first in key order are dropped.
            val key = element.keys.first()
            // The cast throws ClassCastException if the outer value is not itself an object, such
            // as a string or an array.
            val current = element[key] as JsonObject
            // The decoded field name is interned, so every call that yields the same name shares
            // one String instance.
            val name = decrypt(
                4 - (ViewConfiguration.getTapTimeout() shr 16),
                (57 - View.resolveSize(0, 0)).toByte(),
                charArrayOf()
            ).intern()
            // Map plus returns a new map, so the input element is left untouched; if the inner
            // object already has a field with this name, the outer key replaces it.
            val result: JsonElement = JsonObject(
                current + (name to JsonPrimitive(key))
            )
            val endRound = transformStep + 39
            transformRound = endRound % 128
            result
        }
    }

    // Decodes an obfuscated string using a digraph substitution over the cached alphabet
    private fun decrypt(length: Int, offset: Byte, encrypted: CharArray): String {
        // One CipherState carries the current pair position and its row and column values through
        // the whole pair loop, and the reflected helpers receive it.
        val cipherState = CipherState()

        // The cached alphabet is never changed; when present, each character is mapped into a
        // fresh array, and that copy becomes the grid read below.
        var alphabet: CharArray? = cachedChars
        if (alphabet != null) {
            val shuffleStep = decryptStep + 71
            decryptRound = shuffleStep % 128
            val size = alphabet.size
            val shuffled = CharArray(size)
            var index = 0
            while (index < size) {
                val nextStep = decryptStep + 67
                decryptRound = nextStep % 128
                // Both branches fetch and call the same cached method (key 1380883970) and store
                // its result at shuffled[index]; they differ only in how index moves afterwards.
                if (nextStep % 2 != 0) {
                    val decoded = try {
                        var method: Any? = ReflectionCache.methods.get(1380883970)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                1260 - TextUtils.getCapsMode("", 0, 0),
                                (8618 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                1 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val seed: Byte = 0
                            method = type.getMethod(
                                decodeName(seed.toInt(), seed.toInt() or 8, seed),
                                Int::class.javaPrimitiveType
                            )
                            // After the first successful lookup, later calls skip loadClass and
                            // getMethod and read the Method straight from the cache.
                            ReflectionCache.methods.put(1380883970, method)
                        }
                        (method as Method).invoke(null, alphabet[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a failure inside the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the target's
                        // own exception, and anything without a cause is rethrown as it is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    shuffled[index] = decoded
                    index++
                    continue
                }
                val decoded = try {
                    var method: Any? = ReflectionCache.methods.get(1380883970)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L) + 1260,
                            ((android.os.Process.myTid() shr 22) + 8618).toChar(),
                            Color.blue(0) + 1
                        ) as Class<*>
                        val seed: Byte = 0
                        method = type.getMethod(
                            decodeName(seed.toInt(), seed.toInt() or 8, seed),
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1380883970, method)
                    }
                    (method as Method).invoke(null, alphabet[index].code) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                shuffled[index] = decoded
                index = index ushr 1
            }
            alphabet = shuffled
        }

        // The grid width comes from passing keyChar through the same remapping method used for the
        // alphabet; every row-times-width index below relies on it.
        val keyWidth: Int = try {
            var method: Any? = ReflectionCache.methods.get(1380883970)
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    1260 - TextUtils.getOffsetAfter("", 0),
                    (8618 - Color.green(0)).toChar(),
                    KeyEvent.normalizeMetaState(0) + 1
                ) as Class<*>
                val seed: Byte = 0
                method = type.getMethod(
                    decodeName(seed.toInt(), seed.toInt() or 8, seed),
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methods.put(1380883970, method)
            }
            (method as Method).invoke(null, keyChar.code) as Char
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }.code

        val payload = CharArray(length)

        val bounds: Int
        // For an odd length the last character has no partner, so it is only shifted down by
        // offset; for example length 5 gives bounds 4, and payload[4] = encrypted[4] - offset.
        if (length % 2 != 0) {
            bounds = length - 1
            payload[bounds] = (encrypted[bounds].code - offset).toChar()
        } else {
            bounds = length
        }

        // When bounds is 0 (length 0 or 1) the pair loop is skipped, and only the odd leftover and
        // the XOR pass run.
        if (bounds > 1) {
            cipherState.position = 0
            while (cipherState.position < bounds) {
                cipherState.first = encrypted[cipherState.position]
                cipherState.symbol = encrypted[cipherState.position + 1]
                // A pair of two identical characters is not looked up in the grid; both characters
                // are just shifted down by offset.
                if (cipherState.first == cipherState.symbol) {
                    payload[cipherState.position] =
                            (cipherState.first.code - offset).toChar()
                    payload[cipherState.position + 1] =
                            (cipherState.symbol.code - offset).toChar()
                    val pairStep = decryptRound + 21
                    decryptStep = pairStep % 128
                } else {
                    // The reflected call receives cipherState and keyWidth, and its int result is
                    // compared with cipherState.secondColumn to choose one of the three grid
                    // cases.
                    val column: Int = try {
                        var method: Any? = ReflectionCache.methods.get(1756549893)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionCache.loadClass(
                                (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1542,
                                (49388 - View.combineMeasuredStates(0, 0)).toChar(),
                                TextUtils.indexOf("", '0') + 40
                            ) as Class<*>
                            val seed: Byte = 0
                            val next: Byte = seed
                            method = type.getMethod(
                                decodeName(seed.toInt(), next.toInt(), next),
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1756549893, method)
                        }
                        (method as Method).invoke(
                            null,
                            cipherState, cipherState, keyWidth,
                            cipherState, cipherState, keyWidth,
                            cipherState, cipherState, keyWidth,
                            cipherState, cipherState, keyWidth,
                            cipherState
                        ) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // When the two characters share a row, both columns step one place left with
                    // wrap-around; otherwise each character takes the other's column, the corners
                    // of the rectangle they span.
                    if (column != cipherState.secondColumn) {
                        if (cipherState.firstRow == cipherState.secondRow) {
                            val rowStep = decryptStep + 51
                            decryptRound = rowStep % 128
                            // Adding keyWidth - 1 rather than subtracting 1 keeps the value
                            // non-negative; with width 5, column 0 becomes (0 + 4) % 5 = 4, the
                            // last column.
                            cipherState.firstColumn = (cipherState.firstColumn + keyWidth - 1) % keyWidth
                            cipherState.secondColumn = (cipherState.secondColumn + keyWidth - 1) % keyWidth
                            val current = cipherState.firstRow * keyWidth + cipherState.firstColumn
                            val nextCurrent = cipherState.secondRow * keyWidth + cipherState.secondColumn
                            payload[cipherState.position] = alphabet!![current]
                            payload[cipherState.position + 1] = alphabet!![nextCurrent]
                        } else {
                            // For example, with width 5, firstRow 1 and secondColumn 3 this reads
                            // alphabet[1 * 5 + 3] = alphabet[8].
                            val current = cipherState.firstRow * keyWidth + cipherState.secondColumn
                            val nextCurrent = cipherState.secondRow * keyWidth + cipherState.firstColumn
                            payload[cipherState.position] = alphabet!![current]
                            payload[cipherState.position + 1] = alphabet!![nextCurrent]
                        }
                    } else {
                        val columnStep = decryptRound + 49
                        decryptStep = columnStep % 128
                        // In this case a second reflected helper (key 1281391569) supplies the
                        // first character's grid index, while the second index is still computed
                        // directly from secondRow and secondColumn.
                        val current: Int = try {
                            var method: Any? = ReflectionCache.methods.get(1281391569)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    1543 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    (ExpandableListView.getPackedPositionChild(0L) + 49389).toChar(),
                                    39 - (ViewConfiguration.getEdgeSlop() shr 16)
                                ) as Class<*>
                                val seed: Byte = 0
                                val next: Byte = (seed + 1).toByte()
                                method = type.getMethod(
                                    decodeName(seed.toInt(), next.toInt(), (next - 1).toByte()),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(1281391569, method)
                            }
                            (method as Method).invoke(
                                null,
                                cipherState, cipherState, keyWidth, keyWidth,
                                cipherState, cipherState, keyWidth, keyWidth,
                                cipherState, keyWidth, cipherState
                            ) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val nextCurrent = cipherState.secondRow * keyWidth + cipherState.secondColumn
                        payload[cipherState.position] = alphabet!![current]
                        payload[cipherState.position + 1] = alphabet!![nextCurrent]
                    }
                }
                // The position moves by two, so the loop ends at bounds, and the unpaired last
                // character of an odd length is never read as part of a pair.
                cipherState.position += 2
            }
        }

        val maskStep = decryptRound + 73
        decryptStep = maskStep % 128
        // XOR is applied after pair decoding and covers every slot, including the odd leftover.
        for (i in 0 until length) {
            val before = decryptStep + 93
            decryptRound = before % 128
            // The mask is XORed into the full 16-bit char code, so the high byte can change as
            // well as the low byte.
            payload[i] = (payload[i].code xor 13722).toChar()
            val after = decryptStep + 19
            decryptRound = after % 128
        }

        return String(payload)
    }

    // Builds a reflective method name from the seed bytes
    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun decodeName(start: Int, shift: Int, count: Byte): String {
        val source = EMPTY_BYTES
        // The read index starts three below a multiple of three, and the first read happens only
        // after one pre-increment, so each extra output byte needs one more source byte.
        var index = 3 - start * 3
        var value = 73 - shift
        // The output holds count * 3 + 1 bytes; with count 0 the size is 1, so the loop writes one
        // byte and returns before source is read at all.
        val size = count * 3 + 1
        val result = ByteArray(size)
        val last = size - 1
        var position: Int
        // A null source shifts the starting value down by last, but the loop would then fail on
        // its first read of source, so only count 0 finishes with a null source.
        if (source == null) {
            value += -last
            position = 0
        } else {
            position = 0
        }
        // Each pass writes the running value as a byte, then lowers it by the next source byte, so
        // every output byte is the previous one minus a difference.
        while (true) {
            index++
            result[position] = value.toByte()
            if (position == last) {
                // The deprecated String(bytes, hibyte) constructor with hibyte 0 maps each byte to
                // the char with that unsigned value, so no charset decoding takes place.
                return java.lang.String(result, 0).toString()
            }
            // Reading past the end of source throws ArrayIndexOutOfBoundsException, so source must
            // hold at least count * 3 + 4 bytes beyond the first read index.
            val delta = source[index]
            position++
            value += -delta
        }
    }

    companion object {

        @JvmField
        val EMPTY_BYTES: ByteArray = ByteArray(0)

        @JvmField
        val MASK: Int = 189

        /**
         * These four counters are static, mutable and unsynchronized, so every instance and thread
         * of this serializer updates the same values.
         */
        private var decryptStep = 0
        private var decryptRound = 1
        private var transformRound = 0
        private var transformStep = 1

        /**
         * Only its remapped code is used, as the grid width for the pair decoding.
         */
        private val keyChar: Char = '\uaa85'
        /**
         * Every decrypt call reads this array but never writes to it; the remapped alphabet is
         * rebuilt from it on each call.
         */
        private val cachedChars: CharArray? = CharArray(0)
    }
}
