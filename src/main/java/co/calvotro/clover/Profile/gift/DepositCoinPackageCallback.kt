/*
 * Handles the server's reply to a coin-package deposit for a billing purchase. On success,
 * processPurchaseResult logs two analytics events and clears the fragment's loading flag. It then
 * copies balance fields from the JSON into the local session user, refreshes both coin labels and
 * notifies the fragment's listener. On error, handleErrorResponse either ends the flow with a
 * report and an error display, or schedules a retry one second later. Every JSON key comes from
 * decodeString, which calls two helpers found by reflection and cached in MethodCache; methodName
 * builds their names.
 */
package co.calvotro.clover.Profile.gift

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import unnamed.AudioAttributesImplApi21Parcelizer
import unnamed.MethodCache
import java.lang.reflect.Method

/**
 * Runs for every success reply, null included. The analytics calls and setLoading(false) come
 * before the null check, so a null reply only logs and stops loading.
 */
fun DepositCoinPackageCallback.processPurchaseResult(p0: JSONObject?) {
    AnalyticTracker.AppsFlyer.getInstance().inAppPurchaseFailed(GiftFragment.currentUserId(fragment), this.coin)
    AnalyticTracker.AppsFlyer.getInstance().purchaseFailed(GiftFragment.currentUserId(fragment), this.coin)
    GiftFragment.setLoading(fragment, false)
    if (p0 != null) {
        // If this first key is null, the method returns before notifyListener, so nothing in the
        // session user changes and the listener is not told.
        if (p0.isNull(decodeString(CharArray(0), CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 1).intern()))
            return
        val localUser = SessionHelper.localUser()
        val dataUserKey = decodeString(CharArray(0), (KeyEvent.getMaxKeyCode() shr 16) + 1).intern()
        if (!p0.isNull(dataUserKey)) {
            // Each key index comes from a platform call on a constant input. For example,
            // Color.blue(0) is 0, so this index is 1.
            val dataObj = p0.optJSONObject(decodeString(CharArray(0), Color.blue(0) + 1).intern())
            if (dataObj != null && !dataObj.isNull(decodeString(CharArray(0), AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).intern())) {
                // The user object is read only when the data object exists and its checked key is
                // non-null; any missing level skips the balance update without an error.
                val userObj = dataObj.optJSONObject(decodeString(CharArray(0), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1).intern())
                if (userObj != null) {
                    if (!userObj.isNull(decodeString(CharArray(0), -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        val coin = fragment.toIntOrZero(userObj.opt(decodeString(CharArray(0), Drawable.resolveOpacity(0, 0) + 1).intern()))
                        localUser.setBalance(coin)
                        // Both the coins view and the gifts view show getBalanceText, so the two
                        // labels stay in step after each update.
                        GiftFragment.getBinding(fragment).coinsBinding.totalCoinsRightText.text = localUser.getBalanceText()
                        GiftFragment.getBinding(fragment).giftsBinding.tvTotalCoins.text = localUser.getBalanceText()
                    }
                    if (!userObj.isNull(decodeString(CharArray(0), ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).intern())) {
                        localUser.setSecondaryBalance(fragment.toIntOrZero(userObj.opt(
                                decodeString(CharArray(0), 1 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }).intern())))
                    }
                }
            }
        }
        // The account value sits at the top level of the reply, so it is updated even when the
        // data or user objects are absent.
        if (!p0.isNull(decodeString(CharArray(0), TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1).intern())) {
            localUser.setAccountValue(fragment.toIntOrZero(p0.opt(decodeString(CharArray(0), 1 - KeyEvent.normalizeMetaState(0)).intern())))
        }
        GiftFragment.notifyListener(fragment)
    }
}

/**
 * Example: code 7012 falls in 7010..7017 and ends the deposit, while 7018 takes the delayed retry
 * path.
 */
fun DepositCoinPackageCallback.handleErrorResponse(p0: JSONObject?, p1: Int, p2: String?) {
    // These codes end the deposit; any other error retries after a second.
    if (p1 == 1000 || p1 == 9999 || p1 == 7006 || p1 == 1001 || (p1 in 7010..7017)) {
        GiftFragment.reportPurchase(fragment, purchase, p1, p2)
        GiftFragment.setLoading(fragment, false)
        GiftFragment.setError(fragment, p1, p2)
        return
    }
    // The runnable checks isLoading when it fires, not when it is posted, so a retry is dropped if
    // a request holds the loading flag by then.
    GiftFragment.getHandler(fragment).postDelayed(object : Runnable {
        override fun run() {
            if (fragment.isLoading())
                return
            GiftFragment.retryDeposit(fragment, purchase, coin)
        }
    }, 1000L)
}

/**
 * Keeps the fragment, coin and purchase together so that both callback paths can report, or retry,
 * the same purchase.
 */
class DepositCoinPackageCallback(val fragment: GiftFragment,
                                 val coin: LiveStreamCoin,
                                 val purchase: Purchase) : ApiResponseCallback<JSONObject> {
    override fun onSuccess(response: JSONObject?) {
        processPurchaseResult(response)
    }

    override fun onError(response: JSONObject?, errorCode: Int, errorMessage: String?) {
        handleErrorResponse(response, errorCode, errorMessage)
    }

    // Decodes an obfuscated string constant.
    internal fun decodeString(charArray: CharArray, i: Int): String {
        // state carries the loop position (ICustomTabsCallback) and the offset (a) that the
        // reflective calls read.
        val state = AudioAttributesImplApi21Parcelizer()
        val decoded = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(seedValue xor 0x440c0a7f3e4f22c7L, charArray, i)
        // The first four chars are never rewritten. Each later char is XORed with one of them,
        // chosen by index % 4; for example, index 6 uses decoded[2].
        state.ICustomTabsCallback = 4
        while (state.ICustomTabsCallback < decoded.size) {
            state.a = state.ICustomTabsCallback - 4
            val index = state.ICustomTabsCallback
            val mixed = (decoded[state.ICustomTabsCallback].code xor decoded[state.ICustomTabsCallback % 4].code).toLong()
            val offset = state.a.toLong()
            val decodedChar = try {
                // The Method is cached under a fixed int key, so the class load and getMethod
                // lookup happen only on the first use.
                var method = MethodCache.methods.get(-1889512434)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val cls = MethodCache.loadClass((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1260,
                            (8618 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            View.combineMeasuredStates(0, 0) + 1) as Class<*>
                    val b: Byte = -1
                    val b1 = (-b).toByte()
                    method = cls.getMethod(methodName(b.toInt(), b1, (b1 - 1).toByte().toShort()),
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                    MethodCache.methods.put(-1889512434, method)
                }
                (method as Method).invoke(null, mixed, offset, seedValue) as Char
            } catch (e: Throwable) {
                // Rethrows the cause, unwrapping the reflection wrapper so the callee's own
                // exception reaches the caller.
                throw e.cause ?: e
            }
            decoded[index] = decodedChar
            try {
                var method = MethodCache.methods.get(2100891592)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val minVolume = AudioTrack.getMinVolume()
                    val cls = MethodCache.loadClass(804 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            Color.argb(0, 0, 0, 0) + 40) as Class<*>
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    method = cls.getMethod(methodName(b.toInt(), b1, b1.toShort()), Any::class.java, Any::class.java)
                    MethodCache.methods.put(2100891592, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The four leading mixing chars are dropped from the returned string.
        return String(decoded, 4, decoded.size - 4)
    }

    // Builds the name of a method that is looked up by reflection.
    private fun methodName(i: Int, b: Byte, s: Short): String {
        // Both callers pass s = 0, so length is 1. One byte, b * 4 + 112, is written, and the
        // method returns before index or source are read.
        var index = i + 4
        val source = emptyBytes
        val length = 1 - s * 4
        var value = b * 4 + 112
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == length) {
                // ISO_8859_1 maps each byte to one char, so the name has exactly length chars.
                return String(bytes, Charsets.ISO_8859_1)
            }
            index++
            value += source[index]
            position = next
        }
    }

    companion object {
        /**
         * Passed to each reflective decode call, and also XORed with a constant to seed the
         * initial char array.
         */
        private const val seedValue = 1266758712420067708L
        private val emptyBytes = byteArrayOf()
    }
}
