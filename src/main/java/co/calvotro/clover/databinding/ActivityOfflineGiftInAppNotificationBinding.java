/*
 * Inflates a layout whose root is a ConstraintLayout, finds eight child views by id and keeps them
 * in final fields for callers to fill in. Both inflate overloads end in bind, which looks up the
 * ids in a fixed order and stops at the first view it cannot find. For that case decodeString
 * builds the error text: it gets its helper methods through ReflectionCache and names them with
 * decodeLookupName. Several static int counters are shared by all methods and are rewritten,
 * modulo 128, as calls pass through.
 */
package co.calvotro.clover.databinding;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.RemoteActionCompatParcelizer;
import unnamed.ReflectionCache;

public final class ActivityOfflineGiftInAppNotificationBinding implements ViewBinding {
    /**
     * Table of 16-bit values that decodeString reads when its byte table is null; it is indexed
     * downward from a computed start position.
     */
    private static short[] shortTable;
    /**
     * Step table for decodeLookupName: each byte is added to the running value to produce the next
     * character.
     */
    public static final byte[] emptyBytes = {};
    public static final int xorMask;
    // Counters advanced by the obfuscation padding branches
    private static int readState;
    private static int writeState;
    private static int stateIndex;
    private static int nextState;
    /**
     * Byte table read directly by decodeString when characters are taken from bytes; an index that
     * counts down walks it.
     */
    private static byte[] cipherBytes;
    /**
     * Mixed into the decoded length: it is passed to the reflective length helper and, XORed with
     * a long constant and truncated to int, added to a table value.
     */
    private static int seed;
    /**
     * XORed and truncated to int in the same way, it shifts the start index into the tables.
     */
    private static int keyA;
    /**
     * Passed as the third argument to the reflective helper that produces the first decoded
     * character.
     */
    private static int keyB;
    /**
     * The inflated root; bind stores the same object here and in rootContainer.
     */
    private final ConstraintLayout rootView;
    public final CardView cardView;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView giftIcon;
    public final AppCompatImageView vipStatusIcon;
    public final ConstraintLayout rootContainer;
    public final AppCompatTextView titleMessage;
    public final AppCompatImageView userPhoto;
    public final AppCompatTextView username;
    public final View viewBannerAlpha;

    static {
        xorMask = 52;
        readState = 0;
        writeState = 1;
        stateIndex = 0;
        nextState = 1;
        cipherBytes = new byte[]{};
        seed = 1834035400;
        keyA = -1632661291;
        keyB = 788982314;
    }

    /**
     * Returns the root through getRootLayout and updates the shared counters before and after.
     * Each counter stays in 0..127, because it is a sum of non-negative values reduced modulo 128.
     */
    @Override
    public final View getRoot() {
        int counter = nextState + 75;
        stateIndex = counter % 128;
        int parity = counter % 2;
        ConstraintLayout rootLayout = getRootLayout();
        int next = stateIndex + 59;
        nextState = next % 128;
        int nextParity = next % 2;
        return rootLayout;
    }

