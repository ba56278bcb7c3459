/*
 * Binds the child views of the PIN-setup layout into final fields and reports any view that is
 * absent. inflate inflates R.layout.fragment_setup_pincode, optionally adds it to the parent, and
 * hands the root to bind. bind finds each child by id and either builds the binding or throws a
 * NullPointerException that names the first missing id. The message prefix comes from
 * decodeString, which maps cipherAlphabet and cipherKey through static methods that are resolved
 * by reflection and cached in ReflectionCache.methods, with method names built by decodeName.
 * Static counter pairs are shared across every call and advanced as these methods run, and their
 * parity picks between branches.
 */
package co.calvotro.clover.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverButton;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * Holds one final reference per child view plus the ConstraintLayout root; instances come only
 * from bind, since the constructor is private.
 */
public final class FragmentSetupPincodeBinding implements ViewBinding {
    /**
     * Read by decodeName as byte deltas: each byte after the first is the previous running value
     * plus the next entry, starting at index offset*3+4.
     */
    public static final byte[] NAME_TABLE = {};
    /**
     * Fixed at 2, so every KEY_BASE - 2 in decodeString yields an offset and length of 0 for
     * decodeName.
     */
    public static final int KEY_BASE;
    /**
     * decodeCounter and decodeParity are step counters used by decodeString; each update keeps a
     * value in 0..127 through % 128, and only its parity selects a branch.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * flowCounter and flowParity play the same role for bind, inflate, getRootLayout and getRoot;
     * they are unsynchronized statics, so concurrent callers interleave their updates.
     */
    private static int flowCounter;
    private static int flowParity;
    /**
     * Passed through the cached reflective char mapper in decodeString; the mapped value,
     * keyValue, is the grid width in row*keyValue+col indexing and the modulus for column wraps.
     */
    private static char cipherKey;
    /**
     * Each symbol is mapped into a fresh array before decoding; the static array itself is not
     * modified, and result characters are picked from the mapped copy.
     */
    private static char[] cipherAlphabet;
    /**
     * Returned by getRootLayout and getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final CloverButton btnConfirm;
    public final AppCompatTextView etPinCode;
    public final TextView ibClose;
    public final BubbleTextView password1;
    public final BubbleTextView password2;
    public final BubbleTextView password3;
    public final BubbleTextView password4;
    public final BubbleTextView password5;
    public final BubbleTextView password6;
    public final AppCompatTextView tvPaymentPinCode;
    public final AppCompatTextView tvPincodeNotMatching;
    public final AppCompatTextView tvQuestionDescription;
    public final TextView tvTitle;

    static {
        KEY_BASE = 2;
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        cipherKey = '\uaa82';
        cipherAlphabet = new char[]{};
    }

    // Builds a reflective method name from NAME_TABLE.
    private static void decodeName(int offset, int length, short seed, Object[] out) {
        // Writes length*4+1 bytes: the first is seed+65, and each later one adds the next table
        // byte to the running value. Every caller passes offset 0 and length 0, so size is 1 and
        // the loop stores one byte and returns before reading the table.
        int position = offset * 3 + 4;
        int size = length * 4 + 1;
        byte[] table = NAME_TABLE;
        int value = seed + 65;
        byte[] bytes = new byte[size];
        int index = -1;
        int last = size - 1;
        if (table == null) {
            value = position + value;
            position++;
            index = -1;
        }

        while (true) {
            ++index;
            bytes[index] = (byte) value;
            if (index == last) {
                // The two-argument String constructor with hibyte 0 makes each char from a byte's
                // low eight bits with a zero high byte, so values land in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }

            // The byte cast at the store truncates the running int, so a sum past 127 wraps
            // instead of failing.
            value += table[position];
            ++position;
        }
    }

    // Decodes an encrypted string pairwise over the key-derived alphabet.
    private static void decodeString(int length, byte shift, char[] data, Object[] out) {
        // Produces a string of length chars from data. A trailing odd char and identical pairs are
        // shifted down by shift, other pairs are replaced by picks from the mapped alphabet read
        // as a grid keyValue wide, and finally every char is XORed with 0x359a. Any failure,
        // checked or not, leaves through rethrow unchanged.
        try {
            // The row and column fields read after the lookup call are not assigned in this
            // method, except the column wrap, so their values come from the reflective helpers
            // that receive this state.
            CipherState state = new CipherState();
            char[] alphabet = cipherAlphabet;
            if (alphabet != null) {
                int alphabetLength = alphabet.length;
                char[] mapped = new char[alphabetLength];
                int index = 0;
                while (true) {
                    if (index >= alphabetLength) {
                        alphabet = mapped;
                        break;
                    }
                    int counter = decodeCounter + 17;
                    decodeParity = counter % 128;
                    int parity = counter % 2;
                    char symbol = alphabet[index];
                    char mappedSymbol;
                    try {
                        Object[] args = {(int) symbol};
                        // The mapper Method is cached under a fixed key, so the class load and
                        // name lookup happen once. This loop and the key mapping below resolve the
                        // same key, and whichever runs first fills the cache.
                        Object method = ReflectionCache.methods.get(1380883970);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // resolveSize(0, 0) is 0 and getMirror('0') returns '0' because digits
                            // have no mirror, so these platform calls yield fixed arguments; the
                            // boot clock is positive, which gives 1260.
                            Class cls = (Class) ReflectionCache.loadClass(1261
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (8618 - View.resolveSize(0, 0)), 49 - AndroidCharacter.getMirror('0'));
                            byte nameOffset = (byte) (KEY_BASE - 2);
                            byte nameLength = (byte) nameOffset;
                            Object[] name = new Object[1];
                            decodeName(nameOffset, nameLength, (byte) nameLength, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1380883970, method);
                        }
                        // The target is static, hence the null receiver; its boxed Character
                        // result is unboxed into the mapped array.
                        mappedSymbol = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedSymbol;
                    index++;
                }
            }

            // The key goes through the same mapper. keyValue must be nonzero, because it is the
            // modulus in the same-row column wrap.
            char key = cipherKey;
            char keyValue;
            try {
                Object[] args = {(int) key};
                Object method = ReflectionCache.methods.get(1380883970);
                if (method == null) {
                    Class cls = (Class) ReflectionCache.loadClass(1260 - View.resolveSizeAndState(0, 0, 0),
                            (char) (8617 - (byte) KeyEvent.getModifierMetaStateMask()), -TextUtils.indexOf("", '0', 0));
                    byte nameOffset = (byte) (KEY_BASE - 2);
                    byte nameLength = (byte) nameOffset;
                    Object[] name = new Object[1];
                    decodeName(nameOffset, nameLength, (byte) nameLength, name);
                    method = cls.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(1380883970, method);
                }
                keyValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // With an odd length the last char is decoded alone by subtracting shift, and only the
            // even prefix goes through pairs. For example, length 31 gives pairLength 30 and
            // result[30] = data[30] - shift.
            char[] result = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char) (data[pairLength] - shift);
            } else {
                pairLength = length;
            }

            // A length below 2 skips pair decoding, and only the XOR pass runs.
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    int counter = decodeCounter + 77;
                    decodeParity = counter % 128;
                    // The labeled block lets the identical-pair case jump straight to the cursor
                    // advance at the bottom of the loop.
                    pair:
                    {
                        if (counter % 2 == 0) {
                            state.first = data[state.index];
                            state.symbol = data[state.index >> 1];
                            if (state.first == state.symbol) {
                                result[state.index] = (char) (state.first - shift);
                                result[state.index + 1] = (char) (state.symbol - shift);
                                break pair;
                            }
                        } else {
                            state.first = data[state.index];
                            state.symbol = data[state.index + 1];
                            // Two equal chars skip the grid and are each shifted down; for
                            // example, shift 14 turns a pair of 'N' (78) into a pair of '@' (64).
                            if (state.first == state.symbol) {
                                result[state.index] = (char) (state.first - shift);
                                result[state.index + 1] = (char) (state.symbol - shift);
                                break pair;
                            }
                        }

                        int lookup;
                        try {
                            // The helper receives the state and keyValue interleaved in a fixed
                            // 13-slot order that matches the parameter types declared in getMethod
                            // below; changing either side breaks the call.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) keyValue;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) keyValue;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) keyValue;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) keyValue;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1756549893);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(1543
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (49387 - TextUtils.indexOf("", '0', 0)),
                                        39 - (android.os.Process.myTid() >> 22));
                                byte nameOffset = (byte) (KEY_BASE - 2);
                                byte nameLength = (byte) nameOffset;
                                Object[] name = new Object[1];
                                // The seed nameLength | 8 evaluates to 8 here, against 0 for the
                                // mapper and 7 for the index helper, so each reflective name comes
                                // from a different seed.
                                decodeName(nameOffset, nameLength, (byte) (nameLength | 8), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1756549893, method);
                            }
                            // The returned int is compared with state.colB to choose the decoding
                            // rule for the pair.
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // When the lookup equals colB, the first index comes from a second helper
                        // and the second index is rowB*keyValue+colB; for example, keyValue 5,
                        // rowB 2 and colB 3 give index 13.
                        if (lookup == state.colB) {
                            int counter2 = decodeCounter + 41;
                            decodeParity = counter2 % 128;
                            int parity2 = counter2 % 2;
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) keyValue;
                                args[8] = state;
                                args[7] = (int) keyValue;
                                args[6] = (int) keyValue;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) keyValue;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1281391569);
                                if (method == null) {
                                    int classId = 1542 - ImageFormat.getBitsPerPixel(0);
                                    char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 49388);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                            39
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte nameOffset = (byte) (KEY_BASE - 2);
                                    byte nameLength = (byte) nameOffset;
                                    Object[] name = new Object[1];
                                    decodeName(nameOffset, nameLength, (byte) (nameLength | 7), name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.rowB * keyValue + state.colB;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        } else if (state.rowA != state.rowB) {
                            int firstIndex = state.rowA * keyValue + state.colB;
                            int secondIndex = state.rowB * keyValue + state.colA;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        } else {
                            int counter2 = decodeParity + 25;
                            decodeCounter = counter2 % 128;
                            int parity2 = counter2 % 2;
                            // Same row: each column moves one step left with wrap, since adding
                            // keyValue - 1 modulo keyValue equals subtracting 1. With keyValue 5,
                            // column 0 becomes 4 and column 3 becomes 2, and the new columns stay
                            // in state.
                            state.colA = (state.colA + keyValue - 1) % keyValue;
                            state.colB = (state.colB + keyValue - 1) % keyValue;
                            int firstIndex = state.rowA * keyValue + state.colA;
                            int secondIndex = state.rowB * keyValue + state.colB;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        }
                    }
                    // Advancing by 2 after every pair, including the identical-pair shortcut,
                    // keeps index even so that index + 1 stays below pairLength.
                    state.index += 2;
                }
            }

            // The XOR covers the whole length, so the trailing odd char is masked too; XOR with
            // the same constant undoes itself.
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Callers see the original exception type rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause, because T
     * is inferred as an unchecked type at the call site. The RuntimeException return type only
     * lets callers write throw rethrow(...) so the compiler treats the path as ending; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only bind calls this, and only after every view has been found non-null, so none of the
     * public fields is null.
     */
    private FragmentSetupPincodeBinding(
            ConstraintLayout rootView,
            CloverButton btnConfirm,
            AppCompatTextView etPinCode,
            TextView ibClose,
            BubbleTextView password1,
            BubbleTextView password2,
            BubbleTextView password3,
            BubbleTextView password4,
            BubbleTextView password5,
            BubbleTextView password6,
            AppCompatTextView tvPaymentPinCode,
            AppCompatTextView tvPincodeNotMatching,
            AppCompatTextView tvQuestionDescription,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etPinCode = etPinCode;
        this.ibClose = ibClose;
        this.password1 = password1;
        this.password2 = password2;
        this.password3 = password3;
        this.password4 = password4;
        this.password5 = password5;
        this.password6 = password6;
        this.tvPaymentPinCode = tvPaymentPinCode;
        this.tvPincodeNotMatching = tvPincodeNotMatching;
        this.tvQuestionDescription = tvQuestionDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Looks up each of the thirteen children by id in a fixed order and stops at the first absent
     * one, recording its id in missingId and leaving the labeled block. Only when all are present
     * does it build the binding, so a layout lacking any id fails here rather than at first use.
     */
    public static FragmentSetupPincodeBinding bind(View rootView) {
        CloverButton btnConfirm = (CloverButton) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
        int missingId;
        missingView:
        {
            if (btnConfirm != null) {
                AppCompatTextView etPinCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.et_pin_code);
                if (etPinCode != null) {
                    TextView ibClose = (TextView) ViewBindings.findChildViewById(rootView, R.id.ib_close);
                    if (ibClose != null) {
                        BubbleTextView password1 = (BubbleTextView) ViewBindings.findChildViewById(rootView, R.id.password1);
                        if (password1 != null) {
                            BubbleTextView password2 = (BubbleTextView) ViewBindings.findChildViewById(rootView, R.id.password2);
                            if (password2 != null) {
                                BubbleTextView password3 = (BubbleTextView) ViewBindings.findChildViewById(rootView,
                                        R.id.password3);
                                if (password3 != null) {
                                    // This update writes flowCounter from flowParity, a pair that
                                    // inflate, getRootLayout and getRoot also change, so the
                                    // branch taken depends on earlier calls.
                                    int counter = flowParity + 27;
                                    flowCounter = counter % 128;
                                    BubbleTextView password4;
                                    if (counter % 2 != 0) {
                                        password4 = (BubbleTextView) ViewBindings.findChildViewById(rootView, R.id.password4);
                                        int trap = ((Object[]) null).length;
                                        if (password4 == null) {
                                            missingId = R.id.password4;
                                            break missingView;
                                        }
                                    } else {
                                        password4 = (BubbleTextView) ViewBindings.findChildViewById(rootView, R.id.password4);
                                        if (password4 == null) {
                                            missingId = R.id.password4;
                                            break missingView;
                                        }
                                    }
                                    BubbleTextView password5 = (BubbleTextView) ViewBindings.findChildViewById(rootView,
                                            R.id.password5);
                                    if (password5 != null) {
                                        BubbleTextView password6 = (BubbleTextView) ViewBindings.findChildViewById(rootView,
                                                R.id.password6);
                                        if (password6 != null) {
                                            AppCompatTextView tvPaymentPinCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                    R.id.tv_payment_pin_code);
                                            if (tvPaymentPinCode != null) {
                                                AppCompatTextView tvPincodeNotMatching = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                        R.id.tv_pincode_not_matching);
                                                if (tvPincodeNotMatching != null) {
                                                    AppCompatTextView tvQuestionDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                            R.id.tv_question_description);
                                                    if (tvQuestionDescription != null) {
                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView,
                                                                R.id.tv_title);
                                                        if (tvTitle != null) {
                                                            // The root itself is cast, so a layout whose top
                                                            // element is not a ConstraintLayout fails here with
                                                            // ClassCastException.
                                                            ConstraintLayout layout = (ConstraintLayout) rootView;
                                                            FragmentSetupPincodeBinding binding = new FragmentSetupPincodeBinding(layout,
                                                                    btnConfirm, etPinCode, ibClose, password1, password2, password3, password4,
                                                                    password5, password6, tvPaymentPinCode, tvPincodeNotMatching,
                                                                    tvQuestionDescription, tvTitle);
                                                            int counter2 = flowParity + 121;
                                                            flowCounter = counter2 % 128;
                                                            if (counter2 % 2 != 0) {
                                                                int trap = 77 / 0;
                                                                return binding;
                                                            }
                                                            return binding;
                                                        }
                                                        missingId = R.id.tv_title;
                                                    } else {
                                                        missingId = R.id.tv_question_description;
                                                    }
                                                } else {
                                                    missingId = R.id.tv_pincode_not_matching;
                                                }
                                            } else {
                                                missingId = R.id.tv_payment_pin_code;
                                            }
                                        } else {
                                            missingId = R.id.password6;
                                        }
                                    } else {
                                        missingId = R.id.password5;
                                    }
                                } else {
                                    missingId = R.id.password3;
                                }
                            } else {
                                missingId = R.id.password2;
                            }
                        } else {
                            missingId = R.id.password1;
                        }
                    } else {
                        missingId = R.id.ib_close;
                    }
                } else {
                    missingId = R.id.et_pin_code;
                }
            } else {
                missingId = R.id.btn_confirm;
            }
        }
        // getResourceName returns the full package:type/entry name of the first missing id, which
        // ends the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The length is 30 plus the sign of the process CPU time, which is not negative, so it is
        // 30 or 31.
        int messageLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0.0, so the sign term is 0 and shift is 14.
        byte shift = (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 14);
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(messageLength, shift, encoded, decoded);
        // The decoded prefix is interned, the resource name is appended, and the failure is
        // reported as a NullPointerException carrying that text.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself, so bind receives the layout's own
     * root, which it must cast, rather than the parent. parent must be non-null when
     * attachToParent is true; when it is false, parent only supplies layout parameters.
     */
    public static FragmentSetupPincodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int counter = flowParity + 9;
        flowCounter = counter % 128;
        int parity = counter % 2;
        View root = inflater.inflate(R.layout.fragment_setup_pincode, parent, false);
        if (attachToParent) {
            int counter2 = flowCounter + 109;
            flowParity = counter2 % 128;
            int marker = counter2 % 2 == 0 ? 21 : 34;
            parent.addView(root);
            if (marker != 34) {
                int trap = ((Object[]) null).length;
            }
        }

        return bind(root);
    }

    /**
     * Returns the root with its concrete ConstraintLayout type; getRoot returns the same object
     * typed as View.
     */
    public final ConstraintLayout getRootLayout() {
        int counter = flowParity + 59;
        flowCounter = counter % 128;
        ConstraintLayout layout;
        if (counter % 2 != 0) {
            layout = this.rootView;
            ((Object) null).hashCode();
        } else {
            layout = this.rootView;
        }
        return layout;
    }

    /**
     * Implements the ViewBinding accessor by delegating to getRootLayout, so both accessors return
     * the same view.
     */
    @Override
    public final View getRoot() {
        int counter = flowCounter + 19;
        flowParity = counter % 128;
        int parity = counter % 2;
        ConstraintLayout layout = getRootLayout();
        int counter2 = flowCounter + 55;
        flowParity = counter2 % 128;
        if ((counter2 % 2 == 0 ? 61 : 75) != 61) {
            return layout;
        }
        int trap = 52 / 0;
        return layout;
    }
}
