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

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Live.model.LiveStreamInfo;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SessionUser extends BaseUser {

	private static int sCounterA;
	private static int sCounterB;

	private final int valueOne;
	private final int valueTwo;
	private final int valueThree;
	private final int valueFour;
	private final int valueFive;

	private String text1;
	private String text2;
	private int number1;
	private String text3;
	private String text4;
	private int number2;
	private int number3;
	private String text5;
	private int number4;
	private int number5;
	private int number6;
	private String text6;
	private int number7;
	private int number8;
	private int number9;
	private String text7;
	private int number10;
	private String text8;
	private int number11;
	private int number12;
	private int number13;
	private String text9;
	private String text10;
	private String text11;
	private String text12;
	private String text13;
	private String text14;
	private String text15;
	private String text16;
	private String text17;
	private String text18;
	private String text19;
	private String text20;
	private String text21;
	private String text22;
	private String text23;
	private String text24;
	private String text25;
	private String text26;
	private String text27;
	private String text28;
	private int number14;
	private int number15;
	private int number16;
	private String text29;
	private String text30;
	private double real1;
	private double real2;
	private String text31;
	private String text32;
	private String text33;
	private String text34;
	private int number17;
	private int number18;
	private int number19;
	private int number20;
	private int number21;
	private String text35;
	private int number22;
	private int number23;
	private int number24;
	private String text36;
	private int number25;
	private int number26;
	private String text37;
	private int number27;
	private String text38;
	private int number28;
	private int number29;

	private boolean flag1;

	private double real3;
	private double real4;
	private String text39;
	private String text40;
	private String text41;
	private String text42;
	private int number30;
	private int number31;
	private String text43;
	private String text44;
	private int number32;
	private int number33;
	private int number34;
	private int number35;
	private String text45;

	private List<ProfilePhoto> photos;
	private LiveStreamInfo liveStreamInfo;

	private int callbackFlag = 0;
	private int callbackFlagApi21 = 0;

	// Reads the optional user values; every JSON key is decoded at runtime by decodeChars.
	public SessionUser(JSONObject jsonObject) {
		// The base class reads its own fields from the same object before any field of this class
		// is set.
		super(jsonObject);
		valueOne = 1;
		valueTwo = 2;
		valueThree = 3;
		valueFour = 4;
		valueFive = 5;

		// Defaults are applied before the empty-input check, so a null or key-less object still
		// yields a fully initialised user.
		initDefaults();

		// A null object or one with no keys stops here. Every field below then keeps its default,
		// and the photo list is not cleared.
		if (jsonObject == null || jsonObject.length() <= 0) {
			return;
		}

		// The factor is read once and shared by every weighted value below (real1 to real4), so
		// all of them use the same unit.
		double unitFactor = LocationHelper.getUnitFactor();
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		// Each field follows the same pattern. A key name is decoded into a one-slot array, then
		// JSONObject.isNull is checked on it. isNull is true both for a missing key and for an
		// explicit JSON null, so in either case the field keeps its default instead of being
		// overwritten.
		Object[] key = new Object[1];
		decodeChars(5 - TextUtils.lastIndexOf("", '0', 0), Color.blue(0),
				(char) (46688 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), key);
		// The name is interned before lookup. JSONObject compares keys with equals, so interning
		// does not change which entry is found.
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			// The two static counters are only ever stored modulo 128, so each stays in 0..127.
			// They are static, so every instance built advances the same pair.
			int counter = sCounterB + 71;
			sCounterA = counter % 128;
			Object decoded;
			// Only one branch's decoded name is used for the read. Both branches assign `decoded`,
			// so the read below always has a name.
			if (counter % 2 != 0) {
				Object[] name = new Object[1];
				decodeChars(4 << TextUtils.lastIndexOf("", 'r', 1, 0), View.resolveSizeAndState(0, 0, 0),
						(char) (46688 << KeyEvent.keyCodeFromString("")), name);
				decoded = name[0];
			} else {
				Object[] name = new Object[1];
				decodeChars(5 - TextUtils.lastIndexOf("", '0', 0, 0), View.resolveSizeAndState(0, 0, 0),
						(char) (46688 - KeyEvent.keyCodeFromString("")), name);
				decoded = name[0];
			}
			// optString converts a non-string value (a number or a boolean, for example) to its
			// string form instead of failing.
			text1 = jsonObject.optString(((String) decoded).intern());
		}

		key = new Object[1];
		decodeChars(9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 6 - TextUtils.getOffsetAfter("", 0),
				(char) TextUtils.getCapsMode("", 0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(TextUtils.getOffsetAfter("", 0) + 9, TextUtils.getTrimmedLength("") + 6,
					(char) (ViewConfiguration.getFadingEdgeLength() >> 16), name);
			// The name used for the read is decoded separately from the key used in the null
			// check. The two calls must decode to the same name, or a present value would be
			// checked under one key and read under another.
			text2 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(13 - KeyEvent.normalizeMetaState(0), Color.alpha(0) + 15,
				(char) (ViewConfiguration.getEdgeSlop() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 13, (ViewConfiguration.getPressedStateDuration() >> 16) + 15,
					(char) (ViewConfiguration.getLongPressTimeout() >> 16), name);
			// Integer fields go through toInt on the raw value, so the JSON may hold the number
			// either as a number or in another form that toInt accepts.
			number1 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		float complexToFloat = TypedValue.complexToFloat(0);
		key = new Object[1];
		decodeChars(10 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1),
				(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27,
				(char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(10 - View.resolveSizeAndState(0, 0, 0), Color.alpha(0) + 28, (char) Color.red(0), name);
			text3 = jsonObject.optString(((String) name[0]).intern());
		}

		long elapsedRealtime = SystemClock.elapsedRealtime();
		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		key = new Object[1];
		decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 5,
				(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37,
				(char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 14081), key);
		// This inverted test is the same presence check as the others: the read runs only when
		// isNull is false.
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 0 : 1) == 0) {
			Object[] name = new Object[1];
			decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 5, 38 - (ViewConfiguration.getJumpTapTimeout() >> 16),
					(char) (View.MeasureSpec.getMode(0) + 14082), name);
			text4 = jsonObject.optString(((String) name[0]).intern());
		}

		float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		float complexToFloat1 = TypedValue.complexToFloat(0);
		key = new Object[1];
		decodeChars(12 - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1),
				43 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1),
				(char) (27165 - (ViewConfiguration.getPressedStateDuration() >> 16)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(Color.red(0) + 12, 43 - Color.alpha(0),
					(char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 27165), name);
			number2 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(10 - (KeyEvent.getMaxKeyCode() >> 16), 55 - (ViewConfiguration.getWindowTouchSlop() >> 8),
				(char) (5121 - View.combineMeasuredStates(0, 0)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(-16777206 - Color.rgb(0, 0, 0), -16777161 - Color.rgb(0, 0, 0),
					(char) (5120 - TextUtils.lastIndexOf("", '0')), name);
			number3 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(14 - TextUtils.indexOf("", '0', 0, 0), Color.blue(0) + 65,
				(char) (13656 - (ViewConfiguration.getFadingEdgeLength() >> 16)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(14 - TextUtils.indexOf("", '0'), 65 - View.getDefaultSize(0, 0),
					(char) (13655 - TextUtils.indexOf("", '0', 0, 0)), name);
			text5 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(10 - ImageFormat.getBitsPerPixel(0), 80 - View.combineMeasuredStates(0, 0),
				(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(MotionEvent.axisFromString("") + 12, View.MeasureSpec.getSize(0) + 80,
					(char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), name);
			number4 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
		key = new Object[1];
		decodeChars(Color.alpha(0) + 13, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 90,
				(char) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 30049), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int counter = sCounterA + 19;
			sCounterB = counter % 128;
			Object decoded;
			// This counter-driven branch affects only which call produces the name. The field
			// assigned afterwards is number5 either way.
			if (counter % 2 == 0) {
				Object[] name = new Object[1];
				decodeChars(114 - KeyEvent.keyCodeFromString(""), 110 / (ViewConfiguration.getLongPressTimeout() - 8),
						(char) (16967 >>> (ViewConfiguration.getLongPressTimeout() << 97)), name);
				decoded = name[0];
			} else {
				Object[] name = new Object[1];
				decodeChars(KeyEvent.keyCodeFromString("") + 13, (ViewConfiguration.getLongPressTimeout() >> 16) + 91,
						(char) (30050 - (ViewConfiguration.getLongPressTimeout() >> 16)), name);
				decoded = name[0];
			}
			number5 = toInt(jsonObject.opt(((String) decoded).intern()));
		}

		key = new Object[1];
		decodeChars(14 - KeyEvent.getDeadChar(0, 0), 104 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
				(char) (12859 - TextUtils.indexOf("", '0')), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int counter = sCounterB + 35;
			sCounterA = counter % 128;
			Object decoded;
			if (counter % 2 != 0) {
				Object[] name = new Object[1];
				decodeChars(95 / Color.argb(0, 1, 0, 1), TextUtils.getTrimmedLength("") + 40,
						(char) (23884 << View.MeasureSpec.getSize(1)), name);
				decoded = name[0];
			} else {
				Object[] name = new Object[1];
				decodeChars(14 - Color.argb(0, 0, 0, 0), 104 - TextUtils.getTrimmedLength(""),
						(char) (12860 - View.MeasureSpec.getSize(0)), name);
				decoded = name[0];
			}
			number6 = toInt(jsonObject.opt(((String) decoded).intern()));
		}

		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		key = new Object[1];
		decodeChars(View.getDefaultSize(0, 0) + 18,
				(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 119,
				(char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getEdgeSlop() >> 16) + 18, View.resolveSize(0, 0) + 118,
					(char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), name);
			text6 = jsonObject.optString(((String) name[0]).intern());
		}

		long elapsedRealtime1 = SystemClock.elapsedRealtime();
		key = new Object[1];
		decodeChars(18 - ImageFormat.getBitsPerPixel(0),
				137 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1),
				(char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), key);
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 0 : 1) == 0) {
			Object[] name = new Object[1];
			decodeChars(19 - View.resolveSize(0, 0), TextUtils.getTrimmedLength("") + 136,
					(char) TextUtils.getTrimmedLength(""), name);
			number7 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		key = new Object[1];
		decodeChars(17 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
				(ViewConfiguration.getScrollBarSize() >> 8) + 155,
				(char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int counter = sCounterA + 81;
			sCounterB = counter % 128;
			// The parity value is computed but not used to choose a path. The read below runs
			// whenever the key is present.
			int parity = counter % 2;
			Object[] name = new Object[1];
			decodeChars(16 - TextUtils.lastIndexOf("", '0', 0), 155 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
					(char) KeyEvent.normalizeMetaState(0), name);
			number8 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(13 - View.combineMeasuredStates(0, 0), View.combineMeasuredStates(0, 0) + 172,
				(char) View.getDefaultSize(0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(ExpandableListView.getPackedPositionType(0L) + 13, View.combineMeasuredStates(0, 0) + 172,
					(char) (android.os.Process.myPid() >> 22), name);
			number9 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
		key = new Object[1];
		decodeChars(TextUtils.lastIndexOf("", '0') + 18,
				(elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 184,
				(char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13440), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			Object[] name = new Object[1];
			decodeChars(17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
					185 - (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1),
					(char) (13440 - (ViewConfiguration.getScrollBarSize() >> 8)), name);
			text7 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars((byte) KeyEvent.getModifierMetaStateMask() + 9, 202 - View.resolveSize(0, 0),
				(char) (View.getDefaultSize(0, 0) + 23501), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
			Object[] name = new Object[1];
			decodeChars(9 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1), 202 - View.resolveSize(0, 0),
					(char) (-16753715 - Color.rgb(0, 0, 0)), name);
			number10 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		float length = PointF.length(0.0F, 0.0F);
		key = new Object[1];
		decodeChars((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 8, 258 - AndroidCharacter.getMirror('0'),
				(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			float complexToFloat2 = TypedValue.complexToFloat(0);
			Object[] name = new Object[1];
			decodeChars(TextUtils.indexOf("", "") + 8, 210 - View.getDefaultSize(0, 0),
					(char) (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1), name);
			text8 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(13 - ImageFormat.getBitsPerPixel(0), 218 - View.MeasureSpec.getSize(0),
				(char) (ViewConfiguration.getKeyRepeatDelay() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
			Object[] name = new Object[1];
			decodeChars(14 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1),
					218 - View.combineMeasuredStates(0, 0),
					(char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), name);
			number11 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
		key = new Object[1];
		decodeChars((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16,
				(ViewConfiguration.getPressedStateDuration() >> 16) + 232,
				(char) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(TextUtils.getOffsetAfter("", 0) + 16, -16776984 - Color.rgb(0, 0, 0),
					(char) TextUtils.getCapsMode("", 0, 0), name);
			number12 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		float complexToFloat2 = TypedValue.complexToFloat(0);
		key = new Object[1];
		decodeChars(TextUtils.indexOf("", "", 0, 0) + 15, View.getDefaultSize(0, 0) + 248,
				(char) (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15, Color.alpha(0) + 248,
					(char) (ViewConfiguration.getFadingEdgeLength() >> 16), name);
			number13 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(13 - (android.os.Process.myPid() >> 22), 263 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
				(char) (Color.red(0) + 11776), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long elapsedRealtime2 = SystemClock.elapsedRealtime();
			Object[] name = new Object[1];
			decodeChars(13 - Color.red(0), (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 262,
					(char) (11776 - (ViewConfiguration.getTapTimeout() >> 16)), name);
			text9 = jsonObject.optString(((String) name[0]).intern());
		}

		float length1 = PointF.length(0.0F, 0.0F);
		key = new Object[1];
		decodeChars(14 - (android.os.Process.myPid() >> 22), 276 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
				(char) KeyEvent.normalizeMetaState(0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
			Object[] name = new Object[1];
			decodeChars((zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 13,
					TextUtils.indexOf("", "") + 276,
					(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), name);
			text10 = jsonObject.optString(((String) name[0]).intern());
		}

		long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
		key = new Object[1];
		decodeChars(13 - (ViewConfiguration.getEdgeSlop() >> 16), 290 - TextUtils.getTrimmedLength(""),
				(char) (1 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			Object[] name = new Object[1];
			decodeChars(12 - (byte) KeyEvent.getModifierMetaStateMask(),
					(complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1) + 290,
					(char) (Color.rgb(0, 0, 0) + 16777216), name);
			text11 = jsonObject.optString(((String) name[0]).intern());
		}

		float minVolume = AudioTrack.getMinVolume();
		key = new Object[1];
		decodeChars(11 - Color.blue(0), View.getDefaultSize(0, 0) + 303,
				(char) (27778 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(10 - ImageFormat.getBitsPerPixel(0), View.resolveSizeAndState(0, 0, 0) + 303,
					(char) (27778 - ExpandableListView.getPackedPositionGroup(0L)), name);
			text12 = jsonObject.optString(((String) name[0]).intern());
		}

		long uptimeMillis = SystemClock.uptimeMillis();
		key = new Object[1];
		decodeChars(11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), TextUtils.getOffsetBefore("", 0) + 314,
				(char) (MotionEvent.axisFromString("") + 1), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(10 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 362 - AndroidCharacter.getMirror('0'),
					(char) (ViewConfiguration.getWindowTouchSlop() >> 8), name);
			text13 = jsonObject.optString(((String) name[0]).intern());
		}

		long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
		key = new Object[1];
		decodeChars((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 13,
				324 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
				(char) (KeyEvent.getDeadChar(0, 0) + 12238), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getEdgeSlop() >> 16) + 14, 324 - Color.argb(0, 0, 0, 0),
					(char) (12237 - TextUtils.lastIndexOf("", '0', 0)), name);
			text14 = jsonObject.optString(((String) name[0]).intern());
		}

		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		key = new Object[1];
		decodeChars(15 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
				(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 338,
				(char) Gravity.getAbsoluteGravity(0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(14 - TextUtils.indexOf("", "", 0), KeyEvent.keyCodeFromString("") + 338,
					(char) View.resolveSize(0, 0), name);
			text15 = jsonObject.optString(((String) name[0]).intern());
		}

		long uptimeMillis1 = SystemClock.uptimeMillis();
		key = new Object[1];
		decodeChars(View.resolveSize(0, 0) + 15, (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 351,
				(char) (ImageFormat.getBitsPerPixel(0) + 48209), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(MotionEvent.axisFromString("") + 16, 352 - Color.blue(0),
					(char) (48208 - TextUtils.indexOf("", "", 0, 0)), name);
			text16 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(android.os.Process.getGidForName("") + 12, 367 - Color.green(0),
				(char) Drawable.resolveOpacity(0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			float minVolume1 = AudioTrack.getMinVolume();
			Object[] name = new Object[1];
			decodeChars(11 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1), View.MeasureSpec.getMode(0) + 367,
					(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), name);
			text17 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(Color.green(0) + 11, 378 - TextUtils.getOffsetAfter("", 0),
				(char) KeyEvent.normalizeMetaState(0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(10 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.lastIndexOf("", '0', 0) + 379,
					(char) (TextUtils.indexOf("", '0', 0, 0) + 1), name);
			text18 = jsonObject.optString(((String) name[0]).intern());
		}

		long zoomControlsTimeout3 = ViewConfiguration.getZoomControlsTimeout();
		key = new Object[1];
		decodeChars(15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.getOffsetBefore("", 0) + 389,
				(char) ((zoomControlsTimeout3 < 0L ? -1 : zoomControlsTimeout3 == 0L ? 0 : 1) + 53334), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int counter = sCounterA + 31;
			sCounterB = counter % 128;
			Object decoded;
			if (counter % 2 == 0) {
				int first = 71 % Color.argb(0, 1, 1, 1);
				float complexToFloat3 = TypedValue.complexToFloat(1);
				float length2 = PointF.length(2.0F, 2.0F);
				Object[] name = new Object[1];
				decodeChars(first, 8678 - (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1),
						(char) (53335 << (length2 > 1.0F ? 1 : length2 == 1.0F ? 0 : -1)), name);
				decoded = name[0];
			} else {
				int first = Color.argb(0, 0, 0, 0) + 15;
				float complexToFloat3 = TypedValue.complexToFloat(0);
				float length2 = PointF.length(0.0F, 0.0F);
				Object[] name = new Object[1];
				decodeChars(first, (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1) + 389,
						(char) ((length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 53335), name);
				decoded = name[0];
			}
			text19 = jsonObject.optString(((String) decoded).intern());
		}

		float scrollFriction = ViewConfiguration.getScrollFriction();
		float complexToFloat3 = TypedValue.complexToFloat(0);
		key = new Object[1];
		decodeChars((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8,
				404 - (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1), (char) Color.blue(0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
			float complexToFloat4 = TypedValue.complexToFloat(0);
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9,
					(packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 405,
					(char) (complexToFloat4 > 0.0F ? 1 : complexToFloat4 == 0.0F ? 0 : -1), name);
			text20 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(TextUtils.getOffsetAfter("", 0) + 24, TextUtils.lastIndexOf("", '0') + 414,
				(char) KeyEvent.normalizeMetaState(0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int counter = sCounterA + 77;
			sCounterB = counter % 128;
			int parity = counter % 2;
			Object[] name = new Object[1];
			decodeChars(Color.alpha(0) + 24, 412 - ExpandableListView.getPackedPositionChild(0L),
					(char) Color.argb(0, 0, 0, 0), name);
			text21 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(12 - TextUtils.indexOf("", '0', 0), KeyEvent.getDeadChar(0, 0) + 437,
				(char) (AndroidCharacter.getMirror('0') + 41745), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 13, 437 - (android.os.Process.myPid() >> 22),
					(char) (41792 - android.os.Process.getGidForName("")), name);
			text22 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(14 - (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 450,
				(char) (View.resolveSizeAndState(0, 0, 0) + 6232), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14,
					(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 450,
					(char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 6232), name);
			text23 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(TextUtils.indexOf("", "", 0) + 22, TextUtils.indexOf("", '0', 0, 0) + 465,
				(char) (Color.alpha(0) + 5706), key);
		// This compares a picked constant against itself and is equivalent to "key is present and
		// not null".
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 71 : 29) == 71) {
			Object[] name = new Object[1];
			decodeChars(TextUtils.lastIndexOf("", '0', 0) + 23, 464 - (ViewConfiguration.getLongPressTimeout() >> 16),
					(char) (5706 - (ViewConfiguration.getWindowTouchSlop() >> 8)), name);
			text24 = jsonObject.optString(((String) name[0]).intern());
		}

		long elapsedRealtime2 = SystemClock.elapsedRealtime();
		key = new Object[1];
		decodeChars((elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 10, View.resolveSize(0, 0) + 486,
				(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(11 - ExpandableListView.getPackedPositionGroup(0L), (ViewConfiguration.getScrollBarSize() >> 8) + 486,
					(char) (ViewConfiguration.getEdgeSlop() >> 16), name);
			text25 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(11 - TextUtils.getOffsetBefore("", 0), 497 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
				(char) Color.alpha(0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			float maxVolume = AudioTrack.getMaxVolume();
			long zoomControlsTimeout4 = ViewConfiguration.getZoomControlsTimeout();
			Object[] name = new Object[1];
			decodeChars((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10,
					498 - (zoomControlsTimeout4 < 0L ? -1 : zoomControlsTimeout4 == 0L ? 0 : 1),
					(char) KeyEvent.normalizeMetaState(0), name);
			text26 = jsonObject.optString(((String) name[0]).intern());
		}

		long uptimeMillis2 = SystemClock.uptimeMillis();
		key = new Object[1];
		decodeChars((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9, Color.alpha(0) + 508,
				(char) (1 - (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			Object[] name = new Object[1];
			decodeChars(KeyEvent.normalizeMetaState(0) + 9, 507 - TextUtils.indexOf("", '0', 0),
					(char) (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1), name);
			text27 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), Color.argb(0, 0, 0, 0) + 517,
				(char) View.combineMeasuredStates(0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
			long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
			Object[] name = new Object[1];
			decodeChars(TextUtils.indexOf("", "") + 9,
					(packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 518,
					(char) (1 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1)), name);
			text28 = jsonObject.optString(((String) name[0]).intern());
		}

		long elapsedRealtime3 = SystemClock.elapsedRealtime();
		key = new Object[1];
		decodeChars(11 - (android.os.Process.myTid() >> 22), Color.alpha(0) + 526,
				(char) ((elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1) - 1), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
			float complexToFloat4 = TypedValue.complexToFloat(0);
			Object[] name = new Object[1];
			decodeChars(12 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1),
					MotionEvent.axisFromString("") + 527,
					(char) (complexToFloat4 > 0.0F ? 1 : complexToFloat4 == 0.0F ? 0 : -1), name);
			number14 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
		key = new Object[1];
		decodeChars((KeyEvent.getMaxKeyCode() >> 16) + 11,
				537 - (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1),
				(char) (ImageFormat.getBitsPerPixel(0) + 1), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			float length2 = PointF.length(0.0F, 0.0F);
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			Object[] name = new Object[1];
			decodeChars((length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 11, ExpandableListView.getPackedPositionType(0L) + 537,
					(char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), name);
			number15 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(TextUtils.indexOf("", "", 0, 0) + 20, TextUtils.indexOf("", '0', 0) + 549,
				(char) View.combineMeasuredStates(0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			Object[] name = new Object[1];
			decodeChars((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 20,
					548 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
					(char) (android.os.Process.myPid() >> 22), name);
			number16 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long zoomControlsTimeout4 = ViewConfiguration.getZoomControlsTimeout();
		key = new Object[1];
		decodeChars(TextUtils.indexOf("", "", 0) + 13,
				(zoomControlsTimeout4 < 0L ? -1 : zoomControlsTimeout4 == 0L ? 0 : 1) + 567,
				(char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54547), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(13 - View.MeasureSpec.getSize(0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 568,
					(char) (Color.red(0) + 54547), name);
			text29 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars((ViewConfiguration.getWindowTouchSlop() >> 8) + 16, (ViewConfiguration.getFadingEdgeLength() >> 16) + 581,
				(char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(16 - View.resolveSize(0, 0), 581 - View.resolveSizeAndState(0, 0, 0),
					(char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), name);
			text30 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), TextUtils.getOffsetBefore("", 0) + 597,
				(char) View.MeasureSpec.makeMeasureSpec(0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
			Object[] name = new Object[1];
			decodeChars(12 - ExpandableListView.getPackedPositionType(0L),
					(packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 598,
					(char) ExpandableListView.getPackedPositionGroup(0L), name);
			// Weighted fields are not stored raw. computeWeightedValue combines the JSON value
			// with the shared unitFactor read at the start.
			real1 = computeWeightedValue(jsonObject.opt(((String) name[0]).intern()), unitFactor);
		}

		long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
		long zoomControlsTimeout5 = ViewConfiguration.getZoomControlsTimeout();
		key = new Object[1];
		decodeChars((elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) + 11,
				(zoomControlsTimeout5 < 0L ? -1 : zoomControlsTimeout5 == 0L ? 0 : 1) + 608,
				(char) KeyEvent.keyCodeFromString(""), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), View.MeasureSpec.getSize(0) + 609,
					(char) (android.os.Process.myPid() >> 22), name);
			real2 = computeWeightedValue(jsonObject.opt(((String) name[0]).intern()), unitFactor);
		}

		key = new Object[1];
		decodeChars((ViewConfiguration.getTouchSlop() >> 8) + 14, 621 - View.resolveSizeAndState(0, 0, 0),
				(char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(14 - Gravity.getAbsoluteGravity(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 621,
					(char) (TextUtils.lastIndexOf("", '0', 0) + 1), name);
			text31 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(View.MeasureSpec.getMode(0) + 19, 634 - TextUtils.lastIndexOf("", '0', 0, 0),
				(char) (ImageFormat.getBitsPerPixel(0) + 2261), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long elapsedRealtime4 = SystemClock.elapsedRealtime();
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getWindowTouchSlop() >> 8) + 19,
					(elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1) + 634,
					(char) (TextUtils.getCapsMode("", 0, 0) + 2260), name);
			text32 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(11 - View.getDefaultSize(0, 0), 654 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
				(char) (59939 - TextUtils.indexOf("", "", 0, 0)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(11 - View.resolveSize(0, 0), 654 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
					(char) (View.resolveSize(0, 0) + 59939), name);
			text33 = jsonObject.optString(((String) name[0]).intern());
		}

		float maxVolume = AudioTrack.getMaxVolume();
		key = new Object[1];
		decodeChars(13 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), TextUtils.lastIndexOf("", '0') + 666,
				(char) ((ViewConfiguration.getScrollBarSize() >> 8) + 41497), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			Object[] name = new Object[1];
			decodeChars(60 - AndroidCharacter.getMirror('0'), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 665,
					(char) (41497 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
					name);
			text34 = jsonObject.optString(((String) name[0]).intern());
		}

		long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
		key = new Object[1];
		decodeChars(19 - (ViewConfiguration.getLongPressTimeout() >> 16), Color.green(0) + 677,
				(char) (6117 - (packedPositionForGroup3 < 0L ? -1 : packedPositionForGroup3 == 0L ? 0 : 1)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0);
			Object[] name = new Object[1];
			decodeChars((packedPositionForGroup4 < 0L ? -1 : packedPositionForGroup4 == 0L ? 0 : 1) + 19,
					Drawable.resolveOpacity(0, 0) + 677,
					(char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6117), name);
			// The counter update runs after the read, so it happens only when this key was
			// present.
			number17 = toInt(jsonObject.opt(((String) name[0]).intern()));
			int counter = sCounterB + 51;
			sCounterA = counter % 128;
			int parity = counter % 2;
		}

		long uptimeMillis3 = SystemClock.uptimeMillis();
		key = new Object[1];
		decodeChars(18 - (uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1),
				696 - ExpandableListView.getPackedPositionGroup(0L),
				(char) (43397 - (ViewConfiguration.getScrollBarSize() >> 8)), key);
		// This is the same presence test as the others, written as "not the absent marker".
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 22 : 65) != 65) {
			Object[] name = new Object[1];
			decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 18, 696 - TextUtils.getCapsMode("", 0, 0),
					(char) ((ViewConfiguration.getScrollBarSize() >> 8) + 43397), name);
			number18 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
		key = new Object[1];
		decodeChars(TextUtils.indexOf("", "", 0, 0) + 31,
				(packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 714,
				(char) (64581 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			float complexToFloat4 = TypedValue.complexToFloat(0);
			long elapsedRealtime4 = SystemClock.elapsedRealtime();
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getWindowTouchSlop() >> 8) + 31,
					713 - (complexToFloat4 > 0.0F ? 1 : complexToFloat4 == 0.0F ? 0 : -1),
					(char) (64582 - (elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1)), name);
			number19 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		float maxVolume1 = AudioTrack.getMaxVolume();
		key = new Object[1];
		decodeChars(android.os.Process.getGidForName("") + 26, ImageFormat.getBitsPerPixel(0) + 745,
				(char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 33419), key);
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 92 : 11) == 92) {
			Object[] name = new Object[1];
			decodeChars(25 - (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 744,
					(char) (33420 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), name);
			number20 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(View.getDefaultSize(0, 0) + 22, 769 - KeyEvent.keyCodeFromString(""),
				(char) (View.MeasureSpec.getSize(0) + 24639), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(Color.rgb(0, 0, 0) + 16777238, 769 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
					(char) (24639 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), name);
			number21 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
		key = new Object[1];
		decodeChars(android.os.Process.getGidForName("") + 23, View.combineMeasuredStates(0, 0) + 791,
				(char) (-1 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long elapsedRealtime4 = SystemClock.elapsedRealtime();
			Object[] name = new Object[1];
			decodeChars(23 - (elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1), 791 - Color.blue(0),
					(char) (ViewConfiguration.getScrollDefaultDelay() >> 16), name);
			text35 = jsonObject.optString(((String) name[0]).intern());
		}

		long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
		key = new Object[1];
		decodeChars((ViewConfiguration.getLongPressTimeout() >> 16) + 18,
				814 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1),
				(char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 53713), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(Drawable.resolveOpacity(0, 0) + 18, 813 - (android.os.Process.myPid() >> 22),
					(char) (53713 - (ViewConfiguration.getLongPressTimeout() >> 16)), name);
			number22 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(20 - ExpandableListView.getPackedPositionGroup(0L), Color.alpha(0) + 831,
				(char) (54037 - (ViewConfiguration.getPressedStateDuration() >> 16)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			float complexToFloat4 = TypedValue.complexToFloat(0);
			long elapsedRealtime4 = SystemClock.elapsedRealtime();
			Object[] name = new Object[1];
			decodeChars(20 - (complexToFloat4 > 0.0F ? 1 : complexToFloat4 == 0.0F ? 0 : -1),
					830 - TextUtils.indexOf("", '0', 0, 0),
					(char) ((elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1) + 54036), name);
			number23 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(21 - (ViewConfiguration.getPressedStateDuration() >> 16),
				(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 851,
				(char) (ViewConfiguration.getEdgeSlop() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long zoomControlsTimeout6 = ViewConfiguration.getZoomControlsTimeout();
			Object[] name = new Object[1];
			decodeChars(TextUtils.getTrimmedLength("") + 21,
					(zoomControlsTimeout6 < 0L ? -1 : zoomControlsTimeout6 == 0L ? 0 : 1) + 850,
					(char) Color.argb(0, 0, 0, 0), name);
			number24 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(25 - ExpandableListView.getPackedPositionType(0L), (ViewConfiguration.getLongPressTimeout() >> 16) + 872,
				(char) View.resolveSize(0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(Color.argb(0, 0, 0, 0) + 25, (ViewConfiguration.getTapTimeout() >> 16) + 872,
					(char) (ViewConfiguration.getFadingEdgeLength() >> 16), name);
			text36 = jsonObject.optString(((String) name[0]).intern());
		}

		float minVolume1 = AudioTrack.getMinVolume();
		key = new Object[1];
		decodeChars(ExpandableListView.getPackedPositionChild(0L) + 27,
				897 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1),
				(char) (View.resolveSize(0, 0) + 39020), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			float minVolume2 = AudioTrack.getMinVolume();
			Object[] name = new Object[1];
			decodeChars(26 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1),
					897 - (ViewConfiguration.getScrollBarSize() >> 8),
					(char) (TextUtils.lastIndexOf("", '0', 0) + 39021), name);
			number25 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
		key = new Object[1];
		decodeChars(Color.red(0) + 24, Drawable.resolveOpacity(0, 0) + 923,
				(char) (30216 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
			float scrollFriction1 = ViewConfiguration.getScrollFriction();
			Object[] name = new Object[1];
			decodeChars(24 - (android.os.Process.myTid() >> 22),
					924 - (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1),
					(char) (30216 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1)), name);
			number26 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		float complexToFloat4 = TypedValue.complexToFloat(0);
		key = new Object[1];
		decodeChars(11 - ExpandableListView.getPackedPositionChild(0L),
				947 - (complexToFloat4 > 0.0F ? 1 : complexToFloat4 == 0.0F ? 0 : -1),
				(char) (17199 - (ViewConfiguration.getFadingEdgeLength() >> 16)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
			long uptimeMillis4 = SystemClock.uptimeMillis();
			Object[] name = new Object[1];
			decodeChars(13 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1),
					TextUtils.getTrimmedLength("") + 947,
					(char) ((uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1) + 17198), name);
			text37 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars((ViewConfiguration.getTapTimeout() >> 16) + 11, (byte) KeyEvent.getModifierMetaStateMask() + 960,
				(char) (16000 - (ViewConfiguration.getJumpTapTimeout() >> 16)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getTouchSlop() >> 8) + 11, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 959,
					(char) (Color.green(0) + 16000), name);
			number27 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		// The list is emptied before it is refilled, so earlier photo entries never mix with this
		// object's photos. This runs even when the photo key below is missing, leaving an empty
		// list in that case.
		photos.clear();

		long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
		long elapsedCpuTime4 = android.os.Process.getElapsedCpuTime();
		key = new Object[1];
		decodeChars((KeyEvent.getMaxKeyCode() >> 16) + 6,
				971 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1),
				(char) ((elapsedCpuTime4 < 0L ? -1 : elapsedCpuTime4 == 0L ? 0 : 1) + 40089), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(AndroidCharacter.getMirror('0') - 42, View.MeasureSpec.makeMeasureSpec(0, 0) + 970,
					(char) (KeyEvent.normalizeMetaState(0) + 40090), name);
			// optJSONArray returns null when the value is absent or is not an array. Both cases
			// are skipped, not treated as an error.
			JSONArray array = jsonObject.optJSONArray(((String) name[0]).intern());
			if (array != null) {
				int count = array.length();
				for (int i = 0; i < count; i++) {
					// optJSONObject(i) returns null for entries that are not objects. Each entry
					// is wrapped anyway, and only photos that report isValid are kept, in array
					// order.
					ProfilePhoto photo = new ProfilePhoto(array.optJSONObject(i));
					if (photo.isValid()) {
						int counter = sCounterB + 119;
						sCounterA = counter % 128;
						int parity = counter % 2;
						photos.add(photo);
					}
				}
			}
		}

		float maxVolume2 = AudioTrack.getMaxVolume();
		key = new Object[1];
		decodeChars((maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 8,
				976 - ExpandableListView.getPackedPositionGroup(0L),
				(char) (-1 - TextUtils.lastIndexOf("", '0', 0)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int first = TextUtils.indexOf("", '0', 0, 0) + 10;
			int second = 976 - KeyEvent.keyCodeFromString("");
			float minVolume2 = AudioTrack.getMinVolume();
			Object[] name = new Object[1];
			decodeChars(first, second, (char) (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1), name);
			text38 = jsonObject.optString(((String) name[0]).intern());
			int counter = sCounterB + 29;
			sCounterA = counter % 128;
			int parity = counter % 2;
		}

		key = new Object[1];
		decodeChars(22 - (android.os.Process.getThreadPriority(0) + 20 >> 6), ImageFormat.getBitsPerPixel(0) + 986,
				(char) (TextUtils.getTrimmedLength("") + 27305), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int first = (byte) KeyEvent.getModifierMetaStateMask() + 23;
			float minVolume2 = AudioTrack.getMinVolume();
			Object[] name = new Object[1];
			decodeChars(first, 985 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1),
					(char) (Color.alpha(0) + 27305), name);
			number28 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		key = new Object[1];
		decodeChars((complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1) + 12,
				Gravity.getAbsoluteGravity(0, 0) + 1007, (char) (TextUtils.indexOf("", "") + 19674), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 13, (ViewConfiguration.getLongPressTimeout() >> 16) + 1007,
					(char) (TextUtils.lastIndexOf("", '0') + 19675), name);
			number29 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
		key = new Object[1];
		decodeChars(26 - (packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1),
				(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1019, (char) Color.argb(0, 0, 0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int first = Color.rgb(0, 0, 0) + 16777243;
			int second = KeyEvent.keyCodeFromString("") + 1019;
			long zoomControlsTimeout6 = ViewConfiguration.getZoomControlsTimeout();
			Object[] name = new Object[1];
			decodeChars(first, second,
					(char) (1 - (zoomControlsTimeout6 < 0L ? -1 : zoomControlsTimeout6 == 0L ? 0 : 1)), name);
			// The flag is converted with Utilities.toBoolean, not read with optBoolean, so
			// whichever value forms that helper accepts all set it.
			flag1 = Utilities.toBoolean(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(View.MeasureSpec.getMode(0) + 7, 1046 - Color.alpha(0),
				(char) (60992 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int first = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
			int second = 1046 - Color.red(0);
			long elapsedCpuTime5 = android.os.Process.getElapsedCpuTime();
			Object[] name = new Object[1];
			decodeChars(first, second,
					(char) ((elapsedCpuTime5 < 0L ? -1 : elapsedCpuTime5 == 0L ? 0 : 1) + 60991), name);
			real3 = computeWeightedValue(jsonObject.opt(((String) name[0]).intern()), unitFactor);
		}

		long zoomControlsTimeout6 = ViewConfiguration.getZoomControlsTimeout();
		long elapsedRealtime4 = SystemClock.elapsedRealtime();
		key = new Object[1];
		decodeChars(8 - (zoomControlsTimeout6 < 0L ? -1 : zoomControlsTimeout6 == 0L ? 0 : 1),
				(elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1) + 1052,
				(char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37252), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(7 - View.resolveSize(0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1053,
					(char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37252), name);
			real4 = computeWeightedValue(jsonObject.opt(((String) name[0]).intern()), unitFactor);
		}

		float length2 = PointF.length(0.0F, 0.0F);
		key = new Object[1];
		decodeChars(17 - (ViewConfiguration.getKeyRepeatDelay() >> 16), View.resolveSize(0, 0) + 1060,
				(char) ((length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 34301), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			Object[] name = new Object[1];
			decodeChars((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 17,
					1060 - TextUtils.getOffsetBefore("", 0), (char) (34301 - Color.blue(0)), name);
			text39 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(ExpandableListView.getPackedPositionType(0L) + 20,
				(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1077,
				(char) (TextUtils.lastIndexOf("", '0') + 47868), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
			long elapsedCpuTime5 = android.os.Process.getElapsedCpuTime();
			Object[] name = new Object[1];
			decodeChars(first, 1078 - (elapsedCpuTime5 < 0L ? -1 : elapsedCpuTime5 == 0L ? 0 : 1),
					(char) (Color.red(0) + 47867), name);
			text40 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(18 - (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) + 1097,
				(char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 60787), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long zoomControlsTimeout7 = ViewConfiguration.getZoomControlsTimeout();
			int first = (zoomControlsTimeout7 < 0L ? -1 : zoomControlsTimeout7 == 0L ? 0 : 1) + 17;
			int second = 1097 - Color.blue(0);
			long zoomControlsTimeout8 = ViewConfiguration.getZoomControlsTimeout();
			Object[] name = new Object[1];
			decodeChars(first, second,
					(char) (60788 - (zoomControlsTimeout8 < 0L ? -1 : zoomControlsTimeout8 == 0L ? 0 : 1)), name);
			text41 = jsonObject.optString(((String) name[0]).intern());
		}

		long zoomControlsTimeout7 = ViewConfiguration.getZoomControlsTimeout();
		key = new Object[1];
		decodeChars(23 - TextUtils.indexOf("", ""), 1114 - ImageFormat.getBitsPerPixel(0),
				(char) ((zoomControlsTimeout7 < 0L ? -1 : zoomControlsTimeout7 == 0L ? 0 : 1) + 7853), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(KeyEvent.getDeadChar(0, 0) + 23, (ViewConfiguration.getLongPressTimeout() >> 16) + 1115,
					(char) (7854 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), name);
			text42 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13, 1138 - Gravity.getAbsoluteGravity(0, 0),
				(char) (10494 - View.MeasureSpec.getSize(0)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(12 - TextUtils.lastIndexOf("", '0', 0), TextUtils.getOffsetBefore("", 0) + 1138,
					(char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 10494), name);
			number30 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		key = new Object[1];
		decodeChars(17 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
				1199 - AndroidCharacter.getMirror('0'),
				(char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 44243), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(17 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getPressedStateDuration() >> 16) + 1151,
					(char) (44243 - TextUtils.indexOf("", "", 0, 0)), name);
			number31 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		// accept runs after number31 is read. When the key is absent, it receives the value left
		// by initDefaults.
		accept(number31);

		key = new Object[1];
		decodeChars(KeyEvent.normalizeMetaState(0) + 8, TextUtils.lastIndexOf("", '0', 0) + 1169,
				(char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 23278), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8, 1168 - View.MeasureSpec.makeMeasureSpec(0, 0),
					(char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23278), name);
			text43 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(6 - TextUtils.indexOf("", '0', 0), Gravity.getAbsoluteGravity(0, 0) + 1176,
				(char) TextUtils.getOffsetBefore("", 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(7 - TextUtils.getTrimmedLength(""), 1176 - Color.blue(0),
					(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), name);
			text44 = jsonObject.optString(((String) name[0]).intern());
		}

		float scrollFriction1 = ViewConfiguration.getScrollFriction();
		key = new Object[1];
		decodeChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 8, TextUtils.getTrimmedLength("") + 1183,
				(char) (1 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long uptimeMillis4 = SystemClock.uptimeMillis();
			Object[] name = new Object[1];
			decodeChars((uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1) + 7, Color.argb(0, 0, 0, 0) + 1183,
					(char) (AndroidCharacter.getMirror('0') - 48), name);
			// Only exactly 1 is kept. Any other number, including 2 or a negative, is stored as 0,
			// so this field is always 0 or 1.
			if ((number32 = toInt(jsonObject.opt(((String) name[0]).intern()))) != 1) {
				number32 = 0;
			}
		}

		long elapsedCpuTime5 = android.os.Process.getElapsedCpuTime();
		key = new Object[1];
		decodeChars(TextUtils.indexOf("", '0', 0, 0) + 13, Color.green(0) + 1191,
				(char) ((elapsedCpuTime5 < 0L ? -1 : elapsedCpuTime5 == 0L ? 0 : 1) - 1), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			long elapsedRealtime5 = SystemClock.elapsedRealtime();
			Object[] name = new Object[1];
			decodeChars((elapsedRealtime5 < 0L ? -1 : elapsedRealtime5 == 0L ? 0 : 1) + 11,
					TextUtils.lastIndexOf("", '0') + 1192, (char) (MotionEvent.axisFromString("") + 1), name);
			// The same rule applies here: any value other than 1 becomes 0.
			if ((number33 = toInt(jsonObject.opt(((String) name[0]).intern()))) != 1) {
				number33 = 0;
			}
		}

		float maxVolume3 = AudioTrack.getMaxVolume();
		key = new Object[1];
		decodeChars(17 - (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1), 1251 - AndroidCharacter.getMirror('0'),
				(char) (26007 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getJumpTapTimeout() >> 16) + 16,
					1203 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
					(char) (26007 - View.MeasureSpec.getMode(0)), name);
			// The same rule applies here: any value other than 1 becomes 0.
			if ((number34 = toInt(jsonObject.opt(((String) name[0]).intern()))) != 1) {
				number34 = 0;
			}
		}

		key = new Object[1];
		decodeChars(11 - ExpandableListView.getPackedPositionGroup(0L), Color.alpha(0) + 1219,
				(char) (ViewConfiguration.getKeyRepeatDelay() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(ExpandableListView.getPackedPositionGroup(0L) + 11, 1219 - TextUtils.getOffsetAfter("", 0),
					(char) (ViewConfiguration.getTapTimeout() >> 16), name);
			// optJSONObject returns null when the value is not an object. The nested fields below
			// are read only when an object is present.
			JSONObject nestedObject = jsonObject.optJSONObject(((String) name[0]).intern());
			if ((nestedObject != null ? 27 : 40) == 27) {
				Object[] nestedKey = new Object[1];
				decodeChars((KeyEvent.getMaxKeyCode() >> 16) + 16, -16775986 - Color.rgb(0, 0, 0),
						(char) (ViewConfiguration.getScrollBarSize() >> 8), nestedKey);
				if (!nestedObject.isNull(((String) nestedKey[0]).intern())) {
					int first = 15 - MotionEvent.axisFromString("");
					float minVolume2 = AudioTrack.getMinVolume();
					Object[] nestedName = new Object[1];
					decodeChars(first, (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 1230,
							(char) View.getDefaultSize(0, 0), nestedName);
					// Negative values are raised to 0, so number35 is never below 0 when set from
					// this key. Values of 0 or more are kept as they are.
					if ((number35 = toInt(nestedObject.opt(((String) nestedName[0]).intern()))) < 0) {
						number35 = 0;
					}
				}

				nestedKey = new Object[1];
				decodeChars(6 - Color.blue(0), KeyEvent.getDeadChar(0, 0) + 1246,
						(char) (TextUtils.lastIndexOf("", '0', 0, 0) + 13513), nestedKey);
				if (!nestedObject.isNull(((String) nestedKey[0]).intern())) {
					int counter = sCounterB + 67;
					sCounterA = counter % 128;
					int parity = counter % 2;
					// The existing liveStreamInfo instance is updated in place and not replaced.
					// It must already be non-null at this point. The nested value passed in may be
					// null when it is not an object.
					LiveStreamInfo info = liveStreamInfo;
					float minVolume2 = AudioTrack.getMinVolume();
					int first = 6 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1);
					long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
					Object[] nestedName = new Object[1];
					decodeChars(first,
							(currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) + 1245,
							(char) (13511 - TextUtils.indexOf("", '0', 0, 0)), nestedName);
					info.update(nestedObject.optJSONObject(((String) nestedName[0]).intern()));
				}

				nestedKey = new Object[1];
				decodeChars(KeyEvent.getDeadChar(0, 0) + 4, 1252 - (ViewConfiguration.getTapTimeout() >> 16),
						(char) (10759 - View.MeasureSpec.makeMeasureSpec(0, 0)), nestedKey);
				if (!nestedObject.isNull(((String) nestedKey[0]).intern())) {
					long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
					long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
					Object[] nestedName = new Object[1];
					decodeChars(3 - (packedPositionForChild4 < 0L ? -1 : packedPositionForChild4 == 0L ? 0 : 1),
							(elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 1251,
							(char) (10759 - KeyEvent.normalizeMetaState(0)), nestedName);
					// The number and its label are set together from a single read, so text46
					// always matches number36 when this key is present.
					text46 = labelFor(number36 = toInt(nestedObject.opt(((String) nestedName[0]).intern())));
				}

				long elapsedCpuTime6 = android.os.Process.getElapsedCpuTime();
				nestedKey = new Object[1];
				decodeChars(6 - (elapsedCpuTime6 < 0L ? -1 : elapsedCpuTime6 == 0L ? 0 : 1),
						(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1256,
						(char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), nestedKey);
				if (!nestedObject.isNull(((String) nestedKey[0]).intern())) {
					Object[] nestedName = new Object[1];
					decodeChars(4 - TextUtils.lastIndexOf("", '0'), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1256,
							(char) (ViewConfiguration.getScrollBarSize() >> 8), nestedName);
					// The raw value is normalised first and kept in rawValue1. The integer is then
					// taken from the normalised value, not from the original JSON.
					number37 = toInt(rawValue1 = normalizeValue(nestedObject.opt(((String) nestedName[0]).intern())));
				}

				nestedKey = new Object[1];
				decodeChars(10 - TextUtils.lastIndexOf("", '0'), KeyEvent.getDeadChar(0, 0) + 1261,
						(char) (ViewConfiguration.getJumpTapTimeout() >> 16), nestedKey);
				// This is a presence test. The read runs only when the nested key is non-null.
				if ((!nestedObject.isNull(((String) nestedKey[0]).intern()) ? 3 : 86) != 86) {
					int first = 10 - MotionEvent.axisFromString("");
					float scrollFriction2 = ViewConfiguration.getScrollFriction();
					Object[] nestedName = new Object[1];
					decodeChars(first, (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 1260,
							(char) (ViewConfiguration.getEdgeSlop() >> 16), nestedName);
					number38 = toInt(nestedObject.opt(((String) nestedName[0]).intern()));
				}

				float complexToFraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				nestedKey = new Object[1];
				decodeChars(KeyEvent.getDeadChar(0, 0) + 12, View.MeasureSpec.getSize(0) + 1272,
						(char) (complexToFraction4 > 0.0F ? 1 : complexToFraction4 == 0.0F ? 0 : -1), nestedKey);
				if (!nestedObject.isNull(((String) nestedKey[0]).intern())) {
					float complexToFloat5 = TypedValue.complexToFloat(0);
					Object[] nestedName = new Object[1];
					decodeChars((android.os.Process.myPid() >> 22) + 12, TextUtils.lastIndexOf("", '0', 0) + 1273,
							(char) (complexToFloat5 > 0.0F ? 1 : complexToFloat5 == 0.0F ? 0 : -1), nestedName);
					number39 = toInt(nestedObject.opt(((String) nestedName[0]).intern()));
				}

				nestedKey = new Object[1];
				decodeChars(TextUtils.getOffsetBefore("", 0) + 7, 1284 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
						(char) (TextUtils.lastIndexOf("", '0') + 39384), nestedKey);
				if (!nestedObject.isNull(((String) nestedKey[0]).intern())) {
					long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
					Object[] nestedName = new Object[1];
					decodeChars(7 - Drawable.resolveOpacity(0, 0), 1284 - KeyEvent.getDeadChar(0, 0),
							(char) (39382 - (packedPositionForChild4 < 0L ? -1 : packedPositionForChild4 == 0L ? 0 : 1)),
							nestedName);
					number40 = toInt(nestedObject.opt(((String) nestedName[0]).intern()));
				}
			}
		}

		key = new Object[1];
		decodeChars(TextUtils.indexOf("", '0') + 7, 1291 - TextUtils.getCapsMode("", 0, 0),
				(char) (AndroidCharacter.getMirror('0') + 41865), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(6 - View.MeasureSpec.getMode(0), 1291 - (ViewConfiguration.getWindowTouchSlop() >> 8),
					(char) (41913 - (android.os.Process.myPid() >> 22)), name);
			// This is a second optional nested object, with the same null handling as the earlier
			// one. If it is absent or not an object, the nested fields keep their defaults.
			JSONObject nestedObject = jsonObject.optJSONObject(((String) name[0]).intern());
			if (nestedObject != null) {
				float complexToFraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				Object[] nestedKey = new Object[1];
				decodeChars(5 - (complexToFraction4 > 0.0F ? 1 : complexToFraction4 == 0.0F ? 0 : -1),
						(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1297,
						(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), nestedKey);
				if (!nestedObject.isNull(((String) nestedKey[0]).intern())) {
					Object[] nestedName = new Object[1];
					decodeChars(Color.alpha(0) + 5, ImageFormat.getBitsPerPixel(0) + 1298, (char) Color.alpha(0), nestedName);
					// The label is derived from the same integer that is stored, keeping text45
					// and number41 consistent.
					text45 = labelFor(number41 = toInt(nestedObject.opt(((String) nestedName[0]).intern())));
				}

				nestedKey = new Object[1];
				decodeChars(4 - TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1252,
						(char) (-16766457 - Color.rgb(0, 0, 0)), nestedKey);
				if (!nestedObject.isNull(((String) nestedKey[0]).intern())) {
					Object[] nestedName = new Object[1];
					decodeChars(4 - (android.os.Process.myTid() >> 22), 1252 - KeyEvent.normalizeMetaState(0),
							(char) (Color.rgb(0, 0, 0) + 16787975), nestedName);
					// Paired field: text47 is set in the same step as number42, through labelFor.
					text47 = labelFor(number42 = toInt(nestedObject.opt(((String) nestedName[0]).intern())));
				}

				long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
				nestedKey = new Object[1];
				decodeChars(KeyEvent.getDeadChar(0, 0) + 3, 1302 - (ViewConfiguration.getTapTimeout() >> 16),
						(char) ((elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 62081), nestedKey);
				// This is the same presence test written with a flag. The read runs only when
				// isNull is false.
				if ((!nestedObject.isNull(((String) nestedKey[0]).intern()) ? 0 : 1) != 1) {
					int first = 3 - KeyEvent.keyCodeFromString("");
					float complexToFraction5 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					Object[] nestedName = new Object[1];
					decodeChars(first, (complexToFraction5 > 0.0F ? 1 : complexToFraction5 == 0.0F ? 0 : -1) + 1302,
							(char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 62082), nestedName);
					number43 = toInt(nestedObject.opt(((String) nestedName[0]).intern()));
				}
			}
		}

		float complexToFloat5 = TypedValue.complexToFloat(0);
		key = new Object[1];
		decodeChars(3 - (ViewConfiguration.getFadingEdgeLength() >> 16), 1301 - (byte) KeyEvent.getModifierMetaStateMask(),
				(char) (62082 - (complexToFloat5 > 0.0F ? 1 : complexToFloat5 == 0.0F ? 0 : -1)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3, 1301 - TextUtils.lastIndexOf("", '0', 0, 0),
					(char) (62082 - KeyEvent.getDeadChar(0, 0)), name);
			number44 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(View.MeasureSpec.getMode(0) + 21, View.MeasureSpec.getSize(0) + 1305,
				(char) (8679 - Drawable.resolveOpacity(0, 0)), key);
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 0 : 1) != 1) {
			double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			Object[] name = new Object[1];
			decodeChars(21 - (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1),
					TextUtils.indexOf("", "", 0, 0) + 1305,
					(char) (8679 - (ViewConfiguration.getFadingEdgeLength() >> 16)), name);
			// These two integers are read like the others. When the keys are absent they keep
			// their field initialisers of 0, unless initDefaults changes them.
			callbackFlag = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(-16777204 - Color.rgb(0, 0, 0), (ViewConfiguration.getPressedStateDuration() >> 16) + 1326,
				(char) (MotionEvent.axisFromString("") + 1), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12, 1326 - KeyEvent.normalizeMetaState(0),
					(char) Color.blue(0), name);
			callbackFlagApi21 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		int firstPart = (android.os.Process.myTid() >> 22) + 12;
		int secondPart = android.os.Process.getGidForName("") + 1339;
		float complexToFloat6 = TypedValue.complexToFloat(0);
		key = new Object[1];
		decodeChars(firstPart, secondPart, (char) (complexToFloat6 > 0.0F ? 1 : complexToFloat6 == 0.0F ? 0 : -1), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			int first = 11 - (byte) KeyEvent.getModifierMetaStateMask();
			float complexToFloat7 = TypedValue.complexToFloat(0);
			Object[] name = new Object[1];
			decodeChars(first, 1338 - (complexToFloat7 > 0.0F ? 1 : complexToFloat7 == 0.0F ? 0 : -1),
					(char) KeyEvent.getDeadChar(0, 0), name);
			number45 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(View.resolveSizeAndState(0, 0, 0) + 13, 1350 - View.getDefaultSize(0, 0),
				(char) (ExpandableListView.getPackedPositionGroup(0L) + 22196), key);
		// This is a presence test. The read runs only when the key is present and not null.
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 81 : 80) == 81) {
			Object[] name = new Object[1];
			decodeChars(13 - (KeyEvent.getMaxKeyCode() >> 16), 1350 - TextUtils.indexOf("", "", 0),
					(char) (KeyEvent.getDeadChar(0, 0) + 22196), name);
			number46 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}
	}
}
