/*
 * Holds typed references to the child views of the activity_payment_pin_code layout, so callers
 * reach them through final fields instead of repeated lookups. inflate builds the layout, attaches
 * it to a parent only when asked, and hands the root to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when every lookup succeeds. On the first missing view it
 * throws a NullPointerException whose message is a prefix produced by decodeString followed by
 * that view's resource name. decodeString resolves its helpers by reflection, names them through
 * decodeName, and caches them in ReflectionCache.methods. Several methods read and rewrite the
 * static counters, which are shared by every instance.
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
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverProgressBar;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * Every view field is final and is set only by the private constructor.
 */
public final class ActivityPaymentPinCodeBinding implements ViewBinding {
    /**
     * Byte source that decodeName walks forward from a computed start position, adding each byte
     * to a running total.
     */
    public static final byte[] ENCODED_BYTES = {};
    public static final int KEY_MASK = 239;
    // Counters driving the opaque branch predicates.
    private static int counterA = 0;
    /**
     * decodeString reads this and stores (counterB + n) % 128 into counterA, so counterA stays
     * within 0..127.
     */
    private static int counterB = 1;
    /**
     * stateIndex and stateSeed feed each other: each step sets one of them to (the other plus a
     * constant) % 128, which keeps both in 0..127. The parity of that sum picks a branch in bind
     * and in getRootLayout.
     */
    private static int stateIndex = 0;
    private static int stateSeed = 1;

    /**
     * intKey, charKey and longKey are each XOR-ed with the same 64-bit mask in decodeString and
     * folded into every decoded character, so changing any one of them alters all of
     * decodeString's output.
     */
    private static int intKey = 1611774091;

    private static char charKey = '\uca65';
    private static long longKey = -224262475958077301L;
    /**
     * The fields are named after the ids bind finds them with: currentPinInput, newPinInput and
     * retypePinInput come from et_pin_code_current, et_pin_code_new and et_pin_code_retype.
     */
    public final BaseEditText currentPinInput;
    public final ImageButton closeButton;
    public final Group progressGroup;
    public final AppCompatTextView saveText;
    public final AppCompatImageView newPinIcon;
    /**
     * Found through progress_bg without a cast, so it is typed as a plain View.
     */
    public final View progressBackground;
    /**
     * Bound from the id progress_spiner, spelled as it is in the layout resources.
     */
    public final CloverProgressBar progressSpinner;
    public final AppCompatTextView titleText;
    public final BaseEditText newPinInput;
    public final BaseEditText retypePinInput;
    public final AppCompatImageView retypePinIcon;
    /**
     * Private, and exposed as a ConstraintLayout by getRootLayout and as a View by getRoot. bind
     * casts the view it is given to this type.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Only bind calls this constructor, and only after every lookup returned non-null, so no view
     * field of a constructed instance is null.
     */
    private ActivityPaymentPinCodeBinding(ConstraintLayout constraintLayout, BaseEditText baseEditText, BaseEditText baseEditText2, BaseEditText baseEditText3, Group group, ImageButton imageButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view, CloverProgressBar cloverProgressBar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.currentPinInput = baseEditText;
        this.newPinInput = baseEditText2;
        this.retypePinInput = baseEditText3;
        this.progressGroup = group;
        this.closeButton = imageButton;
        this.newPinIcon = appCompatImageView;
        this.retypePinIcon = appCompatImageView2;
        this.progressBackground = view;
        this.progressSpinner = cloverProgressBar;
        this.saveText = appCompatTextView;
        this.titleText = appCompatTextView2;
    }

    /**
     * Same as inflate(layoutInflater, null, false): no parent and no attaching. The counter
     * updates around the call do not change the result.
     */
    public static ActivityPaymentPinCodeBinding inflate(LayoutInflater layoutInflater) {
        int i = stateIndex + 7;
        stateSeed = i % 128;
        int i2 = i % 2;
        ActivityPaymentPinCodeBinding inflate = inflate(layoutInflater, null, false);
        int i3 = stateIndex + 109;
        stateSeed = i3 % 128;
        int i4 = i3 % 2;
        return inflate;
    }

