/*
 * Opens the subscription screen when clicked: it builds a SINGLE_TOP Intent for
 * SubscriptionActivity, adds a string extra and an int extra of 2 whose keys and string value are
 * all made by decodeString, and starts it for a result with request code 700. decodeString matches
 * the one in DiscoverFragment$15: each char is shifted by an offset, passed through a reflected
 * transform keyed by charKey, the shared DecodeState is moved by a second reflected helper, and
 * the result may be rotated and reversed. Both files use the same cache keys in the static
 * ReflectionCache.methodCache, so a Method looked up by either class is reused by the other.
 */
package co.calvotro.clover.Discover.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Purchase.view.SubscriptionActivity;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

class DiscoverFragment$17 implements View.OnClickListener {

    public static final byte[] ENCODED_BYTES = {};
    /**
     * Nothing shown here reads this seed; the decoders take their numbers from arguments and
     * constants.
     */
    public static final int ENCODED_SEED = 65;
    private static int decodeCount = 0;
    private static int decodeToggle = 1;
    private static int clickCount = 0;
    private static int clickToggle = 1;
    /**
     * Second int argument of the reflected char transform; it differs from the key
     * DiscoverFragment$15 uses.
     */
    private static int charKey = 1932100760;
    /**
     * Enclosing fragment, supplying the host context and receiving the activity result.
     */
    final /* synthetic */ DiscoverFragment fragment;

    DiscoverFragment$17(DiscoverFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        // SINGLE_TOP reuses a SubscriptionActivity already at the top of the task instead of
        // stacking a second one.
        Intent addFlags = new Intent(DiscoverFragment.getHostContext(this.fragment), SubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // A complex value of 0 converts to a fraction of 0, so the sign term is 0 and keyLength is
        // 9.
        int keyLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9;
        char[] keyChars = {};
        // Any process id below 4194304 shifts to 0, giving a rotation of 4.
        int keyRotation = (android.os.Process.myPid() >> 22) + 4;
        int keyOffset = 180 - Gravity.getAbsoluteGravity(0, 0);
        Object[] keyResult = new Object[1];
        // The extra key is decoded with reverse set, so it is rotated and then read backwards.
        decodeString(keyLength, keyChars, true, keyRotation, keyOffset, keyResult);
        String extraKey = ((String) keyResult[0]).intern();
        // resolveOpacity returns the shared value when both inputs are equal, here 0, so
        // valueLength is 18; complexToFloat(0) is 0 below, so valueRotation is 12.
        int valueLength = 18 - Drawable.resolveOpacity(0, 0);
        char[] valueChars = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        int valueRotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12;
        int valueOffset = 174 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] valueResult = new Object[1];
        decodeString(valueLength, valueChars, false, valueRotation, valueOffset, valueResult);
        // putExtra returns the same Intent, so addFlags, withValue and putExtra all refer to one
        // object carrying every extra.
        Intent withValue = addFlags.putExtra(extraKey, ((String) valueResult[0]).intern());
        // Packed position 0 belongs to group 0, so modeLength is 9; Color.alpha(0) is 0, making
        // modeRotation 5, and caches below 16 MiB shift to 0, leaving modeOffset at 182.
        int modeLength = 9 - ExpandableListView.getPackedPositionGroup(0L);
        char[] modeChars = {};
        int modeRotation = Color.alpha(0) + 5;
        int modeOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 182;
        Object[] modeResult = new Object[1];
        decodeString(modeLength, modeChars, true, modeRotation, modeOffset, modeResult);
        Intent putExtra = withValue.putExtra(((String) modeResult[0]).intern(), 2);
        // Starting from the fragment routes the result to the fragment's own activity-result
        // handling under request code 700.
        this.fragment.startActivityForResult(putExtra, 700);
        // clickToggle is never assigned in this class, so next is 82 and clickCount becomes 82 on
        // every click.
        int next = clickToggle + 81;
        clickCount = next % 128;
    }

    // Builds a string from encoded chars; each char is transformed and the index advanced through reflected helpers.
    private static void decodeString(int length, char[] encoded, boolean reverse, int rotation, int offset, Object[] result) {
        // Every throwable, including unwrapped reflection causes, leaves through rethrow
        // unchanged.
        try {
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            // Unlike DiscoverFragment$15, the counters here are updated once before the loop
            // instead of inside the reverse loop.
            int next = decodeToggle + 103;
            decodeCount = next % 128;
            // state.index is not incremented here; only the reflected helper call on the state can
            // end this loop.
            while (state.index < length) {
                state.value = encoded[state.index];
                // The char cast wraps offset plus code modulo 65536.
                decoded[state.index] = (char) (offset + state.value);
                int position = state.index;
                char current = decoded[position];
                int key = charKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // This cache key is shared with DiscoverFragment$15, so the Method found there
                    // is reused here and the class lookup is skipped.
                    Object method = ReflectionCache.methodCache.get(1741952746);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // The sign term for packed group 0 is 0, so the class index is 1739
                        // whenever the method is not cached yet.
                        int classIndex = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1739;
                        char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 1012);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                62 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1741952746, method);
                    }
                    // Static call with a null receiver; the Character returned replaces the
                    // shifted char.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // An InvocationTargetException is unwrapped so the helper's own error is the
                    // one thrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Both arguments are the same DecodeState, and the reverse loop reads this
                    // method from the same cache entry.
                    Object method = ReflectionCache.methodCache.get(1215437583);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int classIndex = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1540;
                        char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 30485);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                1 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte zero = 0;
                        Object[] name = new Object[1];
                        // All-zero arguments give a one-character method name built from the start
                        // value of 104.
                        decodeMethodName(zero, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1215437583, method);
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
            // Left rotation by rotation places: length 4, rotation 1, "wxyz" becomes "xyzw";
            // rotation must not exceed length or arraycopy throws.
            if (rotation > 0) {
                int rotationStep = decodeToggle + 79;
                decodeCount = rotationStep % 128;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
            }
            // The reversed copy reads from decoded while writing elsewhere, so no char is
            // overwritten before it is read.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1215437583);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) ReflectionCache.loadClass(1540
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 30484),
                                    49 - AndroidCharacter.getMirror('0'));
                            byte zero = 0;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zero, zero, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1215437583, method);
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
                decoded = reversed;
            }
            result[0] = new String(decoded);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Decodes the name of a reflected helper method from ENCODED_BYTES.
    private static void decodeMethodName(byte count, int start, byte step, Object[] result) {
        // With every argument 0, value is 104, position is 3 and size is 1; a positive count gives
        // a negative size and the allocation throws.
        int value = start * 3 + 104;
        byte[] source = ENCODED_BYTES;
        int position = 3 - step * 4;
        int size = 1 - count * 4;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        // Without a source, position is folded into the start value; position itself still
        // advances each pass.
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Position is advanced before it is used, so the first source byte read is at index 4,
            // the same place the DiscoverFragment$15 decoder starts.
            position++;
            bytes[index] = (byte) value;
            // The end check follows the write, so a size of 1 returns the start value alone and
            // never reads the source.
            if (index == last) {
                // With hibyte 0, each char of the name equals its unsigned byte.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += source[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the real throwable propagates; returning
        // RuntimeException lets call sites use throw rethrow(error).
        throw (T) thrown;
    }
}
