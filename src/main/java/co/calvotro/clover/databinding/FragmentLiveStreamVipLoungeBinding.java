/*
 * Binds the views of the VIP lounge fragment layout to typed fields. inflate inflates the layout
 * resource and passes the new view tree to bind, which looks up each required child by id and
 * builds the binding only when every lookup succeeds. When a child is absent, bind builds a
 * message prefix with decryptString, appends the resource name of the missing id, and throws
 * NullPointerException. decryptString and decodeString resolve static helper methods by reflection
 * and keep them in the shared MethodCache.methods map under integer keys, so each is looked up
 * only on its first use. Several static counters are rewritten modulo 128 on almost every call and
 * steer which branch runs, so changing their arithmetic changes control flow.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.RowTextView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.MethodCache;

/**
 * Each public view field is final and set once by the private constructor, so a binding is only
 * obtained through inflate or bind.
 */
public final class FragmentLiveStreamVipLoungeBinding implements ViewBinding {
    /**
     * Source bytes that decodeString reads after its first output byte; with a count of zero that
     * read never happens.
     */
    public static final byte[] emptyBytes = {};
    public static final int seed;
    /**
     * These four counters are static, shared by all instances and threads, and each is kept in the
     * range 0 to 127 by the modulo 128 applied wherever it is written.
     */
    private static int stateCounterA;
    private static int stateCounterB;
    private static int stateIndex;
    private static int stateValue;
    /**
     * Encoded grid width; decryptString turns it into the real width through the same reflective
     * char mapping it applies to keyChars.
     */
    private static char keyChar;
    /**
     * Encoded alphabet for decryptString; each entry is mapped one by one through a reflective
     * call before use, and the decoded copy is indexed as row times grid width plus column.
     */
    private static char[] keyChars;

    /**
     * The view that getRoot and getLayout hand back; bind passes the same BaseConstraintLayout as
     * both this and layout.
     */
    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final BaseConstraintLayout layout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AppCompatImageView userPhoto;

    @NonNull
    public final LayoutErrorBinding layoutError;

    @NonNull
    public final LayoutProgressBinding layoutProgress;

    @NonNull
    public final AppCompatTextView tvBody;

    @NonNull
    public final TextView tvFaq;

    @NonNull
    public final AppCompatTextView tvHeaderNonVip;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final RowTextView tvVipAccessCode;

    @NonNull
    public final RowTextView tvVipLadder;

    @NonNull
    public final RowTextView tvVipPerks;

    @NonNull
    public final RowTextView tvVipSettings;

    @NonNull
    public final RowTextView tvVipSupport;

    @NonNull
    public final AppCompatImageView vipBanner;

    static {
        seed = 189;
        stateCounterA = 0;
        stateCounterB = 1;
        stateIndex = 0;
        stateValue = 1;
        keyChar = '\uaa82';
        keyChars = new char[]{};
    }

    /**
     * Only stores references; all lookups and null checks happen in bind before this is called.
     */
    private FragmentLiveStreamVipLoungeBinding(@NonNull BaseConstraintLayout rootView,
            @NonNull BaseConstraintLayout layout, @NonNull ImageButton closeButton,
            @NonNull AppCompatImageView userPhoto, @NonNull LayoutErrorBinding layoutError,
            @NonNull LayoutProgressBinding layoutProgress, @NonNull AppCompatTextView tvBody,
            @NonNull TextView tvFaq, @NonNull AppCompatTextView tvHeaderNonVip,
            @NonNull AppCompatTextView tvTitle, @NonNull RowTextView tvVipAccessCode,
            @NonNull RowTextView tvVipLadder, @NonNull RowTextView tvVipPerks,
            @NonNull RowTextView tvVipSettings, @NonNull RowTextView tvVipSupport,
            @NonNull AppCompatImageView vipBanner) {
        this.rootView = rootView;
        this.layout = layout;
        this.closeButton = closeButton;
        this.userPhoto = userPhoto;
        this.layoutError = layoutError;
        this.layoutProgress = layoutProgress;
        this.tvBody = tvBody;
        this.tvFaq = tvFaq;
        this.tvHeaderNonVip = tvHeaderNonVip;
        this.tvTitle = tvTitle;
        this.tvVipAccessCode = tvVipAccessCode;
        this.tvVipLadder = tvVipLadder;
        this.tvVipPerks = tvVipPerks;
        this.tvVipSettings = tvVipSettings;
        this.tvVipSupport = tvVipSupport;
        this.vipBanner = vipBanner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object as getLayout on both branches; the branch only depends on the
        // parity of the counter sum.
        int step = stateIndex + 75;
        stateValue = step % 128;
        BaseConstraintLayout root;
        if (step % 2 == 0) {
            root = getLayout();
            // stateIndex always stays even, so this null dereference is never reached
            int length = ((Object[]) null).length;
        } else {
            root = getLayout();
        }
        return root;
    }

