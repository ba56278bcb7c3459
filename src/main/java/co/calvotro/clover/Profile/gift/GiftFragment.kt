/*
 * Shows a gift sheet with two side-by-side panels, one listing gifts to send and one listing coin
 * packages to buy, and slides between them. The gifts are copied from the global live-stream
 * helper in onCreate. The layout is built in onCreateView. onViewCreated wires the adapters and
 * posts the slide setup, which must finish before any panel switch can animate. Sending a gift
 * goes through CloverAPI and hands the server's answer to giftSender. Buying coins runs through
 * the hosting GiftActivity's BankManager: query the product, launch billing, deposit the purchase
 * on the server, and consume owned purchases found in the purchase history. The companion's
 * forwarders take the fragment as a parameter so callback objects can reach its members, and
 * inProgress guards the billing entry points against overlapping runs.
 */
package co.calvotro.clover.Profile.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.gift.GiftCategoryAdapter
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.databinding.FragmentGiftBinding
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.calvotro.clover.Live.model.GiftCategoryModel
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.gift.OnGiftCategorySelectedListener
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.SessionUser
import android.animation.Animator
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.ApiResponse
import org.json.JSONObject
import android.graphics.PointF
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ExpandableListView
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.TreeMap
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import co.calvotro.clover.Purchase.Banks
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.Utilities.Global
import unnamed.HiddenMethods

// Purchase flow of the gift fragment: checking a coin package before purchase,
// depositing it, and querying the coin purchase history.
// Members used here and declared elsewhere in this class:
//   fun getBanks(fragment: GiftFragment): Banks
//   fun getBankManager(fragment: GiftFragment): BankManager
//   fun handlePurchase(fragment: GiftFragment, purchase: Purchase, coin: LiveStreamCoin)
//   fun updateList(fragment: GiftFragment, flag: Boolean, code: Int, message: String)
//   fun setLoading(fragment: GiftFragment, loading: Boolean)
//   fun showBillingError(fragment: GiftFragment, code: Int)
//   fun onRecordPurchaseResponse(fragment: GiftFragment, item: LiveStreamCoin, purchase: Purchase, response: String)
//   fun isInProgress(): Boolean
//   fun bankManager(): BankManager
//   fun notifyListener(loading: Boolean)
//   fun decodeWithKeys(keysA: IntArray?, keysB: CharArray?, bytes: ByteArray, index: Int, out: Array<Any?>)
//   fun decodeBlocks(chars: CharArray, index: Int, out: Array<Any?>)
class GiftFragment: BasicFragment() {

    /**
     * Declares no methods; implementers are only stored by setListeners.
     */
    interface OnTabChangeListener

    /**
     * Holds the shared decoding state and the static forwarders that purchase callbacks call with
     * an explicit fragment.
     */
    companion object {

        @JvmField
        val decodeTable: ByteArray = byteArrayOf()

        /**
         * Added to the input array's size to form the first argument of HiddenMethods.loadClass;
         * with the empty arrays passed in this class, that argument is always 76.
         */
        @JvmField
        val decodeBase: Int = 76

        private var decodeStep: Int = 0
        private var decodeStepAlt: Int = 1
        private var flowCounter: Int = 0
        private var flowCounterAlt: Int = 1
        private var decodeFlagPrimary: Boolean = true
        private var decodeFlagSecondary: Boolean = true
        private var decodeChars: CharArray = charArrayOf()
        /**
         * The single Int argument passed to the method that decodeHidden looks up and invokes.
         */
        private var decodeSeed: Int = 434479376
        /**
         * Passed to HiddenMethods.loadClass together with the sum of the base and the size, and
         * the caller's index.
         */
        private var keyChar0: Char = '\u9369'
        private var keyChar1: Char = '\uCB2F'
        private var keyChar2: Char = '\uD382'
        private var keyChar3: Char = '\uFADF'
        /**
         * Sets enabled, clickable and focusable together on each view. The slide animators use it
         * to block touches on both panels while they move and to restore them when the motion ends
         * or is cancelled.
         */
        private fun setViewsEnabled(enabled: Boolean, vararg views: View) {
            for (view in views) {
                view.isEnabled = enabled
                view.isClickable = enabled
                view.isFocusable = enabled
            }
        }

        // The members the purchase callbacks reach the fragment through.
        fun currentUserId(fragment: GiftFragment): String = SessionHelper.getUserId()

        /**
         * Stores the flag in inProgress, which isLoading() reads, so purchaseCoinPackage and
         * queryCoinPurchaseHistory return at once while it is true. It also passes the same flag
         * to boolCallback through the fragment's notifyListener(Boolean).
         */
        fun setLoading(fragment: GiftFragment, loading: Boolean) {
            fragment.inProgress = loading
            fragment.notifyListener(loading)
        }

        fun getBinding(fragment: GiftFragment): FragmentGiftBinding = fragment.binding

        /**
         * Unlike the fragment's notifyListener(Boolean), this overload takes no flag; it hides the
         * buy-coins spinner, restores the label colour and redraws the coin list through
         * updateGiftAdapter.
         */
        fun notifyListener(fragment: GiftFragment) = fragment.updateGiftAdapter()

        fun reportPurchase(fragment: GiftFragment, purchase: Purchase?, code: Int, message: String?) =
            fragment.reportPurchase(purchase, code, message)

        /**
         * Goes through showDialogIfEnabled, so nothing is shown before the fragment's first
         * onResume.
         */
        fun setError(fragment: GiftFragment, code: Int, message: String?) = fragment.showDialogIfEnabled(code, message)

        fun getHandler(fragment: GiftFragment): Handler = fragment.handler

        /**
         * Has the same body as handlePurchase: both deposit the purchase on the server for the
         * given coin package.
         */
        fun retryDeposit(fragment: GiftFragment, purchase: Purchase, coin: LiveStreamCoin) =
            fragment.depositCoinPackage(purchase, coin)

        fun getBanks(fragment: GiftFragment): Banks = fragment.banks

        fun getBankManager(fragment: GiftFragment): BankManager = fragment.bankManager

        fun handlePurchase(fragment: GiftFragment, purchase: Purchase, coin: LiveStreamCoin) =
            fragment.depositCoinPackage(purchase, coin)

        /**
         * Forwards the code to handleResultCode; it changes no index.
         */
        fun setSelectedIndex(fragment: GiftFragment, code: Int) = fragment.handleResultCode(code)

        /**
         * fromPurchase, code and message travel unchanged into queryCoinPurchaseHistory, which
         * passes them on to the consume callback.
         */
        fun updateList(fragment: GiftFragment, fromPurchase: Boolean, code: Int, message: String) =
            fragment.queryCoinPurchaseHistory(fromPurchase, code, message)

        fun showBillingError(fragment: GiftFragment, code: Int) = fragment.handleResultCode(code)

        /**
         * Parses the server response with the same DepositCoinPackageCallback that
         * depositCoinPackage uses, so recordPurchase and depositCoinPackage end the same way.
         */
        fun onRecordPurchaseResponse(fragment: GiftFragment, item: LiveStreamCoin, purchase: Purchase, response: String) =
            ApiResponse.fetchJson(fragment.mContext, response, DepositCoinPackageCallback(fragment, item, purchase))

        // The fragment's string decoders: each looks its transform up among the runtime's hidden classes,
        // which this build does not carry, so they fail there as every other decoder of the app does.
        private fun decodeChars(input: CharArray, length: Int, out: Array<Any?>) = decodeHidden(input.size, length, out)

        /**
         * The key and char arrays are ignored; only the byte array's size and the index reach
         * decodeHidden, so this behaves exactly like decodeWithKeys.
         */
        private fun decodeBytes(keys: IntArray?, chars: CharArray?, bytes: ByteArray, index: Int, out: Array<Any?>) =
            decodeHidden(bytes.size, index, out)

        /**
         * Ignores the array's contents, as decodeChars does; only its size and the length matter.
         */
        private fun decodeBlocks(input: CharArray, length: Int, out: Array<Any?>) = decodeHidden(input.size, length, out)

        private fun decodeWithKeys(keys: IntArray?, chars: CharArray?, bytes: ByteArray, index: Int, out: Array<Any?>) =
            decodeHidden(bytes.size, index, out)

        /**
         * Loads a class through HiddenMethods.loadClass, finds its public method that takes one
         * int, and invokes it statically with decodeSeed. The result goes into out[0], the only
         * channel back to the caller. Callers allocate a one-slot array and cast slot 0 to String,
         * so a null or non-String result throws at the caller.
         */
        private fun decodeHidden(size: Int, length: Int, out: Array<Any?>) {
            val owner = HiddenMethods.loadClass(decodeBase + size, keyChar0, length) as Class<*>
            out[0] = owner.getMethod("", Int::class.javaPrimitiveType).invoke(null, decodeSeed)
        }
    }

