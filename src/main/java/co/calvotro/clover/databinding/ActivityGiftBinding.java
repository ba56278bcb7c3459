/*
 * Binds the views of the gift screen layout so callers reach each child through a typed field
 * instead of looking it up by id. The inflate overloads build the view tree and pass its root to
 * bind, which finds every required child and hands them to the private constructor. When a child
 * is absent, bind builds an error message with decryptString, which loads helper methods by
 * reflection, caches them in ReflectionCache and gets their method names from decodeName. Checked
 * exceptions raised along that path leave through rethrow without being declared.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.ScaleImageView;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.ReflectionCache;

public final class ActivityGiftBinding implements ViewBinding {
    public static final byte[] NAME_DATA = {};
    public static final int NAME_BASE = 142;
    /**
     * Mutable key read by decryptString; the first helper call receives it XORed with a fixed
     * constant, and every per-character call receives it unchanged.
     */
    private static long stringKey = 3395277068547987277L;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerGift;

    @NonNull
    public final AppCompatImageView giftAnim;

    @NonNull
    public final AppCompatImageView giftClose;

    @NonNull
    public final CloverProgressBar progressBar;

    @NonNull
    public final ScaleImageView fullAnim;

    @NonNull
    public final AppCompatTextView toastText;

    @NonNull
    public final View background;

    @NonNull
    public final CloverView toastView;

    private ActivityGiftBinding(@NonNull ConstraintLayout rootView,
                                @NonNull FrameLayout containerGift,
                                @NonNull AppCompatImageView giftAnim,
                                @NonNull AppCompatImageView giftClose,
                                @NonNull ScaleImageView fullAnim,
                                @NonNull CloverProgressBar progressBar,
                                @NonNull AppCompatTextView toastText,
                                @NonNull View background,
                                @NonNull CloverView toastView) {
        this.rootView = rootView;
        this.containerGift = containerGift;
        this.giftAnim = giftAnim;
        this.giftClose = giftClose;
        this.fullAnim = fullAnim;
        this.progressBar = progressBar;
        this.toastText = toastText;
        this.background = background;
        this.toastView = toastView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout as getRootLayout, seen as a plain View to satisfy
        // ViewBinding.
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so inflate returns the layout's own root rather than the
        // parent; it is then added by hand when requested.
        View root = inflater.inflate(R.layout.activity_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so breaking out of this block leaves id
        // naming the first missing child; the error path below depends on that.
        missingId: {
            id = R.id.container_gift;
            FrameLayout containerGift = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerGift == null) {
                break missingId;
            }

            id = R.id.iv_gift_anim;
            AppCompatImageView giftAnim = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftAnim == null) {
                break missingId;
            }

            id = R.id.iv_gift_close;
            AppCompatImageView giftClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftClose == null) {
                break missingId;
            }

            id = R.id.iv_gift_full_anim;
            ScaleImageView fullAnim = (ScaleImageView) ViewBindings.findChildViewById(rootView, id);
            if (fullAnim == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            CloverProgressBar progressBar = (CloverProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_toast;
            AppCompatTextView toastText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (toastText == null) {
                break missingId;
            }

            id = R.id.view_background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.view_toast;
            CloverView toastView = (CloverView) ViewBindings.findChildViewById(rootView, id);
            if (toastView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of any other type fails here with a
            // ClassCastException.
            return new ActivityGiftBinding((ConstraintLayout) rootView, containerGift, giftAnim,
                    giftClose, fullAnim, progressBar, toastText, background, toastView);
        }
        // Turns the missing id into its resource name, which is appended to the decrypted prefix
        // of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The sign of the thread time minus one: any time above -1 gives 0, exactly -1 gives -1,
        // anything lower gives -2.
        int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
        Object[] message = new Object[1];
        decryptString(new char[]{}, offset, message);
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decodes an encrypted string through reflectively loaded helper methods; the result goes to out[0].
    private static void decryptString(char[] encrypted, int offset, Object[] out) {
        try {
            // Working state shared with the second helper, which receives this object in both of
            // its arguments.
            AudioAttributesImplApi21Parcelizer state = new AudioAttributesImplApi21Parcelizer();
            char[] chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(stringKey
                    ^ 0x440c0a7f3e4f22c7L, encrypted, offset);
            // The first four characters are key material; decoding starts at index 4, and the
            // result later drops them.
            state.ICustomTabsCallback = 4;
            while (state.ICustomTabsCallback < chars.length) {
                state.a = state.ICustomTabsCallback - 4;
                int index = state.ICustomTabsCallback;
                // Each character from index 4 on is XORed with one of the first four, picked by
                // index mod 4; for index 9 that is chars[1].
                long mixed = chars[state.ICustomTabsCallback] ^ chars[state.ICustomTabsCallback % 4];
                long position = state.a;
                long key = stringKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    // The Method is looked up once and cached under this int key; later characters
                    // reuse it.
                    Object method = ReflectionCache.methodCache.get(-1889512434);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float maxVolume = AudioTrack.getMaxVolume();
                        // With a positive scroll friction the first argument is 1260; a positive
                        // maximum volume makes the char 8618; the packed group of 0L is 0, so the
                        // last argument is 1.
                        Class helperClass = (Class) ReflectionCache.loadClass(1261
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (8619 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                ExpandableListView.getPackedPositionGroup(0L) + 1);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, zero, zero, name);
                        // The helper takes the mixed character, its position after the four key
                        // characters, and the key, all as longs, and returns the decoded
                        // Character.
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1889512434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective calls wrap the helper's own exception; when a cause exists it is
                    // rethrown so callers see the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    // The loop body never advances state.ICustomTabsCallback itself, so reaching
                    // the end of chars depends on this call moving it forward.
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2100891592);
                    if (method == null) {
                        // With no meta bits normalizeMetaState(0) yields 0, so the class id is
                        // 803; Color.green(0) is 0, giving 40; a positive CPU time makes the char
                        // 0.
                        int classId = KeyEvent.normalizeMetaState(0) + 803;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class helperClass = (Class) ReflectionCache.loadClass(classId,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                40 - Color.green(0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        // Same zero seeds as the first lookup except valueSeed 1, which starts the
                        // name at 112 instead of 116.
                        decodeName(zero, zero, (byte) (zero + 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2100891592, method);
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
            // Skips the four leading key characters; a result of four or fewer characters would
            // not leave a valid range.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from NAME_DATA; the result goes to out[0].
    private static void decodeName(byte lengthSeed, int start, short valueSeed, Object[] out) {
        // Each name byte is the previous value minus the next NAME_DATA entry, starting from 116
        // minus four times valueSeed.
        int value = 116 - valueSeed * 4;
        // Length is four times lengthSeed plus one; the callers pass 0, so names are one byte
        // long.
        int length = lengthSeed * 4 + 1;
        byte[] data = NAME_DATA;
        int index = 4 - start * 3;
        byte[] result = new byte[length];
        int count;
        // A null table shifts the start index and subtracts the length from the starting value.
        if (data == null) {
            index++;
            count = 0;
            value = -length + value;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            result[count] = (byte) value;
            // With length 1 this returns after writing the first byte, so NAME_DATA is never read;
            // for the first call the single byte is 116.
            if (next == length) {
                // The two-argument String(byte[], int) constructor uses 0 as the high byte, so
                // each char is the byte's low eight bits.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            count = next;
            value = -delta + value;
        }
    }

    /**
     * Generic cast is erased, so any Throwable, checked or not, is thrown undeclared; the
     * RuntimeException return type only lets callers write throw rethrow(...), and it never
     * actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
