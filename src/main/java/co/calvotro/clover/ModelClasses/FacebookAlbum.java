/*
 * Builds an album record from a JSON object and passes it between Android components as a
 * Parcelable. The JSON constructor reads four values, one of them nested two objects deep, and
 * each missing or null value keeps its default. Every JSON key is rebuilt at runtime by decode
 * from the static cipher fields, which the static initializer fills before any instance exists.
 * Each char goes through helpers that find static methods by reflection and cache them by integer
 * id. Parcel writing and reading must keep the same field order.
 */
package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public class FacebookAlbum implements Parcelable {
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_KEY = 186;
    /**
     * Set only by initCipher; decode reads both on every call.
     */
    private static long cipherKey;
    private static char[] cipherData;

    static {
        // Runs at class load, so the cipher fields are set before the JSON constructor calls
        // decode.
        initCipher();
    }

    /**
     * Defaults stand whenever the JSON lacks a value, and hasDetails reads empty strings as
     * absent.
     */
    private String title = "";
    private String link = "";
    private int score = 0;
    private String description = "";

    private FacebookAlbum() {
    }

    public FacebookAlbum(JSONObject info) {
        this();
        // A null or empty object leaves every field at its default.
        if (info != null && info.length() > 0) {
            // isNull is true for both an absent key and a JSON null, so only real values replace a
            // default.
            if (!info.isNull(decode((char) 37134, 2, 0).intern())) {
                title = info.optString(decode((char) 37134, 2, 0).intern());
            }
            if (!info.isNull(decode((char) 13082, 4, 2).intern())) {
                link = info.optString(decode((char) 13082, 4, 2).intern());
            }
            if (!info.isNull(decode((char) 0, 5, 6).intern())) {
                score = Utilities.toInt(info.opt(decode((char) 0, 5, 6).intern()));
            }
            if (!info.isNull(decode((char) 0, 7, 11).intern())) {
                // optJSONObject yields null when the value is not an object, which is why each
                // nested level is null-checked before use.
                JSONObject dataObj = info.optJSONObject(decode((char) 0, 7, 11).intern());
                if (dataObj != null && !dataObj.isNull(decode((char) 60239, 4, 18).intern())) {
                    JSONObject metaDataObj = dataObj.optJSONObject(decode((char) 60239, 4, 18).intern());
                    if (metaDataObj != null && !metaDataObj.isNull(decode((char) 0, 3, 22).intern())) {
                        description = metaDataObj.optString(decode((char) 0, 3, 22).intern());
                    }
                }
            }
        }
    }

    /**
     * Reads string, string, int, string in the same order writeToParcel writes them, so changing
     * one side means changing the other.
     */
    protected FacebookAlbum(Parcel in) {
        title = in.readString();
        link = in.readString();
        score = in.readInt();
        description = in.readString();
    }

    public static final Creator<FacebookAlbum> CREATOR = new Creator<FacebookAlbum>() {
        @Override
        public FacebookAlbum createFromParcel(Parcel in) {
            return new FacebookAlbum(in);
        }

        @Override
        public FacebookAlbum[] newArray(int size) {
            return new FacebookAlbum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(link);
        parcel.writeInt(score);
        parcel.writeString(description);
    }

    /**
     * True only when both link and description hold non-whitespace text; for example link "x" with
     * description "  " gives false, whatever the title or score.
     */
    public boolean hasDetails() {
        return link != null && !link.trim().isEmpty() && description != null && !description.trim().isEmpty();
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public int getScore() {
        return score;
    }

    public String getDescription() {
        return this.description;
    }

    // Rebuilds a string from cipherData using routines resolved at runtime.
    private static String decode(char key, int length, int offset) {
        try {
            // Reads cipherData from offset through offset+length-1; for length 2, offset 0 that is
            // entries 0 and 1. The loop never increments state.index itself and relies on advance
            // to move it, and a second pass narrows each long to a char.
            DecodeState state = new DecodeState();
            long[] mixed = new long[length];
            state.index = 0;
            while (state.index < length) {
                int position = state.index;
                char encoded = cipherData[offset + state.index];
                long expanded = expand(encoded);
                mixed[position] = mix(expanded, state.index, cipherKey, key);
                advance(state);
            }
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                chars[state.index] = (char) (int) mixed[state.index];
                advance(state);
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, checked or not, while the return type lets it be
            // written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    private static long expand(char encoded) throws Throwable {
        try {
            Object[] args = {(int) encoded};
            // The method is looked up once, stored in ReflectionCache.methodCache under a fixed
            // id, and reused on later calls.
            Object method = ReflectionCache.methodCache.get(-400040601);
            if (method == null) {
                Class type = (Class) ReflectionCache.loadClass(718, (char) 0, 42);
                method = type.getMethod(methodName((short) 0, 0, -1), int.class);
                ReflectionCache.methodCache.put(-400040601, method);
            }
            return (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Method.invoke wraps exceptions from the callee, so the cause is thrown when present,
            // else the original exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static long mix(long expanded, long position, long cipher, char key) throws Throwable {
        try {
            // Arguments are filled to match the lookup signature long, long, long, int.
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = cipher;
            args[1] = position;
            args[0] = expanded;
            Object method = ReflectionCache.methodCache.get(-1399445463);
            if (method == null) {
                Class type = (Class) ReflectionCache.loadClass(1539, (char) 0, 1);
                method = type.getMethod(methodName((short) 0, 0x35, -1), long.class, long.class, long.class, int.class);
                ReflectionCache.methodCache.put(-1399445463, method);
            }
            return (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static void advance(DecodeState state) throws Throwable {
        try {
            Object[] args = new Object[2];
            args[1] = state;
            // The same state object is passed in both argument slots; the call is made only for
            // its effect on state.
            args[0] = state;
            Object method = ReflectionCache.methodCache.get(-961145294);
            if (method == null) {
                Class type = (Class) ReflectionCache.loadClass(1586, (char) 48117, 1);
                method = type.getMethod(methodName((short) 0, 0x33, -1), Object.class, Object.class);
                ReflectionCache.methodCache.put(-961145294, method);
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

    // Builds a reflected method name from NAME_TABLE.
    private static String methodName(short halfLength, int first, int start) {
        // out[0] is 119 minus first, and each later byte adds table[start + 4 + index] to the one
        // before; with halfLength 0 the size is 1 and the table is never read.
        int position = start + 4;
        int size = halfLength * 2 + 1;
        int current = 119 - first;
        byte[] table = NAME_TABLE;
        byte[] out = new byte[size];
        int last = size - 1;
        int index = 0;
        if (table == null) {
            current = last + position;
        }
        while (true) {
            out[index] = (byte) current;
            if (index == last) {
                // This String constructor sets each char's high byte to zero and its low byte from
                // out.
                return new String(out, 0);
            }
            index++;
            position++;
            current = table[position] + current;
        }
    }

    static void initCipher() {
        // Called only from the static block above.
        cipherData = new char[]{};
        cipherKey = -8530240422947429092L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without being declared or
        // wrapped.
        throw (T) thrown;
    }
}
