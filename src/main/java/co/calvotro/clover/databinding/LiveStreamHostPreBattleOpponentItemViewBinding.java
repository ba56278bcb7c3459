/*
 * Binds the child views of one inflated item layout to typed final fields so callers can reach
 * them without their own id lookups. inflate inflates the layout, optionally attaches it to the
 * given parent, and passes the result to bind. bind looks each child up by id in a fixed order and
 * builds an instance only when every lookup succeeds. Otherwise it throws a NullPointerException
 * whose message is a prefix from decodeString joined with the missing view's resource name.
 * decodeString resolves its helper methods through reflection, caches them in
 * ReflectionCache.methodCache under integer keys, and gets their names from decodeBytes. Every
 * method also advances shared static counters.
 */
package co.calvotro.clover.databinding;

import android.content.res.Resources;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class LiveStreamHostPreBattleOpponentItemViewBinding implements ViewBinding {
    /**
     * Table that decodeBytes reads to build helper method names, one entry per output byte after
     * the first.
     */
    public static final byte[] encodedBytes = {};
    /**
     * Each of these view fields is non-null once an instance exists, because bind throws before it
     * calls the constructor if any lookup fails.
     */
    public final CloverButton btnBattle;
    public final AppCompatImageView ivBattleCheck;
    public final AppCompatImageView ivFriend;
    public final AppCompatImageView ivProfile;
    public final CloverProgressBar progressBar;
    public final BaseTextView tvProfile;
    public final BaseTextView tvProfileInfo;
    public final AppCompatTextView tvProfileLive;
    public final CloverView viewProfileLive;
    public final View viewUnderline;

    /**
     * Masked to form decodeBytes arguments. For example, 227 & 5 gives 1 and 227 & 14 gives 2, and
     * subtracting 1 or 2 from those makes the second and third arguments 0.
     */
    public static final int keyBase = 227;
    /**
     * sequenceBase and sequenceIndex are advanced in each decodeString loop step, and flowA and
     * flowB in the binding methods; each stored value is a remainder modulo 128, so it stays in
     * 0..127.
     */
    private static int sequenceBase = 0;
    private static int sequenceIndex = 1;
    private static int flowA = 0;
    private static int flowB = 1;
    /**
     * These three keys are each XORed with the same 64-bit constant and mixed into every output
     * character at the end of a decodeString step.
     */
    private static long keyLong = -224262475958077301L;
    private static char keyChar = '\u94ec';
    private static int keyInt = 1611774091;
    /**
     * The view passed to bind, cast to ConstraintLayout, so bind's argument must be a
     * ConstraintLayout or the cast fails.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Returns the same object as getRootLayout; the counter updates around the call do not change
     * the result.
     */
    @Override
    public final View getRoot() {
        int i = flowB + 33;
        flowA = i % 128;
        int i2 = i % 2;
        ConstraintLayout constraintLayout = getRootLayout();
        int i3 = flowA + 43;
        flowB = i3 % 128;
        int i4 = i3 % 2;
        return constraintLayout;
    }

    /**
     * Private, so the only way to get an instance is bind, which calls this only after all ten
     * child lookups return non-null views.
     */
    private LiveStreamHostPreBattleOpponentItemViewBinding(ConstraintLayout rootView, CloverButton cloverButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, CloverProgressBar cloverProgressBar, BaseTextView baseTextView, BaseTextView baseTextView2, AppCompatTextView appCompatTextView, CloverView cloverView, View view) {
        this.rootLayout = rootView;
        this.btnBattle = cloverButton;
        this.ivBattleCheck = appCompatImageView;
        this.ivFriend = appCompatImageView2;
        this.ivProfile = appCompatImageView3;
        this.progressBar = cloverProgressBar;
        this.tvProfile = baseTextView;
        this.tvProfileInfo = baseTextView2;
        this.tvProfileLive = appCompatTextView;
        this.viewProfileLive = cloverView;
        this.viewUnderline = view;
    }

    public final ConstraintLayout getRootLayout() {
        int i = flowA + 35;
        flowB = i % 128;
        int i2 = i % 2;
        // The catch rethrows the same exception unchanged, so a caller sees exactly what the field
        // read would throw.
        try {
            ConstraintLayout constraintLayout = this.rootLayout;
            int i3 = flowA + 87;
            flowB = i3 % 128;
            int i4 = i3 % 2;
            return constraintLayout;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The boolean chooses whether the new view is added to viewGroup; the result is always the
     * binding of the inflated root.
     */
    public static LiveStreamHostPreBattleOpponentItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate;
        int i = flowA + 103;
        flowB = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            // attachToRoot is false on both branches, so the parent is used only to supply layout
            // parameters, and any attaching happens separately below.
            inflate = layoutInflater.inflate(R.layout.live_stream_host_pre_battle_opponent_item_view, viewGroup, false);
        } else {
            inflate = layoutInflater.inflate(R.layout.live_stream_host_pre_battle_opponent_item_view, viewGroup, false);
        }
        // With z false, viewGroup is never touched after inflation, and the inflated view stays
        // detached.
        if (!z) {
            return bind(inflate);
        }
        // From here z is true, so viewGroup must be non-null for addView to work.
        int i3 = flowB + 21;
        flowA = i3 % 128;
        if ((i3 % 2 == 0 ? '0' : '8') != '0') {
            viewGroup.addView(inflate);
            ((Object) null).hashCode();
        } else {
            viewGroup.addView(inflate);
        }
        int i4 = flowA + 107;
        flowB = i4 % 128;
        int i5 = i4 % 2;
        return bind(inflate);
    }

    public static LiveStreamHostPreBattleOpponentItemViewBinding bind(View view) {
        // i always holds the id of the lookup in progress, so when a lookup returns null, i names
        // the first missing child and becomes the subject of the error message.
        int i = R.id.btn_battle;
        // The casts assume each id belongs to a view of the named class; a view of another class
        // raises ClassCastException instead of reaching the error path.
        CloverButton cloverButton = (CloverButton) ViewBindings.findChildViewById(view, R.id.btn_battle);
        if (cloverButton != null) {
            i = R.id.iv_battle_check;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_battle_check);
            if (appCompatImageView != null) {
                int i2 = flowA + 39;
                flowB = i2 % 128;
                int i3 = i2 % 2;
                i = R.id.iv_friend;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_friend);
                if (appCompatImageView2 != null) {
                    i = R.id.iv_profile;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile);
                    if (appCompatImageView3 != null) {
                        i = R.id.pb_battle;
                        CloverProgressBar cloverProgressBar = (CloverProgressBar) ViewBindings.findChildViewById(view, R.id.pb_battle);
                        if (cloverProgressBar != null) {
                            int i4 = flowA + 27;
                            flowB = i4 % 128;
                            int i5 = i4 % 2;
                            i = R.id.tv_profile;
                            BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_profile);
                            if (baseTextView != null) {
                                i = R.id.tv_profile_info;
                                BaseTextView baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_profile_info);
                                if (baseTextView2 != null) {
                                    i = R.id.tv_profile_live;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_profile_live);
                                    // The character comparison is only a null test: '(' is chosen
                                    // exactly when the view was found.
                                    if ((appCompatTextView != null ? '(' : 'Y') == '(') {
                                        i = R.id.view_profile_live;
                                        CloverView cloverView = (CloverView) ViewBindings.findChildViewById(view, R.id.view_profile_live);
                                        if ((cloverView != null ? 'F' : 'c') == 'F') {
                                            int i6 = flowB + 63;
                                            flowA = i6 % 128;
                                            int i7 = i6 % 2;
                                            i = R.id.view_underline;
                                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_underline);
                                            if (findChildViewById != null) {
                                                // All ten children were found, so the instance is
                                                // built with the root cast to ConstraintLayout.
                                                LiveStreamHostPreBattleOpponentItemViewBinding liveStreamHostPreBattleOpponentItemViewBinding = new LiveStreamHostPreBattleOpponentItemViewBinding((ConstraintLayout) view, cloverButton, appCompatImageView, appCompatImageView2, appCompatImageView3, cloverProgressBar, baseTextView, baseTextView2, appCompatTextView, cloverView, findChildViewById);
                                                int i8 = flowB + 83;
                                                flowA = i8 % 128;
                                                int i9 = i8 % 2;
                                                return liveStreamHostPreBattleOpponentItemViewBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Resources resources = view.getResources();
        // getResourceName throws Resources.NotFoundException if i is not a resource id known to
        // these Resources.
        String resourceName = resources.getResourceName(i);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts milliseconds since boot and so is not negative. A positive value
        // subtracts 1 and gives 47057; exactly 0 keeps 47058.
        int i10 = 47058 - (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1));
        char[] cArr = {};
        char[] cArr2 = {};
        // resolveSizeAndState with size 0, spec 0 and state 0 returns 0, so this is 786527444.
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0) + 786527444;
        char[] cArr3 = {};
        Object[] objArr = new Object[1];
        decodeString((char) i10, cArr, cArr2, resolveSizeAndState, cArr3, objArr);
        // The decoded prefix is interned and joined with the resource name, and the resulting
        // message is thrown as a NullPointerException.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated char sequence into objArr[0], using reflectively looked-up helper methods.
    private static void decodeString(char c, char[] cArr, char[] cArr2, int i, char[] cArr3, Object[] objArr) {
        try {
            // Carries the loop position (index) and a per-step result across the reflective helper
            // calls, which receive it as their first argument.
            CipherState cipherState = new CipherState();
            // The working arrays are copies, so cArr2 and cArr3 are left unchanged. The step below
            // needs cArr3 to have at least one element and cArr2 at least three.
            char[] cArr5 = new char[cArr3.length];
            char[] cArr6 = new char[cArr2.length];
            System.arraycopy(cArr3, 0, cArr5, 0, cArr3.length);
            System.arraycopy(cArr2, 0, cArr6, 0, cArr2.length);
            cArr5[0] = (char) (cArr5[0] ^ c);
            cArr6[2] = (char) (((char) i) + cArr6[2]);
            char[] cArr7 = new char[cArr.length];
            cipherState.index = 0;
            while (true) {
                // The loop runs once per element of cArr, so the produced string has exactly
                // cArr.length characters.
                if ((cipherState.index < cArr.length ? '/' : 'c') == 'c') {
                    objArr[0] = new String(cArr7);
                    return;
                }
                int i2 = sequenceBase + 109;
                sequenceIndex = i2 % 128;
                int i3 = i2 % 2;
                int intValue;
                try {
                    Object[] objArr2 = {cipherState};
                    // Each helper is resolved only once: a cache miss loads the class, builds the
                    // name with decodeBytes, and stores the Method; later calls reuse the cached
                    // entry.
                    Object obj = ReflectionCache.methodCache.get(-178979811);
                    if (obj == null) {
                        // getMaxKeyCode() >> 16 is 0 for key codes below 65536, and indexOf on an
                        // empty string returns -1, so the third argument is 42.
                        Class cls = (Class) ReflectionCache.loadClass(1176 - (KeyEvent.getMaxKeyCode() >> 16), (char) View.combineMeasuredStates(0, 0), 41 - TextUtils.indexOf("", '0', 0, 0));
                        byte b = (byte) (keyBase & 5);
                        byte b2 = (byte) (b - 1);
                        Object[] nameHolder = new Object[1];
                        // With b = 1 and b2 = 0, decodeBytes builds a one-byte name.
                        decodeBytes(b, b2, (byte) b2, nameHolder);
                        obj = cls.getMethod((String) nameHolder[0], Object.class);
                        ReflectionCache.methodCache.put(-178979811, obj);
                    }
                    // The returned int selects the element of cArr6 that is read at both lookups
                    // below.
                    intValue = (Integer) ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // unwrapping the cause lets the helper's own exception propagate.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw th;
                    }
                }
                int intValue2;
                try {
                    Object[] objArr3 = {cipherState};
                    Object obj2 = ReflectionCache.methodCache.get(1019122579);
                    if (obj2 == null) {
                        int classIndex = 1134 - (byte) KeyEvent.getModifierMetaStateMask();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionCache.loadClass(classIndex, (char) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1), ExpandableListView.getPackedPositionType(0L) + 1);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] nameHolder = new Object[1];
                        decodeBytes(b, b2, (byte) b2, nameHolder);
                        obj2 = cls.getMethod((String) nameHolder[0], Object.class);
                        ReflectionCache.methodCache.put(1019122579, obj2);
                    }
                    // intValue2 selects the elements of cArr5 and cArr6 that are read and then
                    // overwritten at the end of this step.
                    intValue2 = (Integer) ((Method) obj2).invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw th;
                    }
                }
                try {
                    // index % 4 cycles through 0 to 3, so cArr5, and therefore cArr3, must have at
                    // least four elements once the loop reaches its fourth step.
                    int i4 = cArr5[cipherState.index % 4] * 32718;
                    char c2 = cArr6[intValue];
                    try {
                        Object[] objArr4 = new Object[3];
                        objArr4[2] = (int) c2;
                        objArr4[1] = i4;
                        objArr4[0] = cipherState;
                        Object obj3 = ReflectionCache.methodCache.get(1892419394);
                        if (obj3 == null) {
                            Class cls = (Class) ReflectionCache.loadClass(1586 - View.getDefaultSize(0, 0), (char) (TextUtils.indexOf("", '0', 0) + 48118), 1 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte b = (byte) (keyBase & 14);
                            byte b2 = (byte) (b - 2);
                            Object[] nameHolder = new Object[1];
                            decodeBytes(b, b2, (byte) b2, nameHolder);
                            // This helper takes the state and two ints; it has no result value
                            // here and works only through its arguments.
                            obj3 = cls.getMethod((String) nameHolder[0], Object.class, Integer.TYPE, Integer.TYPE);
                            ReflectionCache.methodCache.put(1892419394, obj3);
                        }
                        ((Method) obj3).invoke(null, objArr4);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw th;
                        }
                    }
                    int i5 = cArr5[intValue2] * 32718;
                    char c3 = cArr6[intValue];
                    char charValue;
                    try {
                        Object[] objArr5 = new Object[2];
                        objArr5[1] = (int) c3;
                        objArr5[0] = i5;
                        Object obj4 = ReflectionCache.methodCache.get(554253936);
                        if (obj4 == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            obj4 = ((Class) ReflectionCache.loadClass(1842 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), (char) (42938 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 64 - TextUtils.getOffsetAfter("", 0))).getMethod("", Integer.TYPE, Integer.TYPE);
                            ReflectionCache.methodCache.put(554253936, obj4);
                        }
                        // The unboxed Character returned here replaces cArr6[intValue2] below.
                        charValue = (Character) ((Method) obj4).invoke(null, objArr5);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw th;
                        }
                    }
                    // Writing back into both working arrays makes each later character depend on
                    // the steps before it, so steps must run in order.
                    cArr6[intValue2] = charValue;
                    cArr5[intValue2] = cipherState.result;
                    int index = cipherState.index;
                    char c4 = cArr[cipherState.index];
                    // The output character is the updated cArr5 entry XOR the input character XOR
                    // the three key-derived terms, truncated to 16 bits.
                    cArr7[index] = (char) (int) (cArr5[intValue2] ^ c4 ^ (keyLong ^ 0xfce342776011b88bL) ^ (int) (keyInt ^ 0xfce342776011b88bL) ^ (char) (int) (keyChar ^ 0xfce342776011b88bL));
                    // Advancing index is the only exit condition; the loop ends once it reaches
                    // cArr.length.
                    cipherState.index++;
                } catch (Exception e) {
                    throw e;
                }
                int i6 = sequenceBase + 13;
                sequenceIndex = i6 % 128;
                int i7 = i6 % 2;
            }
        } catch (Throwable th3) {
            // Passes any Throwable, including checked ones raised by the helpers, out of a method
            // that declares none.
            throw rethrow(th3);
        }
    }

    // Builds a method name from encodedBytes into objArr[0].
    private static void decodeBytes(short b, int i, byte b2, Object[] objArr) {
        // The output has b2 * 4 + 1 bytes, i2 is the read position in encodedBytes, and the first
        // byte is b + 98.
        int i2 = (i * 2) + 4;
        int i3 = (b2 * 4) + 1;
        byte[] bArr = encodedBytes;
        int i4 = b + 98;
        byte[] bArr2 = new byte[i3];
        int i5 = -1;
        int i6 = i3 - 1;
        // With no table, the first byte is instead derived from the start position and output
        // length, and the read position moves on by one.
        if (bArr == null) {
            int i7 = i2;
            i2++;
            i4 = i7 + -i6;
            i5 = -1;
        }
        while (true) {
            // Each pass stores the current byte, then subtracts the next table entry to form the
            // following byte. With b2 = 0 the single byte is stored and the method returns before
            // any table read.
            i5++;
            bArr2[i5] = (byte) i4;
            if (i5 == i6) {
                // The deprecated String(byte[], int) constructor turns each byte into a char whose
                // high byte is 0.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte b3 = bArr[i2];
            i2++;
            i4 += -b3;
        }
    }

    /**
     * The cast to E is erased at runtime, so any Throwable is thrown without a checked-exception
     * declaration; the return type lets callers write throw rethrow(th).
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable th) throws E {
        throw (E) th;
    }
}
