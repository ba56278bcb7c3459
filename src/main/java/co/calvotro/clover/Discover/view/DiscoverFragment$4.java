/*
 * Handles a click by opening a link built from a template, but returns early when the owning
 * fragment's isReady reports true. The click handler fills two placeholders in a template from
 * device settings with the fragment's primary and secondary link values, records a statistic and
 * opens the finished link. decodeString produces the placeholder text by rewriting character pairs
 * against an alphabet grid, and calls helper methods found by reflection and kept in a shared
 * cache. decodeSegment builds those helper method names from byte deltas. The static counters are
 * shared by every instance and advance on each call.
 */
package co.calvotro.clover.Discover.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionHelper;

/**
 * Click listener bound to one DiscoverFragment; the placeholder text and the helper method names
 * are produced by the static decoders below.
 */
class DiscoverFragment$4 extends ClickListener
{
    /**
     * Byte deltas read by decodeSegment from index offset*3+4 onward; each delta is subtracted
     * from a running value to give the next byte.
     */
    public static final byte[] decodeTable = {};
    /**
     * Set to 161 in the static block; only its low three bits are used, so decodeSeed & 7 gives 1
     * as decodeSegment's first argument in one lookup.
     */
    public static final int decodeSeed;
    /**
     * cursorA, cursorB, slotA and slotB stay in 0..127 through % 128; the parity of each update
     * chooses between code branches.
     */
    private static int cursorA;
    private static int cursorB;
    private static int slotA;
    private static int slotB;
    /**
     * Passed through the reflected char mapping to give the grid width used by decodeString.
     */
    private static char keyChar;
    /**
     * Alphabet read as a grid, indexed as row * width + column; when it is non-null, each char is
     * first mapped through the reflected helper.
     */
    private static char[] encodedChars;
    /**
     * Owning fragment, source of readiness, link values, statistic name and context.
     */
    final DiscoverFragment fragment;

    static {
        decodeSeed = 161;
        cursorA = 0;
        cursorB = 1;
        slotA = 0;
        slotB = 1;
        keyChar = '\uaa83';
        encodedChars = new char[]{};
    }

    /**
     * Only stores the fragment; the catch rethrows the same exception unchanged.
     */
    DiscoverFragment$4(final DiscoverFragment fragment) {
        super();
        try {
            this.fragment = fragment;
        }
        catch (Exception ex) {
            throw ex;
        }
    }
    
