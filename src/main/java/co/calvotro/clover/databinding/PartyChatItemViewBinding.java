/*
 * Binds the party chat row layout to typed view fields. inflate inflates the layout unattached,
 * optionally adds it to the given parent, and passes it to bind. bind looks up seven child views
 * by id in a fixed order and builds the binding only when every one is present. If a child is
 * absent, bind throws a NullPointerException whose message is the string from decodeString
 * followed by the missing id's resource name. decodeString resolves two static helper methods by
 * reflection, caches them in ReflectionCache.methods, and drives them over one DecodeState per
 * input char. Several methods also advance static counters modulo 128, and the parity of each
 * update picks between two branches.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public final class PartyChatItemViewBinding implements ViewBinding {
    /**
     * nextStateA and nextStateB are static, so every instance shares them. Each update sets one
     * counter from the other plus a constant, reduced % 128. With these non-negative starting
     * values both stay in 0..127, and their values depend on every earlier call.
     */
    private static int nextStateA = 0;
    /**
     * stateA and stateB play the same role inside decodeString only, each set from the other plus
     * a constant % 128.
     */
    private static int stateA = 0;
    private static int nextStateB = 1;
    /**
     * keyMask is not reassigned in this class. decodeString XORs it with a fixed constant and XORs
     * the result into each long returned by the first helper before storing it.
     */
    private static long keyMask = 3754920711153762150L;
    public static final int encodedLength = 190;
    private static int stateB = 1;
    /**
     * decodeName reads this only when asked for more than one byte. Every call in this class
     * passes b = 0, so the array is never indexed.
     */
    public static final byte[] encodedData = {};
    /**
     * Each view field below is non-null in any constructed binding, because bind creates an
     * instance only after every lookup has succeeded.
     */
    public final AppCompatImageView ivProfile;

    public final AppCompatImageView ivProfileBadge;

    public final AppCompatImageView ivProfileMod;

    public final AppCompatImageView ivProfileVip;

    public final BaseTextView tvChat;

    public final BaseTextView tvProfile;

    public final View viewEmptyHolder;

    /**
     * The inflated layout root itself, cast from the view passed to bind; both getRoot and
     * getRootLayout return it.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Returns getRootLayout() after setting nextStateA to (nextStateB + 107) % 128; an odd
     * unreduced sum takes the first branch. Example: nextStateB = 1 gives 108, which is even, so
     * the else branch runs and the root is returned.
     */
    @Override
    public final View getRoot() {
        int i = nextStateB + 107;
        nextStateA = i % 128;
        ConstraintLayout constraintLayout;
        if (i % 2 != 0) {
            constraintLayout = getRootLayout();
            // Deliberately fails with a NullPointerException on this branch
            int length = ((Object[]) null).length;
        } else {
            constraintLayout = getRootLayout();
        }
        return constraintLayout;
    }

    /**
     * Only bind calls this, passing the root and the seven children in lookup order: profile
     * image, badge, mod, vip, chat text, profile text, empty holder.
     */
    private PartyChatItemViewBinding(ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, BaseTextView baseTextView, BaseTextView baseTextView2, View view) {
        this.rootLayout = constraintLayout2;
        this.ivProfile = appCompatImageView;
        this.ivProfileBadge = appCompatImageView2;
        this.ivProfileMod = appCompatImageView3;
        this.ivProfileVip = appCompatImageView4;
        this.tvChat = baseTextView;
        this.tvProfile = baseTextView2;
        this.viewEmptyHolder = view;
    }

    /**
     * Returns rootLayout after setting nextStateB to (nextStateA + 111) % 128; an even unreduced
     * sum takes the first branch. Example: nextStateA = 108 gives 219, which is odd, so the else
     * branch returns the root.
     */
    public final ConstraintLayout getRootLayout() {
        int i = nextStateA + 111;
        nextStateB = i % 128;
        ConstraintLayout constraintLayout;
        if (i % 2 == 0) {
            constraintLayout = this.rootLayout;
            // Deliberately fails with an ArithmeticException on this branch
            int i1 = 9 / 0;
        } else {
            constraintLayout = this.rootLayout;
        }
        return constraintLayout;
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root that bind expects,
     * not the parent; viewGroup still supplies the layout params. When z is true the view is added
     * to viewGroup here, so viewGroup must be non-null in that case, while z false allows a null
     * parent.
     */
    public static PartyChatItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The counter updates in this method never change which path it takes; they only change
        // the state seen by later calls.
        int i = nextStateB + 125;
        nextStateA = i % 128;
        View inflate = layoutInflater.inflate(R.layout.party_chat_item_view, viewGroup, false);
        if (z) {
            int i2 = nextStateB + 43;
            nextStateA = i2 % 128;
            viewGroup.addView(inflate);
            int i4 = nextStateB + 99;
            nextStateA = i4 % 128;
        }
        return bind(inflate);
    }

    /**
     * Each lookup is nested inside the previous success, so ids are tried in the order profile
     * image, badge, mod, vip, chat text, profile text, empty holder. The first id not found is
     * left in i, control falls out of the labeled blocks to the error path, and later ids are
     * never looked up.
     */
    public static PartyChatItemViewBinding bind(View view) {
        // Preset to the first id because a failed first lookup simply skips the if body, and the
        // error path then needs this id in i.
        int i = R.id.iv_profile;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile);
        // A break out of this block jumps to the error path with i already naming the missing
        // child.
        missing: {
            if (appCompatImageView != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_badge);
                if (appCompatImageView2 != null) {
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_mod);
                    if (appCompatImageView3 != null) {
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_vip);
                        if (appCompatImageView4 != null) {
                            BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_chat);
                            if (baseTextView != null) {
                                // nextStateB becomes (nextStateA + 101) % 128. Both branches look
                                // up tv_profile the same way, but only an odd sum takes the first
                                // one. Example: nextStateA = 0 gives 101, which is odd.
                                int i1 = nextStateA + 101;
                                nextStateB = i1 % 128;
                                BaseTextView baseTextView2;
                                if (i1 % 2 != 0) {
                                    baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_profile);
                                    if (baseTextView2 == null) {
                                        i = R.id.tv_profile;
                                        break missing;
                                    }
                                } else {
                                    baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_profile);
                                    // Deliberately fails with a NullPointerException on this branch
                                    ((Object) null).hashCode();
                                    if (baseTextView2 == null) {
                                        i = R.id.tv_profile;
                                        break missing;
                                    }
                                }
                                // An odd nextStateB + 83 takes the first branch and an even one
                                // the else branch. Either way, a null empty holder breaks out so
                                // that its id is recorded.
                                int i2 = nextStateB + 83;
                                nextStateA = i2 % 128;
                                // Breaking out of this block skips construction and lands on the
                                // assignment of view_empty_holder below.
                                holderMissing: {
                                    View findChildViewById;
                                    if (i2 % 2 != 0) {
                                        findChildViewById = ViewBindings.findChildViewById(view, R.id.view_empty_holder);
                                        // Deliberately fails with a NullPointerException on this branch
                                        ((Object) null).hashCode();
                                        if (findChildViewById == null) {
                                            break holderMissing;
                                        }
                                    } else {
                                        findChildViewById = ViewBindings.findChildViewById(view, R.id.view_empty_holder);
                                        if (findChildViewById == null) {
                                            break holderMissing;
                                        }
                                    }
                                    // The bound view must be a ConstraintLayout; any other root
                                    // type makes this cast throw ClassCastException.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    PartyChatItemViewBinding partyChatItemViewBinding = new PartyChatItemViewBinding(constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, baseTextView, baseTextView2, findChildViewById);
                                    // Updated after construction, so it only influences later
                                    // calls.
                                    int i3 = nextStateA + 11;
                                    nextStateB = i3 % 128;
                                    return partyChatItemViewBinding;
                                }
                                // Reached only by break holderMissing.
                                i = R.id.view_empty_holder;
                            } else {
                                i = R.id.tv_chat;
                            }
                        } else {
                            i = R.id.iv_profile_vip;
                        }
                    } else {
                        i = R.id.iv_profile_mod;
                    }
                } else {
                    i = R.id.iv_profile_badge;
                }
            }
        }
        // Error path: the resource name of the first missing id becomes the tail of the exception
        // message.
        String resourceName = view.getResources().getResourceName(i);
        char[] cArr = {};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The key is 19541 plus the sign (-1, 0 or 1) of the converted value.
        int key = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 19541;
        Object[] objArr = new Object[1];
        decodeString(cArr, key, objArr);
        // intern returns the canonical copy of the decoded prefix before the resource name is
        // appended.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string using helper methods resolved and cached by reflection
    private static void decodeString(char[] cArr, int key, Object[] objArr) {
        // Two passes over cArr share one DecodeState. The first pass turns each char into a long
        // through the first cached helper and masks it; the second narrows each long to a char,
        // and the resulting String goes to objArr[0]. The loops never change decodeState.index
        // themselves, so each pass ends only if the second helper, called after every element,
        // advances it.
        try {
            DecodeState decodeState = new DecodeState();
            decodeState.key = key;
            int length = cArr.length;
            // jArr holds one masked first-pass result per input char; an empty cArr leaves both
            // loops unentered.
            long[] jArr = new long[length];
            decodeState.index = 0;
            while (decodeState.index < cArr.length) {
                int i2 = stateA + 99;
                stateB = i2 % 128;
                // stateB becomes (stateA + 99) % 128. The two branches do the same steps and
                // differ only in how the loadClass arguments are computed on a cache miss.
                if (i2 % 2 != 0) {
                    int index = decodeState.index;
                    char c = cArr[decodeState.index];
                    long decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decodeState;
                        args[1] = decodeState;
                        args[0] = (int) c;
                        // Key -1988969826 names the (int, Object, Object) helper. It is resolved
                        // on the first miss and reused from ReflectionCache.methods afterwards.
                        Object method = ReflectionCache.methods.get(-1988969826);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // Each loadClass argument is a fixed base number combined with a term
                            // from a platform call. The returned class supplies the helper, whose
                            // name comes from decodeName(0, 0, 0).
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass((complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1) + 1305,
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 20249),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41);
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, zero, zero, nameOut);
                            // The parameter types must match the helper exactly, or getMethod
                            // throws NoSuchMethodException.
                            method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-1988969826, method);
                        }
                        // invoke with a null receiver requires the helper to be static; its boxed
                        // Long result is unboxed here.
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // invoke wraps the helper's exceptions in InvocationTargetException, so
                        // the cause is rethrown when present to surface the helper's own
                        // exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The mask is identical for every char because both of its operands are fixed
                    // here.
                    jArr[index] = decoded ^ (keyMask ^ 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        // Key 2057350650 caches the (Object, Object) helper, whose name comes from
                        // decodeName(0, 0, 1). It receives decodeState twice and its return value
                        // is ignored.
                        Object method = ReflectionCache.methods.get(2057350650);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(1346 - Color.argb(0, 0, 0, 0),
                                    (char) (52502 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    43 - TextUtils.getOffsetBefore("", 0));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, zero, (byte) (zero + 1), nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    // Same steps as the branch above, with different expressions for the loadClass
                    // arguments.
                    int index = decodeState.index;
                    char c = cArr[decodeState.index];
                    long decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decodeState;
                        args[1] = decodeState;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methods.get(-1988969826);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(1305 - View.combineMeasuredStates(0, 0),
                                    (char) (20249 - (KeyEvent.getMaxKeyCode() >> 16)), View.getDefaultSize(0, 0) + 41);
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, zero, zero, nameOut);
                            method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-1988969826, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    jArr[index] = decoded ^ (keyMask ^ 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = ReflectionCache.methods.get(2057350650);
                        if (method == null) {
                            int i1 = 1346 - View.getDefaultSize(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(i1,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 52501),
                                    43 - Drawable.resolveOpacity(0, 0));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, zero, (byte) (zero + 1), nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(2057350650, method);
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
            }
            // Second pass: index is reset so that the DecodeState reused from the first pass
            // starts again at element 0.
            char[] cArr2 = new char[length];
            decodeState.index = 0;
            int i = stateB + 87;
            stateA = i % 128;
            while (decodeState.index < cArr.length) {
                // stateA becomes (stateB + 55) % 128; an odd sum takes the first branch and an
                // even one the else branch.
                int i2 = stateB + 55;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                    // The cast keeps only the low 16 bits of each masked long.
                    cArr2[decodeState.index] = (char) jArr[decodeState.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = ReflectionCache.methods.get(2057350650);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1347,
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52502),
                                    TextUtils.getOffsetBefore("", 0) + 43);
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, zero, (byte) (zero + 1), nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Deliberately fails with a NullPointerException on this branch
                    ((Object) null).hashCode();
                } else {
                    cArr2[decodeState.index] = (char) jArr[decodeState.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = ReflectionCache.methods.get(2057350650);
                        if (method == null) {
                            int i3 = 1394 - AndroidCharacter.getMirror('0');
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(i3,
                                    (char) (52503
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    43 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, zero, (byte) (zero + 1), nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(2057350650, method);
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
            }
            // The output goes through objArr because the method returns void.
            objArr[0] = new String(cArr2);
        } catch (Throwable thrown) {
            // Any throwable, including checked ones from reflection, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively called method from encodedData
    private static void decodeName(byte b, short s, int i, Object[] objArr) {
        // Builds a byte string of length b * 2 + 1. The first byte is i * 3 + 108, and each later
        // byte adds the next encodedData entry starting at index 4 - s * 3. Example: b = 0, s = 0,
        // i = 1 gives length 1 and a first byte of 111, so the loop ends on its first pass and
        // encodedData is not read.
        int i1 = 4 - s * 3;
        int i2 = b * 2 + 1;
        byte[] bArr = encodedData;
        int i3 = i * 3 + 108;
        byte[] bArr2 = new byte[i2];
        int i4 = i2 - 1;
        int i5;
        if (bArr == null) {
            i5 = 0;
            i3 = i1++ + i3;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) i3;
            if (i5 == i4) {
                // A hibyte argument of 0 makes each char equal to the unsigned value of its byte.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i5++;
            byte b1 = bArr[i1];
            i1++;
            i3 += b1;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), though the
        // method never returns.
        throw (T) thrown;
    }
}
