/*
 * Models one gems-to-cash-out level (gem cost, cash-out amount, enabled and featured flags) and
 * builds lists of levels from a JSON array. The text used by toString and the JSON keys read by
 * fromJsonArray are not stored as literals; decodeString and getString produce them at run time,
 * writing into one-element out arrays. Both rely on helper methods looked up by reflection and
 * cached in ReflectionCache.methodCache under fixed integer keys, so each lookup happens once per
 * key. The companion's init sets decodeKey before any decoding can run.
 */
package co.calvotro.clover.ModelClasses

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Utilities.Utilities
import org.json.JSONArray
import unnamed.CharCipherState
import unnamed.ReflectionCache
import unnamed.TableCipherState
import java.lang.reflect.Method

/**
 * Defaults give a level of 80000 gems for a cash-out of 200 with both flags off; isEnabled is a
 * public var, while isFeatured is private and reached only through isFeatured() and setFeatured().
 */
class GemsCashoutLevels(private val gems: Int = 80000, private val cashout: Int = 200, var isEnabled: Boolean = false, private var isFeatured: Boolean = false) {

    // Whether the user has enough gems for this level (the cash-out screen sets it)
    var isAvailable: Boolean = false

    fun getGems(): Int {
        return gems
    }

    fun getCashout(): Int {
        return cashout
    }

    fun isFeatured(): Boolean {
        return isFeatured
    }

    /**
     * Changing featured (or isEnabled) changes equals and hashCode, so a level must not be mutated
     * while it sits in a hash-based set or map key.
     */
    fun setFeatured(featured: Boolean) {
        isFeatured = featured
    }

    /**
     * Equality covers gems, cashout, isEnabled and isFeatured but not isAvailable, so two levels
     * that differ only in availability compare equal; hashCode uses the same four fields, which
     * keeps the two consistent.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GemsCashoutLevels) return false

        if (gems != o.gems) return false
        if (cashout != o.cashout) return false
        if (isEnabled != o.isEnabled) return false
        return isFeatured == o.isFeatured

    }

    /**
     * Folds the fields with the usual multiplier 31 and lets Int overflow wrap; for the defaults,
     * 80000*31+200 = 2480200, then 76886200, then 2383472200, which wraps to -1911495096.
     */
    override fun hashCode(): Int {
        var result = gems
        result = 31 * result + cashout
        result = 31 * result + if (isEnabled) 1 else 0
        result = 31 * result + if (isFeatured) 1 else 0
        return result
    }

    /**
     * Each label is produced by decodeString from arguments built out of platform calls; the
     * nested if-expressions reduce a Long or Float to its sign (-1, 0 or 1) before it is added.
     */
    override fun toString(): String {
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(23 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1), charArrayOf(), false,
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 16, 193 - TextUtils.getOffsetAfter("", 0), prefixOut)
        // decodeString stores a String in out[0], so the cast holds whenever it returns normally;
        // intern() returns the canonical shared instance of that text.
        val prefix = (prefixOut[0] as String).intern()

        val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
        val cashoutLabelOut = arrayOfNulls<Any>(1)
        decodeString((KeyEvent.getMaxKeyCode() shr 16) + 9, charArrayOf(), false,
                6 - (if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1), (Process.myTid() shr 22) + 183, cashoutLabelOut)
        val cashoutLabel = (cashoutLabelOut[0] as String).intern()

