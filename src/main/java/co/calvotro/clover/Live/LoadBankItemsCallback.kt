/*
 * Handles the bank-items API response for LiveStreamActivity. onSuccess builds a Banks from the
 * JSON, stores it on the activity and asks an attached gift fragment to refilter. onResult passes
 * its code and message to an error dialog. Both paths look fragments up by tags that decryptString
 * rebuilds at run time, through two static methods found by reflection and cached in
 * ReflectionCache; decodeName supplies those method names.
 */
package co.calvotro.clover.Live

import android.content.Context
import co.calvotro.clover.Purchase.Banks
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.gift.LiveStreamBattleGiftFragment
import co.calvotro.clover.Live.gift.LiveStreamGiftFragment
import co.calvotro.clover.customviews.GlobalDialogs
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import org.json.JSONObject
import unnamed.AudioAttributesImplApi21Parcelizer
import unnamed.ReflectionCache

class LoadBankItemsCallback(private val activity: LiveStreamActivity) : ApiResponseCallback<Any?> {
    override fun onResult(obj: Any?, code: Int, message: String?) {
        // The cast throws ClassCastException for any non-null obj that is not a JSONObject; null
        // passes through.
        val jSONObject = obj as JSONObject?
        showDialog(jSONObject, code, message)
    }

    override fun onSuccess(obj: Any?) {
        val jSONObject = obj as JSONObject?
        handleResponse(jSONObject)
    }

    fun handleResponse(response: JSONObject?) {
        // The activity's banks are replaced before any fragment is refreshed, so the refilter
        // below reads the new data.
        activity.banks = Banks(response)
        val giftTag = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), 0, giftTag)
        val fragment = activity.supportFragmentManager.findFragmentByTag((giftTag[0] as String).intern())
        // At most one fragment is refreshed: the battle gift fragment is only checked when the
        // first lookup yields no attached LiveStreamGiftFragment.
        if (fragment is LiveStreamGiftFragment && fragment.isAdded) {
            fragment.applyCategoryFilter()
        } else {
            val battleGiftTag = arrayOfNulls<Any>(1)
            decryptString(charArrayOf(), 0, battleGiftTag)
            val fragment2 = activity.supportFragmentManager.findFragmentByTag((battleGiftTag[0] as String).intern())
            if (fragment2 is LiveStreamBattleGiftFragment && fragment2.isAdded) {
                fragment2.filterGifts()
            }
        }
    }

    fun showDialog(response: JSONObject?, code: Int, message: String?) {
        val bankTag = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), 0, bankTag)
        val fragment = activity.supportFragmentManager.findFragmentByTag((bankTag[0] as String).intern())
        // Any attached fragment under this tag qualifies, whatever its type. If neither lookup
        // finds an attached fragment, no dialog is shown and the code and message are dropped.
        if (fragment != null && fragment.isAdded) {
            val context: Context = activity
            GlobalDialogs.getInstance().showErrorDialog(
                context,
                code,
                message,
                true
            )
        } else {
            val battleGiftTag = arrayOfNulls<Any>(1)
            decryptString(charArrayOf(), 0, battleGiftTag)
            val fragment2 = activity.supportFragmentManager.findFragmentByTag((battleGiftTag[0] as String).intern())
            if (fragment2 is LiveStreamBattleGiftFragment && fragment2.isAdded) {
                val context: Context = activity
                GlobalDialogs.getInstance().showErrorDialog(
                    context,
                    code,
                    message,
                    true
                )
            }
        }
    }


    companion object {
        private val encodedBytes = byteArrayOf()
        /**
         * Used twice per decode: once XORed with a fixed constant for the call that produces the
         * character buffer, and once as the third argument to the per-character method.
         */
        private var decryptKey = 1507113429875248639L
    }

    // Decodes an obfuscated string and stores it in out[0].
    private fun decryptString(encoded: CharArray, offset: Int, out: Array<Any?>) {
        val state = AudioAttributesImplApi21Parcelizer()
        val cArr: CharArray =
            AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(decryptKey xor 0x440c0a7f3e4f22c7L, encoded, offset)
        // Characters 0–3 form a prefix that is mixed into every later character by index modulo 4,
        // so decoding starts at 4 and the result drops that prefix; state.a tracks the output
        // position, i − 4.
        state.ICustomTabsCallback = 4
        // Nothing else in the loop body changes state.ICustomTabsCallback, so the loop advances
        // only through the second reflective call.
        while (state.ICustomTabsCallback < cArr.size) {
            state.a = state.ICustomTabsCallback - 4
            val index = state.ICustomTabsCallback
            val mixed = (cArr[state.ICustomTabsCallback].code xor cArr[state.ICustomTabsCallback % 4].code).toLong()
            val position = state.a.toLong()
            val key = decryptKey
            val decoded: Char
            try {
                // Each reflected method is resolved once and then served from methodCache under
                // its fixed key.
                var method = ReflectionCache.methodCache[-1889512434]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(1260, 8618.toChar(), 1) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, methodName)
                    method = cls.getMethod(
                        methodName[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[-1889512434] = method
                }
                decoded = (method as Method).invoke(null, mixed, position, key) as Char
            } catch (exception: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the underlying cause is rethrown in its place.
                throw exception.cause ?: exception
            }
            // The index is captured before the state-advancing call, so the decoded character
            // lands in the slot it was computed from.
            cArr[index] = decoded
            try {
                var method = ReflectionCache.methodCache[2100891592]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(803, 0.toChar(), 40) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(1, 0, 0, methodName)
                    method = cls.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[2100891592] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (exception: Throwable) {
                throw exception.cause ?: exception
            }
        }
        out[0] = String(cArr, 4, cArr.size - 4)
    }

    // Builds a reflective method name from a base value and the encoded byte table.
    private fun decodeName(base: Short, start: Int, size: Byte, out: Array<Any?>) {
        var index = 4 - start * 4
        // Worked trace: with size 0 the length is 1 and last is 0. The loop writes value (116 − 4
        // × base) once and returns before reading the table. With start 0, reading would begin at
        // index 4.
        val length = 1 - size * 3
        var value = 116 - base * 4
        val bArr: ByteArray = encodedBytes
        val bArr2 = ByteArray(length)
        var position = -1
        val last = length - 1
        while (true) {
            position++
            bArr2[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to the char with the same code, 0–255, so the name is
                // built byte for byte.
                out[0] = String(bArr2, StandardCharsets.ISO_8859_1)
                return
            }
            value += bArr[index]
            index++
        }
    }
}
