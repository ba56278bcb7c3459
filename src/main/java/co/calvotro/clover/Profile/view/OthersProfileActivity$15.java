/*
 * Copies the viewed user's website to the clipboard on click and confirms with a short toast.
 * onClicked gets the system service name, the clip label and the toast text from decodeChars.
 * decodeChars turns a char array into a string through reflective helpers cached in
 * ReflectionCache.methodCache, and decodeName builds those helpers' method names. A missing
 * clipboard service or a null or blank website ends the click silently, and any Exception along
 * the way is printed and swallowed. callCounter and callParity only pick the path taken at the end
 * of onClicked.
 */
package co.calvotro.clover.Profile.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import co.calvotro.clover.Interfaces.ClickListener;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.ReflectionCache;

class OthersProfileActivity$15 extends ClickListener {
    /**
     * Byte source for decodeName. It is read only for names longer than one byte, and both
     * decodeName calls here pass lengthSeed 0, which gives a one-byte name.
     */
    public static final byte[] keyBytes = {};
    public static final int keySeed;
    private static int decodeCounter;
    private static int decodeParity;
    private static int callCounter;
    private static int callParity;
    /**
     * Masked, it seeds the initial array transform in decodeChars; unmasked, it is passed to the
     * per-char helper.
     */
    private static long decodeKey;
    /**
     * Activity whose user, system services and context the click relies on.
     */
    final OthersProfileActivity this$0;

    static {
        keySeed = 10;
        decodeCounter = 0;
        decodeParity = 1;
        callCounter = 0;
        callParity = 1;
        decodeKey = -6225171246418612839L;
    }

