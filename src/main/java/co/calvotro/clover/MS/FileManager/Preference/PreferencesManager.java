/*
 * Stores app settings in one private SharedPreferences file through a lazily created singleton
 * that owns a single shared Editor, so puts pile up until apply or commit is called. put turns
 * each value into text and writes either a fixed marker string or the text encrypted with Keys.
 * getValue reverses this: it maps markers back to Boolean values and decrypts anything else. The
 * file name, key names and marker strings are built at run time by decodeRotated and
 * decodeShifted, which transform characters through methods found by reflection and cached in
 * ReflectionCache. saveDefaults reads a chosen set of entries, wipes the file and writes them back
 * in one commit.
 */
package co.calvotro.clover.MS.FileManager.Preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import unnamed.ReflectionCache;
import unnamed.RotationCursor;
import unnamed.ShiftCursor;

public class PreferencesManager {

    /**
     * Byte steps read by decodeName; each step after the first output byte is added to the running
     * value.
     */
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_BASE = 93;
    /**
     * Passed unchanged to the per-character reflected call in decodeRotated, and XORed with a
     * constant to seed RotationCursor.expand.
     */
    private static long decodeKey = -677884680516270192L;
    /**
     * Passed with every shifted character to the reflected call in decodeShifted.
     */
    private static int charKey = 1932100826;

    private static PreferencesManager instance;
    /**
     * Every read goes straight to prefs, so entries written through the editor are only visible
     * after apply or commit.
     */
    private SharedPreferences prefs;
    /**
     * One editor is shared by every caller, so unrelated puts made before an apply or commit are
     * saved together.
     */
    private SharedPreferences.Editor editor;

