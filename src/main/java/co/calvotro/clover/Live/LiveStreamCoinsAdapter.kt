/*
 * Lays out a fixed list of coin options in a RecyclerView as rows of four slots, where row r holds
 * the entries at indexes 4r through 4r+3. Binding a row stores its index on the holder. Each slot
 * then clears its views and fills them from its coin, so a partly filled last row shows blank
 * slots. Taps are handled by listeners attached once when a holder is created. They recompute the
 * coin index from the holder's current adapter position and pass the coin to the activity given as
 * the context.
 */
package co.calvotro.clover.Live

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Profile.gift.GiftActivity
import co.calvotro.clover.R
import co.calvotro.clover.databinding.ItemLiveStreamCoinOptionsBinding

class LiveStreamCoinsAdapter(
    private val context: Context,
    private val coins: List<LiveStreamCoin>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Returns the same list reference the adapter was built with, so callers see exactly the
     * entries the rows are drawn from.
     */
    val coinList: List<LiveStreamCoin>
        get() = coins


    private var recyclerView: RecyclerView? = null
    /**
     * Built once from the constructor context and reused for every row inflation.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    // One row per group of four coin options, rounded up
    override fun getItemCount() = if (coins.size % 4 == 0) coins.size / 4 else (coins.size / 4) + 1

    /**
     * viewType is passed on but not used, since every row has the same four-slot layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createCoinsViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createCoinsViewHolder is the only source of holders here; any
        // other holder type would throw ClassCastException.
        val recyclerViewHolder = holder as CoinsViewHolder
        bindOptions(recyclerViewHolder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun createCoinsViewHolder(parent: ViewGroup, viewType: Int): CoinsViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself when it
        // lays the row out.
        val binding = ItemLiveStreamCoinOptionsBinding.inflate(inflater, parent, false)
        return CoinsViewHolder(binding)
    }

    /**
     * Each of the four slots is filled from the coin at its place in this row. Slots past the end
     * of the list stay blank.
     */
    fun bindOptions(holder: CoinsViewHolder, position: Int) {
        // row has to be set before the slot calls because each one reads holder.row to find its
        // coin. With 10 coins there are 3 rows (10 / 4 = 2, plus one for the remainder), and row 2
        // maps to indexes 8 to 11.
        holder.row = position
        bindOption(holder, 0)
        bindOption(holder, 1)
        bindOption(holder, 2)
        bindOption(holder, 3)
    }

    /**
     * Here position is the slot within the row, 0 to 3, not the adapter position; any other value
     * binds nothing.
     */
    private fun bindOption(holder: CoinsViewHolder, position: Int) {
        when (position) {
            0 -> {
                // Holders are recycled, so every slot view is first set back to a blank state;
                // without this, a slot past the end of the list would keep the coin drawn by the
                // row it last showed.
                holder.binding.optionLayout1.setViewColor(0, 1f)
                holder.binding.optionLayout1.setViewColorPressed(0, 1f)
                holder.binding.tvCoinValue1.text = ""
                holder.binding.tvCoinPriceSale1.text = ""
                holder.binding.coinIcon1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.coins_pack1))
                holder.binding.tvCoinPrice1.text = ""
                holder.binding.viewCoinPack1.setBackgroundColor(0)
                holder.binding.tvCoinPack1.text = ""

                // getOrNull gives null once the index passes the end, and the early return leaves
                // the slot blank; with 10 coins, row 2 slot 2 is index 10, so it stays empty.
                val coin = coins.getOrNull(holder.row * 4 + position) ?: return
                holder.binding.optionLayout1.setStrokeColor(coin.getColor())
                holder.binding.tvCoinPriceSale1.setTextColor(coin.getColor())
                holder.binding.tvCoinValue1.text = coin.getTitle()
                // When getrating() is false the sale text stays the empty string set by the reset
                // above.
                if (coin.getrating()) {
                    holder.binding.tvCoinPriceSale1.text = coin.getIcon()
                }
                // getType() is used as a drawable resource id here.
                holder.binding.coinIcon1.setImageDrawable(ContextCompat.getDrawable(context, coin.getType()))
                holder.binding.tvCoinPrice1.text = coin.getCid()
                holder.binding.viewCoinPack1.setColor(coin.getPlatform())
                holder.binding.tvCoinPack1.text = coin.getApplyid()
            }
            // Same reset-then-fill steps as slot 0, for the second slot at offset 1 in the row.
            1 -> {
                holder.binding.optionLayout2.setViewColor(0, 1f)
                holder.binding.optionLayout2.setViewColorPressed(0, 1f)
                holder.binding.tvCoinValue2.text = ""
                holder.binding.tvCoinPriceSale2.text = ""
                holder.binding.coinIcon2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.coins_pack1))
                holder.binding.tvCoinPrice2.text = ""
                holder.binding.viewCoinPack2.setBackgroundColor(0)
                holder.binding.tvCoinPack2.text = ""

                val coin = coins.getOrNull(holder.row * 4 + position) ?: return
                holder.binding.optionLayout2.setStrokeColor(coin.getColor())
                holder.binding.tvCoinPriceSale2.setTextColor(coin.getColor())
                holder.binding.tvCoinValue2.text = coin.getTitle()
                if (coin.getrating()) {
                    holder.binding.tvCoinPriceSale2.text = coin.getIcon()
                }
                holder.binding.coinIcon2.setImageDrawable(ContextCompat.getDrawable(context, coin.getType()))
                holder.binding.tvCoinPrice2.text = coin.getCid()
                holder.binding.viewCoinPack2.setColor(coin.getPlatform())
                holder.binding.tvCoinPack2.text = coin.getApplyid()
            }
            // Third slot, offset 2, with the same steps.
            2 -> {
                holder.binding.optionLayout3.setViewColor(0, 1f)
                holder.binding.optionLayout3.setViewColorPressed(0, 1f)
                holder.binding.tvCoinValue3.text = ""
                holder.binding.tvCoinPriceSale3.text = ""
                holder.binding.coinIcon3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.coins_pack1))
                holder.binding.tvCoinPrice3.text = ""
                holder.binding.viewCoinPack3.setBackgroundColor(0)
                holder.binding.tvCoinPack3.text = ""

                val coin = coins.getOrNull(holder.row * 4 + position) ?: return
                holder.binding.optionLayout3.setStrokeColor(coin.getColor())
                holder.binding.tvCoinPriceSale3.setTextColor(coin.getColor())
                holder.binding.tvCoinValue3.text = coin.getTitle()
                if (coin.getrating()) {
                    holder.binding.tvCoinPriceSale3.text = coin.getIcon()
                }
                holder.binding.coinIcon3.setImageDrawable(ContextCompat.getDrawable(context, coin.getType()))
                holder.binding.tvCoinPrice3.text = coin.getCid()
                holder.binding.viewCoinPack3.setColor(coin.getPlatform())
                holder.binding.tvCoinPack3.text = coin.getApplyid()
            }
            // Fourth slot, offset 3; on the last row it is filled only when the coin count is a
            // multiple of four.
            3 -> {
                holder.binding.optionLayout4.setViewColor(0, 1f)
                holder.binding.optionLayout4.setViewColorPressed(0, 1f)
                holder.binding.tvCoinValue4.text = ""
                holder.binding.tvCoinPriceSale4.text = ""
                holder.binding.coinIcon4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.coins_pack1))
                holder.binding.tvCoinPrice4.text = ""
                holder.binding.viewCoinPack4.setBackgroundColor(0)
                holder.binding.tvCoinPack4.text = ""

                val coin = coins.getOrNull(holder.row * 4 + position) ?: return
                holder.binding.optionLayout4.setStrokeColor(coin.getColor())
                holder.binding.tvCoinPriceSale4.setTextColor(coin.getColor())
                holder.binding.tvCoinValue4.text = coin.getTitle()
                if (coin.getrating()) {
                    holder.binding.tvCoinPriceSale4.text = coin.getIcon()
                }
                holder.binding.coinIcon4.setImageDrawable(ContextCompat.getDrawable(context, coin.getType()))
                holder.binding.tvCoinPrice4.text = coin.getCid()
                holder.binding.viewCoinPack4.setColor(coin.getPlatform())
                holder.binding.tvCoinPack4.text = coin.getApplyid()
            }
        }
    }

    /**
     * The click listeners are set once per holder here rather than on every bind, so they never
     * read bound data. Each slot passes the coin at its place in the tapped row.
     */
    inner class CoinsViewHolder(val binding: ItemLiveStreamCoinOptionsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on each bind and read only by bindOption; the click listeners below use
         * bindingAdapterPosition instead.
         */
        var row = 0

        init {
            binding.optionLayout1.setOnClickListener {
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is not
                // bound to a position, so the first check stops a tap from reaching a negative
                // index. The second check keeps a blank slot on a short last row from indexing
                // past the list, and the other three slots apply the same checks.
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition * 4 + 0 < coins.size) {
                    onCoinClicked(coins[bindingAdapterPosition * 4 + 0])
                }
            }
            binding.optionLayout2.setOnClickListener {
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition * 4 + 1 < coins.size) {
                    onCoinClicked(coins[bindingAdapterPosition * 4 + 1])
                }
            }
            binding.optionLayout3.setOnClickListener {
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition * 4 + 2 < coins.size) {
                    onCoinClicked(coins[bindingAdapterPosition * 4 + 2])
                }
            }
            binding.optionLayout4.setOnClickListener {
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition * 4 + 3 < coins.size) {
                    onCoinClicked(coins[bindingAdapterPosition * 4 + 3])
                }
            }
        }

        /**
         * Picks the handler by the concrete type of the adapter's context, so the activity itself
         * must be passed in; for any other context, including a wrapper around one of these
         * activities, the tap does nothing.
         */
        private fun onCoinClicked(coin: LiveStreamCoin) {
            if (context is LiveStreamActivity) {
               (context as LiveStreamActivity).updateGiftCoin(coin)
            } else if (context is GiftActivity) {
                (context as GiftActivity).updateCoins(coin)
            }
        }
    }
}
