/*
 * Binds the views of the audio/video menu layout. inflate inflates the layout resource, optionally
 * attaches it, and hands the root to bind. bind looks up the item container and the two chat text
 * views by id and wraps them, together with the root FrameLayout, in a new instance. When a child
 * is absent, bind keeps the first missing id and throws a NullPointerException whose message is a
 * prefix produced by decodeString followed by that id's resource name. decodeString runs each
 * character through two methods found by reflection and cached in RuntimeLoader.methodCache, with
 * decodeBytes building their names. Most methods also advance static counters that are shared by
 * all instances and not synchronized.
 */
package co.calvotro.clover.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.RuntimeLoader;

/**
 * Holds the root and three child views for one inflated layout; instances come only from bind,
 * since the constructor is private.
 */
public final class FragmentAudioVideoMenuMessageBinding implements ViewBinding {
    /**
     * Read by decodeBytes as successive increments to a running byte value, starting at an offset
     * given by its caller.
     */
    public static final byte[] byteTable = {};
    public static final int keySeed = 182;
    /**
     * Counters stepped by decodeString; each `% 128` keeps them in 0..127 as long as the sums stay
     * non-negative.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * Counters stepped by getRoot, getRootLayout, inflate and bind; their parity chooses between
     * paired branches.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Combined with a constant in decodeString to give the mask applied to each transformed
     * character.
     */
    private static long xorKey = -5799950025137067139L;

    private final FrameLayout rootLayout;
    public final LinearLayout itemContainer;
    public final BaseTextView menuAudioChat;
    public final FrameLayout menuLayout;
    public final BaseTextView menuVideoChat;

    @Override
    public final View getRoot() {
        // The counter updates only change shared static state; the view returned is whatever
        // getRootLayout gives.
        int counter = stateA + 43;
        stateB = counter % 128;
        int parity = counter % 2;
        FrameLayout layout = getRootLayout();
        int counter2 = stateA + 119;
        stateB = counter2 % 128;
        int parity2 = counter2 % 2;
        return layout;
    }

    /**
     * Stores the views as given, with no null checks; bind passes the same root view as both
     * frameLayout and frameLayout2.
     */
    private FragmentAudioVideoMenuMessageBinding(FrameLayout frameLayout, LinearLayout linearLayout, BaseTextView baseTextView, FrameLayout frameLayout2, BaseTextView baseTextView2) {
        this.rootLayout = frameLayout;
        this.itemContainer = linearLayout;
        this.menuAudioChat = baseTextView;
        this.menuLayout = frameLayout2;
        this.menuVideoChat = baseTextView2;
    }

