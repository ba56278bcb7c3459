/*
 * Holds one coin-pack entry that is filled from a JSONObject and read back through getters and
 * boolean checks. Both constructors run the init block first, which builds the tier color strings
 * with decodeRotated, so they exist before applyJson runs. applyJson reads each value under a key
 * built at run time by decodeRotated or decodeKeyed. The pack type it reads picks a drawable and a
 * color string through colorWinners, and that string is then parsed into an int color. getSubid
 * and getPrimaryid report whether the stored fields are complete.
 */
package co.calvotro.clover.Live.model

import android.graphics.Color
import co.calvotro.clover.DataModel.BaseDataObject
import co.calvotro.clover.R
import org.json.JSONObject
import unnamed.AudioAttributesImplBaseParcelizer
import unnamed.CharCursor
import unnamed.ReflectionCache
import java.lang.reflect.Method

class LiveStreamCoin : BaseDataObject {

    /**
     * Shared by every instance: the text decoders, their constants and the color parser used while
     * fields are set.
     */
    companion object {

        /**
         * Byte table that buildFromEncodedBytes walks to build method names for reflective
         * lookups.
         */
        @JvmStatic
        val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Only its low three bits are used, as a selector for buildFromEncodedBytes in
         * decodeKeyed: 74 and 7 gives 2.
         */
        @JvmStatic
        val keyMask: Int = 74

        /**
         * Passed as the second argument to the per-char mapping method in decodeRotated.
         */
        private const val charShiftKey: Int = 1932100769
        /**
         * longXorKey, intXorKey and charXorKey are each XORed with xorMask before being folded
         * into every output char of decodeKeyed.
         */
        private const val longXorKey: Long = -224262475958077301L
        private const val charXorKey: Char = '\ub88b'
        private const val intXorKey: Int = 1231451528
        private val xorMask: Long = 0xfce342776011b88buL.toLong()

        /**
         * Null, empty or whitespace-only text gives 0. Any other text goes to Color.parseColor,
         * which throws IllegalArgumentException when the text is not a color it recognizes.
         */
        private fun parseColor(value: String?): Int {
            return if (value == null || value.trim().isEmpty()) {
                0
            } else {
                Color.parseColor(value)
            }
        }

        // Shifts every char by the base, maps it through a looked-up method, then optionally rotates and reverses the text
        private fun decodeRotated(length: Int, reverse: Boolean, base: Int, chars: CharArray, rotation: Int): String {
            // The cursor carries the loop index, the current char and the rotation shift. The loop
            // body never increments the index itself, so it depends on the looked-up step method
            // that receives the cursor.
            val cursor = CharCursor()
            var result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = chars[cursor.index]
                // Adds the base to the char code and keeps the low 16 bits, so a base of 168 and a
                // code of 10 gives 178, and sums above 65535 wrap around.
                result[cursor.index] = (base + cursor.current.code).toChar()
                val position = cursor.index
                val mapped = try {
                    // Each reflective method is looked up once and stored in
                    // ReflectionCache.methods under a fixed key. Later calls and later instances
                    // reuse the cached Method.
                    var transform = ReflectionCache.methods[1741952746]
                    if (transform == null) {
                        transform = (ReflectionCache.loadClass(1739, 1012.toChar(), 62) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[1741952746] = transform
                    }
                    (transform as Method).invoke(null, result[position].code, charShiftKey) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause so the exception raised inside the invoked method
                    // surfaces instead of the reflective wrapper. If there is no cause, the caught
                    // throwable is rethrown as is.
                    throw e.cause ?: e
                }
                // The mapped char replaces the shifted one at the same position.
                result[position] = mapped
                try {
                    var step = ReflectionCache.methods[1215437583]
                    if (step == null) {
                        val owner = ReflectionCache.loadClass(1540, 30485.toChar(), 1) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildFromEncodedBytes(6, 0, 0, nameOut)
                        step = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[1215437583] = step
                    }
                    (step as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotates left by rotation places: with length 7 and rotation 2, "abcdefg" becomes
            // "cdefgab". A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }

            // Rotation runs before reversal, so a text that is both rotated and reversed is
            // mirrored after the shift.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    try {
                        var step = ReflectionCache.methods[1215437583]
                        if (step == null) {
                            val owner = ReflectionCache.loadClass(1540, 30485.toChar(), 1) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            buildFromEncodedBytes(6, 0, 0, nameOut)
                            step = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[1215437583] = step
                        }
                        (step as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }

            return String(result)
        }

        // Decodes the data chars with a rolling key that is mixed through looked-up methods
        private fun decodeKeyed(seed: Char, keyChars: CharArray, data: CharArray, delta: Int, mixChars: CharArray): String {
            // The state object holds the loop index in asBinder and a char in ICustomTabsCallback,
            // and both are handed to the reflective methods below.
            val state = AudioAttributesImplBaseParcelizer()
            val keys = CharArray(keyChars.size)
            val mix = CharArray(mixChars.size)
            // The key and mix arrays are copied, so the caller's arrays are never changed.
            System.arraycopy(keyChars, 0, keys, 0, keyChars.size)
            System.arraycopy(mixChars, 0, mix, 0, mixChars.size)
            // Needs at least one key char and three mix chars, because index 0 of keys and index 2
            // of mix are written before the loop.
            keys[0] = (keys[0].code xor seed.code).toChar()
            // delta is cut to its low 16 bits before being added, so a delta of 65537 adds 1.
            mix[2] = mix[2] + delta.toChar().code
            val result = CharArray(data.size)
            state.asBinder = 0
            while (state.asBinder < data.size) {
                // first and second come from reflective methods given the state, and they are used
                // as indices into mix and keys.
                val first = try {
                    var method = ReflectionCache.methods[-178979811]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1176, 0.toChar(), 42) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildFromEncodedBytes(1, 0, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methods[-178979811] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val second = try {
                    var method = ReflectionCache.methods[1019122579]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1135, 0.toChar(), 1) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildFromEncodedBytes(0, 0, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methods[1019122579] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Cycles through the first four key chars by position: positions 0, 4 and 8 all
                // use keys[0].
                val scaledKey = keys[state.asBinder % 4].code * 32718
                // This call runs only for its effect, and no return value is read.
                try {
                    var method = ReflectionCache.methods[1892419394]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1586, 48117.toChar(), 1) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildFromEncodedBytes((keyMask and 7).toShort(), 0, 0, nameOut)
                        method = owner.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[1892419394] = method
                    }
                    (method as Method).invoke(null, state, scaledKey, mix[first].code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixed = try {
                    var method = ReflectionCache.methods[554253936]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(1842, 42938.toChar(), 64) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[554253936] = method
                    }
                    (method as Method).invoke(null, keys[second].code * 32718, mix[first].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Writes the mixed char and the char now held in the state back into the working
                // arrays, so later positions use updated keys.
                mix[second] = mixed
                keys[second] = state.ICustomTabsCallback
                // XORs the key char with the data char and with the three unmasked constants. The
                // int and char terms are narrowed before being widened again, and the final
                // toInt().toChar() keeps only the low 16 bits.
                result[state.asBinder] = ((keys[second].code xor data[state.asBinder].code).toLong()
                        xor (longXorKey xor xorMask)
                        xor (intXorKey.toLong() xor xorMask).toInt().toLong()
                        xor (charXorKey.code.toLong() xor xorMask).toInt().toChar().code.toLong()).toInt().toChar()
                state.asBinder++
            }
            return String(result)
        }

        /**
         * Builds a string of 1 - 2*b chars. The first byte is s + 98, so s = 6 gives 104. Each
         * further byte subtracts the next table entry, starting at index 4 - 2*s1. With b = 0 the
         * loop stops after the first byte and never reads the table.
         */
        private fun buildFromEncodedBytes(s: Short, s1: Short, b: Byte, out: Array<Any?>) {
            val length = 1 - b * 2
            var value = s + 98
            var index = 4 - s1 * 2
            val encodedBytes = encodedBytes
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            while (true) {
                // toByte keeps the low 8 bits, so a value of 300 is stored as 44.
                bytes[position] = value.toByte()
                if (position == last) {
                    // each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                val next = encodedBytes[index]
                position++
                index++
                value = -next + value
            }
        }
    }

    /**
     * Pack type codes 1 to 4, which weightTotal is matched against in applyJson and chosenItem.
     */
    private val packBase: Int = 1

    private val packScore: Int = 2

    private val packVerified: Int = 3

    private val packAffiliate: Int = 4

    /**
     * Tier color strings are decoded once for each instance in init, and colorWinners copies one
     * of them into TextFour.
     */
    private val colorScoreTier: String

    private val colorAffiliateTier: String

    private val colorVerifiedTier: String

    private var textThreeFous: String = ""

    private var TextOne: String = ""

    private var textTwo: String = ""

    private var TextThree: String = ""

    private var pickType: Int = 0

    private var TextTwo: Double = 0.0

    private var weightTotal: Int = 0

    private var TextActivity: Int = 0

    private var rarityTag: String = ""
    /**
     * Stays at the first pack drawable until a pack type from 1 to 4 is read.
     */
    private var rarityChipRes: Int = R.drawable.coins_pack1
    private var TextFour: String

    private var mylanguage: Int = 0

    constructor() : super()

    /**
     * Delegating to this() runs super() and then the init block before applyJson, so the tier
     * colors are already set.
     */
    constructor(json: JSONObject?) : this() {
        applyJson(json)
    }

    /**
     * Runs for both constructors, right after super(). It sets TextFour and the parsed color
     * mylanguage to the score tier by default.
     */
    init {
        colorScoreTier = decodeRotated(7, false, 168, charArrayOf(), 6).intern()
        colorAffiliateTier = decodeRotated(7, false, 173, charArrayOf(), 2).intern()
        colorVerifiedTier = decodeRotated(7, false, 173, charArrayOf(), 3).intern()
        TextFour = decodeRotated(7, false, 168, charArrayOf(), 6).intern()
        mylanguage = parseColor(decodeRotated(7, false, 168, charArrayOf(), 6).intern())
    }

    fun getApplyid(): String {
        return this.TextThree
    }

    /**
     * Returns the text form of pickType built in applyJson.
     */
    fun getTitle(): String {
        return this.textThreeFous
    }

    fun getRating(): Double {
        return this.TextTwo
    }

    fun getForid(): String {
        return this.textTwo
    }

    /**
     * Returns the text form of the TextTwo value, built by describeDouble.
     */
    fun getCid(): String {
        return this.TextOne
    }

    fun getIcon(): String {
        return this.rarityTag
    }

    /**
     * Returns the drawable resource id, not the raw pack type code.
     */
    fun getType(): Int {
        return this.rarityChipRes
    }

    fun getPlatform(): String {
        return this.TextFour
    }

    fun getColor(): Int {
        return this.mylanguage
    }

    /**
     * A null or empty object changes nothing. JSONObject.isNull is true for a missing key as well
     * as an explicit null, so absent keys leave earlier values in place and repeated calls merge.
     */
    fun applyJson(json: JSONObject?) {
        if (json == null || json.length() <= 0) return

        if (!json.isNull(decodeRotated(2, false, 219, charArrayOf('\ufffe', '\u0003'), 1).intern())) {
            this.textTwo = json.optString(decodeRotated(2, false, 219, charArrayOf('\ufffe', '\u0003'), 1).intern())
        }

        if (!json.isNull(decodeRotated(4, false, 221, charArrayOf(), 2).intern())) {
            // Spaces become line breaks, so "a b" is stored as "a\nb".
            this.TextThree = json.optString(decodeRotated(4, false, 221, charArrayOf(), 2).intern()).replace(' ', '\n')
        }

        if (!json.isNull(decodeKeyed(61623.toChar(), charArrayOf(), charArrayOf(), 1100763554, charArrayOf()).intern())) {
            this.pickType = toIntFromObject(
                json.opt(decodeKeyed(61623.toChar(), charArrayOf(), charArrayOf(), 1100763554, charArrayOf()).intern())
            )
            this.textThreeFous = toStringFromInt(this.pickType)
        }

        // The number is stored together with its text form, so the two always change together.
        if (!json.isNull(decodeRotated(5, false, 223, charArrayOf(), 5).intern())) {
            this.TextTwo = toDoubleFromObject(json.opt(decodeRotated(5, false, 223, charArrayOf(), 5).intern()))
            this.TextOne = describeDouble(this.TextTwo)
        }

        // The pack type picks the drawable and the tier color. Types 1 and 2 share the score
        // color.
        if (!json.isNull(decodeKeyed(0.toChar(), charArrayOf(), charArrayOf(), 0, charArrayOf()).intern())) {
            this.weightTotal = toIntFromObject(
                json.opt(decodeKeyed(0.toChar(), charArrayOf(), charArrayOf(), 0, charArrayOf()).intern())
            )

            // A value outside 1 to 4 matches no branch and leaves the drawable and the color
            // string as they were.
            when (this.weightTotal) {
                packBase -> {
                    colorWinners(R.drawable.coins_pack1, colorScoreTier)
                }
                packScore -> {
                    colorWinners(R.drawable.coins_pack2, colorScoreTier)
                }
                packVerified -> {
                    colorWinners(R.drawable.coins_pack3, colorAffiliateTier)
                }
                packAffiliate -> {
                    colorWinners(R.drawable.coins_pack4, colorVerifiedTier)
                }
            }

            // Parsing runs after the when block so the int color matches whichever color string
            // was just set.
            this.mylanguage = parseColor(this.TextFour)
        }

        // Called with the same arguments as the pack-type lookup above.
        if (!json.isNull(decodeKeyed(0.toChar(), charArrayOf(), charArrayOf(), 0, charArrayOf()).intern())) {
            this.TextActivity = toIntFromObject(
                json.opt(decodeKeyed(0.toChar(), charArrayOf(), charArrayOf(), 0, charArrayOf()).intern())
            )

            // Only a positive count builds a tag, made of a prefix, the number and a suffix. Zero
            // or a negative count leaves the earlier tag.
            if (TextActivity > 0) {
                val builder = StringBuilder(
                    decodeKeyed(21679.toChar(), charArrayOf(), charArrayOf(), -1786492076, charArrayOf()).intern()
                ).append(TextActivity)
                this.rarityTag = builder.append(
                    decodeKeyed(7762.toChar(), charArrayOf(), charArrayOf('\ua743'), -1463313711, charArrayOf()).intern()
                ).toString()
            }
        }
    }

    /**
     * True only when a positive count was read.
     */
    fun getrating(): Boolean {
        return this.TextActivity > 0
    }

    /**
     * Needs both id strings to be non-empty, pickType and TextTwo to be positive, and a pack type
     * from 1 to 4. For example, pickType 2 with TextTwo 0.0 gives false.
     */
    fun getSubid(): Boolean {
        if (this.textTwo.isNotEmpty()) {
            if (this.TextThree.isNotEmpty()) {
                if (this.pickType > 0 && TextTwo > 0.0) {
                    if (chosenItem()) {
                        return true
                    }
                    return false
                }
            }
        }
        return false
    }

    /**
     * Checks only the two id strings and ignores the numeric fields and the pack type.
     */
    fun getPrimaryid(): Boolean {
        return if (this.textTwo.isNotEmpty()) {
            this.TextThree.isNotEmpty()
        } else {
            false
        }
    }

    /**
     * True exactly for the four pack codes 1 to 4.
     */
    private fun chosenItem(): Boolean {
        val packType = this.weightTotal
        if (packType == packBase) return true
        if (packType == packScore) return true
        if (packType == packVerified) return true
        return packType == packAffiliate
    }

    /**
     * Sets only the drawable and the color string, and the caller parses the color afterwards.
     */
    private fun colorWinners(drawableRes: Int, colorHex: String) {
        this.rarityChipRes = drawableRes
        this.TextFour = colorHex
    }
}
