/*
 * Inflates the fragment_live_stream_host_pre_battle layout, or takes an already inflated root, and
 * looks up each child view by ID into public final fields, so callers reach views directly instead
 * of calling findViewById. The path is inflate → bind → private constructor, and getRoot hands the
 * root ConstraintLayout to the ViewBinding interface. When a lookup fails, bind builds an error
 * message: decode and its reflective helpers turn char arrays into a prefix string, and the
 * missing view's resource name is appended to it. The static counters stateA, stateB, decodeStateA
 * and decodeStateB are shared by every method and instance, and each step rewrites one counter
 * from the other.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseNestedScrollView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.FlowLayout;
import co.calvotro.clover.customviews.StreamArrowBorderView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * Implements ViewBinding for one layout. Instances exist only through bind, so every view field is
 * set once, to a non-null view, when the object is built.
 */
public final class FragmentLiveStreamHostPreBattleBinding implements ViewBinding {
    /**
     * decodeBytes reads this as running-sum deltas. Every shown call passes a count of 0, so no
     * element is ever read.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int SEED;
    /**
     * Rewritten only inside decode. decodeStateA is never assigned after class init, so
     * decodeStateB ends up at a fixed value, 89 after a character and 29 when a string is
     * finished.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * Shared by getRootLayout, getRoot, inflate and bind. Each update sets one counter to (the
     * other + a constant) % 128, which keeps both in 0..127 while they stay non-negative.
     */
    private static int stateA;
    private static int stateB;
    /**
     * decode XORs each of these three values with one fixed long mask and folds the results into
     * every decoded character.
     */
    private static long xorKey;
    private static char xorChar;
    private static int xorInt;

    static {
        // All static state is fixed at class initialisation, so every counter starts from stateA =
        // 0 and stateB = 1.
        SEED = 197;
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        xorKey = -224262475958077301L;
        xorChar = '\uf15c';
        xorInt = 1611774091;
    }

