/*
 * Handles the parsed result of a live-stream request made by HomeActivity$40. On success it checks
 * the JSON and, when access$4400 reports true, wraps a nested object in LiveStreamInfo, starts and
 * binds LiveStreamServiceNew with it, and schedules a follow-up two seconds later. On failure it
 * sets or clears the error and loading state and dismisses the live view, fading it out first for
 * one code chosen by counter parity. Key strings are built at run time by decodeString, which maps
 * a character table and a shift through methods loaded by reflection and cached in MethodCache.
 * Static counters are stepped modulo 128 on each call, and their parity picks between branches.
 */
package co.calvotro.clover.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Live.LiveStreamServiceNew;
import co.calvotro.clover.Live.model.LiveStreamInfo;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.MethodCache;

class HomeActivity$40$1 implements ApiResponseCallback {
    /**
     * Byte source that decodeName reads for every byte after the first.
     */
    public static final byte[] EMPTY_BYTES;
    public static final int DECODE_OFFSET;
    /**
     * Counters stepped the same way inside decodeString: cursorBase feeds cursor in the loops, and
     * cursor feeds cursorBase after the byte branch.
     */
    private static int cursor;
    private static int cursorBase;
    /**
     * Counters shared by every instance: each handler adds a constant to one, stores the sum
     * modulo 128 in the other, and uses the sum's parity to choose a branch, so results depend on
     * the order of earlier calls.
     */
    private static int indexA;
    private static int indexB;
    /**
     * Selects among the three decode branches: when useCharTable is true the byte path runs
     * whatever reverseOrder holds; otherwise reverseOrder picks the char-array path over the
     * int-array path.
     */
    private static boolean useCharTable;
    private static boolean reverseOrder;
    /**
     * Table that every decoded value indexes into, after each char in it is first passed through a
     * method loaded by reflection.
     */
    private static char[] charTable;
    /**
     * Passed to a method loaded by reflection, whose int result is the shift subtracted from every
     * table lookup.
     */
    private static int key;
    /**
     * Enclosing callback; its activity field is how every handler reaches the HomeActivity.
     */
    final HomeActivity$40 this$1;

    static {
        EMPTY_BYTES = new byte[0];
        DECODE_OFFSET = 46;
        cursor = 0;
        cursorBase = 1;
        indexA = 0;
        indexB = 1;
        useCharTable = true;
        reverseOrder = true;
        charTable = new char[0];

        key = 434479581;
    }

    HomeActivity$40$1(final HomeActivity$40 homeActivity$40) {
        try {
            this.this$1 = homeActivity$40;
        } catch (final Exception ex) {
            throw ex;
        }
    }

    @Override
    public void onFailure(final Object o, final int n, final String s) {
        // Steps the shared counters before and after delegating; with indexA at 0 the sum is 125,
        // so indexB becomes 125.
        final int n2 = HomeActivity$40$1.indexA + 125;
        HomeActivity$40$1.indexB = n2 % 128;
        final int n3 = n2 % 2;
        // The payload is cast to JSONObject before delegating, so any other payload type throws
        // ClassCastException here.
        this.handleFailure((JSONObject) o, n, s);
        final int n4 = HomeActivity$40$1.indexA + 91;
        HomeActivity$40$1.indexB = n4 % 128;
        if (n4 % 2 != 0) {
            return;
        }
        try {
            final int length = ((Object[]) null).length;
        } catch (final Throwable t) {
            throw t;
        }
    }

