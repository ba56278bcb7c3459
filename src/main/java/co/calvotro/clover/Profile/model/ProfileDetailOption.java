package co.calvotro.clover.Profile.model;

import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.LocationHelper;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.DynamicLoader;

/**
 * Formats profile detail values.
 */
public class ProfileDetailOption {

    private static char[] cipherChars;
    private static char cipherKey;

    public static final byte[] EMPTY_BYTES = new byte[]{};
    public static final int SEED = 0X95;
    private static int sequenceIndex = 0;
    private static int sequenceNext = 1;
    private static int tempIndex = 0;
    private static int stateIndex = 1;

    public static final String decodedText;

    static {
        initCipherState();

        Object[] result = new Object[1];
        decryptChars(3, (byte) 51, new char[]{'\u35ea', '\u35ea', '\u35ea'}, result);
        decodedText = ((String) result[0]).intern();

        stateIndex = (tempIndex + 55) % 128;
    }

    public static String formatHeight(int height) {
        /*
         * Passed value will be in cm. Converting it to feet and inch.
         * Greater than 0.5 inches are considered as 1 inch. less than 0.5 are ignored, considered as 0.
         */
        int heightInInches = (int) ((height / 2.54) + 0.5); // Adding +0.5 for rounding to the nearest int value.

        if (height > 0) {
            // converting into feet and inches.
            if (heightInInches > 0) {
                Object[] separator = new Object[1];
                decryptChars(2, (byte) 31, new char[]{'\u0006', '\u0001'}, separator);
                Object[] suffix = new Object[1];
                decryptChars(1, (byte) 115, new char[]{'\u362b'}, suffix);
                return (heightInInches / 12) + ((String) separator[0]).intern() + (heightInInches % 12)
                        + ((String) suffix[0]).intern();
            }
        }

        return "";
    }

    /**
     * Converts below values to centimeters and returns.
     *
     * @param feet   Feet value of person.
     * @param inches inches value of person.
     * @return Returns value in centimeters.
     */
    public static int toCentimeters(int feet, int inches) {
        return (int) (feet * 30.48 + inches * 2.54);
    }

    /**
     * Takes height in cm and returns a int array of size 2 containing exact feet and inches values.
     * e.g. input height 5ft 10inch then the returned int array will be {5,10}
     *
     * @param height Height in cm.
     * @return int array of size 2. {feet, inches}
     */
    public static int[] toFeetAndInches(int height) {
        int heightInInches = (int) ((height / 2.54) + 0.5);
        int feet = heightInInches / 12;
        int inches = heightInInches % 12;

        return new int[]{feet, inches};
    }

    /**
     * Finds display value for given values. If {@code key} is given and an option of the session with that key
     * has a detail other than the excluded one, returns that detail.
     * Else if {@code location} is given, returns the display name of the first school whose title matches it.
     * Else if {@code age} is given, returns it with a prefix.
     * Else if {@code ageDisplay} is given, returns it, followed by the distance when {@code miles} is positive.
     * If none of these applies, empty string is returned.
     *
     * @param key        Options key.
     * @param location   Location.
     * @param age        User age.
     * @param ageDisplay Text shown before the distance.
     * @param miles      Distance in miles.
     * @return Returns the display value.
     */
    public static String findDisplayValue(String key, String location, String age, String ageDisplay, double miles) {
        String title = "";

        if (key != null && !key.trim().isEmpty()) {
            for (ProfileDetailObject object : SessionHelper.getProfileSetting().getDetailItems()) {
                if (object.getKey().equals(key)) {
                    String detail = object.getDetail();
                    Object[] excluded = new Object[1];
                    decryptChars(5, (byte) 85, new char[]{}, excluded);
                    if (!detail.equalsIgnoreCase(((String) excluded[0]).intern())) {
                        return object.getDetail();
                    }
                }
            }
        }

        if (location != null && !location.trim().isEmpty()) {
            String trimmed = location.trim();
            Object[] skipped = new Object[1];
            decryptChars(1, (byte) 16, new char[]{'\u35ba'}, skipped);

            if (!trimmed.equals(((String) skipped[0]).intern())) {
                School mySchool = null;

                for (School school : SessionHelper.getProfileSetting().getSchools()) {
                    if (school.getTitle().equals(location)) {
                        mySchool = school;
                        break;
                    }
                }

                if (mySchool != null) {
                    return mySchool.getDisplayName();
                }
            }
        }

        if (age != null && !age.trim().isEmpty()) {
            Object[] prefix = new Object[1];
            decryptChars(6, (byte) 88, new char[]{}, prefix);
            return ((String) prefix[0]).intern() + age;
        } else if (ageDisplay != null && !ageDisplay.trim().isEmpty()) {
            // Appends the distance, converted to kilometers unless miles are used.
            if (!(miles <= 0)) {
                Object[] separator = new Object[1];
                Object[] suffix = new Object[1];
                if (LocationHelper.usesMiles()) {
                    decryptChars(2, (byte) 93, new char[]{'\u0010', '\u0001'}, separator);
                    decryptChars(3, (byte) 50, new char[]{}, suffix);
                    return ageDisplay + ((String) separator[0]).intern() + String.valueOf((int) miles)
                            + ((String) suffix[0]).intern();
                } else {
                    decryptChars(2, (byte) 93, new char[]{'\u0010', '\u0001'}, separator);
                    decryptChars(3, (byte) 43, new char[]{}, suffix);
                    return ageDisplay + ((String) separator[0]).intern() + String.valueOf((int) (miles * 1.60934))
                            + ((String) suffix[0]).intern();
                }
            } else {
                return ageDisplay;
            }
        }

        return title;
    }

