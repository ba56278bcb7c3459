/*
 * Listens for the Google map camera coming to rest in FiltersLocationMapActivity and either
 * reports the new center or restores the title bar. When zoom is at least 10, the target latitude
 * and longitude go to onCameraMoved. Below 10, the title and subtitle views are shown, and the
 * title gets text from decodeString and the activity's text color. decodeString builds that text
 * from encodedChars through per-character reflective transforms, slicing, rotation, reversal and
 * subtraction, and decodeName supplies the reflective method names from NAME_TABLE. Resolved
 * Method objects are kept in ClassResolver.methodCache, and the static counters are shared by
 * every call.
 */
package co.calvotro.clover.Discover.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import java.lang.reflect.Method;

import unnamed.ClassResolver;
import unnamed.MediaBrowserCompat;

class FiltersLocationMapActivity$7 implements GoogleMap.OnCameraIdleListener {
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_SEED;
    /**
     * decodeFlow and decodeStep are advanced in turn by decodeString, each set to (other +
     * constant) % 128, so they stay in 0..127 and their parity picks branches; as statics they
     * carry over between calls and instances.
     */
    private static int decodeFlow;
    private static int decodeStep;
    /**
     * idleFlow and idleStep work the same way for onCameraIdle: from idleFlow 0, step is 85, which
     * is odd, so the first idle event takes the else-if branch.
     */
    private static int idleFlow;
    private static int idleStep;
    /**
     * Source characters for decodeString; after optional per-character mapping, params select a
     * slice of them.
     */
    private static char[] encodedChars;
    final FiltersLocationMapActivity activity;

    static {
        NAME_SEED = 231;
        decodeFlow = 0;
        decodeStep = 1;
        idleFlow = 0;
        idleStep = 1;
        encodedChars = new char[]{};
    }

