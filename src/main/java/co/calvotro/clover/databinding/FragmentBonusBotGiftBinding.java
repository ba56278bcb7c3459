/*
 * Holds the views of the fragment_bonus_bot_gift layout. inflate creates the view tree and passes
 * it to bind, which looks up eight child views by id and keeps them, with the ConstraintLayout
 * root, in final fields. When a child is missing, bind stops at the first absent id and throws a
 * NullPointerException. Its message is a string produced by decode followed by that id's resource
 * name. decode rebuilds characters from packed int pairs through sixteen keyed rounds, calling
 * helper methods found through ReflectionCache and decodeBytes. Several methods also update shared
 * static counters by fixed steps modulo 128, and these fields are not synchronized.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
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
import co.calvotro.clover.customviews.GradientView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * View binding for the fragment_bonus_bot_gift layout.
 */
public final class FragmentBonusBotGiftBinding implements ViewBinding {
    public static final byte[] ENCODED_BYTES = {};
    public static final int ENCODED_SEED = 163;
    /**
     * Counters written only by decode. Each step stores decodeStateB plus a fixed step, modulo
     * 128, into decodeStateA, for example 1 + 111 = 112. decodeStateB itself is never written in
     * this class.
     */
    private static int decodeStateA = 0;
    private static int decodeStateB = 1;
    /**
     * Counters shared by getRoot, getRootLayout, inflate and bind. Each update stores the other
     * counter plus a step, modulo 128, so both stay in 0..127. Starting from flowStateB = 1,
     * getRoot first stores 1 + 21 = 22 into flowStateA.
     */
    private static int flowStateA = 0;
    private static int flowStateB = 1;
    /**
     * Source of decode's round keys. decode reads it twice and passes each entry through a
     * reflected int-to-int method. The rounds index up to 17, so it needs at least 18 entries
     * whenever there is input to process.
     */
    private static int[] keySchedule = new int[]{};
    /**
     * Root of the inflated layout, returned by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * The child view fields are never null once a binding exists, because bind throws before
     * construction if any lookup fails.
     */
    public final AppCompatImageView bonusBot;
    public final AppCompatImageView bonusBotGiftCarousel;
    public final AppCompatImageView firstGift;
    public final GradientView firstGiftStroke;
    public final AppCompatImageView secondGift;
    public final GradientView secondGiftStroke;
    public final AppCompatImageView thirdGift;
    public final GradientView thirdGiftStroke;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
     * is null here.
     */
    private FragmentBonusBotGiftBinding(ConstraintLayout rootView, AppCompatImageView bonusBot, AppCompatImageView bonusBotGiftCarousel, AppCompatImageView firstGift, GradientView firstGiftStroke, AppCompatImageView secondGift, GradientView secondGiftStroke, AppCompatImageView thirdGift, GradientView thirdGiftStroke) {
        this.rootView = rootView;
        this.bonusBot = bonusBot;
        this.bonusBotGiftCarousel = bonusBotGiftCarousel;
        this.firstGift = firstGift;
        this.firstGiftStroke = firstGiftStroke;
        this.secondGift = secondGift;
        this.secondGiftStroke = secondGiftStroke;
        this.thirdGift = thirdGift;
        this.thirdGiftStroke = thirdGiftStroke;
    }

    /**
     * Meets the ViewBinding contract by handing back the same ConstraintLayout as getRootLayout,
     * widened to View.
     */
    @Override
    public final View getRoot() {
        int next = flowStateB + 21;
        flowStateA = next % 128;
        ConstraintLayout constraintLayout = getRootLayout();
        next = flowStateB + 101;
        flowStateA = next % 128;
        return constraintLayout;
    }

    /**
     * Gives the root typed as ConstraintLayout for callers that need layout-specific methods.
     */
    public final ConstraintLayout getRootLayout() {
        int next = flowStateB + 11;
        flowStateA = next % 128;
        ConstraintLayout constraintLayout = this.rootView;
        if (next % 2 != 0) {
            int i = 7 / 0;
        }
        return constraintLayout;
    }