    @NonNull
    public final BaseConstraintLayout getLayout() {
        // stateValue is written before nextStep reads it, so the order of these two updates
        // matters: starting from stateIndex 0, step is 31, stateValue 31, nextStep 106 and
        // stateIndex ends at 106.
        int step = stateIndex + 31;
        stateValue = step % 128;
        BaseConstraintLayout root = rootView;
        if (step % 2 == 0) {
            // never reached while stateIndex is even
            int trap = 25 / 0;
        }
        int nextStep = stateValue + 75;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            // never reached while stateIndex is even
            ((Object) null).hashCode();
        }
        return root;
    }

    @NonNull
    public static FragmentLiveStreamVipLoungeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The counter updates here do not affect the returned binding; they only advance shared
        // state for later calls.
        int step = stateIndex + 47;
        stateValue = step % 128;
        // The view is inflated with attachToParent false so that parent is used only for layout
        // parameters; attaching happens below, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_live_stream_vip_lounge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws NullPointerException if the inflated layout lacks any required child, so
        // inflate fails the same way.
        FragmentLiveStreamVipLoungeBinding binding = bind(root);
        int nextStep = stateIndex + 21;
        stateValue = nextStep % 128;
        return binding;
    }

    @NonNull
    public static FragmentLiveStreamVipLoungeBinding bind(@NonNull View rootView) {
        // The root view must be a BaseConstraintLayout, otherwise the cast below throws
        // ClassCastException before any child lookup.
        int step = stateIndex + 93;
        stateValue = step % 128;
        int id;
        // id is assigned before each lookup, so when a break leaves this block it still holds the
        // id that was not found, and that id names the missing view in the exception.
        missingId: {
            BaseConstraintLayout layout = (BaseConstraintLayout) rootView;
            id = R.id.ib_close;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (step % 2 == 0) {
                // never reached while stateIndex is even
                int length = ((Object[]) null).length;
            }
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.iv_user_photo;
            AppCompatImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
            if (userPhoto == null) {
                break missingId;
            }
            id = R.id.layout_error;
            View layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }
            // The nested error and progress layouts are wrapped by their own binding classes, so
            // their children are validated by those bind methods too.
            LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);
            id = R.id.layout_progress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // These writes interleave with the lookups but never change which view is bound; they
            // only move the shared counters along, for example stateValue 93 gives stateIndex 6
            // here.
            stateIndex = (stateValue + 41) % 128;
            LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);
            id = R.id.tv_body;
            AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }
            stateIndex = (stateValue + 101) % 128;
            id = R.id.tv_faq;
            TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
            if (tvFaq == null) {
                break missingId;
            }
            id = R.id.tv_header_non_vip;
            AppCompatTextView tvHeaderNonVip = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderNonVip == null) {
                break missingId;
            }
            int headerStep = stateValue + 31;
            stateIndex = headerStep % 128;
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerStep % 2 != 0) {
                // never reached while stateIndex is even
                int trap = 3 / 0;
            }
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_vip_access_code;
            RowTextView tvVipAccessCode = ViewBindings.findChildViewById(rootView, id);
            if (tvVipAccessCode == null) {
                break missingId;
            }
            stateValue = (stateIndex + 105) % 128;
            id = R.id.tv_vip_ladder;
            RowTextView tvVipLadder = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLadder == null) {
                break missingId;
            }
            id = R.id.tv_vip_perks;
            RowTextView tvVipPerks = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPerks == null) {
                break missingId;
            }
            id = R.id.tv_vip_settings;
            RowTextView tvVipSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvVipSettings == null) {
                break missingId;
            }
            id = R.id.tv_vip_support;
            RowTextView tvVipSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvVipSupport == null) {
                break missingId;
            }
            id = R.id.vip_banner;
            AppCompatImageView vipBanner = ViewBindings.findChildViewById(rootView, id);
            if (vipBanner == null) {
                break missingId;
            }

            // Reached only when all fourteen child lookups returned non-null views.
            return new FragmentLiveStreamVipLoungeBinding(layout, layout,
                    closeButton, userPhoto, binding_layoutError, binding_layoutProgress, tvBody,
                    tvFaq, tvHeaderNonVip, tvTitle, tvVipAccessCode, tvVipLadder, tvVipPerks,
                    tvVipSettings, tvVipSupport, vipBanner);
        }
        // getResourceName yields the full package, type and entry form of the id, which is
        // appended after the decrypted prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // Length and offset are computed from library calls on neutral inputs: normalizeMetaState
        // of no modifiers gives 0, so the length is 31, and lastIndexOf on an empty string returns
        // -1, so the offset byte is 115.
        int messageLength = KeyEvent.normalizeMetaState(0) + 31;
        byte messageOffset = (byte) (114 - TextUtils.lastIndexOf("", '0'));
        char[] encryptedMessage = {};
        Object[] message = new Object[1];
        decryptString(messageLength, messageOffset, encryptedMessage, message);
        // The result comes back through message[0] because decryptString returns nothing and
        // writes its string into the single-slot array.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decrypts a pair-substitution encrypted string using the key grid in keyChars.
    private static void decryptString(int length, byte offset, char[] encrypted, Object[] result) {
        // Every Throwable, including those unwrapped from reflective calls, ends in rethrow so
        // checked exceptions leave this method without a throws clause.
        try {
            CipherState state = new CipherState();
            // The alphabet is decoded into a fresh array so keyChars itself is never modified
            // between calls.
            char[] alphabet = keyChars;
            if (alphabet != null) {
                int alphabetLength = alphabet.length;
                char[] decodedAlphabet = new char[alphabetLength];
                for (int i = 0; i < alphabetLength; i++) {
                    char encoded = alphabet[i];
                    char decoded;
                    try {
                        Object[] args = {(int) encoded};
                        // Both char-mapping lookups share key 1380883970, so whichever runs first
                        // stores the method and the other reuses it; the loadClass arguments at
                        // both sites work out to the same values.
                        Object method = MethodCache.methods.get(1380883970);
                        if (method == null) {
                            Class<?> type = (Class<?>) MethodCache.loadClass(1260 - Color.alpha(0),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 8619), 1 - Color.green(0));
                            byte nameSeed = (byte) -1;
                            Object[] name = new Object[1];
                            decodeString(nameSeed, (byte) (nameSeed & 8), (byte) 0, name);
                            method = type.getMethod((String) name[0], int.class);
                            MethodCache.methods.put(1380883970, method);
                        }
                        // The reflective method is static, hence the null receiver, and must
                        // return a boxed Character or the cast fails.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // invoke wraps a failure of the target in InvocationTargetException, so
                        // the cause is rethrown to surface the real error; a failure in lookup
                        // itself has no cause and is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedAlphabet[i] = decoded;
                }
                alphabet = decodedAlphabet;
            }
            char encodedGridSize = keyChar;
            char gridSize;
            try {
                Object[] args = {(int) encodedGridSize};
                Object method = MethodCache.methods.get(1380883970);
                if (method == null) {
                    Class<?> type = (Class<?>) MethodCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                            >> 16) + 1260, (char) (View.combineMeasuredStates(0, 0) + 8618),
                            -TextUtils.lastIndexOf("", '0', 0));
                    byte nameSeed = (byte) -1;
                    Object[] name = new Object[1];
                    decodeString(nameSeed, (byte) (nameSeed & 8), (byte) 0, name);
                    method = type.getMethod((String) name[0], int.class);
                    MethodCache.methods.put(1380883970, method);
                }
                gridSize = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Output has exactly length characters; the encrypted array must hold at least that
            // many, since both the pair loop and the odd tail index into it by output position.
            char[] output = new char[length];
            int pairLength;
            // An odd length leaves one trailing character outside the pairs; with stateCounterB at
            // its initial 1, step is 16, so the else branch handles it by subtracting offset, and
            // pairLength becomes length minus 1, for example 31 gives 30.
            if (length % 2 != 0) {
                int step = stateCounterB + 15;
                stateCounterA = step % 128;
                if (step % 2 != 0) {
                    pairLength = length + 119;
                    output[pairLength] = (char) (encrypted[pairLength] << offset);
                } else {
                    pairLength = length - 1;
                    output[pairLength] = (char) (encrypted[pairLength] - offset);
                }
            } else {
                pairLength = length;
            }
            // Characters are processed two at a time, so colA advances by 2 and colA plus 1 stays
            // below pairLength because pairLength is even.
            if (pairLength > 1) {
                int step = stateCounterA + 19;
                stateCounterB = step % 128;
                state.colA = 0;
                while (state.colA < pairLength) {
                    int loopStep = stateCounterB + 111;
                    stateCounterA = loopStep % 128;
                    pair: {
                        sameChars: {
                            if (loopStep % 2 != 0) {
                                state.currentValueA = encrypted[state.colA];
                                state.currentValueB = encrypted[state.colA % 1];
                                if (state.currentValueA == state.currentValueB) {
                                    break sameChars;
                                }
                            } else {
                                state.currentValueA = encrypted[state.colA];
                                state.currentValueB = encrypted[state.colA + 1];
                                if (state.currentValueA == state.currentValueB) {
                                    break sameChars;
                                }
                            }
                            int lookupResult;
                            try {
                                // The state object is passed many times alongside the grid width;
                                // the rows and columns read after this call come from state, which
                                // the invoked method receives.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.methods.get(1756549893);
                                if (method == null) {
                                    Class<?> type = (Class<?>) MethodCache.loadClass(1543
                                            - View.resolveSizeAndState(0, 0, 0),
                                            (char) (MotionEvent.axisFromString("") + 49389),
                                            TextUtils.indexOf("", '0') + 40);
                                    byte nameSeed = (byte) -1;
                                    byte nameShift = (byte) (nameSeed + 1);
                                    Object[] name = new Object[1];
                                    decodeString(nameSeed, nameShift, (byte) nameShift, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    MethodCache.methods.put(1756549893, method);
                                }
                                // The returned value is compared with secondColumn below to pick
                                // which of the three pair rules applies.
                                lookupResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // This branch takes the first output index from a second reflective
                            // call and builds the second one directly, for example row 2, column 3
                            // in a grid of width 5 gives index 13.
                            if (lookupResult == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.methods.get(1281391569);
                                    if (method == null) {
                                        Class<?> type = (Class<?>) MethodCache.loadClass(1543
                                                - TextUtils.indexOf("", "", 0),
                                                (char) (49387 - MotionEvent.axisFromString("")),
                                                39 - TextUtils.getOffsetAfter("", 0));
                                        byte nameSeed = (byte) -1;
                                        byte nameShift = (byte) -nameSeed;
                                        Object[] name = new Object[1];
                                        decodeString(nameSeed, nameShift, (byte) (nameShift - 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class,
                                                int.class, Object.class, int.class, Object.class);
                                        MethodCache.methods.put(1281391569, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                output[state.colA] = alphabet[firstIndex];
                                output[state.colA + 1] = alphabet[secondIndex];
                                break pair;
                            }
                            // Same-row pairs move each column back by one with wraparound: in a
                            // width-5 grid column 0 becomes (0 plus 5 minus 1) mod 5, which is 4.
                            if (state.firstRow == state.secondRow) {
                                // Same row: shift both columns one place back
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                output[state.colA] = alphabet[firstIndex];
                                output[state.colA + 1] = alphabet[secondIndex];
                                break pair;
                            }
                            // Rectangle: swap the columns
                            int firstIndex = state.firstRow * gridSize + state.secondColumn;
                            int secondIndex = state.secondRow * gridSize + state.firstColumn;
                            output[state.colA] = alphabet[firstIndex];
                            output[state.colA + 1] = alphabet[secondIndex];
                            break pair;
                        }
                        // Identical pair characters skip the grid entirely and are only shifted
                        // down by offset.
                        int sameStep = stateCounterA + 19;
                        stateCounterB = sameStep % 128;
                        output[state.colA] = (char) (state.currentValueA - offset);
                        output[state.colA + 1] = (char) (state.currentValueB - offset);
                    }
                    // Every path out of the pair block, including the same-character case, lands
                    // here so the loop always advances by one pair.
                    state.colA += 2;
                }
            }
            // The XOR runs over the full length, including the odd tail character written before
            // the pair loop.
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            // new String copies the char array, so output is not shared with the result.
            result[0] = new String(output);
        } catch (Throwable e) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler that
            // this path ends.
            throw rethrow(e);
        }
    }

    // Builds a short string from the bytes in emptyBytes, used as a reflective method name.
    private static void decodeString(short start, byte shift, int count, Object[] result) {
        // size is count times 2 plus 1, so every call in this class passes a count of 0, gets a
        // size of 1, and returns after writing a single byte without reading source.
        byte[] source = emptyBytes;
        int size = count * 2 + 1;
        int value = 73 - shift;
        int index = start + 4;
        byte[] decoded = new byte[size];
        int position;
        if (source == null) {
            position = 0;
            // With a null source the first byte becomes index minus the initial value, here start
            // plus 4 minus (73 minus shift).
            value = index + -value;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // Each pass writes the current value first, then reads the next delta, so the last
            // byte is written before the size check returns.
            decoded[position] = (byte) value;
            index++;
            if (next == size) {
                // The hibyte form of the String constructor makes each char the byte value in the
                // low 8 bits with a zero high byte, so negative bytes map to chars 128 to 255.
                result[0] = new String(decoded, 0);
                return;
            }
            // index is incremented before this read, so the delta for byte n comes from source at
            // start plus 4 plus n.
            byte delta = source[index];
            position = next;
            value += -delta;
        }
    }

    /**
     * The unchecked cast is erased at runtime, so the original Throwable is thrown unchanged,
     * letting checked exceptions pass as if unchecked; callers write throw rethrow(e) to tell the
     * compiler the path ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
