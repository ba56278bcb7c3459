/*
 * Handles the confirm button of the dialog that appears when a featured user is tapped while the
 * home activity's live session is streaming. On click it dismisses the dialog, has the adapter
 * notify the home activity, and then opens either the user's live stream or their profile. These
 * are the same two destinations the tap listener opens when no dialog is needed. Intent keys are
 * built at run time by decodeText, whose rounds and cursor steps call static methods found by
 * reflection. Those methods are cached under fixed ids, so a class load and name decoding run only
 * while the cache has no entry for that id.
 */
package co.calvotro.clover.NotificationCenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import co.calvotro.clover.Live.LiveStreamActivity;
import co.calvotro.clover.ModelClasses.FeatureUserObject;
import co.calvotro.clover.Profile.view.OthersProfileActivity;

import java.lang.reflect.Method;

import unnamed.PairCursor;
import unnamed.ReflectionCache;

class FeatureListAdapter$1$1 implements DialogInterface.OnClickListener {

    private static int stateB;
    /**
     * The tap listener that built this one; its adapter field supplies the context and the
     * home-notification call.
     */
    final FeatureListAdapter$1 parent;
    /**
     * The featured user captured when the dialog was built; both the live check and the extras use
     * this object, not a fresh lookup in the list.
     */
    final FeatureUserObject user;

    public static final byte[] EMPTY_BYTES = {};
    private static int decodeIndex;
    private static int decodeNext;
    private static int stateA;
    /**
     * keyB and keyC are each XORed with the same 64-bit constant and narrowed to char as the
     * add-in of the mixing term, while keyD and keyA are the last argument of the round method for
     * the first and second half.
     */
    private static char keyD;
    private static char keyC;
    private static char keyB;
    public static final int KEY_LENGTH;
    private static char keyA;

