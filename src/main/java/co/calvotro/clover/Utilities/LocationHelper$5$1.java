/*
 * Turns a parsed API response into a two-element Double array and passes it to the callback held
 * by the enclosing LocationHelper$5. When a value is missing or the request failed, the callback
 * gets LocationHelper.getFallbackResult instead. onResult and onError only advance shared counters
 * and delegate to postResult and postFail. The JSON field names are not literals: decodeString
 * produces each one at run time by running a 16-round block routine over pairs of ints. Some of
 * that routine's steps are loaded reflectively through ReflectionCache, and decodeMethodName
 * builds their method names.
 */
package co.calvotro.clover.Utilities;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * LocationHelper$5.response creates one instance per reply and hands it to
 * ApiResponse.parseResponse, which calls back through onResult or onError.
 */
class LocationHelper$5$1 implements ApiResponseCallback {
    /**
     * Difference table for decodeMethodName: its entries are added one by one to a running byte
     * value after the first byte.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_OFFSET;
    /**
     * Shared static counters used by several methods here. A method adds a constant to one
     * counter, stores the sum mod 128 in the other, and sometimes branches on the sum's parity.
     */
    private static int decodeSeed;
    private static int decodeStep;
    private static int flowSeed;
    private static int flowStep;
    /**
     * Key table for decodeString. When it is non-null, each entry is passed through a reflectively
     * loaded int-to-int method before use.
     */
    private static int[] keyData;
    /**
     * Enclosing LocationHelper$5; its helper and callback fields are read whenever a result is
     * delivered.
     */
    final LocationHelper$5 outer;

    static {
        NAME_OFFSET = 194;
        decodeSeed = 0;
        decodeStep = 1;
        flowSeed = 0;
        flowStep = 1;
        keyData = new int[]{};
    }

    LocationHelper$5$1(LocationHelper$5 locationHelper$5) {
        this.outer = locationHelper$5;
    }

