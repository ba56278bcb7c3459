/*
 * Holds one media item as eight strings (an id, a title, a description and five URLs), filled
 * directly, from a JSON object or from a Parcel. Every constructor first fills the seven-entry
 * keys array and the 500000 threshold. The JSON constructor reads nested objects under a data
 * object, and when the second block's size value exceeds the threshold it replaces gifUrl with the
 * URL from the rendition that findClosestIndex picks. Every JSON key is produced by
 * decodeCharString or decodeIntString, which pass encoded arrays through methods looked up by
 * reflection and cached in DynamicLoader.cache, so the static state must be set before any
 * constructor runs.
 */
package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.BlockState;
import unnamed.DecodeState;
import unnamed.DynamicLoader;

public class Giphy implements Parcelable {

    public static final byte[] emptyBytes = {};
    /**
     * Set only in initStaticState; decryptChars combines it with a fixed constant and XORs each
     * decoded long with the result.
     */
    private static long xorKey;
    /**
     * Source table for decryptInts, which transforms each entry through transformKeyValue; its
     * length fixes how many subkeys are copied.
     */
    private static int[] intCache;

    public static final int magic = 0xAB;

    private String id;
    private String title;
    private String description;
    private String previewUrl;
    private String webpUrl;
    private String gifUrl;
    private String sourceUrl;
    private String embedUrl;
    /**
     * Target size used twice: the JSON constructor compares a rendition's size against it, and
     * findClosestIndex measures each candidate's distance from it.
     */
    private final int threshold;
    /**
     * Rendition names indexed by findClosestIndex; entries 0 and 1 are decoded with the same
     * arguments as the names of the first and second blocks the JSON constructor reads.
     */
    private String[] keys;

