/*
 * Holds the views of a store-detail screen in final fields, filled by bind, which looks up sixteen
 * children of a given view in a fixed order and uses the view itself as the ConstraintLayout root.
 * When a child is absent, bind stops at that child and throws a NullPointerException whose message
 * is a prefix built by decode followed by the missing view's resource name. decode turns pairs of
 * chars over 16 rounds by calling static methods found through reflection, caching each Method and
 * building its name with decodeName. getRoot, getRootLayout and bind also update the shared static
 * counters sequence and sequenceNext with modulo-128 arithmetic.
 */
package co.calvotro.clover.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionLoader;

public final class LiveStreamStoreDetailViewerBinding implements ViewBinding {
    /**
     * Byte table read by decodeName, one byte per output byte after the first, starting at index
     * offset + 5 because the index is incremented before each read.
     */
    public static final byte[] encodedData = {};
    public static final int dataKey = 95;
    /**
     * cipherCounter is set only in the static initializer, so decode always sees 0 there;
     * cipherCounterNext only receives results of decode's parity arithmetic.
     */
    private static int cipherCounter;
    private static int cipherCounterNext;
    /**
     * Rewritten by getRoot, getRootLayout and bind, each step adding a constant to one counter and
     * storing the sum mod 128 in the other, so both stay in 0..127.
     */
    private static int sequenceNext;
    private static int sequence;
    /**
     * Keys used by decode: firstRoundKey and firstRoundMixKey feed the update of the second char
     * of each pair, secondRoundKey and secondRoundMixKey the update of the first.
     */
    private static char secondRoundMixKey;
    private static char firstRoundKey;
    private static char secondRoundKey;
    private static char firstRoundMixKey;
    @NonNull
    public final CloverButton btnStoreDetail;
    @NonNull
    public final ConstraintLayout containerStoreDetail;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivTitle;
    @NonNull
    public final AppCompatImageView ivTitle2;
    @NonNull
    public final CloverProgressBar pbStoreDetail;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvSubcontent;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    /**
     * Root returned by getRoot; bind fills it by casting the bound view itself, so that view must
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View viewBack;
    @NonNull
    public final View viewBottomSpac2;
    @NonNull
    public final View viewBottomSpace;

    static {
        cipherCounter = 0;
        cipherCounterNext = 1;
        sequenceNext = 0;
        sequence = 1;
        secondRoundMixKey = '\u89b3';
        firstRoundKey = '\u581e';
        secondRoundKey = '\u5fcd';
        firstRoundMixKey = '\u5dfc';
    }

    @Override
    public final View getRoot() {
        // With the starting values, i is 1 + 9 = 10, so sequenceNext becomes 10 before
        // getRootLayout changes both counters again.
        int i = sequence + 9;
        sequenceNext = i % 128;
        int i2 = i % 2;
        // getRootLayout sets sequenceNext as well, so the next line uses that value: on the first
        // call it is 90, and sequence becomes (90 + 89) % 128 = 51, odd, so the first return is
        // taken.
        ConstraintLayout rootLayout2 = getRootLayout();
        sequence = (sequenceNext + 89) % 128;
        if (sequence % 2 != 0) {
            return rootLayout2;
        }
        int i3 = 41 / 0;
        return rootLayout2;
    }

    /**
     * Stores each argument unchanged in its final field; bind is the caller in this class and
     * passes only views it found.
     */
    private LiveStreamStoreDetailViewerBinding(@NonNull ConstraintLayout rootLayout2, @NonNull CloverButton btnStoreDetail2, @NonNull ConstraintLayout containerStoreDetail2, @NonNull Guideline guidelineEnd2, @NonNull Guideline guidelineStart2, @NonNull Guideline guidelineTop2, @NonNull AppCompatImageView ivBack2, @NonNull AppCompatImageView ivTitle2, @NonNull AppCompatImageView ivTitle22, @NonNull CloverProgressBar pbStoreDetail2, @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvSubcontent2, @NonNull AppCompatTextView tvSubtitle2, @NonNull AppCompatTextView tvTitle2, @NonNull View viewBack2, @NonNull View viewBottomSpac2Var, @NonNull View viewBottomSpace2) {
        this.rootLayout = rootLayout2;
        this.btnStoreDetail = btnStoreDetail2;
        this.containerStoreDetail = containerStoreDetail2;
        this.guidelineEnd = guidelineEnd2;
        this.guidelineStart = guidelineStart2;
        this.guidelineTop = guidelineTop2;
        this.ivBack = ivBack2;
        this.ivTitle = ivTitle2;
        this.ivTitle2 = ivTitle22;
        this.pbStoreDetail = pbStoreDetail2;
        this.tvContent = tvContent2;
        this.tvSubcontent = tvSubcontent2;
        this.tvSubtitle = tvSubtitle2;
        this.tvTitle = tvTitle2;
        this.viewBack = viewBack2;
        this.viewBottomSpac2 = viewBottomSpac2Var;
        this.viewBottomSpace = viewBottomSpace2;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // First call trace: sequence 1 gives i = 90, which is even, so c is '.', and sequence
        // becomes (90 + 23) % 128 = 113, odd, so the first return is taken.
        int i = sequence + 89;
        sequenceNext = i % 128;
        // c records the parity of i: 'F' for odd, '.' for even.
        char c = i % 2 != 0 ? 'F' : '.';
        ConstraintLayout constraintLayout = this.rootLayout;
        if (c == 'F') {
            int i2 = 43 / 0;
        }
        sequence = (sequenceNext + 23) % 128;
        if (sequence % 2 != 0) {
            return constraintLayout;
        }
        int i3 = 66 / 0;
        return constraintLayout;
    }

