/*
 * Keeps one private SharedPreferences file behind a singleton that is created on first use, and
 * adds helpers that encrypt values on write and decrypt them on read through Keys, using the
 * string form of Keys.getSecretKey(). The constructor builds the file name at run time with
 * transformChars. That routine maps each char through methods loaded by reflection and cached in
 * DynamicLoader.methodCache, then may rotate the result and may reverse it. Every writer shares
 * one Editor, so putString, putEncrypted and clear only stage changes, and nothing is stored until
 * commit() runs.
 */
package co.calvotro.clover.MS.FileManager.Preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Utilities.CloverApp;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.DynamicLoader;

public class SignInPreferenceManager {
    /**
     * Set by the first getInstance call and returned by every later call.
     */
    private static SignInPreferenceManager instance;
    private static int counterB = 1;
    private static int counterA;
    private static int cipherCounterA;
    private static int cipherCounterB = 1;
    /**
     * Passed as the second argument to the reflective per-char mapping method in transformChars.
     */
    private static int charKey = 1932100832;
    public static final int tableSize = 240;
    /**
     * Source table that toStringFromBytes reads its later bytes from.
     */
    public static final byte[] tableBytes = new byte[]{};
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Private so that getInstance is the only way to obtain an instance; the application context
     * comes from CloverApp.
     */
    private SignInPreferenceManager() {
        Context context = CloverApp.getInstance().getApplicationContext();
        char[] chars = {};
        Object[] objects = new Object[1];
        // objects works as an out-parameter: transformChars writes the built name into objects[0].
        transformChars((android.os.Process.myTid() >> 22) + 13, chars, true, -16777214 - Color.rgb(0, 0, 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 158, objects);
        // MODE_PRIVATE makes the file accessible only to this app; the interned transformChars
        // result is the file name.
        sharedPreferences = context.getSharedPreferences(((String) objects[0]).intern(), Context.MODE_PRIVATE);
        // A single Editor is made here and reused by every write method, so staged changes from
        // different callers pile up until commit.
        editor = sharedPreferences.edit();
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static SignInPreferenceManager getInstance() {
        counterB = (counterA + 35) % 128;
        SignInPreferenceManager manager = instance;
        if (counterB % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (manager == null) {
            instance = new SignInPreferenceManager();
            counterB = (counterA + 7) % 128;
        }
        return instance;
    }

    /**
     * Returns defValue when the key is absent.
     */
    public String getString(String key, String defValue) {
        counterA = (counterB + 65) % 128;
        String value = sharedPreferences.getString(key, defValue);
        counterB = (counterA + 29) % 128;
        return value;
    }

    /**
     * Only stages the value; the returned editor lets the caller chain or commit, and nothing is
     * written until commit.
     */
    public SharedPreferences.Editor putString(String key, String value) {
        counterB = (counterA + 37) % 128;
        editor.putString(key, value);
        if (counterB % 2 == 0) {
            ((Object) null).hashCode();
        }
        return editor;
    }

    public boolean contains(String key) {
        counterA = (counterB + 13) % 128;
        boolean value = sharedPreferences.contains(key);
        if (counterA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        counterA = (counterB + 33) % 128;
        if (counterA % 2 != 0) {
            int quotient = 84 / 0;
        }
        return value;
    }

    /**
     * Marks every entry for removal at the next commit; Android applies a clear before the puts of
     * the same commit, whatever order they were called in.
     */
    public SharedPreferences.Editor clear() {
        counterB = (counterA + 87) % 128;
        SharedPreferences.Editor cleared = editor.clear();
        if (counterB % 2 == 0) {
            int quotient = 4 / 0;
        }
        return cleared;
    }

    /**
     * Writes all staged changes synchronously and returns true on success.
     */
    public boolean commit() {
        counterB = (counterA + 83) % 128;
        boolean value = editor.commit();
        counterB = (counterA + 119) % 128;
        return value;
    }

    /**
     * Returns this and not the editor, so the caller still has to call commit. If encryption
     * throws, the stack trace is printed and nothing is staged.
     */
    public SignInPreferenceManager putEncrypted(String key, String value) {
        counterB = (counterA + 59) % 128;
        try {
            putString(key, Keys.encrypt(value, Keys.getSecretKey().toString()));
        } catch (Exception err) {
            err.printStackTrace();
            return this;
        }
        counterA = (counterB + 51) % 128;
        return this;
    }

    public String getDecrypted(String key) {
        counterB = (counterA + 119) % 128;
        String value;
        // Delegates with an empty string as the default.
        value = getDecrypted(key, "");
        counterA = (counterB + 53) % 128;
        if (counterA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public String getDecrypted(String key, String defValue) {
        // Starts as defValue so that the default is what comes back if decryption throws.
        String rawData = defValue;
        counterB = (counterA + 95) % 128;
        boolean evenPass = counterB % 2 == 0;
        try {
            // For a missing key, getString returns defValue, and that value is itself passed to
            // decrypt.
            rawData = Keys.decrypt(getString(key, defValue), Keys.getSecretKey().toString());
        } catch (Exception err) {
            err.printStackTrace();
            return rawData;
        }
        if (evenPass) {
            ((Object) null).hashCode();
        }
        counterB = (counterA + 23) % 128;
        return rawData;
    }

    /**
     * Same answer as contains, except that any exception is printed and reported as false.
     */
    public boolean containsKey(String key) {
        counterB = (counterA + 87) % 128;
        boolean evenPass = counterB % 2 == 0;
        boolean has;
        try {
            has = contains(key);
        } catch (Exception err) {
            err.printStackTrace();
            return false;
        }
        if (evenPass) {
            ((Object) null).hashCode();
        }
        return has;
    }

    /**
     * Builds a string of number chars and stores it in result[0]. Each char is chars[i] plus salt,
     * replaced by a reflective method called with that code and charKey. A second reflective step
     * then runs on nestObj. After the loop the buffer may be rotated left by shift and may be
     * reversed when decrypt is set. Any Throwable is rethrown unchecked.
     */
    private static void transformChars(int number, char[] chars, boolean decrypt, int shift, int salt, Object[] result) {
        try {
            CipherState nestObj = new CipherState();
            char[] buffer = new char[number];
            nestObj.index = 0;
            // each pass hands nestObj to a dynamically loaded step method
            while (nestObj.index < number) {
                cipherCounterA = (cipherCounterB + 81) % 128;
                nestObj.current = chars[nestObj.index];
                buffer[nestObj.index] = (char) (salt + nestObj.current);
                int position = nestObj.index;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = charKey;
                    args[0] = (int) buffer[position];
                    // The lookup is cached under a fixed integer key, so loadClass and getMethod
                    // run only on the first pass.
                    Object method = DynamicLoader.methodCache.get(1741952746);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass(1739 - TextUtils.indexOf("", "", 0, 0),
                                (char) (1011 - TextUtils.lastIndexOf("", '0')),
                                62 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("", int.class, int.class);
                        DynamicLoader.methodCache.put(1741952746, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable err) {
                    // Unwraps the wrapper that reflection throws around an exception, so callers
                    // see the error raised inside the invoked method.
                    Throwable cause = err.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw err;
                }
                buffer[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = nestObj;
                    args[0] = nestObj;
                    Object method = DynamicLoader.methodCache.get(1215437583);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class loaded = (Class) DynamicLoader.loadClass((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) + 1539,
                                (char) (View.combineMeasuredStates(0, 0) + 30485),
                                -(byte) KeyEvent.getModifierMetaStateMask());
                        Object[] names = new Object[1];
                        toStringFromBytes((byte) 0, (byte) 0, (byte) 0, names);
                        method = loaded.getMethod((String) names[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable err) {
                    Throwable cause = err.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw err;
                }
            }

            // Rotates left by shift. For example, with number 5, shift 2 and ABCDE, tmp[0..2) goes
            // to buffer[3..5) and tmp[2..5) to buffer[0..3), giving CDEAB.
            if (shift > 0) {
                nestObj.second = (char) shift;
                char[] tmp = new char[number];
                System.arraycopy(buffer, 0, tmp, 0, number);
                System.arraycopy(tmp, 0, buffer, number - nestObj.second, nestObj.second);
                System.arraycopy(tmp, nestObj.second, buffer, 0, number - nestObj.second);
                cipherCounterA = (cipherCounterB + 43) % 128;
            }

            if (decrypt) {
                cipherCounterA = (cipherCounterB + 117) % 128;
                char[] target = new char[number];
                nestObj.index = 0;
                // Again only the invoked step method can advance nestObj.index.
                while (nestObj.index < number) {
                    cipherCounterB = (cipherCounterA + 49) % 128;
                    // Reverses the buffer: index 0 takes buffer[number-1], so ABC becomes CBA.
                    target[nestObj.index] = buffer[number - nestObj.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = nestObj;
                        args[0] = nestObj;
                        Object method = DynamicLoader.methodCache.get(1215437583);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class loaded = (Class) DynamicLoader.loadClass(1541
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 30486), TextUtils.indexOf("", "", 0) + 1);
                            Object[] names = new Object[1];
                            toStringFromBytes((byte) 0, (byte) 0, (byte) 0, names);
                            method = loaded.getMethod((String) names[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(1215437583, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable err) {
                        Throwable cause = err.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw err;
                    }
                    cipherCounterB = (cipherCounterA + 1) % 128;
                }

                buffer = target;
            }

            result[0] = new String(buffer);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables pass through without being declared; its return type
            // lets the caller write throw.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of lengthSeed*3+1 bytes. The first byte is 104 - seed*2, and each later byte
     * is the previous one minus data[offset], with offset starting at 4 - offsetSeed*4. With
     * all-zero seeds the length is 1, so the loop stores one byte and returns without reading
     * data.
     */
    private static void toStringFromBytes(byte seed, byte offsetSeed, byte lengthSeed, Object[] objects) {
        byte[] data = tableBytes;
        int value = 104 - seed * 2;
        int offset = 4 - offsetSeed * 4;
        int length = lengthSeed * 3 + 1;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int i = 0;
        if (data == null) {
            value = -value + offset;
            offset++;
        }
        while (true) {
            bytes[i] = (byte) value;
            if (i == last) {
                // The hibyte constructor makes each char (0 << 8) | (b & 0xff), which maps each
                // byte straight to one char.
                objects[0] = new String(bytes, 0);
                return;
            }
            i++;
            value = -data[offset] + value;
            offset++;
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked; at run time the
     * original throwable is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
