package co.calvotro.clover.Profile.model;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.Utilities.LocationHelper;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.BlockDecoder;
import unnamed.Counter;
import unnamed.DecodingInputStream;
import unnamed.DynamicClassLoader;

public class ProfileDetailSetting {

    public static final int nameKey;
    public static final byte[] encodedData;
    public static final int encodedDataLength;
    public static final byte[] encodedNames;
    public static final int encodedNamesLength;
    private static long keySeed;
    private static long seedMask;
    private static int decodeCursor;
    private static char[] cipherChars;
    private static int decodeCursorNext;
    private static int cursorNext;
    private static int cursor;

    private final int[] keyIndexes;
    private final int[] keyA;
    private final int[] keyB;
    private ArrayList<Interest> interests;
    private ArrayList<School> schools;
    private List<ProfileDetailObject> fallbackItems;
    private List<ProfileDetailObject> detailItems;
    private List<ProfileDetailObject> cancelItems;
    private List<ProfileDetailObject> proxyItems;
    private List<ProfileDetailObject> defaultItems;
    private List<ProfileDetailObject> items;
    private List<ProfileDetailObject> mainItems;
    private List<ProfileDetailObject> proxyList;

    /**
     * Returns the stored list itself, not a copy, so changes by the caller are visible to this
     * object.
     */
    public List<ProfileDetailObject> getDetailItems() {
        int i = cursor + 119;
        cursorNext = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> list;
        try {
            list = detailItems;
        } catch (Exception e) {
            throw e;
        }
        int i2 = cursor + 83;
        cursorNext = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return list;
        }
        try {
            ((Object) null).hashCode();
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the proxyList field as stored, including null when it was never set.
     */
    public List<ProfileDetailObject> getProxyList() {
        int i = cursor + 105;
        cursorNext = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> list;
        try {
            list = proxyList;
        } catch (Exception e) {
            throw e;
        }
        int i2 = cursor + 55;
        cursorNext = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * Returns the cancelItems field as stored, with no copy.
     */
    public List<ProfileDetailObject> getCancelItems() {
        try {
            int i = cursorNext + 109;
            cursor = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        List<ProfileDetailObject> cCancelItems = this.cancelItems;
        int i = cursor + 21;
        cursorNext = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return cCancelItems;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cCancelItems;
    }

    public List<ProfileDetailObject> getItems() {
        try {
            // When LocationHelper reports availability, i is 0 and the method returns
            // fallbackItems. Otherwise it returns mainItems.
            int i = LocationHelper.isAvailable() ? 0 : 1;
            List<ProfileDetailObject> list;
            int cursorValue;
            Exception e;
            l1: {
                try {
                    if (i != 0) {
                        list = mainItems;
                        cursorValue = cursor;
                        break l1;
                    }
                    int i1 = cursorNext + 67;
                    cursor = i1 % 128;
                    int i2 = i1 % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                return fallbackItems;
            }
            int i1 = cursorValue + 85;
            int i2 = i1 % 128;
            try {
                cursorNext = i2;
                if ((i1 % 2 == 0 ? 1 : 0) != 1) {
                    return list;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                int i3 = 95 / 0;
                return list;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the fallbackItems field as stored, the same list getItems returns when location is
     * available.
     */
    public List<ProfileDetailObject> getFallbackItems() {
        int i;
        try {
            int i1 = cursorNext + 117;
            cursor = i1 % 128;
            i = i1 % 2 != 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        List<ProfileDetailObject> list;
        if (i != 1) {
            list = fallbackItems;
        } else {
            list = fallbackItems;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Returns the mainItems field as stored, the same list getItems returns when location is
     * unavailable.
     */
    public List<ProfileDetailObject> getMainItems() {
        try {
            int cursorValue;
            Exception e;
            try {
                cursorValue = cursor;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i = cursorValue + 27;
            int i1 = i % 128;
            try {
                cursorNext = i1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            List<ProfileDetailObject> list;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                list = mainItems;
                try {
                    int i2 = 11 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                try {
                    list = mainItems;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            }
            int i2 = cursorNext + 39;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            return list;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the schools list held by this object, with no copy.
     */
    public ArrayList<School> getSchools() {
        int i = cursorNext + 113;
        cursor = i % 128;
        ArrayList<School> list;
        if ((i % 2 != 0 ? 76 : 80) != 80) {
            list = this.schools;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = this.schools;
        }
        return list;
    }

    /**
     * Returns the interests list held by this object, with no copy.
     */
    public ArrayList<Interest> getInterests() {
        int i = cursorNext + 39;
        cursor = i % 128;
        int i1 = i % 2;
        ArrayList<Interest> list;
        try {
            list = interests;
        } catch (Exception e) {
            throw e;
        }
        int i2 = cursorNext + 79;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * Returns the keyA array itself, so writes by the caller change this object's state.
     */
    public int[] getKeyA() {
        try {
            int i = cursorNext + 23;
            cursor = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        int[] iArr;
        try {
            iArr = keyA;
        } catch (Exception e) {
            throw e;
        }
        int i = cursorNext + 45;
        cursor = i % 128;
        int i1 = i % 2;
        return iArr;
    }

    /**
     * Returns the keyIndexes array itself, with no copy.
     */
    public int[] getKeyIndexes() {
        int i = cursorNext + 25;
        cursor = i % 128;
        int i1 = i % 2;
        int[] iArr;
        try {
            iArr = keyIndexes;
        } catch (Exception e) {
            throw e;
        }
        int i2 = cursor + 5;
        cursorNext = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 5 / 0;
                return iArr;
            } catch (Throwable e) {
                throw e;
            }
        }
        return iArr;
    }

    /**
     * Returns the keyB array itself, with no copy.
     */
    public int[] getKeyB() {
        int i = cursorNext + 95;
        cursor = i % 128;
        int[] iArr;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            iArr = keyB;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            iArr = keyB;
        }
        return iArr;
    }

    /**
     * Wraps inputStream so it is read through a BlockDecoder whose two-int key comes from keySeed
     * and i.
     */
    private InputStream decodingStream(
            InputStream inputStream, int i, int i2, byte[] bytes, int i3) throws IOException {
        int i4 = cursor + 97;
        cursorNext = i4 % 128;
        int i5 = i4 % 2;
        int[] iArr = new int[2];
        // Each key word is one half of keySeed XORed with i. For example, keySeed
        // 0x0000000100000002 with i = 3 gives {1 ^ 3, 2 ^ 3} = {2, 1}.
        long seed = keySeed;
        iArr[0] = (int) (seed >>> 32) ^ i;
        iArr[1] = i ^ (int) seed;
        boolean z;
        // The flag passed to BlockDecoder is true only when i3 is 6 or less, and false for every
        // larger value.
        if ((i3 <= 6 ? 1 : 0) != 0) {
            int cursorValue;
            try {
                cursorValue = cursorNext;
            } catch (Exception e) {
                throw e;
            }
            int i6 = cursorValue + 17;
            int i7 = i6 % 128;
            try {
                cursor = i7;
                int i8 = i6 % 2;
                z = true;
            } catch (Exception e) {
                throw e;
            }
        } else {
            z = false;
        }
        // The stream is returned without reading it, so decoding errors from the source surface
        // only when the caller reads.
        DecodingInputStream stream = new DecodingInputStream(
                new BlockDecoder(inputStream, iArr, bytes, i3, z, i2));
        int i6 = cursorNext + 49;
        cursor = i6 % 128;
        int i7 = i6 % 2;
        return stream;
    }

    // Decodes a string from cipherChars through reflectively resolved helper methods.
    private static void decodeString(char key, int offset, int length, Object[] out) {
        try {
            // The Counter is shared with the reflective step method, which receives it as both
            // arguments. The loops test counter.index but never increment it themselves, so they
            // end only because that call advances it.
            Counter counter = new Counter();
            // Holds one long per output char until the second pass narrows them.
            long[] values = new long[length];
            counter.index = 0;
            while ((counter.index < length ? 1 : 0) != 0) {
                int i2 = decodeCursorNext + 91;
                decodeCursor = i2 % 128;
                int i3 = i2 % 2;
                int position = counter.index;
                char c1 = cipherChars[offset + counter.index];
                long longValue;
                try {
                    Object[] args = {(int) c1};
                    // Each reflective Method is resolved once and then kept in
                    // DynamicClassLoader.methodCache under a fixed int id. Later calls with the
                    // same id skip class loading and name decoding.
                    Object o = DynamicClassLoader.methodCache.get(-400040601);
                    if (o == null) {
                        Class c2 = (Class) DynamicClassLoader.loadClass(717
                                - MotionEvent.axisFromString(""), (char) Color.argb(0, 0, 0, 0),
                                TextUtils.indexOf("", "") + 42);
                        byte b = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeName((byte) 53, b, (byte) b, nameOut);
                        // The first helper is looked up by a name from decodeName and takes a
                        // single int, the cipher char.
                        o = c2.getMethod((String) nameOut[0], int.class);
                        DynamicClassLoader.methodCache.put(-400040601, o);
                    }
                    // The helper is static, so invoke receives a null target, and its boxed Long
                    // result is unboxed here.
                    longValue = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    // If the invoked method throws, its cause is rethrown instead of the
                    // reflective wrapper. Only exceptions without a cause, such as a missing
                    // method, propagate as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long l = counter.index;
                long l1 = seedMask;
                long longValue1;
                try {
                    Object[] args = new Object[4];
                    // The argument order is fixed by the getMethod signature below: (long, long,
                    // long, int). That is the first result, the index, seedMask, and the key char
                    // widened to int.
                    args[3] = (int) key;
                    args[2] = l1;
                    args[1] = l;
                    args[0] = longValue;
                    Object o = DynamicClassLoader.methodCache.get(-1399445463);
                    if (o == null) {
                        Class c2 = (Class) DynamicClassLoader.loadClass((ViewConfiguration.getFadingEdgeLength()
                                >> 16) + 1539, (char) (48 - AndroidCharacter.getMirror('0')),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) b1, nameOut);
                        // The signature must match the helper exactly, or getMethod throws
                        // NoSuchMethodException.
                        o = c2.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        DynamicClassLoader.methodCache.put(-1399445463, o);
                    }
                    longValue1 = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // values is written at the index captured before any reflective call, so the
                // counter step that follows cannot shift the slot.
                values[position] = longValue1;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object o = DynamicClassLoader.methodCache.get(-961145294);
                    if (o == null) {
                        int i4 = 1586 - KeyEvent.getDeadChar(0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class c2 = (Class) DynamicClassLoader.loadClass(i4,
                                (char) (48116
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                1 - Color.red(0));
                        byte b = (byte) (nameKey & 0xf);
                        byte b1 = (byte) (b - 2);
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) b1, nameOut);
                        // The step helper is registered under id -961145294, and the second loop
                        // reuses that same id. Whichever loop resolves it first fills the cache
                        // for the other.
                        o = c2.getMethod((String) nameOut[0], Object.class, Object.class);
                        DynamicClassLoader.methodCache.put(-961145294, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass starts again from index 0 and uses the same counter step, so both
            // passes visit the same positions.
            char[] chars = new char[length];
            counter.index = 0;
            int i2;
            try {
                i2 = decodeCursorNext;
            } catch (Exception e) {
                throw e;
            }
            int i3 = i2 + 83;
            int i4 = i3 % 128;
            try {
                decodeCursor = i4;
            } catch (Exception e) {
                throw e;
            }
            int i5 = i3 % 2;
            while ((counter.index < length ? 1 : 0) != 0) {
                int i6 = decodeCursorNext + 51;
                decodeCursor = i6 % 128;
                int i7 = i6 % 2;
                // Only the low 16 bits of each long survive the cast. For example, 0x10041 becomes
                // 'A' (0x41).
                chars[counter.index] = (char) (int) values[counter.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object o = DynamicClassLoader.methodCache.get(-961145294);
                    if (o == null) {
                        Class c1 = (Class) DynamicClassLoader.loadClass(1586
                                - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (48117 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                1 - Gravity.getAbsoluteGravity(0, 0));
                        byte b = (byte) (nameKey & 0xf);
                        byte b1 = (byte) (b - 2);
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) b1, nameOut);
                        o = c1.getMethod((String) nameOut[0], Object.class, Object.class);
                        DynamicClassLoader.methodCache.put(-961145294, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The String is built from a fresh array, so later changes to chars cannot affect it.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection leave through rethrow, which is why the method
            // declares none.
            throw rethrow(undeclared);
        }
    }
}
