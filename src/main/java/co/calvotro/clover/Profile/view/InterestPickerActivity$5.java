/*
 * Asks the user to confirm removal of the selected interests. When at least one is selected, it
 * builds a CloverDialog with the single or multiple removal message, a positive button wired to
 * InterestPickerActivity$5$2 and a negative one wired to InterestPickerActivity$5$1, and shows it
 * through GlobalDialogs. Both button labels are made at run time by decodeString. It runs a stored
 * table through reflective transforms cached in onConnectionSuspended.notify, then slices the
 * result, optionally mixes it by a mode array, and rotates, reverses and shifts it.
 * buildDecodedText builds the names of those reflective methods.
 */
package co.calvotro.clover.Profile.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.MediaBrowserCompat;
import unnamed.onConnectionSuspended;

class InterestPickerActivity$5 implements View.OnClickListener {
    /**
     * Zero-length array: its length supplies a zero byte for name arguments, and buildDecodedText
     * steps through it as its key table.
     */
    public static final byte[] emptyBytes = {};
    public static final int xorKey;
    private static int stepCounter;
    private static int stepBase;
    private static int lastIndex;
    private static int nextIndex;
    /**
     * Source table that decodeString transforms character by character before taking a slice of
     * it.
     */
    private static char[] encodedChars;
    /**
     * The activity this listener belongs to; it serves as the dialog context and is passed to the
     * static accessors that read its selection.
     */
    final InterestPickerActivity this$0;

    static {
        xorKey = 248;
        stepCounter = 0;
        stepBase = 1;
        lastIndex = 0;
        nextIndex = 1;
        encodedChars = new char[]{};
    }

    InterestPickerActivity$5(InterestPickerActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // With nothing selected the tap is ignored and no dialog appears.
        if (InterestPickerActivity.getSelectedCount(this.this$0) <= 0) {
            return;
        }
        Context context;
        int messageId;
        // More than one selected interest uses the plural message, and exactly one uses the
        // singular message.
        if (InterestPickerActivity.getSelectedCount(this.this$0) > 1) {
            int iStep = nextIndex + 87;
            lastIndex = iStep % 128;
            int parity = iStep % 2;
            context = this.this$0;
            messageId = R.string.modal_interest_remove_multiple;
        } else {
            context = this.this$0;
            messageId = R.string.modal_interest_remove_single;
            int iStep = nextIndex + 101;
            lastIndex = iStep % 128;
            int parity = iStep % 2;
        }
        // Resolving through the activity context uses its current resources and locale.
        String messageString = context.getString(messageId);
        CloverDialog.Builder builder = new CloverDialog.Builder(this.this$0).setMessage(messageString);
        // The positive listener gets this listener, and reaches the activity through this$0 to
        // edit the interest lists.
        InterestPickerActivity$5$2 removeListener = new InterestPickerActivity$5$2(this);
        // Mode table for the positive label: an entry of 1 picks one mixing transform in
        // decodeString and any other value the second, one entry per character of the slice.
        byte[] removeModes = {0, 1, 0, 0, 1, 1};
        int[] removeValues = {};
        Object[] removeHolder = new Object[1];
        decodeString(removeModes, false, removeValues, removeHolder);
        // The positive button is coloured with R.color.text_red; intern returns the canonical
        // instance of the label text.
        CloverDialog.Builder withRemove = builder.setPositiveButton(((String) removeHolder[0]).intern(), removeListener, R.color.text_red);
        // The negative listener only dismisses the dialog.
        InterestPickerActivity$5$1 cancelListener = new InterestPickerActivity$5$1(this);
        // An empty but non-null mode array still selects the mixing pass in decodeString, which
        // reads it once per slice character.
        byte[] cancelModes = {};
        int[] cancelValues = {};
        Object[] cancelHolder = new Object[1];
        decodeString(cancelModes, false, cancelValues, cancelHolder);
        // build() is called only after both buttons are set, and the dialog is then shown through
        // the shared GlobalDialogs instance rather than directly.
        CloverDialog dialog = withRemove.setNegativeButton(((String) cancelHolder[0]).intern(), cancelListener, R.color.text_blue)
                .build();
        GlobalDialogs.getInstance().show(dialog);
        int iStep = lastIndex + 79;
        nextIndex = iStep % 128;
        int parity = iStep % 2;
    }

