/*
 * Shows attendees found by a search as rows with avatar, username and comment count, and forwards
 * row taps to an optional listener. The constructor keeps the caller's list reference, so later
 * changes to it appear only after the adapter is notified.
 */
package co.calvotro.clover.Mixers;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.ModelClasses.MixerSearchAttendee;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;

public class MixerAttendeeSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<MixerSearchAttendee> attendees;

    /**
     * The field is public and may be null. Each tap reads it fresh and does nothing while it is
     * null.
     */
    public OnItemClickListener itemClickListener;

    public MixerAttendeeSearchAdapter(Context context, ArrayList<MixerSearchAttendee> attendees) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.attendees = attendees;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself.
        View view = inflater.inflate(R.layout.item_mixer_comment_attendee_search, parent, false);
        final ItemViewHolder holder = new ItemViewHolder(view);
        // Views are looked up once per holder, so binding only has to set their contents.
        holder.avatar = view.findViewById(R.id.iv_profile);
        holder.username = view.findViewById(R.id.tv_profile);
        holder.commentCount = view.findViewById(R.id.tv_num_comments);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clickPosition = holder.getAdapterPosition();
                // A click while the row is being removed has no position, and is ignored.
                if (itemClickListener != null && clickPosition != RecyclerView.NO_POSITION) {
                    // The listener receives null as the object, so it must look up the attendee by
                    // position itself.
                    itemClickListener.onItemClick(holder.itemView, clickPosition, null);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Uses the position argument instead of the adapter position, which is NO_POSITION (-1)
        // while an update is pending.
        int pos = position;

        MixerSearchAttendee attendee = attendees.get(pos);

        /*
        Avatar
        */
        String avatarUrl = attendee.getUrl();
        String gender = attendee.getInfo_gender();
        // The gender is handed to the thumbnail loader together with the avatar URL.
        PhotoManager.getInstance().loadThumbnail(context, itemHolder.avatar, avatarUrl, gender);

        /*
        Username
        */
        String username = attendee.getUsername();
        itemHolder.username.setText(username);

        /*
        Number of comment
        */
        Number numOfCommentsNo = attendee.getTotal_comments();
        // A null or zero total clears the text explicitly. The holder may be recycled and would
        // otherwise keep the previous attendee's count.
        if (numOfCommentsNo != null && numOfCommentsNo.intValue() != 0) {
            String numOfCommentsStr = Utilities.formatCount(numOfCommentsNo.intValue());
            itemHolder.commentCount.setText(numOfCommentsStr);
        } else {
            itemHolder.commentCount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // There is one row per attendee, so an empty list shows no rows at all.
        return attendees.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView username;
        TextView commentCount;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
