/*
 * Keeps a set of string values, each cached in a static field and persisted in its own file in the
 * app's private files directory. Getters return the cached field when it is non-empty, and
 * otherwise read the file, decrypt it and cache the result. Store methods set the cache and then
 * encrypt and write the file, reset methods set the cache to "" and truncate the file, and check
 * methods report whether a file holds non-empty content, decrypted or raw. Each file name is built
 * at run time by decodeString from an int array and a length, and the same arguments recur
 * wherever one slot is touched. readEncryptedFile and writeEncryptedFile choose the Encryption
 * routine by comparing the name with the name built from {388393869, -531840993}, and the public
 * methods at the end route to these internal ones.
 */
package co.calvotro.clover.C;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverApp;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import unnamed.ReflectHelper;
import unnamed.BlockState;

public class APIAuthorization {

    /**
     * Delta table that decodeName walks. It has zero length, so decodeName can only finish when it
     * stops before indexing. That happens with count 0, which both calls in decodeString pass.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final int KEY_LENGTH = 136;

    /**
     * Cache for the slot that getFifthToken reads, storeFifthToken writes and resetFifth clears.
     * Here and in the other cache fields, null and "" both mean "not loaded", so the getter goes
     * to the file.
     */
    private static String primaryName = "";
    /**
     * Cache for the slot that getSeventhToken reads, storeSixth writes and resetSeventh clears.
     */
    private static String secondaryName = "";
    /**
     * Cache for the slot named by {-671726219, -1878046317}. getThirdToken reads it,
     * storeThirdToken writes it and resetFourth clears it.
     */
    private static String thirdName = "";
    /**
     * Cache for the slot named by {1832273855, 1340006251}. getSecondaryToken reads it,
     * storeSecondaryToken writes it and resetToken clears it.
     */
    private static String tokenOne = "";

    /**
     * Cache for the slot named by {388393869, -531840993}, read by getToken and written by
     * storeToken. No method shown here sets it back to "".
     */
    private static String cachedToken = "";
    /**
     * Cache for the slot that getFourthToken reads, storeFourthToken writes and resetThird clears.
     */
    private static String fourthName = "";
    /**
     * Cache for the slot that getSixthToken reads, storeSeventh writes and resetSixth clears.
     */
    private static String fifthName = "";

    /**
     * Counters that decodeString rewrites as (other + constant) % 128. They start non-negative, so
     * after each update they stay in 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Counters shared by the slot methods, each rewritten as (other + constant) % 128. In several
     * methods the parity of the new value picks between two branches that do the same store or
     * read, so these counters hold no slot data.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Source array from which decodeString derives its key. initTable sets it.
     */
    private static int[] intTable;