    static {
        // Runs before any instance is made, so xorKey and intCache are in place when the
        // constructors decode their keys.
        initStaticState();
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them; the two must change
     * together or fields shift into each other.
     */
    protected Giphy(Parcel in) {

        keys = new String[7];
        keys[0] = decodeCharString(new char[]{}, 26479);
        keys[1] = decodeCharString(new char[]{}, 65267);
        keys[2] = decodeIntString(new int[]{}, 17);
        keys[3] = decodeIntString(new int[]{}, 18);
        keys[4] = decodeCharString(new char[]{}, 11027);
        keys[5] = decodeIntString(new int[]{}, 16);
        keys[6] = decodeIntString(new int[]{}, 15);

        threshold = 500000;
        id = in.readString();
        title = in.readString();
        description = in.readString();
        previewUrl = in.readString();
        webpUrl = in.readString();
        gifUrl = in.readString();
        sourceUrl = in.readString();
        embedUrl = in.readString();
    }

    /**
     * Leaves sourceUrl and embedUrl null, so their getters return null and writeToParcel writes
     * null for both.
     */
    public Giphy(String id, String title, String description, String previewUrl,
                 String webpUrl, String gifUrl) {
        keys = new String[7];
        keys[0] = decodeCharString(new char[]{}, 26479);
        keys[1] = decodeCharString(new char[]{}, 65267);
        keys[2] = decodeIntString(new int[]{}, 17);
        keys[3] = decodeIntString(new int[]{}, 18);
        keys[4] = decodeCharString(new char[]{}, 11027);
        keys[5] = decodeIntString(new int[]{}, 16);
        keys[6] = decodeIntString(new int[]{}, 15);

        threshold = 500000;

        this.id = id;
        this.title = title;
        this.description = description;
        this.previewUrl = previewUrl;
        this.webpUrl = webpUrl;
        this.gifUrl = gifUrl;
    }

    /**
     * A null json leaves all eight strings null; only the keys and threshold are set.
     */
    public Giphy(JSONObject json) {

        keys = new String[7];
        keys[0] = decodeCharString(new char[]{}, 26479);
        keys[1] = decodeCharString(new char[]{}, 65267);
        keys[2] = decodeIntString(new int[]{}, 17);
        keys[3] = decodeIntString(new int[]{}, 18);
        keys[4] = decodeCharString(new char[]{}, 11027);
        keys[5] = decodeIntString(new int[]{}, 16);
        keys[6] = decodeIntString(new int[]{}, 15);

        threshold = 500000;

        if (json != null) {
            id = json.optString(decodeIntString(new int[]{520104651, 896744179}, 2));

            // The nested object is expected to be present: optJSONObject returns null when it is
            // absent, and the has call below then throws NullPointerException.
            JSONObject data = json.optJSONObject(decodeIntString(new int[]{}, 6));

            // First block supplies title, description and previewUrl from three of its fields.
            if (data.has(decodeCharString(new char[]{}, 26479))) {

                JSONObject fixedHeight = data.optJSONObject(decodeCharString(new char[]{}, 26479));
                title = fixedHeight.optString(decodeIntString(new int[]{1557930652, -251618456}, 3));
                description = fixedHeight.optString(decodeCharString(new char[]{}, 17183));
                previewUrl = fixedHeight.optString(decodeIntString(new int[]{}, 6));
            }

            if (data.has(decodeCharString(new char[]{}, 65267))) {

                JSONObject fixedWidth = data.optJSONObject(decodeCharString(new char[]{}, 65267));
                gifUrl = fixedWidth.optString(decodeIntString(new int[]{1557930652, -251618456}, 3));
                // The size string is parsed with 0 as the fallback argument before it is compared
                // with threshold.
                int frameSize = Utilities.toIntOrDefault(fixedWidth.optString(decodeIntString(new int[]{2112823882, 195782785}, 4)), 0);
                // Example: a size of 750000 exceeds 500000, so gifUrl is replaced; a size of
                // 400000 keeps the URL read just above.
                if (frameSize > threshold) {
                    // findClosestIndex can return 0, in which case the URL comes from the object
                    // under keys[0].
                    JSONObject smallest = data.optJSONObject(keys[findClosestIndex(data)]);
                    gifUrl = smallest.optString(decodeIntString(new int[]{1557930652, -251618456}, 3));
                }
            }

            // Reads the object under one key three times, taking the same three field names the
            // first block uses, into webpUrl, sourceUrl and embedUrl.
            if (data.has(decodeCharString(new char[]{}, 56443))) {

                JSONObject fixedHeightWebp = data.optJSONObject(decodeCharString(new char[]{}, 56443));
                webpUrl = fixedHeightWebp.optString(decodeIntString(new int[]{1557930652, -251618456}, 3));

                // Same key as the line above, so user and source are the same object as
                // fixedHeightWebp.
                JSONObject user = data.optJSONObject(decodeCharString(new char[]{}, 56443));
                sourceUrl = user.optString(decodeCharString(new char[]{}, 17183));

                JSONObject source = data.optJSONObject(decodeCharString(new char[]{}, 56443));
                embedUrl = source.optString(decodeIntString(new int[]{}, 6));

            }
        }
    }

    // Picks the rendition whose size is closest to the threshold; entries missing or without a URL are skipped
    private int findClosestIndex(JSONObject data) {
        // keys[0] is the starting candidate without the URL check applied to later entries; when
        // it is absent, minDiff starts at Integer.MAX_VALUE so any later present entry wins.
        JSONObject first = data.optJSONObject(keys[0]);
        int minDiff = first == null ? Integer.MAX_VALUE : Math.abs(Utilities.toInt((Object) first.optString(decodeIntString(new int[]{2112823882, 195782785}, 4))) - threshold);
        int minIndex = 0;

        for (int i = 1; i < keys.length; i++) {

            JSONObject current = data.optJSONObject(keys[i]);

            // Entries after the first that are absent or lack the URL field never become the
            // result.
            if (current == null || !current.has(decodeIntString(new int[]{1557930652, -251618456}, 3))) {
                continue;
            }

            int frameSize = Utilities.toInt((Object) current.optString(decodeIntString(new int[]{2112823882, 195782785}, 4)));
            int diff = Math.abs(frameSize - threshold);

            // Strict comparison keeps the earlier index on ties. Example with threshold 500000:
            // sizes 900000 at 0, 450000 at 2 and 520000 at 5 give diffs 400000, 50000 and 20000,
            // so 5 is returned.
            if (diff < minDiff) {
                minIndex = i;
                minDiff = diff;
            }
        }

        return minIndex;
    }

    public String getId() {

        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {

        return description;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getWebpUrl() {

        return webpUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getEmbedUrl() {

        return embedUrl;
    }

    // The names the messages and comments use: the six values in the order the (String...) constructor
    // takes them
    public String getGiphyId() { return id; }

    /**
     * Despite its name this returns title; each alias below likewise returns the field of the
     * getter in the same position above.
     */
    public String getGif_url() { return title; }

    public String getGif_width() { return description; }

    public String getGif_height() { return previewUrl; }

    public String getGif_thumb_url() { return webpUrl; }

    public String getGif_medium_url() { return gifUrl; }

    // The thumb rendition is read with the same width and height keys as the first one
    public String getGif_thumb_width() { return sourceUrl; }

    public String getGif_thumb_height() { return embedUrl; }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(previewUrl);
        dest.writeString(webpUrl);
        dest.writeString(gifUrl);
        dest.writeString(sourceUrl);
        dest.writeString(embedUrl);
    }

    /**
     * Android rebuilds instances from a Parcel through this public static field; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<Giphy> CREATOR = new Creator<Giphy>() {

        public Giphy createFromParcel(Parcel in) {
            return new Giphy(in);
        }


        public Giphy[] newArray(int size) {
            return new Giphy[size];
        }

    };

    /**
     * Called once from the static initializer; both decode paths depend on the values it sets.
     */
    static void initStaticState() {

        xorKey = 865345807554423109L;

        intCache = new int[]{};
    }

    private static String decodeCharString(char[] encrypted, int seed) {
        // A one-slot array serves as the output holder; intern makes equal decoded strings share
        // one instance.
        Object[] out = new Object[1];
        decryptChars(encrypted, seed, out);
        return ((String) out[0]).intern();
    }

    private static String decodeIntString(int[] encrypted, int length) {
        Object[] out = new Object[1];
        // The length argument controls how many decoded chars the result keeps.
        decryptInts(encrypted, length, out);
        return ((String) out[0]).intern();
    }

    // Decodes char data through a dynamically loaded routine seeded with the given value
    private static void decryptChars(char[] encrypted, int seed, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = encrypted.length;
            long[] temp = new long[length];
            state.index = 0;

            while (state.index < encrypted.length) {
                int position = state.index;
                char current = encrypted[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    // The method is looked up by a fixed int id; on first use its class is loaded,
                    // its name built by unpackString, and the Method cached for later calls.
                    Object method = DynamicLoader.cache.get(-1988969826);
                    if (method == null) {
                        Class<?> type = (Class<?>) DynamicLoader.loadClass(1305, (char) 20249, 41);
                        Object[] name = new Object[1];
                        unpackString(-1, (short) 0, (byte) 5, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        DynamicLoader.cache.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                temp[position] = value ^ (xorKey ^ 0xa461ac454a659b94L);
                advance(state);
            }

            char[] decrypted = new char[length];

            // advance left the index at the end after the first pass, so it is reset before the
            // second.
            state.index = 0;
            while (state.index < encrypted.length) {
                // Only the low 16 bits of each long survive the narrowing to char.
                decrypted[state.index] = (char) (int) temp[state.index];
                advance(state);
            }

            out[0] = new String(decrypted);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Moves the decode state to its next position
    private static void advance(DecodeState state) throws Throwable {
        try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = DynamicLoader.cache.get(2057350650);
            if (method == null) {
                Class<?> type = (Class<?>) DynamicLoader.loadClass(1346, (char) 52502, 43);
                Object[] name = new Object[1];
                unpackString(-1, (short) 0, (byte) 8, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                DynamicLoader.cache.put(2057350650, method);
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

    // Builds a method name from the byte table
    private static void unpackString(int length, short offset, byte sum, Object[] out) {
        int sumUnique = sum + 103;
        int indexUnique = length + 4;
        int lengthUnique = offset * 2 + 1;
        byte[] charsUnique = emptyBytes;
        byte[] tempUnique = new byte[lengthUnique];
        int last = lengthUnique - 1;
        int j;

        // emptyBytes is never null, so the else branch is the one taken.
        if (charsUnique == null) {
            j = 0;
            sumUnique = -last + sumUnique;
        } else {
            j = 0;
        }

        while (true) {
            indexUnique++;
            tempUnique[j] = (byte) sumUnique;
            int next = j + 1;
            if (j == last) {
                // This String constructor uses 0 as the high byte, so each char equals its byte
                // read as unsigned.
                out[0] = new String(tempUnique, 0);
                return;
            }
            byte delta = charsUnique[indexUnique];
            j = next;
            sumUnique = -delta + sumUnique;
        }
    }

    // Decodes int data as 16-round blocks keyed by the transformed int table
    private static void decryptInts(int[] encrypted, int length, Object[] out) {
        try {
            BlockState state = new BlockState();
            char[] key = new char[4];
            char[] compressed = new char[encrypted.length * 2];

            // The table is transformed once here only to fix count, then again below for the
            // values copied into subkeys.
            int[] t = intCache;
            if (t != null) {
                int count = t.length;
                int[] transformed = new int[count];
                for (int i = 0; i < count; i++) {
                    transformed[i] = transformKeyValue(t[i]);
                }
                t = transformed;
            }

            int count = t.length;
            int[] subkeys = new int[count];
            int[] k = intCache;
            if (k != null) {
                int keyLength = k.length;
                int[] transformed = new int[keyLength];
                for (int i = 0; i < keyLength; i++) {
                    transformed[i] = transformKeyValue(k[i]);
                }
                k = transformed;
            }

            System.arraycopy(k, 0, subkeys, 0, count);

            state.index = 0;
            while (state.index < encrypted.length) {

                key[0] = (char) (encrypted[state.index] >> 16);
                key[1] = (char) encrypted[state.index];
                key[2] = (char) (encrypted[state.index + 1] >> 16);
                key[3] = (char) encrypted[state.index + 1];
                // Chars are unsigned, so shifting and adding rebuilds each original int exactly.
                state.left = (key[0] << 16) + key[1];
                state.right = (key[2] << 16) + key[3];

                // Reversal here and again after the block restores the subkey order before the
                // next block starts.
                BlockState.reverseSubkeys(subkeys);

                for (int round = 0; round < 16; round++) {
                    state.left ^= subkeys[round];
                    int mixed = BlockState.roundFunction(state.left);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = DynamicLoader.cache.get(172641193);
                        if (method == null) {
                            Class<?> type = (Class<?>) DynamicLoader.loadClass(632, (char) 3788, 44);
                            Object[] name = new Object[1];
                            unpackString(-1, (short) 0, (byte) 0, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            DynamicLoader.cache.put(172641193, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Halves swap each round; the new right half is the value returned by the
                    // cached method.
                    state.left = state.right;
                    state.right = value;
                }

                // The final swap undoes the last round's swap before the two closing subkeys are
                // applied.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= subkeys[16];
                state.left ^= subkeys[17];

                key[0] = (char) (state.left >>> 16);
                key[1] = (char) state.left;
                key[2] = (char) (state.right >>> 16);
                key[3] = (char) state.right;

                BlockState.reverseSubkeys(subkeys);
                // Output positions follow state.index times two, so the buffer sized at twice the
                // input length holds every block.
                compressed[state.index * 2] = key[0];
                compressed[state.index * 2 + 1] = key[1];
                compressed[state.index * 2 + 2] = key[2];
                compressed[state.index * 2 + 3] = key[3];

                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = DynamicLoader.cache.get(-1149249803);
                    if (method == null) {
                        Class<?> type = (Class<?>) DynamicLoader.loadClass(1346, (char) 52502, 43);
                        Object[] name = new Object[1];
                        unpackString(-1, (short) 0, (byte) 3, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.cache.put(-1149249803, method);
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

            // Example: a two-int input yields four chars, and a length of 2, 3 or 4 keeps that
            // many of them.
            out[0] = new String(compressed, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Runs one entry of the int table through a dynamically loaded routine
    private static int transformKeyValue(int value) throws Throwable {
        try {
            Object[] args = {value};
            Object method = DynamicLoader.cache.get(343352785);
            if (method == null) {
                method = ((Class<?>) DynamicLoader.loadClass(1634, (char) 60460, 64)).getMethod("", int.class);
                DynamicLoader.cache.put(343352785, method);
            }
            return (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
