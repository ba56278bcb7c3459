/*
 * Reads a purchase bank configuration from a JSON object and exposes it through getters and a few
 * checks on the bank name, the selected item and the flag. The JSON constructor first runs the
 * default constructor and then parse, which clears the lists, fills the scalar fields, bank items,
 * coins, special gifts and a ProfileBoostObject, and writes a balance into the session user. Every
 * JSON key, and each fixed name the bank name is compared with, is produced at run time by
 * decodeStringA or decodeStringB from static key fields that the static block sets up through
 * initKeys before any decode. Both decoders reach helper methods through ReflectionCache, looking
 * each Method up once and reusing it by integer id. The static counters are stepped modulo 128 by
 * most methods and shared by every instance, and their parity picks between branches in several
 * places.
 */
package co.calvotro.clover.Purchase;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import co.calvotro.clover.Live.model.LiveStreamCoin;
import co.calvotro.clover.Live.model.LiveStreamSpecialGift;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.ModelClasses.SessionUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileBoostObject;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BlockCipherState;
import unnamed.CharDecodeState;
import unnamed.ReflectionCache;

public class Banks {

    /**
     * Upper size value copied into sizeLimit when the enabled value read by parse equals 1.
     */
    private final int limit = 3;
    /**
     * Position of the chosen bank item, -1 meaning none. Parse only ever raises it to a matching
     * position and never resets it, so a parse that finds no match keeps whatever value was there
     * before.
     */
    private int selectedIndex;
    private List<BankItem> bankItems;
    /**
     * Starts at limit (3); each non-empty parse sets it to 3 or 0 depending on whether the enabled
     * value equals 1, and a missing or null key counts as 0.
     */
    private int sizeLimit;
    /**
     * Byte steps that buildLookupName subtracts one by one, starting at offset * 2 + 4; they are
     * read only when a name longer than one byte is requested.
     */
    public static final byte[] DATA_TABLE = {};
    /**
     * sCounterA and sCounterB are stepped only inside the two decoders, each set from the other
     * plus a constant and reduced modulo 128, so both stay in 0..127; their parity picks a branch
     * in decodeStringA's character loop and the start index in decodeStringB's key loop.
     */
    private static int sCounterA;
    private static int sCounterB;
    /**
     * flagA and flagB are static and shared across all instances: instance methods and toInt set
     * one from the other plus a constant, modulo 128, so values stay in 0..127, and several
     * branches in parse and the accessors test the parity of that step.
     */
    private static int flagA;
    private static int flagB;
    public static final int SEED = 146;
    /**
     * When dataBytes is non-null, decodeStringA reads 8-bit character steps from it; when it is
     * null, the decoder switches to the 16-bit entries of dataShorts for both the length and the
     * characters.
     */
    private static byte[] dataBytes;
    private static short[] dataShorts;
    /**
     * Source of decodeStringB's round keys; every entry passes through a reflectively resolved int
     * transform first, and each block reads roundKeys[0..15] in the rounds and roundKeys[16] and
     * [17] at the end, so it needs at least 18 entries whenever data is non-empty.
     */
    private static int[] lookupTable;
    /**
     * keyA and keyB reach decodeStringA twice: as arguments of the reflective length and index
     * lookups, and, XORed with a 64-bit constant, as additive terms in the length and table index;
     * writeKey is passed only to the call that produces the first character.
     */
    private static int keyA;
    private static int keyB;
    private static int writeKey;
    /**
     * Fixed-size list from Arrays.asList: set works, but add or remove throw
     * UnsupportedOperationException.
     */
    public static final List<Integer> sampleNumbers;

    /**
     * Public interned constants decoded once in the static block in declaration order; KEY_NAME_1,
     * 3, 4 and 7 come from decodeStringA and KEY_NAME_2, 5 and 6 from decodeStringB.
     */
    public static final String KEY_NAME_1;
    public static final String KEY_NAME_2;
    public static final String KEY_NAME_3;
    public static final String KEY_NAME_4;
    public static final String KEY_NAME_5;
    public static final String KEY_NAME_6;
    public static final String KEY_NAME_7;

    /**
     * Parse reads this before the bank items, so the currency match that sets selectedIndex uses
     * the value from the same JSON whenever the key is present.
     */
    private String currencyCode;
    private String bankName;
    /**
     * Created once by the constructor and then refreshed in place by parse through load, so the
     * same object survives repeated parses and getBoost keeps returning it.
     */
    private ProfileBoostObject boost;
    /**
     * coins and coinNames are filled together in parse: each accepted coin adds its getForid() to
     * coinNames at the same position, so after a parse both lists have equal length and matching
     * order.
     */
    private List<LiveStreamCoin> coins;
    private List<String> coinNames;
    /**
     * Coins from a second JSON array, kept by getPrimaryid() rather than the getSubid() test used
     * for coins, so the two lists can hold different coins.
     */
    private List<LiveStreamCoin> coinsAll;
    private List<LiveStreamSpecialGift> specialGifts;
    /**
     * Never negative after parse: a read value of 0 or less is stored as 0.
     */
    private int count;
    private String label;
    /**
     * Kept only in 1..10 by parse; for example 10 stays 10, while 0, 11 or -1 become 0.
     */
    private int minCount;
    /**
     * Normalized to 0 or 1 by parse; isCountSet reports whether it is 1.
     */
    private int flag;
    /**
     * profileId and bankId are read from the nested JSON object only when their keys have values;
     * otherwise they keep their previous value, which is the Java default 0 before any read, since
     * no constructor sets them.
     */
    private int profileId;
    private int bankId;

    /**
     * Sets the decoder keys and empty tables; it must run before the first decode because
     * decodeStringA and decodeStringB read keyA, keyB, writeKey, dataBytes and lookupTable.
     */
    static void initKeys() {
        keyA = 1834035446;
        keyB = 720736455;
        writeKey = -1478379626;
        lookupTable = new int[0];
        dataBytes = new byte[0];
    }

