/*
 * Shows two gift lists as horizontally snapping pages of eight slots, with one adapter position
 * per page, and switches between the ordinary list and the special list by changing a view type
 * that every position shares. showGifts and showSpecialGifts go through switchType, which updates
 * the dot indicator, restores the saved gift page and rebinds everything. A PagerSnapHelper
 * attached in onAttachedToRecyclerView makes each idle scroll report the snapped page, which
 * updates currentPage and notifyPosition and, in gift mode, the listener. For senders, each view
 * holder maps a tapped slot to a list index and hands it to the fragment's send methods, gated by
 * the activity's click counter. The fields viewType, notifyPosition and restorePending are shared
 * by switching, scrolling and clicking, so each of those paths depends on what the others last
 * wrote.
 */
package co.calvotro.clover.Live.gift

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.DotIndicatorView
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.LiveStreamGiftItemViewBinding
import unnamed.PairCipherState
import unnamed.ReflectionCache
import java.lang.reflect.Method

/**
 * Adapter for gifts, shown in pages of eight.
 */
class LiveStreamGiftAdapter(
    context: Context,
    val fragment: LiveStreamGiftFragment,
    val gifts: List<LiveStreamGift>,
    val specialGifts: List<LiveStreamSpecialGift>,
    val isSender: Boolean,
    val indicator: DotIndicatorView?,
    var notifyPosition: Int,
    val listener: OnGiftPositionChangedListener
) :
    RecyclerView.Adapter<LiveStreamGiftAdapter.GiftsViewHolder>() {
    /**
     * Kept so that sendGift and sendSpecialGift can check `is LiveStreamActivity` and use its
     * click counter, and so that PhotoManager gets a context when images load.
     */
    val appContext: Context = context
    /**
     * Returns the special list, not the ordinary gifts.
     */
    val giftList: List<LiveStreamSpecialGift>
        get() = specialGifts
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * typeGift and typeGem are the only two values viewType takes, because switchType returns
     * early for any other value.
     */
    private val typeGift: Int = 1
    private val typeGem = 2
    /**
     * One type for the whole adapter. getItemViewType returns it for every position, and
     * onBindViewHolder branches on holder.itemViewType rather than on the position.
     */
    private var viewType: Int = typeGift
    /**
     * Starts true and is only ever set to true in this class. While it is true, switchType runs in
     * full even when the requested type is already showing.
     */
    private var forceRefresh: Boolean = true
    /**
     * Stored by onAttachedToRecyclerView. Until then it is null, so scrollToPage and the scroll in
     * switchType do nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Snaps flings to whole pages. getCurrentPageIndex also uses it to find the page that is
     * centred.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Stays -1 until the first idle scroll or the first switch to special gifts. After that it is
     * never negative, because the idle handler turns -1 into 0.
     */
    var currentPage: Int = -1
    var positionLocked: Boolean = false

    // Set after switching to special gifts, so the indicator is restored once the gift pages settle again
    private var restorePending: Boolean = false

    /**
     * The position is ignored, so all pages report the current mode.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Rounds the page count up, so a partial last page still gets a position. For example, 17
     * gifts give 17 / 8 = 2 with remainder 1, so 3 pages; 16 gifts give 2 pages; an empty list
     * gives 0.
     */
    override fun getItemCount(): Int {
        return if (hasGiftPages()) {
            val pageSize = 8
            (gifts.size / pageSize) +
                    if ((gifts.size % pageSize) != 0)
                        1
                    else
                        0
        } else if (isSpecialMode()) {
            val pageSize = 8
            (specialGifts.size / pageSize) +
                    if ((specialGifts.size % pageSize) == 0)
                        0
                    else
                        1
        } else {
            0
        }
    }

    /**
     * Switches to ordinary gifts and scrolls back to the page saved in notifyPosition.
     */
    fun showGifts() {
        switchType(typeGift)
    }

    /**
     * Switches to special gifts. The saved gift page in notifyPosition is kept, so that showGifts
     * can return to it.
     */
    fun showSpecialGifts() {
        switchType(typeGem)
    }

    /**
     * Saves the page before scrolling, so that a later switch back to gifts restores it even if no
     * idle event arrives. The indicator is updated by the idle scroll handler, not here.
     */
    fun scrollToPage(position: Int) {
        notifyPosition = position
        recyclerView?.scrollToPosition(position)
    }

    /**
     * Both branches end in notifyDataSetChanged, because switching changes both the page count and
     * the content of every position.
     */
    private fun switchType(type: Int) {
        if (type != typeGift && type != typeGem) {
            return
        }
        // With forceRefresh true, this guard never returns early.
        if (!forceRefresh && viewType == type) {
            return
        }
        // Set before itemCount is read below, so the count is the number of pages for the new
        // mode.
        viewType = type
        if (type == typeGift) {
            forceRefresh = true
            // The dots show only when there is more than one gift page. For example, 8 gifts give
            // 1 page, so the indicator stays INVISIBLE but keeps its space.
            if (itemCount > 1) {
                indicator?.visibility = View.VISIBLE
            } else {
                indicator?.visibility = View.INVISIBLE
            }
            // Restores the page saved in notifyPosition, then selects the same dot. restorePending
            // is cleared so that the next idle event in gift mode reports the settled page to the
            // listener.
            recyclerView?.scrollToPosition(notifyPosition)
            indicator?.setSelectedItem(notifyPosition)
            restorePending = false
        } else {
            // Special mode hides the dots and resets currentPage, but leaves notifyPosition
            // untouched.
            currentPage = 0
            indicator?.visibility = View.INVISIBLE
            restorePending = true
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps the RecyclerView for later scrolls, attaches paging, and listens for each scroll that
     * comes to rest.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    state: Int
                ) {
                    // Only a settled list is read, so intermediate positions during a fling are
                    // never reported.
                    if (state == RecyclerView.SCROLL_STATE_IDLE) {
                        currentPage = getCurrentPageIndex(recyclerView)
                        // getCurrentPageIndex returns -1 when there is no layout manager or no
                        // snapped view. That case is treated as page 0.
                        if (currentPage == -1) {
                            currentPage = 0
                        }
                        // In special mode, the first settle after a switch re-selects the saved
                        // gift page on the hidden indicator and clears the flag. The
                        // `notifyPosition > 0` test keeps the flag set when the saved page is 0.
                        // In gift mode, the settled page becomes notifyPosition and is reported.
                        // In special mode, notifyPosition is never changed here.
                        if (notifyPosition > 0 && restorePending && viewType == typeGem) {
                            indicator?.setSelectedItem(notifyPosition)
                            restorePending = false
                        } else if (viewType == typeGift && !restorePending) {
                            notifyPosition = currentPage
                            listener.onGiftPositionChanged(notifyPosition)
                        }
                        // Runs in every branch, so in special mode the indicator keeps pointing at
                        // the saved gift page rather than at the special page.
                        indicator?.setSelectedItem(notifyPosition)
                    }
                }
            }
        )
    }

    /**
     * Only the snap helper is released here. Passing null to attachToRecyclerView detaches it from
     * the list.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        snapHelper.attachToRecyclerView(null)
    }

    /**
     * Returns the adapter position of the view that the snap helper would centre, or NO_POSITION
     * (-1) when there is no layout manager or no such view.
     */
    fun getCurrentPageIndex(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager)
        return if (snapView == null) RecyclerView.NO_POSITION else layoutManager.getPosition(snapView)
    }

    /**
     * Passes specialGifts.size as the count of positions to rebind, starting at position 0.
     */
    fun notifyGiftChanged() {
        notifyItemRangeChanged(0, specialGifts.size)
    }

    /**
     * True in ordinary gift mode. Used by getItemCount and onItemClicked to pick the list.
     */
    private fun hasGiftPages(): Boolean {
        return viewType == typeGift
    }

    /**
     * True in special gift mode. It is the exact complement of hasGiftPages, since viewType only
     * holds the two types.
     */
    private fun isSpecialMode(): Boolean {
        return viewType == typeGem
    }

    /**
     * Both modes inflate the same eight-slot layout, so viewType is not needed here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftsViewHolder {
        val binding = LiveStreamGiftItemViewBinding.inflate(inflater, parent, false)
        return GiftsViewHolder(binding)
    }

    /**
     * Fills one page. Slot k of page p shows list index p * 8 + k from whichever list the holder's
     * type selects.
     */
    override fun onBindViewHolder(
        holder: GiftsViewHolder,
        position: Int
    ) {
        // Guards against being asked for NO_POSITION.
        if (position == -1) {
            return
        }
        // Every slot is blanked first, because holders are recycled between pages and modes.
        // Without this, a short last page would keep the images, names and currency icons of an
        // earlier page. For example, with 11 gifts, page 1 fills slots 1–3 and slots 4–8 stay
        // empty.
        val binding = holder.getBinding()
        binding.ivGift1.setImageDrawable(null)
        binding.ivGiftCoin1.visibility = View.INVISIBLE
        binding.tvGiftName1.text = ""
        binding.ivGift2.setImageDrawable(null)
        binding.ivGiftCoin2.visibility = View.INVISIBLE
        binding.tvGiftName2.text = ""
        binding.ivGift3.setImageDrawable(null)
        binding.ivGiftCoin3.visibility = View.INVISIBLE
        binding.tvGiftName3.text = ""
        binding.ivGift4.setImageDrawable(null)
        binding.ivGiftCoin4.visibility = View.INVISIBLE
        binding.tvGiftName4.text = ""
        binding.ivGift5.setImageDrawable(null)
        binding.ivGiftCoin5.visibility = View.INVISIBLE
        binding.tvGiftName5.text = ""
        binding.ivGift6.setImageDrawable(null)
        binding.ivGiftCoin6.visibility = View.INVISIBLE
        binding.tvGiftName6.text = ""
        binding.ivGift7.setImageDrawable(null)
        binding.ivGiftCoin7.visibility = View.INVISIBLE
        binding.tvGiftName7.text = ""
        binding.ivGift8.setImageDrawable(null)
        binding.ivGiftCoin8.visibility = View.INVISIBLE
        binding.tvGiftName8.text = ""
        // Viewers see the gem icon and senders the coin icon. It applies only to ordinary gifts.
        val showGems = !isSender
        val pageSize = 8

        // The type comes from the holder, which is the type the adapter reported when the holder
        // was bound.
        if (holder.itemViewType != typeGift) {
            val page = holder.bindingAdapterPosition
            for (index in 0 until pageSize) {
                // Shifting left by 3 multiplies by 8. For example, page 2, slot 5 reads index 16 +
                // 5 = 21.
                val viewIndex = (page shl 3) + index
                // Stops at the end of the list. The remaining slots keep the blank state set
                // above.
                if (viewIndex >= specialGifts.size) {
                    return
                }
                val gift = specialGifts[viewIndex]
                when (index) {
                    0 -> bindSpecialGift(binding.ivGift1, binding.ivGiftCoin1, binding.tvGiftName1, gift)
                    1 -> bindSpecialGift(binding.ivGift2, binding.ivGiftCoin2, binding.tvGiftName2, gift)
                    2 -> bindSpecialGift(binding.ivGift3, binding.ivGiftCoin3, binding.tvGiftName3, gift)
                    3 -> bindSpecialGift(binding.ivGift4, binding.ivGiftCoin4, binding.tvGiftName4, gift)
                    4 -> bindSpecialGift(binding.ivGift5, binding.ivGiftCoin5, binding.tvGiftName5, gift)
                    5 -> bindSpecialGift(binding.ivGift6, binding.ivGiftCoin6, binding.tvGiftName6, gift)
                    6 -> bindSpecialGift(binding.ivGift7, binding.ivGiftCoin7, binding.tvGiftName7, gift)
                    7 -> bindSpecialGift(binding.ivGift8, binding.ivGiftCoin8, binding.tvGiftName8, gift)
                }
            }
        } else {
            // The icon is set on all eight slots, but it only becomes visible on slots that
            // receive a gift.
            if (showGems) {
                binding.ivGiftCoin1.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                binding.ivGiftCoin2.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                binding.ivGiftCoin3.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                binding.ivGiftCoin4.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                binding.ivGiftCoin5.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                binding.ivGiftCoin6.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                binding.ivGiftCoin7.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                binding.ivGiftCoin8.setImageResource(R.drawable.icon_livestreaming_stats_gems)
            } else {
                binding.ivGiftCoin1.setImageResource(R.drawable.icon_coins)
                binding.ivGiftCoin2.setImageResource(R.drawable.icon_coins)
                binding.ivGiftCoin3.setImageResource(R.drawable.icon_coins)
                binding.ivGiftCoin4.setImageResource(R.drawable.icon_coins)
                binding.ivGiftCoin5.setImageResource(R.drawable.icon_coins)
                binding.ivGiftCoin6.setImageResource(R.drawable.icon_coins)
                binding.ivGiftCoin7.setImageResource(R.drawable.icon_coins)
                binding.ivGiftCoin8.setImageResource(R.drawable.icon_coins)
            }
            // The first list index of this page, which is the page number times 8.
            val adapterIndex: Int = holder.bindingAdapterPosition shl 3

            for (index in 0 until pageSize) {
                val viewIndex = adapterIndex + index
                // The last page may be partial. Slots past the end stay blank, with their coin
                // icons INVISIBLE.
                if (viewIndex >= gifts.size) {
                    return
                }
                val gift = gifts[viewIndex]
                when (index) {
                    0 -> {
                        // The currency icon is shown only next to slots that hold a gift.
                        binding.ivGiftCoin1.visibility = View.VISIBLE
                        bindGift(binding.ivGift1, binding.tvGiftName1, gift)
                    }
                    1 -> {
                        binding.ivGiftCoin2.visibility = View.VISIBLE
                        bindGift(binding.ivGift2, binding.tvGiftName2, gift)
                    }
                    2 -> {
                        binding.ivGiftCoin3.visibility = View.VISIBLE
                        bindGift(binding.ivGift3, binding.tvGiftName3, gift)
                    }
                    3 -> {
                        binding.ivGiftCoin4.visibility = View.VISIBLE
                        bindGift(binding.ivGift4, binding.tvGiftName4, gift)
                    }
                    4 -> {
                        binding.ivGiftCoin5.visibility = View.VISIBLE
                        bindGift(binding.ivGift5, binding.tvGiftName5, gift)
                    }
                    5 -> {
                        binding.ivGiftCoin6.visibility = View.VISIBLE
                        bindGift(binding.ivGift6, binding.tvGiftName6, gift)
                    }
                    6 -> {
                        binding.ivGiftCoin7.visibility = View.VISIBLE
                        bindGift(binding.ivGift7, binding.tvGiftName7, gift)
                    }
                    7 -> {
                        binding.ivGiftCoin8.visibility = View.VISIBLE
                        bindGift(binding.ivGift8, binding.tvGiftName8, gift)
                    }
                }
            }
        }
    }

    /**
     * Loads the image through PhotoManager with no placeholder drawable. The price goes into the
     * slot's name text view.
     */
    private fun bindGift(
        image: AppCompatImageView,
        price: AppCompatTextView,
        gift: LiveStreamGift
    ) {
        PhotoManager.getInstance().loadImage(appContext, image, gift.imageUrl, null as Drawable?)
        price.text = gift.price.toString()
    }

    /**
     * The currency icon is set to GONE rather than INVISIBLE, so it takes no space in the layout.
     * The label text comes from the gift itself.
     */
    private fun bindSpecialGift(
        image: AppCompatImageView,
        currencyIcon: AppCompatImageView,
        label: AppCompatTextView,
        gift: LiveStreamSpecialGift
    ) {
        val manager = PhotoManager.getInstance()
        manager.loadImage(appContext, image, gift.imageUrl, null as Drawable?)
        currencyIcon.visibility = View.GONE
        label.text = gift.getSpecialLabel()
    }

    /**
     * Acts as the touch listener for its own slots, so one instance animates and clicks all
     * sixteen views of a page.
     */
    inner class GiftsViewHolder(private val binding: LiveStreamGiftItemViewBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnTouchListener {

        init {
            // Viewers get no listeners at all, so their slots neither react to taps nor scale on
            // touch.
            if (isSender) {
                // Each page holds eight gifts, so the page position is shifted by three bits
                binding.ivGift1.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        onItemClicked(bindingAdapterPosition shl 3)
                    }
                })
                // A tap on the label becomes a click on the matching image. Both therefore share
                // one index mapping and one send path.
                binding.viewGiftLabel1.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        getBinding().ivGift1.performClick()
                    }
                })
                binding.ivGift2.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        // The index is computed at click time from bindingAdapterPosition. For
                        // example, page 3, slot 2 gives 24 + 1 = 25.
                        onItemClicked((bindingAdapterPosition shl 3) + 1)
                    }
                })
                binding.viewGiftLabel2.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        getBinding().ivGift2.performClick()
                    }
                })
                binding.ivGift3.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        onItemClicked((bindingAdapterPosition shl 3) + 2)
                    }
                })
                binding.viewGiftLabel3.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        getBinding().ivGift3.performClick()
                    }
                })
                binding.ivGift4.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        onItemClicked((bindingAdapterPosition shl 3) + 3)
                    }
                })
                binding.viewGiftLabel4.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        getBinding().ivGift4.performClick()
                    }
                })
                binding.ivGift5.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        onItemClicked((bindingAdapterPosition shl 3) + 4)
                    }
                })
                binding.viewGiftLabel5.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        getBinding().ivGift5.performClick()
                    }
                })
                binding.ivGift6.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        onItemClicked((bindingAdapterPosition shl 3) + 5)
                    }
                })
                binding.viewGiftLabel6.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        getBinding().ivGift6.performClick()
                    }
                })
                binding.ivGift7.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        onItemClicked((bindingAdapterPosition shl 3) + 6)
                    }
                })
                binding.viewGiftLabel7.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        getBinding().ivGift7.performClick()
                    }
                })
                binding.ivGift8.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        onItemClicked((bindingAdapterPosition shl 3) + 7)
                    }
                })
                binding.viewGiftLabel8.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        getBinding().ivGift8.performClick()
                    }
                })
                // Image and label views both use this holder's onTouch, so either one scales while
                // pressed.
                binding.ivGift1.setOnTouchListener(this)
                binding.viewGiftLabel1.setOnTouchListener(this)
                binding.ivGift2.setOnTouchListener(this)
                binding.viewGiftLabel2.setOnTouchListener(this)
                binding.ivGift3.setOnTouchListener(this)
                binding.viewGiftLabel3.setOnTouchListener(this)
                binding.ivGift4.setOnTouchListener(this)
                binding.viewGiftLabel4.setOnTouchListener(this)
                binding.ivGift5.setOnTouchListener(this)
                binding.viewGiftLabel5.setOnTouchListener(this)
                binding.ivGift6.setOnTouchListener(this)
                binding.viewGiftLabel6.setOnTouchListener(this)
                binding.ivGift7.setOnTouchListener(this)
                binding.viewGiftLabel7.setOnTouchListener(this)
                binding.ivGift8.setOnTouchListener(this)
                binding.viewGiftLabel8.setOnTouchListener(this)
            }
        }

        /**
         * Lets the label listeners reach the image views, and gives onBindViewHolder the slots to
         * fill.
         */
        fun getBinding(): LiveStreamGiftItemViewBinding {
            return binding
        }

        /**
         * Chooses the list by the current mode, not by the type the holder was bound with. The
         * index is page * 8 + slot. If the holder has no position, bindingAdapterPosition is -1,
         * which gives -8 to -1; both send methods reject those values.
         */
        private fun onItemClicked(position: Int) {
            if (!isSender) {
                return
            }
            if (hasGiftPages()) {
                sendGift(position)
            } else if (isSpecialMode()) {
                sendSpecialGift(position)
            }
        }

        /**
         * Negative indices come from a holder with no adapter position, and are ignored.
         */
        private fun sendGift(position: Int) {
            if (position < 0) {
                return
            }
            // Taps on the empty slots of a partial last page fall outside the list and are dropped
            // before the click counter is consulted.
            if (position < gifts.size) {
                // Throttling applies only when the context is LiveStreamActivity. A refused
                // tryClick drops the tap.
                if (appContext is LiveStreamActivity) {
                    if (!appContext.giftClickCounter.tryClick()) {
                        return
                    }
                }
                fragment.sendGift(gifts[position], true)
            }
        }

        /**
         * The checks run in order: index range, click counter, gift availability, then whether the
         * current stream allows gifts. Only the last step either sends the gift or shows the
         * alert.
         */
        private fun sendSpecialGift(position: Int) {
            if (position >= 0) {
                if (position >= specialGifts.size) {
                    return
                }
                if (appContext is LiveStreamActivity) {
                    if (!appContext.giftClickCounter.tryClick()) {
                        return
                    }
                }
                val gift = specialGifts[position]
                // When the helper reports that the gift is unavailable, nothing is sent and no
                // alert is shown.
                if (Global.getInstance().liveStreamHelper.isAvailable(gift)) {
                    // When the stream's settings allow gifts, only the gift id is passed to the
                    // fragment, and the alert is skipped.
                    if (fragment.currentStream().settings.giftsEnabled) {
                        fragment.sendSpecialGift(gift.id)
                        return
                    }
                    // When gifts are disabled, an alert is shown instead. Its text is produced by
                    // decodeMessage and interned.
                    val dialogs = GlobalDialogs.getInstance()
                    val message = arrayOfNulls<Any>(1)
                    decodeMessage(78, 91, charArrayOf(), message)
                    dialogs.showAlert(appContext, (message[0] as String).intern())
                }
            }
        }

        /**
         * Scales the touched view to 1.2 on press and back to 1 on release or cancel, each over
         * 100 ms. Only a release performs the click, after its animation ends.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (v == null || event == null) {
                return false
            }
            if (!isSender) {
                return false
            }
            when (event.action) {
                // The method returns false here, so the view still receives the press itself.
                MotionEvent.ACTION_DOWN -> {
                    v.animate()
                            .scaleX(1.2f)
                            .scaleY(1.2f)
                            .setDuration(100)
                            .start()
                }
                MotionEvent.ACTION_UP -> {
                    v.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(100)
                            .withEndAction { v.performClick() }
                            .start()
                    // Returning true hands the up event to this listener alone. The click then
                    // comes only from the end action, once for each release.
                    return true
                }
                // A cancelled gesture, such as the page scrolling away, restores the size without
                // clicking.
                MotionEvent.ACTION_CANCEL -> {
                    v.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(100)
                            .start()
                }
            }
            return false
        }
    }

    /**
     * Receives the gift page the list settled on.
     */
    interface OnGiftPositionChangedListener {
        /**
         * Called with the page the list settled on, and only in gift mode when no restore is
         * pending.
         */
        fun onGiftPositionChanged(position: Int)
    }

    /**
     * Holds the tables and seed read by decodeMessage and decodeName.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private const val gridSizeSeed: Char = '\uaa82'
        private val cipherAlphabet = charArrayOf()

        // Decodes an encoded message pair by pair over a character grid
        private fun decodeMessage(length: Int, offset: Byte, encoded: CharArray, out: Array<Any?>) {
            // Holds the pair cursor and the two characters of the current pair. The same instance
            // is passed to the reflected helpers, and the row and column fields read below come
            // from it.
            val state = PairCipherState()
            val alphabet = CharArray(cipherAlphabet.size)
            // Each alphabet entry is the result of a reflected static method applied to the
            // matching source character code. The method is cached in ReflectionCache under a
            // fixed key, so it is looked up only once.
            for (index in cipherAlphabet.indices) {
                val ch = cipherAlphabet[index]
                alphabet[index] = try {
                    var method = ReflectionCache.methods.get(1380883970)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(1260, 8618.toChar(), 1) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 8, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1380883970, method)
                    }
                    (method as Method).invoke(null, ch.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a failure from the invoked method, so its cause is rethrown
                    // when present. Otherwise the reflection error itself is rethrown.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The same cached method is applied to gridSizeSeed. The resulting char code is used
            // as the grid width when turning a row and column into an alphabet index.
            val width = try {
                var method = ReflectionCache.methods.get(1380883970)
                if (method == null) {
                    val type = ReflectionCache.loadClass(1260, 8618.toChar(), 1) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 8, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1380883970, method)
                }
                (method as Method).invoke(null, gridSizeSeed.code) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last character without a partner. It is only shifted down
            // by offset, and pairs cover the rest. For example, a length of 5 gives pairs at 0–1
            // and 2–3, and index 4 is shifted.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Lengths of 0 or 1 skip the pair loop.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // A pair of equal characters is not looked up. Both characters are shifted
                    // down by offset.
                    if (state.firstChar != state.secondChar) {
                        // The column comes from a second reflected helper, cached under its own
                        // key and given the shared state and the width.
                        val column = try {
                            var method = ReflectionCache.methods.get(1756549893)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(1543, 49388.toChar(), 39) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = type.getMethod(
                                    name[0] as String,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType
                                )
                                ReflectionCache.methods.put(1756549893, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // Three cases are decided from the grid coordinates. If the second column
                        // matches, a third helper gives the first alphabet index. If the rows are
                        // the same, both columns move one step left. Otherwise the columns are
                        // swapped between the two rows.
                        if (column == state.secondColumn) {
                            val position = try {
                                var method = ReflectionCache.methods.get(1281391569)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(1543, 49388.toChar(), 39) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 1, name)
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = type.getMethod(
                                        name[0] as String,
                                        objectType, objectType, intType, intType,
                                        objectType, objectType, intType, intType,
                                        objectType, intType, objectType
                                    )
                                    ReflectionCache.methods.put(1281391569, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // A row and column pair maps to a flat alphabet index as row * width +
                            // column.
                            val second = state.secondRow * width.code + state.secondColumn
                            result[state.index] = alphabet[position]
                            result[state.index + 1] = alphabet[second]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding width - 1 before the modulo moves one column left and wraps
                            // around. For example, with a width of 5, column 0 becomes (0 + 4) % 5
                            // = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val first = state.firstRow * width.code + state.firstColumn
                            val second = state.secondRow * width.code + state.secondColumn
                            result[state.index] = alphabet[first]
                            result[state.index + 1] = alphabet[second]
                        } else {
                            // Each character keeps its own row and takes the other character's
                            // column, the opposite corner of their rectangle.
                            val first = state.firstRow * width.code + state.secondColumn
                            val second = state.secondRow * width.code + state.firstColumn
                            result[state.index] = alphabet[first]
                            result[state.index + 1] = alphabet[second]
                        }
                    } else {
                        result[state.index] = (state.firstChar.code - offset).toChar()
                        result[state.index + 1] = (state.secondChar.code - offset).toChar()
                    }
                    state.index += 2
                }
            }
            // The XOR is applied after all substitution, so it also covers the odd last character
            // and pairs of equal characters.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The result is returned through the one-element array rather than as a return value.
            out[0] = String(result)
        }

        // Builds the name of a reflected method from the seed bytes
        private fun decodeName(start: Short, lengthSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            // Writes size = lengthSeed * 3 + 1 bytes. For example, a lengthSeed of 2 gives 7
            // bytes. Each byte is the running value, which then drops by the next byte read from
            // nameBytes, starting at index 4 - 2 * start.
            var position = 3 - start * 2
            var value = 73 - valueSeed
            val source = nameBytes
            val size = lengthSeed * 3 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte value from 0 to 255 to exactly one character, so
                    // the string has as many characters as there are bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -source[position]
            }
        }
    }
}
