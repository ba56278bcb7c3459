/*
 * Handles the positive button of the interest-removal dialog. It closes the dialog; if the
 * activity is preselected or has a network, it walks the interest list from the end and removes
 * every selected entry from both the interest list and the parallel id list. It also joins the
 * removed names, each followed by a separator from decodeString. Outside preselected mode the
 * joined names go to deleteInterests, and on both of these paths the progress flag is then
 * cleared. With neither condition met, the shared GlobalDialogs instance is given the activity
 * instead. decodeString resolves its character transforms reflectively and caches them by integer
 * key.
 */
package co.calvotro.clover.Profile.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.MediaBrowserCompat;
import unnamed.onConnectionSuspended;

class InterestPickerActivity$5$2 implements DialogInterface.OnClickListener {
    /**
     * Zero-length array: its length supplies a zero byte for name arguments, and buildDecodedText
     * steps through it as its key table.
     */
    public static final byte[] emptyBytes = {};
    /**
     * Feeds the name-builder arguments by bit arithmetic: 15 >>> 2 gives 3 and 15 & 1 gives 1, and
     * each is then lowered to a difference of 0.
     */
    public static final int xorKey;
    private static int stepCounter;
    private static int stepBase;
    private static int lastStep;
    private static int nextIndex;
    /**
     * Source table for decodeString; each entry is passed through a reflective one-int transform
     * before the requested slice is cut out.
     */
    private static char[] encodedChars;
    /**
     * Enclosing click listener; its this$0 field is the activity whose interest lists are edited
     * here.
     */
    final InterestPickerActivity$5 this$1;

    static {
        xorKey = 15;
        stepCounter = 0;
        stepBase = 1;
        lastStep = 0;
        nextIndex = 1;
        encodedChars = new char[]{'\u82a3'};
    }

    InterestPickerActivity$5$2(InterestPickerActivity$5 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int step = lastStep + 69;
        nextIndex = step % 128;
        int parity = step % 2;
        // Closing the dialog before branching means it is gone on both the removal path and the
        // fallback path below.
        dialog.dismiss();
        // Preselected mode only edits the lists locally, so it needs no network; otherwise removal
        // goes ahead only when isNetworkAvailable returns true.
        if (InterestPickerActivity.isPreselected(this.this$1.this$0) || this.this$1.this$0.isNetworkAvailable()) {
            StringBuilder deletedInterests = new StringBuilder();
            // Walks from the end so that removing index i never shifts an entry not yet visited.
            // With selected items at 0 and 2 of three, index 2 goes first and index 0 still points
            // at the right entry afterwards.
            for (int i = InterestPickerActivity.getInterests(this.this$1.this$0).size() - 1; i >= 0; i--) {
                if (((Interest) InterestPickerActivity.getInterests(this.this$1.this$0).get(i)).selected) {
                    deletedInterests.append(((Interest) InterestPickerActivity.getInterests(this.this$1.this$0).get(i)).name);
                    int[] values = {};
                    Object[] holder = new Object[1];
                    decodeString(null, true, values, holder);
                    // The separator arrives through the holder array and is interned, so every
                    // pass appends the canonical String instance for that text.
                    deletedInterests.append(((String) holder[0]).intern());
                    // The same index is removed from the interest list and the id list, which
                    // keeps the two lists aligned entry for entry.
                    InterestPickerActivity.getInterests(this.this$1.this$0).remove(i);
                    InterestPickerActivity.getInterestIds(this.this$1.this$0).remove(i);
                }
            }
            // Only outside preselected mode are the removed names passed on to deleteInterests; in
            // preselected mode the local list edit is the whole effect.
            if (!InterestPickerActivity.isPreselected(this.this$1.this$0)) {
                if (deletedInterests.length() > 0) {
                    // Trims the final character left by the separator appended after the last
                    // name. The length check skips this when nothing was collected, which would
                    // otherwise ask for index -1.
                    deletedInterests.deleteCharAt(deletedInterests.length() - 1);
                }
                InterestPickerActivity.deleteInterests(this.this$1.this$0, deletedInterests.toString());
            }
            // setProgressVisible(false) runs on both the preselected and networked paths, after
            // the lists are edited.
            InterestPickerActivity.setProgressVisible(this.this$1.this$0, false);
            return;
        }
        int nextStep = lastStep + 57;
        nextIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        // Reached only when not preselected and isNetworkAvailable is false; no list is changed
        // and the activity is handed to the shared GlobalDialogs instance.
        GlobalDialogs.getInstance().onInterestsRemoved(this.this$1.this$0);
    }