    FiltersLocationMapActivity$7(FiltersLocationMapActivity activity) {
        try {
            this.activity = activity;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
    public void onCameraIdle() {
        // Advances the idle counters; the parity of step selects which zoom check runs.
        int step = idleFlow + 85;
        idleStep = step % 128;
        FiltersLocationMapActivity mapActivity;
        if (step % 2 == 0) {
            float zoom = FiltersLocationMapActivity.getMap(this.activity).getCameraPosition().zoom;
            int zoomedIn;
            try {
                int length = ((Object[]) null).length;
                zoomedIn = zoom < 10.0F ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (zoomedIn == 1) {
                mapActivity = this.activity;
                FiltersLocationMapActivity.onCameraMoved(mapActivity,
                        FiltersLocationMapActivity.getMap(mapActivity).getCameraPosition().target.latitude,
                        FiltersLocationMapActivity.getMap(this.activity).getCameraPosition().target.longitude);
                return;
            }
        } else if ((FiltersLocationMapActivity.getMap(this.activity).getCameraPosition().zoom < 10.0F ? 26 : 85) == 85) {
            mapActivity = this.activity;
            FiltersLocationMapActivity.onCameraMoved(mapActivity,
                    FiltersLocationMapActivity.getMap(mapActivity).getCameraPosition().target.latitude,
                    FiltersLocationMapActivity.getMap(this.activity).getCameraPosition().target.longitude);
            return;
        }
        // Reached when zoom is under 10 (e.g. 8): instead of reporting the location, the title and
        // subtitle are made visible.
        FiltersLocationMapActivity.getTitleView(this.activity).setVisibility(View.VISIBLE);
        FiltersLocationMapActivity.getSubtitleView(this.activity).setVisibility(View.VISIBLE);
        TextView titleView = FiltersLocationMapActivity.getTitleView(this.activity);
        int[] params = {};
        Object[] result = new Object[1];
        // decodeString writes its result into result[0]; reverse is true and mask is null, so the
        // mask-combining step is skipped.
        decodeString(null, true, params, result);
        // intern() returns the canonical pooled copy of the decoded text.
        titleView.setText(((String) result[0]).intern());
        FiltersLocationMapActivity.getTitleView(this.activity).setTextColor(FiltersLocationMapActivity.getTextColor(this.activity));
        // Advances the counter pair again, so the next idle event sees a new parity.
        int next = idleStep + 91;
        idleFlow = next % 128;
        int parity = next % 2;
    }

    // Decodes a string from encodedChars using the given parameters and stores it in out[0].
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        // Every Throwable, checked or not, goes through rethrow, so the method needs no throws
        // clause.
        try {
            // cursor.a serves as the loop index for the mask, reversal and subtraction loops.
            MediaBrowserCompat cursor = new MediaBrowserCompat();
            // params is read as start, count, delta and rotation, and params[2] is also the
            // subtraction amount, so it must hold at least four entries.
            int start = params[0];
            int count = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            // When encodedChars is set, each character is first passed through a one-int
            // reflective method, and the results replace source.
            if (source != null) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                int flow = decodeStep + 103;
                decodeFlow = flow % 128;
                int parity = flow % 2;
                for (int j = 0; j < sourceLength; j++) {
                    char ch = source[j];
                    char charValue;
                    try {
                        Object[] args = {(int) ch};
                        // Resolved Method objects are cached under a fixed integer key, so
                        // ClassResolver.resolve and getMethod run only on the first lookup and
                        // later calls reuse the cached method.
                        Object method = ClassResolver.methodCache.get(135092870);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The resolve arguments come from platform calls with fixed results
                            // here; for example, uptimeMillis is positive on a running device, so
                            // its sign term adds 1.
                            Class cls = (Class) ClassResolver.resolve((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 194,
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 14457),
                                    45 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte zero = (byte) 0;
                            byte tableLength = (byte) NAME_TABLE.length;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) zero, tableLength, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ClassResolver.methodCache.put(135092870, method);
                        }
                        // The target is static, hence the null receiver; its boxed Character
                        // result is unboxed into charValue.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so the cause is rethrown when present to surface the original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[j] = charValue;
                }
                source = decoded;
            }
            // Takes count characters starting at start; if start + count runs past the source
            // length, arraycopy throws IndexOutOfBoundsException.
            char[] chars = new char[count];
            System.arraycopy(source, start, chars, 0, count);
            Exception failure;
            // With a mask, each character is combined with the previous output character, starting
            // from '\0'; mask value 1 selects one two-int method and any other value selects
            // another.
            if (mask != null) {
                int flowParity;
                try {
                    int flow = decodeStep + 115;
                    decodeFlow = flow % 128;
                    flowParity = flow % 2;
                } catch (Exception ex) {
                    failure = ex;
                    throw failure;
                }
                char[] mixed;
                if (flowParity != 0) {
                    mixed = new char[count];
                    cursor.a = 1;
                } else {
                    mixed = new char[count];
                    cursor.a = 0;
                }
                char previous = '\0';
                // The 97/30 ternary is simply cursor.a < count.
                while ((cursor.a < count ? 97 : 30) != 30) {
                    int flow = decodeFlow + 85;
                    decodeStep = flow % 128;
                    int parity = flow % 2;
                    if (mask[cursor.a] == 1) {
                        int pos = cursor.a;
                        char current = chars[cursor.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ClassResolver.methodCache.get(1421996385);
                            if (method == null) {
                                int classId = TextUtils.lastIndexOf("", '0', 0) + 1543;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class cls = (Class) ClassResolver.resolve(classId,
                                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        1 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte zero = (byte) 0;
                                byte base = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, base, (byte) (base + 3), name);
                                method = cls.getMethod((String) name[0], int.class, int.class);
                                ClassResolver.methodCache.put(1421996385, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        mixed[pos] = charValue;
                    } else {
                        int pos = cursor.a;
                        char current = chars[cursor.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ClassResolver.methodCache.get(244049620);
                            if (method == null) {
                                Class cls = (Class) ClassResolver.resolve(ExpandableListView.getPackedPositionChild(0L)
                                        + 844, (char) (32906 - (ViewConfiguration.getTouchSlop() >> 8)),
                                        1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte zero = (byte) 0;
                                byte base = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, base, (byte) (base + 1), name);
                                method = cls.getMethod((String) name[0], int.class, int.class);
                                ClassResolver.methodCache.put(244049620, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        mixed[pos] = charValue;
                    }
                    // Feeds this output into the next character's combination, chaining the whole
                    // slice.
                    previous = mixed[cursor.a];
                    // The reflective method receives cursor twice and is the only step in this
                    // loop that can move cursor.a, so the loop depends on it to progress.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ClassResolver.methodCache.get(-1200895906);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int classId = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 759;
                            char key = (char) Color.blue(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class cls = (Class) ClassResolver.resolve(classId, key,
                                    42 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte base = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, base, (byte) base, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                }
                // The combined characters replace the slice for the later steps.
                chars = mixed;
            }
            // A positive rotation moves characters around; the even-parity path below is a left
            // rotation.
            if (rotation > 0) {
                int flow = decodeStep + 33;
                decodeFlow = flow % 128;
                if (flow % 2 != 0) {
                    char[] copy = new char[count];
                    try {
                        System.arraycopy(chars, 1, copy, 1, count);
                    } catch (Exception ex) {
                        failure = ex;
                        throw failure;
                    }
                    int split = count / rotation;
                    int end;
                    try {
                        System.arraycopy(copy, 0, chars, split, rotation);
                        end = count + rotation;
                    } catch (Exception ex) {
                        throw ex;
                    }
                    try {
                        System.arraycopy(copy, rotation, chars, 0, end);
                    } catch (Exception ex) {
                        failure = ex;
                        throw failure;
                    }
                } else {
                    // Left rotation: with "abcde" and rotation 2, split is 3, "ab" moves to
                    // positions 3..4 and "cde" to 0..2, giving "cdeab"; rotation must not exceed
                    // count.
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
            }
            // The ternary is true exactly when reverse is set; the loop writes chars back to
            // front, e.g. "cdeab" becomes "baedc".
            if ((reverse ? 84 : 55) != 55) {
                char[] reversed = new char[count];
                try {
                    cursor.a = 0;
                } catch (Exception ex) {
                    failure = ex;
                    throw failure;
                }
                while (cursor.a < count) {
                    reversed[cursor.a] = chars[count - cursor.a - 1];
                    cursor.a++;
                }
                chars = reversed;
            }
            // Runs only for a positive delta; the counter parity sets the starting index.
            if ((delta > 0 ? 94 : 80) != 80) {
                int flow = decodeStep + 27;
                decodeFlow = flow % 128;
                if (flow % 2 != 0) {
                    cursor.a = 1;
                } else {
                    cursor.a = 0;
                }
                while (cursor.a < count) {
                    int branch = decodeFlow + 119;
                    decodeStep = branch % 128;
                    int nextIndex;
                    if (branch % 2 == 0) {
                        chars[cursor.a] = (char) (chars[cursor.a] - params[4]);
                        nextIndex = cursor.a % 1;
                    } else {
                        // Subtracts delta (params[2]) from each character, e.g. delta 3 turns 'd'
                        // into 'a'; the char cast wraps values below zero.
                        chars[cursor.a] = (char) (chars[cursor.a] - params[2]);
                        nextIndex = cursor.a + 1;
                    }
                    cursor.a = nextIndex;
                }
            }
            // The final array becomes the String handed back through out[0].
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_TABLE and stores it in out[0].
    private static void decodeName(byte offsetSeed, int lengthSeed, byte valueSeed, Object[] out) {
        // tablePos starts at 4 - offsetSeed*4, so offsetSeed 0 begins reading at index 4 and
        // offsetSeed 1 at index 0.
        int tablePos = 4 - offsetSeed * 4;
        byte[] table = NAME_TABLE;
        int value = 121 - valueSeed;
        // size is lengthSeed*4 + 1, e.g. lengthSeed 2 yields 9 bytes, and the first byte written
        // is 121 - valueSeed.
        int size = lengthSeed * 4 + 1;
        byte[] bytes = new byte[size];
        int pos = -1;
        int last = size - 1;
        // Without a table, value is reset to last - tablePos and tablePos moves one forward.
        if (table == null) {
            value = last + -tablePos;
            tablePos++;
            pos = -1;
        }
        // Writes the current value and stops after the last slot, otherwise subtracting the next
        // table byte; a size of 1 returns before any table read.
        while (true) {
            pos++;
            bytes[pos] = (byte) value;
            if (pos == last) {
                // This String constructor with hibyte 0 turns each byte into a char with a zero
                // high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[tablePos];
            tablePos++;
        }
    }

    /**
     * The cast to the generic T lets a checked Throwable escape without a throws clause; nothing
     * is ever returned, and the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