    // Decodes an obfuscated string constant, two chars per block over 16 rounds
    private static void decodeText(char[] in, int end, Object[] out) {
        try {
            // c.index is not changed anywhere in this method; the loop over the input relies on
            // the reflective call at the end of each pair, which receives c, to move it forward.
            PairCursor c = new PairCursor();
            // The buffer has as many chars as the input, and only the first end of them become the
            // string, so end must not exceed in.length.
            char buffer[] = new char[in.length];
            c.index = 0;
            char v[] = new char[2];
            // Each pass reads the char at c.index and the one after it, so a second char must
            // exist past every index the cursor visits.
            while (c.index < in.length) {
                v[0] = in[c.index];
                v[1] = in[c.index + 1];
                // Round constant: it starts at 58224 and drops by 40503 after each of the 16
                // rounds, so the first three rounds use 58224, 17721 and -22782; it is a plain int
                // and is never masked.
                int key = 58224;
                for (int i = 0; i < 16; i++) {
                    char q = v[1];
                    // Mixing term for the first half; the second char is replaced by the
                    // reflective method's result from the old second char, this term, v[0] shifted
                    // right by 5 and keyD.
                    int mixed = (v[0] + key) ^ ((v[0] << 4) + (char) (int) (keyB ^ 0x91cc56f5ae6b9a0bL));
                    int shifted = v[0] >>> 5;
                    char roundKey = keyD;
                    char value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) q;
                        // On a cache miss the class is loaded, the method name comes from
                        // decodeBytes, and the Method is stored under this id for every later
                        // round.
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(1085
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 49);
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(one, zero, (byte) zero, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        // Invoked as a static method with a null receiver; the returned Character
                        // is unboxed into the new half.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException, and rethrowing its cause lets callers see the
                        // target's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    v[1] = value;
                    char p = v[0];
                    // The second half is mixed from the freshly updated v[1], so the two
                    // half-updates must run in this order.
                    int mixed1 = (v[1] + key) ^ ((v[1] << 4) + (char) (int) (keyC ^ 0x91cc56f5ae6b9a0bL));
                    int shifted1 = v[1] >>> 5;
                    char roundKey1 = keyA;
                    char value1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey1;
                        args[2] = shifted1;
                        args[1] = mixed1;
                        args[0] = (int) p;
                        // Same cache id as the first half, so once the first half of the first
                        // round has filled it, this miss branch is skipped.
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            int classId = 1085 - (android.os.Process.myTid() >> 22);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
                                    (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                    48 - TextUtils.indexOf("", '0'));
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(one, zero, (byte) zero, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        value1 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    v[0] = value1;
                    key -= 40503;
                }
                // After all 16 rounds the pair is written back at the positions it was read from.
                buffer[c.index] = v[0];
                buffer[c.index + 1] = v[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = c;
                    args[0] = c;
                    // Called with the cursor as both arguments; this is the step the outer loop
                    // depends on to advance c.index.
                    Object method = ReflectionCache.methods.get(-371574924);
                    if (method == null) {
                        int classId = 1590 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
                                (char) (204 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)),
                                1 - Drawable.resolveOpacity(0, 0));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, start, (byte) start, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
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
                int next = decodeNext + 65;
                decodeIndex = next % 128;
                int parity = next % 2;
            }
            // Chars past end are dropped; for example, end 4 keeps only the first two pairs.
            String str = new String(buffer, 0, end);
            int next = decodeNext + 75;
            decodeIndex = next % 128;
            int parity = next % 2;
            out[0] = str;
        } catch (Throwable thrown) {
            // Rethrows the Throwable, checked or not, without this method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a method name from EMPTY_BYTES
    private static void decodeBytes(short stateI, int count, byte seed, Object[] result) {
        // Builds seed*3+1 bytes: the first is stateI*55+67 and each later byte adds the next
        // EMPTY_BYTES entry, read from index 4-2*count onward.
        int stateI2 = stateI * 55 + 0x43;
        int count2 = 4 - (count * 2);
        int seed2 = seed * 3 + 1;
        byte[] k = EMPTY_BYTES;
        byte[] res = new byte[seed2];
        final int length = seed2 - 1;
        int i;
        if (k == null) {
            stateI2 += count2;
            count2++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            res[i] = (byte) stateI2;
            int nextI = i + 1;
            // The end check runs after the byte is written, so a one-byte result (seed 0) returns
            // without reading the table.
            if (i == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 gives each char the
                // unsigned value of its byte.
                result[0] = new String(res, 0);
                return;
            }
            stateI2 = k[count2] + stateI2;
            count2++;
            i = nextI;
        }
    }

    /**
     * The cast to a type variable is erased, so any Throwable leaves through a method that
     * declares no checked exception; the RuntimeException return type only lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        KEY_LENGTH = 0xa;
        decodeIndex = 0;
        decodeNext = 1;
        stateA = 0;
        stateB = 1;
        keyA = '\u69f0';
        keyB = '\u1b08';
        keyC = '\u1c1f';
        keyD = '\uacd9';
    }

    /**
     * Only stores the enclosing listener and the tapped user; nothing else runs until the button
     * is pressed.
     */
    FeatureListAdapter$1$1(FeatureListAdapter$1 parent, FeatureUserObject user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public  void onClick(DialogInterface dialog, int which)     {
        int next = stateB + 53;
        stateA = next % 128;
        int parity = next % 2;
        // Dismissed first so the dialog is gone before another activity starts.
        dialog.dismiss();
        // Runs on both branches before either destination opens;
        // FeatureListAdapter.notifyHomeActivity sends the local broadcast and calls the home
        // activity.
        FeatureListAdapter.callNotifyHomeActivity(parent.adapter);
        if (user.hasLiveStreamItems())    {
            //if the user is a live_host, then have the VieweR join them
            Bundle bundle = new Bundle();
            char[] dec = {};
            int i2 = 4 - TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decodeText(dec, i2, out);
            // The live stream object goes into the bundle as a Parcelable, under a key decodeText
            // produces with length 4.
            bundle.putParcelable(((String) out[0]).intern(), user.getLiveStream());
            // SINGLE_TOP reuses a LiveStreamActivity already on top of the stack, and NEW_TASK
            // allows the start from a context that is not an activity.
            Intent intent = new Intent(FeatureListAdapter.getContext(parent.adapter), LiveStreamActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            char[] dec1 = {};
            float k = TypedValue.complexToFloat(0);
            int i1 = (k > 0.0F ? 1 : (k == 0.0F ? 0 : -1)) + 4;
            Object[] out1 = new Object[1];
            decodeText(dec1, i1, out1);
            // The bundle is nested as a single extra; its entries are not merged into the intent.
            intent = intent.putExtra(((String) out1[0]).intern(), bundle);
            FeatureListAdapter.getContext(parent.adapter).startActivity(intent);
        } else  {

            // The value later sent to OthersProfileActivity is the display name, read into userId.
            String userId = this.user.getDisplayName();
            Intent intent = new Intent(FeatureListAdapter.getContext(parent.adapter), OthersProfileActivity.class);
            char[] dec = {};
            int i3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 7;
            Object[] out = new Object[1];
            decodeText(dec, i3, out);
            intent = intent.putExtra(((String) out[0]).intern(), userId);
            FeatureListAdapter.getContext(parent.adapter).startActivity(intent);
            int after = stateA + 65;
            stateB = after % 128;
            int afterParity = after % 2;
        }
    }
}
