/*
 * Shows a list of interest strings as checkable rows. A row is drawn bold and checked when its
 * text is in the separate selected list, and plain otherwise. The adapter reads both lists at bind
 * time and keeps no selection state of its own. A click only reports the row view, its position
 * and its text to the public itemClickListener. Whoever handles the click must change
 * selectedItems and ask the adapter to rebind before the row's look changes.
 */
package co.calvotro.clover.Mixers;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.R;

import java.util.List;

public class MixerInterestsAdapter extends RecyclerView.Adapter {
    private Context context;
    List<String> items;
    /**
     * Matched against items with contains, which uses String.equals, so a selected entry must
     * match the text exactly. Entries that are not also in items have no effect.
     */
    private List<String> selectedItems;

    public OnItemClickListener itemClickListener;

    public MixerInterestsAdapter(Context context, List<String> items, List<String> selectedItems) {
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_interests, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemHolder viewHolder = (ItemHolder) holder;

        String interest = items.get(position);
        viewHolder.titleView.setText(interest);

        // Both branches set the typeface and the check state because holders are recycled. Without
        // the else, a row reused from a selected interest would stay bold and checked.
        if (selectedItems.contains(interest)) {
            viewHolder.titleView.setTypeface(null, Typeface.BOLD);
            viewHolder.titleView.setChecked(true);
        } else {
            viewHolder.titleView.setTypeface(null, Typeface.NORMAL);
            viewHolder.titleView.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so a row's id changes when the list is reordered.
        return i;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CheckedTextView titleView;

        ItemHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_item_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a row is being removed or before a
            // layout pass. The check keeps items.get from being called with that value.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(titleView, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }
    }
}
