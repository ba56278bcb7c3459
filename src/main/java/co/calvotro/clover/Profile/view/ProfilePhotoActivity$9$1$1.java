/*
 * Handles the click on the message dialog shown when saving photos fails: it dismisses the dialog,
 * puts a boolean true extra under a key built at run time by decode, sets RESULT_OK on the
 * activity and finishes it. decode builds the key in three steps. It first maps each char of an
 * alphabet table through a reflected method. It then gets a shift from a second reflected method
 * applied to alphabetKey. Finally it reads the chosen source array backwards, looking each element
 * up in the table and subtracting the shift. Reflected methods are looked up once and kept in
 * ReflectionCache.methods under fixed integer keys, decodeName builds their member names, and
 * rethrow lets checked exceptions leave without a throws clause.
 */
package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

class ProfilePhotoActivity$9$1$1 implements DialogInterface.OnClickListener {
    /**
     * Bytes that decodeName subtracts one by one from a running value to produce each byte after
     * the first.
     */
    public static final byte[] keyBytes = {};
    /**
     * Base for the start and count arguments that decode passes to decodeName, so it fixes the
     * length of the names built there.
     */
    public static final int keyOffset = 0;
    /**
     * decodeStep and decodeTurn are counters kept below 128 by the modulo; decode updates them on
     * every character, and their parity picks a branch.
     */
    private static int decodeStep = 0;
    private static int decodeTurn = 1;
    /**
     * clickStep is never written in this class, so onClick always computes its next value from 0.
     */
    private static int clickStep = 0;
    private static int clickTurn = 1;
    /**
     * Only decode reads these two flags, and nothing here writes them. With useByteSource true,
     * decode returns from the byte-source path before either other path is reached.
     */
    private static boolean useByteSource = true;
    private static boolean useIntSource = true;
    /**
     * Lookup table for decode; each char is passed through a reflected method before any source
     * element indexes into the result.
     */
    private static char[] alphabet = {};
    /**
     * Argument to the reflected method whose integer result becomes the shift subtracted from
     * every decoded char.
     */
    private static int alphabetKey = 434479377;
    /**
     * Link back to the response callback, used to reach the activity through
     * callback.outer.activity.
     */
    final ProfilePhotoActivity$9$1 callback;