    /**
     * Formats given {@code value} after the given {@code key} text. Returns empty string if key is not given
     * and the key alone if value is not positive.
     *
     * @param key   Text shown before the value.
     * @param value Value in miles.
     */
    public static String formatValue(String key, double value) {
        String val = "";

        if (key != null && !key.trim().isEmpty()) {
            val = key;

            // Appends the value, converted to kilometers unless miles are used.
            if (!(value <= 0)) {
                Object[] separator = new Object[1];
                Object[] suffix = new Object[1];
                if (LocationHelper.usesMiles()) {
                    decryptChars(2, (byte) 93, new char[]{'\u0010', '\u0001'}, separator);
                    decryptChars(3, (byte) 50, new char[]{}, suffix);
                    return key + ((String) separator[0]).intern() + String.valueOf((int) (value))
                            + ((String) suffix[0]).intern();
                } else {
                    decryptChars(2, (byte) 93, new char[]{'\u0010', '\u0001'}, separator);
                    decryptChars(3, (byte) 43, new char[]{}, suffix);
                    return key + ((String) separator[0]).intern() + String.valueOf((int) (value * 1.60934D))
                            + ((String) suffix[0]).intern();
                }
            }
        }

        return val;
    }

    /**
     * The quick info line of the live banner: age, gender and place, the parts that are known,
     * joined by commas.
     */
    public static String formatSummary(int age, String gender, String city, String region, String country) {
        return joinKnown(age > 0 ? String.valueOf(age) : null, gender, city, region, country);
    }

    /**
     * The quick info line of the party banner: age, gender, height and place, the parts that are
     * known, joined by commas.
     */
    public static String formatDetails(int age, String gender, String height, String city, String country) {
        return joinKnown(age > 0 ? String.valueOf(age) : null, gender, height, city, country);
    }

