package co.calvotro.clover.Live.gift

import android.animation.AnimatorSet
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Purchase.BankManager
import co.calvotro.clover.Purchase.Banks
import co.calvotro.clover.R
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamBattleGiftBinding
import com.android.billingclient.api.Purchase
import java.util.TreeMap

class LiveStreamBattleGiftFragment : LiveStreamBaseFragment() {

    private lateinit var viewBinding: FragmentLiveStreamBattleGiftBinding
    private lateinit var coinsAdapter: LiveStreamCoinsAdapter
    
    /**
     * -1 means no package is selected.
     */
    private var selectedPackageIndex = -1
    private var selectedPackageType = ""
    
    private var baseCallback: BaseCallback? = null
    private var booleanCallback: BaseParamCallback<Boolean>? = null
    private var giftCallback: BaseParamCallback<LiveStreamGift?>? = null
    
    private var fadeInSet: AnimatorSet = AnimatorSet()
    
    private var fadeOutSet: AnimatorSet = AnimatorSet()
    
    private fun getBanks(): Banks {
        // These helpers throw if mContext is null or is not a LiveStreamActivity.
        return (mContext!! as LiveStreamActivity).getBanks()
    }
    
    private fun getBankManager(): BankManager {
        return (mContext!! as LiveStreamActivity).getBankManager()
    }
    
    private fun activityFlag(): Boolean {
        return (mContext!! as LiveStreamActivity).isFlagSet()
    }
    
    private fun setLoading(value: Boolean) {
        (mContext!! as LiveStreamActivity).setLoading(value)
    }
    
    /**
     * Enabled, clickable and focusable are switched together, so a disabled view also stops taking
     * clicks and focus.
     */
    private fun setViewsEnabled(enabled: Boolean, vararg views: View) {
        for (view in views) {
            view.isEnabled = enabled
            view.isClickable = enabled
            view.isFocusable = enabled
        }
    }
    
    private fun handleErrorCode(code: Int) {
        // The boolean callback always gets false first, even when a handler below claims the code
        // and the method returns early.
        notifyBooleanCallback(false)
        // The bank manager and then the activity get the first chance to handle the code
        if (getBankManager().errorHandler().handleError(code)) {
            return
        }
        if (isHandledByActivity()) {
            return
        }
        // These codes are reached only when neither the bank manager nor the activity claimed
        // them; code 3 retries the network request.
        when (code) {
            3 -> {
                requestNetwork()
            }
            10001 -> {
                GlobalDialogs.getInstance().showMessage(mContext, getString(R.string.gp_purchase_pending))
            }
            10002 -> {
                GlobalDialogs.getInstance().showMessage(mContext, getString(R.string.gp_purchase_error_unknown))
            }
            else -> {
                // Any code not listed above falls through to the generic dialog, which shows the
                // raw number.
                showUnknownError(code)
            }
        }
    }
    
    private fun isHandledByActivity(): Boolean {
        // Other context types are treated as unhandled instead of failing the cast.
        if (mContext is LiveStreamActivity) {
            return (mContext!! as LiveStreamActivity).tryHandle(true)
        }
        return false
    }
    
    private fun reportPurchase(purchase: Purchase?, errorCode: Int, message: String?) {
        // A TreeMap keeps the keys sorted, so the logged fields come out in a stable order.
        val reportData = TreeMap<String, Any>()
        // Map keys are decoded at runtime
        val os = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(0, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1), intArrayOf(0, 13, 170, 0), false, os)
        // The error code is always logged; the message and purchase fields are added only when
        // they are non-null.
        reportData.put((os[0] as String).intern(), errorCode)
        
        if (message != null) {
            val os1 = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0), intArrayOf(13, 16, 0, 14), false, os1)
            reportData.put((os1[0] as String).intern(), message)
        }
        
        if (purchase != null) {
            val os1 = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 1, 0, 1, 1, 1, 0, 1), intArrayOf(29, 8, 14, 8), false, os1)
            reportData.put((os1[0] as String).intern(), purchase.asBinder.optString("orderId", ""))
            
            // 4 is the raw pending state; every other value counts as purchased
            val os2 = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(37, 14, 0, 14), true, os2)
            // Reports 2 only for raw state 4 and 1 otherwise, so a missing purchaseState (default
            // 1) also counts as purchased.
            reportData.put((os2[0] as String).intern(), if (purchase.asBinder.optInt("purchaseState", 1) != 4) 1 else 2)
            
            val os3 = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(51, 13, 146, 0), true, os3)
            reportData.put((os3[0] as String).intern(), purchase.asBinder.optLong("purchaseTime"))
            
            // Only the first element is reported, and an empty result here would throw before the
            // log is sent.
            val productId = purchase.`ICustomTabsCallback$Stub`()[0]
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf('\u58cf', '\ua5ac', '\ua23f'), 64890 - ExpandableListView.getPackedPositionChild(0L), os4)
            reportData.put((os4[0] as String).intern(), productId)
            
            val json = purchase.asBinder
            // Prefers the "token" field and falls back to "purchaseToken"; if both are absent,
            // optString yields an empty string rather than null.
            val token = json.optString("token", json.optString("purchaseToken"))
            val os5 = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(0, 1, 0, 0, 1), intArrayOf(64, 5, 142, 5), true, os5)
            reportData.put((os5[0] as String).intern(), token)
        }
        
        CloverAPI(mContext).sendPurchaseLog(reportData, null)
    }
    
    private fun requestNetwork() {
        // For any other context type, the request is skipped without an error.
        if (mContext is LiveStreamActivity) {
            (mContext!! as LiveStreamActivity).requestNetwork()
        }
    }
    
    private fun notifyBooleanCallback(value: Boolean) {
        // The field is read once into a local, so the null check and the call see the same
        // callback.
        val callback = booleanCallback
        if (callback != null) {
            callback.onCallback(value)
        }
    }
    
    private fun showUnknownError(code: Int) {
        val dialogs = GlobalDialogs.getInstance()
        val string = getString(R.string.message_unknown_error)
        val os = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(1, 0, 1, 1, 0, 1, 1, 1, 1), intArrayOf(86, 9, 39, 9), true, os)
        // The numeric code is appended after the localized message so the user sees which error
        // occurred.
        dialogs.showMessage(mContext, string + (os[0] as String).intern() + code)
    }
    
    fun refreshAdapter() {
        // The placeholder is hidden and the title recolored before the adapter redraws, so
        // refreshed data is not shown under the placeholder.
        binding().coinsLayout.placeholderView.setVisibility(View.GONE)
        binding().coinsLayout.titleText.setTextColor(
            ContextCompat.getColor(mContext, R.color.cloverOrange)
        )
        coinsAdapter.notifyDataSetChanged()
    }
    
    fun setGiftCallback(callback: BaseParamCallback<LiveStreamGift?>) {
        giftCallback = callback
    }
    
    fun setBaseCallback(callback: BaseCallback) {
        baseCallback = callback
    }
    
    fun setBooleanCallback(callback: BaseParamCallback<Boolean>) {
        booleanCallback = callback
    }
    
    override fun onResume() {
        super.onResume()
    }
    
    override fun onPause() {
        super.onPause()
    }
    
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
}
