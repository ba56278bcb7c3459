/*
 * Binds the views of one banned-user chat row layout to typed fields, either by inflating the
 * layout or by wrapping a root that is already inflated. inflate inflates the layout, attaches it
 * to the parent if asked, and hands the root to bind. bind looks up five child views by id and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The message prefix comes from decodeString, which converts a char array through two
 * methods found by reflection and cached in ClassResolver.methodCache; decodeName builds those
 * method names from NAME_TABLE. The static counters stateOffset and stateIndex are rewritten by
 * every public method and choose between paired branches.
 */
package co.calvotro.clover.databinding;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.ClassResolver;
import unnamed.DecodeState;

/**
 * The constructor is private and only bind calls it, after checking each lookup, so every
 * child-view field of an instance is non-null.
 */
public final class LiveStreamChatBannedItemBinding
implements ViewBinding {
    // Byte table from which reflective method names are built
    public static final byte[] NAME_TABLE = {};
    public static final int TABLE_SEED;
    /**
     * Written by decodeString from decodeSeed; nothing in this class reads it back.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * stateOffset and stateIndex feed each other: each public method derives one from the other
     * modulo 128, so their values depend on the order of earlier calls.
     */
    private static int stateOffset;
    private static int stateIndex;
    /**
     * Combined by XOR with a second constant in decodeString to form the mask applied to each
     * decoded value.
     */
    private static long decodeKey;
    /**
     * The inflated root, returned by getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView profileImage;
    public final AppCompatImageView senderModIcon;
    public final BaseTextView receiverText;
    public final BaseTextView senderText;
    public final BaseTextView bannedText;

    static {
        TABLE_SEED = 98;
        decodeCounter = 0;
        decodeSeed = 1;
        stateOffset = 0;
        stateIndex = 1;
        decodeKey = -2582448372663250459L;
    }

    private LiveStreamChatBannedItemBinding(ConstraintLayout rootView, AppCompatImageView profileImage, AppCompatImageView senderModIcon, BaseTextView receiverText, BaseTextView senderText, BaseTextView bannedText) {
        this.rootView = rootView;
        this.profileImage = profileImage;
        this.senderModIcon = senderModIcon;
        this.receiverText = receiverText;
        this.senderText = senderText;
        this.bannedText = bannedText;
    }

    @Override
    public final View getRoot() {
        // With the initial stateOffset of 0, n is 47, stateIndex becomes 47, and the odd n selects
        // the first branch.
        int n = stateOffset + 47;
        stateIndex = n % 128;
        ConstraintLayout constraintLayout;
        if ((n % 2 == 0 ? 22 : 87) != 22) {
            constraintLayout = getRootLayout();
        } else {
            constraintLayout = getRootLayout();
            int n2 = 79 / 0;
        }
        return constraintLayout;
    }

    public final ConstraintLayout getRootLayout() {
        // Same pattern as getRoot: with stateOffset 0, n is 89, which is odd, so 93 differs from
        // 98 and the first branch returns rootView.
        int n = stateOffset + 89;
        stateIndex = n % 128;
        ConstraintLayout constraintLayout;
        if ((n % 2 == 0 ? 98 : 93) != 98) {
            constraintLayout = this.rootView;
        } else {
            constraintLayout = this.rootView;
            int n2 = 36 / 0;
        }
        return constraintLayout;
    }

    public static LiveStreamChatBannedItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Passing the parent with attachToRoot false lets the inflater create layout params from
        // viewGroup without attaching the view; attaching happens below, and only when bl is true.
        View view = layoutInflater.inflate(R.layout.live_stream_chat_banned_item, viewGroup, false);
        // The test is true exactly when bl is true, and viewGroup must then be non-null for
        // addView.
        if ((!bl ? 1 : 0) == 0) {
            int n = stateIndex + 17;
            stateOffset = n % 128;
            int n2 = n % 2 != 0 ? 6 : 59;
            viewGroup.addView(view);
            if (n2 == 6) {
                ((Object) null).hashCode();
            }
        }
        LiveStreamChatBannedItemBinding liveStreamChatBannedItemBinding = LiveStreamChatBannedItemBinding.bind(view);
        // The counters are updated after bind returns, so inflate leaves stateIndex derived from
        // the stateOffset that bind set.
        int n = stateOffset + 23;
        stateIndex = n % 128;
        int n2 = n % 2;
        return liveStreamChatBannedItemBinding;
    }

    public static LiveStreamChatBannedItemBinding bind(View view) {
        int n = stateIndex + 57;
        stateOffset = n % 128;
        int n3 = n % 2 != 0 ? 41 : 55;
        // The default covers the last lookup: when tv_banned_text is absent, control leaves the
        // labelled block without a break, so no other assignment runs.
        int missingId = R.id.tv_banned_text;
        // Each failed lookup records its id and breaks out to the shared throw after this block,
        // so lookups stop at the first missing view, in the order profile, sender mod, receiver,
        // sender, text.
        missing: {
            AppCompatImageView appCompatImageView;
            if (n3 != 41) {
                appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_banned_profile);
                if (appCompatImageView == null) {
                    missingId = R.id.iv_banned_profile;
                    break missing;
                }
            } else {
                appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_banned_profile);
                int length = ((Object[]) null).length;
                if (appCompatImageView == null) {
                    missingId = R.id.iv_banned_profile;
                    break missing;
                }
            }
            // n3 is reused here to carry the counter value instead of the earlier branch choice.
            n3 = stateOffset + 31;
            stateIndex = n3 % 128;
            AppCompatImageView appCompatImageView2;
            if (n3 % 2 == 0) {
                appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_banned_sender_mod);
                int length = ((Object[]) null).length;
                if (appCompatImageView2 == null) {
                    missingId = R.id.iv_banned_sender_mod;
                    break missing;
                }
            } else {
                appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_banned_sender_mod);
                if (appCompatImageView2 == null) {
                    missingId = R.id.iv_banned_sender_mod;
                    break missing;
                }
            }
            // A missing receiver view is handled by the else branch at the end of this block, not
            // by a break.
            BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_banned_receiver);
            if ((baseTextView != null ? 1 : 0) == 1) {
                n3 = stateOffset + 21;
                stateIndex = n3 % 128;
                BaseTextView baseTextView2;
                if ((n3 % 2 == 0 ? 17 : 93) != 93) {
                    baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_banned_sender);
                    ((Object) null).hashCode();
                    if (baseTextView2 == null) {
                        missingId = R.id.tv_banned_sender;
                        break missing;
                    }
                } else {
                    baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_banned_sender);
                    if (baseTextView2 == null) {
                        missingId = R.id.tv_banned_sender;
                        break missing;
                    }
                }
                BaseTextView baseTextView3 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_banned_text);
                if (baseTextView3 != null) {
                    // The cast requires the layout's root element to be a ConstraintLayout; any
                    // other root type throws ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    LiveStreamChatBannedItemBinding liveStreamChatBannedItemBinding = new LiveStreamChatBannedItemBinding(constraintLayout, appCompatImageView, appCompatImageView2, baseTextView, baseTextView2, baseTextView3);
                    n3 = stateIndex + 67;
                    stateOffset = n3 % 128;
                    int n4 = n3 % 2;
                    return liveStreamChatBannedItemBinding;
                }
            } else {
                missingId = R.id.tv_banned_receiver;
            }
        }
        // getResourceName returns the full package:type/entry form of the id, which names the
        // missing view in the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] cArray = {};
        int n4 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26759;
        Object[] objectArray = new Object[1];
        decodeString(cArray, n4, objectArray);
        // The decoded prefix is interned and joined to the resource name to form the exception
        // message.
        String string = ((String) objectArray[0]).intern().concat(resourceName);
        throw new NullPointerException(string);
    }

    /**
     * Runs in two passes: the first converts each input char to a long via one reflective method
     * and masks it, and the second narrows each long to a char and builds the String placed in
     * out[0]; DecodeState carries the key and the current index between the reflective calls.
     */
    private static void decodeString(char[] input, int key, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            state.key = key;
            int length = input.length;
            // Holds one masked value per input char until the second pass converts them.
            long[] decoded = new long[length];
            state.index = 0;
            while (true) {
                // Once state.index reaches the input length, the first pass is over and the second
                // begins.
                if ((state.index < input.length ? 1 : 0) != 1) {
                    char[] chars = new char[length];
                    state.index = 0;
                    // The cast to char keeps only the low 16 bits of each decoded long.
                    while ((state.index < input.length ? 79 : 4) != 4) {
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Resolved methods are cached by id
                            Object method = ClassResolver.methodCache.get(2057350650);
                            // On a cache miss, the class is resolved, the method name is built by
                            // decodeName, and the method taking two Object parameters is looked up
                            // and stored, so later calls skip the reflection lookup.
                            if (method == null) {
                                Class type = (Class) ClassResolver.resolveClass(1346 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52502),
                                        43 - ExpandableListView.getPackedPositionGroup(0L));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(2057350650, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // original exception.
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        // Only decodeCounter changes here; decodeSeed is read but never
                        // reassigned.
                        int n = decodeSeed + 97;
                        decodeCounter = n % 128;
                        int n2 = n % 2;
                    }
                    // chars has the same length as the input, so the result has exactly one char
                    // per input char.
                    String result = new String(chars);
                    int n = decodeSeed + 17;
                    decodeCounter = n % 128;
                    if ((n % 2 != 0 ? 1 : 0) != 1) {
                        out[0] = result;
                        return;
                    }
                    int nullLength = ((Object[]) null).length;
                    out[0] = result;
                    return;
                }
                int index = state.index;
                char c = input[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The char is widened to int to match the int.class parameter, and it is boxed
                    // to Integer for invoke.
                    args[0] = (int) c;
                    Object method = ClassResolver.methodCache.get(-1988969826);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int n = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1305;
                        char c1 = (char) (20248 - (byte) KeyEvent.getModifierMetaStateMask());
                        float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) ClassResolver.resolveClass(n, c1,
                                41 - (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) -b1, name);
                        // Looked up with an int and two Object parameters; the returned Object is
                        // cast to Long and unboxed below.
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ClassResolver.methodCache.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // XOR with the combined mask is its own inverse, so applying the same mask again
                // would restore the value the method returned.
                decoded[index] = value ^ (decodeKey ^ 0xa461ac454a659b94L);
                // The loop body never increments state.index itself, so the loop ends only if this
                // invoked method advances it.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ClassResolver.methodCache.get(2057350650);
                    if (method == null) {
                        int n = 1346 - Drawable.resolveOpacity(0, 0);
                        char c1 = (char) (52501 - MotionEvent.axisFromString(""));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) ClassResolver.resolveClass(n, c1,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 43);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked ones included, leaves decodeString undeclared through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Builds a method name from NAME_TABLE
    private static void decodeName(int count, byte start, byte offset, Object[] out) {
        byte[] table = NAME_TABLE;
        // The first output byte is 111 minus three times start; each later byte adds the next
        // table entry to the running value.
        int current = 111 - start * 3;
        // position is incremented before each table read, so reads start at offset plus 5.
        int position = offset + 4;
        // size is 2 * count + 1: with count 2, five bytes are written and table[offset+5] through
        // table[offset+8] are read, four reads in total.
        int size = count * 2 + 1;
        byte[] bytes = new byte[size];
        int i = -1;
        int last = size - 1;
        if (table == null) {
            current += position;
            i = -1;
        }
        while (true) {
            i++;
            bytes[i] = (byte) current;
            position++;
            if (i == last) {
                // String(byte[], int hibyte) sets each char's high byte to hibyte, so with 0 each
                // char equals its byte value taken as unsigned.
                out[0] = new String(bytes, 0);
                return;
            }
            current = table[position] + current;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and has no effect at runtime, so the throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...) to
        // end control flow.
        throw (T) thrown;
    }
}
