/*
 * Holds a user's profile: an id, three text fields and four int fields, filled from a JSONObject
 * by parseJson, by setters, or from a Parcel, and written back to a Parcel in one fixed order.
 * parseJson builds every JSON key name at run time through decodeKeyed or decodeIndexed. It checks
 * each key with isNull before reading the value, and several fields fall back to a second or third
 * key. Both decoders rely on static state that initKeys sets once from the static initializer.
 * They reach helper methods by reflection and keep each resolved Method in MethodCache.cache, so
 * only the first call pays for the lookup. Many getters are aliases that return the same fields
 * under other names.
 */
package co.calvotro.clover.DataModel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.AudioAttributesImplBaseParcelizer;
import unnamed.INotificationSideChannel$_Parcel;
import unnamed.MethodCache;

/**
 * Parcelable support is split across writeToParcel, the Parcel constructor and CREATOR, and all
 * three must agree field by field.
 */
public class BaseUser extends BaseDataObject implements Parcelable{

    // State for decoding the obfuscated key strings, set up in initKeys()
    private static char[] charTable;
    /**
     * Passed through a reflected call in decodeIndexed to get the shift that is subtracted from
     * every output char.
     */
    private static int charOffset;
    /**
     * Picks decodeIndexed's input mode, but it is checked only after useByteInput, which wins when
     * both are true.
     */
    private static boolean useCharInput;
    /**
     * When true, decodeIndexed reads its byte[] argument and returns before the char and int
     * branches are reached.
     */
    private static boolean useByteInput;
    /**
     * keyInt, keyLong and keyChar are each XORed with the same 64-bit constant and folded into
     * every char that decodeKeyed produces.
     */
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    /**
     * Source of the step values that decodeName adds to its running byte; a name of length 1 never
     * reads it.
     */
    public static final byte[] NAME_BYTES = {};
    /**
     * Its bits feed decodeName's arguments, e.g. NAME_KEY & 7 is 1, so nameHalf there is 1 - 1 =
     * 0, and NAME_KEY >>> 2 is 2, giving 2 - 2 = 0.
     */
    public static final int NAME_KEY = 9;

    static {
        // Must run before any decoding, because both decoders read the flags, table and key values
        // that initKeys assigns.
        initKeys();
    }

    /**
     * Text fields start as empty strings, so a fresh user has hasId() and hasNickname() both
     * false.
     */
    private String id             = "";
    private String nickname       = "";
    private String avatarUrl      = "";
    private String bio            = "";

    /**
     * xp and flags double as the subscriber and validated markers, where exactly 1 means true.
     */
    private int rank  = 0;
    private int level = 0;
    private int xp    = 0;
    private int flags = 0;


    /**
     * this() sets the defaults first; parseJson then overwrites only the fields whose keys it
     * finds, so absent keys leave "" or 0.
     */
    public BaseUser(JSONObject jo) { this(); parseJson(jo);}

    /**
     * Repeats the field initializers, so every constructor path starts from the same empty state.
     */
    public BaseUser() { this.level = 0; this.id = ""; this.nickname = ""; this.avatarUrl = ""; this.bio = ""; this.rank = 0; this.xp = 0; this.flags = 0; }

