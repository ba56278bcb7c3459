/*
 * Binds the chat item layout to typed references for its root and seven child views. inflate
 * inflates the layout, optionally adds it to the parent, and hands it to bind. bind looks each
 * child up by id in a fixed order and stops at the first one missing. It then throws a
 * NullPointerException whose message is a string built by decode, followed by that id's resource
 * name. decode transforms a char buffer through two helper methods that it resolves by reflection
 * and caches by integer key in ReflectionCache.methods. The static int counters are rewritten as a
 * side effect of most calls, and each stays within 0..127 through % 128.
 */
package co.calvotro.clover.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.ReflectionCache;

/**
 * A view binding class for the view {@code @layout/live_stream_chat_item_view}.
 */
public final class LiveStreamChatItemViewBinding implements ViewBinding {
    public static final byte[] EMPTY_BYTES = {};
    public static final int FIELD_COUNT = 33;
    private static int counterA = 0;
    private static int counterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * decode passes this value XORed with a fixed constant when it sets up its buffer, and passes
     * it unmodified as the third argument to the per-character helper.
     */
    private static long decryptKey = 6588060494464711618L;
    /**
     * Both getRoot and getRootLayout return this reference.
     */
    private final ConstraintLayout rootView;

    /**
     * Icon or image for user.
     */
    public final AppCompatImageView profile;

    /**
     * This field and the fields below are set only by the private constructor, which only bind
     * calls, and only after every lookup returned non-null, so none of them is null.
     */
    public final AppCompatImageView badge;

    public final AppCompatImageView mod;

    public final AppCompatImageView vip;

    public final BaseTextView chat;

    public final BaseTextView username;

    public final View emptyHolder;

    /**
     * Stores the references as given; bind has already checked each of them against null.
     */
    private LiveStreamChatItemViewBinding(ConstraintLayout rootView,
                                          AppCompatImageView profile, AppCompatImageView badge,
                                          AppCompatImageView mod, AppCompatImageView vip,
                                          BaseTextView chat, BaseTextView username,
                                          View emptyHolder) {
        this.rootView = rootView;
        this.profile = profile;
        this.badge = badge;
        this.mod = mod;
        this.vip = vip;
        this.chat = chat;
        this.username = username;
        this.emptyHolder = emptyHolder;
    }