    static {
        // decodeString reads intTable. Running initTable in the static initializer fills it before
        // any static method of the class can run.
        initTable();
        Color.blue(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        android.os.Process.myPid();
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getScrollBarSize();
        android.os.Process.getElapsedCpuTime();
        Color.rgb(0, 0, 0);
        int i = stateA + 105;
        stateB = i % 128;
        int parity = i % 2;
    }

    /**
     * Returns the value of the slot named by {388393869, -531840993}. A non-empty cachedToken is
     * returned with no file access. Otherwise the method decodes the file name, reads and decrypts
     * the file, and caches whatever comes back.
     */
    public static String getToken(Context context) {
        String token = cachedToken;
        lookup:
        {
            // A null cache skips straight to the file read. A non-null cache still needs the
            // isEmpty test, because resets and failed loads leave "" or null.
            if ((token != null ? 0 : 1) == 0) {
                int i = stateA + 121;
                stateB = i % 128;
                if (i % 2 == 0) {
                    boolean empty = token.isEmpty();
                    int flag;
                    ((Object) null).hashCode();
                    flag = !empty ? 0 : 1;
                    if (flag == 1) {
                        break lookup;
                    }
                } else if (token.isEmpty()) {
                    break lookup;
                }
                String cached = cachedToken;
                int j = stateA + 59;
                stateB = j % 128;
                int parity = j % 2;
                return cached;
            }
        }
        // Cache miss. View.combineMeasuredStates(0, 0) is 0 | 0 = 0, so the name is decoded with
        // length 0 + 3 = 3.
        int[] encoded = {388393869, -531840993};
        int length = View.combineMeasuredStates(0, 0) + 3;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        // The result is cached even when it is null (missing, empty or unreadable file). Because
        // null counts as unloaded, the next call tries the file again.
        return cachedToken = readEncryptedFile(context, ((String) result[0]).intern());
    }

    /**
     * Returns the slot named by {1832273855, 1340006251}, with the same cache-then-file rule as
     * getToken, backed by tokenOne.
     */
    public static String getSecondaryToken(Context context) {
        String token = tokenOne;
        int none = 0;
        if ((token != null ? 0 : 1) == 0) {
            int i = stateB + 25;
            stateA = i % 128;
            int parity = i % 2;
            if (!token.isEmpty()) {
                String cached = tokenOne;
                int j = stateA + 5;
                stateB = j % 128;
                if ((j % 2 != 0 ? 1 : none) != 1) {
                    ((Object) null).hashCode();
                    return cached;
                }
                return cached;
            }
        }
        int[] encoded = {1832273855, 1340006251};
        // View.MeasureSpec.getMode(0) masks the mode bits of 0 and yields 0, so the length is 3.
        int length = View.MeasureSpec.getMode(0) + 3;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        // The decrypted value, or null on any read failure, becomes the new tokenOne.
        return tokenOne = readEncryptedFile(context, ((String) result[0]).intern());
    }

    /**
     * Returns the slot named by {-671726219, -1878046317}, backed by thirdName. A non-empty cache
     * wins; otherwise the value comes from the file.
     */
    public static String getThirdToken(Context context) {
        int i = stateB + 67;
        stateA = i % 128;
        int parity = i % 2;
        int none = 0;
        lookup:
        {
            String token;
            if (parity != 0) {
                token = thirdName;
                int flag;
                int trap = 94 / 0;
                flag = token != null ? 40 : 68;
                if (flag != 40) {
                    break lookup;
                }
            } else {
                token = thirdName;
                if (token == null) {
                    break lookup;
                }
            }
            // Only a non-null, non-empty cache is returned. A null cache breaks out of the block
            // above and "" falls through here, and both reach the file read.
            if ((!token.isEmpty() ? 0 : 1) == 0) {
                String cached = thirdName;
                int j = stateA + 11;
                stateB = j % 128;
                int parity2 = j % 2;
                return cached;
            }
        }
        int[] encoded = {-671726219, -1878046317};
        // getPackedPositionType(0L) gives the group type 0, because 0 is not the packed null value
        // and has no child type bit. So the length is 3.
        int length = ExpandableListView.getPackedPositionType(0L) + 3;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        // readEncryptedFile returns null for a missing, empty or unreadable file. That null is
        // cached and returned, and the next call reads the file again.
        String value = readEncryptedFile(context, ((String) result[0]).intern());
        thirdName = value;
        int k = stateA + 105;
        stateB = k % 128;
        if ((k % 2 == 0 ? 1 : none) != 1) {
            return value;
        }
        int trap = ((Object[]) null).length;
        return value;
    }

    /**
     * Returns the slot backed by fourthName, using the same cache-then-file rule.
     */
    public static String getFourthToken(Context context) {
        int i = stateB + 61;
        stateA = i % 128;
        lookup:
        {
            String token;
            if (i % 2 != 0) {
                token = fourthName;
                int trap = ((Object[]) null).length;
                if (token == null) {
                    break lookup;
                }
            } else {
                token = fourthName;
                if ((token != null ? 0 : 1) == 1) {
                    break lookup;
                }
            }
            if (!token.isEmpty()) {
                return fourthName;
            }
        }
        int[] encoded = {};
        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild(0, 0) sets the child type in bit 63, so the packed value is
        // negative. The sign is -1 and the length is 4 - (-1) = 5.
        int length = 4 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        String value = readEncryptedFile(context, ((String) result[0]).intern());
        fourthName = value;
        int j = stateA + 53;
        stateB = j % 128;
        if ((j % 2 == 0 ? 5 : 92) != 92) {
            int trap = ((Object[]) null).length;
            return value;
        }
        return value;
    }

    /**
     * Returns the slot backed by primaryName. The value is read through readEncryptedFile only
     * when the cache is null or "".
     */
    public static String getFifthToken(Context context) {
        int i = stateB + 117;
        stateA = i % 128;
        int parity = i % 2;
        String token = primaryName;
        if ((token != null ? 1 : 0) != 0) {
            int j = stateA + 89;
            stateB = j % 128;
            if (j % 2 == 0) {
                boolean empty = token.isEmpty();
                int flag;
                int trap = ((Object[]) null).length;
                flag = !empty ? 0 : 1;
                if (flag == 0) {
                    return primaryName;
                }
            } else if ((!token.isEmpty() ? 57 : 97) == 57) {
                return primaryName;
            }
        }
        int[] encoded = {};
        long elapsed = SystemClock.elapsedRealtime();
        // elapsedRealtime counts milliseconds since boot and is positive on a running device. The
        // sign is 1 and the length is 6 - 1 = 5.
        int length = 6 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        // The file value is assigned to primaryName and returned in one step, so the cache and the
        // return value always match.
        String value = primaryName = readEncryptedFile(context, ((String) result[0]).intern());
        int k = stateA + 57;
        stateB = k % 128;
        int parity2 = k % 2;
        return value;
    }

    /**
     * Sets cachedToken and writes the value to the file named by {388393869, -531840993}. The
     * cache is set before the write, so it holds the new value for this process even when
     * writeEncryptedFile writes nothing.
     */
    static void storeToken(Context context, String value) {
        int i = stateB + 115;
        stateA = i % 128;
        Object name;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            cachedToken = value;
            int[] encoded = {388393869, -531840993};
            int length = TextUtils.getOffsetBefore("", 1) * 3;
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        } else {
            cachedToken = value;
            int[] encoded = {388393869, -531840993};
            // TextUtils.getOffsetBefore("", 0) returns 0 for offset 0, giving the length 3 that
            // getToken also uses.
            int length = TextUtils.getOffsetBefore("", 0) + 3;
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        }
        // This name matches the one writeEncryptedFile compares against, so the write takes the
        // encryptSecondary path, which Keys.isAllowed does not gate.
        writeEncryptedFile(context, ((String) name).intern(), value);
    }

    /**
     * Sets tokenOne and writes the value to the file that getSecondaryToken reads.
     */
    static void storeSecondaryToken(Context context, String value) {
        int i = stateA + 79;
        stateB = i % 128;
        int parity = i % 2;
        tokenOne = value;
        int[] encoded = {1832273855, 1340006251};
        // The edge slop is a small pixel count, so shifting it right by 16 gives 0 and the length
        // is 3, as in getSecondaryToken.
        int length = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        // The name differs from the one writeEncryptedFile compares against, so the file is
        // written only when Keys.isAllowed() agrees. When it refuses, tokenOne still changes and
        // the file keeps its old content.
        writeEncryptedFile(context, ((String) result[0]).intern(), value);
        int j = stateB + 29;
        stateA = j % 128;
        if ((j % 2 != 0 ? 48 : 1) != 48) {
            return;
        }
        int trap = 41 / 0;
    }

    /**
     * Sets thirdName and writes the value to the file that getThirdToken reads.
     */
    static void storeThirdToken(Context context, String value) {
        int i = stateB + 43;
        stateA = i % 128;
        int parity = i % 2;
        thirdName = value;
        int[] encoded = {-671726219, -1878046317};
        // lastIndexOf on an empty string finds nothing and returns -1, so the length is 2 - (-1) =
        // 3.
        int length = 2 - TextUtils.lastIndexOf("", '0', 0);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        // This write also goes through the Keys.isAllowed gate in writeEncryptedFile, because the
        // name is not the compared one.
        writeEncryptedFile(context, ((String) result[0]).intern(), value);
        int j = stateB + 5;
        stateA = j % 128;
        int parity2 = j % 2;
    }

