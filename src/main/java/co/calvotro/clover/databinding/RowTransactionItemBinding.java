/*
 * Binds a transaction row layout to its root ConstraintLayout and four text views. inflate builds
 * the view tree from the row layout, attaches it to the parent when asked, and hands it to bind,
 * which looks up each child by id and creates the binding only when all four are present. When a
 * child is absent, bind builds a message through decodeString, which transforms characters with
 * reflectively loaded methods cached in ReflectiveLoader.methodCache, appends the missing resource
 * name and throws NullPointerException. The static counters routeIndex and routeToggle are shared
 * by every binding method and are kept in the range 0 to 127.
 */
package co.calvotro.clover.databinding;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectiveLoader;

public final class RowTransactionItemBinding implements ViewBinding {
    public static final byte[] KEY_BYTES = {};
    public static final int KEY_SEED;
    // Counters updated along the string decoding path.
    private static int decodeIndex;
    private static int decodeToggle;
    // Counters updated along the binding methods.
    private static int routeIndex;
    private static int routeToggle;
    // Key handed to the reflective character transform.
    private static int charKey;
    /**
     * Root of the inflated row, returned by getRoot and rootLayout; bind casts the passed view to
     * fill it.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvAmount;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvDetails;
    public final AppCompatTextView tvStatus;

    static {
        KEY_SEED = 6;
        decodeIndex = 0;
        decodeToggle = 1;
        routeIndex = 0;
        routeToggle = 1;
        charKey = 1932100677;
    }

    @Override
    public final View getRoot() {
        // Starting from the initial values, routeToggle 1 gives next 40, so routeIndex becomes 40.
        int next = routeToggle + 39;
        routeIndex = next % 128;
        int parity = next % 2;
        ConstraintLayout constraintLayout;
        try {
            // rootLayout rewrites routeToggle, so the sum computed below depends on that call.
            constraintLayout = rootLayout();
        } catch (Exception e) {
            throw e;
        }
        int after = routeToggle + 109;
        routeIndex = after % 128;
        // An odd sum yields 8 and an even one 41, so only an even sum returns here; from the
        // initial values, rootLayout leaves routeToggle at 67, giving 176, which is even.
        if ((after % 2 != 0 ? 8 : 41) != 8) {
            return constraintLayout;
        }
        try {
            int quotient = 10 / 0;
            return constraintLayout;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Private, so instances only come from bind once every child view has been found.
     */
    private RowTransactionItemBinding(ConstraintLayout rootView, AppCompatTextView tvAmount, AppCompatTextView tvDate,
            AppCompatTextView tvDetails, AppCompatTextView tvStatus) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvDetails = tvDetails;
        this.tvStatus = tvStatus;
    }

    public final ConstraintLayout rootLayout() {
        try {
            int counter;
            Exception e;
            try {
                // Reads the shared counter that getRoot and the lookup methods also update.
                counter = RowTransactionItemBinding.routeIndex;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int next = counter + 29;
            int wrapped = next % 128;
            try {
                // This store is overwritten a few lines below, so only the second value of
                // routeToggle remains.
                routeToggle = wrapped;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int parity = next % 2;
            ConstraintLayout constraintLayout = this.rootView;
            int after = RowTransactionItemBinding.routeIndex + 27;
            // With routeIndex 40, after is 67 and routeToggle ends as 67.
            routeToggle = after % 128;
            int afterParity = after % 2;
            return constraintLayout;
        } catch (Throwable undeclared) {
            // rethrow lets any checked throwable leave without a throws clause on this method.
            throw rethrow(undeclared);
        }
    }

    public static RowTransactionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        int next = routeIndex + 47;
        routeToggle = next % 128;
        int parity = next % 2;
        // Inflation never attaches here; attaching is done explicitly below so the child is added
        // before bind runs.
        View inflate = layoutInflater.inflate(R.layout.row_transaction_item, viewGroup, false);
        // The test is true when attachToParent is true, and viewGroup must then be non-null for
        // addView.
        if ((!attachToParent ? 1 : 0) == 0) {
            int branch = routeIndex + 101;
            routeToggle = branch % 128;
            int branchParity = branch % 2;
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RowTransactionItemBinding bind(View view) {
        int next = routeIndex + 49;
        routeToggle = next % 128;
        int parity = next % 2;
        // Defaults to the status id because the path where only tv_status is absent leaves the
        // labeled block without setting another id.
        int missingId = R.id.tv_status;
        // Each break out of this block skips construction and goes to the error path with
        // missingId naming the first absent view.
        missing: {
            AppCompatTextView amountView;
            // The parity of the counter only chooses which of the two tv_amount lookups runs.
            if (parity == 0) {
                amountView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_amount);
                int marker;
                try {
                    ((Object) null).hashCode();
                    marker = amountView != null ? 95 : 8;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 8) {
                    missingId = R.id.tv_amount;
                    break missing;
                }
            } else {
                amountView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_amount);
                if (amountView == null) {
                    missingId = R.id.tv_amount;
                    break missing;
                }
            }
            AppCompatTextView dateView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_date);
            if (dateView != null) {
                AppCompatTextView detailsView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_details);
                // A found view yields 22 and an absent one 12, so this branch is the present case.
                if ((detailsView != null ? 22 : 12) != 12) {
                    int branch = routeIndex + 27;
                    routeToggle = branch % 128;
                    int branchParity = branch % 2;
                    AppCompatTextView statusView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                    if (statusView != null) {
                        // The root view must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        return new RowTransactionItemBinding(constraintLayout, amountView, dateView, detailsView, statusView);
                    }
                } else {
                    missingId = R.id.tv_details;
                }
            } else {
                missingId = R.id.tv_date;
            }
        }
        // Resolves the absent id to its full resource name in the package:type/entry form for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        // MeasureSpec.getMode(0) is 0, so length is 31.
        int length = 31 - View.MeasureSpec.getMode(0);
        char[] encoded = {};
        int shift = MotionEvent.axisFromString("") + 5;
        // The long-press timeout is far below 65536 ms, so the shift gives 0 and offset is 236.
        int offset = 236 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] result = new Object[1];
        decodeString(length, encoded, true, shift, offset, result);
        // The decoded prefix is joined with the resource name, and the result becomes the
        // exception message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int length, char[] encoded, boolean reverse, int shift, int offset,
            Object[] result) {
        try {
            // The state object carries the loop index, the rotation amount and the current char
            // between this method and the reflective step method.
            CipherState state = new CipherState();
            char[] chars = new char[length];
            state.index = 0;
            while (true) {
                // 61 while characters remain; any other value means every position has been filled
                // and the final steps run.
                if ((state.index < length ? 61 : 85) != 61) {
                    // A positive shift rotates the array left; with length 5 and shift 2, "abcde"
                    // becomes "cdeab", because the first two chars move to the end and the rest
                    // move to the front.
                    if ((shift > 0 ? 82 : 94) != 94) {
                        int next = decodeIndex + 39;
                        decodeToggle = next % 128;
                        int parity = next % 2;
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    // Builds the array in reverse order, reading from the end of chars.
                    if (reverse) {
                        int next = decodeIndex + 47;
                        decodeToggle = next % 128;
                        if (next % 2 == 0) {}
                        char[] reversed = new char[length];
                        state.index = 0;
                        // Nothing in this loop body increments state.index, so ending the loop
                        // depends on the invoked step method changing it.
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The Method is looked up once per key and cached, so later calls
                                // skip loading the class and decoding its name.
                                Object method = ReflectiveLoader.methodCache.get(1215437583);
                                if (method == null) {
                                    Class type = (Class) ReflectiveLoader.loadClass(1540
                                            - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            (char) (30484 - android.os.Process.getGidForName("")),
                                            -TextUtils.indexOf("", '0', 0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectiveLoader.methodCache.put(1215437583, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Reflection wraps failures of the invoked method, so the cause is
                                // thrown when present and the original failure reaches the caller.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                int index;
                Exception e;
                try {
                    index = state.index;
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
                // Takes the encoded char at the current index.
                char current = encoded[index];
                try {
                    state.current = current;
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    // Adds the offset to the encoded char before the keyed transform is applied.
                    chars[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char shifted = chars[position];
                    int key = charKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        Object method = ReflectiveLoader.methodCache.get(1741952746);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 1739, (char) (TextUtils.getOffsetBefore("", 0) + 1012),
                                    TextUtils.indexOf("", "", 0) + 62)).getMethod("", int.class, int.class);
                            ReflectiveLoader.methodCache.put(1741952746, method);
                        }
                        // The transformed char from the (int, int) method replaces the value at
                        // the same position.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    chars[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectiveLoader.methodCache.get(1215437583);
                        if (method == null) {
                            int classId = TextUtils.getOffsetAfter("", 0) + 1540;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) ReflectiveLoader.loadClass(classId,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 30486), AndroidCharacter.getMirror('0') - 47);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectiveLoader.methodCache.put(1215437583, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the loop test after the step method has run, so each pass
                        // handles one position.
                        continue;
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                } catch (Exception caught) {
                    // Exceptions from the body are kept and rethrown below, and they reach the
                    // outer catch.
                    e = caught;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow without being declared.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from KEY_BYTES into result[0].
    private static void decodeMethodName(byte start, short index, byte lengthFactor, Object[] result) {
        // The first byte written is start times 4 plus 104, and later bytes are built as running
        // sums.
        int value = start * 4 + 104;
        int position = index * 4 + 4;
        byte[] table = KEY_BYTES;
        // The output length is 1 minus twice lengthFactor, so a negative factor yields a longer
        // name and a factor of 1 or more gives a length that makes the array allocation fail.
        int length = 1 - lengthFactor * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int count;
        // A missing table only shifts the starting value and position, and the loop below still
        // reads from it.
        if (table == null) {
            value += position;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            // The running value is stored before the length check, so even a length of 1 writes
            // its single byte.
            bytes[count] = (byte) value;
            if (count == last) {
                // The two-argument byte constructor fills each char's high byte with 0, so every
                // byte maps to one char.
                result[0] = new String(bytes, 0);
                return;
            }
            // Each further byte adds the next table entry to the running value, so the table holds
            // differences, not the chars themselves.
            byte delta = table[position];
            count++;
            value += delta;
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged, and the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
