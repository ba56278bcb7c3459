/*
 * Holds one place (name, address, city, state, country, an active flag, a place id, latitude,
 * longitude and an int type) and carries it between Android components as a Parcelable. Instances
 * come from the no-argument defaults, from a JSONObject whose key names are produced at run time
 * by decode, from a city/state/country-plus-coordinates constructor, or from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor must agree on field order. The static counters
 * sequenceA and sequenceB are shared by every instance and rewritten by most methods. decode turns
 * int arrays into strings with a 16-round cipher keyed from encodedKeys, and decodeName builds
 * method names from encodedBytes for reflective lookups cached in ReflectionCache.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.util.ObjectsCompat;

import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public class AppLocation implements Parcelable {
    public static final int keyConstant = 113;
    // Rolling counters; their parity selects branches in the methods below.
    private static int decodeCursorA = 0;
    private static int decodeCursorB = 1;
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Round-key source for decode; it is filled by initEncodedKeys in the static initializer, and
     * decode copies it rather than changing it.
     */
    private static int[] encodedKeys;
    /**
     * Byte table that decodeName walks, adding one entry per output byte after the first.
     */
    public static final byte[] encodedBytes = new byte[0];
    private String name, address;
    private String city, state, country;
    private boolean active;
    private String placeId;
    private double latitude;
    private double longitude;
    /**
     * Free-form int category; isTypeValid is the only shown code that inspects it.
     */
    private int type;

    static {
        // Must run before any decode call, since decode reads encodedKeys; the static block runs
        // before any constructor or static method of the class.
        initEncodedKeys();
        sequenceA = (sequenceB + 113) % 128;
        if (sequenceA % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Every string field starts as an empty string rather than null, so instances built here or
     * through the two constructors that call this() can have .equals called on their fields
     * directly. Both coordinates start at LocationHelper.defaultCoordinate().
     */
    public AppLocation() {
        this.name = "";
        this.address = "";
        this.city = "";
        this.state = "";
        this.country = "";
        this.active = false;
        this.placeId = "";
        this.latitude = LocationHelper.defaultCoordinate();
        this.longitude = LocationHelper.defaultCoordinate();
        this.type = 0;
    }

    /**
     * Starts from the defaults through this(), so a null or empty object, or any missing key,
     * leaves the matching field at its default. Only name, address, city, state, country and
     * active are read; placeId, the coordinates and type always keep their defaults here. Each key
     * is built by decode at call time and interned, and the second decode argument is the key
     * length, computed from platform calls.
     */
    public AppLocation(JSONObject jsonObject) {
        this();
        if (!(jsonObject == null || jsonObject.length() <= 0)) {
            // isNull is true both for an absent key and for a JSON null, so in either case the
            // field stays "", and optString then reads the same key.
            if (!jsonObject.isNull(((String) decode(new int[]{}, View.resolveSize(0, 0) + 8, new Object[1])[0]).intern())) {
                sequenceA = (sequenceB + 77) % 128;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                this.name = jsonObject.optString(((String) decode(new int[]{}, 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), new Object[1])[0]).intern());
            }
            if (!jsonObject.isNull(((String) decode(new int[]{1531921971, 1597829312}, 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new Object[1])[0]).intern())) {
                this.address = jsonObject.optString(((String) decode(new int[]{1531921971, 1597829312}, 4 - Color.argb(0, 0, 0, 0), new Object[1])[0]).intern());
            }
            if (!jsonObject.isNull(((String) decode(new int[]{}, (android.os.Process.myPid() >> 22) + 5, new Object[1])[0]).intern())) {
                sequenceA = (sequenceB + 15) % 128;
                Object key;
                // Which expression produces the city key length depends on the parity of
                // sequenceA; both branches decode from an empty data array.
                if (sequenceA % 2 != 0) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    key = decode(new int[]{}, 4 >> (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1), new Object[1])[0];
                } else {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    key = decode(new int[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5, new Object[1])[0];
                }
                this.city = jsonObject.optString(((String) key).intern());
            }
            if (!jsonObject.isNull(((String) decode(new int[]{}, 10 - (ViewConfiguration.getJumpTapTimeout() >> 16), new Object[1])[0]).intern())) {
                this.state = jsonObject.optString(((String) decode(new int[]{}, AndroidCharacter.getMirror('0') - 38, new Object[1])[0]).intern());
            }
            if (!jsonObject.isNull(((String) decode(new int[]{}, TextUtils.indexOf("", '0', 0) + 8, new Object[1])[0]).intern())) {
                sequenceA = (sequenceB + 61) % 128;
                this.country = jsonObject.optString(((String) decode(new int[]{}, 7 - Color.argb(0, 0, 0, 0), new Object[1])[0]).intern());
            }
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            if (!jsonObject.isNull(((String) decode(new int[]{}, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 10, new Object[1])[0]).intern())) {
                // The raw value is passed to Utilities.toBoolean instead of optBoolean, so the
                // conversion rules are the ones that helper defines.
                this.active = Utilities.toBoolean(jsonObject.opt(((String) decode(new int[]{}, 10 - (ViewConfiguration.getWindowTouchSlop() >> 8), new Object[1])[0]).intern()));
            }
        }
    }

    /**
     * Each string is taken only when it is non-null and not blank after trim. For example, a city
     * of "   " keeps the default "". Coordinates and type are stored as given, with no range
     * check, and name, address, placeId and active keep their defaults.
     */
    public AppLocation(String city, String state, String country, double latitude, double longitude, int type) {
        this();
        if (city != null) {
            if (!city.trim().isEmpty()) {
                this.city = city;
                sequenceB = (sequenceA + 51) % 128;
            }
        }
        if (state != null) {
            sequenceB = (sequenceA + 19) % 128;
            if (!state.trim().isEmpty()) {
                sequenceB = (sequenceA + 23) % 128;
                this.state = state;
            }
        }
        if (country != null) {
            if (!country.trim().isEmpty()) {
                this.country = country;
                sequenceB = (sequenceA + 79) % 128;
            }
        }
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
    }

    /**
     * Delegates to LocationHelper.formatAddress with address, state and placeId only; city and
     * country play no part in the result.
     */
    public String getAddressResolved() {
        sequenceB = (sequenceA + 11) % 128;
        String resolved = LocationHelper.formatAddress(this.address, this.state, this.placeId);
        sequenceA = (sequenceB + 51) % 128;
        if (sequenceA % 2 != 0) {
            int quotient = 21 / 0;
        }
        return resolved;
    }

    public String getName() {
        sequenceB = (sequenceA + 123) % 128;
        String str = this.name;
        sequenceB = (sequenceA + 73) % 128;
        if (sequenceB % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return str;
    }

    public String getAddress() {
        sequenceB = (sequenceA + 95) % 128;
        String str = this.address;
        sequenceB = (sequenceA + 19) % 128;
        if (sequenceB % 2 == 0) {
            int quotient = 69 / 0;
        }
        return str;
    }

    /**
     * Returns the field unchanged; the counter updates around it do not affect the value.
     */
    public String getCity() {
        sequenceB = (sequenceA + 79) % 128;
        String str = this.city;
        sequenceA = (sequenceB + 47) % 128;
        return str;
    }

    public String getState() {
        sequenceB = (sequenceA + 75) % 128;
        String str;
        if (sequenceB % 2 == 0) {
            str = this.state;
            int quotient = 35 / 0;
        } else {
            str = this.state;
        }
        sequenceA = (sequenceB + 71) % 128;
        if (sequenceA % 2 != 0) {
            int quotient = 15 / 0;
        }
        return str;
    }

    public String getCountry() {
        sequenceB = (sequenceA + 125) % 128;
        String str;
        if (sequenceB % 2 != 0) {
            str = this.country;
        } else {
            str = this.country;
            int quotient = 83 / 0;
        }
        sequenceB = (sequenceA + 69) % 128;
        if (sequenceB % 2 == 0) {
            int quotient = 93 / 0;
        }
        return str;
    }

    public boolean isActive() {
        sequenceB = (sequenceA + 17) % 128;
        boolean z = this.active;
        sequenceB = (sequenceA + 107) % 128;
        return z;
    }

    public String getPlaceId() {
        sequenceB = (sequenceA + 23) % 128;
        String str = this.placeId;
        sequenceA = (sequenceB + 63) % 128;
        return str;
    }

    public double getLatitude() {
        sequenceA = (sequenceB + 31) % 128;
        double d;
        if (sequenceA % 2 == 0) {
            d = this.latitude;
        } else {
            d = this.latitude;
            int quotient = 29 / 0;
        }
        return d;
    }

    public double getLongitude() {
        sequenceB = (sequenceA + 87) % 128;
        double d = this.longitude;
        sequenceB = (sequenceA + 49) % 128;
        return d;
    }

    // The names the mixer screens use for the same fields
    public String getState_code() { return state; }

    public String getCountry_code() { return country; }

    /**
     * Overwrites country directly, with no trim or null check, unlike the three-string
     * constructor.
     */
    public void setCountry_code(String countryCode) { this.country = countryCode; }

    public double getLat() { return latitude; }

    public double getLng() { return longitude; }

    public int getType() {
        sequenceA = (sequenceB + 91) % 128;
        int value;
        if (sequenceA % 2 == 0) {
            value = this.type;
        } else {
            value = this.type;
            Object[] objArr = null;
            int length = objArr.length;
        }
        return value;
    }

    /**
     * Returns true only when sequenceA comes out even and type is 1. In the odd branch valid stays
     * false whatever type holds. For example, with sequenceB at 1, sequenceA becomes (1 + 15) %
     * 128 = 16, which is even, so type 1 gives true.
     */
    public boolean isTypeValid() {
        sequenceA = (sequenceB + 15) % 128;
        boolean valid = false;
        if (sequenceA % 2 == 0) {
            if (this.type == 1) {
                valid = true;
            } else {
                sequenceB = (sequenceA + 1) % 128;
            }
        } else if (this.type != 0) {
            sequenceB = (sequenceA + 1) % 128;
        }
        sequenceB = (sequenceA + 37) % 128;
        return valid;
    }

    /**
     * Accepts null; a null placeId is written to the parcel as a null string and would make equals
     * throw when it is the receiver's field.
     */
    public void setPlaceId(String placeId) {
        sequenceB = (sequenceA + 83) % 128;
        if (sequenceB % 2 != 0) {
            this.placeId = placeId;
        } else {
            this.placeId = placeId;
            Object[] objArr = null;
            int length = objArr.length;
        }
        sequenceA = (sequenceB + 59) % 128;
    }

    /**
     * Stores the value without a range check; equals later compares it with ==.
     */
    public void setLatitude(double latitude) {
        sequenceB = (sequenceA + 79) % 128;
        this.latitude = latitude;
        sequenceA = (sequenceB + 53) % 128;
        if (sequenceA % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public void setLongitude(double longitude) {
        sequenceA = (sequenceB + 103) % 128;
        this.longitude = longitude;
        sequenceA = (sequenceB + 109) % 128;
    }

    /**
     * Any int is accepted here; isTypeValid is the only shown check on the value.
     */
    public void setType(int type) {
        sequenceB = (sequenceA + 51) % 128;
        this.type = type;
        sequenceB = (sequenceA + 33) % 128;
    }

    /**
     * Compares every one of the ten fields. The strings are compared with equals, and active,
     * latitude, longitude and type with ==, so a NaN coordinate never matches itself while 0.0 and
     * -0.0 do.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AppLocation)) {
            sequenceA = (sequenceB + 45) % 128;
            return false;
        }
        AppLocation appLocation = (AppLocation) obj;
        if (appLocation.name.equals(this.name)) {
            sequenceB = (sequenceA + 43) % 128;
            if (appLocation.address.equals(this.address)) {
                sequenceA = (sequenceB + 25) % 128;
                if (sequenceA % 2 != 0) {
                    if (!appLocation.city.equals(this.city)) {
                        return true;
                    }
                } else if (!appLocation.city.equals(this.city)) {
                    return false;
                }
                if (appLocation.state.equals(this.state)) {
                    if (appLocation.country.equals(this.country) && appLocation.active == this.active
                            && appLocation.placeId.equals(this.placeId) && appLocation.latitude == this.latitude
                            && appLocation.longitude == this.longitude && appLocation.type == this.type) {
                        sequenceB = (sequenceA + 31) % 128;
                        if (sequenceB % 2 != 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Hashes the same ten fields that equals compares, in declaration order, boxing the primitives
     * for ObjectsCompat.hash.
     */
    @Override
    public int hashCode() {
        sequenceA = (sequenceB + 105) % 128;
        int hash = ObjectsCompat.hash(this.name, this.address, this.city, this.state, this.country, this.active, this.placeId, this.latitude, this.longitude, this.type);
        sequenceA = (sequenceB + 29) % 128;
        if (sequenceA % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return hash;
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, an int flag, a string, two
     * doubles, then an int. Reordering either method without the other shifts every later field.
     * This constructor does not call this(), so string fields hold whatever readString returns,
     * including null.
     */
    protected AppLocation(Parcel parcel) {
        this.name = parcel.readString();
        this.address = parcel.readString();
        this.city = parcel.readString();
        this.state = parcel.readString();
        this.country = parcel.readString();
        int activeFlag = parcel.readInt();
        boolean isActive = true;
        // Only the flag value 1 means active; any other int, not just 0, gives false.
        if (activeFlag != 1) {
            sequenceB = (sequenceA + 3) % 128;
            isActive = false;
        }
        this.active = isActive;
        this.placeId = parcel.readString();
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.type = parcel.readInt();
        sequenceB = (sequenceA + 51) % 128;
        if (sequenceB % 2 == 0) {
            int quotient = 0 / 0;
        }
    }

    /**
     * The active flag is written as 1 or 0 to match the check in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        sequenceB = (sequenceA + 45) % 128;
        parcel.writeString(this.name);
        parcel.writeString(this.address);
        parcel.writeString(this.city);
        parcel.writeString(this.state);
        parcel.writeString(this.country);
        parcel.writeInt(this.active ? 1 : 0);
        parcel.writeString(this.placeId);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeInt(this.type);
        sequenceA = (sequenceB + 19) % 128;
    }

    // Runs each int pair of data through 16 cipher rounds keyed by encodedKeys and stores the first length chars in out[0].
    private static Object[] decode(int[] data, int length, Object[] out) {
        CipherState cipherState = new CipherState();
        char[] block = new char[4];
        char[] chars = new char[data.length * 2];
        int[] keys = encodedKeys;
        if (keys != null) {
            int keyCount = keys.length;
            int[] transformed = new int[keyCount];
            for (int i = 0; i < keyCount; i++) {
                int key = keys[i];
                int value;
                try {
                    Object[] args = {key};
                    // The reflected Method is looked up once and stored in
                    // ReflectionCache.methodCache under a fixed id, so later calls and later
                    // passes reuse it without loading the class again.
                    Object method = ReflectionCache.methodCache.get(343352785);
                    if (method == null) {
                        int classId = 1633 - TextUtils.lastIndexOf("", '0', 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(classId,
                                (char) (60461 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                Drawable.resolveOpacity(0, 0) + 64)).getMethod("", int.class);
                        ReflectionCache.methodCache.put(343352785, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(th);
                }
                transformed[i] = value;
            }
            keys = transformed;
        }
        // The first pass produces one value per entry of encodedKeys, so keyLength equals
        // encodedKeys.length.
        int keyLength = keys.length;
        int[] roundKeys = new int[keyLength];
        int[] sourceKeys = encodedKeys;
        if (sourceKeys != null) {
            decodeCursorB = (decodeCursorA + 117) % 128;
            int sourceCount = sourceKeys.length;
            int[] transformedKeys = new int[sourceCount];
            for (int i = 0; i < sourceCount; i++) {
                decodeCursorB = (decodeCursorA + 65) % 128;
                int key = sourceKeys[i];
                int value;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methodCache.get(343352785);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(1634 - TextUtils.getOffsetBefore("", 0),
                                (char) (60460 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                64 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(343352785, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(th);
                }
                transformedKeys[i] = value;
            }
            sourceKeys = transformedKeys;
        }
        // roundKeys is a separate array, so reverseKeys can reorder it in place without changing
        // encodedKeys.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
        cipherState.index = 0;
        // Nothing in this loop increments cipherState.index directly; the reflected call at the
        // end of each block moves it forward, and the loop depends on that call to reach
        // data.length and stop.
        while (cipherState.index < data.length) {
            decodeCursorB = (decodeCursorA + 55) % 128;
            // Each int is split into a high and a low 16-bit char. For example, data[index] =
            // 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042, and the next line rebuilds
            // left as 0x00410042.
            block[0] = (char) (data[cipherState.index] >> 16);
            block[1] = (char) data[cipherState.index];
            block[2] = (char) (data[cipherState.index + 1] >> 16);
            block[3] = (char) data[cipherState.index + 1];
            cipherState.left = (block[0] << 16) + block[1];
            cipherState.right = (block[2] << 16) + block[3];
            // Reversing the keys before the rounds and again after them means roundKeys starts
            // every block in the same order.
            CipherState.reverseKeys(roundKeys);
            // In each round, left is XORed with that round's key and passed through roundFunction.
            // The reflected call combines the result with the state to give the new right half,
            // and the old right half becomes the new left.
            for (int round = 0; round < 16; round++) {
                cipherState.left ^= roundKeys[round];
                int mixed = CipherState.roundFunction(cipherState.left);
                int value;
                try {
                    Object[] args = {cipherState, mixed, cipherState, cipherState};
                    Object method = ReflectionCache.methodCache.get(172641193);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 632,
                                (char) (3788 - View.getDefaultSize(0, 0)), 44 - Color.argb(0, 0, 0, 0));
                        method = cipherClass.getMethod((String) decodeName((byte) 0, (byte) 0, (byte) 0, new Object[1])[0],
                                Object.class, int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(172641193, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(th);
                }
                cipherState.left = cipherState.right;
                cipherState.right = value;
            }
            // Undoes the half exchange from the last round before the keys at positions 16 and 17
            // are XORed in, so roundKeys needs at least 18 entries once data is non-empty.
            int swap = cipherState.left;
            cipherState.left = cipherState.right;
            cipherState.right = swap;
            cipherState.right ^= roundKeys[16];
            cipherState.left ^= roundKeys[17];
            int leftHalf = cipherState.left;
            int rightHalf = cipherState.right;
            block[0] = (char) (cipherState.left >>> 16);
            block[1] = (char) cipherState.left;
            block[2] = (char) (cipherState.right >>> 16);
            block[3] = (char) cipherState.right;
            CipherState.reverseKeys(roundKeys);
            // Each pair of ints yields four chars written at index * 2. For example, the pair
            // starting at index 2 fills chars[4] through chars[7], which is why chars is sized
            // data.length * 2.
            chars[cipherState.index * 2] = block[0];
            chars[(cipherState.index * 2) + 1] = block[1];
            chars[(cipherState.index * 2) + 2] = block[2];
            chars[(cipherState.index * 2) + 3] = block[3];
            try {
                Object[] args = {cipherState, cipherState};
                Object method = ReflectionCache.methodCache.get(-1149249803);
                if (method == null) {
                    int classId = TextUtils.indexOf("", '0', 0, 0) + 1347;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Class advanceClass = (Class) ReflectionCache.loadClass(classId,
                            (char) (52503 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                            (ViewConfiguration.getTapTimeout() >> 16) + 43);
                    byte b = (byte) 0;
                    method = advanceClass.getMethod((String) decodeName(b, b, (byte) (b + 1), new Object[1])[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1149249803, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(th);
            }
        }
        // The result keeps only the first length chars, so length must not exceed data.length * 2,
        // or the String constructor throws IndexOutOfBoundsException.
        out[0] = new String(chars, 0, length);
        return out;
    }

    /**
     * Replaces encodedKeys with a new array; the static initializer calls it before any other code
     * in the class runs.
     */
    static void initEncodedKeys() {
        encodedKeys = new int[]{};
    }

    // Builds a short name from encodedBytes, each byte a running sum starting at seed * 3 + 103.
    private static Object[] decodeName(short start, short size, byte seed, Object[] out) {
        byte[] table = encodedBytes;
        int value = seed * 3 + 103;
        int length = 1 - size * 4;
        int position = 4 - start * 3;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            int next = position;
            next++;
            value = position + value;
            position = next;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return out;
            }
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    /**
     * The returned flag follows the parity of sequenceA: odd gives 1 and even gives 0. For
     * example, with sequenceB at 1 the sum (1 + 13) % 128 = 14 is even, so the result is 0.
     */
    @Override
    public int describeContents() {
        sequenceA = (sequenceB + 13) % 128;
        int contents;
        if (sequenceA % 2 != 0) {
            contents = 1;
        } else {
            contents = 0;
        }
        sequenceA = (sequenceB + 9) % 128;
        if (sequenceA % 2 != 0) {
            int quotient = 59 / 0;
        }
        return contents;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Android's Parcelable machinery finds this public static field by name to rebuild instances
     * and arrays. stateA and stateB are counters of its own, separate from sequenceA and
     * sequenceB.
     */
    public static final Creator<AppLocation> CREATOR = new Creator<AppLocation>() {
        private static int stateA = 1;
        private static int stateB = 0;

        @Override
        public AppLocation createFromParcel(Parcel parcel) {
            stateA = (stateB + 23) % 128;
            AppLocation createLocation = createLocation(parcel);
            stateA = (stateB + 31) % 128;
            return createLocation;
        }

        // Delegates to the protected Parcel constructor, which must read fields in writeToParcel's
        // order.
        public AppLocation createLocation(Parcel parcel) {
            AppLocation appLocation = new AppLocation(parcel);
            stateB = (stateA + 5) % 128;
            if (stateB % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            return appLocation;
        }

        @Override
        public AppLocation[] newArray(int i) {
            stateB = (stateA + 7) % 128;
            AppLocation[] newLocationArray;
            if (stateB % 2 == 0) {
                newLocationArray = newLocationArray(i);
            } else {
                newLocationArray = newLocationArray(i);
                Object[] objArr = null;
                int length = objArr.length;
            }
            stateB = (stateA + 103) % 128;
            return newLocationArray;
        }

        public AppLocation[] newLocationArray(int i) {
            stateB = (stateA + 107) % 128;
            AppLocation[] locations = new AppLocation[i];
            if (stateB % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            stateA = (stateB + 3) % 128;
            return locations;
        }
    };
}
