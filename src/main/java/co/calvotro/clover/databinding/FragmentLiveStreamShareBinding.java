/*
 * Binds the four share-menu text views of the live-stream share layout to typed fields, and fails
 * fast when one of them is absent. inflate creates the layout view, attaches it to the parent if
 * asked, and passes it to bind. bind looks up each child by id in a fixed order, then either
 * builds the binding or throws a NullPointerException that names the first missing id. getDown
 * produces the error text with a 16-round pairwise transform over a char array, using methods
 * fetched by reflection, cached in ReflectionCache and named by decodeMethodName. The static
 * counters and keys are shared by all calls without synchronization.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.IconCompatParcelizer;
import unnamed.ReflectionCache;

/**
 * Holds the root and child views that bind finds once, so callers avoid repeated id lookups;
 * instances are created only through bind.
 */
public final class FragmentLiveStreamShareBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; it is the same view passed to bind, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final BaseTextView menuCopyLink;
    public final BaseTextView menuShareEmail;
    public final BaseTextView menuShareFacebook;
    public final BaseTextView menuShareMessage;
    /**
     * Bytes that decodeMethodName reads after its first byte; every call in this class passes size
     * 0, so only the first byte is produced and this array is never indexed.
     */
    public static final byte[] lookupBytes = {};
    public static final int keyBase;
    // Counters that are stepped on every call and only steer dummy branches.
    private static int state;
    private static int nextState;
    /**
     * seedA and seedB are written alternately: instance getters set seedA from seedB, and static
     * factories set seedB from seedA, each modulo 128, so both stay in 0..127.
     */
    private static int seedA;
    private static int seedB;
    /**
     * Four 16-bit keys used by getDown's round arithmetic; keyB and keyC enter the additive term,
     * and keyA and keyD are passed to the reflected round method.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    @Override
    public final View getRoot() {
        int nextSeed = (seedB + 111) % 128;
        seedA = nextSeed;
        ConstraintLayout layout;
        if (nextSeed % 2 != 0) {
            layout = this.getLayout();
            ((Object) null).hashCode();
        } else {
            layout = this.getLayout();
        }

        return layout;
    }

    public final ConstraintLayout getLayout() {
        int nextSeed = (seedB + 101) % 128;
        seedA = nextSeed;
        int rightBits = nextSeed % 2;
        ConstraintLayout layout = this.rootLayout;
        nextSeed = (seedB + 9) % 128;
        seedA = nextSeed;
        if (nextSeed % 2 != 0) {
            int quotient = 47 / 0;
        }
        return layout;
    }

    /**
     * Private so that bind is the only place a binding is built, which guarantees every field is
     * non-null.
     */
    private FragmentLiveStreamShareBinding(ConstraintLayout rootLayout, BaseTextView menuCopyLink, BaseTextView menuShareEmail, BaseTextView menuShareFacebook, BaseTextView menuShareMessage) {
        this.rootLayout = rootLayout;
        this.menuCopyLink = menuCopyLink;
        this.menuShareEmail = menuShareEmail;
        this.menuShareFacebook = menuShareFacebook;
        this.menuShareMessage = menuShareMessage;
    }

    /**
     * Inflates with attach set to false and then adds the view by hand, so the returned view is
     * the layout root rather than the parent; when attachToParent is true, parent must not be
     * null.
     */
    public static FragmentLiveStreamShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int lastSeed = (seedA + 25) % 128;
        seedB = lastSeed;
        View view = inflater.inflate(R.layout.fragment_live_stream_share, parent, false);
        if (attachToParent) {
            lastSeed = (seedA + 17) % 128;
            seedB = lastSeed;
            if (lastSeed % 2 == 0) {
                parent.addView(view);
                int quotient = 15 / 0;
            } else {
                parent.addView(view);
            }
        }

        return bind(view);
    }

    public static FragmentLiveStreamShareBinding bind(View rootView) {
        // missingId starts at the first id checked, so if the copy-link view is absent the error
        // names it with no further assignment.
        int missingId = R.id.tv_menu_copy_link;
        // Lookups run in a fixed order (copy link, email, Facebook, message), and each one happens
        // only when all earlier ones succeeded, so missingId always holds the first absent id.
        BaseTextView btnMenuCopyLink = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_copy_link);
        if (btnMenuCopyLink != null) {
            int lastSeed = (seedA + 49) % 128;
            seedB = lastSeed;
            BaseTextView btnMenuShareEmail = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_share_email);
            if (lastSeed % 2 == 0) {
                ((Object) null).hashCode();
            }

            if (btnMenuShareEmail == null) {
                missingId = R.id.tv_menu_share_email;
            } else {
                BaseTextView btnMenuShareFacebook = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_share_facebook);
                if (btnMenuShareFacebook == null) {
                    missingId = R.id.tv_menu_share_facebook;
                } else {
                    lastSeed = (seedA + 89) % 128;
                    seedB = lastSeed;
                    BaseTextView btnMenuShareMessage = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_share_message);
                    if (lastSeed % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }

                    if (btnMenuShareMessage != null) {
                        // The cast assumes the layout's root is a ConstraintLayout; any other root
                        // type raises ClassCastException here.
                        return new FragmentLiveStreamShareBinding((ConstraintLayout) rootView, btnMenuCopyLink, btnMenuShareEmail, btnMenuShareFacebook, btnMenuShareMessage);
                    }

                    missingId = R.id.tv_menu_share_message;
                }
            }
        }

        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to the decoded prefix to form the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Color.argb with all-zero channels packs to 0, so the requested length is 31, the number
        // of decoded characters getDown keeps.
        int messageLength = Color.argb(0, 0, 0, 0) + 31;
        Object[] decoded = new Object[1];
        getDown(new char[0], messageLength, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the characters pairwise over 16 rounds; the round function and the
    // cursor step are looked up reflectively and cached.
    private static void getDown(char[] encoded, int length, Object[] result) {
        try {
            // The cursor holds the read position in its ICustomTabsCallback field; it starts at 0
            // and is passed to the step method after each pair so that call can move it.
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            char[] decoded = new char[encoded.length];
            cursor.ICustomTabsCallback = 0;
            char[] pair = new char[2];
            // Characters are handled two at a time, reading positions i and i+1 on each pass; with
            // an empty array the loop body never runs.
            while (cursor.ICustomTabsCallback < encoded.length) {
                int stateSeed = state + 25;
                nextState = stateSeed % 128;
                if (stateSeed % 2 == 0) {
                    pair[0] = encoded[cursor.ICustomTabsCallback];
                    pair[0] = encoded[cursor.ICustomTabsCallback << 0];
                } else {
                    pair[0] = encoded[cursor.ICustomTabsCallback];
                    pair[1] = encoded[cursor.ICustomTabsCallback + 1];
                }

                // magik is the per-round additive term: it starts at 58224 and drops by 40503 each
                // round, e.g. 58224 to 17721 after the first round, then negative from the second
                // round on.
                int magik = 58224;
                for (int sum = 0; sum < 16; sum++) {
                    int roundSeed = state + 113;
                    nextState = roundSeed % 128;
                    int roundParity = roundSeed % 2;

                    char high = pair[1];
                    // Java binds + tighter than ^, so this is (pair[0] + magik) XOR ((pair[0] <<
                    // 4) + k), where k is the low 16 bits of keyB XORed with the long constant.
                    int mixed = pair[0] + magik ^ (pair[0] << 4) + (char) (int) (keyB ^ 0x91cc56f5ae6b9a0bL);
                    int shifted = pair[0] >>> 5;
                    char roundKey = keyD;
                    char nextHigh;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        // The round method is fetched once under key 87103898 and reused for both
                        // halves and every later round.
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(1085
                                    - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    ExpandableListView.getPackedPositionGroup(0L) + 49);
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 1, (byte) 0, (byte) 0, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        // The round method receives the current high char, the mixed and shifted
                        // values and keyD, and its Character result becomes the new high half.
                        nextHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions in InvocationTargetException; rethrowing
                        // the cause surfaces the real failure instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = nextHigh;

                    char low = pair[0];
                    // Mirrors the high-half step: the freshly updated pair[1] now drives pair[0],
                    // with keyC in the additive term and keyA as the round key, so the two halves
                    // must be updated in this order.
                    int mixedLow = pair[1] + magik
                            ^ (pair[1] << 4) + (char) (int) (keyC ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedLow = pair[1] >>> 5;
                    char lowKey = keyA;
                    char nextLow;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) lowKey;
                        args[2] = shiftedLow;
                        args[1] = mixedLow;
                        args[0] = (int) low;
                        // Uses the same cache key as the high-half lookup, so whichever branch
                        // runs first loads the method and the other reuses it.
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            int classId = 1084 - TextUtils.lastIndexOf("", '0');
                            char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                    48 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 1, (byte) 0, (byte) 0, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        nextLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = nextLow;
                    magik -= 40503;
                }

                // Written only after all 16 rounds, at the same positions the pair was read from.
                decoded[cursor.ICustomTabsCallback] = pair[0];
                decoded[cursor.ICustomTabsCallback + 1] = pair[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // The step method, cached under key -371574924, receives the cursor twice;
                    // nothing else in the loop changes cursor.ICustomTabsCallback, so the loop
                    // ends only if this call advances it.
                    Object method = ReflectionCache.methods.get(-371574924);
                    if (method == null) {
                        int classId = 1590 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class owner = (Class) ReflectionCache.loadClass(classId,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                + 202), uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-371574924, method);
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

            // Only the first length chars of decoded are kept; length comes from the caller, not
            // from encoded.length.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // Checked exceptions raised by the reflective calls leave through sneakyThrow, so
            // getDown needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from the lookup bytes.
    private static void decodeMethodName(int seed, byte offset, int size, Object[] result) {
        byte[] source = lookupBytes;
        // The output length is size*2+1, so size 0 gives one byte; the loop stores that byte and
        // returns at position == last before reading source.
        int length = size * 2 + 1;
        int index = offset * 4 + 4;
        int value = seed * 55 + 67;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor uses 0 as the high byte of every char, so
                // each byte maps to the char with the same low 8 bits.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += source[index];
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable, including a checked
        // one, is thrown unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        keyBase = 28;
        state = 0;
        nextState = 1;
        seedA = 0;
        seedB = 1;
        // These keys are read only in getDown; changing any of them alters every string it
        // produces.
        keyA = '\uA9D4';
        keyB = '\u6B0A';
        keyC = '\u1BC4';
        keyD = '\u0903';
    }
}
