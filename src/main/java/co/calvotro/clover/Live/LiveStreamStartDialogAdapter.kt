/*
 * Shows a list of rule strings, inflating one ItemLiveStreamRulesBinding row per entry and setting
 * its text from the entry at that position.
 */
package co.calvotro.clover.Live

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.calvotro.clover.databinding.ItemLiveStreamRulesBinding

/**
 * RecyclerView adapter for rules
 */
class LiveStreamStartDialogAdapter : RecyclerView.Adapter<LiveStreamStartDialogAdapter.MyViewHolder>() {

    /**
     * Starts empty, so the list shows nothing until rules are added through getRules().
     */
    private val rules = mutableListOf<String>()

    class MyViewHolder(val binding: ItemLiveStreamRulesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder = MyViewHolder(
        ItemLiveStreamRulesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        with(holder.binding) {
            tvItemRule.text = rules[position]
        }
    }

    override fun getItemCount() = rules.size

    /**
     * Returns the backing list itself, not a copy; callers that change it must notify the adapter,
     * since nothing here does.
     */
    fun getRules() = rules
}