    private PreferencesManager() {
        // The file name is decoded at run time; interning lets equal decoded names share one
        // String instance.
        prefs = CloverApp.getInstance().getApplicationContext().getSharedPreferences(decodeRotated(new char[]{}, 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PreferencesManager get() {
        // Not guarded by a lock; the first call builds the instance and later calls reuse it.
        if (instance == null) instance = new PreferencesManager();
        return instance;
    }

    public static PreferencesManager getInstance() {
        return get();
    }

    public PreferencesManager put(String key, Object value) {
        // Every value is compared and stored in its text form, so a Boolean and its string
        // spelling are stored the same way.
        String text = Utilities.asString(value);
        // Text equal, ignoring case, to the first decoded marker is stored as a second fixed
        // marker and is not encrypted, so getValue can spot it without decrypting.
        if (text.equalsIgnoreCase(
                decodeShifted((ViewConfiguration.getScrollBarSize() >> 8) + 4, false, TextUtils.getOffsetAfter("", 0) + 126, new char[]{}, Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 1).intern()
        )) editor.putString(key, decodeShifted(16 - (android.os.Process.getThreadPriority(0) + 20 >> 6), true, 97 - TextUtils.getOffsetAfter("", 0), new char[]{}, AndroidCharacter.getMirror('0') - 37).intern());
        else if (text.equalsIgnoreCase(
                decodeShifted(MotionEvent.axisFromString("") + 6, false, 117 - (byte) KeyEvent.getModifierMetaStateMask(), new char[]{}, 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()
        ))
            editor.putString(key, decodeRotated(new char[]{}, 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
        else
            try {
                // Any other text is encrypted with the current key; getValue must decrypt with the
                // same key to read it back.
                editor.putString(key, Keys.encrypt(text, Keys.getKey().toString()));
            } catch (Exception ex) {
                // If encryption fails, nothing is written for this key and the chain goes on as if
                // the put had happened.
                ex.printStackTrace();
            }
        // Returning this lets callers chain put(...).apply() or several puts before one commit.
        return this;
    }

    /**
     * Returns Boolean.TRUE or Boolean.FALSE for the two stored markers, otherwise the decrypted
     * string, and def when the key is missing or decryption fails.
     */
    public Object getValue(String key, Object def) {
        // A missing key falls back to the text of def, so def = null gives the string "null",
        // which then goes through the marker checks.
        String out = prefs.getString(key, String.valueOf(def));
        if (out.equals(decodeShifted(16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 97, new char[]{}, 11 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) return Boolean.TRUE;
        else if (!out.equals(decodeRotated(new char[]{}, Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern())) {
            try {
                // The contains check stops a missing key from being decrypted; in that case the
                // method falls through and returns def.
                if (prefs.contains(key)) return Keys.decrypt(prefs.getString(key, ""), Keys.getKey().toString());
            } catch (Exception ex) {
                // Decryption errors are swallowed and the caller gets def, so a corrupt or
                // re-keyed entry reads as its default.
                ex.printStackTrace();
            }
            return def;
        } else
            return Boolean.FALSE;
    }

    /**
     * Compares the raw stored string with a marker without decrypting, so it only reports true for
     * entries that hold that exact plain marker.
     */
    public boolean getBoolean(String key, boolean off) {
        // off chooses which decoded marker stands in when the key is missing.
        String def = off
                ?
                decodeShifted(16 - (ViewConfiguration.getTapTimeout() >> 16), true, (android.os.Process.myPid() >> 22) + 97, new char[]{}, 11 - ExpandableListView.getPackedPositionType(0L)).intern()
                : decodeRotated(new char[]{}, -ImageFormat.getBitsPerPixel(0)).intern();
        return prefs.getString(key, def).equals(decodeShifted((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16, true, KeyEvent.getDeadChar(0, 0) + 97, new char[]{}, 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
    }

    /**
     * Shorthand for getBoolean with off set to true.
     */
    public boolean getFlag(String key) {
        return getBoolean(key, true);
    }

    public PreferencesManager clear() {
        // Editor.clear takes effect at apply or commit time, before any puts on the same editor,
        // whatever order they were made in.
        editor.clear();
        return this;
    }

    public void apply() {
        // Writes in the background and returns at once; the write is not reported.
        editor.apply();
    }

    public boolean commit() {
        // Writes synchronously and returns whether the write reached storage.
        return editor.commit();
    }

    // Reads the values that survive a reset, clears everything and writes them back.
    public void saveDefaults() {
        // Resets only the in-memory flag; toggleFlag is the method that stores it.
        flag = false;
        // Both text entries are read with "" as the default, so missing ones are written back as
        // empty strings.
        String firstText = Utilities.asString(getValue(decodeRotated(new char[]{}, -16777215 - Color.rgb(0, 0, 0)).intern(), ""));
        String secondText = Utilities.asString(getValue(decodeShifted(15 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), false, Color.green(0) + 93, new char[]{}, 11 - TextUtils.lastIndexOf("", '0', 0)).intern(), ""));
        // The next nine flags default to true when missing or unreadable; only the tenth defaults
        // to false.
        Boolean on = Boolean.TRUE;
        boolean firstFlag = isValid(getValue(decodeShifted((ViewConfiguration.getScrollBarSize() >> 8) + 16, false, TextUtils.indexOf("", '0') + 93, new char[]{}, 9 - TextUtils.indexOf("", '0', 0, 0)).intern(), on));
        boolean secondFlag = isValid(getValue(decodeShifted(ExpandableListView.getPackedPositionGroup(0L) + 12, false, 104 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), new char[]{}, ImageFormat.getBitsPerPixel(0) + 12).intern(), on));
        boolean thirdFlag = isValid(getValue(decodeRotated(new char[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern(), on));
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        boolean fourthFlag = isValid(getValue(decodeRotated(new char[]{}, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1).intern(), on));
        boolean fifthFlag = isValid(getValue(decodeRotated(new char[]{}, 1 - Color.argb(0, 0, 0, 0)).intern(), on));
        boolean sixthFlag = isValid(getValue(decodeRotated(new char[]{}, -TextUtils.lastIndexOf("", '0')).intern(), on));
        boolean seventhFlag = isValid(getValue(decodeRotated(new char[]{}, 1 - (android.os.Process.myPid() >> 22)).intern(), on));
        boolean eighthFlag = isValid(getValue(decodeShifted(15 - TextUtils.lastIndexOf("", '0', 0), false, TextUtils.getTrimmedLength("") + 104, new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 6).intern(), on));
        boolean ninthFlag = isValid(getValue(decodeRotated(new char[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 1).intern(), on));
        boolean tenthFlag = isValid(getValue(decodeRotated(new char[]{}, -MotionEvent.axisFromString("")).intern(), Boolean.FALSE));
        // All reads above come from prefs, so they must happen before the commit below removes
        // every entry.
        clear();
        float minVolume = AudioTrack.getMinVolume();
        // The config value is written fresh, not carried over from the old file.
        put(decodeShifted(16 - (ViewConfiguration.getTapTimeout() >> 16), false, 102 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new char[]{}, 1 - TextUtils.lastIndexOf("", '0')).intern(), Config.getConfigValue());
        put(decodeRotated(new char[]{}, 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), firstText);
        put(decodeShifted(TextUtils.getOffsetBefore("", 0) + 16, false, 93 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{}, 12 - View.combineMeasuredStates(0, 0)).intern(), secondText);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        put(decodeShifted(16 - View.MeasureSpec.makeMeasureSpec(0, 0), false, 93 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), new char[]{}, 10 - View.getDefaultSize(0, 0)).intern(), Boolean.valueOf(firstFlag));
        put(decodeShifted(12 - KeyEvent.getDeadChar(0, 0), false, 103 - ExpandableListView.getPackedPositionGroup(0L), new char[]{}, 11 - View.resolveSizeAndState(0, 0, 0)).intern(), Boolean.valueOf(secondFlag));
        put(decodeRotated(new char[]{}, 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), Boolean.valueOf(thirdFlag));
        put(decodeRotated(new char[]{}, Color.rgb(0, 0, 0) + 16777217).intern(), Boolean.valueOf(fourthFlag));
        put(decodeRotated(new char[]{}, (android.os.Process.myPid() >> 22) + 1).intern(), Boolean.valueOf(fifthFlag));
        put(decodeRotated(new char[]{}, 1 - TextUtils.indexOf("", "", 0, 0)).intern(), Boolean.valueOf(sixthFlag));
        put(decodeRotated(new char[]{}, -TextUtils.indexOf("", '0')).intern(), Boolean.valueOf(seventhFlag));
        put(decodeShifted(16 - View.MeasureSpec.getMode(0), false, 105 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L), new char[]{}, View.resolveSize(0, 0) + 6).intern(), Boolean.valueOf(eighthFlag));
        put(decodeRotated(new char[]{}, 1 - KeyEvent.getDeadChar(0, 0)).intern(), Boolean.valueOf(ninthFlag));
        float complexValue = TypedValue.complexToFloat(0);
        put(decodeRotated(new char[]{}, (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1).intern(), Boolean.valueOf(tenthFlag));
        // Synchronous, so the cleared-and-restored state is saved before the method returns; the
        // result is ignored.
        commit();
    }

    public String getSessionValue() {
        // Decrypts one stored entry and returns it as text, or "" when it is missing or cannot be
        // decrypted.
        return Utilities.asString(getValue(decodeShifted(KeyEvent.getDeadChar(0, 0) + 16, false, 93 - View.combineMeasuredStates(0, 0), new char[]{}, 12 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), ""));
    }

    /** The email kept for the sign-in form (see putDefault). */
    public String getSavedEmail() {
        return getSessionValue();
    }

    /**
     * Stores the SessionHelper value if it has non-blank text, else fallback if that is non-blank,
     * else writes nothing. It does not apply or commit, so the caller must.
     */
    public void putDefault(String fallback) {
        String s = SessionHelper.getInstance().getSessionValue();
        if (s != null && ! s.trim().isEmpty())
            put(decodeShifted(16 - (ViewConfiguration.getScrollDefaultDelay() >> 16), false, 93 - ExpandableListView.getPackedPositionType(0L), new char[]{}, Long.compare(SystemClock.elapsedRealtime(), 0L) + 11).intern(), s);
        else
        if (fallback != null && ! fallback.trim().isEmpty())
            put(decodeShifted(TextUtils.indexOf("", '0', 0) + 17, false, 93 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{}, View.getDefaultSize(0, 0) + 12).intern(), fallback);
    }

    // The id of the account the user deactivated (DeactivateActivity)
    public void saveDeactivatedUserId(String userId) {
        // put encrypts the id; apply saves it in the background and also saves anything else
        // pending on the shared editor.
        put("deactivated_user_id", userId).apply();
    }

    // The id of the signed-in user, stored when Home starts
    public void setCurrentUser(String userId) {
        // Same path as saveDeactivatedUserId: encrypted by put, then saved with apply.
        put("current_user_id", userId).apply();
    }

    /**
     * Held only in memory and starts false on each process start; isFlagSet never reads the stored
     * copy.
     */
    private boolean flag = false;


    public boolean isFlagSet() {
        return flag;
    }

    public void toggleFlag() {
        // Flips the field first, then stores the new value, so memory and storage agree after the
        // apply.
        flag = !flag;
        put(decodeRotated(new char[]{}, Color.green(0) + 1).intern(), flag).apply();
    }

    /**
     * Turns whatever getValue returned (a Boolean or a decrypted string) into a primitive with
     * Utilities.asBoolean.
     */
    private static boolean isValid(Object v) {
        return Utilities.asBoolean(v);
    }

    // Decodes a string whose first four characters seed the transform of the rest.
    private static String decodeRotated(char[] data, int offset) {
        try {
            RotationCursor cursor = new RotationCursor();
            // The expanded array holds four seed characters followed by the encoded ones; only the
            // part after the seed is returned.
            char[] chars = RotationCursor.expand(decodeKey ^ 0x440c0a7f3e4f22c7L, data, offset);
            cursor.index = 4;
            while (cursor.index < chars.length) {
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                // Each encoded character is XORed with one of the four seed characters, picked by
                // index % 4; for example index 6 uses chars[2], and index 6 gives previous = 2.
                long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
                long previous = cursor.offset;
                long key = decodeKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = previous;
                    args[0] = mixed;
                    // The reflected method is looked up once, cached under a fixed int id, and
                    // reused on later calls and characters.
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 1260,
                                (char) (8618 - ExpandableListView.getPackedPositionGroup(0L)),
                                1 - KeyEvent.getDeadChar(0, 0));
                        byte zero = (byte) 0;
                        method = type.getMethod(decodeName(zero, zero, zero), long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps errors thrown by the called method; passing on the cause
                    // lets the real exception reach sneakyThrow.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Decoded characters overwrite the array in place, so later steps read
                // already-decoded values at indexes below the current one.
                chars[position] = decoded;
                // Moves the cursor to the next character.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // The loop condition reads cursor.index, and this reflected call is the only
                    // step in the loop body that can change it.
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(Long.compare(actionKeyTimeout, 0L) + 802,
                                (char) (-1 - TextUtils.indexOf("", '0')),
                                (android.os.Process.myTid() >> 22) + 40);
                        byte zero = (byte) 0;
                        method = type.getMethod(decodeName(zero, zero, (byte) (zero + 1)), Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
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
            // Skips the four seed characters, so an expanded array of length n yields a string of
            // n - 4 characters.
            return new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            // Rethrows any failure, checked or not, without declaring it.
            throw sneakyThrow(t);
        }
    }

    // Decodes a string by shifting each character, then optionally rotating and reversing it.
    private static String decodeShifted(int length, boolean reverse, int base, char[] data, int rotation) {
        try {
            ShiftCursor cursor = new ShiftCursor();
            // length sets the output size; the loop reads data[0] to data[length - 1].
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                cursor.current = data[cursor.index];
                // Each output character starts as base plus the input character and is then
                // replaced by the reflected transform.
                chars[cursor.index] = (char) (base + cursor.current);
                int position = cursor.index;
                char shifted = chars[position];
                int key = charKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() >> 16) + 1739,
                                (char) (Drawable.resolveOpacity(0, 0) + 1012),
                                (android.os.Process.myPid() >> 22) + 62)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                // Moves the cursor to the next character.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Shares cache id 1215437583 with the reverse loop below, so whichever loop
                    // reaches it first loads the method for both.
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(Color.red(0) + 1540,
                                (char) (KeyEvent.keyCodeFromString("") + 30485),
                                1 - TextUtils.getOffsetAfter("", 0));
                        byte zero = (byte) 0;
                        method = type.getMethod(decodeName(zero, zero, (byte) (zero + 3)), Object.class, Object.class);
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
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". A copy is needed because the source and target overlap.
            if (rotation > 0) {
                cursor.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation);
                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation);
            }
            // Reversal runs after rotation, so rotation 2 with reverse turns "abcde" into "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    // As in the first loop, cursor.index only moves through the reflected call
                    // after this line.
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(1540
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    (char) (30485 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    -ExpandableListView.getPackedPositionChild(0L));
                            byte zero = (byte) 0;
                            method = type.getMethod(decodeName(zero, zero, (byte) (zero + 3)), Object.class, Object.class);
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
            return new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds the name of a reflectively called method from NAME_TABLE.
    private static String decodeName(byte first, int count, short start) {
        // Arguments are all zero in every call shown except one, which passes start = 1. start
        // lowers the first byte by 4 per unit, first moves the table start back 2 entries per
        // unit, and count adds two output bytes per unit.
        int value = 116 - start * 4;
        int tableIndex = 4 - first * 2;
        int size = count * 2 + 1;
        byte[] table = NAME_TABLE;
        // With count 0 the size is 1, so one byte is written and the loop returns before reading
        // NAME_TABLE.
        byte[] data = new byte[size];
        int last = size - 1;
        int i;
        if (table == null) {
            int next = tableIndex;
            next++;
            i = 0;
            value = tableIndex + value;
            tableIndex = next;
        } else {
            i = 0;
        }
        while (true) {
            data[i] = (byte) value;
            if (i == last) {
                // The deprecated String(byte[], int) constructor uses each byte as the low 8 bits
                // of a char whose high byte is the given 0.
                return new String(data, 0);
            }
            i++;
            byte step = table[tableIndex];
            tableIndex++;
            // Each later byte is the previous value plus the next table step; a (byte) cast keeps
            // only the low 8 bits.
            value = step + value;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler sees
     * the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
