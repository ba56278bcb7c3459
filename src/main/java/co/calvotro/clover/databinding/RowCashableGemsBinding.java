/*
 * Holds the views of one selectable gem row: a radio button and two text views under a
 * ConstraintLayout root. The inflate method inflates the row layout, optionally attaches it to a
 * parent, and hands the view to bind. The bind method looks up the three children in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first missing id. That
 * message's prefix comes from decodeString, which runs each stored char through helper methods
 * looked up by reflection and cached in ReflectionCache.methods. The static counters are shared by
 * every instance and are advanced on each call to pick between code paths.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

/**
 * Instances come only from bind, which is called directly or through inflate.
 */
public final class RowCashableGemsBinding implements ViewBinding {
    /**
     * Source of the byte deltas that decodeName adds to its running value.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED;
    /**
     * decodeCounter and decodeCounterNext are stepped by decodeString and their parity picks which
     * loop body runs; each is stored modulo 128, so both stay within 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    /**
     * branchState and branchStateMod are stepped by the binding methods, each stored modulo 128;
     * for example, branchState 0 in getRoot gives 0 + 65 = 65 for branchStateMod.
     */
    private static int branchState;
    private static int branchStateMod;
    /**
     * The encoded characters that decodeString reads, starting at its offset argument.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the second reflective helper for every character.
     */
    private static long decodeKey;
    private final ConstraintLayout rootView;
    public final AppCompatRadioButton rbGem;
    public final AppCompatTextView tvAmount;
    public final AppCompatTextView tvGems;

    static {
        NAME_SEED = 28;
        decodeCounter = 0;
        decodeCounterNext = 1;
        branchState = 0;
        branchStateMod = 1;
        encodedChars = new char[]{};
        decodeKey = 8974628632247212049L;
    }