    /**
     * The layout root that getRoot returns. bind passes the same ConstraintLayout in as container
     * as well.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    private FragmentLiveStreamHostPreBattleBinding(@NonNull ConstraintLayout rootView,
            @NonNull CloverButton btnSendBattle,
            @NonNull FlowLayout flowLayoutType,
            @NonNull Guideline guidelineCenter,
            @NonNull AppCompatImageView ibBack,
            @NonNull AppCompatImageView ivSendBattle,
            @NonNull ConstraintLayout linearContainer,
            @NonNull CloverProgressBar pbBlocker,
            @NonNull CloverProgressBar pbSendBattle,
            @NonNull RecyclerView recyclerViewChallengers,
            @NonNull RecyclerView recyclerViewOpponents,
            @NonNull BaseNestedScrollView scrollViewType,
            @NonNull AppCompatTextView tvChallengers,
            @NonNull AppCompatTextView tvOpponents,
            @NonNull AppCompatTextView tvOpponentsInfo,
            @NonNull View view1,
            @NonNull View viewBack,
            @NonNull StreamArrowBorderView viewBackgroundWithArrow,
            @NonNull CloverView viewBadgeChallenger,
            @NonNull View viewBlocker,
            @NonNull CloverView viewOpponentsInfo,
            @NonNull View viewOpponentsInfoHeight,
            @NonNull View viewSelectedTabUnderline) {
        this.rootLayout = rootView;
        this.btnSendBattle = btnSendBattle;
        this.flowLayoutType = flowLayoutType;
        this.guidelineCenter = guidelineCenter;
        this.ibBack = ibBack;
        this.ivSendBattle = ivSendBattle;
        // bind passes the root view here too, so container and rootLayout refer to the same
        // object.
        this.container = linearContainer;
        this.pbBlocker = pbBlocker;
        this.pbSendBattle = pbSendBattle;
        this.recyclerViewChallengers = recyclerViewChallengers;
        this.recyclerViewOpponents = recyclerViewOpponents;
        this.scrollViewType = scrollViewType;
        this.tvChallengers = tvChallengers;
        this.tvOpponents = tvOpponents;
        this.tvOpponentsInfo = tvOpponentsInfo;
        this.view1 = view1;
        this.viewBack = viewBack;
        this.viewBackgroundWithArrow = viewBackgroundWithArrow;
        this.viewBadgeChallenger = viewBadgeChallenger;
        this.viewBlocker = viewBlocker;
        this.viewOpponentsInfo = viewOpponentsInfo;
        this.viewOpponentsInfoHeight = viewOpponentsInfoHeight;
        this.viewSelectedTabUnderline = viewSelectedTabUnderline;
    }

    /**
     * Returns the stored root and advances the shared counters. Starting from the initial state: i
     * = 1 + 53 = 54, so stateA = 54 and the even branch is taken; then i2 = 54 + 83 = 137, so
     * stateB = 9 and 137 is odd, so the block at 126 is skipped.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        ConstraintLayout b;
        int i = stateB + 53;
        stateA = i % 128;

        if (i % 2 == 0) {
            b = this.rootLayout;
        } else {
            b = this.rootLayout;
            int unused = 97 / 0;
        }

        int i2 = stateA + 83;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return b;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Delegates to getRootLayout and widens the result to View, as the ViewBinding interface
        // requires. The counter updates around the call only change stateA.
        int i = stateB + 111;
        stateA = i % 128;
        ConstraintLayout b = getRootLayout();
        int i2 = stateB + 1;
        stateA = i2 % 128;

        if (i2 % 2 == 0) {
            return b;
        }
        int unused = 50 / 0;
        return b;
    }

    @NonNull
    public final CloverButton btnSendBattle;

    @NonNull
    public final FlowLayout flowLayoutType;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final AppCompatImageView ibBack;

    @NonNull
    public final AppCompatImageView ivSendBattle;

    /**
     * The root view itself, cast in bind. Unlike the other fields it is not looked up by ID.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CloverProgressBar pbBlocker;

    @NonNull
    public final CloverProgressBar pbSendBattle;

    @NonNull
    public final RecyclerView recyclerViewChallengers;

    @NonNull
    public final RecyclerView recyclerViewOpponents;

    @NonNull
    public final BaseNestedScrollView scrollViewType;

    @NonNull
    public final AppCompatTextView tvChallengers;

    @NonNull
    public final AppCompatTextView tvOpponents;

    @NonNull
    public final AppCompatTextView tvOpponentsInfo;

    @NonNull
    public final View view1;

    @NonNull
    public final View viewBack;

    @NonNull
    public final StreamArrowBorderView viewBackgroundWithArrow;

    @NonNull
    public final CloverView viewBadgeChallenger;

    @NonNull
    public final View viewBlocker;

    @NonNull
    public final CloverView viewOpponentsInfo;

    @NonNull
    public final View viewOpponentsInfoHeight;

    @NonNull
    public final View viewSelectedTabUnderline;

    /**
     * Entry point when no view exists yet. The result is the same binding that bind would produce
     * for the inflated view.
     */
    @NonNull
    public static FragmentLiveStreamHostPreBattleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        FragmentLiveStreamHostPreBattleBinding bind;
        int i = stateB + 37;
        stateA = i % 128;
        if (i % 2 == 0) {
            // Inflates with attachToParent set to false so the returned view is the layout root
            // and not the parent. bind needs that root to cast it and to search its children.
            View inflate = inflater.inflate(R.layout.fragment_live_stream_host_pre_battle, parent, false);
            // Attaching is done by hand afterwards. When attachToParent is true, parent must be
            // non-null, because addView is called on it directly.
            if (attachToParent) {
                parent.addView(inflate);
            }
            // Both branches inflate, optionally attach and bind in the same way. Only the counter
            // arithmetic around them differs.
            bind = bind(inflate);
        } else {
            View inflate2 = inflater.inflate(R.layout.fragment_live_stream_host_pre_battle, parent, false);
            if (attachToParent) {
                parent.addView(inflate2);
            }
            bind = bind(inflate2);
        }
        int i2 = stateB + 3;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            return bind;
        }
        int unused = 73 / 0;
        return bind;
    }

    /**
     * Looks up the views in a fixed order. The first ID not found is the one reported, so
     * reordering the lookups changes which missing view appears in the error message.
     */
    @NonNull
    public static FragmentLiveStreamHostPreBattleBinding bind(@NonNull View root) {
        int missingId;
        // Any failed lookup stores its ID and breaks out of this labelled block to the error path.
        // Only a full set of non-null views reaches the constructor call at its end.
        missing: {
            CloverButton btnSendBattle = (CloverButton) ViewBindings.findChildViewById(root, R.id.btn_send_battle);
            if (btnSendBattle == null) {
                missingId = R.id.btn_send_battle;
                break missing;
            }
            // Counter updates like this one, here and further down, only rewrite stateA or stateB
            // between lookups. They do not affect which views are found.
            int i1 = stateA + 93;
            stateB = i1 % 128;
            FlowLayout flowLayoutType = (FlowLayout) ViewBindings.findChildViewById(root, R.id.flow_layout_type);
            if (i1 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (flowLayoutType == null) {
                missingId = R.id.flow_layout_type;
                break missing;
            }
            Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_center);
            if (guidelineCenter == null) {
                missingId = R.id.guideline_center;
                break missing;
            }
            int i2 = stateA + 113;
            stateB = i2 % 128;
            AppCompatImageView ibBack = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ib_back);
            if (ibBack == null) {
                missingId = R.id.ib_back;
                break missing;
            }
            int i3 = stateB + 19;
            stateA = i3 % 128;
            AppCompatImageView ivSendBattle = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_send_battle);
            if (ivSendBattle == null) {
                missingId = R.id.iv_send_battle;
                break missing;
            }
            // The root itself must be a ConstraintLayout. Any other root type makes this cast
            // throw ClassCastException before the remaining lookups run.
            ConstraintLayout container = (ConstraintLayout) root;
            CloverProgressBar pbBlocker = (CloverProgressBar) ViewBindings.findChildViewById(root, R.id.pb_blocker);
            if (pbBlocker == null) {
                missingId = R.id.pb_blocker;
                break missing;
            }
            CloverProgressBar pbSendBattle = (CloverProgressBar) ViewBindings.findChildViewById(root, R.id.pb_send_battle);
            if (pbSendBattle == null) {
                missingId = R.id.pb_send_battle;
                break missing;
            }
            int i4 = stateB + 107;
            stateA = i4 % 128;
            RecyclerView recyclerViewChallengers = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view_challengers);
            if (i4 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (recyclerViewChallengers == null) {
                missingId = R.id.recycler_view_challengers;
                break missing;
            }
            RecyclerView recyclerViewOpponents = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view_opponents);
            if (recyclerViewOpponents == null) {
                missingId = R.id.recycler_view_opponents;
                break missing;
            }
            BaseNestedScrollView scrollViewType = (BaseNestedScrollView) ViewBindings.findChildViewById(root, R.id.scroll_view_type);
            if (scrollViewType == null) {
                missingId = R.id.scroll_view_type;
                break missing;
            }
            AppCompatTextView tvChallengers = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_challengers);
            if (tvChallengers == null) {
                missingId = R.id.tv_challengers;
                break missing;
            }
            AppCompatTextView tvOpponents = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_opponents);
            if (tvOpponents == null) {
                missingId = R.id.tv_opponents;
                break missing;
            }
            AppCompatTextView tvOpponentsInfo = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_opponents_info);
            if (tvOpponentsInfo == null) {
                missingId = R.id.tv_opponents_info;
                break missing;
            }
            int i5 = stateA + 61;
            stateB = i5 % 128;
            View view1 = ViewBindings.findChildViewById(root, R.id.view1);
            if (view1 == null) {
                missingId = R.id.view1;
                break missing;
            }
            int i6 = stateA + 105;
            stateB = i6 % 128;
            View viewBack = ViewBindings.findChildViewById(root, R.id.view_back);
            if (i6 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (viewBack == null) {
                missingId = R.id.view_back;
                break missing;
            }
            StreamArrowBorderView viewBackgroundWithArrow = (StreamArrowBorderView) ViewBindings.findChildViewById(root, R.id.view_background_with_arrow);
            if (viewBackgroundWithArrow == null) {
                missingId = R.id.view_background_with_arrow;
                break missing;
            }
            CloverView viewBadgeChallenger = (CloverView) ViewBindings.findChildViewById(root, R.id.view_badge_challenger);
            if (viewBadgeChallenger == null) {
                missingId = R.id.view_badge_challenger;
                break missing;
            }
            int i7 = stateA + 83;
            stateB = i7 % 128;
            View viewBlocker = ViewBindings.findChildViewById(root, R.id.view_blocker);
            if (viewBlocker == null) {
                missingId = R.id.view_blocker;
                break missing;
            }
            CloverView viewOpponentsInfo = (CloverView) ViewBindings.findChildViewById(root, R.id.view_opponents_info);
            if (viewOpponentsInfo == null) {
                missingId = R.id.view_opponents_info;
                break missing;
            }
            int i8 = stateA + 91;
            stateB = i8 % 128;
            View viewOpponentsInfoHeight = ViewBindings.findChildViewById(root, R.id.view_opponents_info_height);
            if (viewOpponentsInfoHeight == null) {
                missingId = R.id.view_opponents_info_height;
                break missing;
            }
            View viewSelectedTabUnderline = ViewBindings.findChildViewById(root, R.id.view_selected_tab_underline);
            if (viewSelectedTabUnderline == null) {
                missingId = R.id.view_selected_tab_underline;
                break missing;
            }
            // The container is passed twice, once as the root and once as the container, so both
            // fields hold the same view.
            return new FragmentLiveStreamHostPreBattleBinding(container, btnSendBattle, flowLayoutType, guidelineCenter,
                    ibBack, ivSendBattle, container, pbBlocker, pbSendBattle, recyclerViewChallengers,
                    recyclerViewOpponents, scrollViewType, tvChallengers, tvOpponents, tvOpponentsInfo, view1,
                    viewBack, viewBackgroundWithArrow, viewBadgeChallenger, viewBlocker, viewOpponentsInfo,
                    viewOpponentsInfoHeight, viewSelectedTabUnderline);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry name
        // of the missing ID, which is appended to the message.
        String resourceName = root.getResources().getResourceName(missingId);
        float complexToFloat = TypedValue.complexToFloat(0);
        // The key and the offset are built from platform calls plus fixed constants, and decode
        // consumes them: the key is XORed into the first mask char and the offset is added to the
        // third table char.
        char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47668);
        int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 1360911871;
        Object[] result = new Object[1];
        // decode returns its string through the one-element array, because the method itself is
        // void.
        decode(key, new char[]{}, new char[]{}, offset, new char[]{}, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        // Surfaces a missing view as an unchecked NullPointerException whose message ends with
        // that view's resource name.
        throw new NullPointerException(message);
    }

    // Decodes the encoded chars into out[0], using helper methods looked up by reflection.
    private static void decode(char key, char[] encoded, char[] table, int offset, char[] mask, Object[] out) {
        // Every failure inside, including exceptions unwrapped from the reflective calls, is
        // rethrown unchanged through sneakyThrow, so callers see the original exception type.
        try {
            // One CipherState is passed to every helper call. Its index field drives the loop and
            // selects the encoded char, and its value field feeds back into the mask copy.
            CipherState state = new CipherState();
            int maskLength = mask.length;
            // The mask and table are copied before they are mutated, so the caller's arrays stay
            // unchanged and repeated calls with the same input give the same starting state.
            char[] maskCopy = new char[maskLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(mask, 0, maskCopy, 0, maskLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            maskCopy[0] ^= key;
            tableCopy[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.index = 0;
            // Produces one output char per encoded char. An empty encoded array skips the loop and
            // yields an empty string.
            while (state.index < length) {
                int first;
                try {
                    Object[] args = {state};
                    // Each of the four helper methods is resolved once, then kept in
                    // ReflectionCache.methodCache under a fixed integer key. Later iterations and
                    // later calls skip loadClass, decodeBytes and getMethod.
                    Object method = ReflectionCache.methodCache.get(-178979811);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionCache.loadClass(1177
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) KeyEvent.getDeadChar(0, 0), 42 - View.MeasureSpec.getSize(0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        // decodeBytes supplies the helper's method name. With count 0 the name is
                        // one byte long, set only by the third argument, which differs between the
                        // three helpers looked up this way.
                        decodeBytes(zero, zero, (byte) (zero + 1), name);
                        // getMethod finds only public methods. The helper must be public and take
                        // a single Object, which receives the CipherState.
                        method = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(-178979811, method);
                    }
                    // Invoked with a null receiver, so the helper must be static. Its boxed
                    // Integer result is unboxed into first, which later indexes tableCopy.
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException.
                    // Taking the cause rethrows the helper's original exception, and anything
                    // else, such as a lookup failure, is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(1019122579);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int classId = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1135;
                        char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, zero, name);
                        method = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1019122579, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask char is picked by state.index % 4, so mask entries 0 to 3 repeat every
                // four characters, and that char is multiplied by 32718.
                int maskValue = maskCopy[state.index % 4] * 32718;
                char tableValue = tableCopy[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableValue;
                    args[1] = maskValue;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1892419394);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(1586 - Color.green(0),
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 48117),
                                -TextUtils.indexOf("", '0'));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, (byte) (zero + 2), name);
                        method = cls.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Unlike maskValue, this uses second as the mask index. It still reads the table
                // at first, which may by now differ from tableValue, since first and second can be
                // different positions.
                int secondMaskValue = maskCopy[second] * 32718;
                char secondTableValue = tableCopy[first];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondTableValue;
                    args[0] = secondMaskValue;
                    Object method = ReflectionCache.methodCache.get(554253936);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                >> 16) + 1842, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42938),
                                64 - View.combineMeasuredStates(0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(554253936, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both copies are updated at position second, so later characters depend on the
                // ones decoded before them; the characters cannot be decoded independently or out
                // of order.
                tableCopy[second] = charValue;
                maskCopy[second] = state.value;
                int index = state.index;
                char encodedChar = encoded[state.index];
                // The output char is the updated mask char XOR the encoded char XOR the three
                // static values, each masked with the same long. The cast to char keeps only the
                // low 16 bits.
                decoded[index] = (char) (int) (maskCopy[second] ^ encodedChar
                        ^ (xorKey ^ 0xfce342776011b88bL)
                        ^ (int) (xorInt ^ 0xfce342776011b88bL)
                        ^ (char) (int) (xorChar ^ 0xfce342776011b88bL));
                state.index++;
                int i3 = decodeStateA + 89;
                decodeStateB = i3 % 128;
            }
            // Stored in out[0] only after the whole loop completes. A failure on any character
            // leaves out untouched.
            String result = new String(decoded);
            int i1 = decodeStateA + 29;
            decodeStateB = i1 % 128;
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from NAME_BYTES as running sums; stores it in out[0].
    private static void decodeBytes(int offset, short count, int base, Object[] out) {
        // Builds length = count * 3 + 1 bytes. The first byte is base + 98, and each later byte
        // adds the next NAME_BYTES delta, starting at index 4 - offset * 2. Example: count 0 gives
        // length 1, so the loop writes one byte and returns before reading any data.
        int position = 3 - offset * 2;
        byte[] data = NAME_BYTES;
        int length = count * 3 + 1;
        int value = base + 98;
        byte[] result = new byte[length];
        int index = -1;
        int last = length - 1;
        // NAME_BYTES is assigned a non-null array at class init, so this branch is skipped for the
        // shown data.
        if (data == null) {
            value = position + value;
            index = -1;
        }
        while (true) {
            index++;
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte straight
                // to a char from U+0000 to U+00FF, without using a charset.
                out[0] = new String(result, 0);
                return;
            }
            value += data[position];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
