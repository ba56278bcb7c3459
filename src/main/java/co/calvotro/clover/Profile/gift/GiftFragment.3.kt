package co.calvotro.clover.Profile.gift

import android.animation.AnimatorSet
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.gift.GiftCategoryAdapter
import co.calvotro.clover.Live.gift.OnGiftCategorySelectedListener
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.SessionUser
import co.calvotro.clover.Profile.SessionHelper

class GiftFragment : BasicFragment() {

    private var endpoint: String? = null
    private var giftKey: String? = null
    private var selectedIndex: Int = 0
    private var coinsAdapter: LiveStreamCoinsAdapter? = null
    private var giftSender: ((String, LiveStreamGift) -> Unit)? = null
    private var tabChangeListener: OnTabChangeListener? = null
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    private var callbackA: BaseCallback? = null
    private var callbackB: BaseCallback? = null
    private var loading: Boolean = false
    private var handler: Handler? = null
    private var pendingCancel: Boolean = false
    private val gifts: MutableList<LiveStreamGift> = mutableListOf()
    private lateinit var giftAdapter: GiftAdapter
    private lateinit var giftLayoutManager: LinearLayoutManager
    private lateinit var categoryAdapter: GiftCategoryAdapter
    private lateinit var categoryLayoutManager: LinearLayoutManager

    private fun setupCategoryList() {
        binding.giftsLayout.giftsRecycler.layoutManager = categoryLayoutManager
        categoryAdapter.setCategories(model.categories)
        categoryAdapter.setOnCategorySelectedListener(object : OnGiftCategorySelectedListener {
            override fun onCategorySelected(category: String) {
                with (model) {
                    selectedCategory = category
                    val size = categories.size
                    // Every category is visited so exactly those whose name matches end up
                    // selected; if two share a name, selectCategory runs for each and the last
                    // match wins.
                    for (index in 0 until size) {
                        if (categories[index].getName() == category) {
                            selectCategory(index)
                            categories[index].setSelected(true)
                        } else {
                            categories[index].setSelected(false)
                        }
                    }
                }
                // The full data set is refreshed because selection flags may change on any row,
                // not only the tapped one.
                categoryAdapter.notifyDataSetChanged()
                updateCategoryViews()
            }
        })
    }

    /**
     * Refresh the gift list based on current model state
     */
    private fun refreshGiftList() {
        gifts.clear()
        gifts.addAll(model.allGifts)
        val selected = model.giftsByCategory[model.selectedCategoryId]
        // Without ids for the selected category all gifts are shown
        val filteredGifts = if (selected.isNullOrEmpty()) {
            gifts.toList()
        } else {
            gifts.filter { gift ->
                selected.any { id ->
                    id.toInt() == gift.id
                }
            }
        }
        // The list is cleared and refilled so the adapter keeps the same list instance; e.g. 10
        // gifts with selected ids [2, 5] leave 2 entries, and an empty or missing id list keeps
        // all 10.
        gifts.clear()
        gifts.addAll(filteredGifts)
        updateIndicator()
        giftAdapter
            .setCurrentPage(model.categories[model.selectedIndex].currentPage)
        giftAdapter.notifyDataSetChanged()
        binding.giftsLayout.indicator
            .setCurrentIndex(model.categories[model.selectedIndex].currentPage)
        binding.giftsLayout.giftsRecycler
            .scrollToPosition(model.selectedIndex)
    }

    private fun updateIndicator() {
        // The indicator is shown only for more than one item; INVISIBLE keeps its space so the
        // layout does not shift.
        if (giftAdapter.getItemCount() > 1) {
            binding.giftsLayout.indicator.apply {
                setItemCount(
                    giftAdapter.getItemCount()
                )
                visibility = View.VISIBLE
            }
        } else {
            binding.giftsLayout.indicator.visibility = View.INVISIBLE
        }
        binding.giftsLayout.indicator
            .apply {
                invalidate()
                requestLayout()
            }
    }

    private fun setupClickListeners() = with (binding) {
        giftsLayout.closeButton
            .setOnClickListener(object : ClickListener {
                override fun onClicked(view: View) {
                    // Banks are loaded on first use and shown directly once the list has items.
                    if (getBanks().getItems().isEmpty()) {
                        loadBanks()
                    } else {
                        showBanks()
                    }
                }
            })
        bottomBar.sendButton
             .setOnClickListener(object : ClickListener {
                 override fun onClicked(view: View) {
                     showCoinsDialog()
                 }
             })
    }

    fun onGiftSelected(
        gift: LiveStreamGift,
        lightning: Boolean
    ) {
        val user: SessionUser = SessionHelper.getSession()
        // A balance of zero or below always opens the coins dialog before the price is checked, so
        // no request is sent.
        if (user.coinCount() <= 0) {
            showCoinsDialog()
            return
        }
        // Rejects a gift the balance cannot cover: 50 coins and a price of 80 gives -30 and opens
        // the coins dialog, while a price of exactly 50 leaves 0 and is allowed.
        if (!(user.coinCount() - gift.getPrice() >= 0)) {
            showCoinsDialog()
            return
        }
        // callbackB runs only for lightning sends and before the request is made, so it fires even
        // if sending later fails.
        if (lightning) {
            callbackB?.onCallback()
        }
        CloverAPI(baseActivity)
            .sendGift(endpoint, gift.id, giftKey) { token ->
                sendGiftRequest(user, gift, token)
            }
    }

}
