/*
 * Shows a flat list of gifts as swipeable pages of eight, one view holder per page, with a
 * PagerSnapHelper making the RecyclerView stop on whole pages. Each page lays out image,
 * coin-or-gem icon and price for up to eight consecutive gifts. When a swipe settles, a scroll
 * listener reads the snapped page, stores it in scrollPosition, moves the optional dot indicator
 * and reports the page to positionListener. updateIndex and scrollTo let the caller jump to a
 * page, sharing scrollPosition and needsScroll with that listener. With useCoins on, taps animate
 * the slot and hand the matching gift to the fragment; scrolling does nothing until
 * onAttachedToRecyclerView has stored the RecyclerView.
 */
package co.calvotro.clover.Profile.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.R
import co.calvotro.clover.customviews.DotIndicatorView
import co.calvotro.clover.databinding.LiveStreamGiftItemViewBinding

/**
 * Adapter positions are page indexes, not gift indexes; gift index = page * 8 + slot. gifts,
 * useCoins and fragment are var, so a caller may swap them and then call updateIndex, which ends
 * in notifyDataSetChanged.
 */
class GiftAdapter(val context: Context, var fragment: GiftFragment, var gifts: List<LiveStreamGift>, var useCoins: Boolean, val dotIndicator: DotIndicatorView?, var currentIndex: Int, var targetIndex: Int, val positionListener: OnGiftPositionChangedListener) : RecyclerView.Adapter<GiftAdapter.GiftsViewHolder?>() {
    private var dirty = false
    /**
     * View type codes. getItemViewType returns itemType for every position, and getItemCount
     * returns 0 unless itemType equals typeGifts.
     */
    private val typeGifts = 1
    private val typeCoins = 2
    private var itemType = typeGifts
    private var inflater: LayoutInflater
    /**
     * Set in onAttachedToRecyclerView; while it is null, scrollTo and the scroll in updateIndex do
     * nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var forceUpdate = true
    /**
     * One snap helper per adapter, attached and detached together with the adapter so a fling
     * settles on exactly one page.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Page under the snap point at the last idle scroll state; -1 until the first idle event, then
     * 0 or more because of the fallback in the listener.
     */
    var snapPosition = -1
    /**
     * Page the dot indicator should show, written by updateIndex, scrollTo and the idle listener.
     */
    var scrollPosition = 0
    var selectionChanged = false
    /**
     * While true, the idle listener keeps scrollPosition instead of adopting the snapped page and
     * does not call positionListener.
     */
    private var needsScroll = false
    /**
     * Stores both indexes and treats s as the page to show. Inside the branch the adapter switches
     * to gift mode, scrolls the list to page s, selects dot s, clears needsScroll and rebinds all
     * pages. Example: 20 gifts give 3 pages, so updateIndex(0, 2) shows the last page with dot 2
     * selected. s goes to scrollToPosition and setSelectedItem unchecked, so the caller must keep
     * it within 0 until itemCount - 1.
     */
    fun updateIndex(c: Int, s: Int) {
        currentIndex = c
        targetIndex = s
        scrollPosition = s
        if ((itemType == typeGifts || itemType == typeCoins) && (forceUpdate || itemType != typeGifts)) {
            itemType = typeGifts
            if (itemType == typeGifts) {
                forceUpdate = true
                if (scrollPosition > 0 && needsScroll && selectionChanged) {
                }
                if (itemCount > 1) {
                    if (dotIndicator != null) dotIndicator.visibility = View.VISIBLE
                } else {
                    if (dotIndicator != null) dotIndicator.visibility = View.INVISIBLE
                }
                if (dotIndicator != null) dotIndicator.visibility = View.VISIBLE
                recyclerView?.scrollToPosition(scrollPosition)
                if (dotIndicator != null) dotIndicator.setSelectedItem(scrollPosition)
                // Cleared so the next idle scroll state adopts the snapped page and reports it to
                // positionListener.
                needsScroll = false
            } else {
                snapPosition = 0
                if (dotIndicator != null) dotIndicator.visibility = View.INVISIBLE
                needsScroll = true
            }
            // Rebinds every page, so slots reflect the current gifts list and useCoins icon
            // choice.
            notifyDataSetChanged()
        }
    }

    /**
     * Jumps straight to page i. It leaves needsScroll, itemType and the dot indicator as they are;
     * the indicator follows only through the idle scroll listener.
     */
    fun scrollTo(i: Int) {
        scrollPosition = i
        recyclerView?.scrollToPosition(i)
    }

