/*
 * Shows a list of users in a RecyclerView and falls back to a single placeholder row when the list
 * is empty. onCreateViewHolder inflates either a user row or the empty row, and attaches click
 * listeners to user rows. Each listener first records the tapped adapter position in
 * selectedPosition, then opens a profile screen or asks the hosting ProfileSameInterestActivity to
 * open a user menu. onBindViewHolder fills each user row from the ActivityUser at that position:
 * the photo through PhotoManager, a bold name shortened past 19 characters, a styled suffix for
 * badged users, and the profile info. Some text values are built at run time by decodeChars and
 * decodeText, which find helper methods reflectively and keep them in ReflectionCache.methods
 * under integer keys so that later calls reuse them.
 */
package co.calvotro.clover.Profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.Profile.view.ProfileSameInterestActivity;
import co.calvotro.clover.R;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.CharCursor;
import unnamed.ReflectionCache;
import unnamed.StringDecodeState;

/**
 * Uses two view types, so one adapter can serve both the populated list and the empty placeholder
 * without separate adapters.
 */
public class ProfileSameInterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Steps that decodeMethodName adds to the running byte value, one entry per character after
     * the first.
     */
    public static final byte[] METHOD_NAME_DELTAS = {};
    /**
     * Passed as the second argument to the per-character helper that decodeChars invokes for every
     * character.
     */
    private static int charKey = 1932100798;

    /**
     * The caller's list reference is kept as is, and every count, type and bind call reads it
     * afresh, so changes the caller makes show up once the adapter is notified.
     */
    private List<ActivityUser> users;
    private LayoutInflater inflater;
    private Context context;
    /**
     * getItemViewType returns this value or viewTypeEmpty, and onCreateViewHolder and
     * onBindViewHolder branch on it.
     */
    private final int viewTypeUser = 1000;
    private final int viewTypeEmpty = 2000;

    /**
     * Stays -1 until a row or its menu button is tapped, then holds that row's adapter position;
     * getSelectedPosition exposes it.
     */
    private int selectedPosition = -1;

    /**
     * The context also serves to start activities and is cast to AppCompatActivity and
     * ProfileSameInterestActivity in the click handlers, so it has to be the hosting activity of
     * that type.
     */
    public ProfileSameInterestAdapter(Context context, List<ActivityUser> users) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.users = users;
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends on list size, not on position, so an empty list turns the single row
        // that getItemCount reports into the placeholder.
        if(users.size() <= 0){
            return viewTypeEmpty;
        } else {
            return viewTypeUser;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Child views are looked up once here and stored in the holder, so binding a recycled row
        // needs no further view searches.
        if(viewType == viewTypeUser){
            View v = inflater.inflate(R.layout.item_profile_with_menu,parent,false);
            ViewHolder viewHolder = new ViewHolder(v);
            viewHolder.badgeView = v.findViewById(R.id.iv_badge);
            // GONE removes the badge view from layout entirely, while the timestamp below is made
            // INVISIBLE and so still keeps its space in the row.
            viewHolder.badgeView.setVisibility(View.GONE);
            viewHolder.profileImage = v.findViewById(R.id.iv_profile);
            viewHolder.nameText = v.findViewById(R.id.tv_profile);
            viewHolder.tsText = v.findViewById(R.id.tv_ts);
            viewHolder.tsText.setVisibility(View.INVISIBLE);
            viewHolder.infoText = v.findViewById(R.id.tv_profile_info);
            viewHolder.menuButton = v.findViewById(R.id.iv_menu);
            // The listener captures the holder rather than a position, so the position it reads is
            // the row's current one at tap time, even after items move.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener(){
                private static short[] shortTable;
                public static final byte[] LISTENER_NAME_DELTAS = {};
                private static byte[] byteTable = new byte[]{};
                // lengthSeed, indexSeed and charSeed are fed into the reflective helpers and table
                // arithmetic of decodeText.
                private static int lengthSeed = 1834035449;
                private static int indexSeed = 1793230708;
                private static int charSeed = -1597323646;

                @Override
                public void onClick(View v) {
                    // The position is stored before navigating, so the host can read it through
                    // getSelectedPosition when a result or menu action comes back.
                    int position = viewHolder.getAdapterPosition();
                    setSelectedPosition(position);
                    // go to user profile
                    if (users.get(position).getUserId().equals(SessionHelper.getCurrentUserId())) {
                        // The current user's own row opens ProfileActivity with SINGLE_TOP, so an
                        // instance already on top of the task is reused instead of stacked.
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, OthersProfileActivity.class);
                        // These platform calls produce the five numeric arguments for decodeText,
                        // whose output becomes the extra's key for the user id.
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        short step = (short) (-2 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        int start = (android.os.Process.myTid() >> 22) - 129216492;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int seed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 845419098;
                        byte mask = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int lengthArg = -98 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        Object[] decoded = new Object[1];
                        decodeText(step, start, seed, mask, lengthArg, decoded);
                        // The string returned by decodeText is the extra name under which the
                        // selected user's id is passed; the activity is then started for result
                        // with request code 502 through the context cast to AppCompatActivity.
                        intent.putExtra(((String) decoded[0]).intern(), users.get(position).getUserId());
                        ((AppCompatActivity) context).startActivityForResult(intent, 502);
                    }
                }

                // decodes an obfuscated string through the cached reflective helpers
                private static void decodeText(short step, int start, int seed, byte mask, int lengthArg, Object[] out) {
                    // Builds a string from the static tables in several steps. First it gets a
                    // length from a cached two-int helper. A length of -1 means the real length is
                    // read from byteTable, or from shortTable when there is no byte table. Then a
                    // first character comes from another helper. Each remaining character is the
                    // previous one plus ((table value + step) ^ mask), with the table walked
                    // backwards from a computed start index.
                    try {
                        StringDecodeState state = new StringDecodeState();
                        StringBuilder builder = new StringBuilder();
                        int length;
                        try {
                            Object[] args = new Object[2];
                            args[1] = lengthSeed;
                            args[0] = lengthArg;
                            // ReflectionCache.methods is shared by every call and keyed by
                            // integer; a null entry means the method is resolved by name and
                            // stored, and later calls skip the lookup.
                            Object method = ReflectionCache.methods.get(449664032);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 1591,
                                        (char) (52666 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        1 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeInnerMethodName(zero, zero, zero, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(449664032, method);
                            }
                            length = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // A helper result of -1 selects the table path for the length; any other
                        // value is used directly as the length.
                        boolean useBytes = length == -1;
                        if (useBytes) {
                            // Each byte is passed through a cached single-int helper, and the
                            // results replace the local copy before the index lookup below.
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                int count = bytes.length;
                                byte[] decodedBytes = new byte[count];
                                for (int j = 0; j < count; j++) {
                                    byte value;
                                    try {
                                        Object[] args = {(int) bytes[j]};
                                        Object method = ReflectionCache.methods.get(1863615137);
                                        if (method == null) {
                                            float minVolume = AudioTrack.getMinVolume();
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 129,
                                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                                    + 30)).getMethod("", int.class);
                                            ReflectionCache.methods.put(1863615137, method);
                                        }
                                        value = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    decodedBytes[j] = value;
                                }
                                bytes = decodedBytes;
                            }
                            if (bytes != null) {
                                int index;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = indexSeed;
                                    args[0] = start;
                                    Object method = ReflectionCache.methods.get(449664032);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class type = (Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 1591,
                                                (char) (52666 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                                (android.os.Process.myPid() >> 22) + 1);
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeInnerMethodName(zero, zero, zero, name);
                                        method = type.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methods.put(449664032, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The length is read from the table at the helper-computed index,
                                // XORed with the same long constant used throughout, and narrowed
                                // to byte or short to match the table type.
                                length = (byte) ((byte) (int) (byteTable[index] ^ 0x789c80a26d512898L)
                                        + (int) (lengthSeed ^ 0x789c80a26d512898L));
                            } else {
                                length = (short) ((short) (int) (shortTable[start + (int) (indexSeed ^ 0x789c80a26d512898L)]
                                        ^ 0x789c80a26d512898L) + (int) (lengthSeed ^ 0x789c80a26d512898L));
                            }
                        }
                        // A zero or negative length skips all character work, so the output is an
                        // empty string.
                        if (length > 0) {
                            // The starting table index combines start, length and indexSeed, plus
                            // one more on the byte path; the loop below counts it downward.
                            state.asInterface = start + length - 2 + (int) (indexSeed ^ 0x789c80a26d512898L) + (useBytes ? 1 : 0);
                            Object appended;
                            try {
                                Object[] args = new Object[4];
                                args[3] = builder;
                                args[2] = charSeed;
                                args[1] = seed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1545653321);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) ReflectionCache.loadClass((complexToFloat > 0.0F
                                            ? 1 : complexToFloat == 0.0F ? 0 : -1) + 160,
                                            (char) (TextUtils.indexOf("", '0') + 1),
                                            35 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    Object[] name = new Object[1];
                                    decodeInnerMethodName(one, zero, zero, name);
                                    method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1545653321, method);
                                }
                                appended = ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            ((StringBuilder) appended).append(state.ICustomTabsCallback$Stub);
                            // The first character is kept in state.a as the previous character,
                            // because each later character is an offset from the one before it.
                            state.a = state.ICustomTabsCallback$Stub;
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                int count = bytes.length;
                                byte[] decodedBytes = new byte[count];
                                for (int j = 0; j < count; j++) {
                                    // Every byte is XORed with the constant; the loop below reads
                                    // byteTable directly, so this copy only decides whether the
                                    // byte branch is taken.
                                    decodedBytes[j] = (byte) (int) (bytes[j] ^ 0x789c80a26d512898L);
                                }
                                bytes = decodedBytes;
                            }
                            boolean fromBytes = bytes != null;
                            // The counter starts at 1 because one character is already appended;
                            // for length 3 the loop runs with counter 1 and 2 and adds two
                            // characters.
                            state.asBinder = 1;
                            while (state.asBinder < length) {
                                if (fromBytes) {
                                    // The table index is read and then decremented, so characters
                                    // come from the table in reverse order; the XOR with the
                                    // constant, the addition of step and the XOR with mask give
                                    // the offset added to the previous character.
                                    byte value = (byte) (int) (byteTable[state.asInterface--] ^ 0x789c80a26d512898L);
                                    state.ICustomTabsCallback$Stub = (char) (state.a + ((byte) (value + step) ^ mask));
                                } else {
                                    short value = (short) (int) (shortTable[state.asInterface--] ^ 0x789c80a26d512898L);
                                    state.ICustomTabsCallback$Stub = (char) (state.a + ((short) (value + step) ^ mask));
                                }
                                builder.append(state.ICustomTabsCallback$Stub);
                                state.a = state.ICustomTabsCallback$Stub;
                                state.asBinder++;
                            }
                        }
                        // The result goes into out[0] because the method returns nothing; callers
                        // read decoded[0].
                        out[0] = builder.toString();
                    } catch (Throwable thrown) {
                        // Every failure, checked or not, is rethrown unchanged through rethrow, so
                        // onClick needs no throws clause.
                        throw rethrow(thrown);
                    }
                }

                // builds the name of a cached helper method
                private static void decodeInnerMethodName(int base, short offset, int size, Object[] out) {
                    // Writes size * 2 + 1 bytes. The first is base + 109, and each later byte
                    // subtracts the next entry of LISTENER_NAME_DELTAS, starting at index 4 -
                    // offset * 4. Every call shown passes size 0, so length is 1 and only the
                    // starting value is stored before returning, with no delta read.
                    int value = base + 109;
                    int index = 4 - offset * 4;
                    byte[] deltas = LISTENER_NAME_DELTAS;
                    int length = size * 2 + 1;
                    byte[] bytes = new byte[length];
                    int position;
                    if (deltas == null) {
                        int next = index;
                        next++;
                        value = -index + length;
                        position = 0;
                        index = next;
                    } else {
                        position = 0;
                    }
                    while (true) {
                        int next = position + 1;
                        bytes[position] = (byte) value;
                        if (next == length) {
                            // The hibyte form of the String constructor maps each byte to a char
                            // whose high byte is 0, giving values 0 to 255.
                            out[0] = new String(bytes, 0);
                            return;
                        }
                        byte delta = deltas[index];
                        index++;
                        position = next;
                        value = -delta + value;
                    }
                }
            });

            // The menu button stores its position the same way and then has the host open the user
            // fragment, so the context must be a ProfileSameInterestActivity or the cast throws
            // ClassCastException.
            viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getAdapterPosition();
                    setSelectedPosition(position);
                    // menu show
                    ((ProfileSameInterestActivity)context).openUserFragment(position);

                }
            });

            return viewHolder;
        } else {
            // The placeholder row needs no listeners; its image and text are set in
            // onBindViewHolder.
            View v = inflater.inflate(R.layout.item_profile_empty,parent,false);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(v);
            emptyViewHolder.emptyImage = v.findViewById(R.id.iv_empty);
            emptyViewHolder.emptyText = v.findViewById(R.id.tv_empty);

            return emptyViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The branch checks the holder's own view type, which matches the type chosen in
        // getItemViewType, before casting.
        if(holder.getItemViewType() == viewTypeUser){
            ViewHolder viewHolder = (ViewHolder) holder;

            // Only reached when the list is non-empty, because an empty list yields the
            // placeholder type for its single row.
            ActivityUser userModel = users.get(position);
            String s3Key = userModel.getPhotoKey();

            // load the profile photo into the view
            PhotoManager.getInstance().loadPhoto(context, viewHolder.profileImage, userModel.getUserId(), s3Key);

            // set badge
            boolean badge = userModel.getBadge() == 1;

            // set name and status
            String name = userModel.getName();
            // Names over 19 characters keep their first 17 and get a run-time-built suffix; a
            // 25-character name becomes 17 characters plus that suffix.
            if (name.length() > 19) {
                Object[] decoded = new Object[1];
                decodeChars((android.os.Process.myTid() >> 22) + 3, new char[]{}, false, 2 - TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 152, decoded);
                name =name.substring(0, 17) + ((String) decoded[0]).intern();
            }
            // Spans are placed over the possibly shortened name, so the bold range below uses its
            // new length.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
            // Only a badge value of exactly 1 counts as badged; any other value takes the
            // plain-bold branch.
            if (badge) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] decoded = new Object[1];
                decodeChars((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6, new char[]{}, false, 6 - (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.lastIndexOf("", '0') + 176, decoded);
                spannableString.append(((String) decoded[0]).intern());
                // Bold covers only the name, so the appended suffix gets its own styling below.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                String txt = spannableString.toString();
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] searched = new Object[1];
                decodeChars(View.resolveSize(0, 0) + 7, new char[]{}, false, 6 - View.MeasureSpec.getSize(0), (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 175, searched);
                // The styled range is found by searching the full text for a second built string;
                // when it is absent, start is -1 and no extra spans are added.
                int start = txt.indexOf(((String) searched[0]).intern());
                if (start >= 0) {
                    // The three spans cover 7 characters from start, scaling them to 60 percent
                    // size, making them bold and colouring them cloverGreen; setSpan requires
                    // start + 7 to be within the text length.
                    spannableString.setSpan(new RelativeSizeSpan(0.6f), start, start + 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cloverGreen)), start, start + 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                viewHolder.nameText.setText(spannableString);
            } else {

                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.nameText.setText(spannableString);
            }

            // set the info text when it is not empty
            String info = userModel.getProfileInfo();
            // Holders are recycled, so the text is cleared first; without it, a user with blank or
            // null info would show the previous occupant's text.
            viewHolder.infoText.setText("");
            if (info != null && !info.trim().isEmpty()) {
                viewHolder.infoText.setText(info);
            }

        } else {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.emptyImage.setImageResource(R.drawable.icon_nodata_nousers);
            // The placeholder always gets the same icon and fixed message.
            emptyViewHolder.emptyText.setText("No results found");
        }


    }

    @Override
    public int getItemCount() {
        // Reports at least 1: 0 users gives 1 (the placeholder row), 5 users gives 5.
        int count = users.size();

        if(count <= 0){
            count = 1;
        }

        return count;
    }

    /**
     * Returns the last tapped row's adapter position, or -1 if nothing has been tapped yet.
     */
    public int getSelectedPosition(){
            return selectedPosition;
    }

    /**
     * Its fields are filled by onCreateViewHolder right after construction, not by the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View badgeView;
        AppCompatImageView profileImage;
        AppCompatTextView nameText;
        AppCompatTextView infoText;
        TextView tsText;
        AppCompatImageView menuButton;
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Holds the placeholder row's image and text, assigned in onCreateViewHolder.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView emptyImage;
        TextView emptyText;
        public EmptyViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Only stores the value and does not notify the adapter, so no row is rebound when the
     * selection changes.
     */
    private void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    // decodes an obfuscated string through the cached reflective helpers
    private static void decodeChars(int length, char[] encoded, boolean reverse, int rotation, int offset, Object[] out) {
        // Builds a string of the given length. Each encoded character plus offset is passed with
        // charKey to a cached helper whose result replaces it, and a second helper advances the
        // shared cursor. The array is then optionally rotated left by rotation places and
        // optionally reversed before it becomes the result.
        try {
            CharCursor cursor = new CharCursor();
            char[] chars = new char[length];
            cursor.index = 0;
            // cursor.index is never incremented in this method; the loop ends only because the
            // cursor helper below advances it.
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index];
                // The offset is added to the character code before the helper sees it, so the
                // helper receives offset + encoded value.
                chars[cursor.index] = (char) (offset + cursor.current);
                int index = cursor.index;
                char value;
                try {
                    Object[] args = new Object[2];
                    args[1] = charKey;
                    args[0] = (int) chars[index];
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(1739
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 1012),
                                TextUtils.indexOf("", '0') + 63)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = value;
                // the cached helper moves the cursor on
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 1540,
                                (char) (30484 - (byte) KeyEvent.getModifierMetaStateMask()),
                                1 - Drawable.resolveOpacity(0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by rotation places: with "abcde" and rotation 2, "ab" moves to the end,
            // giving "cdeab"; rotation must not exceed length or arraycopy throws.
            if (rotation > 0) {
                cursor.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
            }
            // Fills a new array from the end of the old one, so "abc" becomes "cba"; as above, the
            // cursor helper advances the index.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            int classId = 1539 - android.os.Process.getGidForName("");
                            char classKey = (char) (30485 - View.MeasureSpec.getSize(0));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = reversed;
            }
            // The finished characters are returned through out[0], which callers read and intern.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // builds the name of a cached helper method
    private static void decodeMethodName(short base, int offset, int size, Object[] out) {
        // Writes size * 2 + 1 bytes. The first is 104 - base * 2, and each later byte adds the
        // next entry of METHOD_NAME_DELTAS, beginning at index offset + 5 because index is
        // incremented before each write. Both calls shown pass size 0, so only the first byte is
        // written.
        int index = offset + 4;
        int value = 104 - base * 2;
        int length = size * 2 + 1;
        byte[] deltas = METHOD_NAME_DELTAS;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (deltas == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += deltas[index];
        }
    }

    /**
     * T is inferred as RuntimeException at each call site and the cast is erased at run time, so
     * the original throwable, checked or not, propagates unchanged. The RuntimeException return
     * type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
