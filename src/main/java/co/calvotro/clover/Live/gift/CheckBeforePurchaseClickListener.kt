/*
 * Handles a dialog button click by dismissing the dialog and then, if an installed activity can
 * handle it, launching an intent whose action and data URI come from decodeString at run time.
 * decodeString turns int pairs into chars over a key schedule built by transformKey. Its per-round
 * and per-block steps are static methods looked up by reflection and memoized in
 * ReflectionCache.cache. translateValue builds those reflected method names from the byte table.
 * Any exception during decoding or launch ends the click with no further effect.
 */
package co.calvotro.clover.Live.gift

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import java.lang.reflect.Method

import unnamed.CipherBlock
import unnamed.ReflectionCache

class CheckBeforePurchaseClickListener internal constructor(private val fragment: LiveStreamGiftFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Dismissing first means the dialog closes even when no activity matches or decoding
        // throws.
        dialog?.dismiss()

        try {
            val action = decodeString(intArrayOf(), 26).intern()
            val intent: Intent = Intent(action).setData(Uri.parse(decodeString(intArrayOf(), 21).intern()))

            // A null from resolveActivity means no activity matches; startActivity would then
            // throw ActivityNotFoundException, so the click just ends.
            if (intent.resolveActivity(fragment.hostContext.packageManager) == null) {
                return
            }
            fragment.startActivity(intent)
        } catch (e: Exception) {
            // Any failure from decoding, URI parsing or launching is swallowed, so the user only
            // sees the dialog close.
            return
        }
    }

    companion object {
        private var stringList: IntArray? = intArrayOf()

        private val keyAlphabet = byteArrayOf()

        // Decodes pairs of ints with a 16-round Feistel scheme over the transformed key schedule
        private fun decodeString(intArray: IntArray, length: Int): String {
            val block = CipherBlock()
            val chars = CharArray(4)
            val result = CharArray(intArray.size * 2)

            // Every source entry goes through transformKey; the array is built twice, once for its
            // size and once as the copy source, so transformKey runs twice per entry.
            val transformed = stringList?.let { source -> IntArray(source.size) { transformKey(source[it]) } }
            val keyCount = transformed!!.size
            val keys = IntArray(keyCount)
            val copied = stringList?.let { source -> IntArray(source.size) { transformKey(source[it]) } }
            System.arraycopy(copied, 0, keys, 0, keyCount)

            block.index = 0
            // The loop body never changes block.index directly, so moving forward depends on the
            // reflected call at the end of each pass, which receives block.
            while (block.index < intArray.size) {
                // Each int splits into its high and low 16 bits; for example 0x00410042 gives
                // chars 0x0041 and 0x0042, which are recombined into key and value.
                chars[0] = (intArray[block.index] shr 16).toChar()
                chars[1] = intArray[block.index].toChar()
                chars[2] = (intArray[block.index + 1] shr 16).toChar()
                chars[3] = intArray[block.index + 1].toChar()
                block.key = (chars[0].code shl 16) + chars[1].code
                block.value = (chars[2].code shl 16) + chars[3].code

                CipherBlock.init(keys)

                // Each round mixes keys[i] into key, gets a round result from the reflected call,
                // then shifts value into key and the result into value.
                for (i in 0 until 16) {
                    block.key = block.key xor keys[i]

                    val encoded = CipherBlock.encode(block.key)
                    val roundResult = try {
                        // Lookup is memoized under a fixed id, so reflection resolves the method
                        // once per process and later rounds reuse the stored Method.
                        var method = ReflectionCache.cache[172641193]
                        if (method == null) {
                            val type = ReflectionCache.resolveClass(632, 3788.toChar(), 44) as Class<*>
                            method = type.getMethod(
                                translateValue(0, 1, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.cache[172641193] = method
                        }
                        (method as Method).invoke(null, block, encoded, block, block) as Int
                    } catch (e: Throwable) {
                        // Rethrowing the cause means an InvocationTargetException surfaces as the
                        // exception the reflected method itself threw.
                        throw e.cause ?: e
                    }
                    block.key = block.value
                    block.value = roundResult
                }

                // This undoes the last round's swap, then mixes in keys[16] and keys[17], so the
                // schedule needs at least 18 entries.
                val tmpValue = block.key
                block.key = block.value
                block.value = tmpValue
                block.value = block.value xor keys[16]
                block.key = block.key xor keys[17]

                chars[0] = (block.key ushr 16).toChar()
                chars[1] = block.key.toChar()
                chars[2] = (block.value ushr 16).toChar()
                chars[3] = block.value.toChar()

                CipherBlock.init(keys)

                // The output offset is twice the input index, because each input int yields two
                // chars.
                result[block.index * 2] = chars[0]
                result[block.index * 2 + 1] = chars[1]
                result[block.index * 2 + 2] = chars[2]
                result[block.index * 2 + 3] = chars[3]

                try {
                    var method = ReflectionCache.cache[-1149249803]
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(1346, 52502.toChar(), 43) as Class<*>
                        method = type.getMethod(translateValue(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.cache[-1149249803] = method
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are returned, so extra chars from the last four-char
            // block are dropped.
            return String(result, 0, length)
        }

        /**
         * Maps one schedule entry through a reflected static method that takes an int, cached like
         * the others; failures propagate with the wrapper removed.
         */
        private fun transformKey(value: Int): Int {
            try {
                var method = ReflectionCache.cache[343352785]
                if (method == null) {
                    val type = ReflectionCache.resolveClass(1634, 60460.toChar(), 64) as Class<*>
                    method = type.getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.cache[343352785] = method
                }
                return (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from the byte table, each byte mapped to one Latin-1 char
        private fun translateValue(offset: Int, seed: Short, size: Int): String {
            // For example, size 0 gives nameLength 1, so the loop writes only the starting byte
            // derived from seed and returns before reading the table.
            val nameLength = size * 4 + 1
            var position = offset * 2 + 4
            val alphabet = keyAlphabet
            var current = 106 - seed * 3
            val result = ByteArray(nameLength)
            var pos: Int
            if (alphabet == null) {
                val next = position + 1
                pos = 0
                current += position
                position = next
            } else {
                pos = 0
            }

            while (true) {
                val next = pos + 1
                result[pos] = current.toByte()
                if (next == nameLength) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the running sum of table entries, read in order from the
                // starting position.
                val step = alphabet[position]
                position++
                pos = next
                current += step
            }
        }
    }
}
