/*
 * Shows a list of ProfileDetailObject rows, each with a checkmark, and lets the user pick one of
 * them, keeping that choice in a selection list shared with the caller. All rows share one view
 * type fixed in the constructor; it picks which click behaviour onCreateViewHolder attaches and,
 * when it is 10, makes onBindViewHolder show one of two built strings instead of the row's detail.
 * A tap updates the selection, refreshes the rows it affects and then closes the hosting activity
 * through goBack. decodeString and decodeName build those display strings and the method names
 * used to find the per-character transforms, which are cached in a shared map after the first
 * lookup.
 */
package co.calvotro.clover.Profile;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.Profile.view.ProfileEditDetailsSelectionActivity;
import co.calvotro.clover.R;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.MediaBrowserCompat;
import unnamed.onConnectionSuspended;

public class ProfileEditDetailsSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final byte[] NAME_KEY = {};
    public static final int NAME_SEED = 45;
    /**
     * Character table read by decodeString; every entry is first passed through a transform
     * method, and then a slice of it becomes the result.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Rows on screen; its size is the item count and the bound for every position check.
     */
    private List<ProfileDetailObject> items;
    /**
     * Only element 0 is read as the current choice; both click handlers remove the old choice
     * before adding the new one, so a list that starts empty or with one entry never holds more
     * than one.
     */
    private List<ProfileDetailObject> selectedItems;
    /**
     * The same value is returned for every position, so every holder is built by one branch of the
     * switch in onCreateViewHolder.
     */
    private int viewType;
    private Context context;
    private LayoutInflater inflater;


    /**
     * Both lists are kept by reference, not copied, so the caller sees the selection changes made
     * here after the screen closes.
     */
    public ProfileEditDetailsSelectionAdapter(Context mContext, int mViewType,
                                              List<ProfileDetailObject> mSelectedItems, List<ProfileDetailObject> mItems) {
        context = mContext;
        inflater = LayoutInflater.from(context);
        viewType = mViewType;
        selectedItems = mSelectedItems;
        items = mItems;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // Types 1, 2, 12 to 15 and 21 to 28 get a handler that can clear the choice; types 3 and
        // 10 get one that always keeps a choice.
        switch (viewType) {
            case 1:
            case 2:
            case 12:
            case 13:
            case 14:
            case 15:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:

                // attachToRoot is false because RecyclerView attaches the row view itself.
                view = inflater.inflate(R.layout.item_checkmark, parent, false);
                final ItemViewHolder holder_item = new ItemViewHolder(view);
                holder = holder_item;

                // Tapping the selected item again clears the selection
                holder_item.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While a layout is pending the position can be -1, and it can lag behind
                        // the list, so out-of-range taps are ignored.
                        int selectPos = holder_item.getAdapterPosition();
                        if (selectPos < 0 || items.size() <= selectPos) {
                            return;
                        }
                        ProfileDetailObject object = items.get(selectPos);
                        // Rows that are not selectable ignore the tap entirely and do not close
                        // the screen.
                        if (object.isSelectable()) {
                            // First choice: only this row needs a redraw to show its checkmark.
                            if (selectedItems.isEmpty()) {
                                selectedItems.add(object);
                                notifyItemChanged(selectPos);
                                goBack();
                            } else {
                                ProfileDetailObject selectedObject = selectedItems.get(0);
                                // Ids are compared rather than object references, so an equal
                                // entry passed in by the caller still counts as the current
                                // choice.
                                if (object.getId().equals(selectedObject.getId())) {
                                    // Tapping the chosen row again leaves the list empty, so the
                                    // screen closes with nothing chosen.
                                    selectedItems.remove(selectedObject);
                                    notifyItemChanged(selectPos);
                                } else {
                                    selectedItems.remove(selectedObject);
                                    selectedItems.add(object);
                                    // The old choice's row position is not tracked, so every row
                                    // is redrawn to hide its checkmark and show the new one.
                                    notifyItemRangeChanged(0, items.size());
                                }
                                goBack();
                            }
                        }
                    }
                });
                break;
            case 3:
            case 10:

                view = inflater.inflate(R.layout.item_checkmark, parent, false);
                final ItemViewHolder single_item = new ItemViewHolder(view);
                holder = single_item;

                // Unlike the branch above, tapping the current choice again keeps it and only
                // closes the screen.
                single_item.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selectPos = single_item.getAdapterPosition();
                        if (selectPos < 0 || items.size() <= selectPos) {
                            return;
                        }
                        ProfileDetailObject object = items.get(selectPos);
                        if (object.isSelectable()) {
                            if (selectedItems.isEmpty()) {
                                selectedItems.add(object);
                                notifyItemChanged(selectPos);
                                goBack();
                            } else {
                                ProfileDetailObject selectedObject = selectedItems.get(0);
                                if (!object.getId().equals(selectedObject.getId())) {
                                    selectedItems.remove(selectedObject);
                                    selectedItems.add(object);
                                    notifyItemRangeChanged(0, items.size());
                                }
                                goBack();
                            }
                        }
                    }
                });
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's adapter position is used rather than the position argument and is
        // range-checked against items before reading.
        final int selectPos = holder.getAdapterPosition();
        if (holder instanceof ItemViewHolder) {
            if (selectPos < 0) {
                return;
            }
            if (selectPos < items.size()) {
                ProfileDetailObject object_item = items.get(selectPos);
                ItemViewHolder holder_item = (ItemViewHolder) holder;
                // For type 10 the row text is one of two built strings, picked by whether the
                // detail matches a third built string, ignoring case.
                if (viewType == 10) {
                    TextView titleView = holder_item.titleView;
                    String detail = object_item.getDetail();
                    Object[] compareText = new Object[1];
                    decodeString(new byte[]{0}, false, new int[]{}, compareText);
                    String title;
                    if (!detail.equalsIgnoreCase(((String) compareText[0]).intern())) {
                        Object[] decoded = new Object[1];
                        decodeString(new byte[]{}, true, new int[]{}, decoded);
                        title = ((String) decoded[0]).intern();
                    } else {
                        Object[] decoded = new Object[1];
                        decodeString(new byte[]{1, 1, 1, 0, 0, 1}, true, new int[]{}, decoded);
                        title = ((String) decoded[0]).intern();
                    }
                    titleView.setText(title);
                } else {
                    holder_item.titleView.setText(object_item.getDetail());
                }

                // Both branches set visibility explicitly because recycled holders keep the state
                // of the row they showed before.
                if (selectedItems.isEmpty()) {
                    holder_item.checkIcon.setVisibility(View.GONE);
                } else {
                    ProfileDetailObject selectedObject = selectedItems.get(0);
                    if (selectedObject.getId().equals(object_item.getId())) {
                        holder_item.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder_item.checkIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the title and check views once; the check image is set here and only its visibility
     * changes on bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        AppCompatImageView checkIcon;
        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);

            checkIcon = itemView.findViewById(R.id.iv_item);
            checkIcon.setImageResource(R.drawable.checkbox_selected);
        }
    }


    // Closes the selection screen once a choice has been made.
    private void goBack() {
        // With any other context the selection is still updated but nothing is closed.
        if (context instanceof ProfileEditDetailsSelectionActivity) {
            ((ProfileEditDetailsSelectionActivity) context).getOnBackPressedDispatcher().onBackPressed();
        }
    }

    // Rebuilds an encoded string from encodedChars; the per-character transforms are looked up reflectively.
    private static void decodeString(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // Any Throwable, checked or not, leaves through rethrow without being wrapped.
        try {
            // Its field a serves as the loop index for the flag loop and is handed to a reflected
            // method that advances it.
            MediaBrowserCompat cursor = new MediaBrowserCompat();
            // params must hold, in order, the offset into the table, the length taken, the amount
            // subtracted from each char and the rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] mapped = new char[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    char current = source[index];
                    char value;
                    try {
                        Object[] args = {(int) current};
                        // The Method is looked up once under a fixed integer key in a static map
                        // and reused by later calls.
                        Object method = onConnectionSuspended.notify.get(135092870);
                        if (method == null) {
                            Class target = (Class) onConnectionSuspended.ICustomTabsCallback(195
                                    - TextUtils.indexOf("", "", 0, 0),
                                    (char) (14457 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    44 - TextUtils.lastIndexOf("", '0'));
                            Object[] name = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) 0, name);
                            method = target.getMethod((String) name[0], int.class);
                            onConnectionSuspended.notify.put(135092870, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps failures of the invoked method, so its cause is
                        // rethrown to surface the original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = value;
                }
                source = mapped;
            }
            char[] chars = new char[length];
            // Takes length characters starting at offset from the transformed table.
            System.arraycopy(source, offset, chars, 0, length);
            // With flags, each char goes to one of two two-argument transforms, chosen by whether
            // its flag is 1, together with the previous output char; flags needs at least length
            // entries.
            if (flags != null) {
                char[] decoded = new char[length];
                cursor.a = 0;
                char previous = '\0';
                while (cursor.a < length) {
                    boolean marked = flags[cursor.a] == 1;
                    int position = cursor.a;
                    char current = chars[cursor.a];
                    char value;
                    if (marked) {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = onConnectionSuspended.notify.get(1421996385);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class) onConnectionSuspended.ICustomTabsCallback((minVolume > 0.0F ? 1
                                        : minVolume == 0.0F ? 0 : -1) + 1542, (char) KeyEvent.getDeadChar(0, 0),
                                        1 - TextUtils.getOffsetAfter("", 0));
                                Object[] name = new Object[1];
                                decodeName((byte) 0, (byte) 1, (byte) 0, name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                onConnectionSuspended.notify.put(1421996385, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = onConnectionSuspended.notify.get(244049620);
                            if (method == null) {
                                Class target = (Class) onConnectionSuspended.ICustomTabsCallback(843
                                        - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32906),
                                        1 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                Object[] name = new Object[1];
                                decodeName((byte) 0, (byte) 3, (byte) 0, name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                onConnectionSuspended.notify.put(244049620, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    decoded[position] = value;
                    // Feeding back the output char, not the input char, chains each result to all
                    // the ones before it.
                    previous = decoded[cursor.a];
                    // advances the cursor
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The while loop has no increment of its own, so it ends only because this
                        // call advances cursor.a.
                        Object method = onConnectionSuspended.notify.get(-1200895906);
                        if (method == null) {
                            Class target = (Class) onConnectionSuspended.ICustomTabsCallback(760
                                    - TextUtils.indexOf("", "", 0),
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 42 - Color.green(0));
                            byte keyLength = (byte) NAME_KEY.length;
                            Object[] name = new Object[1];
                            decodeName((byte) 0, keyLength, (byte) (keyLength - 4), name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            onConnectionSuspended.notify.put(-1200895906, method);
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
                chars = decoded;
            }
            // Rotates left by rotation: "abcde" with rotation 2 gives split 3, copy[0..1] moves to
            // slots 3..4 and copy[2..4] to slots 0..2, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reverses the result; cursor.a is reset here because the flag loop left it at length.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.a = 0;
                while (cursor.a < length) {
                    reversed[cursor.a] = chars[length - cursor.a - 1];
                    cursor.a++;
                }
                chars = reversed;
            }
            // Subtracts params[2], the shift, from every char, so 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                cursor.a = 0;
                while (cursor.a < length) {
                    chars[cursor.a] = (char) (chars[cursor.a] - params[2]);
                    cursor.a++;
                }
            }
            // Callers read the result from out[0] and intern it.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_KEY.
    private static void decodeName(short start, int base, short count, Object[] out) {
        // start picks where reading in NAME_KEY begins, base sets the first byte as base + 117 and
        // count sets the length as count * 3 + 1.
        int index = 4 - start * 3;
        int value = base + 117;
        int length = count * 3 + 1;
        byte[] key = NAME_KEY;
        byte[] result = new byte[length];
        int position;
        // With no key the first byte is negated and offset by the length and the read index moves
        // one further; both branches then start writing at slot 0.
        if (key == null) {
            index++;
            value = -value + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            // The loop writes one byte per pass and returns right after the last slot is filled,
            // so a length of 1 never reads the key.
            if (next == length) {
                // The high-byte constructor with 0 turns each byte into the char of its unsigned
                // value, 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte step = key[index];
            index++;
            // Each later byte is the previous byte minus the next key byte.
            value = -step + value;
            position = next;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause; the
     * RuntimeException return type lets callers write "throw rethrow(...)" so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
