/*
 * Holds a user record that adds three integer fields and one string field to BaseUser, and fills
 * them from a JSONObject or from a Parcel. populateFromJson runs the base parsing first. Then, for
 * each field, it builds a check key and a read key at run time with decode, and copies the value
 * only when the check key's entry is not null. writeToParcel and the Parcel constructor move the
 * same four fields after the base fields, in one fixed order. decode and resolveMethodName build
 * strings through methods found by reflection and stored in RuntimeLoader.cache, so each lookup
 * runs once per cache key.
 */
package co.calvotro.clover.More.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.DataModel.BaseUser
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.CipherState
import unnamed.RuntimeLoader

class LiveStreamVIPUser : BaseUser, Parcelable {
    /**
     * Only populateFromJson and the Parcel constructor assign tier, because the setter is private;
     * the same holds for displayName and score.
     */
    var tier = 0
        private set
    var displayName = ""
        private set
    /**
     * Unlike the other three fields, points is a public field with no private setter, so callers
     * can change it directly.
     */
    @JvmField
    var points = 0
    var score = 0
        private set

    /**
     * Reads getName() from BaseUser, not displayName; a name made only of whitespace counts as
     * blank after trimming.
     */
    fun isDisplayNameBlank() = getName().trim().isEmpty()
    /**
     * True only for points 1 through 4; for example, 0 and 5 both give false.
     */
    val isPointsInRange get() = points > 0 && points < 5
    val isPointsOne get() = points == 1
    val isPointsTwo get() = points == 2
    val isPointsThree get() = points == 3
    val isPointsFour get() = points == 4

    constructor() : super()

    /**
     * Runs the no-argument constructor first, so the base state exists before populateFromJson
     * fills it.
     */
    constructor(json: JSONObject?) : this() {
        populateFromJson(json)
    }

    override fun populateFromJson(json: JSONObject?) {
        // Base fields are parsed even when the early return below skips this class's own fields.
        super.populateFromJson(json)

        // A null or empty object leaves tier, displayName, points and score at their current
        // values.
        if (json == null || json.length() <= 0)
            return

        val tierCheckKey = arrayOfNulls<Any>(1)
        // decode writes its result into element 0 of the one-element array, and the cast to String
        // reads it back; Color.blue(0) is 0 here, so the requested length is 5.
        decode((27 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(), charArrayOf(), 5 - Color.blue(0), tierCheckKey)
        if (!json.isNull((tierCheckKey[0] as String).intern())) {
            val tierKey = arrayOfNulls<Any>(1)
            decode((Color.blue(0) + 27).toByte(), charArrayOf(), 4 - ImageFormat.getBitsPerPixel(0), tierKey)
            // The field changes only when the check key is present and not null; otherwise the
            // previous value stays.
            tier = toIntFromObject(json.opt((tierKey[0] as String).intern()))
        }

        val displayNameCheckKey = arrayOfNulls<Any>(1)
        decode((122 - View.MeasureSpec.getMode(0)).toByte(), charArrayOf(), 7 - View.resolveSizeAndState(0, 0, 0), displayNameCheckKey)
        if (!json.isNull((displayNameCheckKey[0] as String).intern())) {
            val displayNameKey = arrayOfNulls<Any>(1)
            decode((122 - TextUtils.getOffsetBefore("", 0)).toByte(), charArrayOf(), 7 - Color.green(0), displayNameKey)
            // optString is used because displayName is the one text field; the other three go
            // through toIntFromObject.
            displayName = json.optString((displayNameKey[0] as String).intern())
        }

        val pointsCheckKey = arrayOfNulls<Any>(1)
        decode((73 - TextUtils.indexOf("", "", 0)).toByte(), charArrayOf(), android.os.Process.getGidForName("") + 4, pointsCheckKey)
        if (!json.isNull((pointsCheckKey[0] as String).intern())) {
            val pointsKey = arrayOfNulls<Any>(1)
            decode((View.getDefaultSize(0, 0) + 73).toByte(), charArrayOf(), 3 - KeyEvent.getDeadChar(0, 0), pointsKey)
            points = toIntFromObject(json.opt((pointsKey[0] as String).intern()))
        }

        val scoreCheckKey = arrayOfNulls<Any>(1)
        // currentThreadTimeMillis is never negative, so compareTo(-1L) gives 1 and the length
        // passed is 4.
        decode((120 - TextUtils.indexOf("", '0', 0, 0)).toByte(), charArrayOf(), SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3, scoreCheckKey)
        if (!json.isNull((scoreCheckKey[0] as String).intern())) {
            val scoreKey = arrayOfNulls<Any>(1)
            decode((TextUtils.getOffsetAfter("", 0) + 121).toByte(), charArrayOf(), 5 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), scoreKey)
            score = toIntFromObject(json.opt((scoreKey[0] as String).intern()))
        }
    }

