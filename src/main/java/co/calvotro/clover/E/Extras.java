/*
 * Decodes a fixed set of public String constants once, while the class initializes. The static
 * initializer first fills charTable and longKey through loadCharTable. It then calls
 * decodeInterned once per constant with a key char, a length and an offset into charTable.
 * decodeString turns that slice into characters through three static methods that it looks up by
 * reflection and caches in ReflectionCache.methods under fixed int keys, building their names with
 * decodeBytes. Every failure is rethrown unchecked through sneakyThrow, so a bad decode makes
 * class initialization fail instead of leaving a constant null.
 */
package co.calvotro.clover.E;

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

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import unnamed.IndexState;
import unnamed.ReflectionCache;

/**
 * All fields and methods are static, and the public constants are assigned only in the static
 * initializer, so their values are fixed once initialization completes.
 */
public class Extras {
    /**
     * Filled by loadCharTable with 1419 chars. Each decode reads the slice that starts at its
     * offset and runs for its length, so offset plus length may not exceed 1419, and the table
     * must be loaded before the first decode.
     */
    private static char[] charTable;
    /**
     * Set together with charTable and passed unchanged as the third argument to the second
     * reflective method in decodeString, once for every character of every constant.
     */
    private static long longKey;

    /**
     * Read by decodeBytes, which adds its entries one after another to a running value; a call
     * with count 0 reads none of it.
     */
    public static final byte[] encodedBytes = {};

    public static final int seed = 120;

    /**
     * counterB is written in decodeString as (counterA + k) % 128. counterA is never assigned in
     * this class, so it stays 0 and those results never change.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * stateA is written once, at the end of the static initializer, from stateB, which keeps its
     * initial 1 because nothing here assigns it.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * The 86 decodedName constants are each assigned exactly once, in the static initializer, to
     * an interned String from decodeInterned. They are final but not compile-time constants, so
     * another class that reads one triggers this class's initialization instead of inlining a
     * value.
     */
    public static final String decodedName1;
    public static final String decodedName2;
    public static final String decodedName3;
    public static final String decodedName4;
    public static final String decodedName5;
    public static final String decodedName6;
    public static final String decodedName7;
    public static final String decodedName8;
    public static final String decodedName9;
    public static final String decodedName10;
    public static final String decodedName11;
    public static final String decodedName12;
    public static final String decodedName13;
    public static final String decodedName14;
    public static final String decodedName15;
    public static final String decodedName16;
    public static final String decodedName17;
    public static final String decodedName18;
    public static final String decodedName19;
    public static final String decodedName20;
    public static final String decodedName21;
    public static final String decodedName22;
    public static final String decodedName23;
    public static final String decodedName24;
    public static final String decodedName25;
    public static final String decodedName26;
    public static final String decodedName27;
    public static final String decodedName28;
    public static final String decodedName29;
    public static final String decodedName30;
    public static final String decodedName31;
    public static final String decodedName32;
    public static final String decodedName33;
    public static final String decodedName34;
    public static final String decodedName35;
    public static final String decodedName36;
    public static final String decodedName37;
    public static final String decodedName38;
    public static final String decodedName39;
    public static final String decodedName40;
    public static final String decodedName41;
    public static final String decodedName42;
    public static final String decodedName43;
    public static final String decodedName44;
    public static final String decodedName45;
    public static final String decodedName46;
    public static final String decodedName47;
    public static final String decodedName48;
    public static final String decodedName49;
    public static final String decodedName50;
    public static final String decodedName51;
    public static final String decodedName52;
    public static final String decodedName53;
    public static final String decodedName54;
    public static final String decodedName55;
    public static final String decodedName56;
    public static final String decodedName57;
    public static final String decodedName58;
    public static final String decodedName59;
    public static final String decodedName60;
    public static final String decodedName61;
    public static final String decodedName62;
    public static final String decodedName63;
    public static final String decodedName64;
    public static final String decodedName65;
    public static final String decodedName66;
    public static final String decodedName67;
    public static final String decodedName68;
    public static final String decodedName69;
    public static final String decodedName70;
    public static final String decodedName71;
    public static final String decodedName72;
    public static final String decodedName73;
    public static final String decodedName74;
    public static final String decodedName75;
    public static final String decodedName76;
    public static final String decodedName77;
    public static final String decodedName78;
    public static final String decodedName79;
    public static final String decodedName80;
    public static final String decodedName81;
    public static final String decodedName82;
    public static final String decodedName83;
    public static final String decodedName84;
    public static final String decodedName85;
    public static final String decodedName86;

