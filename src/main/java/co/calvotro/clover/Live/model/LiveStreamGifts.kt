/*
 * Parses a JSON object into a list of gift entries and keeps only those that pass their own
 * validity check. loadGifts clears both lists, then looks up two keys whose names are built at
 * runtime by decodeChars. decodeChars takes characters from a shared table and maps each through
 * static methods found by reflection and cached by numeric id. It then optionally mixes, rotates,
 * reverses and shifts the characters. decodeName builds the method names used for those lookups,
 * and the companion counters carry state from one call to the next.
 */
package co.calvotro.clover.Live.model

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.DataModel.BaseDataObject
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.MediaBrowserCompat
import unnamed.RuntimeResolver

/**
 * Holds the parsed gift lists; the no-arg constructor leaves both lists empty until loadGifts
 * runs.
 */
class LiveStreamGifts() : BaseDataObject() {

    /**
     * Filled in place by loadGifts in the order the source object's keys are iterated; the list
     * object itself is never replaced by the shown code.
     */
    @JvmField
    var gifts: MutableList<LiveStreamGift> = mutableListOf<LiveStreamGift>()
    @JvmField
    var specialGifts: MutableList<LiveStreamSpecialGift> = mutableListOf()

    /**
     * Behaves like the no-arg constructor followed by loadGifts, so a null argument gives two
     * empty lists.
     */
    constructor(p0: JSONObject?) : this() {
        loadGifts(p0)
    }

