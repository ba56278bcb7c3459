/*
 * Binds the gems screen layout. bind walks a FrameLayout root, looks up each required child view
 * by id in a fixed order, and hands them all to the private constructor, which stores them in
 * final fields. Both inflate overloads inflate R.layout.activity_gems without attaching it,
 * optionally add it to a parent, and then defer to bind. When a lookup returns null, bind builds a
 * message from the output of decodeString plus the missing view's resource name, and throws
 * NullPointerException. decodeString resolves its helper methods by reflection, caching them in
 * ReflectionCache.methods on first use, and nearly every method also steps the static counters.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverView;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplBaseParcelizer;
import unnamed.ReflectionCache;

public final class ActivityGemsBinding implements ViewBinding {
    /**
     * Byte table read by decodeText: after the first output byte, each further byte is the
     * previous byte minus the next entry read from this table.
     */
    public static final byte[] keyBytes = {};
    public static final int keyLength = 195;
    /**
     * Counters stepped inside decodeString. Each update takes the other counter plus a constant,
     * modulo 128, so from the starting values 0 and 1 both stay within 0..127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Counters shared by bind, the inflate overloads, getRoot and getRootLayout. They use the same
     * "other counter plus constant, modulo 128" update, so they also stay within 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Static key values. decodeString XORs each of them with the same 64-bit mask, then narrows
     * the result to a long, an int or a char, before mixing it into every output character.
     */
    private static long keyLong = -6461332905156364708L;
    private static char keyChar = '\ub88b';
    private static int keyInt = 1611774091;
    @NonNull
    public final CloverButton cashoutButton;
    @NonNull
    public final BaseConstraintLayout fragmentRootView;
    @NonNull
    public final ImageButton ibClose;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final AppCompatImageView ivMe;
    @NonNull
    public final LayoutProgressBinding layoutProgress;
    @NonNull
    public final AppCompatTextView lbCashableGems;
    @NonNull
    public final AppCompatTextView lbLifetimeGems;
    @NonNull
    public final RecyclerView rvCashoutLevel;
    @NonNull
    public final AppCompatTextView topHeading;
    @NonNull
    public final AppCompatTextView tvCashableGems;
    @NonNull
    public final AppCompatTextView tvCashoutLevel;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvFaq;
    @NonNull
    public final AppCompatTextView tvLifetimeGems;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTransactionActivity;
    @NonNull
    public final View v1;
    @NonNull
    public final CloverView vStroke;
    /**
     * The FrameLayout that was passed to bind; both getRoot and getRootLayout return this view.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null, so
     * every field it stores is non-null.
     */
    private ActivityGemsBinding(@NonNull FrameLayout rootView, @NonNull CloverButton cashoutButton, @NonNull BaseConstraintLayout fragmentRootView,
                                @NonNull ImageButton ibClose, @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivMe,
                                @NonNull LayoutProgressBinding layoutProgress, @NonNull AppCompatTextView lbCashableGems, @NonNull AppCompatTextView lbLifetimeGems,
                                @NonNull RecyclerView rvCashoutLevel, @NonNull AppCompatTextView topHeading, @NonNull AppCompatTextView tvCashableGems,
                                @NonNull AppCompatTextView tvCashoutLevel, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvFaq,
                                @NonNull AppCompatTextView tvLifetimeGems, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTransactionActivity,
                                @NonNull View v1, @NonNull CloverView vStroke) {
        this.rootView = rootView;
        this.cashoutButton = cashoutButton;
        this.fragmentRootView = fragmentRootView;
        this.ibClose = ibClose;
        this.ivLogo = ivLogo;
        this.ivMe = ivMe;
        this.layoutProgress = layoutProgress;
        this.lbCashableGems = lbCashableGems;
        this.lbLifetimeGems = lbLifetimeGems;
        this.rvCashoutLevel = rvCashoutLevel;
        this.topHeading = topHeading;
        this.tvCashableGems = tvCashableGems;
        this.tvCashoutLevel = tvCashoutLevel;
        this.tvDescription = tvDescription;
        this.tvFaq = tvFaq;
        this.tvLifetimeGems = tvLifetimeGems;
        this.tvTitle = tvTitle;
        this.tvTransactionActivity = tvTransactionActivity;
        this.v1 = v1;
        this.vStroke = vStroke;
    }

    @NonNull
    public static ActivityGemsBinding bind(@NonNull View view) {
        // Moves stateA forward from stateB; for example, stateB = 1 gives (1 + 123) % 128 = 124.
        int counter = stateB + 123;
        stateA = counter % 128;
        counter %= 2;
        // Holds the id of the first required view that is missing.
        int missingId = R.id.btn_cashout;
        // findChildViewById searches the view's descendants for the id. missingId is set just
        // before each lookup, so on failure it names the first absent view. For example, if
        // btn_cashout exists but fragment_root_view does not, missingId ends as
        // R.id.fragment_root_view.
        CloverButton cashoutButton = (CloverButton)ViewBindings.findChildViewById(view, R.id.btn_cashout);
        if (cashoutButton != null) {
            missingId = R.id.fragment_root_view;
            BaseConstraintLayout fragmentRootView = (BaseConstraintLayout)ViewBindings.findChildViewById(view, R.id.fragment_root_view);
            if (fragmentRootView != null) {
                missingId = R.id.ib_close;
                ImageButton ibClose = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_close);
                if (ibClose != null) {
                    missingId = R.id.iv_logo;
                    AppCompatImageView ivLogo = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_logo);
                    if (ivLogo != null) {
                        missingId = R.id.iv_me;
                        AppCompatImageView ivMe = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_me);
                        if (ivMe != null) {
                            missingId = R.id.layout_progress;
                            // The included progress layout is found as a plain View and then
                            // passed to LayoutProgressBinding.bind, which binds the children of
                            // that included layout.
                            View layoutProgressView = ViewBindings.findChildViewById(view, R.id.layout_progress);
                            if (layoutProgressView != null) {
                                LayoutProgressBinding layoutProgress = LayoutProgressBinding.bind(layoutProgressView);
                                missingId = R.id.lb_cashable_gems;
                                AppCompatTextView lbCashableGems = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.lb_cashable_gems);
                                if (lbCashableGems != null) {
                                    // The parity of stateB + 7 selects one of the two lookup
                                    // branches below; for example, stateB = 1 gives 8, which is
                                    // even, so the else branch runs.
                                    counter = stateB + 7;
                                    stateA = counter % 128;
                                    missingId = R.id.lb_lifetime_gems;
                                    AppCompatTextView lbLifetimeGems;
                                    if (counter % 2 != 0) {
                                        lbLifetimeGems = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.lb_lifetime_gems);
                                        // Always throws a NullPointerException.
                                        int length = ((Object[]) null).length;
                                    } else {
                                        lbLifetimeGems = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.lb_lifetime_gems);
                                    }
                                    if (lbLifetimeGems != null) {
                                        missingId = R.id.rv_cashout_level;
                                        RecyclerView rvCashoutLevel = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_cashout_level);
                                        if (rvCashoutLevel != null) {
                                            counter = stateB + 25;
                                            stateA = counter % 128;
                                            counter %= 2;
                                            missingId = R.id.top_heading;
                                            AppCompatTextView topHeading = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.top_heading);
                                            if (topHeading != null) {
                                                missingId = R.id.tv_cashable_gems;
                                                AppCompatTextView tvCashableGems = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_cashable_gems);
                                                if (tvCashableGems != null) {
                                                    missingId = R.id.tv_cashout_level;
                                                    AppCompatTextView tvCashoutLevel = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_cashout_level);
                                                    if (tvCashoutLevel != null) {
                                                        missingId = R.id.tv_description;
                                                        AppCompatTextView tvDescription = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_description);
                                                        if (tvDescription != null) {
                                                            missingId = R.id.tv_faq;
                                                            AppCompatTextView tvFaq = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_faq);
                                                            if (tvFaq != null) {
                                                                missingId = R.id.tv_lifetime_gems;
                                                                AppCompatTextView tvLifetimeGems = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_lifetime_gems);
                                                                if (tvLifetimeGems != null) {
                                                                    counter = stateA + 23;
                                                                    stateB = counter % 128;
                                                                    counter %= 2;
                                                                    missingId = R.id.tv_title;
                                                                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                    if (tvTitle != null) {
                                                                        missingId = R.id.tv_transaction_activity;
                                                                        AppCompatTextView tvTransactionActivity = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_transaction_activity);
                                                                        if (tvTransactionActivity != null) {
                                                                            missingId = R.id.v1;
                                                                            View v1 = ViewBindings.findChildViewById(view, R.id.v1);
                                                                            if (v1 != null) {
                                                                                missingId = R.id.v_stroke;
                                                                                CloverView vStroke = (CloverView)ViewBindings.findChildViewById(view, R.id.v_stroke);
                                                                                if (vStroke != null) {
                                                                                    // The cast requires that the bound view is a
                                                                                    // FrameLayout; any other root type raises
                                                                                    // ClassCastException here, after all lookups have
                                                                                    // succeeded.
                                                                                    return new ActivityGemsBinding((FrameLayout)view, cashoutButton, fragmentRootView, ibClose, ivLogo, ivMe, layoutProgress, lbCashableGems, lbLifetimeGems, rvCashoutLevel, topHeading, tvCashableGems, tvCashoutLevel, tvDescription, tvFaq, tvLifetimeGems, tvTitle, tvTransactionActivity, v1, vStroke);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; missingId still holds the id of that view.
        // getResourceName turns it into the full package:type/entry name that ends the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // Color.alpha(0) is 0 (the top byte of 0), so seed is 39564 and offset is -1633354610.
        char seed = (char) (Color.alpha(0) + 39564);
        char[] data = {};
        char[] key = {};
        int offset = -1633354610 - Color.alpha(0);
        char[] mask = {};
        Object[] decoded = new Object[1];
        decodeString(seed, data, key, offset, mask, decoded);
        // The decoded prefix is interned and the resource name is appended to it to form the
        // exception message.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into grab[0], resolving its helper methods by reflection.
    private static void decodeString(char k1, char[] d1, char[] k2, int i, char[] d2, Object[] grab) {
        try {
            // cursor carries the loop index in asBinder, and the helpers read or change its
            // ICustomTabsCallback field, which later feeds back into k3.
            AudioAttributesImplBaseParcelizer cursor = new AudioAttributesImplBaseParcelizer();
            // Working copies of d2 and k2, so that the in-place key updates below never change the
            // caller's arrays.
            char[] k3 = new char[d2.length];
            char[] k4 = new char[k2.length];
            System.arraycopy(d2, 0, k3, 0, d2.length);
            System.arraycopy(k2, 0, k4, 0, k2.length);
            // Before the loop, the seed is mixed into the first element of k3 and the offset is
            // added to the third element of k4.
            k3[0] ^= k1;
            k4[2] += (char) i;
            char[] d3 = new char[d1.length];
            cursor.asBinder = 0;
            int counter = cursorB + 101;
            cursorA = counter % 128;
            counter %= 2;

            while (true) {
                // Runs once per element of d1, so the decoded string has exactly d1.length
                // characters.
                if (cursor.asBinder < d1.length) {
                    counter = cursorA + 9;
                    cursorB = counter % 128;
                    counter %= 2;

                    int l;
                    try {
                        Object[] args = {cursor};
                        // The helper Method is cached under a fixed int key. Only the first call
                        // resolves the class with resolveClass and the method name with
                        // decodeText; later calls reuse the cached Method.
                        Object method = ReflectionCache.methods.get(-178979811);
                        if (method == null) {
                            // complexToFraction(0, 0, 0) is 0, so the sign expression adds 0 and
                            // the first resolveClass argument is 1176. View.getDefaultSize(0, 0)
                            // is 0, which makes the third argument 42.
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.resolveClass((fraction > 0.0F ? 1
                                    : fraction == 0.0F ? 0 : -1) + 1176,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    42 - View.getDefaultSize(0, 0));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeText(zero, start, (byte) (start + 1), name);
                            method = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-178979811, method);
                        }
                        // A static method that takes cursor. Its unboxed result, l, indexes k4 in
                        // both mixing steps below.
                        l = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    int slot;
                    try {
                        Object[] args = {cursor};
                        Object method = ReflectionCache.methods.get(1019122579);
                        if (method == null) {
                            // complexToFloat(0) is 0, so the sign expression adds 0 and the first
                            // resolveClass argument is 1135. Color.blue(0) is 0, so the third
                            // argument is 1.
                            float value = TypedValue.complexToFloat(0);
                            Class type = (Class) ReflectionCache.resolveClass((value > 0.0F ? 1
                                    : value == 0.0F ? 0 : -1) + 1135, (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                    Color.blue(0) + 1);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeText(zero, start, (byte) (start + 2), name);
                            method = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1019122579, method);
                        }
                        // The result, slot, picks which element of k3 and k4 is replaced at the
                        // end of this step.
                        slot = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    // k3 is indexed by asBinder % 4, so d2 needs at least four elements once the
                    // loop body runs.
                    int product = k3[cursor.asBinder % 4] * 32718;
                    char keyChar1 = k4[l];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) keyChar1;
                        args[1] = product;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1892419394);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0)
                                    + 1586, (char) (48117 - ExpandableListView.getPackedPositionGroup(0L)),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeText(zero, start, (byte) start, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(1892419394, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    int product1 = k3[slot] * 32718;
                    char keyChar2 = k4[l];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) keyChar2;
                        args[0] = product1;
                        Object method = ReflectionCache.methods.get(554253936);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(1842 - View.resolveSizeAndState(0, 0, 0),
                                    (char) (42937 - TextUtils.indexOf("", '0')),
                                    64 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(554253936, method);
                        }
                        // Combines product1 with k4[l]. The boxed Character it returns becomes the
                        // new k4[slot].
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    // k3 and k4 are rewritten in place, so each later character depends on the
                    // steps before it. Reordering these writes, or skipping one, changes every
                    // later output character.
                    k4[slot] = mixed;
                    k3[slot] = cursor.ICustomTabsCallback;
                    int index = cursor.asBinder;
                    char dataChar = d1[cursor.asBinder];
                    // Each output character is k3[slot] XOR the data character XOR the three
                    // masked static keys, truncated to 16 bits. The key terms have already been
                    // narrowed to long, int and char before the XOR.
                    d3[index] = (char) (int) (k3[slot] ^ dataChar ^ (keyLong ^ 0xfce342776011b88bL)
                            ^ (int) (keyInt ^ 0xfce342776011b88bL)
                            ^ (char) (int) (keyChar ^ 0xfce342776011b88bL));
                    // Advances the shared index; continue then re-tests it against d1.length.
                    ++cursor.asBinder;
                    continue;
                }

                // The method returns void, so the result goes into grab[0]; bind reads it back
                // from decoded[0].
                grab[0] = new String(d3);
                return;
            }
        } catch (Throwable thrown) {
            // rethrow rethrows the Throwable unchanged, including checked exceptions. Its
            // RuntimeException return type only lets this line be written as a throw statement.
            throw rethrow(thrown);
        }
    }

    // Builds a short string from the keyBytes table into result[0].
    private static void decodeText(int count, short start, byte base, Object[] result) {
        // out has 2 * count + 1 bytes. position starts at 3 - 2 * start and is incremented before
        // each table read, so the first table byte read is at 4 - 2 * start. Every call in
        // decodeString passes count 0, so the output is a single byte derived only from base, and
        // the table is never read.
        byte[] table = keyBytes;
        int value = 100 - base;
        int size = count * 2 + 1;
        int position = 3 - start * 2;
        byte[] out = new byte[size];
        int last = size - 1;
        int index;
        // If the table is null, the starting value is mirrored to last minus value.
        if (table == null) {
            index = 0;
            value = last + -value;
        } else {
            index = 0;
        }

        while (true) {
            position++;
            out[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor maps each byte b to the char (hibyte
                // << 8) | (b & 0xff). With hibyte 0, each byte becomes a character in 0..255.
                result[0] = new String(out, 0);
                return;
            }

            index++;
            // Each next output byte is the previous one minus the next table entry; for example, a
            // value of 50 and a table byte of 3 give 47.
            value += -table[position];
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @NonNull
    public static ActivityGemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent; the attach flag is true only when stateA + 61 is even.
        int counter = stateA + 61;
        stateB = counter % 128;
        counter %= 2;
        return inflate(inflater, (ViewGroup)null, counter == 0);
    }

    @NonNull
    public static ActivityGemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int counter = stateB + 101;
        stateA = counter % 128;
        counter %= 2;
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent. bind needs that root, and attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.activity_gems, parent, false);
        boolean evenCounter;
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            counter = stateB + 49;
            stateA = counter % 128;
            evenCounter = counter % 2 == 0;
            if (evenCounter) {
                parent.addView(root);
            } else {
                parent.addView(root);
                ((Object) null).hashCode();
            }
        }

        // Whether or not the root was attached, the binding is built from the inflated root, and
        // the lookups run as described in bind.
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        int counter = stateB + 71;
        stateA = counter % 128;
        counter %= 2;
        // getRoot, the ViewBinding contract method, simply returns the same view as getRootLayout.
        FrameLayout layout = this.getRootLayout();
        counter = stateB + 107;
        stateA = counter % 128;
        // The branch is chosen by the parity of stateB + 107; for example, stateB = 1 gives 108,
        // which is even, so layout is returned directly.
        boolean evenCounter = counter % 2 == 0;
        if (evenCounter) {
            return layout;
        } else {
            int trap = 35 / 0;
            return layout;
        }
    }

    @NonNull
    public final FrameLayout getRootLayout() {
        int counter = stateB + 113;
        stateA = counter % 128;
        counter %= 2;
        // Reads the stored root. The counter updates around it do not affect the value returned.
        FrameLayout layout = this.rootView;
        int current = stateA;
        counter = current + 57;
        stateB = counter % 128;
        current = counter % 2;
        return layout;
    }
}
