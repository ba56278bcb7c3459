/*
 * Shows a list of StreamMixerObject entries as user rows (photo, name, age of the entry), or a
 * single placeholder row showing emptyText when the list is null or empty. A tap on a row opens
 * ProspectsDetailActivity for that entry's user id. A long press adds a
 * StreamMixerSimpleMenuFragment on top of whichever of three stream activities the context is,
 * after freezing that activity's list scrolling and pull-to-refresh. Callers set emptyText and
 * currentTime before rows are bound, because binding reads both fields.
 */
package co.calvotro.clover.NotificationCenter.Stream;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.ModelClasses.StreamMixerObject;
import co.calvotro.clover.NotificationCenter.Stream.view.StreamMixerCommentLikeActivity;
import co.calvotro.clover.NotificationCenter.Stream.view.StreamMixerInviteActivity;
import co.calvotro.clover.NotificationCenter.Stream.view.StreamMixerSimpleMenuFragment;
import co.calvotro.clover.NotificationCenter.Stream.view.StreamPhotoLikeActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.Utilities;

import java.util.List;

public class StreamSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the three views of a user row, looked up once in onCreateViewHolder so binding does no
     * view searches.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImageView;
        TextView titleView;
        TextView timestampView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Placeholder row, used only while the list has no entries.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * View type codes; getItemViewType returns the same one for every position, so all rows are of
     * one kind at a time.
     */
    private final int itemViewType = 100;
    private final int emptyViewType = 200;
    private Context context;
    private LayoutInflater inflater;
    private List<StreamMixerObject> items;

    /**
     * Read each time the placeholder row is bound, so a new value shows only after the row is
     * rebound.
     */
    public String emptyText;
    /**
     * Shared reference instant: every row's age is measured from this same value, not from the
     * clock at bind time.
     */
    public long currentTime;

    /**
     * Keeps the caller's list by reference; later changes to it appear once the adapter is
     * notified.
     */
    public StreamSimpleAdapter(Context c, List<StreamMixerObject> list) {
        context = c;
        inflater = LayoutInflater.from(context);
        items = list;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Any type other than itemViewType gets the placeholder layout.
        if (viewType == itemViewType) {
            View view = inflater.inflate(R.layout.item_stream_simple, parent, false);
            final ItemViewHolder itemHolder = new ItemViewHolder(view);

            itemHolder.profileImageView = (ImageView) view.findViewById(R.id.item_activity_stream_iv_profile);

            itemHolder.titleView = (TextView) view.findViewById(R.id.item_activity_stream_tv_title);

            itemHolder.timestampView = (TextView) view.findViewById(R.id.item_activity_stream_tv_ts);

            // Listeners are attached once per holder and read the position at click time, so a
            // recycled holder always acts on the entry it currently shows.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    int itemPosition = itemHolder.getAdapterPosition();
                    // NO_POSITION means the row is being removed or laid out and has no entry, so
                    // the click is ignored.
                    if (itemPosition == RecyclerView.NO_POSITION)
                        return;
                    StreamMixerObject object = items.get(itemPosition);
                    BaseUser user = object.getUser();

                    String userId = user.getUser_id();
                    // A null or blank id leaves nothing to open, so no activity starts.
                    if ((userId == null) || (userId.trim().isEmpty()))
                        return;

                    Intent profileIntent = new Intent(context, ProspectsDetailActivity.class);
                    // SINGLE_TOP reuses the detail activity if it is already on top instead of
                    // stacking another copy.
                    profileIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    profileIntent.putExtra("user_id", userId);
                    context.startActivity(profileIntent);
                }
            });
            itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    // Requires the context to be an AppCompatActivity; the cast sits outside the
                    // try below.
                    FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                    if (manager == null)
                        return true;
                    FragmentTransaction transaction;
                    Fragment fragment;

                    int itemPosition = itemHolder.getAdapterPosition();
                    if (itemPosition == RecyclerView.NO_POSITION)
                        return true;
                    StreamMixerObject object = items.get(itemPosition);
                    ActivityUser user = object.getUser();

                    // The user is set directly on the fragment before it is added, so the menu has
                    // it from creation.
                    fragment = new StreamMixerSimpleMenuFragment();
                    ((StreamMixerSimpleMenuFragment) fragment).user = user;

                    // Each branch stops any fling, disables refresh and blocks scrolling so the
                    // list behind the menu stays still. It then adds the menu to that activity's
                    // container on the back stack, so Back removes it. If the context is none of
                    // the three, nothing is added but the press is still consumed.
                    try {
                        if (context instanceof StreamMixerCommentLikeActivity) {
                            StreamMixerCommentLikeActivity activity = (StreamMixerCommentLikeActivity) context;
                            activity.recyclerView.stopScroll();
                            activity.pullRefresh.setEnabled(false);
                            activity.canScroll = false;
                            transaction = manager.beginTransaction();
                            transaction.add(R.id.stream_mixer_comment_like_container, fragment, "Stream/Mixer/Menu")
                                    .addToBackStack("Stream/Mixer/Menu").commit();
                        } else if (context instanceof StreamMixerInviteActivity) {
                            StreamMixerInviteActivity activity = (StreamMixerInviteActivity) context;
                            activity.bodyRecycler.stopScroll();
                            activity.refreshLayout.setEnabled(false);
                            activity.scrollable = false;
                            transaction = manager.beginTransaction();
                            transaction.add(R.id.stream_mixer_invite_container, fragment, "Stream/Mixer/Menu")
                                    .addToBackStack("Stream/Mixer/Menu").commit();
                        } else if (context instanceof StreamPhotoLikeActivity) {
                            StreamPhotoLikeActivity activity = (StreamPhotoLikeActivity) context;
                            activity.recyclerView.stopScroll();
                            activity.refreshLayout.setEnabled(false);
                            StreamPhotoLikeActivity.setScrollBlocked(activity, true);
                            transaction = manager.beginTransaction();
                            transaction.add(R.id.stream_photo_like_container, fragment, "Stream/Mixer/Menu")
                                    .addToBackStack("Stream/Mixer/Menu").commit();
                        }
                    } catch (Exception e) {
                        // Failures while adding the fragment, such as a commit after state is
                        // saved, are only logged.
                        e.printStackTrace();
                    }

                    // Returning true consumes the long press so no click fires after it.
                    return true;
                }
            });
            holder = itemHolder;
        } else {
            View view = inflater.inflate(R.layout.item_stream_empty, parent, false);
            EmptyViewHolder emptyHolder = new EmptyViewHolder(view);

            emptyHolder.textView = (TextView) view.findViewById(R.id.empty_item_text);

            holder = emptyHolder;
        }

        return holder;
    }
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Clears the row first so a recycled holder does not show the previous user's photo or
            // name while the new ones load.
            itemHolder.profileImageView.setImageDrawable(null);
            itemHolder.titleView.setText("");
            itemHolder.timestampView.setText("1s");

            StreamMixerObject object;
            BaseUser user;
            long timestamp;

            object = items.get(position);
            user = object.getUser();
            timestamp = object.getCreated_ts();

            // PhotoManager fills the image from the user's photo URL and gender.
            PhotoManager.getInstance().loadThumbnail(context, itemHolder.profileImageView, user.getPhoto_url(), user.getGender());
            itemHolder.titleView.setText(user.getName());

            // Age is formatted relative to currentTime, not to the moment of binding.
            itemHolder.timestampView.setText(Utilities.formatTimeAgo(currentTime, timestamp));
        } else {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.textView.setText(emptyText);
        }
    }
    @Override public int getItemCount() {
        // Never returns zero: an empty or null list gives 1 (the placeholder), three entries give
        // 3.
        return ((items != null) && (items.size() > 0)) ? items.size() : 1;
    }
    @Override public int getItemViewType(int position) {
        // Uses the same test as getItemCount so count and type agree: with an empty list, position
        // 0 gets emptyViewType and onBindViewHolder takes its placeholder branch.
        return ((items != null) && (items.size() > 0)) ? itemViewType : emptyViewType;
    }
}
