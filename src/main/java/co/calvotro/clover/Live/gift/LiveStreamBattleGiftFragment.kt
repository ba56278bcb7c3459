package co.calvotro.clover.Live.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.databinding.FragmentLiveStreamBattleGiftBinding
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.DotIndicatorView
import android.animation.Animator
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.customviews.GlobalDialogs
import org.json.JSONObject
import android.content.Context
import android.content.DialogInterface
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import co.calvotro.clover.Purchase.BankManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import unnamed.CharCursor
import unnamed.ReflectionCache
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.TreeMap
import android.graphics.Color
import android.graphics.ImageFormat
import android.view.Gravity
import android.widget.ExpandableListView
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker
import unnamed.CipherState
import unnamed.HiddenClassLoader
import android.telephony.cdma.CdmaCellLocation
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.ModelClasses.SessionUser
import unnamed.ClassResolver
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Purchase.Banks
import co.calvotro.clover.Live.model.GiftCategoryModel
import co.calvotro.clover.Live.model.LiveStreamInfoBattle
import unnamed.HiddenMethods

/**
 * The host must be a LiveStreamActivity, because getBanks and getBankManager cast mContext to it.
 * The fragment also needs arguments before its view is built, since onCreateView dereferences
 * spanCount, which only onCreate fills from them.
 */
class LiveStreamBattleGiftFragment : LiveStreamBaseFragment() {
    /**
     * Set through setGiftCallback; sendGift calls it with the gift once the API accepts the send.
     * As a lateinit property, reading it before it is set throws
     * UninitializedPropertyAccessException, which is why giftCallbackOf checks isInitialized
     * first.
     */
    private lateinit var giftCallback: BaseParamCallback<LiveStreamGift>
    private lateinit var boolCallback: BaseParamCallback<Boolean>
    private lateinit var giftAdapter: LiveStreamBattleGiftAdapter
    private lateinit var baseCallback: BaseCallback
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Besides selectedPosition, filterGifts reads selectedCategory: 1 picks the selected-ids map,
     * and any other value, including the starting 0, picks the full ids map. Only filterGifts
     * reads it.
     */
    private var selectedPosition = 0
    private var selectedCategory = 0
    private lateinit var categoryAdapter: GiftCategoryAdapter
    private var linearLayoutManagerB: LinearLayoutManager? = null
    /**
     * Optional listener that hears every page change of the gift pager, after the current category
     * model has stored the position; setPositionListener replaces it.
     */
    private var positionListener: LiveStreamGiftAdapter.OnGiftPositionChangedListener? = null
    private var pendingIndex: Int? = null

    private lateinit var viewBinding: FragmentLiveStreamBattleGiftBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var coinsAdapter: LiveStreamCoinsAdapter
    private var progress: Float = 0F
    private var lastIndex: Int = -1
    private var lastPosition: Int = -1
    private var currentTitle: String = ""
    private var currentTag: String = ""
    private var currentKey: String = ""
    private var animatorSetA = AnimatorSet()
    private var animatorSetB = AnimatorSet()
    private var animatorsA: List<ObjectAnimator> = mutableListOf()
    private var animatorsB: List<ObjectAnimator> = mutableListOf()
    private var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Main-looper handler that the deposit retries in submitPurchaseRequest and requestPurchase
     * post to, so each retry of submitPurchase runs on the UI thread one second later.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Filled once in onCreateView, from the battle list when status is 1 or 2 and from the full
     * list otherwise. loadGifts then points allGifts at this same list object, so filterGifts
     * works from it.
     */
    private var gifts: MutableList<LiveStreamGift> = mutableListOf()

    private fun getBinding(): FragmentLiveStreamBattleGiftBinding {
        return binding
    }

    private fun binding(): FragmentLiveStreamBattleGiftBinding = binding

    private val hostContext: Context
        get() = requireContext()

    /**
     * Width of the inflated root in pixels. It is 0 until the root has been laid out, and both
     * slide offsets in initAnimators and togglePanels are derived from it.
     */
    private fun screenWidth(): Int = binding.root.width

    /**
     * Battle details held by the base class's stream info; onCreate takes the title and either the
     * host or the guest user from here.
     */
    private fun battleInfo(): LiveStreamInfoBattle = info.getBattle()

    private fun liveStreamInfo(): LiveStreamInfo = info

    // The panel's catalogue: the gifts by category and the category picked.
    private val giftModel = GiftViewModel()

    /**
     * giftViewModel() and categoryData() both return this one instance, so category state changed
     * through either is seen by the other.
     */
    private fun giftViewModel(): GiftViewModel = giftModel

    private fun categoryData(): GiftViewModel = giftModel

    /**
     * Holds the category list and the two id maps that filterGifts reads. loadGifts resets the
     * list to one entry. currentPage() and getSelectedCategoryIndex() both return
     * selectedCategoryIndex, so the pager listener in onCreateView and filterGifts index the same
     * category entry.
     */
    private class GiftViewModel {
        private val categories: MutableList<GiftCategoryModel> = ArrayList()
        private val giftIds: MutableMap<String, List<String>> = HashMap()
        private val selectedGiftIds: MutableMap<String, List<String>> = HashMap()
        private var selectedCategoryName = ""
        private var selectedCategoryIndex = 0
        // The group the account's gift lists are keyed by; none is read in this build, so every gift shows.
        val giftGroup = ""

        fun getCategories(): MutableList<GiftCategoryModel> = categories
        fun categoryModels(): MutableList<GiftCategoryModel> = categories
        fun getGiftIds(): Map<String, List<String>> = giftIds
        fun getSelectedGiftIds(): Map<String, List<String>> = selectedGiftIds
        fun setSelectedCategoryName(name: String) { selectedCategoryName = name }
        fun setSelectedCategoryIndex(index: Int) { selectedCategoryIndex = index }
        fun getSelectedCategoryIndex(): Int = selectedCategoryIndex
        fun currentPage(): Int = selectedCategoryIndex
        /**
         * Main gift list from the shared live stream helper; onCreateView uses it when status is 1
         * or 2.
         */
        fun battleGifts(): List<LiveStreamGift> = Global.getInstance().liveStreamHelper.mainGifts()
        /**
         * Returns the helper's full gift list. onCreateView uses it for every status other than 1
         * or 2.
         */
        fun categories(): List<LiveStreamGift> = Global.getInstance().liveStreamHelper.allGifts()
    }

    // The panel's gifts sit in one category, which lists them all.
    private fun loadGifts() {
        // allGifts now refers to the same list as gifts, not a copy. Anything later added to gifts
        // therefore also appears in the unfiltered branch of filterGifts.
        allGifts = gifts
        // Must run before filterGifts and before the pager reports a position. Both index
        // getCategories() at the selected index, which would throw IndexOutOfBoundsException on an
        // empty list; index 0 is now the single default category, marked selected.
        giftModel.getCategories().clear()
        giftModel.getCategories().add(GiftCategoryModel())
        giftModel.getCategories()[0].isSelected = true
        giftModel.setSelectedCategoryIndex(0)
    }

    /** A coin pack picked in the coins list: checked with the server, then bought. */
    fun updateCoin(coin: LiveStreamCoin) {
        // The server's check result is passed unparsed to requestCoinJson. That method clears
        // loading and, when the check succeeds, starts billing through onCoinSelected.
        CloverAPI(hostContext).checkBeforePurchaseCoinPackage { response -> requestCoinJson(coin, response) }
    }

