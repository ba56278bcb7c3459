/*
 * Holds one item of an activity stream read from a JSON object: its kind, flag, id, name, title,
 * subtitle, count and an ActivityUser. The JSON constructor first runs the private constructor for
 * defaults. For each field it then derives a key string through decodeString, checks that the key
 * is present and non-null, derives the key again and reads the value. decodeString runs two static
 * helpers found by reflection and cached in ReflectCache.methods, and decodeBytes builds those
 * helpers' method names. isValid decides whether a parsed item is usable: both texts set, a valid
 * user and kind 5 or 7.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.ReflectCache;

public class StreamObject  {
    public static final byte[] decodeTable = {};
    public static final int key = 47;
    // Counters stepped along the way; their values never change any result.
    private static int tickA = 0;
    private static int tickB = 1;
    private static int phaseA = 0;
    private static int phaseB = 1;
    private static long xorKey = 3383162136342425588L;
    /**
     * Item kind read from JSON; isValid accepts only 5 and 7.
     */
    private int kind;
    /**
     * Read as an int, but isFlagSet treats only 1 as set.
     */
    private int flag;
    private long id;
    private  String name, title, subtitle;
    private int count;
    /**
     * Stays null unless the JSON holds the user key, and isValid fails while it is null.
     */
    private ActivityUser user;


    /**
     * Defaults every field to zero or empty text; user is left null.
     */
    private StreamObject(){
        kind = 0;
        flag = 0;
        id = 0;
        name = "";
        title = "";
        subtitle = "";
        count = 0;

    }

    public StreamObject(JSONObject obj) {
        this();
        // A null or empty object returns here with the defaults, which isValid rejects because
        // user is null.
        if(obj == null || obj.length() <= 0)
            return;

        // Each field uses two decodeString calls: one key for the isNull check and one for the
        // read. Both seeds here are 853 as long as the tap timeouts are below 65536, since the
        // right shift by 16 then yields 0.
        Object[] classV = new Object[1];
        decodeString(new char[] {}, 853 - (ViewConfiguration.getDoubleTapTimeout() >> 16), classV);
        // isNull is true for a missing key as well as for an explicit JSON null, so the field
        // keeps its default in both cases.
        if (!obj.isNull(((String) classV[0]).intern())) {
            Object[] name = new Object[1];
            decodeString(new char[] {}, 853 - (ViewConfiguration.getTapTimeout() >> 16), name);
            kind = toInt(obj.opt(((String) name[0]).intern()));
        }
        Object[] flagv = new Object[1];
        decodeString(new char[] {}, (ViewConfiguration.getEdgeSlop() >> 16) + 38543, flagv);
        if (!obj.isNull(((String) flagv[0]).intern())) {
            Object[] name = new Object[1];
            decodeString(new char[] {}, 38543 - (ViewConfiguration.getWindowTouchSlop() >> 8), name);
            flag = toInt(obj.opt(((String) name[0]).intern()));
        }

        Object[] streamId = new Object[1];
        // TextUtils.indexOf finds nothing in an empty range and returns -1, so this seed is 28219.
        // That matches the read below, where getPackedPositionGroup(0L) gives 0.
        decodeString(new char[] {'\u7414','\u1a28'}, TextUtils.indexOf("", '0', 0, 0) + 28220, streamId);
        if (!obj.isNull(((String) streamId[0]).intern())) {
            Object[] name = new Object[1];
            decodeString(new char[] {'\u7414','\u1a28'}, ExpandableListView.getPackedPositionGroup(0L) + 28219, name);
            // The id goes through Utilities.toLong; getPointer later turns it into text.
            id = Utilities.toLong(obj.opt(((String) name[0]).intern()));
        }
        Object[] nameV = new Object[1];
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of 0 gives 0.0, so the sign term is 0 and the seed is 55787. The read
        // uses AudioTrack.getMaxVolume, which is 1.0, giving 55786 + 1 = 55787 too.
        decodeString(new char[] {}, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 55787, nameV);
        if (!obj.isNull(((String) nameV[0]).intern())) {
            Object[] name = new Object[1];
            float maxVolume = AudioTrack.getMaxVolume();
            decodeString(new char[] {}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 55786, name);
            this.name = obj.optString(((String) name[0]).intern());
        }
        Object[] titleV = new Object[1];
        // Color.green(0) and resolveOpacity(0, 0) are both 0, so both title keys come from seed
        // 18211.
        decodeString(new char[] {}, 18211 - Color.green(0), titleV);
        if (!obj.isNull(((String) titleV[0]).intern())) {
            Object[] name = new Object[1];
            decodeString(new char[] {}, Drawable.resolveOpacity(0, 0) + 18211, name);
            title = obj.optString(((String) name[0]).intern());
        }
        Object[] subTitle = new Object[1];
        decodeString(new char[] {}, 49559 - (ViewConfiguration.getScrollBarSize() >> 8), subTitle);
        if (!obj.isNull(((String) subTitle[0]).intern())) {
            Object[] name = new Object[1];
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Elapsed CPU time is positive, so the seed is 49560 - 1 = 49559. That matches the
            // check's seed whenever the scroll bar size is below 256.
            decodeString(new char[] {}, 49560 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), name);
            subtitle = obj.optString(((String) name[0]).intern());
        }

        Object[] countP = new Object[1];
        // getBitsPerPixel returns -1 for the unknown format 0, and axisFromString returns -1 for
        // an unknown name, so both seeds are 18169.
        decodeString(new char[] {}, ImageFormat.getBitsPerPixel(0) + 18170, countP);
        if (!obj.isNull(((String) countP[0]).intern())) {
            Object[] name = new Object[1];
            decodeString(new char[] {}, 18168 - MotionEvent.axisFromString(""), name);
            count = toInt(obj.opt(((String) name[0]).intern()));
        }

        Object[] user = new Object[1];
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so both user seeds are 63913.
        decodeString(new char[] {}, 63913 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), user);
        if (!obj.isNull(((String) user[0]).intern())) {
            Object[] name = new Object[1];
            decodeString(new char[] {}, 63913 - Drawable.resolveOpacity(0, 0), name);
            // optJSONObject gives null when the value is not an object, and that null is passed on
            // to ActivityUser as is.
            JSONObject userdef =  obj.optJSONObject(((String) name[0]).intern());
            this.user = new ActivityUser(userdef);
        }

    }

    /**
     * Converts kind, flag and count through Utilities.toInt, so every int field uses the same
     * conversion rules.
     */
    private static int toInt(Object value) {
        phaseB = (phaseA + 91) % 128;
        int o = Utilities.toInt(value);
        phaseA = (phaseB + 93) % 128;
        return o;
    }

    public int getKind() {
        return kind;
    }

    public  boolean isFlagSet() {
        // Only the value 1 counts as flagged; any other number, such as 2 or -1, reads as not set.
        boolean isFlagged = (flag == 1);
        return isFlagged;
    }

    public long getId() {
        return id;
    }

    /** The paging pointer the activity list loads from and compares items by: the item's id. */
    public String getPointer() {
        return String.valueOf(id);
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ActivityUser getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isValid() {
        boolean isValid = false;
        // Both texts must keep a non-space character after trimming, and the user must exist and
        // pass its own check.
        if (name != null && !name.trim().isEmpty() && title != null && !title.trim().isEmpty() && user != null && user.isValid()) {
            isValid = true;
        }
        // The kind test runs last and overrides a true result, so an item with kind 3 and full
        // data is still invalid.
        if (kind != 5 && kind != 7) {
            isValid = false;
        }
        return isValid;
    }

    public boolean isDataValid() {
        // Gives the same answer as isValid and checks nothing more.
        return isValid();
    }

    // Decodes an obfuscated key through helper methods loaded by reflection.
    private static void decodeString(char[] data, int seed, Object[] out) {
        // Any throwable, checked or not, is passed up unchanged through sneakyThrow, so callers
        // such as the constructor declare nothing.
        try {
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = data.length;
            // One decoded long per input char, so the output string always has data.length chars.
            long[] decoded = new long[length];
            state.index = 0;

            // The loop body never changes state.index itself, so progress depends on the reflected
            // helpers updating the shared state.
            while (state.index < data.length) {
                int index = state.index;
                char ch = data[state.index];
                long value;

                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    // Looked up once and cached under a fixed int key, so later calls skip class
                    // loading and name building.
                    Object method = ReflectCache.methods.get(-1988969826);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class loaded = (Class) ReflectCache.loadClass(1305
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (20249 - Color.blue(0)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41);
                        // key is odd, so base is 1 and size is 0.
                        byte base = (byte) (key & 1);
                        byte size = (byte) (base - 1);
                        Object[] methodName = new Object[1];
                        decodeBytes(base, size, (byte) size, methodName);
                        // The helper takes the char as an int plus the state object twice, and it
                        // returns a boxed Long.
                        method = loaded.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                        ReflectCache.methods.put(-1988969826, method);
                    }

                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a helper's exception in an InvocationTargetException, so
                    // the cause is rethrown instead and the real error surfaces.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The helper's value is XORed with xorKey and a fixed mask before it is stored.
                decoded[index] = value ^ (xorKey ^ 0xa461ac454a659b94L);

                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Uses the same cache key as the lookup in the second loop, so whichever runs
                    // first loads the method for both.
                    Object method = ReflectCache.methods.get(2057350650);
                    if (method == null) {
                        Class loaded = (Class) ReflectCache.loadClass(KeyEvent.normalizeMetaState(0) + 1346,
                                (char) (52501 - MotionEvent.axisFromString("")), Color.blue(0) + 43);
                        byte base = (byte) 0;
                        byte size = (byte) base;
                        Object[] methodName = new Object[1];
                        decodeBytes(base, size, (byte) size, methodName);
                        method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectCache.methods.put(2057350650, method);
                    }

                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                tickB = (tickA + 53) % 128;
            }

            char[] chars = new char[length];
            state.index = 0;

            while (state.index < data.length) {
                tickA = (tickB + 39) % 128;
                // Only the low 16 bits of each decoded long survive the cast to char.
                chars[state.index] = (char) (int) decoded[state.index];

                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectCache.methods.get(2057350650);
                    if (method == null) {
                        int classId = 1346 - KeyEvent.getDeadChar(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class loaded = (Class) ReflectCache.loadClass(classId,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52501),
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43);
                        byte base = (byte) 0;
                        byte size = (byte) base;
                        Object[] methodName = new Object[1];
                        decodeBytes(base, size, (byte) size, methodName);
                        method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectCache.methods.put(2057350650, method);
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

            // The result goes back through the one-element array rather than as a return value.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short method name from the decode table.
    private static void decodeBytes(byte base, short length, int offset, Object[] out) {
        // The starting byte value falls by 3 for each unit of base.
        int value = 111 - base * 3;
        byte[] table = decodeTable;
        // The array length is 1 - 3 * length, so length 0, which both callers pass, gives a single
        // byte, and the loop stops after writing it without reading the table.
        int size = 1 - length * 3;
        int position = 3 - offset * 3;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int i = 0;
        if (table == null) {
            value += last;
        }

        while (true) {
            bytes[i] = (byte) value;
            if (i == last) {
                // The String constructor with a high byte of 0 turns each byte into one char.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            i++;
            // Each later byte adds a table entry to the running value; position starts at 3 - 3 *
            // offset and moves one step before each read.
            value += table[position];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as is without a throws
        // clause. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