    /**
     * Passes attachToRoot false to the inflater and adds the view to viewGroup itself when z is
     * true, so viewGroup must be non-null whenever z is true.
     */
    public static ActivityPaymentPinCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = stateIndex + 99;
        stateSeed = i % 128;
        int i2 = i % 2;
        // Supplying viewGroup lets the inflater derive layout parameters from the parent, even
        // though the view is not attached during inflation.
        View inflate = layoutInflater.inflate(R.layout.activity_payment_pin_code, viewGroup, false);
        // The ternary yields 98 only when z is false, so this test is simply z.
        if ((z ? 73 : 98) != 98) {
            int i3 = stateIndex + 81;
            stateSeed = i3 % 128;
            int i4 = i3 % 2 == 0 ? 1 : 67;
            // The view is attached before bind runs, so a missing child still throws after the
            // view is already inside viewGroup.
            viewGroup.addView(inflate);
            if (i4 == 1) {
                try {
                    int i5 = 30 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        // bind works on the inflated root whether or not it was attached.
        return bind(inflate);
    }

    /**
     * Checks the children in this order: the current, new and retype inputs, fullscreen_progress,
     * ib_close, the two icons, progress_bg, progress_spiner, tv_save and tv_title. Each nested
     * null test either continues or records the failing id in i.
     */
    public static ActivityPaymentPinCodeBinding bind(View view) {
        // i starts at the first id, so if the first lookup fails the error path already names the
        // right resource.
        int i = R.id.et_pin_code_current;
        BaseEditText baseEditText = (BaseEditText) ViewBindings.findChildViewById(view, R.id.et_pin_code_current);
        // Every failed lookup either breaks out of this labeled block or falls out of its else
        // branch with i set, and both routes reach the error path after the block.
        missingView: {
            if (baseEditText != null) {
                BaseEditText baseEditText2 = (BaseEditText) ViewBindings.findChildViewById(view, R.id.et_pin_code_new);
                if (baseEditText2 != null) {
                    BaseEditText baseEditText3 = (BaseEditText) ViewBindings.findChildViewById(view, R.id.et_pin_code_retype);
                    if (baseEditText3 != null) {
                        int i2 = stateSeed + 117;
                        stateIndex = i2 % 128;
                        Group group;
                        if ((i2 % 2 != 0 ? 84 : 22) != 84) {
                            // fullscreen_progress is a constraint layout Group and becomes
                            // progressGroup.
                            group = (Group) ViewBindings.findChildViewById(view, R.id.fullscreen_progress);
                            if (group == null) {
                                i = R.id.fullscreen_progress;
                                break missingView;
                            }
                        } else {
                            group = (Group) ViewBindings.findChildViewById(view, R.id.fullscreen_progress);
                            try {
                                int i3 = 59 / 0;
                            } catch (Throwable th) {
                                throw th;
                            }
                            if (group == null) {
                                i = R.id.fullscreen_progress;
                                break missingView;
                            }
                        }
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
                        if (imageButton != null) {
                            int i3 = stateSeed + 103;
                            stateIndex = i3 % 128;
                            AppCompatImageView appCompatImageView;
                            if (i3 % 2 != 0) {
                                appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_pin_code_new);
                                int found;
                                try {
                                    int length = ((Object[]) null).length;
                                    found = appCompatImageView != null ? 1 : 0;
                                } catch (Throwable th) {
                                    throw th;
                                }
                                if (found == 0) {
                                    i = R.id.iv_pin_code_new;
                                    break missingView;
                                }
                            } else {
                                appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_pin_code_new);
                                if (appCompatImageView == null) {
                                    i = R.id.iv_pin_code_new;
                                    break missingView;
                                }
                            }
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_pin_code_retype);
                            if (appCompatImageView2 != null) {
                                int i4 = stateIndex + 5;
                                stateSeed = i4 % 128;
                                int i5 = i4 % 2;
                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.progress_bg);
                                // 9 differs from 96, so this holds exactly when progress_bg was
                                // found.
                                if ((findChildViewById != null ? 9 : 96) != 96) {
                                    int i6 = stateIndex + 89;
                                    stateSeed = i6 % 128;
                                    CloverProgressBar cloverProgressBar;
                                    // This condition is true for odd i6.
                                    if ((i6 % 2 == 0 ? 0 : 1) != 0) {
                                        cloverProgressBar = (CloverProgressBar) ViewBindings.findChildViewById(view, R.id.progress_spiner);
                                        if (cloverProgressBar == null) {
                                            i = R.id.progress_spiner;
                                            break missingView;
                                        }
                                    } else {
                                        cloverProgressBar = (CloverProgressBar) ViewBindings.findChildViewById(view, R.id.progress_spiner);
                                        try {
                                            ((Object) null).hashCode();
                                        } catch (Throwable th) {
                                            throw th;
                                        }
                                        if (cloverProgressBar == null) {
                                            i = R.id.progress_spiner;
                                            break missingView;
                                        }
                                    }
                                    int i7 = stateIndex + 95;
                                    stateSeed = i7 % 128;
                                    int i8 = i7 % 2;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_save);
                                    if (appCompatTextView != null) {
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (appCompatTextView2 != null) {
                                            // The root view itself is cast to ConstraintLayout, so
                                            // a layout whose root is another type fails here with
                                            // ClassCastException rather than with the missing-view
                                            // error.
                                            return new ActivityPaymentPinCodeBinding((ConstraintLayout) view, baseEditText, baseEditText2, baseEditText3, group, imageButton, appCompatImageView, appCompatImageView2, findChildViewById, cloverProgressBar, appCompatTextView, appCompatTextView2);
                                        }
                                        // Reached when tv_save was found but tv_title was not.
                                        i = R.id.tv_title;
                                    } else {
                                        i = R.id.tv_save;
                                    }
                                } else {
                                    i = R.id.progress_bg;
                                }
                            } else {
                                i = R.id.iv_pin_code_retype;
                            }
                        } else {
                            i = R.id.ib_close;
                        }
                    } else {
                        i = R.id.et_pin_code_retype;
                    }
                } else {
                    i = R.id.et_pin_code_new;
                }
            }
        }
        // getResourceName returns the full package:type/entry form, for example a name ending in
        // id/tv_title when that view is the missing one.
        String resourceName = view.getResources().getResourceName(i);
        // The message prefix is decoded at runtime and followed by the missing view's resource name.
        char c = (char) (36178 - (byte) KeyEvent.getModifierMetaStateMask());
        char[] cArr = {};
        char[] cArr2 = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Subtracts the sign of the zoom controls timeout. A positive timeout such as 3000 ms
        // gives sign 1 and offset 1785294307; a zero timeout leaves 1785294308.
        int offset = 1785294308 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char[] cArr3 = {};
        Object[] objArr = new Object[1];
        // decodeString returns nothing and writes its result into objArr[0].
        decodeString(c, cArr, cArr2, offset, cArr3, objArr);
        String str = ((String) objArr[0]).intern().concat(resourceName);
        // Throwing here means bind either returns a complete holder or returns nothing at all.
        throw new NullPointerException(str);
    }

    // Decodes an encoded string into out[0], using helper methods resolved by reflection.
    private static void decodeString(char c, char[] encoded, char[] table, int i, char[] key, Object[] out) {
        try {
            // state carries the current position (index) and a char (current) between the
            // reflected helpers and this loop.
            CipherState state = new CipherState();
            int length = key.length;
            // The method works on copies, so the caller's key and table arrays are untouched by
            // the seeding below and by the per-character write-backs.
            char[] keyCopy = new char[length];
            int length2 = table.length;
            char[] tableCopy = new char[length2];
            System.arraycopy(key, 0, keyCopy, 0, length);
            System.arraycopy(table, 0, tableCopy, 0, length2);
            // Before decoding starts, c is mixed into the first key char and i is added to the
            // third table char.
            keyCopy[0] ^= c;
            tableCopy[2] += (char) i;
            int length3 = encoded.length;
            char[] decoded = new char[length3];
            state.index = 0;
            // Produces one output character per encoded character. state.index is the loop counter
            // and is advanced at the end of each pass.
            while ((state.index < length3 ? 1 : 0) != 0) {
                int i2 = counterB + 57;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                int first;
                Exception e;
                try {
                    Object[] args = {state};
                    // Helpers are cached in ReflectionCache.methods under fixed int keys, so the
                    // class lookup and decodeName run only on a cache miss.
                    Object method = ReflectionCache.methods.get(-178979811);
                    if (method == null) {
                        // The class comes from ReflectionCache.findClass with arguments computed
                        // from platform calls, and the method name comes from decodeName. This
                        // helper takes one Object argument.
                        Class cls = (Class) ReflectionCache.findClass((ViewConfiguration.getFadingEdgeLength() >> 16) + 1176, (char) ExpandableListView.getPackedPositionType(0L), 42 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeName(b, b2, (byte) (b2 + 1), nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.methods.put(-178979811, method);
                    }
                    // first is used below as an index into tableCopy.
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Reflection wraps a helper's exception in InvocationTargetException.
                    // Rethrowing getCause lets the helper's own exception propagate, and the outer
                    // catch then passes it through rethrow.
                    try {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                }
                int second;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methods.get(1019122579);
                    if (method == null) {
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionCache.findClass(1135 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1), (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), -TextUtils.indexOf("", '0'));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeName(b, b2, (byte) b2, nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.methods.put(1019122579, method);
                    }
                    // second indexes both keyCopy and tableCopy below.
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    try {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                }
                try {
                    // The key cycles every four positions: at index 5 the factor comes from
                    // keyCopy[1], multiplied by 32718.
                    int i4 = keyCopy[state.index % 4] * 32718;
                    char c2 = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c2;
                        args[1] = i4;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1892419394);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.findClass(1585 - android.os.Process.getGidForName(""), (char) (48117 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 1 - TextUtils.getOffsetBefore("", 0));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeName(b, b2, (byte) (b2 + 2), nameOut);
                            // This helper takes state and two ints and is called only for its
                            // effect; its return value is ignored.
                            method = cls.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(1892419394, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int i5 = keyCopy[second] * 32718;
                    char c3 = tableCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c3;
                        args[0] = i5;
                        Object method = ReflectionCache.methods.get(554253936);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.findClass(1843 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (42938 - View.getDefaultSize(0, 0)), 64 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(554253936, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Writing back into tableCopy and keyCopy makes each later character depend on
                    // the ones already decoded.
                    tableCopy[second] = charValue;
                    keyCopy[second] = state.current;
                    int index = state.index;
                    char c4 = encoded[state.index];
                    // Each output char is the XOR of the updated key char, the encoded char and
                    // the three masked static keys, truncated to 16 bits.
                    decoded[index] = (char) (int) (keyCopy[second] ^ c4 ^ (longKey ^ 0xfce342776011b88bL) ^ (int) (intKey ^ 0xfce342776011b88bL) ^ (char) (int) (charKey ^ 0xfce342776011b88bL));
                    state.index++;
                    // continue skips the throw below, which is reached only after this step's
                    // catch has stored an exception.
                    continue;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            }
            String str = new String(decoded);
            int i6 = counterB + 101;
            counterA = i6 % 128;
            int i7 = i6 % 2;
            out[0] = str;
        } catch (Throwable th) {
            // rethrow lets checked exceptions from reflection leave this method without a throws
            // clause.
            throw rethrow(th);
        }
    }

    // Decodes a method name from ENCODED_BYTES into out[0].
    private static void decodeName(short s, byte b, short s2, Object[] out) {
        // i is the running byte value and starts at s2 + 98. The output holds 1 - 4*b bytes and
        // reading starts at position 3 - 4*s, so callers passing b = 0 get a one-byte name.
        int i = s2 + 98;
        int length = 1 - b * 4;
        byte[] bytes = ENCODED_BYTES;
        int position = 3 - s * 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (bytes == null) {
            int i2;
            last = i2 = last;
            index = 0;
            i = position + i2;
        } else {
            index = 0;
        }
        while (true) {
            // Each pass stores the running value and stops once the last slot is filled, so with a
            // length of 1 no byte of bytes is read.
            result[index] = (byte) i;
            position++;
            if (index == last) {
                // The String(byte[], int hibyte) constructor widens each byte to a char with a
                // zero high byte, with no charset decoding.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            // Running sum: each next byte is the previous value plus the byte at the advanced
            // position.
            i += bytes[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast to T into no cast at all, so any throwable is thrown as is
        // while the compiler treats it as unchecked. The RuntimeException return type lets callers
        // write throw rethrow(th).
        throw (T) thrown;
    }

    /**
     * Returns rootLayout. The counter updates change stateIndex and stateSeed but not the returned
     * value.
     */
    public final ConstraintLayout getRootLayout() {
        int i = stateIndex + 11;
        stateSeed = i % 128;
        ConstraintLayout constraintLayout;
        if ((i % 2 == 0 ? 10 : 58) != 10) {
            try {
                constraintLayout = this.rootLayout;
            } catch (Exception e) {
                throw e;
            }
        } else {
            constraintLayout = this.rootLayout;
            try {
                int i2 = 40 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = stateSeed + 123;
        stateIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 33 : 43) != 33) {
            return constraintLayout;
        }
        try {
            ((Object) null).hashCode();
            return constraintLayout;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final View getRoot() {
        try {
            int i = stateSeed + 57;
            stateIndex = i % 128;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int i = stateIndex + 59;
        stateSeed = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i2 = 48 / 0;
                return rootLayout;
            } catch (Throwable th) {
                throw th;
            }
        }
        return rootLayout;
    }
}
