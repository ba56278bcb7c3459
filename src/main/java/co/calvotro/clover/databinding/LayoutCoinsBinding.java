/*
 * Binds a coins screen layout: bind looks up eleven child views by id under a given root and, once
 * the last is found, passes them with the root cast to ConstraintLayout to the private
 * constructor. When a lookup returns null, bind records that view's id and throws a
 * NullPointerException whose message is a decoded prefix joined with the id's resource name.
 * decryptString builds that prefix by rewriting a char array in place through two methods found by
 * reflection and cached in ReflectionCache.methods, with decodeName building the method names from
 * encodedStrings. Static counters are rewritten modulo 128 in getRoot, getRootLayout, bind and
 * decryptString, and the parity of each sum picks between branches.
 */
package co.calvotro.clover.databinding;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class LayoutCoinsBinding implements ViewBinding {
    /**
     * decodeName reads this table: each name byte after the first is the previous byte plus the
     * next entry here.
     */
    public static final byte[] encodedStrings = {};
    public static final int encodedLength;
    // Counters updated while decoding strings
    private static int stringCounter;
    /**
     * Kept within 0..127: decryptString sets stringCounter to (stringCounterNext + 5) % 128 and
     * later sets this to (stringCounter + 109) % 128. From the start value 1, that gives 6 and
     * then 115.
     */
    private static int stringCounterNext;
    // Counters updated while binding views
    private static int bindCounter;
    /**
     * Paired with bindCounter. getRoot, getRootLayout and bind each set one of the pair from the
     * other plus a fixed step, modulo 128.
     */
    private static int bindCounterNext;
    /**
     * XORed with a fixed constant to seed CipherState.prepare, and passed as the third argument of
     * each per-character reflective call.
     */
    private static long stateKey;
    public final AppCompatImageView backButton;
    public final RecyclerView coinsRecyclerView;
    public final View coinsGoBackView;
    public final View bottomSpace;
    public final View bottomSpace2;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView refillCoinsText;
    public final AppCompatTextView totalCoinsRightText;
    /**
     * Root of the layout. bind supplies the view it was given, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    static {
        encodedLength = 11;
        // Counters start at 0 and 1. The first getRoot therefore computes 0 + 85 = 85 and stores
        // 85 in bindCounterNext.
        stringCounter = 0;
        stringCounterNext = 1;
        bindCounter = 0;
        bindCounterNext = 1;
        stateKey = 7062313488155782250L;
    }

    /**
     * Returns getRootLayout's result and advances the counters before and after the call.
     * bindCounterNext becomes (bindCounter + 85) % 128, and then bindCounter becomes
     * (bindCounterNext + 57) % 128.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        try {
            int i;
            try {
                i = bindCounter;
            } catch (Exception e) {
                throw e;
            }
            int i2 = i + 85;
            int i3 = i2 % 128;
            try {
                bindCounterNext = i3;
            } catch (Exception e) {
                throw e;
            }
            int i4 = i2 % 2;
            ConstraintLayout rootLayout;
            try {
                rootLayout = getRootLayout();
            } catch (Exception e) {
                throw e;
            }
            // bindCounterNext here is the value getRootLayout left, not the one set above. From
            // the start state: 85, then 109 inside getRootLayout, so 109 + 57 = 166, which gives
            // bindCounter 38, and because 166 is even the root is returned directly.
            int i5 = bindCounterNext + 57;
            bindCounter = i5 % 128;
            if ((i5 % 2 != 0 ? 51 : 54) != 51) {
                return rootLayout;
            }
            try {
                int length = ((Object[]) null).length;
                return rootLayout;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable th2) {
            // sneakyThrow rethrows the caught throwable unchanged, letting a checked one pass
            // without a throws clause.
            throw sneakyThrow(th2);
        }
    }

    /**
     * Private, so instances come from bind, which reaches this call only after each of its lookups
     * returned a non-null view. The last three parameters are all View, so swapping bottomSpace2,
     * bottomSpace or coinsGoBackView still compiles.
     */
    private LayoutCoinsBinding(ConstraintLayout rootView, RecyclerView coinsRecyclerView, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView backButton, AppCompatImageView rightIcon, AppCompatTextView refillCoinsText, AppCompatTextView totalCoinsRightText, View bottomSpace2, View bottomSpace, View coinsGoBackView) {
        try {
            this.rootLayout = rootView;
            this.coinsRecyclerView = coinsRecyclerView;
            this.guidelineEnd = guidelineEnd;
            this.guidelineStart = guidelineStart;
            this.guidelineTop = guidelineTop;
            this.backButton = backButton;
            this.rightIcon = rightIcon;
            this.refillCoinsText = refillCoinsText;
            this.totalCoinsRightText = totalCoinsRightText;
            this.bottomSpace2 = bottomSpace2;
            this.bottomSpace = bottomSpace;
            this.coinsGoBackView = coinsGoBackView;
        } catch (Exception e) {
            throw e;
        }
    }

    public final ConstraintLayout getRootLayout() {
        // bindCounterNext becomes (bindCounter + 109) % 128. From bindCounter 0 that is 109, which
        // is odd, so the plain field read below is taken.
        int i = bindCounter + 109;
        bindCounterNext = i % 128;
        int i2 = i % 2;
        int i3 = 0;
        ConstraintLayout constraintLayout;
        if ((i2 == 0 ? 0 : 1) != 1) {
            constraintLayout = this.rootLayout;
            try {
                int i4 = 99 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            constraintLayout = this.rootLayout;
        }
        // Continuing the trace, 109 + 103 = 212, so bindCounter becomes 84. Because 212 is even,
        // the test below yields i3 (0) and the root is returned directly.
        int i4 = bindCounterNext + 103;
        bindCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : i3) != 1) {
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
     * Resolves each child view in a fixed order and stops at the first missing one. It either
     * returns a new binding or throws, and never returns null.
     */
    public static LayoutCoinsBinding bind(View view) {
        int i2 = bindCounter + 73;
        bindCounterNext = i2 % 128;
        int i3 = i2 % 2;
        // Starts as the id of the last lookup, because the innermost null check has no else branch
        // and falls out of the block with this value.
        int i = R.id.view_coins_go_back;
        // Labelled block. Each missing view sets i to its own id and breaks out to the error path
        // below, and the binding is returned only from inside the block.
        missing: {
            RecyclerView recyclerView;
            // The parity of (bindCounter + 73) % 128 picks between two copies of the recycler view
            // lookup.
            if (i3 == 0) {
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.coins_recycler_view);
                try {
                    ((Object) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
                if (recyclerView == null) {
                    i = R.id.coins_recycler_view;
                    break missing;
                }
            } else {
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.coins_recycler_view);
                if (recyclerView == null) {
                    i = R.id.coins_recycler_view;
                    break missing;
                }
            }
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end);
            if (guideline != null) {
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start);
                if ((guideline2 != null ? 1 : 0) == 1) {
                    // Between lookups, bindCounter and bindCounterNext keep alternating with steps
                    // of 39, 69, 61 and 55. These values do not affect which view is looked up
                    // next.
                    int i5 = bindCounterNext + 39;
                    bindCounter = i5 % 128;
                    int i6 = i5 % 2;
                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_top);
                    if ((guideline3 != null ? 1 : 0) == 1) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ib_coins_go_back);
                        if (appCompatImageView != null) {
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_coins_right);
                            if ((appCompatImageView2 != null ? 0 : 1) == 0) {
                                int i7 = bindCounterNext + 69;
                                bindCounter = i7 % 128;
                                int i8 = i7 % 2;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_refill_coins);
                                if (appCompatTextView != null) {
                                    int i9 = bindCounterNext + 61;
                                    bindCounter = i9 % 128;
                                    int i10 = i9 % 2;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_total_coins_right);
                                    if (appCompatTextView2 != null) {
                                        // This view is passed as bottomSpace2, and
                                        // view_bottom_space is passed as bottomSpace.
                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_bottom_spac2);
                                        if (findChildViewById != null) {
                                            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.view_bottom_space);
                                            if (findChildViewById2 != null) {
                                                View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.view_coins_go_back);
                                                if (findChildViewById3 != null) {
                                                    // The root is cast to ConstraintLayout, so a root of
                                                    // another type throws ClassCastException here.
                                                    LayoutCoinsBinding layoutCoinsBinding = new LayoutCoinsBinding((ConstraintLayout) view, recyclerView, guideline, guideline2, guideline3, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, findChildViewById, findChildViewById2, findChildViewById3);
                                                    int i11 = bindCounterNext + 55;
                                                    bindCounter = i11 % 128;
                                                    int i12 = i11 % 2;
                                                    return layoutCoinsBinding;
                                                }
                                            } else {
                                                i = R.id.view_bottom_space;
                                            }
                                        } else {
                                            i = R.id.view_bottom_spac2;
                                        }
                                    } else {
                                        i = R.id.tv_total_coins_right;
                                    }
                                } else {
                                    i = R.id.tv_refill_coins;
                                }
                            } else {
                                i = R.id.iv_coins_right;
                            }
                        } else {
                            i = R.id.ib_coins_go_back;
                        }
                    } else {
                        i = R.id.guideline_top;
                    }
                } else {
                    i = R.id.guideline_start;
                }
            } else {
                i = R.id.guideline_end;
            }
        }
        // getResourceName returns the full package:type/entry name of the id that failed. It
        // becomes the tail of the message.
        String resourceName = view.getResources().getResourceName(i);
        char[] encoded = {};
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
        Object[] objArr = new Object[1];
        // decryptString writes its String into objArr[0]. That String is interned and then
        // concatenated with the resource name.
        decryptString(encoded, length, objArr);
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string, resolving the per-character helpers by reflection
    private static void decryptString(char[] encoded, int length, Object[] result) {
        try {
            CipherState cipherState = new CipherState();
            // The array returned by prepare is rewritten in place from index 4. At each position,
            // the current char is XORed with one of the first four chars, cycling through them by
            // index % 4.
            char[] chars = CipherState.prepare(stateKey ^ 0x440c0a7f3e4f22c7L, encoded, length);
            // offset is set to index - 4, the position within the final string that the current
            // char will take.
            cipherState.index = 4;
            int i = stringCounterNext + 5;
            stringCounter = i % 128;
            int i2 = i % 2;
            // The loop runs while index < chars.length. The body never assigns index itself, so
            // the loop ends only if the second reflective call, which gets cipherState as both
            // arguments, moves it forward.
            while ((cipherState.index < chars.length ? 81 : 88) != 88) {
                cipherState.offset = cipherState.index - 4;
                int position = cipherState.index;
                long mixed = chars[cipherState.index] ^ chars[cipherState.index % 4];
                long offset = cipherState.offset;
                long key = stateKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // On a cache miss, the class is loaded, its method name is built by
                    // decodeName, and the Method is stored under this key. Later characters then
                    // skip the lookup.
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        int classId = KeyEvent.keyCodeFromString("") + 1260;
                        char classKey = (char) ((android.os.Process.myPid() >> 22) + 8618);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // The third argument is -1, 0 or 1, depending on how the thread time
                        // compares with -1.
                        Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] nameResult = new Object[1];
                        // decodeName's size is sizeSeed * 3 + 1, so a seed of 0 yields a one-byte
                        // name and the table is never read.
                        decodeName(b, b1, (byte) -b1, nameResult);
                        method = cls.getMethod((String) nameResult[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    // The reflective result is unboxed from Character and written back at
                    // position, which was captured before the call.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions thrown by the called method in
                    // InvocationTargetException. Rethrowing getCause surfaces the helper's own
                    // exception, and the wrapper itself is thrown when there is no cause.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                chars[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipherState;
                    args[0] = cipherState;
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(803
                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) (android.os.Process.getGidForName("") + 1), 40 - View.getDefaultSize(0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] nameResult = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), nameResult);
                        method = cls.getMethod((String) nameResult[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    // Advances the string counters once per character. stringCounterNext becomes
                    // (stringCounter + 109) % 128.
                    int i3 = stringCounter + 109;
                    stringCounterNext = i3 % 128;
                    int i4 = i3 % 2;
                } catch (Exception e) {
                    throw e;
                }
            }
            // The first four chars are only used for the XOR and are cut from the result, so the
            // returned string has chars.length - 4 characters.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable th) {
            // Any failure, including a cause unwrapped above, leaves the method unchecked through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // Builds a reflective member name from the encoded byte table
    private static void decodeName(int sizeSeed, short start, int initial, Object[] result) {
        // The name has sizeSeed * 3 + 1 bytes, and the first byte is initial * 4 + 112. For
        // example, sizeSeed 2 gives 7 bytes, with table entries start + 5 through start + 10 added
        // in turn.
        int size = sizeSeed * 3 + 1;
        int value = initial * 4 + 112;
        byte[] source = encodedStrings;
        int index = start + 4;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int i;
        // With a null table, the first byte also gets index (start + 4) added to it.
        if (source == null) {
            i = 0;
            value = index + value;
        } else {
            i = 0;
        }
        while (true) {
            bytes[i] = (byte) value;
            int next = i + 1;
            if (i == last) {
                // The String(byte[], int hibyte) constructor makes each char from a byte's low 8
                // bits, with hibyte 0 as the high byte.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte b = source[index];
            i = next;
            value = b + value;
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable is thrown unchanged and no
     * checked-exception wrapping happens. The method never returns, and callers write "throw
     * sneakyThrow(t)" only so that the compiler sees an exit.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
