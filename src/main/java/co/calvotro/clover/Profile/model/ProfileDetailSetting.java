/*
 * Holds many lists of ProfileDetailObject, plus a School list and an Interest list, and fills the
 * School list from a bundled file. loadSchools gets an object from the CloverApp instance by
 * reflection, opens a named stream on it, wraps the stream with decodingStream, and turns each
 * line after the first into a School. The class and method names it needs come from the decode
 * helpers, which rebuild strings from the static byte and char tables set in the static blocks.
 * Every getter and decoder also advances a pair of static counters modulo 128, and the parity of
 * the sum picks the branch taken. These counters are shared by all instances.
 */
package co.calvotro.clover.Profile.model;

import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.School;
import java.util.ArrayList;
import java.util.List;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import co.calvotro.clover.Utilities.CloverApp;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.AbstractCollection;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.MotionEvent;
import co.calvotro.clover.Utilities.LocationHelper;
import java.io.IOException;
import java.lang.reflect.Method;
import unnamed.BlockDecoder;
import unnamed.Counter;
import unnamed.DecodingInputStream;
import unnamed.DynamicClassLoader;
import java.nio.ByteBuffer;

public class ProfileDetailSetting {

    private static long charKey;
    private static char[] charTable;
    /**
     * Step source for decodeFirst: each character after the first is the previous one minus an
     * entry from this array minus 19.
     */
    public static final byte[] keyBytes = {};
    public static final int keyBase;
    private static int slot;
    private static int slotCursor;
    /**
     * decodeCursor and decodeCursorNext are written by decodeString and by the first static block;
     * like the other counter pairs they only ever hold values 0 to 127 once set.
     */
    private static int decodeCursor;
    private static int decodeCursorNext;
    public static final byte[] tableBytes;
    public static final int keyIndexBase;
    public static final byte[] extraBytes;
    public static final int seedValue;
    private static long longSeed;
    /**
     * loadSchools appends to this list and getSchools hands back the same list object, so a caller
     * holding it sees schools added later.
     */
    private ArrayList<School> schools;
    private List<ProfileDetailObject> detailsGetInterface;
    private List<ProfileDetailObject> detailsNotifySideB;
    private List<ProfileDetailObject> detailsPostMessage;
    private List<ProfileDetailObject> cancelAllDetails;
    private List<ProfileDetailObject> detailsNotifySide;
    private List<ProfileDetailObject> detailsCustomTabs;
    private List<ProfileDetailObject> detailsNotifyDefault;
    private List<ProfileDetailObject> notifyDetails;
    private List<ProfileDetailObject> detailsCallbackProxy;
    private List<ProfileDetailObject> extraDetailsA;
    private List<ProfileDetailObject> detailsParcel;
    private List<ProfileDetailObject> extraDetailsB;
    private List<ProfileDetailObject> detailsPostProxy;
    private List<ProfileDetailObject> cancelDetails;
    private ArrayList<Interest> interestsNotifyProxy;
    private List<ProfileDetailObject> transactDetails;
    private List<ProfileDetailObject> detailsPostStub;

    /**
     * These three tables are final and are set in the instance initializer below, so every
     * instance gets its own arrays.
     */
    private final int[] indexTable;
    private final int[] offsetTable;
    private final int[] lengthTable;
    {
        // Each table starts with zero length, so it has no element to read by index.
        indexTable = new int[]{};
        offsetTable = new int[]{};
        lengthTable = new int[]{};
    }

