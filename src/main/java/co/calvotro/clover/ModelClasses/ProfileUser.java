/*
 * Holds one user's profile, filled either from a JSON reply or from a Parcel, and hands its values
 * to the screens through getters. The JSON constructor first clears the parcelled fields with
 * resetFields. For each field it then decodes a key name at runtime, checks that the key is
 * present and not JSON null, decodes the read key and copies the value, so an absent key leaves
 * the empty or zero default. writeToParcel and the Parcel constructor move the same fields in one
 * fixed order, and CREATOR depends on that order. updateState saves the prior relationship before
 * advancing it, and syncState puts the saved value back.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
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

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ReflectionCache;
import unnamed.ShiftCursor;
import unnamed.XorCursor;

/**
 * Implements Parcelable so instances can be put into Intents and Bundles. BaseUser gets the raw
 * JSON first through super(object), but writeToParcel here writes only this class's own fields,
 * not BaseUser's.
 */
public class ProfileUser extends BaseUser implements Parcelable {

    /**
     * Long key used by decodeString in two places: XORed with a fixed constant to seed
     * XorCursor.prepare, and passed unchanged as the third argument of the per-character call.
     * initStatics sets it from the static initializer, so it holds its value before any decode
     * call or instance exists.
     */
    private static long decodeKey;
    /**
     * Passed as the second argument of the per-character call in decodeStringShifted; initStatics
     * sets it together with decodeKey.
     */
    private static int decodeIndexB;
    /**
     * Delta table read by decodeKeyString: each byte after the first is the previous byte minus
     * the next table entry.
     */
    public static final byte[] decodeTable = {};
    /**
     * decodeString uses its low three bits as the first byte seed when it builds the name of the
     * cursor-step method.
     */
    public static final int decodeModulus;
    /**
     * decoderCounterA and decoderCounterB are stepped only by the static decode methods. Each step
     * adds a constant and takes the result modulo 128, so both stay in 0..127.
     */
    private static int decoderCounterA;
    private static int decoderCounterB;
    /**
     * counterA and counterB are static, so every ProfileUser shares them. Instance methods add a
     * constant to one and store the sum modulo 128 in the other. Starting from 0 and 1 and only
     * ever adding positive constants, both stay in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Parcelable requires this static field: Android looks it up by the name CREATOR when it
     * rebuilds a ProfileUser from a Parcel.
     */
    public static final Parcelable.Creator<ProfileUser> CREATOR;

    /**
     * Every text field starts as "", not null. The JSON constructor overwrites a field only when
     * its key is present and not JSON null. The Parcel constructor stores whatever was written,
     * which can include null.
     */
    private String text1 = "";
    private String name = "";
    private String text2 = "";
    private String text3 = "";
    private String text4 = "";
    private String text5 = "";
    private String text6 = "";
    private String text7 = "";
    private String text8 = "";
    private String text9 = "";
    private String text10 = "";
    private String text11 = "";
    private String text12 = "";
    private String text13 = "";
    private String text14 = "";
    private String text15 = "";
    private String text16 = "";
    private String text17 = "";
    private String text18 = "";
    private String text19 = "";
    private String text20 = "";
    private String text21 = "";
    private String text22 = "";
    private String text23 = "";
    private String text24 = "";
    private String text25 = "";
    /**
     * Holds only the photos whose isValid() passed during JSON parsing. resetFields clears this
     * same list object rather than replacing it, so a reference taken earlier stays tied to this
     * profile.
     */
    private ArrayList<Photo> photos = new ArrayList<>();
    private String text26 = "";
    private String text27 = "";
    private String text28 = "";
    private int badgeType = 0; // 1 -> elite, 2 -> top streamer
    private int int2 = 0;
    private int int3 = 0;
    /**
     * int4 through int9 have no initializer and start at 0, the same value resetFields gives them.
     */
    private int int4;
    private int int5;
    private int int6;
    private int int7;
    private int int8;
    private int int9;
    private int relationship;
    private int previousRelationship; // restored by syncState()

