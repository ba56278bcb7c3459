/*
 * Builds the view holder for the item_mode_with_menu layout: inflate inflates it without
 * attaching, adds it to the parent when asked, then hands it to bind, which looks up each child by
 * id and wraps them all in one instance. When a child lookup returns null, bind stops looking and
 * throws NullPointerException whose message is a string from decodeString joined with the resource
 * name of the id that failed. decodeString rebuilds text from a char array using pairwise table
 * lookups and a final XOR, calling helper methods found by reflection and kept in
 * ReflectionCache.methodCache. decodeMethodName builds those helper method names from
 * encodedBytes, and the static counters are stepped throughout by every method except
 * decodeMethodName and sneakyThrow.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * Holds the root layout and the six child views of one inflated item; every field is assigned
 * once, in the private constructor.
 */
public final class ItemModeWithMenuBinding implements ViewBinding {
    public static final byte[] encodedBytes = {};
    /**
     * Only the low five bits are used, as the first argument to decodeMethodName: 39 & 0x1f = 7.
     */
    public static final int keySize = 39;
    /**
     * These four counters are only ever set through a modulo 128, which keeps them in 0..127.
     */
    private static int sequenceIndex = 0;
    private static int sequenceSeed = 1;
    private static int counterA = 0;
    private static int counterB = 1;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Passed through the reflected int-to-char helper, and the char it returns becomes charValue,
     * the table width in decodeString.
     */
    private static char sentinelChar = 43650;
    /**
     * Lookup table for decodeString; when non-null, each entry is mapped through the reflected
     * helper into a fresh copy before use.
     */
    private static char[] encodedChars = new char[]{};
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View ivBadge;
    @NonNull
    public final AppCompatImageView ivMenu;
    @NonNull
    public final AppCompatImageView profileIcon;
    @NonNull
    public final AppCompatTextView tvProfile;
    @NonNull
    public final AppCompatTextView tvProfileInfo;
    @NonNull
    public final TextView tvTs;