    /**
     * Receives the page index once a scroll settles, and only in gift mode while needsScroll is
     * false.
     */
    interface OnGiftPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    /**
     * Holds one page of eight slots, each slot being an image, a coin icon, a price text and a
     * label view. It is its own touch listener so every slot view shares the press animation.
     */
    inner class GiftsViewHolder(val binding: LiveStreamGiftItemViewBinding) : RecyclerView.ViewHolder(binding.rootLayout), View.OnTouchListener {
        /**
         * On a press the view grows to 1.2x over 100 ms, and returns false so the view still
         * receives the down event. On release it shrinks back and only then calls performClick.
         * Cancel restores the scale without clicking. All other actions return false and reach the
         * view unchanged. Nothing animates when useCoins is false.
         */
        override fun onTouch(v: View?, e: MotionEvent?): Boolean {
            if (v == null || e == null) return false
            if (!useCoins) return false

            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).start()
                    return false
                }

                MotionEvent.ACTION_UP -> {
                    v.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .withEndAction { v.performClick() }
                        .start()
                    // Consuming the up event stops the view's own click handling, so the click
                    // fires once, from withEndAction, 100 ms after release.
                    return true
                }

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

        /**
         * Click and touch handlers are wired only when useCoins is true at creation time;
         * otherwise the slots are display-only. Because useCoins is var, holders keep the wiring
         * they were created with even if the flag changes later.
         */
        init {
            if (useCoins) {
                binding.ivGift1.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        // Slot index from page and position in the page: page 2, first slot gives
                        // 2 shl 3 = 16; the later slots add 1 to 7, so page 1, third slot gives
                        // 10.
                        val pos = bindingAdapterPosition shl 3
                        selectGift(this@GiftsViewHolder, pos)
                    }
                })
                // The label forwards to the matching image's performClick, so both views select
                // the same gift through one path.
                binding.viewGiftLabel1.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        binding.ivGift1.performClick()
                    }
                })
                binding.ivGift2.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        val pos = (bindingAdapterPosition shl 3) + 1
                        selectGift(this@GiftsViewHolder, pos)
                    }
                })
                binding.viewGiftLabel2.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        binding.ivGift2.performClick()
                    }
                })
                binding.ivGift3.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        val pos = (bindingAdapterPosition shl 3) + 2
                        selectGift(this@GiftsViewHolder, pos)
                    }
                })
                binding.viewGiftLabel3.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        binding.ivGift3.performClick()
                    }
                })
                binding.ivGift4.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        val pos = (bindingAdapterPosition shl 3) + 3
                        selectGift(this@GiftsViewHolder, pos)
                    }
                })
                binding.viewGiftLabel4.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        binding.ivGift4.performClick()
                    }
                })
                binding.ivGift5.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        val pos = (bindingAdapterPosition shl 3) + 4
                        selectGift(this@GiftsViewHolder, pos)
                    }
                })
                binding.viewGiftLabel5.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        binding.ivGift5.performClick()
                    }
                })
                binding.ivGift6.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        val pos = (bindingAdapterPosition shl 3) + 5
                        selectGift(this@GiftsViewHolder, pos)
                    }
                })
                binding.viewGiftLabel6.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        binding.ivGift6.performClick()
                    }
                })
                binding.ivGift7.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        val pos = (bindingAdapterPosition shl 3) + 6
                        selectGift(this@GiftsViewHolder, pos)
                    }
                })
                binding.viewGiftLabel7.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        binding.ivGift7.performClick()
                    }
                })
                binding.ivGift8.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        val pos = (bindingAdapterPosition shl 3) + 7
                        selectGift(this@GiftsViewHolder, pos)
                    }
                })
                binding.viewGiftLabel8.setOnClickListener(object : ClickListener() {
                    override fun onClicked(v: View?) {
                        binding.ivGift8.performClick()
                    }
                })

                // Both image and label of each slot get the press animation; a label tap animates
                // the label, then clicks the image.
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
         * Passes the gift to the fragment only when useCoins is on, the adapter is in gift mode
         * and pos falls inside the list. A tap on an empty slot of a short last page, such as pos
         * 11 with 10 gifts, is dropped. Inside a GiftActivity the gift is passed on only once its
         * sessionState reports isEnded; any other context always passes it on.
         */
        private fun selectGift(holder: GiftsViewHolder, pos: Int) {
            if (!useCoins)
                return

            if (isGiftView && pos >= 0 && pos < gifts.size) {
                if (context !is GiftActivity || context.sessionState.isEnded)
                    fragment.onGiftSelected(gifts[pos], true)
            }
        }
    }

    /**
     * Stores the RecyclerView for later scrolling, attaches the snap helper and installs the
     * listener that syncs the indicator and scrollPosition whenever scrolling comes to rest.
     */
    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        recyclerView = rv
        snapHelper.attachToRecyclerView(rv)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapPosition = findSnapPosition(recyclerView)
                    // findSnapPosition returns NO_POSITION when there is no layout manager or no snapped
                    // child. Falling back to 0 keeps the indicator on a valid page.
                    if (snapPosition == RecyclerView.NO_POSITION) snapPosition = 0
                    // A pending jump in coin mode keeps the requested page. In gift mode with
                    // nothing pending, the settled page wins: a swipe that rests on page 3 sets
                    // scrollPosition to 3 and calls onPositionChanged(3). In any other case
                    // scrollPosition stays as it was.
                    if (scrollPosition > 0 && needsScroll && itemType == typeCoins) {
                        if (dotIndicator != null) dotIndicator.setSelectedItem(scrollPosition)
                        needsScroll = false
                    } else if (itemType == typeGifts && !needsScroll) {
                        scrollPosition = snapPosition
                        positionListener.onPositionChanged(snapPosition)
                    }
                    // Runs on every idle event, so after scrolling stops the dot always matches
                    // scrollPosition.
                    if (dotIndicator != null) dotIndicator.setSelectedItem(scrollPosition)
                }
            }
        })
    }

    /**
     * Unhooks the snap helper from the list; the stored recyclerView field is left as it is.
     */
    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        snapHelper.attachToRecyclerView(null)
    }

    /**
     * Returns the adapter position of the child the snap helper would settle on, or NO_POSITION
     * when there is no layout manager or no such child.
     */
    fun findSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val childView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(childView)
    }

    override fun onBindViewHolder(holder: GiftsViewHolder, position: Int) {
        bindGift(holder, position)
    }

    /**
     * The view type i is not used: every page inflates the same layout, which is not attached to
     * parent because RecyclerView adds it itself.
     */
    fun inflateHolder(parent: ViewGroup, i: Int): GiftsViewHolder {
        val binding = LiveStreamGiftItemViewBinding.inflate(inflater, parent, false)
        return GiftsViewHolder(binding)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, i: Int): GiftsViewHolder {
        return inflateHolder(parent, i)
    }

    /**
     * All eight slots are cleared first because holders are recycled. Without this, a partly
     * filled last page reusing a full page's holder would keep old images and prices. Slots are
     * filled only for the gift view type.
     */
    fun bindGift(holder: GiftsViewHolder, position: Int) {
        // An unbound holder (NO_POSITION) has nothing to show.
        if (position == RecyclerView.NO_POSITION)
            return

        holder.binding.ivGift1.setImageDrawable(null)
        holder.binding.ivGiftCoin1.visibility = View.INVISIBLE
        holder.binding.tvGiftName1.text = ""
        holder.binding.ivGift2.setImageDrawable(null)
        holder.binding.ivGiftCoin2.visibility = View.INVISIBLE
        holder.binding.tvGiftName2.text = ""
        holder.binding.ivGift3.setImageDrawable(null)
        holder.binding.ivGiftCoin3.visibility = View.INVISIBLE
        holder.binding.tvGiftName3.text = ""
        holder.binding.ivGift4.setImageDrawable(null)
        holder.binding.ivGiftCoin4.visibility = View.INVISIBLE
        holder.binding.tvGiftName4.text = ""
        holder.binding.ivGift5.setImageDrawable(null)
        holder.binding.ivGiftCoin5.visibility = View.INVISIBLE
        holder.binding.tvGiftName5.text = ""
        holder.binding.ivGift6.setImageDrawable(null)
        holder.binding.ivGiftCoin6.visibility = View.INVISIBLE
        holder.binding.tvGiftName6.text = ""
        holder.binding.ivGift7.setImageDrawable(null)
        holder.binding.ivGiftCoin7.visibility = View.INVISIBLE
        holder.binding.tvGiftName7.text = ""
        holder.binding.ivGift8.setImageDrawable(null)
        holder.binding.ivGiftCoin8.visibility = View.INVISIBLE
        holder.binding.tvGiftName8.text = ""

        // The icon follows useCoins: gems when it is false, coins when it is true.
        if (holder.itemViewType == typeGifts) {
            if (!useCoins) {
                holder.binding.ivGiftCoin1.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                holder.binding.ivGiftCoin2.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                holder.binding.ivGiftCoin3.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                holder.binding.ivGiftCoin4.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                holder.binding.ivGiftCoin5.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                holder.binding.ivGiftCoin6.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                holder.binding.ivGiftCoin7.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                holder.binding.ivGiftCoin8.setImageResource(R.drawable.icon_livestreaming_stats_gems)
            } else {
                holder.binding.ivGiftCoin1.setImageResource(R.drawable.icon_coins)
                holder.binding.ivGiftCoin2.setImageResource(R.drawable.icon_coins)
                holder.binding.ivGiftCoin3.setImageResource(R.drawable.icon_coins)
                holder.binding.ivGiftCoin4.setImageResource(R.drawable.icon_coins)
                holder.binding.ivGiftCoin5.setImageResource(R.drawable.icon_coins)
                holder.binding.ivGiftCoin6.setImageResource(R.drawable.icon_coins)
                holder.binding.ivGiftCoin7.setImageResource(R.drawable.icon_coins)
                holder.binding.ivGiftCoin8.setImageResource(R.drawable.icon_coins)

            }
            // The page index comes from the holder's bindingAdapterPosition. The loop stops at the
            // first index past the list, so the remaining slots keep their cleared state. Example:
            // 19 gifts on page 2 fill slots for indices 16, 17 and 18, then return at 19, leaving
            // slots four to eight blank.
            val s = holder.bindingAdapterPosition
            var i = 0
            while (i < 8) {
                // each page shows eight consecutive gifts
                val z = (s shl 3) + i
                if (z >= gifts.size) return
                val gift = gifts[z]
                when (i) {
                    0 -> {
                        holder.binding.ivGiftCoin1.visibility = View.VISIBLE
                        val ivGift = holder.binding.ivGift1
                        val tvName = holder.binding.tvGiftName1
                        // Loads the gift's image URL into the slot; the tvGiftName view then shows
                        // the gift's price.
                        PhotoManager.getInstance().loadPhotoWithPlaceholder(context, ivGift, gift.imageUrl, null)
                        tvName.text = gift.price.toString()
                    }

                    1 -> {
                        holder.binding.ivGiftCoin2.visibility = View.VISIBLE
                        val ivGift = holder.binding.ivGift2
                        val tvName = holder.binding.tvGiftName2
                        PhotoManager.getInstance().loadPhotoWithPlaceholder(context, ivGift, gift.imageUrl, null)
                        tvName.text = gift.price.toString()
                    }

                    2 -> {
                        holder.binding.ivGiftCoin3.visibility = View.VISIBLE
                        val ivGift = holder.binding.ivGift3
                        val tvName = holder.binding.tvGiftName3
                        PhotoManager.getInstance().loadPhotoWithPlaceholder(context, ivGift, gift.imageUrl, null)
                        tvName.text = gift.price.toString()
                    }

                    3 -> {
                        holder.binding.ivGiftCoin4.visibility = View.VISIBLE
                        val ivGift = holder.binding.ivGift4
                        val tvName = holder.binding.tvGiftName4
                        PhotoManager.getInstance().loadPhotoWithPlaceholder(context, ivGift, gift.imageUrl, null)
                        tvName.text = gift.price.toString()
                    }

                    4 -> {
                        holder.binding.ivGiftCoin5.visibility = View.VISIBLE
                        val ivGift = holder.binding.ivGift5
                        val tvName = holder.binding.tvGiftName5
                        PhotoManager.getInstance().loadPhotoWithPlaceholder(context, ivGift, gift.imageUrl, null)
                        tvName.text = gift.price.toString()
                    }

                    5 -> {
                        holder.binding.ivGiftCoin6.visibility = View.VISIBLE
                        val ivGift = holder.binding.ivGift6
                        val tvName = holder.binding.tvGiftName6
                        PhotoManager.getInstance().loadPhotoWithPlaceholder(context, ivGift, gift.imageUrl, null)
                        tvName.text = gift.price.toString()
                    }

                    6 -> {
                        holder.binding.ivGiftCoin7.visibility = View.VISIBLE
                        val ivGift = holder.binding.ivGift7
                        val tvName = holder.binding.tvGiftName7
                        PhotoManager.getInstance().loadPhotoWithPlaceholder(context, ivGift, gift.imageUrl, null)
                        tvName.text = gift.price.toString()
                    }

                    7 -> {
                        holder.binding.ivGiftCoin8.visibility = View.VISIBLE
                        val ivGift = holder.binding.ivGift8
                        val tvName = holder.binding.tvGiftName8
                        PhotoManager.getInstance().loadPhotoWithPlaceholder(context, ivGift, gift.imageUrl, null)
                        tvName.text = gift.price.toString()
                    }
                }
                i++
            }
        }
    }

    /**
     * True only in gift mode; selectGift and getItemCount depend on it.
     */
    private val isGiftView: Boolean
        get() = itemType == typeGifts

    /**
     * Every page reports the same type, so all pages share one layout and one binding path.
     */
    override fun getItemViewType(position: Int): Int {
        return itemType
    }

    /**
     * Page count is gifts.size divided by 8, rounded up: 16 gifts give 2 pages, 17 give 3, and an
     * empty list gives 0. Outside gift mode there are no pages.
     */
    override fun getItemCount(): Int {
        if (isGiftView) {
            val size = gifts.size / 8
            return if ((gifts.size % 8) == 0) {
                size
            } else {
                size + 1
            }
        }
        return 0
    }

    /**
     * The inflater is created once from the constructor context and reused for every page.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