    // Decodes an encoded string, resolving the character transforms reflectively.
    private static void decodeString(byte[] stringModes, boolean incremental, int[] values, Object[] holder) {
        // Every failure, checked or not, lands in the final catch and is rethrown through
        // sneakyThrow, so callers get the original exception without a throws clause. The result
        // comes back through holder[0] because the method returns nothing.
        try {
            // The cursor's field a is the loop index for the mixing, reversal and shift passes,
            // and the same object is handed to a reflective method on every mixing pass.
            MediaBrowserCompat cursor = new MediaBrowserCompat();
            // values is read in fixed order: slice start, slice length, subtraction amount and
            // rotation count.
            int offset = values[0];
            int length = values[1];
            int shift = values[2];
            int rotation = values[3];
            char[] chars = encodedChars;
            // Each table character goes through a one-int transform. Its Method is looked up on
            // first use, stored in onConnectionSuspended.notify under its integer key, and reused
            // by later characters and later calls.
            if (chars != null) {
                int charStep = stepBase + 13;
                stepCounter = charStep % 128;
                int charParity = charStep % 2;
                int count = chars.length;
                char[] decoded = new char[count];
                for (int i = 0; i < count; i++) {
                    char current = chars[i];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        Object method = onConnectionSuspended.notify.get(135092870);
                        if (method == null) {
                            int classIndex = 195 - (KeyEvent.getMaxKeyCode() >> 16);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback(classIndex,
                                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                    + 14456), 45 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte first = (byte) emptyBytes.length;
                            byte second = (byte) (first - 4);
                            Object[] nameHolder = new Object[1];
                            buildDecodedText(first, second, (byte) second, nameHolder);
                            // The name comes from buildDecodedText and the parameter list is one
                            // int, matching the one-element args array.
                            method = clazz.getMethod((String) nameHolder[0], int.class);
                            onConnectionSuspended.notify.put(135092870, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps an error thrown by the target in an exception whose
                        // cause is the real error. Rethrowing the cause keeps that original type
                        // visible; an exception without a cause is rethrown as it is.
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
            // Cuts length characters starting at offset, so offset plus length must stay within
            // the transformed table.
            System.arraycopy(chars, offset, data, 0, length);
            // A mode array turns on per-character mixing: entries equal to 1 select one two-int
            // transform and any other value selects a second. The array must be at least as long
            // as the slice.
            if (stringModes != null) {
                int modeStep = stepBase + 53;
                stepCounter = modeStep % 128;
                int modeParity = modeStep % 2;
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
                            // The transform gets the current character and the previous output
                            // character, so each result depends on everything mixed before it.
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = onConnectionSuspended.notify.get(1421996385);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback((degrees
                                        > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1542,
                                        (char) Color.alpha(0), -android.os.Process.getGidForName(""));
                                byte first = (byte) (xorKey >>> 2);
                                byte second = (byte) (first - 3);
                                Object[] nameHolder = new Object[1];
                                buildDecodedText(first, second, (byte) second, nameHolder);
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
                                int classIndex = 843 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback(classIndex,
                                        (char) (32905
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                        1 - TextUtils.indexOf("", "", 0));
                                byte first = (byte) (xorKey & 1);
                                byte second = (byte) (first - 1);
                                Object[] nameHolder = new Object[1];
                                buildDecodedText(first, second, (byte) second, nameHolder);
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
                    // Records this output as the previous value for the next character, chaining
                    // the mixing.
                    previous = mixed[cursor.a];
                    // The loop body never increments cursor.a itself. This reflective call, which
                    // receives the cursor twice, is what moves the loop forward, so it must come
                    // after the store above.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = onConnectionSuspended.notify.get(-1200895906);
                        if (method == null) {
                            int classIndex = 760 - Drawable.resolveOpacity(0, 0);
                            char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            long uptime = SystemClock.uptimeMillis();
                            Class clazz = (Class) onConnectionSuspended.ICustomTabsCallback(classIndex, key,
                                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 41);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameHolder = new Object[1];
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
                }
                data = mixed;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab
            // as the first two characters move to the end. rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(data, 0, copy, 0, length);
                int amount = length - rotation;
                System.arraycopy(copy, 0, data, amount, rotation);
                System.arraycopy(copy, rotation, data, 0, amount);
            }
            // When incremental is true the slice is reversed, so abc becomes cba.
            if (incremental) {
                char[] reversed = new char[length];
                int next = 0;
                while (true) {
                    cursor.a = next;
                    if (cursor.a >= length) {
                        break;
                    }
                    reversed[cursor.a] = data[length - cursor.a - 1];
                    next = cursor.a + 1;
                }
                data = reversed;
            }
            // Subtracts values[2] from every character; a shift of 3 turns d into a.
            if (shift > 0) {
                int next = 0;
                while (true) {
                    cursor.a = next;
                    if (cursor.a >= length) {
                        break;
                    }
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
    private static void buildDecodedText(short offset, short difference, byte index, Object[] data) {
        // Writes size = difference * 4 + 1 bytes. The first byte is 121 - offset, and each later
        // one adds key[keyIndex] to the running value, with keyIndex starting at 4 - index * 2.
        // With difference 0, as in the three lookups that pass a zero second argument, size is 1
        // and the loop returns after the first write without reading key.
        int keyIndex = 4 - index * 2;
        byte[] key = emptyBytes;
        int value = 121 - offset;
        int size = difference * 4 + 1;
        byte[] buffer = new byte[size];
        int last = size - 1;
        int position;
        if (key == null) {
            value = keyIndex + last;
            position = 0;
            keyIndex++;
        } else {
            position = 0;
        }
        while (true) {
            buffer[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) is the high-byte constructor: with a high byte of 0, each
                // byte b becomes the char b & 0xFF.
                data[0] = new String(buffer, 0);
                return;
            }
            position++;
            value += key[keyIndex];
            keyIndex++;
        }
    }

    /**
     * Casting to the unchecked type parameter lets any Throwable leave a method that declares
     * none. The RuntimeException return type lets callers write throw sneakyThrow(...), so Java's
     * flow checks see the catch block end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
