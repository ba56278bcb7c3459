/*
 * Stores debug log entries in a SQLite table whose file, table, column and SQL texts are produced
 * at run time by the decode routines from numeric seeds rather than held as literals. saveLog
 * removes four decoded substrings from each entry's text, passes the rest to the nested Encrypt
 * class and inserts the Base64 result, while getAllLogs and trimOldest map each row's column 0 to
 * an entry position and column 1 to its text. Encrypt reads an OpenPGP public encryption key from
 * an app asset in its constructor and then wraps each text in literal, compressed and encrypted
 * packets. Static counter pairs are stepped by nearly every method, and the parity of each sum
 * picks between branches. The shared ClassResolver.methodCache lets each reflectively resolved
 * helper be looked up once per cache key.
 */
package co.calvotro.clover.MS.FileManager;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.openpgp.PGPCompressedDataGenerator;
import org.spongycastle.openpgp.PGPEncryptedDataGenerator;
import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.PGPLiteralDataGenerator;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyRing;
import org.spongycastle.openpgp.PGPPublicKeyRingCollection;
import org.spongycastle.openpgp.PGPUtil;
import org.spongycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.spongycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.spongycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;

import unnamed.CipherState;
import unnamed.ClassResolver;
import unnamed.DecodeState;
import unnamed.DecryptingInputStream;
import unnamed.KeyMixer;
import unnamed.KeySchedule;
import unnamed.TextState;
import unnamed.WrappedInputStream;

/**
 * SQLiteOpenHelper at schema version 1 that keeps one writable handle in database; getDatabase
 * reopens it when it is null or closed, so the public operations go through that method rather
 * than the field.
 */
public class LogSQLite extends SQLiteOpenHelper {
    /**
     * Mask combined with a fixed constant in decode to unmask each long returned by the
     * per-character helper. It is set by init, which the static block runs before its first decode
     * call, so the order of those two statements matters.
     */
    private static long keyMask;
    /**
     * Static, so each new LogSQLite replaces the Encrypt instance that later saveLog calls on
     * every helper use.
     */
    private static Encrypt encryptor;
    /**
     * Character table for the pair decoding in decodeString; when non-null each entry is first
     * mapped through the reflective character helper, and cells are then indexed as row times
     * width plus column.
     */
    private static char[] shortKeyChars;
    /**
     * Mapped through the same reflective character helper in decodeString to give the grid width
     * used for all row and column arithmetic there.
     */
    private static char keySeed;
    /**
     * Source of per-byte deltas in decodeMethodName; that method only indexes it when the
     * requested name is longer than one byte.
     */
    public static final byte[] keyBytes = {};
    public static final int keyLength;
    /**
     * Two counter pairs stepped across the class: each step adds a constant to one member of a
     * pair and stores the sum modulo 128 in the other, so the values stay within 0 to 127 and the
     * parity of the sum picks a branch.
     */
    private static int decodeRound;
    private static int decodeParity;
    private static int callRound;
    private static int callParity;
    /**
     * Public interned string decoded once during class loading, with the same input and seed that
     * the constructor gives the database name.
     */
    public static final String tableName;
    /**
     * Set per instance in the constructor from decode seed 3529, adjusted by touch slop.
     */
    private final String idColumn;
    /**
     * Package-visible handle; clearAll closes it and sets it to null, after which getDatabase
     * opens a fresh one.
     */
    SQLiteDatabase database;