    @Override
    public final View getRoot() {
        // Delegates to getRootLayout; the counter arithmetic around the call has no effect on the
        // returned layout.
        int i = stateB + 75;
        stateA = i % 128;
        ConstraintLayout layout = getRootLayout();
        int i2 = stateB + 117;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 52 / 0;
        }
        return layout;
    }

    /**
     * Both branches assign this.rootView, so the parity check on the counter does not change which
     * layout is returned.
     */
    public final ConstraintLayout getRootLayout() {
        ConstraintLayout constraintLayout;
        int i = stateA + 73;
        stateB = i % 128;
        if (i % 2 == 0) {
            constraintLayout = this.rootView;
            int i2 = 35 / 0;
        } else {
            constraintLayout = this.rootView;
        }
        int i3 = stateA + 29;
        stateB = i3 % 128;
        return constraintLayout;
    }

    /**
     * The layout is always inflated with attachToParent false, and any attaching happens through
     * addView below. A non-null parent still supplies layout params, but parent must be non-null
     * whenever attachToParent is true.
     */
    public static LiveStreamChatItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = stateA + 41;
        stateB = i % 128;
        View root = inflater.inflate(R.layout.live_stream_chat_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every child must exist in the inflated layout, or bind throws before a binding is
        // returned.
        LiveStreamChatItemViewBinding binding = bind(root);
        int i2 = stateB + 101;
        stateA = i2 % 128;
        return binding;
    }

    public static LiveStreamChatItemViewBinding bind(View rootView) {
        // Starts as the first id, so if the very first lookup fails, control falls straight to the
        // error report with this id.
        int missingId = R.id.iv_profile;
        AppCompatImageView profile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_profile);
        if (profile != null) {
            int i = stateA + 117;
            stateB = i % 128;
            AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_profile_badge);
            if (badge != null) {
                AppCompatImageView mod = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_profile_mod);
                if (mod != null) {
                    AppCompatImageView vip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_profile_vip);
                    if (vip != null) {
                        BaseTextView chat = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat);
                        if (chat != null) {
                            BaseTextView username = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_profile);
                            if (username != null) {
                                int i2 = stateA + 7;
                                stateB = i2 % 128;
                                View emptyHolder = ViewBindings.findChildViewById(rootView, R.id.view_empty_holder);
                                if (emptyHolder != null) {
                                    // The root is cast without a check, so a root that is not a
                                    // ConstraintLayout fails with ClassCastException instead of
                                    // the missing-view error.
                                    ConstraintLayout layout = (ConstraintLayout) rootView;
                                    return new LiveStreamChatItemViewBinding(layout, profile, badge, mod, vip, chat,
                                            username, emptyHolder);
                                }
                                // Each else branch records only the id that failed, so later ids
                                // are never looked up once one lookup fails.
                                missingId = R.id.view_empty_holder;
                            } else {
                                missingId = R.id.tv_profile;
                            }
                        } else {
                            missingId = R.id.tv_chat;
                        }
                    } else {
                        missingId = R.id.iv_profile_vip;
                    }
                } else {
                    missingId = R.id.iv_profile_mod;
                }
            } else {
                missingId = R.id.iv_profile_badge;
            }
        }
        // Report the first required view that was not found
        String resourceName = rootView.getResources().getResourceName(missingId);
        char[] encoded = {};
        // For any scroll bar size below 256 pixels the shift yields 0, which makes the length 1.
        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
        Object[] message = new Object[1];
        decode(encoded, length, message);
        // The decoded prefix is interned, and the resource name of the first missing view is
        // appended to it.
        throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
    }

    /**
     * Decodes an encoded string into {@code out[0]}, resolving the helper methods reflectively.
     */
    private static void decode(char[] encoded, int length, Object[] out) {
        try {
            // The ICustomTabsCallback field of state serves as the loop's buffer index, and field
            // a holds that index minus 4.
            AudioAttributesImplApi21Parcelizer state = new AudioAttributesImplApi21Parcelizer();
            char[] buffer = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(decryptKey
                    ^ 0x440c0a7f3e4f22c7L, encoded, length);
            // The first four chars act as an XOR mask and are excluded from the result, so the
            // work begins at index 4.
            state.ICustomTabsCallback = 4;
            while (state.ICustomTabsCallback < buffer.length) {
                int i = counterA + 119;
                counterB = i % 128;
                state.a = state.ICustomTabsCallback - 4;
                int index = state.ICustomTabsCallback;
                // Each char is XORed with one of the four mask chars chosen by index mod 4; for
                // example, index 6 uses buffer[2].
                long value = buffer[state.ICustomTabsCallback] ^ buffer[state.ICustomTabsCallback % 4];
                long offset = state.a;
                long key = decryptKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = value;
                    // Each helper is resolved once under its integer key and then reused from the
                    // cache on later iterations and calls.
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        int classId = 1259 - TextUtils.lastIndexOf("", '0', 0);
                        char classKey = (char) (8618 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class helperClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        // Because lengthSeed is 0, buildName produces a one-character method name.
                        buildName(first, second, (byte) second, name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                buffer[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    // The loop body never advances state.ICustomTabsCallback itself, and this call
                    // is the only one that receives state, so the loop ends only through it.
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 803,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (android.os.Process.myPid() >> 22) + 40);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        buildName(first, second, (byte) (second - 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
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
            // Skips the four mask chars, giving buffer.length - 4 chars; a buffer of exactly four
            // chars gives an empty string.
            String result = new String(buffer, 4, buffer.length - 4);
            int i = counterA + 83;
            counterB = i % 128;
            out[0] = result;
        } catch (Throwable thrown) {
            // Converts any Throwable, checked or not, into an unchecked throw without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a method name from {@link #EMPTY_BYTES} into {@code out[0]}.
     */
    private static void buildName(byte indexSeed, byte valueSeed, byte lengthSeed, Object[] out) {
        // With lengthSeed 0, length is 1 - 0 = 1, so last is 0.
        int length = 1 - lengthSeed * 3;
        int current = 116 - valueSeed * 4;
        // sourceIndex is advanced before each read, so the first byte read from source comes from
        // index 4 when indexSeed is 0.
        int sourceIndex = 3 - indexSeed * 2;
        byte[] source = EMPTY_BYTES;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            current += last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The running value is written first, so a one-byte name returns at once and source is
            // never read.
            result[position] = (byte) current;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            sourceIndex++;
            byte next = source[sourceIndex];
            position++;
            // Each later byte is the previous byte plus the next byte from source, which forms a
            // running sum.
            current = next + current;
        }
    }

    /**
     * T is erased at runtime, so the cast performs no check, and any Throwable leaves without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow(e) so that
     * the compiler sees the path ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