    static {
        // Static initializers run in textual order, so keyBytes is assigned before this block and
        // emptyBytes, encodedBytes and the other final tables only in the later block. The counter
        // pairs start at 0 and 1.
        keyBase = 210;
        slot = 0;
        slotCursor = 1;
        decodeCursor = 0;
        decodeCursorNext = 1;
        stateA = 0;
        stateB = 1;
        cursor = 0;
        cursorNext = 1;
        tableBytes = new byte[]{};
        keyIndexBase = 150;
        // initTable sets table and seed before the rest of this block runs. Any throwable it
        // rethrows ends class initialization, and no member of the class can be used after that.
        initTable();
        extraBytes = new byte[]{};
        seedValue = 70;
        longSeed = 2275931468009752530L;
        // Traced with the values just set: decodeCursor is 0, so i is 125 and decodeCursorNext
        // becomes 125. 125 is odd, so the test selects 45 and the block ends without entering the
        // try.
        int i = decodeCursor + 125;
        decodeCursorNext = i % 128;
        // Integrity trap: divides by zero when the cursor sum comes out even
        if ((i % 2 == 0 ? 66 : 45) == 66) {
            try {
                int trap = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
    /**
     * stateA and stateB form the counter pair for createProfileDetail, loadSchools and
     * getProfilesA to getProfilesK. Each of these methods reads one counter, adds a constant, and
     * stores the sum modulo 128 in the other.
     */
    private static int stateA;
    private static int stateB;
    /**
     * loadSchools reads both arrays at fixed indexes (7, 126, 0, 2, 13, 19, 27) to build the
     * arguments for the name decoders. They are final and are assigned in the last static block.
     */
    public static final byte[] keyBytesA;
    public static final byte[] keyBytesB;
    public static final int keyLength;
    private List<ProfileDetailObject> profilesA;
    private List<ProfileDetailObject> profilesB;
    private List<ProfileDetailObject> profilesC;
    private List<ProfileDetailObject> profilesD;
    private List<ProfileDetailObject> profilesE;
    private List<ProfileDetailObject> profilesF;
    private List<ProfileDetailObject> profilesG;
    private List<ProfileDetailObject> profilesH;
    private List<ProfileDetailObject> profilesI;
    private List<ProfileDetailObject> profilesJ;
    private List<ProfileDetailObject> profilesK;
    private List<ProfileDetailObject> profilesL;
    private List<ProfileDetailObject> profilesM;
    private ArrayList<Interest> interests;
    private List<ProfileDetailObject> profilesN;

    /**
     * Wraps the label and value in a new ProfileDetailObject. Before returning, it sets stateB to
     * (stateA + 49) mod 128. With stateA 0 the sum is 49, which is odd, so branch is 79 and the
     * object is returned. An even sum reaches the division by zero, and the ArithmeticException
     * leaves the method instead.
     */
    private static ProfileDetailObject createProfileDetail(String label, String value) {
        ProfileDetailObject profileDetail = new ProfileDetailObject(label, value);
        int branch;
        try {
            // Counter updates are flow obfuscation; the odd branch deliberately faults.
            int counter = stateA + 49;
            stateB = counter % 128;
            branch = counter % 2 == 0 ? 59 : 79;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 79) {
            try {
                int trap = 42 / 0;
                return profileDetail;
            } catch (Throwable e) {
                throw e;
            }
        }
        return profileDetail;
    }

    /**
     * Every step sits inside the labeled block l1. An Exception caught at any step is stored in e
     * and breaks out of the block, so it is printed and the method returns normally, keeping the
     * schools already added. Only end of input leaves through the return inside the loop.
     */
    private void loadSchools() {
        try {
            Throwable e;
            l1: {
                CloverApp app;
                try {
                    app = CloverApp.getInstance();
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                Object assets;
                try {
                    // decodeMethodName builds the name of a no-argument CloverApp method from
                    // keyBytesB entries. The result of calling it on app is the receiver for the
                    // stream call further down.
                    byte b = (byte) keyBytesB[7];
                    byte b1 = (byte) -keyBytesB[126];
                    Object[] out = new Object[1];
                    decodeMethodName(b, (byte) b, b1, out);
                    assets = CloverApp.class.getMethod((String) out[0], null).invoke(app, null);
                } catch (Throwable e1) {
                    // Method.invoke wraps whatever the target throws, so the cause is rethrown
                    // when present and the logged exception is the real one. An Error is not an
                    // Exception: it passes the inner catch and reaches the outer catch, which
                    // rethrows it.
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Exception e2) {
                        e = e2;
                        break l1;
                    }
                }
                String fileName;
                try {
                    // The file name passed to the stream method is built by decodeShortString from
                    // two keyBytesA entries and the constant 45.
                    byte b = (byte) keyBytesA[27];
                    byte b1 = (byte) keyBytesA[0];
                    Object[] out = new Object[1];
                    decodeShortString(b, b1, (byte) 45, out);
                    fileName = (String) out[0];
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                InputStream stream;
                try {
                    Object[] args = {fileName};
                    byte b = (byte) -keyBytesA[19];
                    byte b1 = (byte) keyBytesA[27];
                    Object[] classOut = new Object[1];
                    // The OR with 0x1f sets the low five bits of the third argument whatever b1
                    // holds. The decoded string names the class loaded by Class.forName on the
                    // next line.
                    decodeShortString(b, b1, (byte) (b1 | 0x1f), classOut);
                    Class<?> assetsClass = Class.forName((String) classOut[0]);
                    byte b2 = (byte) keyBytesA[13];
                    byte b3 = (byte) -keyBytesA[2];
                    byte b4 = (byte) keyBytesA[27];
                    Object[] methodOut = new Object[1];
                    decodeShortString(b2, b3, b4, methodOut);
                    // getMethod finds only a public method that takes exactly one String. It is
                    // invoked on the object obtained earlier, with the file name, and its result
                    // must be an InputStream or the cast throws.
                    stream = (InputStream) assetsClass.getMethod((String) methodOut[0], String.class).invoke(assets, args);
                } catch (Throwable e1) {
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Exception e2) {
                        e = e2;
                        break l1;
                    }
                }
                BufferedReader reader;
                try {
                    // The first five bytes of the stream are skipped before the decoder sees any
                    // input.
                    stream.skip(5L);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The comparison chain maps a float to -1, 0 or 1, and that sign is added to
                    // the constant. The same pattern builds the last argument to decodingStream.
                    int seed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1486772970;
                    int rounds = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2;
                    // This eight-byte array is passed unchanged through decodingStream to
                    // BlockDecoder.
                    byte[] key = {93, -107, -41, -56, 113, 6, -86, 113};
                    float minVolume = AudioTrack.getMinVolume();
                    // The sign term is at least -1, so the last argument is at least 7.
                    // decodingStream therefore always passes false as its flag here, because the
                    // flag is true only for values of 6 or less.
                    InputStream decrypted = decodingStream(stream, seed, rounds, key,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8);
                    // With no charset given, InputStreamReader uses the platform default charset
                    // to turn the decoded bytes into text.
                    InputStreamReader streamReader = new InputStreamReader(decrypted);
                    reader = new BufferedReader(streamReader);
                    // The first line is a header.
                    reader.readLine();
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                // One line is handled per pass. A null from readLine means the input has ended:
                // the reader, and through it the wrapped streams, is closed and the method
                // returns.
                while (true) {
                    String line;
                    try {
                        line = reader.readLine();
                        if ((line != null ? 56 : 57) == 57) {
                            reader.close();
                            return;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    // Sets stateA to (stateB + 85) mod 128, and the parity of the sum picks how
                    // the separator is decoded. With stateB 1 the sum is 86, which is even, so the
                    // first decodeCharString call runs and stateA becomes 86.
                    int i = stateB + 85;
                    stateA = i % 128;
                    int i1 = i % 2;
                    String separator;
                    try {
                        String decoded;
                        // An even sum gives 73, which is not 99, so the first branch runs. An odd
                        // sum gives 99 and the second branch runs. Both call decodeCharString with
                        // length 1 and differ only in the key and offset they compute.
                        if ((i1 != 0 ? 99 : 73) != 99) {
                            char c = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 350);
                            int i2 = 3512 - TextUtils.getOffsetBefore("", 0);
                            int i3 = TextUtils.indexOf("", "", 0, 0) + 1;
                            Object[] out = new Object[1];
                            decodeCharString(c, i2, i3, out);
                            decoded = (String) out[0];
                        } else {
                            char c = (char) (2606 / (ViewConfiguration.getJumpTapTimeout() / 20));
                            int i2 = 13441 << TextUtils.getOffsetBefore("", 0);
                            int i3 = TextUtils.indexOf("", "", 0, 0) + 1;
                            Object[] out = new Object[1];
                            decodeCharString(c, i2, i3, out);
                            decoded = (String) out[0];
                        }
                        // intern returns the canonical instance of an equal string, so the
                        // separator text is unchanged. The separator is decoded again for every
                        // line.
                        separator = decoded.intern();
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    String[] parts;
                    try {
                        Object[] args = {separator};
                        char c = (char) (TextUtils.indexOf("", "", 0, 0) + 61844);
                        int i2 = 3513 - ExpandableListView.getPackedPositionGroup(0L);
                        int i3 = 4 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] methodOut = new Object[1];
                        decodeCharString(c, i2, i3, methodOut);
                        // The method name is decoded and interned, and the method is then looked
                        // up as a one-String method of String and invoked on the current line with
                        // the separator. Its result must be a String array, or the cast throws and
                        // ends the loading.
                        parts = (String[]) String.class.getMethod(((String) methodOut[0]).intern(), String.class).invoke(line, args);
                    } catch (Throwable e1) {
                        try {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        } catch (Exception e2) {
                            e = e2;
                            break;
                        }
                    }
                    // Only the first three fields are used, and the other four School arguments
                    // are empty strings. A line with fewer than three fields throws
                    // ArrayIndexOutOfBoundsException, which breaks the loop, so that line and
                    // every later line are not loaded.
                    try {
                        AbstractCollection schools = this.schools;
                        String first = parts[0];
                        String second = parts[1];
                        String third = parts[2];
                        schools.add(new School(first, second, third, "", "", "", ""));
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    // Only stateA keeps this update. The parity in i3 is computed but does not
                    // choose anything.
                    int i2 = stateB + 119;
                    stateA = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
            // Reached only through a break, so it runs only after a caught Exception.
            e.printStackTrace();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the throwable unchanged, so an Error from inside passes out
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets stateA to (stateB + 59) mod 128. With stateB 1 the sum is 60, which is even, so i3 is 1
     * and profilesA is returned. An odd sum reads the field and then throws ArithmeticException
     * from the division.
     */
    public List<ProfileDetailObject> getProfilesA() {
        int i;
        try {
            i = stateB;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 59;
        int i2 = i1 % 128;
        int i3;
        try {
            stateA = i2;
            i3 = i1 % 2 != 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        List<ProfileDetailObject> profilesA;
        if (i3 != 0) {
            profilesA = this.profilesA;
        } else {
            profilesA = this.profilesA;
            try {
                int i4 = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return profilesA;
    }

    /**
     * Sets stateB to (stateA + 31) mod 128. With stateA 0 the sum is 31, which is odd, and
     * profilesB is returned. An even sum throws NullPointerException from the hashCode call on
     * null.
     */
    public List<ProfileDetailObject> getProfilesB() {
        int i = stateA + 31;
        stateB = i % 128;
        List<ProfileDetailObject> list;
        if ((i % 2 == 0 ? 43 : 48) != 43) {
            try {
                list = profilesB;
            } catch (Exception e) {
                throw e;
            }
        } else {
            list = profilesB;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Sets stateB to (stateA + 123) mod 128. An odd sum returns profilesC, while an even sum
     * throws NullPointerException from reading the length of a null array. Traced from stateA 0:
     * stateB becomes 123, the list is returned, and stateA becomes (123 + 43) mod 128 = 38.
     */
    public List<ProfileDetailObject> getProfilesC() {
        int i = stateA + 123;
        stateB = i % 128;
        List<ProfileDetailObject> list;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            list = profilesC;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                list = profilesC;
            } catch (Exception e) {
                throw e;
            }
        }
        int i1 = stateB + 43;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        return list;
    }

    /**
     * Both updates start from stateA, so stateB ends as (stateA + 51) mod 128 and the first value
     * it was given is overwritten. No branch is taken, so this getter returns profilesD whatever
     * the counters hold.
     */
    public List<ProfileDetailObject> getProfilesD() {
        int i = stateA + 121;
        stateB = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> profilesD;
        try {
            profilesD = this.profilesD;
        } catch (Exception e) {
            throw e;
        }
        int i2 = stateA + 51;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return profilesD;
    }

    /**
     * Sets stateA to (stateB + 105) mod 128. An odd sum gives 56 and throws NullPointerException.
     * With stateB 1 the sum is 106, which is even, so profilesE is returned.
     */
    public List<ProfileDetailObject> getProfilesE() {
        int i = stateB + 105;
        stateA = i % 128;
        List<ProfileDetailObject> list;
        if ((i % 2 != 0 ? 56 : 45) != 45) {
            list = profilesE;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                list = profilesE;
            } catch (Exception e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * No branch here: profilesF is always returned, and only stateB changes, ending as (stateA +
     * 33) mod 128.
     */
    public List<ProfileDetailObject> getProfilesF() {
        int i = stateA + 49;
        stateB = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> list = profilesF;
        int i2 = stateA + 33;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * Always returns profilesG. stateB becomes (stateA + 27) mod 128, and that new value feeds
     * stateA = (stateB + 63) mod 128.
     */
    public List<ProfileDetailObject> getProfilesG() {
        int i = stateA + 27;
        stateB = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> list = profilesG;
        int i2 = stateB + 63;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * Always returns profilesH. The two counter updates chain in the same way as in getProfilesG,
     * with 57 and 43.
     */
    public List<ProfileDetailObject> getProfilesH() {
        int i = stateA + 57;
        stateB = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> profilesH = this.profilesH;
        try {
            int i2 = stateB + 43;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            return profilesH;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Always returns profilesI. Both updates start from stateA, so stateB ends as (stateA + 45)
     * mod 128. The outer catch passes any throwable through sneakyThrow unchanged.
     */
    public List<ProfileDetailObject> getProfilesI() {
        try {
            int counter;
            Exception e;
            try {
                counter = ProfileDetailSetting.stateA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i = counter + 91;
            int i1 = i % 128;
            try {
                stateB = i1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i % 2;
            List<ProfileDetailObject> list = profilesI;
            int counter1;
            try {
                counter1 = ProfileDetailSetting.stateA;
            } catch (Exception e1) {
                throw e1;
            }
            int i3 = counter1 + 45;
            int i4 = i3 % 128;
            try {
                stateB = i4;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i5 = i3 % 2;
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets stateA to (stateB + 73) mod 128. An odd sum throws NullPointerException from reading
     * the length of a null array. With stateB 1 the sum is 74, which is even, so profilesJ is
     * returned and stateA then becomes (stateB + 95) mod 128.
     */
    public List<ProfileDetailObject> getProfilesJ() {
        int i = stateB + 73;
        stateA = i % 128;
        List<ProfileDetailObject> list;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                list = profilesJ;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = profilesJ;
        }
        try {
            int i1 = stateB + 95;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            return list;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The two updates chain: stateB = (stateA + 93) mod 128, then stateA = (stateB + 97) mod 128.
     * An even second sum returns profilesK, and an odd one throws NullPointerException. From
     * stateA 0: stateB is 93, the second sum is 190, which is even, so the list is returned and
     * stateA is 62.
     */
    public List<ProfileDetailObject> getProfilesK() {
        int counter;
        try {
            counter = ProfileDetailSetting.stateA;
        } catch (Exception e) {
            throw e;
        }
        int i = counter + 93;
        int i1 = i % 128;
        try {
            stateB = i1;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        List<ProfileDetailObject> list = profilesK;
        int i2 = stateB + 97;
        ProfileDetailSetting.stateA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return list;
        }
        try {
            int length = ((Object[]) null).length;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only the low four bits of nameKey are used, in decodeString, where they give a first
     * name-decoder argument of 0 to 15 and a second argument two less.
     */
    public static final int nameKey;
    public static final byte[] encodedData;
    public static final int encodedDataLength;
    public static final byte[] encodedNames;
    public static final int encodedNamesLength;
    /**
     * decodingStream splits keySeed into its high and low 32-bit halves and XORs each half with
     * its int argument.
     */
    private static long keySeed;
    /**
     * decodeString passes seedMask unchanged as the third argument of the second reflected helper,
     * once for every character it decodes.
     */
    private static long seedMask;
    /**
     * decodeString reads this array starting at its offset argument. offset + length must stay
     * within the array, or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] cipherChars;
    /**
     * cursor and cursorNext are the counter pair for the getters from getDetailItems on, for
     * decodingStream and for decodeFirst.
     */
    private static int cursorNext;
    private static int cursor;
    private int[] keyIndexes;
    private int[] keyA;
    private int[] keyB;
    private List<ProfileDetailObject> fallbackItems;
    private List<ProfileDetailObject> detailItems;
    private List<ProfileDetailObject> cancelItems;
    private List<ProfileDetailObject> proxyItems;
    private List<ProfileDetailObject> defaultItems;
    private List<ProfileDetailObject> items;
    private List<ProfileDetailObject> mainItems;
    private List<ProfileDetailObject> proxyList;

    /**
     * Sets cursorNext twice, ending at (cursor + 83) mod 128. An odd sum returns detailItems; an
     * even sum throws NullPointerException. With cursor 0 the sum is 83, which is odd, so the list
     * is returned.
     */
    public List<ProfileDetailObject> getDetailItems() {
        int i = cursor + 119;
        cursorNext = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> list;
        try {
            list = detailItems;
        } catch (Exception e) {
            throw e;
        }
        int i2 = cursor + 83;
        cursorNext = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return list;
        }
        try {
            ((Object) null).hashCode();
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No branch here: proxyList is always returned, and cursorNext ends as (cursor + 55) mod 128.
     */
    public List<ProfileDetailObject> getProxyList() {
        int i = cursor + 105;
        cursorNext = i % 128;
        int i1 = i % 2;
        List<ProfileDetailObject> list;
        try {
            list = proxyList;
        } catch (Exception e) {
            throw e;
        }
        int i2 = cursor + 55;
        cursorNext = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * Sets cursor to (cursorNext + 109) mod 128, then cursorNext to (cursor + 21) mod 128. From
     * cursorNext 1: cursor is 110, the sum is 131, which is odd, so the list is returned and
     * cursorNext is 3. An even sum throws NullPointerException.
     */
    public List<ProfileDetailObject> getCancelItems() {
        try {
            int i = cursorNext + 109;
            cursor = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        List<ProfileDetailObject> cCancelItems = this.cancelItems;
        int i = cursor + 21;
        cursorNext = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return cCancelItems;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cCancelItems;
    }

    /**
     * The branch depends on LocationHelper.isAvailable(). When it returns true, cursor is advanced
     * from cursorNext + 67 and fallbackItems is returned. Otherwise mainItems is chosen,
     * cursorNext becomes (cursor + 85) mod 128, and an odd sum returns the list while an even sum
     * throws ArithmeticException. With cursor 0 that sum is 85, so mainItems is returned.
     */
    public List<ProfileDetailObject> getItems() {
        try {
            int i = LocationHelper.isAvailable() ? 0 : 1;
            List<ProfileDetailObject> list;
            int cursorValue;
            Exception e;
            l1: {
                try {
                    if (i != 0) {
                        list = mainItems;
                        cursorValue = cursor;
                        break l1;
                    }
                    int i1 = cursorNext + 67;
                    cursor = i1 % 128;
                    int i2 = i1 % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                return fallbackItems;
            }
            int i1 = cursorValue + 85;
            int i2 = i1 % 128;
            try {
                cursorNext = i2;
                if ((i1 % 2 == 0 ? 1 : 0) != 1) {
                    return list;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                int i3 = 95 / 0;
                return list;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets cursor to (cursorNext + 117) mod 128. With cursorNext 1 the sum is 118, which is even,
     * so i is 0 and fallbackItems is returned. An odd sum throws NullPointerException.
     */
    public List<ProfileDetailObject> getFallbackItems() {
        int i;
        try {
            int i1 = cursorNext + 117;
            cursor = i1 % 128;
            i = i1 % 2 != 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        List<ProfileDetailObject> list;
        if (i != 1) {
            list = fallbackItems;
        } else {
            list = fallbackItems;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Sets cursorNext to (cursor + 27) mod 128. An even sum throws ArithmeticException. With
     * cursor 0 the sum is 27, which is odd, so mainItems is read and cursor then becomes
     * (cursorNext + 39) mod 128.
     */
    public List<ProfileDetailObject> getMainItems() {
        try {
            int cursorValue;
            Exception e;
            try {
                cursorValue = cursor;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i = cursorValue + 27;
            int i1 = i % 128;
            try {
                cursorNext = i1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            List<ProfileDetailObject> list;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                list = mainItems;
                try {
                    int i2 = 11 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                try {
                    list = mainItems;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            }
            int i2 = cursorNext + 39;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            return list;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets cursor to (cursorNext + 113) mod 128. An odd sum selects 76 and throws
     * NullPointerException. With cursorNext 1 the sum is 114, which is even, so the same schools
     * list that loadSchools fills is returned.
     */
    public ArrayList<School> getSchools() {
        int i = cursorNext + 113;
        cursor = i % 128;
        ArrayList<School> list;
        if ((i % 2 != 0 ? 76 : 80) != 80) {
            list = this.schools;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = this.schools;
        }
        return list;
    }

    /**
     * Returns the interests field, not interestsNotifyProxy. cursor ends as (cursorNext + 79) mod
     * 128.
     */
    public ArrayList<Interest> getInterests() {
        int i = cursorNext + 39;
        cursor = i % 128;
        int i1 = i % 2;
        ArrayList<Interest> list;
        try {
            list = interests;
        } catch (Exception e) {
            throw e;
        }
        int i2 = cursorNext + 79;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * Returns the keyA array itself, not a copy, so a caller who writes into it changes this
     * object's array. Only cursor changes.
     */
    public int[] getKeyA() {
        try {
            int i = cursorNext + 23;
            cursor = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        int[] iArr;
        try {
            iArr = keyA;
        } catch (Exception e) {
            throw e;
        }
        int i = cursorNext + 45;
        cursor = i % 128;
        int i1 = i % 2;
        return iArr;
    }

    /**
     * cursor becomes (cursorNext + 25) mod 128, and then cursorNext becomes (cursor + 5) mod 128.
     * An even second sum throws ArithmeticException; an odd one returns keyIndexes.
     */
    public int[] getKeyIndexes() {
        int i = cursorNext + 25;
        cursor = i % 128;
        int i1 = i % 2;
        int[] iArr;
        try {
            iArr = keyIndexes;
        } catch (Exception e) {
            throw e;
        }
        int i2 = cursor + 5;
        cursorNext = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 5 / 0;
                return iArr;
            } catch (Throwable e) {
                throw e;
            }
        }
        return iArr;
    }

    /**
     * Sets cursor to (cursorNext + 95) mod 128. With cursorNext 1 the sum is 96, which is even, so
     * keyB is returned. An odd sum throws NullPointerException.
     */
    public int[] getKeyB() {
        int i = cursorNext + 95;
        cursor = i % 128;
        int[] iArr;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            iArr = keyB;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            iArr = keyB;
        }
        return iArr;
    }

    /**
     * Builds a two-int key from keySeed and i, sets a flag from i3, and stacks a
     * DecodingInputStream on a BlockDecoder that reads the given stream. Every argument, including
     * bytes and i2, is passed on to BlockDecoder unchanged.
     */
    private InputStream decodingStream(
            InputStream inputStream, int i, int i2, byte[] bytes, int i3) throws IOException {
        int i4 = cursor + 97;
        cursorNext = i4 % 128;
        int i5 = i4 % 2;
        int[] iArr = new int[2];
        long seed = keySeed;
        // The first key word is the high 32 bits of keySeed XOR i, and the second is the low 32
        // bits XOR i. The casts drop the other half of the 64-bit seed.
        iArr[0] = (int) (seed >>> 32) ^ i;
        iArr[1] = i ^ (int) seed;
        boolean z;
        // The flag is true only when i3 is 6 or less. On that path cursor is also set to
        // (cursorNext + 17) mod 128.
        if ((i3 <= 6 ? 1 : 0) != 0) {
            int cursorValue;
            try {
                cursorValue = cursorNext;
            } catch (Exception e) {
                throw e;
            }
            int i6 = cursorValue + 17;
            int i7 = i6 % 128;
            try {
                cursor = i7;
                int i8 = i6 % 2;
                z = true;
            } catch (Exception e) {
                throw e;
            }
        } else {
            z = false;
        }
        // The caller owns the returned stream. Closing it is left to whoever reads it, as
        // loadSchools does through its BufferedReader.
        DecodingInputStream stream = new DecodingInputStream(
                new BlockDecoder(inputStream, iArr, bytes, i3, z, i2));
        int i6 = cursorNext + 49;
        cursor = i6 % 128;
        int i7 = i6 % 2;
        return stream;
    }

    // The merged parts call the decoders below under these names as well.
    private static void decodeCharString(char key, int offset, int length, Object[] out) {
        // Only forwards its arguments; decodeString does the work.
        decodeString(key, offset, length, out);
    }

    private static void decodeName(byte tradeBase, byte turn, byte policyBase, Object[] output) {
        // Each of these three byte wrappers forwards to decodeThird, and the third byte argument
        // is widened to short on the way.
        decodeThird(tradeBase, turn, policyBase, output);
    }

    private static void decodeMethodName(byte tradeBase, byte turn, byte policyBase, Object[] output) {
        decodeThird(tradeBase, turn, policyBase, output);
    }

    private static void decodeShortString(byte tradeBase, byte turn, byte policyBase, Object[] output) {
        decodeThird(tradeBase, turn, policyBase, output);
    }

    // Decodes a string from cipherChars through reflectively resolved helper methods.
    private static void decodeString(char key, int offset, int length, Object[] out) {
        // The catch-all passes any throwable, checked or not, out through rethrow unchanged.
        try {
            // One Counter is shared by both loops and by the third reflected helper, and its index
            // field is the loop position.
            Counter counter = new Counter();
            long[] values = new long[length];
            counter.index = 0;
            // Nothing in this loop body changes counter.index directly. The loop ends only because
            // the helper invoked with the counter as both arguments moves the index.
            while ((counter.index < length ? 1 : 0) != 0) {
                int i2 = decodeCursorNext + 91;
                decodeCursor = i2 % 128;
                int i3 = i2 % 2;
                int position = counter.index;
                // The position is saved before the helper calls, so the value lands in the slot
                // for the character that was read even though the index then moves.
                char c1 = cipherChars[offset + counter.index];
                long longValue;
                try {
                    Object[] args = {(int) c1};
                    // A reflected Method is cached in DynamicClassLoader.methodCache under a fixed
                    // int key. Only the first call loads the class and decodes the method name,
                    // and later calls reuse the cached Method.
                    Object o = DynamicClassLoader.methodCache.get(-400040601);
                    if (o == null) {
                        Class c2 = (Class) DynamicClassLoader.loadClass(717
                                - MotionEvent.axisFromString(""), (char) Color.argb(0, 0, 0, 0),
                                TextUtils.indexOf("", "") + 42);
                        byte b = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeName((byte) 53, b, (byte) b, nameOut);
                        o = c2.getMethod((String) nameOut[0], int.class);
                        DynamicClassLoader.methodCache.put(-400040601, o);
                    }
                    // The method is static, so invoke gets a null receiver. Its Long result is
                    // unboxed, and a null return would throw NullPointerException at this point.
                    longValue = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long l = counter.index;
                long l1 = seedMask;
                long longValue1;
                try {
                    Object[] args = new Object[4];
                    // The second helper takes the first helper's result, the character position,
                    // seedMask and the key as an int, in that order.
                    args[3] = (int) key;
                    args[2] = l1;
                    args[1] = l;
                    args[0] = longValue;
                    Object o = DynamicClassLoader.methodCache.get(-1399445463);
                    if (o == null) {
                        Class c2 = (Class) DynamicClassLoader.loadClass((ViewConfiguration.getFadingEdgeLength()
                                >> 16) + 1539, (char) (48 - AndroidCharacter.getMirror('0')),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) b1, nameOut);
                        o = c2.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        DynamicClassLoader.methodCache.put(-1399445463, o);
                    }
                    longValue1 = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[position] = longValue1;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object o = DynamicClassLoader.methodCache.get(-961145294);
                    if (o == null) {
                        int i4 = 1586 - KeyEvent.getDeadChar(0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class c2 = (Class) DynamicClassLoader.loadClass(i4,
                                (char) (48116
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                1 - Color.red(0));
                        // nameKey & 0xf keeps the low four bits, so b is 0 to 15 and b1 is two
                        // less, which can be negative.
                        byte b = (byte) (nameKey & 0xf);
                        byte b1 = (byte) (b - 2);
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) b1, nameOut);
                        o = c2.getMethod((String) nameOut[0], Object.class, Object.class);
                        DynamicClassLoader.methodCache.put(-961145294, o);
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
            // The second pass copies the stored values into characters, starting again from index
            // 0 and moving the index through the same counter helper.
            char[] chars = new char[length];
            counter.index = 0;
            int i2;
            try {
                i2 = decodeCursorNext;
            } catch (Exception e) {
                throw e;
            }
            int i3 = i2 + 83;
            int i4 = i3 % 128;
            try {
                decodeCursor = i4;
            } catch (Exception e) {
                throw e;
            }
            int i5 = i3 % 2;
            while ((counter.index < length ? 1 : 0) != 0) {
                int i6 = decodeCursorNext + 51;
                decodeCursor = i6 % 128;
                int i7 = i6 % 2;
                // The narrowing cast keeps only the low 16 bits of each long, so values above
                // 65535 wrap.
                chars[counter.index] = (char) (int) values[counter.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object o = DynamicClassLoader.methodCache.get(-961145294);
                    if (o == null) {
                        Class c1 = (Class) DynamicClassLoader.loadClass(1586
                                - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (48117 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                1 - Gravity.getAbsoluteGravity(0, 0));
                        byte b = (byte) (nameKey & 0xf);
                        byte b1 = (byte) (b - 2);
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) b1, nameOut);
                        o = c1.getMethod((String) nameOut[0], Object.class, Object.class);
                        DynamicClassLoader.methodCache.put(-961145294, o);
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
            // The decoded string is returned through out[0], and callers read it from there.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static long seed;
    private static char[] table;

    // Unpacks the character table from its ISO-8859-1 byte form and sets the matching seed.
    static void initTable() {
        try {
            // asCharBuffer reads two bytes per char, big-endian by ByteBuffer's default order, so
            // filling 3518 chars needs 7036 bytes of input.
            char[] cs = new char[3518];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 3518);
            table = cs;
            // decodeFirst reads seed as its counter input, and this assignment is the one made
            // during class initialization.
            seed = -5128323189434885054L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public static final byte[] emptyBytes = {};
    public static final byte[] encodedBytes;
    // the data tables of this build are empty
    static {
        // All final tables are assigned here, and the lengths and nameKey are set to 0 to match
        // the zero-length arrays.
        keyBytesA = new byte[]{};
        keyBytesB = new byte[]{};
        keyLength = 0;
        nameKey = 0;
        encodedData = new byte[]{};
        encodedDataLength = 0;
        encodedNames = new byte[]{};
        encodedNamesLength = 0;
        encodedBytes = new byte[]{};
    }

    // Builds a string whose characters are a running difference over keyBytes.
    private static void decodeFirst(short policyBase, short tradeCursor, int sizeHint, Object[] output) {
        try {
            // Only the low 32 bits of seed take part: cursor becomes ((int) seed + 13) mod 128,
            // and the parity is not used.
            int next = (int) seed + 13;
            cursor = next % 128;
            int parity = next % 2;
        } catch (Exception exception) {
            throw exception;
        }
        // The start in keyBytes, the first byte and the length are derived from the arguments. For
        // example, sizeHint 1 starts reading at 19, policyBase 3 gives a first byte of 100, and
        // tradeCursor 1 gives 16 characters.
        int encryptedLen = sizeHint * 15 + 4;
        int initialIndex = 103 - policyBase;
        int decryptedLen = tradeCursor * 7 + 9;
        byte[] source = ProfileDetailSetting.keyBytes;
        byte[] decoded = new byte[decryptedLen];
        int index;
        // keyBytes is final and initialized, so the else branch runs only if it is null.
        if ((source == null ? 1 : 0) != 1) {
            index = 0;
        } else {
            int next = cursor + 99;
            seed = next % 128;
            int parity = next % 2;
            index = 0;
            initialIndex = decryptedLen - encryptedLen++ - 19;
        }
        while (true) {
            // Each pass stores the current value as a byte and stops once decryptedLen bytes are
            // written. new String(bytes, 0) makes each char the byte value masked to 0 to 255.
            decoded[index] = (byte) initialIndex;
            if (++index == decryptedLen) {
                output[0] = new String(decoded, 0);
                return;
            }
            byte step = source[encryptedLen];
            encryptedLen++;
            initialIndex = initialIndex - step - 19;
        }
    }

    // Builds a string whose characters are a running sum over encodedBytes.
    private static void decodeSecond(short tradeBase, short turn, int sourceLen, Object[] output) {
        // The length is 32 minus turn, the first byte is 115 minus twice tradeBase, and the read
        // offset starts at 48 minus sourceLen. For example, turn 30 gives two characters, and
        // tradeBase 10 gives a first byte of 95.
        int decryptedLen = 32 - turn;
        int initialIndex = 115 - tradeBase * 2;
        byte[] source = encodedBytes;
        int offset = 48 - sourceLen;
        byte[] decodedBytes = new byte[decryptedLen];
        int lastIndex = decryptedLen - 1;
        int decryptedCursor;
        if (source == null) {
            initialIndex = initialIndex + lastIndex - 1;
            decryptedCursor = 0;
        } else {
            decryptedCursor = 0;
        }
        while (true) {
            // offset is incremented before each read, so the first byte read from encodedBytes is
            // at 49 minus sourceLen. Each later character is the previous one plus that byte minus
            // 1.
            decodedBytes[decryptedCursor] = (byte) initialIndex;
            offset++;
            int nextCursor = decryptedCursor + 1;
            if (decryptedCursor == lastIndex) {
                output[0] = new String(decodedBytes, 0);
                return;
            }
            initialIndex = initialIndex + source[offset] - 1;
            decryptedCursor = nextCursor;
        }
    }

    // Builds a string whose characters are a running difference over emptyBytes.
    private static void decodeThird(byte tradeBase, byte turn, short policyBase, Object[] output) {
        // The first byte is tradeBase plus 66, and the length is 2 * turn + 1, so turn 0 gives one
        // character and turn 2 gives five. Each later character is the previous one minus the next
        // emptyBytes entry.
        int initialIndex = tradeBase + 66;
        byte[] source = emptyBytes;
        int decryptedLen = turn * 2 + 1;
        int encryptedStart = 3 - policyBase * 3;
        byte[] decoded = new byte[decryptedLen];
        int lastIndex = decryptedLen - 1;
        int decryptedCursor;
        if (source == null) {
            initialIndex += -lastIndex;
            decryptedCursor = 0;
        } else {
            decryptedCursor = 0;
        }
        while (true) {
            // encryptedStart is incremented before it is used, so the first entry read is at 4 - 3
            // * policyBase. A length-one result never reads the array at all.
            encryptedStart++;
            decoded[decryptedCursor] = (byte) initialIndex;
            int nextCursor = decryptedCursor + 1;
            if (decryptedCursor == lastIndex) {
                output[0] = new String(decoded, 0);
                return;
            }
            initialIndex += -source[encryptedStart];
            decryptedCursor = nextCursor;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave a method that does not declare it,
     * because T is inferred as RuntimeException at each call site. The method always throws, so
     * its return type only lets callers write throw around the call.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable error) throws T {
        throw (T) error;
    }

    // The merged parts call sneakyRethrow under these names as well.
    private static RuntimeException sneakyThrow(Throwable error) {
        // sneakyThrow and rethrow both return the result of sneakyRethrow, which never returns, so
        // a throw statement around either call only satisfies the compiler.
        return sneakyRethrow(error);
    }

    private static RuntimeException rethrow(Throwable error) {
        return sneakyRethrow(error);
    }

    // Which of the lists A to K (if any) holds each of these is not shown by the code (keys are hidden): empty until known.
    public List<ProfileDetailObject> getReligions() { return new ArrayList<>(); }

    /**
     * Each call allocates a new empty list, so adding to the returned list changes nothing held by
     * this object or seen by the next caller.
     */
    public List<ProfileDetailObject> getHairColors() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getEthnicities() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getNationalities() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getBodyShapes() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getSexualOrientations() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getPiercings() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getTattoos() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getSmokingOptions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getRelationshipStatuses() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getJobPositions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getDominantHands() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getGenderOptions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getEyeColors() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getIncomeOptions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getChildrenOptions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getZodiacs() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getDrinkingOptions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getDrugOptions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getLookingForOptions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getPoliticsOptions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getPetsOptions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getExerciseOptions() { return new ArrayList<>(); }

    public List<ProfileDetailObject> getLanguageOptions() { return new ArrayList<>(); }

    // Icons that go with the body type and pets lists, in list order; no such art is in the tree
    public int[] getBodyTypeIcons() { return new int[0]; }

    /**
     * A new zero-length array is returned on every call, so a caller that indexes into it without
     * checking the length throws ArrayIndexOutOfBoundsException.
     */
    public int[] getPetsIcons() { return new int[0]; }

    /**
     * Returns a new zero-length array on each call; the same holds for getNationalityLabels.
     */
    public String[] getEthnicityLabels() { return new String[0]; }

    public String[] getNationalityLabels() { return new String[0]; }
}
