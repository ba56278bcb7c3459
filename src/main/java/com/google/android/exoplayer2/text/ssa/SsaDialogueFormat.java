/*
 * Parses a subtitle "Format:" line into the column positions of the start, end, style and text
 * fields, and keeps the total column count. The text column's name is not written as a literal:
 * parse gets it from decodeString, which builds a character grid through reflectively found
 * methods and decodes character pairs against it. decodeName builds the method names those
 * reflective lookups need, and ReflectionCache keeps each found Method under an integer key so a
 * lookup happens once. The static counter fields are shared, updated step state that both parse
 * and decodeString read and write. sneakyThrow lets any throwable from that work leave
 * decodeString unchanged.
 */
package com.google.android.exoplayer2.text.ssa;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.common.base.Ascii;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

final class SsaDialogueFormat {
    /**
     * Source bytes for decodeName; each byte after the first is subtracted from a running value to
     * form the next character.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int DECODE_OFFSET = 23;
    private static int decodeCounter = 0;
    private static int decodeToggle = 1;
    private static int parseCounter = 0;
    private static int parseToggle = 1;
    /**
     * Passed through a reflected int-to-Character method in decodeString to give the grid width
     * used for row and column arithmetic.
     */
    private static char decodeKey = '\uaa85';
    /**
     * Character grid that decodeString maps char by char into a local copy before decoding; the
     * static array itself is never replaced.
     */
    private static char[] decodeTable = new char[]{};

    /**
     * Zero-based column positions within the comma-separated format; -1 marks a column the format
     * line did not name, which only styleIndex can hold in a built instance.
     */
    public final int endIndex;
    /**
     * Number of entries in the format line, including columns parse ignores.
     */
    public final int fieldCount;
    public final int textIndex;
    public final int startIndex;

    public final int styleIndex;

