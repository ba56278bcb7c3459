/*
 * Answers questions about Android content URIs and thumbnail sizes: whether a Uri is a media store
 * Uri, and whether it is a video or an image. The URI checks read the scheme through decryptChars,
 * which builds strings from char tables and key bytes. It resolves helper methods by reflection
 * and caches them in ReflectionCache.methods under fixed integer ids. Most methods also step the
 * shared stateA and stateB counters modulo 128, and some branches depend on those counters. None
 * of this static state is synchronized.
 */
package com.bumptech.glide.load.data.mediastore;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import unnamed.KotlinStringHelper;
import unnamed.ReflectionCache;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public final class MediaStoreUtil {
    public static final byte[] EMPTY_BYTES = {};
    /**
     * Set to 3 in the static block, so the expression keyOffset - 3 used as a seed below always
     * evaluates to 0.
     */
    public static final int keyOffset;
    private static int callCounter;
    private static int callCounterMod;
    private static int stateA;
    private static int stateB;
    private static boolean reflectionEnabled;
    private static boolean altMode;
    /**
     * Source table for decryptChars; it is mapped char by char through a reflected method before
     * any lookup into it.
     */
    private static char[] encryptedChars;
    private static int decryptKey;

    static {
        keyOffset = 3;
        callCounter = 0;
        callCounterMod = 1;
        stateA = 0;
        stateB = 1;
        reflectionEnabled = true;
        altMode = true;
        encryptedChars = new char[]{};
        decryptKey = 434479514;
    }

    private MediaStoreUtil() {

    }

    /**
     * Returns false for null; otherwise the scheme must equal the decrypted string and the
     * authority must be exactly "media".
     */
    public static boolean isMediaStoreUri(Uri uri) {
        if (uri != null) {
            byte[] encoded = {};
            int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
            Object[] scheme = new Object[1];
            // The decoded scheme comes back through the one-element array, because decryptChars
            // returns void.
            decryptChars(null, null, encoded, offset, scheme);
            // intern() does not affect equals; the comparison is by content, and a null scheme or
            // authority simply fails it.
            if (((String) scheme[0]).intern().equals(uri.getScheme()) && "media".equals(uri.getAuthority())) {
                int next = stateA + 41;
                stateB = next % 128;
                return true;
            }
        }
        int next = stateB + 65;
        stateA = next % 128;
        int after = stateA + 41;
        stateB = after % 128;
        return false;
    }

    /**
     * Matches only a whole path segment equal to "video", not a substring, so a segment such as
     * "videos" does not match.
     */
    private static boolean hasVideoSegment(Uri uri) {
        int next = stateB + 121;
        stateA = next % 128;
        boolean contains = uri.getPathSegments().contains("video");
        if (next % 2 != 0) {
            // deliberate NullPointerException on this counter state
            ((Object) null).hashCode();
        }
        int after = stateA + 81;
        stateB = after % 128;
        if (after % 2 == 0) {
            // deliberate NullPointerException on this counter state
            int length = ((Object[]) null).length;
        }
        return contains;
    }

    /**
     * True only when the Uri passes isMediaStoreUri and has a "video" path segment; each step also
     * advances the counters.
     */
    public static boolean isMediaStoreVideoUri(Uri uri) {
        int next = stateA + 75;
        stateB = next % 128;
        boolean isVideo = false;
        if (isMediaStoreUri(uri)) {
            int step = stateB + 53;
            stateA = step % 128;
            if (hasVideoSegment(uri)) {
                int hit = stateB + 1;
                stateA = hit % 128;
                isVideo = true;
            }
        }
        int end = stateB + 85;
        stateA = end % 128;
        return isVideo;
    }

    /**
     * Returns true if the {@link Uri} points to a media store image.
     *
     * @param uri The uri to check.
     */
    public static boolean isImageUri(Uri uri) {
        int next = stateA + 115;
        stateB = next % 128;
        if (next % 2 == 0) {
            boolean mediaStore = isMediaStoreUri(uri);
            // deliberate ArithmeticException on this counter state
            int failure = 19 / 0;
            if (!mediaStore) {
                return false;
            }
        } else if (!isMediaStoreUri(uri)) {
            return false;
        }
        boolean isImage = false;
        if (!hasVideoSegment(uri)) {
            int hit = stateA + 117;
            stateB = hit % 128;
            isImage = true;
        }
        return isImage;
    }

    /**
     * Both dimensions must differ from Integer.MIN_VALUE, with width at most 512 and height at
     * most 384. For example, 512x384 gives true and 513x100 gives false. A negative value other
     * than MIN_VALUE still passes the bound checks.
     */
    public static boolean isValidThumbnailSize(int width, int height) {
        int h1 = width;
        boolean valid = true;
        if (h1 != Integer.MIN_VALUE) {
            int next = stateA + 7;
            stateB = next % 128;
            if (height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                int hit = stateB + 11;
                stateA = hit % 128;
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }
        int end = stateB + 45;
        stateA = end % 128;
        if (end % 2 != 0) {
            // deliberate ArithmeticException on this counter state
            int failure = 43 / 0;
        }
        return valid;
    }

    /**
     * Builds a string by reading the mapped char table at positions given by a key array, walked
     * in reverse, and subtracting a reflected key value from each char. It writes the string into
     * res[0]. The fields reflectionEnabled and altMode are set once in the static block and never
     * reassigned in this class, so the encryptKeys branch is the one taken.
     */
    private static void decryptChars(int[] fieldCharKeys, char[] fieldCharKeysStr, byte[] encryptKeys, int encryptKey, Object[] res) {
        try {
            // The helper carries the loop index and length, so the reflected step call can advance
            // the index.
            KotlinStringHelper helper = new KotlinStringHelper();
            char[] result = encryptedChars;
            if (result != null) {
                int next = callCounter + 105;
                callCounterMod = next % 128;
                int length = result.length;
                char[] decoded = new char[length];
                int index = 0;
                while (index < length) {
                    char charValue;
                    try {
                        Object[] args = {(int) result[index]};
                        // Cached lookup: the method is resolved once through
                        // ReflectionCache.loadClass and stored under this id for later calls.
                        Object method = ReflectionCache.methods.get(-1773083432);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // The loadClass arguments are assembled from the signs of platform
                            // return values rather than written as literals.
                            method = ((Class) ReflectionCache.loadClass(1995 - (degrees
                                    > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-1773083432, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = charValue;
                    index++;
                    int step = callCounter + 83;
                    callCounterMod = step % 128;
                }
                result = decoded;
            }
            // The key value is obtained by passing decryptKey through a second reflected method
            // that takes and returns an int.
            int key = decryptKey;
            int keyValue;
            try {
                Object[] args = {key};
                Object method = ReflectionCache.methods.get(-1180936822);
                if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass(884 - TextUtils.indexOf("", "", 0),
                            (char) ExpandableListView.getPackedPositionType(0L), 42 - Color.alpha(0));
                    byte seed = (byte) (keyOffset - 3);
                    byte lengthSeed = seed;
                    Object[] name = new Object[1];
                    // The method name is itself decoded from seeds; with seed 0 the resulting name
                    // is a single character.
                    decryptKeySegmentVector(seed, lengthSeed, (byte) (lengthSeed + 1), name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1180936822, method);
                }
                keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (reflectionEnabled) {
                helper.len = encryptKeys.length;
                char[] decoded = new char[helper.len];
                helper.i = 0;
                while (helper.i < helper.len) {
                    // Reverse indexing: with len 3, position 0 uses encryptKeys[2] + encryptKey,
                    // position 2 uses encryptKeys[0] + encryptKey. A sum outside the table throws
                    // ArrayIndexOutOfBoundsException.
                    decoded[helper.i] = (char) (result[encryptKeys[helper.len - 1 - helper.i] + encryptKey] - keyValue);
                    // the reflected call steps helper.i
                    try {
                        Object[] args = {helper, helper};
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            int classId = (ViewConfiguration.getTouchSlop() >> 8) + 1582;
                            char classKey = (char) (13367 - Gravity.getAbsoluteGravity(0, 0));
                            float zero = PointF.length(0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                    1 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1));
                            byte seed = (byte) (keyOffset - 3);
                            byte lengthSeed = seed;
                            Object[] name = new Object[1];
                            decryptKeySegmentVector(seed, lengthSeed, lengthSeed, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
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
                res[0] = new String(decoded);
                return;
            }
            // Unlike the branch above, the fieldCharKeys path subtracts encryptKey from each key
            // and advances the index itself rather than through reflection.
            if (!altMode) {
                helper.len = fieldCharKeys.length;
                char[] decoded = new char[helper.len];
                helper.i = 0;
                while (helper.i < helper.len) {
                    decoded[helper.i] = (char) (result[fieldCharKeys[helper.len - 1 - helper.i] - encryptKey] - keyValue);
                    helper.i++;
                }
                res[0] = new String(decoded);
                return;
            }
            // The fieldCharKeysStr branch indexes the same way as the fieldCharKeys one, but steps
            // helper.i through the cached reflected method.
            int next = callCounter + 107;
            callCounterMod = next % 128;
            helper.len = fieldCharKeysStr.length;
            char[] decoded = new char[helper.len];
            helper.i = 0;
            while (helper.i < helper.len) {
                decoded[helper.i] = (char) (result[fieldCharKeysStr[helper.len - 1 - helper.i] - encryptKey] - keyValue);
                // the reflected call steps helper.i
                try {
                    Object[] args = {helper, helper};
                    Object method = ReflectionCache.methods.get(1090187998);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(1581
                                - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (KeyEvent.getDeadChar(0, 0) + 13367),
                                ExpandableListView.getPackedPositionType(0L) + 1);
                        byte seed = (byte) (keyOffset - 3);
                        byte lengthSeed = seed;
                        Object[] name = new Object[1];
                        decryptKeySegmentVector(seed, lengthSeed, lengthSeed, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1090187998, method);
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
            res[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any failure, including checked reflection exceptions, leaves the method unchecked
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces a byte string of length 1 - 3 * lengthSeed. The first byte is 114 - valueSeed, and
     * each later byte subtracts the next entry of keys, starting at offset 4 - 4 * indexSeed. A
     * lengthSeed of 0 gives one byte and ends before keys is read.
     */
    private static void decryptKeySegmentVector(byte indexSeed, short lengthSeed, short valueSeed, Object[] res) {
        int value = 114 - valueSeed;
        int index = 4 - indexSeed * 4;
        byte[] keys = EMPTY_BYTES;
        // A positive lengthSeed makes this length zero or negative, and allocating the array then
        // fails.
        int length = 1 - lengthSeed * 3;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (keys == null) {
            position = 0;
            value = index - last;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor sets each char's high byte to 0 and its low byte to the
                // stored byte, so values map to chars 0 to 255.
                res[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = keys[index];
            index++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so a checked Throwable is thrown without being declared. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
