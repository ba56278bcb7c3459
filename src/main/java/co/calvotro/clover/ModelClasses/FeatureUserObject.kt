/*
 * Holds a user's display name, email, avatar URL, phone and live-stream details, filled from a
 * JSON object, from the current session through reset, or from a Parcel. The JSON constructor
 * first decodes its five key names at runtime with the private companion routines. Those routines
 * look up helper methods by reflection, cache them in MethodCache, and run them over embedded
 * data. Parcel writing and reading share one fixed field order, and equality and hashing look only
 * at the display name, email and live-stream info.
 */
package co.calvotro.clover.ModelClasses

import android.os.Parcel
import android.os.Parcelable
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.Profile.SessionHelper
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.BlockCipherState
import unnamed.DecodeState
import unnamed.MethodCache

class FeatureUserObject() : Parcelable {

    private var displayName = ""

    private var userEmail = ""

    /**
     * Exposed to Java as a plain public field, so there is no getter for it below, unlike the
     * other strings.
     */
    @JvmField
    var avatarUrl = ""

    private var phone = ""

    /**
     * Starts as an empty LiveStreamInfo rather than null, so getLiveStream and hasLiveStreamItems
     * can use it without checks; the JSON constructor updates this same instance through
     * applyJson.
     */
    private var liveStream = LiveStreamInfo()

    /**
     * A null or empty object leaves every field at its default. All five keys are decoded before
     * any field is read, and a key whose value is missing, JSON null or blank after trimming
     * leaves its field unchanged.
     */
    constructor(json: JSONObject?) : this() {
        json?.let {
            if (json.length() > 0) {
                // One-slot array the decoders write their result into; it is reused for every key,
                // so each result is interned and copied out before the next call.
                val decoded = arrayOfNulls<Any>(1)
                decodeText(intArrayOf(), 7, decoded)
                val keyMatch = (decoded[0] as String).intern()
                decodeText(intArrayOf(), 7, decoded)
                val phoneNumber = (decoded[0] as String).intern()
                decodeText(intArrayOf(), 15, decoded)
                val matchKey = (decoded[0] as String).intern()
                decodeText(intArrayOf(1869319488, 953503956), 3, decoded)
                val keyLive = (decoded[0] as String).intern()
                decodeChars(charArrayOf(), 37951, decoded)
                val keyObj = (decoded[0] as String).intern()

                var text = ""
                // The value under the first key becomes userEmail, whatever the variable name
                // suggests.
                if (!it.isNull(keyMatch)) {
                    text = json.optString(keyMatch)
                    if (text.trim().isNotEmpty()) {
                        userEmail = text
                    }
                }

                // The second key's value goes to displayName, not to phone.
                if (!json.isNull(phoneNumber)) {
                    val number = json.optString(phoneNumber)
                    if (number.trim().isNotEmpty())
                        displayName = number
                }
                if (json.isNull(matchKey).not()) {
                    text = json.optString(matchKey)

                    if (text.trim().isNotEmpty())
                        avatarUrl = text
                }
                // The fourth key supplies phone.
                if (!json.isNull(keyLive)) {
                    text = json.optString(keyLive)

                    if (text.trim().isNotEmpty())
                        phone = text
                }

                // Only a JSON object under the fifth key is applied; optJSONObject gives null for
                // any other type, and then nothing happens.
                if (!json.isNull(keyObj))
                    json.optJSONObject(keyObj)?.also {

                        liveStream.applyJson(it)
                    }
            }
        }
    }

    /**
     * avatarUrl and phone are left out, so two users that differ only in those fields compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureUserObject) return false

        return (
                displayName == other.displayName &&
                        userEmail == other.userEmail &&
                        liveStream == other.liveStream
                )
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        return listOf(displayName, userEmail, liveStream).hashCode()
    }

    /**
     * Fills the object from the current session and returns it for chaining. userEmail ends up
     * empty and liveStream is kept as it was, while displayName receives the session's user id.
     */
    fun reset(): FeatureUserObject = apply {
        displayName = ""
        userEmail = ""
        avatarUrl = ""
        phone = ""

        displayName = SessionHelper.getUserId()
        avatarUrl = SessionHelper.getProfilePhotoUrl()
        phone = SessionHelper.getUser().getPhoneNumber()
    }

