/*
 * Shows the battle gift catalogue as horizontally snapping pages of eight gifts. Each page is one
 * adapter item: the item count is the gift count divided by eight and rounded up, and binding maps
 * page p, slot i to gifts[p * 8 + i]. A PagerSnapHelper attached with the RecyclerView fixes which
 * page is current when scrolling stops, and that page is pushed to the position listener and the
 * dot indicator. Taps are wired only while the stream's gem mode is off. A tap scales the slot up,
 * then sends the matching gift through the fragment, after the gem check, a bounds check and the
 * activity's click counter allow it.
 */
package co.calvotro.clover.Live.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.R
import co.calvotro.clover.customviews.DotIndicatorView
import co.calvotro.clover.databinding.LiveStreamGiftItemViewBinding

/**
 * Keeps two page numbers: currentPosition is the page last snapped to, and selectedPosition is the
 * page shown as selected on the dot indicator. initialPage is the page to open on when the adapter
 * attaches.
 */
class LiveStreamBattleGiftAdapter(
    val context: Context,
    val fragment: LiveStreamBattleGiftFragment,

    var gifts: List<LiveStreamGift>,
    val dotIndicator: DotIndicatorView?,
    @JvmField var initialPage: Int,
    val positionListener: LiveStreamGiftAdapter.OnGiftPositionChangedListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until onAttachedToRecyclerView runs, so scrollToPage called earlier only records
     * the page and does not scroll.
     */
    private var recyclerView: RecyclerView? = null

    private val inflater = LayoutInflater.from(context)
    /**
     * Attached and detached together with the RecyclerView. findSnapPosition relies on it to
     * resolve the page that is centred.
     */
    private val snapHelper = PagerSnapHelper()


    /**
     * Updated by scrollToPage and by every idle scroll unless isSelectionLocked is set. It is what
     * the dot indicator is told to highlight.
     */
    var selectedPosition: Int = 0

    /**
     * -1 until the first idle scroll state. After that it is always a page index, because a
     * missing snap view is mapped to page 0.
     */
    var currentPosition: Int = -1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns GiftsViewHolder.
        bindHolder(holder as GiftsViewHolder, position);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return inflateGiftsViewHolder(parent, viewType)
    }


    /**
     * Also overwrites initialPage, so a call made before the adapter is attached still opens on
     * this page once onAttachedToRecyclerView runs.
     */
    fun scrollToPage(position: Int) {
        selectedPosition = position
        initialPage = position

        recyclerView?.scrollToPosition(position)
        // With a single page (eight gifts or fewer) the dots are hidden but keep their space,
        // since INVISIBLE is used rather than GONE.
        if (itemCount > 1) {
            dotIndicator?.visibility = View.VISIBLE
        } else {
            dotIndicator?.visibility = View.INVISIBLE
        }
    }


    fun inflateGiftsViewHolder(parent: ViewGroup, viewType: Int): GiftsViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val binding = LiveStreamGiftItemViewBinding.inflate(inflater, parent, false)
        return GiftsViewHolder(binding)
    }

    fun bindHolder(holder: GiftsViewHolder, position: Int) {

        // Skips a holder without a valid position; the slots then keep whatever the recycled view
        // last showed.
        if (position == -1 ) return

        val binding = holder.binding

        // Clear all eight gift slots before binding
        with(binding) {
            // A recycled page may still show another page's gifts. On the last page, slots past
            // the end of the list are never filled, so without this reset they would show stale
            // gifts.
            ivGift1.setImageDrawable(null)
            ivGiftCoin1.visibility = View.INVISIBLE
            tvGiftName1.text = ""

            ivGift2.setImageDrawable(null)
            ivGiftCoin2.visibility = View.INVISIBLE
            tvGiftName2.text = ""

            ivGift3.setImageDrawable(null)
            ivGiftCoin3.visibility = View.INVISIBLE
            tvGiftName3.text = ""

            ivGift4.setImageDrawable(null)
            ivGiftCoin4.visibility = View.INVISIBLE
            tvGiftName4.text = ""

            ivGift5.setImageDrawable(null)
            ivGiftCoin5.visibility = View.INVISIBLE
            tvGiftName5.text = ""

            ivGift6.setImageDrawable(null)
            ivGiftCoin6.visibility = View.INVISIBLE
            tvGiftName6.text = ""

            ivGift7.setImageDrawable(null)
            ivGiftCoin7.visibility = View.INVISIBLE
            tvGiftName7.text = ""

            ivGift8.setImageDrawable(null)
            ivGiftCoin8.visibility = View.INVISIBLE
            tvGiftName8.text = ""
        }

        // Price icons show gems or coins depending on the stream
        val useGems = shouldUseGems()
        // The currency icon is read again on every bind, so pages bound after the stream switches
        // gem mode pick up the new icon.
        if (useGems) {
            with(binding) {
                ivGiftCoin1.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                ivGiftCoin2.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                ivGiftCoin3.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                ivGiftCoin4.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                ivGiftCoin5.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                ivGiftCoin6.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                ivGiftCoin7.setImageResource(R.drawable.icon_livestreaming_stats_gems)
                ivGiftCoin8.setImageResource(R.drawable.icon_livestreaming_stats_gems)
            }
        } else {
            with(binding) {
                ivGiftCoin1.setImageResource(R.drawable.icon_coins)
                ivGiftCoin2.setImageResource(R.drawable.icon_coins)
                ivGiftCoin3.setImageResource(R.drawable.icon_coins)
                ivGiftCoin4.setImageResource(R.drawable.icon_coins)
                ivGiftCoin5.setImageResource(R.drawable.icon_coins)
                ivGiftCoin6.setImageResource(R.drawable.icon_coins)
                ivGiftCoin7.setImageResource(R.drawable.icon_coins)
                ivGiftCoin8.setImageResource(R.drawable.icon_coins)
            }
        }

        // Each page holds eight gifts
        val capturedPosition = holder.bindingAdapterPosition

        for (i in 0 until 8) {
            // Example: page 2, slot 3 gives 2 * 8 + 3 = 19. The page comes from
            // bindingAdapterPosition, the same source the click handlers use, so a slot's picture
            // and the gift it sends agree.
            val dataPosition = (capturedPosition * 8) + i

            // Stops the whole loop at the first index past the list. Example: with 19 gifts, page
            // 2 fills slots 0–2 (indices 16–18) and slots 3–7 stay cleared.
            if (dataPosition >= gifts.size) return

            val gift = gifts[dataPosition]

            // Slot i maps to the view group with suffix i + 1. The price icon is made visible only
            // for slots that receive a gift.
            when (i) {
                0 -> {
                    binding.ivGiftCoin1.visibility = View.VISIBLE
                    PhotoManager.getInstance().loadImage(
                        context,
                        binding.ivGift1,
                        gift.imageUrl,
                        null
                    )
                    // The tvGiftName views show the gift's price, not a name.
                    binding.tvGiftName1.text = gift.price.toString()
                }

                1 -> {
                    binding.ivGiftCoin2.visibility = View.VISIBLE
                    PhotoManager.getInstance().loadImage(
                        context,
                        binding.ivGift2,
                        gift.imageUrl,
                        null
                    )
                    binding.tvGiftName2.text = gift.price.toString()
                }

                2 -> {
                    binding.ivGiftCoin3.visibility = View.VISIBLE
                    PhotoManager.getInstance().loadImage(
                        context,
                        binding.ivGift3,
                        gift.imageUrl,
                        null
                    )
                    binding.tvGiftName3.text = gift.price.toString()
                }

                3 -> {
                    binding.ivGiftCoin4.visibility = View.VISIBLE
                    PhotoManager.getInstance().loadImage(
                        context,
                        binding.ivGift4,
                        gift.imageUrl,
                        null
                    )
                    binding.tvGiftName4.text = gift.price.toString()
                }

                4 -> {
                    binding.ivGiftCoin5.visibility = View.VISIBLE
                    PhotoManager.getInstance().loadImage(
                        context,
                        binding.ivGift5,
                        gift.imageUrl,
                        null
                    )
                    binding.tvGiftName5.text = gift.price.toString()
                }

                5 -> {
                    binding.ivGiftCoin6.visibility = View.VISIBLE
                    PhotoManager.getInstance().loadImage(
                        context,
                        binding.ivGift6,
                        gift.imageUrl,
                        null
                    )
                    binding.tvGiftName6.text = gift.price.toString()
                }

                6 -> {
                    binding.ivGiftCoin7.visibility = View.VISIBLE
                    PhotoManager.getInstance().loadImage(
                        context,
                        binding.ivGift7,
                        gift.imageUrl,
                        null
                    )
                    binding.tvGiftName7.text = gift.price.toString()
                }

                7 -> {
                    binding.ivGiftCoin8.visibility = View.VISIBLE
                    PhotoManager.getInstance().loadImage(
                        context,
                        binding.ivGift8,
                        gift.imageUrl,
                        null
                    )
                    binding.tvGiftName8.text = gift.price.toString()
                }
            }
        }
    }

    /**
     * Serves as its own touch listener for all sixteen tappable views of a page: eight gift images
     * and eight label areas.
     */
    inner class GiftsViewHolder(val binding: LiveStreamGiftItemViewBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnTouchListener {
        init {
            // Checked once, when the holder is created. Holders created while gem mode is on never
            // get listeners, even if gem mode is later turned off. onTouch and handleGiftClick
            // check again on every tap.
            if (!shouldUseGems()) {
                binding.ivGift1.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        // The gift index is derived from the holder's position at tap time, not at
                        // bind time, so a recycled holder sends the gift of the page it now shows.
                        handleGiftClick(bindingAdapterPosition * 8)

                    }
                })
                binding.viewGiftLabel1.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        // A label tap is forwarded as a click on its gift image, so both routes
                        // reach the same handleGiftClick call.
                        binding.ivGift1.performClick()

                    }
                })
                binding.ivGift2.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        handleGiftClick((bindingAdapterPosition * 8) + 1)

                    }
                })
                binding.viewGiftLabel2.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        binding.ivGift2.performClick()

                    }
                })
                binding.ivGift3.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        handleGiftClick((bindingAdapterPosition * 8) + 2)

                    }
                })
                binding.viewGiftLabel3.setOnClickListener(object :
                    ClickListener() {
                    override fun onClicked(view: View) {
                        binding.ivGift3.performClick()

                    }
                })
                binding.ivGift4.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        handleGiftClick((bindingAdapterPosition * 8) + 3)

                    }
                })
                binding.viewGiftLabel4.setOnClickListener(object :
                    ClickListener() {
                    override fun onClicked(view: View) {
                        binding.ivGift4.performClick()

                    }
                })

                binding.ivGift5.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        handleGiftClick((bindingAdapterPosition * 8) + 4)
                    }
                })
                binding.viewGiftLabel5.setOnClickListener(object :
                    ClickListener() {
                    override fun onClicked(view: View) {
                        binding.ivGift5.performClick()

                    }
                })


                binding.ivGift6.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        handleGiftClick((bindingAdapterPosition * 8) + 5)

                    }
                })
                binding.viewGiftLabel6.setOnClickListener(object :
                    ClickListener() {
                    override fun onClicked(view: View) {
                        binding.ivGift6.performClick()

                    }
                })
                binding.ivGift7.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        handleGiftClick((bindingAdapterPosition * 8) + 6)

                    }
                })
                binding.viewGiftLabel7.setOnClickListener(object :
                    ClickListener() {
                    override fun onClicked(view: View) {
                        binding.ivGift7.performClick()

                    }
                })
                binding.ivGift8.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        handleGiftClick((bindingAdapterPosition * 8) + 7)

                    }
                })
                binding.viewGiftLabel8.setOnClickListener(object : ClickListener() {
                    override fun onClicked(view: View) {
                        binding.ivGift8.performClick()

                    }
                })

                //touch listener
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
         * Pressing a slot scales it to 1.2×, and releasing scales it back over 100 ms before
         * clicking it. The send therefore happens after the release animation ends, not on the raw
         * touch.
         */
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            if (view == null || motionEvent == null) return false

            // Skip animation if using gems
            if (shouldUseGems()) return false

            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100L).start()
                }

                // Consuming ACTION_UP keeps the view's own click handling from firing. The only
                // click comes from performClick in the end action, so one tap sends at most one
                // gift.
                MotionEvent.ACTION_UP -> {
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L)
                        .withEndAction {
                            view.performClick()
                        }.start()
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture, such as a page swipe, restores the scale without
                    // clicking.
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start()
                }
            }
            // DOWN and other events are not consumed, so the view still receives them through its
            // normal touch handling.
            return false
        }
    }

    /**
     * Rounds up to whole pages. Example: 17 gifts give 2 + 1 = 3 pages, 16 gifts give exactly 2,
     * and an empty list gives 0.
     */
    override fun getItemCount(): Int {
        val size = gifts.size
        return (size / 8) + if (size % 8 == 0) 0 else 1
    }


    /**
     * Every page uses the same layout, so a single constant view type is enough.
     */
    override fun getItemViewType(position: Int): Int {

        return 1


    }

    /**
     * Stores the RecyclerView for scrollToPage and attaches the snap helper. It then jumps to
     * initialPage and registers the listener that tracks which page has settled.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        snapHelper.attachToRecyclerView(recyclerView)

        // Page 0 needs no scroll. The dot update is posted so it runs after the RecyclerView has
        // had a chance to lay out the jump.
        if (initialPage > 0) {
            recyclerView.scrollToPosition(initialPage)
            recyclerView.post {
                dotIndicator?.setSelectedItem(initialPage)
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Acts only once scrolling has fully stopped, when the snap helper has settled on
                // a page, so intermediate drag states do not report pages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    currentPosition = findSnapPosition(rv)

                    // Fall back to the first page when no view is snapped
                    if (currentPosition == -1) {
                        currentPosition = 0
                    }

                    // While isSelectionLocked is true, the dots keep the earlier selection even
                    // though currentPosition moves on.
                    if (!isSelectionLocked) {
                        selectedPosition = currentPosition
                    }

                    // The listener always receives the snapped page, whereas the indicator
                    // receives selectedPosition. The two differ only while the selection is
                    // locked.
                    positionListener.onGiftPositionChanged(currentPosition)
                    dotIndicator?.setSelectedItem(selectedPosition)
                }
            }
        })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Detaches the snap helper from this RecyclerView so it no longer snaps or reports pages
        // there.
        snapHelper.attachToRecyclerView(null)
    }


    /**
     * Returns -1 when there is no layout manager or no view to snap to, for example before layout
     * or with no pages.
     */
    fun findSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return -1
        val snapView = snapHelper.findSnapView(layoutManager) ?: return -1
        return layoutManager.getPosition(snapView)
    }

    /**
     * Only read by the scroll listener; while true, idle scrolls do not change selectedPosition.
     */
    private var isSelectionLocked: Boolean = false


    /**
     * True when either gem flag on the stream info is set. A missing service or stream info counts
     * as false, so coin mode applies.
     */
    private fun shouldUseGems(): Boolean {
        return fragment.getService()?.getStreamInfo()
            ?.isGemsEnabled() == true || fragment.getService()
            ?.getStreamInfo()?.isBattleGemsEnabled() == true
    }

    /**
     * The index is checked against the list again because a slot can be tapped on a page where
     * that slot holds no gift. Example: on the last page of 19 gifts, slot 5 gives index 21, which
     * is past the end.
     */
    private fun handleGiftClick(position: Int) {
        // Return early if using gems or invalid position
        if (shouldUseGems() || position < 0 || position >= gifts.size) return

        // Inside a LiveStreamActivity, gifts are sent only when it allows it
        if (context is LiveStreamActivity &&
            !context.giftClickCounter.tryClick()
        ) {
            return
        }

        // Handle the gift click
        fragment.sendGift(gifts[position], true)
    }


}
