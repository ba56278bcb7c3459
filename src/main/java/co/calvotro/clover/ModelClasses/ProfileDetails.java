/*
 * Holds one user's profile as strings plus an integer age and height, filled from a SessionUser or
 * copied from another instance, and flattens it into a sorted key/value map through toMap. toMap
 * gets every key, and some values, at runtime from the two private read overloads. Those overloads
 * build characters and pass each one through static methods looked up by reflection and kept in
 * ReflectionCache.methods, with readMethodName supplying the method names. equals, hashCode,
 * getDetails and setDetails treat the stored details as a group, and many accessors also advance
 * static counters that every instance and every thread share.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.ObjectsCompat;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.TreeMap;

import unnamed.CharCursor;
import unnamed.LongCursor;
import unnamed.ReflectionCache;

public class ProfileDetails {
    /**
     * Byte table handed to readMethodName. Every call site passes a count of 0, and with that
     * count readMethodName returns before it indexes this table.
     */
    public static final byte[] read = {};
    public static final int SEED;
    // Call counters; the parity of each update selects between equivalent paths, some of which throw.
    private static int data;
    /**
     * Companion to data. Only the two read overloads write this pair. Each write is one counter of
     * the pair plus a positive constant, taken modulo 128, so both stay within 0 to 127.
     */
    private static int dataRange;
    /**
     * set and setRange follow the same pattern as data and dataRange and also stay within 0 to
     * 127. Because they are static, updates from any instance on any thread land in the same two
     * ints.
     */
    private static int set;
    private static int setRange;
    /**
     * Seed passed with every character to the per-character reflective call in the first read
     * overload. It is assigned only in the static block, so every character of every decode gets
     * the same value.
     */
    private static int init;
    /**
     * Character table that the second read overload indexes from start onward. It is assigned only
     * in the static block.
     */
    private static char[] load;
    /**
     * Long seed passed as the third argument of the per-character reflective call in the second
     * read overload. It is assigned only in the static block.
     */
    private static long parse;
    /**
     * Every String field starts as the empty string rather than null. An instance made by the
     * private constructor, or from an invalid SessionUser, therefore passes the String.equals
     * calls in equals and is skipped by the blank checks in toMap.
     */
    private String firstName = "";
    private String middleName = "";
    private String lastName = "";
    private String phone = "";
    /**
     * Whole-number age as produced by toIntValue. toMap stores it once for every profile, and the
     * conditional entry near the end of toMap requires a value above 0.
     */
    private int age = 0;
    private String street = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String region = "";
    private String country = "";
    private String district = "";
    private String website = "";
    private String nickname = "";
    private String alias = "";
    private String suffix = "";
    private String company = "";
    private String email = "";
    // Details the edit screen reads and sets under these names; toMap has no key for them.
    private String school = "";
    private String gender = "";
    private String name = "";
    private String birthday = "";
    private String type = "";
    /**
     * work and userId can only be set from a SessionUser or copied by setDetails, because neither
     * has a setter. equals and hashCode both ignore them.
     */
    private String work = "";
    private String userId = "";
    /**
     * Height takes part in equals through sameEditedDetails and in the copy methods, but not in
     * hashCode or toMap.
     */
    private int height = 0;

    static {
        // Runs once when the class is initialized, so the counters and seeds hold these values
        // before any constructor or read call uses them.
        SEED = 197;
        data = 0;
        dataRange = 1;
        set = 0;
        setRange = 1;
        init = 1932100713;
        load = new char[]{};
        parse = 2632539185220447536L;
    }

    /**
     * Leaves every field at its declared default. getDetails calls it directly, and the public
     * constructor chains to it.
     */
    private ProfileDetails() {
    }

    /**
     * Copies details only when user is non-null and user.isDataValid() returns true; otherwise the
     * instance keeps its empty strings and zeros. Text values are stored exactly as the getters
     * return them, so a null from a SessionUser getter becomes a null field here.
     */
    public ProfileDetails(SessionUser user) {
        this();
        if (user != null && user.isDataValid()) {
            int step = setRange + 49;
            set = step % 128;
            firstName = user.getFirstName();
            middleName = user.getMiddleName();
            lastName = user.getLastName();
            phone = user.getPhone();
            age = toIntValue(user.getAge());
            street = user.getStreet();
            city = user.getCity();
            state = user.getState();
            zip = user.getZip();
            region = user.getRegion();
            country = user.getCountry();
            district = user.getDistrict();
            website = user.getWebsite();
            nickname = user.getNickname();
            alias = user.getAlias();
            suffix = user.getSuffix();
            company = user.getCompany();
            email = user.getEmail();
            school = user.getSchool();
            gender = user.getGender();
            name = user.getName();
            birthday = user.getBirthday();
            type = user.getType();
            work = user.getWork();
            // getUser_id supplies userId, which only this constructor and setDetails ever write.
            userId = user.getUser_id();
            // Age and height arrive in whatever form the SessionUser getters give and are
            // converted by toIntValue, so Utilities.toInt decides the result for empty or
            // non-numeric input.
            height = toIntValue(user.getHeight());
            step = setRange + 1;
            set = step % 128;
        }
        // Runs whether or not the copy happened, so constructing any instance moves setRange.
        int step = set + 113;
        setRange = step % 128;
    }

    // Collects the profile fields into a sorted map under keys decoded at runtime.
    public TreeMap<String, String> toMap() {
        // Chains of the form x < 0 ? -1 : x == 0 ? 0 : 1 reduce a clock, timeout or float reading
        // to its sign. Only whether that reading is negative, zero or positive affects the
        // argument it feeds.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] out = new Object[1];
        read(1 - (ViewConfiguration.getScrollBarSize() >> 8), new char[]{'\0'}, true,
                globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1,
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 238, out);
        // This first decoded string is the value stored under every key added below with
        // defaultValue. intern returns the pooled instance, so equal decodes share one String
        // object.
        String defaultValue = ((String) out[0]).intern();
        // TreeMap keeps keys in natural String order, so the order of the put calls does not
        // affect iteration order. A put under a key already present replaces its value, so a later
        // entry wins over an earlier one with the same key.
        TreeMap<String, String> map = new TreeMap<>();

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        out = new Object[1];
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so 8 -
        // TextUtils.lastIndexOf("", '0') gives a rotation of 9.
        read(25 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), new char[]{}, true,
                8 - TextUtils.lastIndexOf("", '0'),
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 298, out);
        map.put(((String) out[0]).intern(), defaultValue);

        out = new Object[1];
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so -16777205 - Color.rgb(0,
        // 0, 0) gives a rotation of 11. ExpandableListView.getPackedPositionGroup(0L) is 0,
        // leaving a base of 296.
        read(TextUtils.indexOf("", '0', 0) + 12, new char[]{}, false, -16777205 - Color.rgb(0, 0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 296, out);
        map.put(((String) out[0]).intern(), defaultValue);

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        out = new Object[1];
        // KeyEvent.normalizeMetaState(0) is 0, so this key is decoded as 22 characters.
        read(KeyEvent.normalizeMetaState(0) + 22, new char[]{}, false,
                11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (ViewConfiguration.getEdgeSlop() >> 16) + 294, out);
        // Here the key and its value come from two separate decodes: the key from the first read
        // overload and the value from the table-based second overload.
        String key = ((String) out[0]).intern();
        out = new Object[1];
        // Color.green(0) and Color.argb(0, 0, 0, 0) are both 0, so this decode uses key character
        // 32022 and starts at offset 0 of the table.
        read((char) (32022 - Color.green(0)), Color.argb(0, 0, 0, 0),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8, out);
        map.put(key, ((String) out[0]).intern());

        float minVolume = AudioTrack.getMinVolume();
        out = new Object[1];
        read((ViewConfiguration.getScrollDefaultDelay() >> 16) + 11, new char[]{}, true,
                9 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 293, out);
        key = ((String) out[0]).intern();
        out = new Object[1];
        // View.MeasureSpec.getSize(0) is 0, and TextUtils.indexOf with an empty needle returns its
        // start of 0. That gives a one-character decode of the single source character '\0' with
        // rotation 1, and rotating a one-character buffer changes nothing.
        read(View.MeasureSpec.getSize(0) + 1, new char[]{'\0'}, false, TextUtils.indexOf("", "", 0, 0) + 1,
                298 - ExpandableListView.getPackedPositionGroup(0L), out);
        map.put(key, ((String) out[0]).intern());

        out = new Object[1];
        read(11 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, true, KeyEvent.keyCodeFromString("") + 2,
                294 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), out);
        // Unlike the entries that follow the blank checks, this one is stored for every profile,
        // with age as decimal text even when it is 0.
        map.put(((String) out[0]).intern(), String.valueOf(age));

        out = new Object[1];
        read((char) (ViewConfiguration.getTapTimeout() >> 16), 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (KeyEvent.getMaxKeyCode() >> 16) + 14, out);
        map.put(((String) out[0]).intern(), defaultValue);

        out = new Object[1];
        read((char) (-16730984 - Color.rgb(0, 0, 0)), Drawable.resolveOpacity(0, 0) + 22,
                15 - View.MeasureSpec.getSize(0), out);
        map.put(((String) out[0]).intern(), defaultValue);

        out = new Object[1];
        read((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14, new char[]{}, true,
                13 - ExpandableListView.getPackedPositionType(0L),
                295 - (ViewConfiguration.getJumpTapTimeout() >> 16), out);
        map.put(((String) out[0]).intern(), defaultValue);

        out = new Object[1];
        read((char) (KeyEvent.keyCodeFromString("") + 63933), 37 - (ViewConfiguration.getPressedStateDuration() >> 16),
                14 - View.MeasureSpec.makeMeasureSpec(0, 0), out);
        map.put(((String) out[0]).intern(), defaultValue);

        out = new Object[1];
        read(62 - AndroidCharacter.getMirror('0'), new char[]{}, true, 8 - (ViewConfiguration.getScrollBarSize() >> 8),
                294 - (ViewConfiguration.getKeyRepeatDelay() >> 16), out);
        key = ((String) out[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        out = new Object[1];
        read((char) (android.os.Process.myPid() >> 22), 50 - MotionEvent.axisFromString(""),
                elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1, out);
        map.put(key, ((String) out[0]).intern());

        float complexToFloat = TypedValue.complexToFloat(0);
        out = new Object[1];
        read((char) View.MeasureSpec.getSize(0), (byte) KeyEvent.getModifierMetaStateMask() + 53,
                15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), out);
        map.put(((String) out[0]).intern(), defaultValue);

        out = new Object[1];
        read((byte) KeyEvent.getModifierMetaStateMask() + 12, new char[]{}, true, 9 - TextUtils.indexOf("", ""),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 294, out);
        map.put(((String) out[0]).intern(), defaultValue);

        out = new Object[1];
        read((char) (TextUtils.indexOf("", '0', 0) + 23618), 66 - MotionEvent.axisFromString(""),
                13 - (ViewConfiguration.getEdgeSlop() >> 16), out);
        map.put(((String) out[0]).intern(), defaultValue);

        out = new Object[1];
        read(TextUtils.lastIndexOf("", '0') + 14, new char[]{}, true,
                4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 295, out);
        map.put(((String) out[0]).intern(), defaultValue);

        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        out = new Object[1];
        read(10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), new char[]{}, false,
                Color.red(0) + 3, 294 - TextUtils.indexOf("", "", 0, 0), out);
        map.put(((String) out[0]).intern(), defaultValue);

        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        minVolume = AudioTrack.getMinVolume();
        out = new Object[1];
        read((char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                80 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 11 - KeyEvent.normalizeMetaState(0), out);
        map.put(((String) out[0]).intern(), defaultValue);

        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        out = new Object[1];
        read((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10, new char[]{}, true,
                ImageFormat.getBitsPerPixel(0) + 11, 295 - Color.alpha(0), out);
        map.put(((String) out[0]).intern(), defaultValue);

        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        out = new Object[1];
        read((ViewConfiguration.getWindowTouchSlop() >> 8) + 10, new char[]{}, true, 6 - Color.alpha(0),
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 295, out);
        map.put(((String) out[0]).intern(), defaultValue);

        // From here on each detail is added only when it is non-null and contains a non-whitespace
        // character, so null or blank values leave their keys out entirely. The value stored is
        // the untrimmed original.
        if (firstName != null && !firstName.trim().isEmpty()) {
            packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            out = new Object[1];
            read(View.getDefaultSize(0, 0) + 24, new char[]{}, true, View.combineMeasuredStates(0, 0) + 9,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 298, out);
            map.put(((String) out[0]).intern(), firstName);
        }
        if (middleName != null && !middleName.trim().isEmpty()) {
            int step = set + 63;
            setRange = step % 128;
            out = new Object[1];
            if (step % 2 == 0) {
                read(16 / Color.red(0), new char[]{}, false, 56 / Color.blue(0),
                        22109 >>> Gravity.getAbsoluteGravity(1, 0), out);
            } else {
                // Color.red(0), Color.blue(0) and Gravity.getAbsoluteGravity(0, 0) are all 0, so
                // this asks for 11 characters, rotation 11 and base 296. A rotation equal to the
                // length leaves the order as decoded.
                read(Color.red(0) + 11, new char[]{}, false, 11 - Color.blue(0),
                        Gravity.getAbsoluteGravity(0, 0) + 296, out);
            }
            map.put(((String) out[0]).intern(), middleName);
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            out = new Object[1];
            read(Color.alpha(0) + 22, new char[]{}, false, 10 - TextUtils.getOffsetAfter("", 0),
                    View.MeasureSpec.getMode(0) + 294, out);
            map.put(((String) out[0]).intern(), lastName);
        }
        if (phone != null && !phone.trim().isEmpty()) {
            int step = setRange + 65;
            set = step % 128;
            out = new Object[1];
            read((android.os.Process.myPid() >> 22) + 11, new char[]{}, true,
                    9 - (ViewConfiguration.getScrollBarSize() >> 8),
                    293 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), out);
            map.put(((String) out[0]).intern(), phone);
        }
        // Age is read once into a local, so the test and the stored text use the same value.
        int currentAge = age;
        if (currentAge > 0) {
            complexToFloat = TypedValue.complexToFloat(0);
            out = new Object[1];
            read((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11, new char[]{}, true,
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2,
                    (byte) KeyEvent.getModifierMetaStateMask() + 295, out);
            map.put(((String) out[0]).intern(), String.valueOf(currentAge));
        }
        // A street value is treated as an id rather than sent as typed. The stored value is the
        // getName() of the matching setting object, and when no object matches, nothing is added
        // for street.
        if (street != null && !street.trim().isEmpty()) {
            int step = setRange + 55;
            set = step % 128;
            // The setting list is fetched on each toMap call with a non-blank street, so
            // SessionHelper must already hold a profile detail setting by then.
            Iterator<ProfileDetailObject> iterator =
                    SessionHelper.getProfileDetailSetting().getReligions().iterator();
            while (iterator.hasNext()) {
                step = setRange + 57;
                set = step % 128;
                ProfileDetailObject object = iterator.next();
                if (object.getId().equals(street)) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    out = new Object[1];
                    read((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            14 - Color.alpha(0), out);
                    map.put(((String) out[0]).intern(), object.getName());
                    // Stops at the first object whose id matches, so later duplicates in the list
                    // are never used.
                    break;
                }
            }
        }
        // The null test comes first and the blank test inside it, so a null city skips both the
        // counter update and the entry.
        if (city != null) {
            int step = set + 15;
            setRange = step % 128;
            boolean hasCity;
            if (step % 2 == 0) {
                hasCity = !city.trim().isEmpty();
                int trap = 58 / 0;
            } else {
                hasCity = !city.trim().isEmpty();
            }
            if (hasCity) {
                out = new Object[1];
                // ExpandableListView.getPackedPositionChild(0L) returns -1 for a group position,
                // so the key character is 46232 and the length is 22 plus a sign-based shift.
                read((char) (ExpandableListView.getPackedPositionChild(0L) + 46233),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22, TextUtils.indexOf("", '0', 0, 0) + 16, out);
                map.put(((String) out[0]).intern(), city);
            }
        }
        if (state != null && !state.trim().isEmpty()) {
            out = new Object[1];
            // 13 - (-1) gives a length of 14, and 12 - (-1) gives a rotation of 13.
            // KeyEvent.getDeadChar(0, 0) is 0, so the base is 295. Rotating 14 characters left by
            // 13 moves the last decoded character to the front.
            read(13 - ExpandableListView.getPackedPositionChild(0L), new char[]{}, true,
                    12 - TextUtils.lastIndexOf("", '0'), 295 - KeyEvent.getDeadChar(0, 0), out);
            map.put(((String) out[0]).intern(), state);
        }
        if (zip != null && !zip.trim().isEmpty()) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            out = new Object[1];
            // TypedValue.complexToFraction(0, 0, 0) is 0, so the key character is exactly 63933,
            // and only the sign of the zoom timeout moves the start offset above 36.
            read((char) (63933 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 36,
                    13 - TextUtils.indexOf("", '0', 0), out);
            map.put(((String) out[0]).intern(), zip);
        }
        if (region != null && !region.trim().isEmpty()) {
            int step = set + 93;
            setRange = step % 128;
            // PointF.length(0, 0) is 0, so the base is exactly 294.
            float length = PointF.length(0.0F, 0.0F);
            out = new Object[1];
            read(14 - TextUtils.indexOf("", "", 0, 0), new char[]{}, true, Drawable.resolveOpacity(0, 0) + 8,
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 294, out);
            map.put(((String) out[0]).intern(), region);
        }
        // The counter moves whenever country is non-null, even when the blank check then skips the
        // entry.
        if (country != null) {
            int step = set + 73;
            setRange = step % 128;
            if (!country.trim().isEmpty()) {
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                float maxVolume = AudioTrack.getMaxVolume();
                out = new Object[1];
                read((char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        53 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        15 - (ViewConfiguration.getWindowTouchSlop() >> 8), out);
                map.put(((String) out[0]).intern(), country);
            }
        }
        if (district != null) {
            int step = set + 93;
            setRange = step % 128;
            if (!district.trim().isEmpty()) {
                out = new Object[1];
                read(Color.red(0) + 11, new char[]{}, true, TextUtils.lastIndexOf("", '0', 0, 0) + 10,
                        KeyEvent.normalizeMetaState(0) + 294, out);
                map.put(((String) out[0]).intern(), district);
            }
        }
        if (website != null) {
            int step = setRange + 39;
            set = step % 128;
            boolean hasWebsite;
            if (step % 2 != 0) {
                hasWebsite = !website.trim().isEmpty();
                ((Object) null).hashCode();
            } else {
                hasWebsite = !website.trim().isEmpty();
            }
            if (hasWebsite) {
                zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                out = new Object[1];
                read((char) (23618 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        67 - Color.blue(0), TextUtils.indexOf("", "", 0) + 13, out);
                map.put(((String) out[0]).intern(), website);
            }
        }
        if (nickname != null && !nickname.trim().isEmpty()) {
            // CdmaCellLocation.convertQuartSecToDecDegrees(0) is 0.0, so the base here is 295.
            double decimalDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            out = new Object[1];
            read((ViewConfiguration.getFadingEdgeLength() >> 16) + 13, new char[]{}, true,
                    ExpandableListView.getPackedPositionGroup(0L) + 4,
                    (decimalDegrees > 0.0 ? 1 : decimalDegrees == 0.0 ? 0 : -1) + 295, out);
            map.put(((String) out[0]).intern(), nickname);
        }
        if (alias != null && !alias.trim().isEmpty()) {
            // getPackedPositionForGroup(0) is 0 and MeasureSpec.getMode(0) and getSize(0) are 0,
            // giving length 11, rotation 3 and base 294.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            out = new Object[1];
            read(11 - View.MeasureSpec.getMode(0), new char[]{}, false, View.MeasureSpec.getSize(0) + 3,
                    294 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), out);
            map.put(((String) out[0]).intern(), alias);
        }
        if (suffix != null && !suffix.trim().isEmpty()) {
            out = new Object[1];
            // TextUtils.indexOf("", '0', 0, 0) is -1 and TextUtils.getOffsetBefore("", 0) is 0, so
            // this reads 11 table characters starting at offset 80 with key character 0.
            read((char) TextUtils.indexOf("", "", 0, 0), TextUtils.indexOf("", '0', 0, 0) + 81,
                    TextUtils.getOffsetBefore("", 0) + 11, out);
            map.put(((String) out[0]).intern(), suffix);
        }
        if (company != null && !company.trim().isEmpty()) {
            out = new Object[1];
            read(TextUtils.lastIndexOf("", '0', 0, 0) + 12, new char[]{}, true,
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10, 295 - Color.argb(0, 0, 0, 0), out);
            map.put(((String) out[0]).intern(), company);
        }
        if (email != null) {
            int step = set + 71;
            setRange = step % 128;
            boolean hasEmail;
            if (step % 2 == 0) {
                hasEmail = !email.trim().isEmpty();
                int trap = ((Object[]) null).length;
            } else {
                hasEmail = !email.trim().isEmpty();
            }
            if (hasEmail) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                out = new Object[1];
                read(KeyEvent.keyCodeFromString("") + 10, new char[]{}, true,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 295, out);
                map.put(((String) out[0]).intern(), email);
            }
        }
        // The caller receives a fresh map on each call; no field keeps a reference to it.
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProfileDetails)) {
            int step = setRange + 13;
            set = step % 128;
            return step % 2 != 0;
        }
        // The comparisons below call String.equals on this instance's fields with the other
        // instance's fields as argument. The five text fields in sameEditedDetails go through
        // ObjectsCompat.equals instead, which accepts null on either side.
        ProfileDetails details = (ProfileDetails) o;
        if (!details.firstName.equals(firstName)) {
            return false;
        }
        int step = set + 9;
        setRange = step % 128;
        if (step % 2 == 0) {
            if (!details.middleName.equals(middleName)) {
                return true;
            }
        } else if (!details.middleName.equals(middleName)) {
            return false;
        }
        // The fields are checked in groups, and the method returns false at the first group with a
        // difference. The counter updates between groups do not feed into the result.
        if (!(details.lastName.equals(lastName)
                && details.phone.equals(phone)
                && details.age == age
                && details.street.equals(street)
                && details.city.equals(city)
                && details.state.equals(state))) {
            return false;
        }
        step = set + 65;
        setRange = step % 128;
        if (details.zip.equals(zip)
                && details.region.equals(region)
                && details.country.equals(country)
                && details.district.equals(district)
                && details.website.equals(website)
                && details.nickname.equals(nickname)
                && details.alias.equals(alias)) {
            step = set + 69;
            setRange = step % 128;
            if (details.suffix.equals(suffix) && details.company.equals(company)) {
                step = setRange + 95;
                set = step % 128;
                // sameEditedDetails runs last, so school, gender, name, birthday, type and height
                // are compared only when every other compared field already matches.
                if (details.email.equals(email) && sameEditedDetails(details)) {
                    step = set + 103;
                    setRange = step % 128;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes 18 fields through ObjectsCompat.hash, which boxes age and hashes the argument
        // array the way Arrays.hashCode does, so a null field contributes 0. school, gender, name,
        // birthday, type, work, userId and height are left out.
        int step = set + 95;
        setRange = step % 128;
        int hash = ObjectsCompat.hash(firstName, middleName, lastName, phone, age, street, city, state, zip, region,
                country, district, website, nickname, alias, suffix, company, email);
        step = set + 11;
        setRange = step % 128;
        return hash;
    }

    /**
     * Returns the stored first name unchanged; the two counter updates around the read do not
     * alter it. The getters below through getEmail follow the same shape with other constants.
     */
    public String getFirstName() {
        int step = set + 63;
        setRange = step % 128;
        String value = firstName;
        step = setRange + 81;
        set = step % 128;
        if (step % 2 == 0) {
            return value;
        }
        int trap = 30 / 0;
        return value;
    }

    public String getMiddleName() {
        int step = setRange + 7;
        set = step % 128;
        String value = middleName;
        if (step % 2 != 0) {
            int trap = 90 / 0;
        }
        return value;
    }

    public String getLastName() {
        int step = setRange + 1;
        set = step % 128;
        String value = lastName;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        step = set + 41;
        setRange = step % 128;
        if (step % 2 == 0) {
            int trap = 44 / 0;
        }
        return value;
    }

    public String getPhone() {
        int step = set + 43;
        setRange = step % 128;
        String value = phone;
        if (step % 2 == 0) {
            int trap = 96 / 0;
        }
        return value;
    }

    public int getAge() {
        int step = setRange + 5;
        set = step % 128;
        int value = age;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        step = setRange + 113;
        set = step % 128;
        return value;
    }

    public String getStreet() {
        int step = set + 39;
        setRange = step % 128;
        String value = street;
        if (step % 2 == 0) {
            int trap = 20 / 0;
        }
        return value;
    }

    /**
     * Moves both counters on every call and returns the stored city as is, including null or blank
     * text.
     */
    public String getCity() {
        int step = setRange + 53;
        set = step % 128;
        String value = city;
        step = set + 45;
        setRange = step % 128;
        return value;
    }

    public String getState() {
        int step = set + 79;
        setRange = step % 128;
        String value = state;
        step = setRange + 35;
        set = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public String getZip() {
        int step = set + 117;
        setRange = step % 128;
        String value = zip;
        step = set + 45;
        setRange = step % 128;
        if (step % 2 != 0) {
            return value;
        }
        int trap = 77 / 0;
        return value;
    }

    public String getRegion() {
        int step = setRange + 107;
        set = step % 128;
        String value = region;
        step = set + 107;
        setRange = step % 128;
        return value;
    }

    public String getCountry() {
        int step = setRange + 19;
        set = step % 128;
        String value = country;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getDistrict() {
        int step = setRange + 47;
        set = step % 128;
        String value = district;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getWebsite() {
        int step = set + 99;
        setRange = step % 128;
        String value = website;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        step = set + 61;
        setRange = step % 128;
        return value;
    }

    public String getNickname() {
        int step = set + 89;
        setRange = step % 128;
        String value = nickname;
        step = set + 125;
        setRange = step % 128;
        if (step % 2 != 0) {
            return value;
        }
        ((Object) null).hashCode();
        return value;
    }

    public String getAlias() {
        int step = set + 25;
        setRange = step % 128;
        String value = alias;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public String getSuffix() {
        int step = set + 35;
        setRange = step % 128;
        String value = suffix;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public String getCompany() {
        int step = setRange + 95;
        set = step % 128;
        String value = company;
        step = setRange + 43;
        set = step % 128;
        if (step % 2 == 0) {
            return value;
        }
        int trap = ((Object[]) null).length;
        return value;
    }

    public String getEmail() {
        int step = setRange + 103;
        set = step % 128;
        String value = email;
        if (step % 2 != 0) {
            int trap = 40 / 0;
        }
        return value;
    }

    /**
     * Stores the argument as given, including null or blank text; toMap later leaves such a phone
     * out.
     */
    public void setPhone(String phone) {
        int step = setRange + 53;
        set = step % 128;
        this.phone = phone;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Stores any int without a range check. A zero or negative age still appears as text in the
     * unconditional toMap entry but not in the conditional one.
     */
    public void setAge(int age) {
        int step = set + 103;
        setRange = step % 128;
        this.age = age;
        step = set + 45;
        setRange = step % 128;
    }

    /**
     * The stored street is used by toMap as an id to look up a display name, so it should hold an
     * id from the profile detail setting's list.
     */
    public void setStreet(String street) {
        int step = setRange + 47;
        set = step % 128;
        this.street = street;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        step = setRange + 35;
        set = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    public void setCity(String city) {
        int step = setRange + 3;
        set = step % 128;
        this.city = city;
        if (step % 2 != 0) {
            int trap = 1 / 0;
        }
        step = setRange + 91;
        set = step % 128;
    }

    public void setState(String state) {
        int step = setRange + 53;
        set = step % 128;
        this.state = state;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    public void setZip(String zip) {
        int step = set + 97;
        setRange = step % 128;
        this.zip = zip;
        step = set + 97;
        setRange = step % 128;
    }

    public void setRegion(String region) {
        int step = set + 19;
        setRange = step % 128;
        this.region = region;
        if (step % 2 == 0) {
            int trap = 92 / 0;
        }
        step = set + 15;
        setRange = step % 128;
        if (step % 2 != 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    public void setCountry(String country) {
        int step = set + 67;
        setRange = step % 128;
        this.country = country;
        step = set + 103;
        setRange = step % 128;
        if (step % 2 != 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    public void setDistrict(String district) {
        int step = set + 103;
        setRange = step % 128;
        this.district = district;
        step = setRange + 119;
        set = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int trap = 36 / 0;
    }

    public void setWebsite(String website) {
        int step = setRange + 77;
        set = step % 128;
        this.website = website;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    public void setNickname(String nickname) {
        int step = set + 13;
        setRange = step % 128;
        this.nickname = nickname;
        if (step % 2 == 0) {
            int trap = 23 / 0;
        }
    }

    public void setAlias(String alias) {
        int step = setRange + 67;
        set = step % 128;
        this.alias = alias;
        if (step % 2 != 0) {
            int trap = 54 / 0;
        }
    }

    public void setSuffix(String suffix) {
        int step = setRange + 91;
        set = step % 128;
        this.suffix = suffix;
        step = set + 63;
        setRange = step % 128;
    }

    public void setCompany(String company) {
        int step = set + 33;
        setRange = step % 128;
        this.company = company;
        step = setRange + 53;
        set = step % 128;
    }

    public void setEmail(String email) {
        int step = set + 39;
        setRange = step % 128;
        this.email = email;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        step = set + 95;
        setRange = step % 128;
        if (step % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWork() {
        return work;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the nickname field, so getUserName and getNickname report the same stored value;
     * only getNickname moves the counters.
     */
    public String getUserName() {
        return nickname;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Stored without a range check; height reaches equals and the copy methods only.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Leaves the counters alone, unlike most setters above. A null first name is stored and later
     * skipped by toMap.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    // The selection screen hands the chosen option's value back as text.
    public void setAge(String age) {
        setAge(toIntValue(age));
    }

    // A copy of every detail, for setDetails.
    public ProfileDetails getDetails() {
        // Uses the private constructor so no SessionUser is needed, then setDetails overwrites
        // every field. Strings are immutable, so sharing the references leaves the two instances
        // independent.
        ProfileDetails copy = new ProfileDetails();
        copy.setDetails(this);
        return copy;
    }

    // Takes over every detail of the other instance, so the two compare equal afterwards.
    public void setDetails(ProfileDetails other) {
        // Copies field by field without touching the shared counters and reads the argument's
        // fields directly, so other must be non-null. It is the only method that copies work and
        // userId.
        firstName = other.firstName;
        middleName = other.middleName;
        lastName = other.lastName;
        phone = other.phone;
        age = other.age;
        street = other.street;
        city = other.city;
        state = other.state;
        zip = other.zip;
        region = other.region;
        country = other.country;
        district = other.district;
        website = other.website;
        nickname = other.nickname;
        alias = other.alias;
        suffix = other.suffix;
        company = other.company;
        email = other.email;
        school = other.school;
        gender = other.gender;
        name = other.name;
        birthday = other.birthday;
        type = other.type;
        work = other.work;
        userId = other.userId;
        height = other.height;
    }

    /**
     * ObjectsCompat.equals treats two nulls as equal and a single null as different. Height is
     * compared by value, and work and userId are not compared.
     */
    private boolean sameEditedDetails(ProfileDetails details) {
        return ObjectsCompat.equals(details.school, school) && ObjectsCompat.equals(details.gender, gender)
                && ObjectsCompat.equals(details.name, name) && ObjectsCompat.equals(details.birthday, birthday)
                && ObjectsCompat.equals(details.type, type) && details.height == height;
    }

    /**
     * Converts through Utilities.toInt, whose handling of null or non-numeric input decides what
     * age and height become. Beyond that call, this method only updates the counters.
     */
    private static int toIntValue(Object o) {
        int step = setRange + 9;
        set = step % 128;
        int value = Utilities.toInt(o);
        step = setRange + 47;
        set = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    // Decodes a string from the given characters, optionally rotated and reversed.
    private static void read(int length, char[] source, boolean reverse, int rotation, int base, Object[] out) {
        try {
            // The loop never increments cursor.index itself. The reflective call made with the
            // cursor as both arguments after each character has to advance it, or the loop would
            // not end.
            CharCursor cursor = new CharCursor();
            // Each position reads source[cursor.index], so source needs at least length
            // characters. A length of 0 leaves both the decode loop and the reverse loop empty.
            char[] result = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                cursor.current = source[cursor.index];
                // Adding base shifts each source character before decoding, and the char cast
                // wraps the sum modulo 65536. For example, base 298 with source '\0' passes 298
                // on.
                result[cursor.index] = (char) (base + cursor.current);
                int position = cursor.index;
                char value = result[position];
                // init never changes after class initialization, so every position is decoded with
                // the same seed and differs only by its shifted value.
                int seed = init;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) value;
                    // The Method is looked up once and stored in ReflectionCache.methods under
                    // this integer key. Later characters and later calls reuse it instead of
                    // repeating the class load and getMethod.
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(1740
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1012),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 62))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    // invoke with a null receiver calls a static method, and the boxed Character
                    // it returns is unboxed into decoded.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing getCause() surfaces the original
                    // exception, while a reflection failure with no cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The decoded character overwrites the shifted one at the same position, so after
                // the loop result holds only decoded characters.
                result[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) ReflectionCache.loadClass(Color.blue(0) + 1540,
                                (char) (30486 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1);
                        Object[] name = new Object[1];
                        readMethodName((byte) 38, 0, (byte) -1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = dataRange + 25;
                data = step % 128;
            }
            // A positive rotation shifts the buffer left by that many places: copy[rotation..]
            // moves to the front and copy[0..rotation) to the end. For abcde with rotation 2 the
            // result is cdeab. A rotation above length gives the second arraycopy a negative
            // length and throws.
            if (rotation > 0) {
                int step = data + 63;
                dataRange = step % 128;
                cursor.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - cursor.offset, cursor.offset);
                System.arraycopy(copy, cursor.offset, result, 0, length - cursor.offset);
            }
            // Reversal happens after rotation, so with both requested the rotated text is
            // mirrored.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    int step = data + 41;
                    dataRange = step % 128;
                    if (step % 2 != 0) {
                        // Mirrors the index: with length 5, position 0 takes result[4] and
                        // position 4 takes result[0].
                        reversed[cursor.index] = result[length - cursor.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(1215437583);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 1540,
                                        (char) (30484 - ExpandableListView.getPackedPositionChild(0L)),
                                        1 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                Object[] name = new Object[1];
                                readMethodName((byte) 38, 0, (byte) -1, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1215437583, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue skips the second cursor call below, because this branch has
                            // already advanced the cursor.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    reversed[cursor.index] = result[cursor.index * length << 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            int classId = 1539 - TextUtils.lastIndexOf("", '0', 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) ReflectionCache.loadClass(classId,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30485),
                                    -TextUtils.indexOf("", '0', 0, 0));
                            Object[] name = new Object[1];
                            readMethodName((byte) 38, 0, (byte) -1, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, method);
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
                // The reversed buffer replaces result only after every position has been filled.
                result = reversed;
            }
            // The string is handed back through out[0] because the method returns void; each
            // caller allocates a fresh one-element array per call.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any throwable from the body, checked or not, goes to rethrow, which throws it
            // unchanged. The throw keyword here only satisfies Java's flow analysis, since rethrow
            // never returns normally.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the shared character table.
    private static void read(char key, int start, int length, Object[] out) {
        try {
            // LongCursor plays the role CharCursor plays above: both loops leave the index advance
            // to the reflective call that receives the cursor twice.
            LongCursor cursor = new LongCursor();
            // One long is kept per output character, and each is narrowed to a char at the end.
            long[] values = new long[length];
            cursor.index = 0;
            int step = dataRange + 117;
            data = step % 128;
            while (cursor.index < length) {
                int position = cursor.index;
                // Reads load[start] through load[start + length - 1]. An index outside the table
                // throws ArrayIndexOutOfBoundsException, which the outer catch rethrows.
                char value = load[start + cursor.index];
                long widened;
                try {
                    // The table character is widened through a reflective call that takes an int
                    // and returns a Long before it is combined with its position.
                    Object[] args = {(int) value};
                    Object method = ReflectionCache.methods.get(-400040601);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 718,
                                (char) Color.argb(0, 0, 0, 0), TextUtils.getCapsMode("", 0, 0) + 42);
                        Object[] name = new Object[1];
                        readMethodName((byte) 53, 0, (byte) -1, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-400040601, method);
                    }
                    widened = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.index;
                // Each decoded value depends on the widened character, its position, the seed
                // parse and the key character, passed in that order as the four arguments.
                long seed = parse;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = widened;
                    Object method = ReflectionCache.methods.get(-1399445463);
                    if (method == null) {
                        int classId = MotionEvent.axisFromString("") + 1540;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                1 - (ViewConfiguration.getTouchSlop() >> 8));
                        Object[] name = new Object[1];
                        readMethodName((byte) 0, 0, (byte) -1, name);
                        // The lookup signature matches the boxed argument array: Long, Long, Long
                        // and Integer unbox to the declared long, long, long and int parameters.
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-1399445463, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass(1587
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 48116),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
                        Object[] name = new Object[1];
                        readMethodName((byte) 2, 0, (byte) -1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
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
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                step = data + 19;
                dataRange = step % 128;
                if (step % 2 == 0) {
                    chars[cursor.index] = (char) (int) values[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-961145294);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(1585 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (48117 - View.MeasureSpec.getSize(0)), 1 - View.resolveSizeAndState(0, 0, 0));
                            Object[] name = new Object[1];
                            readMethodName((byte) 2, 0, (byte) -1, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int trap = ((Object[]) null).length;
                    continue;
                }
                // Narrowing keeps only the low 16 bits of each decoded long; for example, 65537
                // becomes the char with code 1.
                chars[cursor.index] = (char) (int) values[cursor.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(1586
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (-16729099 - Color.rgb(0, 0, 0)), View.resolveSizeAndState(0, 0, 0) + 1);
                        Object[] name = new Object[1];
                        readMethodName((byte) 2, 0, (byte) -1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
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
            String result = new String(chars);
            step = data + 117;
            dataRange = step % 128;
            // As in the other overload, the result travels back through the caller's one-element
            // array.
            out[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the byte table.
    private static void readMethodName(byte start, int count, byte offset, Object[] out) {
        // index starts at offset + 4 and is incremented before each read. With the offset of -1
        // used at every call site, the first table read would be at index 4.
        int index = offset + 4;
        byte[] bytes = read;
        int value = start + 66;
        // size = 1 - count * 3, so a count of 0 yields a one-byte name. Any count above 0 makes
        // size negative, and new byte[size] throws NegativeArraySizeException.
        int size = 1 - count * 3;
        byte[] result = new byte[size];
        int position = -1;
        int last = size - 1;
        if (bytes == null) {
            value += last;
            position = -1;
        }
        // Each pass writes the running value as the next byte and returns after writing position
        // last. Otherwise the next value is the previous one plus the table byte at index, a
        // running sum. With size 1 the loop writes once and returns before touching the table.
        while (true) {
            index++;
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) is the high-byte constructor. Each char is the byte's
                // unsigned low 8 bits combined with a high byte of 0, so bytes 0x80 to 0xFF map to
                // U+0080 to U+00FF without any charset.
                out[0] = new String(result, 0);
                return;
            }
            value = bytes[index] + value;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time and the throwable propagates as
        // itself even when it is checked. The RuntimeException return type lets callers write
        // throw rethrow(e).
        throw (T) thrown;
    }
}
