/*
 * Handles the outcome of a request for another user's profile. onSuccess casts the result to a
 * JSONObject and passes it to parseUser; onError casts the error and passes it to handleError.
 * parseUser reads a nested object under a key built by decodeString, wraps it in a ProfileUser and
 * stores it on the enclosing activity. It then binds the user to the carousel adapter and either
 * fills the available-profile views or calls two other activity helpers. decodeString builds that
 * key one char per loop pass, using helper methods found by reflection and kept in
 * ReflectionCache.methodCache after the first lookup. The static counters are shared by all
 * instances and change on every call; they decide branch choices, including the follow button's
 * visibility value.
 */
package co.calvotro.clover.Profile.view;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.customviews.CarouselCircleButton;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.AudioAttributesImplBaseParcelizer;
import unnamed.ReflectionCache;

class OthersProfileActivity$10$1 implements ApiResponseCallback {
    /**
     * Byte source for decodeName. It is read only for names longer than one byte, and every
     * decodeName call in this class passes lengthSeed 0, which gives a one-byte name.
     */
    public static final byte[] keyBytes = {};
    public static final int keySeed;
    /**
     * The decode counters step each other the same way the call counters do, once per decodeString
     * pass and once at its end.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * Mod-128 counters updated in pairs: each method adds a constant to one and stores the result
     * in the other. The low bit of that sum picks a branch.
     */
    private static int callCounter;
    private static int callParity;
    /**
     * decodeKey, decodeKeyChar and decodeKeyInt are each XORed with the same 64-bit mask in
     * decodeString and folded into every output char.
     */
    private static long decodeKey;
    private static char decodeKeyChar;
    private static int decodeKeyInt;
    /**
     * Enclosing callback. parseUser and handleError reach the activity through its this$0 field.
     */
    final OthersProfileActivity$10 this$1;

    static {
        keySeed = 119;
        decodeCounter = 0;
        decodeParity = 1;
        callCounter = 0;
        callParity = 1;
        decodeKey = -7065753962507256078L;
        decodeKeyChar = '\ub88b';
        decodeKeyInt = 1611774091;
    }

    /**
     * Both callback paths dereference this$1, so it must be set here before any response is
     * delivered.
     */
    OthersProfileActivity$10$1(OthersProfileActivity$10 this$1) {
        try {
            this.this$1 = this$1;
        } catch (Exception ex) {
            throw ex;
        }
    }