    /**
     * Gets the root by calling rootLayout, and so advances the shared counters on top of that
     * call's own updates.
     */
    @Override
    public final View getRoot() {
        int i = branchState + 65;
        branchStateMod = i % 128;
        int i1 = i % 2;
        ConstraintLayout constraintLayout = rootLayout();
        int i2 = branchState + 47;
        branchStateMod = i2 % 128;
        if (i2 % 2 != 0) {
            return constraintLayout;
        }
        try {
            ((Object) null).hashCode();
            return constraintLayout;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Private, so bind is the only place that can build a binding and it passes only views it has
     * already found.
     */
    private RowCashableGemsBinding(ConstraintLayout constraintLayout, AppCompatRadioButton appCompatRadioButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        try {
            this.rootView = constraintLayout;
        } catch (Exception e) {
            throw e;
        }
        try {
            this.rbGem = appCompatRadioButton;
            this.tvAmount = appCompatTextView;
            this.tvGems = appCompatTextView2;
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Reads the root layout kept from bind; the counter updates here change which branch later
     * calls in this class take.
     */
    public final ConstraintLayout rootLayout() {
        int i = branchState + 71;
        branchStateMod = i % 128;
        ConstraintLayout constraintLayout = this.rootView;
        if (i % 2 == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = branchStateMod + 99;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            return constraintLayout;
        }
        try {
            int i3 = 3 / 0;
            return constraintLayout;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * When attachToParent is true, viewGroup must not be null, since addView is called on it
     * directly.
     */
    public static RowCashableGemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int i = branchState + 79;
        branchStateMod = i % 128;
        int i1 = i % 2;
        // Inflating with attachToRoot false still lets the parent supply layout params; the view
        // is added by hand below so that bind gets the row view itself and not the parent.
        View inflate = layoutInflater.inflate(R.layout.row_cashable_gems, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Every child lookup and any missing-view error happen in bind.
        RowCashableGemsBinding bind = bind(inflate);
        int i2 = branchState + 73;
        branchStateMod = i2 % 128;
        int i3 = i2 % 2;
        return bind;
    }

    /**
     * The view passed in becomes the root and is cast to ConstraintLayout, so any other view type
     * fails with a ClassCastException before the binding is built.
     */
    public static RowCashableGemsBinding bind(View view) {
        int i = branchStateMod + 107;
        branchState = i % 128;
        int i1 = i % 2;
        // Starts as the tv_amount id so that a failed tv_amount lookup, which simply leaves the
        // labeled block, reports the right id with no extra assignment.
        int missingId = R.id.tv_amount;
        // Breaking out of this block, or falling off its end, skips the constructor and goes to
        // the error path; reaching the constructor requires all three lookups to succeed.
        lookup: {
            AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.rb_gem);
            if (i1 != 0) {
                try {
                    int i2 = 78 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // Children are checked in order rb_gem, tv_amount, tv_gems, so only the first missing
            // one is named in the error.
            if (appCompatRadioButton == null) {
                missingId = R.id.rb_gem;
                break lookup;
            }
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_amount);
            if (appCompatTextView != null) {
                int i3 = branchState + 93;
                branchStateMod = i3 % 128;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_gems);
                if (i3 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                if (appCompatTextView2 != null) {
                    // Reached only when all three children were found.
                    return new RowCashableGemsBinding((ConstraintLayout) view, appCompatRadioButton, appCompatTextView, appCompatTextView2);
                }
                missingId = R.id.tv_gems;
            }
        }
        // Android returns the full resource name in package:type/entry form, which is what the
        // message ends with.
        String resourceName = view.getResources().getResourceName(missingId);
        char seed = (char) (63148 - (ViewConfiguration.getPressedStateDuration() >> 16));
        int length = Drawable.resolveOpacity(0, 0) + 31;
        int offset = TextUtils.getCapsMode("", 0, 0);
        Object[] result = new Object[1];
        // decodeString writes its output into result[0] instead of returning it.
        decodeString(seed, length, offset, result);
        // The decoded prefix is interned and the missing resource name is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from encodedChars through reflectively loaded helper methods.
    private static void decodeString(char seed, int length, int offset, Object[] result) {
        // Any failure inside, including exceptions from the reflective helpers, reaches the catch
        // at the end and is rethrown through sneakyThrow.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // Holds one long per output char; the first loop fills it and the second narrows each
            // entry to a char.
            long[] values = new long[length];
            cursor.index = 0;
            // Nothing in this method writes cursor.index inside the loop, so the loop ends only
            // because the third helper call, which gets the cursor, moves it forward.
            while (cursor.index < length) {
                // The parity of this sum chooses between two loop bodies that run the same three
                // helpers and differ only in how the index into encodedChars is formed.
                int i = decodeCounterNext + 21;
                decodeCounter = i % 128;
                if (i % 2 == 0) {
                    int index = cursor.index;
                    // This body reads the char at offset plus the current position.
                    char encoded = encodedChars[offset + cursor.index];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // Each Method is cached under a fixed integer key, so the class load and
                        // name lookup run only when that key has no entry yet.
                        Object method = ReflectionCache.methods.get(-400040601);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(717 - TextUtils.lastIndexOf("", '0', 0, 0), (char) Drawable.resolveOpacity(0, 0), 42 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte b = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(b, b, b, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-400040601, method);
                        }
                        // The char is passed as an int and the helper's Long result is unboxed.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps a helper's exception in an
                        // InvocationTargetException, so its cause is rethrown to surface the
                        // helper's own exception; lookup failures have no cause and are rethrown
                        // as they are.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    long position = cursor.index;
                    long key = decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        // Argument order is char value, position, decodeKey, then seed, matching
                        // the long, long, long, int signature used in the lookup.
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = ReflectionCache.methods.get(-1399445463);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 1539, (char) (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1);
                            byte b = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(b, (byte) (b | 0x35), b, name);
                            method = cls.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(-1399445463, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Stored at the index read before the call, so the entry lines up with the
                    // char it came from even after the cursor moves.
                    values[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The cursor is passed as both arguments; this is the call that moves the
                        // loop forward.
                        Object method = ReflectionCache.methods.get(-961145294);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(1586 - View.resolveSizeAndState(0, 0, 0), (char) (MotionEvent.axisFromString("") + 48118), -TextUtils.indexOf("", '0', 0, 0));
                            byte b = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(b, (byte) (b | 0x33), b, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                } else {
                    int index = cursor.index;
                    // This body forms the index by shifting offset right without sign by the
                    // current position, not by adding the two.
                    char encoded = encodedChars[offset >>> cursor.index];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(-400040601);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 718, (char) (ViewConfiguration.getTouchSlop() >> 8), 42 - TextUtils.getOffsetBefore("", 0));
                            byte b = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(b, b, b, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-400040601, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    long position = cursor.index;
                    long key = decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = position;
                        args[0] = charValue;
                        // Shares cache key -1399445463 with the other body, so whichever body runs
                        // first fills the cache for both.
                        Object method = ReflectionCache.methods.get(-1399445463);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1540, (char) (android.os.Process.myPid() >> 22), View.MeasureSpec.getSize(0) + 1);
                            byte b = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(b, (byte) (b | 0x35), b, name);
                            method = cls.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(-1399445463, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    values[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-961145294);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(1587 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (48116 - MotionEvent.axisFromString("")), KeyEvent.normalizeMetaState(0) + 1);
                            byte b = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(b, (byte) (b | 0x33), b, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            // The cursor is reset and reused for the second pass, so the third helper must advance
            // it here as well.
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int i = decodeCounter + 45;
                decodeCounterNext = i % 128;
                int i1 = i % 2;
                // The cast keeps only the low 16 bits, so a value of 0x10041 becomes the char
                // 0x0041.
                chars[cursor.index] = (char) (int) values[cursor.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(Color.green(0) + 1586, (char) (KeyEvent.normalizeMetaState(0) + 48117), 1 - Color.blue(0));
                        byte b = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(b, (byte) (b | 0x33), b, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The decoded text goes back to the caller through result[0].
            result[0] = new String(chars);
        } catch (Throwable th) {
            // The method declares no checked exceptions, so sneakyThrow is used to rethrow checked
            // ones such as a helper's cause without wrapping them.
            throw sneakyThrow(th);
        }
    }

    // Builds a method name from NAME_BYTES as a running sum of byte values.
    private static void decodeName(byte start, short base, short count, Object[] result) {
        // The read index starts at 3 - 4 * start and moves up by one per byte produced, so the
        // first delta comes from NAME_BYTES at index 4 - 4 * start.
        int index = 3 - start * 4;
        // The output length is 1 - 2 * count; with count 0 it is 1, so only the first byte is
        // written and NAME_BYTES is never read.
        int length = 1 - count * 2;
        byte[] source = NAME_BYTES;
        // The first output byte is 119 minus base, and each later byte is the previous value plus
        // the next source byte.
        int value = 119 - base;
        byte[] bytes = new byte[length];
        int position;
        // With no source array, the starting value is index plus length in place of 119 - base.
        if (source == null) {
            position = 0;
            value = index + length;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            index++;
            // The length is checked after each write, so the loop stores exactly length bytes
            // before it builds the string.
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            // Each byte is a running sum, so a change to one entry of NAME_BYTES shifts every byte
            // after it.
            byte delta = source[index];
            position = next;
            value = delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure drops this cast at run time, so the original throwable propagates
        // unchanged while the RuntimeException return type lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