        val pointLength = PointF.length(0.0f, 0.0f)
        val enabledLabelOut = arrayOfNulls<Any>(1)
        decodeString(13 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), charArrayOf(), false,
                Color.green(0) + 1, 183 - TextUtils.indexOf("", '0'), enabledLabelOut)
        val enabledLabel = (enabledLabelOut[0] as String).intern()

        val featuredLabelOut = arrayOfNulls<Any>(1)
        decodeString(ExpandableListView.getPackedPositionGroup(0L) + 12, charArrayOf(), false,
                -16777212 - Color.rgb(0, 0, 0), Process.getGidForName("") + 182, featuredLabelOut)
        val featuredLabel = (featuredLabelOut[0] as String).intern()

        val maxVolume = AudioTrack.getMaxVolume()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf('\u0000'), false,
                if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1, 136 - View.getDefaultSize(0, 0), suffixOut)
        val suffix = (suffixOut[0] as String).intern()

        // Field values are placed between the decoded labels in a fixed order: prefix, gems,
        // cashout, enabled, featured, then suffix.
        return prefix + gems + cashoutLabel + cashout + enabledLabel + isEnabled + featuredLabel + isFeatured + suffix
    }

    companion object {

        /**
         * Source of the per-byte steps that buildLookupName subtracts after its first byte.
         */
        @JvmField
        val lookupNameBytes = byteArrayOf()

        /**
         * Source of the per-byte steps that buildName subtracts after its first byte.
         */
        @JvmField
        val nameBytes = byteArrayOf()

        /**
         * Passed with every character to the reflected step in decodeString; it is set by
         * initDecodeKey from the init block.
         */
        private var decodeKey = 0

        /**
         * getString checks these in order: the byte source wins if set, then the char source, and
         * the int-code path runs only when both are false; as set here the byte path is taken.
         */
        private var useByteSource = true
        private var useCharSource = true
        /**
         * Table that getString indexes into; every call first maps each entry through a reflected
         * method, so the stored table itself stays unchanged.
         */
        private var alphabet = charArrayOf()
        /**
         * Fed to a reflected int method in getString whose result is subtracted from every output
         * character.
         */
        private var alphabetKey = 434479151

        /**
         * Runs once, when the companion object is first used, so decodeKey is set before toString
         * or fromJsonArray can decode anything.
         */
        init {
            initDecodeKey()
        }

        private fun initDecodeKey() {
            decodeKey = 1932100747
        }

        /**
         * A null array yields an empty list; otherwise one level is added per index, in array
         * order. Missing keys give optInt's default of 0. Both keys are decoded again on every
         * iteration, and each level starts with enabled and featured off and isAvailable false.
         */
        fun fromJsonArray(array: JSONArray?): ArrayList<GemsCashoutLevels> {
            val levels = ArrayList<GemsCashoutLevels>()
            if (array == null) {
                return levels
            }
            val length = array.length()
            for (i in 0 until length) {
                val obj = array.optJSONObject(i)
                val gemsKeyOut = arrayOfNulls<Any>(1)
                getString(null, null, byteArrayOf(), 127 - (ViewConfiguration.getFadingEdgeLength() shr 16), gemsKeyOut)
                val gems = Utilities.toInt(obj.optInt((gemsKeyOut[0] as String).intern()))
                val cashoutKeyOut = arrayOfNulls<Any>(1)
                getString(null, null, byteArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 127, cashoutKeyOut)
                val cashout = Utilities.toInt(obj.optInt((cashoutKeyOut[0] as String).intern()))

                levels.add(GemsCashoutLevels(gems, cashout, false, false))
            }
            return levels
        }

        // Decodes an obfuscated label; the result is written to out[0].
        private fun decodeString(length: Int, source: CharArray, reverse: Boolean, rotation: Int, offset: Int, out: Array<Any?>) {
            // state holds the loop index and the current source char; it is the object the
            // reflected step method receives, which is how the loop index moves.
            val state = CharCipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index]
                // Each output char starts as the source char shifted by offset, then is replaced
                // by the reflected transform below.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = decodeKey
                val decoded = try {
                    val args = arrayOf<Any?>(current.code, key)
                    // The Method is resolved on the first call only and cached under this key;
                    // later calls skip class resolution and lookup.
                    var method = ReflectionCache.methodCache.get(1741952746)
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(1738 - ImageFormat.getBitsPerPixel(0),
                                (TextUtils.indexOf("", '0', 0, 0) + 1013).toChar(), TextUtils.getTrimmedLength("") + 62) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(1741952746, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the target's own exception, and errors with no
                    // cause are rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[position] = decoded
                // The looked-up method advances state.index.
                try {
                    // If this step did not move state.index forward, the while loop would never
                    // end.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(1215437583)
                    if (method == null) {
                        val cipherClass = ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0) + 1540,
                                (30485 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), 1 - Color.red(0)) as Class<*>
                        val seed: Byte = 0
                        val names = arrayOfNulls<Any>(1)
                        buildLookupName(seed.toInt(), seed, seed, names)
                        method = cipherClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1215437583, method)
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
            // Rotates left by rotation; for "abcde" with rotation 2, copy[0..2) goes to
            // chars[3..5) and copy[2..5) to chars[0..3), giving "cdeab". rotation must not exceed
            // length, or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Fills reversed from the end of chars, so position i takes chars[length-1-i]; the
            // index again advances through the same cached reflected step.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(1215437583)
                        if (method == null) {
                            val cipherClass = ReflectionCache.resolveClass(1540 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 30485).toChar(), 1 - View.MeasureSpec.getSize(0)) as Class<*>
                            val seed: Byte = 0
                            val names = arrayOfNulls<Any>(1)
                            buildLookupName(seed.toInt(), seed, seed, names)
                            method = cipherClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1215437583, method)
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
                chars = reversed
            }
            // The result is written to out[0] rather than returned; callers read and cast it after
            // the call.
            out[0] = String(chars)
        }

        // Builds a reflective method name from lookupNameBytes; the result is written to out[0].
        private fun buildLookupName(start: Int, length: Byte, initial: Byte, out: Array<Any?>) {
            var value = initial * 4 + 104
            val source = lookupNameBytes
            var position = 4 - start * 3
            val size = 1 - length * 3
            val bytes = ByteArray(size)
            var count: Int
            if (source == null) {
                count = 0
                position++
                value = size + -value
            } else {
                count = 0
            }
            while (true) {
                // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                // byte-to-char step loses nothing.
                bytes[count] = value.toByte()
                if (++count == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = source[position]
                position++
                value += -next
            }
        }

        // Decodes an obfuscated key through the alphabet table; the result is written to out[0].
        private fun getString(codes: IntArray?, chars: CharArray?, bytes: ByteArray, offset: Int, out: Array<Any?>) {
            // state carries index and length for the chosen source; in the byte and char paths the
            // reflected step advances the index, while the int-code path increments it directly.
            val state = TableCipherState()
            var table = alphabet
            // The decoded copy is rebuilt on every call, and only the local table is replaced, not
            // alphabet.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                var i = 0
                while (i < size) {
                    val entry = table[i]
                    val decoded = try {
                        val args = arrayOf<Any?>(entry.code)
                        var method = ReflectionCache.methodCache.get(-1773083432)
                        if (method == null) {
                            method = (ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout() shr 16) + 1995,
                                    (48 - AndroidCharacter.getMirror('0').code).toChar(), (KeyEvent.getMaxKeyCode() shr 16) + 28) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1773083432, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decodedTable[i] = decoded
                    i++
                }
                table = decodedTable
            }
            val key = alphabetKey
            // keyValue is computed once per call and subtracted from every output char below.
            val keyValue = try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionCache.methodCache.get(-1180936822)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val classId = 885 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                    val classChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val cipherClass = ReflectionCache.resolveClass(classId, classChar,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 42) as Class<*>
                    val seed: Byte = 0
                    val names = arrayOfNulls<Any>(1)
                    buildName(seed, seed.toShort(), seed.toShort(), names)
                    method = cipherClass.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1180936822, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Reads bytes from the last one back, so output is reversed against input; a byte is
            // signed, and with offset 127 a byte of -127 indexes table[0] while 127 indexes
            // table[254].
            if (useByteSource) {
                state.length = bytes.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] = (table[bytes[state.length - 1 - state.index] + offset].code - keyValue).toChar()
                    // The looked-up method advances state.index.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(1090187998)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cipherClass = ReflectionCache.resolveClass((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1583,
                                    (13367 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), 1 - KeyEvent.normalizeMetaState(0)) as Class<*>
                            val seed: Byte = 0
                            val names = arrayOfNulls<Any>(1)
                            buildName(seed, seed.toShort(), (seed + 1).toShort(), names)
                            method = cipherClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1090187998, method)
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
                out[0] = String(result)
                return
            }
            // Same reversed walk over chars, but offset is subtracted from each char code before
            // indexing the table.
            if (useCharSource) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] = (table[chars[state.length - 1 - state.index].code - offset].code - keyValue).toChar()
                    // The looked-up method advances state.index.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(1090187998)
                        if (method == null) {
                            val cipherClass = ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0) + 1582,
                                    (13367 - TextUtils.getTrimmedLength("")).toChar(), 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>
                            val seed: Byte = 0
                            val names = arrayOfNulls<Any>(1)
                            buildName(seed, seed.toShort(), (seed + 1).toShort(), names)
                            method = cipherClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1090187998, method)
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
                out[0] = String(result)
                return
            }
            // Fallback over int codes: reversed order, offset subtracted before indexing, and the
            // index is advanced locally instead of through reflection. An empty input gives an
            // empty string.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table[codes[state.length - 1 - state.index] - offset].code - keyValue).toChar()
                state.index = state.index + 1
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from nameBytes; the result is written to out[0].
        private fun buildName(length: Byte, start: Short, initial: Short, out: Array<Any?>) {
            var value = initial + 113
            var position = start * 3 + 4
            val size = 1 - length * 4
            val source = nameBytes
            val bytes = ByteArray(size)
            // count starts at -1 and is pre-incremented, so the first byte lands at index 0 and
            // the loop stops once index last = size-1 is written.
            var count = -1
            val last = size - 1
            if (source == null) {
                var next = position
                next++
                value = position + -value
                position = next
            }
            while (true) {
                count++
                bytes[count] = value.toByte()
                if (count == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next nameBytes entry, read from
                // position start*3+4 onward.
                val step = source[position]
                position++
                value += -step
            }
        }
    }

}
