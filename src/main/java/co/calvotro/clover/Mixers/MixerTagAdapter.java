/*
 * Displays tag strings in the platform's one-line simple_list_item_1 layout and reports taps to
 * the public itemClickListener. The click passes the row view and its position with null as the
 * value. A listener must therefore read the tag from the public tags list by position.
 */
package co.calvotro.clover.Mixers;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.calvotro.clover.Interfaces.OnItemClickListener;

import java.util.ArrayList;

public class MixerTagAdapter extends RecyclerView.Adapter {
    private Context context;

    public OnItemClickListener itemClickListener;

    /**
     * Public and read on every bind, so callers that change it must notify the adapter.
     */
    public ArrayList<String> tags;

    public MixerTagAdapter(Context context, ArrayList<String> tags) {
        this.context = context;

        this.tags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);

        return new MixerTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MixerTagViewHolder mixerClickViewHolder = (MixerTagViewHolder) holder;

        String tag = tags.get(position);

        mixerClickViewHolder.textView.setText(tag);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    final class MixerTagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;

        private MixerTagViewHolder(View itemView) {
            super(itemView);
            // android.R.id.text1 is the TextView that simple_list_item_1 contains.
            textView = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // Skipping NO_POSITION avoids reporting a tap on a row that is being removed or not
            // yet laid out.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, getAdapterPosition(), null);
            }
        }
    }
}
