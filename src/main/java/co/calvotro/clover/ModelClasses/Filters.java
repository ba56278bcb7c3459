/*
 * Turns a JSON object with two optional nested sections into 26 filter fields (five ints, two
 * doubles and nineteen strings), and turns them back into a flat, insertion-ordered map through
 * toMap, with equals and hashCode over the same fields and plain getters and setters. None of the
 * JSON key names appear as literals: each one is produced at run time by decodeText or
 * decodeBlocks, which reach helper methods by reflection and keep them in ReflectionCache.methods.
 * The constructor and toMap must therefore decode matching names for a field to be read and
 * written under the same key. Nearly every method also advances the static slotA and slotB
 * counters, which all instances and threads share without synchronization. The two static refresh
 * flags and selectedInterests sit outside the field set and play no part in toMap, equals or
 * hashCode.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.ObjectsCompat;

import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BlockState;
import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

/**
 * Outside code can create instances only through the JSON constructor, because the no-argument one
 * is private. That constructor always runs first, so every field starts from a known value before
 * any input is applied.
 */
public class Filters {
    /**
     * slotA and slotB are static, so every instance and thread shares them. Methods repeatedly set
     * one slot to (the other slot plus an odd constant) % 128. For example, with slotB at its
     * start value of 1, getMaxValue first stores 1 + 31 = 32 in slotA. All addends are positive,
     * so both slots stay within 0..127. The parity of each sum picks between branches that read
     * the same field.
     */
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * Passed as the only argument to the reflectively found method in decodeText. That method's
     * Integer result becomes the key subtracted from every decoded character, and it is recomputed
     * on each call.
     */
    private static int seedKey = 434479423;
    /**
     * decodeBlocks reads this array twice: once for the length of its key schedule and once as the
     * source of the keys. The rounds use keys[0] through keys[17], so fewer than 18 entries would
     * overrun the keys array.
     */
    private static int[] intTable = new int[]{};
    /**
     * decodeText runs each entry through a reflective int-to-Character method before use. It then
     * indexes the resulting table by each data value plus or minus the offset argument, so every
     * such index must fall inside this array.
     */
    private static char[] charTable = new char[]{};
    /**
     * When true, decodeText decodes its bytes argument and returns. Only when it is false does
     * writeEnabled choose between the chars argument and the ints argument.
     */
    private static boolean decodeEnabled = true;
    private static boolean writeEnabled = true;
    /**
     * cursorLow and cursorHigh are counters like slotA and slotB, but only the decoding methods
     * touch them. Their parity picks between branches in decodeText's table loop and at its end.
     */
    private static int cursorLow = 0;
    public static final byte[] emptyBytes = new byte[]{};
    private static int cursorHigh = 1;
    public static final int keyOffset = 157;
    // Raised when the search location changes; the Discover and Dates tabs reload once and lower it.
    private static boolean shouldRefreshDiscover = false;
    /**
     * Both refresh flags are static, so they are shared by every Filters instance and stay raised
     * until some caller lowers them.
     */
    private static boolean shouldRefreshDates = false;

    /**
     * Reading the flag does not lower it. A caller that reloads must call
     * setShouldRefreshDiscover(false) itself, or every later check still reports true.
     */
    public static boolean shouldRefreshDiscover() {
        return shouldRefreshDiscover;
    }

    public static void setShouldRefreshDiscover(boolean shouldRefresh) {
        shouldRefreshDiscover = shouldRefresh;
    }

    /**
     * Like the Discover getter, this only reads the flag; lowering it is left to
     * setShouldRefreshDates.
     */
    public static boolean shouldRefreshDates() {
        return shouldRefreshDates;
    }

    public static void setShouldRefreshDates(boolean shouldRefresh) {
        shouldRefreshDates = shouldRefresh;
    }
    // The interests the filters ask for, in the text the interest picker hands back; the filters
    // screen sets it from the picker's result and passes it to the picker again.
    private String selectedInterests = "";

    public String getSelectedInterests() {
        return selectedInterests;
    }

    /**
     * Stores the text as given, with no null check. The field is outside toMap, equals and
     * hashCode, so changing it never alters how two filters compare or what toMap produces.
     */
    public void setSelectedInterests(String selectedInterests) {
        this.selectedInterests = selectedInterests;
    }
    /**
     * The 26 instance fields from here down are exactly the ones the JSON constructor fills and
     * toMap writes, and the same set equals compares and hashCode combines. The private
     * constructor gives every one of them a starting value.
     */
    private int iconCode;
    private int maxValue;
    private int minValue;
    private int sortOrder;
    private int typeCode;
    private String altText;
    private String detail;
    private String endLabel;
    private String errorText;
    private String footerText;
    private String helperText;
    private String keyText;
    private String labelText;
    private String prefixText;
    private String rawText;
    private String startLabel;
    private String subtitleText;
    private String summaryText;
    private String suffixText;
    private String tagText;
    private String titleText;
    private String unitLabel;
    private String valueLabel;
    private String valueText;
    private double defaultValue;
    private double stepValue;