    @Override
    public void onError(Object error, int errorCode, String messageToShow) {
        // Adds 31 to callCounter and keeps the result in 0..127 in callParity; for example,
        // callCounter 0 gives 31.
        int next = callCounter + 31;
        callParity = next % 128;
        int parity = next % 2;
        try {
            // The cast assumes the error object is a JSONObject; any other type fails with
            // ClassCastException before handleError runs.
            handleError((JSONObject) error, errorCode, messageToShow);
        } catch (Exception e) {
            throw e;
        }
        // Returns normally when callCounter + 43 is odd; for example, callCounter 0 gives 43.
        int after = callCounter + 43;
        callParity = after % 128;
        if ((after % 2 == 0 ? 42 : 19) != 42) {
            return;
        }
        try {
            int trap = 77 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Same counter step as in onError with the roles swapped: callParity 1 plus 73 stores 74
        // in callCounter.
        int next = callParity + 73;
        callCounter = next % 128;
        int parity = next % 2;
        // A result that is not a JSONObject throws ClassCastException here, before any profile
        // state changes.
        parseUser((JSONObject) result);
        int after = callParity + 107;
        callCounter = after % 128;
        // When callParity + 107 is even, the method simply returns; for example, callParity 1
        // gives 108.
        if ((after % 2 != 0 ? 41 : 70) != 70) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void parseUser(JSONObject jsonObject) {
        int visibility = 0;
        // For size 0 with an UNSPECIFIED spec, getDefaultSize returns 0, and
        // combineMeasuredStates(0, 0) is also 0. So seed is 44327 and offset is 0.
        char seed = (char) (44327 - View.getDefaultSize(0, 0));
        char[] encoded = {};
        char[] table = {};
        int offset = View.combineMeasuredStates(0, 0);
        char[] key = {};
        Object[] decoded = new Object[1];
        decodeString(seed, encoded, table, offset, key, decoded);
        // optJSONObject returns null when the key is absent or maps to something other than an
        // object, so ProfileUser can receive null.
        JSONObject data = jsonObject.optJSONObject(((String) decoded[0]).intern());
        // The user must be stored first, because the adapter binding and the availability check
        // below both read it back through getUser.
        OthersProfileActivity.setUser(this$1.this$0, new ProfileUser(data));
        OthersProfileActivity.getCarouselAdapter(this$1.this$0).bindUser(OthersProfileActivity.getUser(this$1.this$0));
        // Available users get access$4400, refreshed counts, the follow button visibility,
        // access$4700 and posts; otherwise only access$4500 and access$4600 run.
        if ((!OthersProfileActivity.getUser(this$1.this$0).isAvailable() ? 0 : 1) != 0) {
            OthersProfileActivity.access$4400(this$1.this$0);
            OthersProfileActivity.refreshCounts(this$1.this$0);
            CarouselCircleButton followButton = OthersProfileActivity.getFollowButton(this$1.this$0);
            // With a website, visibility becomes 8 (View.GONE). Without one, it stays 0
            // (View.VISIBLE) when callParity + 13 is even and becomes 1 when odd; for example,
            // callParity 1 gives 14, so 0.
            if (!OthersProfileActivity.getUser(this$1.this$0).hasWebsite()) {
                int next = callParity + 13;
                callCounter = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    visibility = 1;
                }
            } else {
                visibility = 8;
                int next = callCounter + 115;
                callParity = next % 128;
                int parity = next % 2;
            }
            followButton.setVisibility(visibility);
            OthersProfileActivity.access$4700(this$1.this$0);
            OthersProfileActivity.loadPosts(this$1.this$0);
            return;
        }
        OthersProfileActivity.access$4500(this$1.this$0);
        OthersProfileActivity.access$4600(this$1.this$0);
    }

    public void handleError(JSONObject error, int errorCode, String messageToShow) {
        int next = callCounter + 63;
        callParity = next % 128;
        int parity = next % 2;
        int zero = 0;
        // Which error code is singled out depends on the parity of callCounter + 63: even compares
        // against 23221, odd against 4314. A code unequal to the chosen one shows a message, while
        // an equal one calls showEmpty. For example, callCounter 0 gives 63 (odd), so errorCode
        // 4314 leads to showEmpty and 500 to showMessage.
        if (parity == 0 ? (errorCode != 23221 ? 16 : 23) == 16 : (errorCode != 4314 ? 1 : 0) != 0) {
            int after = callCounter + 59;
            callParity = after % 128;
            // Both branches call access$4500 before showMessage; the parity of callCounter + 59
            // only decides what follows.
            if ((after % 2 == 0 ? 1 : zero) != 1) {
                OthersProfileActivity.access$4500(this$1.this$0);
                OthersProfileActivity.showMessage(this$1.this$0, errorCode, messageToShow);
            } else {
                try {
                    OthersProfileActivity.access$4500(this$1.this$0);
                    OthersProfileActivity.showMessage(this$1.this$0, errorCode, messageToShow);
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        OthersProfileActivity.showEmpty(this$1.this$0);
    }

    // Decodes an obfuscated string into out[0], resolving its helper methods reflectively.
    private static void decodeString(char seed, char[] encoded, char[] table, int offset, char[] key, Object[] out) {
        try {
            AudioAttributesImplBaseParcelizer state = new AudioAttributesImplBaseParcelizer();
            // Works on copies of key and table, so the caller's arrays stay unchanged while
            // entries are rewritten in the loop.
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            // state.asBinder is the shared index into encoded and decoded; it advances only at the
            // end of each pass.
            state.asBinder = 0;
            while (true) {
                if ((state.asBinder < encodedLength ? 40 : 3) != 40) {
                    // The loop exits once all encodedLength chars are filled; an empty encoded
                    // array yields an empty string at the first check.
                    String text = new String(decoded);
                    int next = decodeCounter + 121;
                    decodeParity = next % 128;
                    if ((next % 2 == 0 ? 36 : 67) != 36) {
                        out[0] = text;
                        return;
                    }
                    try {
                        int trap = 62 / 0;
                        out[0] = text;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int next = decodeParity + 125;
                decodeCounter = next % 128;
                int parity = next % 2;
                int tableIndex;
                try {
                    Object[] args = {state};
                    // Each helper has its own fixed cache key. Class resolution and name building
                    // happen only on a cache miss, and later passes reuse the cached Method.
                    Object method = ReflectionCache.methodCache.get(-178979811);
                    if (method == null) {
                        int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1176;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class helper = (Class) ReflectionCache.resolveClass(classIndex,
                                (char) (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1), TextUtils.getTrimmedLength("") + 42);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second - 1), name);
                        method = helper.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(-178979811, method);
                    }
                    // Invoked as a static method (null receiver) on the state object; its Integer
                    // result selects the tableCopy entry for this pass.
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is rethrown to surface the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(1019122579);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.resolveClass(1183
                                - AndroidCharacter.getMirror('0'),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = helper.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1019122579, method);
                    }
                    // keyIndex selects which keyCopy and tableCopy slots are rewritten later in
                    // this pass.
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key char is taken cyclically by index modulo 4 (for example, position 6 uses
                // keyCopy[2]) and scaled by 32718 before being passed with the table char.
                int keyProduct = keyCopy[state.asBinder % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = keyProduct;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1892419394);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0,
                                0) + 1586, (char) (Color.green(0) + 48117),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 1);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 2);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second - 2), name);
                        method = helper.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // This product uses keyIndex rather than the cyclic slot; together with the table
                // char it feeds the helper that returns the replacement char.
                int swappedProduct = keyCopy[keyIndex] * 32718;
                char swappedChar = tableCopy[tableIndex];
                char replacement;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) swappedChar;
                    args[0] = swappedProduct;
                    Object method = ReflectionCache.methodCache.get(554253936);
                    if (method == null) {
                        int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 1842;
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                (char) (42938 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                64 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(554253936, method);
                    }
                    replacement = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both working arrays are updated at keyIndex before the output char is formed, so
                // later passes see the changed table and key. The new key char comes from
                // state.ICustomTabsCallback.
                tableCopy[keyIndex] = replacement;
                keyCopy[keyIndex] = state.ICustomTabsCallback;
                int position = state.asBinder;
                char encodedChar = encoded[state.asBinder];
                // The output char is the updated key char XOR the encoded char XOR the three
                // static keys, each unmasked with the same constant, narrowed to 16 bits.
                decoded[position] = (char) (int) (keyCopy[keyIndex] ^ encodedChar ^ (decodeKey ^ 0xfce342776011b88bL)
                        ^ (int) (decodeKeyInt ^ 0xfce342776011b88bL) ^ (char) (int) (decodeKeyChar ^ 0xfce342776011b88bL));
                state.asBinder++;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; wrapping it in throw lets the compiler treat the
            // method as ending here.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from keyBytes into out[0].
    private static void decodeName(short offsetSeed, short valueSeed, short lengthSeed, Object[] out) {
        // With offsetSeed 0, reading starts at index 4, and the first byte is valueSeed + 98. Each
        // later byte adds the next keyBytes entry to the running value, and length is 1 -
        // lengthSeed * 3.
        int index = 4 - offsetSeed * 4;
        byte[] source = keyBytes;
        int length = 1 - lengthSeed * 3;
        int value = valueSeed + 98;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            position = 0;
            value = index + value;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This is the hibyte String constructor: each byte becomes a char whose high byte
                // is 0.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += source[index];
            index++;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
