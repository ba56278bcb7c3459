/*
 * Backs a RecyclerView of activity-stream entries. Each StreamObject becomes a row showing the
 * sender's avatar, name and relative time, plus a liked photo for kind 5; a null or empty list
 * yields a single placeholder row instead. getItemViewType maps kinds 5 and 7 to two row types,
 * onCreateViewHolder attaches click handlers for each type, and onBindViewHolder fills the views
 * from the shared streams list. Taps set an entry's flag to 1 and redraw that row before opening a
 * profile or photo screen, and long presses open a menu fragment in the home container. Extra
 * keys, fragment tags and some display text come from decodeString, which rebuilds each string
 * from encoded data through reflected helper methods.
 */
package co.calvotro.clover.NotificationCenter.Stream;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.StreamObject;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.NotificationCenter.Stream.view.StreamMenuFragment;
import co.calvotro.clover.NotificationCenter.Stream.view.StreamPhotoLikeActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public class StreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Encoded bytes read by decodeMethodName: after the first byte, each name byte is the previous
     * one minus the next entry here.
     */
    public static final byte[] NAME_DATA = {};
    /**
     * Passed through a reflected helper in decodeString. The resulting char is the width of the
     * lookup grid and the modulus for column shifts.
     */
    private static char decodeKey = '\uaa81';
    /**
     * Grid of characters. Each entry is converted by a reflected helper on every decodeString call
     * and then indexed as row * key + column.
     */
    private static char[] decodeTable = {};

    /**
     * Row type for a null or empty list and for any entry whose kind is neither 5 nor 7; it
     * inflates the placeholder layout.
     */
    private final int VIEW_TYPE_EMPTY = 100;
    /**
     * Row type for kind 5 entries: the avatar opens the profile and the row opens the photo
     * screen.
     */
    private final int VIEW_TYPE_ITEM = 203;
    /**
     * Row type for kind 7 entries: a tap anywhere on the row opens the sender's profile.
     */
    private final int VIEW_TYPE_ITEM_ALT = 205;

    private LayoutInflater inflater;
    /**
     * The list is stored as given rather than copied, so changes the caller makes to it show up on
     * the next bind and need a matching notify call.
     */
    private List<StreamObject> streams;
    /**
     * The click handlers cast this to AppCompatActivity, and openMenu casts it to HomeActivity.
     * The adapter must therefore be built with such an activity, not an application context.
     */
    private Context context;
    /**
     * Reference time passed to Utilities.getRelativeTime for every row. It stays 0 until
     * setTimestamp is called.
     */
    private long timestamp;

    public StreamAdapter(Context context, List<StreamObject> streams) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.streams = streams;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old relative time until
     * they are rebound.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Kind 5 rows get three handlers: the avatar opens the profile, the row opens the photo
        // screen, and a long press opens the menu. Views are looked up once here and kept on the
        // holder, so binding avoids findViewById.
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.item_stream, viewGroup, false);
            final ItemViewHolder itemHolder = new ItemViewHolder(itemView);
            itemHolder.avatarImage = itemView.findViewById(R.id.iv_profile);
            itemHolder.nameText = itemView.findViewById(R.id.tv_profile);
            itemHolder.infoText = itemView.findViewById(R.id.tv_profile_info);
            itemHolder.timeText = itemView.findViewById(R.id.tv_ts);
            itemHolder.likedImage = itemView.findViewById(R.id.iv_photo_liked);
            itemHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while updates are
                    // pending, and the list may have shrunk since binding. The range check guards
                    // against both before indexing.
                    int position = itemHolder.getAdapterPosition();
                    if (position >= 0 && position < streams.size()) {
                        BaseUser friend = streams.get(position).getUser();
                        // Sets the entry's flag to 1 and queues a rebind of that row before the
                        // profile screen is started.
                        streams.get(position).setFlag(1);
                        notifyItemChanged(position);
                        openProfile(friend.getUuid());
                    }
                }
            });
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = itemHolder.getAdapterPosition();
                    if (position >= 0 && position < streams.size()) {
                        StreamObject stream = streams.get(position);
                        // Only kind 5 entries open the photo screen. Taps on any other kind still
                        // set the flag below.
                        if (stream.getKind() == 5) {
                            Intent intent = new Intent(context, StreamPhotoLikeActivity.class);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Object[] titleKey = new Object[1];
                            decodeString(10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 76), new char[]{}, titleKey);
                            // The intent carries the stream's title, name and subtitle under three
                            // decoded keys. intern() returns the pooled copy of each decoded
                            // string.
                            intent.putExtra(((String) titleKey[0]).intern(), stream.getTitle());
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Object[] photoKey = new Object[1];
                            decodeString(Color.blue(0) + 15,
                                    (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14),
                                    new char[]{}, photoKey);
                            intent.putExtra(((String) photoKey[0]).intern(), stream.getName());
                            Object[] referenceKey = new Object[1];
                            decodeString(TextUtils.getTrimmedLength("") + 7,
                                    (byte) (android.os.Process.getGidForName("") + 59), new char[]{}, referenceKey);
                            intent.putExtra(((String) referenceKey[0]).intern(), stream.getSubtitle());
                            // Requires the context to be an AppCompatActivity; otherwise the cast
                            // throws ClassCastException when the row is tapped.
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            Object[] fragmentTag = new Object[1];
                            decodeString(66 - AndroidCharacter.getMirror('0'),
                                    (byte) (124 - TextUtils.getCapsMode("", 0, 0)), new char[]{}, fragmentTag);
                            // A missing fragment gives null, which the cast lets through to the
                            // check below. A fragment of another class under that tag would make
                            // the cast throw.
                            Fragment fragment = (NotificationCenterFragment) fragmentManager.findFragmentByTag(((String) fragmentTag[0]).intern());
                            // Starting from the found fragment with request code 500 routes the
                            // result to that fragment's onActivityResult. Without the fragment,
                            // the screen is started from the context and no result comes back.
                            if (fragment != null) {
                                fragment.startActivityForResult(intent, 500);
                            } else {
                                context.startActivity(intent);
                            }
                        }
                        // Runs for every tapped row in range, whatever its kind, after any photo
                        // screen has been launched.
                        streams.get(position).setFlag(1);
                        notifyItemChanged(position);
                    }
                }
            });
            // Returning true consumes the long press, so no click follows it. openMenu checks the
            // position itself.
            itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    openMenu(itemHolder.getAdapterPosition());
                    return true;
                }
            });
            return itemHolder;
        } else if (viewType == VIEW_TYPE_ITEM_ALT) {
            View itemView = inflater.inflate(R.layout.item_stream, viewGroup, false);
            final ItemViewHolder itemHolder = new ItemViewHolder(itemView);
            itemHolder.avatarImage = itemView.findViewById(R.id.iv_profile);
            itemHolder.nameText = itemView.findViewById(R.id.tv_profile);
            itemHolder.infoText = itemView.findViewById(R.id.tv_profile_info);
            itemHolder.timeText = itemView.findViewById(R.id.tv_ts);
            itemHolder.likedImage = itemView.findViewById(R.id.iv_photo_liked);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = itemHolder.getAdapterPosition();
                    if (position >= 0 && position < streams.size()) {
                        BaseUser friend = streams.get(position).getUser();
                        streams.get(position).setFlag(1);
                        notifyItemChanged(position);
                        openProfile(friend.getUuid());
                    }
                }
            });
            itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    openMenu(itemHolder.getAdapterPosition());
                    return true;
                }
            });
            return itemHolder;
        } else {
            // Placeholder row for an empty list. Its image and text are set in onBindViewHolder,
            // not here.
            View progress = inflater.inflate(R.layout.item_profile_empty, viewGroup, false);
            EmptyViewHolder progressHolder = new EmptyViewHolder(progress);
            progressHolder.emptyImage = progress.findViewById(R.id.iv_empty);
            progressHolder.emptyText = progress.findViewById(R.id.tv_empty);
            return progressHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position instead of the position argument. bindItem
        // drops a negative value and leaves the holder as it was.
        final int pos = holder.getAdapterPosition();

        // Both item types share ItemViewHolder, so any type other than the placeholder can be cast
        // to it.
        if (holder.getItemViewType() != VIEW_TYPE_EMPTY) {
            bindItem((ItemViewHolder) holder, pos);
        } else {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            // The same image and text are set on every bind, because the placeholder has no data
            // of its own.
            emptyHolder.emptyImage.setImageResource(R.drawable.more_activity);
            emptyHolder.emptyText.setText("Activity on you\nwill appear here");
        }
    }

    private void bindItem(ItemViewHolder itemViewHolder, int position) {
        // Rejects RecyclerView.NO_POSITION. A position past the end of the list fails the next
        // check and leaves the row untouched.
        if (position < 0) {
            return;
        }

        if (position < streams.size()) {
            StreamObject stream = streams.get(position);
            BaseUser user = stream.getUser();

            int type = stream.getKind();

            // Holders are recycled, so every view is reset first. Otherwise a kind 7 row could
            // keep the liked photo, text or visibility of a kind 5 row bound earlier.
            itemViewHolder.avatarImage.setImageDrawable(null);
            itemViewHolder.nameText.setText("");
            itemViewHolder.timeText.setText("");
            itemViewHolder.infoText.setText("");
            itemViewHolder.likedImage.setImageDrawable(null);
            itemViewHolder.likedImage.setVisibility(View.GONE);

            // Loads the avatar, keyed by the user's id and profile photo reference, into the
            // cleared image view.
            PhotoManager.getInstance().loadPhotoSimple(context, itemViewHolder.avatarImage, user.getUuid(), user.getProfilePhoto());

            String userName = user.getName();
            // Names longer than 19 characters are cut to their first 17 and given a decoded
            // suffix. For example, a 25-character name becomes its first 17 characters plus that
            // suffix.
            if (userName.length() > 19) {
                Object[] suffix = new Object[1];
                decodeString(3 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 44),
                        new char[]{'\u35e0', '\u35e0', '\u35e0'}, suffix);
                userName = userName.substring(0, 17) + ((String) suffix[0]).intern();
            }

            // Only users whose validated value equals 1 get the decoded label appended after their
            // name.
            boolean observable = user.getIs_validated() == 1;
            stream.getTitle();

            SpannableStringBuilder text = new SpannableStringBuilder(userName);
            if (observable) {
                Object[] label = new Object[1];
                decodeString(Drawable.resolveOpacity(0, 0) + 7,
                        (byte) (TextUtils.indexOf("", '0', 0, 0) + 64), new char[]{}, label);
                text.append(((String) label[0]).intern());
            }

            String textString = text.toString();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] marker = new Object[1];
            decodeString(8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 63), new char[]{}, marker);
            // Takes the last match of the decoded marker, so an earlier match is passed over when
            // a later one exists. With no match, lastIndexOf returns -1 and no spans are set.
            int start = textString.lastIndexOf(((String) marker[0]).intern());
            if (start >= 0) {
                // The spans cover the seven characters starting at the match. Those seven
                // characters must fit inside the text, or setSpan throws
                // IndexOutOfBoundsException.
                int end = start + 7;
                // Three spans over the same range shrink it to 60% size, make it bold and colour
                // it cloverGreen.
                text.setSpan(new RelativeSizeSpan(0.6f), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cloverGreen)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            itemViewHolder.nameText.setText(text);
            // Relative time comes from the adapter-wide timestamp and the entry's id, so every row
            // changes when setTimestamp supplies a new value and the rows rebind.
            itemViewHolder.timeText.setText(Utilities.getRelativeTime(timestamp, stream.getId()));

            // Kind 5 shows decoded info text and reveals the liked photo, loaded by the sender's
            // id and the stream's name. Kind 7 shows only its own decoded text, and its photo
            // stays hidden from the reset above. Any other kind keeps blank info text.
            if (type == 5) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] info = new Object[1];
                decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 24,
                        (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1), new char[]{}, info);
                itemViewHolder.infoText.setText(((String) info[0]).intern());
                itemViewHolder.likedImage.setVisibility(View.VISIBLE);
                PhotoManager.getInstance().loadPhotoListenerPlaceholder(context, itemViewHolder.likedImage, stream.getUser().getUuid(), stream.getName(), null);
            } else if (type == 7) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] info = new Object[1];
                decodeString(25 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (byte) (View.MeasureSpec.getSize(0) + 10), new char[]{}, info);
                itemViewHolder.infoText.setText(((String) info[0]).intern());
            }
        }
    }

    private void openProfile(String UUID) {
        // The current session user gets their own profile screen. Any other id opens the
        // other-user screen, with the id passed as an extra under a decoded key.
        if (SessionHelper.getCurrentUserId().equals(UUID)) {
            Intent iProfile = new Intent(context, ProfileActivity.class);
            // FLAG_ACTIVITY_SINGLE_TOP reuses the profile activity if it is already on top of the
            // task instead of stacking a second copy.
            iProfile.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(iProfile);
        } else {
            Intent iProfile = new Intent(context, OthersProfileActivity.class);
            iProfile.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Object[] userKey = new Object[1];
            decodeString(7 - View.combineMeasuredStates(0, 0),
                    (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 40), new char[]{}, userKey);
            iProfile.putExtra(((String) userKey[0]).intern(), UUID);
            context.startActivity(iProfile);
        }
    }

    private void openMenu(int id) {
        // The position comes from getAdapterPosition, so -1 and stale positions are rejected here
        // before the list is read.
        if (id >= 0 && id < streams.size()) {
            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            if (fragmentManager == null) {
                return;
            }

            Object[] fragmentTag = new Object[1];
            decodeString(17 - android.os.Process.getGidForName(""),
                    (byte) (Gravity.getAbsoluteGravity(0, 0) + 8), new char[]{}, fragmentTag);
            // If a fragment is found under the decoded tag, it is set non-interactive before the
            // menu opens. When it is absent, the menu opens anyway.
            Fragment fragment = fragmentManager.findFragmentByTag(((String) fragmentTag[0]).intern());
            if (fragment != null) {
                ((NotificationCenterFragment) fragment).setInteractive(false);
            }

            StreamObject stream = streams.get(id);

            // The menu fragment receives the entry's title and its list position as arguments, and
            // the user object through setUser.
            Bundle bundle = new Bundle();
            Object[] titleKey = new Object[1];
            decodeString(TextUtils.getOffsetAfter("", 0) + 9,
                    (byte) (8 - (byte) KeyEvent.getModifierMetaStateMask()), new char[]{}, titleKey);
            bundle.putString(((String) titleKey[0]).intern(), stream.getTitle());
            Object[] positionKey = new Object[1];
            decodeString(TextUtils.indexOf("", "") + 12,
                    (byte) (100 - (KeyEvent.getMaxKeyCode() >> 16)), new char[]{}, positionKey);
            bundle.putInt(((String) positionKey[0]).intern(), id);
            StreamMenuFragment streamMenuFragment = new StreamMenuFragment();
            streamMenuFragment.setArguments(bundle);
            streamMenuFragment.setUser(stream.getUser());

            // The menu tag and back-stack name are decoded separately. add, rather than replace,
            // keeps the current content of home_container beneath the menu, and addToBackStack
            // lets Back remove the menu.
            Object[] menuTag = new Object[1];
            decodeString(KeyEvent.getDeadChar(0, 0) + 30, (byte) (57 - View.getDefaultSize(0, 0)), new char[]{}, menuTag);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] backStackName = new Object[1];
            decodeString(31 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 58),
                    new char[]{}, backStackName);

            ((HomeActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.home_container, streamMenuFragment, ((String) menuTag[0]).intern()).addToBackStack(((String) backStackName[0]).intern()).commit();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Kind 5 maps to VIEW_TYPE_ITEM and kind 7 to VIEW_TYPE_ITEM_ALT. Any other kind, or a
        // null or empty list, gives VIEW_TYPE_EMPTY and the placeholder layout.
        if (streams != null && streams.size() > 0) {
            for (int i = 0; i < streams.size(); i++) {
                if (streams.get(position).getKind() == 5) {
                    return VIEW_TYPE_ITEM;
                } else if (streams.get(position).getKind() == 7) {
                    return VIEW_TYPE_ITEM_ALT;
                }
            }
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one item, so the placeholder row shows; a list of 3
        // reports 3.
        return (streams != null && streams.size() > 0) ? streams.size() : 1;
    }

    // Decodes a protected string into out[0]; the key table and key are resolved through
    // reflected helpers, then the data is decoded two characters at a time.
    private static void decodeString(int length, byte offset, char[] data, Object[] out) {
        // Any throwable from the steps below, including checked ones from reflection, is rethrown
        // unchanged through sneakyThrow at the end.
        try {
            // Scratch state for the pair loop: the index of the current pair, both characters, and
            // the row and column fields read after each helper call.
            CipherState state = new CipherState();
            char[] table = decodeTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                // Each table entry goes through the same one-int reflected helper as the key. The
                // converted copy replaces the table only for this call and leaves decodeTable
                // unchanged.
                for (int i = 0; i < tableLength; i++) {
                    char decoded;
                    try {
                        Object[] args = {(int) table[i]};
                        // The Method is looked up once under its integer id in
                        // ReflectionCache.methodCache and then reused. Only on a cache miss is the
                        // class resolved, the name built by decodeMethodName and getMethod called.
                        Object method = ReflectionCache.methodCache.get(1380883970);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.findClass(1260 - TextUtils.getTrimmedLength(""),
                                    (char) (View.MeasureSpec.getSize(0) + 8618), -TextUtils.indexOf("", '0'));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 8, zero, (byte) (zero - 1), name);
                            method = clazz.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1380883970, method);
                        }
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. The catch therefore rethrows the cause when
                        // there is one, and the throwable itself otherwise.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[i] = decoded;
                }
                table = decodedTable;
            }

            char key;
            try {
                Object[] args = {(int) decodeKey};
                // Shares its cache id with the table loop, so whichever lookup runs first stores
                // the method and the other reuses it.
                Object method = ReflectionCache.methodCache.get(1380883970);
                if (method == null) {
                    Class clazz = (Class) ReflectionCache.findClass(1259 - MotionEvent.axisFromString(""),
                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8618),
                            1 - View.getDefaultSize(0, 0));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeMethodName((byte) 8, zero, (byte) (zero - 1), name);
                    method = clazz.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(1380883970, method);
                }
                key = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // For a length of 7, pairsEnd is 6: index 6 is decoded by the offset alone, and the
            // loop below handles pairs at 0, 2 and 4.
            char[] result = new char[length];
            int pairsEnd;
            // An odd trailing character is only shifted by the offset
            if (length % 2 != 0) {
                pairsEnd = length - 1;
                result[pairsEnd] = (char) (data[pairsEnd] - offset);
            } else {
                pairsEnd = length;
            }
            // A length of 0 or 1 leaves no pair, so the loop is skipped.
            if (pairsEnd > 1) {
                state.index = 0;
                while (state.index < pairsEnd) {
                    state.firstChar = data[state.index];
                    state.secondChar = data[state.index + 1];
                    // Two identical characters skip the grid lookup; each is simply lowered by
                    // offset.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (char) (state.firstChar - offset);
                        result[state.index + 1] = (char) (state.secondChar - offset);
                    } else {
                        int located;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) key;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) key;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) key;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) key;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(1756549893);
                            if (method == null) {
                                Class clazz = (Class) ReflectionCache.findClass(1543 - TextUtils.getCapsMode("", 0, 0),
                                        (char) (Color.argb(0, 0, 0, 0) + 49388), 39 - TextUtils.indexOf("", "", 0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, zero, (byte) (zero - 1), name);
                                method = clazz.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(1756549893, method);
                            }
                            // The helper's result is compared with state.secondColumn to choose
                            // one of the grid rules below.
                            located = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (located != state.secondColumn) {
                            // Same row: both columns move one step left with wrap-around, because
                            // adding key - 1 modulo key is the same as subtracting 1. With key 5,
                            // column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + key - 1) % key;
                                state.secondColumn = (state.secondColumn + key - 1) % key;
                                int first = state.firstRow * key + state.firstColumn;
                                int second = state.secondRow * key + state.secondColumn;
                                result[state.index] = table[first];
                                result[state.index + 1] = table[second];
                            } else {
                                // Different rows: each character takes the other's column within
                                // its own row, so the pair swaps columns.
                                int first = state.firstRow * key + state.secondColumn;
                                int second = state.secondRow * key + state.firstColumn;
                                result[state.index] = table[first];
                                result[state.index + 1] = table[second];
                            }
                        } else {
                            // When the result equals secondColumn, the first character's grid
                            // index comes from a second reflected helper. The second character's
                            // index is computed directly from its row and column.
                            int first;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) key;
                                args[8] = state;
                                args[7] = (int) key;
                                args[6] = (int) key;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) key;
                                args[2] = (int) key;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1281391569);
                                if (method == null) {
                                    Class clazz = (Class) ReflectionCache.findClass((ViewConfiguration.getScrollBarFadeDuration()
                                            >> 16) + 1543,
                                            (char) (49388 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                            39 - View.MeasureSpec.getSize(0));
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(one, zero, (byte) (zero - 1), name);
                                    method = clazz.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methodCache.put(1281391569, method);
                                }
                                first = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int second = state.secondRow * key + state.secondColumn;
                            result[state.index] = table[first];
                            result[state.index + 1] = table[second];
                        }
                    }
                    // Moves to the next pair. pairsEnd is always even, so index + 1 never reaches
                    // past it.
                    state.index += 2;
                }
            }
            // Every output character, including an odd trailing one and any shifted-only pair, is
            // XORed with the same constant before the string is built.
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            // The method returns void, so the result goes to out[0]; callers read it back and cast
            // it to String.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflected helper method from NAME_DATA into out[0].
    private static void decodeMethodName(int base, int lengthFactor, short start, Object[] out) {
        // The String(byte[], int) constructor turns each byte into one char with a zero high byte.
        // After the first byte, value drops by each following NAME_DATA entry, starting at index
        // start + 5.
        byte[] data = NAME_DATA;
        // Length is 1 - 2 * lengthFactor, so a factor of 0 gives a one-byte name and -1 gives
        // three bytes.
        int length = 1 - lengthFactor * 2;
        int index = start + 4;
        // The first byte's value is 73 minus base.
        int value = 73 - base;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int i;
        if (data == null) {
            value += -last;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            index++;
            bytes[i] = (byte) value;
            if (i == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            i++;
            value += -data[index];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), so the compiler treats that path as ending.
        throw (T) thrown;
    }

    /**
     * One holder type serves both kind 5 and kind 7 rows. Its view fields are assigned in
     * onCreateViewHolder right after construction.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView avatarImage, likedImage;
        AppCompatTextView nameText, infoText, timeText;

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the single placeholder row shown when there is nothing to list. Its fields are
     * assigned in onCreateViewHolder.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView emptyImage;
        AppCompatTextView emptyText;

        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
