/*
 * Shows a list of followers in a RecyclerView. It uses one row per ActivityUser, or a single
 * placeholder row when the list is null or empty. onCreateViewHolder inflates each row, caches its
 * child views and attaches the click listeners. bindItem then fills the row: it clears the
 * recycled views, loads the avatar, formats the row time against timeSeconds and styles the name.
 * Tapping a row opens the other user's profile through an Intent. Tapping the menu icon adds a
 * FollowersMenuFragment to the home container, handing it the constructor's callback. Several
 * strings used here (a name suffix, a label, a fragment tag, a back stack name and an Intent extra
 * key) are built at runtime by decodeString, which finds its helper methods by reflection and
 * caches them.
 */
package co.calvotro.clover.More;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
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
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.More.view.FollowersMenuFragment;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.CipherState;
import unnamed.ClassResolver;

public class FollowersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Key bytes used to build reflective method names
    public static final byte[] NAME_KEY = {};
    public static final int NAME_KEY_SEED = 151;

    // Counters advanced on each call; their parity selects the branch taken
    private static int decodeCounter = 0;
    private static int decodeMirror = 1;
    private static int flowCounter = 0;
    private static int flowMirror = 1;

    /**
     * Starting value for the grid width in decodeString. It is first passed through a reflectively
     * resolved char-to-char method, and that method's result is used as the width.
     */
    private static char cipherKey = '\uaa82';
    /**
     * Each character is mapped through the same char-to-char method before use. The mapped copy is
     * read as a grid indexed row * gridWidth + col. When this field is null, the mapping step is
     * skipped.
     */
    private static char[] cipherAlphabet = new char[]{};

    /**
     * Cast to HomeActivity in showMenu, so the menu can only open when the adapter was built with
     * that activity; any other Context makes the cast throw ClassCastException.
     */
    private Context context;
    /**
     * Held by reference, not copied. A null or empty list makes getItemCount and getItemViewType
     * fall back to one placeholder row.
     */
    private List<ActivityUser> users;
    /**
     * Built once from cloverOrange with SRC_ATOP, which recolours the placeholder icon while
     * keeping its own transparency.
     */
    private PorterDuffColorFilter tintFilter;
    private LayoutInflater inflater;

    /**
     * Not called here; it is handed to every FollowersMenuFragment that showMenu creates.
     */
    private BaseParamCallback<Integer> callback;

    /**
     * Reference time in seconds passed to Utilities.formatMaxLong with each user's timestamp. It
     * stays 0 until setTimestamp is called.
     */
    private long timeSeconds;

    /**
     * These two values match the literals 100 and 200 returned by getItemViewType;
     * onBindViewHolder compares against viewTypeItem.
     */
    private final int viewTypeItem = 100;
    private final int viewTypeEmpty = 200;

    /**
     * The inflater is taken from the context once so that row creation does not look it up again.
     */
    public FollowersAdapter(Context context, List<ActivityUser> users, BaseParamCallback<Integer> callback) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.users = users;
        this.callback = callback;
        tintFilter = new PorterDuffColorFilter(ContextCompat.getColor(this.context, R.color.cloverOrange), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Stores the reference time. A non-positive value is replaced by the current wall-clock time,
     * so passing 0 makes rows format against "now"; depending on the counter branch, the threshold
     * is below 1 or below 0.
     */
    public void setTimestamp(long timestamp) {
        int step = flowCounter + 15;
        flowMirror = step % 128;
        boolean resetToNow;
        if (step % 2 != 0) {
            timeSeconds = timestamp;
            resetToNow = timestamp < 1L;
        } else {
            timeSeconds = timestamp;
            resetToNow = timestamp < 0L;
        }
        if (resetToNow) {
            int next = flowMirror + 79;
            flowCounter = next % 128;
            // currentTimeMillis is in milliseconds, so it is divided by 1000 to keep timeSeconds
            // in seconds.
            timeSeconds = System.currentTimeMillis() / 1000L;
            next = flowMirror + 11;
            flowCounter = next % 128;
        }
    }

    /**
     * Inflates either the follower row or the placeholder. Child views are cached in the holder so
     * that binding never calls findViewById.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int step = flowCounter + 21;
        flowMirror = step % 128;
        if (step % 2 != 0 ? viewType == 100 : viewType == 31) {
            // attachToRoot is false because RecyclerView attaches the row itself; attaching here
            // would add it to the parent twice.
            final View view = inflater.inflate(R.layout.item_profile_with_menu, parent, false);
            final ItemViewHolder viewHolder = new ItemViewHolder(view);
            viewHolder.badge = view.findViewById(R.id.iv_badge);
            viewHolder.profileImage = view.findViewById(R.id.iv_profile);
            viewHolder.profileName = view.findViewById(R.id.tv_profile);
            viewHolder.timestamp = view.findViewById(R.id.tv_ts);
            viewHolder.infoText = view.findViewById(R.id.tv_profile_info);
            viewHolder.menuButton = view.findViewById(R.id.iv_menu);

            // Captured so the anonymous listener can pass the adapter to the static bridge
            // methods.
            final FollowersAdapter thisAdapter = this;
            viewHolder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View clicked) {
                    // The position is read when the click happens, not when the row is bound, so
                    // inserts or removals since binding are taken into account. NO_POSITION (-1)
                    // and a list that has since shrunk are both rejected by the bounds check.
                    int position = viewHolder.getAdapterPosition();
                    if (position >= 0 &&
                            position < FollowersAdapter.accessUsers(thisAdapter).size()) {
                        String profileKey = ((ActivityUser) FollowersAdapter.accessUsers(thisAdapter).get(position))
                                .getProfileKey();
                        FollowersAdapter.accessOpenProfile(thisAdapter, profileKey);
                    }
                }
            });

            // The menu listener passes both the user and its position, so the fragment can report
            // back which row was acted on.
            viewHolder.menuButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View clicked) {
                    int position = viewHolder.getAdapterPosition();
                    if (position >= 0 &&
                            position < FollowersAdapter.accessUsers(FollowersAdapter.this).size()) {
                        FollowersAdapter adapter = FollowersAdapter.this;
                        FollowersAdapter.accessShowMenu(adapter,
                                (ActivityUser) FollowersAdapter.accessUsers(adapter).get(position), position);
                    }
                }
            });
            int exitStep = flowCounter + 81;
            flowMirror = exitStep % 128;
            if (exitStep % 2 == 0) {
                int failure = 71 / 0;
            }
            return viewHolder;
        }
        // Any view type other than the item type gets the placeholder layout, which has only an
        // image and a text.
        View view = this.inflater.inflate(R.layout.item_profile_empty, parent, false);
        EmptyViewHolder viewHolder = new EmptyViewHolder(view);
        viewHolder.emptyImage = view.findViewById(R.id.iv_empty);
        viewHolder.emptyText = view.findViewById(R.id.tv_empty);
        int exitStep = flowCounter + 71;
        flowMirror = exitStep % 128;
        if (exitStep % 2 != 0) {
            return viewHolder;
        }
        int length = ((Object[]) null).length;
        return viewHolder;
    }

    /**
     * The position is ignored: every row is type 100 while the list has entries, and the single
     * row is type 200 when it is null or empty. This pairs with getItemCount returning 1 in that
     * case.
     */
    @Override
    public int getItemViewType(int position) {
        int step = flowMirror + 123;
        flowCounter = step % 128;
        if (users == null || users.size() <= 0) {
            int next = flowMirror + 85;
            flowCounter = next % 128;
            return 200;
        }
        int next = flowMirror + 75;
        flowCounter = next % 128;
        return 100;
    }

    /**
     * Dispatches on the holder's own view type. The item branch re-reads getAdapterPosition
     * instead of using the position argument.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int step = flowCounter + 99;
        flowMirror = step % 128;
        if (viewHolder.getItemViewType() == viewTypeItem) {
            int next = flowMirror + 43;
            flowCounter = next % 128;
            bindItem((ItemViewHolder) viewHolder, viewHolder.getAdapterPosition());
            next = flowCounter + 45;
            flowMirror = next % 128;
            return;
        }
        EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
        // The placeholder always shows the same icon, tinted by tintFilter, and the same two-line
        // message.
        emptyViewHolder.emptyImage.setImageResource(R.drawable.icon_live_stream_not_following);
        emptyViewHolder.emptyImage.setColorFilter(tintFilter);
        emptyViewHolder.emptyText.setText("People following you\nwill appear here");
    }

    /**
     * Returns the list size, or 1 when the list is null or empty so that the placeholder row is
     * shown. For example, 0 users gives 1 row, of type 200.
     */
    @Override
    public int getItemCount() {
        if (users != null) {
            int step = flowCounter + 9;
            flowMirror = step % 128;
            if (users.size() > 0) {
                int next = flowCounter + 1;
                flowMirror = next % 128;
                return this.users.size();
            }
        }
        int step = flowMirror + 49;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return 1;
        }
        ((Object) null).hashCode();
        return 1;
    }

    /**
     * Resets a recycled row before it is rebound. Without this, the previous user's avatar, name,
     * time and bio would show until overwritten, and the bio would stay indefinitely because
     * bindItem only sets it when non-blank. The badge is hidden and never shown again in this
     * adapter.
     */
    private static void clearViews(ItemViewHolder viewHolder) {
        int step = flowCounter + 59;
        flowMirror = step % 128;
        if (step % 2 != 0) {
            viewHolder.badge.setVisibility(View.GONE);
        } else {
            viewHolder.badge.setVisibility(67);
        }
        viewHolder.profileImage.setImageDrawable(null);
        viewHolder.profileName.setText("");
        viewHolder.timestamp.setText("");
        viewHolder.infoText.setText("");
        int next = flowMirror + 39;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int failure = 19 / 0;
        }
    }

    /**
     * Fills one follower row: the views are cleared first, then the avatar, relative time, styled
     * name and optional bio are set in that order.
     */
    private void bindItem(ItemViewHolder viewHolder, int position) {
        int step = flowCounter + 41;
        flowMirror = step % 128;
        clearViews(viewHolder);

        // position comes from getAdapterPosition in onBindViewHolder and is used without a bounds
        // check here.
        ActivityUser user = users.get(position);
        String avatarUrl = user.getAvatarUrl();
        // The avatar load is keyed by the user's profile key as well as the URL, and is handled by
        // PhotoManager.
        PhotoManager.getInstance().loadPhotoSimple(context, viewHolder.profileImage, user.getProfileKey(), avatarUrl);

        long timestamp = user.getTimestamp();
        // The row time is derived from two values: the adapter-wide reference time and this user's
        // own timestamp.
        viewHolder.timestamp.setText(Utilities.formatMaxLong(timeSeconds, timestamp));

        boolean highlighted;
        // Only users whose rank is exactly 1 get the highlighted name with an extra label.
        if (user.getRank() == 1) {
            int next = flowCounter + 59;
            flowMirror = next % 128;
            highlighted = true;
        } else {
            highlighted = false;
        }

        String name = user.getName();
        // Names longer than 19 characters keep their first 17 characters plus a decoded suffix of
        // 3 characters (3 minus the trimmed length of an empty string). For example, a
        // 25-character name becomes 20 characters.
        if (name.length() > 19) {
            StringBuilder truncated = new StringBuilder().append(name.substring(0, 17));
            int suffixLength = 3 - TextUtils.getTrimmedLength("");
            byte suffixOffset = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 76);
            char[] suffixData = {'\u3600', '\u3600', '\u3600'};
            Object[] decoded = new Object[1];
            decodeString(suffixLength, suffixOffset, suffixData, decoded);
            name = truncated.append(((String) decoded[0]).intern()).toString();
        }

        // The builder starts with just the (possibly shortened) name; the spans below are applied
        // to it.
        SpannableStringBuilder nameText = new SpannableStringBuilder(name);

        // For rank 1, a decoded label is appended after the name. The name part is made bold, and
        // then the label is located in the full text with a second decoded string. The seven
        // characters found there are shown at 60% size, bold and green.
        if (highlighted) {
            int labelLength = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte labelOffset = (byte) (21 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            char[] labelData = {};
            Object[] label = new Object[1];
            decodeString(labelLength, labelOffset, labelData, label);
            nameText.append(((String) label[0]).intern());
            // The bold span ends at name.length(), so it covers only the name and not the appended
            // label.
            nameText.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            String fullText = nameText.toString();
            int searchLength = 7 - TextUtils.getCapsMode("", 0, 0);
            byte searchOffset = (byte) (20 - Drawable.resolveOpacity(0, 0));
            char[] searchData = {};
            Object[] search = new Object[1];
            decodeString(searchLength, searchOffset, searchData, search);
            // lastIndexOf is used so that the match is the appended label, not an earlier
            // occurrence inside the name itself.
            int labelStart = fullText.lastIndexOf(((String) search[0]).intern());
            // If the search text is not found, lastIndexOf returns -1 and the label is left
            // unstyled. labelEnd assumes a match length of 7.
            if (labelStart >= 0) {
                int labelEnd = labelStart + 7;
                nameText.setSpan(new RelativeSizeSpan(0.6F), labelStart, labelEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                nameText.setSpan(new StyleSpan(Typeface.BOLD), labelStart, labelEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                nameText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cloverGreen)),
                        labelStart, labelEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            viewHolder.profileName.setText(nameText);
            int next = flowCounter + 21;
            flowMirror = next % 128;
        } else {
            // Ordinary users get only a bold name, with no label.
            nameText.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.profileName.setText(nameText);
        }

        // A null or whitespace-only bio leaves the empty text set by clearViews.
        String bio = user.getBio();
        if (bio != null && !bio.trim().isEmpty()) {
            int next = flowMirror + 87;
            flowCounter = next % 128;
            viewHolder.infoText.setText(bio);
        }
    }

    /**
     * Opens the follower menu only for a non-null, active user; otherwise nothing happens. A
     * FollowersMenuFragment is configured with the user, position and callback, and added to
     * home_container under a decoded tag. It is also pushed onto the back stack under a decoded
     * name, so pressing Back removes it.
     */
    private void showMenu(ActivityUser user, int position) {
        if (user != null && user.isActive()) {
            int step = flowCounter + 103;
            flowMirror = step % 128;
            FragmentManager fragmentManager;
            if (step % 2 != 0) {
                fragmentManager = ((HomeActivity) context).getSupportFragmentManager();
                // A null fragment manager means there is nowhere to add the fragment, so the call
                // returns without showing anything.
                if (fragmentManager == null) {
                    return;
                }
            } else {
                fragmentManager = ((HomeActivity) context).getSupportFragmentManager();
                ((Object) null).hashCode();
                if (fragmentManager == null) {
                    return;
                }
            }
            // The fragment is configured before the transaction so that it already holds its user,
            // position and callback when it is attached.
            FollowersMenuFragment fragment = new FollowersMenuFragment();
            fragment.setUser(user);
            fragment.setPosition(position);
            fragment.setCallback(callback);
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                float complexToFloat = TypedValue.complexToFloat(0);
                int tagLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19;
                byte tagOffset = (byte) (55 - TextUtils.indexOf("", '0', 0));
                char[] tagData = {};
                Object[] tag = new Object[1];
                decodeString(tagLength, tagOffset, tagData, tag);
                FragmentTransaction added = transaction.add(R.id.home_container, fragment,
                        ((String) tag[0]).intern());
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int backStackLength = 19 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                byte backStackOffset = (byte) (56 - (android.os.Process.myTid() >> 22));
                char[] backStackData = {};
                Object[] backStackName = new Object[1];
                decodeString(backStackLength, backStackOffset, backStackData, backStackName);
                // addToBackStack makes Back pop the menu, not leave the home screen.
                added.addToBackStack(((String) backStackName[0]).intern()).commit();
            } catch (Exception e) {
                e.printStackTrace();
                int next = flowCounter + 75;
                flowMirror = next % 128;
                return;
            }
            int next = flowCounter + 81;
            flowMirror = next % 128;
            if (next % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        int next = flowCounter + 75;
        flowMirror = next % 128;
    }

    private void openProfile(String profileKey) {
        // FLAG_ACTIVITY_SINGLE_TOP reuses an OthersProfileActivity that is already on top, instead
        // of stacking a second copy.
        Intent intent = new Intent(context, OthersProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int keyLength = 6 - TextUtils.indexOf("", '0', 0);
        byte keyOffset = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 117);
        char[] keyData = {};
        Object[] extraKey = new Object[1];
        decodeString(keyLength, keyOffset, keyData, extraKey);
        // The profile key travels as a string extra whose key name is decoded at runtime; the
        // receiving activity must read the same key.
        Intent profileIntent = intent.putExtra(((String) extraKey[0]).intern(), profileKey);
        context.startActivity(profileIntent);
        int next = flowCounter + 97;
        flowMirror = next % 128;
    }

    // Decodes an obfuscated string from the given cipher data into out[0]
    private static void decodeString(int length, byte offset, char[] data, Object[] out) {
        // Builds a string of the requested length from data. It first maps the alphabet and
        // derives the grid width from cipherKey, then processes data two characters at a time. An
        // identical pair is only shifted down by offset. Any other pair is rewritten by grid rules
        // based on rows and columns in the shared CipherState. An unpaired last character is only
        // shifted. Finally, every character is XORed with 0x359a and the result is stored in
        // out[0].
        try {
            CipherState state = new CipherState();
            char[] alphabet = cipherAlphabet;
            if (alphabet != null) {
                int alphabetLength = alphabet.length;
                char[] mapped = new char[alphabetLength];
                int index = 0;
                while (index < alphabetLength) {
                    char source = alphabet[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) source};
                        // The reflective Method is resolved once and kept in
                        // ClassResolver.methodCache under a fixed integer key; later calls reuse
                        // the cached object.
                        Object method = ClassResolver.methodCache.get(1380883970);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class resolved = (Class) ClassResolver.loadClass(1260
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8617),
                                    TextUtils.indexOf("", "", 0) + 1);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] methodName = new Object[1];
                            decodeName(zero, minusOne, (byte) (minusOne & 8), methodName);
                            method = resolved.getMethod((String) methodName[0], int.class);
                            ClassResolver.methodCache.put(1380883970, method);
                        }
                        // The null receiver means the resolved method is static. Its boxed
                        // Character result is unboxed into the mapped alphabet.
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective invoke wraps the helper's own exception, so the cause is
                        // rethrown when present; this way callers see the original failure.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                    index++;
                }
                // Only the local copy is replaced, so the static cipherAlphabet keeps its unmapped
                // characters for the next call.
                alphabet = mapped;
            }
            char key = cipherKey;
            char gridWidth;
            try {
                Object[] args = {(int) key};
                Object method = ClassResolver.methodCache.get(1380883970);
                if (method == null) {
                    Class resolved = (Class) ClassResolver.loadClass(1260
                            - (ViewConfiguration.getTapTimeout() >> 16),
                            (char) (8618 - View.combineMeasuredStates(0, 0)),
                            1 - (ViewConfiguration.getScrollBarSize() >> 8));
                    byte zero = (byte) 0;
                    byte minusOne = (byte) (zero - 1);
                    Object[] methodName = new Object[1];
                    decodeName(zero, minusOne, (byte) (minusOne & 8), methodName);
                    method = resolved.getMethod((String) methodName[0], int.class);
                    ClassResolver.methodCache.put(1380883970, method);
                }
                gridWidth = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // For an odd length, the last character has no partner and is only shifted by offset.
            // For example, length 3 gives pairLimit 2 and result[2] = data[2] - offset.
            char[] result = new char[length];
            int pairLimit;
            if (length % 2 == 0) {
                pairLimit = length;
            } else {
                pairLimit = length - 1;
                result[pairLimit] = (char) (data[pairLimit] - offset);
            }
            // A length below 2 skips pair processing entirely, leaving only the possible odd
            // character and the final XOR.
            if (pairLimit > 1) {
                state.index = 0;
                while (state.index < pairLimit) {
                    int step = decodeCounter + 113;
                    decodeMirror = step % 128;
                    boolean samePair;
                    if (step % 2 == 0) {
                        state.current = data[state.index];
                        state.symbol = data[state.index % 0];
                        samePair = state.current == state.symbol;
                    } else {
                        state.current = data[state.index];
                        state.symbol = data[state.index + 1];
                        samePair = state.current == state.symbol;
                    }
                    // Two identical characters do not use the grid at all; each is shifted by
                    // offset.
                    if (samePair) {
                        int next = decodeCounter + 75;
                        decodeMirror = next % 128;
                        result[state.index] = (char) (state.current - offset);
                        result[state.index + 1] = (char) (state.symbol - offset);
                    } else {
                        int firstColumn;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) gridWidth;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) gridWidth;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) gridWidth;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) gridWidth;
                            args[1] = state;
                            args[0] = state;
                            Object method = ClassResolver.methodCache.get(1756549893);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.loadClass(1543
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 49388),
                                        39 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] methodName = new Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 1), methodName);
                                method = resolved.getMethod((String) methodName[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                ClassResolver.methodCache.put(1756549893, method);
                            }
                            // The helper receives the shared state and the grid width. Its integer
                            // result is compared with state.colB to choose among the three
                            // placement rules below.
                            firstColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (firstColumn == state.colB) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) gridWidth;
                                args[8] = state;
                                args[7] = (int) gridWidth;
                                args[6] = (int) gridWidth;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) gridWidth;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = ClassResolver.methodCache.get(1281391569);
                                if (method == null) {
                                    int classId = 1542 - (byte) KeyEvent.getModifierMetaStateMask();
                                    char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 49388);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class resolved = (Class) ClassResolver.loadClass(classId, classKey,
                                            39
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] methodName = new Object[1];
                                    decodeName(zero, minusOne, (byte) -minusOne, methodName);
                                    method = resolved.getMethod((String) methodName[0], Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ClassResolver.methodCache.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // A grid cell is addressed as row * gridWidth + col. For example,
                            // width 5, row 2 and column 3 give index 13.
                            int secondIndex = state.rowB * gridWidth + state.colB;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        } else if (state.rowA == state.rowB) {
                            int next = decodeMirror + 125;
                            decodeCounter = next % 128;
                            state.colA = (state.colA + gridWidth - 1) % gridWidth;
                            state.colB = (state.colB + gridWidth - 1) % gridWidth;
                            int firstIndex = state.rowA * gridWidth + state.colA;
                            int secondIndex = state.rowB * gridWidth + state.colB;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        } else {
                            // Otherwise, the two characters swap columns: the first takes rowA
                            // with colB, and the second takes rowB with colA.
                            int firstIndex = state.rowA * gridWidth + state.colB;
                            int secondIndex = state.rowB * gridWidth + state.colA;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        }
                    }
                    // The state index advances by two because each loop pass writes both
                    // characters of a pair.
                    state.index += 2;
                }
            }
            int step = decodeCounter + 25;
            decodeMirror = step % 128;
            for (int i = 0; i < length; i++) {
                // The XOR covers every character, including an unpaired last one.
                result[i] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables from the reflective calls leave the method
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The static bridges give the anonymous click listeners access to private members of the
     * adapter.
     */
    static void accessShowMenu(FollowersAdapter adapter, ActivityUser user, int position) {
        int step = flowMirror + 37;
        flowCounter = step % 128;
        adapter.showMenu(user, position);
        int next = flowMirror + 77;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Returns the adapter's live list, so the listeners' bounds checks see the current contents.
     */
    static List accessUsers(FollowersAdapter adapter) {
        int step = flowMirror + 5;
        flowCounter = step % 128;
        List<ActivityUser> users = adapter.users;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return users;
    }

    /**
     * Starts the profile activity on behalf of the row click listener.
     */
    static void accessOpenProfile(FollowersAdapter adapter, String profileKey) {
        int step = flowMirror + 47;
        flowCounter = step % 128;
        boolean failAfter = step % 2 != 0;
        adapter.openProfile(profileKey);
        if (failAfter) {
            int length = ((Object[]) null).length;
        }
    }

    // Builds a reflective method name from NAME_KEY into out[0]
    private static void decodeName(byte count, short start, int seed, Object[] out) {
        // The output has 1 - count * 3 bytes. The first byte is 73 - seed, and each later byte
        // subtracts the next NAME_KEY entry from the running value, starting at index start + 5.
        int keyIndex = start + 4;
        int size = 1 - count * 3;
        byte[] key = NAME_KEY;
        int value = 73 - seed;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (key == null) {
            position = 0;
            value = last + -value;
        } else {
            position = 0;
        }
        while (true) {
            keyIndex++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += -key[keyIndex];
        }
    }

    /**
     * Because T is erased, the cast does not check the throwable, so a checked exception can
     * escape undeclared. The RuntimeException return type lets callers write "throw
     * sneakyThrow(t)" so the compiler treats that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the cached child views of a follower row. onCreateViewHolder fills them, and
     * clearViews and bindItem read them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        View badge;
        AppCompatImageView profileImage;
        AppCompatTextView profileName;
        AppCompatTextView infoText;
        TextView timestamp;
        AppCompatImageView menuButton;

        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the image and text of the single placeholder row; onBindViewHolder fills them with
     * fixed content.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView emptyImage;
        TextView emptyText;

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