    override fun hasDisplayName(): Boolean {
        // Checks getUserName(), not displayName: null, empty or whitespace-only names give false.
        return getUserName() != null && getUserName().trim().isNotEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The base fields come first, then tier, displayName, points and score; the Parcel constructor
     * must read them in exactly this order, or the values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(tier)
        parcel.writeString(displayName)
        parcel.writeInt(points)
        parcel.writeInt(score)
    }

    constructor(parcel: Parcel) : super(parcel) {
        tier = parcel.readInt()
        // A null string read from the parcel becomes "", which keeps displayName non-null.
        displayName = parcel.readString() ?: ""
        points = parcel.readInt()
        score = parcel.readInt()
    }

    /**
     * The companion is named CREATOR, so Android's Parcelable machinery can find it as the static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<LiveStreamVIPUser> {
        @JvmField
        val METHOD_NAME_BYTES = byteArrayOf()
        /**
         * decode maps this character through the reflected method to get the side length of its
         * square table.
         */
        private var cipherKey = '\uaa83'
        /**
         * When this is null, decode skips the alphabet mapping.
         */
        private var cipherAlphabet: CharArray? = charArrayOf()

        override fun createFromParcel(parcel: Parcel): LiveStreamVIPUser {
            return LiveStreamVIPUser(parcel)
        }

        override fun newArray(size: Int): Array<LiveStreamVIPUser?> {
            return arrayOfNulls(size)
        }

