package co.calvotro.clover.Profile.gift

import android.animation.AnimatorSet
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Purchase.BankManager
import co.calvotro.clover.Purchase.Banks
import co.calvotro.clover.R
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentGiftBinding
import com.android.billingclient.api.Purchase
import java.util.TreeMap

class GiftFragment : BasicFragment() {
    private var binding: FragmentGiftBinding? = null
    private var baseCallback: BaseCallback? = null
    private var secondaryCallback: BaseCallback? = null
    private var boolCallback: BaseParamCallback<Boolean>? = null
    private lateinit var coinsAdapter: LiveStreamCoinsAdapter
    private var sessionActive = false
    private var tabIndex = 0
    private var giftSender: ((String, LiveStreamGift) -> Unit)? = null
    private var cancelAll = false
    private var animatorSet: AnimatorSet? = null
    private var fadeAnimatorSet: AnimatorSet? = null


    private fun handleResultCode(code: Int) {
        notifyListener(false)
        if (bankManager.errorHandler().handleResponseCode(code)) {
            return
        }
        if (endGiftSession()) {
            return
        }
        when (code) {
            3 -> resetActivity()
            10001 -> GlobalDialogs.getInstance().showMessage(mContext, getString(R.string.gp_purchase_pending))
            10002 -> GlobalDialogs.getInstance().showMessage(mContext, getString(R.string.gp_purchase_error_unknown))
            else -> showUnknownError(code)
        }
    }

    private fun reportPurchase(purchase: Purchase?, code: Int, message: String?) {
        // Map keys are decoded at runtime
        val params = TreeMap<String, Any>()
        val codeKey = arrayOfNulls<Any>(1)
        decodeBytes(null, null, byteArrayOf(), 127 - (ViewConfiguration.getDoubleTapTimeout() shr 16), codeKey)
        params[(codeKey[0] as String).intern()] = code
        if (message != null) {
            val messageKey = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), 16 - Color.alpha(0), messageKey)
            params[(messageKey[0] as String).intern()] = message
        }
        if (purchase != null) {
            val orderId = purchase.orderId ?: ""
            val orderIdKey = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), 7 - TextUtils.indexOf("", '0'), orderIdKey)
            params[(orderIdKey[0] as String).intern()] = orderId

            val stateKey = arrayOfNulls<Any>(1)
            decodeBytes(null, null, byteArrayOf(), 128 - SystemClock.uptimeMillis().compareTo(0L), stateKey)
            params[(stateKey[0] as String).intern()] = purchase.purchaseState

            val timeKey = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), android.os.Process.getGidForName("") + 14, timeKey)
            params[(timeKey[0] as String).intern()] = purchase.purchaseTime

            val productId = purchase.`ICustomTabsCallback$Stub`()[0]
            val productKey = arrayOfNulls<Any>(1)
            decodeBytes(null, null, byteArrayOf(), 128 - SystemClock.uptimeMillis().compareTo(0L), productKey)
            params[(productKey[0] as String).intern()] = productId

            val token: String = purchase.purchaseToken
            val tokenKey = arrayOfNulls<Any>(1)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            decodeBytes(null, null, byteArrayOf(), 127 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), tokenKey)
            params[(tokenKey[0] as String).intern()] = token
        }
        CloverAPI(mContext).postPurchaseResult(params, null)
    }

    private fun endGiftSession(): Boolean {
        return if (mContext is GiftActivity) {
            (mContext as GiftActivity).endSession(true)
        } else {
            false
        }
    }

    private fun resetActivity() {
        if (mContext !is GiftActivity) return
        (mContext as GiftActivity).reset()
    }

    private val banks: Banks
        get() = (mContext as GiftActivity).banks
    private val bankManager: BankManager
        get() = (mContext as GiftActivity).bankManager
    private val isGiftReady: Boolean
        get() = (mContext as GiftActivity).isGiftReady

    private fun updateActivityFlag(isActive: Boolean) {
        (mContext as GiftActivity).setActiveState(isActive)
    }

    fun updateGiftAdapter() {
        binding!!.header.indicator.visibility = View.GONE
        binding!!.header.title.setTextColor(ContextCompat.getColor(mContext, R.color.cloverOrange))
        coinsAdapter.notifyDataSetChanged()
    }

    private fun notifyListener(value: Boolean) {
        boolCallback?.onCallback(value)
    }

    private fun showDialogIfEnabled(code: Int, message: String?) {
        if (!sessionActive) return
        GlobalDialogs.getInstance().showDialog(mContext, code, message, true)
    }

    private fun showUnknownError(code: Int) {
        if (!sessionActive) return
        val dialogs = GlobalDialogs.getInstance()
        val message = getString(R.string.message_unknown_error)
        val separator = arrayOfNulls<Any>(1)
        decodeBytes(null, null, byteArrayOf(), SystemClock.currentThreadTimeMillis().compareTo(-1L) + 126, separator)
        dialogs.showMessage(mContext, message + (separator[0] as String).intern() + code)
    }

    fun setBaseCallback(baseCallback: BaseCallback) {
        this.baseCallback = baseCallback
    }

    fun setBoolCallback(boolCallback: BaseParamCallback<Boolean>) {
        this.boolCallback = boolCallback
    }

    fun setSecondaryCallback(secondaryCallback: BaseCallback) {
        this.secondaryCallback = secondaryCallback
    }

    fun setGiftSender(giftSender: ((String, LiveStreamGift) -> Unit)?) {
        this.giftSender = giftSender
    }

    override fun onResume() {
        super.onResume()
        sessionActive = true
    }

    companion object {
        private fun setViewsEnabled(enabled: Boolean, vararg views: View) {
            for (view in views) {
                view.isEnabled = enabled
                view.isClickable = enabled
                view.isFocusable = enabled
            }
        }
    }
}
