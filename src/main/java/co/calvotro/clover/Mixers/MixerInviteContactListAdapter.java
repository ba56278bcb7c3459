/*
 * Lists invite contacts by name. On a tap it passes the contact's phone number, together with the
 * row and its position, to the public itemClickListener. The click handler is attached once per
 * holder in onCreateViewHolder and looks up the position at click time, so a recycled holder
 * reports the contact it currently shows. Names longer than 25 characters are cut to their first
 * 25 when bound.
 */
package co.calvotro.clover.Mixers;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.ModelClasses.MixerInviteContactListItem;
import co.calvotro.clover.R;

import java.util.ArrayList;

public class MixerInviteContactListAdapter extends RecyclerView.Adapter {

    /**
     * Read directly on every bind and click, so any change to this list must be followed by a
     * notify call before the next layout.
     */
    ArrayList<MixerInviteContactListItem> items;

    public OnItemClickListener itemClickListener;

    private Context context;
    private LayoutInflater inflater;

    public MixerInviteContactListAdapter(Context context, ArrayList<MixerInviteContactListItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mixer_invite_contact_list, null);
        final ViewHolder holder = new ViewHolder(view);
        // The name view is looked up once here and stored on the holder, so binding only has to
        // set text.
        holder.nameView = view.findViewById(R.id.tv_name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at creation, because the same holder is
                // rebound to other positions as the list scrolls.
                int position = holder.getAdapterPosition();
                if (itemClickListener!=null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, position, items.get(position).getPhoneNumber());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        ViewHolder holder = ((ViewHolder) parent);
        String title = items.get(position).getName();

        // For example, a 30-character name shows characters 0 to 24. The end index of substring is
        // exclusive, so exactly 25 characters remain.
        if (title.length() > 25) {
            title = title.substring(0, 25);
        }

        holder.nameView.setText(title);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Assigned by the adapter right after the holder is constructed, not by the constructor
         * itself.
         */
        AppCompatTextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