    /**
     * Sets fourthName and writes the value to the file that getFourthToken reads. Writing depends
     * on Keys.isAllowed(), but the cache update does not.
     */
    public static void storeFourthToken(Context context, String value) {
        int i = stateB + 89;
        stateA = i % 128;
        int parity = i % 2;
        fourthName = value;
        int[] encoded = {};
        // The window touch slop is a small pixel count, so shifting it right by 8 gives 0 and the
        // length is 5, matching getFourthToken.
        int length = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        writeEncryptedFile(context, ((String) result[0]).intern(), value);
        int j = stateA + 51;
        stateB = j % 128;
        int parity2 = j % 2;
    }

    /**
     * Sets primaryName and writes the value to the file that getFifthToken reads.
     */
    public static void storeFifthToken(Context context, String value) {
        int i = stateA + 97;
        stateB = i % 128;
        int parity = i % 2;
        int one = 1;
        Object name;
        if ((parity == 0 ? 1 : 0) != 1) {
            primaryName = value;
            int[] encoded = {};
            long packed = ExpandableListView.getPackedPositionForGroup(0);
            // getPackedPositionForGroup(0) packs group 0 with the group type 0, which gives 0. The
            // sign is 0 and the length is 5, matching getFifthToken.
            int length = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 5;
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        } else {
            primaryName = value;
            int[] encoded = {};
            long packed = ExpandableListView.getPackedPositionForGroup(0);
            int length = 5 % (packed < 1L ? -1 : packed == 1L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        }
        // Whichever branch ran, both set primaryName, so only the file name passed to the write
        // depends on the branch.
        writeEncryptedFile(context, ((String) name).intern(), value);
        int j = stateB + 121;
        stateA = j % 128;
        if ((j % 2 != 0 ? 0 : one) != 0) {
            return;
        }
        int trap = 10 / 0;
    }

    /**
     * Empties tokenOne and truncates the file named by {1832273855, 1340006251}, the same slot
     * getSecondaryToken reads. cachedToken and its file are left unchanged.
     */
    static void resetToken(Context context) {
        int i = stateA + 15;
        stateB = i % 128;
        Object name;
        if ((i % 2 == 0 ? 83 : 17) != 17) {
            tokenOne = "";
            int[] encoded = {1832273855, 1340006251};
            int length = ViewConfiguration.getScrollBarSize() - 15 + 3;
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        } else {
            tokenOne = "";
            int[] encoded = {1832273855, 1340006251};
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        }
        // After truncation readEncryptedFile returns null for the zero-length file. So
        // checkSecondary reports false and getSecondaryToken returns null until a new value is
        // stored.
        writePlainFile(context, ((String) name).intern());
        int j = stateB + 115;
        stateA = j % 128;
        int parity = j % 2;
    }

    /**
     * Empties thirdName and truncates the file named by {-671726219, -1878046317}. Afterwards
     * checkThird, and the public flags built on it, report false.
     */
    static void resetFourth(Context context) {
        int i = stateB + 57;
        stateA = i % 128;
        int parity = i % 2;
        thirdName = "";
        int[] encoded = {-671726219, -1878046317};
        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        writePlainFile(context, ((String) result[0]).intern());
        int j = stateB + 65;
        stateA = j % 128;
        if ((j % 2 != 0 ? 69 : 87) != 87) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Empties fourthName and truncates its file, so the next getFourthToken call reads an empty
     * file and gets null.
     */
    static void resetThird(Context context) {
        int i = stateA + 25;
        stateB = i % 128;
        Object name;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            fourthName = "";
            int[] encoded = {};
            // Both branches set fourthName to "" and differ only in the arguments used to derive
            // the name length.
            float fraction = TypedValue.complexToFraction(1, 2.0F, 0.0F);
            int length = (fraction > 2.0F ? 1 : fraction == 2.0F ? 0 : -1) + 3;
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        } else {
            fourthName = "";
            int[] encoded = {};
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 5 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        }
        writePlainFile(context, ((String) name).intern());
        int j = stateA + 19;
        stateB = j % 128;
        if ((j % 2 == 0 ? 38 : 29) != 29) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Empties primaryName and truncates the file that getFifthToken reads.
     */
    static void resetFifth(Context context) {
        int i = stateA + 121;
        stateB = i % 128;
        Object name;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            primaryName = "";
            int[] encoded = {};
            int length = 3 % (ViewConfiguration.getScrollBarSize() % 126);
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        } else {
            primaryName = "";
            int[] encoded = {};
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        }
        writePlainFile(context, ((String) name).intern());
    }

    /**
     * Returns the slot backed by fifthName, which storeSeventh writes and resetSixth clears. A
     * non-empty cache is returned; otherwise the value is loaded from the file.
     */
    static String getSixthToken(Context context) {
        String token = fifthName;
        int none = 0;
        if (token != null && (!token.isEmpty() ? 1 : 0) != 0) {
            int i = stateA + 121;
            stateB = i % 128;
            int parity = i % 2;
            String cached = fifthName;
            int j = stateA + 3;
            stateB = j % 128;
            if ((j % 2 != 0 ? 1 : none) != 1) {
                int trap = ((Object[]) null).length;
                return cached;
            }
            return cached;
        }
        int[] encoded = {};
        // KeyEvent.getMaxKeyCode() is far below 65536, so shifting it right by 16 gives 0 and the
        // length is 13.
        int length = (KeyEvent.getMaxKeyCode() >> 16) + 13;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        return fifthName = readEncryptedFile(context, ((String) result[0]).intern());
    }

    /**
     * Returns the slot backed by secondaryName, which storeSixth writes and resetSeventh clears.
     * It uses the same cache-then-file rule.
     */
    static String getSeventhToken(Context context) {
        int i = stateA + 27;
        stateB = i % 128;
        int parity = i % 2;
        String token = secondaryName;
        if ((token != null ? 56 : 16) == 56) {
            int j = stateA + 1;
            stateB = j % 128;
            if (j % 2 == 0) {
                boolean empty = token.isEmpty();
                int flag;
                int trap = 8 / 0;
                flag = !empty ? 33 : 64;
                if (flag == 33) {
                    return secondaryName;
                }
            } else if (!token.isEmpty()) {
                return secondaryName;
            }
        }
        int[] encoded = {};
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0, so the sign is 0 and the length is 13.
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        return secondaryName = readEncryptedFile(context, ((String) result[0]).intern());
    }

    /**
     * Writes the slot that getSixthToken reads: fifthName first, then the encrypted file, subject
     * to the Keys.isAllowed gate in writeEncryptedFile.
     */
    static void storeSeventh(Context context, String value) {
        int i = stateA + 17;
        stateB = i % 128;
        int parity = i % 2;
        fifthName = value;
        int[] encoded = {};
        // View.combineMeasuredStates(0, 0) is 0, so the length is 13, matching getSixthToken.
        int length = View.combineMeasuredStates(0, 0) + 13;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        writeEncryptedFile(context, ((String) result[0]).intern(), value);
        int j = stateA + 77;
        stateB = j % 128;
        int parity2 = j % 2;
    }

    /**
     * Writes the slot that getSeventhToken reads: secondaryName first, then the encrypted file.
     */
    static void storeSixth(Context context, String value) {
        int i = stateA + 13;
        stateB = i % 128;
        int parity = i % 2;
        secondaryName = value;
        int[] encoded = {};
        // getPackedPositionChild(0L) returns -1 because 0 carries no child type bit, so the length
        // is 12 - (-1) = 13.
        int length = 12 - ExpandableListView.getPackedPositionChild(0L);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        writeEncryptedFile(context, ((String) result[0]).intern(), value);
        int j = stateA + 59;
        stateB = j % 128;
        int parity2 = j % 2;
    }

    /**
     * Empties fifthName and truncates the file that getSixthToken reads, so later reads of that
     * slot return null.
     */
    static void resetSixth(Context context) {
        int i = stateB + 89;
        stateA = i % 128;
        int parity = i % 2;
        fifthName = "";
        int[] encoded = {};
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        writePlainFile(context, ((String) result[0]).intern());
        int j = stateA + 71;
        stateB = j % 128;
        int parity2 = j % 2;
    }

    /**
     * Empties secondaryName and truncates the file that getSeventhToken reads.
     */
    static void resetSeventh(Context context) {
        int i = stateB + 15;
        stateA = i % 128;
        int parity = i % 2;
        int one = 1;
        Object name;
        if ((parity != 0 ? 1 : 0) != 0) {
            secondaryName = "";
            int[] encoded = {};
            int length = 92 >>> KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        } else {
            secondaryName = "";
            int[] encoded = {};
            int length = 13 - KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        }
        writePlainFile(context, ((String) name).intern());
        int j = stateA + 23;
        stateB = j % 128;
        if ((j % 2 != 0 ? 0 : one) != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * True only when the file for key exists, is non-empty, reads without error and decrypts to a
     * non-null, non-empty string. Every failure along that path yields false. It takes its Context
     * from CloverApp rather than from a parameter.
     */
    private static boolean isKeyValid(String key) {
        String value = readEncryptedFile(CloverApp.getInstance().getContext(), key);
        boolean valid;
        if ((value != null ? 30 : 28) == 30) {
            int i = stateB + 25;
            stateA = i % 128;
            int parity = i % 2;
            if ((!value.isEmpty() ? 34 : 69) == 34) {
                valid = true;
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }
        int j = stateA + 41;
        stateB = j % 128;
        int parity2 = j % 2;
        return valid;
    }

    /**
     * Reports whether the slot named by {388393869, -531840993} decrypts to non-empty text. The
     * cache is not consulted, so a value that was cached but never written still reads as false.
     */
    public static boolean checkPrimary() {
        int i = stateB + 81;
        stateA = i % 128;
        int parity = i % 2;
        int[] encoded = {388393869, -531840993};
        // The pressed-state duration in milliseconds is far below 65536, so shifting it right by
        // 16 gives 0 and the length is 3.
        int length = 3 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        boolean valid = isKeyValid(((String) result[0]).intern());
        int j = stateB + 67;
        stateA = j % 128;
        if ((j % 2 == 0 ? 1 : 0) != 1) {
            int trap = ((Object[]) null).length;
            return valid;
        }
        return valid;
    }

    /**
     * Same decrypt-and-test check as checkPrimary, applied to the slot named by {1832273855,
     * 1340006251}.
     */
    static boolean checkSecondary() {
        int i = stateB + 11;
        stateA = i % 128;
        int parity = i % 2;
        int[] encoded = {1832273855, 1340006251};
        int length = (android.os.Process.myPid() >> 22) + 3;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        boolean valid = isKeyValid(((String) result[0]).intern());
        int j = stateB + 7;
        stateA = j % 128;
        if ((j % 2 != 0 ? 0 : 1) != 0) {
            return valid;
        }
        ((Object) null).hashCode();
        return valid;
    }

    /**
     * Decrypt-and-test check on the slot named by {-671726219, -1878046317}, the one getThirdToken
     * reads.
     */
    static boolean checkThird() {
        int i = stateA + 31;
        stateB = i % 128;
        int parity = i % 2;
        int[] encoded = {-671726219, -1878046317};
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] result = new Object[1];
        // AudioTrack.getMaxVolume() returns 1.0, so the sign is 1 and the length is 4 - 1 = 3.
        decodeString(encoded, 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), result);
        boolean valid = isKeyValid(((String) result[0]).intern());
        int j = stateA + 55;
        stateB = j % 128;
        if ((j % 2 != 0 ? 0 : 1) != 0) {
            int trap = 70 / 0;
            return valid;
        }
        return valid;
    }

    /**
     * Decrypt-and-test check on the slot derived from an empty array with length 5, the same
     * arguments storeFourthToken passes.
     */
    static boolean checkFourth() {
        int i = stateB + 13;
        stateA = i % 128;
        int parity = i % 2;
        int[] encoded = {};
        int length = 5 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        boolean valid = isKeyValid(((String) result[0]).intern());
        int j = stateB + 75;
        stateA = j % 128;
        if ((j % 2 != 0 ? 77 : 1) != 1) {
            int trap = ((Object[]) null).length;
            return valid;
        }
        return valid;
    }

    /**
     * KeyEvent.normalizeMetaState(0) returns 0, so the length is 13, the same arguments
     * storeSeventh passes.
     */
    static boolean checkFifth() {
        int i = stateB + 45;
        stateA = i % 128;
        int parity = i % 2;
        int[] encoded = {};
        int length = 13 - KeyEvent.normalizeMetaState(0);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        boolean valid = isKeyValid(((String) result[0]).intern());
        int j = stateB + 69;
        stateA = j % 128;
        if ((j % 2 != 0 ? 9 : 67) != 67) {
            int trap = ((Object[]) null).length;
            return valid;
        }
        return valid;
    }

    /**
     * Tests the slot named by {388393869, -531840993} through validateKey, which reads the raw
     * file without decrypting. Any non-empty bytes count, even if they would not decrypt.
     */
    static boolean checkSixth() {
        int i = stateB + 123;
        stateA = i % 128;
        int parity = i % 2;
        int[] encoded = {388393869, -531840993};
        // Color.green(0) extracts the green byte of 0, which is 0, so the length is 3.
        int length = Color.green(0) + 3;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        boolean valid = validateKey(((String) result[0]).intern());
        int j = stateB + 57;
        stateA = j % 128;
        if ((j % 2 != 0 ? 1 : 0) != 0) {
            ((Object) null).hashCode();
            return valid;
        }
        return valid;
    }

    /**
     * Raw non-empty check, without decryption, on the slot named by {1832273855, 1340006251}.
     */
    static boolean checkSeventh() {
        int i = stateB + 23;
        stateA = i % 128;
        int parity = i % 2;
        int[] encoded = {1832273855, 1340006251};
        int length = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        boolean valid = validateKey(((String) result[0]).intern());
        int j = stateB + 9;
        stateA = j % 128;
        if ((j % 2 == 0 ? 1 : 0) != 1) {
            int trap = ((Object[]) null).length;
            return valid;
        }
        return valid;
    }

    /**
     * Raw non-empty check, without decryption, on the slot named by {-671726219, -1878046317}.
     */
    static boolean checkEighth() {
        int i = stateA + 109;
        stateB = i % 128;
        Object name;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            int[] encoded = {-671726219, -1878046317};
            int length = 4 % (ViewConfiguration.getFadingEdgeLength() >>> 83);
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        } else {
            int[] encoded = {-671726219, -1878046317};
            int length = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            name = result[0];
        }
        return validateKey(((String) name).intern());
    }

    /**
     * Raw non-empty check on the slot derived from an empty array and length 5.
     */
    public static boolean checkPublic() {
        int i = stateA + 101;
        stateB = i % 128;
        int parity = i % 2;
        int[] encoded = {};
        // View.resolveSizeAndState(0, 0, 0) resolves size 0 under an unspecified measure spec and
        // returns 0, so the length is 5.
        int length = 5 - View.resolveSizeAndState(0, 0, 0);
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        boolean valid = validateKey(((String) result[0]).intern());
        int j = stateB + 99;
        stateA = j % 128;
        int parity2 = j % 2;
        return valid;
    }

    /**
     * True only when readPlainFile returns non-null, non-empty text. A missing file, an empty
     * file, or a read error that yields "" all give false. No decryption is involved, unlike
     * isKeyValid.
     */
    private static boolean validateKey(String key) {
        int i = stateA + 31;
        stateB = i % 128;
        int branch = i % 2 == 0 ? 62 : 24;
        boolean valid = false;
        check:
        {
            String value;
            if (branch != 62) {
                value = readPlainFile(CloverApp.getInstance().getContext(), key);
                int flag = value != null ? 1 : 0;
                if (flag != 1) {
                    break check;
                }
            } else {
                value = readPlainFile(CloverApp.getInstance().getContext(), key);
                int flag;
                int trap = 30 / 0;
                flag = value != null ? 1 : 8;
                if (flag != 1) {
                    break check;
                }
            }
            // A null value has already left the block through break, so reaching here means value
            // is non-null.
            if (!value.isEmpty()) {
                int j = stateB + 81;
                stateA = j % 128;
                int parity = j % 2;
                valid = true;
            }
        }
        int k = stateB + 17;
        stateA = k % 128;
        int parity2 = k % 2;
        return valid;
    }

    /**
     * Returns the decrypted text of the file named key, or null when the file is missing, has zero
     * length, cannot be read, or reads back no bytes. Otherwise the result is whatever the chosen
     * Encryption routine returns for those bytes.
     */
    private static String readEncryptedFile(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        ByteArrayOutputStream output = null;
        if (file.exists()) {
            int i = stateB + 109;
            stateA = i % 128;
            int parity = i % 2;
            int one = 1;
            // Both sides of the outer condition perform the same length test, so a zero-length
            // file returns null whichever counter branch is taken.
            if ((parity != 0 ? 1 : 0) != 0 ? file.length() >= 1L : file.length() >= 1L) {
                InputStream input = null;
                byte[] data;
                try {
                    input = context.openFileInput(key);
                    output = new ByteArrayOutputStream();
                    // The file is copied in 1024-byte chunks into memory until read returns -1.
                    // For example, a 2500-byte file takes three reads of 1024, 1024 and 452 bytes.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        output.write(buffer, 0, read);
                        int j = stateA + 119;
                        stateB = j % 128;
                        int parity2 = j % 2;
                    }
                    data = output.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                    BugReport.report(e);
                    data = null;
                } finally {
                    // The streams are closed in the finally block, so they are released on both
                    // success and failure. closeQuietly ignores nulls left when opening failed.
                    closeQuietly(output);
                    closeQuietly(input);
                }
                if ((data != null ? 0 : 1) == 0) {
                    int j = stateB + 27;
                    stateA = j % 128;
                    int parity3 = j % 2;
                    if (data.length > 0) {
                        int k = stateA + 115;
                        stateB = k % 128;
                        if (k % 2 == 0) {
                            int[] encoded = {388393869, -531840993};
                            int length = 2 >> TextUtils.indexOf("", "", 0);
                            Object[] result = new Object[1];
                            decodeString(encoded, length, result);
                            // A key other than the name built from {388393869, -531840993} is
                            // decrypted with decryptPrimary. That name alone falls through to
                            // decryptSecondary, mirroring the choice in writeEncryptedFile.
                            if (!key.equals(((String) result[0]).intern())) {
                                return Encryption.decryptPrimary(context, data);
                            }
                        } else {
                            int[] encoded = {388393869, -531840993};
                            int length = 3 - TextUtils.indexOf("", "", 0);
                            Object[] result = new Object[1];
                            decodeString(encoded, length, result);
                            if ((key.equals(((String) result[0]).intern()) ? 0 : one) != 0) {
                                return Encryption.decryptPrimary(context, data);
                            }
                        }
                        // Reached when the key equals that name. This is the only path that uses
                        // decryptSecondary.
                        return Encryption.decryptSecondary(context, data);
                    }
                }
                int m = stateA + 85;
                stateB = m % 128;
                int parity4 = m % 2;
                return null;
            }
        }
        return null;
    }

