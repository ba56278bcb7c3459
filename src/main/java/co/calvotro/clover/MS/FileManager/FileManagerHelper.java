/*
 * Resolves fixed file names for photo saving, lookup, directory setup and deletion, then hands
 * each name to FileManager. Each public method builds a name by calling decode with a length,
 * rotation, offset and reverse flag computed from constants and platform calls. It interns the
 * String and passes it to FileManager.saveBitmap, FileManager.getFile or
 * FileManager.prepareDirectory. Static counters shared by the methods are stepped on each call,
 * and a counter's parity picks which argument set is used. copyFile is a separate stream copy that
 * prints ordinary exceptions instead of throwing them.
 */
package co.calvotro.clover.MS.FileManager;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public class FileManagerHelper {
    /**
     * Key passed as the second argument to the per-character reflective call in decode; it is zero
     * until initMagic assigns it.
     */
    private static int magic;
    /**
     * Byte table that decodeName walks; each entry it reads is added to the running value that
     * becomes the next output byte.
     */
    public static final byte[] keyBytes = {};
    public static final int seed;
    /**
     * decodeBranchState and decodeBranchKey are stepped only inside decode. Each step adds a
     * constant to one of them and stores the result modulo 128 in the other, so both stay in
     * 0..127.
     */
    private static int decodeBranchState;
    private static int decodeBranchKey;
    /**
     * branchState and branchKey form the same kind of pair for the public methods and copyFile. A
     * method reads one, adds its own constant, writes the value modulo 128 to the other and
     * branches on its parity. With branchKey at its initial 1, saveImage computes 1 + 7 = 8,
     * stores 8 in branchState and, since 8 is even, takes its first arm.
     */
    private static int branchState;
    private static int branchKey;
    /**
     * Built once during class initialization by the decode calls in the static block, and interned
     * there.
     */
    public static final String decoded;
    public static final String decodedB;
    public static final String decodedC;

    static {
        seed = 168;
        // The counters get their starting values here, before initMagic and the decode calls
        // below.
        decodeBranchState = 0;
        decodeBranchKey = 1;
        branchState = 0;
        branchKey = 1;
        // Must come before the decode calls below, because decode reads magic for every character.
        initMagic();

        // length sets how many entries of the encoded array decode reads and how long the result
        // is, so the array must hold at least that many. rotation must not exceed length, because
        // decode copies rotation characters.
        int length = Color.green(0) + 14;
        char[] encoded = {};
        int rotation = 6 - ExpandableListView.getPackedPositionGroup(0L);
        int offset = 170 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] result = new Object[1];
        decode(length, encoded, false, rotation, offset, result);
        // Interning gives equal names one shared String instance.
        decoded = ((String) result[0]).intern();

        int lengthB = (ViewConfiguration.getPressedStateDuration() >> 16) + 15;
        char[] encodedB = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int rotationB = 9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        int offsetB = 171 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] resultB = new Object[1];
        decode(lengthB, encodedB, false, rotationB, offsetB, resultB);
        decodedB = ((String) resultB[0]).intern();

        long elapsedRealtimeC = SystemClock.elapsedRealtime();
        int lengthC = (elapsedRealtimeC < 0L ? -1 : elapsedRealtimeC == 0L ? 0 : 1) + 14;
        char[] encodedC = {};
        int rotationC = 5 - ExpandableListView.getPackedPositionGroup(0L);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int offsetC = 171 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] resultC = new Object[1];
        decode(lengthC, encodedC, false, rotationC, offsetC, resultC);
        decodedC = ((String) resultC[0]).intern();

        int branch = branchKey + 43;
        branchState = branch % 128;
        if (branch % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    /**
     * Stores bitmap under a decoded name through FileManager.saveBitmap and returns the File it
     * reports. The name comes from one of two argument sets, chosen by the parity of branchKey +
     * 7.
     */
    public static File saveImage(Bitmap bitmap) {
        int branch = branchKey + 7;
        branchState = branch % 128;
        Object name;
        if (branch % 2 == 0) {
            int length = 14 - (android.os.Process.myPid() >> 22);
            char[] encoded = {};
            int rotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 170;
            Object[] result = new Object[1];
            decode(length, encoded, false, rotation, offset, result);
            name = result[0];
        } else {
            int length = 120 - (android.os.Process.myPid() >> 91);
            char[] encoded = {};
            int rotation = 87 >>> ViewConfiguration.getScrollDefaultDelay() % 62;
            int offset = 16679 / (ViewConfiguration.getMaximumDrawingCacheSize() >> 78);
            Object[] result = new Object[1];
            decode(length, encoded, false, rotation, offset, result);
            name = result[0];
        }
        // The cast relies on decode storing a String in result[0], which is its last step.
        return FileManager.saveBitmap(((String) name).intern(), bitmap);
    }

    /**
     * Looks up a File by a decoded name through FileManager.getFile. branchState + 75 picks the
     * argument set and is stored in branchKey, which saveImage, runFileManager and initDirectory
     * read next.
     */
    public static File getFile() {
        int branch = branchState + 75;
        branchKey = branch % 128;
        Object name;
        if (branch % 2 != 0) {
            int length = 13 - (byte) KeyEvent.getModifierMetaStateMask();
            char[] encoded = {};
            int rotation = 5 - TextUtils.indexOf("", '0', 0);
            int offset = 170 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] result = new Object[1];
            decode(length, encoded, false, rotation, offset, result);
            name = result[0];
        } else {
            int length = 120 << (byte) KeyEvent.getModifierMetaStateMask();
            char[] encoded = {};
            int rotation = 2 - TextUtils.indexOf("", '=', 0);
            int offset = 28849 % (ViewConfiguration.getTapTimeout() << 70);
            Object[] result = new Object[1];
            decode(length, encoded, false, rotation, offset, result);
            name = result[0];
        }
        return FileManager.getFile(((String) name).intern());
    }

    /** Keeps the cropped photo in the cache file (see getCachedPath). */
    public static File cacheBitmap(Bitmap bitmap) {
        // Delegates to saveBitmap, not saveImage, so the name comes from saveBitmap's argument
        // sets.
        return saveBitmap(bitmap);
    }

    /**
     * Resolves through openFile, the same lookup that clearTempFiles deletes first.
     */
    public static File getCachedPath() {
        return openFile();
    }

    /** Saves the photo to the file an upload sends. */
    public static File writeBitmap(Bitmap bitmap) {
        // Delegates to saveImage; cacheBitmap uses saveBitmap instead, so the two write under
        // names from separate decode arguments.
        return saveImage(bitmap);
    }

    public static File getImageDirectory() {
        // Returns the same File as getFile; nothing here checks that it is a directory.
        return getFile();
    }

    /** Deletes the cached and the saved photo. */
    public static void clearTempFiles() {
        // Deletes the openFile result first and then the getFile result. Each null check skips a
        // file that FileManager did not return. The boolean from delete is ignored, so a file that
        // cannot be removed goes unreported.
        File cached = openFile();
        if (cached != null) {
            cached.delete();
        }
        File saved = getFile();
        if (saved != null) {
            saved.delete();
        }
    }

    /** The photo file a picked or taken photo is saved to. */
    public static File getPhotoFile() {
        // Same File that getDirectory and getImageDirectory return.
        return getFile();
    }

    /** The saved photo file that an upload sends. */
    public static File getDirectory() {
        return getFile();
    }

    /**
     * Prepares the FileManager directory named by one decode call. Unlike saveImage it has a
     * single argument set, so the parity it computes does not change the path.
     */
    public static void runFileManager() {
        int branch = branchKey + 25;
        branchState = branch % 128;
        int parity = branch % 2;
        int length = View.MeasureSpec.getMode(0) + 14;
        char[] encoded = {};
        int rotation = TextUtils.lastIndexOf("", '0') + 7;
        int offset = (android.os.Process.myTid() >> 22) + 170;
        Object[] result = new Object[1];
        decode(length, encoded, false, rotation, offset, result);
        FileManager.prepareDirectory(((String) result[0]).intern());
        // Second counter step, done after prepareDirectory returns, so an exception from that call
        // leaves branchKey unchanged.
        int next = branchState + 77;
        branchKey = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Saves bitmap through FileManager.saveBitmap under a name from one of two argument sets,
     * chosen by the parity of branchState + 73. It then steps branchKey into branchState for the
     * next caller.
     */
    public static File saveBitmap(Bitmap bitmap) {
        int branch = branchState + 73;
        branchKey = branch % 128;
        Object name;
        if (branch % 2 != 0) {
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so these
            // three values are 15, 5 and 170.
            int length = TextUtils.lastIndexOf("", '0', 0) + 16;
            char[] encoded = {};
            int rotation = TextUtils.lastIndexOf("", '0', 0) + 6;
            int offset = TextUtils.lastIndexOf("", '0', 0) + 171;
            Object[] result = new Object[1];
            decode(length, encoded, false, rotation, offset, result);
            name = result[0];
        } else {
            int length = 80 >> TextUtils.lastIndexOf("", 'U', 0);
            char[] encoded = {};
            int rotation = 10 % TextUtils.lastIndexOf("", '5', 0);
            int offset = 21658 >> TextUtils.lastIndexOf("", '.', 0);
            Object[] result = new Object[1];
            // Only this arm asks decode to reverse the characters after rotating them.
            decode(length, encoded, true, rotation, offset, result);
            name = result[0];
        }
        File file = FileManager.saveBitmap(((String) name).intern(), bitmap);
        int next = branchKey + 43;
        branchState = next % 128;
        int nextParity = next % 2;
        return file;
    }

    /**
     * Looks up a File by one decoded name with a fixed argument set. It is the file that
     * clearTempFiles deletes first and getCachedPath returns.
     */
    public static File openFile() {
        int branch = branchState + 5;
        branchKey = branch % 128;
        int parity = branch % 2;
        int length = 15 - (ViewConfiguration.getEdgeSlop() >> 16);
        char[] encoded = {};
        int rotation = TextUtils.indexOf("", '0', 0, 0) + 6;
        int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 170;
        Object[] result = new Object[1];
        decode(length, encoded, false, rotation, offset, result);
        File file = FileManager.getFile(((String) result[0]).intern());
        // This step reads branchState again rather than the branchKey just written. Two calls in a
        // row therefore leave branchKey at the same (branchState + 39) % 128.
        int next = branchState + 39;
        branchKey = next % 128;
        int nextParity = next % 2;
        return file;
    }

    /**
     * Prepares a directory through FileManager.prepareDirectory. The parity of branchState + 93
     * chooses the arm, and the second arm decodes with reverse set.
     */
    public static void openFileManagerDir() {
        int branch = branchState + 93;
        branchKey = branch % 128;
        Object name;
        if (branch % 2 != 0) {
            // TextUtils.getOffsetBefore with offset 0 returns 0, so length is 15. rotation adds
            // the sign of elapsedRealtime, which is 1 once any time has passed since boot, giving
            // 5.
            int length = 15 - TextUtils.getOffsetBefore("", 0);
            char[] encoded = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int rotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4;
            int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 170;
            Object[] result = new Object[1];
            decode(length, encoded, false, rotation, offset, result);
            name = result[0];
        } else {
            int length = 112 - TextUtils.getOffsetBefore("", 1);
            char[] encoded = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int rotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) * 3;
            int offset = (ViewConfiguration.getDoubleTapTimeout() >>> 18) + 8373;
            Object[] result = new Object[1];
            decode(length, encoded, true, rotation, offset, result);
            name = result[0];
        }
        FileManager.prepareDirectory(((String) name).intern());
    }

    /**
     * Prepares a directory from a single argument set. offset is 171 minus the sign of
     * uptimeMillis, so it is 170 once that clock is above zero.
     */
    public static void initDirectory() {
        int branch = branchKey + 71;
        branchState = branch % 128;
        int parity = branch % 2;
        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15;
        char[] encoded = {};
        int rotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = 171 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decode(length, encoded, false, rotation, offset, result);
        FileManager.prepareDirectory(((String) result[0]).intern());
        // Counter step after prepareDirectory; it reads branchKey, not the branchState written
        // above.
        int next = branchKey + 105;
        branchState = next % 128;
        if (next % 2 != 0) {
            int quotient = 62 / 0;
        }
    }

    /**
     * Copies source into destination and reports ordinary failures by printing stack traces
     * instead of throwing. The labelled blocks route three outcomes. A failure while opening or
     * copying leaves copying to close what was opened. A non-Exception Throwable leaves failed to
     * close both streams and rethrow. A failure while closing leaves closing to print it.
     */
    public static void copyFile(File source, File destination) {
        try {
            FileOutputStream fileOutputStream = null;
            FileInputStream fileInputStream = null;
            OutputStream openedOutput = null;
            Exception closeError;
            closing:
            {
                Throwable fatal;
                failed:
                {
                    Throwable error;
                    copying:
                    {
                        try {
                            // If the source cannot be opened, nothing else is open yet, so the
                            // exception path only prints and returns.
                            fileInputStream = new FileInputStream(source);
                        } catch (Exception e) {
                            error = e;
                            break copying;
                        } catch (Throwable t) {
                            fatal = t;
                            break failed;
                        }
                        try {
                            // Opening the destination truncates any existing file, so a failure
                            // during the copy leaves only the bytes already written.
                            fileOutputStream = new FileOutputStream(destination);
                            // Copying in 1024-byte chunks bounds memory use whatever the file
                            // size.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                // read returns -1 at end of stream, which ends the loop. Each
                                // positive count is written exactly as read, so a short last chunk
                                // is not padded.
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (Exception e) {
                            error = e;
                            // fileOutputStream is still null if its constructor threw, so
                            // openedOutput tells the cleanup whether there is an output stream to
                            // close.
                            openedOutput = fileOutputStream;
                            break copying;
                        } catch (Throwable t) {
                            fatal = t;
                            int branch = branchState + 19;
                            branchKey = branch % 128;
                            int parity = branch % 2;
                            openedOutput = fileOutputStream;
                            break failed;
                        }
                        // On success the input is closed before the output; a close failure is
                        // printed via closing rather than thrown.
                        try {
                            fileInputStream.close();
                            fileOutputStream.close();
                            return;
                        } catch (Exception e) {
                            closeError = e;
                            break closing;
                        }
                    }
                    boolean hasInput;
                    try {
                        error.printStackTrace();
                        hasInput = fileInputStream != null;
                    } catch (Throwable t) {
                        fatal = t;
                        break failed;
                    }
                    if (hasInput) {
                        try {
                            fileInputStream.close();
                        } catch (Exception e) {
                            closeError = e;
                            break closing;
                        }
                    }
                    // No output stream was opened, as when either constructor failed, so nothing
                    // is left to close.
                    if (openedOutput == null) {
                        return;
                    }
                    int branch = branchState + 121;
                    branchKey = branch % 128;
                    int parity = branch % 2;
                    try {
                        if (parity != 0) {
                            openedOutput.close();
                            return;
                        }
                        openedOutput.close();
                    } catch (Exception e) {
                        closeError = e;
                        break closing;
                    }
                    try {
                        int quotient = 79 / 0;
                        return;
                    } catch (Exception e) {
                        closeError = e;
                        break closing;
                    }
                }
                // Fatal path: close whatever was opened, print any close failure, then rethrow the
                // original Throwable.
                closed:
                {
                    Exception cleanupError;
                    cleanup:
                    {
                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (Exception e) {
                                cleanupError = e;
                                break cleanup;
                            }
                        }
                        if (openedOutput == null) {
                            break closed;
                        }
                        try {
                            openedOutput.close();
                            break closed;
                        } catch (Exception e) {
                            cleanupError = e;
                        }
                    }
                    cleanupError.printStackTrace();
                }
                // Reached after cleanup whether or not a close failed, so the caller sees the
                // original Throwable, not the close error.
                throw fatal;
            }
            closeError.printStackTrace();
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables pass through without a throws clause on copyFile.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(int length, char[] encoded, boolean reverse, int rotation, int offset, Object[] result) {
        // Builds length characters. Each encoded entry is shifted by offset and mapped, together
        // with magic, through a reflectively loaded static method. The whole array is then rotated
        // left by rotation, optionally reversed, and stored as result[0].
        try {
            // DecodeState carries the loop index and the current character between this method and
            // the reflected helpers.
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            int branch = decodeBranchKey + 37;
            decodeBranchState = branch % 128;
            int parity = branch % 2;
            // The loop body never increments state.index itself. The loop ends only because the
            // second reflected call, which receives state, moves the index forward.
            while (state.index < length) {
                int step = decodeBranchKey + 5;
                decodeBranchState = step % 128;
                int stepParity = step % 2;
                state.current = encoded[state.index];
                // Adds offset to the encoded char; the cast keeps the low 16 bits, so a sum above
                // 65535 wraps.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = chars[position];
                int key = FileManagerHelper.magic;
                char charValue;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = key;
                    arguments[0] = (int) shifted;
                    // Method lookups are cached in ReflectionCache.methodCache under a fixed int
                    // key. The class load and getMethod run only when that key is absent, normally
                    // on the first character.
                    Object method = ReflectionCache.methodCache.get(1741952746);
                    if (method == null) {
                        int classId = TextUtils.indexOf("", "", 0) + 1739;
                        char classKey = (char) (1012 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 61))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1741952746, method);
                    }
                    // The helper must return a Character; the cast unboxes it, and any other
                    // return type throws ClassCastException.
                    charValue = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing getCause surfaces the helper's own exception, and failures
                    // without a cause, such as lookup errors, are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = charValue;
                try {
                    Object[] arguments = new Object[2];
                    // Both arguments are the same DecodeState, the object whose index drives the
                    // loop.
                    arguments[1] = state;
                    arguments[0] = state;
                    Object method = ReflectionCache.methodCache.get(1215437583);
                    if (method == null) {
                        int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 1540;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class loaded = (Class) ReflectionCache.loadClass(classId,
                                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                + 30486), -ExpandableListView.getPackedPositionChild(0L));
                        byte zero = (byte) 0;
                        byte sameZero = zero;
                        Object[] name = new Object[1];
                        // The second helper's name comes from decodeName; with all three arguments
                        // zero it is one byte long and keyBytes is not read.
                        decodeName(zero, sameZero, sameZero, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Left rotation puts copy[rotation..length) first and copy[0..rotation) last, so
            // "abcde" with rotation 2 becomes "cdeab". A rotation above length makes arraycopy
            // throw IndexOutOfBoundsException. Zero or a negative value skips this step.
            if (rotation > 0) {
                state.rotation = rotation;
                // The copy is needed because the two arraycopy calls overwrite chars while still
                // reading from it.
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            // Reversal runs after rotation, so "cdeab" from the example becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                // As in the first loop, state.index advances only through the reflected call that
                // receives state.
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = state;
                        arguments[0] = state;
                        Object method = ReflectionCache.methodCache.get(1215437583);
                        if (method == null) {
                            int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1540;
                            char classKey = (char) (android.os.Process.getGidForName("") + 30486);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class loaded = (Class) ReflectionCache.loadClass(classId, classKey,
                                    currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            byte zero = (byte) 0;
                            byte sameZero = zero;
                            Object[] name = new Object[1];
                            decodeName(zero, sameZero, sameZero, name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1215437583, method);
                        }
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int step = decodeBranchState + 87;
                decodeBranchKey = step % 128;
                int stepParity = step % 2;
                chars = reversed;
            }
            // Callers cast this to String and intern it.
            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Checked Throwables from the reflected calls leave decode unwrapped via rethrow.
            throw rethrow(undeclared);
        }
    }

    static void initMagic() {
        // Called first in the static initializer, before any decode, since decode passes magic to
        // the character helper.
        magic = 1932100759;
    }

    // Builds a reflective method name from the keyBytes table.
    private static void decodeName(short start, int lengthSeed, int valueSeed, Object[] result) {
        // length is 1 - lengthSeed * 3, so lengthSeed must be zero or negative for at least one
        // byte. The first byte is derived from valueSeed. Each later byte adds the keyBytes entry
        // whose index starts at 4 - start * 2 and rises by one per byte.
        int length = 1 - lengthSeed * 3;
        byte[] table = keyBytes;
        int value = valueSeed * 4 + 104;
        int position = 3 - start * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        // A null table raises the starting value by last instead of leaving it unchanged.
        if (table == null) {
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) uses each byte as the low 8 bits of a char with a zero high
                // byte, so each byte maps to one char in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = table[position] + value;
        }
    }

    /**
     * Throws the given Throwable unchanged. The cast to T is erased, so checked exceptions escape
     * methods that do not declare them. The RuntimeException return type lets callers write throw
     * rethrow(...) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
