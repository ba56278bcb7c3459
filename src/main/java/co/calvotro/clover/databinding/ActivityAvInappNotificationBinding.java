/*
 * Binds the views of the activity_av_inapp_notification layout into one object: a ConstraintLayout
 * root, a progress spinner, a button, accept and reject image views, a card, a photo, two text
 * views and a banner view. The inflate overloads inflate the layout and hand the view to bind,
 * which looks up each child by id in a fixed order and builds the object only when every lookup
 * succeeds. When a lookup fails, bind appends the missing view's resource name to a prefix built
 * by decodeString and throws a NullPointerException. Shared static counters are advanced on each
 * call and select which of two branches runs.
 */
package co.calvotro.clover.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

public final class ActivityAvInappNotificationBinding implements ViewBinding {
    /**
     * Read by decodeBytes, which subtracts its entries from a running byte value.
     */
    public static final byte[] keyBytes = new byte[]{};
    public static final int seed = 55;

    // Counters that only steer the branches below.
    private static int decodeStateA = 0;
    private static int decodeStateB = 1;
    /**
     * stateA and stateB are advanced by getRoot, getRootLayout, both inflate overloads and bind;
     * decodeStateA and decodeStateB only by decodeString. Each update takes the result % 128, so
     * the values stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Source characters for decodeString, read at offset + index for each output character.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed unchanged as the third argument of the per-character mixing helper in decodeString.
     */
    private static long keyLong = -5793103063745775321L;

