package co.calvotro.clover.Live.gift

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Purchase.BankManager
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamGiftBinding
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import java.util.TreeMap

/**
 * The gift panel of a live stream: the gift pages and, behind them, the coin packs and the store item detail.
 * A gift picked here goes to the listener the host or viewer screen set; coin packs and store items are bought
 * through the activity's bank manager and deposited once the purchase is made.
 */
open class LiveStreamGiftFragment : LiveStreamBaseFragment() {

    /** Told when the panel switches between the gift pages and the trending (special) gifts. */
    interface OnTabChangeListener {
        fun onTabChanged(isTrending: Boolean)
    }

    /** Holds the bank manager the purchase callbacks go through. */
    class Presenter(val bankManager: BankManager)

    private var binding: FragmentLiveStreamGiftBinding? = null
    private var positionListener: LiveStreamGiftAdapter.OnGiftPositionChangedListener? = null
    private var tabListener: OnTabChangeListener? = null
    private var giftSelectedCallback: ((LiveStreamGift) -> Unit)? = null
    /**
     * Its pending posts are dropped in onDestroyView, so a history deposit never runs without a
     * view.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val coins: MutableList<LiveStreamCoin> = ArrayList()
    private val gifts: MutableList<LiveStreamGift> = ArrayList()
    private val specialGifts: MutableList<LiveStreamSpecialGift> = ArrayList()
    /**
     * Purchases waiting for deposit, kept once per purchase token.
     */
    private val pendingRecords: MutableList<Purchase> = ArrayList()
    private var activityMode = false
    private var flag = false
    private var lastResult = 0
    private var coinsShown = false
    private var apiKey = ""
    private var apiPath = ""

    /**
     * Set in onViewCreated; CoinPurchaseSuccessCallback reads it, so that callback must not fire
     * before the view exists.
     */
    lateinit var coinAdapter: LiveStreamCoinsAdapter
        private set
    lateinit var specialGiftAdapter: LiveStreamGiftAdapter
        private set
    var isPurchaseInProgress: Boolean = false
        private set

    val hostContext: Context
        get() = requireContext()

    /**
     * Resolved once, on first use; outside a LiveStreamActivity a new, unshared BankManager is
     * made.
     */
    val presenter: Presenter by lazy {
        Presenter((activity as? LiveStreamActivity)?.bankManager ?: BankManager())
    }

    fun setListeners(
        positionListener: LiveStreamGiftAdapter.OnGiftPositionChangedListener,
        tabListener: OnTabChangeListener
    ) {
        this.positionListener = positionListener
        this.tabListener = tabListener
    }

    fun setGiftSelectedCallback(callback: (LiveStreamGift) -> Unit) {
        giftSelectedCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentLiveStreamGiftBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Refilled on every view creation, so a recreated view does not double the gifts.
        gifts.clear()
        gifts.addAll(helper.mainGifts())

        specialGiftAdapter = LiveStreamGiftAdapter(
            hostContext, this, gifts, specialGifts, true,
            binding.giftsBinding.dotIndicator, 0,
            object : LiveStreamGiftAdapter.OnGiftPositionChangedListener {
                override fun onGiftPositionChanged(position: Int) {
                    positionListener?.onGiftPositionChanged(position)
                }
            }
        )
        binding.giftsBinding.giftsRecyclerView.layoutManager =
            LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
        binding.giftsBinding.giftsRecyclerView.adapter = specialGiftAdapter

        coinAdapter = LiveStreamCoinsAdapter(hostContext, coins)
        binding.coinsBinding.coinsRecyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.coinsBinding.coinsRecyclerView.adapter = coinAdapter
        // Runs after coinAdapter is set, because a server reply notifies it.
        loadCoins()

        binding.giftsBinding.viewBuyCoins.setOnClickListener { showCoins(true) }
        binding.coinsBinding.coinsGoBackView.setOnClickListener { showCoins(false) }
        binding.storeBinding.viewBack.setOnClickListener { binding.storeBinding.root.visibility = View.GONE }
        // The panel opens on the gift pages, and the tab listener hears false.
        showCoins(false)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }

    private fun showCoins(show: Boolean) {
        val binding = binding ?: return
        coinsShown = show
        binding.coinsBinding.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.giftsBinding.root.visibility = if (show) View.GONE else View.VISIBLE
        tabListener?.onTabChanged(show)
    }

