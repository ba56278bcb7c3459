/*
 * Shows mixer search results, each with a title and with comment and attendee totals formatted by
 * Utilities.formatCount. Tapping a result opens MixerDetailActivity for it. Views are looked up
 * once in onCreateViewHolder and stored on the holder. The click listener is also set there and
 * resolves the row's position only when tapped. The detail screen receives the mixer's id and
 * title as the "mixer_id" and "mixer_title" extras.
 */
package co.calvotro.clover.Mixers;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.calvotro.clover.Mixers.view.MixerDetailActivity;
import co.calvotro.clover.ModelClasses.MixerSearchItem;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.util.List;

public class MixerSearchAdapter extends RecyclerView.Adapter {

     Context context;
     List<MixerSearchItem> items;
     private LayoutInflater inflater;

    public MixerSearchAdapter(Context context, List<MixerSearchItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mixer_search, null);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.commentView = view.findViewById(R.id.tv_comment);
        holder.attendeeView = view.findViewById(R.id.tv_attendee);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up on each tap, so a recycled holder opens the mixer it shows now rather
                // than the one it was created for.
                int position = holder.getAdapterPosition();
                Intent intent = new Intent(context, MixerDetailActivity.class);
                // Both extras come from the same item, read from the list at the same position.
                intent.putExtra("mixer_id", items.get(position).getId());
                intent.putExtra("mixer_title", items.get(position).getTitle());
                context.startActivity(intent);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        ItemViewHolder holder = ((ItemViewHolder)parent);
        position = holder.getAdapterPosition();
        MixerSearchItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        // Both totals go through Utilities.formatCount before display instead of being shown as
        // raw numbers.
        holder.commentView.setText(Utilities.formatCount(item.getTotal_comments()));
        holder.attendeeView.setText(Utilities.formatCount(item.getTotal_attendees()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The title is an AppCompatTextView while the counts are plain TextViews. These field
         * types must match the views in item_mixer_search, because findViewById casts to the
         * field's type.
         */
        AppCompatTextView titleView;
        TextView commentView;
        TextView attendeeView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