    @Override
    public void onClicked(final View view) {
        // slotB comes from slotA, and the parity of counter picks one of two branches; both
        // branches test isReady and leave with slotA updated when it is true.
        int counter = slotA + 91;
        slotB = counter % 128;
        int next;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            boolean ready = DiscoverFragment.isReady(this.fragment);
            try {
                int length = ((Object[]) null).length;
            }
            catch (Throwable t) {
                throw t;
            }
            if (ready) {
                next = slotB + 59;
                slotA = next % 128;
                int parity = next % 2;
                return;
            }
        }
        else if (DiscoverFragment.isReady(this.fragment)) {
            next = slotB + 59;
            slotA = next % 128;
            int parity = next % 2;
            return;
        }
        // isFirstRun is set before the link is built; any exception from building, tracking or
        // opening is printed and reported rather than passed to the caller.
        try {
            Global.getInstance().isFirstRun = true;
            String primaryValue = this.fragment.getLinkParams().getPrimaryValue();
            String secondaryValue = this.fragment.getLinkParams().getSecondaryValue();
            String template = DeviceSettings.getInstance().getLinkTemplate();
            // Length and shift for the first placeholder come from platform calls rather than from
            // stored literals.
            int firstLength = TextUtils.indexOf("", "", 0) + 11;
            byte firstShift = (byte) (13 - Color.blue(0));
            char[] firstChars = {};
            Object[] firstResult = new Object[1];
            decodeString(firstLength, firstShift, firstChars, firstResult);
            // The decoded text is interned and then used as a literal target: String.replace swaps
            // every occurrence in the template for primaryValue.
            String partial = template.replace(((String) firstResult[0]).intern(), primaryValue);
            int secondLength = 10 - ExpandableListView.getPackedPositionChild(0L);
            byte secondShift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 81);
            char[] secondChars = {};
            Object[] secondResult = new Object[1];
            decodeString(secondLength, secondShift, secondChars, secondResult);
            // The second placeholder is replaced by secondaryValue in the partial string, and only
            // the result with both replacements goes through formatLink.
            String link = Utilities.formatLink(partial.replace(((String) secondResult[0]).intern(), secondaryValue));
            // Tracking comes before openUrl, so the statistic is recorded even if opening fails
            // and the failure is then reported.
            CloverStat.track(this.fragment.getStatName());
            Utilities.openUrl(DiscoverFragment.accessContext(this.fragment), link);
        }
        catch (Exception e) {
            e.printStackTrace();
            BugReport.report(e);
        }
    }

    // Decodes the obfuscated characters of input into a string stored in result[0]
    private static void decodeString(int length, byte shift, char[] input, Object[] result) {
        try {
            // Working state handed to the reflected helpers; after a helper call, this method
            // reads the pair index, the two input chars and the row and column fields.
            CipherState state = new CipherState();
            char[] alphabet;
            int marker;
            Exception error;
            try {
                alphabet = encodedChars;
                // The marker is 83 for a non-null alphabet and 34 otherwise, so only a non-null
                // alphabet is remapped.
                marker = alphabet != null ? 83 : 34;
            }
            catch (Exception e) {
                error = e;
                throw error;
            }
            if (marker != 34) {
                int count = alphabet.length;
                char[] decoded = new char[count];
                // Builds a new alphabet with each char replaced by a static int-to-Character
                // method; the stored encodedChars array is left unchanged.
                for (int k = 0; k < count; k++) {
                    int step = cursorB + 55;
                    cursorA = step % 128;
                    int parity = step % 2;
                    char c = alphabet[k];
                    char mapped;
                    try {
                        Object[] args = {(int) c};
                        // Cache keyed by a fixed int: the first use resolves the class through
                        // lookupClass and the name through decodeSegment, and later uses reuse the
                        // cached Method.
                        Object method = ReflectionHelper.methodCache.get(1380883970);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class target = (Class) ReflectionHelper.lookupClass((packedPosition < 0L
                                    ? -1 : packedPosition == 0L ? 0 : 1) + 1261,
                                    (char) (AndroidCharacter.getMirror('0') + 8570),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeSegment((byte) 8, zero, (byte) zero, name);
                            method = target.getMethod((String) name[0], int.class);
                            ReflectionHelper.methodCache.put(1380883970, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable t) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause passes on the helper's own exception.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decoded[k] = mapped;
                }
                alphabet = decoded;
            }
            // The same char mapping turns keyChar into the grid width, which every row * width +
            // column index below depends on.
            char key = keyChar;
            char width;
            try {
                Object[] args = {(int) key};
                Object method = ReflectionHelper.methodCache.get(1380883970);
                if (method == null) {
                    Class target = (Class) ReflectionHelper.lookupClass(1260
                            - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (8618 - View.resolveSizeAndState(0, 0, 0)), -TextUtils.lastIndexOf("", '0', 0, 0));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeSegment((byte) 8, zero, (byte) zero, name);
                    method = target.getMethod((String) name[0], int.class);
                    ReflectionHelper.methodCache.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            }
            catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // The output has exactly the requested length, regardless of the size of input.
            char[] output = new char[length];
            int end;
            if (length % 2 != 0) {
                int step = cursorA + 3;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    end = length + 84;
                    output[end] = (char) (input[end] % shift);
                }
                else {
                    // An odd length leaves a final char outside any pair, so it is shifted on its
                    // own and end becomes length - 1; for example length 11 gives pairs 0-1
                    // through 8-9 and index 10 handled here.
                    end = length - 1;
                    output[end] = (char) (input[end] - shift);
                }
            }
            else {
                // An even length has no leftover char, so every position belongs to a pair.
                end = length;
            }
            Exception failure;
            // Pairs are processed only when at least two positions remain before end.
            if (end > 1) {
                try {
                    state.index = 0;
                }
                catch (Exception e) {
                    error = e;
                    throw error;
                }
                while (state.index < end) {
                    state.firstChar = input[state.index];
                    state.secondChar = input[state.index + 1];
                    // Two equal chars skip the grid and are each shifted down by shift.
                    if ((state.firstChar == state.secondChar ? 1 : 0) != 1) {
                        int computedColumn;
                        try {
                            // Thirteen arguments: slots 2, 5, 8 and 11 hold width and all the
                            // others hold state, matching the parameter types given to getMethod
                            // below.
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
                            Object method = ReflectionHelper.methodCache.get(1756549893);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class target = (Class) ReflectionHelper.lookupClass(1543
                                        - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) (49389 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        TextUtils.getTrimmedLength("") + 39);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeSegment(first, second, (byte) second, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                ReflectionHelper.methodCache.put(1756549893, method);
                            }
                            // The returned column is compared with state.secondColumn to choose
                            // how the pair is rewritten.
                            computedColumn = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // When they match, the first index comes from another reflected helper and
                        // the second from secondRow * width + secondColumn.
                        if (computedColumn == state.secondColumn) {
                            int firstIndex;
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
                                Object method = ReflectionHelper.methodCache.get(1281391569);
                                if (method == null) {
                                    int classKey = (byte) KeyEvent.getModifierMetaStateMask() + 1544;
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class target = (Class) ReflectionHelper.lookupClass(classKey,
                                            (char) (49387
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39);
                                    byte first = (byte) (decodeSeed & 7);
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeSegment(first, second, (byte) second, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionHelper.methodCache.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            // Same formula as the other branches: width 5, row 2, column 3 gives
                            // index 13.
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.index] = alphabet[firstIndex];
                            output[state.index + 1] = alphabet[secondIndex];
                        }
                        else if ((state.firstRow == state.secondRow ? 1 : 0) != 1) {
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            output[state.index] = alphabet[firstIndex];
                            output[state.index + 1] = alphabet[secondIndex];
                        }
                        else {
                            // Pair in one row: both columns move one step left with wraparound,
                            // and adding width - 1 keeps the value non-negative; column 0 with
                            // width 5 becomes (0+4)%5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1)
                                    % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.index] = alphabet[firstIndex];
                            output[state.index + 1] = alphabet[secondIndex];
                        }
                    }
                    else {
                        output[state.index] = (char) (state.firstChar - shift);
                        output[state.index + 1] = (char) (state.secondChar - shift);
                    }
                    try {
                        // Advances by two because each pass writes two output positions.
                        state.index += 2;
                    }
                    catch (Exception e) {
                        failure = e;
                        throw failure;
                    }
                }
            }
            int pos;
            try {
                int step = cursorB + 57;
                cursorA = step % 128;
                int parity = step % 2;
                pos = 0;
            }
            catch (Exception e) {
                failure = e;
                throw failure;
            }
            // Final pass over every output position; the parity of the cursor step chooses between
            // an OR that jumps 36 positions ahead and an XOR that moves to the next position.
            while (pos < length) {
                int step = cursorA + 13;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    output[pos] |= 0x1766;
                    pos += 36;
                    continue;
                }
                // XORs each char with a fixed mask, which leaves the high and low bits outside the
                // mask as they are.
                output[pos] ^= 0x359a;
                pos++;
            }
            // The method returns void, so the decoded string is handed back through result[0].
            result[0] = new String(output);
        }
        catch (Throwable undeclared) {
            // rethrow$ lets checked throwables from the reflected calls leave this method without
            // a throws clause.
            throw rethrow$(undeclared);
        }
    }
    
    // Builds a string from the byte deltas in decodeTable and stores it in result[0]
    private static void decodeSegment(int viewCutoff, final short offset, final byte size, final Object[] result) {
        final byte[] decodeTable = DiscoverFragment$4.decodeTable;
        // Output byte count is size*3+1, and the table is read from offset*3+4 onward; for example
        // size 1 and offset 0 give four bytes, read with table indices 4, 5 and 6.
        final int length = size * 3 + 1;
        int value = 73 - viewCutoff;
        int pos = offset * 3 + 4;
        final byte[] bytes = new byte[length];
        final int last = length - 1;
        int index;
        // With a null table the start value is derived from pos and last instead, and pos moves
        // one place forward.
        if (decodeTable == null) {
            value = pos + -last;
            pos++;
            index = 0;
        }
        else {
            index = 0;
        }
        // Writes the current value first and then checks for the last index, so a size of 0 yields
        // one byte without reading the table.
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int) constructor makes each byte the low half of a
                // char whose high half is 0.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = decodeTable[pos];
            index++;
            pos++;
            // Each next byte is the previous value minus the table delta, cut to 8 bits when
            // stored.
            value += -delta;
        }
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable be thrown without being
     * declared; the RuntimeException return type lets callers write throw rethrow$(t), although
     * nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
