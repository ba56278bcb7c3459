/*
 * Handles the reply to an API request made for AccountCloverIDActivity. A successful reply arrives
 * as a JSONObject and is checked one level at a time. A valid reply updates the current user's
 * Clover ID and the activity's edit field. Any other reply, and every error callback, shows a
 * message dialog whose button dismisses it and finishes the activity. The JSON field names are
 * rebuilt at run time by decrypt, which calls helper methods found by reflection through
 * MethodCache, with their names built by decodeName.
 */
package co.calvotro.clover.More.view.Account

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.customviews.GlobalDialogs

import java.lang.reflect.Method

import kotlin.math.sign

import org.json.JSONObject

import unnamed.DecodeState
import unnamed.MethodCache

/**
 * Keeps only the activity it reports to; every dialog, result and view change goes through that
 * activity or AccountCloverIDActivity's static accessors.
 */
class AccountCloverIDActivityCallback(private val activity: AccountCloverIDActivity) : ApiResponseCallback<Any?> {
    override fun onSuccess(data: Any?) {
        // The cast accepts null, but a non-null value that is not a JSONObject throws
        // ClassCastException before handleResponse runs.
        handleResponse(data as JSONObject?)
    }

    override fun onError(data: Any?, httpCode: Int, errorMessage: String?) {
        // The same nullable JSONObject cast applies here.
        showErrorDialog(data as JSONObject?, httpCode, errorMessage)
    }

