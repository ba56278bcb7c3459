/*
 * Handles a click by checking whether the owning fragment's context holds a permission whose name
 * is built at run time. If that permission is missing, it asks the fragment to request
 * BaseActivity.networkCheckLabels; otherwise it calls ProfilePhotoMenuFragment.access$3900 with
 * the fragment. onClick passes a character, a length and an offset to decodeString. decodeString
 * builds the name through three static methods that it finds by reflection and keeps in
 * ReflectionCache.methodCache, and decodeName supplies those methods' names. The static counters
 * are shared by every instance and are updated modulo 128; in onClick they choose the request
 * code.
 */
package co.calvotro.clover.Profile.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseActivity;

import java.lang.reflect.Method;

import unnamed.IndexHolder;
import unnamed.ReflectionCache;

class ProfilePhotoMenuFragment$2 implements View.OnClickListener {
    /**
     * Bytes that decodeName subtracts, one at a time, from its running accumulator when a name is
     * longer than one byte.
     */
    public static final byte[] encodedBytes = {};
    public static final int key;
    /**
     * counterA and counterB feed each other modulo 128 inside decodeString and never reach the
     * decoded characters.
     */
    private static int counterA;
    private static int counterB;
    private static int index;
    /**
     * Written only in the static block, so onClick always starts its branch arithmetic from 1.
     */
    private static int step;
    /**
     * Characters that decodeString reads, starting at the offset it is given, one per output
     * character.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the second reflected method for every character.
     */
    private static long seed;
    /**
     * Owning fragment, set once in the constructor and used for the context, the permission
     * request and the granted path.
     */
    final ProfilePhotoMenuFragment fragment;

    static {
        key = 242;
        counterA = 0;
        counterB = 1;
        index = 0;
        step = 1;
        charTable = new char[]{};
        seed = 2405814810955263193L;
    }

