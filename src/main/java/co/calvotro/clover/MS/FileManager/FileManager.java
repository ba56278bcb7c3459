/*
 * Static helpers for the app's storage, all rooted in a fixed relative folder path `name` under
 * the app files directory. The static initializer builds `name` from two strings produced by
 * decodeReflect, joined by the file separator. Every path operation first calls
 * ensureFolderExists, which creates the parent segment and then the full `name` folder, and then
 * resolves the caller's path inside it. decodeReflect reads charTable and key, so initKeys must
 * run before any decoding, as the static initializer does. The same decoder supplies the
 * FileProvider authority in getUriForFile and the extension names that saveBitmap matches to
 * choose a compression format.
 */
package co.calvotro.clover.MS.FileManager;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.widget.ExpandableListView;

import androidx.core.content.FileProvider;

import co.calvotro.clover.Utilities.CloverApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Locale;

import unnamed.LoopIndex;
import unnamed.ReflectionLoader;

public class FileManager {
    // Counters driving the opaque branch predicates.
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Branch counters used only inside decodeReflect, kept apart from flowState and flowSeed.
     */
    private static int decodeSeed = 0;
    private static int decodeState = 1;
    /**
     * Source of the byte steps that decodeKey subtracts when it builds reflected method names.
     */
    public static final byte[] byteTable = {};

    /**
     * Encoded characters read by decodeReflect at offset + position; filled by initKeys.
     */
    private static char[] charTable;
    /**
     * Value passed to the second reflected method for every character that decodeReflect decodes.
     */
    private static long key;
    /**
     * Relative folder path, first segment + File.separator + second segment, joined to
     * getFilesDirectory() by every path method below.
     */
    private static final String name;
    public static final int tableSalt = 43;