    static {
        // Counters are assigned and init runs before the decode call further down, so decode
        // already sees its mask and tables.
        keyLength = 99;
        decodeRound = 0;
        decodeParity = 1;
        callRound = 0;
        callParity = 1;
        init();
        // Framework static calls with constant arguments; their return values are discarded, and
        // none of the fields set in this block depend on them.
        Color.red(0);
        View.MeasureSpec.getMode(0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getMaximumFlingVelocity();
        SystemClock.uptimeMillis();
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getLongPressTimeout();
        Color.argb(0, 0, 0, 0);
        PointF.length(0.0F, 0.0F);
        Color.alpha(0);
        TypedValue.complexToFloat(0);
        View.resolveSizeAndState(0, 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        KeyEvent.getModifierMetaStateMask();
        char[] cs = {};
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos counts from boot and is positive on a running device, so the sign
        // term is 1 and the seed is 63803, the same value the constructor derives for the database
        // name.
        int seed = 63804 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] result = new Object[1];
        // decode writes its output into result[0] instead of returning it; the cast below relies
        // on that slot holding a String.
        decode(cs, seed, result);
        tableName = ((String) result[0]).intern();
        // With callRound at its initial 0 the sum is 53, which is odd, so the comparison below
        // sees 32 and its block is skipped; callParity becomes 53.
        int round = callRound + 53;
        callParity = round % 128;
        if ((round % 2 == 0 ? 70 : 32) != 32) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Builds the helper with a decoded file name, no cursor factory and version 1, then creates
     * the shared Encrypt instance and only after that opens the database.
     */
    public LogSQLite(Context context) {
        // The name must come from a static expression because it is an argument to super;
        // Color.blue(0) is 0, so the seed is 63803.
        super(context, decodeName(new char[]{}, 63803 - Color.blue(0)), null, 1);
        char[] cs = {};
        // Touch slop is a small pixel count, so shifting right by 8 gives 0 for any slop under 256
        // and the seed is 3529, the same seed used for the row queries in getAllLogs and
        // trimOldest.
        int seed = 3529 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] result = new Object[1];
        decode(cs, seed, result);
        idColumn = ((String) result[0]).intern();
        encryptor = new Encrypt(context);
        // getWritableDatabase opens or creates the file, calling onConfigure and then onCreate on
        // first creation, or onUpgrade when the stored version is lower; any failure propagates
        // out of the constructor.
        database = getWritableDatabase();
    }

    /**
     * Static wrapper that returns decode's output interned, usable in the super call where
     * instance statements cannot run yet.
     */
    private static String decodeName(char[] cs, int seed) {
        Object[] result = new Object[1];
        decode(cs, seed, result);
        return ((String) result[0]).intern();
    }

    /**
     * Returns the cached handle when it is non-null and open; otherwise it replaces it with a new
     * writable handle. Checked exceptions from getWritableDatabase pass through rethrow unchanged.
     */
    private SQLiteDatabase getDatabase() {
        try {
            int round = callRound + 63;
            callParity = round % 128;
            check: {
                SQLiteDatabase current;
                // An odd sum maps to 80 and selects the second branch, which reads the field and
                // tests it for null.
                if ((round % 2 == 0 ? 58 : 80) != 80) {
                    current = this.database;
                    ((Object) null).hashCode();
                    if (current == null) {
                        break check;
                    }
                } else {
                    current = this.database;
                    // A null handle maps to 18 and jumps to the reopen step.
                    if ((current != null ? 36 : 18) == 18) {
                        break check;
                    }
                }
                // An open handle maps to 84, which differs from 85, so the cached handle is
                // returned; a closed one falls through to reopen.
                if ((!current.isOpen() ? 85 : 84) != 85) {
                    return this.database;
                }
            }
            // Reached after clearAll has closed and cleared the handle, or when the database was
            // closed elsewhere.
            this.database = getWritableDatabase();
            int round1 = callParity + 41;
            callRound = round1 % 128;
            int parity = round1 % 2;
            return this.database;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs a single decoded statement on first creation of the database file; the parity of
     * callRound plus 21 picks which seed expression is used.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        int round = callRound + 21;
        callParity = round % 128;
        Object sql;
        // An even sum gives 1 and takes the first branch; an odd sum takes the second.
        if ((round % 2 == 0 ? 1 : 0) != 0) {
            char[] cs = {};
            int seed = TextUtils.getOffsetAfter("", 1) * 51929;
            Object[] result = new Object[1];
            decode(cs, seed, result);
            sql = result[0];
        } else {
            char[] cs = {};
            // TextUtils.getOffsetAfter on an empty string at offset 0 returns 0, so this branch
            // decodes with seed 51929.
            int seed = TextUtils.getOffsetAfter("", 0) + 51929;
            Object[] result = new Object[1];
            decode(cs, seed, result);
            sql = result[0];
        }
        // execSQL runs one statement, so the decoded text must hold exactly one.
        db.execSQL(((String) sql).intern());
        int round1 = callRound + 49;
        callParity = round1 % 128;
        int parity = round1 % 2;
    }

    /**
     * Runs one decoded statement and then calls onCreate on the same handle, so the creation
     * statement runs again inside the upgrade transaction; oldVersion and newVersion are not
     * consulted.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int round = callParity + 95;
        callRound = round % 128;
        int parity = round % 2;
        char[] cs = {};
        // The largest key code is far below 65536, so the shift gives 0 and the seed is 44711.
        int seed = 44711 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] result = new Object[1];
        decode(cs, seed, result);
        db.execSQL(((String) result[0]).intern());
        onCreate(db);
        int round1 = callParity + 103;
        callRound = round1 % 128;
        if ((round1 % 2 != 0 ? 45 : 17) != 17) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Only delegates to the base hook; the marker is chosen from the counter parity before the
     * call and tested after it.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        int round = callParity + 91;
        callRound = round % 128;
        int marker = round % 2 != 0 ? 63 : 92;
        super.onConfigure(db);
        if (marker != 92) {
            int length = ((Object[]) null).length;
        }
        int round1 = callRound + 39;
        callParity = round1 % 128;
        int parity = round1 % 2;
    }

    /**
     * Synchronized on this helper so concurrent callers insert one row at a time. If any decode or
     * encryption step throws, the exception is printed, values stays empty and no row is written.
     */
    public void saveLog(DebugLogClass log) {
        synchronized (this) {
            ContentValues values = new ContentValues();
            try {
                Encrypt encrypt = encryptor;
                // The stored payload is whatever DebugLogClass.toString produces, after four
                // decoded substrings are removed from it.
                String text = log.toString();
                char[] cs = {'\uc9eb'};
                // The pressed-state duration is far below 65536 milliseconds, so the shift gives 0
                // and the seed is 15259.
                int seed = 15259 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] result = new Object[1];
                decode(cs, seed, result);
                // String.replace removes every occurrence, not only the first, and the four
                // removals run in sequence, so a match formed by an earlier removal is caught by a
                // later one.
                String text1 = text.replace(((String) result[0]).intern(), "");
                // Drawable.resolveOpacity returns its first argument when both are equal, so this
                // length is 1, matching the single input character.
                int length1 = Drawable.resolveOpacity(0, 0) + 1;
                char[] cs1 = {'\u3619'};
                // For a window touch slop under 256 the shift is 0 and the key is 120.
                byte key1 = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 120);
                Object[] result1 = new Object[1];
                decodeString(length1, cs1, key1, result1);
                String text2 = text1.replace(((String) result1[0]).intern(), "");
                // View.resolveSize with a zero measure spec, whose mode is unspecified, returns
                // the requested size 0, so the length is 1.
                int length2 = 1 - View.resolveSize(0, 0);
                char[] cs2 = {'\u3623'};
                // TextUtils.indexOf over an empty range finds nothing and returns -1, giving a key
                // of 107.
                byte key2 = (byte) (TextUtils.indexOf("", '0', 0, 0) + 108);
                Object[] result2 = new Object[1];
                decodeString(length2, cs2, key2, result2);
                String text3 = text2.replace(((String) result2[0]).intern(), "");
                int length3 = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                char[] cs3 = {'\u35d4'};
                // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the key is 23.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte key3 = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 23);
                Object[] result3 = new Object[1];
                decodeString(length3, cs3, key3, result3);
                // encryptFor hands the cleaned text to the shared Encrypt instance; if that
                // instance never built its generator, the result is the empty literal rather than
                // cipher text.
                String encrypted = Encrypt.encryptFor(encrypt, text3.replace(((String) result3[0]).intern(), ""));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Scroll friction is a positive constant, so the sign term is 1 and the requested
                // column name length is 7.
                int length4 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6;
                char[] cs4 = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so the key is 107, the same key used for the second
                // removal.
                byte key4 = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 107);
                Object[] result4 = new Object[1];
                decodeString(length4, cs4, key4, result4);
                // Only this one column is put into the row.
                values.put(((String) result4[0]).intern(), encrypted);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // values is non-empty only when encryption completed, so a failure skips the insert
            // instead of writing a row without the column.
            if (values.size() > 0) {
                SQLiteDatabase db = getDatabase();
                char[] cs = {};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive after boot, so the seed is 47381, the same table
                // seed used by deleteLog and clearAll.
                int seed = 47382 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decode(cs, seed, result);
                db.insert(((String) result[0]).intern(), null, values);
            }
        }
    }