    static {
        // The counters get their starting values before any decode runs, because the decoders step
        // sCounterA and sCounterB from the first call on.
        sCounterA = 0;
        sCounterB = 1;
        flagA = 0;
        flagB = 1;
        initKeys();
        // Each decodeStringA call takes five values built as a fixed constant adjusted by a term
        // from a platform call with constant inputs: offset and mask shape each character step,
        // start positions the table read, seed goes to the call that yields the first character,
        // and lengthKey feeds the lookup of the character count.
        short offset = (short) (ExpandableListView.getPackedPositionType(0L) - 5);
        int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1201977439;
        int seed = 894394709 - View.resolveSizeAndState(0, 0, 0);
        byte mask = (byte) (43 - TextUtils.getOffsetAfter("", 0));
        float maxVolume = AudioTrack.getMaxVolume();
        int lengthKey = -88 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        // out is a one-element holder the decoder writes its String into; a fresh array is made
        // before every call so each result is read from its own holder.
        Object[] out = new Object[1];
        decodeStringA(offset, start, seed, mask, lengthKey, out);
        // intern returns the canonical pooled instance, so the constant is shared with any equal
        // interned string in the process.
        KEY_NAME_1 = ((String) out[0]).intern();
        // For decodeStringB only one value is needed: textLength is the number of decoded chars
        // kept from the front of the block output.
        int textLength = TextUtils.lastIndexOf("", '0', 0, 0) + 24;
        out = new Object[1];
        decodeStringB(new int[]{}, textLength, out);
        KEY_NAME_2 = ((String) out[0]).intern();
        offset = (short) (50 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        start = -1201977419 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        seed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 894394709;
        mask = (byte) (15 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        lengthKey = -85 - ExpandableListView.getPackedPositionGroup(0L);
        out = new Object[1];
        decodeStringA(offset, start, seed, mask, lengthKey, out);
        KEY_NAME_3 = ((String) out[0]).intern();
        maxVolume = AudioTrack.getMaxVolume();
        offset = (short) (-115 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        start = Color.blue(0) - 1201977395;
        seed = 894394708 - TextUtils.indexOf("", '0', 0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        mask = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        lengthKey = -87 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        out = new Object[1];
        decodeStringA(offset, start, seed, mask, lengthKey, out);
        KEY_NAME_4 = ((String) out[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        textLength = 24 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        out = new Object[1];
        decodeStringB(new int[]{}, textLength, out);
        KEY_NAME_5 = ((String) out[0]).intern();
        textLength = TextUtils.getOffsetBefore("", 0) + 26;
        out = new Object[1];
        decodeStringB(new int[]{}, textLength, out);
        KEY_NAME_6 = ((String) out[0]).intern();
        maxVolume = AudioTrack.getMaxVolume();
        offset = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 116);
        start = TextUtils.lastIndexOf("", '0') - 1201977372;
        seed = 894394708 - ExpandableListView.getPackedPositionChild(0L);
        mask = (byte) (5 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        float pointLength = PointF.length(0.0F, 0.0F);
        lengthKey = -82 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        out = new Object[1];
        decodeStringA(offset, start, seed, mask, lengthKey, out);
        KEY_NAME_7 = ((String) out[0]).intern();
        // Built last, after all seven key constants, as a fixed list of the numbers 1 through 6.
        sampleNumbers = Arrays.asList(1, 2, 3, 4, 5, 6);
        int next = flagA + 67;
        flagB = next % 128;
        int parity = next % 2;
    }

    /**
     * Gives every list, string and the boost a non-null starting value, so parse can clear, append
     * and compare without null checks, and selectedIndex -1 marks that no bank item is chosen yet.
     */
    public Banks() {
        this.selectedIndex = -1;
        this.bankItems = new ArrayList<>();
        this.sizeLimit = limit;
        this.currencyCode = "";
        this.selectedIndex = -1;
        this.bankName = "";
        // Built from a null JSON here; parse later refreshes this object with load instead of
        // replacing it.
        this.boost = new ProfileBoostObject(null);
        this.coins = new ArrayList<>();
        this.coinNames = new ArrayList<>();
        this.coinsAll = new ArrayList<>();
        this.specialGifts = new ArrayList<>();
        this.count = 0;
        this.label = "";
        this.minCount = 0;
        this.flag = 0;
    }

    /**
     * Running this() first guarantees every list exists before parse clears and fills them; a null
     * or empty object leaves the constructor defaults untouched.
     */
    public Banks(JSONObject jsonObject) {
        this();
        parse(jsonObject);
    }

    /**
     * Fields are only read when json.isNull reports a value for their key, so absent keys keep the
     * values from the constructor or an earlier parse; the five lists are the exception, as they
     * are cleared on every non-empty object. A null json skips all reading but still steps the
     * counters at the end, while an empty object returns at once without stepping them.
     */
    public void parse(JSONObject json) {
        if (json != null) {
            if (json.length() <= 0) {
                return;
            }
            // Every field uses the same pattern: decode a key and test it with isNull, then decode
            // the key again right before reading it, so each lookup builds its own key string.
            short offset = (short) (-45 - (ViewConfiguration.getScrollBarSize() >> 8));
            int start = -1201977332 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int seed = 894394722 - TextUtils.getTrimmedLength("");
            byte mask = (byte) (-41 - (android.os.Process.myPid() >> 22));
            int lengthKey = -100 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] out = new Object[1];
            decodeStringA(offset, start, seed, mask, lengthKey, out);
            int textLength;
            int enabled;
            if (!json.isNull(((String) out[0]).intern())) {
                offset = (short) ((ViewConfiguration.getEdgeSlop() >> 16) - 45);
                start = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1201977332;
                seed = 894394722 - Color.red(0);
                mask = (byte) (TextUtils.lastIndexOf("", '0') - 40);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                lengthKey = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 101;
                out = new Object[1];
                decodeStringA(offset, start, seed, mask, lengthKey, out);
                // toInt turns the raw value, whatever its JSON type, into an int through
                // Utilities.toInt.
                enabled = toInt(json.opt(((String) out[0]).intern()));
            } else {
                enabled = 0;
            }
            // Example: an enabled value of 1 gives sizeLimit 3, while 0, 2 or a missing key give
            // 0.
            if (enabled == 1) {
                this.sizeLimit = limit;
            } else {
                this.sizeLimit = 0;
            }
            offset = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54);
            start = View.combineMeasuredStates(0, 0) - 1201977323;
            seed = View.resolveSize(0, 0) + 894394719;
            mask = (byte) (View.MeasureSpec.getSize(0) - 71);
            lengthKey = TextUtils.indexOf("", "", 0, 0) - 106;
            out = new Object[1];
            decodeStringA(offset, start, seed, mask, lengthKey, out);
            if (!json.isNull(((String) out[0]).intern())) {
                offset = (short) (54 - Color.green(0));
                start = -1201977323 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                seed = (android.os.Process.myPid() >> 22) + 894394719;
                mask = (byte) (-72 - ImageFormat.getBitsPerPixel(0));
                lengthKey = (android.os.Process.myPid() >> 22) - 106;
                out = new Object[1];
                decodeStringA(offset, start, seed, mask, lengthKey, out);
                // optString always yields a String, so bankName stays non-null for matchesBankName
                // and isBankNameMatch.
                this.bankName = json.optString(((String) out[0]).intern());
            }
            offset = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 110);
            start = -1201977320 - View.combineMeasuredStates(0, 0);
            seed = View.resolveSizeAndState(0, 0, 0) + 894394725;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            mask = (byte) (-56 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            lengthKey = (ViewConfiguration.getWindowTouchSlop() >> 8) - 94;
            out = new Object[1];
            decodeStringA(offset, start, seed, mask, lengthKey, out);
            if (!json.isNull(((String) out[0]).intern())) {
                int next = flagA + 59;
                flagB = next % 128;
                int parity = next % 2;
                offset = (short) (109 - View.resolveSize(0, 0));
                start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1201977320;
                seed = Color.argb(0, 0, 0, 0) + 894394725;
                float complexToFloat = TypedValue.complexToFloat(0);
                mask = (byte) (-57 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                lengthKey = (ViewConfiguration.getWindowTouchSlop() >> 8) - 94;
                out = new Object[1];
                decodeStringA(offset, start, seed, mask, lengthKey, out);
                // Assigned before the bank items loop, which compares each item's currency code
                // with this value.
                this.currencyCode = json.optString(((String) out[0]).intern());
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            textLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10;
            out = new Object[1];
            decodeStringB(new int[]{}, textLength, out);
            if (!json.isNull(((String) out[0]).intern())) {
                textLength = Gravity.getAbsoluteGravity(0, 0) + 11;
                out = new Object[1];
                decodeStringB(new int[]{}, textLength, out);
                // Example: -5 or 0 is stored as 0, while 7 stays 7.
                this.count = toInt(json.opt(((String) out[0]).intern()));
                if (this.count <= 0) {
                    this.count = 0;
                }
            }
            offset = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 126);
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so start here is -16777216 -
            // 1185200089 = -1201977305, the same constant that the read of this key below uses
            // directly.
            start = Color.rgb(0, 0, 0) - 1185200089;
            seed = View.combineMeasuredStates(0, 0) + 894394719;
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            mask = (byte) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) - 120);
            lengthKey = -100 - (ViewConfiguration.getLongPressTimeout() >> 16);
            out = new Object[1];
            decodeStringA(offset, start, seed, mask, lengthKey, out);
            if (!json.isNull(((String) out[0]).intern())) {
                offset = (short) (-126 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                start = Color.red(0) - 1201977305;
                seed = 894394719 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                mask = (byte) (-119 - Drawable.resolveOpacity(0, 0));
                lengthKey = TextUtils.indexOf("", "", 0, 0) - 100;
                out = new Object[1];
                decodeStringA(offset, start, seed, mask, lengthKey, out);
                this.label = json.optString(((String) out[0]).intern());
                // A null, empty or whitespace-only label is replaced by a fixed string from
                // decodeStringB, so a present but blank label never survives this step.
                if (this.label == null || this.label.trim().isEmpty()) {
                    textLength = ExpandableListView.getPackedPositionGroup(0L) + 29;
                    out = new Object[1];
                    decodeStringB(new int[]{}, textLength, out);
                    this.label = ((String) out[0]).intern();
                }
            }
            offset = (short) (-44 - Color.alpha(0));
            float minVolume = AudioTrack.getMinVolume();
            start = -1201977296 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            seed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 894394718;
            mask = (byte) (-89 - Gravity.getAbsoluteGravity(0, 0));
            lengthKey = -100 - ExpandableListView.getPackedPositionGroup(0L);
            out = new Object[1];
            decodeStringA(offset, start, seed, mask, lengthKey, out);
            // 33 stands for a present value and 34 for a missing or null one; only 33 enters the
            // block.
            if ((!json.isNull(((String) out[0]).intern()) ? 33 : 34) == 33) {
                offset = (short) (-44 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                long uptimeMillis = SystemClock.uptimeMillis();
                start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1201977297;
                seed = TextUtils.indexOf("", '0', 0, 0) + 894394720;
                mask = (byte) (TextUtils.indexOf("", "") - 89);
                lengthKey = -101 - MotionEvent.axisFromString("");
                out = new Object[1];
                decodeStringA(offset, start, seed, mask, lengthKey, out);
                this.minCount = toInt(json.opt(((String) out[0]).intern()));
                // The range test runs after the read, so an out-of-range value never stays in
                // minCount.
                if (this.minCount <= 0 || this.minCount > 10) {
                    this.minCount = 0;
                }
            }
            textLength = 5 - ExpandableListView.getPackedPositionChild(0L);
            out = new Object[1];
            decodeStringB(new int[]{}, textLength, out);
            if (!json.isNull(((String) out[0]).intern())) {
                textLength = 5 - TextUtils.indexOf("", '0', 0);
                out = new Object[1];
                decodeStringB(new int[]{}, textLength, out);
                this.flag = toInt(json.opt(((String) out[0]).intern()));
                // Any value other than 1, such as 2 or -1, is stored as 0.
                if (this.flag != 1) {
                    this.flag = 0;
                }
            }
            // Cleared before the array key is checked, so a JSON without the array leaves
            // bankItems empty rather than keeping items from an earlier parse.
            this.bankItems.clear();
            offset = (short) (MotionEvent.axisFromString("") + 109);
            start = TextUtils.getOffsetBefore("", 0) - 1201977287;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            seed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 894394714;
            mask = (byte) (5 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            lengthKey = -105 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            out = new Object[1];
            decodeStringA(offset, start, seed, mask, lengthKey, out);
            if (!json.isNull(((String) out[0]).intern())) {
                offset = (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 108);
                start = MotionEvent.axisFromString("") - 1201977286;
                seed = View.getDefaultSize(0, 0) + 894394715;
                mask = (byte) (5 - View.combineMeasuredStates(0, 0));
                long uptimeMillis = SystemClock.uptimeMillis();
                lengthKey = -104 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                out = new Object[1];
                decodeStringA(offset, start, seed, mask, lengthKey, out);
                JSONArray array = json.optJSONArray(((String) out[0]).intern());
                if (array != null) {
                    int length = array.length();
                    // optJSONObject returns null for entries that are not objects, and that null
                    // still goes to the BankItem constructor; only items whose isValid() is true
                    // are kept.
                    for (int index = 0; index < length; index++) {
                        JSONObject itemObject = array.optJSONObject(index);
                        BankItem bankItem = new BankItem(itemObject);
                        if (bankItem.isValid()) {
                            int next = flagB + 53;
                            flagA = next % 128;
                            if (next % 2 != 0) {
                                this.bankItems.add(bankItem);
                                boolean equals = this.currencyCode.equals(bankItem.getCurrencyCode());
                                int trap = ((Object[]) null).length;
                                if (!equals) {
                                    continue;
                                }
                            } else {
                                // On this path the valid item is appended before the currency
                                // test, so bankItems keeps it whether or not it matches.
                                this.bankItems.add(bankItem);
                                if (!this.currencyCode.equals(bankItem.getCurrencyCode())) {
                                    continue;
                                }
                            }
                            // index counts JSON array positions, including invalid entries that
                            // were skipped, and a later match overwrites an earlier one; for
                            // example entries valid Y, valid X, valid X with currencyCode X end
                            // with selectedIndex 2.
                            this.selectedIndex = index;
                        }
                    }
                }
            }
            // The constructor always sets boost, so load is the usual path; the null check lets a
            // missing boost be rebuilt from this JSON.
            if (this.boost == null) {
                this.boost = new ProfileBoostObject(json);
            } else {
                this.boost.load(json);
            }
            // Both lists are cleared together so they stay paired position by position.
            this.coins.clear();
            this.coinNames.clear();
            textLength = View.combineMeasuredStates(0, 0) + 19;
            out = new Object[1];
            decodeStringB(new int[]{}, textLength, out);
            if (!json.isNull(((String) out[0]).intern())) {
                int next = flagA + 121;
                flagB = next % 128;
                int parity = next % 2;
                textLength = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                out = new Object[1];
                decodeStringB(new int[]{}, textLength, out);
                JSONArray coinArray = json.optJSONArray(((String) out[0]).intern());
                if (coinArray != null) {
                    int length = coinArray.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject coinObject = coinArray.optJSONObject(index);
                        LiveStreamCoin liveStreamCoin = new LiveStreamCoin(coinObject);
                        // Only coins whose getSubid() is true are kept, and each kept coin's
                        // getForid() is added to coinNames right after it.
                        if (liveStreamCoin.getSubid()) {
                            this.coins.add(liveStreamCoin);
                            this.coinNames.add(liveStreamCoin.getForid());
                        }
                    }
                }
            }
            // Cleared before its key is checked, so a JSON without this array empties coinsAll.
            this.coinsAll.clear();
            offset = (short) (110 - (ViewConfiguration.getTouchSlop() >> 8));
            start = TextUtils.getTrimmedLength("") - 1201977283;
            seed = 894394724 - View.resolveSizeAndState(0, 0, 0);
            mask = (byte) (-11 - View.resolveSizeAndState(0, 0, 0));
            lengthKey = View.combineMeasuredStates(0, 0) - 83;
            out = new Object[1];
            decodeStringA(offset, start, seed, mask, lengthKey, out);
            if (!json.isNull(((String) out[0]).intern())) {
                offset = (short) (110 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                start = -1201977284 - android.os.Process.getGidForName("");
                seed = TextUtils.lastIndexOf("", '0', 0) + 894394725;
                mask = (byte) (-11 - ExpandableListView.getPackedPositionGroup(0L));
                lengthKey = TextUtils.lastIndexOf("", '0') - 82;
                out = new Object[1];
                decodeStringA(offset, start, seed, mask, lengthKey, out);
                JSONArray allCoinArray = json.optJSONArray(((String) out[0]).intern());
                if (allCoinArray != null) {
                    int length = allCoinArray.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject coinObject = allCoinArray.optJSONObject(index);
                        LiveStreamCoin liveStreamCoin2 = new LiveStreamCoin(coinObject);
                        // 61 stands for a coin whose getPrimaryid() is true; 65 means the coin is
                        // dropped.
                        if ((liveStreamCoin2.getPrimaryid() ? 61 : 65) == 61) {
                            int next = flagB + 101;
                            flagA = next % 128;
                            int parity = next % 2;
                            this.coinsAll.add(liveStreamCoin2);
                        }
                    }
                }
            }
            // specialGifts is cleared on every parse, but it is only refilled when the nested
            // object under the key decoded below exists, and the same condition guards profileId,
            // bankId and the session balance.
            this.specialGifts.clear();
            textLength = ExpandableListView.getPackedPositionGroup(0L) + 6;
            out = new Object[1];
            decodeStringB(new int[]{}, textLength, out);
            if (!json.isNull(((String) out[0]).intern())) {
                textLength = 6 - ExpandableListView.getPackedPositionGroup(0L);
                out = new Object[1];
                decodeStringB(new int[]{}, textLength, out);
                // A nested object from the top-level json; profileId, bankId and the balance are
                // read from it, not from json itself.
                JSONObject boostObject = json.optJSONObject(((String) out[0]).intern());
                if ((boostObject != null ? 67 : 77) == 67) {
                    int next = flagB + 35;
                    flagA = next % 128;
                    int parity = next % 2;
                    offset = (short) (-125 - ExpandableListView.getPackedPositionGroup(0L));
                    start = (ViewConfiguration.getLongPressTimeout() >> 16) - 1201977257;
                    seed = 894394709 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    mask = (byte) (TextUtils.getOffsetAfter("", 0) + 71);
                    lengthKey = -105 - TextUtils.getOffsetBefore("", 0);
                    out = new Object[1];
                    decodeStringA(offset, start, seed, mask, lengthKey, out);
                    // 0 means the key has a value here, so profileId is only replaced when the
                    // nested object carries it.
                    if ((!boostObject.isNull(((String) out[0]).intern()) ? 0 : 1) != 1) {
                        next = flagB + 57;
                        flagA = next % 128;
                        parity = next % 2;
                        offset = (short) (View.getDefaultSize(0, 0) - 125);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        start = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1201977258;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        seed = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 894394708;
                        mask = (byte) (71 - TextUtils.getOffsetBefore("", 0));
                        lengthKey = -105 - TextUtils.getOffsetBefore("", 0);
                        out = new Object[1];
                        decodeStringA(offset, start, seed, mask, lengthKey, out);
                        this.profileId = toInt(boostObject.opt(((String) out[0]).intern()));
                    }
                    offset = (short) (16 - ExpandableListView.getPackedPositionChild(0L));
                    start = -1201977253 - KeyEvent.getDeadChar(0, 0);
                    seed = 894394713 - View.MeasureSpec.getSize(0);
                    mask = (byte) (-56 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    lengthKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 106;
                    out = new Object[1];
                    decodeStringA(offset, start, seed, mask, lengthKey, out);
                    // 8 means a value is present, so bankId is only replaced when the nested
                    // object carries it.
                    if ((!boostObject.isNull(((String) out[0]).intern()) ? 8 : 5) != 5) {
                        offset = (short) (TextUtils.getTrimmedLength("") + 17);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        start = -1201977253 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        seed = (ViewConfiguration.getPressedStateDuration() >> 16) + 894394713;
                        mask = (byte) (-56 - ExpandableListView.getPackedPositionType(0L));
                        lengthKey = -106 - Gravity.getAbsoluteGravity(0, 0);
                        out = new Object[1];
                        decodeStringA(offset, start, seed, mask, lengthKey, out);
                        this.bankId = toInt(boostObject.opt(((String) out[0]).intern()));
                    }
                    textLength = 3 - ExpandableListView.getPackedPositionType(0L);
                    out = new Object[1];
                    // This decode gets a two-int data array, one block, which yields four chars;
                    // only the first textLength of them form the key tested here.
                    decodeStringB(new int[]{1309791707, 70529690}, textLength, out);
                    if ((!boostObject.isNull(((String) out[0]).intern()) ? 0 : 1) == 0) {
                        next = flagB + 117;
                        flagA = next % 128;
                        SessionUser user;
                        Object key;
                        // Both branches fetch the session user and decode the balance key from the
                        // same two-int block; they differ only in the formula that gives
                        // textLength.
                        if (next % 2 != 0) {
                            user = SessionHelper.getSessionUser();
                            float minVolume1 = AudioTrack.getMinVolume();
                            textLength = 2 >> (minVolume1 > 1.0F ? 1 : minVolume1 == 1.0F ? 0 : -1);
                            out = new Object[1];
                            decodeStringB(new int[]{1309791707, 70529690}, textLength, out);
                            key = out[0];
                        } else {
                            user = SessionHelper.getSessionUser();
                            float minVolume1 = AudioTrack.getMinVolume();
                            textLength = 3 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                            out = new Object[1];
                            decodeStringB(new int[]{1309791707, 70529690}, textLength, out);
                            key = out[0];
                        }
                        // The balance goes into the session user returned by SessionHelper, so
                        // parsing a bank also changes shared session state, not just this object.
                        user.setBalance(Utilities.toInt(boostObject.opt(((String) key).intern())));
                    }
                    textLength = 6 - View.MeasureSpec.getSize(0);
                    out = new Object[1];
                    decodeStringB(new int[]{}, textLength, out);
                    // The gift array is read from the top-level json, yet this code only runs when
                    // the nested object above exists, because it sits inside that check.
                    JSONArray giftArray = json.optJSONArray(((String) out[0]).intern());
                    if ((giftArray != null ? 0 : 1) == 0) {
                        next = flagA + 107;
                        flagB = next % 128;
                        parity = next % 2;
                        int length = giftArray.length();
                        next = flagA + 1;
                        flagB = next % 128;
                        parity = next % 2;
                        for (int index = 0; index < length; index++) {
                            JSONObject giftEntry = giftArray.optJSONObject(index);
                            // Entries that are not JSON objects give null from optJSONObject and
                            // are skipped.
                            if (giftEntry != null) {
                                textLength = ExpandableListView.getPackedPositionType(0L) + 14;
                                out = new Object[1];
                                decodeStringB(new int[]{}, textLength, out);
                                String giftKey;
                                // A missing or null key entry leaves giftKey empty, which fails
                                // the blank test below and drops the entry.
                                if (!giftEntry.isNull(((String) out[0]).intern())) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    textLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13;
                                    out = new Object[1];
                                    decodeStringB(new int[]{}, textLength, out);
                                    giftKey = giftEntry.optString(((String) out[0]).intern());
                                } else {
                                    giftKey = "";
                                }
                                offset = (short) (AndroidCharacter.getMirror('0') - 83);
                                long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                                start = -1201977249 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                seed = 894394714 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                mask = (byte) (113 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                lengthKey = -105
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                out = new Object[1];
                                decodeStringA(offset, start, seed, mask, lengthKey, out);
                                JSONObject giftObject = giftEntry.optJSONObject(((String) out[0]).intern());
                                // A gift needs both its nested object and a non-blank giftKey;
                                // setGiftKey runs before isAvailable, so the gift passed there
                                // already carries its key.
                                if (giftObject != null && !giftKey.trim().isEmpty()) {
                                    LiveStreamSpecialGift liveStreamSpecialGift = new LiveStreamSpecialGift(giftObject);
                                    liveStreamSpecialGift.setGiftKey(giftKey);
                                    // Only gifts that the live stream helper from Global reports
                                    // as available reach specialGifts; the rest are dropped for
                                    // this parse.
                                    if ((Global.getInstance().getLiveStreamHelper().isAvailable(liveStreamSpecialGift) ? 1 : 0) == 1) {
                                        this.specialGifts.add(liveStreamSpecialGift);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for a null json as well, so a null parse still steps the counters.
        int next = flagB + 61;
        flagA = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns false first when the size test fails: depending on the parity of flagB + 113, the
     * list must hold exactly 2 or exactly 3 items. Otherwise it scans with the iterator and
     * returns false at the first item whose isValid() is false, and true when all of them pass.
     */
    public boolean hasValidItems() {
        int next = flagB + 113;
        flagA = next % 128;
        if (next % 2 != 0 ? (this.bankItems.size() != 2 ? 77 : 57) == 77
                : (this.bankItems.size() != 3 ? 0 : 1) != 1) {
            int step = flagB + 25;
            flagA = step % 128;
            int parity = step % 2;
            return false;
        }
        Iterator<BankItem> it = this.bankItems.iterator();
        // 48 marks a valid item and keeps the loop going; 26 marks an invalid one and falls
        // through to the false return below.
        do {
            if (!it.hasNext()) {
                return true;
            }
        } while ((!it.next().isValid() ? 26 : 48) == 48);
        int step = flagB + 33;
        flagA = step % 128;
        if (step % 2 != 0) {}
        return false;
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it changes this object,
     * and the next parse clears and refills the same list.
     */
    public List<BankItem> getBankItems() {
        int next = flagA + 91;
        flagB = next % 128;
        int parity = next % 2;
        List<BankItem> list = this.bankItems;
        int step = flagB + 107;
        flagA = step % 128;
        int stepParity = step % 2;
        return list;
    }

    /**
     * True needs selectedIndex within 0..size-1 and an odd flagA + 47; an even step returns false
     * even for an index in range. Example: with three items, selectedIndex 2 passes the range
     * test, while 3 or -1 fail it.
     */
    public boolean isSelectedValid() {
        List<BankItem> list = this.bankItems;
        boolean valid = false;
        if (list != null) {
            int next = flagA + 105;
            flagB = next % 128;
            int parity = next % 2;
            int index = this.selectedIndex;
            // The first half tests index >= 0 and the second index < list.size(), so both ends of
            // the range are checked before the parity step.
            if ((index >= 0 ? 1 : 0) == 1 && (index < list.size() ? 0 : 1) != 1) {
                int current = flagA;
                int step = current + 47;
                flagB = step % 128;
                if (step % 2 == 0) {
                    return valid;
                }
                return true;
            }
        }
        int next = flagB + 15;
        flagA = next % 128;
        int parity = next % 2;
        return valid;
    }

    /**
     * Returns selectedIndex as stored, which is -1 when no item matched in any parse;
     * isSelectedValid tells whether it lies within bankItems.
     */
    public int getSelectedIndex() {
        int next = flagA + 39;
        flagB = next % 128;
        int parity = next % 2;
        int index = this.selectedIndex;
        int step = flagB + 43;
        flagA = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return index;
        }
        int trap = 10 / 0;
        return index;
    }

    /**
     * Compares bankName, ignoring case, with a fixed name from decodeStringA; bankName is never
     * null, because the constructor sets it and parse only assigns optString results.
     */
    public boolean matchesBankName() {
        int next = flagB + 1;
        flagA = next % 128;
        int parity = next % 2;
        String name = this.bankName;
        short offset = (short) (13 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int start = Gravity.getAbsoluteGravity(0, 0) - 1201977337;
        int seed = 894394726 - Color.blue(0);
        byte mask = (byte) (-40 - TextUtils.lastIndexOf("", '0', 0, 0));
        int lengthKey = (ViewConfiguration.getLongPressTimeout() >> 16) - 104;
        Object[] out = new Object[1];
        decodeStringA(offset, start, seed, mask, lengthKey, out);
        boolean equalsIgnoreCase = name.equalsIgnoreCase(((String) out[0]).intern());
        int step = flagA + 43;
        flagB = step % 128;
        int stepParity = step % 2;
        return equalsIgnoreCase;
    }

    /**
     * Same case-insensitive test as matchesBankName, against another fixed name built from a
     * different set of decoder parameters.
     */
    public boolean isBankNameMatch() {
        int next = flagA + 53;
        flagB = next % 128;
        int parity = next % 2;
        String name = this.bankName;
        short offset = (short) (-77 - TextUtils.indexOf("", "", 0));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int start = -1201977345 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int seed = 894394722 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        byte mask = (byte) (94 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int lengthKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 100;
        Object[] out = new Object[1];
        decodeStringA(offset, start, seed, mask, lengthKey, out);
        boolean equalsIgnoreCase = name.equalsIgnoreCase(((String) out[0]).intern());
        int step = flagA + 117;
        flagB = step % 128;
        if ((step % 2 == 0 ? 89 : 44) != 44) {
            int length = ((Object[]) null).length;
            return equalsIgnoreCase;
        }
        return equalsIgnoreCase;
    }

    /**
     * Returns the boost object held by this bank, the same instance that parse refreshes through
     * load.
     */
    public ProfileBoostObject getBoost() {
        int next = flagA + 55;
        flagB = next % 128;
        int one = 1;
        int even = next % 2 == 0 ? 1 : 0;
        ProfileBoostObject profileBoostObject;
        if (even != 0) {
            profileBoostObject = this.boost;
            int length = ((Object[]) null).length;
        } else {
            profileBoostObject = this.boost;
        }
        int step = flagA + 27;
        flagB = step % 128;
        if ((step % 2 != 0 ? 0 : one) == 0) {
            return profileBoostObject;
        }
        ((Object) null).hashCode();
        return profileBoostObject;
    }

    /**
     * Returns the live coins list in JSON array order, holding only the coins whose getSubid() was
     * true at the last parse.
     */
    public List<LiveStreamCoin> getCoins() {
        int next = flagA + 53;
        flagB = next % 128;
        List<LiveStreamCoin> list;
        if ((next % 2 == 0 ? 79 : 78) != 79) {
            list = this.coins;
        } else {
            list = this.coins;
            int length = ((Object[]) null).length;
        }
        int step = flagB + 29;
        flagA = step % 128;
        if ((step % 2 != 0 ? 56 : 35) != 56) {
            return list;
        }
        int length = ((Object[]) null).length;
        return list;
    }

    // The store items (special gifts) of the bank, read with the coin packages.
    public List<LiveStreamSpecialGift> getSpecialGifts() {
        // Live list, not a copy; after a parse it holds only gifts with a non-blank key, a nested
        // object and a positive availability check.
        return specialGifts;
    }

    /**
     * Tests flag, not count: both parity branches return true exactly when flag equals 1, for
     * example after parsing a flag of 1, and false for the constructor's 0.
     */
    public boolean isCountSet() {
        int next = flagA + 33;
        flagB = next % 128;
        int branch = next % 2 == 0 ? 38 : 12;
        boolean result = false;
        // With branch 38 the ternary yields 34 only for flag 1, so that arm also reduces to flag
        // != 1, matching the other arm.
        if (branch != 12 ? (this.flag != 1 ? 0 : 34) != 34 : this.flag != 1) {
            int step = flagA + 101;
            flagB = step % 128;
            int parity = step % 2;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Delegates to Utilities.toInt; the wrapper only adds the counter steps around the conversion.
     */
    private static int toInt(Object obj) {
        int next = flagA + 29;
        flagB = next % 128;
        int parity = next % 2;
        int value = Utilities.toInt(obj);
        int step = flagB + 43;
        flagA = step % 128;
        int stepParity = step % 2;
        return value;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeStringA(short offset, int start, int seed, byte mask, int lengthKey, Object[] out) {
        // Any throwable from the reflective calls, checked or not, leaves through rethrow without
        // being wrapped.
        try {
            CharDecodeState state = new CharDecodeState();
            StringBuilder builder = new StringBuilder();
            int keyLocal = keyA;
            int length;
            try {
                // The character count comes from a reflective static call with (lengthKey, keyA);
                // a result of -1 means the count must be read from the tables instead.
                Object[] args = new Object[2];
                args[1] = keyLocal;
                args[0] = lengthKey;
                // The Method is looked up once and stored in ReflectionCache.methods under this
                // id, so later decodes skip loadClass and getMethod.
                Object method = ReflectionCache.methods.get(449664032);
                if (method == null) {
                    int classId = 1591 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class loaded = (Class) ReflectionCache.loadClass(classId,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 52665),
                            1 - View.resolveSizeAndState(0, 0, 0));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    buildLookupName((byte) 6, zero, (byte) zero, name);
                    method = loaded.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(449664032, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if ((fromTable != 0 ? 1 : 0) == 1) {
                // Each table byte passes through a reflective transform into a new array, so
                // dataBytes itself is never changed.
                byte[] table = Banks.dataBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        byte value = table[i];
                        byte decodedValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methods.get(1863615137);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(128
                                        - ExpandableListView.getPackedPositionChild(0L),
                                        (char) KeyEvent.normalizeMetaState(0), KeyEvent.keyCodeFromString("") + 31))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(1863615137, method);
                            }
                            decodedValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i] = decodedValue;
                    }
                    table = decoded;
                }
                // On the table path the count is the raw dataBytes entry at a reflectively
                // computed index, XORed with a 64-bit constant and then shifted by keyA XORed with
                // the same constant; the byte casts keep only 8 bits, so this count is at most
                // 127.
                if (table != null) {
                    byte[] source = Banks.dataBytes;
                    int keyLocal2 = keyB;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyLocal2;
                        args[0] = start;
                        Object method = ReflectionCache.methods.get(449664032);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class loaded = (Class) ReflectionCache.loadClass(1591
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (ImageFormat.getBitsPerPixel(0) + 52667),
                                    -android.os.Process.getGidForName(""));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildLookupName((byte) 6, zero, (byte) zero, name);
                            method = loaded.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(449664032, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte) ((byte) (int) (source[tableIndex] ^ 0x789c80a26d512898L)
                            + (int) (keyA ^ 0x789c80a26d512898L));
                } else {
                    // Without a byte table the count comes from dataShorts at start plus keyB
                    // XORed with the constant, using 16 bits, so it can reach 32767.
                    length = (short) ((short) (int) (dataShorts[start
                            + (int) (keyB ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (keyA ^ 0x789c80a26d512898L));
                }
            }
            // A count of zero or less skips all character work, so out[0] receives the text of the
            // untouched builder.
            if ((length > 0 ? 17 : 29) == 17) {
                // state.index points at the last entry of this string's run, start + length - 2,
                // plus the keyB term, plus 1 when the count came from the table; the loop then
                // reads downward. Example: start 100, length 5, a keyB term of 0 and no table give
                // 103, then reads 103, 102, 101, 100.
                state.index = start + length - 2 + (int) (keyB ^ 0x789c80a26d512898L)
                        + (fromTable != 0 ? 1 : 0);
                int writeKeyLocal = Banks.writeKey;
                Object result;
                try {
                    // The call gets (state, seed, writeKey, builder); its result is used as the
                    // builder, and state.current is appended next as the first character.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = writeKeyLocal;
                    args[1] = seed;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1545653321);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class loaded = (Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 159,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                35 - TextUtils.indexOf("", "", 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildLookupName((byte) 7, zero, (byte) zero, name);
                        method = loaded.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(1545653321, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                // previous carries each character forward, because every later character is built
                // as a step from the one before it.
                state.previous = state.current;
                // Only whether this copy exists matters below: hasTable then takes 8-bit steps
                // straight from dataBytes, otherwise 16-bit steps from dataShorts.
                byte[] table = Banks.dataBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int i = 0; (i < tableLength ? 92 : 66) != 66; i++) {
                        int next = sCounterB + 23;
                        sCounterA = next % 128;
                        int parity = next % 2;
                        decoded[i] = (byte) (int) (table[i] ^ 0x789c80a26d512898L);
                    }
                    table = decoded;
                }
                int hasTable;
                if (table != null) {
                    hasTable = 1;
                } else {
                    hasTable = 0;
                }
                state.position = 1;
                // Each further character is the previous one plus the step ((entry + offset), cast
                // to byte or short, XOR mask), and char arithmetic wraps at 16 bits. Example on
                // the byte path: previous 65, an entry of 3 after the XOR, offset 2 and mask 0
                // give 65 + 5 = 70.
                while (state.position < length) {
                    int next = sCounterA + 49;
                    sCounterB = next % 128;
                    byte tableValue;
                    short shortValue;
                    if ((next % 2 == 0 ? 60 : 51) != 51) {
                        int trap = 21 / 0;
                        if (hasTable == 0) {
                            shortValue = (short) (int) (dataShorts[state.index--] ^ 0x789c80a26d512898L);
                            state.current = (char) (state.previous + ((short) (shortValue + offset) ^ mask));
                        } else {
                            tableValue = (byte) (int) (Banks.dataBytes[state.index--] ^ 0x789c80a26d512898L);
                            state.current = (char) (state.previous + ((byte) (tableValue + offset) ^ mask));
                        }
                    } else if (hasTable == 0) {
                        shortValue = (short) (int) (dataShorts[state.index--] ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((short) (shortValue + offset) ^ mask));
                    } else {
                        tableValue = (byte) (int) (Banks.dataBytes[state.index--] ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((byte) (tableValue + offset) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.position++;
                }
            }
            // The builder holds exactly length characters here, the first from the reflective call
            // and length - 1 from the loop.
            out[0] = builder.toString();
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw only tells the compiler that the method ends
            // here.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string from a block-encrypted int array into out[0].
    private static void decodeStringB(int[] data, int length, Object[] out) {
        try {
            // block holds the four 16-bit pieces of one 64-bit block, and chars is sized
            // data.length * 2 because each int becomes two chars.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            // The key array goes through the cached int transform into decodedKeys; afterwards
            // only its length is used, to size roundKeys.
            int[] keys = lookupTable;
            if (keys != null) {
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                int next = sCounterB + 103;
                sCounterA = next % 128;
                int parity = next % 2;
                int index = 0;
                while (true) {
                    if ((index < keyCount ? 44 : 13) != 44) {
                        keys = decodedKeys;
                        break;
                    }
                    int step = sCounterA + 113;
                    sCounterB = step % 128;
                    int stepParity = step % 2;
                    int key = keys[index];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1634
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (60459 - ImageFormat.getBitsPerPixel(0)),
                                    64 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[index] = value;
                    index++;
                }
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] source = lookupTable;
            // A second transformed copy of lookupTable is built here, and it is this copy that
            // fills roundKeys.
            if ((source != null ? 76 : 23) == 76) {
                int next = sCounterA + 69;
                sCounterB = next % 128;
                int[] decoded;
                int index;
                int sourceLength;
                if (next % 2 == 0) {
                    sourceLength = source.length;
                    decoded = new int[sourceLength];
                    index = 1;
                } else {
                    sourceLength = source.length;
                    decoded = new int[sourceLength];
                    index = 0;
                }
                while (index < sourceLength) {
                    int current = sCounterB;
                    int step = current + 49;
                    sCounterA = step % 128;
                    int even = step % 2 != 0 ? 0 : 1;
                    if (even != 0) {
                        int key = source[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(343352785);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 1634,
                                        (char) (Color.green(0) + 60460), Color.argb(0, 0, 0, 0) + 64))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(343352785, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = value;
                        index++;
                    } else {
                        int key = source[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(343352785);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(1634
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (60460 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                        TextUtils.indexOf("", '0') + 65)).getMethod("", int.class);
                                ReflectionCache.methods.put(343352785, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = value;
                        index %= 0;
                    }
                }
                source = decoded;
            }
            // Copies keyCount entries, matching the size of roundKeys computed from the first
            // transformed array.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.offset = 0;
            // The loop works through data two ints at a time; it ends only when state.offset
            // reaches data.length, and this method never advances state.offset itself.
            while ((state.offset < data.length ? 0 : 1) != 1) {
                int next = sCounterB + 73;
                sCounterA = next % 128;
                int parity = next % 2;
                // The ints are split into 16-bit pieces and rebuilt, so left equals data[offset]
                // and right equals data[offset + 1]; for example 0x00010002 splits into 1 and 2
                // and rebuilds as 65536 + 2 = 65538.
                block[0] = (char) (data[state.offset] >> 16);
                block[1] = (char) data[state.offset];
                block[2] = (char) (data[state.offset + 1] >> 16);
                block[3] = (char) data[state.offset + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                BlockCipherState.prepareKeys(roundKeys);
                int round = 0;
                while (true) {
                    // After 16 rounds the halves swap back and take round keys 16 and 17, the
                    // usual finish of a Feistel network with 18 subkeys.
                    if ((round < 16 ? 1 : 0) != 1) {
                        int left = state.left;
                        state.left = state.right;
                        state.right = left;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // Each 32-bit half becomes two chars, high 16 bits first, so the block
                        // fills chars[offset * 2] through chars[offset * 2 + 3]; for example
                        // 0x00410042 gives 0x41 then 0x42.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.prepareKeys(roundKeys);
                        chars[state.offset * 2] = block[0];
                        chars[state.offset * 2 + 1] = block[1];
                        chars[state.offset * 2 + 2] = block[2];
                        chars[state.offset * 2 + 3] = block[3];
                        // The call receives state twice and, once it returns, break leaves the
                        // round loop and goes back to the block loop test.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-1149249803);
                            if (method == null) {
                                int classId = TextUtils.indexOf("", "", 0) + 1346;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class loaded = (Class) ReflectionCache.loadClass(classId,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52502),
                                        Color.green(0) + 43);
                                byte base = (byte) 3;
                                byte zero = (byte) (base - 3);
                                Object[] name = new Object[1];
                                buildLookupName(base, zero, (byte) zero, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1149249803, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Each round XORs left with roundKeys[round], mixes it through
                    // BlockCipherState.mix, and hands the mixed value with state to a reflective
                    // call whose int result becomes the new right half while the old right becomes
                    // left.
                    state.left ^= roundKeys[round];
                    int mixed = BlockCipherState.mix(state.left);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(172641193);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loaded = (Class) ReflectionCache.loadClass(633
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (3788 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    44 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte base = (byte) 0;
                            byte zero = (byte) base;
                            Object[] name = new Object[1];
                            buildLookupName(base, zero, (byte) zero, name);
                            method = loaded.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(172641193, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = value;
                    round++;
                }
            }
            // Only the first length chars are kept; length must not exceed data.length * 2, the
            // size of chars, or the String constructor throws StringIndexOutOfBoundsException.
            out[0] = new String(chars, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds the name of a reflectively looked-up method into out[0].
    private static void buildLookupName(byte base, byte offset, int length, Object[] out) {
        // index starts at offset * 2 + 4 in DATA_TABLE, and the name has length * 4 + 1 bytes.
        int index = offset * 2 + 4;
        byte[] table = DATA_TABLE;
        int value = base + 103;
        int size = length * 4 + 1;
        byte[] bytes = new byte[size];
        int position;
        // With a null table the first byte becomes size - index instead of base + 103, and index
        // moves one entry on.
        if (table == null) {
            value = -index + size;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        // Each later byte is the previous byte minus the next DATA_TABLE entry, a running
        // difference; every caller here passes length 0, so size is 1 and the loop stores base +
        // 103 and returns without reading the table.
        while (true) {
            int nextPosition = position + 1;
            bytes[position] = (byte) value;
            if (nextPosition == size) {
                // String(byte[], int hibyte) builds each char as hibyte shifted left by 8 combined
                // with the byte's low 8 bits, so with hibyte 0 the bytes map to chars 0..255
                // without any charset.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = table[index];
            index++;
            position = nextPosition;
            value = -step + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler lets a checked Throwable be thrown without a
        // throws clause; the method never returns normally, and callers write throw rethrow(...)
        // only to satisfy flow analysis.
        throw (T) thrown;
    }
}