    /** The gift sheet's catalogue: its gifts, their categories and the category picked. */
    private class GiftModel {
        /**
         * refreshGiftList reads categories[selectedIndex], so the list must hold at least one
         * entry once loadCategories has run.
         */
        val categories: MutableList<GiftCategoryModel> = ArrayList()
        val allGifts: MutableList<LiveStreamGift> = ArrayList()
        /**
         * Maps a category id to gift ids kept as strings; refreshGiftList parses each id with
         * toInt. A missing or empty entry for the selected id means the whole list is shown.
         */
        val giftsByCategory: MutableMap<String, List<String>> = HashMap()
        var selectedCategory: String = ""
        var selectedCategoryId: String = ""
        var selectedIndex: Int = 0

        /**
         * Copies the category's name into selectedCategoryId, the key refreshGiftList looks up in
         * giftsByCategory. An index outside categories throws IndexOutOfBoundsException before
         * anything changes.
         */
        fun selectCategory(index: Int) {
            selectedIndex = index
            selectedCategoryId = categories[index].name
        }
    }

    /**
     * The catalogue state that the category listener and refreshGiftList share.
     */
    private val model = GiftModel()
    /**
     * When true at the end of the slide to the coins panel, the coin list is redrawn once and the
     * flag is cleared.
     */
    private var isNotificationGift = false


    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGiftBinding
    private lateinit var baseCallback:BaseCallback
    private lateinit var layoutManager: LinearLayoutManager
    private var secondCallback: BaseCallback ?= null
    /**
     * Receives the busy flag from notifyListener(Boolean); until setBoolCallback is called, those
     * reports go nowhere.
     */
    private var boolCallback: BaseParamCallback<Boolean> ?= null
    private lateinit var coinsAdapter: LiveStreamCoinsAdapter
    private lateinit var categoryAdapter: GiftCategoryAdapter
    private var loading: Boolean = false
    private var pendingPosition: Int = 0

    private lateinit var giftLayoutManager: LinearLayoutManager
    private lateinit var giftAdapter: GiftAdapter
    private var pageIndex: Int = 0
    private var positionListener: GiftAdapter.OnGiftPositionChangedListener?= null
    private var selectedCategoryIndex: Int = 0
    private lateinit var categoryLayoutManager: LinearLayoutManager
    private var pendingSpecialPosition: Int = 0
    private var scallback: ((String, LiveStreamGift) -> Unit)? = null
    private var tabChangeListener: OnTabChangeListener?= null
    private var currentPage: Int = 0
    private var active: Boolean = true