    /**
     * Builds the binding for a fresh view tree; bind throws if the layout lacks any expected
     * child.
     */
    public static FragmentBonusBotGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int next = flowStateB + 91;
        flowStateA = next % 128;
        // The view is inflated with attachToParent false and added by hand below. With false,
        // parent only supplies layout parameters for the root. When attachToParent is true, parent
        // must be non-null or addView fails.
        View inflate = inflater.inflate(R.layout.fragment_bonus_bot_gift, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
            next = flowStateA + 3;
            flowStateB = next % 128;
        }
        return bind(inflate);
    }

    /**
     * Looks the children up in a fixed order: bonus_bot, bonus_bot_gift_carousel, firstGift,
     * firstGift_stroke, secondGift, secondGift_stroke, thirdGift, thirdGift_stroke. The first
     * lookup that returns null decides the id reported, and later lookups are not attempted.
     */
    public static FragmentBonusBotGiftBinding bind(View rootView) {
        // Preset to bonus_bot so that, if the very first lookup fails, the error already names the
        // right id. Every other failing branch overwrites i.
        int i = R.id.bonus_bot;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bonus_bot);
        if (appCompatImageView != null) {
            int next = flowStateA + 47;
            flowStateB = next % 128;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bonus_bot_gift_carousel);
            if (next % 2 == 0) {
                int i2 = 90 / 0;
            }
            if (appCompatImageView2 == null) {
                i = R.id.bonus_bot_gift_carousel;
            } else {
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.firstGift);
                if (appCompatImageView3 != null) {
                    next = flowStateA + 69;
                    flowStateB = next % 128;
                    GradientView gradientView = (GradientView) ViewBindings.findChildViewById(rootView, R.id.firstGift_stroke);
                    if (gradientView != null) {
                        next = flowStateA + 51;
                        flowStateB = next % 128;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.secondGift);
                        if (appCompatImageView4 != null) {
                            GradientView gradientView2 = (GradientView) ViewBindings.findChildViewById(rootView, R.id.secondGift_stroke);
                            if (gradientView2 != null) {
                                next = flowStateB + 97;
                                flowStateA = next % 128;
                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.thirdGift);
                                if (appCompatImageView5 != null) {
                                    GradientView gradientView3 = (GradientView) ViewBindings.findChildViewById(rootView, R.id.thirdGift_stroke);
                                    if (gradientView3 != null) {
                                        // The cast assumes the layout's top element is a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here even when all children were
                                        // found.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        return new FragmentBonusBotGiftBinding(constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, gradientView, appCompatImageView4, gradientView2, appCompatImageView5, gradientView3);
                                    }
                                    i = R.id.thirdGift_stroke;
                                } else {
                                    i = R.id.thirdGift;
                                }
                            } else {
                                i = R.id.secondGift_stroke;
                            }
                        } else {
                            i = R.id.secondGift;
                        }
                    } else {
                        i = R.id.firstGift_stroke;
                    }
                } else {
                    i = R.id.firstGift;
                }
            }
        }
        // getResourceName returns the qualified package:type/entry form, for example
        // co.calvotro.clover:id/firstGift when firstGift is missing.
        String resourceName = rootView.getResources().getResourceName(i);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign of elapsedRealtime is folded into the length passed to decode: a positive
        // uptime gives 32 - 1 = 31 characters, and zero gives 32.
        int length = 32 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decode(new int[]{}, length, objArr);
        // decode leaves its result in objArr[0]. The interned string becomes the prefix, and the
        // resource name is appended to it.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        // Throwing here means callers never receive a partially bound object.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string block by block, with helper methods resolved by reflection.
    private static void decode(int[] iArr, int i, Object[] objArr) {
        // The whole body is wrapped so that any Throwable, checked or not, leaves through
        // sneakyThrow without another wrapper.
        try {
            CipherState cipherState = new CipherState();
            char[] cArr = new char[4];
            // Holds two chars per input int, one for each 16-bit half. The final String takes the
            // first i chars, so i may not exceed iArr.length * 2.
            char[] cArr2 = new char[iArr.length * 2];
            int[] iArr2 = keySchedule;
            // In this first pass over keySchedule, each entry goes through the reflected
            // int-to-int method. The resulting array only supplies keyCount.
            if (iArr2 != null) {
                int next = decodeStateB + 111;
                decodeStateA = next % 128;
                int length = iArr2.length;
                int[] iArr3 = new int[length];
                for (int index = 0; index < length; index++) {
                    int value = iArr2[index];
                    int intValue;
                    try {
                        Object[] args = {value};
                        // The Method is cached under a fixed integer key, so the class load and
                        // getMethod lookup run only on first use.
                        Object method = ReflectionCache.cache.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1634
                                    - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (60459 - ExpandableListView.getPackedPositionChild(0L)),
                                    64 - (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                            ReflectionCache.cache.put(343352785, method);
                        }
                        // The target is static, hence the null receiver. The int is boxed into
                        // args and the Integer result unboxed.
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    iArr3[index] = intValue;
                }
                iArr2 = iArr3;
            }
            int keyCount = iArr2.length;
            int[] iArr4 = new int[keyCount];
            // This second pass maps keySchedule through the same cached method, and its result is
            // what the rounds use.
            int[] iArr5 = keySchedule;
            if (iArr5 != null) {
                int length2 = iArr5.length;
                int[] iArr6 = new int[length2];
                int index = 0;
                while (index < length2) {
                    int next = decodeStateB + 81;
                    decodeStateA = next % 128;
                    // Both branches map the current entry through the method cached under
                    // 343352785. They differ only in the expressions that form the loadClass
                    // arguments on a cache miss.
                    if (next % 2 != 0) {
                        int value = iArr5[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.cache.get(343352785);
                            if (method == null) {
                                int classSeed = 1634 - (ViewConfiguration.getTapTimeout() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classSeed,
                                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 60460), (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 64))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(343352785, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        iArr6[index] = intValue;
                        index *= 0;
                    } else {
                        int value = iArr5[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.cache.get(343352785);
                            if (method == null) {
                                int classSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1634;
                                char keySeed = (char) (TextUtils.getOffsetAfter("", 0) + 60460);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(classSeed, keySeed,
                                        64
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(343352785, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        iArr6[index] = intValue;
                        index++;
                    }
                }
                iArr5 = iArr6;
            }
            // iArr4 becomes the working key array for every block. keyCount comes from the first
            // pass, so the copy length matches the second pass's array length.
            System.arraycopy(iArr5, 0, iArr4, 0, keyCount);
            cipherState.index = 0;
            // cipherState.index is read but not advanced in this loop. Moving it forward is left
            // to the reflected method invoked at the end of each block.
            while (cipherState.index < iArr.length) {
                int next = decodeStateB + 83;
                decodeStateA = next % 128;
                // Each block takes two ints starting at index, so index + 1 must be in range.
                // Splitting into 16-bit chars and recombining restores the value: 0x00410042
                // becomes 0x0041 and 0x0042, then 0x00410042 again.
                cArr[0] = (char) (iArr[cipherState.index] >> 16);
                cArr[1] = (char) iArr[cipherState.index];
                cArr[2] = (char) (iArr[cipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[cipherState.index + 1];
                cipherState.left = (cArr[0] << 16) + cArr[1];
                cipherState.right = (cArr[2] << 16) + cArr[3];
                // CipherState.reverseKeys is applied to iArr4 once before the rounds and once
                // after them, for every block.
                CipherState.reverseKeys(iArr4);
                // Each round XORs left with iArr4[round] and passes the result through
                // CipherState.mix. The reflected method takes that value with cipherState and
                // returns the new right half, while the old right becomes the new left.
                for (int round = 0; round < 16; round++) {
                    cipherState.left ^= iArr4[round];
                    int mixed = CipherState.mix(cipherState.left);
                    int intValue;
                    try {
                        Object[] args = new Object[4];
                        // The looked-up method takes (Object, int, Object, Object), so the int
                        // must sit in slot 1 and cipherState fills the three Object slots.
                        args[3] = cipherState;
                        args[2] = cipherState;
                        args[1] = mixed;
                        args[0] = cipherState;
                        Object method = ReflectionCache.cache.get(172641193);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0,
                                    0, 0) + 632,
                                    (char) (3788 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    Color.green(0) + 44);
                            byte b = (byte) 0;
                            byte b2 = b;
                            Object[] nameHolder = new Object[1];
                            // decodeBytes supplies the method name. Its arguments set the name
                            // length, the starting offset into ENCODED_BYTES and the first byte
                            // value.
                            decodeBytes(b, b2, (byte) (b2 + 1), nameHolder);
                            method = type.getMethod((String) nameHolder[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(172641193, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cipherState.left = cipherState.right;
                    cipherState.right = intValue;
                }
                // The halves are swapped back, and the two keys past the round keys, iArr4[16] and
                // iArr4[17], are XORed in.
                int swap = cipherState.left;
                cipherState.left = cipherState.right;
                cipherState.right = swap;
                cipherState.right ^= iArr4[16];
                cipherState.left ^= iArr4[17];
                // The char casts keep the low 16 bits, so >>> and >> would give the same chars
                // here.
                cArr[0] = (char) (cipherState.left >>> 16);
                cArr[1] = (char) cipherState.left;
                cArr[2] = (char) (cipherState.right >>> 16);
                cArr[3] = (char) cipherState.right;
                CipherState.reverseKeys(iArr4);
                // A block at input index k fills output chars 2k to 2k+3, which stays inside cArr2
                // as long as k + 1 < iArr.length.
                cArr2[cipherState.index * 2] = cArr[0];
                cArr2[(cipherState.index * 2) + 1] = cArr[1];
                cArr2[(cipherState.index * 2) + 2] = cArr[2];
                cArr2[(cipherState.index * 2) + 3] = cArr[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = cipherState;
                    args[0] = cipherState;
                    // Called once per block with cipherState in both slots, and its return value
                    // is discarded.
                    Object method = ReflectionCache.cache.get(-1149249803);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.loadClass((currentThreadTimeMillis
                                < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1345,
                                (char) (52501 - ExpandableListView.getPackedPositionChild(0L)),
                                TextUtils.getOffsetAfter("", 0) + 43);
                        byte b = (byte) 0;
                        byte b2 = b;
                        Object[] nameHolder = new Object[1];
                        decodeBytes(b, b2, b2, nameHolder);
                        method = type.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.cache.put(-1149249803, method);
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
            // Only the first i chars are kept, so trailing chars of the last block can be dropped.
            // An i beyond the buffer throws StringIndexOutOfBoundsException.
            objArr[0] = new String(cArr2, 0, i);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that the method
            // ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 2b bytes. The first byte is 106 - 3*b2, and each further byte adds
     * the next signed delta from ENCODED_BYTES, starting at offset 4*s + 4. For example, a start
     * of 100 with deltas 1 and -2 yields bytes 100, 101, 99.
     */
    private static void decodeBytes(byte b, short s, byte b2, Object[] objArr) {
        int i = 1 - (b * 2);
        byte[] bArr = ENCODED_BYTES;
        int i2 = 106 - (b2 * 3);
        int i3 = (s * 4) + 4;
        byte[] bArr2 = new byte[i];
        int i4;
        if (bArr == null) {
            int nextOffset = i3;
            nextOffset++;
            i4 = 0;
            i2 = i3 + i2;
            i3 = nextOffset;
        } else {
            i4 = 0;
        }
        while (true) {
            bArr2[i4] = (byte) i2;
            if (++i4 == i) {
                // String(byte[], int hibyte) forms each char as hibyte << 8 plus the unsigned
                // byte, so with hibyte 0 every char lies in 0..255. The byte casts make the
                // running sums wrap modulo 256.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            // The length check comes before each read, so exactly i - 1 deltas are consumed.
            byte delta = bArr[i3];
            i3++;
            i2 = delta + i2;
        }
    }

    /**
     * T is erased, so the cast is unchecked and the original Throwable is rethrown as is, checked
     * exceptions included, without decode declaring them. The RuntimeException return type lets
     * callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
