/*
 * Holds the views of the coin-options layout: the root ConstraintLayout plus thirty children, made
 * of four option blocks (a BaseConstraintLayout, an icon, pack, price, sale-price and value text
 * views, and a PointyView) and two plain views. inflate inflates
 * R.layout.item_live_stream_coin_options and passes the result to bind. bind resolves every child
 * by id in a fixed order and hands them to the private constructor. If any child is missing, bind
 * throws a NullPointerException whose message is a prefix built by decodeString followed by the
 * missing id's resource name. decodeString runs each encoded char through two static helpers that
 * it finds by reflection and caches in ReflectionCache.methodCache, and the helpers share a
 * DecodeState cursor. Static counters stepped modulo 128 on each call choose, by parity, which of
 * two code paths runs.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.PointyView;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public final class ItemLiveStreamCoinOptionsBinding implements ViewBinding {
    /**
     * Byte table that decodeName reads by position when it builds a method name longer than one
     * byte.
     */
    public static final byte[] DECODE_BYTES = {};
    public static final int BASE_VALUE;
    /**
     * Counters that decodeString steps in its two loops; each step stores the sum modulo 128 in
     * the other counter, and the sum's parity chooses the branch.
     */
    private static int sDecodeCounterA;
    private static int sDecodeCounterB;
    /**
     * Counters stepped by getRoot, getRootLayout, inflate and bind; they are shared across all
     * instances and calls, and only their parity affects which branch runs.
     */
    private static int sRecycleB;
    private static int sRecycleA;
    /**
     * Mixed into every decoded character in decodeString, through subtraction of (key OR constant)
     * on one branch and XOR with (key XOR constant) on the other.
     */
    private static long sDecodeKey;
    /**
     * The layout's top view; bind casts the view it receives to ConstraintLayout and stores it
     * here.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * First of the four option containers; each index from 1 to 4 groups one container, icon, pack
     * text, price text, sale-price text, value text and PointyView.
     */
    @NonNull
    public final BaseConstraintLayout optionLayout1;
    @NonNull
    public final BaseConstraintLayout optionLayout2;
    @NonNull
    public final BaseConstraintLayout optionLayout3;
    @NonNull
    public final BaseConstraintLayout optionLayout4;
    @NonNull
    public final AppCompatImageView coinIcon1;
    @NonNull
    public final AppCompatImageView coinIcon2;
    @NonNull
    public final AppCompatImageView coinIcon3;
    @NonNull
    public final AppCompatImageView coinIcon4;
    /**
     * Plain View looked up under R.id.space_bottom; bind requires it even though it is typed only
     * as View.
     */
    @NonNull
    public final View spaceBottom;
    @NonNull
    public final AppCompatTextView tvCoinPack1;
    @NonNull
    public final AppCompatTextView tvCoinPack2;
    @NonNull
    public final AppCompatTextView tvCoinPack3;
    @NonNull
    public final AppCompatTextView tvCoinPack4;
    @NonNull
    public final AppCompatTextView tvCoinPrice1;
    @NonNull
    public final AppCompatTextView tvCoinPrice2;
    @NonNull
    public final AppCompatTextView tvCoinPrice3;
    @NonNull
    public final AppCompatTextView tvCoinPrice4;
    @NonNull
    public final AppCompatTextView tvCoinPriceSale1;
    @NonNull
    public final AppCompatTextView tvCoinPriceSale2;
    @NonNull
    public final AppCompatTextView tvCoinPriceSale3;
    @NonNull
    public final AppCompatTextView tvCoinPriceSale4;
    @NonNull
    public final AppCompatTextView tvCoinValue1;
    @NonNull
    public final AppCompatTextView tvCoinValue2;
    @NonNull
    public final AppCompatTextView tvCoinValue3;
    @NonNull
    public final AppCompatTextView tvCoinValue4;
    @NonNull
    public final PointyView viewCoinPack1;
    @NonNull
    public final PointyView viewCoinPack2;
    @NonNull
    public final PointyView viewCoinPack3;
    @NonNull
    public final PointyView viewCoinPack4;
    /**
     * Plain View looked up under R.id.view_dummy and resolved last by bind, so a missing
     * view_dummy is reported only after every other id has been found.
     */
    @NonNull
    public final View viewDummy;

    static {
        // Starting values for the counters; the worked parity examples in getRoot, getRootLayout
        // and inflate assume a fresh process where sRecycleA is 1.
        BASE_VALUE = 17;
        sDecodeCounterA = 0;
        sDecodeCounterB = 1;
        sRecycleB = 0;
        sRecycleA = 1;
        sDecodeKey = -7908195930122046919L;
    }

    /**
     * Returns the same root as getRootLayout and steps the counters around that call; for example,
     * with sRecycleA = 1 it sets sRecycleB to 104, and then getRootLayout runs, and afterwards
     * sRecycleA becomes (sRecycleB + 115) % 128.
     */
    @NonNull
    @Override
    public final View getRoot() {
        int i = sRecycleA + 103;
        sRecycleB = i % 128;
        ConstraintLayout layout = getRootLayout();
        // The catch rethrows the same exception, so errors from the return path reach the caller
        // unchanged.
        try {
            sRecycleA = (sRecycleB + 115) % 128;
            return layout;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Called only from bind; the argument order must match the order in which bind passes the
     * looked-up views, because many parameters share a type and a swap would still compile.
     */
    private ItemLiveStreamCoinOptionsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BaseConstraintLayout baseConstraintLayout, @NonNull BaseConstraintLayout baseConstraintLayout2, @NonNull BaseConstraintLayout baseConstraintLayout3, @NonNull BaseConstraintLayout baseConstraintLayout4, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull View view, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8, @NonNull AppCompatTextView appCompatTextView9, @NonNull AppCompatTextView appCompatTextView10, @NonNull AppCompatTextView appCompatTextView11, @NonNull AppCompatTextView appCompatTextView12, @NonNull AppCompatTextView appCompatTextView13, @NonNull AppCompatTextView appCompatTextView14, @NonNull AppCompatTextView appCompatTextView15, @NonNull AppCompatTextView appCompatTextView16, @NonNull PointyView pointyView, @NonNull PointyView pointyView2, @NonNull PointyView pointyView3, @NonNull PointyView pointyView4, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.optionLayout1 = baseConstraintLayout;
        this.optionLayout2 = baseConstraintLayout2;
        this.optionLayout3 = baseConstraintLayout3;
        this.optionLayout4 = baseConstraintLayout4;
        this.coinIcon1 = appCompatImageView;
        this.coinIcon2 = appCompatImageView2;
        this.coinIcon3 = appCompatImageView3;
        this.coinIcon4 = appCompatImageView4;
        this.spaceBottom = view;
        this.tvCoinPack1 = appCompatTextView;
        this.tvCoinPack2 = appCompatTextView2;
        this.tvCoinPack3 = appCompatTextView3;
        this.tvCoinPack4 = appCompatTextView4;
        this.tvCoinPrice1 = appCompatTextView5;
        this.tvCoinPrice2 = appCompatTextView6;
        this.tvCoinPrice3 = appCompatTextView7;
        this.tvCoinPrice4 = appCompatTextView8;
        this.tvCoinPriceSale1 = appCompatTextView9;
        this.tvCoinPriceSale2 = appCompatTextView10;
        this.tvCoinPriceSale3 = appCompatTextView11;
        this.tvCoinPriceSale4 = appCompatTextView12;
        this.tvCoinValue1 = appCompatTextView13;
        this.tvCoinValue2 = appCompatTextView14;
        this.tvCoinValue3 = appCompatTextView15;
        this.tvCoinValue4 = appCompatTextView16;
        this.viewCoinPack1 = pointyView;
        this.viewCoinPack2 = pointyView2;
        this.viewCoinPack3 = pointyView3;
        this.viewCoinPack4 = pointyView4;
        this.viewDummy = view2;
    }

    /**
     * Returns rootView; the counter parity chooses a branch, but both branches assign the same
     * field. Example: with sRecycleA = 1, i = 84 is even, so the else branch runs, and sRecycleA
     * then becomes (84 + 31) % 128 = 115.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int i = sRecycleA + 83;
        sRecycleB = i % 128;
        ConstraintLayout layout;
        if (i % 2 != 0) {
            layout = rootView;
            int i1 = 45 / 0;
        } else {
            layout = rootView;
        }
        try {
            sRecycleA = (sRecycleB + 31) % 128;
            return layout;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Inflates the coin-options layout into viewGroup's context and returns a binding for it; z
     * decides whether the inflated view is also added to viewGroup before bind runs.
     */
    @NonNull
    public static ItemLiveStreamCoinOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean z) {
        // With sRecycleA = 1, i = 50 is even, so the else branch inflates with attachToRoot false
        // and the view is added to the parent only through addView below.
        int i = sRecycleA + 49;
        sRecycleB = i % 128;
        View inflate;
        if (i % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.item_live_stream_coin_options, viewGroup, true);
            // When z is false the view stays detached and is bound directly; the caller must
            // attach it if needed.
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.item_live_stream_coin_options, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        // Reached only when z is true, so the view gets a parent before its children are bound.
        int i2 = sRecycleB + 123;
        sRecycleA = i2 % 128;
        if (i2 % 2 != 0) {
            viewGroup.addView(inflate);
        } else {
            viewGroup.addView(inflate);
            ((Object) null).hashCode();
        }
        return bind(inflate);
    }

    /**
     * Resolves every child of view by id and wraps them in a new binding. The checks run in a
     * fixed order and stop at the first missing view, so when several are absent only the earliest
     * in this order is reported.
     */
    @NonNull
    public static ItemLiveStreamCoinOptionsBinding bind(@NonNull View view) {
        // Holds the id of the view that failed lookup; each failing check overwrites it before
        // leaving the labelled block, so the error path below always names the view that was not
        // found.
        int i = R.id.item_coin_option1;
        // Every break out of this block skips the constructor call and falls through to the code
        // that throws; only a full run of lookups reaches the return inside it.
        missingId:
        {
            // The casts assume the layout declares each id with the matching widget type; a view
            // of another type under the same id would raise ClassCastException here rather than
            // the NullPointerException path.
            BaseConstraintLayout baseConstraintLayout = (BaseConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_coin_option1);
            if (baseConstraintLayout == null) {
                i = R.id.item_coin_option1;
                break missingId;
            }
            BaseConstraintLayout baseConstraintLayout2 = (BaseConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_coin_option2);
            if (baseConstraintLayout2 == null) {
                i = R.id.item_coin_option2;
                break missingId;
            }
            BaseConstraintLayout baseConstraintLayout3 = (BaseConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_coin_option3);
            if (baseConstraintLayout3 == null) {
                i = R.id.item_coin_option3;
                break missingId;
            }
            BaseConstraintLayout baseConstraintLayout4 = (BaseConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_coin_option4);
            if (baseConstraintLayout4 == null) {
                i = R.id.item_coin_option4;
                break missingId;
            }
            AppCompatImageView coinIconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_coin1);
            if (coinIconView == null) {
                i = R.id.iv_coin1;
                break missingId;
            }
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_coin2);
            if (appCompatImageView == null) {
                i = R.id.iv_coin2;
                break missingId;
            }
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_coin3);
            if (appCompatImageView2 == null) {
                i = R.id.iv_coin3;
                break missingId;
            }
            // Counter parity picks one of two branches; both look up R.id.iv_coin4 and apply the
            // same null check.
            int i2 = sRecycleB + 77;
            sRecycleA = i2 % 128;
            AppCompatImageView appCompatImageView3;
            if (i2 % 2 != 0) {
                appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_coin4);
                if (appCompatImageView3 == null) {
                    i = R.id.iv_coin4;
                    break missingId;
                }
            } else {
                appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_coin4);
                ((Object) null).hashCode();
                if (appCompatImageView3 == null) {
                    i = R.id.iv_coin4;
                    break missingId;
                }
            }
            // spaceBottom and viewDummy are fetched as plain View, so any widget type under those
            // ids is accepted.
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.space_bottom);
            if (findChildViewById == null) {
                i = R.id.space_bottom;
                break missingId;
            }
            // Counter parity picks a branch; both look up R.id.tv_coin_pack1 and apply the same
            // null check.
            int i3 = sRecycleB + 117;
            sRecycleA = i3 % 128;
            AppCompatTextView appCompatTextView;
            if (i3 % 2 != 0) {
                appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_pack1);
                if (appCompatTextView == null) {
                    i = R.id.tv_coin_pack1;
                    break missingId;
                }
            } else {
                appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_pack1);
                int length = ((Object[]) null).length;
                if (appCompatTextView == null) {
                    i = R.id.tv_coin_pack1;
                    break missingId;
                }
            }
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_pack2);
            if (appCompatTextView2 == null) {
                i = R.id.tv_coin_pack2;
                break missingId;
            }
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_pack3);
            if (appCompatTextView3 == null) {
                i = R.id.tv_coin_pack3;
                break missingId;
            }
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_pack4);
            if (appCompatTextView4 == null) {
                i = R.id.tv_coin_pack4;
                break missingId;
            }
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_price1);
            if (appCompatTextView5 == null) {
                i = R.id.tv_coin_price1;
                break missingId;
            }
            // Counter step with no branch attached; it only changes the shared state that later
            // parity checks read.
            sRecycleB = (sRecycleA + 107) % 128;
            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_price2);
            if (appCompatTextView6 == null) {
                i = R.id.tv_coin_price2;
                break missingId;
            }
            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_price3);
            if (appCompatTextView7 == null) {
                i = R.id.tv_coin_price3;
                break missingId;
            }
            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_price4);
            if (appCompatTextView8 == null) {
                i = R.id.tv_coin_price4;
                break missingId;
            }
            AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_price_sale1);
            if (appCompatTextView9 == null) {
                i = R.id.tv_coin_price_sale1;
                break missingId;
            }
            AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_price_sale2);
            if (appCompatTextView10 == null) {
                i = R.id.tv_coin_price_sale2;
                break missingId;
            }
            // Counter parity picks a branch; both look up R.id.tv_coin_price_sale3 and apply the
            // same null check.
            int i4 = sRecycleA + 97;
            sRecycleB = i4 % 128;
            AppCompatTextView appCompatTextView11;
            if (i4 % 2 != 0) {
                appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_price_sale3);
                ((Object) null).hashCode();
                if (appCompatTextView11 == null) {
                    i = R.id.tv_coin_price_sale3;
                    break missingId;
                }
            } else {
                appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_price_sale3);
                if (appCompatTextView11 == null) {
                    i = R.id.tv_coin_price_sale3;
                    break missingId;
                }
            }
            AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_price_sale4);
            if (appCompatTextView12 == null) {
                i = R.id.tv_coin_price_sale4;
                break missingId;
            }
            AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_value1);
            if (appCompatTextView13 == null) {
                i = R.id.tv_coin_value1;
                break missingId;
            }
            AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_value2);
            if (appCompatTextView14 == null) {
                i = R.id.tv_coin_value2;
                break missingId;
            }
            AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_value3);
            if (appCompatTextView15 == null) {
                i = R.id.tv_coin_value3;
                break missingId;
            }
            AppCompatTextView appCompatTextView16 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_coin_value4);
            if (appCompatTextView16 == null) {
                i = R.id.tv_coin_value4;
                break missingId;
            }
            PointyView pointyView = (PointyView) ViewBindings.findChildViewById(view, R.id.view_coin_pack1);
            if (pointyView == null) {
                i = R.id.view_coin_pack1;
                break missingId;
            }
            // Unlike the earlier switches, this one tests for even parity; both branches look up
            // R.id.view_coin_pack2.
            int i5 = sRecycleB + 123;
            sRecycleA = i5 % 128;
            PointyView pointyView2;
            if (i5 % 2 == 0) {
                pointyView2 = (PointyView) ViewBindings.findChildViewById(view, R.id.view_coin_pack2);
                int i6 = 62 / 0;
                if (pointyView2 == null) {
                    i = R.id.view_coin_pack2;
                    break missingId;
                }
            } else {
                pointyView2 = (PointyView) ViewBindings.findChildViewById(view, R.id.view_coin_pack2);
                if (pointyView2 == null) {
                    i = R.id.view_coin_pack2;
                    break missingId;
                }
            }
            PointyView pointyView3 = (PointyView) ViewBindings.findChildViewById(view, R.id.view_coin_pack3);
            if (pointyView3 == null) {
                i = R.id.view_coin_pack3;
                break missingId;
            }
            sRecycleB = (sRecycleA + 125) % 128;
            PointyView pointyView4 = (PointyView) ViewBindings.findChildViewById(view, R.id.view_coin_pack4);
            if (pointyView4 == null) {
                i = R.id.view_coin_pack4;
                break missingId;
            }
            // Counter parity picks a branch; both look up R.id.view_dummy, the last required
            // child.
            int i7 = sRecycleB + 53;
            sRecycleA = i7 % 128;
            View findChildViewById2;
            if (i7 % 2 == 0) {
                findChildViewById2 = ViewBindings.findChildViewById(view, R.id.view_dummy);
                int i8 = 45 / 0;
                if (findChildViewById2 == null) {
                    i = R.id.view_dummy;
                    break missingId;
                }
            } else {
                findChildViewById2 = ViewBindings.findChildViewById(view, R.id.view_dummy);
                if (findChildViewById2 == null) {
                    i = R.id.view_dummy;
                    break missingId;
                }
            }
            // The cast needs the view passed to bind to be a ConstraintLayout; any other root type
            // throws ClassCastException at this point.
            return new ItemLiveStreamCoinOptionsBinding((ConstraintLayout) view, baseConstraintLayout, baseConstraintLayout2, baseConstraintLayout3, baseConstraintLayout4, coinIconView, appCompatImageView, appCompatImageView2, appCompatImageView3, findChildViewById, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, pointyView, pointyView2, pointyView3, pointyView4, findChildViewById2);
        }
        // getResourceName returns the full name in the form package:type/entry, so a missing
        // iv_coin3 would give a name ending in id/iv_coin3.
        String resourceName = view.getResources().getResourceName(i);
        char[] encoded = {};
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The decode key is 11520 plus the sign (-1, 0 or 1) of the packed position, so it can
        // take only three values.
        int key = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11520;
        Object[] out = new Object[1];
        // decodeString writes its result into out[0] instead of returning it.
        decodeString(encoded, key, out);
        // The decoded prefix is interned and then the resource name is appended to it, forming the
        // exception message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded message through reflectively loaded helper methods.
    private static void decodeString(char[] encoded, int key, Object[] out) {
        try {
            // Shared cursor for both reflected helpers: key seeds the decoding and index is the
            // position in encoded that the loops read.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            // First pass stores one long per input character; a second pass narrows them to chars.
            long[] decoded = new long[length];
            state.index = 0;
            // state.index changes only inside the reflected helpers that receive state, so this
            // loop ends only when one of them advances the index past encoded.length.
            while (state.index < encoded.length) {
                // Parity of the counter picks between two decoding formulas, subtraction on the
                // even branch and XOR on the odd branch.
                int i = sDecodeCounterA + 97;
                sDecodeCounterB = i % 128;
                if (i % 2 == 0) {
                    // The index is captured before the helpers run, because the later call may
                    // move state.index and the result must go to the slot of the character just
                    // read.
                    int index = state.index;
                    char c = encoded[state.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // The Method is cached under a fixed integer key, so the class load and
                        // name lookup happen once and later characters reuse the cached object.
                        Object method = ReflectionCache.methodCache.get(-1988969826);
                        if (method == null) {
                            // The three loadClass arguments are built from platform calls on empty
                            // or zero inputs added to fixed offsets.
                            Class clazz = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1306,
                                    (char) (20248 - android.os.Process.getGidForName("")),
                                    TextUtils.getTrimmedLength("") + 41);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            // decodeName builds the helper's method name; passing -minusOne as
                            // start gives a different name from the second helper, which passes
                            // minusOne + 1.
                            decodeName(zero, minusOne, (byte) -minusOne, name);
                            // The helper must be a public static method taking (int, Object,
                            // Object), because it is invoked with a null receiver and the char
                            // code plus state twice.
                            method = clazz.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1988969826, method);
                        }
                        // The helper's result is unboxed from Long to give the raw value for this
                        // position before the key is mixed in.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the helper in
                        // InvocationTargetException; rethrowing the cause reports the helper's own
                        // exception instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Even branch: removes (sDecodeKey OR constant) from the helper's value by
                    // subtraction.
                    decoded[index] = value - (sDecodeKey | 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // This second helper takes only the state (twice) and returns nothing; its
                        // work is to update state, which includes advancing the index.
                        Object method = ReflectionCache.methodCache.get(2057350650);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0) + 1346,
                                    (char) (52502 - Color.blue(0)), Color.alpha(0) + 43);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                            method = clazz.getMethod((String) name[0], Object.class, Object.class);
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
                    // Skips the odd-branch code so each character is decoded only once per
                    // iteration.
                    continue;
                }
                int index = state.index;
                char c = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-1988969826);
                    if (method == null) {
                        // Same helper as the cache key above, but the loadClass arguments come
                        // from other platform calls, so whichever branch runs first must produce
                        // the same class.
                        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 1305;
                        char seed = (char) (ExpandableListView.getPackedPositionGroup(0L) + 20249);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class clazz = (Class) ReflectionCache.loadClass(offset, seed,
                                42 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeName(zero, minusOne, (byte) -minusOne, name);
                        method = clazz.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Odd branch: XORs with (sDecodeKey XOR constant) instead of subtracting.
                decoded[index] = value ^ (sDecodeKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        Class clazz = (Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 1346,
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 52502),
                                43 - (android.os.Process.myTid() >> 22));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                        method = clazz.getMethod((String) name[0], Object.class, Object.class);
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
            // Second pass: each long is cast to char, which keeps only its low 16 bits; for
            // example, 0x10041 becomes 0x0041.
            char[] chars = new char[length];
            // Resets the shared cursor so the second pass walks encoded again from the first
            // position.
            state.index = 0;
            while (state.index < encoded.length) {
                int i = sDecodeCounterB + 9;
                sDecodeCounterA = i % 128;
                // Counter parity picks a branch; both copy the same slot and advance through the
                // same cached helper.
                if (i % 2 != 0) {
                    chars[state.index] = (char) (int) decoded[state.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(2057350650);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1347,
                                    (char) (52502 - View.resolveSizeAndState(0, 0, 0)),
                                    TextUtils.indexOf("", "") + 43);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                            method = clazz.getMethod((String) name[0], Object.class, Object.class);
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
                    int nullLength = ((Object[]) null).length;
                    continue;
                }
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        // These platform calls on zero are compared with 0.0, and only their sign
                        // is used to shift the loadClass arguments.
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float complexValue = TypedValue.complexToFloat(0);
                        Class clazz = (Class) ReflectionCache.loadClass(1346
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 52502),
                                43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                        method = clazz.getMethod((String) name[0], Object.class, Object.class);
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
            // The finished chars become the output string, and the caller reads it from out[0].
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is passed to rethrow, which throws it unchanged
            // without wrapping.
            throw rethrow(thrown);
        }
    }

    // Builds a short method name from DECODE_BYTES.
    private static void decodeName(short lengthSeed, int offset, int start, Object[] out) {
        // All callers pass minusOne, so position starts at 3; the first byte read from the table
        // is at position 4.
        int position = offset + 4;
        // Output length is 1 - 4 * lengthSeed; every caller passes 0, giving a one-byte name, so
        // the loop stores one byte and returns before it reads the table.
        int size = 1 - lengthSeed * 4;
        // The first byte is derived from start alone, so the two values of start used by
        // decodeString give different first bytes.
        int current = 111 - start * 3;
        byte[] table = DECODE_BYTES;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            index = 0;
            current = last + position;
        } else {
            index = 0;
        }
        while (true) {
            // Each stored byte is the running value truncated to 8 bits; values outside -128 to
            // 127 wrap.
            bytes[index] = (byte) current;
            if (index == last) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to the
                // char with the same low 8 bits, without using a charset.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            position++;
            // Running sum: each next byte is the previous value plus the next table entry, so a
            // change to one entry shifts every later byte.
            current = table[position] + current;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is not enforced at runtime, so checked exceptions pass
        // through undeclared; the RuntimeException return type lets callers write throw rethrow(x)
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