    /**
     * The list the GiftAdapter is built with. refreshGiftList clears and refills this same
     * instance rather than replacing it.
     */
    private var gifts: MutableList<LiveStreamGift> = ArrayList()
    private var specialGiftList: MutableList<LiveStreamSpecialGift> = ArrayList()
    private var animatorFadeIn: AnimatorSet = AnimatorSet()
    private var animatorFadeOut: AnimatorSet = AnimatorSet()
    private var listAnimatorFadeIn: MutableList<ObjectAnimator> = ArrayList()
    private var listAnimatorFadeOut: MutableList<ObjectAnimator> = ArrayList()
    private var mainHandler = Handler(Looper.getMainLooper())
    private var handler = Handler(Looper.getMainLooper())
    private var stitle: String = ""
    private var stitleDesc: String = ""
    private var stitleInfo: String = ""
    /**
     * The sheet's own copies of the activity's special gifts, filled in onCreate.
     */
    private var specialGifts: MutableList<LiveStreamSpecialGift> = ArrayList()
    private var callback: BaseCallback? = null
    private val viewBinding: FragmentGiftBinding get() = binding!!
    private var specialLayoutManager: LinearLayoutManager? = null
    /**
     * The page that starts selected, read from the arguments and then updated by the gift
     * adapter's position listener.
     */
    private var selectedIndex: Int = 0
    private var selectedTextColor: Int = 0
    private var unselectedTextColor: Int = 0
    private var currentPosition = 0
    private var isBusy = false
    private var showAnimatorSet: AnimatorSet? = null
    private var hideAnimatorSet: AnimatorSet? = null
    /**
     * Called with the raw server response and the gift after a send succeeds; nothing happens if
     * it was never set.
     */
    private var giftSender: ((String, LiveStreamGift) -> Unit)? = null
    private var tabListener: OnTabChangeListener? = null

    /**
     * positionListener receives every page change that the gift adapter reports; tabListener is
     * only stored.
     */
    fun setListeners(positionListener: GiftAdapter.OnGiftPositionChangedListener, tabListener: OnTabChangeListener) {
        this.positionListener = positionListener
        this.tabListener = tabListener
    }

    /**
     * Reads the launch arguments, resolves the category text colours, and builds this sheet's own
     * gift lists before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every value keeps its field default: empty strings and zero
        // positions.
        if (arguments != null) {
            // Argument keys are stored encoded and decoded at runtime
            val tpKey = arrayOfNulls<Any>(1)
            // Each argument key is produced into a one-slot array and read back as an interned
            // String before it is used for lookup.
            decodeChars(charArrayOf(), 5 - SystemClock.elapsedRealtimeNanos().compareTo(0L), tpKey)
            // A missing key yields the default "", so tp is never null.
            tp = requireArguments().getString((tpKey[0] as String).intern(), "")
            val ptKey = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), 5 - TextUtils.indexOf("", "", 0, 0), ptKey)
            pt = requireArguments().getString((ptKey[0] as String).intern(), "")
            val gtKey = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 9, gtKey)
            gt = requireArguments().getString((gtKey[0] as String).intern(), "")
            val selectedIndexKey = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), TextUtils.indexOf("", '0', 0) + 10, selectedIndexKey)
            // getInt falls back to 0, so a missing key selects the first page.
            selectedIndex = requireArguments().getInt((selectedIndexKey[0] as String).intern(), 0)
            val giftIndexKey = arrayOfNulls<Any>(1)
            decodeBytes(null, null, byteArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16) + 127, giftIndexKey)
            giftIndex = requireArguments().getInt((giftIndexKey[0] as String).intern(), 0)
            val positionKey = arrayOfNulls<Any>(1)
            decodeBytes(null, null, byteArrayOf(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 126, positionKey)
            // Restores the starting position; 0 when absent.
            currentPosition = requireArguments().getInt((positionKey[0] as String).intern(), 0)
        }
        // Colours for the selected and unselected category text.
        selectedTextColor = ContextCompat.getColor(mContext, R.color.white)
        unselectedTextColor = ContextCompat.getColor(mContext, R.color.grey2)
        // The count is read once before the loop, and allGifts() is fetched again on every pass.
        val giftCount = Global.getInstance().liveStreamHelper.allGifts().size
        var i = 0
        while (i < giftCount) {
            val source = Global.getInstance().liveStreamHelper.allGifts()[i] as LiveStreamGift
            // Each entry becomes a new LiveStreamGift filled through copy and chat.copyFrom, so
            // the sheet works on its own objects rather than the helper's.
            val gift = LiveStreamGift()
            gift.copy(source)
            gift.chat.copyFrom(source.chat)
            gifts.add(gift)
            i++
        }
        // banks casts mContext to GiftActivity, so this line throws ClassCastException when the
        // fragment is hosted elsewhere.
        val specialGiftCount = banks.specialGifts.size
        i = 0
        while (i < specialGiftCount) {
            val source = banks.specialGifts[i] as LiveStreamSpecialGift
            val gift = LiveStreamSpecialGift()
            gift.copyFromSpecial(source)
            gift.chat.copyFrom(source.chat)
            specialGifts.add(gift)
            i++
        }
    }

    /**
     * Builds the binding, the layout managers and both adapters; the adapters are attached later,
     * in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // Inflate the layout for this fragment
        binding = FragmentGiftBinding.inflate(inflater, container, false)
        // The gift pages, special gifts and categories all scroll horizontally; only the coin list
        // uses the default vertical layout.
        giftLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        specialLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the sheet's gift list, the dot indicator to drive, and the starting
        // page and gift index from the arguments.
        giftAdapter = GiftAdapter(mContext
                , this
                , gifts
                , true
                , viewBinding.giftsBinding.dotIndicator
                , selectedIndex
                , giftIndex
                , object : GiftAdapter.OnGiftPositionChangedListener {

            // Keeps selectedIndex and currentPosition equal to the visible page, forwards the
            // change to the outer listener, and stores it on the selected category.
            override fun onPositionChanged(position: Int) {
                selectedIndex = position
                currentPosition = position

                positionListener?.onPositionChanged(position)

                (model.categories[model.selectedIndex] as GiftCategoryModel)
                        .setSelectedPosition(selectedIndex)
            }
        })
        // Clears the change flag before updateIndex moves the adapter to the restored page and
        // gift.
        giftAdapter.selectionChanged = false
        giftAdapter.updateIndex(selectedIndex, giftIndex)
        categoryLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        layoutManager = LinearLayoutManager(mContext)
        // The coin adapter shows the activity's coin list, which loadGifts fills later when it is
        // empty.
        coinsAdapter = LiveStreamCoinsAdapter(
                mContext, banks.coins
        )
        return viewBinding.root
    }

    /**
     * Fills both balance labels, attaches the adapters and listeners, and schedules the slide
     * setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.giftsBinding.tvTotalCoins.text = SessionHelper.getUser().getBalanceText()
        viewBinding.coinsBinding.totalCoinsRightText.text = SessionHelper.getUser().getBalanceText()
        viewBinding.giftsBinding.giftsRecycler.layoutManager = giftLayoutManager
        // The indicator gets the page count before the adapter is attached; updateIndicator
        // adjusts it again after each refresh.
        viewBinding.giftsBinding.dotIndicator.setItemCount(giftAdapter.itemCount)
        viewBinding.giftsBinding.giftsRecycler.adapter = giftAdapter
        categoryAdapter = GiftCategoryAdapter(mContext)
        viewBinding.coinsBinding.coinsRecyclerView.layoutManager = layoutManager
        viewBinding.coinsBinding.coinsRecyclerView.adapter = coinsAdapter

        // loadCategories must come first: setupCategoryList hands model.categories to the adapter,
        // and refreshGiftList reads categories[selectedIndex].
        loadCategories()
        setupCategoryList()

        // With no coin packages loaded, updateEmptyState ends in slidePanels(true).
        if (banks.coins.isEmpty()) {
            updateEmptyState()
        }
        viewBinding.giftsBinding.categoriesRecycler.adapter = categoryAdapter
        refreshGiftList()
        setupClickListeners()
        // Posted so that the root has been laid out; startSlideAnimation derives its offsets from
        // the root's width, which is 0 before layout.
        viewBinding.root.post { startSlideAnimation() }
    }
    /**
     * gt, pt and tp hold the string arguments read in onCreate.
     */
    private var gt: String = ""
    private var pt: String = ""
    private var tp: String = ""
    private var giftIndex = 0

