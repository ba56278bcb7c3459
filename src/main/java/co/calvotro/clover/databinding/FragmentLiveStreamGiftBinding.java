/*
 * Holds the views of the gift panel layout. inflate loads the layout and can attach it to a
 * parent, then bind finds four child views by id and wraps three of them in their own binding
 * classes. If a child is missing, bind throws with a decoded prefix plus the resource name of the
 * first missing id. decodeString turns char pairs into text with round functions it finds by
 * reflection and keeps in ReflectionCache. The static counters are shared by every instance and
 * are rewritten by the accessors, inflate and bind.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.StreamArrowBorderView;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

public final class FragmentLiveStreamGiftBinding implements ViewBinding {
    /**
     * Byte source for decodeBytes, which reads forward from an offset and subtracts each byte from
     * a running value.
     */
    public static final byte[] dataBytes;
    public static final int seed;
    /**
     * Set from sequenceStep for each pair and each round of decodeString; sequenceStep itself is
     * only read there.
     */
    private static int sequenceIndex;
    private static int sequenceStep;
    // Counters that are advanced on every call and decide which branch runs.
    private static int stateA;
    /**
     * Each update adds a constant to the other counter and reduces it mod 128, so both stay in
     * 0..127 while they start non-negative.
     */
    private static int stateB;
    /**
     * Each round of decodeString passes tableA and tableB as the fourth argument to a round
     * function, and XORs keyA and keyB with a long constant, keeping the low 16 bits as a char.
     */
    private static char tableA;
    private static char keyA;
    private static char keyB;
    private static char tableB;

    public final LayoutLiveStreamCoinsBinding coinsBinding;

    public final LayoutLiveStreamGiftsBinding giftsBinding;

    /**
     * The view passed to bind, cast to ConstraintLayout; exposed by getRoot and getRootLayout.
     */
    private final ConstraintLayout rootLayout;

    public final StreamArrowBorderView arrowView;

    public final LiveStreamStoreDetailViewerBinding storeBinding;

    /**
     * Only bind calls this, after all four lookups succeed, so no field it sets is null.
     */
    private FragmentLiveStreamGiftBinding(
            ConstraintLayout constraintLayout,
            LayoutLiveStreamCoinsBinding layoutLiveStreamCoinsBinding,
            LayoutLiveStreamGiftsBinding layoutLiveStreamGiftsBinding,
            LiveStreamStoreDetailViewerBinding liveStreamStoreDetailViewerBinding,
            StreamArrowBorderView streamArrowBorderView) {
        this.rootLayout = constraintLayout;
        this.coinsBinding = layoutLiveStreamCoinsBinding;
        this.giftsBinding = layoutLiveStreamGiftsBinding;
        this.storeBinding = liveStreamStoreDetailViewerBinding;
        this.arrowView = streamArrowBorderView;
    }

    @Override
    public final View getRoot() {
        int i = stateA + 83;
        stateB = i % 128;
        int i2 = i % 2;
        // The view it returns comes from the rootLayout field, read through getRootLayout; the
        // counter arithmetic around it does not change that value.
        ConstraintLayout layout = getRootLayout();
        int i3 = stateB + 117;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            return layout;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return layout;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final ConstraintLayout getRootLayout() {
        try {
            int i = stateA + 65;
            stateB = i % 128;
            int i2 = i % 2;
            ConstraintLayout constraintLayout = this.rootLayout;
            int i3 = stateA + 25;
            stateB = i3 % 128;
            if (i3 % 2 != 0) {
                return constraintLayout;
            }
            try {
                Object obj = null;
                obj.hashCode();
                return constraintLayout;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable th2) {
            throw th2;
        }
    }

    static {
        // Starting values for the shared counters and the char keys that decodeString reads.
        dataBytes = new byte[]{};
        seed = 175;
        sequenceIndex = 0;
        sequenceStep = 1;
        stateA = 0;
        stateB = 1;
        tableA = '\ucc43';
        keyA = '\u66cf';
        keyB = '\ucb8d';
        tableB = '\u89cd';
    }

    /**
     * When z is true, viewGroup must be non-null, because the new view is added to it before bind
     * runs.
     */
    public static FragmentLiveStreamGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the call returns the layout's own root; with true it would
        // return the parent, and bind would search and cast the parent instead.
        View inflate = layoutInflater.inflate(R.layout.fragment_live_stream_gift, viewGroup, false);
        if (z) {
            int i = stateB + 113;
            stateA = i % 128;
            boolean odd = i % 2 != 0;
            viewGroup.addView(inflate);
            if (odd) {
                int i2 = 96 / 0;
            }
        }
        FragmentLiveStreamGiftBinding bind = bind(inflate);
        int i6 = stateA + 17;
        stateB = i6 % 128;
        int i7 = i6 % 2;
        return bind;
    }

    /**
     * Looks up container_coins, container_gifts, container_store and view_background_with_arrow in
     * that order and stops at the first one missing; view must be a ConstraintLayout or the cast
     * in the constructor call fails.
     */
    public static FragmentLiveStreamGiftBinding bind(View view) {
        int i = stateB + 115;
        stateA = i % 128;
        int i3 = i % 2;
        // Starts at the first id so a missing coins container already has the right id for the
        // error message.
        int i4 = R.id.container_coins;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.container_coins);
        if (findChildViewById != null) {
            LayoutLiveStreamCoinsBinding coinsBinding = LayoutLiveStreamCoinsBinding.bind(findChildViewById);
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.container_gifts);
            if (findChildViewById2 != null) {
                LayoutLiveStreamGiftsBinding giftsBinding = LayoutLiveStreamGiftsBinding.bind(findChildViewById2);
                View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.container_store);
                if (findChildViewById3 != null) {
                    int i5 = stateB + 53;
                    stateA = i5 % 128;
                    LiveStreamStoreDetailViewerBinding storeBinding = LiveStreamStoreDetailViewerBinding.bind(findChildViewById3);
                    // The cast runs before the null check; a view with this id that is not a
                    // StreamArrowBorderView throws ClassCastException here.
                    StreamArrowBorderView streamArrowBorderView = (StreamArrowBorderView) ViewBindings.findChildViewById(view, R.id.view_background_with_arrow);
                    if (i5 % 2 != 0) {
                        Object[] objArr = null;
                        int length = objArr.length;
                    }
                    if (streamArrowBorderView != null) {
                        FragmentLiveStreamGiftBinding fragmentLiveStreamGiftBinding = new FragmentLiveStreamGiftBinding((ConstraintLayout) view, coinsBinding, giftsBinding, storeBinding, streamArrowBorderView);
                        int i7 = stateB + 81;
                        stateA = i7 % 128;
                        int i8 = i7 % 2;
                        return fragmentLiveStreamGiftBinding;
                    }
                    // Each else branch records the id that was missing. For example, if coins and
                    // gifts are found but the store is not, i4 becomes container_store and control
                    // falls through to build the error.
                    i4 = R.id.view_background_with_arrow;
                } else {
                    i4 = R.id.container_store;
                }
            } else {
                i4 = R.id.container_gifts;
            }
        }
        // getResourceName gives the package:type/entry form of the missing id, which is appended
        // to the decoded text.
        String resourceName = view.getResources().getResourceName(i4);
        try {
            char[] cArr = {};
            Object[] objArr = new Object[1];
            decodeString(cArr, (ViewConfiguration.getTapTimeout() >> 16) + 31, objArr);
            // The decoded prefix is interned and joined with the resource name, then thrown as a
            // NullPointerException.
            throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes pairs of chars through 16 rounds of reflectively resolved round functions.
    private static void decodeString(char[] cArr, int i, Object[] objArr) {
        try {
            // Only the reflective call after each pair moves cursor.position, so the loop depends
            // on that call to advance it.
            DecodeCursor cursor = new DecodeCursor();
            char[] cArr2 = new char[cArr.length];
            cursor.position = 0;
            char[] cArr3 = new char[2];
            // Each step reads position and position + 1, so an odd-length input goes out of bounds
            // on its last char.
            while (cursor.position < cArr.length) {
                cArr3[0] = cArr[cursor.position];
                cArr3[1] = cArr[cursor.position + 1];
                // Per-round sum that falls by 40503 each round: 58224 in round 0, 17721 in round
                // 1, -22782 in round 2.
                int i5 = 58224;
                int i3 = sequenceStep + 35;
                sequenceIndex = i3 % 128;
                int i4 = i3 % 2;
                for (int round = 0; round < 16; round++) {
                    int i7 = sequenceStep + 17;
                    sequenceIndex = i7 % 128;
                    int i6 = i7 % 2;
                    char c2 = cArr3[1];
                    // Mixes the left half with the sum and the shifted half plus the key char;
                    // cArr3[1] is saved first because the round function result replaces it.
                    int i8 = (cArr3[0] + i5) ^ ((cArr3[0] << 4) + (char) (int) (keyA ^ 0x91cc56f5ae6b9a0bL));
                    int i9 = cArr3[0] >>> 5;
                    char c1 = tableB;
                    try {
                        Object[] objArr2 = new Object[4];
                        objArr2[3] = (int) c1;
                        objArr2[2] = i9;
                        objArr2[1] = i8;
                        objArr2[0] = (int) c2;
                        // The Method is cached under a fixed key, so the class lookup and name
                        // decoding run only on a miss. Both halves use the same key, so the second
                        // lookup normally finds what the first stored.
                        Object obj3 = ReflectionCache.cache.get(87103898);
                        if (obj3 == null) {
                            Class cls = (Class) ReflectionCache.resolveClass(Color.blue(0) + 1085, (char) View.resolveSizeAndState(0, 0, 0), (android.os.Process.myTid() >> 22) + 49);
                            byte b = (byte) 0;
                            byte b2 = b;
                            Object[] objArr3 = new Object[1];
                            decodeBytes(b, b2, (byte) (b2 + 1), objArr3);
                            obj3 = cls.getMethod((String) objArr3[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(87103898, obj3);
                        }
                        // The Object that invoke returns is cast to Character, so the round
                        // function must return one or the cast fails.
                        cArr3[1] = (Character) ((Method) obj3).invoke(null, objArr2);
                    } catch (Throwable th2) {
                        // Reflective failures come wrapped, so the cause is rethrown when present
                        // to surface the round function's own exception.
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                    char c3 = cArr3[0];
                    // The left half is updated with the new right half, not the old one, so the
                    // right-then-left order within a round matters.
                    int i10 = (cArr3[1] + i5) ^ ((cArr3[1] << 4) + (char) (int) (keyB ^ 0x91cc56f5ae6b9a0bL));
                    int i11 = cArr3[1] >>> 5;
                    char c4 = tableA;
                    try {
                        Object[] objArr4 = new Object[4];
                        objArr4[3] = (int) c4;
                        objArr4[2] = i11;
                        objArr4[1] = i10;
                        objArr4[0] = (int) c3;
                        Object obj4 = ReflectionCache.cache.get(87103898);
                        if (obj4 == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            // With a positive maximum volume and a positive elapsed CPU time,
                            // these arguments match those of the first lookup in the round.
                            int classIndex = 1086 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class cls2 = (Class) ReflectionCache.resolveClass(classIndex, classKey,
                                    50 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            byte b3 = (byte) 0;
                            byte b4 = b3;
                            Object[] objArr5 = new Object[1];
                            decodeBytes(b3, b4, (byte) (b4 + 1), objArr5);
                            obj4 = cls2.getMethod((String) objArr5[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(87103898, obj4);
                        }
                        cArr3[0] = (Character) ((Method) obj4).invoke(null, objArr4);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    i5 -= 40503;
                }
                // The processed pair goes back to the same positions it was read from.
                cArr2[cursor.position] = cArr3[0];
                cArr2[cursor.position + 1] = cArr3[1];
                try {
                    // The cursor is passed as both arguments, and the resolved method must move
                    // its position forward.
                    Object[] objArr6 = new Object[2];
                    objArr6[1] = cursor;
                    objArr6[0] = cursor;
                    Object obj5 = ReflectionCache.cache.get(-371574924);
                    if (obj5 == null) {
                        int classIndex = (android.os.Process.myTid() >> 22) + 1590;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cls3 = (Class) ReflectionCache.resolveClass(classIndex,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 203),
                                1 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte b5 = (byte) 0;
                        byte b6 = b5;
                        Object[] objArr7 = new Object[1];
                        decodeBytes(b5, b6, b6, objArr7);
                        obj5 = cls3.getMethod((String) objArr7[0], Object.class, Object.class);
                        ReflectionCache.cache.put(-371574924, obj5);
                    }
                    ((Method) obj5).invoke(null, objArr6);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
            }
            // Only the first i chars of the output become the result.
            objArr[0] = new String(cArr2, 0, i);
        } catch (Throwable thrown) {
            // Any checked or unchecked failure leaves as-is without a throws clause.
            throw rethrow(thrown);
        }
    }

    private static void decodeBytes(short s, int i, short s2, Object[] objArr) {
        // Reading of dataBytes starts at 4 - i*4, the output length is s*3+1, and the first byte
        // is s2*55+67 cut to a byte.
        int i2 = 4 - (i * 4);
        int i3 = (s2 * 55) + 67;
        int i5 = (s * 3) + 1;
        byte[] bArr = dataBytes;
        byte[] bArr2 = new byte[i5];
        int i6 = -1;
        int i7 = i5 - 1;
        if (bArr == null) {
            // If dataBytes is null, the start value and the index are rebuilt from the last output
            // index.
            i3 = (-i7) + i2;
            i2++;
        }
        while (true) {
            i6++;
            bArr2[i6] = (byte) i3;
            if (i6 == i7) {
                // This String constructor uses 0 as the high byte, so each char equals its byte
                // taken as unsigned.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte b = bArr[i2];
            i2++;
            // Each next output byte is the running value minus the next byte of dataBytes.
            i3 = (-b) + i3;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check and the throwable passes out unchecked; the
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
