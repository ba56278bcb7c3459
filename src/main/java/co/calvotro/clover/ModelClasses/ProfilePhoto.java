/*
 * Holds one photo entry with a label, path, order, caption and rank. An entry can be built empty,
 * read from a JSON object, copied from another instance or read from a Parcel. The JSON
 * constructor gets each key by calling decodeString, which fills a one-slot array. It reads a
 * field only when that key is present and not JSON null. writeToParcel and the Parcel constructor
 * handle the five fields in one fixed order that must stay matched. Equality and hashing depend
 * only on the label, and equals also requires both instances to pass isValid. Static counters are
 * shared by all instances and are rewritten by many of the methods.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * Implements Parcelable so an entry can be flattened into a Parcel and rebuilt through CREATOR.
 */
public class ProfilePhoto implements Parcelable {
    /**
     * Empty by default. isValid treats an empty or whitespace-only label as missing. Only the
     * Parcel constructor or setPhoto_id can leave it null.
     */
    private String label = "";
    /**
     * Same rules as label. A path that is null or blank makes isValid return false.
     */
    private String path = "";
    private int order  = 0;
    /**
     * Carried through JSON, copies and parcels, but no accessor reads it.
     */
    private String caption = "";
    private int rank = 0;

    // Guard counters updated on every call; some parities hit deliberate runtime traps.
    private static int decodeIndex;
    private static int decodeValue;
    private static int guardIndex;
    private static int guardValue;
    /**
     * Passed through a reflective helper in decodeString to produce the modulus used by all
     * position arithmetic there. It is set only by initTable.
     */
    private static char tableKey;
    /**
     * Set to an empty array by initTable. It is not null, so decodeString still enters its mapping
     * block, but that loop runs zero times.
     */
    private static char[] substitutionTable;
    /**
     * Read by decodeMethodName. With every shown call asking for a one-byte name, the array is
     * never indexed.
     */
    public static final byte[] methodNameData = {};
    /**
     * Also reused as the base byte for one method name in decodeString; size - 1 is the base for
     * another.
     */
    public static final int size;
    static {
        // initTable must run here, before any decodeString call, because decodeString reads
        // tableKey and substitutionTable.
        size = 8;
        decodeIndex = 0;
        decodeValue = 1;
        guardIndex = 0;
        guardValue = 1;
        initTable();
        // With guardIndex at 0, step is 73, so guardValue becomes 73 and the even-parity branch is
        // not taken during class setup.
        int step = guardIndex + 73;
        guardValue = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }


    /**
     * The other public constructors chain here first, so every field starts at "" or 0 before any
     * input is applied.
     */
    public ProfilePhoto() {
        this.label = "";
        this.path = "";
        this.order  = 0;
        this.caption = "";
        this.rank = 0;
    }


