/*
 * Binds the cashout screen's inflated layout to typed view fields so callers can reach each child
 * without repeated lookups. The inflate method builds the view tree and hands it to bind, which
 * looks up every required child by id and builds an instance only if all are present. If any
 * lookup fails, bind builds a message prefix through decodeString, which rebuilds its text
 * character by character through reflective methods cached in ReflectionCache and finds one method
 * name with decodeName. Checked exceptions raised on that path leave as unchecked throws through
 * rethrow.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.CloverButton;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

public final class FragmentCashoutBinding implements ViewBinding {
    /**
     * Byte source read by decodeName; element 1 also seeds the length and start passed to it when
     * the cursor-stepping method must be looked up.
     */
    public static final byte[] ENCODED_NAME_BYTES = {};
    public static final int BYTE_DECODE_BASE = 77;
    /**
     * Second argument to the per-character reflective transform in decodeString; it is static and
     * shared by all calls, and nothing shown here writes it.
     */
    private static int charKey = 1932100834;

    /**
     * Same object as clContent, because bind casts the root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CloverButton btnConfirm;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final BaseEditText etPaypalEmailUsername;

    @NonNull
    public final Group groupConfirmViews;

    @NonNull
    public final TextView ibClose;

    /**
     * Nested binding for the included progress layout, built by LayoutProgressBinding.bind from
     * the view found under that id.
     */
    @NonNull
    public final LayoutProgressBinding layoutProgress;

    @NonNull
    public final RecyclerView rvCashableGems;

    @NonNull
    public final AppCompatTextView tvCashoutConfirm;

    @NonNull
    public final AppCompatTextView tvCashoutContact;

    @NonNull
    public final AppCompatTextView tvCashoutDescription;

    @NonNull
    public final AppCompatTextView tvChooseHowMany;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvDone;

    @NonNull
    public final AppCompatTextView tvEnterPaypal;

    @NonNull
    public final AppCompatTextView tvFaq;

    @NonNull
    public final AppCompatTextView tvMyGems;

    @NonNull
    public final AppCompatTextView tvPaypalInfo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vConfirmBg;

    /**
     * Private, so bind is the only way to get an instance; the parameter order differs from the
     * field order, with clContent after layoutProgress, and the call in bind must keep that order.
     */
    private FragmentCashoutBinding(@NonNull ConstraintLayout rootView, @NonNull CloverButton btnConfirm,
            @NonNull BaseEditText etPaypalEmailUsername, @NonNull Group groupConfirmViews,
            @NonNull TextView ibClose, @NonNull LayoutProgressBinding layoutProgress,
            @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvCashableGems,
            @NonNull AppCompatTextView tvCashoutConfirm, @NonNull AppCompatTextView tvCashoutContact,
            @NonNull AppCompatTextView tvCashoutDescription, @NonNull AppCompatTextView tvChooseHowMany,
            @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDone,
            @NonNull AppCompatTextView tvEnterPaypal, @NonNull AppCompatTextView tvFaq,
            @NonNull AppCompatTextView tvMyGems, @NonNull AppCompatTextView tvPaypalInfo,
            @NonNull TextView tvTitle, @NonNull View vConfirmBg) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etPaypalEmailUsername = etPaypalEmailUsername;
        this.groupConfirmViews = groupConfirmViews;
        this.ibClose = ibClose;
        this.layoutProgress = layoutProgress;
        this.clContent = clContent;
        this.rvCashableGems = rvCashableGems;
        this.tvCashoutConfirm = tvCashoutConfirm;
        this.tvCashoutContact = tvCashoutContact;
        this.tvCashoutDescription = tvCashoutDescription;
        this.tvChooseHowMany = tvChooseHowMany;
        this.tvDescription = tvDescription;
        this.tvDone = tvDone;
        this.tvEnterPaypal = tvEnterPaypal;
        this.tvFaq = tvFaq;
        this.tvMyGems = tvMyGems;
        this.tvPaypalInfo = tvPaypalInfo;
        this.tvTitle = tvTitle;
        this.vConfirmBg = vConfirmBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the root by hand afterwards, so
        // parent must be non-null whenever attachToParent is true, or addView fails.
        View root = inflater.inflate(R.layout.fragment_cashout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the child that
        // was missing.
        int id;
        // Labelled block: any failed lookup breaks out to the error path below, and only a full
        // pass reaches the return.
        missingId: {
            id = R.id.btn_confirm;
            CloverButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_paypal_email_username;
            BaseEditText etPaypalEmailUsername = ViewBindings.findChildViewById(rootView, id);
            if (etPaypalEmailUsername == null) {
                break missingId;
            }

            id = R.id.group_confirm_views;
            Group groupConfirmViews = ViewBindings.findChildViewById(rootView, id);
            if (groupConfirmViews == null) {
                break missingId;
            }

            id = R.id.ib_close;
            TextView ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The included view is bound right away, so a failure inside
            // LayoutProgressBinding.bind surfaces from here before the later ids are checked.
            LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

            // The root itself serves as clContent, so a root that is not a ConstraintLayout throws
            // ClassCastException here, even if a later id would also be missing.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.rv_cashable_gems;
            RecyclerView rvCashableGems = ViewBindings.findChildViewById(rootView, id);
            if (rvCashableGems == null) {
                break missingId;
            }

            id = R.id.tv_cashout_confirm;
            AppCompatTextView tvCashoutConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvCashoutConfirm == null) {
                break missingId;
            }

            id = R.id.tv_cashout_contact;
            AppCompatTextView tvCashoutContact = ViewBindings.findChildViewById(rootView, id);
            if (tvCashoutContact == null) {
                break missingId;
            }

            id = R.id.tv_cashout_description;
            AppCompatTextView tvCashoutDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCashoutDescription == null) {
                break missingId;
            }

            id = R.id.tv_choose_how_many;
            AppCompatTextView tvChooseHowMany = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseHowMany == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_done;
            AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_enter_paypal;
            AppCompatTextView tvEnterPaypal = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterPaypal == null) {
                break missingId;
            }

            id = R.id.tv_faq;
            AppCompatTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
            if (tvFaq == null) {
                break missingId;
            }

            id = R.id.tv_my_gems;
            AppCompatTextView tvMyGems = ViewBindings.findChildViewById(rootView, id);
            if (tvMyGems == null) {
                break missingId;
            }

            id = R.id.tv_paypal_info;
            AppCompatTextView tvPaypalInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPaypalInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_confirm_bg;
            View vConfirmBg = ViewBindings.findChildViewById(rootView, id);
            if (vConfirmBg == null) {
                break missingId;
            }

            // Every local here is non-null, since each lookup above breaks out on null.
            return new FragmentCashoutBinding((ConstraintLayout) rootView, btnConfirm,
                    etPaypalEmailUsername, groupConfirmViews, ibClose, binding_layoutProgress,
                    clContent, rvCashableGems, tvCashoutConfirm, tvCashoutContact,
                    tvCashoutDescription, tvChooseHowMany, tvDescription, tvDone, tvEnterPaypal,
                    tvFaq, tvMyGems, tvPaypalInfo, tvTitle, vConfirmBg);
        }
        // Reached only after a break; turns the failing id into its full resource name, which is
        // appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // View.combineMeasuredStates(0, 0) ORs the two states and gives 0, so length is 31.
        int length = 31 - View.combineMeasuredStates(0, 0);
        char[] encoded = {};
        // Rotation and offset are computed at runtime from framework calls rather than written as
        // literals; decodeString uses offset per character and rotation after the loop.
        int rotation = TextUtils.indexOf("", '0') + 10;
        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 145;
        Object[] result = new Object[1];
        decodeString(length, encoded, false, rotation, offset, result);
        // The decoded prefix is interned, joined with the resource name and thrown as
        // NullPointerException, which matches the @NonNull promise of bind.
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes an obfuscated string: shifts and transforms each char, then optionally rotates and reverses.
    private static void decodeString(int length, char[] encoded, boolean reverse, int rotation, int offset,
            Object[] out) {
        // Every Throwable, checked ones included, is caught at the end and leaves through rethrow,
        // so this method declares no checked exceptions.
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                // Each output character starts as offset plus the encoded char at the cursor
                // index, and is then replaced by the reflective transform below.
                cursor.current = encoded[cursor.index];
                chars[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char c = chars[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // The transform Method is looked up once and then cached under this integer
                    // key, so later characters and later calls skip the reflective lookup.
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(1739 - View.MeasureSpec.getSize(0),
                                (char) (TextUtils.lastIndexOf("", '0') + 1013),
                                android.os.Process.getGidForName("") + 63)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    // Called as a static method with the character code and charKey; the result is
                    // unboxed from Character and stored back at the same position.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exception in InvocationTargetException;
                    // throwing the cause brings up the original exception instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = charValue;
                // Nothing else in this loop changes cursor.index, so the loop moves forward only
                // through this invoked method, which gets the cursor as both arguments.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        int classId = 1540 - KeyEvent.keyCodeFromString("");
                        char classKey = (char) (Color.argb(0, 0, 0, 0) + 30485);
                        // TypedValue.complexToFloat(0) is 0.0, so the sign expression is 0 and the
                        // third loadClass argument is 1.
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte lengthSeed = (byte) (ENCODED_NAME_BYTES[1] + 1);
                        byte start = (byte) ENCODED_NAME_BYTES[1];
                        Object[] name = new Object[1];
                        // The method name is built by decodeName from ENCODED_NAME_BYTES, with
                        // start plus one as the value seed.
                        decodeName(lengthSeed, start, (byte) (start + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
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
            // Left rotation by rotation places: with length 5, shift 2 and "abcde", copy[0..2)
            // lands at 3..5 and copy[2..5) at 0..3, giving "cdeab"; the shift must not exceed
            // length, or arraycopy throws.
            if (rotation > 0) {
                cursor.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
            }
            // Always false for the one call shown, which passes reverse as false; when set, it
            // writes chars back to front into a new array.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            // Uses the same cache key as the first loop, so this lookup runs only
                            // if the method has not been cached yet on either path.
                            int classId = (android.os.Process.myPid() >> 22) + 1540;
                            char classKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 30485);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            byte lengthSeed = (byte) (ENCODED_NAME_BYTES[1] + 1);
                            byte start = (byte) ENCODED_NAME_BYTES[1];
                            Object[] name = new Object[1];
                            decodeName(lengthSeed, start, (byte) (start + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, method);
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
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated name from ENCODED_NAME_BYTES as a running difference sequence.
    private static void decodeName(byte lengthSeed, short start, byte valueSeed, Object[] out) {
        // Output length is lengthSeed times four plus one; with lengthSeed 2 it gives 9 bytes.
        int length = lengthSeed * 4 + 1;
        // First byte value is 104 minus twice valueSeed, so valueSeed 3 gives 98, and each later
        // byte subtracts the next data byte from the running value.
        int value = 104 - valueSeed * 2;
        // Reading starts four bytes past start, and position moves ahead before each read, so the
        // first byte read is at start plus five.
        int position = start + 4;
        byte[] data = ENCODED_NAME_BYTES;
        byte[] bytes = new byte[length];
        int index;
        if (data == null) {
            index = 0;
            // In the null-data branch the starting value is position minus the computed value
            // instead of the value itself.
            value = position + -value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            index++;
            position++;
            if (index == length) {
                // The String(byte[], int) constructor sets each char's high byte to 0 and its low
                // byte to the stored byte, so each char stays in 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -data[position];
        }
    }

    /**
     * Generic throw: the cast to T is unchecked, so the caller's T becomes RuntimeException and a
     * checked Throwable passes through without being declared. The return type lets callers write
     * throw rethrow(...), so the compiler sees their path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