    // Decodes an encoded string, resolving the character transforms reflectively.
    private static void decodeString(byte[] stringModes, boolean incremental, int[] values, Object[] holder) {
        // Any Throwable from the reflective steps ends up in the final catch and is rethrown
        // unchanged through sneakyThrow; the finished text is delivered in holder[0].
        try {
            // cursor.a is the shared index for the mixing, reversal and shift passes; the mixing
            // loop also hands the cursor to a reflective method each round.
            MediaBrowserCompat cursor = new MediaBrowserCompat();
            // values is read in order as slice start, slice length, subtraction amount and
            // rotation count.
            int offset = values[0];
            int length = values[1];
            int shift = values[2];
            int rotation = values[3];
            char[] chars = encodedChars;
            if (chars != null) {
                int charStep = stepBase + 97;
                stepCounter = charStep % 128;
                int count;
                char[] decoded;
                int i;
                if (charStep % 2 == 0) {
                    count = chars.length;
                    decoded = new char[count];
                    i = 0;
                } else {
                    count = chars.length;
                    decoded = new char[count];
                    i = 1;
                }
                for (; i < count; i++) {
                    char current = chars[i];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        // The one-int transform is fetched from onConnectionSuspended.notify by
                        // integer key. On the first miss its owning class is resolved and the
                        // method is found by a built name and cached, so later characters and
                        // calls skip the lookup.
                        Object method = onConnectionSuspended.notify.get(135092870);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback((packedPosition < 0L
                                    ? -1 : packedPosition == 0L ? 0 : 1) + 196,
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 14457),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 45);
                            byte first = (byte) emptyBytes.length;
                            Object[] nameHolder = new Object[1];
                            buildDecodedText((byte) 0, first, (byte) (first - 4), nameHolder);
                            method = clazz.getMethod((String) nameHolder[0], int.class);
                            onConnectionSuspended.notify.put(135092870, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // The reflective wrapper's cause is the error the target actually threw;
                        // rethrowing it keeps that error's type for callers.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = charValue;
                }
                chars = decoded;
            }
            char[] data = new char[length];
            // Copies length characters from offset, so the slice must lie within the transformed
            // table.
            System.arraycopy(chars, offset, data, 0, length);
            if (stringModes != null) {
                char[] mixed = new char[length];
                cursor.a = 0;
                char previous = '\0';
                while (cursor.a < length) {
                    if (stringModes[cursor.a] == 1) {
                        int index = cursor.a;
                        char current = data[cursor.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            // The second argument is the previous output character, so each mixed
                            // character depends on the one before it.
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = onConnectionSuspended.notify.get(1421996385);
                            if (method == null) {
                                Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback(1542 - Color.green(0),
                                        (char) View.resolveSizeAndState(0, 0, 0),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 3);
                                Object[] nameHolder = new Object[1];
                                // Index 0, offset 3 and difference 0 give a one-byte name whose
                                // only byte is 121 - 3 = 118.
                                buildDecodedText(first, second, (byte) (second - 3), nameHolder);
                                method = clazz.getMethod((String) nameHolder[0], int.class, int.class);
                                onConnectionSuspended.notify.put(1421996385, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[index] = charValue;
                        int modeStep = stepBase + 103;
                        stepCounter = modeStep % 128;
                        int modeParity = modeStep % 2;
                    } else {
                        int index = cursor.a;
                        char current = data[cursor.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = onConnectionSuspended.notify.get(244049620);
                            if (method == null) {
                                Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback(842
                                        - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (32906 - ExpandableListView.getPackedPositionType(0L)),
                                        1 - TextUtils.getOffsetBefore("", 0));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] nameHolder = new Object[1];
                                // Here offset is 1 and difference 0, so the name is again a single
                                // byte, 121 - 1 = 120.
                                buildDecodedText(first, second, (byte) (second - 1), nameHolder);
                                method = clazz.getMethod((String) nameHolder[0], int.class, int.class);
                                onConnectionSuspended.notify.put(244049620, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[index] = charValue;
                    }
                    // Stores this output as the chained value before the cursor moves on.
                    previous = mixed[cursor.a];
                    // Nothing in this loop increments cursor.a directly; the reflective call that
                    // receives the cursor is what advances the mixing loop.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = onConnectionSuspended.notify.get(-1200895906);
                        if (method == null) {
                            int classIndex = 760 - View.combineMeasuredStates(0, 0);
                            char key = (char) (-1 - TextUtils.indexOf("", '0'));
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback(classIndex, key,
                                    (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 41);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameHolder = new Object[1];
                            // With index, offset and difference all 0, the name is one byte of
                            // value 121 and the key table is never read.
                            buildDecodedText(first, second, (byte) second, nameHolder);
                            method = clazz.getMethod((String) nameHolder[0], Object.class, Object.class);
                            onConnectionSuspended.notify.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int loopStep = stepBase + 97;
                    stepCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                data = mixed;
            }
            // Left rotation by rotation places: with length 4 and rotation 1, abcd turns into
            // bcda.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(data, 0, copy, 0, length);
                int amount = length - rotation;
                System.arraycopy(copy, 0, data, amount, rotation);
                System.arraycopy(copy, rotation, data, 0, amount);
            }
            // incremental reverses the slice end for end, so abc becomes cba; both parity branches
            // set up the same array and start index.
            if (incremental) {
                int reverseStep = stepBase + 29;
                stepCounter = reverseStep % 128;
                char[] reversed;
                if (reverseStep % 2 == 0) {
                    reversed = new char[length];
                    cursor.a = 0;
                } else {
                    reversed = new char[length];
                    cursor.a = 0;
                }
                while (cursor.a < length) {
                    reversed[cursor.a] = data[length - cursor.a - 1];
                    cursor.a++;
                }
                data = reversed;
            }
            if (shift > 0) {
                int next = 0;
                while (true) {
                    cursor.a = next;
                    if (cursor.a >= length) {
                        break;
                    }
                    int shiftStep = stepBase + 45;
                    stepCounter = shiftStep % 128;
                    if (shiftStep % 2 != 0) {
                        data[cursor.a] = (char) (data[cursor.a] / values[5]);
                        next = cursor.a % 0;
                        continue;
                    }
                    // Subtracts values[2] from the current character, so a shift of 2 turns c into
                    // a.
                    data[cursor.a] = (char) (data[cursor.a] - values[2]);
                    next = cursor.a + 1;
                }
            }
            holder[0] = new String(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively looked-up method from the key bytes.
    private static void buildDecodedText(int index, short offset, short difference, Object[] data) {
        // Produces difference * 2 + 1 bytes. position starts at -1 and is raised before each
        // write. The first byte is 121 - offset, and each later one subtracts key[keyIndex],
        // starting at keyIndex = index * 2 + 4. With difference 0 it writes one byte and returns
        // before touching key.
        int size = difference * 2 + 1;
        int keyIndex = index * 2 + 4;
        byte[] key = emptyBytes;
        int value = 121 - offset;
        byte[] buffer = new byte[size];
        int position = -1;
        int last = size - 1;
        if (key == null) {
            value = keyIndex + -value;
            keyIndex++;
        }
        while (true) {
            position++;
            buffer[position] = (byte) value;
            if (position == last) {
                // The high-byte String constructor with 0 maps each byte b to the char b & 0xFF.
                data[0] = new String(buffer, 0);
                return;
            }
            value += -key[keyIndex];
            keyIndex++;
        }
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable escape without a throws clause.
     * The RuntimeException return type lets decodeString write throw sneakyThrow(thrown), so its
     * catch block is seen to end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