    ProfilePhotoMenuFragment$2(ProfilePhotoMenuFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            ProfilePhotoMenuFragment owner;
            Exception e;
            try {
                owner = fragment;
            } catch (Exception ex) {
                e = ex;
                throw e;
            }
            Context context;
            char ch;
            int length;
            try {
                context = ProfilePhotoMenuFragment.getFragmentContext(owner);
                // getPackedPositionChild returns -1 for a group position such as 0, so ch is 0.
                ch = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                // length is 25 whenever the scroll bar size is below 256, because the shift then
                // yields 0.
                length = 25 - (ViewConfiguration.getScrollBarSize() >> 8);
            } catch (Exception ex) {
                throw ex;
            }
            long globalActionKeyTimeout;
            try {
                globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            } catch (Exception ex) {
                e = ex;
                throw e;
            }
            int zero = 0;
            Object[] decoded = new Object[1];
            // The offset is the sign of the timeout minus one: a positive timeout gives 0, zero
            // gives -1 and a negative one gives -2.
            decodeString(ch, length, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, decoded);
            // Request the permission when it is not granted yet
            if ((ContextCompat.checkSelfPermission(context, ((String) decoded[0]).intern()) != 0 ? 1 : 0) != 0) {
                // With step at 1, next is 30, which is even, so the test picks 46 and the request
                // goes out with code 30.
                int next = step + 29;
                index = next % 128;
                if ((next % 2 != 0 ? 95 : 46) != 95) {
                    // The fragment receives the outcome in its permission-result callback under
                    // this request code.
                    fragment.requestPermissions(BaseActivity.networkCheckLabels, 30);
                    return;
                }
                fragment.requestPermissions(BaseActivity.networkCheckLabels, 70);
                return;
            }
            // The permission is already granted (checkSelfPermission returned 0), so the
            // fragment's own handler runs instead of a request.
            ProfilePhotoMenuFragment.access$3900(fragment);
            // With step at 1, next is 38, which is even, so the method returns here.
            int next = step + 37;
            index = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 0) return;
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable ex) {
                throw ex;
            }
        } catch (Throwable t) {
            // Any throwable, including checked ones from reflection, leaves onClick unchanged
            // through rethrow.
            throw rethrow(t);
        }
    }

    // Decodes count characters of charTable starting at offset into a string stored in out[0]
    private static void decodeString(char ch, int count, int offset, Object[] out) {
        // Makes two passes. The first turns each charTable entry into a long through two reflected
        // calls. The second narrows those longs to chars. In both passes a third reflected call
        // receives reader twice, and nothing else in either loop changes reader.value, so that
        // call must move it forward or the loop never ends.
        try {
            IndexHolder reader = new IndexHolder();
            long[] values = new long[count];
            reader.value = 0;
            while (reader.value < count) {
                // pos is saved before the calls so the result is stored in this character's slot.
                int pos = reader.value;
                char encoded = charTable[offset + reader.value];
                long first;
                try {
                    Object[] args1 = {(int) encoded};
                    // On a cache miss, the method is resolved once by class and name and stored
                    // under the same key, so later characters skip the lookup.
                    Object cached = ReflectionCache.methodCache.get(-400040601);
                    if (cached == null) {
                        int base = 718 - TextUtils.indexOf("", "", 0);
                        char symbol = (char) (TextUtils.indexOf("", '0') + 1);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class clazz = (Class) ReflectionCache.loadClass(base, symbol,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 42);
                        byte zeroByte = (byte) 0;
                        byte minusOne = (byte) (zeroByte - 1);
                        Object[] nameOut = new Object[1];
                        // shift 0 gives decodeName a length of 1, so the method name is the single
                        // byte initial + 66 and encodedBytes is not read.
                        decodeName(zeroByte, minusOne, (byte) (minusOne & 0x35), nameOut);
                        cached = clazz.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(-400040601, cached);
                    }
                    first = (Long) ((Method) cached).invoke(null, args1);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                long position = reader.value;
                long seedValue = ProfilePhotoMenuFragment$2.seed;
                long second;
                try {
                    // Slots follow the parameter order given to getMethod: the first result, the
                    // position, the seed and ch.
                    Object[] args2 = new Object[4];
                    args2[3] = (int) ch;
                    args2[2] = seedValue;
                    args2[1] = position;
                    args2[0] = first;
                    Object cached = ReflectionCache.methodCache.get(-1399445463);
                    if (cached == null) {
                        Class type = (Class) ReflectionCache.loadClass(1538
                                - ImageFormat.getBitsPerPixel(0),
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte zeroByte = (byte) 0;
                        byte minusOne = (byte) (zeroByte - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(zeroByte, minusOne, (byte) (minusOne + 1), nameOut);
                        cached = type.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-1399445463, cached);
                    }
                    second = (Long) ((Method) cached).invoke(null, args2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                values[pos] = second;
                try {
                    Object[] args3 = new Object[2];
                    args3[1] = reader;
                    args3[0] = reader;
                    // Same cache key as the second pass, so whichever pass resolves this method
                    // first serves the other.
                    Object cached = ReflectionCache.methodCache.get(-961145294);
                    if (cached == null) {
                        Class type = (Class) ReflectionCache.loadClass(1585
                                - TextUtils.lastIndexOf("", '0', 0),
                                (char) (48117 - (android.os.Process.myTid() >> 22)),
                                1 - TextUtils.getCapsMode("", 0, 0));
                        byte zeroByte = (byte) 0;
                        byte minusOne = (byte) (zeroByte - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(zeroByte, minusOne, (byte) (minusOne + 3), nameOut);
                        cached = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, cached);
                    }
                    ((Method) cached).invoke(null, args3);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }
            // A count of zero skips both loops and yields an empty string.
            char[] chars = new char[count];
            reader.value = 0;
            while (true) {
                int more;
                try {
                    more = reader.value < count ? 1 : 0;
                } catch (Exception e) {
                    throw e;
                }
                if (more != 1) break;
                int n = counterA + 35;
                counterB = n % 128;
                int parity = n % 2;
                // The cast keeps only the low 16 bits of each computed long.
                chars[reader.value] = (char) (int) values[reader.value];
                try {
                    Object[] args4 = new Object[2];
                    args4[1] = reader;
                    args4[0] = reader;
                    Object cached = ReflectionCache.methodCache.get(-961145294);
                    if (cached == null) {
                        Class type = (Class) ReflectionCache.loadClass(1585
                                - TextUtils.indexOf("", '0', 0), (char) (48117 - Drawable.resolveOpacity(0, 0)),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 1);
                        byte zeroByte = (byte) 0;
                        byte minusOne = (byte) (zeroByte - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(zeroByte, minusOne, (byte) (minusOne + 3), nameOut);
                        cached = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, cached);
                    }
                    ((Method) cached).invoke(null, args4);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                // Shared counters only; the character already written is unaffected.
                int m = counterB + 47;
                counterA = m % 128;
                int parity2 = m % 2;
            }
            // The string is built from the whole array, so its length equals count.
            String result = new String(chars);
            int n = counterA + 49;
            counterB = n % 128;
            if ((n % 2 == 0 ? 20 : 72) != 72) {
                try {
                    int unused = 45 / 0;
                    out[0] = result;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            // Callers read the result from out[0], since the method returns void.
            out[0] = result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds a method name from encodedBytes and stores it in out[0]
    private static void decodeName(byte shift, short startIndex, byte initial, Object[] out) {
        // The accumulator starts at initial + 66. Each byte after the first is the previous one
        // minus the next entry of data, read from index startIndex + 5 onward.
        int acc = initial + 66;
        byte[] data = encodedBytes;
        // The length is 1 - 2 * shift, so shift 0 gives one byte.
        int length = 1 - shift * 2;
        int idx = startIndex + 4;
        byte[] buf = new byte[length];
        int pos = -1;
        int last = length - 1;
        if (data == null) {
            pos = -1;
            // With no data the position is reset and the accumulator is lowered by the last index.
            acc = -last + acc;
        }
        while (true) {
            pos++;
            buf[pos] = (byte) acc;
            // Breaking here, before any read, means a one-byte name never touches data.
            if (pos == last) break;
            idx++;
            acc = -data[idx] + acc;
        }
        // This constructor sets each char's high byte to 0, so every byte maps to the char of its
        // unsigned value.
        out[0] = new String(buf, 0);
    }

    /**
     * The cast to T is erased, so checked throwables pass through without a throws clause.
     * Returning RuntimeException lets callers write throw rethrow(t) and end the path for the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
