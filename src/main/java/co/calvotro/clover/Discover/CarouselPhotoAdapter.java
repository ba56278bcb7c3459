/*
 * Shows a user's or a profile's photos as a swipeable set of image items, in one of three modes
 * fixed by the constructor: the first of a list of users, a single user with a photo list, or
 * profile photos. getItemCount and bindItem both branch on the mode, and each falls back to a
 * single placeholder item when its source is null or empty. Each holder keeps one click listener.
 * In the two user modes, that listener opens DiscoveryZoomImageFragment with a Bundle of the mode,
 * position, user and photos. In photo mode, it starts ProfilePhotoActivity. A scroll listener,
 * added and removed as the adapter attaches to and detaches from a RecyclerView, records the first
 * visible item whenever scrolling stops and raises updatePending when that item changed.
 */
package co.calvotro.clover.Discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import co.calvotro.clover.Discover.view.DiscoveryZoomImageFragment;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

/**
 * One instance serves one mode for its whole life. The constructor that ran sets only the fields
 * its mode reads, and leaves the other data fields null.
 */
public class CarouselPhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Read only in MODE_USERS, and only element 0 is ever used, so any further users in the list
     * don't change the count, the images or the click payload.
     */
    private ArrayList<ProfileUser> users;
    /**
     * Read in MODE_USER. The list is held by reference, so changes made to it by the caller show
     * up on the next count or bind.
     */
    private ArrayList<Photo> photos;
    /**
     * The MODE_USER owner of photos. Its id is passed to PhotoManager with each URL, and the user
     * object itself is put in the zoom Bundle on click.
     */
    private ProfileUser user;
    /**
     * Read only in MODE_PHOTOS. Its items are loaded with the session's default search key instead
     * of a user id.
     */
    private List<ProfilePhoto> profilePhotos;

    /**
     * The three mode constants are instance fields, but they are never changed, and mode is
     * compared against them in every branch.
     */
    private final int MODE_USERS = 0;
    private final int MODE_USER = 1;
    private final int MODE_PHOTOS = 2;

    /**
     * -1 matches none of the three modes, so the final fallback branches of getItemCount and
     * bindItem handle it. Each constructor replaces this value.
     */
    private int mode = -1;

    /**
     * Set by scrollListener to the first visible item each time scrolling settles. lastPosition
     * holds the previous settled value, for comparison.
     */
    private int currentPosition = 0;
    private int lastPosition = 0;
    /**
     * Starts true, so the first read reports a pending update. The scroll listener and
     * resetPosition can set it again. Only setUpdatePending or resetPosition clear it.
     */
    private boolean updatePending = true;

    /**
     * Reads the flag without clearing it, so repeated calls keep returning true until
     * setUpdatePending(false) is called.
     */
    public boolean isUpdatePending() {
        return updatePending;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setUpdatePending(boolean updatePending) {
        this.updatePending = updatePending;
    }

    // Goes back to the first photo, as when the card moves on to the next user.
    public void resetPosition(boolean updatePending) {
        // Resetting lastPosition as well means a later scroll that settles on item 0 leaves
        // updatePending untouched, while settling on item 3 sets it.
        currentPosition = 0;
        lastPosition = 0;
        this.updatePending = updatePending;
    }

    /**
     * The MODE_USER constructor. users and profilePhotos stay null, so only user and photos drive
     * counting, binding and clicks.
     */
    public CarouselPhotoAdapter(Context context, ProfileUser user, ArrayList<Photo> photos) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.user = user;
        this.photos = photos;
        mode = MODE_USER;
    }

    /**
     * The MODE_USERS constructor. The count, binding and click payload all come from users.get(0)
     * and its getPhotos() list.
     */
    public CarouselPhotoAdapter(Context context, ArrayList<ProfileUser> users) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.users = users;

        mode = MODE_USERS;
    }

    /**
     * The MODE_PHOTOS constructor. user and photos stay null, so clicks in this mode take the
     * activity branch rather than the zoom fragment.
     */
    public CarouselPhotoAdapter(Context context, List<ProfilePhoto> photos) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.profilePhotos = photos;
        mode = MODE_PHOTOS;
    }

    /**
     * Swaps the user that MODE_USER binding and clicks read. Items already bound keep their images
     * until the adapter is refreshed.
     */
    public void setUser(ProfileUser user) {
        this.user = user;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed on but ignored by createItemViewHolder, so every item uses the same
        // item_discover layout.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder instances.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Never returns 0: a null or empty source yields 1, so one placeholder item is always
        // bound. For example, MODE_USER with 3 photos gives 3, and with no photos gives 1.
        if (mode == MODE_USERS) {
            if (users == null || users.isEmpty()) return 1;

            // Only the first user counts. With users [A with 4 photos, B with 2], the carousel has
            // 4 items.
            ProfileUser user = users.get(0);
            ArrayList<Photo> postPhotos = user.getPhotos();

            if (postPhotos == null || postPhotos.isEmpty()) return 1;
            return postPhotos.size();
        } else if (mode == MODE_USER) {
            if (photos == null || photos.isEmpty()) return 1;
            return photos.size();

        } else if (mode == MODE_PHOTOS){
            if (profilePhotos == null || profilePhotos.isEmpty()) return 1;
            return profilePhotos.size();
        }

        // Reached only when mode is none of the three, and it keeps the single-placeholder rule.
        return 1;
    }

    /**
     * Each holder builds its click listener once and reuses it across rebinds. bindItem decides
     * when that listener is attached to the image.
     */
    final class ItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imageView;
        View.OnClickListener clickListener;

        public ItemViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_item_discover);

            // The ClickListener instance is stored in a View.OnClickListener field, which compiles
            // only because ClickListener is that type. Its key strings are built at click time
            // through decode.
            clickListener = new ClickListener() {
                public static final byte[] NAME_TABLE = {};
                public static final int NAME_TABLE_SEED;
                private static int decodeCounter;
                private static int decodeRound;
                private static int clickCounter;
                private static int clickRound;
                // encodedChars and decodeKey are the inputs decode reads for every character.
                // NAME_TABLE is what decodeName reads.
                private static char[] encodedChars;
                private static long decodeKey;

                static {
                    NAME_TABLE_SEED = 76;
                    decodeCounter = 0;
                    decodeRound = 1;
                    clickCounter = 0;
                    clickRound = 1;
                    encodedChars = new char[]{};
                    decodeKey = 3380061452457892105L;
                }

                @Override
                public void onClicked(View view) {
                    if (mode != MODE_USERS) {
                        int step = clickCounter + 73;
                        clickRound = step % 128;
                        int parity = step % 2;
                    }
                    if (mode == MODE_USERS || mode == MODE_USER) {
                        // The context must be an AppCompatActivity here, or the cast throws. A
                        // click while the activity is finishing is dropped, so no transaction
                        // starts on a closing activity.
                        if (((AppCompatActivity) context).isFinishing()) {
                            return;
                        }

                        Bundle bundle = new Bundle();
                        // Records true only in MODE_USERS, so the fragment can tell which kind of
                        // payload the Bundle carries.
                        boolean usersMode;
                        if (mode != MODE_USERS) {
                            int step = clickRound + 105;
                            clickCounter = step % 128;
                            int parity = step % 2;
                            usersMode = false;
                        } else {
                            usersMode = true;
                        }
                        // Each Bundle key, and later the fragment tag and back-stack name, comes
                        // from decode given a seed, length and offset computed from platform
                        // calls. Each one is interned before use.
                        char flagSeed = (char) (64734 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        int flagLength = 14 - ExpandableListView.getPackedPositionGroup(0L);
                        int flagOffset = AndroidCharacter.getMirror('0') - 48;
                        Object[] flagKey = new Object[1];
                        decode(flagSeed, flagLength, flagOffset, flagKey);
                        bundle.putBoolean(((String) flagKey[0]).intern(), usersMode);

                        char positionSeed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                        int positionLength = TextUtils.getCapsMode("", 0, 0) + 8;
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int positionOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 14;
                        Object[] positionKey = new Object[1];
                        decode(positionSeed, positionLength, positionOffset, positionKey);
                        // getBindingAdapterPosition returns -1 (NO_POSITION) if the holder is
                        // mid-update. That value is stored unchanged.
                        bundle.putInt(((String) positionKey[0]).intern(), getBindingAdapterPosition());

                        // In this mode the listener is attached only after a photo has loaded,
                        // which needs a non-empty users list, so get(0) has an element to read.
                        if (mode == MODE_USERS) {
                            int step = clickRound + 39;
                            clickCounter = step % 128;
                            int parity = step % 2;
                            char userSeed = (char) (-1 - TextUtils.indexOf("", '0'));
                            int userLength = 4 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int userOffset = 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            Object[] userKey = new Object[1];
                            decode(userSeed, userLength, userOffset, userKey);
                            // The cast requires ProfileUser to be Parcelable, or a
                            // ClassCastException ends the click.
                            bundle.putParcelable(((String) userKey[0]).intern(), (Parcelable) getUsers().get(0));
                            char photosSeed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            int photosLength = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int photosOffset = TextUtils.indexOf("", "", 0) + 26;
                            Object[] photosKey = new Object[1];
                            decode(photosSeed, photosLength, photosOffset, photosKey);
                            bundle.putParcelableArrayList(((String) photosKey[0]).intern(), ((ProfileUser) getUsers().get(0)).getPhotos());
                        } else {
                            // MODE_USER path: the payload is the current user, which may have been
                            // replaced by setUser, plus the photos list.
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char userSeed = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            int userLength = Color.red(0) + 4;
                            int userOffset = 21 - (byte) KeyEvent.getModifierMetaStateMask();
                            Object[] userKey = new Object[1];
                            decode(userSeed, userLength, userOffset, userKey);
                            bundle.putParcelable(((String) userKey[0]).intern(), getUser());
                            char photosSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int photosLength = View.MeasureSpec.getSize(0) + 5;
                            int photosOffset = 26 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            Object[] photosKey = new Object[1];
                            decode(photosSeed, photosLength, photosOffset, photosKey);
                            bundle.putParcelableArrayList(((String) photosKey[0]).intern(), getPhotos());
                        }

                        // A new fragment is created per click. It replaces the whole activity
                        // content view and is added to the back stack, so Back returns to the
                        // carousel.
                        Fragment fragment = new DiscoveryZoomImageFragment();
                        fragment.setArguments(bundle);
                        // Any exception from building or committing the transaction, such as
                        // committing after the activity saved its state, is printed, and the click
                        // then has no effect.
                        try {
                            FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                            char tagSeed = (char) (android.os.Process.myPid() >> 22);
                            int tagLength = 21 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int tagOffset = 32 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            Object[] fragmentTag = new Object[1];
                            decode(tagSeed, tagLength, tagOffset, fragmentTag);
                            FragmentTransaction replaced = transaction.replace(android.R.id.content, fragment, ((String) fragmentTag[0]).intern());
                            char nameSeed = (char) Color.alpha(0);
                            float minVolume = AudioTrack.getMinVolume();
                            int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21;
                            int nameOffset = View.resolveSize(0, 0) + 31;
                            Object[] backStackName = new Object[1];
                            decode(nameSeed, nameLength, nameOffset, backStackName);
                            replaced.addToBackStack(((String) backStackName[0]).intern()).commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Photo mode: only a ProfileActivity host reacts. SINGLE_TOP avoids
                        // stacking a second ProfilePhotoActivity already on top, and 501 is the
                        // request code that comes back to ProfileActivity's result callback.
                        if (context instanceof ProfileActivity) {
                            Intent gotoProfilePhoto = new Intent(context, ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            ((ProfileActivity) context).startActivityForResult(gotoProfilePhoto, 501);
                        }
                    }
                }

                // Decodes an obfuscated string from the encoded character table into result[0].
                private static void decode(char seed, int length, int offset, Object[] result) {
                    // cursor.index is the loop counter for both passes below. The same cursor is
                    // handed as both arguments to the third helper after each character.
                    DecodeCursor cursor = new DecodeCursor();
                    // Holds one long per output character. It is filled in the first pass and
                    // narrowed to chars in the second.
                    long[] decoded = new long[length];
                    cursor.index = 0;
                    while (true) {
                        int state;
                        try {
                            // state only chooses between decoding another character (36) and
                            // building the string once index reaches length (16).
                            state = cursor.index < length ? 36 : 16;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (state != 16) {
                            int step = decodeCounter + 9;
                            decodeRound = step % 128;
                            int parity = step % 2;
                            int index = cursor.index;
                            // Reads the input character at offset + index, so encodedChars needs
                            // at least offset + length entries, or this throws
                            // ArrayIndexOutOfBoundsException.
                            char encoded = encodedChars[offset + cursor.index];
                            long mixed;
                            try {
                                Object[] args = {(int) encoded};
                                // Each of the three helper methods is found by reflection once,
                                // then cached in ReflectionCache.methods under a fixed int key.
                                // Later characters and later calls reuse that cached Method.
                                Object method = ReflectionCache.methods.get(-400040601);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class owner = (Class) ReflectionCache.findClass(719
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (KeyEvent.getMaxKeyCode() >> 16),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 42);
                                    byte base = (byte) -1;
                                    Object[] name = new Object[1];
                                    decodeName((byte) 53, base, (byte) (base + 1), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-400040601, method);
                                }
                                // invoke is given a null receiver, so the resolved method must be
                                // static. Its boxed result is unboxed as a Long.
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Reflection wraps the helper's own exception in
                                // InvocationTargetException, so the cause is unwrapped first and
                                // the original error reaches the caller.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            long position = cursor.index;
                            long key = decodeKey;
                            long value;
                            try {
                                // The second helper receives the first helper's result, the
                                // character's position, decodeKey and the seed, in that argument
                                // order, and returns the character's value.
                                Object[] args = new Object[4];
                                args[3] = (int) seed;
                                args[2] = key;
                                args[1] = position;
                                args[0] = mixed;
                                Object method = ReflectionCache.methods.get(-1399445463);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.findClass(1539
                                            - (KeyEvent.getMaxKeyCode() >> 16), (char) TextUtils.getTrimmedLength(""),
                                            1 - Gravity.getAbsoluteGravity(0, 0));
                                    byte base = (byte) 0;
                                    byte shifted = (byte) (base - 1);
                                    Object[] name = new Object[1];
                                    decodeName(base, shifted, (byte) (shifted + 1), name);
                                    method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                                    ReflectionCache.methods.put(-1399445463, method);
                                }
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            // Stored at the index captured before the reflective calls, so the
                            // slot matches the position that was used for this character.
                            decoded[index] = value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methods.get(-961145294);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.findClass(TextUtils.lastIndexOf("",
                                            '0') + 1587, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 48117),
                                            1 - Color.blue(0));
                                    byte base = (byte) 2;
                                    byte shifted = (byte) (base - 3);
                                    Object[] name = new Object[1];
                                    decodeName(base, shifted, (byte) (shifted + 1), name);
                                    // The lookup key matches the one used in the second pass, so
                                    // whichever pass resolves this helper first fills the cache
                                    // for the other.
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-961145294, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Jumps back to the length check. The string-building code below
                                // runs only after state turns 16.
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        // The second pass narrows each long to a char through int, keeping the low
                        // 16 bits. For example, 0x1_0041L becomes 0x0041.
                        char[] chars = new char[length];
                        // The cursor is reset so the second pass walks decoded from index 0.
                        cursor.index = 0;
                        while (cursor.index < length) {
                            try {
                                chars[cursor.index] = (char) (int) decoded[cursor.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.methods.get(-961145294);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.findClass(1586
                                                - (KeyEvent.getMaxKeyCode() >> 16),
                                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 48117),
                                                -TextUtils.indexOf("", '0', 0));
                                        byte base = (byte) 2;
                                        byte shifted = (byte) (base - 3);
                                        Object[] name = new Object[1];
                                        decodeName(base, shifted, (byte) (shifted + 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-961145294, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                        String text = new String(chars);
                        int step = decodeCounter + 21;
                        decodeRound = step % 128;
                        if ((step % 2 == 0 ? 33 : 9) != 9) {
                            try {
                                int trap = 89 / 0;
                                result[0] = text;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // The string is handed back through result[0], since every caller passes a
                        // one-slot Object array and casts slot 0 to String.
                        result[0] = text;
                        return;
                    }
                }

                // Builds a reflective method name from the name table into result[0].
                private static void decodeName(short valueBase, short indexBase, int lengthBase, Object[] result) {
                    byte[] table = NAME_TABLE;
                    // The output length is 1 - 3 * lengthBase. For example, lengthBase -1 gives 4
                    // bytes, and lengthBase 0 gives 1 byte with no table read.
                    int length = 1 - lengthBase * 3;
                    int index = indexBase + 4;
                    int value = valueBase + 66;
                    byte[] bytes = new byte[length];
                    int last = length - 1;
                    int position;
                    // With a null table, the start value becomes last minus the index. Otherwise
                    // the start value is valueBase + 66.
                    if (table == null) {
                        value = -index + last;
                        position = 0;
                    } else {
                        position = 0;
                    }
                    while (true) {
                        // Writes the current value, then steps index before checking for the end.
                        // After the first byte, table reads therefore start at indexBase + 5.
                        bytes[position] = (byte) value;
                        index++;
                        if (position == last) {
                            // This String constructor takes a high byte of 0, so each byte b
                            // becomes the char b & 0xff.
                            result[0] = new String(bytes, 0);
                            return;
                        }
                        position++;
                        // Each next byte is the previous value minus the table entry at the new
                        // index.
                        value = -table[index] + value;
                    }
                }

                // Rethrows the given throwable unchanged, without wrapping checked exceptions.
                @SuppressWarnings("unchecked")
                private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
                    // The cast to T is unchecked and erased, so the original throwable propagates
                    // unwrapped. The RuntimeException return type lets callers write throw
                    // rethrow(...).
                    throw (T) error;
                }
            };
        }
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the view itself while the view still takes
        // its layout params from parent.
        View view = inflater.inflate(R.layout.item_discover, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // Clears the old image first, so a recycled view doesn't show the previous item's photo
        // while the new one loads.
        holder.imageView.setImageDrawable(null);
        // Uses the holder's current adapter position. -1 (NO_POSITION) fails the range checks
        // below and shows the default drawable.
        int adapterPosition = holder.getBindingAdapterPosition();

        if (mode == MODE_USERS) {
            if (users == null || users.isEmpty()) {
                holder.imageView.setImageDrawable(PhotoManager.getInstance().getDefaultDrawable());
                return;
            }
            ProfileUser profileUser = users.get(0);
            ArrayList<Photo> postPhotos = profileUser.getPhotos();
            // Guards against a position past the first user's photo list. With 4 photos, position
            // 4 shows the default drawable.
            if (adapterPosition < 0 || adapterPosition >= postPhotos.size()) {
                holder.imageView.setImageDrawable(PhotoManager.getInstance().getDefaultDrawable());
                return;
            }
            Photo p = postPhotos.get(adapterPosition);

            // The click listener is attached only when the bitmap is ready, and removed if loading
            // fails. Returning false in both callbacks lets Glide still apply the image or error
            // drawable itself.
            PhotoManager.getInstance().loadPhotoListenerPlaceholder(context,
                    holder.imageView,
                    profileUser.getUserId(),
                    p.getUrl(),
                    new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // imageView is null only if the item layout lacks iv_item_discover.
                            // Returning false then leaves Glide's default handling in place.
                            if (holder.imageView == null) return false;
                            holder.imageView.setOnClickListener(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (holder.imageView == null) return false;
                            holder.imageView.setOnClickListener(holder.clickListener);
                            return false;
                        }
                    });

        } else if (mode == MODE_USER) {
            if (photos == null || photos.isEmpty()) {
                holder.imageView.setImageDrawable(PhotoManager.getInstance().getDefaultDrawable());
                return;
            };
            // A null or blank user id also falls back to the default drawable, since the id is
            // passed to PhotoManager along with each URL.
            if (user == null || user.getUserId() == null || user.getUserId().trim().isEmpty()) {
                holder.imageView.setImageDrawable(PhotoManager.getInstance().getDefaultDrawable());
                return;
            }
            // The same range guard as in MODE_USERS, applied to the photos list.
            if (adapterPosition < 0 || adapterPosition >= photos.size()) {
                holder.imageView.setImageDrawable(PhotoManager.getInstance().getDefaultDrawable());
                return;
            }
            Photo p = photos.get(adapterPosition);

            PhotoManager.getInstance().loadPhotoListenerPlaceholder(context,
                    holder.imageView,
                    user.getUserId(),
                    p.getUrl(),
                    new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            if (holder.imageView == null) return false;
                            holder.imageView.setOnClickListener(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (holder.imageView == null) return false;
                            holder.imageView.setOnClickListener(holder.clickListener);
                            return false;
                        }
                    });

        } else if (mode == MODE_PHOTOS) {
            // In photo mode, the listener is attached before any loading, so even the placeholder
            // item opens ProfilePhotoActivity.
            holder.imageView.setOnClickListener(holder.clickListener);

            if (profilePhotos == null || profilePhotos.isEmpty()) {
                // The placeholder here is a circle drawable picked by the session's default search
                // key, not the shared default drawable.
                holder.imageView.setImageDrawable(PhotoManager.getInstance().pickCircleDrawable(SessionHelper.getDefaultSearchKey()));
                return;
            }
            if (adapterPosition < 0 || adapterPosition >= profilePhotos.size()) {
                holder.imageView.setImageDrawable(PhotoManager.getInstance().pickCircleDrawable(SessionHelper.getDefaultSearchKey()));
                return;
            }
            ProfilePhoto p = profilePhotos.get(adapterPosition);
            // loadPhotoSimple takes no listener, since the click listener is already attached
            // above.
            PhotoManager.getInstance().loadPhotoSimple(context, holder.imageView,
                    SessionHelper.getDefaultSearchKey(),
                    p.getUrl());

        } else {
            holder.imageView.setImageDrawable(PhotoManager.getInstance().getDefaultDrawable());
        }
    }

    /**
     * These raw-typed getters are read only by the click listener, which casts elements as needed.
     */
    private ArrayList getUsers() {
        return users;
    }

    private ArrayList getPhotos() {
        return photos;
    }

    private ProfileUser getUser() {
        return user;
    }

    // Tracks the first visible item once scrolling stops and flags position changes.
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only the idle state is handled, so positions passed during a fling are never
            // recorded. With lastPosition 0, settling on item 2 sets currentPosition to 2 and
            // raises updatePending, and settling on 2 again changes nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast assumes a LinearLayoutManager. A null manager keeps the old position,
                // and findFirstVisibleItemPosition may store -1 when no item is visible.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                currentPosition = layoutManager == null ? currentPosition : layoutManager.findFirstVisibleItemPosition();
                if (lastPosition != currentPosition) {
                    updatePending = true;
                }
                // Updated on every idle event, so the next comparison is always against the most
                // recent settled item.
                lastPosition = currentPosition;
            }
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The same listener object is added to every RecyclerView this adapter attaches to, so all
        // of them write the same currentPosition.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing it on detach stops the RecyclerView from reporting scrolls into this adapter
        // after it is replaced.
        if (scrollListener != null) recyclerView.removeOnScrollListener(scrollListener);
    }
}
