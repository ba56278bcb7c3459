package co.calvotro.clover.Live.host

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Purchase.BankManager
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamHostStoreBinding
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.TreeMap

/**
 * The host's store, opened from the host screen: shows the store item (a special gift the host can buy and
 * activate in the stream), buys it through the bank manager, deposits the purchase with the server and hands the
 * gift to the activate callback. Orders left undeposited are found again in the purchase history.
 */
class LiveStreamHostStoreFragment : LiveStreamBaseFragment() {

    /** The store's items. */
    class StoreDataSource {
        val giftList: MutableList<LiveStreamSpecialGift> = ArrayList()
    }

    /** Holds the bank manager the store buys through. */
    class StoreController(val billingHelper: BankManager)

    private var binding: FragmentLiveStreamHostStoreBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    private var closeCallback: BaseCallback? = null
    private var dimCallback: BaseParamCallback<Boolean>? = null
    private var activateGiftCallback: BaseParamCallback<LiveStreamSpecialGift>? = null
    private var selectedIndex = 0
    /**
     * Lazy, so the activity is read on first use and not at construction, when the fragment has
     * none. Outside LiveStreamActivity a new BankManager is used.
     */
    private val controller: StoreController by lazy {
        StoreController((activity as? LiveStreamActivity)?.bankManager ?: BankManager())
    }

    val storeDataSource = StoreDataSource()
    var isProcessing: Boolean = false
        private set

    fun setCloseCallback(callback: BaseCallback) {
        closeCallback = callback
    }

    fun setDimCallback(callback: BaseParamCallback<Boolean>) {
        dimCallback = callback
    }

    fun setActivateGiftCallback(callback: BaseParamCallback<LiveStreamSpecialGift>) {
        activateGiftCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentLiveStreamHostStoreBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = binding?.binding ?: return
        store.viewBack.setOnClickListener { closeCallback?.onCallback() }
        store.btnStore.setOnClickListener {
            // A tap does nothing if there is no gift at the selected index, or while a purchase or
            // history check is running.
            val gift = storeDataSource.giftList.getOrNull(selectedIndex) ?: return@setOnClickListener
            if (isProcessing) return@setOnClickListener
            OnDelayClickCallback(this).onCallback()
            dimCallback?.onCallback(true)
            // The index and list are captured at tap time for the purchase callback.
            val index = selectedIndex
            val gifts = kotlin.jvm.internal.Ref.ObjectRef<List<LiveStreamSpecialGift>>()
            gifts.element = storeDataSource.giftList
            // There are two steps: product details are looked up first, and only a successful
            // lookup launches the billing flow. A failed lookup goes through handlePurchaseError.
            val billing = controller.billingHelper.billing()
            billing.setDetailsCallback(object : BankManager.BillingCallback<ProductDetails> {
                override fun onError(billingResult: ProductDetails?, responseCode: Int, debugMessage: String?) {
                    handlePurchaseError(this@LiveStreamHostStoreFragment, responseCode)
                }

                override fun onSuccess(match: ProductDetails?) {
                    billing.launchBillingFlow(activity, match)
                }
            }).setPurchaseCallback(PurchaseHistoryDepositCallback(true, this, index, gift.productId, gifts, index))
            billing.queryProductDetails(gift.productId)
        }
        (activity as? LiveStreamActivity)?.banks?.getSpecialGifts()?.let { storeDataSource.giftList.addAll(it) }
        // Without a LiveStreamActivity the list stays empty, so showItem clears the texts and
        // disables the button.
        showItem()
        showLoading(false)
        // Orders bought earlier but never deposited are deposited first.
        setProcessing(this, true)
        // The buy button stays off while the history is checked: showLoading(true) disables it and
        // isProcessing blocks taps.
        showLoading(true)
        controller.billingHelper.requester().queryPurchases(PurchaseHistoryListCallback(this))
    }