    /**
     * Everything held here is shared by every instance of the fragment, including the step
     * counters several methods read and advance. A new fragment therefore starts from the values
     * the previous one left.
     */
    companion object {

        private var counterA: Int = 0

        private var counterB: Int = 1

        private var stepIndex: Int = 0

        private var stepCount: Int = 0

        private var lastTick: Long = 0

        // What the extracted send callback reads of the panel.
        fun bindingOf(fragment: LiveStreamBattleGiftFragment): FragmentLiveStreamBattleGiftBinding = fragment.binding

        /**
         * Gives null instead of throwing when setGiftCallback has not been called yet, using the
         * isInitialized check that lateinit properties allow.
         */
        fun giftCallbackOf(fragment: LiveStreamBattleGiftFragment): BaseParamCallback<LiveStreamGift>? =
            if (fragment::giftCallback.isInitialized) fragment.giftCallback else null

        // The fragment's string decoders: each looks its transform up among the runtime's hidden classes,
        // which this build does not carry, so they fail there as every other decoder of the app does.
        private fun decodeBytes(flags: ByteArray, params: IntArray, reverse: Boolean, out: Array<Any?>) =
            decodeHidden(flags.size, params.size, out)

        private fun decodeString(flags: ByteArray, params: IntArray, reverse: Boolean, out: Array<Any?>) =
            decodeHidden(flags.size, params.size, out)

        /**
         * submitPurchase uses this for the keys of the verify request. Only the two array sizes
         * reach decodeHidden, so the byte contents and the reverse flag do not change the result;
         * for example, 14 flags and an empty int array call decodeHidden(14, 0, out).
         */
        internal fun unscrambleBytes(flags: ByteArray, params: IntArray, reverse: Boolean, out: Array<Any?>) =
            decodeHidden(flags.size, params.size, out)

        private fun decodeChars(input: CharArray, seed: Int, out: Array<Any?>) = decodeHidden(input.size, seed, out)

        /**
         * Passes the char count and the seed on. submitPurchase calls it with an empty array, so
         * the size is 0 and only the seed differs between keys.
         */
        internal fun unscrambleChars(input: CharArray, seed: Int, out: Array<Any?>) = decodeHidden(input.size, seed, out)

        /**
         * Loads a class through HiddenMethods using the size, the low 16 bits of the seed as a
         * char, and the shared stepCount. It then invokes that class's static method with the
         * empty name on the seed and puts the result in out[0]; for example, a seed of 0x1FFFF
         * gives the char 0xFFFF. Callers cast out[0] to String and intern it, so any failure in
         * loading, invoking or casting reaches them as an exception.
         */
        private fun decodeHidden(size: Int, seed: Int, out: Array<Any?>) {
            val owner = HiddenMethods.loadClass(size, (seed and 0xffff).toChar(), stepCount) as Class<*>
            out[0] = owner.getMethod("", Int::class.javaPrimitiveType).invoke(null, seed)
        }

        /**
         * Parses a purchase response token with fetchJson. Success refreshes the stream count,
         * titles and balances and then queries purchase history; failure either retries
         * submitPurchase after a second, or reports the purchase and shows the error. Being a
         * companion function, it reaches the fragment only through the instance passed in.
         */
        private fun requestPurchase(fragment: LiveStreamBattleGiftFragment, coin: LiveStreamCoin, purchase: Purchase, token: String) {
            ApiResponse.fetchJson(fragment.mContext, token, object : ApiResponseCallback<Any?> {

                // Byte table that decodeBytes below adds into its running value, one entry for
                // each output byte after the first.
                val cipherBytes: ByteArray = byteArrayOf()

                val cipherKey: Int = 165

                private var decodeCounter: Int = 0

                private var decodeState: Int = 1

                private var stateA: Int = 0

                private var stateB: Int = 1

                // Key schedule that decodeChars starts from. Each element is passed through a
                // cached reflected int-to-int method before the rounds use it.
                private var keyTable: IntArray? = intArrayOf()

                // Casts the payload to JSONObject, so a payload of any other type throws
                // ClassCastException, and hands the code and message to handleError. The stateA
                // and stateB updates only steer which code comparisons the parity checks in
                // handleError use.
                override fun onError(p0: Any?, p1: Int, p2: String?) {
                    val step = stateB + 7
                    stateA = step % 128
                    handleError(p0 as JSONObject?, p1, p2)
                    val nextStep = stateA + 17
                    stateB = nextStep % 128
                }

                override fun onSuccess(p0: Any?) {
                    val step = stateA + 27
                    stateB = step % 128
                    val marker = if (step % 2 == 0) 45 else 88
                    // The payload is cast the same way as in onError before handleResponse parses
                    // it.
                    handleResponse(p0 as JSONObject?)
                    if (marker == 45) {
                        val length = (null as Array<Any?>?)!!.size
                    }
                    val nextStep = stateB + 19
                    stateA = nextStep % 128
                }

                // Both analytics events go out before the payload is checked, so they fire even
                // for a null response. A null payload only clears loading. Otherwise, unless the
                // first checked key is absent or JSON null (which also just clears loading), the
                // method applies whatever stream and user values are present and ends with
                // queryCoinPurchaseHistory(false, 0, "").
                private fun handleResponse(it: JSONObject?) {
                    val step = stateA + 55
                    stateB = step % 128
                    AnalyticTracker.trackLiveCoin(fragment.mContext, coin)

                    AnalyticTracker.trackPurchase(fragment.mContext, coin)

                    if (it != null) {
                        val checkStep = stateB + 115
                        stateA = checkStep % 128
                        // The step parity only chooses which length is passed to decodeChars for
                        // this key. Both branches stop with loading cleared when the key is
                        // missing or JSON null.
                        if (checkStep % 2 != 0) {
                            val keyHolder = arrayOfNulls<Any>(1)
                            decodeChars(intArrayOf(), 40 shr TextUtils.getOffsetBefore("", 0), keyHolder)
                            if (it.isNull((keyHolder[0] as String).intern())) {
                                fragment.setLoading(false)
                                return
                            }
                        } else {
                            val keyHolder = arrayOfNulls<Any>(1)
                            decodeChars(intArrayOf(), 8 - TextUtils.getOffsetBefore("", 0), keyHolder)
                            if (it.isNull((keyHolder[0] as String).intern())) {
                                fragment.setLoading(false)
                                return
                            }
                        }
                        val keyHolder = arrayOfNulls<Any>(1)
                        // Key lengths are computed from platform values shifted right. For
                        // example, the key-repeat delay shifted by 16 is 0 for any delay under
                        // 65536 ms, which leaves 8.
                        decodeChars(intArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 8, keyHolder)
                        if (!it.isNull((keyHolder[0] as String).intern())) {
                            val objectStep = stateA + 7
                            stateB = objectStep % 128
                            val objectKeyHolder = arrayOfNulls<Any>(1)
                            decodeChars(intArrayOf(), 8 - Color.green(0), objectKeyHolder)
                            // optJSONObject gives null when the value is absent or is not an
                            // object, so each nested level is checked before it is read.
                            val dataObject = it.optJSONObject((objectKeyHolder[0] as String).intern())
                            if (dataObject != null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val dataKeyHolder = arrayOfNulls<Any>(1)
                                decodeChars(intArrayOf(), (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6, dataKeyHolder)
                                if (!dataObject.isNull((dataKeyHolder[0] as String).intern())) {
                                    val nestedKeyHolder = arrayOfNulls<Any>(1)
                                    decodeChars(intArrayOf(), 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), nestedKeyHolder)
                                    val nestedObject = dataObject.optJSONObject((nestedKeyHolder[0] as String).intern())
                                    if (nestedObject != null) {
                                        val nestedStep = stateB + 1
                                        stateA = nestedStep % 128
                                        // The labelled run lets either parity branch leave early
                                        // with return@update when the field is null. That skips
                                        // the count and title update but still continues to the
                                        // balance checks below.
                                        run update@{
                                            if (nestedStep % 2 == 0) {
                                                val fieldKeyHolder = arrayOfNulls<Any>(1)
                                                decodeChars(intArrayOf(), 5 - TextUtils.indexOf("", "", 0), fieldKeyHolder)
                                                if (nestedObject.isNull((fieldKeyHolder[0] as String).intern())) return@update
                                            } else {
                                                val fieldKeyHolder = arrayOfNulls<Any>(1)
                                                decodeChars(intArrayOf(), 5 ushr TextUtils.indexOf("", "", 1), fieldKeyHolder)
                                                if (nestedObject.isNull((fieldKeyHolder[0] as String).intern())) return@update
                                            }
                                            val info: LiveStreamInfo = fragment.info
                                            val fieldKeyHolder = arrayOfNulls<Any>(1)
                                            decodeChars(intArrayOf(), android.os.Process.getGidForName("") + 6, fieldKeyHolder)
                                            // The optional value is converted to an Int by the
                                            // Utilities helper and widened to Long for info.count.
                                            info.count = Utilities.toSafeInt(nestedObject.opt((fieldKeyHolder[0] as String).intern())).toLong()

                                            // The gift guide and the coin panel's refill label
                                            // both show the stream title from the fragment's info.
                                            fragment.binding.giftsBinding.tvGiftGuide.text = fragment.info.getTitle()

                                            fragment.binding.coinsBinding.refillCoinsText.text = fragment.info.getTitle()
                                        }
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val userKeyHolder = arrayOfNulls<Any>(1)
                                        decodeChars(intArrayOf(-1511963639, 1437434793), 3 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), userKeyHolder)
                                        // The session user's balance is written only when this key
                                        // is present. The step parity picks the length passed to
                                        // decodeChars for the value key.
                                        if (!nestedObject.isNull((userKeyHolder[0] as String).intern())) {
                                            val userStep = stateB + 125
                                            stateA = userStep % 128
                                            if (userStep % 2 != 0) {
                                                val user: SessionUser = SessionHelper.getSessionUser()
                                                val valueKeyHolder = arrayOfNulls<Any>(1)
                                                decodeChars(intArrayOf(-1511963639, 1437434793), 4 shr TextUtils.getCapsMode("", 1, 1), valueKeyHolder)
                                                user.setBalance(Utilities.toSafeInt(nestedObject.opt((valueKeyHolder[0] as String).intern())))
                                            } else {
                                                val user: SessionUser = SessionHelper.getSessionUser()
                                                val valueKeyHolder = arrayOfNulls<Any>(1)
                                                decodeChars(intArrayOf(-1511963639, 1437434793), 3 - TextUtils.getCapsMode("", 0, 0), valueKeyHolder)
                                                user.setBalance(Utilities.toSafeInt(nestedObject.opt((valueKeyHolder[0] as String).intern())))
                                            }
                                        }
                                    }
                                }
                            }
                            // This key is checked on the top-level object, not the nested data, so
                            // the account value can update even when the nested objects are
                            // missing.
                            val rootKeyHolder = arrayOfNulls<Any>(1)
                            decodeChars(intArrayOf(-1511963639, 1437434793), 3 - (ViewConfiguration.getPressedStateDuration() shr 16), rootKeyHolder)
                            if (!it.isNull((rootKeyHolder[0] as String).intern())) {
                                val rootStep = stateB + 105
                                stateA = rootStep % 128
                                val user: SessionUser = SessionHelper.getSessionUser()
                                val valueKeyHolder = arrayOfNulls<Any>(1)
                                decodeChars(intArrayOf(-1511963639, 1437434793), 3 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), valueKeyHolder)
                                user.setAccountValue(Utilities.toSafeInt(it.opt((valueKeyHolder[0] as String).intern())))
                            }
                        }
                        // Reached on every non-null path that gets past the first key check. The
                        // history query then consumes and submits any owned coin purchase that
                        // matches a cached pack.
                        fragment.queryCoinPurchaseHistory(false, 0, "")
                        return
                    }

                    fragment.setLoading(false)
                }

                // Chooses between retrying and reporting. The report path is taken for 1001, for
                // 7006, for 7010 through 7017, for one of 31258 or 1000 and for one of 16104 or
                // 9999, each pair chosen by step parity. Any other code posts submitPurchase after
                // 1000 ms and returns without clearing loading or showing anything. For example,
                // 500 matches none of these and is retried, while 7012 lies in the range and is
                // reported.
                private fun handleError(it: JSONObject?, errorCode: Int, errorMessage: String?) {
                    run retry@{
                        val step = stateB + 93
                        stateA = step % 128
                        if ((if (step % 2 != 0) errorCode == 31258 else errorCode == 1000) || errorCode == 1001) return@retry

                        val nextStep = stateB + 111
                        stateA = nextStep % 128
                        if ((if (nextStep % 2 != 0) errorCode != 16104 else errorCode != 9999) && errorCode != 7006) {
                            if (errorCode >= 7010) {
                                val rangeStep = stateB + 79
                                stateA = rangeStep % 128
                                if (errorCode <= 7017) return@retry
                            }
                            // Any other error is retried after a short delay
                            fragment.handler.postDelayed(Runnable {
                                fragment.submitPurchase(purchase, coin)
                            }, 1000L)
                            return
                        }
                    }

                    // Report path: the failure is logged to the server with the purchase, loading
                    // is cleared and the code and message are shown in a dialog.
                    fragment.reportPurchase(purchase, errorCode, errorMessage)

                    fragment.setLoading(false)

                    val dialogs = GlobalDialogs.getInstance()
                    val context: Context = fragment.mContext
                    dialogs.show(context, errorCode, errorMessage, true)
                }

                // Runs a 16-round block transform over input two ints at a time. Each pair becomes
                // four 16-bit chars and then left and right 32-bit halves, which are mixed with
                // the converted keys and two reflected helper methods before being written back as
                // four chars. Reflected methods are looked up once and stored in
                // ClassResolver.methodCache under fixed ids, so later calls reuse them. input must
                // have an even length, because each block also reads index + 1.
                private fun decodeChars(input: IntArray, position: Int, outputPointer: Array<Any?>) {
                    val crypto = CipherState()
                    val buffer = CharArray(4)
                    val decoded = CharArray(input.size * 2)
                    var keys = keyTable
                    if (keys != null) {
                        val size = keys.size
                        val converted = IntArray(size)
                        var index = 0
                        while (index < size) {
                            val step = decodeCounter + 1
                            decodeState = step % 128
                            if (step % 2 == 0) {
                                val value = keys[index]
                                val result: Int = try {
                                    val args = arrayOf<Any?>(value)
                                    var method: Any? = ClassResolver.methodCache.get(343352785)
                                    if (method == null) {
                                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                        method = (ClassResolver.loadClass((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1635,
                                                (60460 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                                64 - Color.red(0)) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                        ClassResolver.methodCache.put(343352785, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                converted[index] = result
                                index %= 0
                                continue
                            }
                            val value = keys[index]
                            val result: Int = try {
                                val args = arrayOf<Any?>(value)
                                var method: Any? = ClassResolver.methodCache.get(343352785)
                                if (method == null) {
                                    method = (ClassResolver.loadClass(1633 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (KeyEvent.getDeadChar(0, 0) + 60460).toChar(),
                                            TextUtils.lastIndexOf("", '0') + 65) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    ClassResolver.methodCache.put(343352785, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            converted[index] = result
                            index++
                        }
                        keys = converted
                    }
                    val length = keys!!.size
                    val prevCipher = IntArray(length)
                    var table = keyTable
                    if (table != null) {
                        val step = decodeCounter + 65
                        decodeState = step % 128
                        val tableSize = table.size
                        val convertedTable = IntArray(tableSize)
                        var tableIndex = 0
                        while (tableIndex < tableSize) {
                            val value = table[tableIndex]
                            val result: Int = try {
                                val args = arrayOf<Any?>(value)
                                var method: Any? = ClassResolver.methodCache.get(343352785)
                                if (method == null) {
                                    method = (ClassResolver.loadClass(1634 - Color.argb(0, 0, 0, 0),
                                            (60460 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                            64 - Color.alpha(0)) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    ClassResolver.methodCache.put(343352785, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            convertedTable[tableIndex] = result
                            tableIndex++
                        }
                        table = convertedTable
                    }

                    // The first length converted keys are copied into prevCipher. Each block
                    // passes that array to reverseKeys once before its rounds and once after.
                    System.arraycopy(table, 0, prevCipher, 0, length)
                    crypto.index = 0
                    while (crypto.index < input.size) {
                        val step = decodeCounter + 33
                        decodeState = step % 128
                        // Each input int supplies two chars, its high 16 bits and its low 16 bits,
                        // so a pair of ints makes up the 64 bits of one block.
                        buffer[0] = (input[crypto.index] shr 16).toChar()
                        buffer[1] = input[crypto.index].toChar()
                        buffer[2] = (input[crypto.index + 1] shr 16).toChar()
                        buffer[3] = input[crypto.index + 1].toChar()
                        crypto.left = (buffer[0].code shl 16) + buffer[1].code
                        crypto.right = (buffer[2].code shl 16) + buffer[3].code
                        CipherState.reverseKeys(prevCipher)
                        // Each of the sixteen rounds XORs the left half with one key, feeds it
                        // through roundFunction and the reflected round method, then moves right
                        // into left and the round result into right.
                        for (keyIndex in 0 until 16) {
                            crypto.left = crypto.left xor prevCipher[keyIndex]
                            val mixed = CipherState.roundFunction(crypto.left)
                            val temp: Int = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = crypto
                                args[2] = crypto
                                args[1] = mixed
                                args[0] = crypto
                                var method: Any? = ClassResolver.methodCache.get(172641193)
                                if (method == null) {
                                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val classId = 631 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                    val classKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3788).toChar()
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val roundClass = ClassResolver.loadClass(classId, classKey,
                                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 43) as Class<*>
                                    val first = cipherBytes[3]
                                    val negated = (-first).toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeBytes(first.toInt(), negated.toShort(), (negated + 1).toByte().toInt(), nameHolder)
                                    method = roundClass.getMethod(nameHolder[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                    ClassResolver.methodCache.put(172641193, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            crypto.left = crypto.right
                            crypto.right = temp
                        }
                        // After the rounds the last swap is undone and the halves are XORed with
                        // keys 16 and 17, so prevCipher needs at least 18 entries.
                        val tempCipher = crypto.left
                        crypto.left = crypto.right
                        crypto.right = tempCipher
                        crypto.right = crypto.right xor prevCipher[16]
                        crypto.left = crypto.left xor prevCipher[17]
                        buffer[0] = (crypto.left ushr 16).toChar()
                        buffer[1] = crypto.left.toChar()
                        buffer[2] = (crypto.right ushr 16).toChar()
                        buffer[3] = crypto.right.toChar()
                        CipherState.reverseKeys(prevCipher)
                        decoded[crypto.index * 2] = buffer[0]
                        decoded[crypto.index * 2 + 1] = buffer[1]
                        decoded[crypto.index * 2 + 2] = buffer[2]
                        decoded[crypto.index * 2 + 3] = buffer[3]
                        // crypto.index is never advanced by this loop itself. The reflected call
                        // made here receives the state, and the loop ends only through that call.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = crypto
                            args[0] = crypto
                            var method: Any? = ClassResolver.methodCache.get(-1149249803)
                            if (method == null) {
                                val advanceClass = ClassResolver.loadClass(1346 - TextUtils.indexOf("", "", 0),
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 52503).toChar(),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 43) as Class<*>
                                val first = (cipherBytes[3] - 1).toByte()
                                val negated = (-cipherBytes[3]).toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeBytes(first.toInt(), negated.toShort(), (negated + 1).toByte().toInt(), nameHolder)
                                method = advanceClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                ClassResolver.methodCache.put(-1149249803, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    // Only the first position chars are kept. String throws when position exceeds
                    // twice the input length.
                    outputPointer[0] = String(decoded, 0, position)
                }

                // Builds a Latin-1 string of lengthDecoded * 4 + 1 bytes. The first byte is 106 -
                // value * 3, and each later byte adds the next cipherBytes entry, read from index
                // offset + 5 onward; each byte keeps only the low 8 bits of the running value. For
                // example, lengthDecoded 0 gives a single byte and returns before the table is
                // read.
                private fun decodeBytes(value: Int, offset: Short, lengthDecoded: Int, resultBuffer: Array<Any?>) {
                    var workingKey = 106 - value * 3
                    val key = cipherBytes
                    val decodedLength = lengthDecoded * 4 + 1
                    var totalSteps = offset + 4
                    val buffer = ByteArray(decodedLength)
                    var position = -1
                    val bufferIndex = decodedLength - 1
                    if (key == null) {
                        workingKey += bufferIndex
                        position = -1
                    }
                    while (true) {
                        position++
                        buffer[position] = workingKey.toByte()
                        if (position == bufferIndex) {
                            resultBuffer[0] = String(buffer, Charsets.ISO_8859_1)
                            return
                        }
                        totalSteps++
                        workingKey += key[totalSteps]
                    }
                }
            })
            // The shared step counter advances as soon as the request is started; the callbacks
            // above run later, when the response arrives.
            val step = stepCount + 51
            stepIndex = step % 128
        }
        /**
         * mediaFlag and audioFlag are the step counters that onCoinSelected, requestCoinJson and
         * submitPurchase read and advance. Kept in the companion, they carry over from one
         * fragment to the next.
         */
        private var mediaFlag = 0
        private var audioFlag = 1
        // Counters that only feed parity checks; the decode key is shared with the string decoding.
        private var decodeSeed = 0
        private var decodeState = 0
        private var flowState = 0
        private var flowCounter = 0
        private var decodeKey: Long = 0L
    }
    private lateinit var battleGiftAdapter: LiveStreamBattleGiftAdapter
    private lateinit var battleLayoutManager: LinearLayoutManager
    private var primaryColor: Int = 0
    private var whiteColor: Int = 0
    private lateinit var categoryLayoutManager: LinearLayoutManager
    private var spanCount: Int? = null

    /**
     * Assigned in onCreateView and read through getBinding(), binding() and bindingOf. Any view
     * access before onCreateView throws, because the property is lateinit.
     */
    private lateinit var binding: FragmentLiveStreamBattleGiftBinding
    private var giftsLayoutManager: LinearLayoutManager? = null
    /**
     * Horizontal position of the arrow tip, taken from the arguments with 0f as the default;
     * onViewCreated passes it to arrowView unchanged in every mode.
     */
    private var pointX: Float = 0f
    /**
     * Stays -1 until onCreate reads the arguments. Modes 3 and 4 draw the arrow point on top and
     * push the coin views down by 16 dp, while any other value turns the top point off and keeps
     * every margin at 0.
     */
    private var mode: Int = -1
    /**
     * 1 is the host side (host names, actionBlue arrow) and 2 uses the cloverRed arrow. Both 1 and
     * 2 get the battle gift list, and -1 remains when the arguments lack the key.
     */
    private var status: Int = -1
    private var headerText: String = ""
    /**
     * Name and display name of the host when status is 1, and of the guest in every other case.
     */
    private var firstText: String = ""
    private var secondText: String = ""

    private var animatorSet: AnimatorSet = AnimatorSet()
    private var secondAnimatorSet = AnimatorSet()
    private var animators: MutableList<ObjectAnimator> = ArrayList()

    /**
     * Reads four values from the arguments under keys decoded at run time: mode (0 when absent),
     * the arrow x position (0f), status (-1) and span count (0). spanCount stays null when there
     * are no arguments at all, and onCreateView dereferences it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val step = counterA + 97
        counterB = step % 128
        super.onCreate(savedInstanceState)
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (arguments != null) {
            val modeKey = arrayOfNulls<Any>(1)
            decodeBytes(byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 1), intArrayOf(95, 9, 194, 0), true, modeKey)
            mode = requireArguments().getInt((modeKey[0] as String).intern())
            val pointKey = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf('\u58d8', '\uaeba', '\ub406', '\ubbe8'),
                63127 - AndroidCharacter.getMirror('0').code,
                pointKey
            )
            pointX = requireArguments().getFloat((pointKey[0] as String).intern(), 0f)
            val statusKey = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf('\u58d8', '\u1038', '\uc902', '\u8272', '\u7b1a'),
                TextUtils.getOffsetAfter("", 0) + 18661,
                statusKey
            )
            status = requireArguments().getInt((statusKey[0] as String).intern(), -1)
            val spanKey = arrayOfNulls<Any>(1)
            decodeBytes(
                byteArrayOf(0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1),
                intArrayOf(104, 22, 0, 22),
                false,
                spanKey
            )
            spanCount = requireArguments().getInt((spanKey[0] as String).intern(), 0)
        }
        // Colors and texts are resolved here, so the fragment must already be attached;
        // requireContext throws otherwise.
        whiteColor = ContextCompat.getColor(hostContext, R.color.white)
        primaryColor = ContextCompat.getColor(hostContext, R.color.grey2)
        headerText = battleInfo().title
        // Only status 1 takes the host user's names; every other value, including the -1 default,
        // takes the guest's.
        if (status == 1) {
            counterB = (counterA + 41) % 128
            firstText = battleInfo().hostUser.getName()
            secondText = battleInfo().hostUser.getDisplayName()
            val endStep = counterA + 3
            counterB = endStep % 128
            if (endStep % 2 == 0) {
                throw ArithmeticException()
            }
        } else {
            firstText = battleInfo().guestUser.getName()
            secondText = battleInfo().guestUser.getDisplayName()
        }
    }

    /**
     * Holds a single listener and replaces any earlier one. It is looked up on each page change,
     * so it can be set before or after the view exists.
     */
    fun setPositionListener(listener: LiveStreamGiftAdapter.OnGiftPositionChangedListener) {
        counterA = (counterB + 3) % 128
        this.positionListener = listener
        val step = counterA + 105
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds the binding, picks the gift source by status, and creates the gift and coin adapters;
     * views are wired in onViewCreated. gifts is appended to rather than replaced.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLiveStreamBattleGiftBinding.inflate(inflater, container, false)
        categoryLayoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
        // Add gifts
        if (status == 1 || status == 2) {
            gifts.addAll(categoryData().battleGifts())
            counterB = (counterA + 93) % 128
        } else {
            gifts.addAll(categoryData().categories())
        }

        // The adapter gets the dot indicator and the span count, and spanCount!! throws
        // NullPointerException if onCreate saw no arguments. Its page listener stores the position
        // on the currently selected category model before passing it to positionListener.
        battleGiftAdapter = LiveStreamBattleGiftAdapter(
            hostContext, this, gifts,
            binding!!.giftsBinding.dotIndicator, spanCount!!,
            object : LiveStreamGiftAdapter.OnGiftPositionChangedListener {
                override fun onGiftPositionChanged(position: Int) {
                    categoryData().categoryModels()[categoryData().currentPage()].setSelectedPosition(position)
                    positionListener?.onGiftPositionChanged(position)
                }
            }
        )
        // For any status other than 1, one parity of the shared counter compares status against 5
        // and the other against 2. When the comparison holds, only the first option label stays
        // visible and the guide, second option, underline and buy-coins button are hidden; status
        // 0, for example, passes either comparison.
        if (status != 1) {
            val step = counterA + 125
            counterB = step % 128
            if (if (step % 2 == 0) status != 5 else status != 2) {
                counterA = (counterB + 93) % 128
                binding!!.giftsBinding.tvGiftOption1.visibility = View.VISIBLE
                binding!!.giftsBinding.tvGiftOption2.visibility = View.INVISIBLE
                binding!!.giftsBinding.tvGiftGuide.visibility = View.INVISIBLE
                binding!!.giftsBinding.viewGiftOptionUnderline.visibility = View.INVISIBLE
                binding!!.giftsBinding.viewBuyCoins.visibility = View.INVISIBLE
            }
        }
        battleLayoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
        // The coin adapter shares getBanks().coins. After loadCoins parses a response it calls
        // notifyDataSetChanged on this adapter.
        coinsAdapter = LiveStreamCoinsAdapter(hostContext, getBanks().coins)
        return binding!!.root
    }

    /**
     * Order matters here. Margins and adapters are set first. loadGifts must run before
     * setupCategoryList and filterGifts, because both read the category list it creates.
     * initAnimators is posted last so it measures a laid-out root.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        counterB = (counterA + 1) % 128
        super.onViewCreated(view, savedInstanceState)
        binding!!.giftsBinding.viewGiftOption1.visibility = View.INVISIBLE
        binding!!.giftsBinding.viewGiftOption2.visibility = View.INVISIBLE
        binding!!.giftsBinding.viewBottomSpace.visibility = View.INVISIBLE
        binding!!.giftsBinding.viewBottomSpace2.visibility = View.INVISIBLE
        binding!!.giftsBinding.ivCoins.visibility = View.INVISIBLE
        binding!!.giftsBinding.tvGiftGuide.setText(battleInfo().title)
        // Every side margin is 0; in modes 3 and 4 only the top margin gets the inset added.
        val margin = 0
        val header = binding!!.giftsBinding.viewBuyCoins.layoutParams as ViewGroup.MarginLayoutParams
        val pointViewParams = binding!!.coinsBinding.rightIcon.layoutParams as ViewGroup.MarginLayoutParams
        val pointLabelParams = binding!!.coinsBinding.refillCoinsText.layoutParams as ViewGroup.MarginLayoutParams
        val coinsParams = binding!!.coinsBinding.coinsRecyclerView.layoutParams as ViewGroup.MarginLayoutParams

        // Modes 3 and 4 draw the arrow point on top, so the buy-coins button, the right icon, the
        // refill text and the coin list are moved down by 16 dp, converted to pixels by dpToPx.
        if (mode == 3 || mode == 4) {
            binding!!.arrowView.setShouldDrawPointTop(true)
            binding!!.arrowView.setXPosOfPoint(pointX)
            val inset = Utilities.dpToPx(hostContext, 16f)
            header.setMargins(margin, inset + margin, margin, margin)
            pointViewParams.setMargins(margin, inset + margin, margin, margin)
            pointLabelParams.setMargins(margin, inset + margin, margin, margin)
            coinsParams.setMargins(margin, inset + margin, margin, margin)
            // The arrow color follows the side: actionBlue for status 1 and cloverRed for status
            // 2, with no color set for any other status.
            if (status == 1) {
                counterB = (counterA + 121) % 128
                binding!!.arrowView.setPaintColor(
                    ContextCompat.getColor(
                        hostContext,
                        R.color.actionBlue
                    )
                )
            } else if (status == 2) {
                binding!!.arrowView.setPaintColor(
                    ContextCompat.getColor(
                        hostContext,
                        R.color.cloverRed
                    )
                )
            }
        } else {
            binding!!.arrowView.setShouldDrawPointTop(false)
            binding!!.arrowView.setXPosOfPoint(pointX)
            header.setMargins(margin, margin, margin, margin)
            pointViewParams.setMargins(margin, margin, margin, margin)
            pointLabelParams.setMargins(margin, margin, margin, margin)
            coinsParams.setMargins(margin, margin, margin, margin)
        }

        // The edited params are set back on each view so it lays out again with the new margins.
        binding!!.giftsBinding.viewBuyCoins.setLayoutParams(header)
        binding!!.coinsBinding.rightIcon.setLayoutParams(pointViewParams)
        binding!!.coinsBinding.refillCoinsText.setLayoutParams(pointLabelParams)
        binding!!.coinsBinding.coinsRecyclerView.setLayoutParams(coinsParams)

        binding!!.giftsBinding.giftsRecyclerView.setLayoutManager(categoryLayoutManager)
        binding!!.giftsBinding.giftsRecyclerView.setAdapter(battleGiftAdapter)
        // The dot count is set from the adapter here; filterGifts sets it again through
        // updateDotIndicator once the list is final.
        binding!!.giftsBinding.dotIndicator.setItemCount(battleGiftAdapter.itemCount)
        binding!!.coinsBinding.coinsRecyclerView.setLayoutManager(battleLayoutManager)
        binding!!.coinsBinding.coinsRecyclerView.setAdapter(coinsAdapter)
        categoryAdapter = GiftCategoryAdapter(hostContext)
        // With no coin packs cached yet, the packs are fetched now so the coin panel has rows when
        // it is opened.
        if (getBanks().coins.isEmpty()) {
            loadCoins()
            counterA = (counterB + 83) % 128
        }
        loadGifts()
        setupClickListeners()
        giftsLayoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
        setupCategoryList()
        binding!!.giftsBinding.giftsCategoriesRecyclerView.setAdapter(categoryAdapter)
        filterGifts()
        // Posted rather than called directly, because the slide offsets come from the root width,
        // which is 0 before layout. A width of 0 would send both panels to translation 0 on top of
        // each other.
        binding.root.post { initAnimators() }
        counterB = (counterA + 25) % 128
    }

    /**
     * The buy-coins button fetches packs first when none are cached. loadCoins slides to the coin
     * panel itself once they arrive, but only if that panel is visible; otherwise the button
     * slides straight to the coin panel. The back button slides to the gifts.
     */
    private fun setupClickListeners() {
        binding!!.giftsBinding.viewBuyCoins.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                if (getBanks().coins.isEmpty()) {
                    loadCoins()
                } else {
                    togglePanels(false)
                }
            }
        })

        binding!!.coinsBinding.goBackButton.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                togglePanels(true)
            }
        })
        val step = counterB + 111
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private var allGifts: List<LiveStreamGift> = mutableListOf()
    private var closeCallback: BaseCallback? = null
    
    private var fadeInSet: AnimatorSet = AnimatorSet()
    
    private var fadeOutSet: AnimatorSet = AnimatorSet()
    private var apiKey = ""
    private var apiPath = ""

    /**
     * The adapter is given the view model's own category list, not a copy, so selection flags set
     * below show after notifyDataSetChanged.
     */
    private fun setupCategoryList() {

        getBinding().giftsBinding.giftsCategoriesRecyclerView.layoutManager = giftsLayoutManager

        categoryAdapter.categories = giftViewModel().getCategories()

        categoryAdapter.listener = (object : OnGiftCategorySelectedListener {

            // Selection is by name. Every category whose name equals the picked one is marked
            // selected and the index ends at the last match, while all others are cleared. If no
            // name matches, every flag is cleared and the index keeps its old value.
            override fun onCategorySelected(category: String) {

                giftViewModel().setSelectedCategoryName(category)

                val size = giftViewModel().getCategories().size
                for (i in 0 until size) {
                    if (giftViewModel().getCategories()[i].name == category) {
                        giftViewModel().setSelectedCategoryIndex(i)
                        giftViewModel().getCategories()[i].isSelected = true
                    } else {
                        giftViewModel().getCategories()[i].isSelected = false
                    }
                }

                categoryAdapter.notifyDataSetChanged()

                filterGifts()

            }

        })

    }

    /**
     * Chooses the id list for the group, builds the visible gifts from it, then brings the pager,
     * dots and category list to the page stored on the selected category. The result follows the
     * order of the ids, not of allGifts: for ids ["7", "3"], the gift with id 7 comes first. A
     * gift matching an id that is listed twice is added twice.
     */
    fun filterGifts() {

        var list: List<LiveStreamGift> = mutableListOf()

        val ids: List<String>? = when (selectedCategory) {
            1 -> giftViewModel().getSelectedGiftIds()[giftViewModel().giftGroup] as List<String>?
            else -> giftViewModel().getGiftIds()[giftViewModel().giftGroup] as List<String>?
        }

        // Without ids for the current group every gift is shown.
        if (ids == null || ids.isEmpty()) {
            // This branch hands the adapter allGifts itself, so adapter and fragment share the
            // same list.
            list = allGifts
        } else {
            // The fresh mutableListOf created above serves as the target, so the cast to
            // MutableList holds.
            val filteredGifts = list as MutableList<LiveStreamGift>
            for (id in ids) {
                for (gift in allGifts) {
                    if (id == gift.id.toString()) {
                        filteredGifts.add(gift)
                    }
                }
            }
        }

        // The gifts are assigned before updateDotIndicator so the dot count reflects the new list.
        battleGiftAdapter.gifts = list

        updateDotIndicator()

        battleGiftAdapter.scrollToPage(
            giftViewModel().getCategories()[giftViewModel().getSelectedCategoryIndex()].currentPage
        )

        battleGiftAdapter.notifyDataSetChanged()

        getBinding().giftsBinding.dotIndicator
            .setSelectedItem(giftViewModel().getCategories()[giftViewModel().getSelectedCategoryIndex()].currentPage)

        getBinding().giftsBinding.giftsCategoriesRecyclerView
            .scrollToPosition(giftViewModel().getSelectedCategoryIndex())

    }

    /**
     * Dots only show with at least two items. A count of 0 or 1 makes them INVISIBLE, which keeps
     * their space; invalidate and requestLayout then redraw the dots with the new count.
     */
    private fun updateDotIndicator() {

        val itemCount = battleGiftAdapter.itemCount

        if (itemCount > 1) {
            val indicator: DotIndicatorView = getBinding().giftsBinding.dotIndicator
            indicator.setItemCount(battleGiftAdapter.itemCount)
            getBinding().giftsBinding.dotIndicator.visibility = View.VISIBLE
        } else {
            getBinding().giftsBinding.dotIndicator.visibility = View.INVISIBLE
        }

        getBinding().giftsBinding.dotIndicator.invalidate()
        getBinding().giftsBinding.dotIndicator.requestLayout()

    }

    /**
     * The session balance must cover the gift price. With a balance of 50 and a price of 80, no
     * request is sent and only the buy button updates. With bypassCheck set, the close callback
     * runs before the request; on error, loading is cleared only when bypassCheck is false.
     * Success hands the sent gift to the gift callback.
     */
    fun sendGift(gift: LiveStreamGift, bypassCheck: Boolean) {

        val hasCoins = SessionHelper.getUser().getBalance() >= gift.price

        if (!hasCoins) {
            updateSendButton()
            return
        }

        if (bypassCheck) {
            closeCallback?.onCallback()
        }

        // apiPath and apiKey are sent as they stand, together with the gift's id.
        CloverAPI(hostContext)
            .sendBattleGift(apiPath, apiKey, gift.id) { response ->

                ApiResponse.handle(response, object : ApiResponseCallback<org.json.JSONObject> {

                    override fun onSuccess(result: org.json.JSONObject?) {

                        giftCallback?.onCallback(gift)

                    }

                    override fun onError(result: org.json.JSONObject?, code: Int, message: String?) {

                        if (!bypassCheck) {
                            setLoading(false)
                        }

                    }

                })
            }
    }

    /**
     * Only clears the loading flag, which also tells the boolean callback false.
     */
    private fun retryPurchase() {
        setLoading(false)
    }

    /**
     * First restores the idle button: no spinner and orange text. A balance of zero or less then
     * sets loading. Any positive balance instead hides the text with color 0, which is fully
     * transparent, and shows the spinner.
     */
    private fun updateSendButton() {

        getBinding().giftsBinding.pbBuyCoins.visibility = View.GONE
        getBinding().giftsBinding.tvBuyCoins
            .setTextColor(ContextCompat.getColor(hostContext, R.color.cloverOrange))

        if (SessionHelper.getUser().getBalance() <= 0) {
            setLoading(true)
            return
        }

        getBinding().giftsBinding.tvBuyCoins.setTextColor(0)
        getBinding().giftsBinding.pbBuyCoins.visibility = View.VISIBLE

    }
    private lateinit var layoutManagerA: LinearLayoutManager
    private lateinit var layoutManagerB: LinearLayoutManager
    private lateinit var baseParamCallback: BaseParamCallback<Boolean>

    private var selectedId = ""

    //State
    private var visibleSide = 0

    //Animators
    private var hideAnimators = mutableListOf<Animator>()
    private var showAnimators = mutableListOf<Animator>()
    private var hideAnimator: AnimatorSet = AnimatorSet()

    private var showAnimator: AnimatorSet = AnimatorSet()

    /**
     * Builds the two slide sets once. hideAnimator brings the gift panel back and moves the coin
     * panel off to the left, and showAnimator moves the gift panel off to the right and brings the
     * coin panel in. Each animator has only an end value, so it starts from the view's translation
     * when the set starts, which togglePanels sets just before. A second call would append
     * duplicate animators to the lists, so it runs only from onViewCreated.
     */
    private fun initAnimators() {
        // Panels slide slightly past the screen width
        val offset = screenWidth() * 1.05f
        // For example, a root 1080 px wide gives an offset of 1134 px, so the coin panel parks
        // 1134 px to the left.
        val coinsOut = ObjectAnimator.ofFloat(binding().coinsBinding.root, View.TRANSLATION_X, -offset)
        val giftIn = ObjectAnimator.ofFloat(binding().giftsBinding.root, View.TRANSLATION_X, 0.0f)
        hideAnimators.add(coinsOut)
        hideAnimators.add(giftIn)
        hideAnimator.duration = 200L
        // While sliding, both panels are visible but disabled, so taps cannot land mid-slide, and
        // the gift panel's balance text is refreshed. End and cancel restore the same final state:
        // the coin panel gone and parked at -offset, and the gifts at 0.
        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding().coinsBinding.root.visibility = View.VISIBLE
                binding().giftsBinding.root.visibility = View.VISIBLE
                setViewsEnabled(false, binding().coinsBinding.root, binding().giftsBinding.root)
                binding().giftsBinding.tvTotalCoins.text = SessionHelper.getUser().getBalanceText()
            }

            override fun onAnimationEnd(animation: Animator) {
                binding().coinsBinding.root.visibility = View.GONE
                binding().giftsBinding.root.visibility = View.VISIBLE
                setViewsEnabled(true, binding().coinsBinding.root, binding().giftsBinding.root)
                binding().coinsBinding.root.translationX = -offset
                binding().giftsBinding.root.translationX = 0.0f
            }

            override fun onAnimationCancel(animation: Animator) {
                binding().coinsBinding.root.visibility = View.GONE
                binding().giftsBinding.root.visibility = View.VISIBLE
                setViewsEnabled(true, binding().coinsBinding.root, binding().giftsBinding.root)
                binding().coinsBinding.root.translationX = -offset
                binding().giftsBinding.root.translationX = 0.0f
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        hideAnimator.playTogether(hideAnimators)

        val giftOut = ObjectAnimator.ofFloat(binding().giftsBinding.root, View.TRANSLATION_X, offset)
        val coinsIn = ObjectAnimator.ofFloat(binding().coinsBinding.root, View.TRANSLATION_X, 0.0f)
        showAnimators.add(giftOut)
        showAnimators.add(coinsIn)
        showAnimator.duration = 200L
        // Mirror of the hide listener. The coin panel's balance text is refreshed at the start,
        // and on end or cancel the gift panel is gone and parked at +offset while the coin panel
        // sits at 0.
        showAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding().coinsBinding.root.visibility = View.VISIBLE
                binding().giftsBinding.root.visibility = View.VISIBLE
                setViewsEnabled(false, binding().coinsBinding.root, binding().giftsBinding.root)
                binding().coinsBinding.totalCoinsRightText.text = SessionHelper.getUser().getBalanceText()
            }

            override fun onAnimationEnd(animation: Animator) {
                binding().giftsBinding.root.visibility = View.GONE
                binding().coinsBinding.root.visibility = View.VISIBLE
                setViewsEnabled(true, binding().coinsBinding.root, binding().giftsBinding.root)
                binding().coinsBinding.root.translationX = 0.0f
                binding().giftsBinding.root.translationX = offset
            }

            override fun onAnimationCancel(animation: Animator) {
                binding().giftsBinding.root.visibility = View.GONE
                binding().coinsBinding.root.visibility = View.VISIBLE
                setViewsEnabled(true, binding().coinsBinding.root, binding().giftsBinding.root)
                binding().coinsBinding.root.translationX = 0.0f
                binding().giftsBinding.root.translationX = offset
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        showAnimator.playTogether(showAnimators)
    }

    /**
     * false slides to the coin panel and true slides back to the gifts. Start positions are set
     * first because the animators take their start from the current translation. If starting
     * throws, the views jump straight to the position the slide would have reached.
     */
    private fun togglePanels(success: Boolean) {
        val offset = screenWidth() * 1.05f
        if (!success) {
            try {
                binding().coinsBinding.root.translationX = -offset
                binding().giftsBinding.root.translationX = 0.0f
                showAnimator.start()
            } catch (e: Exception) {
                e.printStackTrace()
                binding().coinsBinding.root.translationX = 0.0f
                binding().giftsBinding.root.translationX = offset
            }
            return
        }
        try {
            binding().coinsBinding.root.translationX = 0.0f
            binding().giftsBinding.root.translationX = offset
            hideAnimator.start()
        } catch (e: Exception) {
            e.printStackTrace()
            binding().coinsBinding.root.translationX = -offset
            binding().giftsBinding.root.translationX = 0.0f
        }
    }

    /**
     * While a request is in flight, a second call only shows the spinner. Otherwise loading is
     * set, the button becomes a spinner (text color 0 is transparent) and getCoinPackages is
     * called. If the activity is gone the response is dropped; otherwise loading and the button
     * are reset before the result is handled, on success and on error alike.
     */
    private fun loadCoins() {
        if (isLoading()) {
            binding().giftsBinding.tvBuyCoins.setTextColor(0)
            binding().giftsBinding.pbBuyCoins.visibility = View.VISIBLE
            return
        }
        setLoading(true)
        binding().giftsBinding.tvBuyCoins.setTextColor(0)
        binding().giftsBinding.pbBuyCoins.visibility = View.VISIBLE
        CloverAPI(mContext).getCoinPackages { response ->
            if (isActivityGone()) {
                return@getCoinPackages
            }
            setLoading(false)
            binding().giftsBinding.pbBuyCoins.visibility = View.GONE
            binding().giftsBinding.tvBuyCoins
                .setTextColor(ContextCompat.getColor(mContext, R.color.cloverOrange))
            ApiResponse.handle(mContext, response, object : ApiResponseCallback<JSONObject> {
                // After parsing, the coin rows refresh. The panel slides to coins only when the
                // coin root is visible and packs arrived, and an error dialog likewise appears
                // only while that root is visible.
                override fun onSuccess(p0: JSONObject?) {
                    getBanks().parse(p0)
                    coinsAdapter.notifyDataSetChanged()
                    if (binding().coinsBinding.root.visibility == View.VISIBLE) {
                        if (getBanks().coins.isNotEmpty()) {
                            togglePanels(false)
                        }
                    }
                }

                override fun onError(p0: JSONObject?, p1: Int, p2: String?) {
                    if (binding().coinsBinding.root.visibility == View.VISIBLE) {
                        GlobalDialogs.getInstance().showErrorDialog(mContext, p1, p2, true)
                    }
                }
            })
        }
    }

    /**
     * Starts a Play purchase for the pack. It is ignored while loading; otherwise loading is set
     * and all three billing callbacks are installed before any query is made. Once connected, it
     * queries the product details for the pack's id; the details lead to launchBillingFlow, and
     * the purchase to submitPurchase with the matching coin.
     */
    fun onCoinSelected(coin: LiveStreamCoin) {
        val step = audioFlag + 41
        mediaFlag = step % 128
        if (step % 2 != 0) {
            val busy = isLoading()
            (null as Any?)!!.hashCode()
            if (busy) return
        } else {
            if (isLoading()) return
        }
        setLoading(true)

        // The callbacks are set again on every call, so only the most recently picked pack is
        // handled by them.
        getBankManager().billing().setCallback(object : BaseCallback {
            override fun onCallback() {
                getBankManager().billing().queryProductDetails(coin.getForid())
            }
        }).setDetailsCallback(object : BankManager.BillingCallback<ProductDetails> {
            override fun onError(billingResult: ProductDetails?, responseCode: Int, debugMessage: String) {
                handleErrorCode(responseCode)
            }

            // launchBillingFlow receives the fragment's activity, which is null once the fragment
            // is detached.
            override fun onSuccess(match: ProductDetails?) {
                getBankManager().billing().launchBillingFlow(activity, match)
            }
        }).setPurchaseCallback(object : BankManager.BillingCallback<Purchase> {
            override fun onError(billingResult: Purchase?, responseCode: Int, debugMessage: String) {
                // Both the already-owned and the not-owned results query purchase history, so an
                // existing purchase can be consumed and credited; any other code goes to
                // handleErrorCode.
                if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    queryCoinPurchaseHistory(true, responseCode, debugMessage)
                } else if (responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
                    queryCoinPurchaseHistory(true, responseCode, debugMessage)
                } else {
                    handleErrorCode(responseCode)
                }
            }

            // Only the purchase's first product is compared with each cached coin's id. A null
            // purchase, or one with no match, ends in updateState(false).
            override fun onSuccess(match: Purchase?) {
                if (null != match) {
                    for (item in getBanks().coins) {
                        if (match.products[0] == item.getForid()) {
                            submitPurchase(match, item)
                            return
                        }
                    }
                }
                updateState(false)
            }
        })

        // When the billing client is not ready, connecting is enough: the connect callback set
        // above issues the details query.
        if (!getBankManager().billing().isReady()) {
            getBankManager().billing().connectIfNeeded()
            return
        }
        val next = audioFlag + 105
        mediaFlag = next % 128
        if (next % 2 != 0) {
            getBankManager().billing().queryProductDetails(coin.getForid())
            (null as Array<Any>?)!!.size
            return
        }
        getBankManager().billing().queryProductDetails(coin.getForid())
    }
    private var selectedIndex: Int = -1
    private var leftAnimatorSet = AnimatorSet()
    private var rightAnimatorSet = AnimatorSet()

    /**
     * Takes the raw check response from updateCoin, clears loading and parses it. A passed check
     * hands the pack to onCoinSelected, which starts billing. A failed check shows either a
     * redirect dialog with CoinPackageRedirectListener for one code, or an error dialog with the
     * server's message for any other.
     */
    private fun requestCoinJson(coin: LiveStreamCoin, purchaseToken: String) {
        setLoading(false)
        ApiResponse.fetchJson(
            hostContext,
            purchaseToken,
            object : ApiResponseCallback<JSONObject?> {
                // Byte deltas that decodeMethodName adds into its running value.
                private val nameTable = byteArrayOf()
                private var stepA = 0
                private var stepB = 1
                private var flagA = 0
                private var flagB = 1
                // Second argument of every character-mapping call in decodeText.
                private val decodeKey = 1932100829

                override fun onSuccess(result: JSONObject?) {
                    val entry = flagA + 123
                    flagB = entry % 128
                    val marker = if (entry % 2 == 0) 72 else 40
                    val step = flagB + 41
                    flagA = step % 128
                    onCoinSelected(coin)
                    val next = flagB + 81
                    flagA = next % 128
                    if (next % 2 != 0) {
                        val unused = 90 / 0
                    }
                    if (marker != 40) {
                        val unused = 20 / 0
                    }
                }

                // Which code triggers the redirect depends on step parity. Traced on a fresh
                // callback: flagB 1 gives entry 94 and flagA 94, then step 163, which is odd, so
                // the comparison is against 6226.
                override fun onError(result: JSONObject?, error: Int, message: String?) {
                    val entry = flagB + 93
                    flagA = entry % 128
                    val step = flagA + 69
                    flagB = step % 128
                    val redirect = if (step % 2 == 0) error == 23952 else error == 6226
                    if (redirect) {
                        val dialogs = GlobalDialogs.getInstance()
                        val context: Context = hostContext
                        // The dialog's message comes from resources, while its title and button
                        // label are built by decodeText.
                        val text = getString(R.string.live_stream_coin_package_redirect)
                        val listener: DialogInterface.OnClickListener =
                            CoinPackageRedirectListener(this@LiveStreamBattleGiftFragment)
                        val titleParts = arrayOfNulls<Any>(1)
                        decodeText(
                            KeyEvent.getDeadChar(0, 0) + 2,
                            charArrayOf('\u0002', '\ufffe'),
                            true,
                            1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            86 - (ViewConfiguration.getTouchSlop() shr 8),
                            titleParts
                        )
                        val title = (titleParts[0] as String).intern()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val buttonLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6
                        val realtime = SystemClock.elapsedRealtimeNanos()
                        val buttonRotation = 5 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val buttonOffset = 80 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                        val buttonParts = arrayOfNulls<Any>(1)
                        decodeText(buttonLength, charArrayOf(), true, buttonRotation, buttonOffset, buttonParts)
                        dialogs.showDialog(context, null, text, title, listener, (buttonParts[0] as String).intern())
                    } else {
                        val dialogs = GlobalDialogs.getInstance()
                        val context: Context = hostContext
                        dialogs.showErrorDialog(context, error, message, true)
                        val done = flagA + 1
                        flagB = done % 128
                    }
                    val exit = flagB + 109
                    flagA = exit % 128
                }

                // Builds a string of length chars. Each input char plus offset is mapped through a
                // reflected method that takes the code and decodeKey. The loop body never
                // increments cursor.index, so progress depends on the second reflected call, which
                // receives the cursor. chars must hold at least length entries, or
                // chars[cursor.index] throws.
                private fun decodeText(
                    length: Int,
                    chars: CharArray,
                    reverse: Boolean,
                    rotation: Int,
                    offset: Int,
                    out: Array<Any?>
                ) {
                    val cursor = CharCursor()
                    var result = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        cursor.current = chars[cursor.index]
                        result[cursor.index] = (offset + cursor.current.code).toChar()
                        val position = cursor.index
                        val shifted = result[position]
                        val mapped: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = decodeKey
                            args[0] = shifted.code
                            var method = ReflectionCache.cache[1741952746]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    1739 - View.combineMeasuredStates(0, 0),
                                    (1012 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 62
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.cache[1741952746] = method
                            }
                            mapped = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = mapped
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var method = ReflectionCache.cache[1215437583]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    1540 - TextUtils.indexOf("", ""),
                                    (30485 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                    1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                ) as Class<*>
                                val seed: Byte = 0
                                val names = arrayOfNulls<Any>(1)
                                decodeMethodName(seed.toShort(), seed.toInt(), seed.toShort(), names)
                                method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.cache[1215437583] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    // Rotates left by copying. With length 5 and rotation 2, the chars at 0..1
                    // move to 3..4 and those at 2..4 move to 0..2, so abcde becomes cdeab;
                    // rotation must not exceed length.
                    if (rotation > 0) {
                        val step = stepA + 55
                        stepB = step % 128
                        cursor.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation)
                        System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation)
                    }
                    // Fills a new array from the end of result. As in the first loop, cursor.index
                    // moves only through the reflected call it is handed.
                    if (reverse) {
                        val step = stepB + 37
                        stepA = step % 128
                        val reversed = CharArray(length)
                        cursor.index = if (step % 2 != 0) 1 else 0
                        while (cursor.index < length) {
                            reversed[cursor.index] = result[length - cursor.index - 1]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = cursor
                                args[0] = cursor
                                var method = ReflectionCache.cache[1215437583]
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        TextUtils.indexOf("", '0', 0) + 1541,
                                        (30485 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                        -TextUtils.lastIndexOf("", '0', 0, 0)
                                    ) as Class<*>
                                    val seed: Byte = 0
                                    val names = arrayOfNulls<Any>(1)
                                    decodeMethodName(seed.toShort(), seed.toInt(), seed.toShort(), names)
                                    method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.cache[1215437583] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        result = reversed
                    }
                    out[0] = String(result)
                }

                // Writes count * 4 + 1 bytes as Latin-1. The first byte is base * 3 + 104, and
                // each later byte adds nameTable[position], with position starting at 4 - start *
                // 3. Both callers pass zeros, giving a one-byte name, so the table is not read for
                // them.
                private fun decodeMethodName(count: Short, start: Int, base: Short, out: Array<Any?>) {
                    var value = base * 3 + 104
                    val size = count * 4 + 1
                    var position = 4 - start * 3
                    val table = nameTable
                    val bytes = ByteArray(size)
                    val last = size - 1
                    var index = 0
                    if (table == null) {
                        position++
                        value += last
                    }
                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        index++
                        val delta = table[position]
                        position++
                        value += delta
                    }
                }
            }
        )
        val next = audioFlag + 57
        mediaFlag = next % 128
        if (next % 2 != 0) {
            val unused = 10 / 0
            return
        }
    }

    /**
     * Builds the verify request from the Play purchase in a TreeMap kept in key order: order id
     * (empty when null), state, time, first product id, token, and one more key with an empty
     * value. verifyPurchase's raw result goes to submitPurchaseRequest with the same coin and
     * purchase. products[0] throws for a purchase that lists no product.
     */
    private fun submitPurchase(purchase: Purchase, coin: LiveStreamCoin) {
        val requestData = TreeMap<String, Any>()
        val orderId = purchase.orderId
        if (orderId == null) {
            val step = mediaFlag + 95
            audioFlag = step % 128
            if (step % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
        }
        val orderIdKey = arrayOfNulls<Any>(1)
        unscrambleBytes(byteArrayOf(), intArrayOf(), false, orderIdKey)
        requestData[(orderIdKey[0] as String).intern()] = orderId ?: ""

        val stateKey = arrayOfNulls<Any>(1)
        unscrambleBytes(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(), true, stateKey)
        val stateKeyText = (stateKey[0] as String).intern()
        val state = purchase.purchaseState
        // The PURCHASED check only advances the shared counters; the raw state is stored either
        // way, so pending purchases are sent with their state too.
        if (state == Purchase.PurchaseState.PURCHASED) {
            val step = mediaFlag + 103
            audioFlag = step % 128
            val next = mediaFlag + 75
            audioFlag = next % 128
        }
        requestData[stateKeyText] = state

        val timeKey = arrayOfNulls<Any>(1)
        unscrambleBytes(byteArrayOf(1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(), true, timeKey)
        requestData[(timeKey[0] as String).intern()] = purchase.purchaseTime

        val product: String = purchase.products[0]
        val productKey = arrayOfNulls<Any>(1)
        unscrambleChars(charArrayOf(), TextUtils.indexOf("", "", 0) + 64891, productKey)
        requestData[(productKey[0] as String).intern()] = product

        val token: String = purchase.purchaseToken
        val tokenKey = arrayOfNulls<Any>(1)
        unscrambleBytes(byteArrayOf(), intArrayOf(), true, tokenKey)
        requestData[(tokenKey[0] as String).intern()] = token

        val extraKey = arrayOfNulls<Any>(1)
        unscrambleBytes(byteArrayOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1), intArrayOf(), false, extraKey)
        requestData[(extraKey[0] as String).intern()] = ""

        CloverAPI(hostContext).verifyPurchase(requestData) { result ->
            submitPurchaseRequest(coin, purchase, result)
        }
    }
    private lateinit var giftLayoutManager: LinearLayoutManager

    /**
     * Handles the verification result. Success records analytics and clears loading, then, for the
     * keys present, updates the stream's coin count and both coin labels, the secondary balance
     * and the main balance before refreshing the coin panel.
     */
    private fun submitPurchaseRequest(coin: LiveStreamCoin, purchase: Purchase, status: String) {
        ApiResponse.fetchJson(
            hostContext,
            status,
            object : ApiResponseCallback<JSONObject> {
                val nameBytes: ByteArray = byteArrayOf()
                val nameSeed: Int = 161
                private var decodeSeed = 0
                private var decodeState = 1
                private var evenCounter = 0
                private var oddCounter = 1
                private var keySchedule: IntArray = intArrayOf()

                // Loading is cleared before parsing, so it is off even when the response is null
                // or lacks every key.
                override fun onSuccess(response: JSONObject?) {
                    val step = oddCounter + 77
                    evenCounter = step % 128
                    val parity = step % 2
                    AnalyticTracker.trackCoinPurchase(mContext, coin)
                    AnalyticTracker.trackPurchase(mContext, coin)
                    setLoading(false)
                    if (response != null) {
                        val key = arrayOfNulls<Any>(1)
                        decodeString(intArrayOf(), KeyEvent.getDeadChar(0, 0) + 8, key)
                        if (!response.isNull((key[0] as String).intern())) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val sectionKey = arrayOfNulls<Any>(1)
                            decodeString(
                                intArrayOf(),
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 7,
                                sectionKey
                            )
                            // Each nesting level is read only when present, since optJSONObject
                            // gives null for a missing or non-object value.
                            if ((if (!response.isNull((sectionKey[0] as String).intern())) 0 else 1) != 1) {
                                val next = evenCounter + 11
                                oddCounter = next % 128
                                val nextParity = next % 2
                                val dataKey = arrayOfNulls<Any>(1)
                                decodeString(intArrayOf(), 8 - (ViewConfiguration.getEdgeSlop() shr 16), dataKey)
                                val data = response.optJSONObject((dataKey[0] as String).intern())
                                if (data != null) {
                                    val detailsCheckKey = arrayOfNulls<Any>(1)
                                    decodeString(intArrayOf(), Color.rgb(0, 0, 0) + 16777222, detailsCheckKey)
                                    if ((if (!data.isNull((detailsCheckKey[0] as String).intern())) 0 else 1) == 0) {
                                        val detailsKey = arrayOfNulls<Any>(1)
                                        decodeString(
                                            intArrayOf(),
                                            6 - ExpandableListView.getPackedPositionType(0L),
                                            detailsKey
                                        )
                                        val details = data.optJSONObject((detailsKey[0] as String).intern())
                                        if ((if (details != null) 87 else 44) == 87) {
                                            val coinsCheckKey = arrayOfNulls<Any>(1)
                                            decodeString(intArrayOf(), 5 - Gravity.getAbsoluteGravity(0, 0), coinsCheckKey)
                                            if (!details.isNull((coinsCheckKey[0] as String).intern())) {
                                                val info = info
                                                val coinsKey = arrayOfNulls<Any>(1)
                                                decodeString(intArrayOf(), 4 - ImageFormat.getBitsPerPixel(0), coinsKey)
                                                // The new coin total is stored in info and shown,
                                                // formatted, on both panels so the gift and coin
                                                // sides agree.
                                                info.setCoins(Utilities.toLong(details.opt((coinsKey[0] as String).intern())))
                                                binding.giftsBinding.tvTotalCoins.text = Utilities.formatAmount(info.coins)
                                                binding.coinsBinding.totalCoinsRightText.text = Utilities.formatAmount(info.coins)
                                            }
                                            val walletCheckKey = arrayOfNulls<Any>(1)
                                            decodeString(
                                                intArrayOf(233766424, -1405774252),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                                                walletCheckKey
                                            )
                                            if (!details.isNull((walletCheckKey[0] as String).intern())) {
                                                val user = SessionHelper.getUser()
                                                val walletKey = arrayOfNulls<Any>(1)
                                                decodeString(
                                                    intArrayOf(233766424, -1405774252),
                                                    KeyEvent.normalizeMetaState(0) + 3,
                                                    walletKey
                                                )
                                                user.setSecondaryBalance(
                                                    Utilities.valueOf(details.opt((walletKey[0] as String).intern()))
                                                )
                                                val after = oddCounter + 27
                                                evenCounter = after % 128
                                                val afterParity = after % 2
                                            }
                                        }
                                    }
                                }
                            }
                            // Checked on the top-level response, so the balance can update even
                            // when the nested data is missing.
                            val balanceCheckKey = arrayOfNulls<Any>(1)
                            decodeString(
                                intArrayOf(233766424, -1405774252),
                                2 - ExpandableListView.getPackedPositionChild(0L),
                                balanceCheckKey
                            )
                            if ((if (!response.isNull((balanceCheckKey[0] as String).intern())) 73 else 1) == 73) {
                                val balanceStep = evenCounter + 21
                                oddCounter = balanceStep % 128
                                val balanceParity = balanceStep % 2
                                val user = SessionHelper.getUser()
                                val balanceKey = arrayOfNulls<Any>(1)
                                decodeString(
                                    intArrayOf(233766424, -1405774252),
                                    3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    balanceKey
                                )
                                user.setBalance(Utilities.valueOf(response.opt((balanceKey[0] as String).intern())))
                            }
                            // Runs for every response that has the first key, restoring the buy
                            // button and redrawing the coin rows.
                            refreshAdapter()
                        }
                    }
                    val last = oddCounter + 17
                    evenCounter = last % 128
                    val lastParity = last % 2
                }

                // 1000 and 9999 always take the report path, as do 7006 and 7010 through 7017,
                // plus one of 1001 or 16791 chosen by step parity. Any other code, such as 500,
                // posts submitPurchase again after 1000 ms and returns without clearing loading.
                override fun onError(response: JSONObject?, statusCode: Int, errorMessage: String?) {
                    if ((if (statusCode != 1000) 91 else 84) == 91) {
                        val step = evenCounter + 91
                        oddCounter = step % 128
                        if ((if ((if (step % 2 == 0) 1 else 0) != 1) statusCode != 1001 else statusCode != 16791) &&
                            (if (statusCode != 9999) 69 else 49) == 69
                        ) {
                            try {
                                val next = evenCounter + 47
                                oddCounter = next % 128
                                val nextParity = next % 2
                            } catch (e: Exception) {
                                throw e
                            }
                            // Codes other than 7006 and 7010..7017 retry the deposit after a second.
                            if (statusCode != 7006 && ((if (statusCode >= 7010) 1 else 0) == 0 || statusCode > 7017)) {
                                handler.postDelayed({ submitPurchase(purchase, coin) }, 1000L)
                                return
                            }
                        }
                    }
                    // Report path: the purchase and code are logged to the server, loading is
                    // cleared and the error is shown in a dialog.
                    reportPurchase(purchase, statusCode, errorMessage)
                    setLoading(false)
                    val dialogs = GlobalDialogs.getInstance()
                    dialogs.showErrorDialog(mContext, statusCode, errorMessage, true)
                }

                // Decodes an obfuscated string with the round functions of reflectively loaded helpers.
                private fun decodeString(encoded: IntArray, length: Int, out: Array<Any?>) {
                    // Uses the same block layout as decodeChars: each pair of encoded ints is one
                    // 64-bit block, 16 rounds use keys 0 to 15, keys 16 and 17 finish the block,
                    // and four chars are written per block. The schedule passes through a
                    // reflected int method first. The round and advance methods are cached in
                    // HiddenClassLoader.methodCache under fixed ids. length may not exceed twice
                    // encoded.size, or the final String throws.
                    val state = CipherState()
                    val chars = CharArray(4)
                    val decoded = CharArray(encoded.size * 2)
                    var schedule = keySchedule
                    if ((if (schedule != null) 1 else 0) != 0) {
                        val step = decodeSeed + 31
                        decodeState = step % 128
                        val size: Int
                        val mapped: IntArray
                        var position: Int
                        if ((if (step % 2 == 0) 44 else 78) != 78) {
                            size = schedule.size
                            mapped = IntArray(size)
                            position = 1
                        } else {
                            size = schedule.size
                            mapped = IntArray(size)
                            position = 0
                        }
                        while (position < size) {
                            val element = schedule[position]
                            val converted: Int
                            try {
                                val args = arrayOf<Any?>(element)
                                var method = HiddenClassLoader.methodCache.get(343352785)
                                if (method == null) {
                                    method = (HiddenClassLoader.loadClass(
                                        1634 - KeyEvent.keyCodeFromString(""),
                                        (KeyEvent.getModifierMetaStateMask().toByte() + 60461).toChar(),
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 64
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    HiddenClassLoader.methodCache.put(343352785, method)
                                }
                                converted = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            mapped[position] = converted
                            position++
                        }
                        schedule = mapped
                    }
                    val keyCount = schedule.size
                    val keys = IntArray(keyCount)
                    var source = keySchedule
                    if ((if (source != null) 24 else 93) == 24) {
                        val seed: Int
                        try {
                            seed = decodeSeed
                        } catch (e: Exception) {
                            throw e
                        }
                        val sourceStep = seed + 109
                        val wrapped = sourceStep % 128
                        try {
                            decodeState = wrapped
                            val sourceParity = sourceStep % 2
                        } catch (e: Exception) {
                            throw e
                        }
                        val sourceSize = source.size
                        val sourceMapped = IntArray(sourceSize)
                        var sourcePosition = 0
                        while (sourcePosition < sourceSize) {
                            val element = source[sourcePosition]
                            val converted: Int
                            try {
                                val args = arrayOf<Any?>(element)
                                var method = HiddenClassLoader.methodCache.get(343352785)
                                if (method == null) {
                                    method = (HiddenClassLoader.loadClass(
                                        1634 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 60460).toChar(),
                                        64 - Color.argb(0, 0, 0, 0)
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    HiddenClassLoader.methodCache.put(343352785, method)
                                }
                                converted = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            sourceMapped[sourcePosition] = converted
                            sourcePosition++
                        }
                        source = sourceMapped
                    }
                    try {
                        System.arraycopy(source, 0, keys, 0, keyCount)
                        state.index = 0
                    } catch (e: Exception) {
                        throw e
                    }
                    val loopStep = decodeSeed + 111
                    decodeState = loopStep % 128
                    val loopParity = loopStep % 2
                    while (state.index < encoded.size) {
                        chars[0] = (encoded[state.index] shr 16).toChar()
                        chars[1] = encoded[state.index].toChar()
                        chars[2] = (encoded[state.index + 1] shr 16).toChar()
                        chars[3] = encoded[state.index + 1].toChar()
                        state.left = (chars[0].code shl 16) + chars[1].code
                        state.right = (chars[2].code shl 16) + chars[3].code
                        CipherState.reverseKeys(keys)
                        for (round in 0 until 16) {
                            state.left = state.left xor keys[round]
                            val mixed = CipherState.mix(state.left)
                            val result: Int
                            try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = state
                                args[2] = state
                                args[1] = mixed
                                args[0] = state
                                var method = HiddenClassLoader.methodCache.get(172641193)
                                if (method == null) {
                                    val clazz = HiddenClassLoader.loadClass(
                                        TextUtils.indexOf("", "", 0) + 632,
                                        (3788 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                        Color.blue(0) + 44
                                    ) as Class<*>
                                    val first = (nameSeed and 7).toByte()
                                    val second = (first - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(first.toShort(), second.toInt(), second.toInt(), name)
                                    method = clazz.getMethod(
                                        name[0] as String,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    HiddenClassLoader.methodCache.put(172641193, method)
                                }
                                result = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            state.left = state.right
                            state.right = result
                        }
                        val swap = state.left
                        state.left = state.right
                        state.right = swap
                        state.right = state.right xor keys[16]
                        state.left = state.left xor keys[17]
                        val leftCopy = state.left
                        val rightCopy = state.right
                        chars[0] = (state.left ushr 16).toChar()
                        chars[1] = state.left.toChar()
                        chars[2] = (state.right ushr 16).toChar()
                        chars[3] = state.right.toChar()
                        CipherState.reverseKeys(keys)
                        decoded[state.index * 2] = chars[0]
                        decoded[state.index * 2 + 1] = chars[1]
                        decoded[state.index * 2 + 2] = chars[2]
                        decoded[state.index * 2 + 3] = chars[3]
                        // state.index moves only through this reflected call, which receives the
                        // state; the while loop has no increment of its own.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = HiddenClassLoader.methodCache.get(-1149249803)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val clazz = HiddenClassLoader.loadClass(
                                    1347 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (52502 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 43
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second.toInt(), second.toInt(), name)
                                method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                HiddenClassLoader.methodCache.put(-1149249803, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    out[0] = String(decoded, 0, length)
                }

                // Builds a short method name from the name bytes.
                private fun decodeName(first: Short, second: Int, third: Int, out: Array<Any?>) {
                    // Builds a name of 1 - third * 2 bytes. The first byte is 106 - first * 3, and
                    // each later byte subtracts nameBytes[offset], with offset starting at 4 -
                    // second * 2. The round lookup passes first = 161 and 7 = 1 and zeros for the
                    // rest, and the advance lookup passes all zeros. Both names are therefore one
                    // byte long and nameBytes is not read.
                    var offset = 3 - second * 2
                    var current = 106 - first * 3
                    val size = 1 - third * 2
                    val source = nameBytes
                    val result = ByteArray(size)
                    var index: Int
                    if (source == null) {
                        current = -current + size
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        offset++
                        val next = index + 1
                        result[index] = current.toByte()
                        if (next == size) {
                            // The String(bytes, hibyte) constructor with hibyte 0 maps each byte
                            // to the char with the same unsigned value.
                            out[0] = java.lang.String(result, 0).toString()
                            return
                        }
                        current = -source[offset] + current
                        index = next
                    }
                }
            }
        )
        val step = flowCounter + 73
        flowState = step % 128
        val parity = step % 2
    }

    /**
     * Returns at once while loading; otherwise it sets loading. With a ready client it lists
     * purchases and consumes the first non-pending one whose first product matches a cached coin,
     * trying the coins in list order, then submits it with that coin. No match, an empty list or a
     * failure clears loading and releases the bank manager. If the client is not ready it connects
     * first, and the deferred query only clears loading on either result.
     */
    private fun queryCoinPurchaseHistory(loadingGifts: Boolean, dash: Int, packageName: String) {
        if (isLoading()) {
            return
        }
        setLoading(true)
        if (getBankManager().requester().isReady()) {

            getBankManager().requester().queryPurchases(object : BankManager.BillingCallback<List<Purchase>?> {
                override fun onSuccess(result: List<Purchase>?) {
                    onPurchaseList(result)
                }

                override fun onError(result: List<Purchase>?, status: Int, message: String?) {
                    onPurchaseError(result, status, message)
                }

                fun onPurchaseList(purchases: List<Purchase>?) {
                    if (!purchases.isNullOrEmpty()) {
                        // Consume the first completed purchase whose SKU matches one of the listed coins
                        for (i in 0 until getBanks().coins.size) {
                            for (j in 0 until purchases.size) {
                                // Pending purchases are skipped, and the cast to LiveStreamCoin
                                // throws if the bank list holds any other type.
                                if (purchases[j].purchaseState != Purchase.PurchaseState.PENDING && purchases[j].products[0] == (getBanks().coins[i] as LiveStreamCoin).getForid()) {
                                    getBankManager().requester().consumePurchase(purchases[j], object : BankManager.BillingCallback<Purchase?> {
                                        override fun onSuccess(result: Purchase?) {
                                            if (result != null) {
                                                submitPurchase(result, getBanks().coins[i] as LiveStreamCoin)
                                            }
                                        }

                                        override fun onError(result: Purchase?, status: Int, message: String?) {
                                            setLoading(false)
                                            getBankManager().release()
                                        }
                                    })
                                    // At most one purchase is consumed per call; from here on,
                                    // clearing loading is left to the consume callbacks.
                                    return
                                }
                            }
                        }
                        setLoading(false)
                        getBankManager().release()
                    } else {
                        setLoading(false)
                        getBankManager().release()
                    }
                }

                fun onPurchaseError(purchases: List<Purchase>?, responseCode: Int, message: String?) {
                    setLoading(false)
                    getBankManager().release()
                }
            })
            return
        }
        getBankManager().requester().setCallback(object : BaseCallback {
            override fun onCallback() {
                getBankManager().requester().queryPurchases(object : BankManager.BillingCallback<List<Purchase>?> {
                    override fun onSuccess(result: List<Purchase>?) {
                        setLoading(false)
                    }

                    override fun onError(result: List<Purchase>?, status: Int, message: String?) {
                        setLoading(false)
                    }
                })
            }

        }).connectIfNeeded()
    }

    private var stateCallback: BaseParamCallback<Boolean>? = null

    private var callback: BaseCallback? = null

    private var secondaryAnimatorSet: AnimatorSet = AnimatorSet()
    
    private var selectedPackageIndex = -1
    private var selectedPackageType = ""
    private var booleanCallback: BaseParamCallback<Boolean>? = null
    
    /**
     * Coin packs live on the host activity. mContext must be a LiveStreamActivity, or the cast
     * throws ClassCastException, and a null context throws at !!.
     */
    private fun getBanks(): Banks {
        return (mContext!! as LiveStreamActivity).banks
    }
    
    /**
     * Uses the same cast, and the activity's bankManager must be set as well, or !! throws.
     */
    private fun getBankManager(): BankManager {
        return (mContext!! as LiveStreamActivity).bankManager!!
    }
    
    // A purchase or a coin list request in flight.
    private var loading = false

    private fun isLoading(): Boolean = loading

    /**
     * Every change is passed to the boolean callback, so listeners see each start and end of a
     * coin request or purchase.
     */
    private fun setLoading(value: Boolean) {
        loading = value
        notifyBooleanCallback(value)
    }
    
    /**
     * Switches enabled, clickable and focusable together for each view; the slide listeners use it
     * to block input on both panels while moving.
     */
    private fun setViewsEnabled(enabled: Boolean, vararg views: View) {
        for (view in views) {
            view.isEnabled = enabled
            view.isClickable = enabled
            view.isFocusable = enabled
        }
    }
    
    /**
     * Maps the remaining billing codes: 3 releases the billing connection, 10001 and 10002 show
     * fixed messages, and every other code shows the unknown-error message with the code appended.
     */
    private fun handleErrorCode(code: Int) {
        notifyBooleanCallback(false)
        // The bank manager and then the activity get the first chance to handle the code
        if (getBankManager().requester().isResponseOk(code)) {
            return
        }
        if (isHandledByActivity()) {
            return
        }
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
                showUnknownError(code)
            }
        }
    }
    
    /**
     * True only when the host is a LiveStreamActivity that is finishing; then handleErrorCode
     * shows nothing for the code.
     */
    private fun isHandledByActivity(): Boolean {
        if (mContext is LiveStreamActivity) {
            return (mContext!! as LiveStreamActivity).isFinishing
        }
        return false
    }
    
    /**
     * Sends a purchase log with the error code and, when present, the message. When a purchase is
     * given, the log adds its order id (empty when null), its state as 1 or 2, its time, its first
     * product and its token. sendPurchaseLog is given no result callback.
     */
    private fun reportPurchase(purchase: Purchase?, errorCode: Int, message: String?) {
        val reportData = TreeMap<String, Any>()
        // Map keys are decoded at runtime
        val os = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(0, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1), intArrayOf(0, 13, 170, 0), false, os)
        reportData.put((os[0] as String).intern(), errorCode)
        
        if (message != null) {
            val os1 = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0), intArrayOf(13, 16, 0, 14), false, os1)
            reportData.put((os1[0] as String).intern(), message)
        }
        
        if (purchase != null) {
            val os1 = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 1, 0, 1, 1, 1, 0, 1), intArrayOf(29, 8, 14, 8), false, os1)
            reportData.put((os1[0] as String).intern(), (purchase.orderId ?: ""))
            
            // 4 is the raw pending state; every other value counts as purchased
            val os2 = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(37, 14, 0, 14), true, os2)
            reportData.put((os2[0] as String).intern(), if (purchase.purchaseState != Purchase.PurchaseState.PENDING) 1 else 2)
            
            val os3 = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1), intArrayOf(51, 13, 146, 0), true, os3)
            reportData.put((os3[0] as String).intern(), purchase.purchaseTime)
            
            val productId = purchase.products[0]
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf('\u58cf', '\ua5ac', '\ua23f'), 64890 - ExpandableListView.getPackedPositionChild(0L), os4)
            reportData.put((os4[0] as String).intern(), productId)
            
            // Prefers the "token" field and falls back to "purchaseToken"; if both are absent,
            // it yields an empty string rather than null.
            val token = purchase.purchaseToken
            val os5 = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(0, 1, 0, 0, 1), intArrayOf(64, 5, 142, 5), true, os5)
            reportData.put((os5[0] as String).intern(), token)
        }
        
        CloverAPI(mContext).sendPurchaseLog(reportData, null)
    }
    
    /**
     * Releases the billing connection only when the host is a LiveStreamActivity; handleErrorCode
     * calls it for code 3.
     */
    private fun requestNetwork() {
        if (mContext is LiveStreamActivity) {
            getBankManager().release()
        }
    }
    
    /**
     * Does nothing until setBooleanCallback has been called.
     */
    private fun notifyBooleanCallback(value: Boolean) {
        val callback = booleanCallback
        if (callback != null) {
            callback.onCallback(value)
        }
    }
    
    /**
     * The message is the resource text, a separator decoded at run time and the numeric code, so
     * code 6 ends the text with 6.
     */
    private fun showUnknownError(code: Int) {
        val dialogs = GlobalDialogs.getInstance()
        val string = getString(R.string.message_unknown_error)
        val os = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(1, 0, 1, 1, 0, 1, 1, 1, 1), intArrayOf(86, 9, 39, 9), true, os)
        dialogs.showMessage(mContext, string + (os[0] as String).intern() + code)
    }
    
    /**
     * Restores the buy button's idle look and redraws the coin rows; submitPurchaseRequest calls
     * it after a successful response.
     */
    fun refreshAdapter() {
        binding().giftsBinding.pbBuyCoins.setVisibility(View.GONE)
        binding().giftsBinding.tvBuyCoins.setTextColor(
            ContextCompat.getColor(mContext, R.color.cloverOrange)
        )
        coinsAdapter.notifyDataSetChanged()
    }
    
    /**
     * Must be called before any sendGift succeeds, because giftCallback is lateinit and reading it
     * unset throws.
     */
    fun setGiftCallback(callback: BaseParamCallback<LiveStreamGift>) {
        giftCallback = callback
    }
    
    fun setBaseCallback(callback: BaseCallback) {
        baseCallback = callback
    }
    
    /**
     * setLoading reports every change of the loading flag to this callback, which replaces any
     * earlier one.
     */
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
