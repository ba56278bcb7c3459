package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.DataModel.BaseUser;

import java.lang.reflect.Method;

import unnamed.IndexHolder;
import unnamed.ReflectionCache;

public class SessionUser extends BaseUser {
    public static final byte[] EMPTY_BYTES = {};
    private static int sequenceNumber;
    private static int retryCount;
    private static char[] lookupChars;
    private static long lookupSeed;
    private final int counter;
    private String value;

    // Decodes length chars of lookupChars from offset on with the given key and puts the String into out[0].
    private static void decode(int length, int offset, char key, Object[] out) {
        try {
            IndexHolder position = new IndexHolder();
            long[] decoded = new long[length];
            position.value = 0;
            while (true) {
                int inRange;
                Exception error;
                try {
                    inRange = position.value < length ? 1 : 0;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                if (inRange != 1) {
                    char[] chars = new char[length];
                    position.value = 0;
                    Exception failure;
                    while (true) {
                        int index;
                        try {
                            index = position.value;
                        } catch (Exception e) {
                            failure = e;
                            break;
                        }
                        if (index >= length) {
                            String s = new String(chars);
                            int mix = sequenceNumber + 41;
                            retryCount = mix % 128;
                            int parity = mix % 2;
                            out[0] = s;
                            return;
                        }
                        int target;
                        try {
                            target = position.value;
                        } catch (Exception e) {
                            error = e;
                            throw error;
                        }
                        int source;
                        try {
                            source = position.value;
                        } catch (Exception e) {
                            failure = e;
                            break;
                        }
                        chars[target] = (char) (int) decoded[source];
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Object method = ReflectionCache.methodCache.get(-961145294);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(1586
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (48165 - AndroidCharacter.getMirror('0')),
                                        TextUtils.indexOf("", "", 0) + 1);
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                buildLookupName(zero, start, (byte) (start + 2), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-961145294, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            try {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Exception rethrown) {
                                failure = rethrown;
                            }
                        }
                        break;
                    }
                    throw failure;
                }
                int mix = retryCount + 87;
                sequenceNumber = mix % 128;
                if ((mix % 2 != 0 ? 1 : 0) != 0) {
                    int index = position.value;
                    char encoded = lookupChars[offset
                            >> position.value];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(-400040601);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class owner = (Class) ReflectionCache.loadClass(718
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    ExpandableListView.getPackedPositionChild(0L) + 43);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) (start | 0x35), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-400040601, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    long current = position.value;
                    long seed = lookupSeed;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = current;
                        args[0] = charValue;
                        Object method = ReflectionCache.methodCache.get(-1399445463);
                        if (method == null) {
                            int classId = 1539 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                    -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) start, name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-1399445463, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decoded[index] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Object method = ReflectionCache.methodCache.get(-961145294);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(1586 - Color.green(0),
                                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 48117),
                                    1 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) (start + 2), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                } else {
                    int index = position.value;
                    char encoded = lookupChars[offset
                            + position.value];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(-400040601);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 718,
                                    (char) (TextUtils.indexOf("", '0', 0) + 1), View.resolveSizeAndState(0, 0, 0) + 42);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) (start | 0x35), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-400040601, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    long current = position.value;
                    long seed = lookupSeed;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = current;
                        args[0] = charValue;
                        Object method = ReflectionCache.methodCache.get(-1399445463);
                        if (method == null) {
                            int classId = 1539 - View.MeasureSpec.getSize(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class owner = (Class) ReflectionCache.loadClass(classId,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    View.resolveSizeAndState(0, 0, 0) + 1);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) start, name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-1399445463, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decoded[index] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Object method = ReflectionCache.methodCache.get(-961145294);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(1586
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) (48117 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    -android.os.Process.getGidForName(""));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) (start + 2), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                int next = sequenceNumber + 69;
                retryCount = next % 128;
                int parity = next % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from EMPTY_BYTES and puts it into out[0].
    private static void buildLookupName(int size, byte start, byte base, Object[] out) {
        int length = size * 4 + 1;
        byte[] table = EMPTY_BYTES;
        int index = 4 - start * 4;
        int value = base + 66;
        byte[] result = new byte[length];
        int pos = -1;
        int last = length - 1;
        if (table == null) {
            value = index + value;
            index++;
        }
        while (true) {
            pos++;
            result[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += table[index];
            index++;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrownable) throws T {
        throw (T) thrownable;
    }
}
