/*
 * Runs a RecyclerView photo grid in which real photos fill the first cells and placeholder cells
 * pad out the rest; on an empty list the first placeholder becomes an add-photo button. A long
 * press turns on edit mode, which makes photo cells rock with alternating rotation animations and
 * shows delete buttons. A touch starts a drag, and the resulting moves reorder the shared list
 * through moveItem. Holder listeners call back into the hosting activity through the stored
 * context. A static initializer and a nested decoder rebuild string values at runtime through
 * helper methods found by reflection and cached in a shared map.
 */
package co.calvotro.clover.Profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.Profile.view.ProfilePhotoListEditActivity;
import co.calvotro.clover.R;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import unnamed.CharCursor;
import unnamed.MethodCache;
import unnamed.XorCursor;

/**
 * Keeps a live reference to the caller's list rather than a copy, so reorders done by moveItem are
 * visible to the caller at once.
 */
public class ManagePhotosGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProfilePhoto> photos;
    /**
     * Starts false in the constructor and changes only through setEditMode, which also rebinds
     * every cell.
     */
    private boolean editMode;
    /**
     * Used only by the photo holder's touch listener, which starts a drag on ACTION_DOWN.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Created lazily and shared by every wiggling view, so cancelling them in stopWiggle affects
     * all cells at once.
     */
    private RotateAnimation animationIn, animationOut;

    public ManagePhotosGridAdapter(Context context, List<ProfilePhoto> photos, ItemTouchHelper touchHelper) {
        this.editMode = false;
        this.context = context;
        this.photos = photos;
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a photo cell and -1 is a placeholder; both inflate the same layout.
        // getItemViewType yields only these two values, so the null return is not reached through
        // it.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.gridview_single_cell, parent, false);
            return new ItemViewHolder(view);
        }
        else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.gridview_single_cell, parent, false);
            return new EmptyViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            if (isEditMode()) {
                // Parity picks the direction so that neighbouring cells rock in opposite phase:
                // positions 0 and 2 swing from -2 to 2 degrees, and positions 1 and 3 swing from 2
                // to -2 degrees.
                if (holder.getAdapterPosition() % 2 == 0) {
                    startWiggle(holder.itemView);
                } else {
                    startReverseWiggle(holder.itemView);
                }

                // The first photo never shows a delete button, even in edit mode.
                if (position == 0) {
                    ((ItemViewHolder) holder).deleteButton.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
                }
            } else {
                // Recycled views may still carry a wiggle from edit mode, so the animation is
                // cleared explicitly.
                holder.itemView.clearAnimation();
                ((ItemViewHolder) holder).deleteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty payload list means a full bind, so the photo is loaded. A bind with payloads skips
     * the reload and only refreshes the wiggle and delete state through the two-argument overload.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (getItemViewType(position) == 0) {
            if (payloads.isEmpty()) {
                PhotoManager
                    .getInstance()
                    .loadPhoto(context, ((ItemViewHolder) holder).pictureView, photos.get(position).getUrl(), photos.get(position).getLabel());
            }

            onBindViewHolder(holder, position);
        } else {
            ((EmptyViewHolder) holder).imageView.setImageDrawable(null);

            // Placeholders start at photos.size(), so position 0 is a placeholder only when the
            // list is empty. The drawable is cleared first so that a recycled holder does not keep
            // the add icon.
            if (position == 0) {
                ((EmptyViewHolder) holder).imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.managephotos_addphoto));
                ((EmptyViewHolder) holder).imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Restarts the wiggle on a view that comes back on screen without an animation, for
        // example after scrolling away and back while in edit mode.
        if (getItemViewType(holder.getAdapterPosition()) == 0 && isEditMode() && holder.itemView.getAnimation() == null) {
            if (holder.getAdapterPosition() % 2 == 0) {
                startWiggle(holder.itemView);
            } else {
                startReverseWiggle(holder.itemView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // In edit mode the count is fixed at 102, whatever the number of photos.
        if (isEditMode()) {
            return 102;
        }

        // Below 15 photos the grid shows 15 cells. From 15 photos up, the count is the smallest
        // multiple of three strictly above the size, so at least one placeholder always remains:
        // 15 gives 18, 16 and 17 give 18, and 18 gives 21.
        if (photos.isEmpty() || photos.size() < 15) {
            return 15;
        } else {
            if (photos.size() % 3 == 0) {
                return photos.size() + 3;
            }

            if (photos.size() % 3 == 1) {
                return photos.size() + 2;
            }

            if (photos.size() % 3 == 2) {
                return photos.size() + 1;
            }
        }

        return 102;
    }

    @Override
    public int getItemViewType(int position) {
        // Photo cells occupy indices 0 to size-1, and every later index is a placeholder.
        if (position < photos.size()) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Bubbles the item one slot at a time with adjacent swaps, so the items in between shift by
     * one, and each swap stamps its index on the element landing at i. For [A,B,C,D] moving 1 to
     * 3, the list goes to [A,C,B,D] with C.order=1, then to [A,C,D,B] with D.order=2, and
     * B.order=3 is set last. Both indices must lie inside the photo list.
     */
    public void moveItem(int oldPosition, int newPosition) {
        if (oldPosition < newPosition) {
            for (int i=oldPosition; i<newPosition; i++) {
                Collections.swap(photos, i, i+1);

                photos.get(i).setOrder(i);
            }
        } else {
            for (int i=oldPosition; i>newPosition; i--) {
                Collections.swap(photos, i, i-1);

                photos.get(i).setOrder(i);
            }
        }
        // Neither loop writes the order of the moved item at its final slot, so it is set here.
        // When oldPosition equals newPosition, this is the only write.
        photos.get(newPosition).setOrder(newPosition);

        // Only the move is announced, so cells between the two positions are not rebound.
        notifyItemMoved(oldPosition, newPosition);
    }

    public void setEditMode(boolean editMode) {
        // Setting the same value still forces a full rebind.
        if (this.editMode == editMode) {
            this.editMode = editMode;
            notifyDataSetChanged();
            return;
        }

        // When leaving edit mode, the shared animations are cancelled first, and the following
        // rebind clears each photo cell's animation.
        if (!editMode) stopWiggle();

        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Rotates plus or minus 2 degrees about the view's centre for 180 ms per swing, reversing
     * indefinitely.
     */
    private void startWiggle(View view) {
        if (animationIn == null) {
            animationIn = new RotateAnimation(-2.0f, 2.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animationIn.setDuration(180);
            animationIn.setRepeatMode(Animation.REVERSE);
            animationIn.setRepeatCount(Animation.INFINITE);
        }
        view.startAnimation(animationIn);
    }

    /**
     * This is the mirror image of startWiggle, starting at +2 degrees, so adjacent cells move
     * against each other.
     */
    private void startReverseWiggle(View view) {
        if (animationOut == null) {
            animationOut = new RotateAnimation(2.0f, -2.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animationOut.setDuration(180);
            animationOut.setRepeatMode(Animation.REVERSE);
            animationOut.setRepeatCount(Animation.INFINITE);
        }
        view.startAnimation(animationOut);
    }

    private void stopWiggle() {
        // The animations exist only after a wiggle has started once, hence the null checks.
        if (animationIn != null) animationIn.cancel();
        if (animationOut != null) animationOut.cancel();
    }

    /**
     * These static accessors let the inner holder classes reach the adapter's private context and
     * list.
     */
    static Context getContext(ManagePhotosGridAdapter adapter) {
        return adapter.context;
    }

    static List getPhotos(ManagePhotosGridAdapter adapter) {
        return adapter.photos;
    }

    /**
     * A placeholder cell. Outside edit mode a tap asks the hosting activity to show the add-photo
     * menu, and the cast assumes the context is a ProfilePhotoActivity.
     */
    final class EmptyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imageView;

        EmptyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_gridview_picture);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEditMode()) ((ProfilePhotoActivity) getContext(ManagePhotosGridAdapter.this)).showAddPhotoMenu();
                }
            });
        }
    }

    /**
     * A photo cell with a picture view and a delete button. Its listeners handle opening the
     * editor, deleting, dragging and entering edit mode.
     */
    final class ItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView pictureView, deleteButton;

        ItemViewHolder(View itemView) {
            super(itemView);

            pictureView = itemView.findViewById(R.id.iv_gridview_picture);
            deleteButton = itemView.findViewById(R.id.iv_gridview_single_cell_delete);

            // The holder is captured so that the delete listener can reach its adapter through
            // getAdapter.
            final ItemViewHolder holder = this;

            pictureView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // getAdapterPosition can be -1 while a layout is pending, or can fall past the
                    // photo list, so the range is checked before the photo is used.
                    int position = getAdapterPosition();

                    if (position >= 0 && position < getPhotos(ManagePhotosGridAdapter.this).size()) {
                        // This is the only listener that checks the context type before casting.
                        if (getContext(ManagePhotosGridAdapter.this) instanceof ProfilePhotoActivity) {
                            Intent intent = new Intent(getContext(ManagePhotosGridAdapter.this), ProfilePhotoListEditActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Object[] result = new Object[1];
                            // The extra key is rebuilt at runtime by ExtraNameDecoder from
                            // arguments derived from framework calls. The interned result carries
                            // the tapped position to the editor activity.
                            ExtraNameDecoder.decodeString(8 - (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{}, false,
                                    2 - TextUtils.getTrimmedLength(""),
                                    267 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), result);
                            intent = intent.putExtra(((String) result[0]).intern(), position);
                            ((ProfilePhotoActivity) getContext(ManagePhotosGridAdapter.this)).startActivityForResult(intent, 504);
                        }
                    }
                }
            });

            // Passes the current adapter position straight to the activity's removePhoto without a
            // range check.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ProfilePhotoActivity) getContext(holder.getAdapter())).removePhoto(holder.getAdapterPosition());
                }
            });

            pictureView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // A drag starts as soon as a finger goes down. Returning false leaves the
                    // event unconsumed, so click and long-click listeners still receive it.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        touchHelper.startDrag(ItemViewHolder.this);
                    }

                    return false;
                }
            });

            pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Edit mode is entered only with more than one photo, and the activity is then
                    // asked to refresh its menu. Returning false reports the long press as not
                    // consumed.
                    if (!isEditMode() && getPhotos(ManagePhotosGridAdapter.this).size() > 1) {
                        setEditMode(true);
                        ((ProfilePhotoActivity) getContext(ManagePhotosGridAdapter.this)).updateMenuState();
                    }

                    return false;
                }
            });
        }

        final ManagePhotosGridAdapter getAdapter() {
            return ManagePhotosGridAdapter.this;
        }
    }

    /**
     * Read by decodeString, so initKey must run before any decoding in the static initializer.
     */
    private static long keyValue;

    public static final byte[] encodedBytes = {};
    public static final int encodedLength;
    public static final String extraName;

    static {
        // initKey runs before decodeString because decoding mixes in keyValue. The decoded text is
        // interned into extraName.
        encodedLength = 52;
        initKey();
        char[] data = {};
        int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        Object[] result = new Object[1];
        decodeString(data, offset, result);
        extraName = ((String) result[0]).intern();
    }

    /**
     * Casts to an erased type parameter, so any throwable, checked ones included, escapes without
     * a throws clause. The RuntimeException return type lets callers write "throw rethrow(t)" so
     * flow analysis sees an exit.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Builds a helper method name from the encoded byte table.
    private static void decodeHelper(byte b, short s, int n, Object[] result) {
        // The result has 1 - 3b bytes. The first byte is the seed k, and each later byte adds the
        // next table byte, read from index 2n + 4, to the running sum. With b = 0 the length is 1,
        // so only the seed is written and the table is never read.
        int j = n * 2 + 4;
        int k = 116 - s * 4;
        byte[] src = ManagePhotosGridAdapter.encodedBytes;
        int len = 1 - b * 3;
        byte[] dest = new byte[len];
        int i;
        // When there is no table, the start index moves by one and the seed is offset by the
        // length.
        if (src == null) {
            j++;
            i = 0;
            k = len + k;
        } else {
            i = 0;
        }
        while (true) {
            dest[i] = (byte) k;
            if (++i == len) {
                // This String constructor takes a high byte, so every character's high byte is
                // zero.
                result[0] = new String(dest, 0);
                return;
            }
            byte next = src[j];
            j++;
            k = next + k;
        }
    }

    // Decodes an obfuscated string; each character goes through reflectively loaded helpers.
    private static void decodeString(char[] data, int offset, Object[] result) {
        try {
            XorCursor cursor = new XorCursor();
            // The first four characters of the prepared array act as a mixing key, and the decoded
            // text starts after them.
            char[] chars = XorCursor.prepare(keyValue ^ 0x440c0a7f3e4f22c7L, data, offset);
            cursor.index = 4;
            // The loop never advances cursor.index itself; it relies on the second reflective
            // helper to do so.
            while (cursor.index < chars.length) {
                cursor.keyIndex = cursor.index - 4;
                int index = cursor.index;
                // Each character is XORed with one of the first four characters, chosen by index
                // modulo 4. It is then passed with its key index and keyValue to a helper that
                // returns the decoded character.
                long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
                long keyIndex = cursor.keyIndex;
                long key = keyValue;
                char charValue;
                try {
                    Object[] args = {mixed, keyIndex, key};
                    // Each helper method is looked up once by class and name, then cached under a
                    // fixed integer key and reused on later calls.
                    Object method = MethodCache.cache.get(-1889512434);
                    if (method == null) {
                        Class helperClass = (Class) MethodCache.loadClass(1260
                                - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 8619),
                                1 - KeyEvent.keyCodeFromString(""));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeHelper(b, b1, (byte) b1, name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                        MethodCache.cache.put(-1889512434, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // When a reflective call fails inside the helper, the helper's own exception
                    // is rethrown rather than the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = charValue;
                try {
                    // The cursor is passed twice to a second helper that updates its fields
                    // between characters.
                    Object[] args = {cursor, cursor};
                    Object method = MethodCache.cache.get(2100891592);
                    if (method == null) {
                        Class helperClass = (Class) MethodCache.loadClass(MotionEvent.axisFromString("") + 804,
                                (char) TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 40);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        decodeHelper(b, b1, (byte) (b1 - 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(2100891592, method);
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
            // Drops the four key characters from the front.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            // Every failure, checked or not, is rethrown unchanged through rethrow.
            throw rethrow(t);
        }
    }

    private static void initKey() {
        keyValue = -8875443148773687207L;
    }

    // Decodes the intent extra name used when opening the photo list editor.
    private static final class ExtraNameDecoder {
        public static final byte[] encodedBytes = {};
        public static final int encodedLength = 223;
        private static int keyCode = 1932100726;

        /**
         * Requires data to hold at least length characters. Each character is offset, passed with
         * keyCode to a reflective helper, and replaced by the result. The array is then optionally
         * rotated and reversed.
         */
        static void decodeString(int length, char[] data, boolean reverse, int shift, int offset, Object[] result) {
            try {
                CharCursor cursor = new CharCursor();
                char[] chars = new char[length];
                cursor.index = 0;
                // As in the outer decoder, the index is advanced only by the second helper, not by
                // this loop.
                while (cursor.index < length) {
                    cursor.current = data[cursor.index];
                    chars[cursor.index] = (char) (offset + cursor.current);
                    int index = cursor.index;
                    char c = chars[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c, keyCode};
                        Object method = MethodCache.cache.get(1741952746);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(TextUtils.indexOf("", "") + 1739,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 1012),
                                    62 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("", int.class, int.class);
                            MethodCache.cache.put(1741952746, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[index] = charValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.cache.get(1215437583);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class helperClass = (Class) MethodCache.loadClass((pointLength > 0.0F ? 1
                                    : pointLength == 0.0F ? 0 : -1) + 1540, (char) (TextUtils.indexOf("", "") + 30485),
                                    -TextUtils.lastIndexOf("", '0', 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeBytes(b, b1, (byte) b1, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(1215437583, method);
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
                if (shift > 0) {
                    cursor.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // A left rotation by shift: with length 5 and shift 2, "abcde" becomes
                    // "cdeab". A shift larger than length makes arraycopy throw.
                    System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                    System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
                }
                // Reversal runs after rotation, so the order of these two steps changes the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        try {
                            Object[] args = {cursor, cursor};
                            // This uses the same cache key as the first loop. If that loop ran at
                            // least once, the cached method is reused, and the lookup arguments
                            // built here are not needed.
                            Object method = MethodCache.cache.get(1215437583);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class helperClass = (Class) MethodCache.loadClass(1540
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (30484 - (packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1)),
                                        elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeBytes(b, b1, (byte) b1, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(1215437583, method);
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
                    // The reversed copy replaces the working array before the string is built.
                    chars = reversed;
                }
                result[0] = new String(chars);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        // Builds a helper method name from the encoded byte table.
        private static void decodeBytes(int n, short s, byte b, Object[] result) {
            // Mirrors decodeHelper, but each table byte is subtracted from the running value. The
            // length is 3s + 1 and the seed is 3b + 104, so with s = 0 only the seed byte is
            // written.
            byte[] src = encodedBytes;
            int j = n * 2 + 4;
            int k = b * 3 + 104;
            int len = s * 3 + 1;
            byte[] dest = new byte[len];
            int last = len - 1;
            int i;
            // When there is no table, the start index moves by one and the seed drops by the last
            // index.
            if (src == null) {
                j++;
                i = 0;
                k = -last + k;
            } else {
                i = 0;
            }
            while (true) {
                dest[i] = (byte) k;
                if (i == last) {
                    result[0] = new String(dest, 0);
                    return;
                }
                i++;
                byte next = src[j];
                j++;
                k = -next + k;
            }
        }
    }
}
