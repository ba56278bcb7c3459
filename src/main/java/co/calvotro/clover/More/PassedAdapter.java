/*
 * Backs a RecyclerView of ActivityUser entries with two kinds of row: user rows when the list has
 * entries, and a single empty-state row otherwise, so getItemCount never reports zero.
 * onCreateViewHolder inflates the layout for the view type and wires the row and menu-button
 * clicks, which read the adapter position and go through static accessors to openProfile or
 * showMenu. showMenu adds a PassedMenuFragment inside HomeActivity whose callback removes the
 * user, and removeUser does the same removal for an outside caller. Tags, extra keys and labels
 * come from decodeChars, which rebuilds each string at run time through reflected helpers.
 */
package co.calvotro.clover.More;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.More.view.PassedFragment;
import co.calvotro.clover.More.view.PassedMenuFragment;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

/**
 * PassedAdapter
 * Adapter for the list of passed users
 * Also sets up the menu fragment for a selected user
 */

public class PassedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Table that decodeName reads its step values from; as declared it holds no entries.
     */
    public static final byte[] EMPTY_BYTES = {};
    public static final int MAGIC_BYTE = 189;
    /**
     * View type getItemViewType returns when the list has users; onCreateViewHolder and
     * onBindViewHolder compare against it to pick the user row.
     */
    private final int itemType = 100;
    /**
     * View type for the single placeholder row shown when users is null or empty; any type other
     * than itemType gets an EmptyViewHolder.
     */
    private final int emptyType = 200;

    /**
     * Must be a HomeActivity, because showMenu and openProfile cast it to reach the support
     * FragmentManager.
     */
    private Context context;
    /**
     * Held by reference, so removals made by the menu callback and removeUser change the caller's
     * list as well.
     */
    private List<ActivityUser> users;
    private LayoutInflater inflater;
    /**
     * Reference time for timestamp text; stays 0 until setBaseTime is called.
     */
    private long baseTime;
    /**
     * Last position tapped or whose menu was opened; read back by getSelectedPosition.
     */
    private int selectedPosition;

    // Counters used by the string decoder
    private static int opIndex = 0;
    /**
     * Each update stores a sum modulo 128, so both values stay within 0..127.
     */
    private static int opIndexNext = 1;

    // Parity counters driving the branch checks below
    private static int stateA = 0;
    /**
     * Static, so every adapter instance shares them; each update adds a constant to one counter
     * and stores the sum modulo 128 in the other, e.g. stateA 0 makes setBaseTime set stateB to
     * 73.
     */
    private static int stateB = 1;

    /**
     * Passed as the key to every per-character decode call; XORed with a fixed constant it also
     * seeds DecodeState.prepare.
     */
    private static long MAGIC_LONG = 3525321365579093926L;

    /**
     * Keeps the given list without copying it, and builds the inflater once from the same context
     * later used for colours and fragment access.
     */
    public PassedAdapter(Context context, List<ActivityUser> users) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.users = users;
    }

    /**
     * Call before rows bind so bindItem formats each timestamp against this baseline; rows already
     * on screen keep their old text until they are rebound.
     */
    public void setBaseTime(long baseline) {
        int currentOp = stateA + 73;
        stateB = currentOp % 128;
        boolean evenOp = (currentOp % 2 == 0);
        this.baseTime = baseline;
        if (evenOp) {
            int length = ((Object[]) null).length;
        }

        currentOp = stateA + 85;
        stateB = currentOp % 128;
        if (currentOp % 2 == 0) {
            int t = 8 / 0;
        }
    }

    /**
     * Chooses the layout by comparing viewType with itemType; emptyType (200) inflates
     * item_profile_empty. Views are found once here and cached on the holder so binding needn't
     * search the hierarchy again.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int currentOpcode = stateA + 73;
        stateB = currentOpcode % 128;
        boolean even = (currentOpcode % 2) == 0;

        if (!(even ? viewType == 102 : viewType == itemType)) {
            View emptyView =
                    inflater.inflate(R.layout.item_profile_empty, parent, false);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(emptyView);

            emptyViewHolder.emptyIcon = emptyView.findViewById(R.id.iv_empty);
            emptyViewHolder.emptyText = emptyView.findViewById(R.id.tv_empty);

            return emptyViewHolder;

        } else {
            final View itemView =
                    inflater.inflate(R.layout.item_profile_with_menu, parent, false);

            final ItemViewHolder itemHolder = new ItemViewHolder(itemView);

            itemHolder.badge = itemView.findViewById(R.id.iv_badge);
            itemHolder.profileImage = itemView.findViewById(R.id.iv_profile);
            itemHolder.profileName = itemView.findViewById(R.id.tv_profile);
            itemHolder.timestamp = itemView.findViewById(R.id.tv_ts);
            itemHolder.profileInfo = itemView.findViewById(R.id.tv_profile_info);
            itemHolder.menuButton = itemView.findViewById(R.id.iv_menu);

            // Reads the holder's adapter position at click time instead of capturing it here,
            // because the holder is reused for other rows; the bounds check drops clicks while the
            // position is -1 or stale after a removal.
            itemHolder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    int position = itemHolder.getAdapterPosition();
                    if (position < 0 || position >= getUsers(PassedAdapter.this).size()) return;

                    setSelectedPosition(PassedAdapter.this, position);
                    ActivityUser user = (ActivityUser) getUsers(PassedAdapter.this).get(position);
                    String uid = user.getUserId();

                    // Goes through a static accessor because the anonymous listener calls a
                    // private method of the adapter.
                    accessOpenProfile(PassedAdapter.this, uid);
                }
            });

            // Menu taps use the same position check, then pass both the user and the position so
            // the menu callback knows which entry to remove.
            itemHolder.menuButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    int position = itemHolder.getAdapterPosition();
                    if (position < 0 || position >= getUsers(PassedAdapter.this).size()) return;

                    PassedAdapter adapter = PassedAdapter.this;
                    accessShowMenu(adapter, (ActivityUser) getUsers(adapter).get(position), position);
                }
            });

            int currentOp = stateB + 35;
            stateA = currentOp % 128;
            return itemHolder;
        }
    }

    /**
     * Empty rows get a red close icon, the 17dp padding from EmptyViewHolder on all four sides and
     * a fixed prompt; user rows are handed to bindItem with the holder's adapter position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int stateAi = stateB + 51;
        stateA = stateAi % 128;
        boolean notRemainder = ((stateAi % 2) != 0);

        if (notRemainder ? holder.getItemViewType() != 32 : holder.getItemViewType() != itemType) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.emptyIcon.setImageResource(R.drawable.ic_close);
            emptyHolder.emptyIcon.setColorFilter(ContextCompat.getColor(context, R.color.cloverRed));

            emptyHolder.emptyIcon.setPadding(
                    emptyHolder.padding,
                    emptyHolder.padding,
                    emptyHolder.padding,
                    emptyHolder.padding
            );
            emptyHolder.emptyText.setText("People you've passed\nwill appear here");
            return;
        }

        int currentOp = stateA + 123;
        stateB = currentOp % 128;
        bindItem((ItemViewHolder) holder, holder.getAdapterPosition());

        currentOp = stateB + 15;
        stateA = currentOp % 128;

        if ((currentOp % 2) == 0)
            return;
        int length = ((Object[]) null).length;
    }

    /**
     * Ignores position because all rows are of one kind: user rows whenever the list has entries,
     * or emptyType for the single placeholder row.
     */
    @Override
    public int getItemViewType(int position) {
        int yo;
        if (users != null && users.size() > 0) {
            yo = stateB + 17;
            stateA = yo % 128;
            int type = ((yo % 2) != 0) ? 63 : itemType;

            yo = stateA + 5;
            stateB = yo % 128;
            if ((yo % 2) == 0) {
                int length = ((Object[]) null).length;
            }
            return type;
        }
        yo = stateB + 7;
        stateA = yo % 128;
        return emptyType;
    }

    /**
     * Returns the list size, or 1 when users is null or empty so the placeholder still shows; e.g.
     * an empty list gives count 1 and type 200 at position 0.
     */
    @Override
    public int getItemCount() {
        int c = stateB + 97;
        stateA = c % 128;
        if (users != null && users.size() > 0) {
            c = stateB + 115;
            stateA = c % 128;
            int size = users.size();
            if ((c % 2) != 0) {
                ((Object) null).hashCode();
            }
            c = stateB + 109;
            stateA = c % 128;
            return size;
        }
        return 1;
    }

    /**
     * Returns the value stored by the last row click or showMenu; removals never update it.
     */
    public int getSelectedPosition() {
        int z = stateA + 7;
        stateB = z % 128;

        int selected = selectedPosition;

        z = stateB + 37;
        stateA = z % 128;

        return selected;
    }

    /**
     * Clears the photo and all three texts before binding so a recycled holder never shows the
     * previous user's data; profileInfo stays blank if the new user has none.
     */
    private static void resetHolder(ItemViewHolder holder) {
        int wrd = stateB + 67;
        stateA = wrd % 128;
        boolean holders = ((wrd % 2) == 0);

        if (holders) {
            holder.badge.setVisibility(View.GONE);

            holder.profileImage.setImageDrawable(null);
            holder.profileName.setText("");
            holder.timestamp.setText("");
            holder.profileInfo.setText("");
        } else {
            holder.badge.setVisibility(125);

            holder.profileImage.setImageDrawable(null);
            holder.profileName.setText("");
            holder.timestamp.setText("");
            holder.profileInfo.setText("");
        }
    }

    /**
     * Fills one user row: photo, timestamp, a styled name with an optional label, and profile
     * info.
     */
    private void bindItem(ItemViewHolder holder, int position) {
        int stacks = stateB + 103;
        stateA = stacks % 128;

        // Reset comes first so anything the steps below skip keeps a blank value rather than a
        // stale one.
        resetHolder(holder);

        final ActivityUser user = users.get(position);
        String photoUrl = user.getPhotoUrl();

        // Photo loading goes to the shared PhotoManager with both the user id and the URL.
        PhotoManager.getInstance()
                .loadPhotoSimple(context, holder.profileImage, user.getUserId(), photoUrl);

        long ts = user.getTimestamp();
        // The text is built from baseTime and the user's own timestamp by Utilities.formatMaxLong.
        holder.timestamp.setText(Utilities.formatMaxLong(baseTime, ts));

        boolean isNew;
        // A flag of 1 marks the user as new, which appends a styled label after the name.
        if (user.getFlag() == 1) {
            stacks = stateB + 111;
            stateA = stacks % 128;
            isNew = true;
        } else {
            isNew = false;
        }
        String name = user.getDisplayName();

        // Names longer than 19 (0x13) characters are cut to their first 17 (0x11) and a decoded
        // suffix is appended; e.g. a 25-character name keeps characters 0..16 and then the suffix.
        if (name.length() > 0x13) {
            StringBuilder shortened = new StringBuilder().append(name.substring(0, 0x11));
            char choice[] = {};
            Object[] suffix = new Object[1];
            decodeChars(choice, Color.argb(0, 0, 0, 0) + 1, suffix);
            name = shortened.append(((String) suffix[0]).intern()).toString();
        }

        // Starts from the possibly shortened name, so the bold span covers exactly name.length()
        // characters.
        SpannableStringBuilder sb = new SpannableStringBuilder(name);

        if (isNew) {
            char choice[] = {};
            Object[] label = new Object[1];
            decodeChars(choice, KeyEvent.getDeadChar(0, 0) + 1, label);
            sb.append(((String) label[0]).intern());
            sb.setSpan(new StyleSpan(Typeface.BOLD),
                    0,
                    name.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            String sbCopy = sb.toString();
            char buffer[] = {};

            int indexBuffer = 1 - TextUtils.getOffsetBefore("", 0);
            Object[] searched = new Object[1];
            decodeChars(buffer, indexBuffer, searched);

            // Locates the label by its last occurrence in the built text, so matching text inside
            // the name doesn't pull the styling onto the name.
            int labelPosition = sbCopy.lastIndexOf(((String) searched[0]).intern());

            // If the searched text is absent, the label is shown without the extra spans.
            boolean shouldSet = labelPosition >= 0;
            if (shouldSet) {
                // All three spans cover 7 characters from labelPosition; e.g. with the label found
                // at 10, characters 10..16 are shrunk to 60%, bolded and coloured cloverGreen.
                sb.setSpan(new RelativeSizeSpan(0.6f),
                        labelPosition,
                        labelPosition + 7,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                sb.setSpan(new StyleSpan(Typeface.BOLD),
                        labelPosition,
                        labelPosition + 7,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                sb.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(context, R.color.cloverGreen)
                        ),
                        labelPosition,
                        labelPosition + 7,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                );
            }

            holder.profileName.setText(sb);
        } else {
            sb.setSpan(new StyleSpan(Typeface.BOLD),
                    0,
                    name.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.profileName.setText(sb);
        }

        // Set only for non-null, non-blank text; otherwise the field keeps the empty text from
        // resetHolder.
        String profileDescription = user.getProfileInfo();

        if (profileDescription != null) {
            stacks = stateA + 23;
            stateB = stacks % 128;
            if (!profileDescription.trim().isEmpty()) {
                stacks = stateA + 9;
                stateB = stacks % 128;
                boolean nics = ((stacks % 2) != 0);
                if (nics)
                    holder.profileInfo.setText(profileDescription);
                else {
                    holder.profileInfo.setText(profileDescription);
                    int length = ((Object[]) null).length;
                }
            }
        }
        stacks = stateA + 103;
        stateB = stacks % 128;

        if ((stacks % 2) != 0)
            return;
        int length = ((Object[]) null).length;
    }

    /**
     * Opens the menu for one user after checking that the user and its id are present.
     */
    private void showMenu(ActivityUser user, final int position) {
        int state = stateB + 113;
        stateA = state % 128;

        if ((state % 2) != 0) {
            ((Object) null).hashCode();
            if (user == null)
                return;
        } else if (user == null)
            return;

        state = stateB + 11;
        stateA = state % 128;
        if ((state % 2) == 0) {
            if (user.getUserId() == null)
                return;
        } else {
            String userId = user.getUserId();
            ((Object) null).hashCode();
            if (userId == null)
                return;
        }

        // A blank id also aborts, so the menu opens only for a user with a usable id.
        if (user.getUserId().trim().isEmpty())
            return;

        selectedPosition = position;

        PassedMenuFragment frag = new PassedMenuFragment();
        frag.setUser(user);
        // On completion the entry at the captured position is removed from the shared list and the
        // RecyclerView is notified.
        frag.setCallback(new BaseCallback() {
            @Override
            public void onComplete() {
                getUsers(PassedAdapter.this).remove(position);

                // the last one leaves the empty-state row, which changes instead of going
                if (getUsers(PassedAdapter.this).isEmpty()) {
                    notifyItemChanged(position);
                } else {
                    notifyItemRemoved(position);
                }
                // Rebinding from position up to the new size refreshes the rows below, whose
                // adapter positions moved up by one.
                notifyItemRangeChanged(position, getUsers(PassedAdapter.this).size());
            }
        });

        // The cast sits outside the try block, so a context that isn't a HomeActivity throws
        // ClassCastException here.
        HomeActivity homeActivity = (HomeActivity) context;
        FragmentManager fm = homeActivity.getSupportFragmentManager();
        if (fm == null) return;

        // Transaction errors are printed and swallowed, leaving selectedPosition set but no menu
        // shown.
        try {
            FragmentTransaction ft = fm.beginTransaction();
            char toParse[] = {};
            float minVolume = AudioTrack.getMinVolume();
            int tagCount = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] tag = new Object[1];
            decodeChars(toParse, tagCount, tag);
            // Adds the menu over the home container rather than replacing it, under a decoded tag.
            FragmentTransaction added = ft.add(R.id.home_container, frag, ((String) tag[0]).intern());

            char toParse2[] = {};
            int backStackCount = -TextUtils.lastIndexOf("", '0');
            Object[] backStackName = new Object[1];
            decodeChars(toParse2, backStackCount, backStackName);
            // Putting the transaction on the back stack under a decoded name lets Back pop the
            // menu.
            added.addToBackStack(((String) backStackName[0]).intern()).commit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts OthersProfileActivity for the given uid from the PassedFragment, so that the result
     * goes back to that fragment.
     */
    private void openProfile(String uid) {
        Intent intent = new Intent(context, OthersProfileActivity.class);
        // SINGLE_TOP keeps a second launch from stacking another copy when the profile activity is
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Object[] extraKey = new Object[1];
        decodeChars(new char[]{}, 1 - Gravity.getAbsoluteGravity(0, 0), extraKey);
        intent.putExtra(((String) extraKey[0]).intern(), uid);

        FragmentManager fragMan = ((HomeActivity) context).getSupportFragmentManager();

        float minVolume = AudioTrack.getMinVolume();
        int tagCount = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
        Object[] tag = new Object[1];
        decodeChars(new char[]{}, tagCount, tag);

        // The fragment is looked up by a decoded tag; if no fragment carries it, nothing is
        // launched.
        PassedFragment frag =
                (PassedFragment)
                        fragMan.findFragmentByTag(((String) tag[0]).intern());

        if (frag != null) {
            int state = stateA + 45;
            stateB = state % 128;
            // Request code 502 comes back to this fragment together with the result.
            frag.startActivityForResult(intent, 502);
            state = stateA + 71;
            stateB = state % 128;
        }
    }

    /**
     * Removes the entry only if the row at listPosition still holds userId, so shifted positions
     * can't remove a different user; negative positions are ignored.
     */
    public void removeUser(String userId, int listPosition) {
        int stream = stateB + 45;
        stateA = stream % 128;

        if (listPosition < 0) {
            stream = stateB + 25;
            stateA = stream % 128;
            return;
        }

        // A position at or past the end of the list makes get throw, so callers must pass a valid
        // index.
        ActivityUser user = users.get(listPosition);

        if (user == null)
            return;

        stream = stateB + 69;
        stateA = stream % 128;

        String id;
        if ((stream % 2) != 0) {
            id = user.getUserId();
            int length = ((Object[]) null).length;
            if (id == null) return;
        } else {
            id = user.getUserId();
            if (id == null) return;
        }

        if (id.equals(userId)) {
            stream = stateA + 51;
            stateB = stream % 128;

            users.remove(listPosition);

            // As in the menu callback, removing the last user leaves the placeholder row, so
            // position 0 changes instead of going; e.g. removing the only user leaves size 0 but a
            // count of 1.
            if (users.isEmpty()) {
                notifyItemChanged(listPosition);
            } else {
                notifyItemRemoved(listPosition);
            }
            notifyItemRangeChanged(listPosition, users.size());
        }
    }

    /**
     * Holds the user-row views; the fields start null and are filled right after construction in
     * onCreateViewHolder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        View badge;
        AppCompatImageView profileImage;
        AppCompatTextView profileName;
        TextView timestamp;
        AppCompatTextView profileInfo;
        AppCompatImageView menuButton;

        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the placeholder views and the icon padding used when binding it.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView emptyIcon;
        TextView emptyText;
        int padding = 0;

        EmptyViewHolder(View itemView) {
            super(itemView);

            // Computed once per holder from 17dp with the item view's context, so it scales with
            // screen density.
            padding = Utilities.dpToPx(itemView.getContext(), 17.0F);
        }
    }

    /**
     * These static accessors let the anonymous listeners and the callback reach private members of
     * the enclosing adapter.
     */
    static void setSelectedPosition(PassedAdapter adapter, int selectedPosition) {
        int yo = stateA + 25;
        stateB = yo % 128;
        adapter.selectedPosition = selectedPosition;

        yo = stateB + 31;
        stateA = yo % 128;

        if ((yo % 2) == 0)
            return;
        int z = 72 / 0;
    }

    static void accessShowMenu(PassedAdapter adapter, ActivityUser user, int position) {
        int state = stateB + 53;
        stateA = state % 128;
        adapter.showMenu(user, position);
        state = stateA + 25;
        stateB = state % 128;
    }

    static void accessOpenProfile(PassedAdapter adapter, String uid) {
        int state = stateA + 27;
        stateB = state % 128;
        boolean even = (state % 2) == 0;
        adapter.openProfile(uid);
        if (even) {
            int z = 1 / 0;
        }
    }

    /**
     * Returns the live list, raw-typed, so callers cast each element to ActivityUser.
     */
    static List getUsers(PassedAdapter adapter) {
        int state = stateB + 97;
        stateA = state % 128;
        List ret;
        if ((state % 2) != 0) {
            ret = adapter.users;
            int length = ((Object[]) null).length;
        } else {
            ret = adapter.users;
        }
        return ret;
    }

    // Decodes an encrypted string constant into opcodes[0]
    private static void decodeChars(char buffer[], int opcode, Object[] opcodes) {
        // Decodes one string into opcodes[0]; any failure, checked or not, leaves through rethrow.
        try {
            DecodeState state = new DecodeState();
            // Builds the working array from the XORed key, the buffer and the opcode; its first
            // four chars act as a rolling key and are dropped from the result.
            char[] chars = DecodeState.prepare(MAGIC_LONG ^ 0x440c0a7f3e4f22c7L, buffer, opcode);
            state.index = 4;

            int n = opIndexNext + 61;
            opIndex = n % 128;

            // Each char from index 4 on is XORed with chars[index % 4] and passed with its output
            // offset and MAGIC_LONG to a reflected static method, whose Character replaces it;
            // e.g. index 5 mixes with chars[1] at offset 1.
            while (state.index < chars.length) {
                n = opIndexNext + 51;
                opIndex = n % 128;

                state.offset = state.index - 4;
                int target = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = MAGIC_LONG;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // Reflected methods are cached in ReflectionCache.methods under fixed int
                    // keys, so the class load and the name lookup run only on the first miss.
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(1260
                                        - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (8618 - (ViewConfiguration.getTapTimeout() >> 16)),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Reflection wraps the helper's own exception; throwing its cause surfaces the
                    // real error instead of the wrapper.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[target] = decoded;

                // Receives state twice; nothing else in the loop changes state.index, so this call
                // must advance it for the loop to end.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(804
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                39 - ExpandableListView.getPackedPositionChild(0L));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            // Keeps only the chars after the four key positions; a working array of 10 yields a
            // 6-char string.
            String c = new String(chars, 4, chars.length - 4);
            n = opIndex + 3;
            opIndexNext = n % 128;
            opcodes[0] = c;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds a reflected method name from EMPTY_BYTES into out[0]
    private static void decodeName(int start, short half, int seed, Object[] out) {
        // Writes length = 1 - 2*half bytes: the first is 116 - 4*seed and each later one adds
        // table[index] to the previous value, with index starting at start + 4; with half 0 a
        // single byte is written and the table is never read.
        int index = start + 4;
        int length = 1 - half * 2;
        byte[] table = EMPTY_BYTES;
        int value = 116 - seed * 4;
        byte[] bytes = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = length + value;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            pos++;
            index++;
            if (pos == length) {
                // The hibyte constructor sets each char's high byte to 0, so each byte maps to one
                // char.
                out[0] = new String(bytes, 0);
                return;
            }
            value = table[index] + value;
        }
    }

    /**
     * The cast to T is erased and unchecked at run time, so any Throwable is thrown as is; the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