    public final FrameLayout getRootLayout() {
        int branch;
        try {
            int counter = stateA + 39;
            stateB = counter % 128;
            // An even sum picks 97 and an odd sum picks 67; for example, stateA 0 gives 39, which
            // is odd, so the first branch runs.
            branch = counter % 2 == 0 ? 97 : 67;
        } catch (Exception e) {
            throw e;
        }
        FrameLayout rootLayout;
        if (branch != 97) {
            // Both branches read the same field, so the returned layout does not depend on the
            // parity chosen above.
            rootLayout = this.rootLayout;
        } else {
            rootLayout = this.rootLayout;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int counter = stateB + 71;
        stateA = counter % 128;
        int parity = counter % 2;
        return rootLayout;
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand, so viewGroup
     * must be non-null whenever attachToParent is true, or addView fails.
     */
    public static FragmentAudioVideoMenuMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int counter = stateB + 65;
        stateA = counter % 128;
        int parity = counter % 2;
        int zero = 0;
        View inflate;
        // Both branches inflate and then add the view only when attachToParent is true; in the
        // second branch, `(!attachToParent ? 1 : zero) != 1` holds exactly when attachToParent is
        // true.
        if ((parity != 0 ? 0 : 1) != 1) {
            inflate = layoutInflater.inflate(R.layout.fragment_audio_video_menu_message, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.fragment_audio_video_menu_message, viewGroup, false);
            if ((!attachToParent ? 1 : zero) != 1) {
                viewGroup.addView(inflate);
            }
        }
        // Any NullPointerException from bind for a missing child propagates out of inflate
        // unchanged.
        FragmentAudioVideoMenuMessageBinding bind = bind(inflate);
        int counter2 = stateB + 69;
        stateA = counter2 % 128;
        int parity2 = counter2 % 2;
        return bind;
    }

    /**
     * Children are checked in the order item_container, menu_audio_chat, menu_video_chat; the
     * labeled blocks let any failed lookup jump to the error path with missingId already set.
     */
    public static FragmentAudioVideoMenuMessageBinding bind(View view) {
        // Id of the first required child view that could not be found.
        int missingId = R.id.item_container;
        // Because missingId starts as item_container, a missing container needs no extra
        // assignment before falling through to the error.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.item_container);
        missing: {
            // True only when the container was found; otherwise control skips to the error path
            // with missingId still set to item_container.
            if ((linearLayout != null ? 0 : 1) != 1) {
                int counter = stateA + 93;
                stateB = counter % 128;
                BaseTextView baseTextView;
                if ((counter % 2 == 0 ? 0 : 1) != 1) {
                    baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_audio_chat);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (baseTextView == null) {
                        missingId = R.id.menu_audio_chat;
                        break missing;
                    }
                } else {
                    baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_audio_chat);
                    // 95 marks a found view and 22 a missing one, so only a null lookup records
                    // menu_audio_chat and leaves the block.
                    if ((baseTextView != null ? 95 : 22) == 22) {
                        missingId = R.id.menu_audio_chat;
                        break missing;
                    }
                }
                int counter2 = stateB + 95;
                stateA = counter2 % 128;
                videoMissing: {
                    BaseTextView baseTextView2;
                    FrameLayout frameLayout;
                    if ((counter2 % 2 != 0 ? 0 : 1) != 0) {
                        // The root itself is cast, so bind needs view to be a FrameLayout, or it
                        // throws ClassCastException.
                        frameLayout = (FrameLayout) view;
                        baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_video_chat);
                        if (baseTextView2 == null) {
                            break videoMissing;
                        }
                    } else {
                        frameLayout = (FrameLayout) view;
                        baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_video_chat);
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (baseTextView2 == null) {
                            break videoMissing;
                        }
                    }
                    // Reached only when all three children were found; the root fills both the
                    // rootLayout and menuLayout slots.
                    return new FragmentAudioVideoMenuMessageBinding(frameLayout, linearLayout, baseTextView, frameLayout, baseTextView2);
                }
                // Reached only by breaking out of videoMissing, that is, when menu_video_chat was
                // absent.
                missingId = R.id.menu_video_chat;
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to the decoded prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] encoded = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the elapsed CPU time is -1, 0 or 1, so the key is 35545, 35544 or 35543; any
        // positive time gives 35543.
        int key = 35544 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        // decodeString hands back its result in objArr[0] instead of returning it.
        decodeString(encoded, key, objArr);
        String message = ((String) objArr[0]).intern().concat(resourceName);
        // A missing required view fails here at bind time, with its resource name in the message,
        // rather than leaving a null field.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string; the per-character steps are resolved reflectively and cached.
    private static void decodeString(char[] cArr, int i, Object[] objArr) {
        try {
            // The same DecodeState is passed as both trailing arguments to every reflective call
            // below, and those calls may change its fields.
            DecodeState decodeState = new DecodeState();
            decodeState.key = i;
            int length = cArr.length;
            // Holds one intermediate long per input character until the second phase narrows them
            // to chars.
            long[] jArr = new long[length];
            decodeState.index = 0;
            int counter = indexB + 33;
            indexA = counter % 128;
            int parity = counter % 2;
            // Nothing in this method increments decodeState.index; it changes only inside the
            // reflective calls, so both loops end only because those calls advance it to
            // cArr.length.
            while (true) {
                int position;
                Exception error;
                try {
                    position = decodeState.index;
                } catch (Exception failure) {
                    error = failure;
                    throw error;
                }
                // 31 means the index is still inside the input; any other value switches to the
                // phase that builds the result string.
                if ((position < cArr.length ? 31 : 29) != 31) {
                    char[] cArr2 = new char[length];
                    decodeState.index = 0;
                    while (decodeState.index < cArr.length) {
                        // The `(char) (int)` cast keeps only the low 16 bits of each stored long.
                        cArr2[decodeState.index] = (char) (int) jArr[decodeState.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeState;
                            args[0] = decodeState;
                            // A null from the cache triggers the class load and name lookup, and
                            // the method found is stored under the same key for later calls.
                            Object method = RuntimeLoader.methodCache.get(2057350650);
                            if (method == null) {
                                int classId = 1346 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                // Each argument adds a fixed offset to the sign (-1, 0 or 1) of a
                                // platform value, so it shifts by one if that sign changes.
                                Class loaded = (Class) RuntimeLoader.loadClass(classId,
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 52501),
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 43);
                                byte zeroByte = (byte) 0;
                                byte minusOneByte = (byte) (zeroByte - 1);
                                Object[] name = new Object[1];
                                // With i 0, decodeBytes builds a one-byte name and never reads
                                // byteTable.
                                decodeBytes(zeroByte, minusOneByte, (byte) (minusOneByte + 1), name);
                                // The method takes two Object parameters and is invoked
                                // statically, with null as the receiver.
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                RuntimeLoader.methodCache.put(2057350650, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so its cause is rethrown to expose the
                            // original; failures with no cause are rethrown as they are.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                    objArr[0] = new String(cArr2);
                    return;
                }
                int counter2 = indexA + 113;
                indexB = counter2 % 128;
                // The parity of indexA + 113 picks how the mask is applied: an odd sum XORs it and
                // an even sum subtracts it; for example, indexA 0 gives 113, which is odd, so XOR.
                if ((counter2 % 2 == 0 ? 60 : 36) != 60) {
                    int slot = decodeState.index;
                    char ch = cArr[decodeState.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decodeState;
                        args[1] = decodeState;
                        // The character goes in as an int along with decodeState twice, and the
                        // boxed Long that comes back is unboxed.
                        args[0] = (int) ch;
                        Object method = RuntimeLoader.methodCache.get(-1988969826);
                        if (method == null) {
                            int classId = (byte) KeyEvent.getModifierMetaStateMask() + 1306;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class loaded = (Class) RuntimeLoader.loadClass(classId,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    + 20248), 40 - ExpandableListView.getPackedPositionChild(0L));
                            byte zeroByte = (byte) 0;
                            byte minusOneByte = (byte) (zeroByte - 1);
                            Object[] name = new Object[1];
                            // Passing b as 1 instead of 0 yields a different single-byte name, so
                            // the two cached methods are looked up under different names.
                            decodeBytes(zeroByte, minusOneByte, (byte) -minusOneByte, name);
                            method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
                            RuntimeLoader.methodCache.put(-1988969826, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // The mask `xorKey ^ 0xa461ac454a659b94L` is recomputed for every character
                    // rather than stored.
                    jArr[slot] = longValue ^ (xorKey ^ 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = RuntimeLoader.methodCache.get(2057350650);
                        if (method == null) {
                            int classId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1346;
                            char classKey = (char) (52502 - View.MeasureSpec.getSize(0));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loaded = (Class) RuntimeLoader.loadClass(classId, classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 42);
                            byte zeroByte = (byte) 0;
                            byte minusOneByte = (byte) (zeroByte - 1);
                            Object[] name = new Object[1];
                            decodeBytes(zeroByte, minusOneByte, (byte) (minusOneByte + 1), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            RuntimeLoader.methodCache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                } else {
                    int slot;
                    int charIndex;
                    try {
                        slot = decodeState.index;
                        charIndex = decodeState.index;
                    } catch (Exception failure) {
                        error = failure;
                        throw error;
                    }
                    char ch = cArr[charIndex];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decodeState;
                        args[1] = decodeState;
                        args[0] = (int) ch;
                        Object method = RuntimeLoader.methodCache.get(-1988969826);
                        if (method == null) {
                            // Thread priorities run from -20 to 19, so priority + 20 is below 64
                            // and the shift yields 0, leaving 1305.
                            int classId = 1305 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 20249);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class loaded = (Class) RuntimeLoader.loadClass(classId, classKey,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40);
                            byte zeroByte = (byte) 0;
                            byte minusOneByte = (byte) (zeroByte - 1);
                            Object[] name = new Object[1];
                            decodeBytes(zeroByte, minusOneByte, (byte) -minusOneByte, name);
                            method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
                            RuntimeLoader.methodCache.put(-1988969826, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // This branch subtracts the same mask that the other branch XORs in, so the
                    // stored value depends on which parity was chosen for this character.
                    jArr[slot] = longValue - (xorKey ^ 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = RuntimeLoader.methodCache.get(2057350650);
                        if (method == null) {
                            Class loaded = (Class) RuntimeLoader.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 1346, (char) (ExpandableListView.getPackedPositionGroup(0L) + 52502),
                                    TextUtils.indexOf("", "") + 43);
                            byte zeroByte = (byte) 0;
                            byte minusOneByte = (byte) (zeroByte - 1);
                            Object[] name = new Object[1];
                            decodeBytes(zeroByte, minusOneByte, (byte) (minusOneByte + 1), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            RuntimeLoader.methodCache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                try {
                    // indexA is updated after each character, so the XOR-or-subtract choice for
                    // the next character depends on it.
                    int counter3 = indexB + 105;
                    indexA = counter3 % 128;
                    int parity3 = counter3 % 2;
                    continue;
                } catch (Exception failure) {
                    error = failure;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so any checked Throwable leaves this method undeclared
            // and unwrapped; the outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short string from running sums of byteTable entries.
    private static void decodeBytes(int i, short s, byte b, Object[] objArr) {
        // tablePos is incremented before each read, so the first table entry read is byteTable[s +
        // 5].
        int tablePos = s + 4;
        // The length is 1 - 4i, so i must be 0 or negative for a positive size: i 0 gives 1 byte
        // and i -1 gives 5.
        int count = 1 - i * 4;
        byte[] table = byteTable;
        // The first byte is 111 - 3b; each later byte adds the next table entry to the running
        // value and is truncated to a byte when stored.
        int value = 111 - b * 3;
        byte[] bArr = new byte[count];
        int written;
        if (table == null) {
            value = count + value;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bArr[written] = (byte) value;
            // The check comes after the store, so exactly count bytes are written before the
            // method returns.
            if (next == count) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char of value 0..255, with no charset decoding.
                objArr[0] = new String(bArr, 0);
                return;
            }
            tablePos++;
            value += table[tablePos];
            written = next;
        }
    }

    /**
     * The unchecked cast to the type variable lets a checked Throwable escape a method that
     * declares none; no RuntimeException is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