    /**
     * Replaces the current contents of gifts with entries built from the JSON object found under a
     * runtime-decoded key of p0.
     */
    fun loadGifts(p0: JSONObject?) {
        // Clearing comes first so that a null, empty or rejected input still discards results from
        // an earlier call.
        gifts.clear()
        specialGifts.clear()
        if (p0 != null) {
            // indexA and indexB only feed each other and are never read by decodeChars, so these
            // updates do not change what gets parsed.
            indexB = (indexA + 75) % 128
            // An object with no keys ends the load here, leaving both lists empty.
            if (p0.length() <= 0) return
            val nullCheckKey = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), intArrayOf(), false, nullCheckKey)
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // either case stops the load.
            if (p0.isNull((nullCheckKey[0] as String).intern())) return
            val giftsKey = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), intArrayOf(), false, giftsKey)
            // optJSONObject yields null when the key is absent or its value is not an object, and
            // that case adds nothing.
            val giftMap: JSONObject? = p0.optJSONObject((giftsKey[0] as String).intern())
            if (giftMap != null && giftMap.length() > 0) {
                // The map's keys are used only to fetch the values; they are not stored on the
                // gifts.
                for (key in giftMap.keys()) {
                    indexA = (indexB + 119) % 128
                    // Values that are not JSON objects are skipped instead of failing the whole
                    // load.
                    val giftObj = giftMap.optJSONObject(key) ?: continue
                    indexB = (indexA + 99) % 128
                    // Empty objects are skipped without building a LiveStreamGift; built entries
                    // that fail isValid are dropped as well.
                    if (giftObj.length() > 0) {
                        val gift = LiveStreamGift(giftObj)
                        if (!gift.isValid()) {
                            continue
                        }
                        gifts.add(gift)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val table: ByteArray = byteArrayOf()
        const val version = 7

        /**
         * These counters are shared by every instance and every call. counterB sets the parity
         * test in the mixing loop of decodeChars, so what earlier calls left in it affects later
         * results.
         */
        private var counterA = 0
        private var counterB = 1
        private var indexB = 0
        private var indexA = 1
        private var charTable: CharArray? = charArrayOf()

        // Builds a string from the shared character table; each character is transformed
        // through methods resolved at runtime and cached by id.
        private fun decodeChars(flags: ByteArray?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // params is read as offset, length, shift and rotation. The result goes into out[0]
            // rather than being returned.
            try {
                // holder.a serves as the loop index in each later loop.
                val holder = MediaBrowserCompat()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source: CharArray? = charTable
                if (source != null) {
                    val tableLength = source.size
                    val decoded = CharArray(tableLength)
                    // Every table character is passed through the same one-argument method, and
                    // the mapped copy replaces source before slicing.
                    for (index in 0 until tableLength) {
                        val ch = source[index]
                        val result: Char = try {
                            val args = arrayOf<Any?>(ch.code)
                            // The cache keeps reflection lookups to one per id. After the first
                            // call, later characters reuse the stored Method.
                            var method = RuntimeResolver.methodCache.get(135092870)
                            if (method == null) {
                                val owner = RuntimeResolver.loadClass(
                                    ExpandableListView.getPackedPositionType(0L) + 195,
                                    (View.resolveSize(0, 0) + 14457).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 45
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0.toByte(), 0, table.size.toByte().toInt(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                RuntimeResolver.methodCache.put(135092870, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a thrown exception, so its cause is rethrown when
                            // present so callers see the underlying error.
                            val cause = e.cause
                            if (cause != null) throw cause
                            throw e
                        }
                        decoded[index] = result
                    }
                    source = decoded
                }

                var chars = CharArray(length)
                // Takes length characters starting at offset. Each later step works only on this
                // slice.
                System.arraycopy(source, offset, chars, 0, length)
                // With flags present, each position picks one of two two-argument methods. For
                // example, counterB 1 gives step 102, which is even, so flag 1 picks the first;
                // counterB 0 gives step 101, which is odd, so flag 0 picks it.
                if (flags != null) {
                    val mixed = CharArray(length)
                    holder.a = 0
                    // previous starts as the zero character and then carries each output character
                    // forward, so every output depends on the one before it.
                    var previous = '\u0000'
                    while (holder.a < length) {
                        val step = counterB + 101
                        counterA = step % 128
                        val flagged = if (step % 2 == 0) flags[holder.a].toInt() == 1 else flags[holder.a].toInt() == 0
                        if (flagged) {
                            val position = holder.a
                            val current = chars[holder.a]
                            val result: Char = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = RuntimeResolver.methodCache.get(1421996385)
                                if (method == null) {
                                    val owner = RuntimeResolver.loadClass(
                                        KeyEvent.normalizeMetaState(0) + 1542,
                                        (Process.myPid() shr 22).toChar(),
                                        AndroidCharacter.getMirror('0').code - 47
                                    ) as Class<*>
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(0.toByte(), 0, 3, nameOut)
                                    method = owner.getMethod(
                                        nameOut[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    RuntimeResolver.methodCache.put(1421996385, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) throw cause
                                throw e
                            }
                            mixed[position] = result
                        } else {
                            val position = holder.a
                            val current = chars[holder.a]
                            val result: Char = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = RuntimeResolver.methodCache.get(244049620)
                                if (method == null) {
                                    val owner = RuntimeResolver.loadClass(
                                        TextUtils.lastIndexOf("", '0') + 844,
                                        (32906 - View.combineMeasuredStates(0, 0)).toChar(),
                                        1 - ExpandableListView.getPackedPositionType(0L)
                                    ) as Class<*>
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(0.toByte(), 0, 1, nameOut)
                                    method = owner.getMethod(
                                        nameOut[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    RuntimeResolver.methodCache.put(244049620, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) throw cause
                                throw e
                            }
                            mixed[position] = result
                            // Only this branch writes counterA, and counterA is not read again
                            // inside the loop.
                            counterA = (counterB + 121) % 128
                        }
                        // Chaining uses the mixed output, not the original input character.
                        previous = mixed[holder.a]
                        // Advances the holder's position through a runtime-resolved method.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = holder
                            args[0] = holder
                            var method = RuntimeResolver.methodCache.get(-1200895906)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val owner = RuntimeResolver.loadClass(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 760,
                                    (java.lang.Long.signum(zoomControlsTimeout) - 1).toChar(),
                                    42 - Color.alpha(0)
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0.toByte(), 0, 0, nameOut)
                                method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                RuntimeResolver.methodCache.put(-1200895906, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) throw cause
                            throw e
                        }
                    }
                    chars = mixed
                }

                // Rotates left by rotation. For length 5 and rotation 2, split is 3, so "abcde"
                // becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }

                // Reversal runs after rotation, so the order of these two steps changes the
                // result.
                if (reverse) {
                    val reversed = CharArray(length)
                    holder.a = 0
                    counterA = (counterB + 41) % 128
                    while (holder.a < length) {
                        reversed[holder.a] = chars[length - holder.a - 1]
                        holder.a++
                    }
                    chars = reversed
                }

                // Subtracts shift from each character code; for example, 'd' with shift 3 becomes
                // 'a'.
                if (shift > 0) {
                    counterB = (counterA + 113) % 128
                    holder.a = 0
                    while (holder.a < length) {
                        counterB = (counterA + 89) % 128
                        chars[holder.a] = chars[holder.a] - params[2]
                        holder.a = holder.a + 1
                    }
                }

                // The final characters become a new String handed back through the out array.
                out[0] = String(chars)
            } catch (thrown: Throwable) {
                throw rethrow(thrown)
            }
        }

        // Builds a method name from the byte table as a running sum.
        private fun decodeName(base: Byte, lengthSeed: Int, valueSeed: Int, out: Array<Any?>) {
            // When lengthSeed is 0, as at every shown call, size is 1. The loop then writes its
            // starting value and returns before reading data.
            val data: ByteArray? = table
            // The first byte written is 121 minus valueSeed. When data is null, size is also added
            // to it.
            var value = 121 - valueSeed
            val size = 1 - lengthSeed * 2
            // position is incremented before each read, so with base 0 the first table byte read
            // is at index 4.
            var position = 3 - base * 4
            val result = ByteArray(size)
            var written: Int
            if (data == null) {
                written = 0
                value = size + value
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    // This String constructor takes each byte as the low eight bits of a character
                    // with high byte 0, so every character lies in 0 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                written = next
                // Each later byte is a running sum: the previous value plus the next table byte,
                // truncated to a byte when stored.
                value = data!![position] + value
            }
        }

        /**
         * Always throws its argument; the declared RuntimeException return lets callers write
         * throw rethrow(...) for any Throwable.
         */
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}
