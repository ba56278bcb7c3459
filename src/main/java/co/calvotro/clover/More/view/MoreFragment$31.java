/*
 * Handles the result of an API call made from MoreFragment. On success it opens the profile boost
 * screen if the current user has boost enabled, and otherwise hands control back to the fragment.
 * On error it either shows a dialog leading to the profile photo screen for code 4025 or passes
 * the code and message to the fragment. The name and value of the boost intent's extra come from
 * decryptString, which turns a slice of encodedChars into a string through three methods it finds
 * by reflection, caches in ReflectionLoader.methodCache and names with decodeText. The static
 * counters flowCounter, flowSeed, decodeSeed and decodeCounter are shared by all instances and
 * updated modulo 128 on each call, and their parity picks between branches.
 */
package co.calvotro.clover.More.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.Purchase.view.ProfileBoostActivity;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.DecodeCursor;
import unnamed.ReflectionLoader;

/**
 * Holds the enclosing MoreFragment, which supplies the context, activity and fallback handlers
 * used on every path below.
 */
class MoreFragment$31 implements ApiResponseCallback {

    final MoreFragment this$0;

    MoreFragment$31(MoreFragment fragment) {
        this$0 = fragment;
    }

    /**
     * Casting obj to JSONObject lets null through but throws ClassCastException for any other type
     * before showError runs. With flowSeed at its initial 1 the later step is 96, which is even,
     * so the method returns.
     */
    @Override
    public void onError(Object obj, int i, String str) {
        flowCounter = (flowSeed + 91) % 128;
        showError((JSONObject) obj, i, str);
        int step = flowSeed + 95;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return;
        }
        // Throws NullPointerException on odd steps.
        ((Object) null).hashCode();
    }

    /**
     * Both parity branches pass the response to openProfileBoost, so the screen that opens does
     * not depend on the step. With flowSeed at 1 the step is 124 and the even branch runs.
     */
    @Override
    public void onSuccess(Object obj) {
        int step = flowSeed + 123;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            openProfileBoost((JSONObject) obj);
        } else {
            openProfileBoost((JSONObject) obj);
            // Throws NullPointerException on odd steps.
            int length = ((Object[]) null).length;
        }
    }

    public void openProfileBoost(JSONObject response) {
        flowCounter = (flowSeed + 121) % 128;
        // Only a user with boost enabled reaches ProfileBoostActivity; otherwise the fragment's
        // access$6000 handles the case.
        boolean boostEnabled = SessionHelper.getInstance().getCurrentUser().isBoostEnabled();
        if (boostEnabled) {
            Intent intent = new Intent(MoreFragment.contextOf(this$0), ProfileBoostActivity.class);
            long nameNanos = SystemClock.elapsedRealtimeNanos();
            // makeMeasureSpec(0, 0) packs size 0 and mode 0 into 0, so nameLength is 9 characters.
            int nameLength = 9 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int nameOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
            Object[] extraName = new Object[1];
            // The seed subtracts the sign of the elapsed time, so for a positive reading it is
            // 28140 - 1 = 28139. decryptString fills extraName[0] with the decoded text.
            decryptString((char) (28140 - (nameNanos < 0L ? -1 : nameNanos == 0L ? 0 : 1)), nameLength, nameOffset, extraName);
            // intern() returns the pooled canonical copy, so equal decoded names share one String
            // instance.
            String name = ((String) extraName[0]).intern();
            char valueSeed = (char) (View.MeasureSpec.getMode(0) + 26931);
            int valueLength = 3 - TextUtils.indexOf("", '0');
            long valueNanos = SystemClock.elapsedRealtimeNanos();
            // With a positive elapsed time the sign is 1 and valueOffset is 9, so the value is
            // read from encodedChars starting at index 9.
            int valueOffset = 10 - (valueNanos < 0L ? -1 : valueNanos == 0L ? 0 : 1);
            Object[] extraValue = new Object[1];
            decryptString(valueSeed, valueLength, valueOffset, extraValue);
            String value = ((String) extraValue[0]).intern();
            // Request code 701 identifies this launch when its result comes back to the fragment.
            // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top instead of stacking a
            // second one.
            this$0.startActivityForResult(intent.putExtra(name, value).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 701);
            int step = flowCounter + 47;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                // Throws NullPointerException on even steps.
                int length = ((Object[]) null).length;
            }
            return;
        }
        // When boost is disabled nothing is launched here, and what follows is left to the
        // fragment's access$6000.
        MoreFragment.access$6000(this$0);
    }

    public void showError(JSONObject response, int i, String str) {
        flowSeed = (flowCounter + 79) % 128;
        // Code 4025 is the only value with its own handling: the user sees str in a dialog and
        // reaches the photo screen after tapping. Every other code goes, with its message, to the
        // fragment's access$5600.
        if (i == 4025) {
            GlobalDialogs.getInstance().showMessage(MoreFragment.access$4900(this$0), str, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i2) {
                    // Dismissing first closes the dialog before the new activity starts, so it is
                    // not left showing when the screen changes.
                    dialogInterface.dismiss();
                    // activityOf supplies the Context for the intent, while startActivity is
                    // called on the fragment itself.
                    this$0.startActivity(new Intent(MoreFragment.activityOf(this$0), ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            });
        } else {
            MoreFragment.access$5600(this$0, i, str);
            int step = flowCounter + 57;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                // Throws NullPointerException on even steps.
                ((Object) null).hashCode();
            }
        }
    }

    // Decodes a string from encodedChars through reflectively loaded helper methods.
    private static void decryptString(char seed, int length, int offset, Object[] out) {
        // Any Throwable raised inside leaves through rethrow, including causes unwrapped from
        // reflective calls. Callers therefore see the original exception unchecked, and out[0]
        // stays unset.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // decoded holds one long per output character. length sets both its size and how many
            // entries of encodedChars are read, from offset up to offset + length - 1.
            long[] decoded = new long[length];
            cursor.index = 0;
            // Nothing in this loop changes cursor.index directly. The third reflected call, which
            // receives the cursor, is what must advance it for the loop to end.
            while (cursor.index < length) {
                // With decodeSeed at 0 the step is 1, which is odd, so the else branch runs. Both
                // branches make the same three calls in the same order and differ only in how they
                // compute the loadClass arguments.
                int step = decodeSeed + 1;
                decodeCounter = step % 128;
                if (step % 2 == 0) {
                    int position = cursor.index;
                    char encoded = encodedChars[offset + cursor.index];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // Methods are looked up by a fixed int key in methodCache, and class
                        // loading and name building below run only when that key is absent.
                        Object method = ReflectionLoader.methodCache.get(-400040601);
                        if (method == null) {
                            int classId = 718 - Color.argb(0, 0, 0, 0);
                            char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class loaded = (Class) ReflectionLoader.loadClass(classId, classKey,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 41);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            // With lengthSeed 0, decodeText builds a one-character name from first
                            // + 66, here 0x35 + 66 = 119.
                            decodeText(zero, (byte) (zero | 0x35), zero, name);
                            // This method takes one int, the encoded character, and its Long
                            // result becomes mixed.
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectionLoader.methodCache.put(-400040601, method);
                        }
                        // Invoking with a null receiver requires the looked-up method to be
                        // static.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the target's
                        // own exception. A failure with no cause, such as a missing method, is
                        // rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second method combines mixed, the position, the static key and the seed
                    // into the long stored for this position.
                    long index = cursor.index;
                    long keyValue = key;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        // The slots are filled from last to first, but their order must match the
                        // long, long, long, int parameter list passed to getMethod below.
                        args[3] = (int) seed;
                        args[2] = keyValue;
                        args[1] = index;
                        args[0] = mixed;
                        Object method = ReflectionLoader.methodCache.get(-1399445463);
                        if (method == null) {
                            int classId = (android.os.Process.myPid() >> 22) + 1539;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class loaded = (Class) ReflectionLoader.loadClass(classId,
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    1 - Color.red(0));
                            byte zero = (byte) 0;
                            byte first = (byte) zero;
                            Object[] name = new Object[1];
                            decodeText(zero, first, (byte) first, name);
                            method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionLoader.methodCache.put(-1399445463, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // position was captured before any call, so the value lands at the index being
                    // processed even if the next call changes cursor.index.
                    decoded[position] = value;
                    try {
                        // The same cursor object is passed as both arguments to the third method.
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionLoader.methodCache.get(-961145294);
                        if (method == null) {
                            Class loaded = (Class) ReflectionLoader.loadClass(Drawable.resolveOpacity(0, 0) + 1586,
                                    (char) (48117 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    View.MeasureSpec.getSize(0) + 1);
                            byte zero = (byte) 0;
                            byte first = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeText(zero, first, (byte) (first - 2), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionLoader.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    // This branch repeats the three calls above with the same cache keys, name
                    // arguments and parameter types, so either branch reuses methods cached by the
                    // other.
                    int position = cursor.index;
                    char encoded = encodedChars[offset + cursor.index];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionLoader.methodCache.get(-400040601);
                        if (method == null) {
                            Class loaded = (Class) ReflectionLoader.loadClass((android.os.Process.myTid() >> 22) + 718,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    42 - ExpandableListView.getPackedPositionGroup(0L));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeText(zero, (byte) (zero | 0x35), zero, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectionLoader.methodCache.put(-400040601, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long index = cursor.index;
                    long keyValue = key;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = keyValue;
                        args[1] = index;
                        args[0] = mixed;
                        Object method = ReflectionLoader.methodCache.get(-1399445463);
                        if (method == null) {
                            int classId = View.MeasureSpec.getSize(0) + 1539;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class loaded = (Class) ReflectionLoader.loadClass(classId,
                                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    1 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte zero = (byte) 0;
                            byte first = (byte) zero;
                            Object[] name = new Object[1];
                            decodeText(zero, first, (byte) first, name);
                            method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionLoader.methodCache.put(-1399445463, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = value;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionLoader.methodCache.get(-961145294);
                        if (method == null) {
                            Class loaded = (Class) ReflectionLoader.loadClass(KeyEvent.normalizeMetaState(0) + 1586,
                                    (char) (MotionEvent.axisFromString("") + 48118),
                                    -android.os.Process.getGidForName(""));
                            byte zero = (byte) 0;
                            byte first = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeText(zero, first, (byte) (first - 2), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionLoader.methodCache.put(-961145294, method);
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
            }
            // A second pass narrows each long to a char by keeping its low 16 bits, advancing the
            // cursor through the same cached method as the first pass.
            char[] chars = new char[length];
            // The index is reset because the first pass left it at length or beyond.
            cursor.index = 0;
            while (cursor.index < length) {
                chars[cursor.index] = (char) decoded[cursor.index];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionLoader.methodCache.get(-961145294);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class loaded = (Class) ReflectionLoader.loadClass((pointLength > 0.0F ? 1
                                : pointLength == 0.0F ? 0 : -1) + 1586, (char) (48117 - View.MeasureSpec.getMode(0)),
                                Color.red(0) + 1);
                        byte zero = (byte) 0;
                        byte first = (byte) (zero + 2);
                        Object[] name = new Object[1];
                        decodeText(zero, first, (byte) (first - 2), name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionLoader.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = decodeSeed + 29;
                decodeCounter = step % 128;
            }
            String result = new String(chars);
            // With decodeSeed at 0 the step is 101, which is odd, so the string is stored in
            // out[0] and the method returns.
            int step = decodeSeed + 101;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                out[0] = result;
                return;
            }
            // Throws ArithmeticException on even steps.
            int trap = 94 / 0;
            out[0] = result;
        } catch (Throwable thrown) {
            // rethrow itself throws, so this throw statement only marks the path as ending.
            throw rethrow(thrown);
        }
    }

    // Builds a reflected method name from cipherBytes.
    private static void decodeText(byte lengthSeed, int first, short offset, Object[] out) {
        // value starts at first + 66 and becomes the first byte, and each later byte adds the next
        // table entry to the previous value.
        int value = first + 66;
        byte[] table = cipherBytes;
        // position starts at offset * 4 + 4, so with offset 0 the first delta comes from index 4.
        int position = offset * 4 + 4;
        // size is 1 - lengthSeed * 3. Every call here passes lengthSeed 0, so size is 1 and the
        // loop writes one byte and returns before reading the table.
        int size = 1 - lengthSeed * 3;
        byte[] bytes = new byte[size];
        int written = 0;
        // The null branch reseeds value as size + position and skips one table entry; with a
        // non-null table it does not run.
        if (table == null) {
            value = size + position;
            position++;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == size) {
                // String(bytes, 0) uses 0 as the high byte of every char, so each byte b maps to
                // the char with code b & 0xff.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            written = next;
            value += delta;
        }
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable, checked or not, leave a method
     * that declares no checked exceptions. The RuntimeException return type lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Delta table for decodeText, read only when a name is longer than one byte.
     */
    public static final byte[] cipherBytes = {};
    public static final int cipherSeed = 57;

    /**
     * decryptString reads decodeSeed to compute its steps and writes the results to decodeCounter.
     */
    private static int decodeSeed = 0;
    private static int decodeCounter = 1;
    /**
     * Each callback method sets one of these counters from the other plus a constant, modulo 128,
     * so both stay between 0 and 127.
     */
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * Source characters for decryptString, indexed from offset, so each caller's offset plus
     * length must stay within its bounds.
     */
    private static char[] encodedChars = {};
    /**
     * Passed unchanged as the third argument of the second reflected method for every character.
     */
    private static long key = -456323126493940990L;
}