    ProfilePhotoActivity$9$1$1(ProfilePhotoActivity$9$1 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is closed before the activity finishes, so it is not left attached to a
        // finishing activity.
        dialogInterface.dismiss();
        Intent intent = new Intent();
        byte[] encoded = {};
        int offset = 126 - ImageFormat.getBitsPerPixel(0);
        Object[] result = new Object[1];
        // Only byteSource is supplied; the flags make decode take the byte path, so the null int
        // and char sources are not read.
        decode(null, null, encoded, offset, result);
        // The decoded key is interned, so equal keys share one String instance.
        Intent data = intent.putExtra(((String) result[0]).intern(), true);
        callback.outer.activity.setResult(Activity.RESULT_OK, data);
        callback.outer.activity.finish();
        // With clickStep at 0 the sum is 95, so clickTurn becomes 95, and since 95 is odd the
        // method returns at the check below.
        int next = clickStep + 95;
        clickTurn = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int unused = 11 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string from one of the given sources into out[0].
    private static void decode(int[] intSource, char[] charSource, byte[] byteSource, int offset, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] table = ProfilePhotoActivity$9$1$1.alphabet;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                int index = 0;
                // Builds a new table the same length as alphabet, so the static field itself is
                // not changed.
                while (index < length) {
                    int step = decodeStep + 15;
                    decodeTurn = step % 128;
                    // With decodeStep at 0 the sum is 15, which is odd, so this branch transforms
                    // the char and advances index.
                    if ((step % 2 == 0 ? 0 : 1) != 0) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The Method is cached under a fixed key; only the first call pays for
                            // loadClass and getMethod, and later calls reuse the stored one.
                            Object method = ReflectionCache.methods.get(-1773083432);
                            if (method == null) {
                                int classId = View.MeasureSpec.getSize(0) + 1995;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(classId,
                                        (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 27))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-1773083432, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so the cause is rethrown to expose the
                            // real error; errors with no cause are rethrown as they are.
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        decodedTable[index] = charValue;
                        index++;
                        continue;
                    }
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.methods.get(-1773083432);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1995
                                    - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 29)).getMethod("", int.class);
                            ReflectionCache.methods.put(-1773083432, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    decodedTable[index] = charValue;
                    index *= 1;
                }
                table = decodedTable;
            }
            int shift;
            boolean byteMode;
            Exception failure;
            try {
                int key = alphabetKey;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methods.get(-1180936822);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.loadClass((threadTime < -1L ? -1
                                : threadTime == -1L ? 0 : 1) + 883, (char) TextUtils.indexOf("", "", 0),
                                42 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte start = (byte) (keyOffset - 1);
                        byte seed = (byte) keyOffset;
                        Object[] name = new Object[1];
                        // decodeName returns through a one-element array; the first built byte is
                        // seed plus 113, and with count equal to keyOffset the name has keyOffset
                        // times 3 plus 1 bytes.
                        decodeName(start, seed, (byte) seed, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1180936822, method);
                    }
                    // The reflected method maps alphabetKey to the shift; a non-Integer result
                    // would fail this cast with ClassCastException.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                byteMode = useByteSource;
            } catch (Exception ex) {
                failure = ex;
                throw failure;
            }
            if (byteMode) {
                state.length = byteSource.length;
                char[] chars = new char[state.length];
                state.index = 0;
                while ((state.index < state.length ? 0 : 1) != 1) {
                    // Reads byteSource from its end, so the output reverses the input: with length
                    // 3, index 0 reads byteSource[2] and index 2 reads byteSource[0]. Each byte
                    // plus offset must be a valid table index, or the lookup throws
                    // ArrayIndexOutOfBoundsException.
                    chars[state.index] = (char) (table[byteSource[state.length - 1 - state.index] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        // The same state object fills both parameters. The loop never changes
                        // state.index itself, so moving on to the next character depends on this
                        // call.
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0,
                                    0) + 1582, (char) (13367 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    1 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte start = (byte) (keyOffset - 1);
                            byte count = (byte) keyOffset;
                            Object[] name = new Object[1];
                            // The seed is the negated start, giving decodeName a different first
                            // byte than the shift-method name built above.
                            decodeName(start, (byte) -start, count, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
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
                // The char array becomes the decoded string, and the method returns without
                // evaluating the other two sources.
                out[0] = new String(chars);
                return;
            }
            // Reached only when useByteSource is false; it then reads intSource, which must not be
            // null.
            if ((useIntSource ? 0 : 52) != 0) {
                state.length = intSource.length;
                char[] chars = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int turn = decodeTurn + 93;
                    decodeStep = turn % 128;
                    int nextIndex;
                    if (turn % 2 != 0) {
                        chars[state.index] = (char) (table[intSource[state.length / 0 + state.index] + offset] << shift);
                        nextIndex = state.index - 1;
                    } else {
                        chars[state.index] = (char) (table[intSource[state.length - 1 - state.index] - offset] - shift);
                        nextIndex = state.index + 1;
                    }
                    state.index = nextIndex;
                }
                out[0] = new String(chars);
                return;
            }
            // The char-source path runs only when both flags are false; charSource must not be
            // null.
            int turn = decodeTurn + 53;
            decodeStep = turn % 128;
            int parity = turn % 2;
            state.length = charSource.length;
            char[] chars = new char[state.length];
            state.index = 0;
            while (true) {
                if (state.index < state.length) {
                    int current;
                    try {
                        current = decodeTurn;
                    } catch (Exception ex) {
                        throw ex;
                    }
                    int next = current + 19;
                    int nextStep = next % 128;
                    try {
                        decodeStep = nextStep;
                        int nextParity = next % 2;
                    } catch (Exception ex) {
                        failure = ex;
                        break;
                    }
                    // Unlike the byte path, this path subtracts offset from the source value
                    // before indexing the table, and it also reads from the end backwards.
                    chars[state.index] = (char) (table[charSource[state.length - 1 - state.index] - offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(1582 - Color.argb(0, 0, 0, 0),
                                    (char) (Color.rgb(0, 0, 0) + 16790583), TextUtils.getOffsetBefore("", 0) + 1);
                            byte start = (byte) (keyOffset - 1);
                            byte count = (byte) keyOffset;
                            Object[] name = new Object[1];
                            decodeName(start, (byte) -start, count, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After the state call the loop re-checks state.index against
                        // state.length; the string is produced only once the index reaches the
                        // length.
                        continue;
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only through the break after storing failure, so the exception caught while
            // updating the counters is rethrown here.
            throw failure;
        } catch (Throwable thrown) {
            // Routes every failure through rethrow, so checked exceptions leave decode without it
            // having to declare them.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from keyBytes into out[0].
    private static void decodeName(int start, byte seed, byte count, Object[] out) {
        // Bytes are produced one at a time: the first is seed plus 113, and each next one
        // subtracts the following keyBytes entry, starting at index start plus 5. With count 0
        // only one byte is written, and the loop returns before reading keyBytes.
        int length = count * 3 + 1;
        int value = seed + 113;
        byte[] key = keyBytes;
        int keyIndex = start + 4;
        byte[] bytes = new byte[length];
        int position = -1;
        int last = length - 1;
        if (key == null) {
            value += -last;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // Uses the String(byte[], int hibyte) constructor, so each byte becomes one char
                // whose high byte is zero.
                out[0] = new String(bytes, 0);
                return;
            }
            keyIndex++;
            value += -key[keyIndex];
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets a checked exception be thrown without a
        // throws clause. The RuntimeException return type lets callers write throw rethrow(x), so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