    /**
     * Each field follows one pattern: decode a key name, test it with isNull, then decode the name
     * again and read it. When the first key is absent or JSON null, some fields try alternates in
     * a fixed priority order. Fields with no matching key keep their current values, so calling
     * this on a populated user merges rather than resets.
     */
    public void parseJson(JSONObject jo) {
        // A null or empty object changes nothing.
        if (jo != null && jo.length() > 0) {
            // The decoders return void and write their result into slot 0 of this one-element
            // array, which is then cast to String and interned.
            Object[] key = new Object[1];
            decodeKeyed((char) (ImageFormat.getBitsPerPixel(0) + 1), new char[]{}, new char[]{}, (android.os.Process.myTid() >> 22) + 428594620, new char[]{}, key);
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // either case leaves id untouched.
            if (!jo.isNull(((String) key[0]).intern())) {
                Object[] idKey = new Object[1];
                decodeKeyed((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, new char[]{}, KeyEvent.keyCodeFromString("") + 428594620, new char[]{}, idKey);
                // optString turns a non-string value, such as a number, into its text form instead
                // of failing.
                id = jo.optString(((String) idKey[0]).intern());
            }

            // Only the sign of this result is used, folded into the seed as -1, 0 or 1.
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] nicknameKey = new Object[1];
            decodeKeyed((char) (8766 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)), new char[]{}, new char[]{}, ImageFormat.getBitsPerPixel(0) - 512928251, new char[]{}, nicknameKey);
            if (!jo.isNull(((String) nicknameKey[0]).intern())) {
                Object[] value = new Object[1];
                decodeKeyed((char) (View.MeasureSpec.getSize(0) + 8766), new char[]{}, new char[]{}, -512928252 - (ViewConfiguration.getScrollBarSize() >> 8), new char[]{}, value);
                nickname = jo.optString(((String) value[0]).intern());
            } else {
                Object[] altKey = new Object[1];
                decodeIndexed(new byte[]{}, null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, altKey);
                if (!jo.isNull(((String) altKey[0]).intern())) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] value = new Object[1];
                    // The sign of the global-action timeout, 1 for any positive value, is added to
                    // 126 to form the offset.
                    decodeIndexed(new byte[]{}, null, null, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, value);
                    nickname = jo.optString(((String) value[0]).intern());
                }
            }

            Object[] avatarKey = new Object[1];
            decodeIndexed(new byte[]{}, null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, avatarKey);
            if (!jo.isNull(((String) avatarKey[0]).intern())) {
                Object[] value = new Object[1];
                // Color.rgb(0, 0, 0) is opaque black, -16777216, so the offset is -16777089 +
                // 16777216 = 127, the same 127 base used for the key check just before it.
                decodeIndexed(new byte[]{}, null, null, -16777089 - Color.rgb(0, 0, 0), value);
                avatarUrl = jo.optString(((String) value[0]).intern());
            }

            // bio tries up to three keys in turn (two indexed, one keyed, then one more indexed),
            // and the first non-null one supplies the value.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] bioKey = new Object[1];
            decodeIndexed(new byte[]{}, null, null, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, bioKey);
            if (!jo.isNull(((String) bioKey[0]).intern())) {
                float pointLength = PointF.length(0.0F, 0.0F);
                Object[] value = new Object[1];
                // PointF.length(0, 0) is the distance from the origin to itself, 0, so its sign
                // adds nothing and the offset is 127.
                decodeIndexed(new byte[]{}, null, null, 127 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), value);
                bio = jo.optString(((String) value[0]).intern());
            } else {
                Object[] altKey = new Object[1];
                decodeKeyed((char) (View.resolveSizeAndState(0, 0, 0) + 59959), new char[]{}, new char[]{}, View.resolveSize(0, 0), new char[]{}, altKey);
                if (!jo.isNull(((String) altKey[0]).intern())) {
                    Object[] value = new Object[1];
                    decodeKeyed((char) (59959 - TextUtils.getOffsetAfter("", 0)), new char[]{}, new char[]{}, View.combineMeasuredStates(0, 0), new char[]{}, value);
                    bio = jo.optString(((String) value[0]).intern());
                } else {
                    Object[] fallbackKey = new Object[1];
                    decodeIndexed(new byte[]{}, null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, fallbackKey);
                    if (!jo.isNull(((String) fallbackKey[0]).intern())) {
                        Object[] value = new Object[1];
                        decodeIndexed(new byte[]{}, null, null, KeyEvent.normalizeMetaState(0) + 127, value);
                        bio = jo.optString(((String) value[0]).intern());
                    }
                }
            }

            // rank tries two top-level keys and then a nested object, stopping at the first source
            // that exists.
            Object[] rankKey = new Object[1];
            decodeKeyed((char) Color.alpha(0), new char[]{}, new char[]{}, 1586834020 - TextUtils.getCapsMode("", 0, 0), new char[]{}, rankKey);
            if (!jo.isNull(((String) rankKey[0]).intern())) {
                char rankSeed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] value = new Object[1];
                decodeKeyed(rankSeed, new char[]{}, new char[]{}, 1586834020 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), new char[]{}, value);
                // jo.opt passes the raw value, whatever its JSON type, and the inherited
                // toIntFromObject turns it into the int stored in rank.
                rank = toIntFromObject(jo.opt(((String) value[0]).intern()));
            } else {
                Object[] altKey = new Object[1];
                decodeIndexed(new byte[]{}, null, null, android.os.Process.getGidForName("") + 128, altKey);
                if (!jo.isNull(((String) altKey[0]).intern())) {
                    Object[] value = new Object[1];
                    decodeIndexed(new byte[]{}, null, null, 126 - ExpandableListView.getPackedPositionChild(0L), value);
                    rank = toIntFromObject(jo.opt(((String) value[0]).intern()));
                } else {
                    Object[] objectKey = new Object[1];
                    decodeKeyed((char) ((KeyEvent.getMaxKeyCode() >> 16) + 36963), new char[]{}, new char[]{}, KeyEvent.getMaxKeyCode() >> 16, new char[]{}, objectKey);
                    if (!jo.isNull(((String) objectKey[0]).intern())) {
                        char nestedSeed = (char) (36962 - ExpandableListView.getPackedPositionChild(0L));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Object[] nestedKey = new Object[1];
                        decodeKeyed(nestedSeed, new char[]{}, new char[]{}, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1, new char[]{}, nestedKey);
                        // optJSONObject yields null when the key is missing or its value is not an
                        // object, so the null check below guards the nested read.
                        JSONObject nested = jo.optJSONObject(((String) nestedKey[0]).intern());
                        if (nested != null) {
                            Object[] checkKey = new Object[1];
                            decodeKeyed((char) TextUtils.indexOf("", "", 0), new char[]{}, new char[]{}, 1586834019 - android.os.Process.getGidForName(""), new char[]{}, checkKey);
                            // Inside the nested object the same check-then-read pattern is used,
                            // and only a non-null entry sets rank.
                            if (!nested.isNull(((String) checkKey[0]).intern())) {
                                Object[] value = new Object[1];
                                decodeKeyed((char) (-16777216 - Color.rgb(0, 0, 0)), new char[]{}, new char[]{}, 1586834020 - TextUtils.indexOf("", "", 0, 0), new char[]{}, value);
                                rank = toIntFromObject(nested.opt(((String) value[0]).intern()));
                            }
                        }
                    }
                }
            }

            // level has a single key and no fallback.
            Object[] levelKey = new Object[1];
            decodeIndexed(new byte[]{}, null, null, 126 - TextUtils.indexOf("", '0'), levelKey);
            if (!jo.isNull(((String) levelKey[0]).intern())) {
                Object[] value = new Object[1];
                decodeIndexed(new byte[]{}, null, null, 127 - KeyEvent.getDeadChar(0, 0), value);
                level = toIntFromObject(jo.opt(((String) value[0]).intern()));
            }

            // As above, only the sign of the converted value feeds the seed, here added to 28057.
            double decDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char xpSeed = (char) ((decDegrees1 > 0.0 ? 1 : decDegrees1 == 0.0 ? 0 : -1) + 28057);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] xpKey = new Object[1];
            decodeKeyed(xpSeed, new char[]{}, new char[]{}, 396172824 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), new char[]{}, xpKey);
            if (!jo.isNull(((String) xpKey[0]).intern())) {
                Object[] value = new Object[1];
                // KeyEvent.keyCodeFromString("") finds no key code for the empty string and yields
                // KEYCODE_UNKNOWN, 0, so this seed is 28057 as well.
                decodeKeyed((char) (KeyEvent.keyCodeFromString("") + 28057), new char[]{}, new char[]{}, Gravity.getAbsoluteGravity(0, 0) + 396172823, new char[]{}, value);
                xp = toIntFromObject(jo.opt(((String) value[0]).intern()));
            }

            // A positive timeout has sign 1, so the seed here is 1 - 1 = 0.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] flagsKey = new Object[1];
            decodeKeyed((char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), new char[]{}, new char[]{}, View.combineMeasuredStates(0, 0), new char[]{}, flagsKey);
            if (!jo.isNull(((String) flagsKey[0]).intern())) {
                char flagsSeed = (char) View.resolveSize(0, 0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Object[] value = new Object[1];
                // elapsedRealtimeNanos is positive once the device has booted, so its sign is 1
                // and the key shift is 1 - 1 = 0.
                decodeKeyed(flagsSeed, new char[]{}, new char[]{}, 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), new char[]{}, value);
                flags = toIntFromObject(jo.opt(((String) value[0]).intern()));
            }
        }
    }

    /**
     * Setters store the value exactly as given, with no trimming or null check.
     */
    public void setNickname(String str) { this.nickname = str; }

    public void setAvatarUrl(String str) { this.avatarUrl = str; }

    public void setBio(String str) { this.bio = str; }

    public void setId(String str) { this.id = str; }

    public String getId() { return this.id; }

    public String getNickname() { return this.nickname; }

    public String getAvatarUrl() { return this.avatarUrl; }

    public String getBio() {
        return this.bio;
    }
    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setLevel(int level) { this.level = level; }

    public int getLevel() {
        return this.level;
    }

    public int getXp() {
        return this.xp;
    }

    /**
     * Returns the same flags field that getIs_validated reads.
     */
    public int getCount() {
        return flags;
    }

    /**
     * Writes the same flags field that setIs_validated writes.
     */
    public void setCount(int count) { this.flags = count; }

    public boolean hasNickname() {
        // Whitespace does not count: a nickname of "   " trims to "" and returns false, and null
        // also returns false.
        return nickname != null && !nickname.trim().isEmpty();
    }

    public String getNicknameOrDefault() {
        // Passes the raw nickname to Utilities.formatText without checking hasNickname first, so
        // any default for an empty nickname comes from that helper.
        return Utilities.formatText(nickname);
    }

    public boolean isAvatarEqual() {
        Object[] value = new Object[1];
        // TextUtils.indexOf("", "") is 0, so the offset is 127; in the byte branch the one input
        // byte -126 gives table index -126 + 127 = 1.
        decodeIndexed(new byte[]{-126}, null, null, TextUtils.indexOf("", "") + 127, value);
        // The decoded text is compared to avatarUrl ignoring case, so differences in letter case
        // alone still match.
        return ((String) value[0]).intern().equalsIgnoreCase(avatarUrl);
    }

    public boolean isAvatarEqualAlt() {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] value = new Object[1];
        // Runs the same comparison as isAvatarEqual but with the input byte -127, and the offset
        // is 127 minus the sign of the packed group position.
        decodeIndexed(new byte[]{-127}, null, null, 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), value);
        return ((String) value[0]).intern().equalsIgnoreCase(avatarUrl);
    }

    /**
     * Uses the same whitespace rule as hasNickname, and the alias methods below build on it.
     */
    public boolean hasId() { return id != null && !id.trim().isEmpty(); }

    // The names the screens use for the same fields.

    public String getUserId() { return getId(); }

    /**
     * Each alias below only forwards to the primary getter or setter, so changing a primary
     * changes every alias too.
     */
    public void setUserId(String id) { setId(id); }

    public String getUuid() { return getId(); }

    public boolean isValid() { return hasId(); }

    public String getName() { return getNickname(); }

    public String getUserName() { return getNickname(); }

    public void setName(String name) { setNickname(name); }

    public boolean hasDisplayName() { return hasNickname(); }

    public void populateFromJson(JSONObject json) { parseJson(json); }

    /**
     * getProfilePhoto and getPhotoUrl both end at getPhoto_url, which returns bio.
     */
    public String getProfilePhoto() { return getPhoto_url(); }

    public String getPhotoUrl() { return getPhoto_url(); }

    // ModelClasses.BaseUser is this class under its plain names: parseJson reads the same keys in
    // the same order (user_id; info_first_name or username; info_gender; the photo url; is_online,
    // online or status.is_online; show_online; is_subscriber; is_validated), and isAvatarEqual and
    // isAvatarEqualAlt are its isMale and isFemale. Its getters, on these fields:

    public String getUser_id() { return id; }

    /**
     * The snake_case getters read the same fields as the primary ones: getGender returns avatarUrl
     * and getPhoto_url returns bio.
     */
    public String getGender() { return avatarUrl; }

    public String getPhoto_url() { return bio; }

    /**
     * getIs_online returns rank and getShow_online returns level, the same fields that getRank and
     * getLevel return.
     */
    public int getIs_online() { return rank; }

    public int getShow_online() { return level; }

    public int getIs_subscriber() { return xp; }

    public int getIs_validated() { return flags; }

    /**
     * setIs_subscriber writes xp, and setIs_validated writes flags, the same field that setCount
     * writes.
     */
    public void setIs_subscriber(int value) { this.xp = value; }

    public void setIs_validated(int value) { this.flags = value; }

    /**
     * isMale and isFemale forward to the two avatarUrl comparisons.
     */
    public boolean isMale() { return isAvatarEqual(); }

    public boolean isFemale() { return isAvatarEqualAlt(); }

    /**
     * Only the exact value 1 counts, so xp of 2 returns false.
     */
    public boolean isSubscriber() { return xp == 1; }

    public boolean isValidated() { return flags == 1; }

    public boolean isDataValid() { return hasId(); }

    /**
     * equals is overridden without hashCode, so equal users can land in different hash buckets.
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false.
        if (!(obj instanceof BaseUser))
            return false;
        BaseUser user = (BaseUser)obj;
        // level is left out of the comparison, so two users that differ only in level are equal.
        return user.id.equals(id) &&
                user.nickname.equals(nickname) &&
                user.avatarUrl.equals(avatarUrl) &&
                user.bio.equals(bio) &&
                user.rank == rank &&
                user.xp == xp &&
                user.flags == flags;
    }

    /**
     * The parcel carries only strings and ints, so no special contents are reported.
     */
    @Override
    public int describeContents() { return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, nickname, avatarUrl, bio, rank, level, xp, flags must match the
        // reads in the Parcel constructor exactly, or the values will land in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.bio);
        dest.writeInt(this.rank);
        dest.writeInt(this.level);
        dest.writeInt(this.xp);
        // this. is needed because the flags parameter shadows the field of the same name.
        dest.writeInt(this.flags);
    }

    /**
     * Defaults are set first and then overwritten by reads taken in the same order writeToParcel
     * wrote them.
     */
    public BaseUser(Parcel parcel) {
        this.id = "";
        this.nickname = "";
        this.avatarUrl = "";
        this.bio = "";
        this.rank = 0;
        this.level = 0;
        this.xp = 0;
        this.flags = 0;
        this.id = parcel.readString();
        this.nickname = parcel.readString();
        this.avatarUrl = parcel.readString();
        this.bio = parcel.readString();
        this.rank = parcel.readInt();
        this.level = parcel.readInt();
        this.xp = parcel.readInt();
        this.flags = parcel.readInt();
    }

    // Decodes an obfuscated string from byte, int or char indices into out[0]
    private static void decodeIndexed(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
        try {
            // This object holds the loop length and the current index, and it is passed to a
            // reflected helper after each byte or char.
            INotificationSideChannel$_Parcel state = new INotificationSideChannel$_Parcel();
            char[] table = charTable;
            // When charTable is set, each entry is mapped through a reflected int-to-char method
            // into a new array, so the static table itself is never changed.
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    char tableChar = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) tableChar};
                        // The Method is resolved once and cached under this int key; later calls
                        // skip loadClass and getMethod.
                        Object method = MethodCache.cache.get(-1773083432);
                        if (method == null) {
                            float length1 = PointF.length(0.0F, 0.0F);
                            int classId = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 1995;
                            char classKey = (char) Drawable.resolveOpacity(0, 0);
                            float length2 = PointF.length(0.0F, 0.0F);
                            method = ((Class) MethodCache.loadClass(classId, classKey,
                                    (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 28)).getMethod("", int.class);
                            MethodCache.cache.put(-1773083432, method);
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
                }
                table = mapped;
            }
            // The shift comes from passing charOffset through another reflected method that is
            // cached in the same way.
            int offsetKey = charOffset;
            int shift;
            try {
                Object[] args = {offsetKey};
                Object method = MethodCache.cache.get(-1180936822);
                if (method == null) {
                    Class type = (Class) MethodCache.loadClass((ViewConfiguration.getLongPressTimeout()
                            >> 16) + 884, (char) (-1 - TextUtils.indexOf("", '0')),
                            41 - TextUtils.lastIndexOf("", '0', 0));
                    byte nameStart = (byte) (NAME_KEY | 6);
                    byte nameHalf = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decodeName(nameStart, nameHalf, (byte) nameHalf, nameOut);
                    method = type.getMethod((String) nameOut[0], int.class);
                    MethodCache.cache.put(-1180936822, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // This branch returns on its own, so the char and int branches run only when
            // useByteInput is false.
            if (useByteInput) {
                state.asBinder = bytes.length;
                char[] result = new char[state.asBinder];
                state.a = 0;
                while (state.a < state.asBinder) {
                    // Input is read in reverse, e.g. with 3 bytes result[0] comes from bytes[2]
                    // and result[2] from bytes[0]; byte mode adds offset, while the other modes
                    // subtract it.
                    result[state.a] = (char) (table[bytes[state.asBinder - 1 - state.a] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        // The same state object fills both argument slots of the reflected
                        // two-argument call.
                        args[0] = state;
                        Object method = MethodCache.cache.get(1090187998);
                        if (method == null) {
                            int classId = 1582 - ExpandableListView.getPackedPositionGroup(0L);
                            char classKey = (char) (13367 - ExpandableListView.getPackedPositionType(0L));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class type = (Class) MethodCache.loadClass(classId, classKey,
                                    globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            byte nameHalf = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName((byte) 16, nameHalf, (byte) nameHalf, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            MethodCache.cache.put(1090187998, method);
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
                out[0] = new String(result);
                return;
            }
            if (useCharInput) {
                state.asBinder = chars.length;
                char[] result = new char[state.asBinder];
                state.a = 0;
                while (state.a < state.asBinder) {
                    // Char mode differs from byte mode only in subtracting offset from the index
                    // rather than adding it.
                    result[state.a] = (char) (table[chars[state.asBinder - 1 - state.a] - offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.cache.get(1090187998);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass(1582
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 13367),
                                    1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte nameHalf = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName((byte) 16, nameHalf, (byte) nameHalf, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            MethodCache.cache.put(1090187998, method);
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
                out[0] = new String(result);
                return;
            }
            // Int mode is reached only when both flags are false, and it is the only branch that
            // increments state.a inline.
            state.asBinder = ints.length;
            char[] result = new char[state.asBinder];
            state.a = 0;
            while (state.a < state.asBinder) {
                result[state.a] = (char) (table[ints[state.asBinder - 1 - state.a] - offset] - shift);
                state.a++;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the method unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string by mixing the input chars with a rolling key into out[0]
    private static void decodeKeyed(char seed, char[] keyChars, char[] input, int keyShift, char[] mixChars, Object[] out) {
        // Produces one output char per input char and writes the string to out[0]. A key and a mix
        // array, copied from the arguments, are updated as each char is processed, so every output
        // char depends on all the steps before it.
        try {
            AudioAttributesImplBaseParcelizer state = new AudioAttributesImplBaseParcelizer();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int mixLength = mixChars.length;
            char[] mix = new char[mixLength];
            // The copies let the loop change key and mix without altering the caller's arrays.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(mixChars, 0, mix, 0, mixLength);
            // The seed is XORed into the first key char and keyShift is added to the third mix
            // char before the loop starts.
            key[0] ^= seed;
            mix[2] += (char) keyShift;
            int inputLength = input.length;
            char[] result = new char[inputLength];
            state.asBinder = 0;
            while (state.asBinder < inputLength) {
                int firstIndex;
                try {
                    Object[] args = {state};
                    Object method = MethodCache.cache.get(-178979811);
                    if (method == null) {
                        int classId = 1175 - TextUtils.indexOf("", '0', 0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) MethodCache.loadClass(classId,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                42 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte nameStart = (byte) (NAME_KEY & 7);
                        byte nameHalf = (byte) (nameStart - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(nameStart, nameHalf, (byte) nameHalf, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class);
                        MethodCache.cache.put(-178979811, method);
                    }
                    // Two indices for this step come from reflected calls that each receive the
                    // shared state object.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = MethodCache.cache.get(1019122579);
                    if (method == null) {
                        int classId = 1135 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        char classKey = (char) TextUtils.indexOf("", "", 0);
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class type = (Class) MethodCache.loadClass(classId, classKey,
                                (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 1);
                        byte nameStart = (byte) 0;
                        byte nameHalf = (byte) nameStart;
                        Object[] nameOut = new Object[1];
                        decodeName(nameStart, nameHalf, (byte) nameHalf, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class);
                        MethodCache.cache.put(1019122579, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key char is picked by position modulo 4, e.g. the char at position 5 uses
                // key[1], and then multiplied by 32718.
                int keyProduct = key[state.asBinder % 4] * 32718;
                char mixChar = mix[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) mixChar;
                    args[1] = keyProduct;
                    args[0] = state;
                    Object method = MethodCache.cache.get(1892419394);
                    if (method == null) {
                        Class type = (Class) MethodCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 1586, (char) (48117 - TextUtils.getOffsetBefore("", 0)),
                                1 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte nameStart = (byte) (NAME_KEY >>> 2);
                        byte nameHalf = (byte) (nameStart - 2);
                        Object[] nameOut = new Object[1];
                        decodeName(nameStart, nameHalf, (byte) nameHalf, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                        MethodCache.cache.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondProduct = key[secondIndex] * 32718;
                char secondMixChar = mix[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondMixChar;
                    args[0] = secondProduct;
                    Object method = MethodCache.cache.get(554253936);
                    if (method == null) {
                        int classId = 1842 - View.resolveSize(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) MethodCache.loadClass(classId,
                                (char) (42939 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                65 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        MethodCache.cache.put(554253936, method);
                    }
                    // The mixed char comes from a reflected two-argument method applied to the
                    // second key product and the same mix char.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing mix and key back at secondIndex is what lets later characters depend on
                // earlier ones, which is why this order is needed.
                mix[secondIndex] = mixed;
                key[secondIndex] = state.ICustomTabsCallback;
                int position = state.asBinder;
                char inputChar = input[state.asBinder];
                // Every output char is the updated key char XORed with the input char and three
                // constant terms, each of which is keyLong, keyInt or keyChar XORed with the same
                // 64-bit mask.
                result[position] = (char) (int) (key[secondIndex] ^ inputChar
                        ^ (keyLong ^ 0xfce342776011b88bL)
                        ^ (int) (keyInt ^ 0xfce342776011b88bL)
                        ^ (char) (int) (keyChar ^ 0xfce342776011b88bL));
                state.asBinder++;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets both input flags to true, and nothing else in this class assigns them, so decodeIndexed
     * always takes its byte branch.
     */
    static void initKeys() {
        useByteInput = true;
        useCharInput = true;
        charTable = new char[]{};
        charOffset = 434479607;
        keyLong = -224262475958077301L;
        keyChar = '\u0ecd';
        keyInt = 1611774091;
    }

    // Builds a reflected method name from NAME_BYTES into out[0]
    private static void decodeName(byte start, byte halfOffset, short lengthFactor, Object[] out) {
        int value = start + 98;
        int length = 1 - lengthFactor * 4;
        byte[] source = NAME_BYTES;
        int index = 3 - halfOffset * 2;
        byte[] result = new byte[length];
        int position = 0;
        // With no source array the start value is replaced by index + length.
        if (source == null) {
            value = index + length;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (++position == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte b into
                // the char (b & 0xff).
                out[0] = new String(result, 0);
                return;
            }
            value = source[index] + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Android finds Parcelable factories through a public static field named exactly CREATOR, so
     * this field must keep that name.
     */
    public static final Creator<BaseUser> CREATOR = new Creator<BaseUser>() {
        public BaseUser create(Parcel parcel) {
            return new BaseUser(parcel);
        }

        @Override
        public BaseUser createFromParcel(Parcel parcel) {
            // Delegates to create, which calls the Parcel constructor.
            return this.create(parcel);
        }

        public BaseUser[] createArray(int i) {
            return new BaseUser[i];
        }

        @Override
        public BaseUser[] newArray(int i) {
            // Returns an array of nulls of the requested size for Parcel to fill in.
            return this.createArray(i);
        }
    };

    /**
     * A mixer the user attends: its id and title, and whether the viewer attends it too (common
     * 1). Also used for the signed-in user's own list of mixers.
     */
    public static class MixerInfo {
        /**
         * Fields start with empty values; the constructor replaces only the id and title.
         */
        private String mixer_id = "";
        private String title = "";
        private int common = 0;

        /**
         * Stores the arguments as given, so null is kept as null.
         */
        public MixerInfo(String mixer_id, String title) {
            this.mixer_id = mixer_id;
            this.title = title;
        }

        public String getMixer_id() {
            return mixer_id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The constructor does not set common, so it keeps its declared value of 0.
         */
        public int getCommon() {
            return common;
        }
    }
}
