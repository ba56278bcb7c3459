/*
 * Handles the reply to a profile request made for PartyBannerFragment. On success, a nested JSON
 * object is wrapped in a ProfileUser stored on the fragment, and then either the banner is shown
 * or, if the repository reports the service unavailable, an error dialog appears. On error, the
 * supplied message is shown in a dialog. Both dialogs end in fragment.refreshBanner() when their
 * button is pressed. The JSON key is built at run time by decodeString, which calls helper methods
 * found by reflection and cached in MethodCache under fixed integer ids.
 */
package co.calvotro.clover.party

import android.content.DialogInterface
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.ModelClasses.ProfileUser
import co.calvotro.clover.R
import co.calvotro.clover.customviews.GlobalDialogs
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.DecodeState
import unnamed.MethodCache

class LoadBannerInfoOnResponse internal constructor(internal val fragment: PartyBannerFragment) : ApiResponseCallback {
    override fun onError(p0: Any?, p1: Int, p2: String) {
// p0 is cast to JSONObject?, so a null response passes through, but any other non-JSON object
// throws ClassCastException.
showError(p0 as JSONObject?,p1,p2)
    }

    override fun onSuccess(p0: Any?) {

        parseProfile(p0 as JSONObject?)

    }

    fun parseProfile(response: JSONObject?) {
        // A null response or a missing key both hand null to ProfileUser, since optJSONObject
        // returns null when the key is absent.
        fragment.profile = ProfileUser(response?.optJSONObject(decodeString(0.toChar(), 4, 0).intern()))
        if (fragment.repository.isServiceAvailable()) {
            // The drag flag is cleared before showBanner, so the banner is displayed in a
            // non-dragging state.
            fragment.isDragging = false
            fragment.showBanner()
        } else {
            GlobalDialogs.getInstance()
                .showMessage(fragment.requireContext(),fragment.getString(R.string.message_unknown_error),DialogInterface.OnClickListener() { dialogInterface, i ->
                    dismissDialog(fragment, dialogInterface)
                })
            return
        }

    }

    fun showError(response: JSONObject?, code: Int, error: String) {
        GlobalDialogs.getInstance().showMessage(fragment.requireContext(),error,DialogInterface.OnClickListener() { dialogInterface, i -> closeBanner(fragment,dialogInterface) })

    }
    /**
     * The dialog is dismissed first, then the fragment reloads its banner.
     */
    private fun dismissDialog(fragment: PartyBannerFragment,dialog: DialogInterface?) {
        dialog?.dismiss()
        fragment.refreshBanner()
    }
    private fun closeBanner(fragment: PartyBannerFragment, dialog: DialogInterface?) {
        // With or without a dialog to dismiss, this always finishes by refreshing the banner.
        if (dialog == null) {
            fragment.refreshBanner()
            return
        }
        dialog?.dismiss()
        fragment.refreshBanner()
    }

    companion object {
        private val ENCODED_CHARS: CharArray = charArrayOf()

        @JvmField
        val METHOD_NAME_BYTES: ByteArray = byteArrayOf()
        /**
         * Passed unchanged to every mixValue call, together with the character index and keyChar.
         */
        private const val ENCODING_KEY = -8623910582054489729L

        // Decodes an obfuscated string with helper methods that are resolved by reflection and cached by id.
        private fun decodeString(keyChar: Char, length: Int, offset: Int): String {
            // Works in two passes: the first turns each table char into a mixed Long, the second
            // narrows each Long to a Char. Both loops stop only once advance(state) has moved
            // state.index up to length.
            val state = DecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // Reads positions offset through offset + length - 1; for example, length 4 and
                // offset 0 read entries 0 to 3.
                val encoded = ENCODED_CHARS[offset + state.index]
                val value = charValue(encoded)
                values[position] = mixValue(value, state.index.toLong(), ENCODING_KEY, keyChar.code)
                advance(state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each mixed value.
                chars[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(chars)
        }

        private fun charValue(encoded: Char): Long {
            try {
                // On a cache miss, the owning class is loaded and the static one-int method is
                // resolved once, then stored under this id for later calls.
                var method = MethodCache.methods.get(-400040601)
                if (method == null) {
                    val owner = MethodCache.loadClass(718, 0.toChar(), 42) as Class<*>
                    method = owner.getMethod(decodeMethodName(0, -1, 0), Int::class.javaPrimitiveType)
                    MethodCache.methods.put(-400040601, method)
                }
                return (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so its cause
                // is rethrown to surface the helper's own exception.
                throw e.cause ?: e
            }
        }

        private fun mixValue(value: Long, index: Long, key: Long, keyChar: Int): Long {
            try {
                var method = MethodCache.methods.get(-1399445463)
                if (method == null) {
                    val owner = MethodCache.loadClass(1539, 0.toChar(), 1) as Class<*>
                    // Looks up a static method taking three longs and an int, matching the
                    // arguments passed by invoke below.
                    method = owner.getMethod(
                        decodeMethodName(0, -1, 0x35),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    MethodCache.methods.put(-1399445463, method)
                }
                return (method as Method).invoke(null, value, index, key, keyChar) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun advance(state: DecodeState) {
            try {
                var method = MethodCache.methods.get(-961145294)
                if (method == null) {
                    val owner = MethodCache.loadClass(1586, 48117.toChar(), 1) as Class<*>
                    // The helper takes two Object parameters, and the same state is passed for
                    // both.
                    method = owner.getMethod(decodeMethodName(0, -1, 0x33), Any::class.java, Any::class.java)
                    MethodCache.methods.put(-961145294, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeMethodName(lengthSeed: Byte, offset: Int, start: Int): String {
            var position = offset + 4
            // Each lengthSeed step changes the length by two; a seed of 0 gives length 1.
            val length = 1 - lengthSeed * 2
            val table = METHOD_NAME_BYTES
            var current = 119 - start
            val result = ByteArray(length)
            val last = length - 1
            var i = 0
            // The first byte is 119 - start. Each later byte subtracts the next table entry from
            // the previous one, starting at table index offset + 5. With length 1, the loop
            // returns before reading the table at all.
            while (true) {
                result[i] = current.toByte()
                position++
                if (i == last) {
                    // ISO_8859_1 maps each byte to exactly one char from 0 to 255, so the name
                    // length equals the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                current += -table[position]
            }
        }

    }
}