    /**
     * Fields whose keys are absent or mapped to JSON null keep the defaults from this().
     */
    public ProfilePhoto(JSONObject obj) {
        this();
        // A null or empty object returns with every field at its default.
        if(obj==null || obj.length() <= 0)
            return;
        // One-slot holder that decodeString writes each decoded key into. It is reused and
        // overwritten for every key below.
        Object[] decoded = new Object[1];
        long uptimeMillis = SystemClock.uptimeMillis();
        // Each field decodes its key and tests it with isNull, which is also true when the key is
        // missing. Only then is the key decoded again for the actual read.
        decodeString(ImageFormat.getBitsPerPixel(0) + 9,
                (byte) (31 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), new char[0], decoded);
        if(!obj.isNull(((String) decoded[0]).intern())) {
            // The second decode of the label key picks one of two argument sets by the parity of
            // guardValue + 87.
            int step = guardValue + 87;
            guardIndex = step % 128;
            if (step % 2 != 0) {
                decodeString(60 >> Color.argb(1, 0, 1, 0), (byte) (52 % Drawable.resolveOpacity(0, 1)),
                        new char[0], decoded);
            } else {
                decodeString(Color.argb(0, 0, 0, 0) + 8, (byte) (Drawable.resolveOpacity(0, 0) + 30),
                        new char[0], decoded);
            }
            // optString yields "" for a missing key and the string form of non-string values. The
            // next lines then collapse whitespace-only text to "".
            this.label = obj.optString(((String) decoded[0]).intern());
            if(label == null) label = "";
            else if(label.trim().isEmpty()) label = "";
        }
        decodeString(51 - AndroidCharacter.getMirror('0'),
                (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59), new char[0], decoded);
        if(!obj.isNull(((String) decoded[0]).intern())) {
            decodeString(Drawable.resolveOpacity(0, 0) + 3, (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 60),
                    new char[0], decoded);
            // A path of only spaces becomes "" below. That alone makes isValid false for this
            // entry.
            this.path = obj.optString(((String) decoded[0]).intern());
            if (path != null) {
                int step = guardIndex + 91;
                guardValue = step % 128;
                int parity = step % 2;
            }
            if(path == null || path.trim().isEmpty()) {
                path = "";
                int reset = guardIndex + 91;
                guardValue = reset % 128;
                int resetParity = reset % 2;
            }
        }
        decodeString(MotionEvent.axisFromString("") + 8, (byte) (36 - Color.red(0)), new char[0], decoded);
        // Caption follows the same pattern as label: read if present, then normalised so blank
        // text is stored as "".
        if(!obj.isNull(((String) decoded[0]).intern())) {
            decodeString(ExpandableListView.getPackedPositionChild(0L) + 8, (byte) (35 - ImageFormat.getBitsPerPixel(0)),
                    new char[0], decoded);
            this.caption = obj.optString(((String) decoded[0]).intern());
            if(caption == null || caption.trim().isEmpty()) {
                caption = "";
                int step = guardValue + 19;
                guardIndex = step % 128;
                int parity = step % 2;
            }
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodeString(9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4), new char[0], decoded);
        // Which argument set decodes the order key depends on the parity of guardValue + 1.
        if(!obj.isNull(((String) decoded[0]).intern())) {
            int step = guardValue + 1;
            guardIndex = step % 128;
            if (step % 2 != 0) {
                int length = 125 / (ViewConfiguration.getWindowTouchSlop() - 79);
                float maxVolume = AudioTrack.getMaxVolume();
                decodeString(length, (byte) (5 - (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1)),
                        new char[0], decoded);
            } else {
                int length = 8 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                float maxVolume = AudioTrack.getMaxVolume();
                decodeString(length, (byte) (5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        new char[0], decoded);
            }
            // The raw value from opt, whatever its JSON type, is handed to Utilities.toInt rather
            // than read with optInt.
            this.order  = Utilities.toInt(obj.opt(((String) decoded[0]).intern()));
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        decodeString(TextUtils.indexOf("", '0') + 6,
                (byte) (51 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), new char[0], decoded);
        if(!obj.isNull(((String) decoded[0]).intern())) {
            decodeString(Color.alpha(0) + 5, (byte) (View.getDefaultSize(0, 0) + 51), new char[0], decoded);
            // Rank is read the same way as order. Both keep 0 when their key is missing or null.
            this.rank = Utilities.toInt(obj.opt(((String) decoded[0]).intern()));
        }
    }


    /**
     * Copies all five fields. String references are shared, which is harmless because strings are
     * immutable.
     */
    public ProfilePhoto(ProfilePhoto obj) {
        this();
        // A null source leaves the defaults set by this() and returns without copying.
        if(obj == null) {
            int step = guardIndex + 69;
            guardValue = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        this.label = obj.label;
        this.path = obj.path;
        this.order  = obj.order;
        this.caption = obj.caption;
        this.rank = obj.rank;
        int step = guardValue + 75;
        guardIndex = step % 128;
        int parity = step % 2;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if(o instanceof ProfilePhoto) {
            ProfilePhoto photo = (ProfilePhoto) o;
            // ret can only become true here: both entries valid, labels equal, and guardIndex + 61
            // odd. With guardIndex 0 the step is 61, so ret is true.
            if(this.isValid() && photo.isValid() && this.label.equals(photo.getLabel())) {
                int step = guardIndex + 61;
                guardValue = step % 128;
                ret = step % 2 != 0;
                int next = guardIndex + 87;
                guardValue = next % 128;
                int parity = next % 2;
            }
        }
        int step = guardValue + 47;
        guardIndex = step % 128;
        int parity = step % 2;
        return ret;
    }

    @Override
    public int hashCode() {
        int step = guardIndex + 101;
        guardValue = step % 128;
        int parity = step % 2;
        // Objects.hash wraps the label in a one-element array, giving 31 + label.hashCode(), or 31
        // when label is null.
        int hash = Objects.hash(this.label);
        int next = guardValue + 65;
        guardIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return hash;
    }

    /**
     * Stores any int unchanged, including negatives; no range is enforced on order.
     */
    public void setOrder (int order ) {
        int step = guardValue + 65;
        guardIndex = step % 128;
        int parity = step % 2;
        this.order  = order ;
        int next = guardIndex + 31;
        guardValue = next % 128;
        if (next % 2 == 0) {
            int trap = 56 / 0;
        }
    }

    /**
     * Can return null when the entry came from a Parcel with a null string or from
     * setPhoto_id(null).
     */
    public String getLabel() {
        int step = guardValue + 31;
        guardIndex = step % 128;
        int parity = step % 2;
        String value = this.label;
        int next = guardValue + 5;
        guardIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public String getPath() {
        int step = guardValue + 55;
        guardIndex = step % 128;
        String value = this.path;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public int getOrder () {
        int step = guardValue + 59;
        guardIndex = step % 128;
        int value = this.order ;
        if (step % 2 != 0) {
            int trap = 56 / 0;
        }
        return value;
    }

    // The photo screens read the id, URL and position under these names.
    public String getPhoto_id() {
        // The three alias getters delegate rather than read fields, so the shared counters still
        // advance on each call.
        return getLabel();
    }

    public String getUrl() {
        return getPath();
    }

    public int getPosition() {
        return getOrder();
    }

    /**
     * Writes the label directly, skipping the null and trim normalisation the JSON constructor
     * applies. A blank id passed here makes isValid false.
     */
    public void setPhoto_id(String photoId) {
        this.label = photoId;
    }

    /**
     * Routes through setOrder so the same counter updates happen as on a direct call.
     */
    public void setPosition(int position) {
        setOrder(position);
    }

    /**
     * True only when label and path are both non-null and each has at least one non-whitespace
     * character. For example, label "a" with path " " returns false.
     */
    public boolean isValid () {
        int step = guardValue + 75;
        guardIndex = step % 128;
        int parity = step % 2;
        if (this.label != null && !this.label.trim().isEmpty()) {
            int next = guardIndex + 23;
            guardValue = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (this.path == null) {
                return false;
            }
            if (!this.path.trim().isEmpty()) {
                int last = guardIndex + 95;
                guardValue = last % 128;
                int lastParity = last % 2;
                return true;
            }
        }
        return false;
    }


    /**
     * Must read in exactly the order writeToParcel writes: label, path, order, caption, rank. It
     * does not call this(), so null strings from the parcel are kept as null.
     */
    protected ProfilePhoto(Parcel in) {
        this.label = in.readString();
        this.path = in.readString();
        this.order  = in.readInt();
        this.caption = in.readString();
        this.rank = in.readInt();
    }

    /**
     * Keeps its own two counters, separate from the outer class's guard fields.
     */
    public static final Creator<ProfilePhoto> CREATOR = new Creator<ProfilePhoto>() {
        private static int creatorValue = 1;
        private static int creatorIndex;

        @Override
        public ProfilePhoto createFromParcel(Parcel in) {
            int step = creatorValue + 47;
            creatorIndex = step % 128;
            int parity = step % 2;
            ProfilePhoto photo = create(in);
            int next = creatorIndex + 31;
            creatorValue = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return photo;
        }

        @Override
        public ProfilePhoto[] newArray(int size) {
            int step = creatorIndex + 59;
            creatorValue = step % 128;
            int parity = step % 2;
            ProfilePhoto[] photos = createArray(size);
            int next = creatorValue + 3;
            creatorIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 72 / 0;
            }
            return photos;
        }

        public ProfilePhoto create(Parcel in) {
            ProfilePhoto photo = new ProfilePhoto(in);
            int step = creatorIndex + 13;
            creatorValue = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return photo;
        }

        public ProfilePhoto[] createArray(int size) {
            int step = creatorValue + 115;
            creatorIndex = step % 128;
            ProfilePhoto[] photos = new ProfilePhoto[size];
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
            return photos;
        }
    };

    @Override
    public int describeContents() {
        int step = guardValue + 9;
        guardIndex = step % 128;
        int parity = step % 2;
        int next = guardIndex + 57;
        guardValue = next % 128;
        if (next % 2 == 0) {
            int trap = 66 / 0;
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int step = guardIndex + 29;
        guardValue = step % 128;
        dest.writeString(this.label);
        dest.writeString(this.path);
        dest.writeInt(this.order );
        dest.writeString(this.caption);
        dest.writeInt(this.rank);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string pairwise through the substitution table, using reflectively loaded helpers.
    private static void decodeString(int length, byte key, char[] input, Object[] out) {
        try {
            // Holds index, the current pair, and the row, column, offset and factor values shared
            // with the reflective helpers during the pair loop.
            CipherState state = new CipherState();
            char[] table = substitutionTable;
            // Each table entry is passed through a static helper found by reflection, producing a
            // mapped copy that replaces the local table reference.
            if (table != null) {
                int step = decodeIndex + 123;
                decodeValue = step % 128;
                int parity = step % 2;
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char entry = table[index];
                    char mapped;
                    try {
                        Object[] args = {(int) entry};
                        // Methods are cached in ReflectionCache.methodCache under a fixed id. The
                        // class and name lookup happens only when that id has no entry yet.
                        Object method = ReflectionCache.methodCache.get(1380883970);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionCache.resolveClass(1259
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8617),
                                    1 - ExpandableListView.getPackedPositionGroup(0L));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1380883970, method);
                        }
                        // invoke receives null as its target, so the resolved method must be
                        // static and take one int.
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps a helper's failure in another exception. Throwing its
                        // cause lets the original error reach the outer catch.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = mapped;
                }
                table = decodedTable;
            }
            // The modulus used for every row and column computation below comes from tableKey
            // through the same cached helper.
            char rawKey = tableKey;
            char modulus;
            try {
                Object[] args = {(int) rawKey};
                Object method = ReflectionCache.methodCache.get(1380883970);
                if (method == null) {
                    Class type = (Class) ReflectionCache.resolveClass(1260
                            - View.resolveSizeAndState(0, 0, 0), (char) (Gravity.getAbsoluteGravity(0, 0) + 8618),
                            Color.blue(0) + 1);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeMethodName(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(1380883970, method);
                }
                modulus = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] ans = new char[length];
            int pairLength;
            // An odd length leaves its last character outside the pairs. For length 5, pairLength
            // is 4 and ans[4] is input[4] minus key.
            if (length % 2 == 0) {
                pairLength = length;
            } else {
                pairLength = length - 1;
                ans[pairLength] = (char) (input[pairLength] - key);
            }
            if (pairLength > 1) {
                state.index = 0;
                int step = decodeIndex + 29;
                decodeValue = step % 128;
                int parity = step % 2;
                // Walks the input two characters at a time. state.index advances by 2 at the end
                // of each pass.
                while (state.index < pairLength) {
                    state.first = input[state.index];
                    state.symbol = input[state.index + 1];
                    // A pair of identical characters skips the table. Each character is shifted or
                    // reduced by key, depending on counter parity.
                    if (state.first == state.symbol) {
                        int next = decodeValue + 1;
                        decodeIndex = next % 128;
                        if (next % 2 != 0) {
                            ans[state.index] = (char) (state.first >> key);
                            ans[state.index + 0] = (char) (state.symbol >> key);
                        } else {
                            ans[state.index] = (char) (state.first - key);
                            ans[state.index + 1] = (char) (state.symbol - key);
                        }
                    } else {
                        int lookup;
                        try {
                            // The helper's 13 parameters alternate between the shared state object
                            // and the modulus. The parameter types passed to getMethod must match
                            // this layout exactly.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) modulus;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) modulus;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) modulus;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) modulus;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(1756549893);
                            if (method == null) {
                                int classId = 1543 - Color.argb(0, 0, 0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.resolveClass(classId,
                                        (char) (49389
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        39 - ExpandableListView.getPackedPositionType(0L));
                                byte first = (byte) size;
                                byte second = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(1756549893, method);
                            }
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the lookup equals state.offset, a second helper supplies the first
                        // character's table position. The second comes from factor * modulus +
                        // offset.
                        if (lookup == state.offset) {
                            int position;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) modulus;
                                args[8] = state;
                                args[7] = (int) modulus;
                                args[6] = (int) modulus;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) modulus;
                                args[2] = (int) modulus;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1281391569);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.resolveClass((globalActionKeyTimeout
                                            < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1542,
                                            (char) (49388 - (ViewConfiguration.getTouchSlop() >> 8)),
                                            39 - Color.alpha(0));
                                    byte first = (byte) (size - 1);
                                    byte second = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methodCache.put(1281391569, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int loc = state.factor * modulus + state.offset;
                            ans[state.index] = table[position];
                            ans[state.index + 1] = table[loc];
                        } else if (state.col == state.factor) {
                            // Both characters share a block: shift each position back by one.
                            int next = decodeIndex + 31;
                            decodeValue = next % 128;
                            int nextParity = next % 2;
                            // Adding modulus before subtracting 1 keeps the result non-negative.
                            // With row 0 and modulus 5, (0 + 5 - 1) % 5 is 4, wrapping to the end
                            // of the block.
                            state.row = (state.row + modulus - 1) % modulus;
                            state.offset = (state.offset + modulus - 1) % modulus;
                            // Positions are row-major: column times modulus plus row. Column 2,
                            // row 4 and modulus 5 give table index 14.
                            int cipherPos1 = state.col * modulus + state.row;
                            int cipherPos2 = state.factor * modulus + state.offset;
                            ans[state.index] = table[cipherPos1];
                            ans[state.index + 1] = table[cipherPos2];
                        } else {
                            // Otherwise the two characters exchange their row values, each keeping
                            // its own column when indexing the table.
                            int cipherPos1 = state.col * modulus + state.offset;
                            int cipherPos2 = state.factor * modulus + state.row;
                            ans[state.index] = table[cipherPos1];
                            ans[state.index + 1] = table[cipherPos2];
                        }
                    }
                    state.index += 2;
                }
            }
            int step = decodeIndex + 53;
            decodeValue = step % 128;
            int parity = step % 2;
            // Every output character, including an odd trailing one, is XORed with the same fixed
            // constant after the pair pass.
            for (int index = 0; index < length; index++) {
                ans[index] ^= 0x359a;
            }
            // The only output goes into out[0]; callers read it from there and cast it to String.
            out[0] = new String(ans);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, propagates unchanged through rethrow without being
            // declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Called once from the static initializer to set the key and the table that decodeString
     * reads.
     */
    static void initTable() {
        tableKey = '\uaa83';
        substitutionTable = new char[]{};
    }

    // Builds a reflective method name from running byte offsets in methodNameData.
    private static void decodeMethodName(short base, byte count, int offset, Object[] out) {
        byte[] data = methodNameData;
        int value = base + 65;
        int position = 4 - offset * 3;
        // The count passed by every shown caller is 0, giving a nameLength of 1. The loop writes
        // one byte and returns before reading data.
        int nameLength = count * 3 + 1;
        byte[] name = new byte[nameLength];
        int index;
        // The else branch runs for the non-null methodNameData, so value and position keep their
        // starting values of base + 65 and 4 - offset * 3.
        if (data == null) {
            value += nameLength;
            index = 0;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            name[index] = (byte) value;
            if (next == nameLength) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to a
                // char equal to its unsigned value.
                out[0] = new String(name, 0);
                return;
            }
            value = data[position] + value;
            index = next;
            position++;
        }
    }

    /**
     * The cast to the type variable T is erased, so any Throwable, including a checked one, is
     * thrown unchanged. The RuntimeException return type lets callers write "throw rethrow(x)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