    @Override
    public void onSuccess(final Object o) {
        // Both branches of the counter parity pass the payload to handleJson as a JSONObject.
        final int n = HomeActivity$40$1.indexA + 77;
        HomeActivity$40$1.indexB = n % 128;
        if (n % 2 != 0) {
            try {
                this.handleJson((JSONObject) o);
            } catch (final Exception ex) {
                throw ex;
            }
        } else {
            this.handleJson((JSONObject) o);
            try {
                Object o2 = null;
                o2.hashCode();
            } catch (final Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Runs the success path only while the activity's context is valid; otherwise it stops the
     * loading indicator and dismisses the live view so nothing is left on screen.
     */
    public void handleJson(final JSONObject jsonObject) {
        final int n = HomeActivity$40$1.indexB + 77;
        HomeActivity$40$1.indexA = n % 128;
        final int n2 = n % 2;
        if (Utilities.isContextInvalid(this.this$1.activity.context)) {
            this.this$1.activity.setLoading(false);
            HomeActivity.dismissLiveView(this.this$1.activity);
        } else {
            final byte[] bytes = {};
            final Object[] result = new Object[1];
            // Color.green(0) is 0, so the offset is 127; the decoded name is the key whose
            // presence gates everything below.
            decodeString(null, null, bytes, 127 - Color.green(0), result);
            // A missing or JSON-null value for that key ends the call without touching the
            // activity.
            if (!jsonObject.isNull(((String) result[0]).intern())) {
                // A non-null result from access$5400 means nothing new is started; only the
                // loading indicator is cleared.
                if (HomeActivity.access$5400(this.this$1.activity) != null) {
                    this.this$1.activity.setLoading(false);
                    final int n3 = HomeActivity$40$1.indexB + 81;
                    HomeActivity$40$1.indexA = n3 % 128;
                    final int n4 = n3 % 2;
                }
                else {
                    // prepareLiveStream runs before the access$4400 check, so it happens even when
                    // no service is started.
                    this.this$1.activity.prepareLiveStream();
                    if (HomeActivity.access$4400(this.this$1.activity)) {
                        // reading the field makes sure LiveStreamInfo's static state is set up
                        final Object encoded = LiveStreamInfo.ENCODED_BYTES;
                        final byte[] bytes1 = {};
                        final Object[] result1 = new Object[1];
                        decodeString(null, null, bytes1, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, result1);
                        // optJSONObject returns null instead of throwing when the key is absent or
                        // not an object, and that null goes straight into the LiveStreamInfo
                        // constructor.
                        final LiveStreamInfo liveStreamInfo = new LiveStreamInfo(jsonObject.optJSONObject(((String) result1[0]).intern()));
                        final Bundle bundle = new Bundle();
                        final byte[] bytes2 = {};
                        final Object[] result2 = new Object[1];
                        decodeString(null, null, bytes2, 127 - KeyEvent.normalizeMetaState(0), result2);
                        // The info is stored as a Parcelable so it can travel in the Intent to the
                        // service.
                        bundle.putParcelable(((String) result2[0]).intern(), liveStreamInfo);
                        final Context context = this.this$1.activity.context;
                        final Intent intent = new Intent(context, LiveStreamServiceNew.class);
                        final byte[] bytes3 = {};
                        final Object[] result3 = new Object[1];
                        decodeString(null, null, bytes3, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), result3);
                        final Intent putExtra = intent.putExtra(((String) result3[0]).intern(), bundle);
                        final byte[] bytes4 = {};
                        final float scrollFriction = ViewConfiguration.getScrollFriction();
                        final Object[] result4 = new Object[1];
                        // For a positive scroll friction the comparison yields 1, giving an offset
                        // of 127 like the other calls.
                        decodeString(null, null, bytes4, 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), result4);
                        final String intern2 = ((String) result4[0]).intern();
                        final byte[] bytes5 = {};
                        final Object[] result5 = new Object[1];
                        decodeString(null, null, bytes5, Drawable.resolveOpacity(0, 0) + 127, result5);
                        final Intent putExtra2 = putExtra.putExtra(intern2, ((String) result5[0]).intern());
                        // Starting the service before binding means it outlives the binding; the
                        // flags value 128 is passed unchanged to bindService.
                        ContextCompat.startForegroundService(this.this$1.activity.context, putExtra2);
                        this.this$1.activity.bindService(putExtra2, HomeActivity.getServiceConnection(this.this$1.activity), 128);
                        HomeActivity.access$4700(this.this$1.activity, Boolean.TRUE);
                        // After marking the activity through access$4700, a HomeActivity$40$1$1
                        // runnable holding this callback is posted on the activity's handler to
                        // run 2000 ms later.
                        HomeActivity.getHandler(this.this$1.activity).postDelayed(new HomeActivity$40$1$1(this), 2000L);
                    }
                }
            }
        }
    }

    /**
     * Counter parity picks the branch. With indexB at 1 the sum is 110, which is even, so the
     * error state and loading are cleared and only code 6210 can lead to the fade. An odd sum sets
     * both to true and checks 19699 instead.
     */
    public void handleFailure(final JSONObject jsonObject, final int n, final String s) {
        final int n2 = HomeActivity$40$1.indexB + 109;
        HomeActivity$40$1.indexA = n2 % 128;
        final int n3 = n2 % 2;
        fadeOut: {
            if (n3 != 0) {
                HomeActivity.setErrorState(this.this$1.activity, true);
                this.this$1.activity.setLoading(true);
                if (n != 19699) {
                    // A code other than the branch's expected one skips the fade and goes straight
                    // to dismissLiveView below.
                    break fadeOut;
                }
            }
            else {
                HomeActivity.setErrorState(this.this$1.activity, false);
                this.this$1.activity.setLoading(false);
                if (n != 6210) {
                    break fadeOut;
                }
            }
            try {
                // Visibility 0 is View.VISIBLE; only a visible view is faded, and the dismissal
                // then happens in the animation's end action rather than at once.
                if (HomeActivity.access$6200(this.this$1.activity).getVisibility() == 0) {
                    HomeActivity.access$6200(this.this$1.activity).animate().alpha(0.0f).setDuration(500L)
                            .withEndAction(() -> HomeActivity.dismissLiveView(this.this$1.activity)).start();
                    // Returning here keeps the direct dismissal below from running before the 500
                    // ms fade ends.
                    return;
                }
            }
            catch (final Exception ex) {
                // Failures are logged and reported but never passed on to the caller.
                ex.printStackTrace();
                BugReport.report(ex);
                return;
            }
        }
        try {
            // Reached when the fade was skipped, either because the code did not match or because
            // the view was not visible.
            HomeActivity.dismissLiveView(this.this$1.activity);
        }
        catch (final Exception ex2) {
            ex2.printStackTrace();
            BugReport.report(ex2);
            return;
        }
        final int n4 = HomeActivity$40$1.indexA + 3;
        HomeActivity$40$1.indexB = n4 % 128;
        final int n5 = n4 % 2;
    }

    // Decodes an encoded string from the given index array and stores it in result[0].
    private static void decodeString(final int[] indices, final char[] chars, final byte[] bytes, final int offset, final Object[] result) {
        try {
            // Shared with the helper method so it can advance rawValue between loop steps; size
            // holds the source length.
            final DecodeState state = new DecodeState();
            char[] table;
            try {
                table = HomeActivity$40$1.charTable;
            } catch (final Exception ex) {
                throw ex;
            }
            // Builds a fresh mapped copy on each call, so charTable itself is never changed.
            if (table != null) {
                final int length = table.length;
                final char[] decodedTable = new char[length];
                for (int i = 0; i < length; i++) {
                    final char c = table[i];
                    final char charValue;
                    try {
                        final Object[] args = {(int) c};
                        // The reflected method is looked up once and kept in MethodCache under a
                        // fixed id, so later calls skip the class load.
                        Object method = MethodCache.cache.get(-1773083432);
                        if (method == null) {
                            final int classId = TextUtils.indexOf("", "", 0) + 1995;
                            final float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) MethodCache.loadClass(classId,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28))
                                    .getMethod("", int.class);
                            MethodCache.cache.put(-1773083432, method);
                        }
                        // The mapped result is cast to Character, so the method must return a
                        // boxed char.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (final Throwable t) {
                        // Reflective calls wrap thrown exceptions in InvocationTargetException, so
                        // the cause is rethrown to bring out the real error.
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decodedTable[i] = charValue;
                }
                table = decodedTable;
            }
            final int keyValue = HomeActivity$40$1.key;
            final int shift;
            try {
                // The shift is recomputed from key on every call rather than stored.
                final Object[] args = {keyValue};
                Object method = MethodCache.cache.get(-1180936822);
                if (method == null) {
                    final Class helper = (Class) MethodCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                            >> 24) + 884, (char) (-1 - MotionEvent.axisFromString("")), View.resolveSize(0, 0) + 42);
                    final byte first = (byte) 0;
                    final byte second = (byte) first;
                    final Object[] name = new Object[1];
                    // decodeName produces the method name used for the lookup.
                    decodeName(first, second, (byte) second, name);
                    method = helper.getMethod((String) name[0], int.class);
                    MethodCache.cache.put(-1180936822, method);
                }
                // The result must be an Integer; it is unboxed into shift.
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Each branch fills the output from the end of its source back to the start: for a
            // three-element source, output position 0 reads element 2 and position 1 reads element
            // 1.
            if (!HomeActivity$40$1.useCharTable) {
                if (!HomeActivity$40$1.reverseOrder) {
                    final int length = indices.length;
                    final char[] decoded;
                    try {
                        state.size = length;
                        decoded = new char[state.size];
                        state.rawValue = 0;
                    } catch (final Exception ex) {
                        throw ex;
                    }
                    while (state.rawValue < state.size) {
                        final int n1 = HomeActivity$40$1.cursorBase + 117;
                        HomeActivity$40$1.cursor = n1 % 128;
                        final int n2 = n1 % 2;
                        // Here the loop advances rawValue itself; the int index is lowered by
                        // offset before the table lookup.
                        decoded[state.rawValue] = (char) (table[indices[state.size - 1 - state.rawValue] - offset] - shift);
                        state.rawValue++;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                final int n1 = HomeActivity$40$1.cursorBase + 109;
                HomeActivity$40$1.cursor = n1 % 128;
                final int n2 = n1 % 2;
                state.size = chars.length;
                final char[] decoded = new char[state.size];
                state.rawValue = 0;
                while (state.rawValue < state.size) {
                    // Char values are lowered by offset, while the byte branch below adds offset
                    // instead.
                    decoded[state.rawValue] = (char) (table[chars[state.size - 1 - state.rawValue] - offset] - shift);
                    // the cached helper advances the state's index
                    try {
                        final Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The cache id is shared with the byte branch, so whichever branch runs
                        // first supplies the method to the other.
                        Object method = MethodCache.cache.get(1090187998);
                        if (method == null) {
                            final long elapsedRealtime = SystemClock.elapsedRealtime();
                            final int classId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1581;
                            final char classKey = (char) (13366 - TextUtils.lastIndexOf("", '0', 0));
                            final long uptimeMillis = SystemClock.uptimeMillis();
                            final Class helper = (Class) MethodCache.loadClass(classId, classKey,
                                    uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            final byte first = (byte) 1;
                            final byte second = (byte) (first - 1);
                            final Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = helper.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (final Throwable t) {
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            state.size = bytes.length;
            final char[] decoded = new char[state.size];
            state.rawValue = 0;
            while (state.rawValue < state.size) {
                // A signed byte plus offset gives the table index: a byte of -1 with offset 127
                // reads table[126].
                decoded[state.rawValue] = (char) (table[bytes[state.size - 1 - state.rawValue] + offset] - shift);
                // the cached helper advances the state's index
                try {
                    final Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Shares cache id 1090187998 with the char branch, so a method loaded there is
                    // reused here.
                    Object method = MethodCache.cache.get(1090187998);
                    if (method == null) {
                        final int classId = (byte) KeyEvent.getModifierMetaStateMask() + 1583;
                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        final Class helper = (Class) MethodCache.loadClass(classId,
                                (char) (13368 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 1);
                        final byte first = (byte) 1;
                        final byte second = (byte) (first - 1);
                        final Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = helper.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(1090187998, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            final String s = new String(decoded);
            final int n1 = HomeActivity$40$1.cursor + 7;
            HomeActivity$40$1.cursorBase = n1 % 128;
            final int n2 = n1 % 2;
            result[0] = s;
        } catch (final Throwable undeclared) {
            // rethrow lets checked throwables escape a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte string of length 1 - 4 * lengthSeed. The first byte is start + 113, and each
     * later byte subtracts source[sourceIndex] from the one before it, with sourceIndex starting
     * at 3 * indexSeed + 4.
     */
    private static void decodeName(final short start, final byte lengthSeed, final byte indexSeed, final Object[] result) {
        final byte[] source = EMPTY_BYTES;
        int value = start + 113;
        final int length = 1 - lengthSeed * 4;
        int sourceIndex = indexSeed * 3 + 4;
        final byte[] out = new byte[length];
        int position;
        if (source == null) {
            value += -sourceIndex;
            sourceIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            final int next = position + 1;
            out[position] = (byte) value;
            if (next == length) {
                // The two-argument String constructor puts 0 in each char's high byte, so every
                // byte maps to one char from 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            value += -source[sourceIndex];
            sourceIndex++;
            position = next;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the original throwable is thrown as is;
     * the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