    /**
     * Private so instances come only from parse, after its required-column check.
     */
    private SsaDialogueFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    /**
     * Parses a "Format:" line; returns null when a required column is missing.
     */
    public static SsaDialogueFormat parse(String formatLine) {
        // Precondition: the line must begin with "Format:"; any other line throws
        // IllegalArgumentException at the end rather than returning null.
        if (formatLine.startsWith("Format:")) {
            // Drops the seven-character prefix and splits on commas, so "Format: Start, End" gives
            // " Start" and " End".
            String[] split = TextUtils.split(formatLine.substring(7), ",");
            // -1 means not found yet; the final check uses it to tell required columns that are
            // missing.
            int startIndex = -1;
            int endIndex = -1;
            int styleIndex = -1;
            int textIndex = -1;
            for (int fieldIndex = 0; fieldIndex < split.length; fieldIndex++) {
                // Trimming and lowercasing makes " Start" and "START" both match "start".
                String ascii = Ascii.toLowerCase(split[fieldIndex].trim());
                int fieldType;
                matched: {
                    // The hash only narrows the candidates; each case still calls equals, because
                    // unrelated strings can share a hash code.
                    switch (ascii.hashCode()) {
                        case 100571:
                            if (ascii.equals("end")) {
                                fieldType = 0;
                                break matched;
                            }
                            break;
                        case 3556653: {
                            int length = 3 - TextUtils.lastIndexOf("", '0');
                            byte offset = (byte) (23 - (ViewConfiguration.getTapTimeout() >> 16));
                            char[] encoded = {};
                            Object[] result = new Object[1];
                            // The expected name for this case is built at run time into result[0]
                            // and interned before the comparison below.
                            decodeString(length, offset, encoded, result);
                            if (ascii.equals(((String) result[0]).intern())) {
                                fieldType = 1;
                                break matched;
                            }
                            break;
                        }
                        case 109757538:
                            if (ascii.equals("start")) {
                                int step = parseToggle + 69;
                                parseCounter = step % 128;
                                int parity = step % 2;
                                fieldType = 2;
                                break matched;
                            }
                            break;
                        case 109780401:
                            if (ascii.equals("style")) {
                                fieldType = 3;
                                break matched;
                            }
                            break;
                        default:
                            break;
                    }
                    // Reached when no case matched or a hash matched but equals failed, so unknown
                    // columns such as "Layer" get type -1 and are ignored.
                    int step = parseToggle + 117;
                    parseCounter = step % 128;
                    int parity = step % 2;
                    fieldType = -1;
                }
                // Maps type 0, 1, 2 and 3 to end, text, start and style; if a name repeats, the
                // last occurrence wins because later assignments overwrite.
                if (fieldType != 0) {
                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            if (fieldType == 3) {
                                int step = parseCounter + 107;
                                parseToggle = step % 128;
                                int parity = step % 2;
                                styleIndex = fieldIndex;
                            }
                        } else {
                            startIndex = fieldIndex;
                        }
                    } else {
                        textIndex = fieldIndex;
                    }
                } else {
                    endIndex = fieldIndex;
                }
            }
            // Start, end and text are required and style is optional; "Format: Start, End, Style"
            // yields start 0, end 1, style 2, text -1 and therefore null.
            if (startIndex != -1 && endIndex != -1) {
                int step = parseToggle + 93;
                parseCounter = step % 128;
                int parity = step % 2;
                if (textIndex != -1) {
                    // split.length is passed as fieldCount, so ignored columns still count toward
                    // the total.
                    return new SsaDialogueFormat(startIndex, endIndex, styleIndex, textIndex, split.length);
                }
            }
            return null;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Decodes {@code encoded} pairwise against the character table and stores the string in {@code result[0]}.
     */
    private static void decodeString(int length, byte offset, char[] encoded, Object[] result) {
        // Every throwable from the body, including ones unwrapped from reflective calls, reaches
        // sneakyThrow and leaves without a throws clause.
        try {
            CipherState state = new CipherState();
            char[] table = decodeTable;
            // Each table character is run through a reflected static int-to-Character method; the
            // results go into a new array that replaces the local table only.
            if (table != null) {
                int step = decodeToggle + 119;
                decodeCounter = step % 128;
                int tableLength;
                char[] converted;
                int index;
                // The starting index depends on the parity of the updated counter.
                if (step % 2 != 0) {
                    tableLength = table.length;
                    converted = new char[tableLength];
                    index = 1;
                } else {
                    tableLength = table.length;
                    converted = new char[tableLength];
                    index = 0;
                }
                while ((index < tableLength ? 11 : 49) != 49) {
                    int loopStep = decodeToggle + 25;
                    decodeCounter = loopStep % 128;
                    if ((loopStep % 2 != 0 ? 9 : 31) != 31) {
                        char tableChar = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) tableChar};
                            // Looks up the cached Method; on a miss the class comes from
                            // ReflectionCache.loadClass with arguments built from platform calls,
                            // the name comes from decodeName, and the result is stored for later
                            // calls.
                            Object method = ReflectionCache.cache.get(1380883970);
                            if (method == null) {
                                int classId = 1260 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class cls = (Class) ReflectionCache.loadClass(classId,
                                        (char) (8618 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 1);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(zero, (byte) (zero | 8), zero, name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(1380883970, method);
                            }
                            // A null receiver means the reflected method is static.
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            // Reflection wraps the callee's exception, so its cause is rethrown in
                            // place of the wrapper; a failure with no cause is rethrown as is.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        converted[index] = mapped;
                        index /= 0;
                        continue;
                    }
                    char tableChar = table[index];
                    char mapped;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.cache.get(1380883970);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classId = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1259;
                            char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 8618);
                            float scrollFriction1 = ViewConfiguration.getScrollFriction();
                            Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                    scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) (zero | 8), zero, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(1380883970, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    converted[index] = mapped;
                    index++;
                }
                table = converted;
            }
            // The grid width is derived from decodeKey through the same cached method used for the
            // table.
            char key = decodeKey;
            char gridWidth;
            try {
                Object[] args = {(int) key};
                Object method = ReflectionCache.cache.get(1380883970);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class cls = (Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1
                            : uptimeMillis == 0L ? 0 : 1) + 1259, (char) (View.resolveSizeAndState(0, 0, 0) + 8618),
                            KeyEvent.getDeadChar(0, 0) + 1);
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, (byte) (zero | 8), zero, name);
                    method = cls.getMethod((String) name[0], int.class);
                    ReflectionCache.cache.put(1380883970, method);
                }
                gridWidth = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Output has the requested length, independent of the encoded array's length.
            char[] output = new char[length];
            int limit;
            // An odd length leaves the last character unpaired; it is decoded alone by subtracting
            // offset, and limit shrinks so the pair loop covers only the even prefix, e.g. length
            // 5 gives output[4] plus pairs (0,1) and (2,3).
            if ((length % 2 != 0 ? 57 : 85) != 85) {
                limit = length - 1;
                output[limit] = (char) (encoded[limit] - offset);
                int step = decodeCounter + 39;
                decodeToggle = step % 128;
                int parity = step % 2;
            } else {
                limit = length;
            }
            Exception error;
            // The pair loop runs only when there is at least one full pair.
            if ((limit > 1 ? 1 : 0) != 0) {
                state.position = 0;
                while ((state.position < limit ? 21 : 33) == 21) {
                    state.first = encoded[state.position];
                    state.second = encoded[state.position + 1];
                    // Identical characters in a pair are each decoded by subtracting offset, with
                    // no grid lookup.
                    if ((state.first == state.second ? 0 : 1) != 1) {
                        try {
                            output[state.position] = (char) (state.first - offset);
                            output[state.position + 1] = (char) (state.second - offset);
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                    } else {
                        int firstResult;
                        try {
                            // Reflected static call taking the shared state object and the grid
                            // width; its int result is compared with state.secondColumn, and
                            // state's row and column fields are read afterwards.
                            Object[] args = {state, state, (int) gridWidth, state, state, (int) gridWidth, state, state,
                                    (int) gridWidth, state, state, (int) gridWidth, state};
                            Object method = ReflectionCache.cache.get(1756549893);
                            if (method == null) {
                                int classId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1543;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.loadClass(classId,
                                        (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 49388),
                                        Color.argb(0, 0, 0, 0) + 39);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                ReflectionCache.cache.put(1756549893, method);
                            }
                            firstResult = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        // When the reflected result equals secondColumn, a second reflected call
                        // gives the table index for the first character, and the second comes from
                        // secondRow times width plus secondColumn.
                        if (firstResult == state.secondColumn) {
                            int secondResult;
                            try {
                                Object[] args = {state, state, (int) gridWidth, (int) gridWidth, state, state,
                                        (int) gridWidth, (int) gridWidth, state, (int) gridWidth, state};
                                Object method = ReflectionCache.cache.get(1281391569);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                            '0', 0) + 1544, (char) (View.combineMeasuredStates(0, 0) + 49388),
                                            TextUtils.lastIndexOf("", '0') + 40);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    decodeName(zero, one, (byte) (one - 1), name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.cache.put(1281391569, method);
                                }
                                secondResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            int secondCell = state.secondRow * gridWidth + state.secondColumn;
                            output[state.position] = table[secondResult];
                            output[state.position + 1] = table[secondCell];
                        } else if (state.firstRow == state.secondRow) {
                            // Adding gridWidth - 1 before the modulus avoids a negative value;
                            // with width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes
                            // 2.
                            state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                            state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                            int firstCell = state.firstRow * gridWidth + state.firstColumn;
                            int secondCell = state.secondRow * gridWidth + state.secondColumn;
                            output[state.position] = table[firstCell];
                            output[state.position + 1] = table[secondCell];
                        } else {
                            // Otherwise the pair swaps columns while keeping its rows; firstRow 1
                            // and secondColumn 3 with width 5 give cell 1 * 5 + 3 = 8.
                            int firstCell = state.firstRow * gridWidth + state.secondColumn;
                            int secondCell = state.secondRow * gridWidth + state.firstColumn;
                            output[state.position] = table[firstCell];
                            output[state.position + 1] = table[secondCell];
                        }
                    }
                    // Moves to the next pair; limit is even here, so position never goes past
                    // limit - 2.
                    state.position += 2;
                }
            }
            // Final pass over the output; the parity of the updated counter chooses how each
            // visited character is altered.
            int index = 0;
            while (true) {
                if (index >= length) {
                    // The loop ends only here, storing the finished string for the caller to read
                    // from result[0].
                    result[0] = new String(output);
                    return;
                }
                int counter;
                try {
                    counter = decodeCounter;
                } catch (Exception caught) {
                    error = caught;
                    break;
                }
                int step = counter + 115;
                decodeToggle = step % 128;
                if (step % 2 == 0) {
                    output[index] |= 0x5ed;
                    index += 71;
                    continue;
                }
                // XOR with a fixed constant; applying it twice gives back the original character.
                output[index] ^= 0x359a;
                index++;
            }
            throw error;
        } catch (Throwable thrown) {
            // The returned value is never used, because sneakyThrow always throws; writing throw
            // tells the compiler this path does not complete normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a method name from {@link #NAME_BYTES} and stores it in {@code result[0]}.
     */
    private static void decodeName(byte lengthKey, byte valueKey, short positionKey, Object[] result) {
        // Name length is 1 - 4 * lengthKey, so a zero key gives a one-character name.
        int length = 1 - lengthKey * 4;
        byte[] source = NAME_BYTES;
        // The first character's value is 73 - valueKey; each later one subtracts the next source
        // byte from the running value.
        int value = 73 - valueKey;
        // Reading starts at 3 - 4 * positionKey in the source bytes, and position is incremented
        // before each read.
        int position = 3 - positionKey * 4;
        byte[] bytes = new byte[length];
        int index;
        // With no source array, the starting value becomes position - length instead.
        if (source == null) {
            value = -length + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            index++;
            position++;
            // Stops once length characters are written, so with length 1 no source byte is read.
            if (index == length) {
                // This String constructor puts each byte in the low half of a char with a zero
                // high byte, so values 0 to 255 map straight to those code points.
                result[0] = new String(bytes, 0);
                return;
            }
            value = -source[position] + value;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check occurs and the original
        // throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