    /**
     * Failures never reach the callback as errors: postFail replaces them with the helper's
     * fallback result, and code and message are dropped.
     */
    @Override
    public void onError(Object result, int code, String message) {
        int step = flowSeed + 29;
        flowStep = step % 128;
        int parity = step % 2;
        postFail((JSONObject) result, code, message);
        int endStep = flowSeed + 69;
        flowStep = endStep % 128;
        if ((endStep % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 25 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onResult(Object result) {
        int step = flowStep + 3;
        flowSeed = step % 128;
        if ((step % 2 != 0 ? 28 : 54) != 54) {
            postResult((JSONObject) result);
            try {
                int trap = 71 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                postResult((JSONObject) result);
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Traced delivery rules: values start as {-10000.0, -10000.0}, a sentinel meaning "not found".
     * If the first decoded field is null or absent, the lookup block is skipped and the callback
     * receives both sentinels unchanged. Otherwise two fields are read from the nested object. If
     * either slot still holds -10000.0, the callback gets the fallback result instead, so only a
     * reply with both values yields real numbers.
     */
    public void postResult(JSONObject result) {
        int step = flowStep + 55;
        flowSeed = step % 128;
        int parity = step % 2;
        Double[] values = new Double[2];
        Double missing = -10000.0;
        int zero = 0;
        values[0] = missing;
        values[1] = missing;
        int[] rootKey = {};
        // Each name comes back in a one-element Object array. The length argument sets how many
        // decoded chars are kept, so trailing chars of the last block are dropped.
        int rootKeyLength = 7 - TextUtils.indexOf("", '0', 0, 0);
        Object[] rootName = new Object[1];
        decodeString(rootKey, rootKeyLength, rootName);
        // JSONObject.isNull is true both for an absent key and for JSON null; either case jumps to
        // delivering the untouched sentinels.
        if ((!result.isNull(((String) rootName[0]).intern()) ? 0 : 1) != 1) {
            int innerStep = flowSeed + 39;
            flowStep = innerStep % 128;
            int innerParity = innerStep % 2;
            int[] objectKey = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int objectKeyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7;
            Object[] objectName = new Object[1];
            decodeString(objectKey, objectKeyLength, objectName);
            JSONObject toMatch = result.optJSONObject(((String) objectName[0]).intern());
            // Two ints form one block that decodes to four chars, of which the name keeps the
            // first firstKeyLength.
            int[] firstKey = {-1213484233, -1394118753};
            int firstKeyLength = TextUtils.indexOf("", "") + 3;
            Object[] firstName = new Object[1];
            decodeString(firstKey, firstKeyLength, firstName);
            // The check and the read decode their names from identical int pairs, so both use the
            // same key.
            if ((!toMatch.isNull(((String) firstName[0]).intern()) ? 50 : 12) == 50) {
                int[] firstValueKey = {-1213484233, -1394118753};
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int firstValueKeyLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4;
                Object[] firstValueName = new Object[1];
                decodeString(firstValueKey, firstValueKeyLength, firstValueName);
                values[0] = Utilities.toDouble(toMatch.opt(((String) firstValueName[0]).intern()), -10000.0);
            }
            int[] secondKey = {1522764827, -1965083211};
            int secondKeyLength = View.MeasureSpec.getSize(0) + 3;
            Object[] secondName = new Object[1];
            decodeString(secondKey, secondKeyLength, secondName);
            if (!toMatch.isNull(((String) secondName[0]).intern())) {
                int[] secondValueKey = {1522764827, -1965083211};
                int secondValueKeyLength = 3 - TextUtils.getOffsetBefore("", 0);
                Object[] secondValueName = new Object[1];
                decodeString(secondValueKey, secondValueKeyLength, secondValueName);
                values[1] = Utilities.toDouble(toMatch.opt(((String) secondValueName[0]).intern()), -10000.0);
            }
            // First slot still the sentinel: deliver the fallback and return without consulting
            // the second slot.
            if ((values[0].doubleValue() != -10000.0 ? 1 : 0) != 1) {
                if (this.outer.callback != null) {
                    this.outer.callback.onCallback(LocationHelper.getFallbackResult(this.outer.helper));
                }
                return;
            }
            int branchStep = flowStep + 73;
            flowSeed = branchStep % 128;
            // Both parity arms reduce to the same test, values[1] == -10000.0. For an odd sum the
            // ternary yields 0, and the left expression tests the sentinel through the 0/1
            // mapping. For an even sum the right expression tests it directly.
            if ((branchStep % 2 != 0 ? 0 : 1) != 1 ? (values[1].doubleValue() == -10000.0 ? 0 : 1) != 1
                    : values[1].doubleValue() == -10000.0) {
                if (this.outer.callback != null) {
                    this.outer.callback.onCallback(LocationHelper.getFallbackResult(this.outer.helper));
                }
                return;
            }
        }
        // Reached either with both values read or with the first field absent, in which case the
        // array still holds two sentinels. With a null callback nothing is delivered.
        if (this.outer.callback != null) {
            this.outer.callback.onCallback(values);
        }
        int endStep = flowSeed + 13;
        flowStep = endStep % 128;
        if ((endStep % 2 == 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Each inner try/catch only rethrows what it caught. The net effect: if a callback is set, it
     * receives the fallback result built from the enclosing helper. result, errorCode and errorMsg
     * are ignored, and any Throwable leaves through rethrow.
     */
    public void postFail(JSONObject result, int errorCode, String errorMsg) {
        try {
            int step = flowSeed + 43;
            flowStep = step % 128;
            int parity = step % 2;
            if ((this.outer.callback != null ? 1 : 0) == 1) {
                LocationHelper$5 owner;
                Exception e;
                try {
                    owner = this.outer;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                BaseParamCallback callback;
                Exception e1;
                try {
                    callback = owner.callback;
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                LocationHelper$5 source;
                try {
                    source = this.outer;
                } catch (Exception e2) {
                    e = e2;
                    throw e;
                }
                LocationHelper helper;
                try {
                    helper = source.helper;
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                try {
                    callback.onCallback(LocationHelper.getFallbackResult(helper));
                } catch (Exception e2) {
                    e = e2;
                    throw e;
                }
            }
            int endStep = flowSeed + 49;
            flowStep = endStep % 128;
            int endParity = endStep % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string packed as pairs of ints, using the key table and reflective helpers.
    private static void decodeString(int[] encoded, int outputLength, Object[] out) {
        // out[0] receives a String of outputLength chars taken from chars, which has
        // encoded.length * 2 entries, so outputLength must not exceed that. Each pair of ints
        // fills four chars.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] key = LocationHelper$5$1.keyData;
            // Each keyData entry goes through the cached int-to-int method. If the invoked method
            // throws, Method.invoke wraps the error, and getCause unwraps it so the original
            // exception propagates.
            if (key != null) {
                int step = decodeStep + 61;
                decodeSeed = step % 128;
                int parity = step % 2;
                int keyLength = key.length;
                int[] decodedKey = new int[keyLength];
                for (int index = 0; (index < keyLength ? 1 : 0) != 0; index++) {
                    int loopStep = decodeSeed + 119;
                    decodeStep = loopStep % 128;
                    int loopParity = loopStep % 2;
                    int value = key[index];
                    int decodedValue;
                    try {
                        Object[] args = {value};
                        // Method objects are stored in ReflectionCache.methodCache under a fixed
                        // integer id. The class lookup and getMethod therefore run only on the
                        // first call; later calls reuse the cached Method.
                        Object method = ReflectionCache.methodCache.get(343352785);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(1635
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (60460 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 64)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(343352785, method);
                        }
                        decodedValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKey[index] = decodedValue;
                }
                key = decodedKey;
            }
            // Only the length of the decoded key is used here. The round key contents are decoded
            // again from keyData below and copied in, so both arrays have the same length.
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            int[] sourceKey;
            int marker;
            Exception e;
            try {
                sourceKey = LocationHelper$5$1.keyData;
                marker = sourceKey != null ? 76 : 9;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (marker == 76) {
                int step = decodeSeed + 23;
                decodeStep = step % 128;
                int sourceLength;
                int[] decodedSource;
                int index;
                if (step % 2 == 0) {
                    sourceLength = sourceKey.length;
                    decodedSource = new int[sourceLength];
                    index = 1;
                } else {
                    sourceLength = sourceKey.length;
                    decodedSource = new int[sourceLength];
                    index = 0;
                }
                for (; index < sourceLength; index++) {
                    int value = sourceKey[index];
                    int decodedValue;
                    try {
                        Object[] args = {value};
                        Object method = ReflectionCache.methodCache.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 1634,
                                    (char) (60460 - Color.green(0)), ExpandableListView.getPackedPositionType(0L) + 64))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(343352785, method);
                        }
                        decodedValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    decodedSource[index] = decodedValue;
                }
                sourceKey = decodedSource;
            }
            Exception e1;
            try {
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
            } catch (Exception e2) {
                e1 = e2;
                throw e1;
            }
            try {
                // state.index counts the ints consumed from encoded, and the loop ends once it
                // reaches encoded.length. Nothing in this method increments it, so the reflective
                // call at the end of each block must advance it. It must step by two for the
                // writes at index*2 to fill consecutive four-char slots.
                state.index = 0;
            } catch (Exception e2) {
                e = e2;
                throw e;
            }
            while (true) {
                int hasMore;
                try {
                    hasMore = state.index < encoded.length ? 11 : 59;
                } catch (Exception e2) {
                    e = e2;
                    throw e;
                }
                // Worked case: an encoded array of two ints gives one block. chars then holds four
                // decoded chars, and an outputLength of 3 keeps the first three.
                if (hasMore != 11) {
                    out[0] = new String(chars, 0, outputLength);
                    return;
                }
                int step = decodeStep + 53;
                decodeSeed = step % 128;
                int parity = step % 2;
                // Each int is split into a high and a low 16-bit char. The left half is rebuilt
                // from encoded[index] and the right from encoded[index + 1], so encoded needs an
                // even length.
                block[0] = (char) (encoded[state.index] >> 16);
                block[1] = (char) encoded[state.index];
                block[2] = (char) (encoded[state.index + 1] >> 16);
                block[3] = (char) encoded[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                CipherState.prepareKey(roundKeys);
                int round = 0;
                // On the main path each round XORs a round key into the left half and mixes it
                // with CipherState.roundValue. A reflective four-argument method then gives the
                // new right half, while the old right half becomes the left. Rounds 0 to 15
                // consume roundKeys[0..15].
                while (round < 16) {
                    int roundStep = decodeSeed + 125;
                    decodeStep = roundStep % 128;
                    if ((roundStep % 2 == 0 ? 0 : 1) != 1) {
                        state.left |= roundKeys[round];
                        int mixed = CipherState.roundValue(state.left);
                        int result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(172641193);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(631
                                        - TextUtils.lastIndexOf("", '0'),
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3788),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 44);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(172641193, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        state.left = state.right;
                        state.right = result;
                        round += 96;
                        continue;
                    }
                    int left;
                    try {
                        left = state.left;
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                    state.left = left ^ roundKeys[round];
                    int mixed = CipherState.roundValue(state.left);
                    int result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(172641193);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(632
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    (char) (3788 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                    43 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(172641193, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    state.left = state.right;
                    state.right = result;
                    round++;
                }
                // After the last round the halves are swapped back and XORed with roundKeys[16]
                // and roundKeys[17], so the key table needs at least 18 entries.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                // The unsigned shift moves the high 16 bits down regardless of sign, and the char
                // casts keep the low 16 bits.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.prepareKey(roundKeys);
                // Output goes to positions index*2 through index*2+3, matching the two ints just
                // consumed.
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // End-of-block step: a reflective two-argument call on state, cached under its
                    // own id, whose method name comes from decodeMethodName.
                    Object method = ReflectionCache.methodCache.get(-1149249803);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1347,
                                (char) (TextUtils.lastIndexOf("", '0') + 52503), Gravity.getAbsoluteGravity(0, 0) + 43);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(b, b1, (byte) (b1 - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1149249803, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables, including causes unwrapped above, escape without
            // being declared.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the byte table, starting at a seed value.
    private static void decodeMethodName(int lengthSeed, byte startSeed, int offsetSeed, Object[] out) {
        // Produces lengthSeed*2+1 bytes. The first is startSeed*3+103, and each later byte adds
        // table[offset] to the running value, with offset starting at 4 - offsetSeed*3. Every call
        // in this file passes lengthSeed 0, so size is 1 and the loop returns after storing the
        // first byte without reading the table.
        byte[] table = NAME_BYTES;
        int current = startSeed * 3 + 103;
        int size = lengthSeed * 2 + 1;
        int offset = 4 - offsetSeed * 3;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            current += offset;
            offset++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) current;
            int next = position + 1;
            if (position == last) {
                // String(byte[], int hibyte) makes each char (hibyte << 8) | (b & 0xff); with
                // hibyte 0 every char falls in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            current = table[offset] + current;
            offset++;
            position = next;
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as-is.
     * The RuntimeException return type lets callers write throw rethrow(x) even though this method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
