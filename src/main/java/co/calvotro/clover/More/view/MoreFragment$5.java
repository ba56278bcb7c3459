/*
 * Handles a click on the More screen by opening SubscriptionActivity with one string extra,
 * through the owning fragment's startActivityForResult. The extra's key and value are built at run
 * time by decodeString, which turns a character array into text pair by pair. It maps those pairs
 * against the static character table and a grid size, using static methods found by reflection and
 * cached in ReflectionCache.methodCache. decodeChunk supplies the names of those methods from
 * dataBytes, and rethrow lets any exception from reflection leave decodeString unwrapped. The
 * static fields are shared by every call.
 */
package co.calvotro.clover.More.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * Created with the owning MoreFragment, which supplies both the context for the Intent and
 * startActivityForResult, so the result is delivered back to that fragment.
 */
class MoreFragment$5 extends ClickListener
{
    final MoreFragment owner;
    /**
     * Character table used by decodeString; each entry is first passed through a reflected
     * char-to-char method, and entries are then addressed as row * size + column.
     */
    private static char[] table;
    /**
     * Passed through the same reflected method as the table entries to yield size, the grid width
     * used by every pair lookup.
     */
    private static char keyChar;
    /**
     * Counters updated modulo 128 during clicks and decoding, so their stored values stay within 0
     * to 127.
     */
    private static int stateA;
    private static int stateB;
    private static int savedIndex;
    private static int step;

    /**
     * Bytes that decodeChunk reads as successive differences when it builds a method name.
     */
    public static final byte[] dataBytes = {};
    public static final int keyByte;

    static {
        keyByte = 137;
        MoreFragment$5.stateA = 0;
        MoreFragment$5.stateB = 1;
        MoreFragment$5.savedIndex = 0;
        step = 1;
        MoreFragment$5.keyChar = '\uaa83';
        table = new char[] {};
    }

