package co.calvotro.clover.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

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

import unnamed.MediaBrowserCompat;
import unnamed.ReflectionCache;

public final class LayoutGiftsBinding implements ViewBinding {
    public static final byte[] encodedTable;
    public static final int decodeKey = 146;
    private static int decodeSlotA = 0;
    private static int decodeSlotB = 1;
    private static int decodeIndex = 0;
    private static int decodeOffset = 1;
    private static char[] decodeCache = new char[0];
    private final ConstraintLayout root;
    public final DotIndicatorView dotIndicator;
    public final RecyclerView categoriesRecycler;
    public final RecyclerView giftsRecycler;
    public final Guideline guidelineButtonEnd;
    public final Guideline guidelineButtonTop;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final AppCompatImageView ivCoins;
    public final ConstraintLayout rootLayout;
    public final CloverProgressBar pbBuyCoins;

    static {
        byte[] bArr = {};
        encodedTable = bArr;
    }

    @Override
    public final View getRoot() {
        int i = decodeOffset + 67;
        decodeIndex = i % 128;
        int i1 = i % 2;
        ConstraintLayout layout = getLayout();
        int i2 = decodeIndex + 47;
        decodeOffset = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            return layout;
        }
        return layout;
    }

    public final ConstraintLayout getLayout() {
        int i = decodeOffset + 37;
        decodeIndex = i % 128;
        ConstraintLayout layout;
        if (i % 2 != 0) {
            layout = this.root;
            int length = ((Object[]) null).length;
        } else {
            layout = this.root;
        }
        int i3 = decodeIndex + 99;
        decodeOffset = i3 % 128;
        int i4 = i3 % 2;
        return layout;
    }

    public static LayoutGiftsBinding bind(View view) {
        int i = decodeOffset + 19;
        decodeIndex = i % 128;
        int i1 = i % 2;
        DotIndicatorView dotIndicator = (DotIndicatorView) ViewBindings.findChildViewById(view, R.id.dot_indicator);
        int newId = R.id.tv_gift_title;
        // Each required child is looked up in turn; the id of the first missing one is reported
        missing: {
            if (dotIndicator != null) {
                RecyclerView giftsCategoriesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                        R.id.gifts_categories_recycler_view);
                if (giftsCategoriesRecyclerView != null) {
                    RecyclerView giftsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                            R.id.gifts_recycler_view);
                    if (giftsRecyclerView != null) {
                        int i3 = decodeOffset + 31;
                        decodeIndex = i3 % 128;
                        int i4 = i3 % 2;
                        Guideline guidelineButtonEnd = (Guideline) ViewBindings.findChildViewById(view,
                                R.id.guideline_button_end);
                        if (guidelineButtonEnd != null) {
                            Guideline guidelineButtonTop = (Guideline) ViewBindings.findChildViewById(view,
                                    R.id.guideline_button_top);
                            if (guidelineButtonTop != null) {
                                Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view,
                                        R.id.guideline_end);
                                if (guidelineEnd != null) {
                                    Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view,
                                            R.id.guideline_start);
                                    if (guidelineStart != null) {
                                        int i5 = decodeIndex + 65;
                                        decodeOffset = i5 % 128;
                                        int i6 = i5 % 2;
                                        Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(view,
                                                R.id.guideline_top);
                                        if (guidelineTop != null) {
                                            AppCompatImageView ivCoins = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    R.id.iv_coins);
                                            if (ivCoins != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                CloverProgressBar pbBuyCoins = (CloverProgressBar) ViewBindings.findChildViewById(view,
                                                        R.id.pb_buy_coins);
                                                if (pbBuyCoins != null) {
                                                    int i7 = decodeIndex + 37;
                                                    decodeOffset = i7 % 128;
                                                    int i8 = i7 % 2;
                                                    BubbleTextView tvBuyCoins = (BubbleTextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_buy_coins);
                                                    if (tvBuyCoins != null) {
                                                        int i9 = decodeOffset + 3;
                                                        decodeIndex = i9 % 128;
                                                        AppCompatTextView tvGiftTitle;
                                                        if (i9 % 2 != 0) {
                                                            tvGiftTitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tv_gift_title);
                                                            int length = ((Object[]) null).length;
                                                            if (tvGiftTitle == null) {
                                                                break missing;
                                                            }
                                                        } else {
                                                            tvGiftTitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tv_gift_title);
                                                            if (tvGiftTitle == null) {
                                                                break missing;
                                                            }
                                                        }
                                                        AppCompatTextView tvTotalCoins = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_total_coins);
                                                        if (tvTotalCoins != null) {
                                                            int i10 = decodeIndex + 97;
                                                            decodeOffset = i10 % 128;
                                                            int i11 = i10 % 2;
                                                            View viewBottomSpace = ViewBindings.findChildViewById(view,
                                                                    R.id.view_bottom_space);
                                                            if (viewBottomSpace != null) {
                                                                int i12 = decodeOffset + 1;
                                                                decodeIndex = i12 % 128;
                                                                View viewBottomSpace2;
                                                                if (i12 % 2 != 0) {
                                                                    viewBottomSpace2 = ViewBindings.findChildViewById(view,
                                                                            R.id.view_bottom_space2);
                                                                    ((Object) null).hashCode();
                                                                    if (viewBottomSpace2 == null) {
                                                                        newId = R.id.view_bottom_space2;
                                                                        break missing;
                                                                    }
                                                                } else {
                                                                    viewBottomSpace2 = ViewBindings.findChildViewById(view,
                                                                            R.id.view_bottom_space2);
                                                                    if (viewBottomSpace2 == null) {
                                                                        newId = R.id.view_bottom_space2;
                                                                        break missing;
                                                                    }
                                                                }
                                                                View viewBuyCoins = ViewBindings.findChildViewById(view,
                                                                        R.id.view_buy_coins);
                                                                if (viewBuyCoins != null) {
                                                                    return new LayoutGiftsBinding(constraintLayout, dotIndicator,
                                                                            giftsCategoriesRecyclerView, giftsRecyclerView,
                                                                            guidelineButtonEnd, guidelineButtonTop, guidelineEnd,
                                                                            guidelineStart, guidelineTop, ivCoins, constraintLayout,
                                                                            pbBuyCoins, tvBuyCoins, tvGiftTitle, tvTotalCoins,
                                                                            viewBottomSpace, viewBottomSpace2, viewBuyCoins);
                                                                }
                                                                newId = R.id.view_buy_coins;
                                                            } else {
                                                                newId = R.id.view_bottom_space;
                                                            }
                                                        } else {
                                                            newId = R.id.tv_total_coins;
                                                        }
                                                    } else {
                                                        newId = R.id.tv_buy_coins;
                                                    }
                                                } else {
                                                    newId = R.id.pb_buy_coins;
                                                }
                                            } else {
                                                newId = R.id.iv_coins;
                                            }
                                        } else {
                                            newId = R.id.guideline_top;
                                        }
                                    } else {
                                        newId = R.id.guideline_start;
                                    }
                                } else {
                                    newId = R.id.guideline_end;
                                }
                            } else {
                                newId = R.id.guideline_button_top;
                            }
                        } else {
                            newId = R.id.guideline_button_end;
                        }
                    } else {
                        newId = R.id.gifts_recycler_view;
                    }
                } else {
                    newId = R.id.gifts_categories_recycler_view;
                }
            } else {
                newId = R.id.dot_indicator;
            }
        }
        String resourceName = view.getResources().getResourceName(newId);
        byte[] pattern = {};
        int[] keys = {};
        Object[] decoded = new Object[1];
        decryptString(pattern, true, keys, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    private LayoutGiftsBinding(ConstraintLayout root, DotIndicatorView dotIndicator, RecyclerView categoriesRecycler, RecyclerView giftsRecycler, Guideline guidelineButtonEnd, Guideline guidelineButtonTop, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView ivCoins, ConstraintLayout rootLayout, CloverProgressBar pbBuyCoins, BubbleTextView tvBuyCoins, AppCompatTextView tvGiftTitle, AppCompatTextView tvTotalCoins, View viewBottomSpace, View viewBottomSpace2, View viewBuyCoins) {
        this.root = root;
        this.dotIndicator = dotIndicator;
        this.categoriesRecycler = categoriesRecycler;
        this.giftsRecycler = giftsRecycler;
        this.guidelineButtonEnd = guidelineButtonEnd;
        this.guidelineButtonTop = guidelineButtonTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.ivCoins = ivCoins;
        this.rootLayout = rootLayout;
        this.pbBuyCoins = pbBuyCoins;
        this.tvBuyCoins = tvBuyCoins;
        this.tvGiftTitle = tvGiftTitle;
        this.tvTotalCoins = tvTotalCoins;
        this.viewBottomSpace = viewBottomSpace;
        this.viewBottomSpace2 = viewBottomSpace2;
        this.viewBuyCoins = viewBuyCoins;
    }

    // Decodes an obfuscated string from the cached char table; the result is stored in out[0]
    private static void decryptString(byte[] pattern, boolean reverse, int[] keys, Object[] out) {
        try {
            MediaBrowserCompat state = new MediaBrowserCompat();
            int start = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] table = decodeCache;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    int counter = decodeSlotB + 59;
                    decodeSlotA = counter % 128;
                    if (counter % 2 == 0) {
                        char current = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.methods.get(135092870);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.findClass(View.MeasureSpec.getMode(0)
                                        + 195, (char) (14457 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        (android.os.Process.myPid() >> 22) + 45);
                                byte base = (byte) encodedTable.length;
                                byte offset = (byte) (base - 5);
                                Object[] name = new Object[1];
                                decodeTableString(base, offset, (byte) (offset + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(135092870, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decodedTable[index] = charValue;
                    } else {
                        char current = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.methods.get(135092870);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.findClass(195
                                        - TextUtils.getCapsMode("", 0, 0),
                                        (char) (14456 - TextUtils.indexOf("", '0', 0)),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 45);
                                byte base = (byte) encodedTable.length;
                                byte offset = (byte) (base - 5);
                                Object[] name = new Object[1];
                                decodeTableString(base, offset, (byte) (offset + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(135092870, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decodedTable[index] = charValue;
                    }
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (pattern != null) {
                int counter = decodeSlotA + 57;
                decodeSlotB = counter % 128;
                char[] result;
                char previous;
                if (counter % 2 == 0) {
                    result = new char[length];
                    state.a = 0;
                    previous = '\u0001';
                } else {
                    result = new char[length];
                    state.a = 0;
                    previous = '\0';
                }
                // The position in state.a is advanced by the reflectively invoked step method
                while (state.a < length) {
                    byte mode = pattern[state.a];
                    if (mode == 1) {
                        int step = decodeSlotA + 35;
                        decodeSlotB = step % 128;
                        int parity = step % 2;
                        int position = state.a;
                        char current = chars[state.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1421996385);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.findClass(View.MeasureSpec.getMode(0)
                                        + 1542, (char) View.resolveSize(0, 0), -android.os.Process.getGidForName(""));
                                byte base = (byte) (encodedTable[2] + 1);
                                byte offset = (byte) (base - 4);
                                Object[] name = new Object[1];
                                decodeTableString(base, offset, (byte) (offset + 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1421996385, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        result[position] = charValue;
                    } else {
                        int position = state.a;
                        char current = chars[state.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(244049620);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int classIndex = 844 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                char classKey = (char) (32906 - View.MeasureSpec.getSize(0));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.findClass(classIndex, classKey,
                                        1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte base = (byte) (encodedTable[2] - 1);
                                byte offset = (byte) -base;
                                Object[] name = new Object[1];
                                decodeTableString(base, offset, (byte) (offset + 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(244049620, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        result[position] = charValue;
                    }
                    previous = result[state.a];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1200895906);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) ReflectionCache.findClass(760
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (android.os.Process.myTid() >> 22),
                                    42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte base = (byte) 0;
                            byte offset = (byte) (base - 1);
                            Object[] name = new Object[1];
                            decodeTableString(base, offset, (byte) (offset + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                chars = result;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                int next = 0;
                while (true) {
                    state.a = next;
                    if (state.a >= length) {
                        break;
                    }
                    int step = decodeSlotB + 97;
                    decodeSlotA = step % 128;
                    if (step % 2 != 0) {
                        reversed[state.a] = chars[length / state.a >>> 0];
                        next = state.a / 1;
                        continue;
                    }
                    reversed[state.a] = chars[length - state.a - 1];
                    next = state.a + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                int next = 0;
                while (true) {
                    state.a = next;
                    if (state.a >= length) {
                        break;
                    }
                    int step = decodeSlotB + 119;
                    decodeSlotA = step % 128;
                    int parity = step % 2;
                    chars[state.a] = (char) (chars[state.a] - keys[2]);
                    next = state.a + 1;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static void decodeTableString(short base, byte offset, short countKey, Object[] out) {
        int size = 1 - countKey * 3;
        int index = offset + 4;
        byte[] table = encodedTable;
        int value = 121 - base;
        byte[] result = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            value = index + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += table[index];
            position = next;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public final BubbleTextView tvBuyCoins;
    public final AppCompatTextView tvGiftTitle;
    public final AppCompatTextView tvTotalCoins;
    public final View viewBottomSpace;
    public final View viewBottomSpace2;
    public final View viewBuyCoins;
}