    OthersProfileActivity$15(OthersProfileActivity othersProfileActivity) {
        try {
            this$0 = othersProfileActivity;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClicked(View v) {
        int next = callParity + 17;
        callCounter = next % 128;
        int parity = next % 2;
        int branchMarker;
        try {
            // The website may be null; the guard below handles that before anything is copied.
            String url = OthersProfileActivity.getUser(this$0).getWebsite();
            Context context = this$0;
            char[] serviceChars = {};
            int serviceOffset = TextUtils.indexOf("", "", 0);
            Object[] serviceName = new Object[1];
            decodeChars(serviceChars, serviceOffset, serviceName);
            // The service lookup result is cast to ClipboardManager; a null result is caught by
            // the next check.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(((String) serviceName[0]).intern());
            // Returns without a toast; for example, a website of only spaces trims to empty and is
            // not copied.
            if (clipboard == null || url == null || (!url.trim().isEmpty() ? 1 : 0) != 1) {
                return;
            }
            char[] labelChars = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Sign of the scroll friction minus 1: 0 for positive friction, -1 for zero, -2 for
            // negative.
            int labelOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
            Object[] label = new Object[1];
            decodeChars(labelChars, labelOffset, label);
            // The clip pairs the decoded label with the untrimmed url, so surrounding whitespace
            // is copied as is.
            clipboard.setPrimaryClip(ClipData.newPlainText(((String) label[0]).intern(), url));
            Context toastContext = OthersProfileActivity.access$3700(this$0);
            // 41 chars; decodeChars drops the first four, so the toast text has 37.
            char[] messageChars = new char[41];
            messageChars[0] = '\u109f';
            messageChars[1] = '\u10cc';
            messageChars[2] = '\u3b74';
            messageChars[3] = '\u9314';
            messageChars[4] = '\uab22';
            messageChars[5] = '\u3444';
            messageChars[6] = '\u2d84';
            messageChars[7] = '\u8dc9';
            messageChars[8] = '\u78fa';
            messageChars[9] = '\ud19c';
            messageChars[10] = '\ueeae';
            messageChars[11] = '\u6a4f';
            messageChars[12] = '\u8548';
            messageChars[13] = '\ube7f';
            messageChars[14] = '\u1416';
            messageChars[15] = '\u2c27';
            messageChars[16] = '\ua885';
            messageChars[17] = '\uf3ec';
            messageChars[18] = '\u5a8c';
            messageChars[19] = '\u63a7';
            messageChars[20] = '\ue51a';
            messageChars[21] = '\u315a';
            messageChars[22] = '\u9936';
            messageChars[23] = '\ua6dd';
            messageChars[24] = '\u23b7';
            messageChars[25] = '\u769b';
            messageChars[26] = '\udfb8';
            messageChars[27] = '\ue45e';
            messageChars[28] = '\u606f';
            messageChars[29] = '\ub41e';
            messageChars[30] = '\u022a';
            messageChars[31] = '\u1b82';
            messageChars[32] = '\ubeb4';
            messageChars[33] = '\u898e';
            messageChars[34] = '\u40a4';
            messageChars[35] = '\u595a';
            branchMarker = 36;
            messageChars[36] = '\ufb3d';
            messageChars[37] = '\ucf35';
            messageChars[38] = '\u87d4';
            messageChars[39] = '\u9ce0';
            messageChars[40] = '\u39c3';
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // The offset is the sign of the packed position for group 0: -1, 0 or 1.
            int messageOffset = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
            Object[] message = new Object[1];
            decodeChars(messageChars, messageOffset, message);
            Toast.makeText(toastContext, ((String) message[0]).intern(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure in decoding, service lookup or clipboard access is printed and ends the
            // click, skipping the counter update below.
            e.printStackTrace();
            return;
        }
        int after = callParity + 1;
        callCounter = after % 128;
        // When callParity + 1 is even (for example, callParity 1 gives 2), branchMarker's 36
        // differs from 78 and the method returns.
        if ((after % 2 != 0 ? 78 : branchMarker) != 78) {
            return;
        }
        try {
            int trap = 59 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string into out[0], resolving its helper methods reflectively.
    private static void decodeChars(char[] encoded, int offset, Object[] out) {
        try {
            AudioAttributesImplApi21Parcelizer state = new AudioAttributesImplApi21Parcelizer();
            long key;
            try {
                // The masked key seeds the static transform that builds the working array from
                // encoded and offset.
                key = decodeKey ^ 0x440c0a7f3e4f22c7L;
            } catch (Exception e) {
                throw e;
            }
            char[] chars;
            Exception failure;
            try {
                chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(key, encoded, offset);
                // The index starts at 4: the first four chars act as a cyclic key and are left out
                // of the result.
                state.ICustomTabsCallback = 4;
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            int next = decodeParity + 75;
            decodeCounter = next % 128;
            int parity = next % 2;
            while (true) {
                int position;
                try {
                    // A failure here is kept in failure and rethrown after the loop.
                    position = state.ICustomTabsCallback;
                } catch (Exception e) {
                    failure = e;
                    break;
                }
                if ((position < chars.length ? 61 : 81) != 81) {
                    int step = decodeCounter + 39;
                    decodeParity = step % 128;
                    int stepParity = step % 2;
                    // state.a holds the position relative to the four-char prefix (for example,
                    // position 6 gives 2) and is passed to the helper as shift.
                    state.a = state.ICustomTabsCallback - 4;
                    int index = state.ICustomTabsCallback;
                    // Each char is XORed with a prefix char chosen by position modulo 4; for
                    // example, position 9 mixes with chars[1].
                    long mixed = chars[state.ICustomTabsCallback] ^ chars[state.ICustomTabsCallback % 4];
                    long shift = state.a;
                    long keyValue = decodeKey;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = keyValue;
                        args[1] = shift;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(-1889512434);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.resolveClass(1260
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (Color.blue(0) + 8618),
                                    1 - KeyEvent.getDeadChar(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = helper.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(-1889512434, method);
                        }
                        // The static helper takes three longs and returns the decoded char, which
                        // overwrites the source slot.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps InvocationTargetException so the helper's own exception
                        // propagates.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[index] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(2100891592);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.resolveClass(851
                                    - AndroidCharacter.getMirror('0'),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    39 - ExpandableListView.getPackedPositionChild(0L));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = helper.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(2100891592, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Nothing else in the loop changes state.ICustomTabsCallback, so the loop
                        // relies on this call to move the index forward.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The result skips the four-char prefix; a working array of exactly four chars
                // yields an empty string.
                out[0] = new String(chars, 4, chars.length - 4);
                return;
            }
            // Reached only through the break above, after the index read failed.
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw lets the compiler treat the method as
            // ending here.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from keyBytes into out[0].
    private static void decodeName(short lengthSeed, short offsetSeed, int valueSeed, Object[] out) {
        byte[] source = keyBytes;
        // The first byte is valueSeed * 4 + 112. Each later byte subtracts the next keyBytes
        // entry, starting at index offsetSeed * 4 + 4.
        int value = valueSeed * 4 + 112;
        // With lengthSeed 0, the name is one byte and the loop ends before reading keyBytes.
        int length = 1 - lengthSeed * 4;
        int index = offsetSeed * 4 + 4;
        byte[] bytes = new byte[length];
        int position = -1;
        int last = length - 1;
        if (source == null) {
            index++;
            value = last + -value;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // This is the hibyte String constructor: each byte becomes a char whose high byte
                // is 0.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
