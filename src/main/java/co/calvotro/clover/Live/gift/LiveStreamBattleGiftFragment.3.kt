package co.calvotro.clover.Live.gift

import android.animation.AnimatorSet
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCoinsAdapter
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.DotIndicatorView
import co.calvotro.clover.databinding.FragmentLiveStreamBattleGiftBinding

class LiveStreamBattleGiftFragment : LiveStreamBaseFragment() {

    private var allGifts: List<LiveStreamGift> = mutableListOf()
    private lateinit var categoryAdapter: GiftCategoryAdapter
    private lateinit var giftAdapter: LiveStreamBattleGiftAdapter
    private var closeCallback: BaseCallback? = null
    private var giftCallback: BaseParamCallback<LiveStreamGift>? = null
    private var coinsAdapter: LiveStreamCoinsAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var binding: FragmentLiveStreamBattleGiftBinding? = null
    private var fadeInSet = AnimatorSet()
    private var fadeOutSet = AnimatorSet()
    private var apiKey = ""
    private var apiPath = ""
    private var selectedCategory = -1

    private var mainHandler = Handler(Looper.getMainLooper())

    private fun setupCategoryList() {

        getBinding().giftPanel.giftList.layoutManager = layoutManager

        categoryAdapter.setCategories(giftViewModel().getCategories())

        categoryAdapter.setOnCategorySelectedListener(object : OnGiftCategorySelectedListener {

            override fun onCategorySelected(category: String) {

                giftViewModel().setSelectedCategoryName(category)

                // This loop keeps exactly one category selected, the one whose name matches; if
                // none matches, all are cleared and the stored index is left unchanged.
                val size = giftViewModel().getCategories().size
                for (i in 0 until size) {
                    if (giftViewModel().getCategories()[i].getName() == category) {
                        giftViewModel().setSelectedCategoryIndex(i)
                        giftViewModel().getCategories()[i].setSelected(true)
                    } else {
                        giftViewModel().getCategories()[i].setSelected(false)
                    }
                }

                categoryAdapter.notifyDataSetChanged()

                filterGifts()

            }

        })

    }

    private fun filterGifts() {

        var list: List<LiveStreamGift> = mutableListOf()

        val ids: List<String>? = when (selectedCategory) {
            // Category index 1 reads the selected-gift id map; every other index reads the general
            // id map. Both are keyed by the account's gift group.
            1 -> giftViewModel().getSelectedGiftIds()[Global.getInstance().getAccount().getGiftGroup()] as List<String>?
            else -> giftViewModel().getGiftIds()[Global.getInstance().getAccount().getGiftGroup()] as List<String>?
        }

        // Without ids for the current group every gift is shown.
        if (ids == null || ids.isEmpty()) {
            list = allGifts
        } else {
            // The cast works because the list created above is mutable, so matched gifts are added
            // to it in place and the adapter receives it through list.
            val filteredGifts = list as MutableList<LiveStreamGift>
            // The output follows the order of ids, not allGifts, and a gift whose id is listed
            // twice is added twice.
            for (id in ids) {
                for (gift in allGifts) {
                    if (id == gift.getId().toString()) {
                        filteredGifts.add(gift)
                    }
                }
            }
        }

        giftAdapter.setGifts(list)

        updateDotIndicator()

        // The page and the dot position are restored from the selected category, so
        // setSelectedCategoryIndex must run before filterGifts.
        giftAdapter.setCurrentPage(
            giftViewModel().getCategories()[giftViewModel().getSelectedCategoryIndex()].getCurrentPage()
        )

        giftAdapter.notifyDataSetChanged()

        getBinding().giftPanel.dotIndicator
            .setSelectedIndex(giftViewModel().getCategories()[giftViewModel().getSelectedCategoryIndex()].getCurrentPage())

        // This scrolls by the category index, not by a gift position.
        getBinding().giftPanel.giftList
            .scrollToPosition(giftViewModel().getSelectedCategoryIndex())

    }

    private fun updateDotIndicator() {

        val itemCount = giftAdapter.itemCount

        // With zero or one item the indicator stays INVISIBLE rather than GONE, so its space in
        // the layout is kept.
        if (itemCount > 1) {
            val indicator: DotIndicatorView = getBinding().giftPanel.dotIndicator
            indicator.setItemCount(giftAdapter.itemCount)
            getBinding().giftPanel.dotIndicator.visibility = View.VISIBLE
        } else {
            getBinding().giftPanel.dotIndicator.visibility = View.INVISIBLE
        }

        getBinding().giftPanel.dotIndicator.invalidate()
        getBinding().giftPanel.dotIndicator.requestLayout()

    }

    fun sendGift(gift: LiveStreamGift, bypassCheck: Boolean) {

        // Without enough coins nothing is sent and the close callback never fires; only the send
        // button is refreshed.
        val hasCoins = filterCoins().hasEnoughCoins(gift.getPrice())

        if (!hasCoins) {
            updateSendButton()
            return
        }

        // With bypassCheck the panel closes before the request, which is why a failure resets
        // loading only when bypassCheck is false.
        if (bypassCheck) {
            closeCallback?.onCallback()
        }

        CloverAPI(hostContext)
            .sendBattleGift(apiPath, apiKey, gift.getId()) { response ->

                ApiResponse.handle(response, object : ApiResponseCallback {

                    override fun onSuccess(result: ApiResponse) {

                        // Listeners hear of the gift only once the server accepts it.
                        giftCallback?.onCallback(gift)

                    }

                    override fun onFailure(result: ApiResponse) {

                        if (!bypassCheck) {
                            setLoading(false)
                        }

                    }

                })
            }
    }

    private fun retryPurchase() {
        setLoading(false)
    }

    private fun updateSendButton() {

        // The label is reset to orange with the indicator hidden, then switched to the indicator
        // state only when coins are enough.
        getBinding().giftPanel.sendIndicator.visibility = View.GONE
        getBinding().giftPanel.sendLabel
            .setTextColor(ContextCompat.getColor(hostContext, R.color.cloverOrange))

        if (!hasCoins()) {
            setLoading(true)
            return
        }

        getBinding().giftPanel.sendLabel.setTextColor(0)
        getBinding().giftPanel.sendIndicator.visibility = View.VISIBLE

    }

}