    static {
        // Must run first, because every decodeInterned call below reads charTable and longKey. If
        // it throws, the JVM reports ExceptionInInitializerError, and later uses of the class fail
        // with NoClassDefFoundError.
        loadCharTable();
        // Scratch values reused by the calls below. Each is reassigned just before the call that
        // reads it, and only a three-way comparison of it, giving -1, 0 or 1, reaches an argument.
        long probe;
        long probe2;
        float floatProbe;
        float floatProbe2;
        double degrees;

        // Each constant is decoded from its own slice of charTable.
        decodedName1 = decodeInterned((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                19 - TextUtils.lastIndexOf("", '0'),
                ViewConfiguration.getScrollDefaultDelay() >> 16);
        // Only the sign of the clock reading matters. A positive uptime gives 1, so the next key
        // is 1 - 1 = 0, while a zero reading would give a key of 1.
        probe = SystemClock.uptimeMillis();
        // Arguments always come in the order key, length, offset. The key is cast to char and
        // reaches the second reflective method, the length sizes the output, and the offset is the
        // first index read in charTable.
        decodedName2 = decodeInterned((char) (1 - (probe < 0L ? -1 : probe == 0L ? 0 : 1)),
                3 - TextUtils.indexOf("", "", 0, 0),
                20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        // A right shift by 16 keeps only the bits above the low 16, so small platform values
        // contribute 0 and only values of 65536 or more move the key; for example, 300 >> 16 is 0.
        decodedName3 = decodeInterned((char) (KeyEvent.getMaxKeyCode() >> 16),
                TextUtils.lastIndexOf("", '0', 0) + 10,
                (ViewConfiguration.getPressedStateDuration() >> 16) + 23);
        // The packed position is used only through its comparison with zero, so the length here
        // moves by at most one from its base of 6.
        probe = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedName4 = decodeInterned((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                6 - (probe < 0L ? -1 : probe == 0L ? 0 : 1),
                TextUtils.lastIndexOf("", '0', 0, 0) + 33);
        // The float comparison chain sends NaN to -1, because NaN is neither greater than nor
        // equal to 0.0F. Positive values give 1 and both signed zeros give 0.
        floatProbe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedName5 = decodeInterned((char) (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1),
                9 - Color.argb(0, 0, 0, 0),
                87 - AndroidCharacter.getMirror('0'));
        // Shifting a process or thread id right by 22 leaves 0 for any id below 4194304 (2 to the
        // 22nd), so only larger ids change the key here or the offset in the last argument.
        decodedName6 = decodeInterned((char) (17061 - (android.os.Process.myTid() >> 22)),
                Color.alpha(0) + 9,
                (android.os.Process.myPid() >> 22) + 48);
        decodedName7 = decodeInterned((char) View.MeasureSpec.getMode(0),
                20 - (ViewConfiguration.getScrollBarSize() >> 8),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 57);
        // For a double the same chain applies: NaN and negatives give -1, zero gives 0 and
        // positives give 1, so the offset moves by at most one.
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodedName8 = decodeInterned((char) Color.green(0),
                KeyEvent.normalizeMetaState(0) + 9,
                77 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
        decodedName9 = decodeInterned((char) (TextUtils.indexOf("", '0', 0) + 1886),
                View.getDefaultSize(0, 0) + 14,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 86);
        decodedName10 = decodeInterned((char) (ViewConfiguration.getScrollBarSize() >> 8),
                16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                100 - (ViewConfiguration.getPressedStateDuration() >> 16));
        // The key is an int expression narrowed by the char cast, which keeps the low 16 bits;
        // values outside 0..65535 wrap, so -1 becomes 65535.
        decodedName11 = decodeInterned((char) (5055 - TextUtils.getCapsMode("", 0, 0)),
                10 - View.MeasureSpec.getMode(0),
                TextUtils.indexOf("", "", 0, 0) + 116);
        decodedName12 = decodeInterned((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                22 - MotionEvent.axisFromString(""),
                126 - KeyEvent.normalizeMetaState(0));
        floatProbe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Two probes feed one call. Each is read only through its own comparison, so neither value
        // affects the other argument.
        probe = ExpandableListView.getPackedPositionForGroup(0);
        decodedName13 = decodeInterned((char) (51716 - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1)),
                (probe < 0L ? -1 : probe == 0L ? 0 : 1) + 9,
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 149);
        probe = SystemClock.uptimeMillis();
        // Here the sign minus one ranges from -2 to 0. After the char cast, a positive clock gives
        // key 0, while -1 and -2 would wrap to 65535 and 65534.
        decodedName14 = decodeInterned((char) ((probe < 0L ? -1 : probe == 0L ? 0 : 1) - 1),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16,
                TextUtils.getCapsMode("", 0, 0) + 158);
        decodedName15 = decodeInterned((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 23584),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15,
                ExpandableListView.getPackedPositionType(0L) + 174);
        probe = SystemClock.uptimeMillis();
        decodedName16 = decodeInterned((char) ExpandableListView.getPackedPositionType(0L),
                (probe < 0L ? -1 : probe == 0L ? 0 : 1) + 12,
                189 - Color.green(0));
        probe = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedName17 = decodeInterned((char) (1 - (probe < 0L ? -1 : probe == 0L ? 0 : 1)),
                13 - ExpandableListView.getPackedPositionChild(0L),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 202);
        probe = SystemClock.uptimeMillis();
        // Casting the meta-state mask to byte keeps its low 8 bits as a signed value, so the
        // offset becomes 217 plus something in -128..127 before it indexes charTable.
        decodedName18 = decodeInterned((char) (TextUtils.indexOf("", '0') + 21949),
                14 - (probe < 0L ? -1 : probe == 0L ? 0 : 1),
                (byte) KeyEvent.getModifierMetaStateMask() + 217);
        floatProbe = PointF.length(0.0F, 0.0F);
        probe = SystemClock.uptimeMillis();
        decodedName19 = decodeInterned((char) ((floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1) + 2424),
                11 - TextUtils.indexOf("", ""),
                230 - (probe < 0L ? -1 : probe == 0L ? 0 : 1));
        decodedName20 = decodeInterned((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 9,
                240 - TextUtils.getTrimmedLength(""));
        degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodedName21 = decodeInterned((char) Color.green(0),
                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 22,
                TextUtils.lastIndexOf("", '0', 0, 0) + 250);
        // The nanosecond clock feeds only its sign into the length, so the length is 18, 19 or 20
        // depending on whether the reading is negative, zero or positive.
        probe = SystemClock.elapsedRealtimeNanos();
        decodedName22 = decodeInterned((char) (TextUtils.indexOf("", "", 0) + 13764),
                (probe < 0L ? -1 : probe == 0L ? 0 : 1) + 19,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 271);
        floatProbe = PointF.length(0.0F, 0.0F);
        decodedName23 = decodeInterned((char) (58748 - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1)),
                View.combineMeasuredStates(0, 0) + 17,
                291 - (ViewConfiguration.getTouchSlop() >> 8));
        decodedName24 = decodeInterned((char) (45267 - TextUtils.lastIndexOf("", '0', 0, 0)),
                View.getDefaultSize(0, 0) + 11,
                Color.red(0) + 308);
        decodedName25 = decodeInterned((char) (TextUtils.getOffsetAfter("", 0) + 6017),
                14 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                TextUtils.indexOf("", "") + 319);
        decodedName26 = decodeInterned((char) (View.resolveSize(0, 0) + 21765),
                22 - TextUtils.indexOf("", "", 0, 0),
                333 - Color.red(0));
        probe = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedName27 = decodeInterned((char) ((android.os.Process.myTid() >> 22) + 62181),
                7 - (probe < 0L ? -1 : probe == 0L ? 0 : 1),
                355 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        decodedName28 = decodeInterned((char) (23316 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                Color.red(0) + 22,
                363 - Color.green(0));
        decodedName29 = decodeInterned((char) (38958 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16,
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 385);
        floatProbe = TypedValue.complexToFloat(0);
        decodedName30 = decodeInterned((char) (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1),
                Color.green(0) + 43,
                TextUtils.lastIndexOf("", '0', 0, 0) + 402);
        decodedName31 = decodeInterned((char) ExpandableListView.getPackedPositionType(0L),
                7 - ExpandableListView.getPackedPositionGroup(0L),
                (ViewConfiguration.getEdgeSlop() >> 16) + 444);
        // Color.rgb always sets the alpha byte to 0xFF, so black is 0xFF000000, which is -16777216
        // as an int; adding 16777236 brings the length back to 20.
        decodedName32 = decodeInterned((char) (1366 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                Color.rgb(0, 0, 0) + 16777236,
                (ViewConfiguration.getPressedStateDuration() >> 16) + 451);
        floatProbe = TypedValue.complexToFloat(0);
        decodedName33 = decodeInterned((char) (16457 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                2 - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1),
                View.resolveSize(0, 0) + 471);
        probe = SystemClock.elapsedRealtimeNanos();
        decodedName34 = decodeInterned((char) ((probe < 0L ? -1 : probe == 0L ? 0 : 1) - 1),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 22,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 473);
        probe = SystemClock.uptimeMillis();
        probe2 = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedName35 = decodeInterned((char) (KeyEvent.getMaxKeyCode() >> 16),
                (probe < 0L ? -1 : probe == 0L ? 0 : 1) + 24,
                496 - (probe2 < 0L ? -1 : probe2 == 0L ? 0 : 1));
        // AudioTrack.getMaxVolume returns a float gain. Only whether it is above, at or below zero
        // reaches the length, through the same NaN-to-minus-one chain.
        floatProbe = AudioTrack.getMaxVolume();
        decodedName36 = decodeInterned((char) ExpandableListView.getPackedPositionGroup(0L),
                (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1) + 14,
                520 - (android.os.Process.myPid() >> 22));
        decodedName37 = decodeInterned((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                TextUtils.getTrimmedLength("") + 9,
                android.os.Process.getGidForName("") + 536);
        probe = ExpandableListView.getPackedPositionForChild(0, 0);
        floatProbe = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedName38 = decodeInterned((char) TextUtils.getOffsetAfter("", 0),
                (probe < 0L ? -1 : probe == 0L ? 0 : 1) + 18,
                (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1) + 544);
        decodedName39 = decodeInterned((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 561);
        decodedName40 = decodeInterned((char) (Drawable.resolveOpacity(0, 0) + 28373),
                10 - TextUtils.indexOf("", '0', 0, 0),
                TextUtils.lastIndexOf("", '0', 0) + 570);
        decodedName41 = decodeInterned((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 12107),
                KeyEvent.keyCodeFromString("") + 9,
                (ViewConfiguration.getEdgeSlop() >> 16) + 580);
        decodedName42 = decodeInterned((char) (android.os.Process.getGidForName("") + 1),
                Color.green(0) + 8,
                588 - ImageFormat.getBitsPerPixel(0));
        floatProbe = ViewConfiguration.getScrollFriction();
        decodedName43 = decodeInterned((char) KeyEvent.keyCodeFromString(""),
                (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1) + 11,
                View.resolveSize(0, 0) + 597);
        decodedName44 = decodeInterned((char) (57164 - (android.os.Process.myTid() >> 22)),
                11 - TextUtils.indexOf("", "", 0, 0),
                609 - View.MeasureSpec.getSize(0));
        probe = ViewConfiguration.getZoomControlsTimeout();
        decodedName45 = decodeInterned((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (probe < 0L ? -1 : probe == 0L ? 0 : 1) + 18,
                View.MeasureSpec.getSize(0) + 620);
        decodedName46 = decodeInterned((char) (25838 - Color.blue(0)),
                17 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 639);
        decodedName47 = decodeInterned((char) Color.green(0),
                (ViewConfiguration.getTapTimeout() >> 16) + 11,
                656 - View.resolveSizeAndState(0, 0, 0));
        decodedName48 = decodeInterned((char) ExpandableListView.getPackedPositionType(0L),
                TextUtils.lastIndexOf("", '0', 0, 0) + 16,
                667 - ExpandableListView.getPackedPositionGroup(0L));
        // The same alpha arithmetic is applied to the key: -16777216 + 16786356 = 9140, which fits
        // in a char without wrapping.
        decodedName49 = decodeInterned((char) (Color.rgb(0, 0, 0) + 16786356),
                ImageFormat.getBitsPerPixel(0) + 12,
                TextUtils.getCapsMode("", 0, 0) + 682);
        probe = SystemClock.elapsedRealtimeNanos();
        probe2 = SystemClock.elapsedRealtimeNanos();
        decodedName50 = decodeInterned((char) (android.os.Process.myPid() >> 22),
                (probe < 0L ? -1 : probe == 0L ? 0 : 1) + 15,
                694 - (probe2 < 0L ? -1 : probe2 == 0L ? 0 : 1));
        floatProbe = PointF.length(0.0F, 0.0F);
        floatProbe2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedName51 = decodeInterned((char) (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1),
                15 - (ViewConfiguration.getScrollBarSize() >> 8),
                (floatProbe2 > 0.0F ? 1 : floatProbe2 == 0.0F ? 0 : -1) + 709);
        decodedName52 = decodeInterned((char) (16563 - KeyEvent.getDeadChar(0, 0)),
                Color.rgb(0, 0, 0) + 16777235,
                TextUtils.getOffsetBefore("", 0) + 724);
        decodedName53 = decodeInterned((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                15 - (ViewConfiguration.getTapTimeout() >> 16),
                View.resolveSizeAndState(0, 0, 0) + 743);
        decodedName54 = decodeInterned((char) View.combineMeasuredStates(0, 0),
                Gravity.getAbsoluteGravity(0, 0) + 17,
                758 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        decodedName55 = decodeInterned((char) TextUtils.getOffsetAfter("", 0),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13,
                TextUtils.lastIndexOf("", '0', 0, 0) + 776);
        probe = SystemClock.elapsedRealtime();
        decodedName56 = decodeInterned((char) (50020 - TextUtils.getTrimmedLength("")),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 13,
                789 - (probe < 0L ? -1 : probe == 0L ? 0 : 1));
        decodedName57 = decodeInterned((char) (14811 - Color.red(0)),
                29 - TextUtils.indexOf("", '0', 0),
                TextUtils.indexOf("", '0', 0, 0) + 802);
        // Addition binds tighter than the shift, so this is (priority + 20) >> 6. For thread
        // priorities from -20 to 19 the sum is 0..39, and the shift yields 0.
        decodedName58 = decodeInterned((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 41561),
                ExpandableListView.getPackedPositionChild(0L) + 16,
                KeyEvent.keyCodeFromString("") + 831);
        decodedName59 = decodeInterned((char) ((byte) KeyEvent.getModifierMetaStateMask() + 52839),
                29 - TextUtils.indexOf("", '0', 0),
                846 - Drawable.resolveOpacity(0, 0));
        probe = SystemClock.elapsedRealtimeNanos();
        floatProbe = PointF.length(0.0F, 0.0F);
        decodedName60 = decodeInterned((char) (12066 - (probe < 0L ? -1 : probe == 0L ? 0 : 1)),
                31 - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1),
                ImageFormat.getBitsPerPixel(0) + 877);
        floatProbe = TypedValue.complexToFloat(0);
        probe = ExpandableListView.getPackedPositionForChild(0, 0);
        // Color.rgb(0, 0, 0) + 16778123 evaluates to 907, so this offset lies between the
        // neighbouring base offsets 877 and 933.
        decodedName61 = decodeInterned((char) (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1),
                24 - (probe < 0L ? -1 : probe == 0L ? 0 : 1),
                Color.rgb(0, 0, 0) + 16778123);
        probe = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedName62 = decodeInterned((char) ((probe < 0L ? -1 : probe == 0L ? 0 : 1) - 1),
                32 - KeyEvent.normalizeMetaState(0),
                MotionEvent.axisFromString("") + 933);
        probe = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedName63 = decodeInterned((char) (6033 - TextUtils.indexOf("", "", 0)),
                15 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                965 - (probe < 0L ? -1 : probe == 0L ? 0 : 1));
        probe = SystemClock.currentThreadTimeMillis();
        // This probe is compared against -1 instead of 0. A reading of -1 gives 0, anything below
        // gives -1, and anything above, including 0, gives 1.
        decodedName64 = decodeInterned((char) (-1 - TextUtils.lastIndexOf("", '0')),
                26 - MotionEvent.axisFromString(""),
                980 - (probe < -1L ? -1 : probe == -1L ? 0 : 1));
        decodedName65 = decodeInterned((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                25 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                TextUtils.indexOf("", "") + 1006);
        decodedName66 = decodeInterned((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3298),
                Color.blue(0) + 25,
                ImageFormat.getBitsPerPixel(0) + 1032);
        decodedName67 = decodeInterned((char) (Color.blue(0) + 51538),
                24 - KeyEvent.keyCodeFromString(""),
                1056 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        decodedName68 = decodeInterned((char) View.combineMeasuredStates(0, 0),
                6 - TextUtils.lastIndexOf("", '0', 0, 0),
                1080 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        decodedName69 = decodeInterned((char) (9632 - TextUtils.lastIndexOf("", '0')),
                TextUtils.getCapsMode("", 0, 0) + 13,
                1087 - Color.argb(0, 0, 0, 0));
        // Subtracting the negative Color.rgb value adds 16777216, so the length is -16777194 +
        // 16777216 = 22.
        decodedName70 = decodeInterned((char) (53004 - View.resolveSizeAndState(0, 0, 0)),
                -16777194 - Color.rgb(0, 0, 0),
                TextUtils.indexOf("", "", 0, 0) + 1100);
        floatProbe = PointF.length(0.0F, 0.0F);
        floatProbe2 = TypedValue.complexToFloat(0);
        decodedName71 = decodeInterned((char) (8637 - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1)),
                14 - (floatProbe2 > 0.0F ? 1 : floatProbe2 == 0.0F ? 0 : -1),
                TextUtils.getOffsetBefore("", 0) + 1122);
        // The process CPU time is read only for its sign, so the offset moves by at most one from
        // 1137.
        probe = android.os.Process.getElapsedCpuTime();
        decodedName72 = decodeInterned((char) (61070 - TextUtils.lastIndexOf("", '0')),
                View.combineMeasuredStates(0, 0) + 27,
                1137 - (probe < 0L ? -1 : probe == 0L ? 0 : 1));
        decodedName73 = decodeInterned((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50397),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 29,
                1163 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        probe = ViewConfiguration.getZoomControlsTimeout();
        decodedName74 = decodeInterned((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                24 - (probe < 0L ? -1 : probe == 0L ? 0 : 1),
                TextUtils.indexOf("", "", 0) + 1192);
        probe = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedName75 = decodeInterned((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                19 - (probe < 0L ? -1 : probe == 0L ? 0 : 1),
                TextUtils.indexOf("", "", 0, 0) + 1215);
        floatProbe = ViewConfiguration.getScrollFriction();
        probe = SystemClock.uptimeMillis();
        decodedName76 = decodeInterned((char) ((floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1) - 1),
                Color.blue(0) + 16,
                (probe < 0L ? -1 : probe == 0L ? 0 : 1) + 1232);
        decodedName77 = decodeInterned((char) (32484 - Drawable.resolveOpacity(0, 0)),
                13 - TextUtils.indexOf("", "", 0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 1249);
        decodedName78 = decodeInterned((char) (Color.green(0) + 9628),
                37 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                ExpandableListView.getPackedPositionType(0L) + 1262);
        decodedName79 = decodeInterned((char) (Color.argb(0, 0, 0, 0) + 31529),
                19 - (KeyEvent.getMaxKeyCode() >> 16),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1299);
        probe = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedName80 = decodeInterned((char) ((probe < 0L ? -1 : probe == 0L ? 0 : 1) + 1),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15,
                View.resolveSize(0, 0) + 1318);
        decodedName81 = decodeInterned((char) (TextUtils.indexOf("", '0', 0) + 46603),
                15 - Color.alpha(0),
                1333 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        decodedName82 = decodeInterned((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                5 - View.resolveSizeAndState(0, 0, 0),
                1348 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        floatProbe = AudioTrack.getMaxVolume();
        probe = SystemClock.elapsedRealtime();
        decodedName83 = decodeInterned((char) (37513 - (floatProbe > 0.0F ? 1 : floatProbe == 0.0F ? 0 : -1)),
                4 - (ViewConfiguration.getTapTimeout() >> 16),
                1354 - (probe < 0L ? -1 : probe == 0L ? 0 : 1));
        probe = SystemClock.elapsedRealtime();
        decodedName84 = decodeInterned((char) (View.combineMeasuredStates(0, 0) + 7693),
                21 - (probe < 0L ? -1 : probe == 0L ? 0 : 1),
                1356 - TextUtils.indexOf("", '0'));
        decodedName85 = decodeInterned((char) (21860 - TextUtils.lastIndexOf("", '0', 0)),
                21 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                android.os.Process.getGidForName("") + 1378);
        // The last constant starts at base offset 1398 with base length 21. That slice ends at
        // index 1418, the final slot of the 1419-char table, so there is no room for a longer
        // final slice.
        decodedName86 = decodeInterned((char) (TextUtils.getTrimmedLength("") + 9821),
                21 - (ViewConfiguration.getScrollBarSize() >> 8),
                KeyEvent.keyCodeFromString("") + 1398);

        // With stateB still at its initial 1, next is 56. stateA becomes 56 % 128 = 56, and the
        // parity test picks 52, so the body of the if is not entered.
        int next = stateB + 55;
        stateA = next % 128;
        if ((next % 2 == 0 ? 52 : 21) != 52) {
            int unused = 30 / 0;
        }
    }

    /**
     * Turns decodeString's single-slot out array into a return value and interns the result, so
     * each constant shares the pooled instance of any equal string. decodeString either stores a
     * String in out[0] or throws, so the cast and intern never see null.
     */
    private static String decodeInterned(char key, int length, int offset) {
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        return ((String) out[0]).intern();
    }

    /**
     * Works in two passes over an IndexState cursor. The first pass reads charTable[offset + i]
     * for each i below length and widens it through one reflective call. It combines that value
     * with the index, longKey and key through a second call, stores the long result, and moves the
     * cursor with a third call. The second pass resets the cursor and narrows each stored long to
     * a char. Any Throwable, including one raised inside a reflected method, leaves unchanged
     * through sneakyThrow.
     */
    private static void decodeString(char key, int length, int offset, Object[] out) {
        try {
            // The cursor is an object rather than a local int so that the reflected advance method
            // can change reader.index. Both loops end only when that call raises the index to
            // length.
            IndexState reader = new IndexState();
            // A zero length skips both loops and yields a zero-length String. A negative length
            // throws NegativeArraySizeException here, which the outer catch rethrows.
            long[] longs = new long[length];
            reader.index = 0;
            while (reader.index < length) {
                int counter = counterA + 91;
                counterB = counter % 128;
                // The index is captured before the advance call, so the result is stored in the
                // slot of the character just read even after reader.index has moved.
                int position = reader.index;
                // Throws ArrayIndexOutOfBoundsException when offset plus the current index passes
                // the end of the 1419-char table; the exception leaves through the outer catch.
                char encoded = charTable[offset + reader.index];
                long widened;
                try {
                    Object[] args = {(int) encoded};
                    // The method is looked up by a fixed key, so class resolution, name building
                    // and getMethod run only while the cache has no entry; after the first
                    // character they are skipped.
                    Object method = ReflectionCache.methods.get(-400040601);
                    if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        // The owner class comes from ReflectionCache.resolveClass with three
                        // computed arguments. The result is cast to Class, so any other return
                        // type fails here with ClassCastException.
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass((cpuTime < 0L ? -1
                                : cpuTime == 0L ? 0 : 1) + 717,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                TextUtils.getOffsetBefore("", 0) + 42);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        // decodeBytes writes the method name into name[0]. With a count of 0 the
                        // name is a single character computed from the base byte alone.
                        decodeBytes(zero, (byte) (zero | 0x35), (byte) -1, name);
                        // getMethod finds only public methods, inherited ones included, with this
                        // exact name and a single int parameter, and throws NoSuchMethodException
                        // otherwise.
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-400040601, method);
                    }
                    // A null receiver means the target must be static, or invoke throws
                    // NullPointerException. The result is cast to Long and unboxed, so a null or
                    // non-Long return fails with NullPointerException or ClassCastException.
                    widened = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // invoke wraps an exception thrown by the target in InvocationTargetException,
                    // so rethrowing the cause surfaces the target's own exception; a Throwable
                    // with no cause is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The cursor still holds this character's index, because the advance call comes
                // later, and it is widened to long to match the second method's parameter.
                long index = reader.index;
                long mixKey = longKey;
                long decoded;
                try {
                    // Slots are filled from 3 down to 0, but their positions give the call order
                    // widened, index, longKey, key. That matches the long, long, long, int
                    // parameter list used in getMethod below; the char key is boxed as an Integer.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mixKey;
                    args[1] = index;
                    args[0] = widened;
                    Object method = ReflectionCache.methods.get(-1399445463);
                    if (method == null) {
                        // On a cache miss this branch resolves the owner class and builds the name
                        // the same way as the first lookup, but with its own key and a
                        // four-parameter signature.
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass((groupPosition < 0L ? -1
                                : groupPosition == 0L ? 0 : 1) + 1539,
                                (char) (TextUtils.indexOf("", '0', 0) + 1),
                                -ExpandableListView.getPackedPositionChild(0L));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, (byte) (zero - 1), name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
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
                // Stores the combined value as a long; narrowing to char is left to the second
                // pass.
                longs[position] = decoded;
                // Advances reader.index through a reflectively resolved method.
                try {
                    // The same cursor is passed as both Object arguments, matching the two Object
                    // parameters requested from getMethod below.
                    Object[] args = {reader, reader};
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        // The advance method is cached under one key shared by all three call
                        // sites in this method, so whichever site runs first fills the entry and
                        // the others reuse it.
                        float friction = ViewConfiguration.getScrollFriction();
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass((friction > 0.0F ? 1
                                : friction == 0.0F ? 0 : -1) + 1585,
                                (char) (48117 - TextUtils.indexOf("", "", 0, 0)),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1);
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        Object[] name = new Object[1];
                        decodeBytes(zero, two, (byte) (two - 3), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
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
            // The first pass leaves reader.index at length or beyond, so it is reset to 0 before
            // the cursor walks the stored values again.
            char[] b = new char[length];
            reader.index = 0;
            while (reader.index < length) {
                // counterA is 0 throughout, so counter is 59, which is odd. Control therefore
                // skips the branch below, and each char is written by the code after it.
                int counter = counterA + 59;
                counterB = counter % 128;
                if (counter % 2 == 0) {
                    b[reader.index] = (char) (int) longs[reader.index];
                    try {
                        Object[] args = {reader, reader};
                        Object method = ReflectionCache.methods.get(-961145294);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(1586
                                    - View.getDefaultSize(0, 0), (char) (48117 - TextUtils.indexOf("", "", 0)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1);
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeBytes(zero, two, (byte) (two - 3), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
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
                    int size = ((Object[]) null).length;
                    continue;
                }
                // The cast goes from long to int to char and keeps the low 16 bits, so a stored
                // 65601 (0x10041) becomes 65, which is 'A'.
                b[reader.index] = (char) (int) longs[reader.index];
                try {
                    Object[] args = {reader, reader};
                    // This advance call moves the cursor to the next slot, and the loop condition
                    // ends the pass once it reaches length.
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getJumpTapTimeout()
                                >> 16) + 1586, (char) (Color.blue(0) + 48117),
                                ExpandableListView.getPackedPositionGroup(0L) + 1);
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        Object[] name = new Object[1];
                        decodeBytes(zero, two, (byte) (two - 3), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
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
            // Builds the result from the filled char array and hands it back through the out slot
            // that decodeInterned reads.
            out[0] = new String(b);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Putting throw in front lets the compiler treat this line
            // as the end of the method while the original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills charTable and longKey, which every decode reads. Its catch forwards any failure
     * through sneakyThrow, so the static initializer that calls it fails too.
     */
    static void loadCharTable() {
        try {
            char[] table = new char[1419];
            // Under ISO-8859-1 each source char becomes one byte, and the big-endian char view
            // pairs those bytes into chars. Filling 1419 chars therefore needs at least 2838
            // bytes; fewer raise BufferUnderflowException, which is rethrown.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1419);
            // The table is assigned only after the whole copy succeeds, so a failed read leaves
            // charTable unset instead of partly filled.
            charTable = table;
            longKey = -2189720143269051558L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds count * 3 + 1 bytes, for example 7 when count is 2. The first byte is base + 66, and
     * each later byte adds the next encodedBytes entry to the running value, reading from index
     * start + 5 onward. Every call in this class passes count 0, so size is 1 and the loop returns
     * after storing one byte, before it reads encodedBytes.
     */
    private static void decodeBytes(short count, byte base, byte start, Object[] out) {
        int index = start + 4;
        int value = base + 66;
        byte[] bytes = encodedBytes;
        int size = count * 3 + 1;
        byte[] b = new byte[size];
        int last = size - 1;
        int j = 0;
        if (bytes == null) {
            value = last + index;
        }
        while (true) {
            // The (byte) cast keeps the low 8 bits, so the running int can grow past 127 while
            // each stored byte wraps into -128..127.
            b[j] = (byte) value;
            if (j == last) {
                // The hibyte constructor makes each char (0 << 8) | (byte & 0xFF), so every byte
                // maps to a char from 0 to 255 without charset decoding.
                out[0] = new String(b, 0);
                return;
            }
            index++;
            // Each step reads one entry, so count * 3 entries are read after the start position.
            // The start must leave that many entries in encodedBytes, or the read throws
            // ArrayIndexOutOfBoundsException.
            value = bytes[index] + value;
            j++;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, and a cast to an erased type
        // variable performs no check at run time. Checked throwables therefore pass through
        // without a throws clause on the callers.
        throw (T) thrown;
    }
}