    /**
     * Reads every row of the decoded query and maps each to a DebugLogClass built from column 1,
     * with column 0 parsed as its position; the text is passed on as stored, with no decryption
     * here.
     */
    public List<DebugLogClass> getAllLogs() {
        List<DebugLogClass> list = new LinkedList<>();
        SQLiteDatabase db = getDatabase();
        char[] cs = {};
        int zero = 0;
        // TextUtils.indexOf over an empty range returns -1, so the seed is 3529, matching the
        // query in trimOldest.
        int seed = TextUtils.indexOf("", '0', 0, 0) + 3530;
        Object[] result = new Object[1];
        decode(cs, seed, result);
        Cursor cursor = db.rawQuery(((String) result[0]).intern(), null);
        // An empty result makes moveToFirst false, so the list is returned with no entries.
        if (cursor.moveToFirst()) {
            do {
                DebugLogClass log = new DebugLogClass(cursor.getString(1));
                // Column 0 is read as a string and parsed, so a non-numeric value throws
                // NumberFormatException out of this method.
                log.setPosition(Integer.parseInt(cursor.getString(0)));
                list.add(log);
            } while ((!cursor.moveToNext() ? 1 : 0) != 1);
        }
        // The list holds strings already copied out of the cursor, so it stays valid after the
        // cursor is closed.
        cursor.close();
        int round = callRound + 9;
        callParity = round % 128;
        // An odd sum maps to 0, which differs from 1, so the list is returned here.
        if ((round % 2 == 0 ? 1 : zero) != 1) {
            return list;
        }
        int length = ((Object[]) null).length;
        return list;
    }

