/*
 * RecyclerView adapter for the featured-user strip; each row shows an avatar loaded by
 * PhotoManager and a live badge only for users with live stream items. Each holder gets one
 * FeatureListAdapter$1 click listener when it is created. That listener reaches the adapter's
 * private list and context through the static getItems, getContext and callNotifyHomeActivity
 * bridges. notifyHomeActivity, which runs before a live stream opens, sends a hosting HomeActivity
 * a local broadcast and calls two of its methods. Its action and extra names come from decodeText,
 * which turns a slice of charBuffer into chars through two reflective steps per position.
 */
package co.calvotro.clover.NotificationCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.FeatureUserObject;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BubbleTextView;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

public class FeatureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final byte[] EMPTY_BYTES = {};
    public static final int KEY_LENGTH;
    private static int decodeIndex;
    private static int decodeNext;
    static int stateA;
    static int stateB;

    /**
     * Passed to the per-char mixing method together with the position and key, so every decoded
     * char depends on it.
     */
    private static long seed;
    /**
     * Source chars for decodeText; a call with offset o and length n reads entries o through
     * o+n-1, so the array must hold at least o+n chars.
     */
    private static char[] charBuffer;

    /**
     * The view fields are assigned in onCreateViewHolder, not in the constructor, so they stay
     * null until that method fills them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView avatar;
        BubbleTextView tvLive;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final Context context;
    private LayoutInflater inflater;
    /**
     * Stored as given, not copied, so changes made through the caller's reference show up in
     * counts and binding once RecyclerView is notified.
     */
    private List<FeatureUserObject> items;

    static {
        KEY_LENGTH = 88;
        decodeIndex = 0;
        decodeNext = 1;
        stateA = 0;
        stateB = 1;
        charBuffer = new char[]{};
        seed = 6119710219049794938L;
    }

    public FeatureListAdapter(Context context, List<FeatureUserObject> items) {
        this.context = context;
        // The inflater is created once from the context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row itself, while parent still supplies
        // the layout params.
        View itemView = inflater.inflate(R.layout.item_featured_user, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        holder.avatar = (AppCompatImageView) itemView.findViewById(R.id.iv_featured_user);
        holder.tvLive = (BubbleTextView) itemView.findViewById(R.id.tv_live);
        // One listener per holder for its whole life; because it looks up the position on each
        // click, rebinding the holder to another item needs no new listener.
        holder.avatar.setOnClickListener(new FeatureListAdapter$1(this, holder));
        int next = stateA + 115;
        stateB = next % 128;
        int parity = next % 2;
        return holder;
    }    //end of onCreateViewHolder(...) method

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        int next = stateB + 45;
        stateA = next % 128;
        int parity = next % 2;
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        FeatureUserObject user = items.get(position);
        String urlSmall = user.avatarUrl;
        // The photo load receives the context, the target view, the display name and avatarUrl.
        PhotoManager.getInstance().loadPhotoSimple(
                context,
                mHolder.avatar,
                user.getDisplayName(),
                urlSmall
        );
        View liveView = mHolder.tvLive;
        // Visibility is set on every bind, so a recycled row never keeps the badge of its previous
        // user.
        int visibility = View.VISIBLE;
        if (!user.hasLiveStreamItems()) {
            visibility = View.GONE;
            int hiddenNext = stateB + 63;
            stateA = hiddenNext % 128;
            int hiddenParity = hiddenNext % 2;
        }
        liveView.setVisibility(visibility);
    } //end of onBindViewHolder() method

    @Override
    public int getItemCount(){
        int next = stateB + 69;
        stateA = next % 128;
        int parity = next % 2;
        // The count is the current size of the shared list.
        int size = items.size();
        int after = stateB + 33;
        stateA = after % 128;
        if (after % 2 == 0) {
            return size;
        }
        ((Object) null).hashCode();
        return size;
    }

    final void notifyHomeActivity(){
        int next = stateA + 47;
        stateB = next % 128;
        // Only a HomeActivity context gets the broadcast and the two calls; any other context
        // skips them.
        boolean isHome = context instanceof HomeActivity;
        if (next % 2 == 0) {
            int trap = 14 / 0;
        }
        if (isHome) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            char actionKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
            int actionLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15;
            long cpuTime1 = android.os.Process.getElapsedCpuTime();
            int actionOffset = 1 - (cpuTime1 < 0L ? -1 : cpuTime1 == 0L ? 0 : 1);
            Object[] actionOut = new Object[1];
            decodeText(actionKey, actionLength, actionOffset, actionOut);
            // The action name comes from decodeText; LocalBroadcastManager delivers only to
            // receivers registered in this process for that action.
            Intent homeIntent = new Intent(((String) actionOut[0]).intern());
            char extraKey = (char) (Color.blue(0) + 46000);
            int extraLength = TextUtils.getTrimmedLength("") + 11;
            int extraOffset = 15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] extraOut = new Object[1];
            decodeText(extraKey, extraLength, extraOffset, extraOut);
            // The single extra is the boolean true under the decoded name.
            homeIntent.putExtra(((String) extraOut[0]).intern(), true);
            // The broadcast is sent before releaseService and updateLiveStatus run on the
            // activity.
            LocalBroadcastManager.getInstance(context).sendBroadcast(homeIntent);
            ((HomeActivity) context).releaseService();
            ((HomeActivity) context).updateLiveStatus();
        }
        int after = stateA + 83;
        stateB = after % 128;
        if (after % 2 != 0) {
            return;
        }
        int trap = 63 / 0;
    }

    // Decodes an obfuscated string constant from charBuffer
    private static void decodeText(char key, int length, int offset, Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            // Two passes over length positions: the first maps charBuffer[offset+i] through a
            // reflective int-to-long method and mixes the result with i, seed and key; the second
            // narrows each long to a char.
            long[] values = new long[length];
            cursor.index = 0;
            // cursor.index is not changed in this method; the loop depends on the reflective call
            // at the end of each position to advance it.
            while (cursor.index < length) {
                int next = decodeNext + 33;
                decodeIndex = next % 128;
                int parity = next % 2;
                // The slot is captured before the reflective calls run, so the store below uses it
                // even after the cursor moves.
                int position = cursor.index;
                char encoded = charBuffer[offset + cursor.index];
                long value;
                try {
                    Object[] args = new Object[]{(int) encoded};
                    Object method = ReflectionCache.methods.get(-400040601);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 718, (char) (android.os.Process.myPid() >> 22),
                                42 - TextUtils.indexOf("", "", 0));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeBytes((byte) 53, zero, (byte) zero, nameOut);
                        method = type.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(-400040601, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.index;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = value;
                    Object method = ReflectionCache.methods.get(-1399445463);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(1538
                                - TextUtils.lastIndexOf("", '0', 0),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                TextUtils.getOffsetAfter("", 0) + 1);
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, start, (byte) start, nameOut);
                        method = type.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-1399445463, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        int classId = 1586 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
                                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 48117),
                                1 - View.getDefaultSize(0, 0));
                        byte two = (byte) 2;
                        byte start = (byte) (two - 2);
                        Object[] nameOut = new Object[1];
                        decodeBytes(two, start, (byte) start, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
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
            char[] chars = new char[length];
            // The cursor is reset so the second pass starts at the first slot.
            cursor.index = 0;
            while (cursor.index < length) {
                int next = decodeIndex + 13;
                decodeNext = next % 128;
                int parity = next % 2;
                // The narrowing keeps the low 16 bits; for example, 0x12345 becomes 0x2345.
                chars[cursor.index] = (char) (int) values[cursor.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(1586
                                - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (-16729099 - Color.rgb(0, 0, 0)),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
                        byte two = (byte) 2;
                        byte start = (byte) (two - 2);
                        Object[] nameOut = new Object[1];
                        decodeBytes(two, start, (byte) start, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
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
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both tap listeners call this before they open a live stream.
     */
    static void callNotifyHomeActivity(FeatureListAdapter adapter) {
        int next = stateA + 121;
        stateB = next % 128;
        int odd = next % 2 == 0 ? 0 : 1;
        adapter.notifyHomeActivity();
        if (odd == 0) {
            ((Object) null).hashCode();
        }
        int after = stateA + 67;
        stateB = after % 128;
        int parity = after % 2;
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see the same items the rows are bound
     * from.
     */
    static List getItems(FeatureListAdapter adapter) {
        int next = stateA + 121;
        stateB = next % 128;
        int parity = next % 2;
        List<FeatureUserObject> items = adapter.items;
        int after = stateB + 33;
        stateA = after % 128;
        int afterParity = after % 2;
        return items;
    }

    /**
     * Returns the context the adapter was built with; the listeners start activities from it and
     * cast it to HomeActivity or AppCompatActivity.
     */
    static Context getContext(FeatureListAdapter adapter) {
        int next = stateA + 1;
        stateB = next % 128;
        boolean even = next % 2 == 0;
        Context context = adapter.context;
        if (even) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    // Decodes a method name from EMPTY_BYTES
    private static void decodeBytes(byte base, int start, int count, Object[] out) {
        // Builds 1-4*count bytes: the first is base+66, and each later byte subtracts the next
        // table entry from index start*3+4 on; with count 0 it returns one byte without reading
        // the table.
        int length = 1 - count * 4;
        int index = start * 3 + 4;
        byte[] table = EMPTY_BYTES;
        int value = base + 66;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            value = -index + last;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            pos = nextPos;
            value = -delta + value;
        }
    }

    /**
     * The erased cast lets any Throwable leave unchecked; the return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