    /**
     * Returns the app context's cache directory; files there can be cleared by the system, unlike
     * the files directory used by the rest of this class.
     */
    public static File getCacheDirectory() {
        int i = flowSeed + 73;
        flowState = i % 128;
        int i2 = i % 2;
        File cacheDir = CloverApp.getInstance().getContext().getCacheDir();
        int i3 = flowSeed + 51;
        flowState = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return cacheDir;
        }
        int trap = 38 / 0;
        return cacheDir;
    }

    /**
     * Base directory for createFolder, ensureFolderExists and every path built from `name`; both
     * branches read the same CloverApp files directory.
     */
    public static File getFilesDirectory() {
        int i = flowState + 55;
        flowSeed = i % 128;
        if (!(i % 2 == 0)) {
            return CloverApp.getInstance().getFilesDir();
        }
        File filesDir = CloverApp.getInstance().getFilesDir();
        int length = ((Object[]) null).length;
        return filesDir;
    }

    /**
     * Gives the APK's read-only asset manager from the app context; it is not tied to any of the
     * folders handled here.
     */
    public static AssetManager getAssetManager() {
        int i = flowSeed + 85;
        flowState = i % 128;
        int i2 = i % 2;
        AssetManager assets = CloverApp.getInstance().getContext().getAssets();
        int i3 = flowState + 109;
        flowSeed = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return assets;
        }
        ((Object) null).hashCode();
        return assets;
    }

    /**
     * Wraps a file in a content Uri through FileProvider, using an authority string decoded at
     * call time; FileProvider throws IllegalArgumentException if the file lies outside the paths
     * configured for that authority.
     */
    public static Uri getUriForFile(Context context, File file) {
        Uri uriForFile;
        int i = flowSeed + 75;
        flowState = i % 128;
        if (i % 2 != 0) {
            long uptimeMillis = SystemClock.uptimeMillis();
            char c = (char) (2897 >>> (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1));
            int length = 37 % Color.red(0);
            float fraction = TypedValue.complexToFraction(1, 0.0F, 1.0F);
            int offset = (fraction > 2.0F ? 1 : fraction == 2.0F ? 0 : -1) + 21;
            Object[] decoded = new Object[1];
            decodeReflect(c, length, offset, decoded);
            uriForFile = FileProvider.getUriForFile(context, ((String) decoded[0]).intern(), file);
        } else {
            // On a running device uptimeMillis is positive, so the sign term is 1 and the key char
            // is 27774 + 1 = 27775.
            long uptimeMillis = SystemClock.uptimeMillis();
            char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 27774);
            try {
                // Color.red(0) is 0 and complexToFraction of 0 is 0.0, so this branch decodes 22
                // characters starting at offset 30.
                int length = Color.red(0) + 22;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 30;
                Object[] decoded = new Object[1];
                decodeReflect(c, length, offset, decoded);
                uriForFile = FileProvider.getUriForFile(context, ((String) decoded[0]).intern(), file);
            } catch (Exception e) {
                throw e;
            }
        }
        int i2 = flowSeed + 101;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return uriForFile;
    }

    /**
     * Makes the first folder level under the files directory and reports whether it exists
     * afterwards. It returns true when the folder is already there, the mkdir result otherwise,
     * and false if a check or mkdir throws.
     */
    private static boolean createFolder() {
        boolean mkdir;
        File filesDirectory = getFilesDirectory();
        // getMaxKeyCode is far below 65536, so the shift yields 0 and the key char is 9598; with
        // positive elapsedRealtime the length is 10 and the offset 0. These match the arguments
        // the static initializer uses for the first segment of `name`, so this folder is the
        // parent of the `name` folder.
        char c = (char) (9598 - (KeyEvent.getMaxKeyCode() >> 16));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] decoded = new Object[1];
        decodeReflect(c, 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), Color.red(0), decoded);
        File folder = new File(filesDirectory, ((String) decoded[0]).intern());
        try {
            if (folder.exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        int i = flowSeed + 87;
        flowState = i % 128;
        int i2 = i % 2;
        try {
            mkdir = folder.mkdir();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (i2 != 0) {
            ((Object) null).hashCode();
        }
        int i3 = flowSeed + 61;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return mkdir;
    }

    /**
     * Creates the parent folder, then the full `name` folder under the files directory. The order
     * matters because File.mkdir makes only the last level and fails when the parent is missing.
     * The method returns true only if both folders exist afterwards; a failed step, or an
     * exception caught in the check or the mkdir, yields false.
     */
    private static boolean ensureFolderExists() {
        int i = flowSeed + 55;
        flowState = i % 128;
        boolean created = createFolder();
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        // A break to this label leaves the if-block and falls through to the final return false,
        // so exceptions here count as failure, not as success.
        failed:
        if (created) {
            File file = new File(getFilesDirectory(), name);
            boolean exists;
            try {
                exists = file.exists();
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            }
            if (!exists) {
                int i2 = flowSeed + 101;
                flowState = i2 % 128;
                boolean mkdir;
                try {
                    if (i2 % 2 == 0) {
                        return file.mkdir();
                    }
                    mkdir = file.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                    break failed;
                }
                int length = ((Object[]) null).length;
                return mkdir;
            }
            int i3 = flowSeed + 43;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
            }
            return true;
        }
        int i4 = flowState + 49;
        flowSeed = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return false;
    }

    /**
     * Returns the file at `path` inside `name`, creating it empty if absent, or null when the
     * folder cannot be ensured. Parent folders inside `path` are not created: for "a/b.png"
     * without a prior prepareDirectory("a"), createNewFile throws IOException. That is only
     * logged, and a File that does not exist is still returned.
     */
    public static File getFile(String path) {
        int i = flowState + 109;
        flowSeed = i % 128;
        int i2 = i % 2;
        if (ensureFolderExists()) {
            File filesDirectory = getFilesDirectory();
            File file = new File(filesDirectory, name + File.separator + path);
            if (file.exists()) {
                int i3 = flowState + 9;
                flowSeed = i3 % 128;
                if (i3 % 2 != 0) {
                    return file;
                }
                int trap = 96 / 0;
                return file;
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        }
        int i4 = flowSeed + 17;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            return null;
        }
        int trap = 41 / 0;
        return null;
    }

    /**
     * Writes a bitmap into `path` inside `name` and returns the file. The format comes from the
     * file extension: the first two decoded names or a blank extension give JPEG, the third gives
     * PNG, the fourth WEBP, and any other extension goes to CompressFormat.valueOf. The method
     * returns null if the folder or file cannot be created. A null bitmap leaves an existing file
     * untouched and a new one empty.
     */
    public static File saveBitmap(String path, Bitmap bitmap) {
        if (!ensureFolderExists()) {
            int i = flowSeed + 23;
            flowState = i % 128;
            if (i % 2 != 0) {
                int trap = 49 / 0;
                return null;
            }
            return null;
        }
        File filesDirectory = getFilesDirectory();
        File file = new File(filesDirectory, name + File.separator + path);
        // Creation is needed only for a new file; an existing file is overwritten, because opening
        // a FileOutputStream truncates it.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        if (bitmap == null) {
            int i = flowSeed + 113;
            flowState = i % 128;
            int i2 = i % 2;
            return file;
        }
        OutputStream fileOutputStream = null;
        try {
            Uri fromFile = Uri.fromFile(file);
            if (fromFile == null) {
                return file;
            }
            // The extension is taken from the text after the last dot of the file Uri; a name
            // without a dot yields an empty string and so ends up as JPEG below.
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(fromFile.toString());
            // Opened before the format checks; every exit after this point closes the stream,
            // whether it finishes normally, hits FileNotFoundException or rethrows another
            // throwable.
            fileOutputStream = new FileOutputStream(file);
            boolean compressAsJpeg;
            char c = (char) (ExpandableListView.getPackedPositionType(0L) + 63286);
            int length = KeyEvent.keyCodeFromString("") + 3;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15;
            Object[] decoded = new Object[1];
            decodeReflect(c, length, offset, decoded);
            // Case-insensitive match, so "JPG" and "jpg" pick the same format.
            if (((String) decoded[0]).intern().equalsIgnoreCase(fileExtensionFromUrl)) {
                compressAsJpeg = true;
            } else {
                char c2 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                int length2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
                int offset2 = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] decoded2 = new Object[1];
                decodeReflect(c2, length2, offset2, decoded2);
                compressAsJpeg = ((String) decoded2[0]).intern().equalsIgnoreCase(fileExtensionFromUrl);
            }
            // Reached only when neither of the first two names matched; each later branch writes
            // the bitmap itself, except the blank-extension case and the valueOf fallback, which
            // set compressAsJpeg so the JPEG write below handles them.
            if (!compressAsJpeg) {
                int i2 = flowState + 33;
                flowSeed = i2 % 128;
                if (fileExtensionFromUrl == null || fileExtensionFromUrl.trim().isEmpty()) {
                    compressAsJpeg = true;
                } else {
                    char c3 = (char) (7617 - TextUtils.indexOf("", "", 0));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int length3 = 3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int offset3 = 23 - View.resolveSizeAndState(0, 0, 0);
                    Object[] decoded3 = new Object[1];
                    decodeReflect(c3, length3, offset3, decoded3);
                    if (!((String) decoded3[0]).intern().equalsIgnoreCase(fileExtensionFromUrl)) {
                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        char c4 = (char) ((elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 53492);
                        int length4 = TextUtils.indexOf("", '0', 0) + 5;
                        int offset4 = 26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] decoded4 = new Object[1];
                        decodeReflect(c4, length4, offset4, decoded4);
                        if (((String) decoded4[0]).intern().equalsIgnoreCase(fileExtensionFromUrl)) {
                            // Quality 100 is passed to every format; lossless formats such as PNG
                            // ignore the quality value.
                            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
                        } else {
                            try {
                                // Locale.ROOT keeps upper-casing independent of the device
                                // language, so letters like "i" map to the enum's ASCII names; an
                                // extension matching no CompressFormat constant throws
                                // IllegalArgumentException.
                                bitmap.compress(Bitmap.CompressFormat.valueOf(fileExtensionFromUrl.toUpperCase(Locale.ROOT)), 100, fileOutputStream);
                            } catch (IllegalArgumentException e) {
                                // An extension that names no format is written as JPEG, like a file without one.
                                compressAsJpeg = true;
                            }
                        }
                    } else {
                        int i3 = flowState + 27;
                        flowSeed = i3 % 128;
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                }
            }
            // Runs once for any JPEG choice, so a bitmap is never compressed twice into the same
            // stream.
            if (compressAsJpeg) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                int i4 = flowSeed + 23;
                flowState = i4 % 128;
            }
            int i5 = flowState + 25;
            flowSeed = i5 % 128;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                int i6 = flowSeed + 21;
                flowState = i6 % 128;
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return file;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            throw th;
        }
        // Normal exit: flush and close so the compressed bytes reach the file; a close failure is
        // only logged and the file is still returned.
        if (fileOutputStream != null) {
            try {
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return file;
            }
            int i7 = flowSeed + 73;
            flowState = i7 % 128;
        }
        return file;
    }

    /** Makes the folder path inside the app's folder, if it is not there yet. */
    public static void prepareDirectory(String path) {
        // mkdirs creates every missing level of `path`, so nested paths can be passed; its result
        // is ignored, and nothing is created when the base folder cannot be ensured.
        if (ensureFolderExists()) {
            new File(getFilesDirectory(), name + File.separator + path).mkdirs();
        }
    }

    /**
     * Same lookup as getFile, but it returns null instead of a nonexistent File when createNewFile
     * throws, and it catches any Exception, not just IOException.
     */
    public static File getOrCreateFile(String path) {
        if (!ensureFolderExists()) {
            int i = flowState + 43;
            flowSeed = i % 128;
            if (!(i % 2 == 0)) {
                return null;
            }
            int length = ((Object[]) null).length;
            return null;
        }
        File filesDirectory = getFilesDirectory();
        File file = new File(filesDirectory, name + File.separator + path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        int i2 = flowState + 43;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        return file;
    }

    /**
     * Deletes `path` inside `name`; does nothing when the folder cannot be ensured, and ignores
     * the result of delete.
     */
    public static void deleteFile(String path) {
        int i = flowState + 39;
        flowSeed = i % 128;
        // getFile creates an empty file when none exists, so deleting a missing path briefly
        // creates it and then removes it.
        File file = getFile(path);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (file != null) {
            try {
                file.delete();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int i2 = flowState + 27;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 92 / 0;
        }
    }

    // Decodes an obfuscated string of the given length from charTable at offset into out[0].
    private static void decodeReflect(char c, int length, int offset, Object[] out) {
        try {
            // index is a shared mutable counter because the loop advances it only through a
            // reflected call that receives the LoopIndex object, not through index.value++.
            LoopIndex index = new LoopIndex();
            long[] values = new long[length];
            index.value = 0;
            // For each position, three static methods are looked up by reflection once and then
            // reused from ReflectionLoader.cache under fixed integer keys. The first turns the
            // encoded char into a long, the second combines that value with the position, key and
            // c, and the third is handed the index object.
            while (index.value < length) {
                int position = index.value;
                char encoded = charTable[offset + index.value];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // The cache lookup avoids repeating loadClass, decodeKey and getMethod on
                    // later characters and later calls.
                    Object o = ReflectionLoader.cache.get(-400040601);
                    if (o == null) {
                        int classId = 718 - KeyEvent.normalizeMetaState(0);
                        char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class loaded = (Class) ReflectionLoader.loadClass(classId, classKey,
                                41 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] methodName = new Object[1];
                        decodeKey(b, b1, (byte) b1, methodName);
                        // The method name comes from decodeKey, and the single int parameter must
                        // match the signature in the loaded class, or getMethod throws
                        // NoSuchMethodException.
                        o = loaded.getMethod((String) methodName[0], int.class);
                        ReflectionLoader.cache.put(-400040601, o);
                    }
                    mixed = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing getCause gives callers the original
                    // exception rather than the reflective wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long current = index.value;
                long currentKey = FileManager.key;
                long result;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) c;
                    args[2] = currentKey;
                    args[1] = current;
                    args[0] = mixed;
                    Object o = ReflectionLoader.cache.get(-1399445463);
                    if (o == null) {
                        int classId = 1539 - TextUtils.getOffsetBefore("", 0);
                        char classKey = (char) View.MeasureSpec.getSize(0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class loaded = (Class) ReflectionLoader.loadClass(classId, classKey,
                                1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeKey(b, (byte) (b | 0x35), b, methodName);
                        o = loaded.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ReflectionLoader.cache.put(-1399445463, o);
                    }
                    result = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Results are stored by the position read before the index call, so slot
                // `position` is filled even after the index object has moved on.
                values[position] = result;
                try {
                    Object[] args = new Object[2];
                    args[1] = index;
                    args[0] = index;
                    Object o = ReflectionLoader.cache.get(-961145294);
                    if (o == null) {
                        Class loaded = (Class) ReflectionLoader.loadClass(TextUtils.getOffsetBefore("", 0) + 1586,
                                (char) (TextUtils.indexOf("", '0') + 48118), -16777215 - Color.rgb(0, 0, 0));
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeKey(b, (byte) (b | 0x33), b, methodName);
                        o = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionLoader.cache.put(-961145294, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            index.value = 0;
            int i = decodeSeed + 47;
            decodeState = i % 128;
            int i2 = i % 2;
            while (index.value < length) {
                // The cast keeps only the low 16 bits of each long; a result of 0x10041, for
                // example, becomes the char 0x0041.
                chars[index.value] = (char) (int) values[index.value];
                try {
                    Object[] args = new Object[2];
                    args[1] = index;
                    args[0] = index;
                    Object o = ReflectionLoader.cache.get(-961145294);
                    if (o == null) {
                        int classId = TextUtils.getOffsetBefore("", 0) + 1586;
                        char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 48117);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class loaded = (Class) ReflectionLoader.loadClass(classId, classKey,
                                elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        byte b = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeKey(b, (byte) (b | 0x33), b, methodName);
                        o = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionLoader.cache.put(-961145294, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String s = new String(chars);
            int i3 = decodeSeed + 117;
            decodeState = i3 % 128;
            int i4 = i3 % 2;
            // The caller reads out[0] and interns it, so equal decoded strings share one instance.
            out[0] = s;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the reflective calls escape unwrapped, although
            // this method declares none.
            throw rethrow(thrown);
        }
    }

    static {
        try {
            // initKeys must run first, because decodeReflect reads charTable and key.
            initKeys();
            ViewConfiguration.getKeyRepeatDelay();
            ExpandableListView.getPackedPositionForChild(0, 0);
            ViewConfiguration.getTouchSlop();
            ViewConfiguration.getDoubleTapTimeout();
            TypedValue.complexToFloat(0);
            ViewConfiguration.getGlobalActionKeyTimeout();
            // For `name`, the first segment uses key char 9598, length 10 and offset 0, and the
            // second uses length 6 starting at offset 10.
            char c = (char) (TextUtils.getCapsMode("", 0, 0) + 9598);
            int length = 10 - (ViewConfiguration.getTapTimeout() >> 16);
            int offset = Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded = new Object[1];
            decodeReflect(c, length, offset, decoded);
            // The separator is placed between the two decoded segments, so `name` is a two-level
            // relative path.
            StringBuilder append = new StringBuilder(((String) decoded[0]).intern()).append(File.separator);
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char c2 = (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
            int length2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
            int offset2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
            Object[] decoded2 = new Object[1];
            decodeReflect(c2, length2, offset2, decoded2);
            // If decoding throws, the exception leaves the static initializer, class
            // initialization fails, and later uses of FileManager raise NoClassDefFoundError.
            name = append.append(((String) decoded2[0]).intern()).toString();
        } catch (Exception e) {
            throw e;
        }
        int i = flowSeed + 83;
        flowState = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Sets the table and key that decodeReflect reads; the static initializer calls it before its
     * first decode.
     */
    static void initKeys() {
        charTable = new char[]{};
        key = 5357152568999165143L;
    }

    // Decodes a reflected method name from byteTable into objArr[0].
    private static void decodeKey(byte b, short s, byte b2, Object[] objArr) {
        // The start index into byteTable is b2 * 2 + 4, the output length is b * 4 + 1, and the
        // first byte is 119 - s. Each later byte is the previous one minus the next byteTable
        // entry.
        int i = (b2 * 2) + 4;
        int i2 = 1 + (b * 4);
        byte[] bArr = byteTable;
        int i3 = 119 - s;
        byte[] bArr2 = new byte[i2];
        int i4 = 0;
        if (bArr == null) {
            i3 = i2 + -i3;
            i++;
        }
        while (true) {
            bArr2[i4] = (byte) i3;
            i4++;
            if (i4 != i2) {
                i3 += -bArr[i];
                i++;
            } else {
                // The two-argument String constructor treats 0 as the high byte, so each byte
                // becomes one char in the range 0-255.
                objArr[0] = new String(bArr2, 0);
                return;
            }
        }
    }

    /**
     * Because the cast to T is unchecked and erased, the original throwable is thrown unchanged
     * with no wrapping. The RuntimeException return type lets callers write `throw rethrow(e)`, so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