    @Override
    @NonNull
    public final View getRoot() {
        // The counter updates touch only static state; the value returned is always the layout
        // from getRootLayout.
        int i = counterA + 93;
        counterB = i % 128;
        int i1 = i % 2;
        ConstraintLayout layout = getRootLayout();
        int i2 = counterA + 93;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            return layout;
        }
        return layout;
    }

    /**
     * Private, so the only instances come from bind, which has already checked every child it
     * passes in for null.
     */
    private ItemModeWithMenuBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull TextView textView) {
        rootLayout = constraintLayout;
        this.container = constraintLayout2;
        this.ivBadge = view;
        this.ivMenu = appCompatImageView;
        this.profileIcon = appCompatImageView2;
        this.tvProfile = appCompatTextView;
        this.tvProfileInfo = appCompatTextView2;
        this.tvTs = textView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int i = counterB + 5;
        counterA = i % 128;
        int i1 = i % 2;
        ConstraintLayout layout = this.rootLayout;
        int i2 = counterA + 73;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return layout;
    }

    @NonNull
    public static ItemModeWithMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent gains the view only through the explicit addView
        // below; passing viewGroup still lets the inflater build layout params from it.
        View inflate = layoutInflater.inflate(R.layout.item_mode_with_menu, viewGroup, false);
        if (z) {
            int i = counterB + 21;
            counterA = i % 128;
            boolean z2 = i % 2 != 0;
            viewGroup.addView(inflate);
            if (z2) {
                Object obj = null;
                obj.hashCode();
            }
        }
        // Binding runs after any addView, so a missing child throws even when the view is already
        // attached to the parent.
        ItemModeWithMenuBinding bind = bind(inflate);
        int i2 = counterB + 65;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
            return bind;
        }
        return bind;
    }

    @NonNull
    public static ItemModeWithMenuBinding bind(@NonNull View view) {
        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // type throws ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id being looked up, so a null result falls through to the error path
        // naming exactly that id; for example, a missing iv_menu sets i to R.id.iv_menu.
        int i = R.id.iv_badge;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.iv_badge);
        if (findChildViewById != null) {
            int i2 = counterA + 95;
            counterB = i2 % 128;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_menu);
            if (i2 % 2 == 0) {
                int i3 = 23 / 0;
            }
            if (appCompatImageView != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile);
                if (appCompatImageView2 != null) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_profile);
                    if (appCompatTextView != null) {
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_profile_info);
                        if (appCompatTextView2 != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ts);
                            if (textView != null) {
                                // The root is passed twice, filling both rootLayout and container.
                                ItemModeWithMenuBinding itemModeWithMenuBinding = new ItemModeWithMenuBinding(constraintLayout, constraintLayout, findChildViewById, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, textView);
                                int i4 = counterA + 121;
                                counterB = i4 % 128;
                                if (i4 % 2 != 0) {
                                    return itemModeWithMenuBinding;
                                }
                                int i5 = 27 / 0;
                                return itemModeWithMenuBinding;
                            }
                            i = R.id.tv_ts;
                        } else {
                            i = R.id.tv_profile_info;
                        }
                    } else {
                        i = R.id.tv_profile;
                    }
                } else {
                    i = R.id.iv_profile;
                }
            } else {
                i = R.id.iv_menu;
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the int id into its
        // package:type/name form for the message.
        String obj = view.getResources().getResourceName(i);
        // The shift gives 0 for any jump tap timeout below 65536 ms, and then the length passed to
        // decodeString is 31.
        int jumpTapTimeout = 31 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte mirror = (byte) (88 - AndroidCharacter.getMirror('0'));
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(jumpTapTimeout, mirror, cArr, objArr);
        String str = (String) objArr[0];
        // The decoded text is interned and joined with the resource name, so bind either returns a
        // fully filled binding or throws.
        throw new NullPointerException(str.intern().concat(obj));
    }

    // Decodes an obfuscated char sequence of length i into objArr[0].
    private static void decodeString(int i, byte b, char[] cArr, Object[] objArr) {
        // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so callers see
        // the original exception type.
        try {
            // cipherState carries the current pair index and the two chars read; the row and
            // column values read after each reflected call come from it as well.
            CipherState cipherState = new CipherState();
            char[] cArr2 = encodedChars;
            // The static array is left as it is; the mapped chars go into a new array that
            // replaces cArr2 only within this call.
            if (cArr2 != null) {
                int length = cArr2.length;
                char[] cArr3 = new char[length];
                for (int i5 = 0; i5 < length; i5++) {
                    int i6 = sequenceIndex + 101;
                    sequenceSeed = i6 % 128;
                    int i7 = i6 % 2;
                    Object invoke;
                    try {
                        Object[] objArr2 = {Integer.valueOf(cArr2[i5])};
                        // The Method is resolved by reflection once, stored under a fixed int key,
                        // and reused from the cache on later calls.
                        Object obj = ReflectionCache.methodCache.get(1380883970);
                        if (obj == null) {
                            Class cls2 = (Class) ReflectionCache.findClass(1259 - android.os.Process.getGidForName(""), (char) (8617 - TextUtils.indexOf("", '0')), Color.green(0) + 1);
                            byte b2 = (byte) 0;
                            byte b3 = (byte) b2;
                            Object[] objArr3 = new Object[1];
                            decodeMethodName(b2, b3, (byte) b3, objArr3);
                            obj = cls2.getMethod((String) objArr3[0], int.class);
                            ReflectionCache.methodCache.put(1380883970, obj);
                        }
                        invoke = ((Method) obj).invoke(null, objArr2);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    cArr3[i5] = ((Character) invoke).charValue();
                }
                cArr2 = cArr3;
            }
            char c = sentinelChar;
            Object invoke2;
            try {
                Object[] objArr4 = {Integer.valueOf(c)};
                // Same cache key as the table loop above, so both places call the one int-to-char
                // helper.
                Object obj2 = ReflectionCache.methodCache.get(1380883970);
                if (obj2 == null) {
                    Class cls = (Class) ReflectionCache.findClass(1259 - TextUtils.lastIndexOf("", '0'), (char) (TextUtils.indexOf("", "") + 8618), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
                    byte b2 = (byte) 0;
                    byte b3 = (byte) b2;
                    Object[] objArr3 = new Object[1];
                    decodeMethodName(b2, b3, (byte) b3, objArr3);
                    obj2 = cls.getMethod((String) objArr3[0], int.class);
                    ReflectionCache.methodCache.put(1380883970, obj2);
                }
                invoke2 = ((Method) obj2).invoke(null, objArr4);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // A cell at row r and column c is read as cArr2[r * charValue + c].
            int charValue = ((Character) invoke2).charValue();
            char[] cArr5 = new char[i];
            int i2;
            // An odd length leaves the last char unpaired, so it is decoded alone by subtracting b
            // and the pair loop covers only the first i - 1 chars; with i = 31, index 30 is
            // handled here and indices 0..29 below.
            if (i % 2 != 0) {
                int i10 = sequenceSeed + 103;
                sequenceIndex = i10 % 128;
                int i11 = i10 % 2;
                i2 = i - 1;
                cArr5[i2] = (char) (cArr[i2] - b);
            } else {
                i2 = i;
            }
            if (i2 > 1) {
                int i12 = sequenceIndex + 65;
                sequenceSeed = i12 % 128;
                int i13 = i12 % 2;
                cipherState.index = 0;
                // Steps two chars at a time; i2 is even here, so index + 1 always stays below i2.
                while (cipherState.index < i2) {
                    cipherState.first = cArr[cipherState.index];
                    cipherState.symbol = cArr[cipherState.index + 1];
                    // An identical pair uses no table lookup; in the subtracting branch, each char
                    // just has b taken off.
                    if (cipherState.first == cipherState.symbol) {
                        int i15 = sequenceSeed + 63;
                        sequenceIndex = i15 % 128;
                        if (i15 % 2 != 0) {
                            cArr5[cipherState.index] = (char) (cipherState.first >>> b);
                            cArr5[cipherState.index - 0] = (char) (cipherState.symbol % b);
                        } else {
                            cArr5[cipherState.index] = (char) (cipherState.first - b);
                            cArr5[cipherState.index + 1] = (char) (cipherState.symbol - b);
                        }
                    } else {
                        Object invoke3;
                        try {
                            Object[] objArr5 = {cipherState, cipherState, charValue, cipherState, cipherState, charValue, cipherState, cipherState, charValue, cipherState, cipherState, charValue, cipherState};
                            Object obj3 = ReflectionCache.methodCache.get(1756549893);
                            if (obj3 == null) {
                                int classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1543;
                                float length = PointF.length(0.0F, 0.0F);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class cls3 = (Class) ReflectionCache.findClass(classIndex, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 49388), (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 38);
                                byte b6 = (byte) 0;
                                Object[] objArr6 = new Object[1];
                                decodeMethodName((byte) 8, b6, (byte) b6, objArr6);
                                obj3 = cls3.getMethod((String) objArr6[0], Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(1756549893, obj3);
                            }
                            // The int this helper returns is compared with cipherState.colB to
                            // choose among the three table cases below.
                            invoke3 = ((Method) obj3).invoke(null, objArr5);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int intValue = (Integer) invoke3;
                        // Matching colB takes the first index from a second reflected helper and
                        // the second from colA * width + colB; equal rowA and colA moves both
                        // columns one step back; any other pair swaps columns between the two
                        // chars.
                        if (intValue == cipherState.colB) {
                            Object invoke4;
                            try {
                                Object[] objArr7 = {cipherState, cipherState, charValue, charValue, cipherState, cipherState, charValue, charValue, cipherState, charValue, cipherState};
                                Object obj4 = ReflectionCache.methodCache.get(1281391569);
                                if (obj4 == null) {
                                    Class cls4 = (Class) ReflectionCache.findClass(1543 - View.combineMeasuredStates(0, 0), (char) ((android.os.Process.myTid() >> 22) + 49388), View.getDefaultSize(0, 0) + 39);
                                    byte b4 = (byte) (keySize & 0x1f);
                                    byte b5 = (byte) 0;
                                    Object[] objArr8 = new Object[1];
                                    decodeMethodName(b4, b5, (byte) b5, objArr8);
                                    obj4 = cls4.getMethod((String) objArr8[0], Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1281391569, obj4);
                                }
                                invoke4 = ((Method) obj4).invoke(null, objArr7);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            int hashCode = (Integer) invoke4;
                            int i16 = (cipherState.colA * charValue) + cipherState.colB;
                            cArr5[cipherState.index] = cArr2[hashCode];
                            cArr5[cipherState.index + 1] = cArr2[i16];
                        } else if (cipherState.rowA == cipherState.colA) {
                            // Adding charValue - 1 before the modulo steps back one column without
                            // going negative; with width 5, column 0 becomes (0 + 4) % 5 = 4.
                            cipherState.rowB = (cipherState.rowB + charValue - 1) % charValue;
                            cipherState.colB = (cipherState.colB + charValue - 1) % charValue;
                            int i24 = (cipherState.rowA * charValue) + cipherState.rowB;
                            int i25 = (cipherState.colA * charValue) + cipherState.colB;
                            cArr5[cipherState.index] = cArr2[i24];
                            cArr5[cipherState.index + 1] = cArr2[i25];
                        } else {
                            // Each output char keeps its own row and takes the other char's
                            // column.
                            cArr5[cipherState.index] = cArr2[(cipherState.rowA * charValue) + cipherState.colB];
                            cArr5[cipherState.index + 1] = cArr2[(cipherState.colA * charValue) + cipherState.rowB];
                            int i18 = sequenceSeed + 5;
                            sequenceIndex = i18 % 128;
                            int i20 = i18 % 2;
                        }
                    }
                    cipherState.index += 2;
                }
            }
            // The XOR runs over all i chars, the unpaired last one included, after the table pass.
            for (int i26 = 0; i26 < i; i26++) {
                cArr5[i26] = (char) (cArr5[i26] ^ 13722);
            }
            // The method is void, so the string is handed back through objArr[0].
            objArr[0] = new String(cArr5);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Builds a method name from encodedBytes into objArr[0].
    private static void decodeMethodName(short s, int i, byte b, Object[] objArr) {
        // The first output byte is s + 65; each later byte is the running value minus the next
        // encodedBytes entry, read from index i * 4 + 4 onward.
        int i2 = s + 65;
        int i3 = (i * 4) + 4;
        byte[] bArr = encodedBytes;
        // The output length is b * 3 + 1, so b = 0 gives a one-char name.
        byte[] bArr2 = new byte[(b * 3) + 1];
        int i4 = -1;
        int length = bArr2.length - 1;
        if (bArr == null) {
            i2 = (-i2) + i3;
            i3++;
            i4 = -1;
        }
        while (true) {
            i4++;
            bArr2[i4] = (byte) i2;
            if (i4 != length) {
                i2 += -bArr[i3];
                i3++;
            } else {
                // The hibyte constructor makes each byte one char with high byte 0, with no
                // charset decoding.
                objArr[0] = new String(bArr2, 0);
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is; the
        // declared RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