    /**
     * Both are passed unchanged to CloverAPI.sendGift in onGiftSelected.
     */
    private var endpoint: String? = null
    private var giftKey: String? = null
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    /**
     * callbackB is invoked before a lightning gift is sent.
     */
    private var callbackA: BaseCallback? = null
    private var callbackB: BaseCallback? = null
    private var pendingCancel: Boolean = false

    /** The sheet shows the gifts it copied in one category, which lists them all. */
    private fun loadCategories() {
        model.allGifts.clear()
        model.allGifts.addAll(gifts)
        model.categories.clear()
        model.categories.add(GiftCategoryModel())
        model.categories[0].isSelected = true
        model.selectCategory(0)
    }

    /**
     * Selection is matched by name. A match runs selectCategory and is flagged, while every other
     * category is unflagged. If several categories share a name, each match reselects, so the last
     * one wins: for names A, B, A and a tap on A, selectedIndex ends at 2. If nothing matches,
     * every category is unflagged and selectedIndex is left unchanged.
     */
    private fun setupCategoryList() {
        binding.giftsBinding.categoriesRecycler.layoutManager = categoryLayoutManager
        categoryAdapter.categories = model.categories
        categoryAdapter.listener = (object : OnGiftCategorySelectedListener {
            override fun onCategorySelected(category: String) {
                with (model) {
                    selectedCategory = category
                    val size = categories.size
                    for (index in 0 until size) {
                        if (categories[index].name == category) {
                            selectCategory(index)
                            categories[index].isSelected = true
                        } else {
                            categories[index].isSelected = false
                        }
                    }
                }
                // The whole category list is redrawn because the flags may have changed on several
                // rows.
                categoryAdapter.notifyDataSetChanged()
                refreshGiftList()
            }
        })
    }

    /**
     * Refresh the gift list based on current model state
     */
    private fun refreshGiftList() {
        // Resets gifts to the full catalogue before filtering, so switching categories never
        // filters an already filtered list.
        gifts.clear()
        gifts.addAll(model.allGifts)
        val selected = model.giftsByCategory[model.selectedCategoryId]
        // Without ids for the selected category all gifts are shown
        val filteredGifts = if (selected.isNullOrEmpty()) {
            gifts.toList()
        } else {
            // Keeps a gift when any id string parses to its id. For ids "3" and "7" and gifts 1, 3
            // and 7, gifts 3 and 7 remain. A non-numeric id throws NumberFormatException.
            gifts.filter { gift ->
                selected.any { id ->
                    id.toInt() == gift.id
                }
            }
        }
        // The result is written back into the same list instance.
        gifts.clear()
        gifts.addAll(filteredGifts)
        // The page count changes with the filter, so the indicator is updated before scrolling.
        updateIndicator()
        // Returns to the page last stored on the selected category and puts the same page on the
        // indicator.
        giftAdapter
            .scrollTo(model.categories[model.selectedIndex].currentPage)
        giftAdapter.notifyDataSetChanged()
        binding.giftsBinding.dotIndicator
            .setSelectedItem(model.categories[model.selectedIndex].currentPage)
        // Keeps the selected category visible in the category strip.
        binding.giftsBinding.categoriesRecycler
            .scrollToPosition(model.selectedIndex)
    }

    /**
     * With one page or none the dots are INVISIBLE rather than GONE, so the layout keeps their
     * space.
     */
    private fun updateIndicator() {
        if (giftAdapter.getItemCount() > 1) {
            binding.giftsBinding.dotIndicator.apply {
                setItemCount(
                    giftAdapter.getItemCount()
                )
                visibility = View.VISIBLE
            }
        } else {
            binding.giftsBinding.dotIndicator.visibility = View.INVISIBLE
        }
        // Forces a redraw and a re-measure so that a changed dot count takes effect.
        binding.giftsBinding.dotIndicator
            .apply {
                invalidate()
                requestLayout()
            }
    }