        // Decodes an encoded string: character pairs are looked up in a square table whose
        // side length and contents are mapped through a reflectively loaded method.
        private fun decode(offset: Byte, encoded: CharArray, length: Int, out: Array<Any?>) {
            // state carries the pair index, the two current characters and their rows and columns
            // between this method and the reflected calls.
            val state = CipherState()
            var alphabet = cipherAlphabet
            if (alphabet != null) {
                val size = alphabet.size
                val mappedAlphabet = CharArray(size)
                for (index in 0 until size) {
                    val original = alphabet[index]
                    val mapped = try {
                        val args = arrayOf<Any?>(original.code)
                        // The Method is looked up once under this integer key and reused from
                        // RuntimeLoader.cache on later calls.
                        var method = RuntimeLoader.cache.get(1380883970)
                        if (method == null) {
                            val type = RuntimeLoader.loadClass(1260 - View.resolveSizeAndState(0, 0, 0),
                                (TextUtils.indexOf("", '0', 0, 0) + 8619).toChar(), Color.argb(0, 0, 0, 0) + 1) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            resolveMethodName(0, 8, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.java)
                            RuntimeLoader.cache.put(1380883970, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures, so the cause is rethrown when there is one;
                        // otherwise the original throwable is rethrown.
                        throw e.cause ?: e
                    }
                    mappedAlphabet[index] = mapped
                }
                alphabet = mappedAlphabet
            }

            val keyChar = cipherKey
            val key = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = RuntimeLoader.cache.get(1380883970)
                if (method == null) {
                    val type = RuntimeLoader.loadClass(TextUtils.getOffsetAfter("", 0) + 1260,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 8619).toChar(),
                        1 - TextUtils.indexOf("", "", 0)) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    resolveMethodName(0, 8, 0, nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.java)
                    RuntimeLoader.cache.put(1380883970, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // side is both the row length and the column count used in the index arithmetic below.
            val side = key.code

            val decoded = CharArray(length)
            val pairLength: Int
            // With an odd length, the last character is not part of a pair and is only shifted
            // down by offset; for example, length 5 gives pairs at 0 and 2 plus a single character
            // at index 4.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (encoded[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }

            if (pairLength > 1) {
                state.index = 0
                // Characters are handled two at a time, so state.index moves by 2 and stops before
                // pairLength.
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Identical pairs skip the table and are shifted by offset, just like the
                    // single trailing character.
                    if (state.first != state.second) {
                        val positionResult = try {
                            // The same state object is passed in several positions, and the rows
                            // and columns read below come from state after this call.
                            val args = arrayOf<Any?>(state, state, side, state, state, side, state, state, side, state, state, side, state)
                            var method = RuntimeLoader.cache.get(1756549893)
                            if (method == null) {
                                val type = RuntimeLoader.loadClass(1543 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 49388).toChar(),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 39) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                resolveMethodName(0, 0, 0, nameOut)
                                method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java)
                                RuntimeLoader.cache.put(1756549893, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        if (positionResult != state.secondColumn) {
                            if (state.firstRow == state.secondRow) {
                                // Same row: shift both columns back by one
                                state.firstColumn = (state.firstColumn + side - 1) % side
                                // Adding side before subtracting 1 keeps the result non-negative,
                                // so column 0 wraps to side - 1; for example, column 0 becomes 4
                                // when side is 5.
                                state.secondColumn = (state.secondColumn + side - 1) % side
                                // Table cells are stored row by row, so row 2 and column 4 with
                                // side 5 give index 14.
                                val firstIndex = state.firstRow * side + state.firstColumn
                                val secondIndex = state.secondRow * side + state.secondColumn
                                decoded[state.index] = alphabet!![firstIndex]
                                decoded[state.index + 1] = alphabet[secondIndex]
                            } else {
                                // Rectangle: swap the columns
                                val firstIndex = state.firstRow * side + state.secondColumn
                                // Each character takes the other's column and keeps its own row.
                                val secondIndex = state.secondRow * side + state.firstColumn
                                decoded[state.index] = alphabet!![firstIndex]
                                decoded[state.index + 1] = alphabet[secondIndex]
                            }
                        } else {
                            // In this branch, a second reflected method computes the first
                            // character's index, while the second index uses the plain row and
                            // column formula.
                            val firstIndex = try {
                                val args = arrayOf<Any?>(state, state, side, side, state, state, side, side, state, side, state)
                                var method = RuntimeLoader.cache.get(1281391569)
                                if (method == null) {
                                    val type = RuntimeLoader.loadClass(TextUtils.indexOf("", '0') + 1544,
                                        (49388 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                        38 - TextUtils.lastIndexOf("", '0')) as Class<*>
                                    val nameOut = arrayOfNulls<Any>(1)
                                    resolveMethodName(0, 1, 0, nameOut)
                                    method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java, Int::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java)
                                    RuntimeLoader.cache.put(1281391569, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * side + state.secondColumn
                            decoded[state.index] = alphabet!![firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        }
                    } else {
                        decoded[state.index] = (state.first.code - offset).toChar()
                        decoded[state.index + 1] = (state.second.code - offset).toChar()
                    }
                    state.index += 2
                }
            }

            // Every output character is XORed with 0x359a, including the odd trailing character
            // and identical pairs.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            // The result is handed back through out[0], since the method returns nothing.
            out[0] = String(decoded)
        }

        // Builds a method name from a running sum over METHOD_NAME_BYTES.
        private fun resolveMethodName(seed: Byte, start: Short, skip: Byte, out: Array<Any?>) {
            // With skip 0, reading starts at index 3, and it advances before each byte is added.
            var index = 3 - skip * 2
            val bytes = METHOD_NAME_BYTES
            // seed sets the output length: seed 0 gives one byte, so the loop stores 73 - start
            // and returns before it reads METHOD_NAME_BYTES.
            val size = 1 - seed * 2
            var value = 73 - start
            val nameBytes = ByteArray(size)
            val last = size - 1
            var position: Int
            // METHOD_NAME_BYTES is a non-null val, so in practice only the else branch runs.
            if (bytes == null) {
                value = last + index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                nameBytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name length
                    // equals size.
                    out[0] = String(nameBytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += bytes[index]
            }
        }
    }
}
