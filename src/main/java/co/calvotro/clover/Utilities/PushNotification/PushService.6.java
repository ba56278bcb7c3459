package co.calvotro.clover.Utilities.PushNotification;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.google.firebase.messaging.FirebaseMessagingService;
import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.DecodeState;
import unnamed.MethodCache;
import unnamed.ResourceWrapper;

public class PushService extends FirebaseMessagingService {
    private final String tag;

    public static final int DECODE_SEED;
    public static final byte[] EMPTY_BYTES = new byte[0];
    private static long cipherKeyLow;
    private static long keyLongB;
    private static char keyChar;
    private static int keyIntA;
    public static final String SERVICE_TAG;

    private static int sequenceA;
    private static int sequenceB;
    private static int sequenceC;
    private static int sequenceD;

    /* Largest power-of-two sample size that keeps both halves at or above the requested size. */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int inSampleSize = 1;
        if (outWidth <= reqWidth) {
            int increment = sequenceA + 19;
            sequenceB = increment % 128;
            int parity = increment % 2;
            if (parity == 0) {
                int fail = 37 / 0;
                if (outHeight <= reqHeight) {
                    return inSampleSize;
                }
            } else if (outHeight <= reqHeight) {
                return inSampleSize;
            }
        }
        int halfWidth = outWidth / 2;
        int halfHeight = outHeight / 2;
        for (inSampleSize = 1; halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight; inSampleSize <<= 1) {
            int step = sequenceA + 89;
            sequenceB = step % 128;
            int stepParity = step % 2;
        }
        return inSampleSize;
    }

    @Override
    public Resources getResources() {
        int increment = sequenceA + 17;
        sequenceB = increment % 128;
        boolean mode = increment % 2 == 0;
        Resources baseResources;

        if (!mode) {
            Resources superResources = super.getResources();
            baseResources = ResourceWrapper.wrap(superResources);
        } else {
            baseResources = ResourceWrapper.wrap(super.getResources());
            int fillValue = 43 / 0;
        }
        return baseResources;
    }

    /* ----- Crypt strings and tools ----- */

    static void broadcastPushIntent() {
        cipherKeyLow = -3876336011967141049L;
        keyLongB = 2539896033432284884L;
        keyChar = '\ub88b';
        keyIntA = 1611774091;
    }

    private static void decryptWithKeys(char xorKey, char[] keyAArr, char[] destArr, char[] keyBArr, int lengthAdjustment, Object[] resultHolder) {
        try {
            CipherState cipherState = new CipherState();
            int len = destArr.length;
            char[] intermediateArr = new char[len];
            int keyLen = keyAArr.length;
            char[] charsA = new char[keyLen];

            /* Prepare keys */
            System.arraycopy(destArr, 0, intermediateArr, 0, len);
            System.arraycopy(keyAArr, 0, charsA, 0, keyLen);

            /* Apply XOR and shift adjustments */
            intermediateArr[0] ^= xorKey;
            charsA[2] += (char) lengthAdjustment;

            int blockLen = keyBArr.length;
            char[] resultChars = new char[blockLen];
            cipherState.index = 0;

            while (cipherState.index < blockLen) {
                int incrementD = sequenceC + 9;
                sequenceD = incrementD % 128;
                int modGuard = incrementD % 2;

                int nextIndex;
                try {
                    Object[] args = {cipherState};
                    // Reflective helpers are resolved once and cached by id.
                    Object func = MethodCache.cache.get(-178979811);
                    if (func == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(1177
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ExpandableListView.getPackedPositionType(0L), Color.blue(0) + 42);
                        byte param = (byte) (DECODE_SEED - 2);
                        Object[] decodedString = new Object[1];
                        decodeBytesToString((byte) 12, param, (byte) param, decodedString);
                        func = cls.getMethod((String) decodedString[0], Object.class);
                        MethodCache.cache.put(-178979811, func);
                    }
                    nextIndex = (Integer) ((Method) func).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                int move;
                try {
                    Object[] args = {cipherState};
                    Object func = MethodCache.cache.get(1019122579);
                    if (func == null) {
                        int classId = 1135 - KeyEvent.getDeadChar(0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(classId,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                1
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                        byte param = (byte) (DECODE_SEED - 2);
                        Object[] decodedString = new Object[1];
                        decodeBytesToString((byte) 13, param, (byte) param, decodedString);
                        func = cls.getMethod((String) decodedString[0], Object.class);
                        MethodCache.cache.put(1019122579, func);
                    }
                    move = (Integer) ((Method) func).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                int scaled = intermediateArr[cipherState.index % 4] * 32718;
                char source = charsA[nextIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) source;
                    args[1] = scaled;
                    args[0] = cipherState;
                    Object func = MethodCache.cache.get(1892419394);
                    if (func == null) {
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(TextUtils.lastIndexOf("", '0', 0)
                                + 1587, (char) (48117 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                -MotionEvent.axisFromString(""));
                        byte param1 = (byte) (DECODE_SEED | 9);
                        byte param2 = (byte) (DECODE_SEED - 2);
                        Object[] decodedString = new Object[1];
                        decodeBytesToString(param1, param2, (byte) param2, decodedString);
                        func = cls.getMethod((String) decodedString[0], Object.class, int.class, int.class);
                        MethodCache.cache.put(1892419394, func);
                    }
                    ((Method) func).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                int scaledB = intermediateArr[move] * 32718;
                char sourceB = charsA[nextIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) sourceB;
                    args[0] = scaledB;
                    Object func = MethodCache.cache.get(554253936);
                    if (func == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        func = ((Class<?>) MethodCache.resolveClass(1842
                                - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (char) (42938 - View.resolveSizeAndState(0, 0, 0)),
                                64 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("", int.class, int.class);
                        MethodCache.cache.put(554253936, func);
                    }
                    mixed = (Character) ((Method) func).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                charsA[move] = mixed;
                intermediateArr[move] = cipherState.mixedChar;
                int position = cipherState.index;
                char dataChar = keyBArr[cipherState.index];
                resultChars[position] = (char) (int) (intermediateArr[move] ^ dataChar ^ (keyLongB ^ 0xfce342776011b88bL)
                        ^ (int) (keyIntA ^ 0xfce342776011b88bL)
                        ^ (char) (int) (keyChar ^ 0xfce342776011b88bL));
                cipherState.index++;
                int step = sequenceD + 83;
                sequenceC = step % 128;
                int stepParity = step % 2;
            }

            String result = new String(resultChars);
            int finish = sequenceD + 5;
            sequenceC = finish % 128;
            int finishParity = finish % 2;
            resultHolder[0] = result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static void decryptChars(char[] cipherChars, int offsetShift, Object[] resultHolder) {
        try {
            DecodeState decodeState = new DecodeState();
            decodeState.key = offsetShift;

            int len = cipherChars.length;
            long[] tempBuffer = new long[len];
            decodeState.index = 0;

            /* First pass: transform each input char into the temporary buffer */
            while (decodeState.index < cipherChars.length) {
                int slot = decodeState.index;
                char c = cipherChars[decodeState.index];
                long extracted;
                try {
                    Object[] args = new Object[3];
                    args[2] = decodeState;
                    args[1] = decodeState;
                    args[0] = (int) c;
                    Object func = MethodCache.cache.get(-1988969826);
                    if (func == null) {
                        int classId = View.combineMeasuredStates(0, 0) + 1305;
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16797465);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(classId, classKey,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 41);
                        byte first = (byte) (DECODE_SEED + 1);
                        byte second = (byte) (first - 3);
                        Object[] keyNameHolder = new Object[1];
                        decodeBytesToString(first, second, (byte) second, keyNameHolder);
                        func = cls.getMethod((String) keyNameHolder[0], int.class, Object.class, Object.class);
                        MethodCache.cache.put(-1988969826, func);
                    }
                    extracted = (Long) ((Method) func).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                tempBuffer[slot] = extracted ^ (cipherKeyLow ^ 0xa461ac454a659b94L);

                /* Advance the decode state */
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object decrementFunc = MethodCache.cache.get(2057350650);
                    if (decrementFunc == null) {
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(1345
                                - android.os.Process.getGidForName(""),
                                (char) (52550 - AndroidCharacter.getMirror('0')),
                                43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte first = (byte) (DECODE_SEED - 2);
                        byte second = (byte) first;
                        Object[] methodNameHolder = new Object[1];
                        decodeBytesToString(first, second, (byte) second, methodNameHolder);
                        decrementFunc = cls.getMethod((String) methodNameHolder[0], Object.class, Object.class);
                        MethodCache.cache.put(2057350650, decrementFunc);
                    }
                    ((Method) decrementFunc).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                int idxForward = sequenceD + 55;
                sequenceC = idxForward % 128;
                int remainder = idxForward % 2;
            }

            /* Second pass: narrow the buffered values into the output chars */
            char[] output = new char[len];
            decodeState.index = 0;
            int sequenceParity = sequenceC + 101;
            sequenceD = sequenceParity % 128;
            int parity = sequenceParity % 2;

            while (decodeState.index < cipherChars.length) {
                output[decodeState.index] = (char) (int) tempBuffer[decodeState.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object decodeFunc = MethodCache.cache.get(2057350650);
                    if (decodeFunc == null) {
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(1346
                                - TextUtils.indexOf("", ""),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52502),
                                43 - Color.alpha(0));
                        byte first = (byte) (DECODE_SEED - 2);
                        byte second = (byte) first;
                        Object[] methodNameHolder = new Object[1];
                        decodeBytesToString(first, second, (byte) second, methodNameHolder);
                        decodeFunc = cls.getMethod((String) methodNameHolder[0], Object.class, Object.class);
                        MethodCache.cache.put(2057350650, decodeFunc);
                    }
                    ((Method) decodeFunc).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }
            }

            resultHolder[0] = new String(output);
        } catch (Throwable err) {
            throw rethrow(err);
        }
    }

    private static void decodeBytesToString(int baseA, int shiftVal, byte encLenSource, Object[] outArr) {
        int calcA = 111 - baseA;
        int finalLen = 1 - encLenSource * 3;
        byte[] encArray = EMPTY_BYTES;
        int encPos = 4 - shiftVal * 3;
        byte[] workingBuffer = new byte[finalLen];
        int pos;
        if (encArray == null) {
            calcA = -calcA + encPos;
            encPos++;
            pos = 0;
        } else {
            pos = 0;
        }

        /* Each byte is the running difference of the encoded array */
        while (true) {
            int nextPos = pos + 1;
            workingBuffer[pos] = (byte) calcA;
            if (nextPos == finalLen) {
                outArr[0] = new String(workingBuffer, 0);
                return;
            }
            calcA = -encArray[encPos] + calcA;
            encPos++;
            pos = nextPos;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