    /**
     * Wires the buy-coins entry, the coin icon and the back view of the coins panel.
     */
    private fun setupClickListeners() = with (binding) {
        giftsBinding.viewBuyCoins
            .setOnClickListener(object : ClickListener() {
                override fun onClicked(view: View?) {
                    // With no packages loaded yet, this fetches them instead of opening an empty
                    // panel.
                    if (banks.coins.isEmpty()) {
                        loadGifts()
                    } else {
                        showCoinsDialog()
                    }
                }
            })
        giftsBinding.ivCoins
             .setOnClickListener(object : ClickListener() {
                 override fun onClicked(view: View?) {
                     showCoinsDialog()
                 }
             })
        coinsBinding.coinsGoBackView
             .setOnClickListener(object : ClickListener() {
                 override fun onClicked(view: View?) {
                     showGiftPanel()
                 }
             })
    }

    /**
     * Sends a gift only if the balance covers its price; otherwise it opens the coins panel.
     */
    fun onGiftSelected(
        gift: LiveStreamGift,
        lightning: Boolean
    ) {
        val user: SessionUser = SessionHelper.getUser()
        // Any balance of zero or below goes straight to the coins panel.
        if (user.getBalance() <= 0) {
            showCoinsDialog()
            return
        }
        // With a balance of 50 and a price of 80, 50 - 80 = -30, so the coins panel opens; a price
        // equal to the balance leaves 0 and the gift is sent.
        if (!(user.getBalance() - gift.price >= 0)) {
            showCoinsDialog()
            return
        }
        if (lightning) {
            callbackB?.onCallback()
        }
        // The server's answer is handed to sendGiftRequest, which checks that the activity is
        // still present.
        CloverAPI(mContext)
            .sendGift(endpoint, gift.id, giftKey) { response ->
                sendGiftRequest(user, gift, response)
            }
    }

    // The coins panel slides in over the gifts.
    private fun showCoinsDialog() {
        slidePanels(true)
    }

    // A sent gift goes to the sheet's owner with the server's answer.
    private fun sendGiftRequest(user: SessionUser, gift: LiveStreamGift, response: String) {
        // Drops the answer when the activity is no longer there to show it.
        if (isActivityGone()) return
        ApiResponse.handleResponse(mContext, response, object : ApiResponseCallback<JSONObject> {
            override fun onSuccess(json: JSONObject?) {
                // Only a successful answer reaches the owner; errors become a dialog instead.
                giftSender?.invoke(response, gift)
            }

            override fun onError(json: JSONObject?, code: Int, message: String?) {
                showDialogIfEnabled(code, message)
            }
        })
    }
    /**
     * Built once in startSlideAnimation; slidePanels only starts them.
     */
    private var slideOutAnimator: AnimatorSet = AnimatorSet()
    private var slideInAnimator: AnimatorSet = AnimatorSet()
    private lateinit var paramCallback:BaseParamCallback<Boolean>
    private lateinit var completionCallback:BaseCallback
    private var selectedPosition = 0
    private lateinit var pagerLayoutManager: LinearLayoutManager
    private lateinit var headerLayoutManager: LinearLayoutManager
    private var slideOutAnimators: MutableList<Animator> = ArrayList()
    private var slideInAnimators: MutableList<Animator> = ArrayList()

    /**
     * Slides the coins panel out and the gift panel back in.
     */
    private fun showGiftPanel() {
        slidePanels(false)
    }

    /**
     * Clears the buy-coins spinner first. When packages exist, it hides the label with colour 0,
     * which is fully transparent, and shows the spinner. Otherwise it slides to the coins panel.
     */
    private fun updateEmptyState() {
        binding.giftsBinding.pbBuyCoins.visibility = View.GONE
        binding.giftsBinding.tvBuyCoins.setTextColor(ContextCompat.getColor(mContext, R.color.cloverOrange))
        if (banks.coins.isNotEmpty()) {
            binding.giftsBinding.tvBuyCoins.setTextColor(0)
            binding.giftsBinding.pbBuyCoins.visibility = View.VISIBLE
        } else {
            slidePanels(true)
        }
    }


    /**
     * goBackWard set to true moves to the coins panel; false returns to the gifts. Both panels are
     * first placed at the start positions, then the prebuilt set is started. If starting throws,
     * the panels jump to the end positions instead.
     */
    private fun slidePanels(goBackWard: Boolean) {
        // With a 1000-pixel-wide root the offset is 1050, which leaves the hidden panel fully
        // outside the view with a 50-pixel margin.
        val offset = binding.root.width * 1.05f // Move sideOut by 105% width

        if(goBackWard) {
            try {
                binding.giftsBinding.root.translationX = 0f
                binding.coinsBinding.root.translationX = offset // Instant position
                slideOutAnimator.start() // Animate manually
            }catch (e: Exception){
                e.printStackTrace()
                binding.giftsBinding.root.translationX = -offset // Instant position
                binding.coinsBinding.root.translationX = 0f

            }
        }
        else{

            try {
                binding.giftsBinding.root.translationX = -offset
                binding.coinsBinding.root.translationX = 0f
                slideInAnimator.start()
            }catch (e: Exception){
                e.printStackTrace()
                binding.giftsBinding.root.translationX = 0f
                binding.coinsBinding.root.translationX = offset // Instant position
            }
        }
    }



