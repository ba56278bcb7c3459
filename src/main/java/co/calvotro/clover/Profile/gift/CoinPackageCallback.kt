/*
 * Adapts an API response callback to a coin package purchase: success asks the fragment to
 * purchase the coin given at construction, and errors go either to the fragment's own error dialog
 * or, for one error code, to a global dialog. That dialog's two extra texts are built at runtime
 * by str. str offsets each source character, passes it through a helper found by reflection and
 * cached in MethodCache, and then may rotate and reverse the buffer. methodName assembles the
 * reflective method names from ENCODED_BYTES.
 */
package co.calvotro.clover.Profile.gift

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.R
import co.calvotro.clover.customviews.GlobalDialogs
import java.lang.reflect.Method
import org.json.JSONObject
import unnamed.DecodeState
import unnamed.MethodCache

/**
 * Keeps the fragment and the coin together so the asynchronous reply acts on the same coin that
 * was requested.
 */
class CoinPackageCallback(private val fragment: GiftFragment
                          , private val coin: LiveStreamCoin) : ApiResponseCallback<Any?> {
    override fun onError(o: Any?, i: Int, s: String?) {
        // A null payload passes the cast, but a non-null payload that is not a JSONObject throws
        // ClassCastException here.
        handleError(o as JSONObject?, i, s)
    }
    override fun onSuccess(o: Any?) {
        handleResponse(o as JSONObject?)
    }

    fun handleResponse(jSONObject: JSONObject?) {
        // The response body is ignored, so reaching success alone triggers the purchase.
        fragment.purchaseCoinPackage(coin)
    }

    fun handleError(jSONObject: JSONObject?, i: Int, s: String?) {
        // This error code shows a dialog that can send the user elsewhere instead of the generic error.
        if (i == 6226) {
            val dialogInterface = GlobalDialogs.getInstance()
            // The `!!` throws NullPointerException if the fragment has no context when the error
            // arrives.
            val context: Context = fragment.context!!
            val string = fragment.getString(R.string.live_stream_coin_package_redirect)
            val coinPackageDialogClickListener = CoinPackageDialogClickListener(fragment)
            // Only the sign of the packed position is used, so the first length passed to str is 2
            // minus -1, 0 or 1.
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The text is built without reversal, and rotation takes effect only when `1 - (tid
            // shr 22)` is above zero; intern() returns the pooled instance of the result.
            val text = str(
                2 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                charArrayOf('\ufffe', '\u0002'),
                false,
                1 - (android.os.Process.myTid() shr 22),
                254 - ExpandableListView.getPackedPositionType(0L)
            ).intern()
            val secondText = str(
                6 - Drawable.resolveOpacity(0, 0),
                CharArray(0),
                false,
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 5,
                TextUtils.indexOf("", '0') + 248
            ).intern()
            // The redirect message resource is shown together with both computed texts and the
            // listener that handles the button press.
            dialogInterface.showDialog(context, null, string, text, coinPackageDialogClickListener, secondText)
        } else {
            // All other codes go to the fragment with the code and message unchanged.
            fragment.showDialogIfEnabled(i, s)
        }
    }

    companion object {
        private val ENCODED_BYTES: ByteArray = byteArrayOf()

        /**
         * Passed as the second argument of the per-character reflective call in str.
         */
        private val keyInt = 1932100709

        // Decodes an encoded string, optionally rotating and reversing it; helper methods are looked up reflectively and cached.
        private fun str(length: Int, cs: CharArray, reverse: Boolean, rotation: Int, offset: Int): String {
            // DecodeState carries the loop index, the current character and the shift, so the
            // reflectively called helpers can read and update the same state.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop has no increment of its own and relies on the helper invoked with `state`
            // to advance `state.index`.
            while (state.index < length) {
                state.current = cs[state.index]
                // The character is first shifted by `offset`; for example, offset 10 and a source
                // code of 65 give 75 before the reflective step.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val charValue = try {
                    // Each helper is resolved once under a fixed key and then reused from the
                    // cache on later characters and calls.
                    var method = MethodCache.methods.get(1741952746)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (MethodCache.loadClass(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1739,
                            (1011 - android.os.Process.getGidForName("")).toChar(),
                            61 - KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(1741952746, method)
                    }
                    (method as Method).invoke(null, c.code, keyInt) as Char
                } catch (e: Throwable) {
                    // Unwrapping the cause makes callers see the helper's own exception instead of
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
                result[position] = charValue
                try {
                    var method = MethodCache.methods.get(1215437583)
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 1541,
                            (30484 - TextUtils.indexOf("", '0')).toChar(),
                            Color.green(0) + 1
                        ) as Class<*>
                        method = type.getMethod(methodName(-1, 0, 0), Any::class.java, Any::class.java)
                        MethodCache.methods.put(1215437583, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates the buffer left by `shift`; for example, "abcde" with shift 2 becomes
            // "cdeab". A shift larger than `length` makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                // A copy is needed because both arraycopy calls read the pre-rotation contents
                // while overwriting `result`.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // The reversal writes into a fresh array, so the source is never read after
                    // being overwritten; the index again advances only through the cached helper.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MethodCache.methods.get(1215437583)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = MethodCache.loadClass(
                                1540 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (View.MeasureSpec.getMode(0) + 30485).toChar(),
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1
                            ) as Class<*>
                            method = type.getMethod(methodName(-1, 0, 0), Any::class.java, Any::class.java)
                            MethodCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds a reflective method name from ENCODED_BYTES.
        private fun methodName(s: Int, b: Int, b1: Int): String {
            // A running byte value is grown by adding successive table bytes. With `b` = 0 the
            // length is 1, so calls such as methodName(-1, 0, 0) return one byte, the starting
            // value, without reading ENCODED_BYTES.
            var value = b1 * 2 + 104
            val bytes = ENCODED_BYTES
            var index = s + 4
            val length = 1 - b * 4
            val out = ByteArray(length)
            var position = -1
            val last = length - 1
            if (bytes == null) {
                value = index + value
            }
            while (true) {
                position++
                index++
                out[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps bytes above 127 to chars 128 to 255 instead of
                    // negative values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += bytes[index]
            }
        }
    }
}