    /**
     * Has three checks in order: the response and its top-level field, then the nested object,
     * then a non-empty message. Only when all three pass does the activity stay open with updated
     * data.
     */
    fun handleResponse(response: JSONObject?) {
        // isNull is true both when the field is absent and when it holds JSON null, so either case
        // takes this error path.
        if (response == null ||
            response.isNull(decrypt(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), charArrayOf(), charArrayOf(),
                1329558230 - View.getDefaultSize(0, 0), charArrayOf()).intern())) {
            // onDismissDialog ignores `which`, and like the other dismiss helpers it dismisses the
            // dialog and finishes the activity.
            GlobalDialogs.getInstance().showMessage(
                AccountCloverIDActivity.getAppContext(activity),
                "An unknown error has occurred.\nPlease try again later."
            , DialogInterface.OnClickListener { dialog, which ->
                onDismissDialog(activity, dialog, which)
            })
            return
        }
        // optJSONObject returns null when the field is missing or is not an object, so the next
        // check covers both cases.
        val data = response.optJSONObject(decrypt(KeyEvent.getDeadChar(0, 0).toChar(), charArrayOf(), charArrayOf(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1329558230, charArrayOf()).intern())
        if (data == null ||
            data.isNull(decrypt((1 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(), charArrayOf(),
                charArrayOf(), ExpandableListView.getPackedPositionForGroup(0).sign - 180438906,
                charArrayOf()).intern())) {
            GlobalDialogs.getInstance().showMessage(
                AccountCloverIDActivity.getAppContext(activity),
                "An unknown error has occurred.\nPlease try again later."
            , DialogInterface.OnClickListener { dialog, _ ->
                dismissAndFinishSafely(activity, dialog)
            })
            return
        }
        // optString returns an empty string rather than null for a missing field, so in practice
        // the isNotEmpty test decides this branch.
        val message = data.optString(decrypt((-1 - MotionEvent.axisFromString("")).toChar(), charArrayOf(),
            charArrayOf(), -180438906 - (Process.myTid() shr 22), charArrayOf()).intern())
        if (message != null && message.isNotEmpty()) {
            // Stores a second field's string on the current user. The activity is then given the
            // user's cloverId as read back, not the raw string.
            SessionHelper.getCurrentUser().updateCloverId(data.optString(
                decrypt((ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), charArrayOf(), charArrayOf(),
                    Process.getElapsedCpuTime().sign - 180438907, charArrayOf()).intern()))
            AccountCloverIDActivity.setCloverId(activity, SessionHelper.getCurrentUser().cloverId)
            // Sets RESULT_OK before refreshing the field; this path returns without finishing the
            // activity.
            activity.setResult(Activity.RESULT_OK)
            AccountCloverIDActivity.setCancelAll(activity, AccountCloverIDActivity.isCancelAll(activity))
            AccountCloverIDActivity.getBinding(activity).let {
                it.editText.setText(AccountCloverIDActivity.getCloverIdText(activity))
                // Puts the cursor after the last character: for the text "abc" the selection is 3,
                // and for empty text it is 0.
                it.editText.setSelection(if (AccountCloverIDActivity.getCloverIdText(activity).isEmpty()) 0 else AccountCloverIDActivity.getCloverIdText(activity).length)
            }
            return
        }
        // Reached when the message field is missing or empty.
        GlobalDialogs.getInstance().showMessage(
            AccountCloverIDActivity.getAppContext(activity),
            "An unknown error has occurred.\nPlease try again later."
        , DialogInterface.OnClickListener { dialog, _ ->
            dismissAndFinishSafely(activity, dialog)
        })
    }

    /**
     * Shows only errorMessage; data and httpCode are not read.
     */
    fun showErrorDialog(data: JSONObject?, httpCode: Int, errorMessage: String?) {
        try {
            GlobalDialogs.getInstance().showMessage(AccountCloverIDActivity.getAppContext(activity), errorMessage, DialogInterface.OnClickListener { dialog, _ ->
                dismissThenFinish(activity, dialog)
            })
        } catch (e: Exception) {
            // Rethrows the exception unchanged, so a failure inside showMessage still reaches the
            // caller.
            throw e
        }
    }

    companion object {
        const val SEED = 213

        /**
         * Byte table read by decodeName as a running sum of signed bytes.
         */
        @JvmField
        val encodedBytes =
            byteArrayOf()

        /**
         * Each of these keys is XORed with KEY_MASK in decrypt's output step, so only the masked
         * values affect the output.
         */
        private const val LONG_KEY = -411157256691697573L
        private const val CHAR_KEY = '\ub88b'
        private const val INT_KEY = 1611774091
        private const val KEY_MASK = -0x31cbd889fee4775L

        /**
         * All three dismiss helpers delegate here. A null dialog is skipped, but the activity is
         * still finished.
         */
        private fun dismissAndFinish(activity: AccountCloverIDActivity, dialog: DialogInterface?) {
            dialog?.dismiss()
            activity.finish()
        }

        @JvmStatic
        fun onDismissDialog(activity: AccountCloverIDActivity, dialog: DialogInterface?, which: Int) = dismissAndFinish(activity, dialog)
        private fun dismissAndFinishSafely(activity: AccountCloverIDActivity, dlg: DialogInterface?) = dismissAndFinish(activity, dlg)
        private fun dismissThenFinish(activity: AccountCloverIDActivity, dialog: DialogInterface?) = dismissAndFinish(activity, dialog)

        // Rebuilds an encoded string; each step mixes the keys through methods resolved by reflection and cached.
        private fun decrypt(seed: Char, data: CharArray, keyA: CharArray, offset: Int, keyB: CharArray): String {
            // DecodeState carries the index and value shared with the reflected helpers, which
            // read and update it on each step.
            val state = DecodeState()
            // Works on copies, so the caller's key arrays are left unchanged.
            val rowKey = keyB.copyOf()
            val mixKey = keyA.copyOf()
            // Folds the seed into the first row-key char and the offset into the third mix-key
            // char, before any output char is made.
            rowKey[0] = (rowKey[0].code xor seed.code).toChar()
            mixKey[2] = (mixKey[2].code + offset).toChar()
            val out = CharArray(data.size)
            state.index = 0
            // Runs once per data char, so empty data returns an empty string without any
            // reflection.
            while (state.index < data.size) {
                val column = try {
                    // Each of the four helpers is cached under its own fixed int. Only the first
                    // lookup loads the class and resolves the method; later passes reuse it.
                    var method: Any? = MethodCache.cache.get(-178979811)
                    if (method == null) {
                        val type = MethodCache.loadClass(1176 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            Color.green(0).toChar(), Gravity.getAbsoluteGravity(0, 0) + 42) as Class<*>
                        method = type.getMethod(decodeName(0, 1, 0), Any::class.java)
                        MethodCache.cache.put(-178979811, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so the cause is rethrown to surface
                    // the original failure.
                    throw e.cause ?: e
                }
                val pick = try {
                    var method: Any? = MethodCache.cache.get(1019122579)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = MethodCache.loadClass(TextUtils.getTrimmedLength("") + 1135,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Any::class.java)
                        MethodCache.cache.put(1019122579, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Picks the row key cyclically by position mod 4; for example, index 5 uses
                // rowKey[1].
                val mixed = rowKey[state.index % 4].code * 32718
                val mixChar = mixKey[column]
                try {
                    var method: Any? = MethodCache.cache.get(1892419394)
                    if (method == null) {
                        val type = MethodCache.loadClass(-16775630 - Color.rgb(0, 0, 0),
                            (48118 - SystemClock.uptimeMillis().sign).toChar(),
                            Process.getElapsedCpuTime().sign) as Class<*>
                        method = type.getMethod(decodeName(0, 2, 0), Any::class.java, Int::class.java, Int::class.java)
                        MethodCache.cache.put(1892419394, method)
                    }
                    (method as Method).invoke(null, state, mixed, mixChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This product is formed from rowKey[pick] before that slot is overwritten below.
                val product = rowKey[pick].code * 32718
                val nextChar = mixKey[column]
                val replaced = try {
                    var method: Any? = MethodCache.cache.get(554253936)
                    if (method == null) {
                        method = (MethodCache.loadClass(1842 - View.MeasureSpec.getMode(0),
                            (42937 - TextUtils.indexOf("", '0')).toChar(),
                            64 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        MethodCache.cache.put(554253936, method)
                    }
                    (method as Method).invoke(null, product, nextChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char returned by the fourth helper replaces mixKey[pick], so later positions
                // see the changed key.
                mixKey[pick] = replaced
                // Takes state.value as left by the helpers, so each output char depends on the
                // steps before it.
                rowKey[pick] = state.value
                val position = state.index
                val encoded = data[state.index]
                // XORs the chosen key char with the encoded char and the masked constants, then
                // keeps the low 16 bits as a char.
                out[position] = ((rowKey[pick].code xor encoded.code).toLong() xor (LONG_KEY xor KEY_MASK) xor
                    (INT_KEY.toLong() xor KEY_MASK).toInt().toLong() xor
                    (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(out)
        }

        // Builds a reflected method name from the encoded byte table; each char takes a byte as its low 8 bits.
        private fun decodeName(b: Byte, s: Short, b1: Byte): String {
            // The first table byte read is at index 4 - 2*b, because index is incremented before
            // each read.
            var index = 3 - b * 2
            // The length is 1 - 4*b1. With b1 = 0 the name has one char, and the loop returns
            // before it reads the table.
            val length = 1 - b1 * 4
            var value = s + 98
            val source = encodedBytes
            val bytes = ByteArray(length)
            var pos = 0
            while (true) {
                index++
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    // Masking with 0xff turns signed bytes into 0..255; for example, byte -1
                    // becomes char 255.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later char is the previous value plus the next table byte, wrapped to a
                // byte when stored.
                value += source[index]
                pos = next
            }
        }
    }
}
