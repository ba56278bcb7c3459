/*
 * Runnable that, unless the activity is already finishing, looks up a string extra on the
 * activity's launching intent under a key built at run time by decodeString, then saves a photo
 * through PhotoManager. A non-null extra that is not blank after trimming is parsed as a Uri and
 * saved with saveUriToFile. Otherwise the file from FileManagerHelper.getPhotoFile is saved with
 * saveBitmapToFile. Either way ProfilePhotoPreviewActivity$3$1 is then posted to the UI thread.
 * The static counters stepA, stepB, lastState and seedOffset are advanced modulo 128 along the
 * way, but none of them decides a branch or a result.
 */
package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.MS.FileManager.FileManagerHelper;
import co.calvotro.clover.MS.FileManager.PhotoManager;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectiveLoader;

class ProfilePhotoPreviewActivity$3 implements Runnable {
    /**
     * Byte table read by decodeBytes; each byte after the first of a built name is the previous
     * byte minus the next entry here.
     */
    public static final byte[] encodedBytes = {};
    /**
     * Masked with 0xa in decodeString to form the start argument of decodeBytes; the count
     * argument is that value minus 2. Here 23 & 0xa is 2, so count is 0 and decodeBytes builds a
     * one-byte name.
     */
    public static final int byteSeed;
    // Branch state used by the string decoder.
    private static int stepA;
    private static int stepB;
    // Branch state used by run().
    private static int lastState;
    private static int seedOffset;
    /**
     * Source characters for decodeString; entry offset + i feeds the i-th character of the result.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the four-argument combining method in
     * decodeString.
     */
    private static long longKey;
    /**
     * Assigned in the constructor; run() uses it to check isFinishing, read the intent, serve as
     * PhotoManager's context and post to the UI thread.
     */
    final ProfilePhotoPreviewActivity activity;
    final ProfilePhotoPreviewActivity hostActivity;

    static {
        byteSeed = 23;
        stepA = 0;
        stepB = 1;
        lastState = 0;
        seedOffset = 1;
        charTable = new char[]{};
        longKey = -143207583798469288L;
    }

    ProfilePhotoPreviewActivity$3(ProfilePhotoPreviewActivity profilePhotoPreviewActivity) {
        this.activity = profilePhotoPreviewActivity;
        this.hostActivity = profilePhotoPreviewActivity;
    }

    @Override
    public void run() {
        // Moves seedOffset + 37 into lastState modulo 128; this bookkeeping does not change what
        // run() does.
        int state = seedOffset + 37;
        lastState = state % 128;
        int parity = state % 2;
        // Returns before the intent or any file is touched once the activity is finishing, so
        // nothing is saved and no UI work is posted for a closing screen.
        if (this.activity.isFinishing()) {
            return;
        }
        Intent intent = this.activity.getIntent();
        // The key, length and offset below come from platform calls with fixed inputs.
        // MeasureSpec.getMode(0) is 0, so the built name has 4 characters. complexToFloat(0) is
        // 0.0, so the comparison yields offset 0 into charTable.
        char key = (char) (45466 - KeyEvent.getDeadChar(0, 0));
        int length = View.MeasureSpec.getMode(0) + 4;
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        // getStringExtra returns null when the intent carries no such extra, and the check below
        // treats that the same as a blank value.
        String stringExtra = intent.getStringExtra(((String) result[0]).intern());
        loadPhoto: {
            // The 57/40 selector is only a null test: the branch runs when stringExtra is not
            // null.
            if ((stringExtra != null ? 57 : 40) != 40) {
                int check = lastState + 31;
                seedOffset = check % 128;
                int checkParity = check % 2;
                // Whitespace-only extras such as "  " fail this test and fall through to the
                // helper's photo file.
                if ((!stringExtra.trim().isEmpty() ? 32 : 46) != 46) {
                    int pick = seedOffset + 77;
                    lastState = pick % 128;
                    int pickParity = pick % 2;
                    // Saves the content the extra points to; the labelled break then skips the
                    // fallback save, so only one of the two saves runs.
                    PhotoManager.getInstance().saveUriToFile(this.activity, Uri.parse(stringExtra));
                    break loadPhoto;
                }
            }
            // No usable URI extra: fall back to the helper's photo.
            PhotoManager.getInstance().saveBitmapToFile(this.activity, FileManagerHelper.getPhotoFile());
            int fallback = seedOffset + 43;
            lastState = fallback % 128;
            int fallbackParity = fallback % 2;
        }
        // Runs after whichever save was chosen; runOnUiThread executes the runnable at once if
        // called on the UI thread and queues it otherwise.
        this.activity.runOnUiThread(new ProfilePhotoPreviewActivity$3$1(this));
    }