    static {
        // The static values are set in this order: the counters, then initStatics for the decode
        // key and index, then CREATOR. The decoders therefore have their keys before any instance
        // can be built.
        decodeModulus = 193;
        decoderCounterA = 0;
        decoderCounterB = 1;
        counterA = 0;
        counterB = 1;
        initStatics();
        // createFromParcel delegates to createUser and newArray delegates to createArray.
        // pendingNotify and resolver belong to this single creator object, are shared by all its
        // calls, and stay in 0..127 through the modulo.
        CREATOR = new Parcelable.Creator<ProfileUser>() {
            private int pendingNotify;
            private int resolver = 1;

            @Override
            public ProfileUser createFromParcel(Parcel in) {
                int i = resolver + 53;
                pendingNotify = i % 128;
                // Builds the object through the private Parcel constructor, which has to read
                // fields in exactly the order writeToParcel wrote them.
                ProfileUser profile = createUser(in);
                int i2 = pendingNotify + 5;
                resolver = i2 % 128;
                return profile;
            }

            // Parcelable.Creator contract: returns an array of the requested size with every slot
            // null, which the Parcel code then fills.
            @Override
            public ProfileUser[] newArray(int size) {
                int i = pendingNotify + 65;
                resolver = i % 128;
                ProfileUser[] profileArr = createArray(size);
                if (i % 2 == 0) {
                    int trap = ((Object[]) null).length;
                }
                int i2 = pendingNotify + 123;
                resolver = i2 % 128;
                if (i2 % 2 == 0) {
                    ((Object) null).hashCode();
                }
                return profileArr;
            }

            public ProfileUser createUser(Parcel in) {
                ProfileUser profile = new ProfileUser(in);
                int i = pendingNotify + 83;
                resolver = i % 128;
                return profile;
            }

            // new ProfileUser[size] throws NegativeArraySizeException for a negative size; a size
            // of 0 gives an empty array.
            public ProfileUser[] createArray(int size) {
                int i = pendingNotify + 57;
                resolver = i % 128;
                ProfileUser[] profileArr = new ProfileUser[size];
                if (i % 2 == 0) {
                    int trap = ((Object[]) null).length;
                }
                return profileArr;
            }
        };
        int i = counterB + 25;
        counterA = i % 128;
        if (i % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * No-argument form: every parcelled field is empty or zero, the same state as a JSON object
     * that carries none of the keys.
     */
    public ProfileUser(){
        resetFields();
    }

    /**
     * Reads strings, int4, more strings, int5 to int8, two strings, int9, the photo list,
     * relationship, three strings, then badgeType, int2 and int3. This exactly matches
     * writeToParcel; if one side changes without the other, every later field reads shifted data.
     * resetFields is not called here. Fields outside the parcel keep their initializers, and
     * previousRelationship stays 0, so calling syncState on an unparcelled copy sets relationship
     * to 0.
     */
    private ProfileUser(Parcel in){
        text1 = in.readString();
        name = in.readString();
        text2 = in.readString();
        text3 = in.readString();
        int4 = in.readInt();
        text4 = in.readString();
        text5 = in.readString();
        text6 = in.readString();
        text7 = in.readString();
        text8 = in.readString();
        text9 = in.readString();
        text10 = in.readString();
        text11 = in.readString();
        text12 = in.readString();
        text13 = in.readString();
        text14 = in.readString();
        text15 = in.readString();
        text16 = in.readString();
        text17 = in.readString();
        text18 = in.readString();
        text19 = in.readString();
        text20 = in.readString();
        text21 = in.readString();
        text22 = in.readString();
        text23 = in.readString();
        int5 = in.readInt();
        int6 = in.readInt();
        int7 = in.readInt();
        int8 = in.readInt();
        text24 = in.readString();
        text25 = in.readString();
        int9 = in.readInt();
        // Java runs the photos field initializer before this body, so readTypedList appends to an
        // empty list. It uses Photo.CREATOR to rebuild each element.
        in.readTypedList(photos, Photo.CREATOR);
        // relationship comes from the parcel, but previousRelationship is not written, so it is
        // not restored with it.
        relationship = in.readInt();
        text26 = in.readString();
        text27 = in.readString();
        text28 = in.readString();

        // badgeType, int2 and int3 are the last three ints on both the write side and the read
        // side.
        badgeType = in.readInt();
        int2 = in.readInt();
        int3 = in.readInt();

    }


    /**
     * Order of work: super(object) runs, then the field initializers, then resetFields. A null
     * object or one with no keys therefore leaves every field at its empty or zero default.
     */
    public ProfileUser(JSONObject object) {
        super(object);

        resetFields();
        if (object != null && object.length() > 0) {
            // every JSON key is decoded at runtime before the lookup
            Object[] key = new Object[1];
            // Each field below follows the same pattern. Decode a key into key[0], and skip the
            // field if isNull says so (true for a missing key and for JSON null). Otherwise decode
            // into a fresh array and read with that result. The test key and the read key each
            // come from their own decode call and arguments.
            decodeString(new char[]{}, -ImageFormat.getBitsPerPixel(0), key);
            // JSONObject looks keys up by string equality, so intern() only swaps in the canonical
            // instance and does not change which key matches.
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, Color.rgb(0, 0, 0) + 16777217, key);
                // optString turns a number or boolean value into its text form, so a numeric JSON
                // value still lands here as a string.
                text1 = object.optString(((String) key[0]).intern());
            }

            // The nested conditional maps a long to its sign, -1, 0 or 1. The same form, for longs
            // and floats, appears in many decode arguments below.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            key = new Object[1];
            decodeStringShifted(false, 5 - TextUtils.indexOf("", "", 0), 9 - Color.green(0), new char[]{},
                    254 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), key);
            if (!object.isNull(((String) key[0]).intern())) {
                // For name, the parity of the stepped counter picks one of two argument sets for
                // the read-key decode. Either branch stores its result in key[0], and the value
                // goes to name.
                int step = counterB + 1;
                counterA = step % 128;
                key = new Object[1];
                if (step % 2 != 0) {
                    int shift = 4 - ViewConfiguration.getMaximumDrawingCacheSize() * 77;
                    int length = 3 << ViewConfiguration.getJumpTapTimeout() / 65;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    decodeStringShifted(true, shift, length, new char[]{},
                            23371 << (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), key);
                } else {
                    int shift = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5;
                    int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    decodeStringShifted(false, shift, length, new char[]{},
                            255 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), key);
                }
                // name is what getName returns, and through it getShareName.
                name = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeStringShifted(true, View.MeasureSpec.getSize(0) + 5, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10,
                    new char[]{}, 253 - Color.red(0), key);
            if (!object.isNull(((String) key[0]).intern())) {
                long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                key = new Object[1];
                decodeStringShifted(true, (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 5,
                        9 - TextUtils.lastIndexOf("", '0', 0), new char[]{}, 253 - (ViewConfiguration.getDoubleTapTimeout() >> 16), key);
                // text2 is stored as text; getText2AsDouble converts it again each time it is
                // called.
                text2 = object.optString(((String) key[0]).intern());
            }

            float length = PointF.length(0.0F, 0.0F);
            key = new Object[1];
            decodeString(new char[]{}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1, key);
            if (!object.isNull(((String) key[0]).intern())) {
                int step = counterA + 45;
                counterB = step % 128;
                key = new Object[1];
                decodeString(new char[]{}, 1 - (ViewConfiguration.getLongPressTimeout() >> 16), key);
                text3 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeString(new char[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1, key);
            if (!object.isNull(((String) key[0]).intern())) {
                int step = counterA + 57;
                counterB = step % 128;
                key = new Object[1];
                decodeString(new char[]{}, -(byte) KeyEvent.getModifierMetaStateMask(), key);
                // Numeric fields are read with opt, which returns the raw value (Integer, String
                // and so on), and toInt, which hands that value to Utilities.toInt to produce the
                // int.
                int4 = toInt(object.opt(((String) key[0]).intern()));
                if (step % 2 == 0) {
                    int trap = ((Object[]) null).length;
                }
            }

            float length1 = PointF.length(0.0F, 0.0F);
            key = new Object[1];
            decodeStringShifted(false, 6 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1), 8 - Color.alpha(0), new char[]{},
                    (byte) KeyEvent.getModifierMetaStateMask() + 254, key);
            if (!object.isNull(((String) key[0]).intern())) {
                int step = counterA + 107;
                counterB = step % 128;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                key = new Object[1];
                decodeStringShifted(false, (ViewConfiguration.getScrollBarSize() >> 8) + 6, 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        new char[]{}, 254 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), key);
                text4 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeStringShifted(false, 14 - View.MeasureSpec.getMode(0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14,
                    new char[]{}, 256 - (ViewConfiguration.getTapTimeout() >> 16), key);
            if (!object.isNull(((String) key[0]).intern())) {
                int step = counterB + 13;
                counterA = step % 128;
                key = new Object[1];
                // As with name, counter parity chooses between two argument sets for the key that
                // text5 is read with.
                if (step % 2 != 0) {
                    int shift = 112 >> TextUtils.lastIndexOf("", 'e');
                    float minVolume = AudioTrack.getMinVolume();
                    decodeStringShifted(false, shift, 17 >>> (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1), new char[]{},
                            424 / TextUtils.getOffsetBefore("", 0), key);
                } else {
                    int shift = 13 - TextUtils.lastIndexOf("", '0');
                    float minVolume = AudioTrack.getMinVolume();
                    decodeStringShifted(false, shift, 14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new char[]{},
                            256 - TextUtils.getOffsetBefore("", 0), key);
                }
                text5 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeString(new char[]{}, 1 - TextUtils.getOffsetBefore("", 0), key);
            if (!object.isNull(((String) key[0]).intern())) {
                int step = counterB + 41;
                counterA = step % 128;
                key = new Object[1];
                // The counter parity picks one of two calls that differ only in the child index
                // given to getPackedPositionForChild.
                if (step % 2 != 0) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 1);
                    decodeString(new char[]{}, -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), key);
                } else {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    decodeString(new char[]{}, -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), key);
                }
                text6 = object.optString(((String) key[0]).intern());
            }

            float maxVolume = AudioTrack.getMaxVolume();
            key = new Object[1];
            decodeStringShifted(false, 10 - Color.blue(0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10, new char[]{},
                    255 - View.MeasureSpec.makeMeasureSpec(0, 0), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeStringShifted(false, 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 11,
                        new char[]{}, TextUtils.indexOf("", '0') + 256, key);
                // For text7 the counter step happens after the read rather than before it, so the
                // read does not depend on the step.
                text7 = object.optString(((String) key[0]).intern());
                int step = counterA + 105;
                counterB = step % 128;
            }

            key = new Object[1];
            decodeString(new char[]{}, KeyEvent.keyCodeFromString("") + 1, key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, Drawable.resolveOpacity(0, 0) + 1, key);
                text8 = object.optString(((String) key[0]).intern());
            }

            long uptimeMillis = SystemClock.uptimeMillis();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            key = new Object[1];
            decodeStringShifted(true, 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 14 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    new char[]{}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 255, key);
            if (!object.isNull(((String) key[0]).intern())) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                key = new Object[1];
                decodeStringShifted(true, (android.os.Process.myTid() >> 22) + 2,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13, new char[]{},
                        256 - View.resolveSizeAndState(0, 0, 0), key);
                text9 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeStringShifted(true, TextUtils.getTrimmedLength("") + 7, 14 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new char[]{},
                    254 - TextUtils.lastIndexOf("", '0'), key);
            if (!object.isNull(((String) key[0]).intern())) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                key = new Object[1];
                decodeStringShifted(true, Gravity.getAbsoluteGravity(0, 0) + 7, (android.os.Process.myTid() >> 22) + 14, new char[]{},
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 254, key);
                text10 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeString(new char[]{}, 1 - (ViewConfiguration.getEdgeSlop() >> 16), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, -ExpandableListView.getPackedPositionChild(0L), key);
                text11 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeStringShifted(true, KeyEvent.keyCodeFromString("") + 7, 11 - View.resolveSizeAndState(0, 0, 0), new char[]{},
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 254, key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeStringShifted(true, 7 - View.MeasureSpec.getSize(0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11, new char[]{},
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 254, key);
                text12 = object.optString(((String) key[0]).intern());
            }

            float minVolume = AudioTrack.getMinVolume();
            key = new Object[1];
            decodeStringShifted(true, View.resolveSize(0, 0) + 8, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11, new char[]{},
                    android.os.Process.getGidForName("") + 255, key);
            if (!object.isNull(((String) key[0]).intern())) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                key = new Object[1];
                decodeStringShifted(true, 8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), new char[]{},
                        KeyEvent.normalizeMetaState(0) + 254, key);
                text13 = object.optString(((String) key[0]).intern());
            }