    /**
     * Builds both animator sets with offsets taken from the root's width at the time it runs,
     * which is why onViewCreated posts it until after layout.
     */
    private fun startSlideAnimation() {
        val offset = binding.root.width * 1.05f // Move sideOut by 105% width

        // Slide the gift panel out and the other panel in
        slideOutAnimators.add(ObjectAnimator.ofFloat(binding.giftsBinding.root, View.TRANSLATION_X, -offset))
        slideOutAnimators.add(ObjectAnimator.ofFloat(binding.coinsBinding.root, View.TRANSLATION_X, 0f ))

        // Both panels move for 200 ms.
        slideOutAnimator.duration = 200
        slideOutAnimator.addListener(object : Animator.AnimatorListener {
            // Both panels stay visible and untouchable during the motion; the coins panel's
            // balance is refreshed as it comes in.
            override fun onAnimationStart(animation: Animator) {
                binding.giftsBinding.root.visibility = View.VISIBLE
                binding.coinsBinding.root.visibility = View.VISIBLE
                setViewsEnabled(false, binding.giftsBinding.root, binding.coinsBinding.root)
                binding.coinsBinding.totalCoinsRightText.text = SessionHelper.getUser().getBalanceText()
            }
            // Pins the final positions and hides the gift panel, so the panels rest in a known
            // state even if the animated values differ.
            override fun onAnimationEnd(animation: Animator) {
                binding.giftsBinding.root.visibility = View.GONE
                binding.coinsBinding.root.visibility = View.VISIBLE
                setViewsEnabled(true, binding.giftsBinding.root, binding.coinsBinding.root)
                binding.giftsBinding.root.translationX = -offset // Instant position
                binding.coinsBinding.root.translationX = 0f // Instant position
                if(isNotificationGift) {
                    isNotificationGift = false
                    coinsAdapter.notifyDataSetChanged()
                }
            }
            // Cancellation ends in the same state as completion, so no panel is left halfway or
            // disabled.
            override fun onAnimationCancel(animator: Animator) {
                binding.giftsBinding.root.visibility = View.GONE
                binding.coinsBinding.root.visibility = View.VISIBLE
                setViewsEnabled(true, binding.giftsBinding.root, binding.coinsBinding.root)
                binding.giftsBinding.root.translationX = -offset // Instant position
                binding.coinsBinding.root.translationX = 0f // Instant position
                if(isNotificationGift) {
                    isNotificationGift = false
                    coinsAdapter.notifyDataSetChanged()
                }
            }

            override fun onAnimationRepeat(animator: Animator) {
                // Ignore this event
            }

        })
        slideOutAnimator.playTogether(slideOutAnimators)

        // Slide the other panel out and the gift panel back in
        slideInAnimators.add(ObjectAnimator.ofFloat(binding.coinsBinding.root, View.TRANSLATION_X, offset))
        slideInAnimators.add(ObjectAnimator.ofFloat(binding.giftsBinding.root, View.TRANSLATION_X, 0f))

        slideInAnimator.duration = 200
        slideInAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                binding.giftsBinding.root.visibility = View.VISIBLE
                binding.coinsBinding.root.visibility = View.VISIBLE
                setViewsEnabled(false, binding.giftsBinding.root, binding.coinsBinding.root)
                // Refreshes the gift panel's balance so it reflects any coins just bought.
                binding.giftsBinding.tvTotalCoins.text = SessionHelper.getUser().getBalanceText()
            }
            override fun onAnimationEnd(animation: Animator) {
                binding.giftsBinding.root.visibility = View.VISIBLE
                binding.coinsBinding.root.visibility = View.GONE
                setViewsEnabled(true, binding.giftsBinding.root, binding.coinsBinding.root)
                binding.giftsBinding.root.translationX = 0f // Instant position
                binding.coinsBinding.root.translationX = offset // Instant position

            }
            override fun onAnimationCancel(animator: Animator) {
                binding.giftsBinding.root.visibility = View.VISIBLE
                binding.coinsBinding.root.visibility = View.GONE
                setViewsEnabled(true, binding.giftsBinding.root, binding.coinsBinding.root)
                binding.giftsBinding.root.translationX = 0f // Instant position
                binding.coinsBinding.root.translationX = offset // Instant position
            }

