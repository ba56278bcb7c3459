/*
 * Supplies the service's NotificationManager as a no-argument function value. invoke updates
 * shared counters and calls resolveNotificationManager. That method turns a fixed char array into
 * a service name through decryptChars, then passes the name to getSystemService. decryptChars runs
 * 16 rounds over each two-char block and hands each half-round, and the cursor advance, to static
 * methods found by reflection. Those methods are cached in ReflectionCache under fixed integer
 * keys, and their names come from decodeBytes. All counters and key chars live in the companion,
 * so every instance reads and writes the same values.
 */
package co.calvotro.clover.Live

import android.app.NotificationManager
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import unnamed.IndexHolder
import unnamed.ReflectionCache

/**
 * Keeps the service only to call getSystemService on it; invoke returns the resolved manager typed
 * as Any?.
 */
internal class NotificationManagerLambda(private val service: LiveStreamServiceNew) : () -> Any? {

    companion object {
        /**
         * Source of byte deltas for decodeBytes, which adds one entry per output byte after the
         * first, reading from index seed + 5 onward.
         */
        val encodedBytes: ByteArray = byteArrayOf()
        const val seedValue = 117
        /**
         * stepIndexA/B and cursorA/B are reduced modulo 128 on every update, and each update reads
         * one counter of its pair and writes the other.
         */
        private var stepIndexA = 0
        private var stepIndexB = 1
        private var cursorA = 0
        private var cursorB = 1
        /**
         * Round keys: B and C are XORed with a 64-bit constant and cut to 16 bits before entering
         * the shift-4 term, while A and D go to the helper unchanged.
         */
        private var charKeyA = '\u529d'
        private var charKeyB = '\ued72'
        private var charKeyC = '\ua56a'
        private var charKeyD = '\uef47'

        // Decrypts the input two chars at a time in 16 rounds; each half-round is computed by a reflectively loaded helper.
        private fun decryptChars(input: CharArray, length: Int, out: Array<Any?>) {
            // cursor is an IndexHolder so the reflective advance call can change it in place;
            // nothing else in this loop moves cursor.index forward.
            val cursor = IndexHolder()
            val result = CharArray(input.size)
            cursor.index = 0
            val block = CharArray(2)
            // Each pass reads index and index + 1, so an odd-length input throws
            // ArrayIndexOutOfBoundsException on its last char.
            while (cursor.index < input.size) {
                val outerStep = stepIndexA + 17
                stepIndexB = outerStep % 128
                val outerParity = outerStep % 2
                block[0] = input[cursor.index]
                block[1] = input[cursor.index + 1]
                // sum is an Int that drops by 40503 per round: 58224, then 17721, then -22782, and
                // so on through 16 steps.
                var sum = 58224
                val blockStep = stepIndexB + 7
                stepIndexA = blockStep % 128
                val blockParity = blockStep % 2
                for (round in 0 until 16) {
                    val roundStep = stepIndexB + 31
                    stepIndexA = roundStep % 128
                    val roundParity = roundStep % 2
                    val right = block[1]
                    // Left mix is (left + sum) XOR ((left shl 4) + key); the helper also gets left
                    // ushr 5 and charKeyD and returns the new right char.
                    val mixedLeft = (block[0].code + sum) xor
                        ((block[0].code shl 4) + (charKeyB.code.toLong() xor 0x91cc56f5ae6b9a0bUL.toLong()).toInt().toChar().code)
                    val shiftedLeft = block[0].code ushr 5
                    val keyD = charKeyD
                    val newRight: Char = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyD.code)
                        // Both half-rounds look up and store the same key 87103898, so whichever
                        // runs first fills the cache and later rounds skip reflection.
                        var method = ReflectionCache.methodCache.get(87103898)
                        if (method == null) {
                            val helperClass = ReflectionCache.loadClass(
                                1085 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                KeyEvent.keyCodeFromString("") + 49
                            ) as Class<*>
                            val seed: Byte = -1
                            val zero = (seed + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            // decodeBytes writes the helper's method name into nameOut[0];
                            // getMethod then requires a public method taking four ints.
                            decodeBytes(seed.toShort(), zero, zero.toInt(), nameOut)
                            method = helperClass.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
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
                    // The new right char is stored before the second half-round, which mixes that
                    // updated value into the left char.
                    block[1] = newRight
                    val left = block[0]
                    // Mirror of the first half-round, with charKeyC inside the mix and charKeyA
                    // passed straight to the helper.
                    val mixedRight = (block[1].code + sum) xor
                        ((block[1].code shl 4) + (charKeyC.code.toLong() xor 0x91cc56f5ae6b9a0bUL.toLong()).toInt().toChar().code)
                    val shiftedRight = block[1].code ushr 5
                    val keyA = charKeyA
                    val newLeft: Char = try {
                        val args = arrayOf<Any?>(left.code, mixedRight, shiftedRight, keyA.code)
                        var method = ReflectionCache.methodCache.get(87103898)
                        if (method == null) {
                            val classId = 1085 - TextUtils.indexOf("", "", 0, 0)
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val helperClass = ReflectionCache.loadClass(
                                classId,
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                Color.red(0) + 49
                            ) as Class<*>
                            val seed: Byte = -1
                            val zero = (seed + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(seed.toShort(), zero, zero.toInt(), nameOut)
                            method = helperClass.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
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
                }
                // Each finished pair is written back at the positions it was read from, so result
                // keeps the input's layout.
                result[cursor.index] = block[0]
                result[cursor.index + 1] = block[1]
                try {
                    // The same IndexHolder is passed twice; this call must advance cursor.index or
                    // the while loop never ends.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(-371574924)
                    if (method == null) {
                        val classId = View.resolveSizeAndState(0, 0, 0) + 1590
                        val charKey = (Gravity.getAbsoluteGravity(0, 0) + 203).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val helperClass = ReflectionCache.loadClass(
                            classId, charKey,
                            if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                        ) as Class<*>
                        val seed: Byte = -1
                        val zero = (seed + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        // Offset 1 changes decodeBytes' starting value (122 - 55 * offset), so
                        // this name differs from the half-round helper's.
                        decodeBytes(seed.toShort(), zero, (zero + 1).toByte().toInt(), nameOut)
                        method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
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
            // Only the first length chars become the string, so length must lie between 0 and
            // input.size or the String constructor throws.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 4 * sizeKey bytes: the first byte is 122 - 55 *
         * offset, and each later byte adds the next encodedBytes entry.
         */
        private fun decodeBytes(seed: Short, sizeKey: Byte, offset: Int, out: Array<Any?>) {
            var value = 122 - offset * 55
            val size = 1 - sizeKey * 4
            val source = encodedBytes
            var sourceIndex = seed + 4
            val bytes = ByteArray(size)
            val last = size - 1
            var position: Int
            if (source == null) {
                position = 0
                value = last + value
            } else {
                position = 0
            }
            while (true) {
                // value keeps growing as an Int; only its low 8 bits are stored, so sums past the
                // byte range wrap.
                bytes[position] = value.toByte()
                sourceIndex++
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the result has size
                    // characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += source[sourceIndex]
            }
        }
    }

    /**
     * The !! and the cast throw if getSystemService returns null or an object of another type.
     */
    fun resolveNotificationManager(): NotificationManager {
        val step = cursorB + 97
        cursorA = step % 128
        val decoded: Any?
        if (step % 2 == 0) {
            val out = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), 11 - KeyEvent.getModifierMetaStateMask().toByte(), out)
            decoded = out[0]
        } else {
            val out = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), 95 shr KeyEvent.getModifierMetaStateMask().toByte().toInt(), out)
            decoded = out[0]
        }
        // intern() hands getSystemService the canonical instance of the decrypted name.
        val obj = service.getSystemService((decoded as String).intern())!!
        val manager = obj as NotificationManager
        // This closing update only moves cursorA and does not affect the returned manager.
        val endStep = cursorB + 25
        cursorA = endStep % 128
        val endParity = endStep % 2
        return manager
    }

    /**
     * Resolves a fresh manager on every call without caching it, moving cursorB before and after.
     */
    override fun invoke(): Any? {
        val step = cursorA + 19
        cursorB = step % 128
        val stepParity = step % 2
        val manager = resolveNotificationManager()
        val endStep = cursorA + 67
        cursorB = endStep % 128
        if (endStep % 2 == 0) {
            // Deliberately throws NullPointerException on even steps.
            val length = (null as Array<Any?>?)!!.size
        }
        return manager
    }
}
