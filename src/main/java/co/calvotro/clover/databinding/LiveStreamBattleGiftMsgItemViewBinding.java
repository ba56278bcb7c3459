/*
 * Binds the views of the battle gift message item layout to typed fields so callers can reach each
 * child without their own lookups. inflate inflates the layout, optionally attaches it to the
 * parent and hands the view to bind. bind looks up eight children by id in a fixed order and
 * builds the binding only when every lookup succeeds. When one is missing, bind throws a
 * NullPointerException whose message is a prefix produced by decrypt followed by the resource
 * name. Every method also steps the shared static counters, each new value taken modulo 128.
 */
package co.calvotro.clover.databinding;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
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
import co.calvotro.clover.customviews.CloverView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class LiveStreamBattleGiftMsgItemViewBinding implements ViewBinding {
    public static final byte[] lookupBytes = {};
    public static final int keyLength = 40;
    /**
     * stateA is only read in the shown code, and stateB is written as (stateA + constant) % 128
     * inside decrypt; stateC and stateD are used only by the other methods.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * Each word is run through a reflectively loaded static method before it becomes part of the
     * key in decrypt.
     */
    private static int[] keyWords = new int[]{};
    /**
     * Private and exposed only through getRootLayout and getRoot, which return the same instance.
     */
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout innerLayout;
    public final AppCompatImageView giftImage;
    public final AppCompatImageView giftUsernameVipIcon;
    public final AppCompatImageView profileImage;
    public final AppCompatImageView profileBadge;
    public final CloverView profileOutline;
    public final BaseTextView giftText;
    public final BaseTextView giftUsername;

    @Override
    public final View getRoot() {
        // With stateD at 1 this sets stateC to (1 + 115) % 128 = 116 before delegating to
        // getRootLayout, which then moves stateD on from stateC.
        int i = (stateD + 115) % 128;
        stateC = i;
        int i2 = i % 2;
        ConstraintLayout rootLayout = getRootLayout();
        int i3 = (stateC + 119) % 128;
        stateD = i3;
        int i4 = i3 % 2;
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, after all eight lookups have returned non-null
     * views; the catch rethrows the exception unchanged.
     */
    private LiveStreamBattleGiftMsgItemViewBinding(ConstraintLayout rootView, ConstraintLayout innerLayout, AppCompatImageView giftImage, AppCompatImageView giftUsernameVipIcon, AppCompatImageView profileImage, AppCompatImageView profileBadge, CloverView profileOutline, BaseTextView giftText, BaseTextView giftUsername) {
        try {
            this.rootLayout = rootView;
            this.innerLayout = innerLayout;
            this.giftImage = giftImage;
            this.giftUsernameVipIcon = giftUsernameVipIcon;
            this.profileImage = profileImage;
            this.profileBadge = profileBadge;
            this.profileOutline = profileOutline;
            this.giftText = giftText;
            this.giftUsername = giftUsername;
        } catch (Exception e) {
            throw e;
        }
    }

    public final ConstraintLayout getRootLayout() {
        int i = (stateC + 99) % 128;
        stateD = i;
        int i2 = i % 2;
        ConstraintLayout constraintLayout = this.rootLayout;
        int i3 = (stateD + 61) % 128;
        stateC = i3;
        int i4 = i3 % 2;
        return constraintLayout;
    }

    public static LiveStreamBattleGiftMsgItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = (stateC + 95) % 128;
        stateD = i;
        int i2 = i % 2;
        // attachToRoot is false so that the inflated item view, not the parent, is returned and
        // passed to bind; the parent is still given so its layout params are generated.
        View inflate = layoutInflater.inflate(R.layout.live_stream_battle_gift_msg_item_view, viewGroup, false);
        // viewGroup must be non-null when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        // The view is already attached to the parent at this point, so a missing child makes bind
        // throw after the attach.
        LiveStreamBattleGiftMsgItemViewBinding bind = bind(inflate);
        int i3 = (stateC + 91) % 128;
        stateD = i3;
        if (i3 % 2 == 0) {
            // Deliberately throws ArithmeticException on this path
            int i4 = 74 / 0;
        }
        return bind;
    }

    public static LiveStreamBattleGiftMsgItemViewBinding bind(View view) {
        int i = (stateC + 1) % 128;
        stateD = i;
        int i2 = i % 2;
        // Holds the id reported if the first lookup fails; each else branch below overwrites it
        // with the id of the first view that came back null.
        int i3 = R.id.inner_layout;
        // findChildViewById searches the descendants of view, so ids are resolved inside this item
        // only.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.inner_layout);
        if (constraintLayout != null) {
            int i4 = (stateD + 33) % 128;
            stateC = i4;
            int i5 = i4 % 2;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gift);
            if (appCompatImageView != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gift_username_vip_icon);
                if (appCompatImageView2 != null) {
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile);
                    // The char comparisons are plain null checks: '*' is chosen only when the
                    // lookup returned null.
                    if ((appCompatImageView3 == null ? '*' : 'c') != '*') {
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_badge);
                        if ((appCompatImageView4 != null ? 'V' : 'M') == 'V') {
                            CloverView cloverView = (CloverView) ViewBindings.findChildViewById(view, R.id.iv_profile_outline);
                            if (cloverView != null) {
                                BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_gift);
                                if (!(baseTextView == null)) {
                                    BaseTextView baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_gift_username);
                                    if (baseTextView2 != null) {
                                        // The root view itself must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        return new LiveStreamBattleGiftMsgItemViewBinding((ConstraintLayout) view, constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, cloverView, baseTextView, baseTextView2);
                                    }
                                    i3 = R.id.tv_gift_username;
                                } else {
                                    i3 = R.id.tv_gift;
                                }
                            } else {
                                i3 = R.id.iv_profile_outline;
                            }
                        } else {
                            i3 = R.id.iv_profile_badge;
                        }
                    } else {
                        i3 = R.id.iv_profile;
                    }
                } else {
                    i3 = R.id.iv_gift_username_vip_icon;
                }
            } else {
                i3 = R.id.iv_gift;
            }
        }
        // getResourceName returns the full "package:type/entry" form of the missing id, which ends
        // the exception message.
        String resourceName = view.getResources().getResourceName(i3);
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) yields 0.0, so the sign term is 0 and length is 31, the
        // number of chars decrypt is asked to keep.
        int length = (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 31;
        Object[] objArr = new Object[1];
        decrypt(new int[0], length, objArr);
        // The decrypted prefix is interned before the concatenation; the resource name follows it
        // directly.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes the packed data blocks with the key words and stores the first `length` chars in result[0]
    private static void decrypt(int[] data, int length, Object[] result) {
        try {
            // CipherState carries index, left and right between rounds and is handed to the
            // reflective helpers, which can read and change them.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each data int supplies two 16-bit chars, so the output holds twice as many chars as
            // there are ints.
            char[] chars = new char[data.length * 2];
            int[] words = keyWords;
            // This pass transforms every key word, but only the length of its result is used
            // below, to size key.
            if (words != null) {
                int count = words.length;
                int[] transformed = new int[count];
                for (int i = 0; i < count; i++) {
                    int word = words[i];
                    int value;
                    try {
                        Object[] args = {word};
                        // Methods are cached under integer keys in ReflectionCache.methodCache, so
                        // each is looked up once per process; this loop and the second one share
                        // key 343352785.
                        Object method = ReflectionCache.methodCache.get(343352785);
                        if (method == null) {
                            // resolveSize(0, 0) is 0 and lastIndexOf on an empty string is -1,
                            // giving 1634 and 64, the same values the second loop computes.
                            int classIndex = View.resolveSize(0, 0) + 1634;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 60459),
                                    TextUtils.lastIndexOf("", '0', 0) + 65)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(343352785, method);
                        }
                        // A null receiver means a static method is invoked; the Integer result is
                        // unboxed into value.
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps the InvocationTargetException from invoke so the helper's own
                        // exception propagates; reflective failures with no cause are rethrown as
                        // they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[i] = value;
                }
                words = transformed;
            }
            int count = words.length;
            int[] key = new int[count];
            int[] source = keyWords;
            // Second pass over the same words; unlike the first, its results are what is copied
            // into key.
            if ((source != null ? 0 : 1) != 1) {
                int sourceCount = source.length;
                int[] resolved = new int[sourceCount];
                int i1 = stateA + 79;
                stateB = i1 % 128;
                int i2 = i1 % 2;
                for (int i = 0; i < sourceCount; i++) {
                    int i5 = stateA + 27;
                    stateB = i5 % 128;
                    int i7 = i5 % 2;
                    int word = source[i];
                    int value;
                    try {
                        Object[] args = {word};
                        Object method = ReflectionCache.methodCache.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1634
                                    - ExpandableListView.getPackedPositionType(0L),
                                    (char) (Gravity.getAbsoluteGravity(0, 0) + 60460),
                                    64 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolved[i] = value;
                }
                source = resolved;
            }
            // Copies count words, and count equals the length of keyWords, so the copy fills key
            // exactly.
            System.arraycopy(source, 0, key, 0, count);
            state.index = 0;
            // Nothing in the loop body assigns state.index; the helper calls that receive state
            // are the only place it can change. Because index + 1 is read, data must hold an even
            // number of ints.
            while (state.index < data.length) {
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                // Rebuilds each int from its two halves, e.g. 0x12345678 splits into 0x1234 and
                // 0x5678 and recombines to 0x12345678.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // reverseKey runs once before the rounds and once after each block, so the key
                // passes through it in pairs.
                CipherState.reverseKey(key);
                int i1 = stateA + 99;
                stateB = i1 % 128;
                int i2 = i1 % 2;
                // Sixteen rounds: left is XORed with key[round] and mixed, the helper computes the
                // new right, and the old right becomes left. Together with the steps after the
                // loop, key needs at least 18 words.
                for (int round = 0; round < 16; round++) {
                    state.left ^= key[round];
                    int mixed = CipherState.roundFunction(state.left);
                    int value;
                    try {
                        // The helper takes state in three positions and the mixed value second,
                        // matching the (Object, int, Object, Object) signature looked up below.
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(172641193);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", '0', 0, 0) + 633;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class cls = (Class) ReflectionCache.loadClass(classIndex,
                                    (char) (3789
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    43 - ExpandableListView.getPackedPositionChild(0L));
                            byte offset = (byte) 1;
                            byte len = (byte) (offset - 1);
                            Object[] nameHolder = new Object[1];
                            // The method name is built by lengthOf from these byte arguments
                            // rather than written as a literal.
                            lengthOf(offset, len, (byte) len, nameHolder);
                            method = cls.getMethod((String) nameHolder[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(172641193, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = value;
                }
                // Swaps the halves back and XORs key[16] into right and key[17] into left.
                int left = state.left;
                state.left = state.right;
                state.right = left;
                state.right ^= key[16];
                state.left ^= key[17];
                int leftCopy = state.left;
                int rightCopy = state.right;
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.reverseKey(key);
                // Stores the block's four chars starting at index * 2, so consecutive blocks two
                // ints apart fill consecutive groups of four.
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // This helper receives state twice and its return value is ignored; any effect
                    // is on state.
                    Object method = ReflectionCache.methodCache.get(-1149249803);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(1346 - TextUtils.indexOf("", ""),
                                (char) (52501 - TextUtils.indexOf("", '0', 0, 0)), 43 - TextUtils.getTrimmedLength(""));
                        byte offset = (byte) 0;
                        byte len = (byte) offset;
                        Object[] nameHolder = new Object[1];
                        lengthOf(offset, len, (byte) len, nameHolder);
                        method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1149249803, method);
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
            // Keeps only the first length chars, so length must not exceed chars.length.
            result[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables that were unwrapped from getCause leave this method
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a string from lookupBytes for a reflective method lookup and stores it in result[0]
    private static void lengthOf(int _offset, short _len, int nameIndex, Object[] result) {
        // With nameIndex 0, reading starts from index 3; length is _len * 3 + 1, so _len 0 gives a
        // one-byte result whose value is 106 - _offset * 3.
        int index = 3 - nameIndex * 4;
        int length = _len * 3 + 1;
        int value = 106 - _offset * 3;
        byte[] source = lookupBytes;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int i;
        // When lookupBytes is null the start value is shifted by -index; a one-byte result then
        // returns before lookupBytes is ever read.
        if (source == null) {
            value += -index;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            // Each later byte is the previous value minus the next lookupBytes entry, reading from
            // index + 1 onward.
            bytes[i] = (byte) value;
            if (i == last) {
                // The hibyte constructor makes each char (0 << 8) | (byte & 0xff), so bytes map to
                // chars 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            i++;
            value += -source[index];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throw passes the checked-exception rules. The method
        // never returns normally; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
