/*
 * Handles the server's reply to a boost purchase, using retry-count and loading state held on
 * ProfileBoostActivity. On success it logs an analytics event, clears the retry count and the
 * loading flag, updates the session's boost bank from the response, and closes the flow when the
 * state is active. On error codes 7000 and 7012 it posts a PurchaseBoostRetryRunnable on the main
 * looper, which sends the same purchase again. Other errors, and matching errors once the retries
 * are used up, are reported and then shown or logged. The companion's decode builds the event name
 * and response key by passing each char through two methods loaded by reflection and cached in
 * ReflectionCache.
 */
package co.calvotro.clover.Purchase.view

import android.content.Context
import android.os.Handler
import android.os.Looper

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Profile.model.ProfileBoostItem
import co.calvotro.clover.Profile.model.ProfileBoostObject
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker
import co.calvotro.clover.Utilities.ControlCenter

import com.android.billingclient.api.Purchase

import java.lang.reflect.Method

import org.json.JSONObject

import unnamed.DecodeState
import unnamed.ReflectionCache

class PurchaseBoostResponseCallback(private val activity: ProfileBoostActivity,
                                     private val item: ProfileBoostItem,
                                     private val purchase: Purchase) : ApiResponseCallback<JSONObject> {
    override fun onSuccess(response: JSONObject?) {
        handleResponse(response)
    }

    override fun onError(response: JSONObject?, errorCode: Int, errorMessage: String) {
        handleError(response, errorCode, errorMessage)
    }

    /**
     * The retry count is reset before the body is checked, so any later failure starts with a
     * fresh budget of five retries.
     */
    private fun handleResponse(response: JSONObject?) {
        val context: Context = ProfileBoostActivity.getContextOf(activity)
        AnalyticTracker.trackBoostEvent(context, item, decode(charArrayOf(), 51341).intern())

        ProfileBoostActivity.setRetryCount(activity, 0)
        ProfileBoostActivity.setLoading(activity, false)

        // A null response, or a null value under the decoded key, skips the bank update; loading
        // has already been cleared above.
        if (response != null && !response.isNull(decode(charArrayOf(), 28447).intern())) {
            val response1 = ProfileBoostObject(response)
            // A response without items in state returns here, leaving the bank and the flow
            // unchanged.
            if (!response1.hasItemsInState()) {
                return
            }
            SessionHelper.getBanks().boost.update(response1.getStateValue(),
                    response1.boostValue)
            // Only the active state finishes the flow. Other states just refresh the bank's stored
            // boost values.
            if (response1.isActiveState()) {
                ProfileBoostActivity.onPurchaseSuccess(activity)
                ProfileBoostActivity.finishBoostFlow(activity)
                ControlCenter.getInstance().setAllExpired(true)
            }
        }
    }

    private fun handleError(response: JSONObject?, errorCode: Int, errorMessage: String) {
        // Error codes 7000 and 7012 are retried up to five times with a growing delay
        if ((errorCode == 7000
                || errorCode == 7012)
                && ProfileBoostActivity.getRetryCount(activity) < 5) {
            // The counter is raised before the delay is computed, so the first retry waits 100 ms
            // and the fifth waits 500 ms. Once the count reaches 5, the condition fails and
            // control falls through to the reporting path.
            ProfileBoostActivity.setRetryCount(activity, ProfileBoostActivity.getRetryCount(activity) + 1)
            Handler(Looper.getMainLooper())
                    .postDelayed(PurchaseBoostRetryRunnable(activity, item, purchase),
                            ProfileBoostActivity.getRetryCount(activity) * 100L)
            // Returning here keeps the loading flag on while the retry is pending.
            return
        }

        ProfileBoostActivity.setRetryCount(activity, 0)
        ProfileBoostActivity.setLoading(activity, false)
        ProfileBoostActivity.reportPurchaseOf(activity, purchase, errorCode, errorMessage)
        // Non-retryable codes are shown to the user. Retryable ones that reach this point are only
        // passed to ApiResponse.reportError.
        if (!ApiResponse.isRetryableError(errorCode)) {
            ProfileBoostActivity.showError(activity, errorMessage)
        } else {
            ApiResponse.reportError(ProfileBoostActivity.getContextOf(activity), errorCode, errorMessage)
        }
    }

    companion object {
        /**
         * This constant is XORed with a second literal to give the single mask applied to every
         * transformed value in decode.
         */
        private const val DECODE_KEY = -6000633357184566464L
        private val methodNameBytes = byteArrayOf()

        // Decodes an encrypted string through methods that are loaded and cached by reflection
        private fun decode(chars: CharArray, key: Int): String {
            // One DecodeState is passed as both extra arguments to the reflected methods. Both
            // loops end only after advanceMethod has moved state.index past the last char.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // The position is captured before the call because the reflected method receives
                // the state, and the result must be stored where this pass started.
                val index = state.index
                val value = unwrapping {
                    transformMethod().invoke(null, chars[state.index].code, state, state) as Long
                }
                values[index] = value xor (DECODE_KEY xor -0x5b9e53bab59a646cL)
                unwrapping { advanceMethod().invoke(null, state, state) }
            }

            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt and toChar keep only the low 16 bits of each masked value.
                decoded[state.index] = values[state.index].toInt().toChar()
                unwrapping { advanceMethod().invoke(null, state, state) }
            }
            return String(decoded)
        }

        // Rethrows the cause of a failed reflective call instead of its wrapper
        private inline fun <T> unwrapping(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun transformMethod(): Method {
            // The Method is resolved only on first use under a fixed cache key, and later calls
            // reuse it. The target takes an int and two objects and is invoked statically with a
            // null receiver.
            var method = ReflectionCache.methodCache[-1988969826]
            if (method == null) {
                val type = ReflectionCache.loadClass(1305, 20249.toChar(), 41) as Class<*>
                method = type.getMethod(methodName(0, 1, 0),
                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                ReflectionCache.methodCache[-1988969826] = method
            }
            return method as Method
        }

        /**
         * This uses the same lazy lookup as transformMethod, but the target takes two objects.
         */
        private fun advanceMethod(): Method {
            var method = ReflectionCache.methodCache[2057350650]
            if (method == null) {
                val type = ReflectionCache.loadClass(1346, 52502.toChar(), 43) as Class<*>
                method = type.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                ReflectionCache.methodCache[2057350650] = method
            }
            return method as Method
        }

        // Builds the name of a reflectively loaded method from the seed values and methodNameBytes
        private fun methodName(offset: Int, seed: Byte, lengthSeed: Byte): String {
            // For methodName(0, 1, 0): value is 108 and length is 1. The loop writes that one byte
            // and returns before it reads methodNameBytes. The call with seed 0 gives value 111 in
            // the same way.
            var value = 111 - seed * 3
            var position = offset * 4 + 4
            val length = lengthSeed * 3 + 1
            val bytes = ByteArray(length)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == length - 1) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next entry, read from offset * 4
                // + 4 onward.
                val next = methodNameBytes[position]
                position++
                value = -next + value
            }
        }
    }
}
