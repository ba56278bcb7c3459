/*
 * Glide request listener for the preview activity's bitmap load. On success it puts the bitmap
 * into the activity's photo view, marks the photo ready, clears the loading state and saves the
 * bitmap through FileManagerHelper. On failure it clears loading and shows a global dialog whose
 * button handler finishes the activity; the dialog's message comes from decodeString. decodeString
 * works on char pairs in 16-round passes, calling helper methods that are found by reflection,
 * cached in ReflectionCache.methods under integer keys and named by decodeName from NAME_TABLE.
 * Both callbacks return false on every path, which leaves Glide's own target handling in place.
 */
package co.calvotro.clover.Profile.view;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.MS.FileManager.FileManagerHelper;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

class ProfilePhotoPreviewActivity$2 implements RequestListener<Bitmap> {
    /**
     * Per-byte deltas that decodeName subtracts from its running value to build helper method
     * names.
     */
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_TABLE_BASE = 16;
    /**
     * Round keys for decodeString: key0 and key2 are XORed with a 64-bit constant and cut to a
     * char, while key1 and key3 go unchanged to the reflected helper.
     */
    private static char key3 = '\u814f';
    private static char key0 = '\ud532';
    private static char key2 = '\ud9ff';
    private static char key1 = '\u09c9';
    final ProfilePhotoPreviewActivity activity;

    ProfilePhotoPreviewActivity$2(ProfilePhotoPreviewActivity profilePhotoPreviewActivity) {
        this.activity = profilePhotoPreviewActivity;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target<Bitmap> target, boolean z) {
        // A finishing activity gets no state change and no dialog, but the callback still returns
        // false.
        if (!this.activity.isFinishing()) {
            ProfilePhotoPreviewActivity.setLoading(this.activity, false);
            GlobalDialogs dialogs = GlobalDialogs.getInstance();
            char[] encoded = {};
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // Subtracts the sign of the packed position from 44, so length is 43, 44 or 45; group
            // 0 packs to 0, which gives 44.
            int length = 44 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            // The result arrives in decoded[0] and holds the first length chars of the decoded
            // buffer.
            decodeString(encoded, length, decoded);
            // The interned message is shown with ProfilePhotoPreviewActivity$2$1, whose click
            // dismisses the dialog and finishes this activity.
            dialogs.showDialog(this.activity, ((String) decoded[0]).intern(), new ProfilePhotoPreviewActivity$2$1(this));
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> target, DataSource dataSource, boolean z) {
        // Skips binding while the activity is closing, so no view is touched after finish.
        if (this.activity.isFinishing()) {
            return false;
        }
        ProfilePhotoPreviewActivity.getPhotoView(this.activity).setImageBitmap(bitmap);
        ProfilePhotoPreviewActivity.setPhotoReady(this.activity, true);
        ProfilePhotoPreviewActivity.setLoading(this.activity, false);
        // Saving comes after the display and flag updates, so the photo is already shown when
        // saveBitmap runs.
        FileManagerHelper.saveBitmap(bitmap);
        return false;
    }

    // Decrypts the chars two at a time in 16 rounds; the round function and the
    // step to the next pair are resolved by reflection.
    private static void decodeString(char[] encoded, int length, Object[] out) {
        // Any failure, including checked ones from reflection, is rethrown unchanged through
        // sneakyThrow.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // Chars are read two at a time, so encoded must have even length; decoded has the same
            // size and is filled pair by pair at the cursor position.
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < encoded.length) {
                // Reset for every pair to 58224, then lowered by 40503 after each round, e.g.
                // 17721 after round one and -22782 after round two, in plain int arithmetic.
                int sum = 58224;
                pair[0] = encoded[cursor.position];
                pair[1] = encoded[cursor.position + 1];
                int round = 0;
                while (true) {
                    // After 16 rounds the pair is stored, and the reflected helper, given the
                    // cursor twice, must advance cursor.position or the outer loop never ends.
                    if (round >= 16) {
                        decoded[cursor.position] = pair[0];
                        decoded[cursor.position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The Method is looked up once and cached under this key, so later
                            // pairs reuse it without loading the class again.
                            Object method = ReflectionCache.methods.get(-371574924);
                            if (method == null) {
                                // The right shift by 16 drops any duration below 65536, leaving
                                // 1590; indexOf on an empty string returns -1, so classKey is 203.
                                int classId = 1590 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char classKey = (char) (TextUtils.indexOf("", '0') + 204);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class helperClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                        elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                byte first = (byte) -1;
                                byte second = (byte) -first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-371574924, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    char right = pair[1];
                    // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) + the
                    // char derived from key0).
                    int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (key0 ^ 0x91cc56f5ae6b9a0bL);
                    int shifted = pair[0] >>> 5;
                    char roundKey = key1;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        // Arguments go in as right half, mixed value, left >>> 5 and key1; the
                        // helper's char result becomes the new right half.
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            // This uses the same cache key as the left-half update below, so
                            // whichever branch runs first supplies the Method for both.
                            Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0)
                                    + 1085, (char) KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 49);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newRight;
                    char left = pair[0];
                    // The left update uses the right half that was just replaced, so the two
                    // updates must stay in this order.
                    int mixedLeft = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (key2 ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedLeft = pair[1] >>> 5;
                    char leftKey = key3;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) leftKey;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) left;
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            int classId = 1085 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helperClass = (Class) ReflectionCache.loadClass(classId,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 49);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newLeft;
                    // sum changes only after both halves are updated, so each round uses one value
                    // for both.
                    sum -= 40503;
                    round++;
                }
            }
            // Only the first length chars of the buffer become the message, so length must not
            // exceed encoded.length.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the byte table.
    private static void decodeName(int tableOffset, int start, short size, Object[] out) {
        byte[] table = NAME_TABLE;
        // The name length is 1 - size * 4, so size 0 gives a one-byte name that returns before any
        // table read.
        int length = 1 - size * 4;
        int value = 122 - start * 55;
        // index is incremented before each read, so the first delta comes from tableOffset + 5.
        int index = tableOffset + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        // With no table, the start value is negated and offset by last before the loop.
        if (table == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This constructor makes each char from one byte with a zero high byte, so the
                // values map to chars 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = table[index];
            position++;
            value = -delta + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables leave without a throws clause; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
