/*
 * Holds the views of the consent screen layout and creates them by inflating
 * R.layout.activity_gdpr_consent and looking up each child by id. The inflate overloads funnel
 * into the three-argument form, which inflates, optionally attaches, and passes the root to bind.
 * bind resolves the children in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it did not find. The prefix of that message comes from
 * decodeString, which transforms characters through helper methods loaded by reflection and cached
 * in ReflectionCache, while static counters shared by all methods are stepped on each call and
 * kept in 0..127.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

/**
 * Fields are final and set once; instances come only from bind, since the constructor is private.
 */
public final class ActivityGdprConsentBinding implements ViewBinding {
    public static final byte[] KEY_BYTES = new byte[] {};
    public static final int KEY_SIZE = 148;
    /**
     * stateA and stateB are stepped inside decodeString, each set from the other plus a constant
     * modulo 128, so both stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * counterA and counterB are updated by the public methods, each set from the other plus an odd
     * constant modulo 128; they start non-negative, so they remain in 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Mixed with a fixed constant and XORed into every value the first helper returns in
     * decodeString.
     */
    private static long secretKey = 4533527952617105653L;
    /**
     * Same object as container, because bind passes the cast root view for both.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CloverButton consentButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AppCompatImageView gradientBlocker;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView consentText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View gradientBlockerDummy;

    @Override
    @NonNull
    public final View getRoot() {
        // With the initial counterB of 1, next is 84, counterA becomes 84 and parity is 0, so the
        // first branch is taken.
        int next = counterB + 83;
        counterA = next % 128;
        int parity = next % 2;
        ConstraintLayout layout;
        if ((parity != 0 ? 1 : 0) != 1) {
            layout = getRootLayout();
        } else {
            layout = getRootLayout();
            int length = ((Object[]) null).length;
        }
        // With counterB still 1 this is 112, which is even, so layout is returned here.
        int nextCheck = counterB + 111;
        counterA = nextCheck % 128;
        if (nextCheck % 2 == 0) {
            return layout;
        }
        int length = ((Object[]) null).length;
        return layout;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // With counterB 1, next is 44, so skipTrap is 1 and rootLayout is returned from the first
        // branch.
        int next = counterB + 43;
        counterA = next % 128;
        int skipTrap = next % 2 != 0 ? 0 : 1;
        ConstraintLayout layout;
        if (skipTrap != 0) {
            layout = rootLayout;
        } else {
            layout = rootLayout;
            int trap = 77 / 0;
        }
        return layout;
    }

    private ActivityGdprConsentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CloverButton consentButton, @NonNull ImageButton closeButton,
            @NonNull AppCompatImageView gradientBlocker, @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout container, @NonNull AppCompatTextView consentText,
            @NonNull TextView titleText, @NonNull View gradientBlockerDummy) {
        this.rootLayout = rootLayout;
        this.consentButton = consentButton;
        this.closeButton = closeButton;
        this.gradientBlocker = gradientBlocker;
        this.scrollView = scrollView;
        this.container = container;
        this.consentText = consentText;
        this.titleText = titleText;
        this.gradientBlockerDummy = gradientBlockerDummy;
    }

    @NonNull
    public static ActivityGdprConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // With counterA 0 this gives 13, which is odd, so the 22 branch runs and the call passes a
        // null parent with attachToParent false.
        int next = counterA + 13;
        counterB = next % 128;
        ActivityGdprConsentBinding inflate;
        if ((next % 2 == 0 ? 26 : 22) != 26) {
            inflate = inflate(inflater, null, false);
        } else {
            inflate = inflate(inflater, null, true);
        }
        // Only advances counterA; parity is not used before returning.
        int nextCheck = counterB + 83;
        counterA = nextCheck % 128;
        int parity = nextCheck % 2;

        return inflate;
    }

    @NonNull
    public static ActivityGdprConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Both branches inflate with attachToRoot false and return bind(root) at once when no
        // attaching is asked for; they differ only in how the attachToParent test is written.
        int next = counterA + 63;
        counterB = next % 128;
        int branch = next % 2 == 0 ? 98 : 65;
        View root;
        if (branch != 98) {
            root = inflater.inflate(R.layout.activity_gdpr_consent, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.activity_gdpr_consent, parent, false);
            if ((attachToParent ? 4 : 54) == 54) {
                return bind(root);
            }
        }
        int nextCheck = counterA + 113;
        counterB = nextCheck % 128;
        int skipTrap = nextCheck % 2 != 0 ? 1 : 0;
        // Reached only when attachToParent is true; the root is added to parent by hand, so parent
        // must be non-null in that case.
        parent.addView(root);
        if (skipTrap == 0) {
            int length = ((Object[]) null).length;
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGdprConsentBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails the message below names
        // that view's resource.
        int id = R.id.btn_consent;
        CloverButton consentButton = ViewBindings.findChildViewById(rootView, R.id.btn_consent);
        if (consentButton != null) {
            id = R.id.ib_close;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.ib_close);
            if (closeButton != null) {
                // Stepping counterA here does not change which view is looked up next.
                int next = counterB + 27;
                counterA = next % 128;
                int parity = next % 2;

                id = R.id.iv_gradient_blocker;
                AppCompatImageView gradientBlocker = ViewBindings.findChildViewById(rootView,
                        R.id.iv_gradient_blocker);
                if (gradientBlocker != null) {
                    id = R.id.nested_scroll_view;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.nested_scroll_view);
                    if (scrollView != null) {
                        // The root itself is the container, so this step needs no lookup and
                        // cannot fail; it is stored as both rootLayout and container.
                        ConstraintLayout container = (ConstraintLayout) rootView;

                        id = R.id.tv_consent;
                        AppCompatTextView consentText = ViewBindings.findChildViewById(rootView, R.id.tv_consent);
                        if (consentText != null) {
                            id = R.id.tv_title;
                            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (titleText != null) {
                                int nextCheck = counterA + 63;
                                counterB = nextCheck % 128;

                                id = R.id.view_gradient_blocker_dummy;
                                View gradientBlockerDummy = ViewBindings.findChildViewById(rootView,
                                        R.id.view_gradient_blocker_dummy);
                                if (nextCheck % 2 == 0) {
                                    ((Object) null).hashCode();
                                }

                                // The binding is built only when every nested check passes; any
                                // null falls through to the error path with id still set to the
                                // missing view.
                                if (gradientBlockerDummy != null) {
                                    return new ActivityGdprConsentBinding(container,
                                            consentButton, closeButton, gradientBlocker, scrollView,
                                            container, consentText, titleText, gradientBlockerDummy);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full resource name, which is appended to a
        // prefix produced by decodeString and interned.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        // The key combines a constant with the top eight bits of a platform configuration value.
        int key = 1019 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] result = new Object[1];
        decodeString(encoded, key, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded char array into result[0], transforming each character
    // through helper methods that are looked up reflectively and cached.
    private static void decodeString(char[] encoded, int key, Object[] result) {
        try {
            // One DecodeState carries key and index through every helper call; the helpers receive
            // it as their Object arguments.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            // Nothing in this loop assigns state.index, so it ends only because the second helper
            // moves the index forward.
            while (state.index < encoded.length) {
                int index = state.index;
                char ch = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    // Method objects are cached under fixed int keys, so the class loading and
                    // name building below happen only on the first miss.
                    Object method = ReflectionCache.methodCache.get(-1988969826);
                    if (method == null) {
                        Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(1305 - Color.alpha(0),
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 20249),
                                41 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte offset = (byte) 0;
                        byte start = offset;
                        Object[] name = new Object[1];
                        decodeMethodName(offset, start, start, name);
                        method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1988969826, method);
                    }
                    // The helper receives the char code plus the state twice and returns a long;
                    // it is static, so the receiver is null.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing getCause surfaces the helper's own exception, and failures
                    // without a cause, such as lookup errors, are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The XOR mask is recomputed on each pass from the mutable secretKey and a fixed
                // constant.
                decoded[index] = value ^ (secretKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Same cache key as in the second loop, so whichever loop misses first fills
                    // the slot for both.
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        int classId = TextUtils.lastIndexOf("", '0', 0) + 1347;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(classId,
                                (char) (52503
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                ExpandableListView.getPackedPositionChild(0L) + 44);
                        byte offset = (byte) 0;
                        byte start = (byte) (offset + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(offset, start, (byte) (start - 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = stateA + 109;
                stateB = next % 128;
                int parity = next % 2;
            }
            // The second pass narrows each long to its low 16 bits as a char, again relying on the
            // helper to advance state.index.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int next = stateB + 115;
                stateA = next % 128;
                int parity = next % 2;
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(Color.red(0) + 1346,
                                (char) (52502 - TextUtils.getTrimmedLength("")),
                                43 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte offset = (byte) 0;
                        byte start = (byte) (offset + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(offset, start, (byte) (start - 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2057350650, method);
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
            // result is an out-parameter, so callers read the text from result[0].
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from KEY_BYTES and stores it in result[0].
    private static void decodeMethodName(short offset, short start, byte sizeParam, Object[] result) {
        // position starts at 3 - 3 * offset and is the KEY_BYTES index read for each byte after
        // the first.
        int position = 3 - offset * 3;
        byte[] keyBytes = KEY_BYTES;
        // The first output byte is 108 + 3 * start; each later byte subtracts the next KEY_BYTES
        // entry from the one before.
        int current = start * 3 + 108;
        // Output length is 1 - 2 * sizeParam; both callers pass 0, so size is 1, last is 0, and
        // the loop exits after writing one byte without reading KEY_BYTES.
        int size = 1 - sizeParam * 2;
        byte[] out = new byte[size];
        int last = size - 1;
        int index;
        // When KEY_BYTES is null, the first byte is lowered by last up front.
        if (keyBytes == null) {
            current += -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) current;
            position++;
            if (index == last) {
                // The String(byte[], int) constructor uses 0 as every char's high byte, so each
                // byte becomes a char in 0..255.
                result[0] = new String(out, 0);
                return;
            }
            index++;
            current += -keyBytes[position];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
