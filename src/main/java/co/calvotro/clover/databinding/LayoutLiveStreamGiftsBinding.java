/*
 * Binds the views of a layout whose root is a ConstraintLayout and exposes them as final fields.
 * bind looks up each required child by id in a fixed order, and once every lookup succeeds it
 * passes them all to the private constructor. If a lookup returns null, bind stops at the first
 * missing view and throws a NullPointerException whose message is a prefix built by decodeString
 * followed by that view's resource name. decodeString builds its text one character at a time
 * through helper methods that it resolves by reflection and caches in ReflectionCache. decodeBytes
 * supplies those helpers' names, and rethrow lets checked exceptions escape undeclared.
 */
package co.calvotro.clover.databinding;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.DotIndicatorView;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public final class LayoutLiveStreamGiftsBinding implements ViewBinding {
    /**
     * decodeBytes reads entries here by running position, but only after it has written its first
     * byte, so a one-byte result reads none of this table.
     */
    public static final byte[] BYTE_TABLE = {};
    public static final int BYTE_TABLE_SEED = 43;
    /**
     * This field is not final, so decodeString recomputes its XOR mask from the current value on
     * every character.
     */
    private static long stringKey = -1861172037015167008L;

    /**
     * This is the same object as layout, because bind passes the cast root view for both.
     */
    private final ConstraintLayout rootLayout;

    public final DotIndicatorView dotIndicator;

    public final RecyclerView giftsCategoriesRecyclerView;

    public final RecyclerView giftsRecyclerView;

    public final Guideline guidelineButtonEnd;

    public final Guideline guidelineButtonTop;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final AppCompatImageView ivCoins;

    /**
     * bind does not look this up as a child; it fills it with the root view itself, cast to
     * ConstraintLayout.
     */
    public final ConstraintLayout layout;

    public final CloverProgressBar pbBuyCoins;

    public final BubbleTextView tvBuyCoins;

    public final AppCompatTextView tvGiftGuide;

    public final AppCompatTextView tvGiftOption1;

    public final AppCompatTextView tvGiftOption2;

    public final AppCompatTextView tvTotalCoins;

    public final View viewBottomSpace;

    public final View viewBottomSpace2;

    public final View viewBuyCoins;

    public final AppCompatTextView viewGiftOption1;

    public final AppCompatTextView viewGiftOption2;

    public final AppCompatTextView viewGiftOptionUnderline;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so no field
     * of a binding made by bind is null.
     */
    private LayoutLiveStreamGiftsBinding(ConstraintLayout rootView,
            DotIndicatorView dotIndicator, RecyclerView giftsCategoriesRecyclerView,
            RecyclerView giftsRecyclerView, Guideline guidelineButtonEnd,
            Guideline guidelineButtonTop, Guideline guidelineEnd,
            Guideline guidelineStart, Guideline guidelineTop,
            AppCompatImageView ivCoins, ConstraintLayout layout,
            CloverProgressBar pbBuyCoins, BubbleTextView tvBuyCoins,
            AppCompatTextView tvGiftGuide, AppCompatTextView tvGiftOption1,
            AppCompatTextView tvGiftOption2, AppCompatTextView tvTotalCoins,
            View viewBottomSpace, View viewBottomSpace2,
            View viewBuyCoins, AppCompatTextView viewGiftOption1,
            AppCompatTextView viewGiftOption2, AppCompatTextView viewGiftOptionUnderline) {
        this.rootLayout = rootView;
        this.dotIndicator = dotIndicator;
        this.giftsCategoriesRecyclerView = giftsCategoriesRecyclerView;
        this.giftsRecyclerView = giftsRecyclerView;
        this.guidelineButtonEnd = guidelineButtonEnd;
        this.guidelineButtonTop = guidelineButtonTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.ivCoins = ivCoins;
        this.layout = layout;
        this.pbBuyCoins = pbBuyCoins;
        this.tvBuyCoins = tvBuyCoins;
        this.tvGiftGuide = tvGiftGuide;
        this.tvGiftOption1 = tvGiftOption1;
        this.tvGiftOption2 = tvGiftOption2;
        this.tvTotalCoins = tvTotalCoins;
        this.viewBottomSpace = viewBottomSpace;
        this.viewBottomSpace2 = viewBottomSpace2;
        this.viewBuyCoins = viewBuyCoins;
        this.viewGiftOption1 = viewGiftOption1;
        this.viewGiftOption2 = viewGiftOption2;
        this.viewGiftOptionUnderline = viewGiftOptionUnderline;
    }

    /**
     * This typed accessor returns the root, and getRoot returns the same object through the
     * ViewBinding interface.
     */
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * rootView must be the inflated root of this layout, a ConstraintLayout. If it is not, the
     * casts throw ClassCastException, but only once every lookup before the first cast has
     * succeeded.
     */
    public static LayoutLiveStreamGiftsBinding bind(View rootView) {

        // Each step stores the id it is about to search for before searching. When a lookup
        // returns null and control falls out of the block, id names exactly that first missing
        // view.
        int id;
        // No break is used here. A null result skips the rest of the nested ifs, so control leaves
        // the block and reaches the throw below, and only full success returns from inside.
        missingId: {
            id = R.id.dot_indicator;
            // findChildViewById returns null when no child with that id is found, which sends
            // control to the failure path.
            DotIndicatorView dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator != null) {
                id = R.id.gifts_categories_recycler_view;
                RecyclerView giftsCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (giftsCategoriesRecyclerView != null) {
                    id = R.id.gifts_recycler_view;
                    RecyclerView giftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (giftsRecyclerView != null) {
                        id = R.id.guideline_button_end;
                        Guideline guidelineButtonEnd = ViewBindings.findChildViewById(rootView, id);
                        if (guidelineButtonEnd != null) {
                            id = R.id.guideline_button_top;
                            Guideline guidelineButtonTop = ViewBindings.findChildViewById(rootView, id);
                            if (guidelineButtonTop != null) {
                                id = R.id.guideline_end;
                                Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
                                if (guidelineEnd != null) {
                                    id = R.id.guideline_start;
                                    Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
                                    if (guidelineStart != null) {
                                        id = R.id.guideline_top;
                                        Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
                                        if (guidelineTop != null) {
                                            id = R.id.iv_coins;
                                            AppCompatImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
                                            if (ivCoins != null) {
                                                // The root is cast here instead of searched for, so
                                                // this step cannot fail on a missing id and leaves
                                                // id unchanged.
                                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                                id = R.id.pb_buy_coins;
                                                CloverProgressBar pbBuyCoins = ViewBindings.findChildViewById(rootView, id);
                                                if (pbBuyCoins != null) {
                                                    id = R.id.tv_buy_coins;
                                                    BubbleTextView tvBuyCoins = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvBuyCoins != null) {
                                                        id = R.id.tv_gift_guide;
                                                        AppCompatTextView tvGiftGuide = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvGiftGuide != null) {
                                                            id = R.id.tv_gift_option1;
                                                            AppCompatTextView tvGiftOption1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvGiftOption1 != null) {
                                                                id = R.id.tv_gift_option2;
                                                                AppCompatTextView tvGiftOption2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvGiftOption2 != null) {
                                                                    id = R.id.tv_total_coins;
                                                                    AppCompatTextView tvTotalCoins = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTotalCoins != null) {
                                                                        id = R.id.view_bottom_space;
                                                                        View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewBottomSpace != null) {
                                                                            id = R.id.view_bottom_space2;
                                                                            View viewBottomSpace2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewBottomSpace2 != null) {
                                                                                id = R.id.view_buy_coins;
                                                                                View viewBuyCoins = ViewBindings.findChildViewById(rootView, id);
                                                                                if (viewBuyCoins != null) {
                                                                                    id = R.id.view_gift_option1;
                                                                                    AppCompatTextView viewGiftOption1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewGiftOption1 != null) {
                                                                                        id = R.id.view_gift_option2;
                                                                                        AppCompatTextView viewGiftOption2 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewGiftOption2 != null) {
                                                                                            id = R.id.view_gift_option_underline;
                                                                                            AppCompatTextView viewGiftOptionUnderline = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewGiftOptionUnderline != null) {
                                                                                                // The root is cast a second time for rootLayout, so
                                                                                                // rootLayout and layout end up holding the same
                                                                                                // view.
                                                                                                return new LayoutLiveStreamGiftsBinding((ConstraintLayout) rootView, dotIndicator,
                                                                                                        giftsCategoriesRecyclerView, giftsRecyclerView, guidelineButtonEnd, guidelineButtonTop,
                                                                                                        guidelineEnd, guidelineStart, guidelineTop, ivCoins, layout, pbBuyCoins,
                                                                                                        tvBuyCoins, tvGiftGuide, tvGiftOption1, tvGiftOption2, tvTotalCoins,
                                                                                                        viewBottomSpace, viewBottomSpace2, viewBuyCoins, viewGiftOption1,
                                                                                                        viewGiftOption2, viewGiftOptionUnderline);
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
            }
        }
        // This turns the failing id into its full resource name. getResourceName throws
        // Resources.NotFoundException if the id is unknown to the app's resources.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        int seed = 89 - TextUtils.indexOf("", "");
        Object[] prefix = new Object[1];
        // decodeString writes its result into prefix[0] instead of returning it.
        decodeString(encoded, seed, prefix);
        // The message is the interned prefix followed by the resource name of the first view that
        // was missing.
        throw new NullPointerException(((String) prefix[0]).intern().concat(resourceName));
    }

    // Each character is transformed by a reflectively resolved helper, then XORed with the key.
    private static void decodeString(char[] encoded, int seed, Object[] out) {
        // Every Throwable from the helpers, checked ones included, goes through rethrow, so
        // callers see the exception itself, neither wrapped nor declared.
        try {
            // One state object is shared by every helper call in both loops. The helpers receive
            // it, and the loops use state.index as their position.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            // Nothing in this method increments state.index, so this loop ends only if the helper
            // invoked in the second try block advances it. The same holds for the second loop.
            while (state.index < encoded.length) {
                // The position is captured before any helper runs. The value is then stored at the
                // slot of the character that was read, even if a helper moves state.index.
                int index = state.index;
                char c = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The helper Method is resolved once and cached under a fixed key, and later
                    // characters and later calls reuse the cached entry.
                    Object method = ReflectionCache.methodCache.get(-1988969826);
                    if (method == null) {
                        // makeMeasureSpec(0, 0) yields 0, so the class id is 1305 and the key is
                        // 20249. The third argument is 40 plus the sign of the scroll friction: 1
                        // if it is positive, 0 if zero, -1 if negative.
                        int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 1305;
                        char classKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 20249);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class helperClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        // Both helper names come from decodeBytes with count 0, which makes a
                        // one-character name. Start 0 is used here and start 1 for the other
                        // helper, so the two names differ.
                        decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                        // This helper takes the character code and then the state twice, and it
                        // must return a Long, because the result is cast and unboxed below.
                        method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1988969826, method);
                    }
                    // The receiver is null, so this call works only if the resolved method is
                    // static.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own exceptions in
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's
                    // exception. Reflection errors that have no cause are rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask is stringKey XORed with a fixed constant, so a change to stringKey
                // changes every value decoded after it.
                decoded[index] = value ^ (stringKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // This shares its cache key with the lookup in the second loop, so whichever
                    // lookup resolves the method first stores it for the other.
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0,
                                0) + 1347, (char) (52502 - TextUtils.getTrimmedLength("")),
                                (android.os.Process.myPid() >> 22) + 43);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                        // This helper receives only the state, passed twice, and its return value
                        // is ignored.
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
            // In the second pass each decoded long is narrowed to a char, which keeps only its low
            // 16 bits; for example, 0x10041 becomes 0x0041.
            char[] chars = new char[length];
            // The index is reset so the second pass starts at the first position, and the same
            // advancing helper moves it forward.
            state.index = 0;
            while (state.index < encoded.length) {
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        // The cache key is the same as that of the first loop's advancing helper,
                        // so this resolution runs only if that lookup never stored the method.
                        Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0)
                                + 1346, (char) (52550 - AndroidCharacter.getMirror('0')),
                                KeyEvent.keyCodeFromString("") + 43);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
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
            // The result goes back through out[0], the same way decodeBytes hands back its string.
            String result = new String(chars);
            out[0] = result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from BYTE_TABLE by running differences.
    private static void decodeBytes(short count, int offset, int start, Object[] out) {
        // The output length is 1 - 4 * count, so count 0 gives one byte and count -1 gives five. A
        // positive count makes the size negative, and new byte[] then throws
        // NegativeArraySizeException.
        byte[] table = BYTE_TABLE;
        int size = 1 - count * 4;
        // position starts at 2 * offset + 4 and current at 3 * start + 108. For example, offset 1
        // and start 2 give position 6 and a first value of 114.
        int position = offset * 2 + 4;
        int current = start * 3 + 108;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int i;
        if (table == null) {
            i = 0;
            position++;
            current = last + -current;
        } else {
            i = 0;
        }
        // Each pass writes current, advances position, and subtracts the next table byte from
        // current. For example, current 114 followed by a table byte of 3 gives 111 as the next
        // value.
        while (true) {
            bytes[i] = (byte) current;
            // The exit check comes after the write and before any table read, so the last byte
            // never triggers a read past what it needs.
            if (i == last) {
                // With hibyte 0, this constructor maps each byte to the char holding that byte in
                // its low eight bits, so a byte of -1 becomes char 255.
                out[0] = new String(bytes, 0);
                return;
            }
            i++;
            byte delta = table[position];
            position++;
            // current is an int and can leave the byte range, but the (byte) cast on the next
            // write keeps only its low eight bits.
            current += -delta;
        }
    }

    /**
     * The cast to the type parameter is unchecked and erased, so any Throwable, checked or not, is
     * thrown without being wrapped. The method never returns, and its RuntimeException return type
     * only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This meets the ViewBinding contract by delegating to getRootLayout, so both methods return
     * the same root view.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }
}