    // Drops the oldest entry once the table holds 500 rows.
    public void trimOldest() {
        // Uses the same seed and input as the query in getAllLogs and removes at most the first
        // row the cursor returns, so a table well above the limit shrinks by only one row per
        // call.
        SQLiteDatabase db = getDatabase();
        char[] cs = {};
        int seed = View.resolveSize(0, 0) + 3529;
        Object[] result = new Object[1];
        decode(cs, seed, result);
        Cursor cursor = db.rawQuery(((String) result[0]).intern(), null);
        trim: {
            // The test is greater than or equal, so a table with exactly 500 rows drops to 499.
            if (cursor.getCount() >= 500) {
                int round = callRound + 37;
                callParity = round % 128;
                // An odd sum maps to 0 and takes this branch; the entry is built only when the
                // cursor has a first row.
                if ((round % 2 == 0 ? 1 : 0) != 1) {
                    if (!cursor.moveToFirst()) {
                        break trim;
                    }
                } else {
                    boolean moveToFirst = cursor.moveToFirst();
                    int trap = 96 / 0;
                    if (!moveToFirst) {
                        break trim;
                    }
                }
                // deleteLog reads only the position, but the entry is built the same way as in
                // getAllLogs.
                DebugLogClass log = new DebugLogClass(cursor.getString(1));
                log.setPosition(Integer.parseInt(cursor.getString(0)));
                // deleteLog fetches the handle again through getDatabase, which returns the same
                // open instance.
                deleteLog(log);
            }
        }
        // Closed on every path that reaches here, whether or not a row was deleted.
        cursor.close();
        int round1 = callParity + 7;
        callRound = round1 % 128;
        if ((round1 % 2 != 0 ? 72 : 79) != 79) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Deletes the rows matched by a decoded where clause bound to the entry's position; nothing
     * else is read from the entry.
     */
    public void deleteLog(DebugLogClass log) {
        int round = callParity + 67;
        callRound = round % 128;
        int parity = round % 2;
        SQLiteDatabase db = getDatabase();
        // The array holds one argument, so the decoded where clause must contain exactly one
        // placeholder.
        String[] args = {String.valueOf(log.getPosition())};
        char[] cs = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below -1 or equal to it, so the sign term is 1 and the seed is
        // 47381, the table seed also used by saveLog and clearAll.
        int seed = 47382 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] result = new Object[1];
        decode(cs, seed, result);
        String table = ((String) result[0]).intern();
        char[] cs1 = {};
        int seed1 = KeyEvent.getDeadChar(0, 0) + 60397;
        Object[] result1 = new Object[1];
        decode(cs1, seed1, result1);
        db.delete(table, ((String) result1[0]).intern(), args);
        int round1 = callParity + 77;
        callRound = round1 % 128;
        // An even sum maps to 3, which differs from 55, so the method returns here.
        if ((round1 % 2 != 0 ? 55 : 3) != 55) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Deletes every row, then closes and drops the handle so the next operation reopens the
     * database.
     */
    public void clearAll() {
        int round = callParity + 45;
        callRound = round % 128;
        int parity = round % 2;
        SQLiteDatabase db = getDatabase();
        char[] cs = {};
        // getPackedPositionType(0) reports a group position, 0, so the seed is 47381.
        int seed = 47381 - ExpandableListView.getPackedPositionType(0L);
        Object[] result = new Object[1];
        decode(cs, seed, result);
        // A null where clause makes delete remove all rows.
        db.delete(((String) result[0]).intern(), null, null);
        // getDatabase returns the handle just used, because it is still open, and that handle is
        // then closed.
        getDatabase().close();
        // Clearing the field makes the null check in getDatabase reopen the database on next use.
        database = null;
        int round1 = callRound + 31;
        callParity = round1 % 128;
        if ((round1 % 2 == 0 ? 54 : 39) != 39) {
            ((Object) null).hashCode();
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(char[] cs, int seed, Object[] result) {
        // Works in two passes over the input. The first pass hands each character and the shared
        // state to one reflective helper, unmasks its long result, then calls a second helper on
        // the state; the second pass narrows each stored long to a char and calls that second
        // helper again. Nothing in this method increments state.index, so both loops depend on the
        // second helper advancing it; without that, neither loop reaches its exit test.
        try {
            // The seed travels on the state object, which every helper call in this method
            // receives.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = cs.length;
            // One slot per input character, so the output length equals the input length.
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                // Once the index reaches the input length, the second pass starts again from index
                // 0.
                if ((state.index < cs.length ? 62 : 14) != 62) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        // When the index reaches the length a second time, the collected
                        // characters become the result.
                        if ((state.index < cs.length ? 60 : 3) != 60) {
                            result[0] = new String(chars);
                            return;
                        }
                        int round = decodeRound + 71;
                        decodeParity = round % 128;
                        // An odd sum selects this branch, which returns to the loop test after the
                        // helper call.
                        if ((round % 2 == 0 ? 0 : 1) != 0) {
                            // Casting to int and then char keeps the low 16 bits of the unmasked
                            // value.
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The method is cached under a fixed key in the shared
                                // ClassResolver.methodCache, so only the first caller resolves it;
                                // each of the three resolution sites for this key computes the
                                // arguments 1346, 52502 and 43.
                                Object method = ClassResolver.methodCache.get(2057350650);
                                if (method == null) {
                                    // The maximum drawing cache size is below 16 MiB, so the shift
                                    // gives 0 and the class id is 1346.
                                    int classId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1346;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class resolved = (Class) ClassResolver.resolve(classId,
                                            (char) ((degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 52502),
                                            43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    // With length key 0 the built name is one byte long, so
                                    // keyBytes is not indexed.
                                    decodeMethodName(b, b1, (byte) b1, name);
                                    // The helper is looked up as a public static method with two
                                    // Object parameters; invoke passes null as the receiver.
                                    method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                    ClassResolver.methodCache.put(2057350650, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Returns to the loop test so the index advanced by the helper is
                                // checked.
                                continue;
                            } catch (Throwable e) {
                                // Method.invoke wraps the helper's own exception in
                                // InvocationTargetException; unwrapping the cause rethrows the
                                // original, and anything without a cause is rethrown as is.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ClassResolver.methodCache.get(2057350650);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                // With a positive elapsed CPU time the sign term is 1, giving
                                // class id 1346; lastIndexOf on an empty string is -1, giving
                                // 52502; and Color.red(0) is 0, giving 43.
                                Class resolved = (Class) ClassResolver.resolve((elapsedCpuTime < 0L
                                        ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1345,
                                        (char) (52501 - TextUtils.lastIndexOf("", '0')), 43 - Color.red(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(2057350650, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int trap = ((Object[]) null).length;
                    }
                }
                // The index is captured before any helper runs, so the value lands in the slot of
                // the character just read.
                int index = state.index;
                char c = cs[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The char is boxed as an Integer to match the helper's int parameter.
                    args[0] = (int) c;
                    Object method = ClassResolver.methodCache.get(-1988969826);
                    if (method == null) {
                        // The drawing cache size shifted by 24 and the double-tap timeout shifted
                        // by 16 are both 0, and Color.alpha(0) is 0, so the arguments are 1305,
                        // 20249 and 41.
                        Class resolved = (Class) ClassResolver.resolve(1305
                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (20249 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), Color.alpha(0) + 41);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        // A value key of 3 with length key 0 still yields a one-byte name,
                        // distinct from the one built with value key 0 for the advancing helper.
                        decodeMethodName(b, b1, (byte) (b1 + 3), name);
                        method = resolved.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ClassResolver.methodCache.put(-1988969826, method);
                    }
                    // The helper must return a boxed Long; any other type fails this cast.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // keyMask and the constant are both fixed after init, so the two XORs together act
                // as one 64-bit mask.
                values[index] = longValue ^ (keyMask ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ClassResolver.methodCache.get(2057350650);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionType(0L) + 1346;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class resolved = (Class) ClassResolver.resolve(classId,
                                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 52502),
                                KeyEvent.normalizeMetaState(0) + 43);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeMethodName(b, b1, (byte) b1, name);
                        method = resolved.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int round = decodeParity + 95;
                decodeRound = round % 128;
                int parity = round % 2;
            }
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves decode unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Decodes a pair-substituted string into result[0].
    private static void decodeString(int length, char[] input, byte key, Object[] result) {
        // Undoes a grid pair substitution: the table is read as rows of width cells, identical
        // pairs and an odd trailing character are shifted back by key, and other pairs are mapped
        // back through row and column rules. The output has the requested length, so input must
        // hold at least that many characters, and every output character is finally XORed with
        // 0x359a.
        try {
            CipherState state = new CipherState();
            // The field itself is never overwritten; the mapped copy replaces only this local
            // reference.
            char[] table = shortKeyChars;
            if ((table != null ? 65 : 87) == 65) {
                int round = decodeRound + 57;
                decodeParity = round % 128;
                int parity = round % 2;
                // Each cell is mapped through the reflective character helper cached under key
                // 1380883970.
                int tableLength = table.length;
                char[] decoded = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    int round1 = decodeRound + 73;
                    decodeParity = round1 % 128;
                    int parity1 = round1 % 2;
                    char c = table[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ClassResolver.methodCache.get(1380883970);
                        if (method == null) {
                            // makeMeasureSpec(0, 0) is 0, the edge slop shifted by 16 is 0 and
                            // lastIndexOf on an empty string is -1, so the arguments are 1260,
                            // 8618 and 1, the same as in the width lookup below.
                            Class resolved = (Class) ClassResolver.resolve(1260
                                    - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 8618),
                                    -TextUtils.lastIndexOf("", '0'));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] name = new Object[1];
                            // With b2 at 0 the value key is 46, and the length key 0 keeps the
                            // name one byte long.
                            decodeMethodName(b1, b2, (byte) (b2 | 0x2e), name);
                            method = resolved.getMethod((String) name[0], int.class);
                            ClassResolver.methodCache.put(1380883970, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = charValue;
                }
                table = decoded;
            }
            // width is the grid row length; a width of 0 would make the modulo steps below throw
            // ArithmeticException.
            char seed = LogSQLite.keySeed;
            char width;
            try {
                Object[] args = {(int) seed};
                Object method = ClassResolver.methodCache.get(1380883970);
                if (method == null) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // convertQuartSecToDecDegrees(0) is 0.0, a thread id shifted right by 22 is 0,
                    // and getOffsetBefore on an empty string at 0 returns 0, so this lookup also
                    // uses 1260, 8618 and 1.
                    Class resolved = (Class) ClassResolver.resolve((degrees > 0.0 ? 1
                            : degrees == 0.0 ? 0 : -1) + 1260,
                            (char) ((android.os.Process.myTid() >> 22) + 8618), TextUtils.getOffsetBefore("", 0) + 1);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] name = new Object[1];
                    decodeMethodName(b1, b2, (byte) (b2 | 0x2e), name);
                    method = resolved.getMethod((String) name[0], int.class);
                    ClassResolver.methodCache.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Characters are written by index into an array sized by length, not by the input's
            // size.
            char[] chars = new char[length];
            int pairLength;
            // An odd length maps to 9, which differs from 25, so the last character is decoded
            // alone by subtracting key; for length 5 that is index 4, leaving indices 0 to 3 as
            // two pairs.
            if ((length % 2 != 0 ? 9 : 25) != 25) {
                pairLength = length - 1;
                chars[pairLength] = (char) (input[pairLength] - key);
            } else {
                pairLength = length;
            }
            // A pair length of 0, as for length 1, skips straight to the final XOR.
            if (pairLength > 1) {
                state.index = 0;
                while ((state.index < pairLength ? 53 : 32) == 53) {
                    // Each step reads the pair at index and index + 1, which stays in range
                    // because pairLength is even.
                    state.symbol = input[state.index];
                    state.nextSymbol = input[state.index + 1];
                    // A doubled character has no two distinct grid cells, so each character is
                    // shifted back by key instead.
                    if (state.symbol == state.nextSymbol) {
                        int round = decodeParity + 33;
                        decodeRound = round % 128;
                        if (round % 2 != 0) {
                            chars[state.index] = (char) (state.symbol - key);
                            chars[state.index / 1] = (char) (state.nextSymbol % key);
                        } else {
                            // Both characters of the pair are reduced by key, as the odd tail is.
                            chars[state.index] = (char) (state.symbol - key);
                            chars[state.index + 1] = (char) (state.nextSymbol - key);
                        }
                    } else {
                        int intValue;
                        try {
                            // The helper receives the state and width interleaved four times; its
                            // int result is compared with the second column, and the state's row
                            // and column fields are read only after this call.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            Object method = ClassResolver.methodCache.get(1756549893);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolve(1543
                                        - TextUtils.indexOf("", "", 0), (char) (TextUtils.lastIndexOf("", '0') + 49389),
                                        39 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] name = new Object[1];
                                decodeMethodName(b1, b2, (byte) (b2 | 0x26), name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ClassResolver.methodCache.put(1756549893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        // On a match, the first character comes from the index returned by a
                        // second helper and the second from the state's row and column read after
                        // that call.
                        if (intValue == state.secondColumn) {
                            int round = decodeRound + 39;
                            decodeParity = round % 128;
                            int parity = round % 2;
                            int intValue1;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ClassResolver.methodCache.get(1281391569);
                                if (method == null) {
                                    int classId = 1542 - MotionEvent.axisFromString("");
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class resolved = (Class) ClassResolver.resolve(classId,
                                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                            + 49388), 39 - TextUtils.indexOf("", "", 0, 0));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] name = new Object[1];
                                    decodeMethodName(b1, b2, (byte) (b2 | 0x27), name);
                                    method = resolved.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ClassResolver.methodCache.put(1281391569, method);
                                }
                                intValue1 = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            // Row-major index: for width 5, row 2 and column 3 give cell 13.
                            int second = state.secondRow * width + state.secondColumn;
                            chars[state.index] = table[intValue1];
                            chars[state.index + 1] = table[second];
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one cell left with wraparound; adding
                            // width - 1 before the modulo keeps the value non-negative, so for
                            // width 5 column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1)
                                    % width;
                            int first = state.firstRow * width + state.firstColumn;
                            int second = state.secondRow * width + state.secondColumn;
                            chars[state.index] = table[first];
                            chars[state.index + 1] = table[second];
                        } else {
                            // Different rows: the characters come from the opposite corners of
                            // their rectangle by swapping columns; for width 5, cells at row 1
                            // column 2 and row 3 column 4 give indices 9 and 17.
                            int first = state.firstRow * width + state.secondColumn;
                            int second = state.secondRow * width + state.firstColumn;
                            chars[state.index] = table[first];
                            chars[state.index + 1] = table[second];
                        }
                    }
                    // Moves past the pair just written.
                    state.index += 2;
                }
            }
            // The XOR covers every output slot, including the odd tail and identical pairs.
            for (int i = 0; i < length; i++) {
                chars[i] ^= 0x359a;
            }
            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the mask and tables read by decode and decodeString; the static block calls it before
     * the first decode, and calling it again restores the same values.
     */
    static void init() {
        keyMask = 4133023179201466915L;
        keySeed = '\uaa82';
        shortKeyChars = new char[]{};
    }

    // Builds the name of a reflectively called method into result[0].
    private static void decodeMethodName(int offsetKey, int lengthKey, byte valueKey, Object[] result) {
        int offset = 3 - offsetKey * 3;
        int value = 111 - valueKey;
        byte[] source = keyBytes;
        int length = 1 - lengthKey * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
            value = offset + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            offset++;
            if (index == last) {
                // The String(byte[], int) constructor uses 0 as each char's high byte, so every
                // byte maps to the char with the same unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += source[offset];
        }
    }

    /**
     * Lets a checked Throwable leave a method that does not declare it: the cast to the inferred
     * type parameter is unchecked, so the original object is thrown as is. The RuntimeException
     * return type lets callers write throw rethrow(e), which tells the compiler that the path
     * ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds an OpenPGP public encryption key and an encrypted-data generator built once in the
     * constructor; a failure during construction leaves the generator null, and encryptText then
     * returns the empty literal for every input.
     */
    public static class Encrypt {
        /**
         * Integers read by decodeText, each XORed with a fixed 64-bit constant before use; set by
         * initTables.
         */
        private static int sideStateA;
        private static int sideStateB;
        private static int sideSize;
        /**
         * Byte table for decodeText; when present it is chosen over sideShorts as the source of
         * character deltas.
         */
        private static byte[] sideBytes;
        /**
         * Short table that decodeText reads when sideBytes is null.
         */
        private static short[] sideShorts;
        public static final byte[] keyBytes = {};
        public static final int keyLength;
        private static int decodeRound;
        private static int decodeParity;
        private static int callRound;
        private static int callParity;
        /**
         * Bytes read by decodeTable to build class and method names; the constructor takes its
         * keys from indices 7, 13, 14 and 25.
         */
        public static final byte[] tableBytes;
        public static final int blockSize;
        /**
         * Seed byte and long passed to KeyMixer in wrapStream.
         */
        private static byte keySeed;
        private static long keyLong;
        /**
         * Reused for every literal packet and set to the current time just before each one is
         * opened.
         */
        private Date timestamp = new Date();
        /**
         * Set only when the asset yields an encryption key.
         */
        private PGPPublicKey publicKey;
        /**
         * Null until the constructor completes every step; encryptText checks it before
         * encrypting.
         */
        private PGPEncryptedDataGenerator dataGenerator;

        static {
            // Counters and table sizes are set first, then initTables runs, then keySeed and
            // keyLong; each value is assigned once during class loading.
            keyLength = 92;
            decodeRound = 0;
            decodeParity = 1;
            callRound = 0;
            callParity = 1;
            tableBytes = new byte[]{};
            blockSize = 150;
            // Fills the decodeText tables before any decodeText call in the constructor can run.
            initTables();
            keySeed = -97;
            keyLong = -4736948732362645723L;
            int round = callParity + 95;
            callRound = round % 128;
            if ((round % 2 != 0 ? 1 : 0) != 0) {
                ((Object) null).hashCode();
            }
        }

        /**
         * Registers a BouncyCastle provider, opens a named app asset, skips its first five bytes,
         * passes the rest through wrapStream and reads the first encryption key from the result,
         * then builds an AES-256 encrypted-data generator with integrity protection for that key.
         * An exception at each stage is printed and ends construction early, so a returned
         * instance may lack a key and generator.
         */
        public Encrypt(Context context) {
            try {
                int zero = 0;
                AssetManager assets;
                String assetName;
                try {
                    // A new provider object is created for each construction; the reflective call
                    // below registers it through a Security static method that takes a Provider.
                    BouncyCastleProvider provider = new BouncyCastleProvider();
                    try {
                        Object[] args = new Object[1];
                        args[0] = provider;
                        // decodeText takes a shift, seed, lookup index, start index and XOR mask,
                        // each adjusted here by framework calls whose results do not depend on
                        // device state.
                        short shift = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        int seed = TextUtils.getCapsMode("", 0, 0) + 1982243116;
                        int lookup = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 37;
                        int start = Drawable.resolveOpacity(0, 0) - 424715733;
                        float minVolume = AudioTrack.getMinVolume();
                        byte mask = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 39);
                        Object[] name = new Object[1];
                        decodeText(shift, seed, lookup, start, mask, name);
                        // The returned Integer is the provider position reported by Security; it
                        // is kept only in this local.
                        Integer position = (Integer) Security.class.getMethod(((String) name[0]).intern(), Provider.class)
                                .invoke(null, args);
                    } catch (Throwable e1) {
                        // An Exception thrown here reaches the catch below, which prints it and
                        // ends construction with no key.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    assets = context.getAssets();
                    // Keys for decodeTable come from fixed indices of tableBytes, so that array
                    // must hold at least 26 entries.
                    byte b = (byte) tableBytes[7];
                    byte b1 = (byte) tableBytes[13];
                    Object[] result = new Object[1];
                    decodeTable(b, (byte) (b | 0x1c), b1, result);
                    assetName = (String) result[0];
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }
                int round = callParity + 11;
                callRound = round % 128;
                int parity = round % 2;
                InputStream stream;
                try {
                    // The asset is opened reflectively: decodeTable builds a class name and a
                    // method name, and that one-String method is invoked on the AssetManager with
                    // the asset name, returning an InputStream.
                    Object[] args = {assetName};
                    byte b = (byte) -tableBytes[14];
                    byte b1 = (byte) tableBytes[25];
                    Object[] className = new Object[1];
                    decodeTable(b, b1, (byte) (b1 & 0x29), className);
                    Class<?> c = Class.forName((String) className[0]);
                    byte b2 = (byte) tableBytes[13];
                    Object[] methodName = new Object[1];
                    decodeTable(b2, (byte) (b2 | 0x29), (byte) 55, methodName);
                    stream = (InputStream) c.getMethod((String) methodName[0], String.class).invoke(assets, args);
                } catch (Throwable e1) {
                    // Exceptions from the reflective open, unwrapped from
                    // InvocationTargetException, are printed and end construction; a cause that is
                    // an Error escapes to the outer rethrow instead.
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                try {
                    // The first five bytes of the asset are not passed to the decrypting stream.
                    stream.skip(5L);
                    float length = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0.0, so the mode is 4; normalizeMetaState(0) is 0, so
                    // the schedule seed is -466006381.
                    publicKey = loadPublicKey(wrapStream(stream,
                            4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            new byte[]{},
                            -466006381 - KeyEvent.normalizeMetaState(0)));
                    if (publicKey == null) {
                        return;
                    }
                    // Symmetric algorithm id 9 is AES-256 in the OpenPGP numbering; the integrity
                    // packet adds a modification detection code so a reader can detect altered
                    // cipher text.
                    BcPGPDataEncryptorBuilder builder = new BcPGPDataEncryptorBuilder(9);
                    builder.setWithIntegrityPacket(true);
                    SecureRandom random;
                    try {
                        // SecureRandom's no-argument constructor, invoked reflectively, seeds
                        // itself from the platform source.
                        random = SecureRandom.class.getDeclaredConstructor().newInstance();
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    builder.setSecureRandom(random);
                    dataGenerator = new PGPEncryptedDataGenerator(builder);
                    // Each message's session key is wrapped for this public key, so reading the
                    // stored text needs the matching private key.
                    dataGenerator.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(publicKey));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }
                int round1 = callParity + 81;
                callRound = round1 % 128;
                if ((round1 % 2 != 0 ? 1 : zero) != 1) {
                    return;
                }
                ((Object) null).hashCode();
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Reads an armored or binary public key ring collection and returns the first key, in ring
         * order, that is marked as an encryption key; when none is found it throws
         * IllegalArgumentException with a decoded message, so it never returns null.
         */
        private static PGPPublicKey loadPublicKey(InputStream stream) throws IOException, PGPException {
            // getDecoderStream detects ASCII armor and strips it, and otherwise hands the binary
            // data through.
            InputStream decoderStream = PGPUtil.getDecoderStream(stream);
            BcKeyFingerprintCalculator calculator = new BcKeyFingerprintCalculator();
            Iterator<PGPPublicKeyRing> keyRings = new PGPPublicKeyRingCollection(decoderStream, calculator)
                    .getKeyRings();
            PGPPublicKey key = null;
            // Stops scanning rings as soon as a key is chosen or no ring remains; the inner loop
            // follows the same rule for keys within one ring.
            while ((key == null ? 40 : 29) != 29 && (keyRings.hasNext() ? 0 : 1) == 0) {
                int round = callParity + 43;
                callRound = round % 128;
                Iterator<PGPPublicKey> publicKeys;
                if (round % 2 != 0) {
                    publicKeys = keyRings.next().getPublicKeys();
                    int length = ((Object[]) null).length;
                } else {
                    publicKeys = keyRings.next().getPublicKeys();
                }
                while (key == null && (publicKeys.hasNext() ? 0 : 1) == 0) {
                    int round1 = callParity + 67;
                    callRound = round1 % 128;
                    int parity = round1 % 2;
                    PGPPublicKey candidate = publicKeys.next();
                    // Signing-only keys are skipped; a ring whose keys all fail this test moves
                    // the scan on to the next ring.
                    if (candidate.isEncryptionKey()) {
                        key = candidate;
                    }
                }
            }
            if (key != null) {
                return key;
            }
            // decodeText arguments for the failure message, each built from framework calls with
            // fixed results.
            short shift = (short) (TextUtils.lastIndexOf("", '0') + 1);
            int seed = 1982243086 - TextUtils.indexOf("", "", 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int lookup = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 11;
            int start = android.os.Process.getGidForName("") - 424715716;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte mask = (byte) (11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            Object[] result = new Object[1];
            decodeText(shift, seed, lookup, start, mask, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Produces Base64 text of one OpenPGP message holding the text's bytes as a binary literal
         * packet inside ZIP compression inside the public-key encrypted packet. Returns the empty
         * literal when the generator was never built or the text is empty. The same generator
         * serves each call, so the stream from one call must be closed before the next call opens
         * it.
         */
        private String encryptText(String text) throws IOException, NoSuchProviderException, PGPException {
            PGPEncryptedDataGenerator generator = this.dataGenerator;
            String empty = "";
            if (generator != null) {
                int round = callParity + 109;
                callRound = round % 128;
                if ((round % 2 != 0 ? 1 : 0) != 1) {
                    // Empty text returns before any packet is written, so no cipher text is
                    // produced for it.
                    if (text.isEmpty()) {
                        return empty;
                    }
                } else {
                    boolean isEmpty = text.isEmpty();
                    ((Object) null).hashCode();
                    if (isEmpty) {
                        return empty;
                    }
                }
                ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
                // Passing a buffer makes the generator write partial-length packets, so the total
                // size need not be known up front.
                OutputStream encryptedOut = this.dataGenerator.open(byteOutputStream, new byte[1024]);
                // Algorithm 1 is ZIP in the OpenPGP numbering, and -1 asks for the default
                // compression level.
                OutputStream compressedOut = new PGPCompressedDataGenerator(1, -1).open(encryptedOut);
                // The literal packet records this time as its modification date.
                timestamp.setTime(System.currentTimeMillis());
                PGPLiteralDataGenerator literalDataGenerator = new PGPLiteralDataGenerator();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                short shift = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int seed = 1982243127 - View.MeasureSpec.getSize(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int lookup = -40 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                int start = TextUtils.indexOf("", '0', 0, 0) - 424715722;
                byte mask = (byte) (-108 - TextUtils.indexOf("", "", 0, 0));
                Object[] result = new Object[1];
                decodeText(shift, seed, lookup, start, mask, result);
                // 'b' marks the literal data as binary, so no line-ending conversion is applied on
                // decryption; the file name stored in the packet is decoded text.
                OutputStream out = literalDataGenerator.open(compressedOut, 'b', ((String) result[0]).intern(), timestamp,
                        new byte[1024]);
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                byte[] textBytes = text.getBytes();
                InputStream byteInputStream = new ByteArrayInputStream(textBytes);
                // available() on a ByteArrayInputStream returns every unread byte, so one read
                // copies the whole text and the next returns -1.
                byte[] buffer = new byte[byteInputStream.available()];
                while (true) {
                    int read = byteInputStream.read(buffer);
                    // A positive count maps to 41 and is written; -1 at end of input starts the
                    // close sequence.
                    if ((read > 0 ? 41 : 91) != 41) {
                        // Streams close innermost first so each layer flushes into the next and
                        // the encryption layer writes its integrity packet; the byte array is read
                        // only after all are closed, since before that it is incomplete.
                        byteInputStream.close();
                        out.close();
                        compressedOut.close();
                        encryptedOut.close();
                        byteOutputStream.close();
                        // Base64.DEFAULT inserts line breaks, so the stored string spans several
                        // lines for longer messages.
                        return Base64.encodeToString(byteOutputStream.toByteArray(), Base64.DEFAULT);
                    }
                    int round1 = callParity + 125;
                    callRound = round1 % 128;
                    int parity1 = round1 % 2;
                    out.write(buffer, 0, read);
                    int round2 = callParity + 99;
                    callRound = round2 % 128;
                    int parity2 = round2 % 2;
                }
            }
            return empty;
        }

        /**
         * Copies the key material so KeyMixer.mix receives a copy and the caller's array is
         * untouched by it, mixes it with keySeed and keyLong, expands a schedule from
         * scheduleSeed, and wraps the stream in a DecryptingInputStream and then a
         * WrappedInputStream; nothing is read from stream here.
         */
        private InputStream wrapStream(InputStream stream, int mode, byte[] keyMaterial, int scheduleSeed)
                throws IOException {
            try {
                int length = keyMaterial.length;
                byte[] key = new byte[length];
                System.arraycopy(keyMaterial, 0, key, 0, length);
                byte seed = Encrypt.keySeed;
                KeyMixer.mix(key, seed, keyLong);
                byte[][] schedule = KeySchedule.expand(scheduleSeed);
                WrappedInputStream wrapped = new WrappedInputStream(
                        new DecryptingInputStream(stream, mode, key, schedule));
                int round = callParity + 87;
                callRound = round % 128;
                int parity = round % 2;
                return wrapped;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Decodes an obfuscated text into result[0].
        private static void decodeText(short shift, int seed, int lookup, int start, byte mask, Object[] result) {
            try {
                TextState state = new TextState();
                StringBuilder builder = new StringBuilder();
                int size = sideSize;
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = size;
                    args[0] = lookup;
                    // The count helper takes the lookup index and sideSize and is cached under key
                    // 449664032, shared with the table index lookup below.
                    Object method = ClassResolver.methodCache.get(449664032);
                    if (method == null) {
                        int classId = 1591 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class resolved = (Class) ClassResolver.resolve(classId,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52665),
                                -TextUtils.lastIndexOf("", '0'));
                        byte b1 = (byte) -1;
                        byte b2 = (byte) (b1 + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(b1, b2, (byte) b2, name);
                        method = resolved.getMethod((String) name[0], int.class, int.class);
                        ClassResolver.methodCache.put(449664032, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int fromTable;
                // -1 signals that the count must be derived from the tables instead.
                if (count == -1) {
                    int round = decodeParity + 33;
                    decodeRound = round % 128;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if ((fromTable != 0 ? 60 : 34) != 34) {
                    byte[] bs = sideBytes;
                    // When sideBytes exists each byte is mapped through a reflective byte helper
                    // into a fresh array; the field keeps its original contents.
                    if (bs != null) {
                        int round = decodeRound + 111;
                        decodeParity = round % 128;
                        int parity = round % 2;
                        int length = bs.length;
                        byte[] decoded = new byte[length];
                        int index = 0;
                        while (true) {
                            if ((index < length ? 0 : 1) != 0) {
                                bs = decoded;
                                break;
                            }
                            byte value = bs[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ClassResolver.methodCache.get(1863615137);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int classId = 130 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ClassResolver.resolve(classId, classKey,
                                            31 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1))).getMethod("", int.class);
                                    ClassResolver.methodCache.put(1863615137, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = byteValue;
                            index++;
                        }
                    }
                    // With no byte table, the count is the unmasked sideShorts entry at start plus
                    // the unmasked sideStateA, added to the unmasked sideSize and truncated to a
                    // short.
                    if ((bs != null ? 70 : 14) != 70) {
                        count = (short) ((short) (int) (sideShorts[start
                                + (int) (sideStateA ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                                + (int) (sideSize ^ 0x789c80a26d512898L));
                    } else {
                        // With a byte table, a helper turns start and sideStateA into an index,
                        // and the unmasked byte there plus the unmasked sideSize, truncated to a
                        // byte, becomes the count.
                        byte[] table = sideBytes;
                        int stateA = sideStateA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = stateA;
                            args[0] = start;
                            Object method = ClassResolver.methodCache.get(449664032);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolve(1591
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (52666 - Drawable.resolveOpacity(0, 0)),
                                        1 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte b1 = (byte) -1;
                                byte b2 = (byte) (b1 + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(b1, b2, (byte) b2, name);
                                method = resolved.getMethod((String) name[0], int.class, int.class);
                                ClassResolver.methodCache.put(449664032, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Each XOR is done in 64 bits and then narrowed, so only the constant's
                        // low byte affects the table entry and only its low 32 bits affect
                        // sideSize.
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x789c80a26d512898L)
                                + (int) (sideSize ^ 0x789c80a26d512898L));
                    }
                }
                if (count > 0) {
                    // Reads go downward from this index: with count 3, start 10 and an unmasked
                    // sideStateA of 0 it is 11, and the loop below reads slots 11 and then 10,
                    // before any extra offset.
                    int index = start + count - 2 + (int) (sideStateA ^ 0x789c80a26d512898L);
                    int extra;
                    // In the table-derived case an even counter sum moves the starting slot one
                    // further.
                    if (fromTable != 0) {
                        int round = decodeParity + 53;
                        decodeRound = round % 128;
                        if (round % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    state.index = index + extra;
                    int stateB = sideStateB;
                    Object appended;
                    // The helper receives the state, seed, sideStateB and builder and returns the
                    // builder; the first character appended is whatever state.current holds after
                    // the call.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stateB;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(1545653321);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.resolve(160
                                    - Gravity.getAbsoluteGravity(0, 0), (char) Color.argb(0, 0, 0, 0),
                                    34 - TextUtils.lastIndexOf("", '0'));
                            byte b1 = (byte) -1;
                            byte b2 = (byte) (b1 + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(b1, b2, (byte) (b2 + 1), name);
                            method = resolved.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ClassResolver.methodCache.put(1545653321, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each character becomes the base for the next, so one wrong value shifts
                    // every later character.
                    state.previous = state.current;
                    // A masked copy of sideBytes is built here; afterwards only whether it exists
                    // is used, to choose the table read in the loop.
                    byte[] bs = sideBytes;
                    if (bs != null) {
                        int round = decodeParity + 71;
                        decodeRound = round % 128;
                        int length;
                        byte[] decoded;
                        int position;
                        if (round % 2 != 0) {
                            length = bs.length;
                            decoded = new byte[length];
                            position = 1;
                        } else {
                            length = bs.length;
                            decoded = new byte[length];
                            position = 0;
                        }
                        int round1 = decodeParity + 55;
                        decodeRound = round1 % 128;
                        int parity1 = round1 % 2;
                        while (position < length) {
                            decoded[position] = (byte) (int) (bs[position] ^ 0x789c80a26d512898L);
                            position++;
                            int round2 = decodeParity + 15;
                            decodeRound = round2 % 128;
                            int parity2 = round2 % 2;
                        }
                        bs = decoded;
                    }
                    int fromBytes = bs != null ? 1 : 0;
                    state.position = 1;
                    // Produces count - 1 more characters, since the first came from the helper.
                    while (state.position < count) {
                        if (fromBytes != 0) {
                            // Post-decrement reads the current slot and then moves one slot toward
                            // the start of the table.
                            byte value = (byte) (int) (sideBytes[state.index--]
                                    ^ 0x789c80a26d512898L);
                            // The shift sum is narrowed to a byte before the XOR, and the result
                            // is added to the previous character and narrowed to a char.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (sideShorts[state.index--] ^ 0x789c80a26d512898L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // The builder's contents become the result, even when no character was appended.
                result[0] = builder.toString();
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Static entry used by LogSQLite.saveLog; it calls encryptText on the given instance and
         * returns its Base64 text, stepping the counters before and after.
         */
        static String encryptFor(Encrypt encrypt, String text) {
            try {
                int round = callRound + 85;
                callParity = round % 128;
                int one = 1;
                int trap = round % 2 == 0 ? 1 : 0;
                String encrypted = encrypt.encryptText(text);
                if (trap == 1) {
                    int quotient = 90 / 0;
                }
                int round1 = callParity + 69;
                callRound = round1 % 128;
                if ((round1 % 2 == 0 ? 0 : one) != 0) {
                    ((Object) null).hashCode();
                    return encrypted;
                }
                return encrypted;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Sets the byte table and three masked integers used by decodeText; sideShorts is not
         * assigned here.
         */
        static void initTables() {
            sideBytes = new byte[]{};
            sideSize = 1834035368;
            sideStateA = 1946258765;
            sideStateB = -460818515;
        }

        // Builds a class or method name from the table bytes into result[0].
        private static void decodeTable(byte lengthKey, short offsetKey, short valueKey, Object[] result) {
            byte[] table = Encrypt.tableBytes;
            int index = offsetKey + 4;
            int value = valueKey + 56;
            int length = lengthKey * 4 + 4;
            byte[] bytes = new byte[length];
            int position;
            if (table == null) {
                value = index + -value - 1;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                bytes[position] = (byte) value;
                position++;
                index++;
                if (position == length) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                value = value + -table[index] - 1;
            }
        }

        // Builds the name of a reflectively called method into result[0].
        private static void decodeMethodName(int offsetKey, int lengthKey, byte valueKey, Object[] result) {
            int index = offsetKey + 4;
            int value = valueKey + 109;
            int length = 1 - lengthKey * 3;
            byte[] source = keyBytes;
            byte[] bytes = new byte[length];
            int position;
            if (source == null) {
                position = 0;
                value = length + -value;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                int next = position + 1;
                bytes[position] = (byte) value;
                if (next == length) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                byte delta = source[index];
                position = next;
                value += -delta;
            }
        }

        /**
         * Same unchecked rethrow as in the outer class, so checked exceptions from reflection pass
         * through Encrypt methods unchanged.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