    fun getDisplayName() = displayName

    fun getUserEmail() = userEmail

    fun getPhone() = phone

    fun getLiveStream() = liveStream

    /**
     * Delegates entirely to LiveStreamInfo.isValid.
     */
    fun hasLiveStreamItems(): Boolean = liveStream.isValid()


    /**
     * True only when both displayName and userEmail hold something other than whitespace, though
     * the name mentions only the display name.
     */
    fun isDisplayNameSet() = displayName.trim().isNotEmpty()
            && userEmail.trim().isNotEmpty()

    /**
     * Reads fields in exactly the order writeToParcel writes them, and changing one order without
     * the other mixes the fields up. A null string becomes empty, and a missing live stream
     * becomes a fresh LiveStreamInfo.
     */
    constructor(parcel: Parcel) : this() {
        displayName = parcel.readString() ?: ""
        userEmail = parcel.readString() ?: ""
        avatarUrl = parcel.readString() ?: ""
        phone = parcel.readString() ?: ""

        liveStream = parcel.readParcelable<LiveStreamInfo>(
            LiveStreamInfo::class.java.classLoader
        ) ?: LiveStreamInfo()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(userEmail)
        parcel.writeString(avatarUrl)
        parcel.writeString(phone)

        parcel.writeParcelable(liveStream, flags)

    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serves as the Parcelable creator and also holds the decoding helpers and tables used by the
     * JSON constructor.
     */
    companion object CREATOR : Parcelable.Creator<FeatureUserObject> {
        const val keyLength = 8

        @JvmField
        val dataBytes = byteArrayOf()

        private val keyTable = intArrayOf()

        private const val cipherKey = 7390433623933591869L

        override fun createFromParcel(parcel: Parcel): FeatureUserObject {
            return FeatureUserObject(parcel)
        }

        override fun newArray(size: Int): Array<FeatureUserObject?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a short name for reflective lookups. The first byte is base plus 103, and each
         * later byte adds the next entry of dataBytes to the running value. The length is 1 -
         * offset * 3, so with offset 0, as at every call here, the loop stores one byte and
         * returns.
         */
        private fun decodeName(offset: Short, base: Byte, start: Byte, result: Array<Any?>) {
            var value = base + 103
            val bytes = dataBytes
            var index = 3 - start * 2
            val size = 1 - offset * 3
            val decoded = ByteArray(size)
            var position = 0
            if (bytes == null) {
                value += index
            }
            while (true) {
                decoded[position] = value.toByte()
                if (++position == size) {
                    // every byte becomes the char with the same code
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += bytes[index]
            }
        }

        /**
         * Decrypts data two ints at a time into chars and puts its first length chars in
         * result[0]. Each int yields two chars, so data of two ints gives four chars, and length 3
         * keeps the first three.
         */
        private fun decodeText(data: IntArray, length: Int, result: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)

            // only the size of this first pass is used
            val sizingKeys = IntArray(keyTable.size)
            for (k in keyTable.indices) {
                // Each reflective call is cached under its id. On failure, the exception thrown
                // inside the invoked method is rethrown instead of the reflection wrapper around
                // it.
                sizingKeys[k] = try {
                    var method = MethodCache.cache.get(343352785)
                    if (method == null) {
                        method = (MethodCache.loadClass(1634, 60460.toChar(), 64) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        MethodCache.cache.put(343352785, method)
                    }
                    (method as Method).invoke(null, keyTable[k]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val keys = IntArray(sizingKeys.size)
            val roundKeys = IntArray(keyTable.size)
            for (k in keyTable.indices) {
                roundKeys[k] = try {
                    var method = MethodCache.cache.get(343352785)
                    if (method == null) {
                        method = (MethodCache.loadClass(1634, 60460.toChar(), 64) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        MethodCache.cache.put(343352785, method)
                    }
                    (method as Method).invoke(null, keyTable[k]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            System.arraycopy(roundKeys, 0, keys, 0, sizingKeys.size)

            state.blockIndex = 0
            // Nothing else in this loop body changes state.blockIndex, so the loop ends only if
            // the reflective call at the bottom advances it.
            while (state.blockIndex < data.size) {
                // Each int is split into its high and low 16 bits, and the two pairs are rejoined
                // into the left and right halves.
                block[0] = (data[state.blockIndex] shr 16).toChar()
                block[1] = data[state.blockIndex].toChar()
                block[2] = (data[state.blockIndex + 1] shr 16).toChar()
                block[3] = data[state.blockIndex + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The same key call is made before and after the rounds of every block.
                BlockCipherState.reverseKeys(keys)

                var round = 0
                // Sixteen Feistel rounds: left is mixed with the round key, passed through
                // substitute and a reflective round function, and the halves then trade places.
                while (round < 16) {
                    state.left = state.left xor keys[round]
                    val substituted = BlockCipherState.substitute(state.left)
                    val output = try {
                        var method = MethodCache.cache.get(172641193)
                        if (method == null) {
                            val loaded = MethodCache.loadClass(632, 3788.toChar(), 44) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            MethodCache.cache.put(172641193, method)
                        }
                        (method as Method).invoke(null, state, substituted, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = output
                    round++
                }

                // Undoes the last round's trade, then mixes in keys 16 and 17, so keys needs at
                // least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKeys(keys)
                // The four chars land from blockIndex * 2 onward, matching two chars per input
                // int.
                chars[state.blockIndex * 2] = block[0]
                chars[state.blockIndex * 2 + 1] = block[1]
                chars[state.blockIndex * 2 + 2] = block[2]
                chars[state.blockIndex * 2 + 3] = block[3]

                try {
                    var method = MethodCache.cache.get(-1149249803)
                    if (method == null) {
                        val loaded = MethodCache.loadClass(1346, 52502.toChar(), 43) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 3, 0, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(-1149249803, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(chars, 0, length)
        }

        /**
         * Turns each char of data into a Long through a reflective call that also takes
         * decodeState, then unmasks it with a fixed XOR of two constants. A second pass keeps the
         * low bits of each value as a char, and empty data gives an empty string.
         */
        private fun decodeChars(data: CharArray, seed: Int, result: Array<Any?>) {
            val decodeState = DecodeState()
            decodeState.seed = seed
            val length = data.size
            val values = LongArray(length)
            decodeState.index = 0
            // As in decodeText, both loops end only if the reflective call after each step
            // advances decodeState.index.
            while (decodeState.index < data.size) {
                val position = decodeState.index
                val c = data[decodeState.index]
                val value = try {
                    var method = MethodCache.cache.get(-1988969826)
                    if (method == null) {
                        val loaded = MethodCache.loadClass(1305, 20249.toChar(), 41) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 5, 0, name)
                        method = loaded.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        MethodCache.cache.put(-1988969826, method)
                    }
                    (method as Method).invoke(null, c.code, decodeState, decodeState) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is the same at every position, so any per-position variation comes from
                // the reflective call and decodeState.
                values[position] = value xor (cipherKey xor 0xa461ac454a659b94uL.toLong())

                try {
                    var method = MethodCache.cache.get(2057350650)
                    if (method == null) {
                        val loaded = MethodCache.loadClass(1346, 52502.toChar(), 43) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, keyLength.toByte(), 0, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(2057350650, method)
                    }
                    (method as Method).invoke(null, decodeState, decodeState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Second pass: toInt then toChar keeps only the low 16 bits of each value.
            val chars = CharArray(length)
            decodeState.index = 0
            while (decodeState.index < data.size) {
                chars[decodeState.index] = values[decodeState.index].toInt().toChar()

                try {
                    var method = MethodCache.cache.get(2057350650)
                    if (method == null) {
                        val loaded = MethodCache.loadClass(1346, 52502.toChar(), 43) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, keyLength.toByte(), 0, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(2057350650, method)
                    }
                    (method as Method).invoke(null, decodeState, decodeState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(chars)
        }
    }

}