    MoreFragment$5(final MoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClicked(final View view) {
        // With FLAG_ACTIVITY_SINGLE_TOP, a SubscriptionActivity already at the top of the task is
        // reused rather than stacked again.
        final Intent intent = new Intent(MoreFragment.getHostContext(this.owner), SubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Any key-repeat delay below 65536 ms shifts to 0, so the key text is 9 characters long.
        final int keyLength = 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        // TextUtils.indexOf returns -1 when the character is absent, which an empty string always
        // gives, so the offset is 30.
        final byte keyOffset = (byte) (TextUtils.indexOf("", '0') + 31);
        final char[] keyChars = {};
        final Object[] keyOut = new Object[1];
        decodeString(keyLength, keyOffset, keyChars, keyOut);
        // decodeString leaves its result in keyOut[0]; interning returns the canonical String
        // instance for that text.
        final String extraKey = ((String) keyOut[0]).intern();
        // With reqModes 0, getCapsMode returns 0, so the value text is 16 characters long.
        final int valueLength = TextUtils.getCapsMode("", 0, 0) + 16;
        // lastIndexOf on an empty string returns -1, so this offset is 126.
        final byte valueOffset = (byte) (TextUtils.lastIndexOf("", '0') + 127);
        final char[] valueChars = {};
        final Object[] valueOut = new Object[1];
        decodeString(valueLength, valueOffset, valueChars, valueOut);
        final Intent subscriptionIntent = intent.putExtra(extraKey, ((String) valueOut[0]).intern());
        // The request code 700 is what the fragment's result callback receives for this launch.
        owner.startActivityForResult(subscriptionIntent, 700);
        final int counter = step + 91;
        savedIndex = counter % 128;
        final int parity = counter % 2;
    }

    // Decodes an obfuscated string into out[0] using a reflectively resolved character table.
    private static void decodeString(final int length, final byte key, final char[] chars, final Object[] out) {
        try {
            // Carries the current pair position and the row and column fields that the reflected
            // calls and the branches below share.
            final CipherState cipherState = new CipherState();
            // Decoding into a local copy leaves the static table untouched, so each call starts
            // again from the same entries.
            char[] table = MoreFragment$5.table;
            if (table != null) {
                final int tableLength = table.length;
                final char[] decodedTable = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    final char original = table[index];
                    char mapped;
                    try {
                        final Object[] args = {(int) original};
                        // The method is looked up under a fixed key; only the first call resolves
                        // it by name, and later calls reuse the cached Method.
                        Object method = ReflectionCache.methodCache.get(1380883970);
                        if (method == null) {
                            final int classId = 1260 - ExpandableListView.getPackedPositionType(0L);
                            final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            // The class found here must declare a public static method taking an
                            // int and returning a Character, or getMethod throws.
                            final Class cls = (Class) ReflectionCache.resolveClass(classId,
                                    (char) (8618
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1);
                            final byte start = (byte) -1;
                            final byte count = (byte) (start + 1);
                            final Object[] nameOut = new Object[1];
                            decodeChunk(start, count, (byte) (count | 8), nameOut);
                            method = cls.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(1380883970, method);
                        }
                        // A null receiver works because the method is static; the boxed Character
                        // is unboxed into the mapped entry.
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown inside the target; rethrowing the
                        // cause surfaces the original exception instead of the wrapper.
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = mapped;
                    index++;
                    final int counter = MoreFragment$5.stateA + 75;
                    MoreFragment$5.stateB = counter % 128;
                    final int parity = counter % 2;
                }
                table = decodedTable;
            }
            // size comes from the same cached method as the table entries, so one lookup serves
            // both uses.
            final char tableKey = MoreFragment$5.keyChar;
            char size;
            try {
                final Object[] args = {(int) tableKey};
                Object method = ReflectionCache.methodCache.get(1380883970);
                if (method == null) {
                    final float firstValue = TypedValue.complexToFloat(0);
                    final float secondValue = TypedValue.complexToFloat(0);
                    final Class cls = (Class) ReflectionCache.resolveClass(1260
                            - (firstValue > 0.0F ? 1 : firstValue == 0.0F ? 0 : -1),
                            (char) ((secondValue > 0.0F ? 1 : secondValue == 0.0F ? 0 : -1) + 8618),
                            1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    final byte start = (byte) -1;
                    final byte count = (byte) (start + 1);
                    final Object[] nameOut = new Object[1];
                    decodeChunk(start, count, (byte) (count | 8), nameOut);
                    method = cls.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methodCache.put(1380883970, method);
                }
                size = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // chars must hold at least length entries, or the reads below go past its end.
            final char[] result = new char[length];
            int pairLength;
            // An odd length leaves one trailing character outside the pairs; for length 9,
            // pairLength is 8 and result[8] is chars[8] minus key.
            if (length % 2 == 0) {
                pairLength = length;
            } else {
                pairLength = length - 1;
                result[pairLength] = (char) (chars[pairLength] - key);
            }
            // Fewer than two characters means there are no pairs, so only the single-character
            // step and the XOR pass apply.
            if (pairLength > 1) {
                final int counter = MoreFragment$5.stateB + 77;
                MoreFragment$5.stateA = counter % 128;
                final int parity = counter % 2;
                cipherState.index = 0;
                while (cipherState.index < pairLength) {
                    cipherState.current = chars[cipherState.index];
                    cipherState.symbol = chars[cipherState.index + 1];
                    // Two equal characters skip the table entirely; each is simply shifted down by
                    // key.
                    if (cipherState.current == cipherState.symbol) {
                        result[cipherState.index] = (char) (cipherState.current - key);
                        result[cipherState.index + 1] = (char) (cipherState.symbol - key);
                        final int pairCounter = MoreFragment$5.stateB + 97;
                        MoreFragment$5.stateA = pairCounter % 128;
                        final int pairParity = pairCounter % 2;
                    } else {
                        int lookup;
                        try {
                            // The entries must follow the parameter types given to getMethod below
                            // in order (Object, Object, int, repeating), or invoke fails with an
                            // argument mismatch.
                            final Object[] args = new Object[13];
                            args[12] = cipherState;
                            args[11] = (int) size;
                            args[10] = cipherState;
                            args[9] = cipherState;
                            args[8] = (int) size;
                            args[7] = cipherState;
                            args[6] = cipherState;
                            args[5] = (int) size;
                            args[4] = cipherState;
                            args[3] = cipherState;
                            args[2] = (int) size;
                            args[1] = cipherState;
                            args[0] = cipherState;
                            Object method = ReflectionCache.methodCache.get(1756549893);
                            if (method == null) {
                                final int classId = TextUtils.indexOf("", "") + 1543;
                                final long elapsedRealtime = SystemClock.elapsedRealtime();
                                final Class cls = (Class) ReflectionCache.resolveClass(classId,
                                        (char) (49389 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        Drawable.resolveOpacity(0, 0) + 39);
                                final byte start = (byte) -1;
                                final byte count = (byte) (start + 1);
                                final Object[] nameOut = new Object[1];
                                decodeChunk(start, count, (byte) count, nameOut);
                                method = cls.getMethod((String) nameOut[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(1756549893, method);
                            }
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The branches read rowA, rowB, colA and colB from cipherState, the same
                        // object handed by reference to the reflected calls.
                        if (lookup == cipherState.rowB) {
                            int first;
                            try {
                                final Object[] args = new Object[11];
                                args[10] = cipherState;
                                args[9] = (int) size;
                                args[8] = cipherState;
                                args[7] = (int) size;
                                args[6] = (int) size;
                                args[5] = cipherState;
                                args[4] = cipherState;
                                args[3] = (int) size;
                                args[2] = (int) size;
                                args[1] = cipherState;
                                args[0] = cipherState;
                                Object method = ReflectionCache.methodCache.get(1281391569);
                                if (method == null) {
                                    final Class cls = (Class) ReflectionCache.resolveClass(1543 - Color.green(0),
                                            (char) (49388 - View.resolveSizeAndState(0, 0, 0)),
                                            39 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    final byte start = (byte) -1;
                                    final byte count = (byte) (start + 1);
                                    final Object[] nameOut = new Object[1];
                                    decodeChunk(start, count, (byte) (count + 1), nameOut);
                                    method = cls.getMethod((String) nameOut[0], Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(1281391569, method);
                                }
                                first = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                final Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The second character comes straight from the table at row colA and
                            // column rowB, while the first index comes from the reflected call.
                            final int second = cipherState.colA * size + cipherState.rowB;
                            result[cipherState.index] = table[first];
                            result[cipherState.index + 1] = table[second];
                        } else if (cipherState.rowA == cipherState.colA) {
                            final int colB = cipherState.colB;
                            final int colB2 = (colB + size - 1) % size;
                            cipherState.colB = colB2;
                            cipherState.rowB = (cipherState.rowB + size - 1) % size;
                            final int first = cipherState.rowA * size + cipherState.colB;
                            final int second = cipherState.colA * size + cipherState.rowB;
                            result[cipherState.index] = table[first];
                            result[cipherState.index + 1] = table[second];
                        } else {
                            final int first = cipherState.rowA * size + cipherState.rowB;
                            final int second = cipherState.colA * size + cipherState.colB;
                            result[cipherState.index] = table[first];
                            result[cipherState.index + 1] = table[second];
                        }
                    }
                    // Advances by two because each pass fills both result[index] and result[index
                    // + 1].
                    cipherState.index += 2;
                }
            }
            // The XOR runs over every position, including equal pairs and the odd trailing
            // character, after all other steps.
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw is there only so that Java's flow rules accept the
            // catch block.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from dataBytes, used for the reflective lookups above.
    private static void decodeChunk(final short offset, final int count, final byte base, final Object[] out) {
        // Every call in this class computes count as 0, so one byte is produced and its value is
        // simply 73 - base.
        int value = 73 - base;
        final byte[] data = MoreFragment$5.dataBytes;
        // A count of 0 gives a one-byte array, so last is 0 and the loop ends after its first
        // write.
        final int byteCount = count * 3 + 1;
        int dataIndex = offset + 4;
        final byte[] bytes = new byte[byteCount];
        final int last = byteCount - 1;
        int position;
        // A null data array resets the starting value to last minus dataIndex; otherwise the value
        // from base is kept.
        if (data == null) {
            value = last + -dataIndex;
            position = 0;
        } else {
            position = 0;
        }
        // Each later byte is the previous value minus the next data byte, so the bytes form a
        // running difference over dataBytes.
        while (true) {
            bytes[position] = (byte) value;
            final int next = position + 1;
            if (position == last) {
                // This constructor puts each byte into the low eight bits of its char with a zero
                // high byte, so no charset decoding is involved.
                out[0] = new String(bytes, 0);
                return;
            }
            dataIndex++;
            value += -data[dataIndex];
            position = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at run time, so the original
        // throwable propagates unchanged even when it is a checked exception.
        throw (T) thrown;
    }
}