    // The coin packs of the activity's bank; asked for, as the battle panel does, while there are none.
    private fun loadCoins() {
        // Outside a LiveStreamActivity the coin list stays empty and nothing is asked.
        val banks = (activity as? LiveStreamActivity)?.banks ?: return
        coins.clear()
        coins.addAll(banks.getCoins())
        // The server is asked only when the bank holds no packs.
        if (coins.isNotEmpty()) return
        CloverAPI(hostContext).getCoinPackages { response ->
            if (binding == null) return@getCoinPackages
            ApiResponse.handle(hostContext, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(result: JSONObject?) {
                    banks.parse(result)
                    coins.clear()
                    coins.addAll(banks.getCoins())
                    coinAdapter.notifyDataSetChanged()
                }

                // On error the coin list stays empty.
                override fun onError(result: JSONObject?, code: Int, message: String?) {
                }
            })
        }
    }

    // The stream the panel sends to.
    fun currentStream(): LiveStreamInfo = info

    /** Re-reads the gift list after the bank items were loaded. */
    fun applyCategoryFilter() {
        gifts.clear()
        gifts.addAll(helper.mainGifts())
        // Called before onViewCreated, the list is still refilled; only the notify is skipped.
        if (::specialGiftAdapter.isInitialized) {
            specialGiftAdapter.notifyDataSetChanged()
        }
    }

    /** Puts the coin pack in the list, in place of the pack with the same id. */
    /**
     * Buys the coin pack picked in the coin list (LiveStreamActivity.updateGiftCoin), as the battle panel and the
     * profile gift screen do: the server's check first, then the store's purchase flow; a bought pack is deposited.
     */
    fun updateCoin(coin: LiveStreamCoin) {
        // One purchase at a time: a tap while one runs is ignored.
        if (isPurchaseInProgress) return
        CloverAPI(hostContext).checkBeforePurchaseCoinPackage { response ->
            ApiResponse.fetchJson(hostContext, response, object : ApiResponseCallback<JSONObject?> {
                override fun onSuccess(result: JSONObject?) {
                    purchaseCoin(coin)
                }

                override fun onError(result: JSONObject?, code: Int, message: String?) {
                    // Progress is cleared before any dialog shows.
                    handlePurchaseResult(code)
                    // As in the battle panel, this answer sends the user to get coins elsewhere.
                    if (code == 6226) {
                        GlobalDialogs.getInstance().showDialog(
                            hostContext, null, getString(R.string.live_stream_coin_package_redirect),
                            posOnCLick = CheckBeforePurchaseClickListener(this@LiveStreamGiftFragment)
                        )
                    }
                }
            })
        }
    }

    private fun purchaseCoin(coin: LiveStreamCoin) {
        // Set only once the server check passed; handlePurchaseResult or hideLoading clears it.
        isPurchaseInProgress = true
        binding?.giftsBinding?.pbBuyCoins?.visibility = View.VISIBLE
        val requester = presenter.bankManager.requester()
        // A requester that is not ready queries from this callback once connected; a ready one
        // queries directly below.
        requester.setCallback(object : BaseCallback {
            override fun onCallback() {
                requester.queryProductDetails(coin.getForid())
            }
        }).setDetailsCallback(object : BankManager.BillingCallback<ProductDetails> {
            override fun onSuccess(details: ProductDetails?) {
                requester.launchBillingFlow(activity, details)
            }

            override fun onError(details: ProductDetails?, code: Int, message: String) {
                handlePurchaseResult(code)
            }
        }).setPurchaseCallback(object : BankManager.BillingCallback<Purchase> {
            override fun onSuccess(purchase: Purchase?) {
                // A success without a purchase ends the attempt with code 0.
                if (purchase != null) depositCoinPackage(purchase, coin) else handlePurchaseResult(0)
            }

            override fun onError(purchase: Purchase?, code: Int, message: String) {
                handlePurchaseResult(code)
            }
        })
        if (!requester.isReady()) {
            requester.connectIfNeeded()
            return
        }
        requester.queryProductDetails(coin.getForid())
    }

    // Sending

    // As the battle panel sends: the screen hears of the gift only once the server accepts it. The endpoint and
    // the gift's key are hidden strings in both panels.
    fun sendGift(gift: LiveStreamGift, close: Boolean) {
        val callback = giftSelectedCallback
        // The callback is captured at send time, so a later setGiftSelectedCallback does not
        // redirect this reply.
        CloverAPI(hostContext).sendGift(apiPath, gift.id, apiKey) { response ->
            ApiResponse.handle(response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(result: JSONObject?) {
                    callback?.invoke(gift)
                }

                override fun onError(result: JSONObject?, code: Int, message: String?) {
                }
            })
        }
        // The panel is removed at once, before the server answers; the captured callback still
        // receives the reply.
        if (close) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    fun sendSpecialGift(id: Int) {
        // An unknown id is ignored.
        val gift = specialGifts.firstOrNull { it.id == id } ?: return
        binding?.storeBinding?.let {
            it.tvTitle.text = gift.getTitleText()
            it.tvSubtitle.text = gift.getSubtitle()
            it.root.visibility = View.VISIBLE
        }
        // Store items reach the screen at once, with no server call here.
        giftSelectedCallback?.invoke(gift)
    }

    // Purchases

    fun setFlag(value: Boolean) {
        flag = value
    }

    fun setActivityMode(value: Boolean) {
        activityMode = value
        // Activity mode also marks a purchase in progress, so updateCoin ignores taps while it is
        // set.
        isPurchaseInProgress = value
    }

    fun setIndex(resultCode: Int) {
        lastResult = resultCode
        handlePurchaseResult(resultCode)
    }

    /** Ends a purchase look-up that found nothing to deposit. */
    fun hideLoading() {
        isPurchaseInProgress = false
        binding?.giftsBinding?.pbBuyCoins?.visibility = View.GONE
    }

    fun handlePurchaseResult(code: Int) {
        // Every end of a purchase passes here: progress and flag are cleared, the spinner is
        // hidden, and the code is kept.
        lastResult = code
        isPurchaseInProgress = false
        flag = false
        binding?.giftsBinding?.pbBuyCoins?.visibility = View.GONE
    }

    /** Keeps the purchase to report with its pack index and product label once it is deposited. */
    fun sendPurchaseRecord(purchase: Purchase, index: Int, label: String) {
        // A purchase reported twice (same token) is kept once; the index and label are not stored.
        if (pendingRecords.none { it.purchaseToken == purchase.purchaseToken }) {
            pendingRecords.add(purchase)
        }
    }

    fun submitPurchase(purchase: Purchase, item: LiveStreamGift) {
        // Only store items are deposited here; other gifts are ignored.
        if (item is LiveStreamSpecialGift) {
            depositStoreItem(purchase, item)
        }
    }

    fun depositCoinPackage(purchase: Purchase, coin: LiveStreamCoin) {
        isPurchaseInProgress = true
        binding?.giftsBinding?.pbBuyCoins?.visibility = View.VISIBLE
        // The spinner stays up until the server answers; both outcomes hide it through
        // handlePurchaseResult.
        verifyPurchase(purchase) {
            pendingRecords.removeAll { it.purchaseToken == purchase.purchaseToken }
            coinAdapter.notifyDataSetChanged()
        }
    }

    // Sends the order to the server as LiveStreamBattleGiftFragment.submitPurchase does, under the battle panel's
    // hidden keys; [deposited] runs once the server accepts it.
    private fun verifyPurchase(purchase: Purchase, deposited: () -> Unit) {
        // A TreeMap keeps the fields sorted by key, whatever order they are put in.
        val requestData = TreeMap<String, Any>()
        // A one-slot out array: each unscramble call writes the next field name into key[0], which
        // is read before the next call overwrites it.
        val key = arrayOfNulls<Any>(1)
        LiveStreamBattleGiftFragment.unscrambleBytes(byteArrayOf(), intArrayOf(), false, key)
        requestData[(key[0] as String).intern()] = purchase.orderId ?: ""
        LiveStreamBattleGiftFragment.unscrambleBytes(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(), true, key)
        requestData[(key[0] as String).intern()] = purchase.purchaseState
        LiveStreamBattleGiftFragment.unscrambleBytes(byteArrayOf(1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(), true, key)
        requestData[(key[0] as String).intern()] = purchase.purchaseTime
        LiveStreamBattleGiftFragment.unscrambleChars(charArrayOf(), 64891, key)
        // Only the order's first product is sent; an order with no products throws here.
        requestData[(key[0] as String).intern()] = purchase.products[0]
        LiveStreamBattleGiftFragment.unscrambleBytes(byteArrayOf(), intArrayOf(), true, key)
        requestData[(key[0] as String).intern()] = purchase.purchaseToken
        LiveStreamBattleGiftFragment.unscrambleBytes(byteArrayOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1), intArrayOf(), false, key)
        requestData[(key[0] as String).intern()] = ""
        // Taken before the request, since hostContext throws once the panel is detached.
        val context = hostContext
        CloverAPI(context).verifyPurchase(requestData) { response ->
            ApiResponse.fetchJson(context, response, object : ApiResponseCallback<JSONObject?> {
                override fun onSuccess(result: JSONObject?) {
                    // Progress is cleared before deposited runs.
                    handlePurchaseResult(0)
                    deposited()
                }

                override fun onError(result: JSONObject?, code: Int, message: String?) {
                    handlePurchaseResult(code)
                    GlobalDialogs.getInstance().showErrorDialog(context, code, message, true)
                }
            })
        }
    }

    fun depositCoinPackageFromHistory(purchase: Purchase, coin: LiveStreamCoin) {
        // Posted to the main looper, so the deposit runs after the billing callback returns, on
        // the main thread.
        handler.post(DepositCoinPackageFromHistoryRunnable(this, purchase, coin))
    }

    fun depositStoreItem(purchase: Purchase, gift: LiveStreamSpecialGift) {
        // Store items show no spinner, only the in-progress flag.
        isPurchaseInProgress = true
        verifyPurchase(purchase) {
            pendingRecords.removeAll { it.purchaseToken == purchase.purchaseToken }
            // The store item reaches the screen only after the server accepts the order.
            giftSelectedCallback?.invoke(gift)
        }
    }
}
