/*
 * Shows the users who liked a stream photo as RecyclerView rows, each with an avatar, a name and a
 * relative time, or shows one empty row with a message when the list is null or empty. Rows are
 * created in onCreateViewHolder, which wires a tap to open the user's profile and a long press to
 * add a menu fragment. Rows are cleared and then filled in onBindViewHolder. Call setTimestamp
 * before rows bind, because bindItem measures each like's age against that stored time. The
 * fragment tag, the back-stack name, the reset time text and the profile extra key are built at
 * run time by static helpers that look up reflective methods and cache them in
 * ReflectionCache.methods under fixed int keys.
 */
package co.calvotro.clover.NotificationCenter.Stream;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.ModelClasses.StreamPhotoLikeObject;
import co.calvotro.clover.NotificationCenter.Stream.view.StreamPhotoLikeActivity;
import co.calvotro.clover.NotificationCenter.Stream.view.StreamPhotoLikeMenuFragment;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.CharCursor;
import unnamed.PairCursor;
import unnamed.ReflectionCache;

/**
 * One adapter serves two row kinds, chosen by getItemViewType from whether the list has items, not
 * from the position.
 */
public class StreamPhotoLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Define Variables >>
    private Context context;
    /**
     * The row type codes only need to differ from each other; getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    private final int typeItem = 100;
    private final int typeEmpty = 200;
    private List<StreamPhotoLikeObject> items;
    private long timestamp;
    private LayoutInflater inflater;
    private String emptyMessage;

    // ViewHolder class declaration >>
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The view fields are left null by the constructor and filled by onCreateViewHolder right
         * after inflation.
         */
        AppCompatImageView avatar;
        TextView titleText;
        TextView timeText;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The empty row has a single text view, and onBindViewHolder fills it with emptyMessage.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView emptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * The list reference is held, not copied, so changes made by the caller show up after a notify
     * call. A null list gives one empty row.
     */
    public StreamPhotoLikeAdapter(Context context, List<StreamPhotoLikeObject> items) {
        this.context = context;

        this.inflater = LayoutInflater.from(context);

        this.items = items;
    }

    /**
     * Any value below 1 is replaced with the current time in seconds. For example, a clock reading
     * of 12,345,678 ms stores 12,345. Until this is called the field stays 0.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;

        if (this.timestamp < 1) {
            // Define Timestamp
            this.timestamp = (System.currentTimeMillis() / 1000);
        }
    }

    /**
     * A null message simply sets null text on the empty row.
     */
    public void setEmptyMessage(String message) {
        this.emptyMessage = message;
    }

    /**
     * Item rows get their click and long-click listeners once, here, rather than on every bind.
     * They look up the position when the event fires, so they stay correct after the row is
     * recycled.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeItem) {
            // Define View based on layout >>
            View view = inflater.inflate(R.layout.item_stream_simple, parent, false);

            ItemViewHolder holder = new ItemViewHolder(view);
            holder.avatar = view.findViewById(R.id.item_activity_stream_iv_profile);
            holder.titleText = view.findViewById(R.id.item_activity_stream_tv_title);
            holder.timeText = view.findViewById(R.id.item_activity_stream_tv_ts);

            // Delegate handle item click >>
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is -1 when the holder is no longer bound. The range check
                    // also catches a list that has shrunk since the row was laid out.
                    int position = holder.getAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        // Get related object >>
                        BaseUser item = items.get(position).getUser();

                        // Open Profile >>
                        openProfile(item.getUserId());
                    }
                }
            });


            // Delegate long Click holder >>
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                // Key parts of the tag cipher >>
                public static final byte[] NAME_BYTES = {};
                // These four constants feed the per-round mixing in decodePairs. Each is used only
                // after it is XORed with a long and cut back to 16 bits.
                private static char secondRoundKey = '\ue3d4';
                private static char firstMixKey = '\ua19e';
                private static char secondMixKey = '\u141b';
                private static char firstRoundKey = '\ucf45';

                // For a long press, context must be an AppCompatActivity, because the cast comes
                // before any check. Returning true at the end consumes the press so the tap
                // listener does not also run.
                @Override
                public boolean onLongClick(View v) {

                    // Define Fragment Manager Object >>
                    FragmentManager mFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();

                    if (mFragmentManager != null) {

                        // Get clicked position >>
                        int position = holder.getAdapterPosition();
                        // This uses the same bounds guard as the tap handler, so a stale or
                        // unbound holder does nothing.
                        if (position >= 0 && position < items.size()) {

                            // Get Related User >>
                            ActivityUser activityUser = items.get(position).getUser();

                            // Define Fragment Dialog >>
                            StreamPhotoLikeMenuFragment menuFragment = new StreamPhotoLikeMenuFragment();

                            // Assign Arguments to fragment >>
                            menuFragment.setUser(activityUser);

                            try {
                                // The menu is shown only when the host is StreamPhotoLikeActivity.
                                // That activity's list scrolling is blocked first, while the menu
                                // is open.
                                if (context instanceof StreamPhotoLikeActivity) {
                                    StreamPhotoLikeActivity.setScrollBlocked((StreamPhotoLikeActivity) context, true);

                                    // begin transaction to fragment manager >>
                                    FragmentTransaction transaction = mFragmentManager.beginTransaction();

                                    // Show menu fragment >>
                                    float length = PointF.length(0.0F, 0.0F);
                                    // Helpers hand back their results through a one-element array,
                                    // so each call allocates its own holder.
                                    Object[] tagOut = new Object[1];
                                    // PointF.length(0, 0) is 0, so the sign term is 0 and the
                                    // length passed is 16.
                                    decodePairs(new char[]{}, 16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), tagOut);
                                    // The menu fragment is added into the activity's container
                                    // view under the built tag, which can later be used to find it
                                    // in the fragment manager.
                                    FragmentTransaction added = transaction.add(R.id.stream_photo_like_container,
                                            menuFragment, ((String) tagOut[0]).intern());
                                    Object[] nameOut = new Object[1];
                                    // TextUtils.indexOf over an empty range gives -1, so 15 - (-1)
                                    // also passes 16.
                                    decodePairs(new char[]{}, 15 - TextUtils.indexOf("", '0', 0, 0), nameOut);
                                    // Putting the transaction on the back stack means Back removes
                                    // the menu fragment again.
                                    added.addToBackStack(((String) nameOut[0]).intern()).commit();
                                }


                            } catch (Exception e) {
                                // Any failure while building strings or committing is printed and
                                // swallowed, so a long press never crashes the list.
                                e.printStackTrace();

                            }

                        }

                    }

                    return true;
                }

                // Decodes an encrypted sequence of char pairs into out[0] >>
                private static void decodePairs(char[] encoded, int length, Object[] out) {
                    // Works on the input two chars at a time, through 16 rounds per pair, writing
                    // each finished pair at the same index in decoded. Anything thrown is rethrown
                    // unchecked through sneakyThrow.
                    try {
                        PairCursor cursor = new PairCursor();
                        char[] decoded = new char[encoded.length];
                        cursor.index = 0;
                        char[] pair = new char[2];
                        // This loop never advances cursor.index itself. Progress comes only from
                        // the reflective call that receives cursor after each pair finishes.
                        while (cursor.index < encoded.length) {
                            pair[0] = encoded[cursor.index];
                            pair[1] = encoded[cursor.index + 1];
                            int round = 0;
                            // sum starts at 58224 and drops by 40503 each round, so after 16
                            // rounds it has reached 58224 - 648048 = -589824.
                            int sum = 58224;
                            while (true) {
                                // After the sixteenth round, the pair is stored and the
                                // cursor-taking method is looked up once, cached under its int key
                                // and invoked.
                                if (round >= 16) {
                                    decoded[cursor.index] = pair[0];
                                    decoded[cursor.index + 1] = pair[1];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = cursor;
                                        args[0] = cursor;
                                        // The Method is resolved by class and name only on the
                                        // first use. Later calls reuse the cached entry.
                                        Object method = ReflectionCache.methods.get(-371574924);
                                        if (method == null) {
                                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                                    0) + 1590, (char) (203 - Color.green(0)),
                                                    View.resolveSizeAndState(0, 0, 0) + 1);
                                            byte base = (byte) 0;
                                            byte shifted = (byte) base;
                                            Object[] nameOut = new Object[1];
                                            decodeBytes(base, shifted, (byte) (shifted + 1), nameOut);
                                            method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                            ReflectionCache.methods.put(-371574924, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        // Reflection wraps errors in InvocationTargetException, so
                                        // the underlying cause is rethrown when present, which
                                        // keeps the real failure visible to callers.
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    break;
                                }
                                char right = pair[1];
                                // Because + binds tighter than ^, this computes (pair[0] + sum)
                                // XOR ((pair[0] << 4) + key). The key is the XOR result cut to its
                                // low 16 bits.
                                int mixed = pair[0] + sum ^ (pair[0] << 4)
                                        + (char) (int) (firstMixKey ^ 0x91cc56f5ae6b9a0bL);
                                // The unsigned shift keeps the value non-negative for char inputs.
                                int shiftedRight = pair[0] >>> 5;
                                char roundKey = firstRoundKey;
                                char first;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundKey;
                                    args[2] = shiftedRight;
                                    args[1] = mixed;
                                    args[0] = (int) right;
                                    // The four-int method under this key is shared by both
                                    // half-rounds, so whichever half runs first resolves and
                                    // caches it.
                                    Object method = ReflectionCache.methods.get(87103898);
                                    if (method == null) {
                                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(1085
                                                - Color.argb(0, 0, 0, 0),
                                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                                View.getDefaultSize(0, 0) + 49);
                                        byte base = (byte) 0;
                                        byte shifted = (byte) base;
                                        Object[] nameOut = new Object[1];
                                        decodeBytes(base, shifted, (byte) shifted, nameOut);
                                        method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                        ReflectionCache.methods.put(87103898, method);
                                    }
                                    first = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The right half is replaced first, and the left half's update
                                // below reads that new value. Swapping the two steps would change
                                // every output.
                                pair[1] = first;
                                char left = pair[0];
                                // This is the same mixing as before, now from the new pair[1] and
                                // the second key.
                                int mixed2 = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (secondMixKey ^ 0x91cc56f5ae6b9a0bL);
                                int shiftedRight2 = pair[1] >>> 5;
                                char roundKey2 = secondRoundKey;
                                char second;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundKey2;
                                    args[2] = shiftedRight2;
                                    args[1] = mixed2;
                                    args[0] = (int) left;
                                    Object method = ReflectionCache.methods.get(87103898);
                                    if (method == null) {
                                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(-16776131
                                                - Color.rgb(0, 0, 0),
                                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                                49 - View.MeasureSpec.getMode(0));
                                        byte base = (byte) 0;
                                        byte shifted = (byte) base;
                                        Object[] nameOut = new Object[1];
                                        decodeBytes(base, shifted, (byte) shifted, nameOut);
                                        method = owner.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                        ReflectionCache.methods.put(87103898, method);
                                    }
                                    second = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                pair[0] = second;
                                sum -= 40503;
                                round++;
                            }
                        }
                        // Only the first length chars of decoded are kept.
                        out[0] = new String(decoded, 0, length);
                    } catch (Throwable thrown) {
                        // sneakyThrow lets checked Throwables escape a method that declares none.
                        throw sneakyThrow(thrown);
                    }
                }

                // Decodes a reflective method name into out[0] >>
                private static void decodeBytes(int offset, int arrSize, short op, Object[] out) {
                    // Builds a byte buffer of offset * 4 + 1 bytes, walking a running value down
                    // by successive key bytes.
                    byte[] key = NAME_BYTES;
                    // op picks the starting value in steps of 55.
                    int operateVal = 122 - op * 55;
                    // Both callers pass offset 0, which makes the buffer one byte long.
                    int buffLen = offset * 4 + 1;
                    int keyIdx = 4 - arrSize * 2;
                    byte[] buff = new byte[buffLen];
                    int i = -1;
                    int buffIdx = buffLen - 1;
                    if (key == null) {
                        int nextIdx = keyIdx;
                        nextIdx++;
                        operateVal = keyIdx + -operateVal;
                        keyIdx = nextIdx;
                    }
                    while (true) {
                        i++;
                        buff[i] = (byte) operateVal;
                        // The loop stops as soon as the last slot is written. With a one-byte
                        // buffer it returns before ever reading key, so the empty NAME_BYTES array
                        // is never indexed.
                        if (i == buffIdx) {
                            // The String(byte[], int hibyte) constructor puts each byte in the low
                            // half of a char, with the high half set to 0.
                            out[0] = new String(buff, 0);
                            return;
                        }
                        // Each further byte is the previous one minus the next key byte, read
                        // forward from keyIdx.
                        byte keyByte = key[keyIdx];
                        keyIdx++;
                        operateVal += -keyByte;
                    }
                }
            });

            // The empty-row branch below is reached for any viewType other than typeItem.
            return holder;
        }

        // # Else ,  return empty view
        View view = inflater.inflate(R.layout.item_stream_empty, parent, false);

        EmptyViewHolder holder = new EmptyViewHolder(view);
        holder.emptyText = view.findViewById(R.id.empty_item_text);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only item rows are reset and rebound, because a recycled holder could otherwise briefly
        // show another user's avatar or name.
        if (holder instanceof ItemViewHolder) {
            // Reset View holder to preventing duplication >>
            resetItemView((ItemViewHolder) holder);

            // Define Object View >>
            bindItem((ItemViewHolder) holder, position);

            return;
        }

        // Cast to @EmptyViewHolder Object >>
        EmptyViewHolder viewHolder = (EmptyViewHolder) holder;

        // Define Empty item >>
        viewHolder.emptyText.setText(emptyMessage);
    }

    /**
     * position must be a valid index into items, which holds because item rows exist only when the
     * list is non-empty.
     */
    private void bindItem(ItemViewHolder holder, int position) {
        // Get like object >>
        StreamPhotoLikeObject object = items.get(position);

        // Get User & Payload >>
        BaseUser user = object.getUser();
        // likeTime and timestamp are both passed to Utilities.formatMaxLong, which produces the
        // shown age text.
        long likeTime = object.getTime();

        // Bind avatar >>
        PhotoManager.getInstance().loadPhotoSimple(context, holder.avatar,
                user.getUserId(), user.getProfilePhoto());

        // Bind title >>
        holder.titleText.setText(user.getName());

        // Bind time >>
        holder.timeText.setText(Utilities.formatMaxLong(timestamp, likeTime));
    }

    private static void resetItemView(ItemViewHolder holder) {
        // Clearing the avatar first means a slow photo load never leaves the previous user's
        // picture in a recycled row.
        holder.avatar.setImageDrawable(null);

        holder.titleText.setText("");

        // The time text is rebuilt from these two bytes on every bind.
        // KeyEvent.normalizeMetaState(0) is 0, so the offset passed is 127.
        byte[] encoded = {-126, -127};
        Object[] out = new Object[1];
        decodeText(null, null, encoded, 127 - KeyEvent.normalizeMetaState(0), out);
        holder.timeText.setText(((String) out[0]).intern());
    }

    /**
     * A null or empty list still reports one row, so the empty message is shown. For example, 3
     * likes give 3 rows and 0 likes give 1.
     */
    @Override
    public int getItemCount() {
        if (items != null) {
            if (items.size() > 0) {
                // There are items , return size of items
                return items.size();
            }
        }

        // # else , return 1 as Empty item
        return 1;

    }

    /**
     * This matches getItemCount: any non-empty list gives every position the item type, and
     * otherwise the single row is the empty type.
     */
    @Override
    public int getItemViewType(int position) {
        // Handle Item empty or not >>
        if (items != null) {
            if (items.size() > 0) {
                // There are items , return @typeItem
                return typeItem;
            }

            // # else , return @typeEmpty
            return typeEmpty;
        }

        // # else , return @typeEmpty
        return typeEmpty;
    }

    private void openProfile(String userRoot) {

        // A null or blank user id is ignored, so the tap does nothing.
        if (userRoot == null) {
            return;
        }

        if (!userRoot.trim().isEmpty()) {
            // Open profile screen >>
            Intent profileIntent = new Intent(context, OthersProfileActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The timeout is positive on a normal device, so the sign term is 1 and 127 is passed
            // as the offset.
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] keyOut = new Object[1];
            decodeText(null, null, new byte[]{},
                    128 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), keyOut);
            // The extra key is built at run time and interned, so repeated taps share one String
            // instance.
            profileIntent.putExtra(((String) keyOut[0]).intern(), userRoot);

            context.startActivity(profileIntent);
        }
    }

    /**
     * The key table read by decodeKey. Since it is non-null, the null branch there is skipped.
     */
    public static final byte[] EMPTY_BYTES = new byte[]{};
    public static final int KEY_SALT = 69;

    // Decodes a reflective method name into out[0] >>
    private static void decodeKey(int offset, byte offsetLen, int arrSize, Object[] out) {
        // Builds a buffer of 1 - arrSize * 3 bytes. Both callers pass arrSize 0, so the result is
        // always a single char.
        int operateVal = offset + 113;
        byte[] key = EMPTY_BYTES;
        int buffLen = 1 - arrSize * 3;
        // keyIdx is moved forward before any read, but with a one-byte buffer the loop returns
        // before indexing key.
        int keyIdx = offsetLen + 4;
        byte[] buff = new byte[buffLen];
        int buffIdx = buffLen - 1;
        int i = 0;
        if (key == null) {
            operateVal += keyIdx;
        }
        // Each pass writes the current value, stops at the last slot, and otherwise adds the next
        // key byte.
        while (true) {
            keyIdx++;
            buff[i] = (byte) operateVal;
            if (i == buffIdx) {
                out[0] = new String(buff, 0);
                return;
            }
            i++;
            operateVal += key[keyIdx];
        }
    }

    /**
     * Lookup table for decodeText. Each entry is first passed through a reflective int-to-char
     * method.
     */
    private static char[] encodedChars = new char[]{};
    private static int seedValue = 434479609;
    /**
     * Both flags start true and nothing here changes them, so decodeText always takes its
     * encodedBytes branch.
     */
    private static boolean cancelFlag = true;
    private static boolean transactFlag = true;

    // Decodes an encrypted string into out[0] >>
    private static void decodeText(int[] keyTable, char[] presetTable, byte[] encodedBytes, int modulus, Object[] out) {
        // Turns a list of indexes into chars. Each index picks an entry from the processed table
        // and keyVal is subtracted from it. out[0] gets the result.
        try {
            CharCursor stringParser = new CharCursor();
            char[] customTable = encodedChars;
            if (customTable != null) {
                int length = customTable.length;
                char[] processedTable = new char[length];
                int startIdx = 0;
                // Every table entry is mapped through the cached one-int method before any lookup.
                // With an empty table this loop does nothing.
                while (startIdx < length) {
                    char item = customTable[startIdx];
                    char decodedItem;
                    try {
                        Object[] objArr = {(int) item};
                        Object invoke = ReflectionCache.methods.get(-1773083432);
                        if (invoke == null) {
                            int classId = Gravity.getAbsoluteGravity(0, 0) + 1995;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            invoke = ((Class<?>) ReflectionCache.loadClass(classId,
                                    (char) (-1
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                    28 - TextUtils.getTrimmedLength(""))).getMethod("", int.class);
                            ReflectionCache.methods.put(-1773083432, invoke);
                        }
                        decodedItem = (Character) ((Method) invoke).invoke(null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    processedTable[startIdx] = decodedItem;
                    startIdx++;
                }
                customTable = processedTable;
            }

            // keyVal comes from passing the seed through another cached one-int method, so it
            // stays the same across calls.
            int seedVal = seedValue;
            int keyVal;
            try {
                Object[] objArr = {seedVal};
                Object invoke = ReflectionCache.methods.get(-1180936822);
                if (invoke == null) {
                    int classId = Color.blue(0) + 884;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId,
                            (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            42 - TextUtils.indexOf("", "", 0));
                    byte base = (byte) 0;
                    byte shifted = (byte) (base - 1);
                    Object[] objArr2 = new Object[1];
                    decodeKey(base, shifted, (byte) (shifted + 1), objArr2);
                    invoke = owner.getMethod((String) objArr2[0], int.class);
                    ReflectionCache.methods.put(-1180936822, invoke);
                }
                keyVal = (Integer) ((Method) invoke).invoke(null, objArr);
            } catch (Throwable e3) {
                Throwable cause2 = e3.getCause();
                if (cause2 != null) {
                    throw cause2;
                }
                throw e3;
            }

            char[] result;
            if (cancelFlag) {
                stringParser.length = encodedBytes.length;
                result = new char[stringParser.length];
                stringParser.rawValue = 0;
                while (stringParser.rawValue < stringParser.length) {
                    // Indexes are read from the end backwards and shifted by modulus. For the two
                    // bytes {-126, -127} with modulus 127, the result takes table slot 0 for its
                    // first char and slot 1 for its second.
                    result[stringParser.rawValue] = (char) (customTable[encodedBytes[stringParser.length - 1 - stringParser.rawValue] + modulus] - keyVal);
                    // As in decodePairs, rawValue is advanced only by the reflective call that
                    // receives stringParser.
                    try {
                        Object[] objArr = new Object[2];
                        objArr[1] = stringParser;
                        objArr[0] = stringParser;
                        Object obj = ReflectionCache.methods.get(1090187998);
                        if (obj == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(1582
                                    - Gravity.getAbsoluteGravity(0, 0), (char) (13366 - MotionEvent.axisFromString("")),
                                    1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte salt = (byte) (KEY_SALT & 3);
                            byte negated = (byte) -salt;
                            Object[] objArr3 = new Object[1];
                            decodeKey(salt, negated, (byte) (negated + 1), objArr3);
                            obj = owner.getMethod((String) objArr3[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, obj);
                        }
                        ((Method) obj).invoke(null, objArr);
                    } catch (Throwable e5) {
                        Throwable cause4 = e5.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw e5;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // This branch reads presetTable and subtracts modulus, where the branch above added
            // it.
            if (transactFlag) {
                stringParser.length = presetTable.length;
                result = new char[stringParser.length];
                stringParser.rawValue = 0;
                while (stringParser.rawValue < stringParser.length) {
                    result[stringParser.rawValue] = (char) (customTable[presetTable[stringParser.length - 1 - stringParser.rawValue] - modulus] - keyVal);
                    try {
                        Object[] objArr = new Object[2];
                        objArr[1] = stringParser;
                        objArr[0] = stringParser;
                        Object obj = ReflectionCache.methods.get(1090187998);
                        if (obj == null) {
                            int classId = 1582 - KeyEvent.getDeadChar(0, 0);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId,
                                    (char) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)
                                    + 13367), 1 - KeyEvent.getDeadChar(0, 0));
                            byte salt = (byte) (KEY_SALT & 3);
                            byte negated = (byte) -salt;
                            Object[] objArr3 = new Object[1];
                            decodeKey(salt, negated, (byte) (negated + 1), objArr3);
                            obj = owner.getMethod((String) objArr3[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, obj);
                        }
                        ((Method) obj).invoke(null, objArr);
                    } catch (Throwable th6) {
                        Throwable cause6 = th6.getCause();
                        if (cause6 != null) {
                            throw cause6;
                        }
                        throw th6;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // The last form advances the index inline and makes no reflective call per char.
            stringParser.length = keyTable.length;
            result = new char[stringParser.length];
            stringParser.rawValue = 0;
            while (stringParser.rawValue < stringParser.length) {
                result[stringParser.rawValue] = (char) (customTable[keyTable[stringParser.length - 1 - stringParser.rawValue] - modulus] - keyVal);
                stringParser.rawValue++;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the original Throwable is thrown
     * unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
