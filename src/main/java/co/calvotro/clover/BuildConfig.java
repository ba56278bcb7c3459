package co.calvotro.clover;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import unnamed.ClassResolver;
import unnamed.DecodeState;

public final class BuildConfig {
    public static final byte[] encodedBytes = {};
    private static long keyMask;

    public static final int STRING_KEY = 131;

    public static final String firstString;
    public static final String secondString;
    public static final String thirdDecodedString;
    private static int decodeTick = 0;
    private static int decodeSeed = 1;
    private static int initTick = 0;
    private static int initSeed = 1;

    // Decodes the given characters through reflectively resolved helper methods.
    private static void decodeString(char[] encoded, int seed, Object[] objArr) {
        try {
            DecodeState decodeState = new DecodeState();
            decodeState.offset = seed;
            int length = encoded.length;
            long[] results = new long[length];
            decodeState.index = 0;
            int counter = decodeSeed + 85;
            decodeTick = counter % 128;
            int parity = counter % 2;
            while (decodeState.index < encoded.length) {
                try {
                    int index = decodeState.index;
                    char encodedChar = encoded[decodeState.index];
                    long decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decodeState;
                        args[1] = decodeState;
                        args[0] = (int) encodedChar;
                        Object method = ClassResolver.methodCache.get(-1988969826);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class target = (Class) ClassResolver.resolve(1306
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (20250 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    41 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeLookupName(first, second, (byte) (second - 1), name);
                            method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ClassResolver.methodCache.put(-1988969826, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    results[index] = decoded ^ (keyMask ^ 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = ClassResolver.methodCache.get(2057350650);
                        if (method == null) {
                            int classId = View.MeasureSpec.getSize(0) + 1346;
                            char classKey = (char) (KeyEvent.normalizeMetaState(0) + 52502);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class target = (Class) ClassResolver.resolve(classId, classKey,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeLookupName(first, second, (byte) second, name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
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
            char[] result = new char[length];
            decodeState.index = 0;
            while (decodeState.index < encoded.length) {
                int i = decodeSeed + 49;
                decodeTick = i % 128;
                if (i % 2 != 0) {
                    result[decodeState.index] = (char) (int) results[decodeState.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = ClassResolver.methodCache.get(2057350650);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class target = (Class) ClassResolver.resolve((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 1345,
                                    (char) (52503 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    43 - TextUtils.getCapsMode("", 0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeLookupName(first, second, (byte) second, name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        int i2 = 64 / 0;
                        continue;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                result[decodeState.index] = (char) (int) results[decodeState.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object method = ClassResolver.methodCache.get(2057350650);
                    if (method == null) {
                        int classId = KeyEvent.keyCodeFromString("") + 1346;
                        float minVolume = AudioTrack.getMinVolume();
                        Class target = (Class) ClassResolver.resolve(classId,
                                (char) (52502 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 43);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeLookupName(first, second, (byte) second, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(2057350650, method);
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
            objArr[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    static void initKeyMask() {
        keyMask = -7553055139912133324L;
    }

    // Builds a method name from encodedBytes starting at a computed offset.
    private static void decodeLookupName(byte b, byte b2, int i, Object[] objArr) {
        byte[] array = encodedBytes;
        int offset = 4 - b * 2;
        int length = 1 - i * 4;
        int value = 111 - b2 * 3;
        byte[] bArr = new byte[length];
        int position = -1;
        int last = length - 1;
        if (array == null) {
            value += last;
            offset++;
            position = -1;
        }
        while (true) {
            position++;
            bArr[position] = (byte) value;
            if (position == last) {
                objArr[0] = new String(bArr, 0);
                return;
            }
            value = array[offset] + value;
            offset++;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    static {
        int one = 1;
        initKeyMask();
        char[] firstEncoded = {};
        int firstSeed = TextUtils.getTrimmedLength("") + 12101;
        Object[] firstResult = new Object[1];
        decodeString(firstEncoded, firstSeed, firstResult);
        firstString = ((String) firstResult[0]).intern();
        char[] secondEncoded = {};
        int secondSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 34351;
        Object[] secondResult = new Object[1];
        decodeString(secondEncoded, secondSeed, secondResult);
        secondString = ((String) secondResult[0]).intern();
        char[] thirdEncoded = {};
        int thirdSeed = 13829 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] thirdResult = new Object[1];
        decodeString(thirdEncoded, thirdSeed, thirdResult);
        thirdDecodedString = ((String) thirdResult[0]).intern();
        int i = initSeed + 13;
        initTick = i % 128;
        if ((i % 2 == 0 ? 0 : one) != 0) {
            try {
                int i2 = 90 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