    /**
     * Same object as root, because bind passes the bound ConstraintLayout for both constructor
     * parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CloverProgressBar acceptButtonSpinner;

    @NonNull
    public final CloverButton btnBlock;

    @NonNull
    public final AppCompatImageView buttonAcceptCall;

    @NonNull
    public final AppCompatImageView buttonRejectCall;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivUserphoto;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvUsername;

    @NonNull
    public final View viewBannerAlpha;

    @Override
    @NonNull
    public final View getRoot() {
        int step = stateB + 123;
        stateA = step % 128;
        int parity = step % 2;
        // Returns rootView through getRootLayout, which overwrites the stateA value set just
        // above. Example: with stateB = 1, step is 124 and stateA becomes 124 before the call.
        ConstraintLayout layout = getRootLayout();
        int branch;
        try {
            int nextStep = stateB + 53;
            stateA = nextStep % 128;
            // An even nextStep yields 81, and the layout is returned right after. Example: stateB
            // = 1 gives nextStep 54, which is even.
            branch = nextStep % 2 != 0 ? 22 : 81;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 22) {
            return layout;
        }
        try {
            int trap = 75 / 0;
            return layout;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Private, so bind is the only way an instance is created, and only once all ten views have
     * been found.
     */
    private ActivityAvInappNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull CloverProgressBar acceptButtonSpinner, @NonNull CloverButton btnBlock, @NonNull AppCompatImageView buttonAcceptCall, @NonNull AppCompatImageView buttonRejectCall, @NonNull CardView cardView, @NonNull AppCompatImageView ivUserphoto, @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvUsername, @NonNull View viewBannerAlpha) {
        this.rootView = rootView;
        this.acceptButtonSpinner = acceptButtonSpinner;
        this.btnBlock = btnBlock;
        this.buttonAcceptCall = buttonAcceptCall;
        this.buttonRejectCall = buttonRejectCall;
        this.cardView = cardView;
        this.ivUserphoto = ivUserphoto;
        this.root = root;
        this.tvDescription = tvDescription;
        this.tvUsername = tvUsername;
        this.viewBannerAlpha = viewBannerAlpha;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int step = stateB + 87;
        stateA = step % 128;
        int parity = step % 2;
        ConstraintLayout layout = rootView;
        int nextStep = stateA + 99;
        // Example: with stateB = 1, step is 88, so stateA = 88; nextStep is 187, so stateB = 59,
        // and the odd value returns the layout at once.
        stateB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return layout;
        }
        try {
            int length = ((Object[]) null).length;
            return layout;
        } catch (Throwable e) {
            throw e;
        }
    }

    @NonNull
    public static ActivityAvInappNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        int step = stateA + 93;
        stateB = step % 128;
        int parity = step % 2;
        // No parent and no attachment, so the returned binding's root is detached and the caller
        // must add it to a hierarchy.
        ActivityAvInappNotificationBinding binding = inflate(inflater, null, false);
        int nextStep = stateB + 105;
        stateA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return binding;
        }
        try {
            int length = ((Object[]) null).length;
            return binding;
        } catch (Throwable e) {
            throw e;
        }
    }

    @NonNull
    public static ActivityAvInappNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = stateA + 47;
        stateB = step % 128;
        View view;
        // The parity of stateA + 47 picks which inflate call runs. On the even path the view is
        // always inflated detached and then either bound directly or, when attachToParent is true,
        // added to parent below.
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            view = inflater.inflate(R.layout.activity_av_inapp_notification, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_av_inapp_notification, parent, true);
            if ((attachToParent ? 20 : 67) == 67) {
                return bind(view);
            }
        }
        int nextStep = stateB + 7;
        stateA = nextStep % 128;
        int parity = nextStep % 2;
        // Reached when attachToParent is true, so a caller passing true must also pass a non-null
        // parent.
        parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static ActivityAvInappNotificationBinding bind(@NonNull View rootView) {
        // id starts as the spinner's id, so a missing spinner leaves the labeled block with this
        // value already set.
        int id = R.id.accept_button_spinner;
        CloverProgressBar acceptButtonSpinner = (CloverProgressBar) ViewBindings.findChildViewById(rootView, R.id.accept_button_spinner);
        // Every failed lookup stores the missing view's id and leaves this block, falling through
        // to the throw at the end. Only a complete set of views reaches the return inside.
        missingId: {
            if (acceptButtonSpinner != null) {
                CloverButton btnBlock = (CloverButton) ViewBindings.findChildViewById(rootView, R.id.btn_block);
                if (btnBlock != null) {
                    AppCompatImageView buttonAcceptCall = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                            R.id.button_accept_call);
                    if (buttonAcceptCall != null) {
                        AppCompatImageView buttonRejectCall = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                                R.id.button_reject_call);
                        // The 0/1 comparison is equivalent to buttonRejectCall != null.
                        if ((buttonRejectCall != null ? 0 : 1) == 0) {
                            int step = stateB + 93;
                            stateA = step % 128;
                            int parity = step % 2;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
                            // Equivalent to cardView != null; the 65/17 values only encode the
                            // test.
                            if ((cardView != null ? 65 : 17) == 65) {
                                int photoStep = stateB + 73;
                                stateA = photoStep % 128;
                                AppCompatImageView ivUserphoto;
                                if (photoStep % 2 != 0) {
                                    ivUserphoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_userphoto);
                                    int branch;
                                    try {
                                        int trap = 64 / 0;
                                        branch = ivUserphoto != null ? 40 : 71;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (branch == 71) {
                                        id = R.id.iv_userphoto;
                                        break missingId;
                                    }
                                } else {
                                    // On this path a null photo view records iv_userphoto as the
                                    // missing id.
                                    ivUserphoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_userphoto);
                                    if (ivUserphoto == null) {
                                        id = R.id.iv_userphoto;
                                        break missingId;
                                    }
                                }
                                // The bound view itself is the root field, so bind requires the
                                // passed view to be a ConstraintLayout; any other type fails this
                                // cast.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                        R.id.tv_description);
                                if (tvDescription != null) {
                                    int nameStep = stateA + 13;
                                    stateB = nameStep % 128;
                                    AppCompatTextView tvUsername;
                                    if (nameStep % 2 == 0) {
                                        tvUsername = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                R.id.tv_username);
                                        try {
                                            int length = ((Object[]) null).length;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                        if (tvUsername == null) {
                                            id = R.id.tv_username;
                                            break missingId;
                                        }
                                    } else {
                                        tvUsername = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                R.id.tv_username);
                                        // The 90/3 comparison is true exactly when tvUsername is
                                        // null.
                                        if ((tvUsername != null ? 90 : 3) != 90) {
                                            id = R.id.tv_username;
                                            break missingId;
                                        }
                                    }
                                    View viewBannerAlpha = ViewBindings.findChildViewById(rootView, R.id.view_banner_alpha);
                                    if (viewBannerAlpha != null) {
                                        // root is passed twice, filling both the private rootView
                                        // and the public root field with the same layout.
                                        ActivityAvInappNotificationBinding binding = new ActivityAvInappNotificationBinding(root,
                                                acceptButtonSpinner, btnBlock, buttonAcceptCall, buttonRejectCall, cardView,
                                                ivUserphoto, root, tvDescription, tvUsername, viewBannerAlpha);
                                        int doneStep = stateA + 97;
                                        stateB = doneStep % 128;
                                        if (doneStep % 2 == 0) {
                                            try {
                                                int trap = 42 / 0;
                                                return binding;
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                        }
                                        return binding;
                                    }
                                    id = R.id.view_banner_alpha;
                                } else {
                                    id = R.id.tv_description;
                                }
                            } else {
                                id = R.id.cardView;
                            }
                        } else {
                            id = R.id.button_reject_call;
                        }
                    } else {
                        id = R.id.button_accept_call;
                    }
                } else {
                    id = R.id.btn_block;
                }
            }
        }
        // Names only the first missing view in lookup order. Example: if the card and the
        // description are both absent, the message names cardView, because its lookup comes first.
        String resourceName = rootView.getResources().getResourceName(id);
        float maxVolume = AudioTrack.getMaxVolume();
        // key is 60982 plus the sign (-1, 0 or 1) of the maximum track volume.
        char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 60982);
        // resolveSizeAndState(0, 0, 0) and MeasureSpec.getSize(0) both evaluate to 0, so length is
        // 31 and offset is 0.
        int length = View.resolveSizeAndState(0, 0, 0) + 31;
        int offset = View.MeasureSpec.getSize(0);
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        // The decoded prefix is interned, then joined with the resource name to form the exception
        // message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from encodedChars through reflectively loaded helpers.
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Works in two passes. The first maps each encoded character through two reflective
        // helpers into values. The second narrows each value to a char, builds the String and
        // stores it in out[0], because the method returns nothing.
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] values = new long[length];
            // cursor.index is shared with the reflective increment helper and is reset to 0 before
            // each pass.
            cursor.index = 0;
            int step = decodeStateB + 15;
            decodeStateA = step % 128;
            int parity = step % 2;
            while (cursor.index < length) {
                int position = cursor.index;
                // Requires offset + length not to exceed encodedChars.length.
                char encoded = encodedChars[offset + cursor.index];
                long widened;
                try {
                    Object[] args = {(int) encoded};
                    // The Method is cached in ReflectionCache.methods under a fixed int key. Only
                    // the first use loads the class, resolves the name through decodeBytes and
                    // stores it, so later iterations skip the lookup.
                    Object method = ReflectionCache.methods.get(-400040601);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(717 - TextUtils.indexOf("", '0'),
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                42 - TextUtils.indexOf("", "", 0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-400040601, method);
                    }
                    // A static method, invoked with a null receiver; its boxed Long result is
                    // unboxed.
                    widened = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException.
                    // Unwrapping the cause rethrows the original, while lookup or access failures,
                    // which have no cause, are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.index;
                long secret = keyLong;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = secret;
                    args[1] = index;
                    // Argument order matches the (long, long, long, int) signature looked up
                    // below: widened char, current index, keyLong, key.
                    args[0] = widened;
                    Object method = ReflectionCache.methods.get(-1399445463);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) ReflectionCache.loadClass(1538
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0x35), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-1399445463, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Uses the position captured before the increment helper runs, so each result
                // lands at the index it was computed for.
                values[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    // The same cursor fills both parameters and the result is ignored. The first
                    // loop ends only because this helper changes cursor.index, which nothing else
                    // in the loop modifies.
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        int classId = 1585 - android.os.Process.getGidForName("");
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) (48118 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                TextUtils.getOffsetAfter("", 0) + 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0x33), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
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
            char[] chars = new char[length];
            cursor.index = 0;
            while (true) {
                // The 83/94 pair encodes cursor.index < length. Once it is false, the finished
                // chars become the String written to out[0].
                if ((cursor.index < length ? 83 : 94) != 83) {
                    String decoded = new String(chars);
                    int doneStep = decodeStateA + 33;
                    decodeStateB = doneStep % 128;
                    int doneParity = doneStep % 2;
                    out[0] = decoded;
                    return;
                }
                int state;
                Exception failure;
                try {
                    state = decodeStateA;
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                int loopStep = state + 95;
                int loopState = loopStep % 128;
                skipped: {
                    oddStep: {
                        int target;
                        try {
                            decodeStateB = loopState;
                            // The parity of decodeStateA + 95 picks between two copies of the same
                            // narrowing step; the odd case continues after the oddStep block.
                            if ((loopStep % 2 == 0 ? 70 : 12) == 12) {
                                break oddStep;
                            }
                            target = cursor.index;
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                        int source;
                        try {
                            source = cursor.index;
                        } catch (Exception caught) {
                            throw caught;
                        }
                        // The (char)(int) cast keeps only the low 16 bits of each mixed long.
                        chars[target] = (char) (int) values[source];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // All three lookups share key -961145294, so whichever runs first
                            // caches the method and the others reuse it.
                            Object method = ReflectionCache.methods.get(-961145294);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("")
                                        + 1586, (char) (View.MeasureSpec.getSize(0) + 48117),
                                        KeyEvent.normalizeMetaState(0) + 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0x33), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-961145294, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            try {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            } catch (Exception rethrown) {
                                failure = rethrown;
                                throw failure;
                            }
                        }
                        try {
                            ((Object) null).hashCode();
                            break skipped;
                        } catch (Throwable caught) {
                            throw caught;
                        }
                    }
                    // Stores the narrowed value at the current index, then advances the cursor
                    // through the cached helper.
                    chars[cursor.index] = (char) (int) values[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-961145294);
                        if (method == null) {
                            long uptime = SystemClock.uptimeMillis();
                            int classId = 1587 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                            char classKey = (char) (48117 - Drawable.resolveOpacity(0, 0));
                            float complexValue = TypedValue.complexToFloat(0);
                            Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                    1 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0x33), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                }
                int endStep = decodeStateA + 101;
                decodeStateB = endStep % 128;
                int endParity = endStep % 2;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves decodeString unchanged; the throw
            // keyword lets the compiler treat the call as ending the method.
            throw rethrow(thrown);
        }
    }

    private static void decodeBytes(short indexSeed, int halfLength, short valueSeed, Object[] out) {
        // keyIndex is incremented before each read, so the first key byte used sits at 4 - 2 *
        // indexSeed.
        int keyIndex = 3 - indexSeed * 2;
        int value = 119 - valueSeed;
        byte[] key = keyBytes;
        // Output holds an odd number of bytes. With halfLength 0, as every call in this class
        // passes, the result is one character of code 119 - valueSeed, and keyBytes is never read.
        int size = halfLength * 2 + 1;
        byte[] decoded = new byte[size];
        int last = size - 1;
        int pos;
        if (key == null) {
            pos = 0;
            value = -last + value;
        } else {
            pos = 0;
        }
        while (true) {
            // Each later byte is the previous value minus the next key byte, truncated to 8 bits.
            decoded[pos] = (byte) value;
            keyIndex++;
            if (pos == last) {
                // The hibyte constructor maps each byte b to the char (hibyte << 8) | (b & 0xff);
                // with hibyte 0 every char is in 0..255.
                out[0] = new String(decoded, 0);
                return;
            }
            pos++;
            value = -key[keyIndex] + value;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so checked exceptions are thrown without
        // wrapping or a throws clause; the RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