    @NonNull
    public static LiveStreamStoreDetailViewerBinding bind(@NonNull View view) {
        // Id of the child whose lookup failed; each closing else stores the id that was being
        // looked up, and it is later turned into a resource name for the exception.
        int i;
        sequenceNext = (sequence + 105) % 128;
        // Each lookup runs only after the one before it succeeded, so the first missing child in
        // this order decides the id in i and later children are not searched.
        CloverButton cloverButton = (CloverButton) ViewBindings.findChildViewById(view, R.id.btn_store_detail);
        if (cloverButton != null) {
            sequence = (sequenceNext + 79) % 128;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container_store_detail);
            if (constraintLayout != null) {
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end);
                if (guideline != null) {
                    sequenceNext = (sequence + 5) % 128;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start);
                    if (guideline2 != null) {
                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_top);
                        if (guideline3 != null) {
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                            if (appCompatImageView != null) {
                                sequence = (sequenceNext + 75) % 128;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_title);
                                if (appCompatImageView2 != null) {
                                    sequenceNext = (sequence + 25) % 128;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_title2);
                                    if (sequenceNext % 2 != 0) {
                                        int i2 = 73 / 0;
                                    }
                                    // A missing iv_title2 ends the chain here, and its id is kept
                                    // for the message.
                                    if (!(appCompatImageView3 != null)) {
                                        i = R.id.iv_title2;
                                    } else {
                                        CloverProgressBar cloverProgressBar = (CloverProgressBar) ViewBindings.findChildViewById(view, R.id.pb_store_detail);
                                        if (cloverProgressBar != null) {
                                            sequenceNext = (sequence + 9) % 128;
                                            // i is set to tv_content before that lookup, so its
                                            // failure needs no else branch; tv_subtitle, tv_title
                                            // and view_back use the same pattern.
                                            i = R.id.tv_content;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                                            if (appCompatTextView != null) {
                                                sequence = (sequenceNext + 35) % 128;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_subcontent);
                                                if (sequence % 2 == 0) {
                                                    int length = ((Object[]) null).length;
                                                }
                                                if (appCompatTextView2 != null) {
                                                    i = R.id.tv_subtitle;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                                                    if (appCompatTextView3 != null) {
                                                        i = R.id.tv_title;
                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                        if (appCompatTextView4 != null) {
                                                            i = R.id.view_back;
                                                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_back);
                                                            if (findChildViewById != null) {
                                                                sequenceNext = (sequence + 19) % 128;
                                                                View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.view_bottom_spac2);
                                                                if (sequenceNext % 2 != 0) {
                                                                    int length = ((Object[]) null).length;
                                                                }
                                                                if (!(findChildViewById2 != null)) {
                                                                    i = R.id.view_bottom_spac2;
                                                                } else {
                                                                    View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.view_bottom_space);
                                                                    if (findChildViewById3 != null) {
                                                                        // Reached only when all sixteen children were found;
                                                                        // the bound view is cast to ConstraintLayout and
                                                                        // becomes the root.
                                                                        return new LiveStreamStoreDetailViewerBinding((ConstraintLayout) view, cloverButton, constraintLayout, guideline, guideline2, guideline3, appCompatImageView, appCompatImageView2, appCompatImageView3, cloverProgressBar, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, findChildViewById, findChildViewById2, findChildViewById3);
                                                                    }
                                                                    i = R.id.view_bottom_space;
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    i = R.id.tv_subcontent;
                                                }
                                            }
                                        } else {
                                            i = R.id.pb_store_detail;
                                        }
                                    }
                                } else {
                                    i = R.id.iv_title;
                                }
                            } else {
                                i = R.id.iv_back;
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
            } else {
                i = R.id.container_store_detail;
            }
        } else {
            i = R.id.btn_store_detail;
        }
        // getResourceName returns the full package:type/entry name of the id, which makes the
        // message name the missing view.
        String resourceName = view.getResources().getResourceName(i);
        char[] encodedMessage = {};
        // Passed to decode as the number of chars to keep from its output.
        int messageLength = 31 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] objArr = new Object[1];
        // decode returns nothing; it writes its String into objArr[0], which serves as an
        // out-parameter.
        decode(encodedMessage, messageLength, objArr);
        // The decoded prefix is interned, then the missing view's resource name is appended to it.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes pairs of chars over 16 rounds; the round function is looked up by reflection and cached.
    private static void decode(char[] input, int length, Object[] result) {
        try {
            // position starts at 0 so decoding begins with the first char; the loop ends once
            // position reaches input.length.
            CipherState state = new CipherState();
            // output is as long as input, but the returned String takes only its first length
            // chars.
            char[] output = new char[input.length];
            state.position = 0;
            char[] block = new char[2];
            int i = cipherCounter + 93;
            cipherCounterNext = i % 128;
            int i2 = i % 2;
            while (true) {
                if (state.position >= input.length) {
                    result[0] = new String(output, 0, length);
                    return;
                }
                // Because cipherCounter is still 0, i3 is 0 + 117 = 117, which is odd, so the else
                // branch reads the chars at position and position + 1; input therefore needs an
                // even length.
                int i3 = cipherCounter + 117;
                cipherCounterNext = i3 % 128;
                if (i3 % 2 == 0) {
                    block[0] = input[state.position];
                    block[0] = input[state.position - 1];
                } else {
                    block[0] = input[state.position];
                    block[1] = input[state.position + 1];
                }
                // sum starts at 58224 and drops by 40503 after each round, e.g. 17721 after round
                // 0 and -22782 after round 1; it stays an int throughout.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    // + binds tighter than ^, so this is (first + sum) XOR ((first << 4) + key
                    // part); the cast keeps only the low 16 bits of firstRoundKey XOR the long
                    // constant.
                    int mixed = block[0] + sum
                            ^ (block[0] << 4) + (char) (int) (firstRoundKey ^ 0x91cc56f5ae6b9a0bL);
                    int shifted = block[0] >>> 5;
                    char mixKey = firstRoundMixKey;
                    char newRight;
                    try {
                        // Arguments in order: the char being replaced, the mix, the first char
                        // shifted right by 5, and the mix key; the static method returns the new
                        // char.
                        Object[] args = new Object[4];
                        args[3] = (int) mixKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The Method is cached under a fixed key, so loading the class and
                        // building the name happen only on a cache miss; later rounds and calls
                        // reuse it.
                        Object method = ReflectionLoader.methodCache.get(87103898);
                        if (method == null) {
                            // The nested ternary maps the maximum volume to 1, 0 or -1, and that
                            // value is subtracted from the first loadClass argument.
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class roundClass = (Class) ReflectionLoader.loadClass(1086
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    TextUtils.indexOf("", '0') + 50);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            Object[] nameHolder = new Object[1];
                            decodeName(b, b1, (byte) -b1, nameHolder);
                            method = roundClass.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                            ReflectionLoader.methodCache.put(87103898, method);
                        }
                        // invoke is called with a null receiver, so the method must be static; its
                        // boxed Character result is unboxed here.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown inside the invoked method in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, and the outer catch passes it on through sneakyThrow.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second char is replaced before the first is recomputed, so the first
                    // char's update uses the new value.
                    block[1] = newRight;
                    char left = block[0];
                    // Same mix with the roles swapped: built from the updated second char and the
                    // low 16 bits of secondRoundKey XOR the constant.
                    int mixed2 = block[1] + sum ^ (block[1] << 4) + (char) (int) (secondRoundKey ^ 0x91cc56f5ae6b9a0bL);
                    int shifted2 = block[1] >>> 5;
                    char mixKey2 = secondRoundMixKey;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mixKey2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) left;
                        // Uses the same cache key as the first half of the round, so the Method
                        // stored there is reused and the load below runs only on a miss.
                        Object method = ReflectionLoader.methodCache.get(87103898);
                        if (method == null) {
                            Class roundClass = (Class) ReflectionLoader.loadClass(1085
                                    - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    TextUtils.indexOf("", '0') + 50);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            Object[] nameHolder = new Object[1];
                            decodeName(b, b1, (byte) -b1, nameHolder);
                            method = roundClass.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                            ReflectionLoader.methodCache.put(87103898, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                }
                // After 16 rounds the transformed pair is written at the same offsets it was read
                // from.
                output[state.position] = block[0];
                output[state.position + 1] = block[1];
                // Advances the state to the next block.
                try {
                    // The same CipherState goes in as both arguments of the two-parameter step
                    // method.
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionLoader.methodCache.get(-371574924);
                    if (method == null) {
                        Class stepClass = (Class) ReflectionLoader.loadClass(1589
                                - TextUtils.lastIndexOf("", '0', 0, 0), (char) (TextUtils.getOffsetBefore("", 0) + 203),
                                1 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] nameHolder = new Object[1];
                        // Here the seed is b1 + 1, which is 0, while the round lookups pass -b1,
                        // which is 1, so the two lookups build different names.
                        decodeName(b, b1, (byte) (b1 + 1), nameHolder);
                        method = stepClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionLoader.methodCache.put(-371574924, method);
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
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables, including causes rethrown from reflection,
            // leave this method even though it declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from encodedData.
    private static void decodeName(short s, byte offset, byte seed, Object[] result) {
        // The first output byte comes from the seed alone as seed * 55 + 67; each later byte
        // subtracts the next table byte from the running value.
        int value = seed * 55 + 67;
        byte[] data = encodedData;
        int index = offset + 4;
        // Output size is 1 - 2 * s; every call here passes s = 0, so one byte is built and the
        // loop returns on its first pass without reading data.
        int size = 1 - s * 2;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        // With a null table the start value is lowered by last, the index of the final byte.
        if (data == null) {
            position = 0;
            value = -last + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            int next = position + 1;
            // The loop returns as soon as the last slot is filled, before any further table read,
            // so data is read size - 1 times.
            if (position == last) {
                // The String(byte[], int) constructor makes each byte the low 8 bits of a char,
                // with 0 as the high bits.
                result[0] = new String(bytes, 0);
                return;
            }
            byte current = data[index];
            position = next;
            value = -current + value;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is rethrown unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(...) even though the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
