/*
 * Holds typed references to the child views of one inflated screen layout: two buttons, a close
 * image button, two included sub-layouts, a progress bar and four text views. inflate creates the
 * layout and passes its root to bind, which looks up each child by id in a fixed order and builds
 * the instance only when every lookup succeeds. On the first missing id, bind builds a message
 * through decodeString and throws a NullPointerException. decodeString calls two methods it looks
 * up by reflection, caches them in ReflectionCache.methodCache, and gets their names from
 * decodeName. Every static method updates the shared step counters.
 */
package co.calvotro.clover.databinding;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.ReflectionCache;

/**
 * Instances are immutable view holders, and the private constructor means they come only from
 * inflate or bind.
 */
public final class FragmentLiveStreamVipAccessCodeBinding implements ViewBinding {
    /**
     * decodeName reads its deltas from this array. With count 0, decodeName writes one byte and
     * returns before reading any data, so the empty array is never indexed on that path.
     */
    public static final byte[] nameData = {};
    public static final int nameSeed = 139;
    /**
     * decodeCounterA and decodeCounterB are written only inside decodeString, and each assignment
     * takes the value modulo 128.
     */
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    /**
     * counterA and counterB are shared by getRoot, getRootLayout, inflate and bind, and every
     * update keeps them in the range 0 to 127 through % 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * decodeString uses this key twice: XORed with a constant for the initial char array, and
     * passed unchanged to the per-character reflective method.
     */
    private static long decodeKey = 4764077143208140533L;
    @NonNull
    public final CloverButton btnCopyCode;
    @NonNull
    public final CloverButton btnResetCode;
    @NonNull
    public final ImageButton ibClose;
    /**
     * Nested bindings for the two included sub-layouts; bind creates them from the included root
     * views.
     */
    @NonNull
    public final LayoutErrorBinding layoutError;
    @NonNull
    public final LayoutProgressBinding layoutProgress;
    @NonNull
    public final AppCompatTextView lblVipAccess;
    @NonNull
    public final CloverProgressBar progressResetCode;
    /**
     * Kept private and exposed through getRoot and getRootLayout, which return the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvFaq;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvVipAccessCode;

    @NonNull
    @Override
    public final View getRoot() {
        // The counter updates have no effect on the returned value, which always comes from
        // getRootLayout.
        int entryStep = counterA + 27;
        counterB = entryStep % 128;
        int entryParity = entryStep % 2;
        ConstraintLayout constraintLayout = getRootLayout();
        int exitStep = counterB + 55;
        counterA = exitStep % 128;
        int exitParity = exitStep % 2;
        return constraintLayout;
    }

    /**
     * The constructor only stores its arguments; bind has already checked each one for null.
     */
    private FragmentLiveStreamVipAccessCodeBinding(@NonNull ConstraintLayout rootView, @NonNull CloverButton btnCopyCode, @NonNull CloverButton btnResetCode, @NonNull ImageButton ibClose, @NonNull LayoutErrorBinding layoutError, @NonNull LayoutProgressBinding layoutProgress, @NonNull AppCompatTextView lblVipAccess, @NonNull CloverProgressBar progressResetCode, @NonNull TextView tvFaq, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVipAccessCode) {
        this.rootView = rootView;
        this.btnCopyCode = btnCopyCode;
        this.btnResetCode = btnResetCode;
        this.ibClose = ibClose;
        this.layoutError = layoutError;
        this.layoutProgress = layoutProgress;
        this.lblVipAccess = lblVipAccess;
        this.progressResetCode = progressResetCode;
        this.tvFaq = tvFaq;
        this.tvTitle = tvTitle;
        this.tvVipAccessCode = tvVipAccessCode;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Both catch blocks rethrow the exception they catch unchanged, so callers see the
        // original exception type.
        try {
            int entryStep = counterB + 95;
            counterA = entryStep % 128;
            int entryParity = entryStep % 2;
            try {
                ConstraintLayout constraintLayout = this.rootView;
                int exitStep = counterB + 41;
                counterA = exitStep % 128;
                if (exitStep % 2 != 0) {
                    int unused = 9 / 0;
                }
                return constraintLayout;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    @NonNull
    public static FragmentLiveStreamVipAccessCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int entryStep = counterB + 121;
        counterA = entryStep % 128;
        int entryParity = entryStep % 2;
        // The layout is always inflated with attach set to false and then added by hand when
        // requested, so root is always the inflated layout root. If attachToParent is true,
        // viewGroup must not be null, or addView fails.
        View root = layoutInflater.inflate(R.layout.fragment_live_stream_vip_access_code, viewGroup, false);
        if (attachToParent) {
            int attachStep = counterB + 67;
            counterA = attachStep % 128;
            int attachParity = attachStep % 2;
            viewGroup.addView(root);
            int attachedStep = counterA + 3;
            counterB = attachedStep % 128;
            int attachedParity = attachedStep % 2;
        }
        // bind does all the child lookups, so inflate fails in the same way bind does when the
        // layout lacks an id.
        FragmentLiveStreamVipAccessCodeBinding binding = bind(root);
        int exitStep = counterA + 45;
        counterB = exitStep % 128;
        int exitParity = exitStep % 2;
        return binding;
    }

    @NonNull
    public static FragmentLiveStreamVipAccessCodeBinding bind(@NonNull View view) {
        // missingId starts at the first id looked up, so a null copy button reaches the throw with
        // the right id and needs no else branch.
        int missingId = R.id.btn_copy_code;
        CloverButton copyButton = (CloverButton) ViewBindings.findChildViewById(view, R.id.btn_copy_code);
        // Leaving this block, whether by break or by falling out of an else branch, leads to the
        // throw at the end of the method. Success returns from inside the block.
        missing: {
            if (copyButton != null) {
                CloverButton resetButton = (CloverButton) ViewBindings.findChildViewById(view, R.id.btn_reset_code);
                if ((resetButton != null ? 1 : 0) == 1) {
                    int resetStep = counterB + 47;
                    counterA = resetStep % 128;
                    int resetParity = resetStep % 2;
                    ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
                    if (closeButton != null) {
                        int closeStep = counterA + 115;
                        counterB = closeStep % 128;
                        View errorView;
                        if (closeStep % 2 == 0) {
                            errorView = ViewBindings.findChildViewById(view, R.id.layout_error);
                            int length = ((Object[]) null).length;
                            if (errorView == null) {
                                missingId = R.id.layout_error;
                                break missing;
                            }
                        } else {
                            // This is the root of the included error layout, which is wrapped by
                            // LayoutErrorBinding.bind instead of being cast.
                            errorView = ViewBindings.findChildViewById(view, R.id.layout_error);
                            if (errorView == null) {
                                missingId = R.id.layout_error;
                                break missing;
                            }
                        }
                        // The included progress layout is wrapped the same way at the next step,
                        // so those two fields hold bindings, not views.
                        LayoutErrorBinding errorBinding = LayoutErrorBinding.bind(errorView);
                        View progressView = ViewBindings.findChildViewById(view, R.id.layout_progress);
                        if (progressView != null) {
                            LayoutProgressBinding progressBinding = LayoutProgressBinding.bind(progressView);
                            AppCompatTextView vipAccessLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.lbl_vip_access);
                            if (vipAccessLabel != null) {
                                CloverProgressBar resetProgress = (CloverProgressBar) ViewBindings.findChildViewById(view, R.id.progress_reset_code);
                                if (resetProgress != null) {
                                    TextView faqView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_faq);
                                    if (faqView != null) {
                                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (titleView != null) {
                                            AppCompatTextView accessCodeView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_vip_access_code);
                                            if (accessCodeView != null) {
                                                // The passed view is cast to ConstraintLayout, so
                                                // bind throws ClassCastException for a root of any
                                                // other type, even when every child is found.
                                                FragmentLiveStreamVipAccessCodeBinding binding = new FragmentLiveStreamVipAccessCodeBinding((ConstraintLayout) view, copyButton, resetButton, closeButton, errorBinding, progressBinding, vipAccessLabel, resetProgress, faqView, titleView, accessCodeView);
                                                int exitStep = counterB + 3;
                                                counterA = exitStep % 128;
                                                if (exitStep % 2 != 0) {
                                                    int unused = 41 / 0;
                                                    return binding;
                                                }
                                                return binding;
                                            }
                                            // Each else branch records the id of the lookup that
                                            // returned null. Because lookups run in order and stop
                                            // at the first null, only the first missing child is
                                            // reported. For example, if both the title and the
                                            // code view are absent, the message names the title.
                                            missingId = R.id.tv_vip_access_code;
                                        } else {
                                            missingId = R.id.tv_title;
                                        }
                                    } else {
                                        missingId = R.id.tv_faq;
                                    }
                                } else {
                                    missingId = R.id.progress_reset_code;
                                }
                            } else {
                                missingId = R.id.lbl_vip_access;
                            }
                        } else {
                            missingId = R.id.layout_progress;
                        }
                    } else {
                        missingId = R.id.ib_close;
                    }
                } else {
                    missingId = R.id.btn_reset_code;
                }
            }
        }
        // getResourceName returns the fully qualified name in package:type/entry form, and that
        // name ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] encoded = {};
        // With size 0 and measure spec 0, which is UNSPECIFIED mode, resolveSizeAndState returns
        // 0, so the offset passed on is 0.
        int offset = View.resolveSizeAndState(0, 0, 0);
        Object[] result = new Object[1];
        decodeString(encoded, offset, result);
        // result[0] holds the string decodeString produced, and the resource name is appended to
        // it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(char[] data, int offset, Object[] out) {
        try {
            AudioAttributesImplApi21Parcelizer parcelizer = new AudioAttributesImplApi21Parcelizer();
            // The returned array carries four leading chars, followed by the chars that the loop
            // below rewrites one by one.
            char[] chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(decodeKey ^ 0x440c0a7f3e4f22c7L, data, offset);
            parcelizer.ICustomTabsCallback = 4;
            // The loop starts at index 4. The body never writes indexes 0 to 3, so they keep their
            // initial values.
            while (parcelizer.ICustomTabsCallback < chars.length) {
                int loopStep = decodeCounterA + 51;
                decodeCounterB = loopStep % 128;
                int loopParity = loopStep % 2;
                parcelizer.a = parcelizer.ICustomTabsCallback - 4;
                int position = parcelizer.ICustomTabsCallback;
                // Each char is XORed with one of the first four chars, chosen cyclically. For
                // example, index 5 uses chars[1], and index 8 uses chars[0].
                long mixed = chars[parcelizer.ICustomTabsCallback] ^ chars[parcelizer.ICustomTabsCallback % 4];
                // The zero-based position after the first four chars is passed as the second
                // argument, together with the mixed value and decodeKey.
                long index = parcelizer.a;
                long key = decodeKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = index;
                    args[0] = mixed;
                    // The method is resolved only on the first call, from a loaded class with a
                    // name built by decodeName and three long parameters. Later calls take it from
                    // the cache under the same integer key.
                    Object method = ReflectionCache.methodCache.get(-1889512434);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1259, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 8619), -(byte) KeyEvent.getModifierMetaStateMask());
                        byte nameIndex = (byte) (nameSeed & 5);
                        byte nameLength = (byte) (nameIndex - 1);
                        Object[] name = new Object[1];
                        decodeName(nameIndex, nameLength, (byte) nameLength, name);
                        method = cls.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1889512434, method);
                    }
                    // A null receiver means a static method is invoked, and its boxed Character
                    // result is unboxed into decoded.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Reflection wraps exceptions from the target method; rethrowing the cause
                    // passes the target's own exception on to the caller.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The result replaces the char in place, and the XOR in later iterations reads
                // only the first four entries, so overwriting is safe for the loop.
                chars[position] = decoded;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = parcelizer;
                    advanceArgs[0] = parcelizer;
                    // The loop body never changes parcelizer.ICustomTabsCallback itself, so the
                    // loop ends only if this cached method advances it.
                    Object advance = ReflectionCache.methodCache.get(2100891592);
                    if (advance == null) {
                        Class cls = (Class) ReflectionCache.loadClass(803 - ExpandableListView.getPackedPositionType(0L), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, (byte) zero, (byte) zero, name);
                        advance = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2100891592, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int endStep = decodeCounterA + 47;
                decodeCounterB = endStep % 128;
                int endParity = endStep % 2;
            }
            // The first four chars are skipped, so the result has chars.length minus 4 characters.
            String str = new String(chars, 4, chars.length - 4);
            int exitStep = decodeCounterB + 57;
            decodeCounterA = exitStep % 128;
            if (exitStep % 2 != 0) {
                ((Object) null).hashCode();
                out[0] = str;
                return;
            }
            out[0] = str;
        } catch (Throwable th) {
            // rethrow lets any Throwable, checked or not, leave this method without being declared
            // or wrapped.
            throw rethrow(th);
        }
    }

    // Builds a method name from nameData and stores it in out[0].
    private static void decodeName(short start, int index, byte count, Object[] out) {
        byte[] data = nameData;
        // The byte count grows by three per count step, and the read position and start value are
        // shifted by index and start. For example, count 0, index 0 and start 1 give length 1,
        // position 4 and value 116.
        int length = count * 3 + 1;
        int position = index * 3 + 4;
        int value = start * 4 + 112;
        byte[] bytes = new byte[length];
        int written;
        if (data == null) {
            position++;
            value += length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            // Each byte is stored before the next delta is read, so the last byte is written
            // without reading data past it.
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // The deprecated String(byte[], int) constructor with hibyte 0 maps each byte to
                // the char with the same low eight bits.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            position++;
            value += delta;
            written = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
