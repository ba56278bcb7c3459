/*
 * Fills a RecyclerView with mixer rows, or with one placeholder row when the list is empty. A row
 * tap opens the mixer detail screen, the action button either joins the mixer through CloverAPI or
 * opens the invite screen, and the menu area adds a menu fragment to the home container. The
 * placeholder picks its message and button from the hosting MixerFragment's selected tab and
 * location. The adapter keeps the caller's list and changes its MixerItem objects in place
 * (viewed, attending, host, total, attendees), then calls notifyItemChanged so the row rebinds.
 * The three-argument constructor switches to stream mode, which hides the menu and indicator and
 * starts the detail screen from a StreamMixerInviteActivity host.
 */
package co.calvotro.clover.Mixers;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.AccountValidationActivities.ValidationOptionsActivity;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.KV.MixerOption;
import co.calvotro.clover.Mixers.view.MixerDetailActivity;
import co.calvotro.clover.Mixers.view.MixerDetailMenuFragment;
import co.calvotro.clover.Mixers.view.MixerFilterActivity;
import co.calvotro.clover.Mixers.view.MixerFragment;
import co.calvotro.clover.Mixers.view.MixerInterestsAddActivity;
import co.calvotro.clover.Mixers.view.MixerInviteActivity;
import co.calvotro.clover.ModelClasses.MixerAttendeeUser;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.NotificationCenter.Stream.view.StreamMixerInviteActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MixerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once in the constructor from the screen width; when true, a fourth attendee slot is
     * shown and filled.
     */
    boolean isLargeScreen = false;
    Context context;
    /**
     * Found by the "Mixers" tag only when the context is a HomeActivity, and null otherwise; with
     * null, a non-stream row tap only marks the item viewed and launches nothing.
     */
    MixerFragment fragment;
    /**
     * The same list object the caller passed in, not a copy; every bind and click indexes into it
     * by adapter position.
     */
    public List<MixerItem> mixers;
    /**
     * True only when built through the three-argument constructor; it changes the row-click
     * target, hides the menu and indicator, and leaves the empty row blank.
     */
    boolean fromStream = false;
    private LayoutInflater inflater;
    /**
     * The only two values getItemViewType returns; onCreateViewHolder compares viewType against
     * them to pick a layout.
     */
    private final int itemViewType = 1100;
    private final int emptyViewType = 2000;
    /**
     * Placeholder texts for the empty row, chosen in onBindViewHolder by the selected tab and, for
     * the interests tab, by whether the session has interests.
     */
    private final String noMixersText = "There are no new mixers";
    private final String addInterestsText = "Add interests to your profile\nto see suggested mixers";
    private final String addMoreInterestsText = "Add more interests to your profile\nto see suggested mixers";
    private final String attendingText = "Mixers you're attending\nwill appear here";
    /**
     * The filter request is started from the activity and the interests request from the fragment,
     * so each result comes back to the onActivityResult of whichever one started it.
     */
    private final int filterRequestCode = 1001;
    private final int interestsRequestCode = 3001;

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: the list shows either real rows only or a single placeholder,
        // never both.
        if (mixers.size() > 0) {
            return itemViewType;
        }
        return emptyViewType;
    }

    public MixerAdapter(Context context, List<MixerItem> mixers) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.mixers = mixers;
        if (this.context instanceof HomeActivity) {
            // The lookup runs once here, so a MixerFragment attached after construction is not
            // picked up later.
            this.fragment = (MixerFragment) ((HomeActivity) this.context).getSupportFragmentManager().findFragmentByTag("Mixers");
        }
        // The width is converted to dp before the check. For example, 411 dp counts as large and
        // 360 dp does not.
        int dp = UtilMethods.pxToDp(Utilities.getScreenWidth(context));
        isLargeScreen = dp > 400;
    }

    /**
     * Only the presence of this third argument matters; the work is delegated to the two-argument
     * constructor before fromStream is set.
     */
    public MixerAdapter(Context context, List<MixerItem> mixers, byte FromStream) {
        this(context, mixers);
        fromStream = true;
    }

    @Override
    public int getItemCount() {
        // Reports one item when the list is empty so the placeholder row gets bound. For example,
        // 0 mixers gives 1, and 5 mixers gives 5.
        return (mixers.size() > 0 ? mixers.size() : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if viewType is neither known type, which cannot happen while getItemViewType
        // returns only those two.
        RecyclerView.ViewHolder vh = null;
        if (viewType == itemViewType) {
            // Child views are looked up once per holder and cached in its fields, so
            // onBindViewHolder does no findViewById calls.
            View view = inflater.inflate(R.layout.item_mixer, parent, false);
            final ItemViewHolder itemHolder = new ItemViewHolder(view);
            itemHolder.itemTitle = view.findViewById(R.id.item_title);
            itemHolder.actionButton = view.findViewById(R.id.first_button);
            itemHolder.joinOrInviteText = view.findViewById(R.id.join_or_invite);
            itemHolder.progressBar = view.findViewById(R.id.pb_mixer);
            itemHolder.attendeeContainer1 = view.findViewById(R.id.attendee_1);
            // All four photo frames contain a child with the same attendee_photo id, so each
            // lookup goes through its own frame first.
            itemHolder.attendeePhoto1 = (ImageView) view.findViewById(R.id.frame_attendee_photo_1).findViewById(R.id.attendee_photo);
            itemHolder.attendeeName1 = view.findViewById(R.id.attendee_name_1);
            itemHolder.attendeeContainer2 = view.findViewById(R.id.attendee_2);
            itemHolder.attendeePhoto2 = (ImageView) view.findViewById(R.id.frame_attendee_photo_2).findViewById(R.id.attendee_photo);
            itemHolder.attendeeName2 = view.findViewById(R.id.attendee_name_2);
            itemHolder.attendeeContainer3 = view.findViewById(R.id.attendee_3);
            itemHolder.attendeePhoto3 = (ImageView) view.findViewById(R.id.frame_attendee_photo_3).findViewById(R.id.attendee_photo);
            itemHolder.attendeeName3 = view.findViewById(R.id.attendee_name_3);
            itemHolder.attendeeContainer4 = view.findViewById(R.id.attendee_4);
            itemHolder.attendeePhoto4 = (ImageView) view.findViewById(R.id.frame_attendee_photo_4).findViewById(R.id.attendee_photo);
            itemHolder.attendeeName4 = view.findViewById(R.id.attendee_name_4);
            itemHolder.attendeeRestText = view.findViewById(R.id.attendee_rest);
            itemHolder.attendeeRestContainer = view.findViewById(R.id.attendee_rest_container);
            itemHolder.commentNumber = view.findViewById(R.id.comment_number);
            itemHolder.commentContainer = view.findViewById(R.id.comment_container);
            itemHolder.menuButton = view.findViewById(R.id.menu_button);
            itemHolder.menuButtonTouchArea = view.findViewById(R.id.menu_button_touch_area);
            itemHolder.indicator = view.findViewById(R.id.indicator);
            itemHolder.invitedText = view.findViewById(R.id.invited_text);
            itemHolder.bottomLine = view.findViewById(R.id.bottom_line);

            // The listeners are attached when the holder is created, not when it is bound, so each
            // one reads the current position with getAdapterPosition at click time instead of
            // holding a bound position.
            if (fromStream) {
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = itemHolder.getAdapterPosition();
                        // getAdapterPosition returns -1 while a row is being removed or changed,
                        // and the bounds check drops such clicks.
                        if (mixers != null && position >= 0 && position < mixers.size()) {
                            MixerItem item = mixers.get(position);
                            if (item != null && item.getId() != null) {
                                // In stream mode, the launch casts context to
                                // StreamMixerInviteActivity, so the stream constructor must be
                                // given that activity as its context.
                                Intent intent = new Intent(context, MixerDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                // Stream mode passes only the id and title as extras, together
                                // with the isFromStreamMixerInvite flag, rather than the whole
                                // item.
                                intent.putExtra("isFromStreamMixerInvite", true);
                                intent.putExtra("mixer_id", item.getId());
                                intent.putExtra("mixer_title", item.getTitle());
                                ((StreamMixerInviteActivity)context).startActivityForResult(intent, 123);
                            }
                        }
                    }
                });
            } else {
                itemHolder.itemView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View v) {
                        int position = itemHolder.getAdapterPosition();
                        if (mixers != null && position >= 0 && position < mixers.size()) {
                            final MixerItem item = mixers.get(position);
                            if (item != null && item.getId() != null) {
                                // The item is marked viewed before opening, and notifyItemChanged
                                // rebinds the row so the indicator reflects the new viewed state.
                                if (item.getViewed() == 0) {
                                    item.setViewed(true);
                                    notifyItemChanged(position);
                                }
                                if (null != fragment) {
                                    Intent intent = new Intent(context, MixerDetailActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    // The whole MixerItem is passed as an extra, so the model must
                                    // stay Parcelable or Serializable for putExtra to accept it.
                                    intent.putExtra("mixer_item", item);
                                    // Started from the fragment, so the result for request 300
                                    // goes to MixerFragment.onActivityResult and not to the
                                    // activity.
                                    fragment.startActivityForResult(intent, 300);
                                }
                            }
                        }
                    }
                });
            }
            itemHolder.actionButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // Like the row click, a click arriving while the row is being removed, with a
                    // position of -1 or out of range, is ignored.
                    final int position = itemHolder.getAdapterPosition();
                    if (position < 0 || position >= mixers.size()) return;
                    final MixerItem item = mixers.get(position);
                    // An attending value of 1 means the user is already in, so the button opens
                    // invites; any other value sends a join request.
                    if (item.getAttending() == 1) {
                        Intent intent = new Intent(context, MixerInviteActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("mixer_id", item.getId());
                        intent.putExtra("mixer_title", item.getTitle());
                        intent.putExtra("mixer_host", item.getHost());
                        intent.putExtra("mixer_banner_url", item.getBanner_url());
                        context.startActivity(intent);
                    } else {
                        // start progress bar
                        itemHolder.joinOrInviteText.setText("");
                        itemHolder.progressBar.setVisibility(View.VISIBLE);

                        CloverAPI api = new CloverAPI(context);
                        // The request is asynchronous; item and itemHolder are captured, so if the
                        // holder is recycled before the response arrives, the label and spinner
                        // updates land on whichever row now uses it.
                        api.joinMixer(item.getId(), item.getPointer(), new ApiAskCallback() {
                            @Override
                            public void onResponse(String response) {
                                // Drops the response if the activity is closing; this cast also
                                // requires the context to be an AppCompatActivity.
                                if (((AppCompatActivity) context).isFinishing())
                                    return;

                                try {
                                    // stop progress bar
                                    itemHolder.progressBar.setVisibility(View.GONE);

                                    // handleContextJsonResponse decides between onSuccess, which
                                    // receives a JSONObject, and onError, which receives a code
                                    // and message.
                                    ApiResponse.handleContextJsonResponse(context, response, new ApiResponseCallback() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            JSONObject json = (JSONObject) response;
                                            // Changes the shared MixerItem in place, so the list
                                            // already holds the attending state without a set
                                            // call.
                                            item.setAttending(1);
                                            
                                            // The host value is taken from the response's mixer
                                            // object only when both the object and its host field
                                            // are present; the invite screen later reads it as the
                                            // mixer_host extra.
                                            if (!json.isNull("mixer")) {
                                                JSONObject mixerJson = json.optJSONObject("mixer");
                                                if (mixerJson != null && !mixerJson.isNull("host")) {
                                                    int host = Utilities.toInt(mixerJson.opt("host"));
                                                    item.setHost(host);
                                                }
                                            }

                                            // Only the label changes here; the invite drawable on
                                            // actionButton is applied the next time
                                            // onBindViewHolder runs for this row.
                                            itemHolder.joinOrInviteText.setText("INVITE");
                                            if (null != fragment && fragment.isAdded()) {
                                                // Passes the same updated object to the fragment,
                                                // and only while the fragment is attached.
                                                fragment.updateMixerItem(item);
                                            }

                                            if (fromStream) {
                                                // In stream mode the row also gains the current user
                                                // as an attendee and a higher total; position was
                                                // read when the click happened.
                                                markAttending(position);
                                            }
                                        }

                                        @Override
                                        public void onError(Object response, int errorCode, String message) {
                                            // Restores the label that onResponse cleared, before
                                            // the error dialog is chosen.
                                            itemHolder.joinOrInviteText.setText("JOIN");
                                            // Error code 4025 asks the user to add a profile photo first
                                            if (errorCode == 4025) {
                                                GlobalDialogs.getInstance().showNoPhotosDialog(context, message, new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        dialog.dismiss();

                                                        // Take the user to add their profile photos page from here
                                                        Intent intent = new Intent(context, ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        context.startActivity(intent);
                                                    }
                                                }, null, null);

                                                return;
                                            }

                                            // Every error other than 4025 goes to the generic
                                            // error dialog.
                                            GlobalDialogs.getInstance().showErrorCodeMessage(context, errorCode, message, true);
                                        }
                                    });
                                } catch (Exception e) {
                                    // Any exception from the cast or the handling is printed and
                                    // dropped, and the row keeps whatever label and spinner state
                                    // it had reached.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            });
            itemHolder.menuButtonTouchArea.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // Requires the context to be an AppCompatActivity whose layout contains
                    // home_container, the container used by the transaction below.
                    FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                    if (fragmentManager != null) {
                        int position = itemHolder.getAdapterPosition();
                        if (position < 0 || position >= mixers.size()) return;
                        final MixerItem item = mixers.get(position);
                        // A new menu fragment is built on each tap, and its item and callbacks are
                        // assigned directly before it is committed.
                        MixerDetailMenuFragment fragment = new MixerDetailMenuFragment();
                        fragment.mixerItem = item;
                        // Called by the menu before its own request starts, so the row shows the
                        // spinner in the meantime.
                        fragment.detailCallback = new BaseCallback() {
                            @Override
                            public final void onComplete() {
                                // start progress bar
                                itemHolder.joinOrInviteText.setText("");
                                itemHolder.progressBar.setVisibility(View.VISIBLE);
                            }
                        };
                        fragment.mixerCallback = new BaseParamCallback() {
                            @Override
                            public final void onResult(Object obj) {
                                // The menu returns the updated item, or null; null sets the label
                                // back to JOIN.
                                MixerItem item = (MixerItem)obj;
                                // stop progress bar
                                itemHolder.progressBar.setVisibility(View.GONE);
                                if (item != null) {
                                    itemHolder.joinOrInviteText.setText("INVITE");
                                } else {
                                    itemHolder.joinOrInviteText.setText("JOIN");
                                }
                                // The local variable named fragment hides the adapter field, so
                                // the adapter field must be reached through MixerAdapter.this.
                                if (null != MixerAdapter.this.fragment && MixerAdapter.this.fragment.isAdded()) {
                                    // Forwards the result as received, null included, to the
                                    // attached MixerFragment.
                                    MixerAdapter.this.fragment.updateMixerItem(item);
                                }
                            }
                        };
                        try {
                            // Added to the back stack under the "Mixers/Menu" tag, so Back removes
                            // the menu; an exception from commit, such as one after the state is
                            // saved, is printed and the menu is not shown.
                            fragmentManager.beginTransaction()
                                    .add(R.id.home_container, fragment, "Mixers/Menu")
                                    .addToBackStack("Mixers/Menu")
                                    .commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            vh = itemHolder;
        } else if (viewType == emptyViewType) {
            // The empty holder's views are cached once here, and onBindViewHolder resets them on
            // every bind.
            View view = inflater.inflate(R.layout.item_mixer_empty, parent, false);
            final EmptyViewHolder emptyHolder = new EmptyViewHolder(view);
            emptyHolder.container = view.findViewById(R.id.item_mixer_empty_container);
            emptyHolder.description = view.findViewById(R.id.description);
            emptyHolder.addInterestButton = view.findViewById(R.id.btn_suggested_mixer_add_interest);
            emptyHolder.filterContainer = view.findViewById(R.id.item_mixer_filter_container);
            emptyHolder.adjustButton = view.findViewById(R.id.adjust_button);
            vh = emptyHolder;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // getAdapterPosition and the position parameter match during a normal bind, and both
            // index the same list.
            final MixerItem item = mixers.get(holder.getAdapterPosition());
            // The attendee list's size is read without a null check, so getListAttendees must
            // return a list, possibly an empty one.
            final List<MixerAttendeeUser> attendeeList = item.getListAttendees();

            // hide progress bar
            viewHolder.progressBar.setVisibility(View.GONE);

            viewHolder.bottomLine.setVisibility(View.VISIBLE);

            // The old photos are cleared before new ones load, so a recycled row does not briefly
            // show another mixer's attendees.
            viewHolder.attendeePhoto1.setImageDrawable(null);
            viewHolder.attendeePhoto2.setImageDrawable(null);
            viewHolder.attendeePhoto3.setImageDrawable(null);
            viewHolder.attendeePhoto4.setImageDrawable(null);

            int viewed = mixers.get(position).getViewed();
            // A viewed value of 1 hides the unread dot; any other value shows it, and stream mode
            // hides it again below.
            viewHolder.indicator.setVisibility(viewed == 1 ? View.GONE : View.VISIBLE);

            viewHolder.itemTitle.setText(item.getTitle());
            // Sets a default for slot four, which the attendee count check further down may
            // override on large screens.
            if (isLargeScreen)
                viewHolder.attendeeContainer4.setVisibility(View.VISIBLE);
            else
                viewHolder.attendeeContainer4.setVisibility(View.GONE);
            // INVISIBLE keeps the empty slots' space in the layout. For example, with two
            // attendees on a large screen, slots one and two are visible and slots three and four
            // are blank but still take space.
            int attendeeSize = attendeeList.size();
            if (attendeeSize <= 0) {
                viewHolder.attendeeContainer1.setVisibility(View.INVISIBLE);
            } else viewHolder.attendeeContainer1.setVisibility(View.VISIBLE);
            if (attendeeSize < 2) {
                viewHolder.attendeeContainer2.setVisibility(View.INVISIBLE);
            } else viewHolder.attendeeContainer2.setVisibility(View.VISIBLE);
            if (attendeeSize < 3) {
                viewHolder.attendeeContainer3.setVisibility(View.INVISIBLE);
            } else viewHolder.attendeeContainer3.setVisibility(View.VISIBLE);
            if (isLargeScreen) {
                if (attendeeSize < 4) {
                    viewHolder.attendeeContainer4.setVisibility(View.INVISIBLE);
                } else viewHolder.attendeeContainer4.setVisibility(View.VISIBLE);
            }
            // Only the first three attendees are drawn, or four on a large screen; entries past
            // that are skipped by the i checks.
            for (int i = 0; i < attendeeSize; i++) {
                MixerAttendeeUser attendeeUser = attendeeList.get(i);
                String name = attendeeUser.getUsername();
                String avatar = attendeeUser.getAvatar();
                String gender = attendeeUser.getInfo_gender();
                if (i == 0) {
                    PhotoManager.getInstance().loadThumbnail(context, viewHolder.attendeePhoto1, avatar, gender);

                    viewHolder.attendeeName1.setText(name);
                } else if (i == 1) {
                    PhotoManager.getInstance().loadThumbnail(context, viewHolder.attendeePhoto2, avatar, gender);

                    viewHolder.attendeeName2.setText(name);
                } else if (i == 2) {
                    PhotoManager.getInstance().loadThumbnail(context, viewHolder.attendeePhoto3, avatar, gender);

                    viewHolder.attendeeName3.setText(name);
                } else if (i == 3 && isLargeScreen) {
                    PhotoManager.getInstance().loadThumbnail(context, viewHolder.attendeePhoto4, avatar, gender);

                    viewHolder.attendeeName4.setText(name);
                }
            }

            int total = mixers.get(position).getTotal();
            // The count subtracts the attendees drawn, capped at 3. For example, a total of 10
            // with 2 attendees gives 8, and a total of 10 with 5 attendees gives 7.
            int countToShow = total - (attendeeSize > 3 ? 3 : attendeeSize);
            String countText = MixerOption.formatCount(countToShow, true);
            // A zero or negative remainder hides the "rest" bubble, even though countText has
            // already been formatted.
            if (countToShow > 0) {
                viewHolder.attendeeRestContainer.setVisibility(View.VISIBLE);
                viewHolder.attendeeRestText.setText(countText);
            }
            else
                viewHolder.attendeeRestContainer.setVisibility(View.GONE);

            // The drawable and the label both follow the attending flag, so a rebind always brings
            // back the image that matches the label.
            if (mixers.get(position).getAttending() == 1) {
                viewHolder.actionButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mixer_button_invite));
                viewHolder.joinOrInviteText.setText("INVITE");
            } else {
                viewHolder.actionButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mixer_button_join));
                viewHolder.joinOrInviteText.setText("JOIN");
            }

            int totalComments = mixers.get(position).getTotal_comments();
            // A comment count of zero or less hides the comment bubble but keeps its space in the
            // layout.
            if (totalComments <= 0) {
                viewHolder.commentContainer.setVisibility(View.INVISIBLE);
            }
            else {
                viewHolder.commentContainer.setVisibility(View.VISIBLE);
                String countComments = MixerOption.formatCount(totalComments, false);
                viewHolder.commentNumber.setText(countComments);
            }

            // Stream rows hide the menu, indicator and divider; INVISIBLE keeps their space, so
            // the row layout does not shift.
            if (fromStream) {
                viewHolder.indicator.setVisibility(View.INVISIBLE);
                viewHolder.menuButtonTouchArea.setVisibility(View.INVISIBLE);
                viewHolder.menuButton.setVisibility(View.INVISIBLE);
                viewHolder.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                // Only the menu views need restoring here, because the indicator and bottom line
                // were already set earlier in this bind.
                viewHolder.menuButtonTouchArea.setVisibility(View.VISIBLE);
                viewHolder.menuButton.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            // Reset
            viewHolder.container.setVisibility(View.GONE);
            viewHolder.description.setText("");
            viewHolder.addInterestButton.setVisibility(View.GONE);
            viewHolder.filterContainer.setVisibility(View.GONE);
            // The stream placeholder stays blank; in non-stream mode, fragment and its tabLayout
            // must be non-null here.
            if (!fromStream) {
                // Tab 0 shows the no-mixers text when location is 0 and the filter prompt when it
                // is 1; any other location leaves the row blank.
                if (fragment.tabLayout.getSelectedTabPosition() == 0) {
                    if (fragment.location == 0) {
                        viewHolder.container.setVisibility(View.VISIBLE);
                        viewHolder.description.setText(noMixersText);
                    } else if (fragment.location == 1) {
                        viewHolder.filterContainer.setVisibility(View.VISIBLE);
                        viewHolder.adjustButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A logged-out user gets the account validation dialog, and the
                                // filter screen is not opened.
                                boolean isLoggedIn = SessionHelper.isLoggedIn();
                                if (!isLoggedIn) {
                                    GlobalDialogs.getInstance().showValidateAccountDialog(context, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                context.startActivity(new Intent(context, ValidationOptionsActivity.class));
                                            }
                                    });
                                }

                                if (!isLoggedIn) {
                                    return;
                                }

                                Intent intent = new Intent(context, MixerFilterActivity.class);
                                // The current order and location are passed to the filter screen,
                                // which is started from the activity with filterRequestCode.
                                intent.putExtra("order", fragment.order);
                                intent.putExtra("location", fragment.location);
                                ((AppCompatActivity) context).startActivityForResult(intent, filterRequestCode);
                            }
                        });
                    }
                } else if (fragment.tabLayout.getSelectedTabPosition() == 1) {
                    viewHolder.container.setVisibility(View.VISIBLE);
                    viewHolder.addInterestButton.setVisibility(View.VISIBLE);
                    // A null or whitespace-only interests string gets the first-time text; any
                    // other value gets the add-more text.
                    String interests = SessionHelper.getSession().getInterests();
                    if (interests == null || interests.trim().isEmpty()) {
                        viewHolder.description.setText(addInterestsText);
                    } else {
                        viewHolder.description.setText(addMoreInterestsText);
                    }

                    viewHolder.addInterestButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Launches only while the fragment is attached, so the interests
                            // result has a fragment to return to.
                            if (null != fragment && fragment.isAdded()) {
                                Intent intent = new Intent(context, MixerInterestsAddActivity.class);
                                fragment.startActivityForResult(intent, interestsRequestCode);
                            }
                        }
                    });
                } else if (fragment.tabLayout.getSelectedTabPosition() == 2) {
                    // Tab 2 shows only the attending text, with no button.
                    viewHolder.container.setVisibility(View.VISIBLE);
                    viewHolder.description.setText(attendingText);
                }
            }
        }
    }

    /**
     * The fields stay null until onCreateViewHolder fills them right after construction.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        ProgressBar progressBar;
        TextView joinOrInviteText;
        ImageView actionButton;
        RelativeLayout attendeeContainer1;
        ImageView attendeePhoto1;
        TextView attendeeName1;
        RelativeLayout attendeeContainer2;
        ImageView attendeePhoto2;
        TextView attendeeName2;
        RelativeLayout attendeeContainer3;
        ImageView attendeePhoto3;
        TextView attendeeName3;
        RelativeLayout attendeeContainer4;
        ImageView attendeePhoto4;
        TextView attendeeName4;
        TextView attendeeRestText;
        RelativeLayout attendeeRestContainer;
        TextView commentNumber;
        RelativeLayout commentContainer;
        ImageButton menuButton;
        View menuButtonTouchArea;
        View indicator;
        TextView invitedText;
        RelativeLayout bottomLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The filter container and adjust button are used only for tab 0 with location 1; the other
     * cases use container and description.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView description;
        Button addInterestButton;

        RelativeLayout filterContainer;
        Button adjustButton;

        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Marks the row as joined without a server call: the total goes up by one, the current user is
     * put first in the attendee list, and the row is rebound.
     */
    public final void markAttending(int position) {
        if (position >= 0 && position < mixers.size()) {
            MixerItem currentItem = mixers.get(position);
            if (currentItem != null) {
                currentItem.setAttending(1);
                int total = Utilities.toInt(currentItem.getTotal());
                // Negative totals are clamped before the increment. For example, -1 becomes 0 and
                // then 1, and 4 becomes 5.
                total = total < 0 ? 0 : total;
                total++;
                currentItem.setTotal(total);

                // A new list is built so the current user comes first, placed ahead of any
                // previous attendees, which are copied after it.
                MixerAttendeeUser current = new MixerAttendeeUser(true);
                List<MixerAttendeeUser> users = new ArrayList<>();
                List<MixerAttendeeUser> prevUsers = currentItem.getListAttendees();
                if (prevUsers != null && prevUsers.size() > 0) {
                    users.addAll(prevUsers);
                    users.add(0, current);
                } else {
                    users.add(current);
                }
                currentItem.setUsers(users);

                // The set call stores the same object back; notifyItemChanged is what makes the
                // row show the new total, attendees and INVITE state.
                mixers.set(position, currentItem);
                notifyItemChanged(position);
            }
        }
    }
}
