/*
 * Shows each gift category as a text item whose name, text color and 1 dp outline come from the
 * category model. Selected categories are drawn white and the rest grey3, and a tap reports the
 * category's name to the listener. The adapter never changes isSelected itself.
 */
package co.calvotro.clover.Live.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.model.GiftCategoryModel
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.LiveStreamGiftCategoriesItemViewBinding

class GiftCategoryAdapter(val context: Context) :
    RecyclerView.Adapter<GiftCategoryAdapter.MyViewHolder>() {

    var listener: OnGiftCategorySelectedListener? = null
    /**
     * Assigning a new list does not notify the RecyclerView; item count and binding read this
     * field directly.
     */
    var categories: List<GiftCategoryModel> = ArrayList()


    class MyViewHolder(val binding: LiveStreamGiftCategoriesItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LiveStreamGiftCategoriesItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.binding.categoryItem.text = categories[position].name

        // Both branches set color and stroke, so a recycled holder never keeps the previous item's
        // styling.
        if (categories[position].isSelected) {
            val active = ContextCompat.getColor(context, R.color.white)
            holder.binding.categoryItem.setTextColor(active)
            holder.binding.categoryItem.setStroke(Utilities.dpToPx(1), active, active)

        } else {
            val inActive = ContextCompat.getColor(context, R.color.grey3)
            holder.binding.categoryItem.setTextColor(inActive)
            holder.binding.categoryItem.setStroke(Utilities.dpToPx(1), inActive, inActive)
        }

        // The name is looked up at tap time using the position captured here; with no listener
        // set, taps do nothing.
        holder.binding.categoryItem.setOnClickListener {
            listener?.onCategorySelected(categories[position].name)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
