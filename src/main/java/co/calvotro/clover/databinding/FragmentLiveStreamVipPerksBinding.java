/*
 * Binds the VIP perks layout to typed view fields. inflate builds the view tree from the layout
 * resource, attaches it to the parent if asked, and passes it to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when all twenty are found. If a lookup returns
 * null, bind keeps the failing id, builds a message prefix with decodeChars, and throws a
 * NullPointerException that names that resource. decodeChars turns a char array into a String: it
 * offsets each char, passes it through a method fetched by reflection and cached in
 * DynamicLoader.methodCache, then rotates and may reverse the result. Several static counters,
 * shared by all calls, are advanced modulo 128 along the way.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.DynamicLoader;

public final class FragmentLiveStreamVipPerksBinding implements ViewBinding {
    /**
     * Delta bytes read by unpackString after it writes its first output byte; each later byte is
     * built by adding the next entry from here.
     */
    public static final byte[] encodedData;
    public static final int seed;
    /**
     * Counters used by decodeChars, each kept in 0..127 by the modulo 128 that updates it.
     */
    private static int stepCounter;
    private static int stepIndex;
    /**
     * Counters advanced modulo 128 by the root accessors, inflate and bind, so their values stay
     * within 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Passed as the second argument to the per-character reflective transform in decodeChars.
     */
    private static int parcelKey;
    static {
        // These are static, so their values carry over between all binding instances and calls,
        // not per object.
        encodedData = new byte[]{};
        seed = 231;
        stepCounter = 0;
        stepIndex = 1;
        stateA = 0;
        stateB = 1;
        parcelKey = 1932100759;
    }
    /**
     * Private, so instances come only through bind, which has already checked that each view is
     * non-null; the view found under ib_close is stored as closeButton.
     */
    private FragmentLiveStreamVipPerksBinding(
            ConstraintLayout rootLayout,
            AppCompatImageView entranceIcon,
            AppCompatImageView exclusiveGiftIcon,
            ImageButton ibClose,
            AppCompatImageView largerCoinIcon,
            AppCompatImageView priorityIcon,
            AppCompatTextView subHeading,
            BaseTextView topHeading,
            BaseTextView tvDistinctVipTitle,
            BaseTextView tvEntranceEffectTitle,
            BaseTextView tvExclusiveGiftsComingSoonTitle,
            BaseTextView tvExclusiveGiftsTitle,
            TextView tvFaq,
            BaseTextView tvLargerCoinTitle,
            BaseTextView tvPriorityCustomerSupportTitle,
            AppCompatTextView tvTitle,
            View view1,
            View view2,
            View view3,
            View view4,
            AppCompatImageView vipIcon
    ) {
        this.rootLayout = rootLayout;
        this.entranceIcon = entranceIcon;
        this.exclusiveGiftIcon = exclusiveGiftIcon;
        this.closeButton = ibClose;
        this.largerCoinIcon = largerCoinIcon;
        this.priorityIcon = priorityIcon;
        this.subHeading = subHeading;
        this.topHeading = topHeading;
        this.tvDistinctVipTitle = tvDistinctVipTitle;
        this.tvEntranceEffectTitle = tvEntranceEffectTitle;
        this.tvExclusiveGiftsComingSoonTitle = tvExclusiveGiftsComingSoonTitle;
        this.tvExclusiveGiftsTitle = tvExclusiveGiftsTitle;
        this.tvFaq = tvFaq;
        this.tvLargerCoinTitle = tvLargerCoinTitle;
        this.tvPriorityCustomerSupportTitle = tvPriorityCustomerSupportTitle;
        this.tvTitle = tvTitle;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.vipIcon = vipIcon;
    }

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout that getRootLayout gives, typed
     * as a plain View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int next = stateA + 67;
        stateB = next % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int after = stateB + 43;
        stateA = after % 128;
        return rootLayout;
    }

    /**
     * Returns the view that was passed to bind as the layout root.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int next = stateA + 93;
        stateB = next % 128;
        ConstraintLayout rootLayout = this.rootLayout;
        int after = stateA + 27;
        stateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
        }
        return rootLayout;
    }

    /**
     * The view given to bind, cast to ConstraintLayout; it is private and reached only through
     * getRootLayout and getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Each public view field is set once in the constructor from a lookup that bind checked for
     * null, so it cannot be reassigned later.
     */
    @NonNull
    public final AppCompatImageView entranceIcon;

    @NonNull
    public final AppCompatImageView exclusiveGiftIcon;

    /**
     * Bound from the ib_close id, under a different field name.
     */
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AppCompatImageView largerCoinIcon;

    @NonNull
    public final AppCompatImageView priorityIcon;

    @NonNull
    public final AppCompatTextView subHeading;

    @NonNull
    public final BaseTextView topHeading;

    @NonNull
    public final BaseTextView tvDistinctVipTitle;

    @NonNull
    public final BaseTextView tvEntranceEffectTitle;

    @NonNull
    public final BaseTextView tvExclusiveGiftsComingSoonTitle;

    @NonNull
    public final BaseTextView tvExclusiveGiftsTitle;

    @NonNull
    public final TextView tvFaq;

    @NonNull
    public final BaseTextView tvLargerCoinTitle;

    @NonNull
    public final BaseTextView tvPriorityCustomerSupportTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * view1 to view4 are bound as plain View, so only View methods can be used on them without a
     * cast.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final AppCompatImageView vipIcon;

    /**
     * viewGroup must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentLiveStreamVipPerksBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int next = stateB + 25;
        stateA = next % 128;
        // Inflates with attach forced to false so the parent can be given the view explicitly
        // below, while the inflater still uses viewGroup for layout parameters.
        View inflated = layoutInflater.inflate(R.layout.fragment_live_stream_vip_perks, viewGroup, false);
        // The view is attached before bind runs, but bind searches only inside inflated, so this
        // order does not change which children are found.
        if (attachToParent) {
            viewGroup.addView(inflated);
            int attached = stateB + 91;
            stateA = attached % 128;
        }
        // bind does all the id lookups and throws if the inflated layout lacks any expected child.
        FragmentLiveStreamVipPerksBinding binding = bind(inflated);
        int after = stateB + 69;
        stateA = after % 128;
        return binding;
    }

    /**
     * Children are checked in a fixed order, and the method stops at the first one missing. Before
     * each lookup, missingId is set to that lookup's id, so on failure it names the view that was
     * absent. Example: if entrance_icon and exclusive_gift_icon are found but ib_close is not,
     * missingId is R.id.ib_close, and the thrown message ends with that id's resource name.
     */
    @NonNull
    public static FragmentLiveStreamVipPerksBinding bind(@NonNull View view) {
        int missingId = R.id.entrance_icon;
        AppCompatImageView entranceIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.entrance_icon);
        if (entranceIcon != null) {
            missingId = R.id.exclusive_gift_icon;
            AppCompatImageView exclusiveGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.exclusive_gift_icon);
            if (exclusiveGiftIcon != null) {
                missingId = R.id.ib_close;
                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
                if (closeButton != null) {
                    missingId = R.id.larger_coin_icon;
                    AppCompatImageView largerCoinIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.larger_coin_icon);
                    if (largerCoinIcon != null) {
                        missingId = R.id.priority_icon;
                        AppCompatImageView priorityIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.priority_icon);
                        if (priorityIcon != null) {
                            missingId = R.id.sub_heading;
                            AppCompatTextView subHeading = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.sub_heading);
                            if (subHeading != null) {
                                missingId = R.id.top_heading;
                                BaseTextView topHeading = (BaseTextView) ViewBindings.findChildViewById(view, R.id.top_heading);
                                if (topHeading != null) {
                                    missingId = R.id.tv_distinct_vip_title;
                                    BaseTextView tvDistinctVipTitle = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_distinct_vip_title);
                                    if (tvDistinctVipTitle != null) {
                                        missingId = R.id.tv_entrance_effect_title;
                                        BaseTextView tvEntranceEffectTitle = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_entrance_effect_title);
                                        if (tvEntranceEffectTitle != null) {
                                            missingId = R.id.tv_exclusive_gifts_coming_soon_title;
                                            int comingSoonStep = stateB + 95;
                                            stateA = comingSoonStep % 128;
                                            BaseTextView tvExclusiveGiftsComingSoonTitle = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_exclusive_gifts_coming_soon_title);
                                            if (comingSoonStep % 2 != 0) {
                                                ((Object) null).hashCode();
                                            }
                                            if (tvExclusiveGiftsComingSoonTitle != null) {
                                                missingId = R.id.tv_exclusive_gifts_title;
                                                BaseTextView tvExclusiveGiftsTitle = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_exclusive_gifts_title);
                                                if (tvExclusiveGiftsTitle != null) {
                                                    missingId = R.id.tv_faq;
                                                    TextView tvFaq = (TextView) ViewBindings.findChildViewById(view, R.id.tv_faq);
                                                    // The ternary yields 78 when the view is found and
                                                    // 40 when it is missing, so the test amounts to
                                                    // tvFaq != null.
                                                    if ((tvFaq != null ? 78 : 40) != 40) {
                                                        missingId = R.id.tv_larger_coin_title;
                                                        BaseTextView tvLargerCoinTitle = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_larger_coin_title);
                                                        // Same pattern with 68 and 70: the branch is taken
                                                        // only when tvLargerCoinTitle is non-null.
                                                        if ((tvLargerCoinTitle != null ? 68 : 70) != 70) {
                                                            missingId = R.id.tv_priority_customer_support_title;
                                                            BaseTextView tvPriorityCustomerSupportTitle = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_priority_customer_support_title);
                                                            if (tvPriorityCustomerSupportTitle != null) {
                                                                missingId = R.id.tv_title;
                                                                int titleStep = stateA + 91;
                                                                stateB = titleStep % 128;
                                                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                if (titleStep % 2 == 0) {
                                                                    int length = ((Object[]) null).length;
                                                                }
                                                                if (tvTitle != null) {
                                                                    stateB = (stateA + 5) % 128;
                                                                    missingId = R.id.view1;
                                                                    View view1 = ViewBindings.findChildViewById(view, R.id.view1);
                                                                    if (view1 != null) {
                                                                        stateB = (stateA + 53) % 128;
                                                                        missingId = R.id.view2;
                                                                        View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                                                                        if (view2 != null) {
                                                                            missingId = R.id.view3;
                                                                            View view3 = ViewBindings.findChildViewById(view, R.id.view3);
                                                                            if (view3 != null) {
                                                                                stateB = (stateA + 39) % 128;
                                                                                missingId = R.id.view4;
                                                                                View view4 = ViewBindings.findChildViewById(view, R.id.view4);
                                                                                if (view4 != null) {
                                                                                    missingId = R.id.vip_icon;
                                                                                    AppCompatImageView vipIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.vip_icon);
                                                                                    if (vipIcon != null) {
                                                                                        // The passed view itself becomes the root and must
                                                                                        // be a ConstraintLayout, or this cast throws
                                                                                        // ClassCastException.
                                                                                        return new FragmentLiveStreamVipPerksBinding((ConstraintLayout) view, entranceIcon, exclusiveGiftIcon, closeButton, largerCoinIcon, priorityIcon, subHeading, topHeading, tvDistinctVipTitle, tvEntranceEffectTitle, tvExclusiveGiftsComingSoonTitle, tvExclusiveGiftsTitle, tvFaq, tvLargerCoinTitle, tvPriorityCustomerSupportTitle, tvTitle, view1, view2, view3, view4, vipIcon);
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
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into the
        // full resource name used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The packed position of group 0 is 0, so the sign term is 0 and length is 31.
        int length = 31 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char[] encoded = {};
        // Color.alpha(0) is 0, so rotation is 12; likewise MeasureSpec.getMode(0) is 0, which
        // gives offset 158 below.
        int rotation = 12 - Color.alpha(0);
        int offset = View.MeasureSpec.getMode(0) + 158;
        Object[] out = new Object[1];
        decodeChars(length, encoded, false, rotation, offset, out);
        // The decoded prefix is interned, and the missing view's resource name is appended to form
        // the exception message.
        String decoded = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(decoded);
    }

    /**
     * The result goes back through out[0] rather than a return value. length sets both the loop
     * count and the output size, so source must hold at least length chars. Each char is first
     * shifted by offset: for example, source char 10 with offset 158 gives 168, which is then
     * replaced by the reflective transform keyed with parcelKey.
     */
    private static void decodeChars(int length, char[] source, boolean reverse, int rotation, int offset, Object[] out) {
        try {
            // cursor carries the index, the current char and the shift, so the reflectively called
            // method can read and change them.
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = new char[length];
            cursor.index = 0;
            // Nothing in this loop body increments cursor.index directly; the loop moves forward
            // only through the reflective call that takes cursor.
            while (cursor.index < length) {
                cursor.current = source[cursor.index];
                // offset plus the char is int arithmetic, and the cast keeps only the low 16 bits,
                // so sums above 65535 wrap around.
                decoded[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char shifted = decoded[position];
                int key = parcelKey;
                char charValue;
                // Transforms the shifted character through a reflectively loaded method, cached by key.
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // Lookups are cached under a fixed key, so loadClass and getMethod are skipped
                    // once a method has been stored for it.
                    Object method = DynamicLoader.methodCache.get(1741952746);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass(1739 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (1012 - TextUtils.indexOf("", "", 0, 0)),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 63)).getMethod("", int.class, int.class);
                        DynamicLoader.methodCache.put(1741952746, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                // Advances the cursor through a reflectively loaded method.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // The same cache key is used in the reversal loop below, so a method stored
                    // here is reused there.
                    Object method = DynamicLoader.methodCache.get(1215437583);
                    if (method == null) {
                        Class loaded = (Class) DynamicLoader.loadClass(1540 - View.getDefaultSize(0, 0),
                                (char) (AndroidCharacter.getMirror('0') + 30437),
                                1 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte zero = (byte) 0;
                        byte count = (byte) zero;
                        Object[] name = new Object[1];
                        // The method name is produced by unpackString rather than written out,
                        // then resolved with two Object parameters.
                        unpackString(zero, count, (byte) count, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(1215437583, method);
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
            // Rotates left by rotation places: with length 31 and rotation 12, decoded[12..30]
            // moves to positions 0..18 and decoded[0..11] moves to 19..30. rotation must not
            // exceed length, or the arraycopy lengths turn negative and throw.
            if (rotation > 0) {
                stepCounter = (stepIndex + 51) % 128;
                cursor.shift = rotation;
                // A copy is needed because both arraycopy calls write into decoded while reading
                // the original order.
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
            }
            // Reversal fills reversed[i] from decoded[length - 1 - i]; here too, cursor.index
            // moves only through the reflective call.
            if (reverse) {
                stepIndex = (stepCounter + 37) % 128;
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = DynamicLoader.methodCache.get(1215437583);
                        if (method == null) {
                            Class loaded = (Class) DynamicLoader.loadClass(1540
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (30485 - TextUtils.getOffsetAfter("", 0)),
                                    TextUtils.indexOf("", "") + 1);
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            Object[] name = new Object[1];
                            unpackString(zero, count, (byte) count, name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(1215437583, method);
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
                stepCounter = (stepIndex + 21) % 128;
                decoded = reversed;
            }
            // Builds the string from the final array, which is the reversed one when reverse is
            // set.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds size = count * 2 + 1 bytes. The first byte is 104 - base * 3, and each later byte
     * adds the next delta from encodedData, starting at index start * 2 + 4. For example, start 1
     * and count 2 give five bytes built from encodedData[6] through encodedData[9].
     */
    private static void unpackString(int start, short count, short base, Object[] out) {
        int value = 104 - base * 3;
        int position = start * 2 + 4;
        int size = count * 2 + 1;
        byte[] source = encodedData;
        byte[] result = new byte[size];
        int last = size - 1;
        int index = 0;
        // When the array is null, value grows by the starting position and position moves one past
        // it; with a non-null array this step is skipped.
        if (source == null) {
            value += position++;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with that
                // value in its low 8 bits, giving one char per byte.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    /**
     * The generic cast lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), although this method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