    // Decodes an obfuscated string through reflectively loaded helper methods.
    private static void decodeString(char key, int length, int offset, Object[] result) {
        // Works in two passes over a DecodeCursor. The first pass fills decoded[i] for each index:
        // it maps charTable[offset + i] through a reflectively loaded int-to-long method, then
        // combines that value with i, longKey and key through a four-argument method. The second
        // pass narrows each long to a char, and result[0] receives the String. Both passes move
        // cursor.index only through the cached two-argument method invoked with the cursor, since
        // nothing here increments it.
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            int state = stepA + 39;
            stepB = state % 128;
            int parity = state % 2;
            while (true) {
                // The selector is true once cursor.index has reached length, which switches from
                // the filling pass to building the string.
                if ((cursor.index < length ? 36 : 40) != 36) {
                    char[] chars = new char[length];
                    // Resets the cursor so the second pass starts from index 0.
                    cursor.index = 0;
                    while ((cursor.index < length ? 1 : 0) != 0) {
                        try {
                            // The cast keeps only the low 16 bits of each long.
                            chars[cursor.index] = (char) (int) decoded[cursor.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // Methods are cached by integer key in
                                // ReflectiveLoader.methodCache, so the class load and name build
                                // happen only on the first miss. The first pass looks up the same
                                // key, so both sites share one Method.
                                Object method = ReflectiveLoader.methodCache.get(-961145294);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class loaded = (Class) ReflectiveLoader.loadClass((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1585,
                                            (char) (48117 - KeyEvent.keyCodeFromString("")),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1);
                                    byte first = (byte) (byteSeed & 0xa);
                                    byte second = (byte) (first - 2);
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) (second - 1), name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectiveLoader.methodCache.put(-961145294, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps exceptions thrown by the target. Rethrowing
                                // the cause surfaces the target's own exception, and a Throwable
                                // without a cause is rethrown as is.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                // Captured before the cursor is advanced, so the value lands at the index it was
                // computed for.
                int position = cursor.index;
                char encoded = charTable[offset + cursor.index];
                long mapped;
                try {
                    // The char is widened to an int to match the int parameter looked up below.
                    Object[] args = {(int) encoded};
                    Object method = ReflectiveLoader.methodCache.get(-400040601);
                    if (method == null) {
                        Class loaded = (Class) ReflectiveLoader.loadClass(718 - Color.green(0),
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes((byte) 53, zero, (byte) (zero - 1), name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectiveLoader.methodCache.put(-400040601, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.index;
                long keyValue = longKey;
                long value;
                try {
                    // The argument order must match the lookup signature (long, long, long, int):
                    // mapped value, index, longKey, then key widened to int.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = index;
                    args[0] = mapped;
                    Object method = ReflectiveLoader.methodCache.get(-1399445463);
                    if (method == null) {
                        int classId = View.MeasureSpec.getMode(0) + 1539;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class loaded = (Class) ReflectiveLoader.loadClass(classId,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                1 - Color.argb(0, 0, 0, 0));
                        byte zero = (byte) 0;
                        byte copy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, copy, (byte) (copy - 1), name);
                        method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectiveLoader.methodCache.put(-1399445463, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = value;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectiveLoader.methodCache.get(-961145294);
                    if (method == null) {
                        Class loaded = (Class) ReflectiveLoader.loadClass(1586
                                - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 48117),
                                1 - View.resolveSizeAndState(0, 0, 0));
                        byte first = (byte) (byteSeed & 0xa);
                        byte second = (byte) (first - 2);
                        Object[] name = new Object[1];
                        decodeBytes(first, second, (byte) (second - 1), name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectiveLoader.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = stepB + 91;
                stepA = next % 128;
                int nextParity = next % 2;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the encoded byte table.
    private static void decodeBytes(short start, short count, short offset, Object[] result) {
        // Builds a name of 1 - 2*count bytes, so count 0 gives one byte and each negative step of
        // count adds two. The first byte is start + 66. Each later byte is the previous one minus
        // encodedBytes[index], where index starts at offset + 5 and rises by one per byte.
        int index = offset + 4;
        int value = start + 66;
        int length = 1 - count * 2;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor forms each char from the given high byte,
                // here 0, and the byte's low 8 bits.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = -source[index] + value;
        }
    }

    /**
     * The unchecked cast to T is erased, so a checked Throwable is rethrown without a throws
     * clause. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