    /**
     * Encrypts content and writes it as the whole file named key. The name built from {388393869,
     * -531840993} uses encryptSecondary with no gate; every other name uses encryptPrimary and
     * needs Keys.isAllowed().
     */
    private static void writeEncryptedFile(Context context, String key, String content) {
        int[] encoded = {388393869, -531840993};
        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        byte[] data;
        // The flag is 1 when the key equals that name, which selects the encryptSecondary branch.
        if ((!key.equals(((String) result[0]).intern()) ? 0 : 1) != 0) {
            int i = stateA + 11;
            stateB = i % 128;
            int parity = i % 2;
            data = Encryption.encryptSecondary(context, content);
        } else {
            // When the gate refuses, the method returns with the old file content left in place
            // and reports nothing to the caller.
            if (!Keys.isAllowed()) {
                return;
            }
            data = Encryption.encryptPrimary(context, content);
        }
        // A null or empty ciphertext also writes nothing, so the file keeps its previous content
        // instead of being truncated.
        if ((data != null ? 6 : 24) != 6) {
            return;
        }
        int j = stateA + 19;
        stateB = j % 128;
        int parity2 = j % 2;
        if (data.length <= 0) {
            return;
        }
        OutputStream output = null;
        try {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing content. The file
            // therefore holds exactly the new ciphertext.
            output = context.openFileOutput(key, 0);
            output.write(data);
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.report(e);
        } finally {
            closeQuietly(output);
        }
    }

