/*
 * Lists a mixer's attendees. Each row shows an avatar, a bold username with an optional ONLINE
 * tag, location and distance with an optional HOST label, and a menu button. When the list is
 * empty, a single placeholder row is shown instead, chosen by view type. Tapping a row opens the
 * viewer's own profile or another user's detail screen for a result. Tapping the menu adds a menu
 * fragment over the activity. Both taps record the row in selectedPosition, and both require the
 * context to be a MixerAttendeesListActivity.
 */
package co.calvotro.clover.Mixers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.KV.ProfileDetailOption;
import co.calvotro.clover.Mixers.view.MixerAttendeeListMenuFragment;
import co.calvotro.clover.Mixers.view.MixerAttendeesListActivity;
import co.calvotro.clover.ModelClasses.MixerAttendeeUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.PhotoManager;

import java.util.List;

public class MixerAttendeesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The context is used for inflating, colors and starting screens. Taps cast it to
     * MixerAttendeesListActivity, so any other context throws ClassCastException on tap.
     */
    private Context context;

    private LayoutInflater inflater;

    /**
     * The list is kept by reference and read on bind and on tap, so any change to it must be
     * followed by a notify call.
     */
    private List<MixerAttendeeUser> users;

    /**
     * It is public and never reset here, so it keeps the last tapped row's position even after
     * later list changes shift the rows.
     */
    public int selectedPosition;

    /**
     * The two view types only need to be distinct. getItemViewType returns 200, the placeholder
     * type, only when the list is empty.
     */
    private final int itemViewType = 100;
    private final int emptyViewType = 200;

    /**
     * This value is passed unchanged to each menu fragment as its viewerRole.
     */
    private int menuSource;

    public MixerAttendeesListAdapter(Context context, List<MixerAttendeeUser> users, int menuSource) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.users = users;
        this.menuSource = menuSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == itemViewType) {
            View view = inflater.inflate(R.layout.item_profile_with_menu, parent, false);
            final ItemViewHolder itemHolder = new ItemViewHolder(view);
            itemHolder.badge = itemHolder.itemView.findViewById(R.id.iv_badge);
            // The shared row layout has a badge and a timestamp that this list never shows, so
            // both are hidden once per holder.
            itemHolder.badge.setVisibility(View.GONE);
            itemHolder.avatar = view.findViewById(R.id.iv_profile);
            itemHolder.username = view.findViewById(R.id.tv_profile);
            itemHolder.timestamp = view.findViewById(R.id.tv_ts);
            itemHolder.timestamp.setVisibility(View.GONE);
            itemHolder.info = view.findViewById(R.id.tv_profile_info);
            itemHolder.menuButton = view.findViewById(R.id.iv_menu);
            // Listeners are attached once per holder and read the live adapter position at tap
            // time, because the position given at bind time goes stale when rows move.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = itemHolder.getAdapterPosition();
                    // NO_POSITION (-1) means the row is being removed or a layout is pending, so
                    // the tap is dropped rather than indexing users with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;

                    MixerAttendeeUser attendee = users.get(position);
                    String attendeeUid = attendee.getUser_id();

                    // Comparing with the signed-in id picks the viewer's own profile or another
                    // user's detail screen. A null getUser_id would make equals throw here.
                    if (attendeeUid.equals(SessionHelper.getUserId())) {
                        Intent intent = new Intent(context, ProfileActivity.class);
                        // SINGLE_TOP reuses the screen if it is already on top, and request code
                        // 500 tags the result returned to the activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ((MixerAttendeesListActivity) context).startActivityForResult(intent, 500);
                    }
                    // NOT me, other people
                    else {
                        Intent intent = new Intent(context, ProspectsDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The other user's id travels as the user_id extra, and request code 502
                        // tells this result apart from the own-profile case.
                        intent.putExtra("user_id", attendeeUid);
                        ((MixerAttendeesListActivity) context).startActivityForResult(intent, 502);
                    }
                }
            });

            itemHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = itemHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;

                    MixerAttendeeUser attendee = users.get(position);

                    // The fragment receives the attendee and menuSource through public fields. It
                    // is added over root_container with a fixed tag and placed on the back stack,
                    // so Back removes it.
                    MixerAttendeeListMenuFragment menuFragment = new MixerAttendeeListMenuFragment();
                    menuFragment.attendee = attendee;
                    menuFragment.viewerRole = menuSource;
                    ((MixerAttendeesListActivity) context).getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.root_container, menuFragment, "Mixers/Attendee/Menu")
                            .addToBackStack(null)
                            .commit();
                }
            });
            holder = itemHolder;
        } else { // emptyViewType
            View view = inflater.inflate(R.layout.item_profile_empty, parent, false);
            EmptyViewHolder emptyHolder = new EmptyViewHolder(view);
            emptyHolder.icon = view.findViewById(R.id.iv_empty);
            emptyHolder.message = view.findViewById(R.id.tv_empty);
            holder = emptyHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own type is checked, which matches whatever onCreateViewHolder built for
        // it.
        if (holder.getItemViewType() == itemViewType) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            /* Reset views */
            itemHolder.badge.setVisibility(View.GONE);
            // The reset matters because the info text is set only in some cases below. Without it,
            // a recycled row would keep the previous attendee's location.
            itemHolder.avatar.setImageDrawable(null);
            itemHolder.username.setText("");
            itemHolder.timestamp.setText("");
            itemHolder.info.setText("");

            int pos = position;
            MixerAttendeeUser attendee = users.get(pos);

            /*
             * Profile Avatar
             */
            final String avatarUrl = attendee.getAvatar();
            String gender = attendee.getInfo_gender();
            PhotoManager.getInstance().loadThumbnail(context, itemHolder.avatar, avatarUrl, gender);

            /*
             * Online status
             */
            boolean isOnline = (attendee.getIs_online().intValue() == 1);

            /*
             * Username
             */
            String username = attendee.getUsername();
            // Names longer than 19 characters are cut to 17 plus three dots, so a 25-character
            // name becomes 20 characters. Names of 18 or 19 characters stay whole.
            if (username.length() > 19) {
                username = username.substring(0, 17) + "...";
            }
            final SpannableStringBuilder itemBuilder = new SpannableStringBuilder(username);
            // space is the username length, so the bold span covers exactly the name and none of
            // the appended tag.
            final int space = username.length();
            if (isOnline) {
                itemBuilder.append(" ONLINE");
                itemBuilder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        0,
                        space,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                );
                // lastIndexOf finds the appended tag even if the name itself contains " ONLINE".
                // The tag is 7 characters including its leading space and gets 60% size, bold and
                // green.
                int start = itemBuilder.toString().lastIndexOf(" ONLINE");
                if (start >= 0) {
                    itemBuilder.setSpan(
                            new RelativeSizeSpan(0.6f),
                            start,
                            start + 7,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    itemBuilder.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            start,
                            start + 7,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    itemBuilder.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cloverGreen)),
                            start,
                            start + 7,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );
                }
                itemHolder.username.setText(itemBuilder);
            }
            else {
                // Offline rows still get a bold name, built the same way but without the tag.
                itemBuilder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        0,
                        space,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                );
                itemHolder.username.setText(itemBuilder);
            }

            /*
             * City, distance, and host
             */
            // City, distance
            String country = attendee.getCountry();
            String userLocationId = attendee.getState_code();
            String userLocationName = attendee.getCity();
            // intValue drops any fraction of the distance before appendDistance adds the KM or MI
            // label. A negative value makes appendDistance leave the distance out.
            double distance = attendee.getDistance_m().intValue();
            String cityDistance = LocationHelper.formatLocation(userLocationName, userLocationId, country);
            cityDistance = ProfileDetailOption.appendDistance(cityDistance, distance);
            // If appendDistance yields "12 KM", a host row reads "HOST, 12 KM". With empty text, a
            // host row reads just "HOST" and other rows stay blank. A null getHost counts as not a
            // host.
            if (cityDistance != null && !cityDistance.trim().isEmpty()) {
                // Host
                if (attendee.getHost() != null && attendee.getHost().intValue() == 1) {
                    cityDistance = "HOST, " + cityDistance;
                }
                itemHolder.info.setText(cityDistance);
            } else {
                // Only host
                if (attendee.getHost() != null && attendee.getHost().intValue() == 1) {
                    itemHolder.info.setText("HOST");
                }
            }

            /*
             * If it's user's own profile, then hide  the menu button
             */
            if (attendee.getUser_id().equals(SessionHelper.getUserId())) {
                // INVISIBLE keeps the button's space in the layout. The else branch must restore
                // visibility because holders are recycled between rows.
                itemHolder.menuButton.setVisibility(View.INVISIBLE);
            }
            else {
                itemHolder.menuButton.setVisibility(View.VISIBLE);
            }

        } else { // emptyViewType
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            // The placeholder always shows the same no-users icon and "No results found" text.
            emptyHolder.icon.setImageResource(R.drawable.icon_nodata_nousers);
            emptyHolder.message.setText("No results found");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to the placeholder type while users is empty. Otherwise all rows are
        // attendee rows.
        if (users.size() <= 0) {
            return emptyViewType;
        }
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        int size = users.size();
        // An empty list still reports one row so the placeholder appears. For three users the
        // count is 3.
        return size <= 0 ? 1 : size;
    }

    /**
     * Holds the row views found once in onCreateViewHolder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView menuButton;
        ImageView avatar;
        View badge;
        AppCompatTextView username;
        AppCompatTextView info;
        TextView timestamp;

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView message;

        EmptyViewHolder(View view) {
            super(view);
        }
    }
}