            float scrollFriction = ViewConfiguration.getScrollFriction();
            key = new Object[1];
            decodeStringShifted(true, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10, 14 - TextUtils.lastIndexOf("", '0'),
                    new char[]{}, 255 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeStringShifted(true, 11 - KeyEvent.normalizeMetaState(0), 15 - Color.alpha(0), new char[]{},
                        KeyEvent.getDeadChar(0, 0) + 255, key);
                text14 = object.optString(((String) key[0]).intern());
            }

            float length2 = PointF.length(0.0F, 0.0F);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            key = new Object[1];
            decodeStringShifted(false, 7 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1), View.resolveSizeAndState(0, 0, 0) + 9, new char[]{},
                    256 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeStringShifted(false, View.getDefaultSize(0, 0) + 7, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9, new char[]{},
                        256 - (ViewConfiguration.getScrollDefaultDelay() >> 16), key);
                text15 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeStringShifted(false, 24 - TextUtils.getTrimmedLength(""), Color.rgb(0, 0, 0) + 16777240, new char[]{},
                    ExpandableListView.getPackedPositionChild(0L) + 258, key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeStringShifted(false, View.combineMeasuredStates(0, 0) + 24, TextUtils.indexOf("", "", 0) + 24, new char[]{},
                        257 - (android.os.Process.getThreadPriority(0) + 20 >> 6), key);
                text16 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeStringShifted(true, 54 - AndroidCharacter.getMirror('0'), View.combineMeasuredStates(0, 0) + 13, new char[]{},
                    TextUtils.indexOf("", '0') + 256, key);
            if (!object.isNull(((String) key[0]).intern())) {
                int step = counterB + 45;
                counterA = step % 128;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                key = new Object[1];
                decodeStringShifted(true, 6 - (ViewConfiguration.getTapTimeout() >> 16), 13 - View.MeasureSpec.getMode(0), new char[]{},
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 254, key);
                text17 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeString(new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 1, key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, TextUtils.getCapsMode("", 0, 0) + 1, key);
                text18 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeStringShifted(true, (ViewConfiguration.getFadingEdgeLength() >> 16) + 22, 22 - TextUtils.indexOf("", "", 0), new char[]{},
                    254 - (ViewConfiguration.getTapTimeout() >> 16), key);
            if (!object.isNull(((String) key[0]).intern())) {
                float length3 = PointF.length(0.0F, 0.0F);
                key = new Object[1];
                decodeStringShifted(true, (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1) + 22, 22 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        new char[]{}, 254 - TextUtils.indexOf("", "", 0, 0), key);
                text19 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeString(new char[]{}, Color.red(0) + 1, key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1, key);
                text20 = object.optString(((String) key[0]).intern());
            }

            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            key = new Object[1];
            decodeStringShifted(true, 3 - View.MeasureSpec.getMode(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 11, new char[]{},
                    (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 253, key);
            if (!object.isNull(((String) key[0]).intern())) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                key = new Object[1];
                decodeStringShifted(true, TextUtils.indexOf("", "", 0, 0) + 3,
                        12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), new char[]{},
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 254, key);
                text21 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeString(new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1, key);
            if (!object.isNull(((String) key[0]).intern())) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                key = new Object[1];
                decodeString(new char[]{}, 1 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), key);
                text22 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeString(new char[]{}, Color.green(0) + 1, key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16), key);
                text23 = object.optString(((String) key[0]).intern());

                // Whitespace-only values are stored as "", so a blank value and an absent key look
                // the same to getText23 and getFormattedRead. A value with visible text keeps its
                // surrounding spaces.
                if (text23 == null || text23.trim().isEmpty()) {
                    text23 = "";
                }
            }

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            key = new Object[1];
            decodeString(new char[]{}, globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1, key);
            if (!object.isNull(((String) key[0]).intern())) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                key = new Object[1];
                decodeString(new char[]{}, elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, key);
                // int5 is 1 when isInt5One should report true; any other number, including 2 or
                // -1, reads as false.
                int5 = toInt(object.opt(((String) key[0]).intern()));
            }

            long uptimeMillis1 = SystemClock.uptimeMillis();
            key = new Object[1];
            decodeStringShifted(false, (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 2, 11 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    new char[]{}, TextUtils.indexOf("", '0', 0, 0) + 255, key);
            if (!object.isNull(((String) key[0]).intern())) {
                long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                key = new Object[1];
                decodeStringShifted(false, 4 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1),
                        10 - ExpandableListView.getPackedPositionChild(0L), new char[]{}, 254 - Color.green(0), key);
                // int6 backs the blocked flag that isBlocked and is_blocked report; setInt6Flag
                // later overwrites it with 0 or 1.
                int6 = toInt(object.opt(((String) key[0]).intern()));
            }

            float maxVolume1 = AudioTrack.getMaxVolume();
            key = new Object[1];
            decodeString(new char[]{}, maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1, key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, TextUtils.indexOf("", "", 0, 0) + 1, key);
                int7 = toInt(object.opt(((String) key[0]).intern()));
            }

            key = new Object[1];
            decodeStringShifted(false, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3, 10 - android.os.Process.getGidForName(""),
                    new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 256, key);
            if (!object.isNull(((String) key[0]).intern())) {
                int step = counterB + 69;
                counterA = step % 128;
                key = new Object[1];
                decodeStringShifted(false, 2 - ExpandableListView.getPackedPositionChild(0L), 11 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        new char[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 256, key);
                int8 = toInt(object.opt(((String) key[0]).intern()));
            }

            key = new Object[1];
            decodeString(new char[]{}, 1 - (ViewConfiguration.getPressedStateDuration() >> 16), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, -TextUtils.lastIndexOf("", '0', 0, 0), key);
                text24 = object.optString(((String) key[0]).intern());
            }

            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            key = new Object[1];
            decodeStringShifted(false, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13, new char[]{},
                    TextUtils.indexOf("", "") + 253, key);
            if (!object.isNull(((String) key[0]).intern())) {
                int step = counterA + 123;
                counterB = step % 128;
                key = new Object[1];
                // Counter parity picks one of two argument sets for the read key of text25.
                if (step % 2 == 0) {
                    long uptimeMillis2 = SystemClock.uptimeMillis();
                    decodeStringShifted(true, uptimeMillis2 < 1L ? -1 : uptimeMillis2 == 1L ? 0 : 1,
                            92 >>> ExpandableListView.getPackedPositionChild(0L), new char[]{},
                            TextUtils.lastIndexOf("", '\f', 1, 1) * 29260, key);
                } else {
                    long uptimeMillis2 = SystemClock.uptimeMillis();
                    decodeStringShifted(false, uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1,
                            11 - ExpandableListView.getPackedPositionChild(0L), new char[]{},
                            TextUtils.lastIndexOf("", '0', 0, 0) + 254, key);
                }
                text25 = object.optString(((String) key[0]).intern());
            }

            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            key = new Object[1];
            decodeStringShifted(true, 7 - View.getDefaultSize(0, 0),
                    (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 10, new char[]{},
                    258 - (ViewConfiguration.getScrollBarSize() >> 8), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeStringShifted(true, 7 - Color.alpha(0), (ViewConfiguration.getEdgeSlop() >> 16) + 11, new char[]{},
                        View.resolveSizeAndState(0, 0, 0) + 258, key);
                int9 = toInt(object.opt(((String) key[0]).intern()));
            }

            key = new Object[1];
            decodeString(new char[]{}, -TextUtils.lastIndexOf("", '0', 0), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, (android.os.Process.myTid() >> 22) + 1, key);
                // optJSONArray returns null when the value is not an array, for example a string
                // or an object. In that case photos stays empty.
                JSONArray array = object.optJSONArray(((String) key[0]).intern());
                if (array != null) {
                    int count = array.length();
                    for (int index = 0; index < count; index++) {
                        // Each element becomes a Photo, and a Photo whose isValid() is false is
                        // dropped. Positions in photos can therefore differ from positions in the
                        // JSON array: with elements [valid, invalid, valid], the second valid one
                        // ends up at index 1.
                        Photo photo = new Photo(array.optJSONObject(index));
                        if (photo.isValid()) {
                            photos.add(photo);
                        }
                    }
                }
            }

            key = new Object[1];
            decodeString(new char[]{}, 1 - Color.alpha(0), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, 1 - (android.os.Process.myTid() >> 22), key);
                // Both fields get the parsed value, so calling syncState before any updateState
                // leaves relationship unchanged.
                previousRelationship = relationship = toInt(object.opt(((String) key[0]).intern()));
            }

            key = new Object[1];
            decodeString(new char[]{}, 1 - Gravity.getAbsoluteGravity(0, 0), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6), key);
                text26 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeString(new char[]{}, -MotionEvent.axisFromString(""), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, 1 - (ViewConfiguration.getWindowTouchSlop() >> 8), key);
                text27 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeStringShifted(true, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6, ImageFormat.getBitsPerPixel(0) + 8, new char[]{},
                    257 - android.os.Process.getGidForName(""), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeStringShifted(true, 5 - (byte) KeyEvent.getModifierMetaStateMask(), View.MeasureSpec.getSize(0) + 7, new char[]{},
                        258 - (ViewConfiguration.getScrollDefaultDelay() >> 16), key);
                text28 = object.optString(((String) key[0]).intern());
            }

            key = new Object[1];
            decodeString(new char[]{}, 1 - Color.blue(0), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, -TextUtils.lastIndexOf("", '0', 0), key);
                // badgeType values other than 1 and 2, including 0, get no badge from
                // getBadgeResource.
                badgeType = toInt(object.opt(((String) key[0]).intern()));
            }

            long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
            key = new Object[1];
            decodeStringShifted(false, 5 - TextUtils.indexOf("", "", 0, 0), 7 - (android.os.Process.myPid() >> 22), new char[]{},
                    257 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1), key);
            if (!object.isNull(((String) key[0]).intern())) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                key = new Object[1];
                decodeStringShifted(false, TextUtils.lastIndexOf("", '0') + 6, TextUtils.getOffsetBefore("", 0) + 7, new char[]{},
                        257 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), key);
                int2 = toInt(object.opt(((String) key[0]).intern()));
            }

            key = new Object[1];
            decodeString(new char[]{}, 1 - View.combineMeasuredStates(0, 0), key);
            if (!object.isNull(((String) key[0]).intern())) {
                key = new Object[1];
                decodeString(new char[]{}, 1 - (ViewConfiguration.getTouchSlop() >> 8), key);
                // int3 is what isInt3Set compares against.
                int3 = toInt(object.opt(((String) key[0]).intern()));
            }
        }



    }

    /**
     * Resets every parcelled field to "" or 0, plus previousRelationship. The detail fields
     * declared further down (cloverId, age, status and the rest) are left untouched. Both public
     * constructors call this before any parsing.
     */
    private void resetFields(){
        int i = counterB + 103;
        counterA = i % 128;

        text1 = "";
        name = "";
        text2 = "";
        text3 = "";
        int4 = 0;
        text4 = "";
        text5 = "";
        text6 = "";
        text7 = "";
        text8 = "";
        text9 = "";
        text10 = "";
        text11 = "";
        text12 = "";
        text13 = "";
        text14 = "";
        text15 = "";
        text16 = "";
        text17 = "";
        text18 = "";
        text19 = "";
        text20 = "";
        text21 = "";
        text22 = "";
        text23 = "";
        int5 = 0;
        int6 = 0;
        int7 = 0;
        int8 = 0;
        text24 = "";
        text25 = "";
        int9 = 0;
        // Keeps the same list object, so a list obtained earlier from getPhotos is emptied too.
        // trimToSize then drops the list's spare capacity.
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
            photos.trimToSize();
        }
        relationship = 0;
        text26 = "";
        text27 = "";
        text28 = "";
        badgeType = 0;
        int2 = 0;
        int3 = 0;
        previousRelationship = 0;

        int i2 = counterB + 25;
        counterA = i2 % 128;
    }


    /**
     * Like most accessors here, this steps counterA and counterB around reading the field. The
     * value returned is the field as stored, which can be null after unparcelling if null was
     * written.
     */
    public String getText1() {
        int i = counterB + 37;
        counterA = i % 128;
        String str = text1;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i2 = counterA + 3;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Also used for sharing: getShareName returns this same value.
     */
    public String getName() {
        int i = counterA + 115;
        counterB = i % 128;
        String name = this.name;
        if (i % 2 == 0) {
            int trap = 64 / 0;
        }
        return name;
    }

    public double getText2AsDouble() {
        int i = counterB + 111;
        counterA = i % 128;
        double value = Utilities.toDouble((Object) text2);
        int i2 = counterA + 47;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public String getText3() {
        int i = counterB + 5;
        counterA = i % 128;
        String text3 = this.text3;
        int i2 = counterA + 93;
        counterB = i2 % 128;
        return text3;
    }

    public int getInt4() {
        int i = counterB + 67;
        counterA = i % 128;
        int value = int4;
        int i2 = counterB + 33;
        counterA = i2 % 128;
        return value;
    }

    public String getText4() {
        int i = counterA + 111;
        counterB = i % 128;
        String text4 = this.text4;
        int i2 = counterA + 93;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 83 / 0;
        }
        return text4;
    }

    public String getText5() {
        int i = counterB + 57;
        counterA = i % 128;
        String text5 = this.text5;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return text5;
    }

    public String getText6() {
        int i = counterA + 33;
        counterB = i % 128;
        String text62 = text6;
        int i3 = counterA + 55;
        counterB = i3 % 128;
        return text62;
    }

    public String getText7() {
        int i = counterA + 21;
        counterB = i % 128;
        String text72 = text7;
        int i2 = counterA + 111;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return text72;
    }

    public String getText8() {
        int i = counterB + 75;
        counterA = i % 128;
        String text82 = text8;
        int i3 = counterA + 59;
        counterB = i3 % 128;
        return text82;
    }

    public String getText9() {
        int i = counterA + 5;
        counterB = i % 128;
        String text92 = text9;
        int i2 = counterB + 119;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 45 / 0;
        }
        return text92;
    }

    public String getText10() {
        int i = counterA + 71;
        counterB = i % 128;
        String text10 = this.text10;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = counterA + 87;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return text10;
    }

    public String getText11() {
        int i = counterA + 121;
        counterB = i % 128;
        String text112 = text11;
        int i2 = counterB + 53;
        counterA = i2 % 128;
        return text112;
    }

    public String getText12() {
        int i = counterA + 49;
        counterB = i % 128;
        String text12 = this.text12;
        int i2 = counterB + 63;
        counterA = i2 % 128;
        return text12;
    }

    public String getText13() {
        int i = counterA + 93;
        counterB = i % 128;
        String text132 = text13;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return text132;
    }

    public String getText14() {
        int i = counterB + 83;
        counterA = i % 128;
        String text142 = text14;
        int i2 = counterA + 85;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 71 / 0;
        }
        return text142;
    }

    public String getText17() {
        int i = counterB + 57;
        counterA = i % 128;
        String text17a = this.text17;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = counterA + 43;
        counterB = i2 % 128;
        return text17a;
    }

    public String getText18() {
        int i = counterA + 83;
        counterB = i % 128;
        String text182 = text18;
        int i3 = counterA + 35;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return text182;
    }

    public String getText20() {
        int i = counterA + 11;
        counterB = i % 128;
        String text202 = text20;
        int i2 = counterB + 43;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return text202;
    }

    public String getText21() {
        int i = counterA + 83;
        counterB = i % 128;
        String text212 = text21;
        int i2 = counterB + 83;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 79 / 0;
        }
        return text212;
    }

    public String getText22() {
        int i = counterB + 113;
        counterA = i % 128;
        String text222 = text22;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return text222;
    }

    public String getText23() {
        int i = counterB + 97;
        counterA = i % 128;
        String text232 = text23;
        int i2 = counterA + 87;
        counterB = i2 % 128;
        return text232;
    }

    /**
     * True only when int5 is exactly 1.
     */
    public boolean isInt5One() {
        int i = counterB + 105;
        counterA = i % 128;
        boolean result = false;
        if (this.int5 != 1) {
            int i2 = counterA + 11;
            counterB = i2 % 128;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * True only when int6 is exactly 1; is_blocked and isBlocked both return this.
     */
    public boolean isInt6One() {
        int i = counterA + 39;
        counterB = i % 128;
        boolean result = true;
        if (this.int6 != 1) {
            int i2 = counterB + 45;
            counterA = i2 % 128;
            int i3 = counterB + 13;
            counterA = i3 % 128;
            result = false;
        }
        int i4 = counterB + 55;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            int trap = 35 / 0;
        }
        return result;
    }

    /**
     * Stores true as 1 and false as 0, the values isInt6One tests for. Only int6 changes, and
     * writeToParcel carries the new value along.
     */
    public void setInt6Flag(boolean val) {
        int i = counterA + 103;
        counterB = i % 128;
        this.int6 = val ? 1 : 0;
        int i2 = counterA + 25;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 86 / 0;
        }
    }

    // int6 is the user's blocked flag: the only flag the screens set back after a block or unblock
    public boolean is_blocked() { return isInt6One(); }

    public boolean isBlocked() { return isInt6One(); }

    public void setIs_blocked(boolean blocked) { setInt6Flag(blocked); }

    // The profile's details under the names the profile screens read. Which of the text fields above
    // holds each is not shown by the code (the keys are hidden): empty until known.
    private String cloverId = "", active = "", geoLocationCity = "", relationshipStatus = "", sexualPreference = "";
    /**
     * Together with the line above and the fields below, these are not parcelled, not reset by
     * resetFields and not read in the JSON constructor. Only their initializers give them values,
     * so the getters return "", 0, false or the empty list held in listMixers.
     */
    private String height = "", ethnicity = "", hairColor = "", eyeColor = "", bodyType = "", schoolId = "";
    private String occupation = "", income = "", children = "", religion = "", zodiac = "", smokes = "";
    private String drinks = "", drugs = "", lookingFor = "", interests = "", instagram = "", twitter = "", snapchat = "";
    private int age;
    private boolean datesEnabled;
    /**
     * getListMixers returns this list itself, so a caller that adds to it changes this object's
     * list.
     */
    private List<MixerInfo> listMixers = new ArrayList<>();

    public String getClover_id() { return cloverId; }

    public int getInfo_age() { return age; }

    /**
     * Delegates to BaseUser's getBio, which holds whatever BaseUser took from the JSON in
     * super(object).
     */
    public String getInfo_bio() { return getBio(); }

    public String getActive() { return active; }

    public String getGeo_location_city() { return geoLocationCity; }

    public String getInfo_relationship_status() { return relationshipStatus; }

    public String getInfo_sexual_preference() { return sexualPreference; }

    public String getInfo_height() { return height; }

    public String getInfo_ethnicity() { return ethnicity; }

    public String getInfo_hair_color() { return hairColor; }

    public String getInfo_eye_color() { return eyeColor; }

    public String getInfo_body_type() { return bodyType; }

    public String getInfo_school_id() { return schoolId; }

    public String getInfo_occupation() { return occupation; }

    public String getInfo_income() { return income; }

    public String getInfo_children() { return children; }

    public String getInfo_religion() { return religion; }

    public String getInfo_zodiac() { return zodiac; }

    public String getInfo_smokes() { return smokes; }

    public String getInfo_drinks() { return drinks; }

    public String getInfo_drugs() { return drugs; }

    public String getLooking_for() { return lookingFor; }

    // Comma separated
    public String getInterests() { return interests; }

    /**
     * Splits interests on commas and returns the first part trimmed: "music, art" gives "music". A
     * null value gives "". String.split drops trailing empty parts, so ",,," yields an empty array
     * and also gives "", while ",art" gives "" from its empty first part.
     */
    public String getFirstInterest() {
        String[] parts = interests == null ? new String[0] : interests.split(",");
        return parts.length > 0 ? parts[0].trim() : "";
    }

    public String getInstagram() { return instagram; }

    public String getTwitter() { return twitter; }

    public String getSnapchat() { return snapchat; }

    public List<MixerInfo> getListMixers() { return listMixers; }

    // 0 none, 1 the viewer faved this user, 2 this user faved the viewer, 3 both: the state that
    // updateState moves to faved and isStateValid reads
    public int getRelationship() { return relationship; }

    public boolean isDatesEnabled() { return datesEnabled; }

    // Read by the Discover card and its photo viewer; which of the text/int fields above holds each is
    // not shown by the code (the keys are hidden): empty until known.
    private String status = "", token = "", senderId = "";
    /**
     * activeNow backs isActive. Like the strings above, these three flags keep their initial
     * false.
     */
    private boolean activeNow, restricted, limited;

    public String getStatus() { return status; }

    public String getToken() { return token; }

    public String getSenderId() { return senderId; }

    public boolean isActive() { return activeNow; }

    public boolean isRestricted() { return restricted; }

    public boolean isLimited() { return limited; }

    // The same details under the names the newer profile screen reads
    private String subtitle = "", education = "", politics = "", pets = "", exercise = "", language = "";
    private int occupationType;
    private boolean deactivated;

    /**
     * getAge and getInfo_age read the same age field.
     */
    public int getAge() { return age; }

    public String getSubtitle() { return subtitle; }

    public int getOccupationType() { return occupationType; }

    public String getOccupation() { return occupation; }

    public String getEducation() { return education; }

    public String getHeight() { return height; }

    public String getEthnicity() { return ethnicity; }

    public String getBodyType() { return bodyType; }

    public String getZodiac() { return zodiac; }

    public String getReligion() { return religion; }

    public String getSchoolId() { return schoolId; }

    public String getPolitics() { return politics; }

    /**
     * getDrinking and getSmoking return the same fields as getInfo_drinks and getInfo_smokes.
     */
    public String getDrinking() { return drinks; }

    public String getSmoking() { return smokes; }

    public String getChildren() { return children; }

    public String getPets() { return pets; }

    public String getExercise() { return exercise; }

    public String getLookingFor() { return lookingFor; }

    public String getLanguage() { return language; }

    public boolean isDeactivated() { return deactivated; }

    // What the live and party banners show of the user; the reply's keys for these are hidden
    private String region = "", country = "";
    private boolean highlighted, cohost;

    public String getRegion() { return region; }

    public String getCountry() { return country; }

    public boolean isHighlighted() { return highlighted; }

    public boolean isCohost() { return cohost; }

    // The share link carries the user's Clover ID and name
    public String getShareId() { return getClover_id(); }

    /**
     * The share data goes through getClover_id and getName: the ID is the cloverId field and the
     * name is the one parsed from JSON.
     */
    public String getShareName() { return getName(); }

    /**
     * Returns "" when text23 is null or blank. Otherwise it splits text23 on a separator decoded
     * at call time and formats the first piece. A piece of one character is returned as is; a
     * longer piece is recased word by word.
     */
    public String getFormattedRead() {
        String text232 = text23;
        if (text232 != null && !text232.trim().isEmpty()) {
            int i = counterA + 43;
            counterB = i % 128;
            String[] split;
            Object[] separator = new Object[1];
            if (i % 2 == 0) {
                // Counter parity chooses between two argument sets for the separator. String.split
                // treats the decoded result as a regular expression.
                decodeString(new char[]{}, 1 << View.combineMeasuredStates(1, 1), separator);
                split = text23.split(((String) separator[0]).intern());
                // If text23 holds nothing but separators, split returns an empty array and the
                // method gives "".
                if (split.length <= 0) {
                    return "";
                }
            } else {
                decodeString(new char[]{}, 1 - View.combineMeasuredStates(0, 0), separator);
                split = text23.split(((String) separator[0]).intern());
                if (split.length <= 0) {
                    return "";
                }
            }
            int i2 = counterB + 71;
            counterA = i2 % 128;
            String str = split[0];
            if (str != null) {
                int i3 = counterA + 17;
                counterB = i3 % 128;
                if (!str.trim().isEmpty()) {
                    // A one-character piece keeps its case; for example "x" stays "x".
                    if (str.length() < 2) {
                        int i4 = counterB + 47;
                        counterA = i4 % 128;
                        return str;
                    }
                    // Lowercasing with Locale.US avoids locale rules such as the Turkish dotless
                    // i. WordUtils.capitalize then uppercases the first letter of each
                    // whitespace-separated word, so "NEW YORK" becomes "New York".
                    String capitalized = WordUtils.capitalize(str.toLowerCase(Locale.US));
                    int i5 = counterA + 113;
                    counterB = i5 % 128;
                    return capitalized;
                }
            }
        }
        return "";
    }

    /**
     * Returns the live list, not a copy. Changes a caller makes are what writeToParcel writes
     * next.
     */
    public ArrayList<Photo> getPhotos() {
        int i = counterB + 101;
        counterA = i % 128;
        ArrayList<Photo> arrayList = this.photos;
        int i2 = counterB + 37;
        counterA = i2 % 128;
        return arrayList;
    }

    public ArrayList<Photo> getListPhotos() {
        return getPhotos();
    }

    // badge type: 1 -> elite, 2 -> top streamer
    public int getBadgeType() {
        return badgeType;
    }

    /**
     * Same result as getBadgeResource with the same argument.
     */
    public int getBadgeIcon(boolean isFollowingThisUser) {
        return getBadgeResource(isFollowingThisUser);
    }

    /**
     * Relationship 1 always counts as valid. For any other value, the parity of the stepped
     * counter decides: an odd step accepts 3 and an even step accepts 2. Values 0 and anything
     * outside 1..3 never count.
     */
    public boolean isStateValid() {
        int i = counterB + 17;
        counterA = i % 128;
        int state = this.relationship;
        boolean result = false;
        if (state != 1) {
            int i2 = counterA + 107;
            counterB = i2 % 128;
            if (i2 % 2 == 0 ? state == 2 : state == 3) {
                result = true;
            }
        } else {
            result = true;
        }
        int i3 = counterB + 111;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public String getText26() {
        int i = counterA + 39;
        counterB = i % 128;
        String text26a = this.text26;
        if (i % 2 == 0) {
            int trap = 1 / 0;
        }
        return text26a;
    }

    public String getText27() {
        int i = counterA + 123;
        counterB = i % 128;
        String text27a = this.text27;
        int i2 = counterB + 117;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return text27a;
    }

    public String getText28() {
        int i = counterB + 67;
        counterA = i % 128;
        String text28a = this.text28;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return text28a;
    }

    /**
     * Returns badgeType, the same value getBadgeType gives.
     */
    public int getInt1() {
        int i = counterA + 125;
        counterB = i % 128;
        int value = badgeType;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = counterA + 39;
        counterB = i2 % 128;
        return value;
    }

    /**
     * Returns true only when the stepped counter is odd and int3 is 1. On an even step both
     * branches end in false, whatever int3 holds.
     */
    public boolean isInt3Set() {
        int i = counterA + 31;
        counterB = i % 128;
        if (i % 2 != 0) {
            if (int3 == 1) {
                return true;
            }
        } else if (int3 == 0) {
            return false;
        }
        int i2 = counterB + 87;
        counterA = i2 % 128;
        return false;
    }

    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        int i = counterA + 103;
        counterB = i % 128;
        int i2 = counterB + 41;
        counterA = i2 % 128;
        return 0;
    }

    /**
     * Field order here is the contract with the private Parcel constructor. A field added, removed
     * or moved here must change there in the same position, or unparcelling reads the wrong
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int i = counterB + 65;
        counterA = i % 128;
        dest.writeString(text1);
        dest.writeString(name);
        dest.writeString(text2);
        dest.writeString(text3);
        dest.writeInt(int4);
        dest.writeString(text4);
        dest.writeString(text5);
        dest.writeString(text6);
        dest.writeString(text7);
        dest.writeString(text8);
        dest.writeString(text9);
        dest.writeString(text10);
        dest.writeString(text11);
        dest.writeString(text12);
        dest.writeString(text13);
        dest.writeString(text14);
        dest.writeString(text15);
        dest.writeString(text16);
        dest.writeString(text17);
        dest.writeString(text18);
        dest.writeString(text19);
        dest.writeString(text20);
        dest.writeString(text21);
        dest.writeString(text22);
        dest.writeString(text23);
        dest.writeInt(int5);
        dest.writeInt(int6);
        dest.writeInt(int7);
        dest.writeInt(int8);
        dest.writeString(text24);
        dest.writeString(text25);
        dest.writeInt(int9);
        // writeTypedList writes the element count and then each Photo through its own
        // writeToParcel. readTypedList reads them back with Photo.CREATOR.
        dest.writeTypedList(photos);
        dest.writeInt(relationship);
        dest.writeString(text26);
        dest.writeString(text27);
        dest.writeString(text28);

        dest.writeInt(badgeType);
        dest.writeInt(int2);
        dest.writeInt(int3);
        int i2 = counterB + 17;
        counterA = i2 % 128;
    }

    /**
     * Undoes the last updateState by copying previousRelationship back. Example: state 2, then
     * updateState gives 3 with 2 saved, then syncState gives 2 again. Only one step can be undone.
     */
    public void syncState() {
        int i = counterA + 69;
        counterB = i % 128;
        this.relationship = this.previousRelationship;
        int i2 = counterB + 1;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 97 / 0;
        }
    }

    /**
     * badgeType 1 selects the elite badge and 2 the top badge. Whether the viewer follows the user
     * picks the outline_yes or outline_no drawable. Any other badgeType returns 0, which is never
     * a valid Android resource ID, so callers can test for 0 to show no badge.
     */
    public int getBadgeResource(boolean isFollowingThisUser){
        int i = counterB + 85;
        counterA = i % 128;
        if (badgeType==1){
            int resource;
            if (!isFollowingThisUser) {
                resource = R.drawable.ic_streamerbadge_elite_outline_no;
            } else {
                int i2 = counterB + 57;
                counterA = i2 % 128;
                resource = R.drawable.ic_streamerbadge_elite_outline_yes;
            }
            return resource;
        } else if (badgeType==2){
            int resource = R.drawable.ic_streamerbadge_top_outline_yes;
            if (isFollowingThisUser) {
                int i2 = counterB + 61;
                counterA = i2 % 128;
                if (i2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            } else {
                resource = R.drawable.ic_streamerbadge_top_outline_no;
            }
            return resource;
        }
        int i3 = counterA + 9;
        counterB = i3 % 128;
        return 0;
    }

    /**
     * Saves the current relationship, then moves 0 to 1 and 2 to 3; 1, 3 and any other value stay
     * as they are. Calling it twice in a row overwrites the saved value: 0 becomes 1 with 0 saved,
     * then stays 1 with 1 saved, so syncState afterwards gives 1, not 0.
     */
    public void updateState(){
        int state = this.relationship;
        previousRelationship = state;
        if (state == 0) {
            relationship = 1;
            int i = counterA + 67;
            counterB = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        if (state == 2) {
            int i = counterA + 41;
            counterB = i % 128;
            relationship = 3;
        }
        int i2 = counterB + 27;
        counterA = i2 % 128;
    }

    /**
     * Builds a string in place in a char array and returns it through decoded[0], since the method
     * itself returns nothing. The first four chars of the prepared array serve only as a mask, and
     * the result is the rest of the array.
     */
    private static void decodeString(char[] input, int n, Object[] decoded) {
        try {
            XorCursor cursor = new XorCursor();
            // XorCursor.prepare takes decodeKey mixed with a fixed constant, the input chars and
            // n, and builds the working array. The cursor then starts at index 4, just past the
            // mask chars.
            char[] chars = XorCursor.prepare(decodeKey ^ 0x440c0a7f3e4f22c7L, input, n);
            cursor.index = 4;
            while (cursor.index < chars.length) {
                int step = decoderCounterB + 89;
                decoderCounterA = step % 128;
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                // Each char from index 4 on is XORed with mask char index % 4; for example index 6
                // uses char 2. The per-character method then maps that value using its offset from
                // the start of the result and decodeKey.
                long value = chars[cursor.index] ^ chars[cursor.index % 4];
                long offset = cursor.offset;
                long keyValue = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = keyValue;
                    args[1] = offset;
                    args[0] = value;
                    // Each reflective method is looked up once and cached in
                    // ReflectionCache.methods under a fixed int key, so later calls skip the class
                    // load and getMethod.
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1259,
                                (char) (8619 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                1 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] methodName = new Object[1];
                        decodeKeyString(b, b1, (byte) (b1 - 1), methodName);
                        // decodeKeyString supplies the method name; the method takes three long
                        // parameters, matching the three boxed longs in args.
                        method = target.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    // Invoking with a null receiver means the target is a static method; the boxed
                    // Character it returns is unboxed into charValue.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps whatever the target throws in InvocationTargetException.
                    // Throwing the cause instead hands the caller the original exception, and the
                    // outer catch passes it on through rethrow.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    // The cursor is passed as both arguments of the second method. The loop body
                    // never changes cursor.index itself, so the loop ends only once this call has
                    // moved the index past the array.
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 804,
                                (char) (-1 - android.os.Process.getGidForName("")),
                                TextUtils.getCapsMode("", 0, 0) + 40);
                        byte b = (byte) (decodeModulus & 7);
                        byte b1 = (byte) (b - 1);
                        Object[] methodName = new Object[1];
                        decodeKeyString(b, b1, (byte) (b1 - 1), methodName);
                        method = target.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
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
            // Drops the four mask chars. A prepared array of exactly four chars therefore gives
            // "".
            String str = new String(chars, 4, chars.length - 4);
            int step = decoderCounterA + 111;
            decoderCounterB = step % 128;
            if (step % 2 == 0) {
                int trap = 89 / 0;
            }
            decoded[0] = str;
        } catch (Throwable th) {
            // rethrow throws the Throwable unchanged, checked or not, so the method needs no
            // throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Builds a string of length shift and returns it through decoded[0]. Each char is key plus the
     * matching input char, mapped through a reflective method together with decodeIndexB. The
     * result is rotated left by n when n is positive, and reversed when the first flag is true.
     */
    private static void decodeStringShifted(boolean empty, int n, int shift, char[] input, int key, Object[] decoded) {
        try {
            ShiftCursor writeVar = new ShiftCursor();
            char[] cArr = new char[shift];
            writeVar.index = 0;
            int step = decoderCounterB + 125;
            decoderCounterA = step % 128;
            while (writeVar.index < shift) {
                writeVar.value = input[writeVar.index];
                // The addition happens in int and the cast to char keeps the low 16 bits, so a sum
                // past 65535 wraps around.
                cArr[writeVar.index] = (char) (key + writeVar.value);
                int index = writeVar.index;
                char c = cArr[index];
                int indexB = decodeIndexB;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = indexB;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        int classId = ImageFormat.getBitsPerPixel(0) + 1740;
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class<?>) ReflectionCache.loadClass(classId,
                                (char) (1013 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                62 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cArr[index] = charValue;
                // As in decodeString, the loop body does not advance writeVar.index; the loop ends
                // only once this reflective step has moved it.
                try {
                    Object[] args = new Object[2];
                    args[1] = writeVar;
                    args[0] = writeVar;
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 1540,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 30485),
                                1 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte b = (byte) 3;
                        byte b1 = (byte) (b - 3);
                        Object[] methodName = new Object[1];
                        decodeKeyString(b, b1, (byte) (b1 - 1), methodName);
                        method = target.getMethod((String) methodName[0], Object.class, Object.class);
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
            // Left rotation by n: the first n chars move to the end. For "abcde" with n = 2, the
            // copy of "ab" goes to positions 3 and 4 and "cde" to positions 0 to 2, giving
            // "cdeab". With n of 0 or less the order is kept.
            if (n > 0) {
                writeVar.second = n;
                char[] cArr2 = new char[shift];
                System.arraycopy(cArr, 0, cArr2, 0, shift);
                System.arraycopy(cArr2, 0, cArr, shift - writeVar.second, writeVar.second);
                System.arraycopy(cArr2, writeVar.second, cArr, 0, shift - writeVar.second);
            }
            // When the flag is set, a second pass fills cArr3 and it replaces cArr, so reversal is
            // applied after the rotation.
            if (empty) {
                char[] cArr3 = new char[shift];
                writeVar.index = 0;
                while (writeVar.index < shift) {
                    int step2 = decoderCounterB + 113;
                    decoderCounterA = step2 % 128;
                    if (step2 % 2 != 0) {
                        cArr3[writeVar.index] = cArr[shift % writeVar.index * 0];
                        try {
                            Object[] args = new Object[2];
                            args[1] = writeVar;
                            args[0] = writeVar;
                            Object method = ReflectionCache.methods.get(1215437583);
                            if (method == null) {
                                Class<?> target = (Class<?>) ReflectionCache.loadClass(Color.red(0) + 1540,
                                        (char) (30485 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        View.resolveSize(0, 0) + 1);
                                byte b = (byte) 3;
                                byte b1 = (byte) (b - 3);
                                Object[] methodName = new Object[1];
                                decodeKeyString(b, b1, (byte) (b1 - 1), methodName);
                                method = target.getMethod((String) methodName[0], Object.class, Object.class);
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
                    } else {
                        // Copying from position shift - index - 1 reverses the order: "cdeab"
                        // becomes "baedc".
                        cArr3[writeVar.index] = cArr[shift - writeVar.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = writeVar;
                            args[0] = writeVar;
                            Object method = ReflectionCache.methods.get(1215437583);
                            if (method == null) {
                                Class<?> target = (Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 1540,
                                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 30485),
                                        1 - TextUtils.getTrimmedLength(""));
                                byte b = (byte) 3;
                                byte b1 = (byte) (b - 3);
                                Object[] methodName = new Object[1];
                                decodeKeyString(b, b1, (byte) (b1 - 1), methodName);
                                method = target.getMethod((String) methodName[0], Object.class, Object.class);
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
                }
                cArr = cArr3;
            }
            decoded[0] = new String(cArr);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Gives decodeKey and decodeIndexB their values; the static initializer calls it before
     * CREATOR is built and before any decode can run.
     */
    static void initStatics() {
        decodeKey = 7872746515575244190L;
        decodeIndexB = 1932100673;
    }

    /**
     * Builds a byte string whose length is 1 - 4 * second; for example second = -1 gives 5 bytes.
     * The first byte is 116 - 4 * first. Each later byte is the previous one minus
     * table[tableIndex], where tableIndex starts at magic + 4 and is incremented before every
     * read.
     */
    private static void decodeKeyString(byte first, byte second, byte magic, Object[] decoded) {
        int value = 116 - first * 4;
        byte[] table = decodeTable;
        int tableIndex = magic + 4;
        int length = 1 - second * 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value += -last;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            tableIndex++;
            // The cast keeps the low eight bits of value, so a running value below -128 or above
            // 127 wraps.
            bytes[position] = (byte) value;
            if (position == last) {
                // new String(bytes, 0) uses 0 as each char's high byte, so each char is the
                // unsigned value of its byte, with no charset decoding.
                decoded[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[tableIndex];
            position++;
            value += -delta;
        }
    }

    /**
     * All int fields read from JSON go through here, so a change to how JSON numbers become ints
     * needs to be made in this one place.
     */
    private static int toInt(Object value) {
        return Utilities.toInt(value);
    }

    /**
     * Works because the cast to the type parameter T is unchecked and erased: any Throwable,
     * checked or not, is thrown as is. The method never returns normally, and writing "throw
     * rethrow(...)" lets callers end a path with it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
