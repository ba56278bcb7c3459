/*
 * Feeds a RecyclerView with the users who faved the current user, showing one profile row per
 * user, or a single placeholder row when the list is null or empty. A tap on a row marks it read,
 * clears the faved-you notification count, hides the home badge once no other notifications
 * remain, and opens either the user's own profile or another user's profile through the
 * notification center fragment. A long press pushes a menu fragment onto the home container, and
 * that menu's completion callback removes the row. Row labels are built as styled spans from the
 * user's fields, plus strings that decode produces at runtime. The static counters are shared by
 * every instance and are updated by most methods.
 */
package co.calvotro.clover.NotificationCenter.FavedYou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.AudioAttributesImplBaseParcelizer;
import unnamed.ReflectionCache;

/**
 * Uses two view types: itemViewType for data rows and emptyViewType for the placeholder.
 * getItemCount and getItemViewType agree on these, so an empty or null list yields exactly one
 * placeholder row.
 */
public class FavedYouAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * decodeString reads its deltas from this array. With the single-byte lengths used here, it
     * stops before reading any entry.
     */
    public static final byte[] encodedBytes = {};
    public static final int keySeed;
    // Rolling counters used by the string decoder
    private static int decodeStateA;
    private static int decodeStateB;
    // Rolling counters whose parity selects between equivalent branches
    private static int stateIndex;
    private static int stateIndexNext;
    /**
     * These three keys are masked with one fixed 64-bit constant inside decode and XORed into
     * every output char, so changing any of them changes every decoded string.
     */
    private static long xorKeyLong;
    private static char xorKeyChar;
    private static int xorKeyInt;
    /**
     * Only the value 2 changes row text in bindItem, where it adds the fave count.
     */
    private int mode;
    /**
     * Reference time passed to Utilities.getTimeAgo with each user's timestamp to produce the
     * relative time text.
     */
    private long lastUpdateTime;
    /**
     * Fixed at 100 and 200 by the constructor. They only need to differ from each other for
     * RecyclerView to keep the two layouts apart.
     */
    private final int itemViewType;
    private final int emptyViewType;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list reference as is. The click handler and the menu callback mutate it
     * in place (set and remove) and then notify the adapter.
     */
    private List<ActivityUser> users;

    static {
        keySeed = 93;
        decodeStateA = 0;
        decodeStateB = 1;
        stateIndex = 0;
        stateIndexNext = 1;
        xorKeyLong = -224262475958077301L;
        xorKeyChar = '\ub88b';
        xorKeyInt = 90833278;
    }

    /**
     * The context is also cast to HomeActivity and AppCompatActivity later, so it must be the home
     * activity for taps and long presses to work. The inflater is created from it once here.
     */
    public FavedYouAdapter(Context context, List<ActivityUser> users, int mode) {
        itemViewType = 100;
        emptyViewType = 200;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.users = users;
        setMode(mode);
    }

    /**
     * Any value other than 2 leaves the name without a count.
     */
    public void setMode(int mode) {
        int currentIndex = stateIndex + 97;
        stateIndexNext = currentIndex % 128;
        if (currentIndex % 2 == 0) {
            this.mode = mode;
            int length = ((Object[]) null).length;
            return;
        }
        this.mode = mode;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        // A value below 1 (zero or negative) is treated as unset and replaced by the current epoch
        // seconds. For example, 0 becomes System.currentTimeMillis() / 1000.
        if (lastUpdateTime < 1L) {
            int currentIndex = stateIndexNext + 89;
            stateIndex = currentIndex % 128;
            this.lastUpdateTime = System.currentTimeMillis() / 1000L;
        }
        int currentIndex = stateIndexNext + 13;
        stateIndex = currentIndex % 128;
        if (currentIndex % 2 != 0) {
            int i = 15 / 0;
        }
    }

    /**
     * Listeners are attached once per created holder rather than on each bind. They therefore read
     * getAdapterPosition at event time to get the row's current position after insertions or
     * removals.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int currentIndex = stateIndex + 77;
        stateIndexNext = currentIndex % 128;
        if (viewType == itemViewType) {
            View view = inflater.inflate(R.layout.item_profile, parent, false);
            final ItemViewHolder viewHolder = new ItemViewHolder(view);
            viewHolder.badge = view.findViewById(R.id.iv_badge);
            viewHolder.profileImage = (AppCompatImageView) view.findViewById(R.id.iv_profile);
            viewHolder.nameText = (AppCompatTextView) view.findViewById(R.id.tv_profile);
            viewHolder.infoText = (AppCompatTextView) view.findViewById(R.id.tv_profile_info);
            viewHolder.timestampText = (TextView) view.findViewById(R.id.tv_ts);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 while a layout is pending or after removal,
                    // and the range check ignores such taps.
                    int position = viewHolder.getAdapterPosition();
                    if (position >= 0 && position < getUsers(FavedYouAdapter.this).size()) {
                        // The badge is hidden at once, and readStatus is set to 1 in the list, so
                        // the notifyItemChanged rebind keeps it hidden.
                        viewHolder.badge.setVisibility(View.GONE);
                        ActivityUser user = (ActivityUser) getUsers(FavedYouAdapter.this).get(position);
                        user.setReadStatus(1);
                        getUsers(FavedYouAdapter.this).set(position, user);
                        FavedYouAdapter.this.notifyItemChanged(position);
                        // Passes a null callback, so the result of the read request is not
                        // observed here.
                        new CloverAPI(getContext(FavedYouAdapter.this)).markFavedYouRead(null);
                        // The faved-you count is zeroed before the total is checked, so the total
                        // reflects only the other notification categories.
                        Global.getInstance().getNotificationCounts().setFaved_you(0);
                        if (Global.getInstance().getNotificationCounts().getTotalCountInNotificationCenter() <= 0) {
                            // Cast requires the adapter's context to be a HomeActivity.
                            HomeActivity.getNotificationBadge((HomeActivity) getContext(FavedYouAdapter.this))
                                    .setVisibility(View.GONE);
                        }
                        String userId = user.getUserId();
                        accessOpenProfile(FavedYouAdapter.this, userId, position);
                    }
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    accessShowFavedYouMenu(FavedYouAdapter.this, viewHolder.getAdapterPosition());
                    return true;
                }
            });
            int nextIndex = stateIndexNext + 89;
            stateIndex = nextIndex % 128;
            return viewHolder;
        }
        // Any view type other than itemViewType gets the placeholder layout. Its holder has no
        // listeners.
        View view = inflater.inflate(R.layout.item_profile_empty, parent, false);
        EmptyViewHolder viewHolder = new EmptyViewHolder(view);
        viewHolder.emptyImage = (AppCompatImageView) view.findViewById(R.id.iv_empty);
        viewHolder.emptyText = (TextView) view.findViewById(R.id.tv_empty);
        return viewHolder;
    }

    /**
     * Binds by holder.getAdapterPosition() rather than the position argument. A recycled holder is
     * first blanked, so fields bindItem skips do not show the previous user's data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int currentIndex = stateIndex + 107;
        stateIndexNext = currentIndex % 128;
        int viewType;
        if (currentIndex % 2 != 0) {
            viewType = holder.getItemViewType();
            if (viewType == itemViewType) {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                resetItemViewHolder(itemHolder);
                bindItem(itemHolder, itemHolder.getAdapterPosition());
                int nextIndex = stateIndex + 111;
                stateIndexNext = nextIndex % 128;
                return;
            }
        } else {
            viewType = holder.getItemViewType();
            if (viewType == 49) {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                resetItemViewHolder(itemHolder);
                bindItem(itemHolder, itemHolder.getAdapterPosition());
                int nextIndex = stateIndex + 111;
                stateIndexNext = nextIndex % 128;
                return;
            }
        }
        // The placeholder always shows the same image and message.
        if (viewType == emptyViewType) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            clearEmptyHolder(emptyHolder);
            emptyHolder.emptyImage.setImageResource(R.drawable.icon_nodata_favoritesicon);
            emptyHolder.emptyText.setText("People who fave you\nwill appear here");
            return;
        }
        int nextIndex = stateIndex + 111;
        stateIndexNext = nextIndex % 128;
    }

    /**
     * Clears the placeholder's image and text before new content is set on a reused holder.
     */
    private static void clearEmptyHolder(FavedYouAdapter.EmptyViewHolder holder) {
        int currentIndex = stateIndex + 51;
        stateIndexNext = currentIndex % 128;
        if (currentIndex % 2 == 0) {
            holder.emptyImage.setImageDrawable(null);
            holder.emptyText.setText("");
            ((Object) null).hashCode();
        } else {
            holder.emptyImage.setImageDrawable(null);
            holder.emptyText.setText("");
        }
        int nextIndex = stateIndex + 19;
        stateIndexNext = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            int i = 16 / 0;
        }
    }

    /**
     * Blanks the badge, photo and all three texts of a recycled row. This matters because bindItem
     * sets infoText only when info is non-blank and returns early for an out-of-range position.
     */
    private static void resetItemViewHolder(FavedYouAdapter.ItemViewHolder holder) {
        int currentIndex = stateIndexNext + 93;
        stateIndex = currentIndex % 128;
        if (currentIndex % 2 == 0) {
            holder.badge.setVisibility(View.GONE);
            holder.profileImage.setImageDrawable(null);
            holder.nameText.setText("");
            holder.timestampText.setText("");
            holder.infoText.setText("");
        } else {
            holder.badge.setVisibility(66);
            holder.profileImage.setImageDrawable(null);
            holder.nameText.setText("");
            holder.timestampText.setText("");
            holder.infoText.setText("");
        }
        int nextIndex = stateIndex + 119;
        stateIndexNext = nextIndex % 128;
    }

    /**
     * An out-of-range position returns at once, leaving the row as reset left it.
     */
    private void bindItem(ItemViewHolder holder, int position) {
        if (position < 0 || position >= users.size()) {
            return;
        }
        int currentIndex = stateIndex + 55;
        stateIndexNext = currentIndex % 128;
        ActivityUser usr;
        View badge;
        int badgeVisibility;
        if (currentIndex % 2 == 0) {
            usr = users.get(position);
            int readStatus = usr.getReadStatus();
            badge = holder.badge;
            // The badge shows for every readStatus except 1. For example, 0 shows the badge and 1
            // hides it.
            badgeVisibility = readStatus != 1 ? View.VISIBLE : View.GONE;
        } else {
            usr = users.get(position);
            int readStatus = usr.getReadStatus();
            badge = holder.badge;
            badgeVisibility = readStatus != 1 ? View.VISIBLE : View.GONE;
        }
        badge.setVisibility(badgeVisibility);
        String id = usr.getPhotoId();
        // Loads the photo by both user id and photo id into the row's image view.
        PhotoManager.getInstance().loadProfilePhoto(context, holder.profileImage, usr.getUserId(), id);
        long timestamp = usr.getTimestamp();
        holder.timestampText.setText(Utilities.getTimeAgo(lastUpdateTime, timestamp));
        boolean hasRelationship;
        // A relationship value of 1 selects the branch that appends a highlighted label after the
        // name.
        if (usr.getRelationship() == 1) {
            hasRelationship = true;
        } else {
            int nextIndex = stateIndex + 111;
            stateIndexNext = nextIndex % 128;
            hasRelationship = false;
        }
        String name = usr.getName();
        // Names longer than 19 characters are cut to their first 17 and a decoded suffix is
        // appended. For example, a 25-character name keeps characters 0 to 16.
        if (name.length() > 19) {
            StringBuilder shortened = new StringBuilder().append(name.substring(0, 17));
            Object[] suffix = new Object[1];
            decode((char) (AndroidCharacter.getMirror('0') + 55754), new char[]{}, new char[]{},
                    2131990359 - (KeyEvent.getMaxKeyCode() >> 16), new char[]{}, suffix);
            name = shortened.append(((String) suffix[0]).intern()).toString();
        }
        // The builder starts with the possibly shortened name, so a span from 0 to name.length()
        // covers exactly the name and none of the appended text.
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        if (!hasRelationship) {
            // Without a relationship, mode 2 appends the separator and count even when the count
            // is 0.
            if (mode == 2) {
                int nextIndex = stateIndexNext + 21;
                stateIndex = nextIndex % 128;
                int val = usr.getFaveCount();
                Object[] separator = new Object[1];
                decode((char) (35280 - (ViewConfiguration.getTouchSlop() >> 8)), new char[]{'\udfd9', '\u6d56'},
                        new char[]{}, -1 - android.os.Process.getGidForName(""), new char[]{}, separator);
                builder.append(((String) separator[0]).intern()).append(String.valueOf(val));
            }
            // Only the name part is bolded. The separator and count keep the default style.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.nameText.setText(builder);
            int nextIndex = stateIndex + 15;
            stateIndexNext = nextIndex % 128;
        } else {
            int nextIndex = stateIndexNext + 87;
            stateIndex = nextIndex % 128;
            // With a relationship, mode 2 appends separator, count and label when the count is
            // above 0, or a different separator and the label when it is not. Other modes append
            // only the label.
            if (mode == 2) {
                int countIndex = stateIndexNext + 61;
                stateIndex = countIndex % 128;
                int val;
                boolean showCount;
                if (countIndex % 2 != 0) {
                    val = usr.getFaveCount();
                    int length = ((Object[]) null).length;
                    showCount = val > 0;
                } else {
                    val = usr.getFaveCount();
                    showCount = val > 0;
                }
                if (showCount) {
                    int spanIndex = stateIndexNext + 85;
                    stateIndex = spanIndex % 128;
                    Object[] separator = new Object[1];
                    decode((char) (35280 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            new char[]{'\udfd9', '\u6d56'}, new char[]{}, ViewConfiguration.getEdgeSlop() >> 16,
                            new char[]{}, separator);
                    SpannableStringBuilder withCount = builder.append(((String) separator[0]).intern())
                            .append(String.valueOf(val));
                    Object[] label = new Object[1];
                    decode((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), new char[]{}, new char[]{},
                            2070216475 - TextUtils.indexOf("", '0'), new char[]{}, label);
                    withCount.append(((String) label[0]).intern());
                } else {
                    Object[] separator = new Object[1];
                    decode((char) (38237 - (ViewConfiguration.getTouchSlop() >> 8)), new char[]{'\u1bbf'},
                            new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1076845675,
                            new char[]{}, separator);
                    SpannableStringBuilder withSeparator = builder.append(((String) separator[0]).intern());
                    float maxVolume = AudioTrack.getMaxVolume();
                    Object[] label = new Object[1];
                    decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), new char[]{},
                            new char[]{}, 2070216476 - Gravity.getAbsoluteGravity(0, 0), new char[]{}, label);
                    withSeparator.append(((String) label[0]).intern());
                }
            } else {
                float minVolume = AudioTrack.getMinVolume();
                Object[] label = new Object[1];
                decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new char[]{}, new char[]{},
                        2070216476 - (android.os.Process.myPid() >> 22), new char[]{}, label);
                builder.append(((String) label[0]).intern());
            }
            // Bolds the name again, since this branch appended extra text after it.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            String text = builder.toString();
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] label = new Object[1];
            decode((char) (ViewConfiguration.getScrollBarSize() >> 8), new char[]{}, new char[]{},
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2070216475, new char[]{}, label);
            // lastIndexOf finds the label appended at the end, even if the name itself contains
            // the same text.
            int relationPos = text.lastIndexOf(((String) label[0]).intern());
            if (relationPos >= 0) {
                // The span covers 7 characters from the label's start. It is shrunk to 60 percent,
                // bolded and coloured cloverGreen.
                int relationEnd = relationPos + 7;
                builder.setSpan(new RelativeSizeSpan(0.6f), relationPos, relationEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), relationPos, relationEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cloverGreen)),
                        relationPos, relationEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.nameText.setText(builder);
        }
        // Blank or null info leaves the text that resetItemViewHolder cleared.
        String info = usr.getInfo();
        if (info != null && !info.trim().isEmpty()) {
            holder.infoText.setText(info);
        }
    }

    /**
     * Opening the user's own id starts ProfileActivity with SINGLE_TOP. Any other id needs the
     * notification center fragment found by its decoded tag.
     */
    private void openProfile(final String profile_key, final int position) {
        if (SessionHelper.getUserId().equals(profile_key)) {
            final Intent intent = new Intent(context, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            int nextIndex = stateIndexNext + 119;
            stateIndex = nextIndex % 128;
            return;
        }
        // Cast requires the context to be a HomeActivity.
        final FragmentManager fragmentManager = ((HomeActivity) context).getSupportFragmentManager();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] tag = new Object[1];
        decode((char) (TextUtils.indexOf("", '0', 0, 0) + 32239), new char[]{}, new char[]{},
                1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), new char[]{}, tag);
        Fragment ncFragment = (NotificationCenterFragment) fragmentManager.findFragmentByTag(((String) tag[0]).intern());
        // The fragment, not the activity, starts OthersProfileActivity with request code 502, so
        // the result is delivered to that fragment. The extras carry the profile key and the row
        // position. If no fragment has that tag, nothing opens.
        if (ncFragment != null) {
            Intent intent = new Intent(context, OthersProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Object[] userKey = new Object[1];
            decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{}, new char[]{},
                    15262630 - TextUtils.indexOf("", '0'), new char[]{}, userKey);
            Intent withUser = intent.putExtra(((String) userKey[0]).intern(), profile_key);
            Object[] positionKey = new Object[1];
            decode((char) View.combineMeasuredStates(0, 0), new char[]{}, new char[]{},
                    ViewConfiguration.getKeyRepeatTimeout() >> 16, new char[]{}, positionKey);
            ncFragment.startActivityForResult(withUser.putExtra(((String) positionKey[0]).intern(), position), 502);
            int nextIndex = stateIndex + 37;
            stateIndexNext = nextIndex % 128;
        }
        int nextIndex = stateIndex + 49;
        stateIndexNext = nextIndex % 128;
    }

    /**
     * Opens the per-row menu. The position must fall within the list, because -1 from
     * getAdapterPosition or a stale index would fail users.get below.
     */
    private void showFavedYouMenu(final int position) {
        int currentIndex = stateIndexNext + 5;
        stateIndex = currentIndex % 128;
        if (currentIndex % 2 != 0) {
            ((Object) null).hashCode();
            if (position < 0) {
                return;
            }
        } else if (position < 0) {
            return;
        }
        int sizeIndex = stateIndex + 83;
        stateIndexNext = sizeIndex % 128;
        if (sizeIndex % 2 == 0) {
            int size = users.size();
            ((Object) null).hashCode();
            if (position >= size) {
                return;
            }
        } else if (position >= users.size()) {
            return;
        }
        // Cast requires the context to be an AppCompatActivity. A null manager ends the call with
        // no menu.
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        if (fm == null) {
            int nextIndex = stateIndex + 71;
            stateIndexNext = nextIndex % 128;
            if (nextIndex % 2 == 0) {
                int i = 27 / 0;
            }
            return;
        }
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] tag = new Object[1];
        decode((char) (32239 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), new char[]{}, new char[]{},
                View.MeasureSpec.getSize(0), new char[]{}, tag);
        NotificationCenterFragment ncFragment = (NotificationCenterFragment) fm.findFragmentByTag(((String) tag[0]).intern());
        // The notification center is set non-interactive while the menu is on screen, when that
        // fragment is present.
        if (ncFragment != null) {
            ncFragment.setInteractive(false);
        }
        FavedYouMenuFragment menuFragment = new FavedYouMenuFragment();
        menuFragment.setMenuPosition(position);
        menuFragment.setUser(users.get(position));
        // The callback removes the entry at the position captured when the menu opened. The
        // range-change call then rebinds the rows that shifted up. For example, removing index 1
        // of 5 notifies a range from 1 over the 4 remaining entries.
        menuFragment.setCallback(new BaseCallback() {
            @Override
            public void onComplete() {
                getUsers(FavedYouAdapter.this).remove(position);
                FavedYouAdapter.this.notifyItemRemoved(position);
                FavedYouAdapter adapter = FavedYouAdapter.this;
                adapter.notifyItemRangeChanged(position, getUsers(adapter).size());
            }
        });
        // Adds the menu over home_container and puts it on the back stack under a decoded name, so
        // Back pops it. Any exception here is printed and swallowed, and then no menu appears.
        try {
            FragmentTransaction transaction = fm.beginTransaction();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] fragmentTag = new Object[1];
            decode((char) (60586 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), new char[]{}, new char[]{},
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1, new char[]{}, fragmentTag);
            FragmentTransaction added = transaction.add(R.id.home_container, menuFragment,
                    ((String) fragmentTag[0]).intern());
            Object[] backStackName = new Object[1];
            decode((char) (60586 - (KeyEvent.getMaxKeyCode() >> 16)), new char[]{}, new char[]{},
                    TextUtils.lastIndexOf("", '0') + 1, new char[]{}, backStackName);
            added.addToBackStack(((String) backStackName[0]).intern()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list makes every position the placeholder type. Otherwise every position is
     * a data row.
     */
    @Override
    public int getItemViewType(int position) {
        int currentIndex = stateIndexNext + 3;
        stateIndex = currentIndex % 128;
        List<ActivityUser> list;
        if (currentIndex % 2 == 0) {
            list = this.users;
            if (list == null) {
                return emptyViewType;
            }
        } else {
            list = this.users;
            int length = ((Object[]) null).length;
            if (list == null) {
                return emptyViewType;
            }
        }
        int nextIndex = stateIndexNext + 39;
        stateIndex = nextIndex % 128;
        if (list.size() > 0) {
            return itemViewType;
        }
        return emptyViewType;
    }

    /**
     * Returns 1 for a null or empty list, so the placeholder row appears, and otherwise the list
     * size. For example, 0 users gives one placeholder row and 3 users give 3 rows.
     */
    @Override
    public int getItemCount() {
        List<ActivityUser> list = this.users;
        if (list != null) {
            int currentIndex = stateIndexNext + 69;
            stateIndex = currentIndex % 128;
            int parity = currentIndex % 2;
            int size = list.size();
            if (parity != 0) {
                int i = 56 / 0;
                if (size <= 0) {
                    return 1;
                }
            } else if (size <= 0) {
                return 1;
            }
            int nextIndex = stateIndex + 19;
            stateIndexNext = nextIndex % 128;
            int count = this.users.size();
            int lastIndex = stateIndexNext + 125;
            stateIndex = lastIndex % 128;
            return count;
        }
        return 1;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decode(char k, char[] input, char[] keyTable, int offset, char[] seed, Object[] out) {
        // Works on copies of seed and keyTable, so the caller's arrays are left untouched. Before
        // the loop, seedCopy[0] is XORed with k and tableCopy[2] is raised by offset.
        try {
            AudioAttributesImplBaseParcelizer state = new AudioAttributesImplBaseParcelizer();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = keyTable.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyTable, 0, tableCopy, 0, tableLength);
            seedCopy[0] ^= k;
            tableCopy[2] += (char) offset;
            int length = input.length;
            char[] result = new char[length];
            state.asBinder = 0;
            int startIndex = decodeStateA + 107;
            decodeStateB = startIndex % 128;
            // state.asBinder is the loop index over input. The output has one char per input char.
            while (state.asBinder < length) {
                int loopIndex = decodeStateA + 69;
                decodeStateB = loopIndex % 128;
                int first;
                try {
                    Object[] args = {state};
                    // Each helper Method is looked up reflectively once and then cached in
                    // ReflectionCache.methodCache under a fixed int key. Later calls skip the
                    // class load and name decoding.
                    Object method = ReflectionCache.methodCache.get(-178979811);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(1176 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                android.os.Process.getGidForName("") + 43);
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeString(b, b, (byte) (b + 1), methodName);
                        method = cls.getMethod((String) methodName[0], Object.class);
                        ReflectionCache.methodCache.put(-178979811, method);
                    }
                    // Invoked with a null receiver, so the cached helper must be static. It
                    // returns an index into tableCopy.
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Rethrows the cause of a wrapped invocation failure, so the helper's own
                    // exception surfaces rather than the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(1019122579);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cls = (Class) ReflectionCache.loadClass((packedPosition < 0L ? -1
                                : packedPosition == 0L ? 0 : 1) + 1136, (char) (TextUtils.indexOf("", '0') + 1),
                                1 - (android.os.Process.myTid() >> 22));
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeString(b, b, (byte) b, methodName);
                        method = cls.getMethod((String) methodName[0], Object.class);
                        ReflectionCache.methodCache.put(1019122579, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The seed index cycles over four entries. For example, the sixth char (asBinder
                // 5) uses seedCopy[1].
                int seedValue = seedCopy[state.asBinder % 4] * 32718;
                char tableValue = tableCopy[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableValue;
                    args[1] = seedValue;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1892419394);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class cls = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 1585,
                                (char) (48118
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                TextUtils.indexOf("", "", 0, 0) + 1);
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeString(b, b, (byte) (b + 2), methodName);
                        method = cls.getMethod((String) methodName[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedSeed = seedCopy[second] * 32718;
                char mixedTable = tableCopy[first];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixedTable;
                    args[0] = mixedSeed;
                    Object method = ReflectionCache.methodCache.get(554253936);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.red(0) + 1842,
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 42938),
                                TextUtils.getOffsetAfter("", 0) + 64)).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(554253936, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writes the helper results back into tableCopy and seedCopy. Each char's key
                // therefore depends on all earlier chars, and the chars must be processed in
                // order.
                tableCopy[second] = charValue;
                // Takes whatever value the helpers left in state's ICustomTabsCallback field.
                seedCopy[second] = state.ICustomTabsCallback;
                int index = state.asBinder;
                char inputChar = input[state.asBinder];
                // Each output char is the updated seed entry XOR the input char XOR the three
                // masked static keys, truncated to 16 bits.
                result[index] = (char) (int) (seedCopy[second] ^ inputChar
                        ^ (xorKeyLong ^ 0xfce342776011b88bL)
                        ^ (int) (xorKeyInt ^ 0xfce342776011b88bL)
                        ^ (char) (int) (xorKeyChar ^ 0xfce342776011b88bL));
                state.asBinder++;
            }
            String str = new String(result);
            int endIndex = decodeStateB + 53;
            decodeStateA = endIndex % 128;
            // out[0] is set only after the whole loop succeeds. Any failure propagates instead.
            out[0] = str;
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables escape unchanged, even though decode declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the instance's context for the listener and callback code above.
     */
    static Context getContext(final FavedYouAdapter instance) {
        int currentIndex = stateIndex + 53;
        stateIndexNext = currentIndex % 128;
        final Context context = instance.context;
        int nextIndex = stateIndex + 107;
        stateIndexNext = nextIndex % 128;
        return context;
    }

    /**
     * Returns the live list, not a copy, so the set and remove calls made through it change the
     * adapter's data.
     */
    static List getUsers(final FavedYouAdapter instance) {
        int currentIndex = stateIndex + 43;
        stateIndexNext = currentIndex % 128;
        final List<ActivityUser> users = instance.users;
        int nextIndex = stateIndex + 55;
        stateIndexNext = nextIndex % 128;
        if (nextIndex % 2 != 0) {
            return users;
        }
        int length = ((Object[]) null).length;
        return users;
    }

    /**
     * Forwards to the private showFavedYouMenu from the long-press listener.
     */
    static void accessShowFavedYouMenu(final FavedYouAdapter instance, final int position) {
        int currentIndex = stateIndexNext + 85;
        stateIndex = currentIndex % 128;
        boolean even = currentIndex % 2 == 0;
        instance.showFavedYouMenu(position);
        if (!even) {
            int i = 6 / 0;
        }
    }

    /**
     * Forwards to the private openProfile from the click listener.
     */
    static void accessOpenProfile(final FavedYouAdapter instance, String profile_key, int position) {
        int currentIndex = stateIndexNext + 69;
        stateIndex = currentIndex % 128;
        instance.openProfile(profile_key, position);
        int nextIndex = stateIndex + 61;
        stateIndexNext = nextIndex % 128;
    }

    // Builds a method name from encodedBytes and stores it in array[0]
    private static void decodeString(final int n, final byte b, final byte b2, final Object[] array) {
        // The start index is 3 - n * 4 and the length is b * 3 + 1. The first byte is b2 + 98, and
        // each later byte adds the next delta from encodedBytes. Every call here passes b = 0, so
        // the length is 1 and the loop returns after writing one byte.
        int index = 3 - n * 4;
        int length = b * 3 + 1;
        int value = b2 + 98;
        final byte[] encodedBytes = FavedYouAdapter.encodedBytes;
        final byte[] bytes = new byte[length];
        int pos = 0;
        if (encodedBytes == null) {
            value = index + value;
        }
        while (true) {
            index++;
            int nextPos = pos + 1;
            bytes[pos] = (byte) value;
            if (nextPos == length) {
                // This String constructor uses 0 as the high byte of every char, so each char
                // equals its byte read as 0 to 255.
                array[0] = new String(bytes, 0);
                return;
            }
            byte delta = encodedBytes[index];
            pos = nextPos;
            value = delta + value;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fields are filled by onCreateViewHolder rather than the constructor. They stay
     * package-visible for direct access by the adapter.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView profileImage;
        TextView timestampText;
        View badge;
        AppCompatTextView infoText;
        AppCompatTextView nameText;

        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Filled by onCreateViewHolder and cleared by clearEmptyHolder before each bind.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView emptyImage;
        TextView emptyText;

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
