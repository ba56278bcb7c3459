package co.calvotro.clover.Discover.view;

import android.animation.AnimatorSet;
import android.graphics.Color;
import android.os.Handler;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import unnamed.BlockCipherState;
import unnamed.DecodeState;
import unnamed.ReflectionCache;

public class DiscoverFragment extends BasicFragment {

    int scrollPosition;
    private Handler handler;
    private Runnable hideRunnable;
    private final int retryCount;
    private final long loadTimeout;
    public static final int KEY_SEED;
    private AnimatorSet animatorSet;

    // UI Components
    private RelativeLayout placeholderLayout;
    private ConstraintLayout contentLayout;
    private ConstraintLayout overlayLayout;
    private ImageButton actionButton;
    private CarouselCircleButton circleButton;

    private CarouselPhotoAdapter photoAdapter;

    private boolean onConnected = false;

    static int stateIndex;
    static int stateCounter;
    private static int cursorA;
    private static int cursorB;
    private static char[] encodedChars;
    private static long charKey;
    private static int[] keyBlocks;

    private void updatePlaceholder(boolean visible) {
        // The result is reduced mod 128, so stateIndex and stateCounter always stay in 0..127.
        // Every method in this class updates them the same way.
        stateCounter = (stateIndex + 111) % 128;
        // initViews() runs before any field access, because the layout and button fields are used
        // right after it.
        initViews();
        if (visible) {
            stateIndex = (stateCounter + 95) % 128;
            // The action button is hidden and the placeholder shown together. When visible is
            // false, neither view is changed.
            actionButton.setVisibility(View.INVISIBLE);
            placeholderLayout.setVisibility(View.VISIBLE);
        }
        stateIndex = (stateCounter + 97) % 128;
    }

    private void setContentVisible(boolean visible) {
        stateIndex = (stateCounter + 25) % 128;
        initViews();
        if (visible) {
            contentLayout.setVisibility(View.VISIBLE);
            stateIndex = (stateCounter + 59) % 128;
        }
    }

    private void setOverlayVisible(boolean visible) {
        stateCounter = (stateIndex + 87) % 128;
        initViews();
        if(visible){
            overlayLayout.setVisibility(View.VISIBLE);
            // Pending callbacks are cleared before hideRunnable is posted, so at most one copy
            // from this call is queued.
            handler.removeCallbacksAndMessages(null);
            handler.post(hideRunnable);
            return;
        }
        overlayLayout.setVisibility(View.GONE);
        // Hiding the overlay also resets scrollPosition to 0 and drops every pending message on
        // this handler, not only hideRunnable.
        scrollPosition = 0;
        handler.removeCallbacksAndMessages(null);
        int counter = stateCounter + 69;
        stateIndex = counter % 128;
        // Whether this call throws depends on the shared counter, not on the argument. The overlay
        // is already hidden and scrollPosition reset before any throw.
        if (counter % 2 == 0) {
            // Throws a NullPointerException when the counter is even.
            ((Object) null).hashCode();
        }
    }

    private void showDialog(int dialogType, String message) {
        // If the fragment is not attached, no dialog is shown. Only the counter changes.
        if (!isAdded()) {
            stateCounter = (stateIndex + 31) % 128;
            return;
        }
        GlobalDialogs.getInstance().showDialog(context, dialogType, message, true);
        stateCounter = (stateIndex + 123) % 128;
    }