    /**
     * bind creates instances here once every lookup has returned a non-null view.
     */
    private ActivityOfflineGiftInAppNotificationBinding(ConstraintLayout rootView, CardView cardView,
            AppCompatTextView descriptionText, AppCompatImageView giftIcon, AppCompatImageView vipStatusIcon,
            ConstraintLayout rootContainer, AppCompatTextView titleMessage, AppCompatImageView userPhoto,
            AppCompatTextView username, View viewBannerAlpha) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.giftIcon = giftIcon;
        this.vipStatusIcon = vipStatusIcon;
        this.rootContainer = rootContainer;
        this.titleMessage = titleMessage;
        this.userPhoto = userPhoto;
        this.username = username;
        this.viewBannerAlpha = viewBannerAlpha;
    }

    /**
     * Returns the stored root view and writes a new counter value to nextState.
     */
    public final ConstraintLayout getRootLayout() {
        int counter = stateIndex + 69;
        nextState = counter % 128;
        int parity = counter % 2 == 0 ? 0 : 1;
        ConstraintLayout layout;
        if (parity != 1) {
            layout = rootView;
            int trap = 7 / 0;
        } else {
            layout = rootView;
        }
        return layout;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached.
     */
    public static ActivityOfflineGiftInAppNotificationBinding inflate(LayoutInflater inflater) {
        int counter = nextState + 61;
        stateIndex = counter % 128;
        int parity = counter % 2;
        ActivityOfflineGiftInAppNotificationBinding binding = inflate(inflater, null, false);
        int next = stateIndex + 91;
        nextState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return binding;
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds its children. parent must be
     * non-null when attachToParent is true, or the addView call throws.
     */
    public static ActivityOfflineGiftInAppNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int counter = stateIndex + 69;
        nextState = counter % 128;
        int parity = counter % 2;
        // Inflation passes attachToParent as false and the view is added by hand afterwards, so
        // the call returns the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_offline_gift_in_app_notification, parent, false);
        // The add comes after inflation, so the parent receives the view with the layout params
        // that were inflated against it.
        if (attachToParent) {
            parent.addView(root);
            int next = nextState + 35;
            stateIndex = next % 128;
            int nextParity = next % 2;
        }
        ActivityOfflineGiftInAppNotificationBinding binding = bind(root);
        int after = stateIndex + 55;
        nextState = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    // Resolves every child view; a missing one ends in an exception naming its id
    public static ActivityOfflineGiftInAppNotificationBinding bind(View rootView) {
        // missingId is set just before each lookup, so when a lookup returns null and the block is
        // left, it holds the id of exactly the view that was not found.
        int missingId = R.id.cardView;
        missing: {
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView == null) {
                break missing;
            }
            missingId = R.id.description;
            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.description);
            if (description == null) {
                break missing;
            }
            missingId = R.id.gift_icon;
            AppCompatImageView giftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                    R.id.gift_icon);
            if (giftIcon == null) {
                break missing;
            }
            missingId = R.id.iv_status_vip;
            AppCompatImageView vipStatusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                    R.id.iv_status_vip);
            if (vipStatusIcon == null) {
                break missing;
            }
            // The root itself serves as the container view; the cast throws ClassCastException if
            // the inflated root is not a ConstraintLayout.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;
            missingId = R.id.title_message;
            AppCompatTextView titleMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.title_message);
            if (titleMessage == null) {
                break missing;
            }
            missingId = R.id.user_photo;
            AppCompatImageView userPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                    R.id.user_photo);
            if (userPhoto == null) {
                break missing;
            }
            int counter = stateIndex + 57;
            nextState = counter % 128;
            missingId = R.id.username;
            AppCompatTextView username = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.username);
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
            }
            if (username == null) {
                break missing;
            }
            int next = nextState + 9;
            stateIndex = next % 128;
            missingId = R.id.view_banner_alpha;
            View viewBannerAlpha = ViewBindings.findChildViewById(rootView, R.id.view_banner_alpha);
            if (next % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (viewBannerAlpha == null) {
                break missing;
            }
            // Reached only when all eight child lookups succeed; the root is passed twice, once as
            // rootView and once as rootContainer.
            return new ActivityOfflineGiftInAppNotificationBinding(rootContainer, cardView, description, giftIcon,
                    vipStatusIcon, rootContainer, titleMessage, userPhoto, username, viewBannerAlpha);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, to append
        // to the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        short adjust = (short) Gravity.getAbsoluteGravity(0, 0);
        int offset = 201410483 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int key = (ViewConfiguration.getPressedStateDuration() >> 16) - 1113047653;
        byte mask = (byte) (-1 - TextUtils.indexOf("", '0', 0));
        int encodedLength = -50 - TextUtils.indexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        // decodeString returns its text through the one-slot array rather than a return value.
        decodeString(adjust, offset, key, mask, encodedLength, decoded);
        // The decoded prefix is interned and the resource name appended, so the exception text
        // ends with the name of the missing view.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        // Failure is reported as an unchecked NullPointerException, so bind declares no throws
        // clause.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string from the cipher tables with reflectively resolved helpers
    private static void decodeString(short adjust, int offset, int key, byte mask, int encodedLength, Object[] out) {
        // Every step runs inside this one try, and its catch rethrows through sneakyThrow, so
        // checked exceptions from reflection escape without a throws clause.
        try {
            // Mutable cursor shared with the reflective helpers: asInterface is the table index,
            // asBinder counts the characters produced, a holds the previous character and
            // ICustomTabsCallback$Stub the current one.
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            StringBuilder builder = new StringBuilder();
            int seedValue = seed;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = seedValue;
                args[0] = encodedLength;
                // Reflective methods are cached in ReflectionCache.methods under an int key, so
                // loading the class and calling getMethod happen only on the first miss. The same
                // key is looked up again further down for an (int, int) method.
                Object method = ReflectionCache.methods.get(449664032);
                if (method == null) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class type = (Class) ReflectionCache.loadClass(1591
                            - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            (char) (52665 - TextUtils.lastIndexOf("", '0', 0)),
                            1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    byte first = (byte) 1;
                    byte second = (byte) (first - 1);
                    Object[] name = new Object[1];
                    decodeLookupName(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(449664032, method);
                }
                // The helper's int result is the number of characters to produce; a result of -1
                // lets it be recomputed from a table.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause brings out the original
                // exception; a throwable with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useBytes;
            // The table path is taken only when length is -1 and the counter is odd; otherwise
            // useBytes stays 0 and length is used as returned.
            if (length == -1) {
                int counter = readState + 103;
                writeState = counter % 128;
                if (counter % 2 != 0) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
            } else {
                useBytes = 0;
            }
            // The mapped copy of cipherBytes decides only which branch is taken; the length itself
            // is read from cipherBytes or shortTable.
            if (useBytes != 0) {
                byte[] bytes = cipherBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] converted = new byte[count];
                    // Each byte goes to the cached method as an int and the Byte it returns is
                    // unboxed into the copy, so the copy has the same length as cipherBytes.
                    for (int index = 0; index < count; index++) {
                        int counter = readState + 21;
                        writeState = counter % 128;
                        int parity = counter % 2;
                        byte value = bytes[index];
                        byte convertedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methods.get(1863615137);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0)
                                        + 130, (char) View.MeasureSpec.getSize(0),
                                        31 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(1863615137, method);
                            }
                            convertedValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[index] = convertedValue;
                    }
                    bytes = converted;
                }
                // Byte-table path: a second reflective call turns offset and keyA into the index
                // of the length byte.
                if (bytes != null) {
                    byte[] source = cipherBytes;
                    int keyValue = keyA;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyValue;
                        args[0] = offset;
                        Object method = ReflectionCache.methods.get(449664032);
                        if (method == null) {
                            int classId = View.combineMeasuredStates(0, 0) + 1591;
                            char classKey = (char) (52666 - Gravity.getAbsoluteGravity(0, 0));
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                    1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeLookupName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(449664032, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Both operands are XORed with the same long constant and truncated, and the
                    // sum is cast to byte, so length lies in -128..127. A result that is not
                    // positive yields an empty string.
                    length = (byte) ((byte) (int) (source[position] ^ 0x789c80a26d512898L)
                            + (int) (seed ^ 0x789c80a26d512898L));
                } else {
                    // Short-table path: the index is offset plus the truncated keyA term, and the
                    // sum is cast to short, which bounds length to -32768..32767.
                    length = (short) ((short) (int) (shortTable[offset
                            + (int) (keyA ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (seed ^ 0x789c80a26d512898L));
                }
            }
            if (length > 0) {
                // The start index comes from offset, length and keyA, plus one more on the byte
                // path.
                int start = offset + length - 2 + (int) (keyA ^ 0x789c80a26d512898L);
                int extra;
                if (useBytes != 0) {
                    int counter = readState + 87;
                    writeState = counter % 128;
                    int parity = counter % 2;
                    extra = 1;
                } else {
                    extra = 0;
                }
                // The start index is stored in the cursor before the first-character helper runs,
                // because that helper receives the cursor.
                state.asInterface = start + extra;
                int keyValue = keyB;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = keyValue;
                    args[1] = key;
                    args[0] = state;
                    // Third cached method, with signature (Object, int, int, Object): it gets the
                    // cursor, key, keyB and the builder, and its result is cast to StringBuilder.
                    Object method = ReflectionCache.methods.get(1545653321);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 161,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 35);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeLookupName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(1545653321, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.ICustomTabsCallback$Stub);
                state.a = state.ICustomTabsCallback$Stub;
                // This copy is XORed byte by byte, but below only whether it is null is checked;
                // characters are read from cipherBytes or shortTable directly.
                byte[] bytes = cipherBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] converted = new byte[count];
                    int index = 0;
                    while (index < count) {
                        int counter = readState + 97;
                        writeState = counter % 128;
                        if (counter % 2 == 0) {
                            converted[index] = (byte) (int) (bytes[index] / 8690962816025307288L);
                            index *= 1;
                            continue;
                        }
                        converted[index] = (byte) (int) (bytes[index] ^ 0x789c80a26d512898L);
                        index++;
                    }
                    bytes = converted;
                }
                int hasBytes = bytes != null ? 1 : 0;
                state.asBinder = 1;
                // asBinder starts at 1, so the loop adds length - 1 characters. For example,
                // length 5 gives four iterations, with asBinder running from 1 to 4.
                while (state.asBinder < length) {
                    if (hasBytes != 0) {
                        int counter = writeState + 65;
                        readState = counter % 128;
                        int next;
                        if (counter % 2 != 0) {
                            byte[] source = cipherBytes;
                            int position = state.asInterface;
                            state.asInterface = position >>> 1;
                            byte value = (byte) (int) (source[position] ^ 0x789c80a26d512898L);
                            // Each new character is the previous one plus or minus a table value
                            // combined with adjust and mask, so every character depends on all the
                            // steps before it.
                            next = state.a - ((byte) (value << adjust) | mask);
                        } else {
                            byte value = (byte) (int) (cipherBytes[state.asInterface--]
                                    ^ 0x789c80a26d512898L);
                            next = state.a + ((byte) (value + adjust) ^ mask);
                        }
                        state.ICustomTabsCallback$Stub = (char) next;
                    } else {
                        // Short-table path: the same chaining, using 16-bit table values, with the
                        // index moving down by one each step.
                        short value = (short) (int) (shortTable[state.asInterface--] ^ 0x789c80a26d512898L);
                        state.ICustomTabsCallback$Stub = (char) (state.a + ((short) (value + adjust) ^ mask));
                    }
                    builder.append(state.ICustomTabsCallback$Stub);
                    state.a = state.ICustomTabsCallback$Stub;
                    state.asBinder++;
                    int counter = readState + 97;
                    writeState = counter % 128;
                    int parity = counter % 2;
                }
                // The result goes out through out[0]; when length is not positive the builder is
                // still empty and an empty string is returned.
                out[0] = builder.toString();
                return;
            }
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively resolved method from the byte table
    private static void decodeLookupName(short base, byte start, byte size, Object[] out) {
        // The first byte is 110 minus base, and each later byte adds the next table step to the
        // running value. With length size * 2 + 1 and reading from start * 3 + 4, size 2 and start
        // 1 give five bytes using the steps at positions 7 to 10; size 0 gives one byte and never
        // reads the table.
        int value = 110 - base;
        int length = size * 2 + 1;
        byte[] table = emptyBytes;
        int position = start * 3 + 4;
        byte[] chars = new byte[length];
        int index = -1;
        int last = length - 1;
        // With a null table the first value becomes position plus last, and reading starts one
        // position later.
        if (table == null) {
            value = position + last;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            chars[index] = (byte) value;
            if (index == last) {
                // new String(byte[], int) uses the given hibyte, here 0, as each char's high byte,
                // so every byte maps to the char with the same unsigned value.
                out[0] = new String(chars, 0);
                return;
            }
            byte step = table[position];
            position++;
            value += step;
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without
     * being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