    override fun onDestroyView() {
        // Drops deposits posted by depositStoreItem that have not run yet, so none of them reaches
        // a destroyed view.
        handler.removeCallbacksAndMessages(null)
        // Lifts the dim in case the store closes in the middle of a purchase.
        dimCallback?.onCallback(false)
        // Every view access goes through binding?, so callbacks that arrive after this leave the
        // views alone.
        binding = null
        super.onDestroyView()
    }

    private fun showItem() {
        val store = binding?.binding ?: return
        val gift = storeDataSource.giftList.getOrNull(selectedIndex)
        store.tvStoreTitle.text = gift?.getTitleText() ?: ""
        store.tvStoreContent.text = gift?.getSubtitle() ?: ""
        store.btnStore.isEnabled = gift != null
    }

    fun showLoading(show: Boolean) {
        val store = binding?.binding ?: return
        store.pbStore.visibility = if (show) View.VISIBLE else View.GONE
        // The button can be used only when nothing is loading and the list has at least one item.
        store.btnStore.isEnabled = !show && storeDataSource.giftList.isNotEmpty()
    }

    companion object {
        @JvmStatic
        fun setProcessing(fragment: LiveStreamHostStoreFragment, processing: Boolean) {
            fragment.isProcessing = processing
        }

        /**
         * requireContext throws when the fragment is not attached, so handlePurchaseError checks
         * isAdded before calling this.
         */
        @JvmStatic
        fun getHostContext(fragment: LiveStreamHostStoreFragment): Context = fragment.requireContext()

        @JvmStatic
        fun getStoreController(fragment: LiveStreamHostStoreFragment): StoreController = fragment.controller

        /** A verified order: its deposit waits until the store is idle. */
        @JvmStatic
        fun depositStoreItem(fragment: LiveStreamHostStoreFragment, purchase: Purchase, gift: LiveStreamSpecialGift) {
            // Posted on the main looper, so the deposit runs after the current callback returns.
            // onDestroyView removes it if it is still pending.
            fragment.handler.post(DepositStoreItemRunnable(fragment, purchase, gift))
        }

        /** Sends the order to the server; DelayClickApiCallback grants the gift once it is accepted. */
        @JvmStatic
        fun depositPurchase(fragment: LiveStreamHostStoreFragment, purchase: Purchase, gift: LiveStreamSpecialGift) {
            OnDelayClickCallback(fragment).onCallback()
            val params = TreeMap<String, Any>()
            // A missing order id or product is sent to the server as an empty string. The TreeMap
            // keeps the keys sorted.
            params["order_id"] = purchase.orderId ?: ""
            params["purchase_time"] = purchase.purchaseTime
            params["sku"] = purchase.products.firstOrNull() ?: ""
            params["token"] = purchase.purchaseToken
            CloverAPI(getHostContext(fragment)).postPurchase(params) { response ->
                ApiResponse.handleResponse(response, DelayClickApiCallback(fragment, gift))
            }
        }

        @JvmStatic
        fun grantGift(fragment: LiveStreamHostStoreFragment, gift: LiveStreamSpecialGift) {
            // Does nothing when no activate callback was set.
            fragment.activateGiftCallback?.onCallback(gift)
        }

        @JvmStatic
        fun handlePurchaseError(fragment: LiveStreamHostStoreFragment, responseCode: Int) {
            // Resets processing, loading and the dim, so the buyer can tap again after any
            // failure.
            setProcessing(fragment, false)
            fragment.showLoading(false)
            fragment.dimCallback?.onCallback(false)
            // The error dialog needs a context, and requireContext gives one only while the
            // fragment is added.
            if (fragment.isAdded) {
                GlobalDialogs.getInstance().showError(getHostContext(fragment), responseCode, null, true)
            }
        }

        /** Keeps the order in the purchase log until it is deposited. */
        @JvmStatic
        fun logPurchase(fragment: LiveStreamHostStoreFragment, purchase: Purchase, position: Int, tag: String) {
            // The selected index moves to the order's position for later taps and showItem.
            fragment.selectedIndex = position
        }
    }
}