    /**
     * Sets every field so that the JSON constructor only overwrites what the input actually
     * supplies: minValue 18, maxValue 60, the numeric fields 0, and every string except titleText
     * and subtitleText set to empty text. Those two start from decoded text instead.
     */
    private Filters() {
        minValue = 18;
        maxValue = 60;
        startLabel = "";
        endLabel = "";
        unitLabel = "";
        stepValue = 0.0d;
        defaultValue = 0.0d;
        typeCode = 0;
        byte[] data = {};
        // Color.red(0) is 0, because the red channel of a zero color is zero, so shift is 127.
        int shift = 127 - Color.red(0);
        Object[] result = new Object[1];
        decodeText(null, null, data, shift, result);
        // intern() swaps the freshly built string for the pooled instance with the same content,
        // so repeated constructions share one title object.
        titleText = ((String) result[0]).intern();
        byte[] data1 = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is positive, so the sign term is 1 and shift1 is 127, the same
        // offset the title used.
        int shift1 = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] result1 = new Object[1];
        decodeText(null, null, data1, shift1, result1);
        subtitleText = ((String) result1[0]).intern();
        iconCode = 0;
        sortOrder = 0;
        prefixText = "";
        suffixText = "";
        helperText = "";
        errorText = "";
        valueLabel = "";
        keyText = "";
        altText = "";
        summaryText = "";
        detail = "";
        tagText = "";
        rawText = "";
        valueText = "";
        labelText = "";
        footerText = "";
    }

    /**
     * Begins with this() so all defaults are in place, then reads two nested objects, each under a
     * decoded key. A field changes only when its own key is present and not JSON null, so omitted
     * keys keep their defaults. A null jsonObject skips all parsing. The two sections are handled
     * independently, so either may be missing without affecting the other.
     */
    public Filters(JSONObject jsonObject) {
        this();
        if (jsonObject != null) {
            // length() counts the object's keys, so an object with no keys returns here and the
            // instance keeps every default from the private constructor.
            if (jsonObject.length() <= 0) {
                return;
            }
            int[] blocks = {};
            // Each key follows the same pattern: decodeBlocks or decodeText writes the text into
            // result[0], which is cast to String and interned before the lookup. Here the length
            // is 7 minus the pressed-state duration shifted right by 16, which is 7 for any
            // duration below 65536.
            int shift = 7 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] result = new Object[1];
            decodeBlocks(blocks, shift, result);
            // optJSONObject returns null both when the key is absent and when its value is not an
            // object, so the test below skips the first section in either case.
            JSONObject firstSection = jsonObject.optJSONObject(((String) result[0]).intern());
            // A comparison such as (x ? 44 : 95) == 44 is simply x. The same shape, with other
            // pairs of constants, recurs through the whole class and each instance reduces to the
            // plain condition.
            if ((firstSection != null ? 44 : 95) == 44 && firstSection.length() > 0) {
                // With slotB at its start value of 1, counter1 is 68, so slotA becomes 68 and
                // parity2 is 0. None of this touches the parsed fields.
                int counter1 = slotB + 67;
                slotA = counter1 % 128;
                int parity2 = counter1 % 2;
                byte[] data = {};
                int shift3 = TextUtils.getTrimmedLength("") + 127;
                Object[] result1 = new Object[1];
                decodeText(null, null, data, shift3, result1);
                // isNull is true both for an absent key and for an explicit JSON null, so either
                // one leaves minValue at 18.
                if (!firstSection.isNull(((String) result1[0]).intern())) {
                    byte[] data1 = {};
                    // The name tested above and the name read here come from separate decodeText
                    // calls. Both must produce the same text, or the value would be read from a
                    // key other than the one just checked.
                    int shift4 = 126 - android.os.Process.getGidForName("");
                    Object[] result2 = new Object[1];
                    decodeText(null, null, data1, shift4, result2);
                    // opt hands over the raw value, whether a number, text or something else, and
                    // Utilities.toInt decides how it becomes an int.
                    minValue = toIntValue(firstSection.opt(((String) result2[0]).intern()));
                }
                byte[] data1 = {};
                int shift4 = ExpandableListView.getPackedPositionType(0L) + 127;
                Object[] result2 = new Object[1];
                decodeText(null, null, data1, shift4, result2);
                if (!firstSection.isNull(((String) result2[0]).intern())) {
                    byte[] data2 = {};
                    int shift5 = 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] result3 = new Object[1];
                    decodeText(null, null, data2, shift5, result3);
                    // maxValue replaces its default of 60 only when the key was present and
                    // non-null. Nothing here checks it against minValue.
                    maxValue = toIntValue(firstSection.opt(((String) result3[0]).intern()));
                }
                // Two ints make one 64-bit block, so decodeBlocks produces four characters. The
                // length is the double-tap timeout shifted right by 16, plus 4, which is 4 for any
                // timeout below 65536, so the whole block is used. toMap decodes the same two ints
                // with a length of 4 minus the tap timeout shifted by 16, so both sides use the
                // same key.
                int[] blocks1 = {432241482, 992828926};
                int shift5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
                Object[] result3 = new Object[1];
                decodeBlocks(blocks1, shift5, result3);
                if (!firstSection.isNull(((String) result3[0]).intern())) {
                    int[] blocks2 = {432241482, 992828926};
                    int shift6 = TextUtils.indexOf("", "", 0, 0) + 4;
                    Object[] result4 = new Object[1];
                    decodeBlocks(blocks2, shift6, result4);
                    // optString converts the stored value to text, so a number under this key
                    // becomes its decimal string rather than being skipped.
                    startLabel = firstSection.optString(((String) result4[0]).intern());
                }
                byte[] data2 = {};
                int shift6 = 127 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] result4 = new Object[1];
                decodeText(null, null, data2, shift6, result4);
                if (!firstSection.isNull(((String) result4[0]).intern())) {
                    // This only advances the shared counters: slotA takes slotB + 19 reduced mod
                    // 128, and the result has no effect on endLabel.
                    int counter7 = slotB + 19;
                    slotA = counter7 % 128;
                    int parity8 = counter7 % 2;
                    byte[] data3 = {};
                    int shift9 = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] result5 = new Object[1];
                    decodeText(null, null, data3, shift9, result5);
                    endLabel = firstSection.optString(((String) result5[0]).intern());
                }
                byte[] data3 = {};
                int shift7 = 127 - KeyEvent.getDeadChar(0, 0);
                Object[] result5 = new Object[1];
                decodeText(null, null, data3, shift7, result5);
                if ((!firstSection.isNull(((String) result5[0]).intern()) ? 8 : 31) == 8) {
                    int counter8 = slotB + 75;
                    slotA = counter8 % 128;
                    Object decoded;
                    if (counter8 % 2 != 0) {
                        byte[] data4 = {};
                        int shift9 = 28796 >>> TextUtils.indexOf("", '~', 0, 0);
                        Object[] result6 = new Object[1];
                        decodeText(null, null, data4, shift9, result6);
                        decoded = result6[0];
                    } else {
                        byte[] data4 = {};
                        int shift9 = TextUtils.indexOf("", '0', 0, 0) + 128;
                        Object[] result6 = new Object[1];
                        decodeText(null, null, data4, shift9, result6);
                        decoded = result6[0];
                    }
                    // unitLabel takes whatever the key decoded in the chosen branch names, read as
                    // text the same way as the other labels.
                    unitLabel = firstSection.optString(((String) decoded).intern());
                }
                // getPackedPositionForChild(0, 0) sets the top bit that marks a child position, so
                // the long is negative, the sign term is -1 and the length is 3. The read below
                // uses the key-repeat timeout shifted by 16, plus 3, which is also 3. toMap
                // decodes the same two ints with length 3, so the step key matches on both sides.
                int[] blocks2 = {1941398223, 276361938};
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int shift8 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4;
                Object[] result6 = new Object[1];
                decodeBlocks(blocks2, shift8, result6);
                if (!firstSection.isNull(((String) result6[0]).intern())) {
                    int[] blocks3 = {1941398223, 276361938};
                    int shift9 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
                    Object[] result7 = new Object[1];
                    decodeBlocks(blocks3, shift9, result7);
                    stepValue = toDoubleValue(firstSection.opt(((String) result7[0]).intern()));
                }
                int[] blocks3 = {1752435777, -1313196563};
                // Gravity.getAbsoluteGravity(0, 0) is 0 because no relative flags are set, giving
                // length 3. toMap reaches 3 by adding 16777219 to Color.rgb(0, 0, 0), which is
                // opaque black, -16777216.
                int shift9 = 3 - Gravity.getAbsoluteGravity(0, 0);
                Object[] result7 = new Object[1];
                decodeBlocks(blocks3, shift9, result7);
                if (!firstSection.isNull(((String) result7[0]).intern())) {
                    int counter10 = slotB + 81;
                    slotA = counter10 % 128;
                    Object decoded;
                    // Both branches are identical, so the key used for defaultValue does not
                    // depend on counter10's parity.
                    if ((counter10 % 2 != 0 ? 1 : 0) != 0) {
                        int[] blocks4 = {1752435777, -1313196563};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // For a positive global-action-key timeout the sign term is 1, so the
                        // length is 3 again, matching the test above.
                        int shift11 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2;
                        Object[] result8 = new Object[1];
                        decodeBlocks(blocks4, shift11, result8);
                        decoded = result8[0];
                    } else {
                        int[] blocks4 = {1752435777, -1313196563};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int shift11 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2;
                        Object[] result8 = new Object[1];
                        decodeBlocks(blocks4, shift11, result8);
                        decoded = result8[0];
                    }
                    defaultValue = toDoubleValue(firstSection.opt(((String) decoded).intern()));
                }
                byte[] data4 = {};
                int shift10 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
                Object[] result8 = new Object[1];
                decodeText(null, null, data4, shift10, result8);
                if (!firstSection.isNull(((String) result8[0]).intern())) {
                    byte[] data5 = {};
                    int shift11 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                    Object[] result9 = new Object[1];
                    decodeText(null, null, data5, shift11, result9);
                    // typeCode is stored as read. toMap later treats 1 differently from every
                    // other value.
                    typeCode = toIntValue(firstSection.opt(((String) result9[0]).intern()));
                }
                byte[] data5 = {};
                int shift11 = View.resolveSize(0, 0) + 127;
                Object[] result9 = new Object[1];
                decodeText(null, null, data5, shift11, result9);
                // titleText is the only field read with optString's two-argument form. The second
                // decoded string is used only when the lookup produces no value, but it is decoded
                // every time this branch runs.
                if (!firstSection.isNull(((String) result9[0]).intern())) {
                    byte[] data6 = {};
                    int shift12 = 127 - Gravity.getAbsoluteGravity(0, 0);
                    Object[] result10 = new Object[1];
                    decodeText(null, null, data6, shift12, result10);
                    String key = ((String) result10[0]).intern();
                    byte[] data7 = {};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // For a positive timeout the sign term is 1, so the offset is 127.
                    int shift13 = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] result11 = new Object[1];
                    decodeText(null, null, data7, shift13, result11);
                    titleText = firstSection.optString(key, ((String) result11[0]).intern());
                }
            }
            // The second section is looked up whether or not the first existed. Its key decoder
            // works the same way, with TextUtils.getTrimmedLength("") adding 0 to the offset of
            // 127.
            byte[] data = {};
            int shift1 = 127 - TextUtils.getTrimmedLength("");
            Object[] result1 = new Object[1];
            decodeText(null, null, data, shift1, result1);
            JSONObject secondSection = jsonObject.optJSONObject(((String) result1[0]).intern());
            // The same null-or-empty rule as the first section applies: a missing section, a
            // non-object value or an object without keys leaves all of the section's fields at
            // their defaults.
            if ((secondSection != null ? 1 : 0) != 0 && secondSection.length() > 0) {
                // counter2 is built from slotA, unlike the first section's counters, which start
                // from slotB, and it writes into slotB. Its parity only chooses which of two equal
                // tests runs.
                int counter2 = slotA + 39;
                slotB = counter2 % 128;
                subtitleBlock: {
                    // The branches differ only in how the length is formed. 14 >>> Color.alpha(0)
                    // and 14 - Color.alpha(0) are both 14, because alpha of 0 is 0, so the same
                    // key is tested either way. A missing or null subtitle leaves the whole
                    // labeled block, keeping subtitleText's decoded default.
                    if ((counter2 % 2 == 0 ? 0 : 1) != 1) {
                        int[] blocks1 = {};
                        int shift3 = 14 >>> Color.alpha(0);
                        Object[] result2 = new Object[1];
                        decodeBlocks(blocks1, shift3, result2);
                        if ((!secondSection.isNull(((String) result2[0]).intern()) ? 65 : 80) == 80) {
                            break subtitleBlock;
                        }
                    } else {
                        int[] blocks1 = {};
                        int shift3 = 14 - Color.alpha(0);
                        Object[] result2 = new Object[1];
                        decodeBlocks(blocks1, shift3, result2);
                        if (secondSection.isNull(((String) result2[0]).intern())) {
                            break subtitleBlock;
                        }
                    }
                    int[] blocks1 = {};
                    // TextUtils.indexOf returns -1 when '0' is not found in the empty text, so the
                    // length is 14, matching the test above and the length toMap uses for this
                    // key.
                    int shift3 = TextUtils.indexOf("", '0', 0) + 15;
                    Object[] result2 = new Object[1];
                    decodeBlocks(blocks1, shift3, result2);
                    // The field takes the JSON text before any check, and the comparison works on
                    // a trimmed copy. If the text passes both checks below, the field keeps its
                    // untrimmed form.
                    String trimmed = (subtitleText = secondSection.optString(((String) result2[0]).intern())).trim();
                    // The JSON subtitle survives only if its trimmed text equals one of two
                    // decoded values. If it matches neither, subtitleText is overwritten with a
                    // third decoded value. For example, text that differs from both checks ends up
                    // as the decoded replacement, not as the JSON text.
                    int[] blocks2 = {-2076088549, -7221238};
                    float length = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0, so the sign term is 0, the length is 1, and only
                    // the first decoded character takes part in the comparison.
                    int shift4 = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    Object[] result3 = new Object[1];
                    decodeBlocks(blocks2, shift4, result3);
                    if ((!trimmed.equals(((String) result3[0]).intern()) ? 64 : 80) == 64) {
                        int counter5 = slotB + 47;
                        slotA = counter5 % 128;
                        int parity6 = counter5 % 2;
                        String trimmed1 = subtitleText.trim();
                        int[] blocks3 = {1088918140, -735978298};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // uptimeMillis is positive once the device is running, so the sign term,
                        // and with it the decoded length, is 1.
                        int shift7 = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                        Object[] result4 = new Object[1];
                        decodeBlocks(blocks3, shift7, result4);
                        if (!trimmed1.equals(((String) result4[0]).intern())) {
                            int counter8 = slotB + 21;
                            slotA = counter8 % 128;
                            Object decoded;
                            if (counter8 % 2 != 0) {
                                byte[] data1 = {};
                                int shift9 = 24 >>> android.os.Process.myTid() + 81;
                                Object[] result5 = new Object[1];
                                decodeText(null, null, data1, shift9, result5);
                                decoded = result5[0];
                            } else {
                                byte[] data1 = {};
                                int shift9 = 127 - (android.os.Process.myTid() >> 22);
                                Object[] result5 = new Object[1];
                                decodeText(null, null, data1, shift9, result5);
                                decoded = result5[0];
                            }
                            subtitleText = ((String) decoded).intern();
                        }
                    }
                }
                int[] blocks1 = {};
                int shift3 = TextUtils.indexOf("", "", 0, 0) + 12;
                Object[] result2 = new Object[1];
                decodeBlocks(blocks1, shift3, result2);
                if ((!secondSection.isNull(((String) result2[0]).intern()) ? 0 : 1) == 0) {
                    int[] blocks2 = {};
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // With the child position's sign of -1, the length is 11 + 1 = 12. toMap's
                    // icon key uses 12 minus the sign of getPackedPositionForGroup(0), which is 0
                    // for group 0, so it is also 12.
                    int shift4 = 11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    Object[] result3 = new Object[1];
                    decodeBlocks(blocks2, shift4, result3);
                    // toIntValue leaves the conversion to Utilities.toInt, like minValue. toMap
                    // only writes iconCode when the result is above 0.
                    iconCode = toIntValue(secondSection.opt(((String) result3[0]).intern()));
                }
                byte[] data1 = {};
                int shift4 = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] result3 = new Object[1];
                decodeText(null, null, data1, shift4, result3);
                if (!secondSection.isNull(((String) result3[0]).intern())) {
                    byte[] data2 = {};
                    int shift5 = 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] result4 = new Object[1];
                    decodeText(null, null, data2, shift5, result4);
                    sortOrder = toIntValue(secondSection.opt(((String) result4[0]).intern()));
                }
                int[] blocks2 = {};
                // indexOf yields -1 here, so the length is 8 + 1 = 9. This matches the read below
                // and toMap's prefix key, which uses View.getDefaultSize(0, 0) + 9 = 9.
                int shift5 = 8 - TextUtils.indexOf("", '0', 0);
                Object[] result4 = new Object[1];
                decodeBlocks(blocks2, shift5, result4);
                if ((!secondSection.isNull(((String) result4[0]).intern()) ? 1 : 0) != 0) {
                    int[] blocks3 = {};
                    int shift6 = 8 - TextUtils.indexOf("", '0', 0);
                    Object[] result5 = new Object[1];
                    decodeBlocks(blocks3, shift6, result5);
                    prefixText = secondSection.optString(((String) result5[0]).intern());
                }
                byte[] data2 = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // ViewConfiguration.getScrollFriction() is positive, so the sign term is 1 and the
                // offset is 127.
                int shift6 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                Object[] result5 = new Object[1];
                decodeText(null, null, data2, shift6, result5);
                if (!secondSection.isNull(((String) result5[0]).intern())) {
                    byte[] data3 = {};
                    // Color.rgb(0, 0, 0) is -16777216, so -16777089 minus it is 127, the same
                    // offset as the test above.
                    int shift7 = -16777089 - Color.rgb(0, 0, 0);
                    Object[] result6 = new Object[1];
                    decodeText(null, null, data3, shift7, result6);
                    suffixText = secondSection.optString(((String) result6[0]).intern());
                }
                int[] blocks3 = {};
                // Color.blue(0) is 0, so the helper key has length 9.
                int shift7 = 9 - Color.blue(0);
                Object[] result6 = new Object[1];
                decodeBlocks(blocks3, shift7, result6);
                if (!secondSection.isNull(((String) result6[0]).intern())) {
                    int[] blocks4 = {};
                    // getPackedPositionType(0L) reads the top bit of 0L, which is clear, so it
                    // returns the group type 0 and the length stays 9.
                    int shift8 = 9 - ExpandableListView.getPackedPositionType(0L);
                    Object[] result7 = new Object[1];
                    decodeBlocks(blocks4, shift8, result7);
                    helperText = secondSection.optString(((String) result7[0]).intern());
                }
                int[] blocks4 = {};
                // The error key also has length 9. toMap forms the same length from
                // View.MeasureSpec.getMode(0) + 9, where the mode of 0 is 0.
                int shift8 = 9 - TextUtils.indexOf("", "", 0);
                Object[] result7 = new Object[1];
                decodeBlocks(blocks4, shift8, result7);
                if (!secondSection.isNull(((String) result7[0]).intern())) {
                    int[] blocks5 = {};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // getPackedPositionForGroup(0) packs group 0 into 0L, so its sign is 0 and the
                    // length is 9.
                    int shift9 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9;
                    Object[] result8 = new Object[1];
                    decodeBlocks(blocks5, shift9, result8);
                    errorText = secondSection.optString(((String) result8[0]).intern());
                }
                byte[] data3 = {};
                int shift9 = ExpandableListView.getPackedPositionChild(0L) + 128;
                Object[] result8 = new Object[1];
                decodeText(null, null, data3, shift9, result8);
                if (!secondSection.isNull(((String) result8[0]).intern())) {
                    int counter10 = slotA + 123;
                    slotB = counter10 % 128;
                    Object decoded;
                    if (counter10 % 2 == 0) {
                        byte[] data4 = {};
                        int shift11 = 60 >>> TextUtils.getOffsetAfter("", 0);
                        Object[] result9 = new Object[1];
                        decodeText(null, null, data4, shift11, result9);
                        decoded = result9[0];
                    } else {
                        byte[] data4 = {};
                        int shift11 = TextUtils.getOffsetAfter("", 0) + 127;
                        Object[] result9 = new Object[1];
                        decodeText(null, null, data4, shift11, result9);
                        decoded = result9[0];
                    }
                    // As with unitLabel, which decoder branch ran depends only on counter10's
                    // parity. The field is then read as text.
                    valueLabel = secondSection.optString(((String) decoded).intern());
                }
                byte[] data4 = {};
                int shift10 = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] result9 = new Object[1];
                decodeText(null, null, data4, shift10, result9);
                if (!secondSection.isNull(((String) result9[0]).intern())) {
                    byte[] data5 = {};
                    int shift11 = 126 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] result10 = new Object[1];
                    decodeText(null, null, data5, shift11, result10);
                    keyText = secondSection.optString(((String) result10[0]).intern());
                }
                int[] blocks5 = {};
                // The window touch slop shifted right by 8 is 0 for any slop below 256, giving
                // length 10. toMap's alt key uses 9 - ImageFormat.getBitsPerPixel(0); that call
                // returns -1 for the unknown format, which also gives 10.
                int shift11 = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] result10 = new Object[1];
                decodeBlocks(blocks5, shift11, result10);
                if (!secondSection.isNull(((String) result10[0]).intern())) {
                    int[] blocks6 = {};
                    // AndroidCharacter.getMirror('0') returns '0' itself, code 48, because digits
                    // have no mirrored form, so 58 - 48 = 10, matching the test above.
                    int shift12 = 58 - AndroidCharacter.getMirror('0');
                    Object[] result11 = new Object[1];
                    decodeBlocks(blocks6, shift12, result11);
                    altText = secondSection.optString(((String) result11[0]).intern());
                }
                byte[] data5 = {};
                int shift12 = View.MeasureSpec.getSize(0) + 127;
                Object[] result11 = new Object[1];
                decodeText(null, null, data5, shift12, result11);
                if (!secondSection.isNull(((String) result11[0]).intern())) {
                    byte[] data6 = {};
                    // Any jump-tap timeout below 65536 shifts to 0, so the offset is 127 like the
                    // test above.
                    int shift13 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                    Object[] result12 = new Object[1];
                    decodeText(null, null, data6, shift13, result12);
                    summaryText = secondSection.optString(((String) result12[0]).intern());
                }
                byte[] data6 = {};
                int shift13 = View.MeasureSpec.getSize(0) + 127;
                Object[] result12 = new Object[1];
                decodeText(null, null, data6, shift13, result12);
                if (!secondSection.isNull(((String) result12[0]).intern())) {
                    byte[] data7 = {};
                    int shift14 = Color.blue(0) + 127;
                    Object[] result13 = new Object[1];
                    decodeText(null, null, data7, shift14, result13);
                    detail = secondSection.optString(((String) result13[0]).intern());
                }
                int[] blocks6 = {};
                // View.MeasureSpec.getMode(0) is 0, so the tag key has length 8. The read below
                // and toMap both subtract a timeout shifted by 16, which is 0, giving 8 as well.
                int shift14 = 8 - View.MeasureSpec.getMode(0);
                Object[] result13 = new Object[1];
                decodeBlocks(blocks6, shift14, result13);
                if (!secondSection.isNull(((String) result13[0]).intern())) {
                    int[] blocks7 = {};
                    int shift15 = 8 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] result14 = new Object[1];
                    decodeBlocks(blocks7, shift15, result14);
                    tagText = secondSection.optString(((String) result14[0]).intern());
                }
                byte[] data7 = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction with a zero complex value yields 0, so the sign term is 0 and
                // the offset is 127.
                int shift15 = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] result14 = new Object[1];
                decodeText(null, null, data7, shift15, result14);
                if ((!secondSection.isNull(((String) result14[0]).intern()) ? 0 : 1) != 1) {
                    int counter16 = slotA + 1;
                    slotB = counter16 % 128;
                    Object decoded;
                    if (counter16 % 2 == 0) {
                        byte[] data8 = {};
                        int shift17 = 80 >>> Gravity.getAbsoluteGravity(0, 1);
                        Object[] result15 = new Object[1];
                        decodeText(null, null, data8, shift17, result15);
                        decoded = result15[0];
                    } else {
                        byte[] data8 = {};
                        int shift17 = Gravity.getAbsoluteGravity(0, 0) + 127;
                        Object[] result15 = new Object[1];
                        decodeText(null, null, data8, shift17, result15);
                        decoded = result15[0];
                    }
                    rawText = secondSection.optString(((String) decoded).intern());
                }
                // Four ints are two blocks, eight characters, but the length of 6 keeps only the
                // first six. toMap uses Color.green(0) + 6, also 6, so the value key matches.
                int[] blocks7 = {-1418032844, -1307980704, -726111536, -472044138};
                int shift16 = Color.alpha(0) + 6;
                Object[] result15 = new Object[1];
                decodeBlocks(blocks7, shift16, result15);
                if (!secondSection.isNull(((String) result15[0]).intern())) {
                    int[] blocks8 = {-1418032844, -1307980704, -726111536, -472044138};
                    int shift17 = KeyEvent.getDeadChar(0, 0) + 6;
                    Object[] result16 = new Object[1];
                    decodeBlocks(blocks8, shift17, result16);
                    valueText = secondSection.optString(((String) result16[0]).intern());
                }
                byte[] data8 = {};
                int shift17 = View.MeasureSpec.getMode(0) + 127;
                Object[] result16 = new Object[1];
                decodeText(null, null, data8, shift17, result16);
                if (!secondSection.isNull(((String) result16[0]).intern())) {
                    byte[] data9 = {};
                    int shift18 = 127 - TextUtils.getOffsetAfter("", 0);
                    Object[] result17 = new Object[1];
                    decodeText(null, null, data9, shift18, result17);
                    // labelText is read like the other strings. The counter update that follows
                    // only moves slotB and does not affect the field.
                    labelText = secondSection.optString(((String) result17[0]).intern());
                    int counter19 = slotA + 65;
                    slotB = counter19 % 128;
                    int parity20 = counter19 % 2;
                }
                byte[] data9 = {};
                int shift18 = (KeyEvent.getMaxKeyCode() >> 16) + 127;
                Object[] result17 = new Object[1];
                decodeText(null, null, data9, shift18, result17);
                if (!secondSection.isNull(((String) result17[0]).intern())) {
                    byte[] data10 = {};
                    // View.getDefaultSize(0, 0) falls back to the given size of 0 for an
                    // unspecified spec, so the offset is 127.
                    int shift19 = 127 - View.getDefaultSize(0, 0);
                    Object[] result18 = new Object[1];
                    decodeText(null, null, data10, shift19, result18);
                    // footerText is the last field taken from the second section. Every field from
                    // either section that this constructor did not touch keeps its value from the
                    // private constructor.
                    footerText = secondSection.optString(((String) result18[0]).intern());
                }
            }
        }
    }

    /**
     * Produces a new flat map on every call; unlike the constructor's input, nothing is nested in
     * sections. Numeric fields are written only when positive, the range fields only when typeCode
     * is not 1, and most strings only when non-null and not blank after trimming. The caller owns
     * the returned LinkedHashMap and may modify it.
     */
    public Map<String, Object> toMap() {
        // LinkedHashMap keeps insertion order, so the entries come out in the order of the
        // statements below.
        Map<String, Object> map = new LinkedHashMap<>();
        int minValue = this.minValue;
        // Zero or negative values are omitted. The default of 18 is therefore written, while a
        // minValue set to 0 disappears from the map.
        if (minValue > 0) {
            byte[] data = {};
            int shift = Color.green(0) + 127;
            Object[] result = new Object[1];
            decodeText(null, null, data, shift, result);
            map.put(((String) result[0]).intern(), minValue);
        }
        int maxValue = this.maxValue;
        // maxValue follows the same rule as minValue: the default of 60 is written, and 0 or less
        // is left out.
        if (maxValue > 0) {
            int counter = slotB + 91;
            slotA = counter % 128;
            Object decoded;
            if (counter % 2 != 0) {
                byte[] data = {};
                int shift1 = 69 % View.getDefaultSize(0, 1);
                Object[] result = new Object[1];
                decodeText(null, null, data, shift1, result);
                decoded = result[0];
            } else {
                byte[] data = {};
                int shift1 = 127 - View.getDefaultSize(0, 0);
                Object[] result = new Object[1];
                decodeText(null, null, data, shift1, result);
                decoded = result[0];
            }
            map.put(((String) decoded).intern(), maxValue);
        }
        int typeCode = this.typeCode;
        // evenMarker is consulted only by the valueText check further down, where it stands for
        // the even case.
        int evenMarker = 10;
        // A typeCode of 1 writes only the type entry with the value 1. Every other typeCode,
        // including 0 and negative values, writes the type entry as 0 and then all five range
        // entries. For example, typeCode 2 is written as 0, so toMap does not keep it.
        if (typeCode == 1) {
            byte[] data = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            // With a positive uptime the offset is 126 + 1 = 127. The other branch uses 127 -
            // View.getDefaultSize(0, 0) = 127, so both branches write the type under the same key.
            int shift2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
            Object[] result = new Object[1];
            decodeText(null, null, data, shift2, result);
            map.put(((String) result[0]).intern(), 1);
        } else {
            byte[] data = {};
            int shift2 = 127 - View.getDefaultSize(0, 0);
            Object[] result = new Object[1];
            decodeText(null, null, data, shift2, result);
            map.put(((String) result[0]).intern(), 0);
            int[] blocks = {1941398223, 276361938};
            int shift3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
            Object[] result1 = new Object[1];
            decodeBlocks(blocks, shift3, result1);
            // stepValue and defaultValue are boxed as Double and written even when they are 0.
            map.put(((String) result1[0]).intern(), stepValue);
            int[] blocks1 = {1752435777, -1313196563};
            int shift4 = Color.rgb(0, 0, 0) + 16777219;
            Object[] result2 = new Object[1];
            decodeBlocks(blocks1, shift4, result2);
            map.put(((String) result2[0]).intern(), defaultValue);
            int[] blocks2 = {432241482, 992828926};
            int shift5 = 4 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] result3 = new Object[1];
            decodeBlocks(blocks2, shift5, result3);
            // The three range labels are written without any blank check, so empty text, and null
            // if a setter stored it, ends up in the map as is.
            map.put(((String) result3[0]).intern(), startLabel);
            byte[] data1 = {};
            int shift6 = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
            Object[] result4 = new Object[1];
            decodeText(null, null, data1, shift6, result4);
            map.put(((String) result4[0]).intern(), endLabel);
            byte[] data2 = {};
            int shift7 = 127 - Color.green(0);
            Object[] result5 = new Object[1];
            decodeText(null, null, data2, shift7, result5);
            map.put(((String) result5[0]).intern(), unitLabel);
        }
        String titleText = this.titleText;
        // Null titles and titles made only of whitespace are left out. The value written is the
        // untrimmed field.
        if ((titleText != null ? 77 : 52) != 52 && !titleText.trim().isEmpty()) {
            byte[] data = {};
            int shift2 = android.os.Process.getGidForName("") + 128;
            Object[] result = new Object[1];
            decodeText(null, null, data, shift2, result);
            map.put(((String) result[0]).intern(), this.titleText);
        }
        String valueLabel = this.valueLabel;
        if ((valueLabel != null ? 1 : 0) != 0 && !valueLabel.trim().isEmpty()) {
            int counter2 = slotB + 39;
            slotA = counter2 % 128;
            int parity3 = counter2 % 2;
            byte[] data = {};
            int shift4 = TextUtils.getOffsetBefore("", 0) + 127;
            Object[] result = new Object[1];
            decodeText(null, null, data, shift4, result);
            map.put(((String) result[0]).intern(), this.valueLabel);
        }
        String subtitleText = this.subtitleText;
        // The subtitle must pass two tests before it is written: it must not be blank after
        // trimming, and its trimmed text must differ from a decoded value. When it is written, the
        // untrimmed field goes into the map.
        subtitleCheck: {
            if (subtitleText != null) {
                int counter2 = slotA + 7;
                slotB = counter2 % 128;
                if (counter2 % 2 == 0) {
                    boolean empty = subtitleText.trim().isEmpty();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty) {
                        break subtitleCheck;
                    }
                } else if ((!subtitleText.trim().isEmpty() ? 63 : 92) == 92) {
                    break subtitleCheck;
                }
                String trimmed = this.subtitleText.trim();
                byte[] data = {};
                int shift3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
                Object[] result = new Object[1];
                decodeText(null, null, data, shift3, result);
                if (!trimmed.equals(((String) result[0]).intern())) {
                    int[] blocks = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // For a positive zoom-controls timeout the length is 13 + 1 = 14, the same
                    // length the constructor uses to read the subtitle.
                    int shift4 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13;
                    Object[] result1 = new Object[1];
                    decodeBlocks(blocks, shift4, result1);
                    map.put(((String) result1[0]).intern(), this.subtitleText);
                }
            }
        }
        int iconCode = this.iconCode;
        // Icon codes of 0 or below are omitted, so the default of 0 never appears.
        if (iconCode > 0) {
            int counter3 = slotA + 9;
            slotB = counter3 % 128;
            int parity4 = counter3 % 2;
            int[] blocks = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int shift5 = 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeBlocks(blocks, shift5, result);
            map.put(((String) result[0]).intern(), iconCode);
        }
        int sortOrder = this.sortOrder;
        // sortOrder follows the same positive-only rule. Its key offset is 127 because the trimmed
        // length of empty text is 0.
        if (sortOrder > 0) {
            byte[] data = {};
            int shift4 = TextUtils.getTrimmedLength("") + 127;
            Object[] result = new Object[1];
            decodeText(null, null, data, shift4, result);
            map.put(((String) result[0]).intern(), sortOrder);
        }
        String prefixText = this.prefixText;
        // A null prefix skips the whole step. A blank one is checked inside and left out, while
        // the counter update still runs.
        if (prefixText != null) {
            int counter4 = slotA + 103;
            slotB = counter4 % 128;
            int parity5 = counter4 % 2;
            if ((!prefixText.trim().isEmpty() ? 0 : 1) == 0) {
                int[] blocks = {};
                int shift6 = View.getDefaultSize(0, 0) + 9;
                Object[] result = new Object[1];
                decodeBlocks(blocks, shift6, result);
                map.put(((String) result[0]).intern(), this.prefixText);
            }
        }
        String suffixText = this.suffixText;
        if (suffixText != null && !suffixText.trim().isEmpty()) {
            byte[] data = {};
            int shift4 = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] result = new Object[1];
            decodeText(null, null, data, shift4, result);
            map.put(((String) result[0]).intern(), this.suffixText);
        }
        String helperText = this.helperText;
        // The helper text, like the strings that follow, is written only when non-null and not
        // blank after trimming, and is written untrimmed.
        if ((helperText != null ? 67 : 36) == 67 && (!helperText.trim().isEmpty() ? 40 : 60) == 40) {
            int[] blocks = {};
            int shift4 = 8 - android.os.Process.getGidForName("");
            Object[] result = new Object[1];
            decodeBlocks(blocks, shift4, result);
            map.put(((String) result[0]).intern(), this.helperText);
        }
        String errorText = this.errorText;
        // The parity of counter4 only picks which of two blank checks runs. In both cases a blank
        // error text is skipped.
        errorCheck: {
            if (errorText != null) {
                int counter4 = slotA + 53;
                slotB = counter4 % 128;
                if (counter4 % 2 == 0) {
                    boolean empty = errorText.trim().isEmpty();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty) {
                        break errorCheck;
                    }
                } else if ((!errorText.trim().isEmpty() ? 0 : 1) == 1) {
                    break errorCheck;
                }
                int[] blocks = {};
                int shift5 = View.MeasureSpec.getMode(0) + 9;
                Object[] result = new Object[1];
                decodeBlocks(blocks, shift5, result);
                map.put(((String) result[0]).intern(), this.errorText);
            }
        }
        String keyText = this.keyText;
        if (keyText != null && !keyText.trim().isEmpty()) {
            byte[] data = {};
            // indexOf gives -1 for a character missing from empty text, so the offset is 128 - 1 =
            // 127.
            int shift4 = TextUtils.indexOf("", '0', 0, 0) + 128;
            Object[] result = new Object[1];
            decodeText(null, null, data, shift4, result);
            map.put(((String) result[0]).intern(), this.keyText);
        }
        String altText = this.altText;
        if ((altText != null ? 0 : 1) != 1 && !altText.trim().isEmpty()) {
            int counter4 = slotA + 85;
            slotB = counter4 % 128;
            int parity5 = counter4 % 2;
            int[] blocks = {};
            // getBitsPerPixel returns -1 for the unknown format 0, so the alt key has length 10,
            // matching the constructor.
            int shift6 = 9 - ImageFormat.getBitsPerPixel(0);
            Object[] result = new Object[1];
            decodeBlocks(blocks, shift6, result);
            map.put(((String) result[0]).intern(), this.altText);
        }
        String summaryText = this.summaryText;
        if (summaryText != null && !summaryText.trim().isEmpty()) {
            byte[] data = {};
            // getPackedPositionGroup(0L) is 0, so the offset is 127.
            int shift4 = 127 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] result = new Object[1];
            decodeText(null, null, data, shift4, result);
            map.put(((String) result[0]).intern(), this.summaryText);
        }
        String detail = this.detail;
        if ((detail != null ? 46 : 72) == 46 && !detail.trim().isEmpty()) {
            byte[] data = {};
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term is 0 and the offset is 127.
            int shift4 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
            Object[] result = new Object[1];
            decodeText(null, null, data, shift4, result);
            map.put(((String) result[0]).intern(), this.detail);
        }
        String tagText = this.tagText;
        if (tagText != null && !tagText.trim().isEmpty()) {
            int[] blocks = {};
            int shift4 = 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] result = new Object[1];
            decodeBlocks(blocks, shift4, result);
            map.put(((String) result[0]).intern(), this.tagText);
        }
        String rawText = this.rawText;
        if (rawText != null && !rawText.trim().isEmpty()) {
            byte[] data = {};
            // Color.rgb(0, 0, 0) is -16777216, so the offset works out to 127, as in the
            // constructor's suffix read.
            int shift4 = -16777089 - Color.rgb(0, 0, 0);
            Object[] result = new Object[1];
            decodeText(null, null, data, shift4, result);
            map.put(((String) result[0]).intern(), this.rawText);
        }
        String valueText = this.valueText;
        // valueText is written only when non-null and not blank after trimming. Both parity
        // branches apply that blank check.
        valueCheck: {
            if (valueText != null) {
                int counter4 = slotA + 33;
                slotB = counter4 % 128;
                if ((counter4 % 2 != 0 ? 57 : evenMarker) != 57) {
                    boolean empty = valueText.trim().isEmpty();
                    try {
                        int quotient = 3 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty) {
                        break valueCheck;
                    }
                } else if (valueText.trim().isEmpty()) {
                    break valueCheck;
                }
                int counter5 = slotA + 57;
                slotB = counter5 % 128;
                int parity6 = counter5 % 2;
                int[] blocks = {-1418032844, -1307980704, -726111536, -472044138};
                // Color.green(0) is 0, so the length is 6. This matches the constructor, which
                // cuts the same two blocks to six characters.
                int shift7 = Color.green(0) + 6;
                Object[] result = new Object[1];
                decodeBlocks(blocks, shift7, result);
                map.put(((String) result[0]).intern(), this.valueText);
            }
        }
        String labelText = this.labelText;
        labelCheck: {
            if (labelText != null) {
                int counter4 = slotA + 75;
                slotB = counter4 % 128;
                if (counter4 % 2 == 0) {
                    boolean empty = labelText.trim().isEmpty();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty) {
                        break labelCheck;
                    }
                } else if (labelText.trim().isEmpty()) {
                    break labelCheck;
                }
                byte[] data = {};
                // Color.alpha(0) is 0, so the label key's offset is 127.
                int shift5 = Color.alpha(0) + 127;
                Object[] result = new Object[1];
                decodeText(null, null, data, shift5, result);
                map.put(((String) result[0]).intern(), this.labelText);
            }
        }
        String footerText = this.footerText;
        if (footerText != null && !footerText.trim().isEmpty()) {
            byte[] data = {};
            // Any scroll-bar fade duration below 65536 shifts to 0, so the offset is 127.
            int shift4 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
            Object[] result = new Object[1];
            decodeText(null, null, data, shift4, result);
            map.put(((String) result[0]).intern(), this.footerText);
        }
        // The map holds only the entries that passed their tests, so its size varies. For example,
        // the defaults alone give minValue, maxValue, the type entry and the five range entries,
        // plus title and subtitle if they pass their checks.
        return map;
    }

    /**
     * Compares all 26 fields in a fixed order and returns false at the first mismatch;
     * selectedInterests is not compared. The string fields are compared by calling equals on the
     * argument's values, so the argument's strings must be non-null. Exceptions are rethrown
     * through rethrow without being declared.
     */
    @Override
    public boolean equals(Object other) {
        try {
            boolean isFilters = other instanceof Filters;
            boolean matches = true;
            // instanceof is false for null, so a null argument goes straight to the final false
            // after one counter update.
            if ((!isFilters ? 0 : 1) != 0) {
                Filters filters;
                Exception e;
                try {
                    filters = (Filters) other;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int otherMinValue;
                int ownMinValue;
                try {
                    otherMinValue = filters.minValue;
                    ownMinValue = this.minValue;
                } catch (Exception e1) {
                    throw e1;
                }
                // The ints and the two range labels are checked first. The remaining fields are
                // reached only if those match, so the order of the nested tests decides which
                // comparison ends the call.
                if (otherMinValue == ownMinValue && (filters.maxValue == maxValue ? 0 : 1) != 1
                        && filters.startLabel.equals(startLabel)
                        && filters.endLabel.equals(endLabel)) {
                    int counter = slotA + 89;
                    slotB = counter % 128;
                    int parity = counter % 2;
                    if (filters.unitLabel.equals(unitLabel)) {
                        int counter1 = slotB + 43;
                        slotA = counter1 % 128;
                        int parity1 = counter1 % 2;
                        if (filters.stepValue == stepValue) {
                            int counter2 = slotB + 17;
                            slotA = counter2 % 128;
                            int parity2 = counter2 % 2;
                            // The doubles are compared with ==, so the two values must be
                            // bit-for-bit identical as doubles, apart from the usual
                            // floating-point rules of ==.
                            if (filters.defaultValue == defaultValue && (filters.typeCode
                                    == typeCode ? 33 : 91) == 33
                                    && filters.titleText.equals(titleText)) {
                                int counter3 = slotB + 125;
                                slotA = counter3 % 128;
                                // Both arms of the parity test reduce to subtitleText equality, so
                                // the result does not depend on counter3. iconCode and sortOrder
                                // must also match.
                                if ((counter3 % 2 != 0 ? (filters.subtitleText.equals(subtitleText) ? 0 : 1) != 1
                                        : filters.subtitleText.equals(subtitleText)) && (filters.iconCode
                                        == iconCode ? 80 : 12) == 80
                                        && filters.sortOrder == sortOrder) {
                                    int counter4 = slotA + 65;
                                    slotB = counter4 % 128;
                                    // As with the subtitle, both arms reduce to prefixText
                                    // equality. After that, suffix, helper, error and valueLabel
                                    // must all match.
                                    if ((counter4 % 2 == 0 ? filters.prefixText.equals(prefixText)
                                            : (filters.prefixText.equals(prefixText) ? 58 : 39)
                                            != 39)
                                            && filters.suffixText.equals(suffixText)
                                            && (filters.helperText.equals(helperText)
                                            ? 72 : 3) != 3 && filters.errorText.equals(errorText)
                                            && filters.valueLabel.equals(valueLabel)) {
                                        int counter5 = slotB + 79;
                                        slotA = counter5 % 128;
                                        int parity5 = counter5 % 2;
                                        if (filters.keyText.equals(keyText) && filters.altText.equals(altText)
                                                && filters.summaryText.equals(summaryText)) {
                                            int counter6 = slotB + 53;
                                            slotA = counter6 % 128;
                                            int parity6 = counter6 % 2;
                                            if ((filters.detail.equals(detail) ? 0 : 1) == 0
                                                    && filters.tagText.equals(tagText)) {
                                                int counter7 = slotA + 69;
                                                slotB = counter7 % 128;
                                                // Either parity branch returns false when rawText
                                                // differs, so the comparison result is the same in
                                                // both.
                                                if (counter7 % 2 == 0) {
                                                    boolean equals;
                                                    try {
                                                        equals = filters.rawText.equals(rawText);
                                                    } catch (Exception e1) {
                                                        e = e1;
                                                        throw e;
                                                    }
                                                    if (!equals) {
                                                        return false;
                                                    }
                                                } else if (!filters.rawText.equals(rawText)) {
                                                    return false;
                                                }
                                                if ((filters.valueText.equals(valueText) ? 1 : 0) == 1
                                                        && filters.labelText.equals(labelText)) {
                                                    int counter8 = slotA + 99;
                                                    slotB = counter8 % 128;
                                                    int parity8 = counter8 % 2;
                                                    if ((filters.footerText.equals(footerText)
                                                            ? 0 : 1) != 1) {
                                                        // matches is set to true and never changed, so
                                                        // reaching this return means all 26 fields matched.
                                                        return matches;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any mismatch in the nested tests ends here rather than at an early return.
                return false;
            }
            // Only arguments that are not Filters instances reach this point, after one more
            // counter update.
            int counter = slotA + 97;
            slotB = counter % 128;
            int parity = counter % 2;
            return false;
        } catch (Throwable undeclared) {
            // Checked exceptions from the body leave through rethrow, so equals can keep its
            // undeclared signature.
            throw rethrow(undeclared);
        }
    }

    /**
     * Combines the same 26 fields equals compares, in a fixed order, so reordering the arguments
     * changes every hash. selectedInterests is left out, as it is in equals.
     */
    @Override
    public int hashCode() {
        int counter = slotA + 57;
        slotB = counter % 128;
        int parity = counter % 2;
        // ObjectsCompat.hash takes the fields as varargs, boxing the ints and doubles. The string
        // fields are handed over as they are, including any null a setter stored.
        int hash = ObjectsCompat.hash(minValue, maxValue, startLabel, endLabel,
                unitLabel, stepValue, defaultValue, typeCode,
                titleText, subtitleText, iconCode, sortOrder, prefixText,
                suffixText, helperText, errorText,
                valueLabel, keyText, altText, summaryText, detail,
                tagText, rawText, valueText, labelText,
                footerText);
        int counter1 = slotB + 37;
        slotA = counter1 % 128;
        if ((counter1 % 2 == 0 ? 62 : 2) != 62) {
            try {
                int length = ((Object[]) null).length;
                return hash;
            } catch (Throwable e) {
                throw e;
            }
        }
        return hash;
    }

    /**
     * Returns minValue. With slotB at 1, counter is 26, which is even, so the plain read runs. The
     * second update stores (26 + 121) % 128 = 19 in slotB.
     */
    public int getMinValue() {
        int counter = slotB + 25;
        slotA = counter % 128;
        int minValue;
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            minValue = this.minValue;
            try {
                int quotient = 72 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            minValue = this.minValue;
        }
        int counter1 = slotA + 121;
        slotB = counter1 % 128;
        int parity = counter1 % 2;
        return minValue;
    }

    /**
     * Returns maxValue. With slotB at 1, the first sum is 32 and the second is 40, which is even,
     * so the plain return runs.
     */
    public int getMaxValue() {
        int counter = slotB + 31;
        slotA = counter % 128;
        int parity = counter % 2;
        int maxValue = this.maxValue;
        int counter1 = slotB + 39;
        slotA = counter1 % 128;
        if ((counter1 % 2 != 0 ? 91 : 1) != 91) {
            return maxValue;
        }
        try {
            int quotient = 42 / 0;
            return maxValue;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns startLabel, which is empty text unless the first section or setStartLabel supplied a
     * value. With slotB at 1 the second sum is 2, and its even parity leads to the plain return.
     */
    public String getStartLabel() {
        int counter = slotB + 27;
        slotA = counter % 128;
        int parity = counter % 2;
        String value = startLabel;
        int counter1 = slotB + 1;
        slotA = counter1 % 128;
        if ((counter1 % 2 != 0 ? 73 : 28) != 28) {
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Returns endLabel after two counter updates that both write slotA from slotB.
     */
    public String getEndLabel() {
        int counter = slotB + 45;
        slotA = counter % 128;
        int parity = counter % 2;
        String endLabel = this.endLabel;
        int counter1 = slotB + 79;
        slotA = counter1 % 128;
        if ((counter1 % 2 != 0 ? 0 : 1) != 0) {
            return endLabel;
        }
        try {
            int length = ((Object[]) null).length;
            return endLabel;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unlike the getters above, this one reads slotA and writes slotB. The unit label itself is
     * read once and returned unchanged.
     */
    public String getUnitLabel() {
        int counter = slotA + 75;
        slotB = counter % 128;
        int parity = counter % 2;
        String value = unitLabel;
        int counter1 = slotA + 13;
        slotB = counter1 % 128;
        if ((counter1 % 2 == 0 ? 1 : 0) != 1) {
            return value;
        }
        try {
            ((Object) null).hashCode();
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns stepValue with no branching. The two counter updates write slotA and then slotB, and
     * neither affects the value.
     */
    public double getStepValue() {
        int counter = slotB + 59;
        slotA = counter % 128;
        int parity = counter % 2;
        double value = stepValue;
        int counter1 = slotA + 45;
        slotB = counter1 % 128;
        int parity1 = counter1 % 2;
        return value;
    }

    /**
     * defaultValue is read once before any branch. The later parity tests, where evenFlag stands
     * for the odd case, decide only how the method exits.
     */
    public double getDefaultValue() {
        int counter = slotA + 77;
        slotB = counter % 128;
        int parity = counter % 2;
        int evenFlag = 1;
        double defaultValue;
        if ((parity == 0 ? 1 : 0) != 0) {
            defaultValue = this.defaultValue;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            defaultValue = this.defaultValue;
        }
        int counter1 = slotA + 11;
        slotB = counter1 % 128;
        if ((counter1 % 2 == 0 ? 0 : evenFlag) != 0) {
            return defaultValue;
        }
        try {
            int length = ((Object[]) null).length;
            return defaultValue;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both parity branches read typeCode into value before returning it, so the value does not
     * depend on counter's parity.
     */
    public int getTypeCode() {
        int counter = slotA + 79;
        slotB = counter % 128;
        int value;
        if ((counter % 2 == 0 ? 1 : 30) != 30) {
            value = typeCode;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                value = typeCode;
            } catch (Exception e) {
                throw e;
            }
        }
        int counter1 = slotA + 83;
        slotB = counter1 % 128;
        int parity = counter1 % 2;
        return value;
    }

    /**
     * The parity of counter decides which test is used. With an even counter, the result is true
     * only when typeCode is 1; with an odd counter, only when typeCode is 0. For example, with
     * slotB at 1, counter is 28, so a typeCode of 1 returns true and a typeCode of 0 returns
     * false.
     */
    public boolean isTypeSet() {
        int counter = slotB + 27;
        slotA = counter % 128;
        int parity = counter % 2;
        boolean result = false;
        if ((parity != 0 ? 0 : 1) != 0 ? typeCode != 1
                : (typeCode != 0 ? 1 : 0) != 0) {
            int counter1 = slotA + 121;
            slotB = counter1 % 128;
            if (counter1 % 2 == 0) {}
        } else {
            result = true;
        }
        int counter2 = slotB + 21;
        slotA = counter2 % 128;
        int parity1 = counter2 % 2;
        return result;
    }

    /**
     * titleText starts from decoded text and may later be replaced from the first section or by
     * setTitleText.
     */
    public String getTitleText() {
        int counter = slotA + 107;
        slotB = counter % 128;
        String value;
        if ((counter % 2 == 0 ? 0 : 1) != 0) {
            try {
                value = titleText;
            } catch (Exception e) {
                throw e;
            }
        } else {
            value = titleText;
            try {
                int quotient = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * flag is 1 when counter is even, and then the field is returned immediately. With slotB at 1,
     * counter is 86, so the early return runs.
     */
    public String getSubtitleText() {
        int counter = slotB + 85;
        slotA = counter % 128;
        int flag = counter % 2 != 0 ? 0 : 1;
        String subtitleText;
        try {
            if (flag == 1) {
                return this.subtitleText;
            }
            subtitleText = this.subtitleText;
        } catch (Exception e) {
            throw e;
        }
        try {
            int length = ((Object[]) null).length;
            return subtitleText;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * iconCode is 0 unless the second section or setIconCode changed it. toMap writes it only when
     * it is above 0.
     */
    public int getIconCode() {
        int counter = slotB + 13;
        slotA = counter % 128;
        int value;
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            value = iconCode;
            try {
                int quotient = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = iconCode;
        }
        return value;
    }

    /**
     * sortOrder is read inside a try block and returned after a final counter update that writes
     * slotB.
     */
    public int getSortOrder() {
        int counter = slotB + 105;
        slotA = counter % 128;
        int parity = counter % 2;
        int value;
        try {
            value = sortOrder;
        } catch (Exception e) {
            throw e;
        }
        int counter1 = slotA + 57;
        slotB = counter1 % 128;
        int parity1 = counter1 % 2;
        return value;
    }

    /**
     * prefixText is read once in either branch. The later flag test only decides how the method
     * exits.
     */
    public String getPrefixText() {
        int counter = slotA + 89;
        slotB = counter % 128;
        String value;
        if ((counter % 2 == 0 ? 0 : 1) != 0) {
            try {
                value = prefixText;
            } catch (Exception e) {
                throw e;
            }
        } else {
            value = prefixText;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int flag;
        try {
            int counter1 = slotB + 19;
            slotA = counter1 % 128;
            flag = counter1 % 2 != 0 ? 42 : 85;
        } catch (Exception e) {
            throw e;
        }
        if (flag != 85) {
            try {
                int quotient = 9 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * The body runs inside an outer try so that anything thrown leaves through rethrow. Both
     * branches read suffixText into value.
     */
    public String getSuffixText() {
        try {
            int current;
            Exception e;
            try {
                current = slotA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int counter = current + 61;
            int next = counter % 128;
            try {
                slotB = next;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            String value;
            if ((counter % 2 == 0 ? 1 : 0) != 1) {
                value = suffixText;
            } else {
                value = suffixText;
                try {
                    int quotient = 7 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns helperText after two slotA updates that both start from slotB.
     */
    public String getHelperText() {
        int counter = slotB + 51;
        slotA = counter % 128;
        int parity = counter % 2;
        String value = helperText;
        int counter1 = slotB + 39;
        slotA = counter1 % 128;
        if ((counter1 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * value is captured in the first try block. The next sum starts from slotA as it was at that
     * moment, so the two counter updates chain.
     */
    public String getErrorText() {
        try {
            String value;
            int current;
            Exception e;
            try {
                int counter = slotA + 39;
                slotB = counter % 128;
                int parity = counter % 2;
                value = errorText;
                current = slotA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int counter1 = current + 37;
            int next = counter1 % 128;
            try {
                slotB = next;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((counter1 % 2 == 0 ? 0 : 1) != 0) {
                return value;
            }
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns valueLabel. The first update writes slotB, and the second reads that new slotB to
     * write slotA.
     */
    public String getValueLabel() {
        int counter = slotA + 73;
        slotB = counter % 128;
        int parity = counter % 2;
        String value = valueLabel;
        int counter1 = slotB + 27;
        slotA = counter1 % 128;
        int parity1 = counter1 % 2;
        return value;
    }

    /**
     * Returns keyText. Both branches read the same field, and the parity of counter only selects
     * between them.
     */
    public String getKeyText() {
        int counter = slotB + 103;
        slotA = counter % 128;
        String value;
        if ((counter % 2 != 0 ? 7 : 86) != 7) {
            value = keyText;
        } else {
            try {
                value = keyText;
            } catch (Exception e) {
                throw e;
            }
            try {
                int quotient = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * altText is read in either branch. The rest of the method only moves slotB to slotA + 21,
     * reduced mod 128.
     */
    public String getAltText() {
        try {
            int counter = slotB + 107;
            slotA = counter % 128;
            String altText;
            Exception e;
            if ((counter % 2 != 0 ? 85 : 65) != 65) {
                try {
                    altText = this.altText;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                altText = this.altText;
            }
            int current;
            try {
                current = slotA;
            } catch (Exception e1) {
                throw e1;
            }
            int counter1 = current + 21;
            int next = counter1 % 128;
            try {
                slotB = next;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int parity = counter1 % 2;
            return altText;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns summaryText. The two counter updates chain: slotA is set from slotB, then slotB from
     * the new slotA.
     */
    public String getSummaryText() {
        try {
            int counter = slotB + 5;
            slotA = counter % 128;
            int parity = counter % 2;
            String value = summaryText;
            int current;
            Exception e;
            try {
                current = slotA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int counter1 = current + 9;
            int next = counter1 % 128;
            try {
                slotB = next;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int parity1 = counter1 % 2;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns detail. Both counter updates read slotA, so the second one overwrites slotB.
     */
    public String getDetail() {
        int counter = slotA + 109;
        slotB = counter % 128;
        int parity = counter % 2;
        String detail = this.detail;
        int counter1 = slotA + 67;
        slotB = counter1 % 128;
        if ((counter1 % 2 == 0 ? 95 : 94) != 95) {
            return detail;
        }
        try {
            ((Object) null).hashCode();
            return detail;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * tagText is read once in either branch, and the second parity test only decides how the
     * method exits.
     */
    public String getTagText() {
        int counter = slotA + 125;
        slotB = counter % 128;
        String value;
        if ((counter % 2 == 0 ? 40 : 30) != 40) {
            value = tagText;
        } else {
            value = tagText;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int counter1 = slotA + 89;
        slotB = counter1 % 128;
        if ((counter1 % 2 == 0 ? 1 : 0) != 1) {
            return value;
        }
        try {
            int quotient = 19 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * rawText is read after the first counter update and returned unchanged by the second.
     */
    public String getRawText() {
        try {
            Exception e;
            try {
                int counter = slotB + 35;
                slotA = counter % 128;
                int parity = counter % 2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            String value = rawText;
            int current;
            try {
                current = slotA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int counter1 = current + 115;
            int next = counter1 % 128;
            try {
                slotB = next;
            } catch (Exception e1) {
                throw e1;
            }
            int parity1 = counter1 % 2;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns valueText with no branching. Its two counter updates alternate between slotB and
     * slotA.
     */
    public String getValueText() {
        int counter = slotA + 43;
        slotB = counter % 128;
        int parity = counter % 2;
        String valueText = this.valueText;
        int counter1 = slotB + 23;
        slotA = counter1 % 128;
        int parity1 = counter1 % 2;
        return valueText;
    }

    /**
     * labelText is read in either branch. evenFlag stands for the odd case in the later exit test.
     */
    public String getLabelText() {
        int counter = slotA + 125;
        slotB = counter % 128;
        int parity = counter % 2;
        int evenFlag = 1;
        String labelText;
        if ((parity == 0 ? 1 : 0) != 0) {
            try {
                labelText = this.labelText;
            } catch (Exception e) {
                throw e;
            }
            try {
                int quotient = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            labelText = this.labelText;
        }
        int counter1 = slotA + 9;
        slotB = counter1 % 128;
        if ((counter1 % 2 == 0 ? 0 : evenFlag) != 0) {
            return labelText;
        }
        try {
            int length = ((Object[]) null).length;
            return labelText;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns footerText. Both counter sums start from slotA, so only the second one is left in
     * slotB.
     */
    public String getFooterText() {
        int counter = slotA + 51;
        slotB = counter % 128;
        int parity = counter % 2;
        String value = footerText;
        int counter1 = slotA + 15;
        slotB = counter1 % 128;
        int parity1 = counter1 % 2;
        return value;
    }

    /**
     * Stores any int with no range check and nothing that keeps minValue at or below maxValue.
     * toMap leaves out values of 0 or less.
     */
    public void setMinValue(int minValue) {
        try {
            int counter = slotB + 35;
            slotA = counter % 128;
            int parity = counter % 2;
        } catch (Exception e) {
            throw e;
        }
        this.minValue = minValue;
        int counter = slotB + 59;
        slotA = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Stores any int without checks. The value is compared to 0 only when toMap runs.
     */
    public void setMaxValue(int maxValue) {
        try {
            int counter = slotB + 3;
            slotA = counter % 128;
            int parity = counter % 2;
            this.maxValue = maxValue;
            int current;
            Exception e;
            try {
                current = slotB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int counter1 = current + 107;
            int next = counter1 % 128;
            try {
                slotA = next;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int parity1 = counter1 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the label as given. Keep it non-null: equals calls equals on the argument's
     * startLabel, and toMap writes it without a blank check.
     */
    public void setStartLabel(String startLabel) {
        int counter = slotB + 21;
        slotA = counter % 128;
        int parity = counter % 2;
        this.startLabel = startLabel;
        int counter1 = slotB + 109;
        slotA = counter1 % 128;
        int parity1 = counter1 % 2;
    }

    /**
     * Stores endLabel without checks, in either parity branch. toMap writes it whenever typeCode
     * is not 1.
     */
    public void setEndLabel(String endLabel) {
        int counter = slotB + 117;
        slotA = counter % 128;
        if ((counter % 2 != 0 ? 85 : 97) != 85) {
            this.endLabel = endLabel;
        } else {
            try {
                this.endLabel = endLabel;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores unitLabel in either parity branch. Like the other range labels, it is written by
     * toMap regardless of its content.
     */
    public void setUnitLabel(String unitLabel) {
        int counter = slotA + 49;
        slotB = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 1) {
            try {
                this.unitLabel = unitLabel;
            } catch (Exception e) {
                throw e;
            }
        } else {
            this.unitLabel = unitLabel;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores any double. toMap writes it even when it is 0, provided typeCode is not 1.
     */
    public void setStepValue(double stepValue) {
        int counter = slotB + 53;
        slotA = counter % 128;
        int flag = counter % 2 != 0 ? 33 : 0;
        this.stepValue = stepValue;
        if (flag != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int counter1 = slotB + 97;
        slotA = counter1 % 128;
        if ((counter1 % 2 != 0 ? 54 : 46) != 46) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores defaultValue unchanged. toMap writes it alongside stepValue whenever typeCode is not
     * 1.
     */
    public void setDefaultValue(double defaultValue) {
        int counter = slotB + 17;
        slotA = counter % 128;
        int parity = counter % 2;
        this.defaultValue = defaultValue;
        int counter1 = slotA + 77;
        slotB = counter1 % 128;
        int parity1 = counter1 % 2;
    }

    /**
     * Only the value 1 changes the shape of toMap's output. Every other code is written there as
     * 0, so a value such as 5 does not survive toMap.
     */
    public void setTypeCode(int typeCode) {
        int counter = slotB + 17;
        slotA = counter % 128;
        int parity = counter % 2;
        this.typeCode = typeCode;
        int counter1 = slotA + 73;
        slotB = counter1 % 128;
        if ((counter1 % 2 == 0 ? 88 : 34) != 88) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores the title as given. toMap then leaves out a null or blank title, and equals expects a
     * non-null value on its argument.
     */
    public void setTitleText(String titleText) {
        try {
            int current;
            try {
                current = slotB;
            } catch (Exception e) {
                throw e;
            }
            int counter = current + 51;
            int next = counter % 128;
            Exception e;
            try {
                slotA = next;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int parity = counter % 2;
            this.titleText = titleText;
            try {
                int counter1 = slotB + 123;
                slotA = counter1 % 128;
                if ((counter1 % 2 != 0 ? 35 : 13) != 35) {
                    return;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the subtitle without the placeholder check the constructor applies. toMap still skips
     * it when its trimmed text equals the decoded value.
     */
    public void setSubtitleText(String subtitleText) {
        int counter = slotA + 53;
        slotB = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 1) {
            try {
                this.subtitleText = subtitleText;
            } catch (Exception e) {
                throw e;
            }
        } else {
            this.subtitleText = subtitleText;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Any int is accepted. toMap writes only codes above 0.
     */
    public void setIconCode(int iconCode) {
        int counter = slotB + 65;
        slotA = counter % 128;
        int parity = counter % 2;
        this.iconCode = iconCode;
        int counter1 = slotB + 125;
        slotA = counter1 % 128;
        int parity1 = counter1 % 2;
    }

    /**
     * Any int is accepted, and toMap writes only orders above 0.
     */
    public void setSortOrder(int sortOrder) {
        int counter = slotB + 41;
        slotA = counter % 128;
        int parity = counter % 2;
        this.sortOrder = sortOrder;
        int counter1 = slotA + 49;
        slotB = counter1 % 128;
        int parity1 = counter1 % 2;
    }

    /**
     * Stores prefixText whichever value flag takes. flag is 98 only when counter is even.
     */
    public void setPrefixText(String prefixText) {
        int counter = slotA + 111;
        slotB = counter % 128;
        int flag = counter % 2 == 0 ? 98 : 77;
        this.prefixText = prefixText;
        if (flag == 98) {
            try {
                int quotient = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The suffix is stored before flag is tested, so the field is already updated whichever way
     * the test goes.
     */
    public void setSuffixText(String suffixText) {
        int counter = slotA + 3;
        slotB = counter % 128;
        int flag = counter % 2 == 0 ? 0 : 1;
        this.suffixText = suffixText;
        if (flag == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores helperText and then updates slotA and slotB. toMap writes it only when non-null and
     * not blank.
     */
    public void setHelperText(String helperText) {
        int counter = slotB + 63;
        slotA = counter % 128;
        int parity = counter % 2;
        this.helperText = helperText;
        int counter1 = slotA + 5;
        slotB = counter1 % 128;
        if ((counter1 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * errorText is assigned in both parity branches before the second counter update runs.
     */
    public void setErrorText(String errorText) {
        int counter = slotB + 119;
        slotA = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 0) {
            this.errorText = errorText;
        } else {
            try {
                this.errorText = errorText;
            } catch (Exception e) {
                throw e;
            }
            try {
                int quotient = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int counter1 = slotA + 89;
        slotB = counter1 % 128;
        if ((counter1 % 2 == 0 ? 43 : 27) != 27) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores valueLabel between two updates of slotA, both computed from slotB.
     */
    public void setValueLabel(String valueLabel) {
        try {
            int counter = slotB + 41;
            slotA = counter % 128;
            int parity = counter % 2;
        } catch (Exception e) {
            throw e;
        }
        this.valueLabel = valueLabel;
        int counter = slotB + 71;
        slotA = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores keyText and writes slotB twice from slotA. The value is not checked.
     */
    public void setKeyText(String keyText) {
        int counter = slotA + 41;
        slotB = counter % 128;
        int parity = counter % 2;
        this.keyText = keyText;
        int counter1 = slotA + 17;
        slotB = counter1 % 128;
        int parity1 = counter1 % 2;
    }

    /**
     * Both paths through the labeled block assign altText before the trailing counter update.
     */
    public void setAltText(String altText) {
        assign: {
            try {
                int counter = slotB + 25;
                slotA = counter % 128;
                if ((counter % 2 != 0 ? 88 : 50) == 50) {
                    this.altText = altText;
                    break assign;
                }
            } catch (Exception e) {
                throw e;
            }
            this.altText = altText;
            try {
                int quotient = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int counter = slotA + 111;
        slotB = counter % 128;
        if ((counter % 2 == 0 ? 10 : 31) != 31) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * summaryText is assigned before flag is tested, so the flag never decides whether the value
     * is stored.
     */
    public void setSummaryText(String summaryText) {
        int counter = slotB + 95;
        slotA = counter % 128;
        int flag = counter % 2 != 0 ? 1 : 0;
        this.summaryText = summaryText;
        if (flag == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores detail and then advances both slots. toMap writes detail only when it is non-blank.
     */
    public void setDetail(String detail) {
        int counter = slotA + 29;
        slotB = counter % 128;
        int flag = counter % 2 == 0 ? 33 : 37;
        this.detail = detail;
        if (flag == 33) {
            try {
                int quotient = 68 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int counter1 = slotB + 5;
        slotA = counter1 % 128;
        int parity = counter1 % 2;
    }

    /**
     * tagText is assigned before flag is tested, whichever value flag takes.
     */
    public void setTagText(String tagText) {
        int counter = slotB + 59;
        slotA = counter % 128;
        int flag = counter % 2 != 0 ? 1 : 0;
        this.tagText = tagText;
        if (flag != 0) {
            try {
                int quotient = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores rawText unchanged. The two counter updates that follow affect only slotA and slotB.
     */
    public void setRawText(String rawText) {
        int counter = slotB + 75;
        slotA = counter % 128;
        int parity = counter % 2;
        this.rawText = rawText;
        int counter1 = slotA + 125;
        slotB = counter1 % 128;
        if ((counter1 % 2 == 0 ? 80 : 13) != 13) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores valueText first. flag, taken from slotB + 81, only decides how the method exits.
     */
    public void setValueText(String valueText) {
        int counter = slotB + 37;
        slotA = counter % 128;
        int parity = counter % 2;
        this.valueText = valueText;
        int flag;
        try {
            int counter1 = slotB + 81;
            slotA = counter1 % 128;
            flag = counter1 % 2 != 0 ? 6 : 19;
        } catch (Exception e) {
            throw e;
        }
        if (flag != 6) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores labelText after setting slotB from slotA + 105, reduced mod 128.
     */
    public void setLabelText(String labelText) {
        int current;
        try {
            current = slotA;
        } catch (Exception e) {
            throw e;
        }
        int counter = current + 105;
        int next = counter % 128;
        try {
            slotB = next;
        } catch (Exception e) {
            throw e;
        }
        int parity = counter % 2;
        this.labelText = labelText;
        int counter1 = slotB + 79;
        slotA = counter1 % 128;
        if ((counter1 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * footerText is assigned in either parity branch, with no check on its content.
     */
    public void setFooterText(String footerText) {
        int counter = slotB + 93;
        slotA = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 0) {
            try {
                this.footerText = footerText;
            } catch (Exception e) {
                throw e;
            }
        } else {
            this.footerText = footerText;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Both parity branches call Utilities.toInt on the same value, so the result never depends on
     * slotB. Whatever that helper does with null or text that is not a number decides the stored
     * field.
     */
    private static int toIntValue(Object value) {
        int counter = slotB + 45;
        slotA = counter % 128;
        int parsed;
        if ((counter % 2 != 0 ? 1 : 0) != 0) {
            parsed = Utilities.toInt(value);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                parsed = Utilities.toInt(value);
            } catch (Exception e) {
                throw e;
            }
        }
        int counter1 = slotA + 19;
        slotB = counter1 % 128;
        if ((counter1 % 2 == 0 ? 88 : 76) != 76) {
            try {
                int length = ((Object[]) null).length;
                return parsed;
            } catch (Throwable e) {
                throw e;
            }
        }
        return parsed;
    }

    /**
     * Each call asks LocationHelper.fallbackValue() for the fallback again, so a double that does
     * not convert takes whatever that helper returns at that moment.
     */
    private static double toDoubleValue(Object value) {
        int counter = slotB + 15;
        slotA = counter % 128;
        double parsed;
        if ((counter % 2 != 0 ? 16 : 29) != 16) {
            double fallback;
            try {
                fallback = LocationHelper.fallbackValue();
            } catch (Exception e) {
                throw e;
            }
            try {
                parsed = Utilities.toDouble(value, fallback);
            } catch (Exception e) {
                throw e;
            }
        } else {
            parsed = Utilities.toDouble(value, LocationHelper.fallbackValue());
            try {
                int quotient = 21 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int counter1 = slotB + 77;
        slotA = counter1 % 128;
        if ((counter1 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int quotient = 12 / 0;
                return parsed;
            } catch (Throwable e) {
                throw e;
            }
        }
        return parsed;
    }

    // Decodes an obfuscated string through the character table; the decoded text is stored in result[0].
    private static void decodeText(int[] ints, char[] chars, byte[] bytes, int offset, Object[] result) {
        try {
            // A fresh cursor per call keeps the limit and position of separate decodes apart. Only
            // the static counters are shared between calls.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                int index = 0;
                // The whole character table is converted again on every call, through one
                // reflective call per entry, so each key lookup costs time in proportion to the
                // table's size.
                while (index < length) {
                    int counter = cursorLow + 63;
                    cursorHigh = counter % 128;
                    if ((counter % 2 == 0 ? 94 : 42) != 42) {
                        char ch = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            // The method is cached under a fixed int id. The first call loads the
                            // class through ReflectionCache and resolves the method, and later
                            // calls reuse the cached method.
                            Object method = ReflectionCache.methods.get(-1773083432);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(1995
                                        - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) KeyEvent.getDeadChar(0, 0), 28 - Color.blue(0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-1773083432, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps exceptions from the target in an
                            // InvocationTargetException. Rethrowing getCause() surfaces the
                            // original exception, and the wrapper itself is thrown only when it
                            // has no cause.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[index] = charValue;
                        index >>>= 1;
                        continue;
                    }
                    char ch = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) ch};
                        Object method = ReflectionCache.methods.get(-1773083432);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1994 - ImageFormat.getBitsPerPixel(0),
                                    (char) View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "", 0, 0) + 28))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-1773083432, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = charValue;
                    index++;
                }
                table = decodedTable;
            }
            // The subtraction key comes from a reflective call on seedKey and is fetched again on
            // every decode. Its method name is built by decodeKey.
            int seed = seedKey;
            int key;
            try {
                Object[] args = {seed};
                Object method = ReflectionCache.methods.get(-1180936822);
                if (method == null) {
                    int classId = (ViewConfiguration.getPressedStateDuration() >> 16) + 884;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class cls = (Class) ReflectionCache.loadClass(classId,
                            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            42 - Color.green(0));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeKey(zero, (byte) (zero | 0xa), zero, name);
                    method = cls.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1180936822, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Exception e;
            // When decodeEnabled is true only the bytes argument is used, so callers passing null
            // for ints and chars rely on this flag staying true.
            if ((decodeEnabled ? 0 : 1) != 1) {
                int length = bytes.length;
                char[] output;
                try {
                    // The output has one character per input byte, since the limit is the byte
                    // array's length.
                    cursor.limit = length;
                    output = new char[cursor.limit];
                    cursor.rawValue = 0;
                    int counter = cursorLow + 71;
                    cursorHigh = counter % 128;
                    int parity = counter % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                // The loop itself never increments rawValue, so it depends on the reflective call
                // made with the cursor to move rawValue forward. Without that, it would never end.
                while (cursor.rawValue < cursor.limit) {
                    int counter = cursorHigh + 67;
                    cursorLow = counter % 128;
                    int parity = counter % 2;
                    // Input is read from last to first. With a limit of 3, output[0] comes from
                    // bytes[2] and output[2] from bytes[0]. Each byte plus offset indexes the
                    // decoded table, and the key is subtracted from the character found there.
                    output[cursor.rawValue] = (char) (table[bytes[cursor.limit - 1 - cursor.rawValue] + offset] - key);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize()
                                    >> 8) + 1582, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13367),
                                    Gravity.getAbsoluteGravity(0, 0) + 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeKey(zero, (byte) (zero | 0xb), zero, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                // The characters become a new String in result[0]; the constructor interns it
                // afterward.
                result[0] = new String(output);
                return;
            }
            boolean write;
            try {
                write = writeEnabled;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            // The chars path mirrors the bytes path, except that the offset is subtracted from
            // each input value before indexing the table.
            if (write) {
                cursor.limit = chars.length;
                char[] output = new char[cursor.limit];
                cursor.rawValue = 0;
                while (cursor.rawValue < cursor.limit) {
                    // Input is again read from last to first, and the decoded table must cover
                    // every value minus offset.
                    output[cursor.rawValue] = (char) (table[chars[cursor.limit - 1 - cursor.rawValue] - offset] - key);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass(1582
                                    - View.resolveSizeAndState(0, 0, 0),
                                    (char) (13367 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    -(byte) KeyEvent.getModifierMetaStateMask());
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeKey(zero, (byte) (zero | 0xb), zero, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                result[0] = new String(output);
                return;
            }
            // The ints path runs only when both flags are false. It increments rawValue itself
            // instead of relying on a reflective step.
            cursor.limit = ints.length;
            char[] output = new char[cursor.limit];
            cursor.rawValue = 0;
            while (cursor.rawValue < cursor.limit) {
                output[cursor.rawValue] = (char) (table[ints[cursor.limit - 1 - cursor.rawValue] - offset] - key);
                cursor.rawValue++;
            }
            String text = new String(output);
            int counter = cursorLow + 7;
            cursorHigh = counter % 128;
            if (counter % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    result[0] = text;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            result[0] = text;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string from 64-bit blocks with a 16-round Feistel cipher; the first
    // outputLength characters are stored in result[0].
    private static void decodeBlocks(int[] blocks, int outputLength, Object[] result) {
        try {
            // state carries the two 32-bit halves and the current position through the rounds, and
            // it is passed to the reflective helpers.
            BlockState state = new BlockState();
            char[] quad = new char[4];
            // Each int produces two characters, so two ints give four. For example, a two-int
            // array yields a four-character buffer.
            char[] output = new char[blocks.length * 2];
            int[] table;
            Exception e;
            try {
                table = intTable;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            // The decoded copy of intTable is used here only for its length, which sets the size
            // of keys.
            if (table != null) {
                int length = table.length;
                int[] decodedTable = new int[length];
                for (int index = 0; index < length; index++) {
                    int entry = table[index];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            int classId = (ViewConfiguration.getScrollBarSize() >> 8) + 1634;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 60460), View.MeasureSpec.getMode(0) + 64)).getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    decodedTable[index] = intValue;
                }
                table = decodedTable;
            }
            int length = table.length;
            int[] keys = new int[length];
            // The key schedule is decoded from intTable again, through the same cached method id,
            // before being copied into keys.
            int[] source = intTable;
            if ((source != null ? 1 : 0) != 0) {
                int sourceLength = source.length;
                int[] decodedSource = new int[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    int counter = cursorLow + 67;
                    cursorHigh = counter % 128;
                    int parity = counter % 2;
                    int entry = source[index];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int classId = 1635 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char kind = (char) (60459 - ExpandableListView.getPackedPositionChild(0L));
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classId, kind,
                                    65 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    decodedSource[index] = intValue;
                }
                int counter = cursorHigh + 15;
                cursorLow = counter % 128;
                int parity = counter % 2;
                source = decodedSource;
            }
            // Copies as many entries as the decoded table holds, which equals intTable's length.
            System.arraycopy(source, 0, keys, 0, length);
            state.position = 0;
            while (true) {
                // Each pass handles two ints at state.position and state.position + 1, so the
                // array is expected to hold an even number of ints.
                if ((state.position < blocks.length ? 77 : 34) != 34) {
                    int current;
                    try {
                        current = cursorLow;
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    int counter = current + 115;
                    int next = counter % 128;
                    try {
                        cursorHigh = next;
                    } catch (Exception e1) {
                        throw e1;
                    }
                    int parity = counter % 2;
                    // Each int is split into its high and low 16-bit halves and then rejoined. For
                    // example, 0x00010002 gives the halves 1 and 2 and rebuilds left as 65538.
                    quad[0] = (char) (blocks[state.position] >> 16);
                    quad[1] = (char) blocks[state.position];
                    quad[2] = (char) (blocks[state.position + 1] >> 16);
                    quad[3] = (char) blocks[state.position + 1];
                    state.left = (quad[0] << 16) + quad[1];
                    state.right = (quad[2] << 16) + quad[3];
                    // reverseKeys is called once before the rounds and once after each block, so
                    // the schedule is in the same state at the start of every block.
                    BlockState.reverseKeys(keys);
                    int counter1 = cursorHigh + 95;
                    cursorLow = counter1 % 128;
                    int parity1 = counter1 % 2;
                    // Sixteen rounds, each using one key from keys[0] to keys[15].
                    for (int round = 0; (round < 16 ? 26 : 84) != 84; round++) {
                        // Each round XORs the left half with the round key and passes it through
                        // BlockState.mix. A reflective helper, given state and the mixed value,
                        // returns the new right half.
                        state.left ^= keys[round];
                        int mixed = BlockState.mix(state.left);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(172641193);
                            if (method == null) {
                                int classId = TextUtils.lastIndexOf("", '0') + 633;
                                char kind = (char) (3788 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class cipherClass = (Class) ReflectionCache.loadClass(classId, kind,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 43);
                                byte zero = (byte) 0;
                                byte base = (byte) zero;
                                Object[] name = new Object[1];
                                decodeKey(zero, base, (byte) base, name);
                                method = cipherClass.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(172641193, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        // The halves swap after every round, so after the loop the last swap is
                        // undone below.
                        state.left = state.right;
                        state.right = intValue;
                    }
                    // Undoing the final swap and then XORing with keys[16] and keys[17] finishes
                    // the block. This is why the schedule needs at least 18 entries.
                    int left = state.left;
                    state.left = state.right;
                    state.right = left;
                    state.right ^= keys[16];
                    state.left ^= keys[17];
                    int left1 = state.left;
                    int right1 = state.right;
                    quad[0] = (char) (state.left >>> 16);
                    quad[1] = (char) state.left;
                    quad[2] = (char) (state.right >>> 16);
                    quad[3] = (char) state.right;
                    BlockState.reverseKeys(keys);
                    // Each block fills four output slots starting at position * 2. These writes
                    // fit the buffer only if position advances by 2 per block.
                    output[state.position * 2] = quad[0];
                    output[state.position * 2 + 1] = quad[1];
                    output[state.position * 2 + 2] = quad[2];
                    output[state.position * 2 + 3] = quad[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1149249803);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class cls = (Class) ReflectionCache.loadClass((complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 1346,
                                    (char) (52503 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    View.MeasureSpec.getMode(0) + 43);
                            byte zero = (byte) 0;
                            byte base = (byte) (zero + 3);
                            Object[] name = new Object[1];
                            decodeKey(zero, base, (byte) (base - 3), name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1149249803, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The reflective call with state advances the loop; the loop body has no
                        // increment of its own.
                        continue;
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                // Only the first outputLength characters are kept, so outputLength must be at most
                // twice blocks.length. For example, two blocks give eight characters, and a length
                // of 6 keeps six of them.
                result[0] = new String(output, 0, outputLength);
                return;
            }
            // This is reached only when reading cursorLow fails and the loop breaks with e set.
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from emptyBytes; the name is stored in result[0].
    private static void decodeKey(int index, byte base, short size, Object[] result) {
        // emptyBytes supplies the differences between consecutive output bytes.
        byte[] source = emptyBytes;
        // position is pre-incremented before each write, so with index 0 the first byte read from
        // source is at position 4.
        int position = 3 - index * 4;
        int value = base + 103;
        // size sets the output length to size * 3 + 1. Every caller in this class passes 0, so the
        // loop writes one byte and returns before reading source.
        int count = size * 3 + 1;
        byte[] output = new byte[count];
        int last = count - 1;
        int written;
        if (source == null) {
            value = -value + last;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            // The first byte written is base + 103, truncated to a byte. Each later byte is the
            // previous value minus the next source byte.
            output[written] = (byte) value;
            if (written == last) {
                // The two-argument String constructor used here takes a high byte, 0, and places
                // each byte in the low 8 bits of a char, so negative bytes become chars from 128
                // to 255.
                result[0] = new String(output, 0);
                return;
            }
            written++;
            value = -source[position] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception passes through without being
        // declared. The RuntimeException return type lets callers write throw rethrow(x), so the
        // compiler treats the call as a throw.
        throw (T) thrown;
    }
}