    // Truncates the file to empty.
    private static void writePlainFile(Context context, String key) {
        // Used by every reset method to truncate a slot's file. After this, both readEncryptedFile
        // and readPlainFile treat the file as empty and return null.
        int none = 0;
        FileOutputStream output = null;
        PrintWriter writer;
        try {
            // Opening with mode 0 (MODE_PRIVATE) truncates the file as soon as it opens, before
            // anything is written.
            output = context.openFileOutput(key, 0);
            writer = new PrintWriter(output);
        } catch (Exception e) {
            try {
                BugReport.report(e);
            } finally {
                closeQuietly(output);
                closeQuietly((Closeable) null);
            }
            return;
        } catch (Throwable e) {
            closeQuietly(output);
            closeQuietly((Closeable) null);
            throw e;
        }
        // Nothing is written, so closing leaves a zero-length file. The writer is closed after the
        // stream it wraps.
        closeQuietly(output);
        closeQuietly(writer);
        int i = stateB + 99;
        stateA = i % 128;
        if ((i % 2 != 0 ? 1 : none) != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Returns the file's text with line terminators removed, or null when the file is missing or
     * has zero length. The text is not decrypted.
     */
    public static String readPlainFile(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        BufferedReader bufferedReader = null;
        if (file.exists()) {
            int i = stateB + 99;
            stateA = i % 128;
            int parity = i % 2;
            // An existing but zero-length file returns null, the same as a missing one, so
            // truncated slots read as absent.
            if ((file.length() >= 1L ? 1 : 0) == 0) {
                return null;
            }
            int j = stateB + 53;
            stateA = j % 128;
            int parity2 = j % 2;
            // content stays "" until the read loop finishes. An error part-way through therefore
            // returns "" rather than partial text.
            String content = "";
            FileInputStream input = null;
            InputStreamReader reader = null;
            try {
                if (parity2 != 0) {
                    input = context.openFileInput(key);
                    int trap = ((Object[]) null).length;
                } else {
                    input = context.openFileInput(key);
                }
                if (input != null) {
                    reader = new InputStreamReader(input);
                    bufferedReader = new BufferedReader(reader);
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        // readLine strips terminators and the lines are appended with no
                        // separator. For example, a file holding "ab\ncd\n" yields "abcd".
                        String line = bufferedReader.readLine();
                        if ((line != null ? 65 : 63) == 63) {
                            content = builder.toString();
                            break;
                        }
                        int k = stateB + 79;
                        stateA = k % 128;
                        int parity3 = k % 2;
                        builder.append(line);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                BugReport.report(e);
                int m = stateB + 55;
                stateA = m % 128;
                int parity4 = m % 2;
            } catch (IOException e) {
                e.printStackTrace();
                BugReport.report(e);
            } finally {
                closeQuietly(bufferedReader);
                closeQuietly(reader);
                closeQuietly(input);
            }
            return content;
        }
        return null;
    }

    /**
     * Closes a non-null Closeable. A null argument does nothing, and an IOException from close is
     * printed and swallowed, so cleanup in finally blocks cannot throw it.
     */
    private static void closeQuietly(Closeable closeable) {
        int i = stateA + 5;
        stateB = i % 128;
        int parity = i % 2;
        if ((closeable != null ? 78 : 66) == 78) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            int j = stateA + 31;
            stateB = j % 128;
            if ((j % 2 == 0 ? 56 : 24) != 24) {
                ((Object) null).hashCode();
            }
        }
    }

    // Block-decodes the packed ints into a string of the given length.
    private static void decodeString(int[] encoded, int length, Object[] out) {
        // Every Throwable raised inside, including checked ones unwrapped from reflective calls,
        // is rethrown unchanged through sneakyThrow.
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Every two ints of input form one block that yields four 16-bit chars, so the output
            // buffer is twice the input length.
            char[] chars = new char[encoded.length * 2];
            int[] table = intTable;
            // Each intTable entry is passed through a reflectively loaded static method taking an
            // int, and the results replace table. Only its length is used below.
            if (table != null) {
                int i = counterA + 109;
                counterB = i % 128;
                int parity = i % 2;
                int size = table.length;
                int[] decoded = new int[size];
                int j = counterA + 111;
                counterB = j % 128;
                int parity2 = j % 2;
                int index = 0;
                while (true) {
                    if ((index < size ? 93 : 79) != 93) {
                        table = decoded;
                        break;
                    }
                    int entry = table[index];
                    int value;
                    try {
                        Object[] args = {entry};
                        // The Method is looked up in ReflectHelper.cache by a fixed id and loaded
                        // and stored there only on a miss. Later calls reuse the cached lookup.
                        Object method = ReflectHelper.cache.get(343352785);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectHelper.loadClass((fraction > 0.0F ? 1
                                    : fraction == 0.0F ? 0 : -1) + 1634,
                                    (char) (60459 - TextUtils.lastIndexOf("", '0', 0)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 64))
                                    .getMethod("", int.class);
                            ReflectHelper.cache.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target. Rethrowing the
                        // cause surfaces the original exception instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = value;
                    index++;
                }
            }
            // The key array is sized from the table length and filled below from a second mapped
            // copy of intTable.
            int tableLength = table.length;
            int[] key = new int[tableLength];
            int[] source = intTable;
            if ((source != null ? 0 : 1) == 0) {
                int i = counterB + 11;
                counterA = i % 128;
                int parity = i % 2;
                int size = source.length;
                int[] decoded = new int[size];
                for (int index = 0; index < size; index++) {
                    int entry = source[index];
                    int value;
                    try {
                        Object[] args = {entry};
                        Object method = ReflectHelper.cache.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectHelper.loadClass(1634
                                    - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (60459 - TextUtils.indexOf("", '0', 0, 0)),
                                    63 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", int.class);
                            ReflectHelper.cache.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = value;
                }
                source = decoded;
            }
            // Copies tableLength mapped entries into key. The Feistel loop then reads key[0]
            // through key[17].
            System.arraycopy(source, 0, key, 0, tableLength);
            state.blockIndex = 0;
            // One iteration per 64-bit block, that is, per pair of ints starting at blockIndex.
            while (state.blockIndex < encoded.length) {
                // Each int is split into a high and a low 16-bit char, and the chars are then
                // joined back into the left and right 32-bit halves of the block.
                block[0] = (char) (encoded[state.blockIndex] >> 16);
                block[1] = (char) encoded[state.blockIndex];
                block[2] = (char) (encoded[state.blockIndex + 1] >> 16);
                block[3] = (char) encoded[state.blockIndex + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // BlockState.expandKey is applied to key before the rounds of every block and
                // again after them, so key changes from block to block.
                BlockState.expandKey(key);
                int round = 0;
                // Sixteen Feistel rounds. Each round XORs the left half with key[round], feeds it
                // through BlockState.roundFunction and a reflectively invoked mixing call, then
                // shifts the halves.
                while (round < 16) {
                    int i = counterA + 3;
                    counterB = i % 128;
                    int parity = i % 2;
                    state.left ^= key[round];
                    int mixed = BlockState.roundFunction(state.left);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectHelper.cache.get(172641193);
                        if (method == null) {
                            Class type = (Class) ReflectHelper.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 633, (char) (3787 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    TextUtils.indexOf("", '0') + 45);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            // decodeName builds the method name from seed 0. With count 0 it
                            // produces a single character.
                            decodeName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectHelper.cache.put(172641193, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Feistel step: the old right half becomes the left, and the mixing result
                    // becomes the new right.
                    state.left = state.right;
                    state.right = value;
                    round++;
                }
                // The swap after the last round restores the left/right order. key[16] and key[17]
                // are then XORed into the halves as a final step.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= key[16];
                state.left ^= key[17];
                int left = state.left;
                int right = state.right;
                // The halves are split back into four chars, high 16 bits first, with unsigned
                // shifts so no sign bits leak into the chars.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockState.expandKey(key);
                // Output chars go at blockIndex * 2 onward, because a block spans two ints and
                // yields four chars. For example, blockIndex 2 writes chars[4] through chars[7].
                chars[state.blockIndex * 2] = block[0];
                chars[state.blockIndex * 2 + 1] = block[1];
                chars[state.blockIndex * 2 + 2] = block[2];
                chars[state.blockIndex * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // A per-block call receives the state twice. Nothing else in this loop changes
                    // state.blockIndex, so this invoked call is what moves the loop to the next
                    // block.
                    Object method = ReflectHelper.cache.get(-1149249803);
                    if (method == null) {
                        int classId = 1346 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char classKey = (char) (Color.argb(0, 0, 0, 0) + 52502);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectHelper.loadClass(classId, classKey,
                                44 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectHelper.cache.put(-1149249803, method);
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
            // Only the first length chars become the string. For example, two ints give four
            // chars, and length 3 keeps the first three.
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable escape a method that declares none, and its
            // RuntimeException return type lets the call sit after throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the array that decodeString reads. Called from the static initializer, so it runs once
     * when the class loads.
     */
    static void initTable() {
        intTable = new int[]{};
    }

    // Builds a name from running sums over EMPTY_BYTES.
    private static void decodeName(int seed, byte start, int count, Object[] out) {
        // The delta table is EMPTY_BYTES, which is non-null, so the else branch runs and the first
        // byte is seed * 3 + 103.
        byte[] table = EMPTY_BYTES;
        int index = start * 3 + 4;
        int value = seed * 3 + 103;
        // The output has count * 3 + 1 bytes. With count 0 that is one byte, written and returned
        // before the table is read.
        int size = count * 3 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            value = index + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor sets each char to the unsigned byte value
                // with high byte 0, so each byte maps to one char.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            position++;
            value += delta;
            index++;
        }
    }

    /**
     * The unchecked cast to the type parameter T makes the compiler accept rethrowing any
     * Throwable. The declared return type is never actually produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // ---------------------------------------------------------------- the names the callers use
    // The store has seven slots: 1 primary (the RSA private key), 2 secondary (the public key),
    // 3 secret, 4 auth token, 5 session, 6 and 7 a pending key and secret that a sign-in leaves
    // for the next session refresh. Each name below hands on to its slot.

    public static String getPrimaryToken(Context context) {
        // Reads the slot behind cachedToken, the one named by {388393869, -531840993}.
        return getToken(context);
    }

    public static void putPrimaryValue(Context context, String value) {
        // Same as savePrimaryKey: both set cachedToken and write the ungated encryptSecondary
        // slot.
        storeToken(context, value);
    }

    public static void savePrimaryKey(Context context, String value) {
        storeToken(context, value);
    }

    public static void clearPrimary(Context context) {
        // resetToken empties tokenOne and its file, the slot that getUser and getSecondaryToken
        // read. cachedToken and its file are not touched.
        resetToken(context);
    }

    public static boolean isPrimaryValid() {
        // Same as isConfigured: both report whether the cachedToken slot's file decrypts to
        // non-empty text.
        return checkPrimary();
    }

    public static boolean isConfigured() {
        return checkPrimary();
    }

    public static void putSecondaryToken(Context context, String value) {
        // Same as saveSecondaryKey: both set tokenOne and write its file when Keys.isAllowed()
        // permits.
        storeSecondaryToken(context, value);
    }

    public static void saveSecondaryKey(Context context, String value) {
        storeSecondaryToken(context, value);
    }

    public static String getUser(Context context) {
        // getUser and getUserToken return the same tokenOne-backed value.
        return getSecondaryToken(context);
    }

    // The device on requests is the device's Android id, as the REST client sends it.
    public static String getDevice(Context context) {
        return Keys.getDeviceId();
    }

    public static String getUserToken(Context context) {
        return getSecondaryToken(context);
    }

    public static boolean getSecondaryFlag() {
        // getSecondaryFlag, hasSecondaryAuth and isRegistered all run checkSecondary, the
        // decrypt-and-test check on the tokenOne slot.
        return checkSecondary();
    }

    public static boolean hasSecondaryAuth() {
        return checkSecondary();
    }

    public static boolean isRegistered() {
        return checkSecondary();
    }

    public static String getSecretToken(Context context) {
        // getSecretToken, getTokenSecret, getUserSecret and getSigningToken all return the
        // thirdName-backed value.
        return getThirdToken(context);
    }

    public static String getTokenSecret(Context context) {
        return getThirdToken(context);
    }

    public static String getUserSecret(Context context) {
        return getThirdToken(context);
    }

    public static String getSigningToken(Context context) {
        return getThirdToken(context);
    }

    public static void putSecretToken(Context context, String value) {
        // Writes thirdName and its file, the slot that isVerified, getAuthFlag and isActivated
        // test.
        storeThirdToken(context, value);
    }

    public static boolean isVerified() {
        return checkThird();
    }

    public static String getAuthToken(Context context) {
        // Reads the fourthName-backed slot.
        return getFourthToken(context);
    }

    public static String getDeviceToken(Context context) {
        // Returns the same value as getDevice.
        return Keys.getDeviceId();
    }

    public static void putAuthToken(Context context, String value) {
        // Same as putTokenOnly: both set fourthName and write its file.
        storeFourthToken(context, value);
    }

    public static void putTokenOnly(Context context, String value) {
        storeFourthToken(context, value);
    }

    public static void clearAuth(Context context) {
        // resetFourth empties thirdName and its file, so getAuthFlag, isActivated and isVerified
        // report false afterwards. fourthName is untouched.
        resetFourth(context);
    }

    // Signed in: sign-in has stored the secret (slot 3) beside the public key (slot 2).
    public static boolean getAuthFlag() {
        return checkThird();
    }

    public static boolean isActivated() {
        return checkThird();
    }

    public static String getSessionId(Context context) {
        // getSessionId and getCachedToken return the same primaryName-backed value.
        return getFifthToken(context);
    }

    public static String getCachedToken(Context context) {
        return getFifthToken(context);
    }

    public static void putSessionToken(Context context, String value) {
        // Same as putRawValue: both set primaryName and write its file.
        storeFifthToken(context, value);
    }

    public static void putRawValue(Context context, String value) {
        storeFifthToken(context, value);
    }

    public static void clearSessionToken(Context context) {
        // Empties primaryName and truncates the file behind getSessionId.
        resetFifth(context);
    }

    public static String getPendingKey(Context context) {
        // Reads the fifthName-backed slot, which resetSixth empties through clearPendingKey.
        return getSixthToken(context);
    }

    public static void clearPendingKey(Context context) {
        resetSixth(context);
    }

    public static String getPendingSecret(Context context) {
        // Reads the secondaryName-backed slot, which resetSeventh empties through
        // clearPendingSecret.
        return getSeventhToken(context);
    }

    public static void clearPendingSecret(Context context) {
        resetSeventh(context);
    }

    /** Reads every slot, so the session starts from what is stored. */
    public static void prepareSession(Context context) {
        // Loads five caches by calling their getters, each of which reads its file only on a miss.
        // The two pending slots are not loaded here. A slot whose file is missing is left null, so
        // its next getter call retries the file.
        getToken(context);
        getSecondaryToken(context);
        getThirdToken(context);
        getFourthToken(context);
        getFifthToken(context);
    }

    /** A pending key and secret from a sign-in become the session's key and secret. */
    public static void commitSession(Context context) {
        // Both pending values are read first, from cache or file, so the swap happens only when
        // both are present.
        String pendingKey = getSixthToken(context);
        String pendingSecret = getSeventhToken(context);
        // Only when both values are non-null and non-empty; otherwise nothing is stored or
        // cleared.
        if (pendingKey != null && !pendingKey.isEmpty() && pendingSecret != null && !pendingSecret.isEmpty()) {
            // Writes the pending values into the tokenOne and thirdName slots. Both writes pass
            // the Keys.isAllowed gate, so when it refuses, the caches change for this process
            // while the files keep their old values.
            storeSecondaryToken(context, pendingKey);
            storeThirdToken(context, pendingSecret);
            // The pending slots are cleared only after both stores, so a second call finds them
            // empty and does nothing.
            resetSixth(context);
            resetSeventh(context);
        }
    }

    public static boolean verifyAuth() {
        // Runs the raw, non-decrypting check on the slot derived from an empty array and length 5.
        return checkPublic();
    }
}