            override fun onAnimationRepeat(animator: Animator) {
                // Ignore this event
            }
        })
        slideInAnimator.playTogether(slideInAnimators)


    }


    /**
     * Despite its name, this fetches coin packages into the activity's banks when none are loaded.
     * When packages already exist, it only shows the spinner.
     */
    private fun loadGifts() {

        if(banks.coins.isNotEmpty()){
            binding.giftsBinding.tvBuyCoins.setTextColor(0)
            binding.giftsBinding.pbBuyCoins.visibility = View.VISIBLE
        }
        else{
            // Marks the fragment busy, which blocks the billing entry points until the answer
            // arrives.
            setLoading(this, true)
            binding.giftsBinding.tvBuyCoins.setTextColor(0)
            binding.giftsBinding.pbBuyCoins.visibility = View.VISIBLE
            CloverAPI(mContext).getGifts { response ->
                // Skip the update when the fragment can no longer show it
                if (isActivityGone()) {
                    return@getGifts
                }
                // The busy state and spinner are cleared before parsing, so they reset on success
                // and on error alike.
                setLoading(this, false)
                binding.giftsBinding.pbBuyCoins.visibility = View.GONE
                binding.giftsBinding.tvBuyCoins.setTextColor(ContextCompat.getColor(mContext, R.color.cloverOrange))
                ApiResponse.handleResponse(mContext, response, object : ApiResponseCallback<JSONObject> {
                    override fun onSuccess(json: JSONObject?) {
                        // Parses the response into the activity's banks, which coinsAdapter
                        // displays, then redraws the list.
                        coinStore.parse(json)
                        coinsAdapter.notifyDataSetChanged()
                    }

                    override fun onError(json: JSONObject?, code: Int, message: String?) {
                        // Errors are shown only while the gift panel is visible.
                        if (binding.giftsBinding.root.visibility == View.VISIBLE) {
                            showDialogIfEnabled(code, message)
                        }
                    }
                })
            }
        }
    }
    /**
     * Set only through the companion's setLoading; read by isLoading.
     */
    private var inProgress: Boolean = false

    fun isLoading(): Boolean = inProgress
    private var animatorIn: AnimatorSet? = null
    private var animatorOut: AnimatorSet? = null
    /**
     * Sent as the last deposit parameter in both depositCoinPackage and recordPurchase.
     */
    private var purchaseReference: String? = null


    /**
     * Reports busy to boolCallback but does not set inProgress. The server's answer is handed,
     * together with the coin, to CoinPackageCallback.
     */
    fun checkBeforePurchaseCoinPackage(coin: LiveStreamCoin) {
        notifyListener(true)
        CloverAPI(mContext).checkBeforePurchaseCoinPackage { response ->
            notifyListener(false)
            ApiResponse.fetchJson(
                mContext, response, CoinPackageCallback(this, coin)
            )
        }
    }

    /**
     * Sets up the whole billing chain before starting it: connect, then product details, then the
     * billing flow, then the purchase result. All three callbacks must be set before the connect
     * or query call below, because either may report back through them.
     */
    fun purchaseCoinPackage(coin: LiveStreamCoin) {
        if (isLoading()) return
        notifyListener(true)
        bankManager
            .requester()
            .setCallback(object : BaseCallback {
                override fun onCallback() {
                    // Runs once the billing connection is up and queries the product by the coin's
                    // product id.
                    getBankManager(this@GiftFragment).requester().queryProductDetails(coin.getForid())
                }
            })
            .setDetailsCallback(object : BankManager.BillingCallback<ProductDetails> {
                // Launches the store's purchase screen from the host activity.
                override fun onSuccess(productDetails: ProductDetails?) {
                    getBankManager(this@GiftFragment).requester()
                        .launchBillingFlow(activity, productDetails)
                }

                override fun onError(productDetails: ProductDetails?, code: Int, msg: String) {
                    showBillingError(this@GiftFragment, code)
                }
            })
            .setPurchaseCallback(object : BankManager.BillingCallback<Purchase> {
                override fun onSuccess(purchase: Purchase?) {
                    checkPurchase(purchase)
                }

                // Already owned and not owned both lead to a history query with fromPurchase set
                // to true, which consumes an owned purchase; any other code goes to
                // handleResultCode.
                override fun onError(purchase: Purchase?, code: Int, msg: String) {
                    if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        updateList(this@GiftFragment, true, code, msg)
                    } else if (code == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
                        updateList(this@GiftFragment, true, code, msg)
                    } else {
                        showBillingError(this@GiftFragment, code)
                    }
                }

                // Matches the purchase's first product id against the known coin packages and
                // deposits the first match. With no purchase or no match, the busy state is
                // cleared.
                private fun checkPurchase(purchase: Purchase?) {
                    if (purchase != null) {
                        for (item in getBanks(this@GiftFragment).getCoins()) {
                            if (purchase.products[0] == item.getForid()) {
                                handlePurchase(this@GiftFragment, purchase, item)
                                return
                            }
                        }
                    }
                    setLoading(this@GiftFragment, false)
                }
            })

        // When not connected, connecting triggers the callback above, which queries the product;
        // otherwise the query runs now.
        if (!bankManager.requester().isReady()) {
            bankManager.requester().connectIfNeeded()
        } else {
            bankManager.requester().queryProductDetails(coin.getForid())
        }
    }

    /**
     * Sends the purchase to the server as a sorted parameter map: order id (empty when null),
     * state, time, first product id, token, an empty value, and purchaseReference. The response is
     * parsed by DepositCoinPackageCallback with the coin and purchase. TreeMap orders the entries
     * by key.
     */
    fun depositCoinPackage(purchase: Purchase, item: LiveStreamCoin) {
        val params = TreeMap<String, Any?>()
        val orderId = purchase.orderId ?: ""
        var decoded = arrayOfNulls<Any>(1)
        decodeBlocks(charArrayOf(), 8 - (ViewConfiguration.getDoubleTapTimeout() shr 16), decoded)
        // Each key is produced into the one-slot array and interned before it is stored.
        params[(decoded[0] as String).intern()] = orderId
        val complexToFloat = TypedValue.complexToFloat(0)
        decoded = arrayOfNulls(1)
        decodeWithKeys(
            null, null, byteArrayOf(),
            127 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            decoded
        )
        params[(decoded[0] as String).intern()] = purchase.purchaseState
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), KeyEvent.normalizeMetaState(0) + 13, decoded)
        params[(decoded[0] as String).intern()] = purchase.purchaseTime
        // Only the first product id is sent; a purchase with no products throws here.
        val productId: String = purchase.products[0]
        decoded = arrayOfNulls(1)
        decodeWithKeys(null, null, byteArrayOf(), TextUtils.lastIndexOf("", '0') + 128, decoded)
        params[(decoded[0] as String).intern()] = productId
        val purchaseToken: String = purchase.purchaseToken
        decoded = arrayOfNulls(1)
        decodeWithKeys(null, null, byteArrayOf(), 127 - KeyEvent.keyCodeFromString(""), decoded)
        params[(decoded[0] as String).intern()] = purchaseToken
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), 17 - TextUtils.getOffsetBefore("", 0), decoded)
        params[(decoded[0] as String).intern()] = ""
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6, decoded)
        params[(decoded[0] as String).intern()] = purchaseReference
        CloverAPI(mContext).depositMap(params) { response ->
            ApiResponse.fetchJson(
                mContext, response, DepositCoinPackageCallback(this, item, purchase)
            )
        }
    }

    /**
     * Looks for the first coin package that has a purchased entry in the store's history and
     * consumes it. Coins form the outer loop and purchases the inner one, so with coins A, B and
     * purchased B and A, A is consumed first. Only one purchase is consumed per call, and the
     * consume callback carries the coin's index together with fromPurchase, code and msg.
     */
    fun queryCoinPurchaseHistory(fromPurchase: Boolean, code: Int, msg: String) {
        if (isLoading()) return
        notifyListener(true)
        if (bankManager.requester().isReady()) {
            bankManager.requester().queryPurchases(object : BankManager.BillingCallback<List<Purchase>> {
                override fun onSuccess(purchases: List<Purchase>?) {
                    if (!purchases.isNullOrEmpty()) {
                        for (i in 0 until getBanks(this@GiftFragment).getCoins().size) {
                            for (j in purchases.indices) {
                                if (purchases[j].purchaseState == Purchase.PurchaseState.PURCHASED &&
                                    purchases[j].products[0] == getBanks(this@GiftFragment).getCoins()[i].getForid()
                                ) {
                                    getBankManager(this@GiftFragment).requester().consumePurchase(
                                        purchases[j],
                                        QueryCoinPurchaseHistoryCallback(
                                            fromPurchase, this@GiftFragment, code, msg, i
                                        )
                                    )
                                    return
                                }
                            }
                        }
                        // No match: the busy state is cleared and the billing connection released.
                        setLoading(this@GiftFragment, false)
                        getBankManager(this@GiftFragment).release()
                    } else {
                        setLoading(this@GiftFragment, false)
                        getBankManager(this@GiftFragment).release()
                    }
                }

                override fun onError(
                    purchases: List<Purchase>?,
                    code: Int,
                    msg: String?
                ) {
                    // A query error ends the same way as finding nothing.
                    setLoading(this@GiftFragment, false)
                    getBankManager(this@GiftFragment).release()
                }
            })
        } else {
            // When not connected, the history query runs from the connection callback and uses
            // PurchaseHistoryCallback instead of the inline handler above.
            bankManager.requester()
                .setCallback(object : BaseCallback {
                    override fun onCallback() {
                        getBankManager(this@GiftFragment).requester()
                            .queryPurchases(PurchaseHistoryCallback(this@GiftFragment))
                    }
                })
                .connectIfNeeded()
        }
    }

    /**
     * Builds the same parameter set as depositCoinPackage and posts it to the same endpoint. The
     * response goes through onRecordPurchaseResponse, which parses it with the same callback.
     */
    private fun recordPurchase(purchase: Purchase, item: LiveStreamCoin) {
        val params = TreeMap<String, Any?>()
        val orderId = purchase.orderId ?: ""
        var decoded = arrayOfNulls<Any>(1)
        val length = PointF.length(0.0f, 0.0f)
        decodeBlocks(
            charArrayOf(),
            8 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            decoded
        )
        params[(decoded[0] as String).intern()] = orderId
        decoded = arrayOfNulls(1)
        decodeWithKeys(null, null, byteArrayOf(), 127 - View.MeasureSpec.getMode(0), decoded)
        params[(decoded[0] as String).intern()] = purchase.purchaseState
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), KeyEvent.getDeadChar(0, 0) + 13, decoded)
        params[(decoded[0] as String).intern()] = purchase.purchaseTime
        val productId: String = purchase.products[0]
        decoded = arrayOfNulls(1)
        decodeWithKeys(null, null, byteArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 127, decoded)
        params[(decoded[0] as String).intern()] = productId
        val purchaseToken: String = purchase.purchaseToken
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        decoded = arrayOfNulls(1)
        decodeWithKeys(
            null, null, byteArrayOf(),
            127 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
            decoded
        )
        params[(decoded[0] as String).intern()] = purchaseToken
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), TextUtils.lastIndexOf("", '0') + 18, decoded)
        params[(decoded[0] as String).intern()] = ""
        decoded = arrayOfNulls(1)
        decodeBlocks(charArrayOf(), View.combineMeasuredStates(0, 0) + 6, decoded)
        params[(decoded[0] as String).intern()] = purchaseReference
        CloverAPI(mContext).depositMap(params) { response ->
            onRecordPurchaseResponse(this, item, purchase, response)
        }
    }
    private var secondaryCallback: BaseCallback? = null
    private var sessionActive = false
    private var tabIndex = 0
    private var cancelAll = false
    private var animatorSet: AnimatorSet? = null
    private var fadeAnimatorSet: AnimatorSet? = null


    /**
     * Clears busy, then stops if the code is a success. It also stops if the host activity ends
     * its session. Otherwise each listed code shows its own message, and any other code shows the
     * generic error with the code appended.
     */
    fun handleResultCode(code: Int) {
        notifyListener(false)
        if (bankManager.requester().isResponseOk(code)) {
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

    /**
     * Posts a result report: the code always, the message only when it is non-null, and the
     * purchase fields only when a purchase is given. No callback is passed for the answer.
     */
    fun reportPurchase(purchase: Purchase?, code: Int, message: String?) {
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

            // As in the deposit, only the first product id is reported.
            val productId = purchase.products[0]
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

    /**
     * Returns false when the host is not a GiftActivity, so handleResultCode goes on to show its
     * message.
     */
    private fun endGiftSession(): Boolean {
        return if (mContext is GiftActivity) {
            (mContext as GiftActivity).endSession(true)
        } else {
            false
        }
    }

    /**
     * Does nothing outside a GiftActivity.
     */
    private fun resetActivity() {
        if (mContext !is GiftActivity) return
        (mContext as GiftActivity).reset()
    }

    /**
     * Read through the host on every access; a host other than GiftActivity throws
     * ClassCastException.
     */
    private val banks: Banks
        get() = (mContext as GiftActivity).banks
    /**
     * Public alias of banks, used by loadGifts to parse packages into it.
     */
    val coinStore: Banks
        get() = banks
    private val bankManager: BankManager
        get() = (mContext as GiftActivity).bankManager
    private val isGiftReady: Boolean
        get() = (mContext as GiftActivity).isGiftReady

    private fun updateActivityFlag(isActive: Boolean) {
        (mContext as GiftActivity).setActiveState(isActive)
    }

    /**
     * Reports the busy flag to the owner; a no-op until setBoolCallback is called.
     */
    private fun notifyListener(value: Boolean) {
        boolCallback?.onCallback(value)
    }

    /**
     * Ends the buy-coins loading display and redraws the coin list.
     */
    fun updateGiftAdapter() {
        binding!!.giftsBinding.pbBuyCoins.visibility = View.GONE
        binding!!.giftsBinding.tvBuyCoins.setTextColor(ContextCompat.getColor(mContext, R.color.cloverOrange))
        coinsAdapter.notifyDataSetChanged()
    }

    /**
     * sessionActive stays false until the first onResume, so errors before then show no dialog.
     */
    fun showDialogIfEnabled(code: Int, message: String?) {
        if (!sessionActive) return
        GlobalDialogs.getInstance().showDialog(mContext, code, message, true)
    }

    /**
     * The dialog text is the generic message, then a separator string, then the numeric code.
     */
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

    /**
     * Passing null stops successful sends from being reported.
     */
    fun setGiftSender(giftSender: ((String, LiveStreamGift) -> Unit)?) {
        this.giftSender = giftSender
    }

    /**
     * From here on, showDialogIfEnabled and showUnknownError may show dialogs.
     */
    override fun onResume() {
        super.onResume()
        sessionActive = true
    }
}