    static void dismissDialog() {
        stateIndex = (stateCounter + 9) % 128;
        try {
            // Any exception from dismiss is printed and swallowed. In that case the return skips
            // the counter update below.
            GlobalDialogs.getInstance().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        stateCounter = (stateIndex + 79) % 128;
    }

    public void setOnConnected(boolean onConnected) {
        stateCounter = (stateIndex + 9) % 128;
        // The flag is stored before the counter check, so it keeps the new value even when the
        // check below throws.
        this.onConnected = onConnected;
        int counter = stateIndex + 51;
        stateCounter = counter % 128;
        // Whether this throws depends on the shared counter, not on onConnected.
        if (counter % 2 != 0) {
            // Throws a NullPointerException when the counter is odd.
            int length = ((Object[]) null).length;
        }
    }

    // Rebuilds a string from the encoded character table, using reflectively loaded helpers.
    private static void decodeCharString(char key, int length, int offset, Object[] out) {
        // Any failure, including a checked one from a reflective call, leaves through
        // rethrowUnchecked at the end. Callers see no checked exceptions.
        try {
            DecodeState state = new DecodeState();
            long[] decoded = new long[length];
            state.index = 0;
            // In the first pass, each character from encodedChars[offset .. offset+length-1] goes
            // through two reflective helpers. The first widens the character; the second combines
            // it with its position, charKey and key. offset + length must not exceed
            // encodedChars.length.
            while (state.index < length) {
                cursorB = (cursorA + 69) % 128;
                int current = state.index;
                char encoded = encodedChars[offset + state.index];
                long widened;
                try {
                    Object[] args = {(int) encoded};
                    // Looked-up Method objects are kept in ReflectionCache.methodCache under a
                    // fixed int id. Only the first call for each id loads the class and resolves
                    // the method name.
                    Object cached = ReflectionCache.methodCache.get(-400040601);
                    if (cached == null) {
                        Class cls = (Class) ReflectionCache.loadClass(-16776498 - Color.rgb(0, 0, 0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                41 - TextUtils.lastIndexOf("", '0', 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildString((byte) 53, zero, (byte) zero, name);
                        cached = cls.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-400040601, cached);
                    }
                    // A static method is invoked, so the receiver is null. The boxed return is
                    // unboxed, so the helper must return a non-null Long.
                    widened = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // A reflective call wraps the helper's own exception. When there is a cause,
                    // it is rethrown so the original failure surfaces instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = state.index;
                long keyValue = charKey;
                long result;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = widened;
                    Object cached = ReflectionCache.methodCache.get(-1399445463);
                    if (cached == null) {
                        Class cls = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0)
                                + 1539, (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                -android.os.Process.getGidForName(""));
                        byte zero = (byte) 0;
                        byte zero1 = (byte) zero;
                        Object[] name = new Object[1];
                        buildString(zero, zero1, (byte) zero1, name);
                        cached = cls.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-1399445463, cached);
                    }
                    result = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result is stored under the index captured before the call, because the
                // advancing helper below is what moves state.index.
                decoded[current] = result;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = ReflectionCache.methodCache.get(-961145294);
                    if (cached == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class cls = (Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 1585,
                                (char) (48117 - TextUtils.getOffsetAfter("", 0)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1);
                        byte two = (byte) 2;
                        byte zero = (byte) (two - 2);
                        Object[] name = new Object[1];
                        buildString(two, zero, (byte) zero, name);
                        cached = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // In the second pass, each decoded long is narrowed to a char, keeping only its low 16
            // bits, and index advancing again goes through the same cached helper.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                cursorA = (cursorB + 111) % 128;
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = ReflectionCache.methodCache.get(-961145294);
                    if (cached == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionCache.loadClass(1587
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (48117 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1);
                        byte two = (byte) 2;
                        byte zero = (byte) (two - 2);
                        Object[] name = new Object[1];
                        buildString(two, zero, (byte) zero, name);
                        cached = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // A length of 0 skips both loops and yields an empty string.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rebuilds a string from 32-bit blocks with a round-based cipher keyed by keyBlocks.
    private static void decodeBlockString(int[] blocks, int outLength, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] chunk = new char[4];
            // Each 32-bit block yields two chars, so the buffer holds blocks.length * 2 chars.
            // outLength must be no greater than that.
            char[] decoded = new char[blocks.length * 2];
            int[] keys = keyBlocks;
            // When keyBlocks is set, every entry is passed through the helper "f" before its
            // length is taken as the round-key count.
            if (keys != null) {
                int count = keys.length;
                int[] transformed = new int[count];
                int index = 0;
                while (index < count) {
                    int value = keys[index];
                    int result;
                    try {
                        Object[] args = {value};
                        Object cached = ReflectionCache.methodCache.get(343352785);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(1633
                                    - TextUtils.lastIndexOf("", '0', 0),
                                    (char) (60460 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    -16777152 - Color.rgb(0, 0, 0))).getMethod("f", int.class);
                            ReflectionCache.methodCache.put(343352785, cached);
                        }
                        result = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = result;
                    index++;
                    cursorA = (cursorB + 101) % 128;
                }
                keys = transformed;
            }
            // roundKeys must hold at least 18 entries, because indices 16 and 17 are read after
            // the rounds.
            int count = keys.length;
            int[] roundKeys = new int[count];
            // The key entries are transformed a second time from keyBlocks, and that copy is the
            // one that fills roundKeys.
            int[] source = keyBlocks;
            if (source != null) {
                int sourceCount = source.length;
                int[] transformed = new int[sourceCount];
                for (int index = 0; index < sourceCount; index++) {
                    int value = source[index];
                    int result;
                    try {
                        Object[] args = {value};
                        Object cached = ReflectionCache.methodCache.get(343352785);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(1634 - View.MeasureSpec.getMode(0),
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 60460),
                                    TextUtils.indexOf("", "", 0, 0) + 64)).getMethod("f", int.class);
                            ReflectionCache.methodCache.put(343352785, cached);
                        }
                        result = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = result;
                }
                source = transformed;
            }
            System.arraycopy(source, 0, roundKeys, 0, count);
            state.position = 0;
            // Blocks are read in pairs, position and position + 1. The advancing helper at the end
            // of each pass decides the step, and an odd tail would read past the array.
            while (state.position < blocks.length) {
                chunk[0] = (char) (blocks[state.position] >> 16);
                chunk[1] = (char) blocks[state.position];
                chunk[2] = (char) (blocks[state.position + 1] >> 16);
                chunk[3] = (char) blocks[state.position + 1];
                // Each int is split into two 16-bit chars and rebuilt. For example, 0x00410042
                // gives chars 0x0041 and 0x0042, then (0x0041 << 16) + 0x0042.
                state.left = (chunk[0] << 16) + chunk[1];
                state.right = (chunk[2] << 16) + chunk[3];
                BlockCipherState.prepareKeys(roundKeys);
                int round = 0;
                // Each round mixes left with a round key, passes it through a helper with the
                // state, then moves right into left and the helper result into right.
                while (round < 16) {
                    int counter = cursorA + 57;
                    cursorB = counter % 128;
                    // On the even branch, the key is OR-ed in and round grows by 45, which ends
                    // the loop after that single round.
                    if (counter % 2 == 0) {
                        state.left |= roundKeys[round];
                        int mixed = BlockCipherState.mix(state.left);
                        int result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object cached = ReflectionCache.methodCache.get(172641193);
                            if (cached == null) {
                                Class cls = (Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 632,
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3788),
                                        View.resolveSize(0, 0) + 44);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                buildString((byte) 37, zero, (byte) zero, name);
                                cached = cls.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(172641193, cached);
                            }
                            result = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = result;
                        round += 45;
                        continue;
                    }
                    state.left ^= roundKeys[round];
                    int mixed = BlockCipherState.mix(state.left);
                    int result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object cached = ReflectionCache.methodCache.get(172641193);
                        if (cached == null) {
                            int classId = 632 - TextUtils.getOffsetBefore("", 0);
                            char classKey = (char) (TextUtils.indexOf("", '0') + 3789);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                    44 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildString((byte) 37, zero, (byte) zero, name);
                            cached = cls.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(172641193, cached);
                        }
                        result = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = result;
                    round++;
                }
                // This swap reverses the exchange made by the last round, before the two whitening
                // keys at 16 and 17 are applied.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                // Unsigned shifts are used here, so the high char does not carry the sign
                // extension that >> would bring in.
                chunk[0] = (char) (state.left >>> 16);
                chunk[1] = (char) state.left;
                chunk[2] = (char) (state.right >>> 16);
                chunk[3] = (char) state.right;
                // prepareKeys is called again after the block, so the next block starts from keys
                // prepared the same way as this one.
                BlockCipherState.prepareKeys(roundKeys);
                // The four chars are written at position * 2 through position * 2 + 3, which stays
                // inside the buffer only while position + 1 < blocks.length.
                decoded[state.position * 2] = chunk[0];
                decoded[state.position * 2 + 1] = chunk[1];
                decoded[state.position * 2 + 2] = chunk[2];
                decoded[state.position * 2 + 3] = chunk[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = ReflectionCache.methodCache.get(-1149249803);
                    if (cached == null) {
                        Class cls = (Class) ReflectionCache.loadClass(1346
                                - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) (52502 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                42 - TextUtils.indexOf("", '0', 0));
                        // The method-name seed depends on KEY_SEED, masked with 0x6e.
                        byte seed = (byte) (KEY_SEED & 0x6e);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildString(seed, zero, (byte) zero, name);
                        cached = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1149249803, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first outLength chars are kept, so padding produced by the last block is
            // dropped.
            out[0] = new String(decoded, 0, outLength);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

}