    private static String joinKnown(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.trim().isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(part.trim());
        }
        return builder.toString();
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception)
            throws T {
        throw (T) exception;
    }

    /**
     * Builds a string from the byte table and stores it in {@code then[0]}.
     */
    private static void decodeBytes(int length, short index, int shift, Object[] then) {
        byte[] java = EMPTY_BYTES;
        int value = index + 65;
        int size = 1 - length * 3;
        shift = 3 - shift * 4;
        byte[] right$java = new byte[size];
        int left$ = -1;
        int right$ = size - 1;
        if (java == null) {
            value += shift;
            left$ = -1;
        }
        while (true) {
            right$java[++left$] = (byte) value;
            shift++;
            if (left$ == right$) {
                then[0] = new String(right$java, 0);
                return;
            }
            value = java[shift] + value;
        }
    }

    /**
     * Decodes the pair-encoded characters and stores the text in {@code result[0]}.
     */
    private static void decryptChars(int length, byte offset, char[] encoded, Object[] result) {
        try {
            CipherState c = new CipherState();
            char[] chars$ = cipherChars;
            if (chars$ != null) {
                sequenceIndex = (sequenceNext + 93) % 128;

                int tableLength = chars$.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char mappedChar;
                    try {
                        Object[] args = {(int) chars$[index]};
                        Object method = DynamicLoader.methods.get(1380883970);
                        if (method == null) {
                            Class<?> loaded = (Class<?>) DynamicLoader.loadClass(1260, (char) 8618, 1);
                            Object[] name = new Object[1];
                            decodeBytes(0, (short) 0, 0, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            DynamicLoader.methods.put(1380883970, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                    sequenceNext = (sequenceIndex + 125) % 128;
                }
                chars$ = mapped;
            }

            char key;
            try {
                Object[] args = {(int) cipherKey};
                Object method = DynamicLoader.methods.get(1380883970);
                if (method == null) {
                    Class<?> loaded = (Class<?>) DynamicLoader.loadClass(1260, (char) 8618, 1);
                    Object[] name = new Object[1];
                    decodeBytes(0, (short) 0, 0, name);
                    method = loaded.getMethod((String) name[0], int.class);
                    DynamicLoader.methods.put(1380883970, method);
                }
                key = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (encoded[pairLength] - offset);
            } else {
                pairLength = length;
            }

            if (pairLength > 1) {
                c.index = 0;
                while (c.index < pairLength) {
                    c.first = encoded[c.index];
                    c.symbol = encoded[c.index + 1];
                    if (c.first != c.symbol) {
                        int position;
                        try {
                            Object[] args = {c, c, (int) key, c, c, (int) key, c, c, (int) key, c, c, (int) key, c};
                            Object method = DynamicLoader.methods.get(1756549893);
                            if (method == null) {
                                Class<?> loaded = (Class<?>) DynamicLoader.loadClass(1543, (char) 49388, 39);
                                Object[] name = new Object[1];
                                decodeBytes(0, (short) 8, 0, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                DynamicLoader.methods.put(1756549893, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        if (position == c.col2) {
                            sequenceIndex = (sequenceNext + 51) % 128;

                            int firstPosition;
                            try {
                                Object[] args = {c, c, (int) key, (int) key, c, c, (int) key, (int) key, c, (int) key, c};
                                Object method = DynamicLoader.methods.get(1281391569);
                                if (method == null) {
                                    Class<?> loaded = (Class<?>) DynamicLoader.loadClass(1543, (char) 49388, 39);
                                    Object[] name = new Object[1];
                                    decodeBytes(0, (short) 7, 0, name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    DynamicLoader.methods.put(1281391569, method);
                                }
                                firstPosition = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondPosition = c.row2 * key + c.col2;
                            decoded[c.index] = chars$[firstPosition];
                            decoded[c.index + 1] = chars$[secondPosition];
                        } else if (c.row1 != c.row2) {
                            int firstPosition = c.row1 * key + c.col2;
                            int secondPosition = c.row2 * key + c.col1;
                            decoded[c.index] = chars$[firstPosition];
                            decoded[c.index + 1] = chars$[secondPosition];
                        } else {
                            sequenceIndex = (sequenceNext + 111) % 128;

                            c.col1 = (c.col1 + key - 1) % key;
                            c.col2 = (c.col2 + key - 1) % key;
                            int firstPosition = c.row1 * key + c.col1;
                            int secondPosition = c.row2 * key + c.col2;
                            decoded[c.index] = chars$[firstPosition];
                            decoded[c.index + 1] = chars$[secondPosition];
                        }
                    } else {
                        sequenceNext = (sequenceIndex + 91) % 128;

                        decoded[c.index] = (char) (c.first - offset);
                        decoded[c.index + 1] = (char) (c.symbol - offset);
                    }
                    c.index += 2;
                }
            }

            for (int index = 0; index < length; index++) {
                decoded[index] ^= 0X359A;
            }
            result[0] = new String(decoded);
        } catch (Throwable exception) {
            throw rethrowUnchecked(exception);
        }
    }

    static void initCipherState() {
        cipherKey = 0XAA82;
        cipherChars = new char[]{};
    }
}
