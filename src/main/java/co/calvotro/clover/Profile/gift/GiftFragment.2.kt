package co.calvotro.clover.Profile.gift

import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.gift.GiftCategoryAdapter
import co.calvotro.clover.Live.model.GiftCategoryModel
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.databinding.FragmentGiftBinding

class GiftFragment : BasicFragment() {
    private var positionListener: GiftAdapter.OnGiftPositionChangedListener? = null

    private var gifts: MutableList<LiveStreamGift> = ArrayList()
    private var specialGifts: MutableList<LiveStreamSpecialGift> = ArrayList()
    private var callback: BaseCallback? = null
    private var binding: FragmentGiftBinding? = null
    private val viewBinding: FragmentGiftBinding get() = binding!!

    private lateinit var giftLayoutManager: LinearLayoutManager
    private var specialLayoutManager: LinearLayoutManager? = null
    private lateinit var giftAdapter: GiftAdapter
    private lateinit var categoryAdapter: GiftCategoryAdapter
    private lateinit var coinsAdapter: LiveStreamCoinsAdapter
    private lateinit var categoryLayoutManager: LinearLayoutManager


    private var selectedIndex = 0
    private var selectedTextColor: Int = 0
    private var unselectedTextColor: Int = 0
    private var currentPosition = 0
    private var isBusy = false
    private var showAnimatorSet: AnimatorSet? = null
    private var hideAnimatorSet: AnimatorSet? = null
    private var handler: Handler? = null

    interface OnTabChangeListener

    private var giftSender: ((String, LiveStreamGift) -> Unit)? = null
    private var tabListener: OnTabChangeListener? = null

    fun setListeners(positionListener: GiftAdapter.OnGiftPositionChangedListener, tabListener: OnTabChangeListener) {
        this.positionListener = positionListener
        this.tabListener = tabListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Argument keys are stored encoded and decoded at runtime
            val tpKey = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), 5 - SystemClock.elapsedRealtimeNanos().compareTo(0L), tpKey)
            tp = requireArguments().getString((tpKey[0] as String).intern(), "")
            val ptKey = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), 5 - TextUtils.indexOf("", "", 0, 0), ptKey)
            pt = requireArguments().getString((ptKey[0] as String).intern(), "")
            val gtKey = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 9, gtKey)
            gt = requireArguments().getString((gtKey[0] as String).intern(), "")
            val selectedIndexKey = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), TextUtils.indexOf("", '0', 0) + 10, selectedIndexKey)
            selectedIndex = requireArguments().getInt((selectedIndexKey[0] as String).intern(), 0)
            val giftIndexKey = arrayOfNulls<Any>(1)
            decodeBytes(null, null, byteArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16) + 127, giftIndexKey)
            giftIndex = requireArguments().getInt((giftIndexKey[0] as String).intern(), 0)
            val positionKey = arrayOfNulls<Any>(1)
            decodeBytes(null, null, byteArrayOf(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 126, positionKey)
            currentPosition = requireArguments().getInt((positionKey[0] as String).intern(), 0)
        }
        selectedTextColor = ContextCompat.getColor(mContext, R.color.white)
        unselectedTextColor = ContextCompat.getColor(mContext, R.color.grey2)
        val giftCount = giftData().gifts().size
        var i = 0
        while (i < giftCount) {
            val source = giftData().gifts()[i] as LiveStreamGift
            val gift = LiveStreamGift()
            gift.copyFrom(source)
            gift.asset().copyFrom(source.asset())
            gifts.add(gift)
            i++
        }
        val specialGiftCount = giftData().specialGifts().size
        i = 0
        while (i < specialGiftCount) {
            val source = giftData().specialGifts()[i] as LiveStreamSpecialGift
            val gift = LiveStreamSpecialGift()
            gift.copyFrom(source)
            gift.asset().copyFrom(source.asset())
            specialGifts.add(gift)
            i++
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // Inflate the layout for this fragment
        binding = FragmentGiftBinding.inflate(inflater, container, false)
        giftLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        specialLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        giftAdapter = GiftAdapter(mContext
                , this
                , gifts
                , true
                , viewBinding.giftsLayout.dotIndicator
                , selectedIndex
                , giftIndex
                , object : GiftAdapter.OnGiftPositionChangedListener {

            override fun onGiftPositionChanged(position: Int) {
                selectedIndex = position
                currentPosition = position

                positionListener?.onGiftPositionChanged(position)

                (giftData().categories()[giftData().selectedCategoryIndex()] as GiftCategoryModel)
                        .setSelectedPosition(selectedIndex)
            }
        })
        giftAdapter.setSelectable(false)
        giftAdapter.setSelection(selectedIndex, giftIndex)
        categoryLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        coinsAdapter = LiveStreamCoinsAdapter(
                mContext, banks().coins()
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.giftsLayout.coinBalance.text = SessionHelper.getInstance().coinBalanceText()
        viewBinding.coinsLayout.coinBalance.text = SessionHelper.getInstance().coinBalanceText()
        viewBinding.giftsLayout.giftList.layoutManager = giftLayoutManager
        viewBinding.giftsLayout.dotIndicator.setItemCount(giftAdapter.itemCount)
        viewBinding.giftsLayout.giftList.adapter = giftAdapter
        categoryAdapter = GiftCategoryAdapter(mContext)
        viewBinding.coinsLayout.coinList.layoutManager = categoryLayoutManager
        viewBinding.coinsLayout.coinList.adapter = coinsAdapter

        loadCategories()
        setupCategoryList()

        if (banks().coins().isEmpty()) {
            showEmptyState()
        }
        setupSpecialList()
        viewBinding.giftsLayout.categoryList.adapter = categoryAdapter
        refreshGiftList()
    }
    private var gt: String = ""
    private var pt: String = ""
    private var tp: String = ""
    private var giftIndex = 0
}
