package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Live.model.LiveStreamInfo;
import java.util.List;
import java.nio.ByteBuffer;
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
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;
import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileDetailOption;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import java.lang.reflect.Method;
import unnamed.IndexHolder;
import unnamed.ReflectionCache;

public class SessionUser extends BaseUser {
    public static final byte[] keyBytes = {};
    public static final int keyOffset = 0;
    private static int branchCounter;
    private static int branchState;
    private static int decodeIndex;
    private static int decodeStep;
    private static char[] encodedChars;
    private static long decodeSeed;
    /**
     * The valid photos parsed from the JSON array. initializeFields creates this list only when it
     * is null and otherwise clears it, so the same list instance lives as long as this object, and
     * getPhotos hands out that instance rather than a copy.
     */
    private List<ProfilePhoto> profilePhotos;
    /**
     * initializeFields replaces this with a fresh LiveStreamInfo on every call. The JSON
     * constructor's nested block then updates it in place with info.update, so it must exist
     * before parsing reaches that block.
     */
    private LiveStreamInfo liveStreamInfo;
    private int matchCount = 0;
    private int likeCount = 0;
    private int minAge;
    private int maxAge;
    /**
     * The no-argument constructor sets this to 3, together with stubLevel, interfaceLevel,
     * callbackLevel and binderLevel at 1, 2, 4 and 5. The JSON constructor sets none of these, so
     * they stay 0 there.
     */
    private int baseLevel;
    private int maxLevel;
    private int levelStep;
    private String email;
    private String phoneNumber;
    /**
     * A single field shared by two accessor pairs: getAge/setAge and getUserCode/setUserCode read
     * and write the same value, so a write through either pair shows through both.
     */
    private int age;
    private String firstName;
    private String lastName;
    private int gender;
    private int seekingGender;
    private String birthday;
    /**
     * Kept as text. computeStrength converts it with Utilities.toInt and counts it only when
     * ProfileDetailOption.formatHeight returns a non-blank label for that number.
     */
    private String height;
    private int bodyType;
    private String ethnicity;
    private String occupation;
    private int accessCounter100;
    private int accessCounter000;
    /**
     * Matched against the ids in SessionHelper's religion list by computeStrength; a value that is
     * set but matches no id adds nothing to the score.
     */
    private String religion;
    private String school;
    private int education;
    private String aboutMe;
    private String smoking;
    private int drinking;
    private int children;
    private String city;
    private String state;
    private String country;
    private String zipCode;
    private String hometown;
    private String company;
    private String jobTitle;
    private String favoriteMusic;
    private String favoriteMovies;
    private String favoriteBooks;
    private String favoriteFood;
    private String hobbies;
    private String lookingFor;
    private String idealDate;
    private String instagramHandle;
    private String facebookId;
    private String profileImageUrl;
    private String thumbnailUrl;
    private String voiceIntroUrl;
    private String videoIntroUrl;
    private int photoCount;
    private int visibility;
    private int distanceUnit;
    private String timezone;
    /**
     * A comma-separated list of languages. languagePart splits it on ",", and computeStrength
     * counts it when either of the first two parts is non-blank.
     */
    private String language;
    private double latitude;
    private double longitude;
    /**
     * getToken returns "" instead of null, so callers that append it to text never see the word
     * "null"; setToken stores whatever it is given, including null.
     */
    private String sessionToken;
    private String refreshToken;
    private String deviceId;
    private String pushToken;
    private int subscriptionLevel;
    /**
     * The balance behind setBalance, getBalance and getBalanceText; the text form is produced by
     * Utilities.formatAmount from this same int.
     */
    private int creditBalance;
    /**
     * hasBoost tests only whether this is above 0, so a negative count reads the same as none.
     */
    private int boostCount;
    private int superLikeCount;
    private int searchMinAge;
    private String subscriptionExpiry;
    private int searchMaxAge;
    private int searchDistance;
    private int searchMinHeight;
    private String searchLocationName;
    private int searchMaxHeight;
    private int searchGender;
    private String searchCity;
    private int searchEthnicity;
    private String searchCountry;
    private int searchReligion;
    private int searchEducation;
    private boolean verified;
    private double searchLatitude;
    private double searchLongitude;
    private String referralCode;
    private String inviteLink;
    private String status;
    /**
     * Returned as is by getSubtitle, null included.
     */
    private String statusMessage;
    private int notificationSettings;
    private int privacySettings;
    private String createdAt;
    private String lastLoginAt;
    private int loginCount;
    private int profileViews;
    private int followerCount;
    private int followingCount;
    private int giftCount;
    private String lastGiftId;
    private long lastActiveTime;
    private String onlineStatus;
    private int coinBalance;
    private int diamondBalance;
    private int liveLevel;
    private int liveExperience;
    // The figures of the user's last live stream, copied in when the stream ends (EndLiveStreamCallback).
    private long liveSummary;
    private long liveStatPrimary;
    private long liveStatSecondary;
    private long liveStatTertiary;

    public void setLiveSummary(long value) { liveSummary = value; }

    public void setLiveStatPrimary(long value) { liveStatPrimary = value; }

    public void setLiveStatSecondary(long value) { liveStatSecondary = value; }

    public void setLiveStatTertiary(long value) { liveStatTertiary = value; }
    private String badgeName;
    private int badgeLevel;
    private String frameUrl;
    private int vipLevel;
    private int vipDaysLeft;
    private int reportCount;
    private int blockCount;
    /**
     * Read only by isCallbackOne in the code here; it starts at 0, so that check is false until
     * something sets it to 1.
     */
    private int callbackState = 0;
    /**
     * A blank final: Java requires it to be assigned exactly once, and the static block's try is
     * where that happens, with 0xDE.
     */
    public static final int DEFAULT_TIMEOUT;
    /**
     * stubLevel, interfaceLevel, callbackLevel and binderLevel are written only by the no-argument
     * constructor in the code shown, as 1, 2, 4 and 5.
     */
    private int stubLevel;
    private int interfaceLevel;
    private int callbackLevel;
    private int binderLevel;
	/**
	 * sequenceNumber and retryCount are the pair decode steps on each character; retryCount starts
	 * at 1 and their parity chooses how decode indexes the table.
	 */
	private static int sequenceNumber;
	private static int retryCount;
	private static int firstIndex;
	private static int secondIndex;
	/**
	 * Filled once by the static block: charData gets the unpacked table, and seedValue gets a
	 * fixed 64-bit constant.
	 */
	private static char[] charData;
	private static long seedValue;
	static {
		// Runs once when the class is initialized. It gives each counter pair the values 0 and 1
		// so the first parity checks start from known values, then unpacks the char table. Any
		// Throwable is handed to sneakyRethrow, which throws it unchanged. The JVM reports a
		// non-Error exception from a static initializer as ExceptionInInitializerError, and later
		// uses of the class then fail with NoClassDefFoundError.
		try {
			DEFAULT_TIMEOUT = 0xDE;
			// Writing to counters declared further down is legal because Java forbids only reading
			// a static field before its declaration. Since those declarations have no initializer,
			// the values set here are not reset when the class's later static initializers run.
			sequenceNumber = 0;
			retryCount = 1;
			firstIndex = 0;
			secondIndex = 1;
			// On the first construction, the JSON constructor's first branching key adds 71 to
			// this 1, giving 72, which is even, so the second decodeChars argument set is used.
			sCounterA = 0;
			sCounterB = 1;
			// mediaIndexA and mediaIndexB are stepped by initializeFields and equals. Every
			// constructor runs initializeFields, so these have already moved from 0 and 1 before
			// any equals call.
			mediaIndexA = 0;
			mediaIndexB = 1;
			// primaryFlowCounter and secondaryFlowCounter drive the checks in the getters from
			// getStubProxy to getMediaBrowserImplApi21Alt; the traces in those getters assume
			// these starting values.
			primaryFlowCounter = 0;
			secondaryFlowCounter = 1;
			// guardCounter and guardSeed drive the getters and setters from getApi23Code to
			// setTypedObject.
			guardCounter = 0;
			guardSeed = 1;
			// controlFlowSeed and controlFlowState drive the setters from setRemoteActionCode to
			// setControllerCallbackDefaultCode.
			controlFlowSeed = 0;
			controlFlowState = 1;
			// flowCounter and flowMirror drive the methods from setStarStyle to isSessionReady,
			// setOnTransact included.
			flowCounter = 0;
			flowMirror = 1;
			toggleCounter = 0;
			toggleState = 1;
			// Character table packed as ISO-8859-1 bytes, read back as UTF-16 chars
			char[] chars = new char[1367];
			// ISO-8859-1 maps each char of the source string to exactly one byte. asCharBuffer
			// then reads those bytes two at a time in the buffer's default big-endian order, so
			// each table char is built from a high byte followed by a low byte.
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1367);
			// charData is assigned only after the whole read succeeds; if get throws, the field
			// keeps its default null.
			charData = chars;
			seedValue = -5995603636265257161L;
		} catch (Throwable thrown) {
			// sneakyRethrow throws the same Throwable object, so the original type and stack trace
			// reach the class initializer unchanged.
			throw sneakyRethrow(thrown);
		}
	}
    /**
     * Builds an empty user without parsing. It sets the five level fields, then runs
     * initializeFields so the photo list and LiveStreamInfo exist before any accessor touches
     * them.
     */
    private SessionUser () {
        super ();
        stubLevel = 1;
        interfaceLevel = 2;
        baseLevel = 3;
        callbackLevel = 4;
        binderLevel = 5;
        // Must follow super() so the photo list and LiveStreamInfo exist; methods such as
        // getPhotos would otherwise return null.
        initializeFields();
    }

	/**
	 * Stepped only at a few keys of the JSON constructor. Their parity selects one of two
	 * decodeChars argument sets for the same field. They are static, so a second construction
	 * starts from whatever the first left.
	 */
	private static int sCounterA;
	private static int sCounterB;

	/**
	 * Set to 1 through 5 by the JSON constructor; the no-argument constructor leaves them at 0.
	 */
	private int valueOne;
	private int valueTwo;
	private int valueThree;
	private int valueFour;
	private int valueFive;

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

	/**
	 * Set through Utilities.toBoolean; stays false when its key is missing or null.
	 */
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
	private String text46;
	private String text47;
	/**
	 * number35 to number43 come from two nested JSON objects, and number44 to number46 from the
	 * top level. number36, number41 and number42 are each stored together with a text form.
	 */
	private int number36, number37, number38, number39, number40, number41, number42, number43, number44, number45, number46;
	/**
	 * The raw long read from the first nested object; number37 is its int form, made by toInt
	 * after this field is assigned.
	 */
	private long rawValue1;

	/**
	 * A separate list from profilePhotos; getPhotos and the JSON constructor's photo loop both use
	 * profilePhotos, not this one.
	 */
	private List<ProfilePhoto> photos;

	/**
	 * The JSON constructor stores the raw number here, while setCallbackFlag keeps only 1 and
	 * turns any other value into 0, so the two routes can leave different values for the same
	 * input, such as 2.
	 */
	private int callbackFlag = 0;
	private int callbackFlagApi21 = 0;

	// Reads the optional user values; every JSON key is decoded at runtime by decodeChars.
	public SessionUser(JSONObject jsonObject) {
		// BaseUser parses its own part of the same object first. Java then runs this class's field
		// initializers, such as pushPhotoLikes = "00", before the next line, so they cannot
		// overwrite values parsed below.
		super(jsonObject);
		valueOne = 1;
		valueTwo = 2;
		valueThree = 3;
		valueFour = 4;
		valueFive = 5;

		// Must come before any read. It creates profilePhotos and liveStreamInfo, which lines
		// below use without a null check. Calling it after parsing would clear the photo list and
		// replace the updated LiveStreamInfo.
		initializeFields();

		// A null or empty object returns here with every default in place. In that case
		// setOnTransact is not called, so the app-wide setting it controls stays as it was.
		if (jsonObject == null || jsonObject.length() <= 0) {
			return;
		}

		double unitFactor = LocationHelper.getUnitFactor();
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		// decodeChars returns its result through a one-element array: out[0] receives the String,
		// and each key gets a fresh array so an earlier result is never reused by mistake.
		Object[] key = new Object[1];
		// The three arguments are a length, an offset into the shared char table and a char key,
		// each written as arithmetic on platform calls with fixed inputs. Changing any operand
		// changes which characters are taken, so the key tested here would no longer be the one
		// read.
		decodeChars(5 - TextUtils.lastIndexOf("", '0', 0), Color.blue(0),
				(char) (46688 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), key);
		// isNull is true both when the key is missing and when it maps to JSON null, so the read
		// below runs only for a real value. intern returns the pooled copy of the string; the
		// lookup itself works the same either way.
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			// On the first construction sCounterB is 1, so counter is 72. It is even, and the
			// second argument set runs, while sCounterA becomes 72 for the next branching key.
			int counter = sCounterB + 71;
			sCounterA = counter % 128;
			Object decoded;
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
			// optString returns the value's string form, so a number sent for this key is stored
			// as its digits.
			text1 = jsonObject.optString(((String) decoded).intern());
		}

		key = new Object[1];
		// Each field repeats one pattern: presence is tested with the string in key, and the value
		// is read with a second decoded string in name. Changing one argument set without the
		// other makes the code test one key and read another.
		decodeChars(9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 6 - TextUtils.getOffsetAfter("", 0),
				(char) TextUtils.getCapsMode("", 0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(TextUtils.getOffsetAfter("", 0) + 9, TextUtils.getTrimmedLength("") + 6,
					(char) (ViewConfiguration.getFadingEdgeLength() >> 16), name);
			// org.json's optString turns numbers and booleans into text, so text fields accept any
			// scalar the server sends.
			text2 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(13 - KeyEvent.normalizeMetaState(0), Color.alpha(0) + 15,
				(char) (ViewConfiguration.getEdgeSlop() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 13, (ViewConfiguration.getPressedStateDuration() >> 16) + 15,
					(char) (ViewConfiguration.getLongPressTimeout() >> 16), name);
			// toInt hands the raw object to Utilities.toInt. What a string or a fraction turns
			// into is decided there, not here.
			number1 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		float complexToFloat = TypedValue.complexToFloat(0);
		key = new Object[1];
		// Each "x > 0 ? 1 : x == 0 ? 0 : -1" term is the sign of a platform value. For
		// TypedValue.complexToFraction(0, 0, 0) and complexToFloat(0) the value is 0, so those
		// terms add nothing.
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
		// "(!isNull(...) ? 0 : 1) == 0" is the same test as !isNull(...), written with an extra
		// numeric step; several other keys use the same form with other numbers.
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
			// Read with toInt, like every numberN field at the top level.
			number2 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(10 - (KeyEvent.getMaxKeyCode() >> 16), 55 - (ViewConfiguration.getWindowTouchSlop() >> 8),
				(char) (5121 - View.combineMeasuredStates(0, 0)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(-16777206 - Color.rgb(0, 0, 0), -16777161 - Color.rgb(0, 0, 0),
					(char) (5120 - TextUtils.lastIndexOf("", '0')), name);
			// Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so adding or subtracting it
			// against a constant of the same size leaves a small positive argument.
			number3 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(14 - TextUtils.indexOf("", '0', 0, 0), Color.blue(0) + 65,
				(char) (13656 - (ViewConfiguration.getFadingEdgeLength() >> 16)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(14 - TextUtils.indexOf("", '0'), 65 - View.getDefaultSize(0, 0),
					(char) (13655 - TextUtils.indexOf("", '0', 0, 0)), name);
			// Stored as text even when the server sends a number, because optString converts it.
			text5 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(10 - ImageFormat.getBitsPerPixel(0), 80 - View.combineMeasuredStates(0, 0),
				(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(MotionEvent.axisFromString("") + 12, View.MeasureSpec.getSize(0) + 80,
					(char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), name);
			// (byte) KeyEvent.getModifierMetaStateMask() keeps only the low 8 bits of the mask,
			// and the cast to char is applied to that sum.
			number4 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
		key = new Object[1];
		decodeChars(Color.alpha(0) + 13, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 90,
				(char) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 30049), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			// On the first construction sCounterA is 0 or 72 here, depending on whether the first
			// branching key was present. The sum is 19 or 91, odd either way, so the second
			// argument set runs.
			int counter = sCounterA + 19;
			sCounterB = counter % 128;
			Object decoded;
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
			// Both branches leave their result in decoded, so this one read serves whichever
			// argument set ran.
			number5 = toInt(jsonObject.opt(((String) decoded).intern()));
		}

		key = new Object[1];
		decodeChars(14 - KeyEvent.getDeadChar(0, 0), 104 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
				(char) (12859 - TextUtils.indexOf("", '0')), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			// On the first construction sCounterB is 1, 19 or 91 here, so counter is 36, 54 or
			// 126. It is even in every case, so the second argument set runs.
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
			// The second of the three keys whose name depends on the shared counters; the read
			// itself is the same toInt as elsewhere.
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
			// optString, like every textN field.
			text6 = jsonObject.optString(((String) name[0]).intern());
		}

		long elapsedRealtime1 = SystemClock.elapsedRealtime();
		key = new Object[1];
		decodeChars(18 - ImageFormat.getBitsPerPixel(0),
				137 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1),
				(char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), key);
		// Another form of the presence test; 0 means the key holds a real value.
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
			// This step writes sCounterB for the later branching keys; this field's name has only
			// one argument set, so the read does not depend on it.
			int counter = sCounterA + 81;
			sCounterB = counter % 128;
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
			// Read with toInt; a missing key leaves number9 at 0.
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
			// complexToFraction3 is taken only inside this branch, so the sign term it feeds is
			// evaluated only when the key is present.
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
			// The name's three arguments are computed only after the presence test passes.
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
			// TextUtils.indexOf("", "") finds the empty string at the start of an empty string, so
			// that term is 0.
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
			// number11 is read with toInt and keeps 0 when its key is missing.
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
			// The offset is built from Color.rgb in the same way as for number3.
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
			// Read with toInt.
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
			// SystemClock.elapsedRealtime counts milliseconds since boot, so its sign term is 1 on
			// a running device.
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
			// optString.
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
			// Color.rgb(0, 0, 0) + 16777216 is 0, so the key argument here is the char 0.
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
			// ExpandableListView.getPackedPositionGroup(0L) unpacks group 0 from a packed position
			// of 0.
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
			// AndroidCharacter.getMirror('0') returns '0' itself, because a digit has no mirror,
			// so the constant in front of it absorbs its value.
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
			// optString.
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
			// Gravity.getAbsoluteGravity(0, 0) is 0 for a gravity of 0, so that key argument is
			// the char 0.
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
			// optString.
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
			// AudioTrack.getMinVolume returns 0.0, so its sign term is 0.
			text17 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(Color.green(0) + 11, 378 - TextUtils.getOffsetAfter("", 0),
				(char) KeyEvent.normalizeMetaState(0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(10 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.lastIndexOf("", '0', 0) + 379,
					(char) (TextUtils.indexOf("", '0', 0, 0) + 1), name);
			// optString.
			text18 = jsonObject.optString(((String) name[0]).intern());
		}

		long zoomControlsTimeout3 = ViewConfiguration.getZoomControlsTimeout();
		key = new Object[1];
		decodeChars(15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.getOffsetBefore("", 0) + 389,
				(char) ((zoomControlsTimeout3 < 0L ? -1 : zoomControlsTimeout3 == 0L ? 0 : 1) + 53334), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			// On the first construction sCounterA is even here whichever earlier keys were present
			// (0, 36, 54, 72 or 126), so the sum is odd and the second argument set runs.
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
			// optString with the name from whichever branch ran.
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
			// Two platform values are taken inside the branch only to build this name's arguments.
			text20 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(TextUtils.getOffsetAfter("", 0) + 24, TextUtils.lastIndexOf("", '0') + 414,
				(char) KeyEvent.normalizeMetaState(0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			// Steps sCounterB for later keys; the read below has a single argument set.
			int counter = sCounterA + 77;
			sCounterB = counter % 128;
			int parity = counter % 2;
			Object[] name = new Object[1];
			decodeChars(Color.alpha(0) + 24, 412 - ExpandableListView.getPackedPositionChild(0L),
					(char) Color.argb(0, 0, 0, 0), name);
			// optString.
			text21 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(12 - TextUtils.indexOf("", '0', 0), KeyEvent.getDeadChar(0, 0) + 437,
				(char) (AndroidCharacter.getMirror('0') + 41745), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 13, 437 - (android.os.Process.myPid() >> 22),
					(char) (41792 - android.os.Process.getGidForName("")), name);
			// optString.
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
			// optString.
			text23 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(TextUtils.indexOf("", "", 0) + 22, TextUtils.indexOf("", '0', 0, 0) + 465,
				(char) (Color.alpha(0) + 5706), key);
		// "? 71 : 29" compared with 71 is the presence test again.
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 71 : 29) == 71) {
			Object[] name = new Object[1];
			decodeChars(TextUtils.lastIndexOf("", '0', 0) + 23, 464 - (ViewConfiguration.getLongPressTimeout() >> 16),
					(char) (5706 - (ViewConfiguration.getWindowTouchSlop() >> 8)), name);
			// optString.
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
			// optString.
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
			// AudioTrack.getMaxVolume returns 1.0, so its sign term is 1 here, not 0.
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
			// optString.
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
			// optString.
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
			// Read with toInt.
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
			// CdmaCellLocation.convertQuartSecToDecDegrees(0) converts 0 quarter-seconds, giving
			// 0.0, so its sign term is 0.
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
			// Read with toInt.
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
			// optString.
			text29 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars((ViewConfiguration.getWindowTouchSlop() >> 8) + 16, (ViewConfiguration.getFadingEdgeLength() >> 16) + 581,
				(char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(16 - View.resolveSize(0, 0), 581 - View.resolveSizeAndState(0, 0, 0),
					(char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), name);
			// optString.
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
			// The JSON value is read as a number; the shared unitFactor read at the start is only
			// the fallback when it is not one.
			real1 = toDoubleOrDefault(jsonObject.opt(((String) name[0]).intern()), unitFactor);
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
			// Same fallback rule as real1: a non-numeric value becomes unitFactor, and a missing
			// key leaves 0.0.
			real2 = toDoubleOrDefault(jsonObject.opt(((String) name[0]).intern()), unitFactor);
		}

		key = new Object[1];
		decodeChars((ViewConfiguration.getTouchSlop() >> 8) + 14, 621 - View.resolveSizeAndState(0, 0, 0),
				(char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(14 - Gravity.getAbsoluteGravity(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 621,
					(char) (TextUtils.lastIndexOf("", '0', 0) + 1), name);
			// optString.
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
			// optString.
			text32 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(11 - View.getDefaultSize(0, 0), 654 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
				(char) (59939 - TextUtils.indexOf("", "", 0, 0)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(11 - View.resolveSize(0, 0), 654 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
					(char) (View.resolveSize(0, 0) + 59939), name);
			// optString.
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
			// optString.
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
			// Read with toInt. The sCounterA step after it affects only later branching.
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
		// "? 22 : 65" compared with 65 is the presence test again.
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 22 : 65) != 65) {
			Object[] name = new Object[1];
			decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 18, 696 - TextUtils.getCapsMode("", 0, 0),
					(char) ((ViewConfiguration.getScrollBarSize() >> 8) + 43397), name);
			// Read with toInt.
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
			// Read with toInt.
			number19 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		float maxVolume1 = AudioTrack.getMaxVolume();
		key = new Object[1];
		decodeChars(android.os.Process.getGidForName("") + 26, ImageFormat.getBitsPerPixel(0) + 745,
				(char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 33419), key);
		// "? 92 : 11" compared with 92 is the presence test again.
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 92 : 11) == 92) {
			Object[] name = new Object[1];
			decodeChars(25 - (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 744,
					(char) (33420 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), name);
			// Read with toInt.
			number20 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(View.getDefaultSize(0, 0) + 22, 769 - KeyEvent.keyCodeFromString(""),
				(char) (View.MeasureSpec.getSize(0) + 24639), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(Color.rgb(0, 0, 0) + 16777238, 769 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
					(char) (24639 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), name);
			// Read with toInt.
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
			// optString.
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
			// Read with toInt.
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
			// Read with toInt.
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
			// Read with toInt.
			number24 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(25 - ExpandableListView.getPackedPositionType(0L), (ViewConfiguration.getLongPressTimeout() >> 16) + 872,
				(char) View.resolveSize(0, 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(Color.argb(0, 0, 0, 0) + 25, (ViewConfiguration.getTapTimeout() >> 16) + 872,
					(char) (ViewConfiguration.getFadingEdgeLength() >> 16), name);
			// optString.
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
			// Read with toInt.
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
			// Read with toInt.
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
			// optString.
			text37 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars((ViewConfiguration.getTapTimeout() >> 16) + 11, (byte) KeyEvent.getModifierMetaStateMask() + 960,
				(char) (16000 - (ViewConfiguration.getJumpTapTimeout() >> 16)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getTouchSlop() >> 8) + 11, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 959,
					(char) (Color.green(0) + 16000), name);
			// Read with toInt.
			number27 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		// initializeFields already emptied this list. Clearing it again here means the photo loop
		// below always starts from an empty list, whatever the fields read above did.
		profilePhotos.clear();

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
			// optJSONArray returns null when the key holds anything but an array, so a wrong type
			// leaves the list empty rather than throwing.
			JSONArray array = jsonObject.optJSONArray(((String) name[0]).intern());
			if (array != null) {
				// The length is read once; the array is not changed while the loop runs.
				int count = array.length();
				for (int i = 0; i < count; i++) {
					// optJSONObject(i) gives null for an element that is not an object, and that
					// null goes straight into the ProfilePhoto constructor.
					ProfilePhoto photo = new ProfilePhoto(array.optJSONObject(i));
					// Only photos that pass isValid are kept, in array order. For example, an
					// array of three where the middle one fails yields a list of two.
					if (photo.isValid()) {
						int counter = sCounterB + 119;
						sCounterA = counter % 128;
						int parity = counter % 2;
						profilePhotos.add(photo);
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
			// optString; the sCounterA step after it affects only later branching.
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
			// Read with toInt.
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
			// Read with toInt.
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
			// Converted with Utilities.toBoolean; the rule for strings and numbers is decided
			// there.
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
			// Same fallback rule as real1.
			real3 = toDoubleOrDefault(jsonObject.opt(((String) name[0]).intern()), unitFactor);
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
			// Same fallback rule as real1.
			real4 = toDoubleOrDefault(jsonObject.opt(((String) name[0]).intern()), unitFactor);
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
			// optString.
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
			// optString.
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
			// optString.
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
			// optString.
			text42 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13, 1138 - Gravity.getAbsoluteGravity(0, 0),
				(char) (10494 - View.MeasureSpec.getSize(0)), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(12 - TextUtils.lastIndexOf("", '0', 0), TextUtils.getOffsetBefore("", 0) + 1138,
					(char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 10494), name);
			// Read with toInt.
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
			// The value passed to setOnTransact just below; a missing key leaves it at 0, which
			// setOnTransact treats like any value other than 1.
			number31 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		// setOnTransact runs after number31 is read. When the key is absent, it receives the value left
		// by initializeFields.
		setOnTransact(number31);

		key = new Object[1];
		decodeChars(KeyEvent.normalizeMetaState(0) + 8, TextUtils.lastIndexOf("", '0', 0) + 1169,
				(char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 23278), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8, 1168 - View.MeasureSpec.makeMeasureSpec(0, 0),
					(char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23278), name);
			// optString.
			text43 = jsonObject.optString(((String) name[0]).intern());
		}

		key = new Object[1];
		decodeChars(6 - TextUtils.indexOf("", '0', 0), Gravity.getAbsoluteGravity(0, 0) + 1176,
				(char) TextUtils.getOffsetBefore("", 0), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars(7 - TextUtils.getTrimmedLength(""), 1176 - Color.blue(0),
					(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), name);
			// optString.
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
			// Only 1 is kept and every other number becomes 0, so 2, -1 and 0 all end up as 0; a
			// missing key also leaves 0.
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
			// Same rule as number32: 1 stays 1, anything else becomes 0.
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
			// Same rule as number32.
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
			// optJSONObject returns null for a non-object value, and in that case every field of
			// this nested block keeps its default.
			JSONObject nestedObject = jsonObject.optJSONObject(((String) name[0]).intern());
			// "? 27 : 40" compared with 27 is a null test on nestedObject.
			if ((nestedObject != null ? 27 : 40) == 27) {
				Object[] nestedKey = new Object[1];
				decodeChars((KeyEvent.getMaxKeyCode() >> 16) + 16, -16775986 - Color.rgb(0, 0, 0),
						(char) (ViewConfiguration.getScrollBarSize() >> 8), nestedKey);
				// The nested keys are tested against nestedObject, not the outer object, so a key
				// of the same name at the top level does not count here.
				if (!nestedObject.isNull(((String) nestedKey[0]).intern())) {
					int first = 15 - MotionEvent.axisFromString("");
					float minVolume2 = AudioTrack.getMinVolume();
					Object[] nestedName = new Object[1];
					decodeChars(first, (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 1230,
							(char) View.getDefaultSize(0, 0), nestedName);
					// Negative values are clamped to 0, so -3 becomes 0 while 0 and positive
					// values pass unchanged.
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
					// The instance initializeFields created; the update below changes it in place,
					// so references to it taken earlier see the new values.
					LiveStreamInfo info = liveStreamInfo;
					float minVolume2 = AudioTrack.getMinVolume();
					int first = 6 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1);
					long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
					Object[] nestedName = new Object[1];
					decodeChars(first,
							(currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) + 1245,
							(char) (13511 - TextUtils.indexOf("", '0', 0, 0)), nestedName);
					// The value is read with optJSONObject, so update receives null when the key
					// holds something other than an object.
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
					// One read sets two fields: number36 gets the int and text46 its string form
					// from toStringFromInt, so the two always change together.
					text46 = toStringFromInt(number36 = toInt(nestedObject.opt(((String) nestedName[0]).intern())));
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
					// The value is first kept as a long in rawValue1 and then narrowed by toInt
					// into number37; how out-of-range longs are narrowed is decided by
					// Utilities.toInt.
					number37 = toInt(rawValue1 = toLongFromObject(nestedObject.opt(((String) nestedName[0]).intern())));
				}

				nestedKey = new Object[1];
				decodeChars(10 - TextUtils.lastIndexOf("", '0'), KeyEvent.getDeadChar(0, 0) + 1261,
						(char) (ViewConfiguration.getJumpTapTimeout() >> 16), nestedKey);
				if ((!nestedObject.isNull(((String) nestedKey[0]).intern()) ? 3 : 86) != 86) {
					int first = 10 - MotionEvent.axisFromString("");
					float scrollFriction2 = ViewConfiguration.getScrollFriction();
					Object[] nestedName = new Object[1];
					decodeChars(first, (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 1260,
							(char) (ViewConfiguration.getEdgeSlop() >> 16), nestedName);
					// "? 3 : 86" compared with 86 is the presence test again.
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
					// Read with toInt from the nested object.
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
					// Read with toInt from the nested object.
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
			// A second nested object, handled like the first: a missing or non-object value skips
			// all three reads below.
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
					// Same pairing as text46: number41 and its string form text45 are set in one
					// step.
					text45 = toStringFromInt(number41 = toInt(nestedObject.opt(((String) nestedName[0]).intern())));
				}

				nestedKey = new Object[1];
				decodeChars(4 - TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1252,
						(char) (-16766457 - Color.rgb(0, 0, 0)), nestedKey);
				if (!nestedObject.isNull(((String) nestedKey[0]).intern())) {
					Object[] nestedName = new Object[1];
					decodeChars(4 - (android.os.Process.myTid() >> 22), 1252 - KeyEvent.normalizeMetaState(0),
							(char) (Color.rgb(0, 0, 0) + 16787975), nestedName);
					// Paired field: text47 is set in the same step as number42, through toStringFromInt.
					text47 = toStringFromInt(number42 = toInt(nestedObject.opt(((String) nestedName[0]).intern())));
				}

				long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
				nestedKey = new Object[1];
				decodeChars(KeyEvent.getDeadChar(0, 0) + 3, 1302 - (ViewConfiguration.getTapTimeout() >> 16),
						(char) ((elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 62081), nestedKey);
				// "(!isNull ? 0 : 1) != 1" is the presence test again.
				if ((!nestedObject.isNull(((String) nestedKey[0]).intern()) ? 0 : 1) != 1) {
					int first = 3 - KeyEvent.keyCodeFromString("");
					float complexToFraction5 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					Object[] nestedName = new Object[1];
					decodeChars(first, (complexToFraction5 > 0.0F ? 1 : complexToFraction5 == 0.0F ? 0 : -1) + 1302,
							(char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 62082), nestedName);
					// Read with toInt from the second nested object.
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
			// Read with toInt at the top level.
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
			// their field initialisers of 0, unless initializeFields changes them.
			callbackFlag = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(-16777204 - Color.rgb(0, 0, 0), (ViewConfiguration.getPressedStateDuration() >> 16) + 1326,
				(char) (MotionEvent.axisFromString("") + 1), key);
		if (!jsonObject.isNull(((String) key[0]).intern())) {
			Object[] name = new Object[1];
			decodeChars((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12, 1326 - KeyEvent.normalizeMetaState(0),
					(char) Color.blue(0), name);
			// Stored raw, like callbackFlag; no 0/1 rule is applied on this route.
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
			// Read with toInt.
			number45 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}

		key = new Object[1];
		decodeChars(View.resolveSizeAndState(0, 0, 0) + 13, 1350 - View.getDefaultSize(0, 0),
				(char) (ExpandableListView.getPackedPositionGroup(0L) + 22196), key);
		if ((!jsonObject.isNull(((String) key[0]).intern()) ? 81 : 80) == 81) {
			Object[] name = new Object[1];
			decodeChars(13 - (KeyEvent.getMaxKeyCode() >> 16), 1350 - TextUtils.indexOf("", "", 0),
					(char) (KeyEvent.getDeadChar(0, 0) + 22196), name);
			// The last value read; nothing after it depends on the order of the reads, but
			// setOnTransact above does need number31 to be read first.
			number46 = toInt(jsonObject.opt(((String) name[0]).intern()));
		}
	}

    /**
     * Static, so both counters carry over between instances and between initializeFields and
     * equals calls.
     */
    private static int mediaIndexA;
    private static int mediaIndexB;
    /**
     * Reset to 0 by initializeFields on every call.
     */
    private int callbackFlagA = 0;
    private int callbackFlagB = 0;
    /**
     * Text and count fields that initializeFields resets to "" or 0, or to a decoded string for a
     * few of them, on each call.
     */
    private String stubName;
    private String stubProxyName;
    private int sideChannelA;
    private String postMessageName;
    private String postMessageProxyName;
    private int sideChannelStub;
    private int sideChannelDefault;
    private String notifyName;
    private int sideChannelNotifyAll;
    private int sideChannelProxy;
    private int sideChannelReadTypedObject;
    private String sideChannelParcel;
    private int accessCountA;
    private int accessCountB;
    private int interfaceDescriptorCount;
    private String sideChannelRead;
    private int iconCompat;
    private String typedObjectName;
    private int remoteActionCompat;
    private int audioAttributesCompat;
    private int audioAttributesBase;
    private String mediaBrowserName;
    private String audioApi21Name;
    private String audioApi26Name;
    private String browserApi21Name;
    private String connectionCallbackName;
    private String connectionFailedName;
    private String callbackHandlerName;
    private String connectedName;
    private String internalConnectionCallbackName;
    private String connectionCallbackInternalName;
    private String connectionSuspendedName;
    private String connectionCallbackApi21Name;
    private String customActionCallbackName;
    private String itemCallbackApi23Name;
    private String itemCallbackName;
    private String browserImplName;
    private String itemReceiverName;
    private String customActionReceiverName;
    private String browserImplApi21Name;
    private String browserImplApi21NameB;
    private int browserImplApi21CountA;
    private int browserImplBaseCount;
    private int serviceConnectionCountA;
    private String browserImplBaseNameA;
    private String browserImplBaseNameB;
    /**
     * These two, like sessionDefaultWeight and controllerProxyWeight, are set from
     * LocationHelper.getDefaultCoordinate in initializeFields.
     */
    private double searchResultWeight;
    private double searchCallbackWeight;
    private String serviceCallbackName;
    private String mediaItemName;
    private String mediaItemNameB;
    private String subscriptionName;
    private int serviceBinderCount;
    private int subscriptionApi26Count;
    private int descriptionApi21Count;
    private int descriptionCountB;
    private String subscriptionApi21Name;
    private int descriptionCount;
    private int descriptionBuilderCount;
    private int metadataCountB;
    private String metadataBuilderName;
    private int ratingCountB;
    private int metadataCount;
    private String ratingName;
    private int controllerCallbackDefault;
    private String controllerCallbackName;
    private int ratingApi19Count;
    private int ratingStyle;
    private boolean ratingStarStyle;
    private double sessionDefaultWeight;
    private double controllerProxyWeight;
    private String sessionStubName;
    private String controllerStubName;
    private String sessionName;
    private String messageHandlerName;
    private int controllerCount;
    private int transactCount;
    private String sessionStubProxyName;
    private String controllerImplName;
    private int subscriptionCount;
    private int writeCount;
    private int serviceConnectionCountB;
    private int browserImplApi21CountB;
    private int browserImplApi26Count;
    private String browserImplApi21NameC;
    private long browserImplBaseTime;
    private String cancelName;
    private String browserImplBaseName;
    private String customTabsServiceProxyName;
    private int browserImplApi23Count, browserImplApi21CountC, browserImplBaseCountB, postMessageStubCount, customTabsServiceCount, controllerImplApi21Count;

    /**
     * Resets this object's state to its defaults and is run by both constructors before anything
     * else reads fields. Most fields become "" or 0, four doubles get LocationHelper's default
     * coordinate, a few names are decoded from the char table, profilePhotos is created or
     * cleared, and liveStreamInfo is replaced by a new instance. It steps mediaIndexA, whose
     * parity equals later reads.
     */
    private void initializeFields()
    {
        // On the first call mediaIndexB is 1, so mediaIndexA becomes 122; the list branch below
        // may then set it to 74.
        int i = mediaIndexB + 121;
        mediaIndexA = i % 128;
        // Fetched once so all four coordinate-like doubles get the same value.
        double d = LocationHelper.getDefaultCoordinate();
        this.stubName = "";
        this.stubProxyName = "";
        this.sideChannelA = 0;
        this.postMessageProxyName = "";
        this.sideChannelStub = 0;
        this.sideChannelDefault = 0;
        Object[] decoded1 = new Object[1];
        // Each decoded string is interned and stored. Its three arguments are computed from
        // platform calls with fixed inputs, like those in the JSON constructor.
        decodeChars(KeyEvent.keyCodeFromString("") + 2, Gravity.getAbsoluteGravity(0, 0) + 1363, (char) (27063 - (ViewConfiguration.getEdgeSlop() >> 16)), decoded1);
        this.notifyName = ((String) decoded1[0]).intern();
        this.sideChannelNotifyAll = 0;
        this.sideChannelProxy = 0;
        this.sideChannelReadTypedObject = 0;
        // length2, offset2 and key2 are computed in separate statements first, so the decodeChars
        // call below gets them in the order Java evaluates those statements.
        int length2 = 2 - View.combineMeasuredStates(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1362;
        char key2 = (char) (27063 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        Object[] decoded2 = new Object[1];
        decodeChars(length2, offset2, key2, decoded2);
        this.sideChannelParcel = ((String) decoded2[0]).intern();
        this.accessCountA = 0;
        this.accessCountB = 0;
        this.interfaceDescriptorCount = 0;
        this.postMessageName = "";
        this.sideChannelRead = "";
        this.iconCompat = 0;
        this.typedObjectName = "";
        this.remoteActionCompat = 0;
        this.audioAttributesCompat = 0;
        this.audioAttributesBase = 0;
        this.mediaBrowserName = "";
        this.audioApi21Name = "";
        this.audioApi26Name = "";
        this.browserApi21Name = "";
        this.connectionCallbackName = "";
        this.connectionFailedName = "";
        this.callbackHandlerName = "";
        this.connectedName = "";
        this.internalConnectionCallbackName = "";
        this.connectionCallbackInternalName = "";
        this.connectionSuspendedName = "";
        this.connectionCallbackApi21Name = "";
        this.customActionCallbackName = "";
        this.itemCallbackApi23Name = "";
        this.itemCallbackName = "";
        this.browserImplName = "";
        this.itemReceiverName = "";
        this.customActionReceiverName = "";
        this.browserImplApi21Name = "";
        this.browserImplApi21NameB = "";
        this.browserImplApi21CountA = 0;
        this.browserImplBaseCount = 0;
        this.serviceConnectionCountA = 0;
        this.browserImplBaseNameA = "";
        this.browserImplBaseNameB = "";
        this.searchResultWeight = d;
        this.searchCallbackWeight = d;
        this.serviceCallbackName = "";
        this.mediaItemName = "";
        this.mediaItemNameB = "";
        this.subscriptionName = "";
        this.serviceBinderCount = 0;
        this.subscriptionApi26Count = 0;
        this.descriptionApi21Count = 0;
        this.descriptionCountB = 0;
        int length3 = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int offset3 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1363;
        char key3 = (char) (27064 - Long.signum(SystemClock.uptimeMillis()));
        Object[] decoded3 = new Object[1];
        decodeChars(length3, offset3, key3, decoded3);
        this.subscriptionApi21Name = ((String) decoded3[0]).intern();
        this.descriptionCount = 0;
        this.descriptionBuilderCount = 0;
        this.metadataCountB = 0;
        int length4 = 2 - (ViewConfiguration.getScrollBarSize() >> 8);
        int offset4 = 1362 - TextUtils.indexOf("", '0', 0);
        char key4 = (char) (27064 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()));
        Object[] decoded4 = new Object[1];
        decodeChars(length4, offset4, key4, decoded4);
        this.metadataBuilderName = ((String) decoded4[0]).intern();
        this.ratingCountB = 0;
        this.metadataCount = 0;
        this.ratingName = "";
        this.controllerCallbackDefault = 0;
        // The list is created only when it is null and is otherwise emptied in place. A caller
        // that kept the list from getPhotos therefore sees it emptied rather than left holding old
        // photos.
        List<ProfilePhoto> list = this.profilePhotos;
        if (list == null) {
            this.profilePhotos = new ArrayList<>();
            int i1 = mediaIndexB + 73;
            mediaIndexA = i1 % 128;
        } else {
            list.clear();
        }
        this.controllerCallbackName = "";
        this.ratingApi19Count = 0;
        this.ratingStyle = 0;
        this.ratingStarStyle = false;
        this.sessionDefaultWeight = d;
        this.controllerProxyWeight = d;
        this.sessionStubName = "";
        this.controllerStubName = "";
        this.sessionName = "";
        this.messageHandlerName = "";
        this.controllerCount = 0;
        this.transactCount = 0;
        this.sessionStubProxyName = "";
        this.controllerImplName = "";
        this.subscriptionCount = 0;
        this.writeCount = 0;
        this.serviceConnectionCountB = 0;
        this.browserImplApi21CountB = 0;
        this.browserImplApi26Count = 0;
        this.browserImplBaseTime = 0L;
        int length5 = (android.os.Process.myTid() >> 22) + 1;
        int offset5 = 1365 - (ViewConfiguration.getEdgeSlop() >> 16);
        char key5 = (char) (43672 - TextUtils.indexOf("", "", 0, 0));
        Object[] decoded5 = new Object[1];
        decodeChars(length5, offset5, key5, decoded5);
        this.browserImplApi21NameC = ((String) decoded5[0]).intern();
        int length6 = Long.signum(android.os.Process.getElapsedCpuTime());
        int offset6 = (android.os.Process.myPid() >> 22) + 1365;
        char key6 = (char) (43672 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] decoded6 = new Object[1];
        decodeChars(length6, offset6, key6, decoded6);
        this.browserImplBaseName = ((String) decoded6[0]).intern();
        // A new instance on every call, so data from a previous parse is dropped rather than
        // merged.
        this.liveStreamInfo = new LiveStreamInfo();
        this.browserImplApi23Count = 0;
        this.browserImplApi21CountC = 0;
        this.browserImplBaseCountB = 0;
        this.postMessageStubCount = 0;
        // Long.compare gives -1, 0 or 1; currentThreadTimeMillis is at least 0 on a running
        // thread, so the comparison with -1 yields 1.
        int length7 = Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
        int offset7 = 1365 - View.MeasureSpec.getSize(0);
        char key7 = (char) (43672 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] decoded7 = new Object[1];
        decodeChars(length7, offset7, key7, decoded7);
        this.cancelName = ((String) decoded7[0]).intern();
        this.customTabsServiceCount = 0;
        int length8 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
        int offset8 = Drawable.resolveOpacity(0, 0) + 1365;
        char key8 = (char) (43672 - Color.blue(0));
        Object[] decoded8 = new Object[1];
        decodeChars(length8, offset8, key8, decoded8);
        this.customTabsServiceProxyName = ((String) decoded8[0]).intern();
        // callbackStubCompat is declared further down but assigned here like the others;
        // getCallbackStubCompat reads it.
        this.callbackStubCompat = 0;
        this.controllerImplApi21Count = 0;
        this.callbackFlagA = 0;
        this.callbackFlagB = 0;
    }

    /**
     * Two users are equal when the other object is a SessionUser and the id, nickname, level and
     * rank, bio, avatar URL and browserImplApi21Name all match. Strings are compared with
     * TextUtils.equals, which treats two nulls as equal. The mediaIndex steps decide, by parity,
     * whether the call returns or throws, so the outcome also depends on earlier calls.
     */
    @Override
    public boolean equals(Object paramObject)
    {
        int i = mediaIndexA + 101;
        mediaIndexB = i % 128;
        if (!(paramObject instanceof SessionUser)) {
            return false;
        }
        SessionUser user = (SessionUser) paramObject;
        boolean result = false;
        // The checks run left to right and stop at the first mismatch, so the cheaper base-user
        // comparisons run before the browser name check.
        if (isSameSession(user) && isSameName(user) && isSameLevel(user) && isSameRegion(user) && hasSameAvatar(user)) {
            int j = mediaIndexB + 67;
            mediaIndexA = j % 128;
            // With mediaIndexB at 47, as after one initializeFields from the starting values, j is
            // 114, even, so the plain else branch runs.
            if (j % 2 != 0) {
                boolean sameBrowser = hasSameBrowserImplApi21(user);
                // throws NullPointerException on an odd counter
                ((Object) null).hashCode();
                if (sameBrowser) {
                    result = true;
                }
            } else if (hasSameBrowserImplApi21(user)) {
                result = true;
            }
        }
        // With mediaIndexB at 47, k is 54, even, so the division below is skipped and result is
        // returned.
        int k = mediaIndexB + 7;
        mediaIndexA = k % 128;
        if (k % 2 != 0) {
            // throws ArithmeticException on an odd counter
            int fault = 53 / 0;
        }
        return result;
    }

    // The checks equals runs: the base user's values, then the browser name of this class
    private boolean isSameSession(SessionUser user) { return TextUtils.equals(getId(), user.getId()); }

    private boolean isSameName(SessionUser user) { return TextUtils.equals(getNickname(), user.getNickname()); }

    /**
     * Level and rank must both match, so two users at the same level but different ranks are not
     * equal.
     */
    private boolean isSameLevel(SessionUser user) { return getLevel() == user.getLevel() && getRank() == user.getRank(); }

    private boolean isSameRegion(SessionUser user) { return TextUtils.equals(getBio(), user.getBio()); }

    private boolean hasSameAvatar(SessionUser user) { return TextUtils.equals(getAvatarUrl(), user.getAvatarUrl()); }

    /**
     * The only field of this class itself that equals compares; it is the name initializeFields
     * resets to "".
     */
    private boolean hasSameBrowserImplApi21(SessionUser user) { return TextUtils.equals(browserImplApi21Name, user.browserImplApi21Name); }
    // Counters stepped by every getter; their parity picks branches that deliberately throw.
    private static int primaryFlowCounter;
    private static int secondaryFlowCounter;

    // ===================================== Attributes ====================================== //
    private String stubProxy;
    private int sideChannel;
    private String postMessageProxy;
    private int sideChannelStubProxy;

    /**
     * Copies stubProxy before the parity check. When secondaryFlowCounter + 45 is odd, the null
     * dereference throws NullPointerException. From the starting counters the sum is 46, even, so
     * the value is returned and primaryFlowCounter becomes 46.
     */
    public String getStubProxy() {
        int next = secondaryFlowCounter + 45;
        primaryFlowCounter = next % 128;
        String value = stubProxy;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * Two steps write secondaryFlowCounter, and the second decides. When primaryFlowCounter + 59
     * is even, the division by zero throws ArithmeticException. From primaryFlowCounter 0 the sum
     * is 59, odd, so sideChannel is returned.
     */
    public int getSideChannel() {
        int next = primaryFlowCounter + 19;
        secondaryFlowCounter = next % 128;
        int value = sideChannel;
        next = primaryFlowCounter + 59;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 88 / 0;
        }
        return value;
    }

    /**
     * Has two checks. primaryFlowCounter + 93 even throws NullPointerException. Then
     * secondaryFlowCounter + 99 odd throws ArithmeticException. From the starting values the sums
     * are 93 and 192, so neither throws, and primaryFlowCounter ends at 64.
     */
    public String getPostMessageProxy() {
        int next = primaryFlowCounter + 93;
        secondaryFlowCounter = next % 128;
        String value = postMessageProxy;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        next = secondaryFlowCounter + 99;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 70 / 0;
        }
        return value;
    }

    /**
     * Returns sideChannelDefault, the field setSideChannelDefault writes; interfaceDescriptor is
     * returned by getInterfaceDescriptorValue instead. Throws NullPointerException when
     * primaryFlowCounter + 111 is even; from 0 the sum is 111, odd.
     */
    public int getInterfaceDescriptor() {
        int next = primaryFlowCounter + 111;
        secondaryFlowCounter = next % 128;
        int value = sideChannelDefault;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Returns interfaceDescriptor, written by setInterfaceDescriptor. The deciding sum is
     * primaryFlowCounter + 13; an even sum throws NullPointerException, and from 0 it is 13, odd.
     */
    public int getInterfaceDescriptorValue() {
        int next = primaryFlowCounter + 37;
        secondaryFlowCounter = next % 128;
        int value = interfaceDescriptor;
        next = primaryFlowCounter + 13;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    private int interfaceDescriptor;

    private String readValue;

    private int iconValue;

    /**
     * Returns readValue; setReadTag writes the different field readTag. Throws
     * NullPointerException when primaryFlowCounter + 117 is even.
     */
    public String getReadValue() {
        int next = primaryFlowCounter + 117;
        secondaryFlowCounter = next % 128;
        String value = readValue;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * The second step decides: secondaryFlowCounter + 85 odd throws ArithmeticException. From
     * secondaryFlowCounter 1 the sum is 86, even, so iconValue is returned.
     */
    public int getIconValue() {
        int next = secondaryFlowCounter + 31;
        primaryFlowCounter = next % 128;
        int value = iconValue;
        next = secondaryFlowCounter + 85;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 1 / 0;
        }
        return value;
    }

    /**
     * Steps the counters but has no throwing branch, so it always returns typedObject, the field
     * setTypedObject writes.
     */
    public String getTypedObject() {
        int next = primaryFlowCounter + 121;
        secondaryFlowCounter = next % 128;
        String value = typedObject;
        next = primaryFlowCounter + 7;
        secondaryFlowCounter = next % 128;
        return value;
    }

    private String typedObject;

    /**
     * Throws ArithmeticException when primaryFlowCounter + 19 is even; from 0 the sum is 19, so
     * remoteActionValue is returned.
     */
    public int getRemoteActionValue() {
        int next = primaryFlowCounter + 3;
        secondaryFlowCounter = next % 128;
        int value = remoteActionValue;
        next = primaryFlowCounter + 19;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 47 / 0;
        }
        return value;
    }

    /**
     * Returns audioAttributesValue, not writeValue. primaryFlowCounter is first set to
     * secondaryFlowCounter + 119, and the check then adds 7. From the starting values that is 120,
     * then 127, odd, so no NullPointerException is thrown.
     */
    public int getWriteValue() {
        int next = secondaryFlowCounter + 119;
        primaryFlowCounter = next % 128;
        int value = audioAttributesValue;
        next = primaryFlowCounter + 7;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Throws NullPointerException when primaryFlowCounter + 109 is even; the step after the check
     * only moves primaryFlowCounter.
     */
    public int getAudioAttributesBase() {
        int next = primaryFlowCounter + 109;
        secondaryFlowCounter = next % 128;
        int value = audioAttributesBase;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        next = secondaryFlowCounter + 17;
        primaryFlowCounter = next % 128;
        return value;
    }

    /**
     * No throwing branch: steps both counters and returns audioApi21Value.
     */
    public String getAudioApi21Value() {
        int next = secondaryFlowCounter + 17;
        primaryFlowCounter = next % 128;
        String value = audioApi21Value;
        next = primaryFlowCounter + 75;
        secondaryFlowCounter = next % 128;
        return value;
    }

    /**
     * Throws NullPointerException when secondaryFlowCounter + 65 is odd, and ArithmeticException
     * when secondaryFlowCounter + 117 is odd. From 1 the sums are 66 and 118, both even, so the
     * value is returned.
     */
    public String getAudioApi26Value() {
        int next = secondaryFlowCounter + 65;
        primaryFlowCounter = next % 128;
        String value = audioApi26Value;
        if (next % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
        next = secondaryFlowCounter + 117;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 59 / 0;
        }
        return value;
    }

    /**
     * Only the second sum is checked: secondaryFlowCounter + 33 odd throws NullPointerException.
     * From 1 it is 34.
     */
    public String getApi21ImplValue() {
        int next = secondaryFlowCounter + 89;
        primaryFlowCounter = next % 128;
        String value = api21ImplValue;
        next = secondaryFlowCounter + 33;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Both checks add to primaryFlowCounter, 57 and then 55, and throw NullPointerException on an
     * even sum; from 0 both sums are odd.
     */
    public String getConnectionCallback() {
        int next = primaryFlowCounter + 57;
        secondaryFlowCounter = next % 128;
        String value = connectionCallback;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        next = primaryFlowCounter + 55;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * No throwing branch.
     */
    public String getConnectionFailed() {
        int next = primaryFlowCounter + 43;
        secondaryFlowCounter = next % 128;
        String value = connectionFailed;
        next = primaryFlowCounter + 27;
        secondaryFlowCounter = next % 128;
        return value;
    }

    /**
     * No throwing branch.
     */
    public String getCallbackHandler() {
        int next = primaryFlowCounter + 77;
        secondaryFlowCounter = next % 128;
        String value = callbackHandler;
        next = primaryFlowCounter + 59;
        secondaryFlowCounter = next % 128;
        return value;
    }

    /**
     * Throws NullPointerException when secondaryFlowCounter + 109 is odd; from 1 the sum is 110,
     * even.
     */
    public String getConnected() {
        int next = secondaryFlowCounter + 109;
        primaryFlowCounter = next % 128;
        String value = connected;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        next = primaryFlowCounter + 101;
        secondaryFlowCounter = next % 128;
        return value;
    }

    /**
     * The second sum decides: primaryFlowCounter + 77 even throws NullPointerException. This is
     * the field setInternalConnectionCallback writes.
     */
    public String getInternalConnectionCallback() {
        int next = primaryFlowCounter + 105;
        secondaryFlowCounter = next % 128;
        String value = internalConnectionCallback;
        next = primaryFlowCounter + 77;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * primaryFlowCounter is set from secondaryFlowCounter + 15 and the check adds 93; from the
     * starting values that is 16, then 109, odd, so no ArithmeticException.
     */
    public String getConnectionCallbackInternal() {
        int next = secondaryFlowCounter + 15;
        primaryFlowCounter = next % 128;
        String value = connectionCallbackInternal;
        next = primaryFlowCounter + 93;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 62 / 0;
        }
        return value;
    }

    /**
     * Throws NullPointerException when secondaryFlowCounter + 23 is odd; from 1 the sum is 24.
     */
    public String getConnectionSuspended() {
        int next = secondaryFlowCounter + 23;
        primaryFlowCounter = next % 128;
        String value = connectionSuspended;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * Throws NullPointerException when secondaryFlowCounter + 35 is odd; from 1 the sum is 36.
     */
    public String getCustomActionCallback() {
        int next = secondaryFlowCounter + 35;
        primaryFlowCounter = next % 128;
        String value = customActionCallback;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * Throws NullPointerException when primaryFlowCounter + 91 is even.
     */
    public String getItemCallbackApi23() {
        int next = primaryFlowCounter + 91;
        secondaryFlowCounter = next % 128;
        String value = itemCallbackApi23;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Throws ArithmeticException when primaryFlowCounter + 67 is even.
     */
    public String getItemCallback() {
        int next = primaryFlowCounter + 25;
        secondaryFlowCounter = next % 128;
        String value = itemCallback;
        next = primaryFlowCounter + 67;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 55 / 0;
        }
        return value;
    }

    /**
     * Throws NullPointerException when primaryFlowCounter + 121 is even.
     */
    public String getMediaBrowserImpl() {
        int next = primaryFlowCounter + 121;
        secondaryFlowCounter = next % 128;
        String value = mediaBrowserImpl;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Throws NullPointerException when primaryFlowCounter + 95 is even.
     */
    public String getItemReceiver() {
        int next = primaryFlowCounter + 95;
        secondaryFlowCounter = next % 128;
        String value = itemReceiver;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * Throws NullPointerException when primaryFlowCounter + 97 is even.
     */
    public String getCustomActionResultReceiver() {
        int next = primaryFlowCounter + 97;
        secondaryFlowCounter = next % 128;
        String value = customActionResultReceiver;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * primaryFlowCounter is set from secondaryFlowCounter + 105, then + 97 is checked for
     * evenness. From the starting values that is 106, then 203, odd, so the value is returned.
     */
    public String getMediaBrowserImplApi21() {
        int next = secondaryFlowCounter + 105;
        primaryFlowCounter = next % 128;
        String value = mediaBrowserImplApi21;
        next = primaryFlowCounter + 97;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * secondaryFlowCounter is set from primaryFlowCounter + 125, then + 21 odd throws
     * ArithmeticException. From the starting values that is 125, then 146, even.
     */
    public String getMediaBrowserImplApi21Alt() {
        int next = primaryFlowCounter + 125;
        secondaryFlowCounter = next % 128;
        String value = mediaBrowserImplApi21Alt;
        next = secondaryFlowCounter + 21;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 2 / 0;
        }
        return value;
    }

    /**
     * Read by getRemoteActionValue.
     */
    private int remoteActionValue;

    /**
     * Read by getWriteValue.
     */
    private int audioAttributesValue;

    private String mediaBrowserValue;

    private String audioApi21Value;

    private String audioApi26Value;

    private String api21ImplValue;

    private String connectionCallback;

    private String connectionFailed;

    private String callbackHandler;

    private String connected;

    private String internalConnectionCallback;

    private String connectionCallbackInternal;

    private String connectionSuspended;

    private String connectionCallbackApi21;

    private String customActionCallback;

    private String itemCallbackApi23;

    private String itemCallback;

    private String mediaBrowserImpl;

    private String itemReceiver;

    private String customActionResultReceiver;

    private String mediaBrowserImplApi21;

    private String mediaBrowserImplApi21Alt;

    private int writeValue;

    // Control-flow counters; on some parities the branches below deliberately throw.
    private static int guardCounter;
    private static int guardSeed;
    /**
     * Read by getLevelCode and getBadgeResource; only 1 and 2 select a badge.
     */
    private int levelCode = 0;
    private int callbackId;
    private int binderId;
    private String stubLabel;
    private String proxyLabel;
    private String messageTag;
    private String proxyTag;
    private int cancelCount;
    private String readTag;
    private int browserSlot;
    private String browserTag;
    private int browserCount;
    private int descriptionMode;
    private String metadataKey;
    private int ratingLevel;
    private String ratingTag;
    private String controllerTag;
    private int ratingBase;
    private String sessionTag;
    private int transactCode;
    private int browserOffset;
    private long baseStamp;
    private String baseTag;
    private int api23Code;
    private int pendingCancel;
    private int baseCount;
    private int messageStub;
    private String cancelTag;
    private int serviceCode;
    private String serviceProxyTag;
    /**
     * The VIP level that isVip and the is*Vip checks read and applyLadderValue writes;
     * hasCallbackStub and the other callbackStub checks read it too.
     */
    private int callbackStub;
    private int controllerApi21;
    private int browserIndex;

    public int getApi23Code() {
        // guardSeed stays odd (it starts at 1), so this is even and the getter returns the field;
        // an odd sum would throw NullPointerException after reading it.
        guardCounter = (guardSeed + 9) % 128;
        int value = this.api23Code;
        if (guardCounter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * Two checks on guardSeed, from guardCounter + 31 and guardCounter + 71; an even result throws
     * NullPointerException. From guardCounter 0 both are odd.
     */
    public int getPendingCancel() {
        guardSeed = (guardCounter + 31) % 128;
        int value = this.pendingCancel;
        if (guardSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        guardSeed = (guardCounter + 71) % 128;
        if (guardSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * The field is written before the check, so a caller that catches the NullPointerException
     * still sees the new value. From the starting values guardCounter becomes 62 and guardSeed 85,
     * odd, so nothing is thrown.
     */
    public void setPendingCancel(int pendingCancel) {
        guardCounter = (guardSeed + 61) % 128;
        this.pendingCancel = pendingCancel;
        guardSeed = (guardCounter + 23) % 128;
        if (guardSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Throws ArithmeticException when guardCounter + 65 is even.
     */
    public int getBaseCount() {
        guardSeed = (guardCounter + 65) % 128;
        int value = this.baseCount;
        if (guardSeed % 2 == 0) {
            int trap = 99 / 0;
        }
        return value;
    }

    /**
     * No throwing branch; only steps guardSeed.
     */
    public void setBaseCount(int baseCount) {
        guardSeed = (guardCounter + 87) % 128;
        this.baseCount = baseCount;
        guardSeed = (guardCounter + 51) % 128;
    }

    /**
     * guardCounter is set from guardSeed + 69, then guardSeed from guardCounter + 5; an even
     * result throws ArithmeticException. From the starting values that is 70, then 75.
     */
    public long getBaseStamp() {
        guardCounter = (guardSeed + 69) % 128;
        long j = this.baseStamp;
        guardSeed = (guardCounter + 5) % 128;
        if (guardSeed % 2 == 0) {
            int trap = 89 / 0;
        }
        return j;
    }

    /**
     * Only baseStamp changes; the baseTag line assigns the field to itself.
     */
    public void setBaseStamp(long baseStamp) {
        guardSeed = (guardCounter + 119) % 128;
        this.baseStamp = baseStamp;
        this.baseTag = this.baseTag;
        guardSeed = (guardCounter + 87) % 128;
    }

    /**
     * The second sum decides: guardSeed + 93 odd throws NullPointerException; from guardSeed 1 it
     * is 94.
     */
    public int getMessageStub() {
        guardCounter = (guardSeed + 3) % 128;
        int value = this.messageStub;
        guardCounter = (guardSeed + 93) % 128;
        if (guardCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Throws ArithmeticException when guardCounter + 51 is even.
     */
    public String getCancelTag() {
        guardSeed = (guardCounter + 79) % 128;
        String str = this.cancelTag;
        guardSeed = (guardCounter + 51) % 128;
        if (guardSeed % 2 == 0) {
            int trap = 54 / 0;
        }
        return str;
    }

    /**
     * guardCounter + 13 even throws ArithmeticException, then that result + 99 odd throws
     * NullPointerException. From the starting values the sums are 13, then 112, so the value is
     * returned.
     */
    public int getServiceCode() {
        guardSeed = (guardCounter + 13) % 128;
        int value = this.serviceCode;
        if (guardSeed % 2 == 0) {
            int trap = 48 / 0;
        }
        guardCounter = (guardSeed + 99) % 128;
        if (guardCounter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * Two checks, guardCounter + 71 and guardCounter + 99; an even sum throws.
     */
    public String getServiceProxyTag() {
        guardSeed = (guardCounter + 71) % 128;
        String str = this.serviceProxyTag;
        if (guardSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        guardSeed = (guardCounter + 99) % 128;
        if (guardSeed % 2 == 0) {
            int trap = 35 / 0;
        }
        return str;
    }

    /**
     * Throws ArithmeticException when guardSeed + 79 is odd. It reads controllerApi21, the field
     * setControllerApi21 writes.
     */
    public int getControllerApi21() {
        guardCounter = (guardSeed + 79) % 128;
        int value = this.controllerApi21;
        if (guardCounter % 2 != 0) {
            int trap = 28 / 0;
        }
        return value;
    }

    /**
     * True for callbackStub 1 to 4 and false for 0, 5 and any negative; the same rule as isVip.
     */
    public boolean hasCallbackStub() {
        int stub = this.callbackStub;
        boolean result = false;
        if (stub > 0) {
            guardCounter = (guardSeed + 107) % 128;
            if (stub <= 4) {
                result = true;
            }
        }
        guardSeed = (guardCounter + 125) % 128;
        return result;
    }

    /**
     * True only when callbackStub is exactly 1, the same test as isBlackVip.
     */
    public boolean isSingleCallback() {
        guardCounter = (guardSeed + 69) % 128;
        boolean result = true;
        if (this.callbackStub != 1) {
            result = false;
            guardSeed = (guardCounter + 107) % 128;
        }
        return result;
    }

    /**
     * Which value counts depends on parity: an odd guardSeed + 119 compares with 3, an even one
     * with 2. A match returns true only when guardCounter + 113 is odd. From guardSeed 1, 120 is
     * even, so callbackStub 2 gives 120 + 113 = 233, 105 after mod 128, and true.
     */
    public boolean isCallbackStubSpecial() {
        guardCounter = (guardSeed + 119) % 128;
        boolean result = false;
        if (guardCounter % 2 != 0 ? this.callbackStub == 3 : this.callbackStub == 2) {
            guardSeed = (guardCounter + 113) % 128;
            result = guardSeed % 2 != 0;
        }
        return result;
    }

    /**
     * guardCounter + 51 picks the value: even compares callbackStub with 2, odd with 3. From
     * guardCounter 0 the sum is 51, so the check is for 3.
     */
    public boolean checkCallbackStubMode() {
        guardSeed = (guardCounter + 51) % 128;
        boolean result = false;
        if (guardSeed % 2 == 0 ? this.callbackStub == 2 : this.callbackStub == 3) {
            guardSeed = (guardCounter + 105) % 128;
            result = true;
        }
        return result;
    }

    /**
     * guardSeed + 83 picks the value: odd looks for 5, even for 4. From guardSeed 1 the sum is 84,
     * so only 4 returns true.
     */
    public boolean isCallbackStubFourOrFive() {
        guardCounter = (guardSeed + 83) % 128;
        if (guardCounter % 2 != 0) {
            if (this.callbackStub == 5) {
                return true;
            }
        } else if (this.callbackStub == 4) {
            return true;
        }
        guardSeed = (guardCounter + 11) % 128;
        return false;
    }

    /**
     * Compares callbackState, not callbackStub, with 1.
     */
    public boolean isCallbackOne() {
        guardCounter = (guardSeed + 91) % 128;
        boolean result = this.callbackState == 1;
        guardCounter = (guardSeed + 71) % 128;
        return result;
    }

    /**
     * Throws ArithmeticException when guardSeed + 5 is odd.
     */
    public int getLevelCode() {
        guardCounter = (guardSeed + 5) % 128;
        int value = this.levelCode;
        if (guardCounter % 2 != 0) {
            int trap = 11 / 0;
        }
        return value;
    }

    /**
     * Level 1 selects the elite badge and level 2 the top badge, with isFollowingThisUser picking
     * the "yes" or "no" outline. Every other level, including the initial 0, returns 0 to mean no
     * badge.
     */
    public int getBadgeResource(boolean isFollowingThisUser) {
        guardCounter = (guardSeed + 99) % 128;
        int level = this.levelCode;
        if (level == 1) {
            return isFollowingThisUser ? R.drawable.ic_streamerbadge_elite_outline_yes : R.drawable.ic_streamerbadge_elite_outline_no;
        }
        if (level == 2) {
            guardSeed = (guardCounter + 115) % 128;
            int resource = isFollowingThisUser ? R.drawable.ic_streamerbadge_top_outline_yes : R.drawable.ic_streamerbadge_top_outline_no;
            guardCounter = (guardSeed + 85) % 128;
            return resource;
        }
        return 0;
    }

    /**
     * Throws NullPointerException when guardSeed + 27 is odd, after the field is set.
     */
    public void setProxyLabel(String proxyLabel) {
        guardCounter = (guardSeed + 27) % 128;
        this.proxyLabel = proxyLabel;
        if (guardCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Throws ArithmeticException when guardSeed + 117 is odd, after the field is set.
     */
    public void setProxyTag(String proxyTag) {
        guardCounter = (guardSeed + 89) % 128;
        this.proxyTag = proxyTag;
        guardCounter = (guardSeed + 117) % 128;
        if (guardCounter % 2 != 0) {
            int trap = 69 / 0;
        }
    }

    /**
     * No throwing branch; this is the field getInterfaceDescriptor returns.
     */
    public void setSideChannelDefault(int sideChannelDefault) {
        guardCounter = (guardSeed + 83) % 128;
        this.sideChannelDefault = sideChannelDefault;
        guardCounter = (guardSeed + 43) % 128;
    }

    /**
     * No throwing branch; this is the field getInterfaceDescriptorValue returns.
     */
    public void setInterfaceDescriptor(int interfaceDescriptor) {
        guardSeed = (guardCounter + 23) % 128;
        this.interfaceDescriptor = interfaceDescriptor;
        guardSeed = (guardCounter + 77) % 128;
    }

    /**
     * guardSeed is set from guardCounter + 9, then guardCounter from guardSeed + 15; an odd result
     * throws NullPointerException. From the starting values that is 9, then 24. getReadValue reads
     * readValue, not readTag.
     */
    public void setReadTag(String readTag) {
        guardSeed = (guardCounter + 9) % 128;
        this.readTag = readTag;
        guardCounter = (guardSeed + 15) % 128;
        if (guardCounter % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Writes browserSlot. Throws ArithmeticException when guardCounter + 97 is even, after the
     * write.
     */
    public void setIconSlot(int i) {
        guardSeed = (guardCounter + 97) % 128;
        this.browserSlot = i;
        if (guardSeed % 2 == 0) {
            int trap = 78 / 0;
        }
    }

    /**
     * Writes the field getTypedObject returns. Throws NullPointerException when guardCounter + 69
     * is even, after the write.
     */
    public void setTypedObject(String typedObject) {
        guardSeed = (guardCounter + 29) % 128;
        this.typedObject = typedObject;
        guardSeed = (guardCounter + 69) % 128;
        if (guardSeed % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
    // Counters that pick the branch taken in each setter.
    private static int controlFlowSeed;
    private static int controlFlowState;
    private String stubTag;
    private String callbackProxyTag;
    private int sideChannelCode;
    private String postMessageText;
    private String postMessageProxyText;
    private int sideChannelStubCode;
    private int sideChannelDefaultCode;
    private String notifyText;
    private int cancelAllCode;
    private int sideChannelProxyCode;
    private int readTypedCode;
    private String sideChannelParcelName;
    private int interfaceCode;
    private String readName;
    private String writeName;
    private int remoteActionCode;
    private int audioAttributesCode;
    private int audioBaseCode;
    private String audioApi21Text;
    private String audioApi26Text;
    private String browserApi21Text;
    private String connectionCallbackText;
    private String connectionFailedText;
    private String callbackHandlerText;
    private String connectedText;
    private String internalCallbackText;
    private String connectionSuspendedText;
    private String customActionText;
    private String itemCallbackApi23Text;
    private String itemCallbackText;
    private String mediaBrowserImplText;
    private String itemReceiverText;
    private String customActionResultText;
    private String mediaBrowserApi21Text;
    private String mediaBrowserApi21OneText;
    private int mediaServiceConnectionCode;
    private String mediaItemText;
    private int subscriptionApi26Code;
    private int descriptionApi21Code;
    private int descriptionOneCode;
    private int descriptionApi23Code;
    private String subscriptionApi21Text;
    private String metadataBuilderText;
    private int ratingOneCode;
    private int metadataCode;
    private int controllerCallbackDefaultCode;
    private int writeCode;
    private int postMessageStubCode;
    private int customTabsCode;
    private String customTabsProxyText;

    /**
     * With controlFlowSeed at its initial 0, step is 117 (odd), so the plain assignment branch
     * runs and the state counter ends at 57.
     */
    public void setRemoteActionCode(int value) {
        // The outer catch passes any Throwable to rethrowUnchecked, which throws the same object,
        // so callers see the original exception type even though the method declares none.
        try {
            int step = controlFlowSeed + 117;
            controlFlowState = step % 128;
            if ((step % 2 == 0 ? 18 : 72) != 18) {
                remoteActionCode = value;
            } else {
                remoteActionCode = value;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int seed;
            Exception error;
            try {
                seed = controlFlowSeed;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int nextStep = seed + 57;
            int nextState = nextStep % 128;
            try {
                controlFlowState = nextState;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int nextParity = nextStep % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The value is stored before the check; when controlFlowSeed + 107 is even the null array
     * access throws NullPointerException. From controlFlowSeed 0 the sum is 107, odd.
     */
    public void setAudioAttributesCode(int value) {
        int parity;
        try {
            int step = controlFlowSeed + 107;
            controlFlowState = step % 128;
            parity = step % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        audioAttributesCode = value;
        if (parity == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * No throwing branch; moves both control counters.
     */
    public void setAudioBaseCode(int value) {
        int step = controlFlowSeed + 57;
        controlFlowState = step % 128;
        int parity = step % 2;
        audioBaseCode = value;
        int nextStep = controlFlowState + 73;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The second sum decides: controlFlowState + 87 odd throws ArithmeticException, even returns.
     * From controlFlowState 1 the sum is 88.
     */
    public void setAudioApi21Text(String value) {
        int step = controlFlowState + 67;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        audioApi21Text = value;
        int nextStep = controlFlowState + 87;
        controlFlowSeed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 19 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * controlFlowState becomes controlFlowSeed + 51, and that + 21 odd throws
     * NullPointerException. From 0 that is 51, then 72, even, so the method returns.
     */
    public void setAudioApi26Text(String value) {
        int step = controlFlowSeed + 51;
        controlFlowState = step % 128;
        int parity = step % 2;
        audioApi26Text = value;
        int nextStep = controlFlowState + 21;
        controlFlowSeed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 56 : 36) != 56) {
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
     * No throwing branch.
     */
    public void setBrowserApi21Text(String value) {
        int step = controlFlowSeed + 51;
        controlFlowState = step % 128;
        int parity = step % 2;
        browserApi21Text = value;
        int nextStep = controlFlowState + 105;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Both paths store the value; when controlFlowSeed + 109 is even the first path then throws
     * NullPointerException.
     */
    public void setConnectionCallbackText(String value) {
        int step = controlFlowSeed + 109;
        controlFlowState = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            connectionCallbackText = value;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                connectionCallbackText = value;
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * No throwing branch.
     */
    public void setConnectionFailedText(String connectionFailedText) {
        int step = controlFlowSeed + 27;
        controlFlowState = step % 128;
        int parity = step % 2;
        this.connectionFailedText = connectionFailedText;
        int nextStep = controlFlowState + 13;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * controlFlowSeed becomes controlFlowState + 83, and that + 41 even throws
     * NullPointerException. From controlFlowState 1 that is 84, then 125, odd, so it returns.
     */
    public void setCallbackHandlerText(String value) {
        int step = controlFlowState + 83;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        callbackHandlerText = value;
        int nextStep = controlFlowSeed + 41;
        controlFlowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 93 : 56) != 93) {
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
     * No throwing branch.
     */
    public void setConnectedText(String connectedText) {
        int step = controlFlowSeed + 15;
        controlFlowState = step % 128;
        int parity = step % 2;
        this.connectedText = connectedText;
        int nextStep = controlFlowSeed + 117;
        controlFlowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Writes the field getInternalConnectionCallback returns. controlFlowSeed + 113 even throws
     * after the write, and controlFlowSeed + 97 even throws too. From 0 both sums are odd.
     */
    public void setInternalConnectionCallback(String internalConnectionCallback) {
        int step = controlFlowSeed + 113;
        controlFlowState = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            this.internalConnectionCallback = internalConnectionCallback;
        } else {
            try {
                this.internalConnectionCallback = internalConnectionCallback;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = controlFlowSeed + 97;
        controlFlowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 26 : 22) != 22) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * controlFlowSeed becomes controlFlowState + 71, and that + 35 even throws
     * ArithmeticException. From controlFlowState 1 that is 72, then 107, odd.
     */
    public void setInternalCallbackText(String value) {
        int step = controlFlowState + 71;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        internalCallbackText = value;
        int nextStep = controlFlowSeed + 35;
        controlFlowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int trap = 21 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No throwing branch.
     */
    public void setConnectionSuspendedText(String connectionSuspendedText) {
        int step = controlFlowState + 111;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        this.connectionSuspendedText = connectionSuspendedText;
        int nextStep = controlFlowState + 87;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * No throwing branch.
     */
    public void setCustomActionText(String value) {
        try {
            int step = controlFlowState + 7;
            controlFlowSeed = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        customActionText = value;
        int nextStep = controlFlowState + 97;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * No throwing branch.
     */
    public void setItemCallbackApi23Text(String value) {
        int step = controlFlowSeed + 89;
        controlFlowState = step % 128;
        int parity = step % 2;
        try {
            itemCallbackApi23Text = value;
        } catch (Exception e) {
            throw e;
        }
        int nextStep = controlFlowState + 43;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The value is stored first; an even controlFlowSeed + 107 then throws ArithmeticException.
     */
    public void setItemCallbackText(String value) {
        int step = controlFlowSeed + 107;
        controlFlowState = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        itemCallbackText = value;
        if (branch == 0) {
            try {
                int trap = 69 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * No throwing branch.
     */
    public void setMediaBrowserImplText(String value) {
        int step = controlFlowSeed + 71;
        controlFlowState = step % 128;
        int parity = step % 2;
        mediaBrowserImplText = value;
        int nextStep = controlFlowState + 115;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The value is stored first; an even controlFlowSeed + 17 then throws NullPointerException.
     */
    public void setItemReceiverText(String value) {
        int step = controlFlowSeed + 17;
        controlFlowState = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        itemReceiverText = value;
        if (branch == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * No throwing branch; the nested try blocks rethrow whatever they catch unchanged.
     */
    public void setCustomActionResultText(String value) {
        try {
            int state;
            Exception error;
            try {
                state = controlFlowState;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int step = state + 13;
            int nextSeed = step % 128;
            try {
                controlFlowSeed = nextSeed;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int parity = step % 2;
            try {
                customActionResultText = value;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int nextStep = controlFlowSeed + 81;
            controlFlowState = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * controlFlowState becomes controlFlowSeed + 57, and that + 97 odd throws ArithmeticException.
     * From 0 that is 57, then 154, even.
     */
    public void setMediaBrowserApi21Text(String value) {
        int step = controlFlowSeed + 57;
        controlFlowState = step % 128;
        int parity = step % 2;
        mediaBrowserApi21Text = value;
        int nextStep = controlFlowState + 97;
        controlFlowSeed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 13 : 47) != 13) {
            return;
        }
        try {
            int trap = 23 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Two checks: controlFlowState + 35 odd stores and throws NullPointerException, and
     * controlFlowState + 63 odd throws as well. From controlFlowState 1 the sums are 36 and 64,
     * both even.
     */
    public void setMediaBrowserApi21OneText(String value) {
        int step = controlFlowState + 35;
        controlFlowSeed = step % 128;
        if ((step % 2 != 0 ? 53 : 66) != 66) {
            mediaBrowserApi21OneText = value;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            mediaBrowserApi21OneText = value;
        }
        int nextStep = controlFlowState + 63;
        controlFlowSeed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 32 : 13) != 13) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * No throwing branch.
     */
    public void setMediaServiceConnectionCode(int value) {
        int step = controlFlowSeed + 1;
        controlFlowState = step % 128;
        int parity = step % 2;
        mediaServiceConnectionCode = value;
        int nextStep = controlFlowSeed + 65;
        controlFlowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * No throwing branch.
     */
    public void setMediaItemText(String value) {
        int step = controlFlowSeed + 99;
        controlFlowState = step % 128;
        int parity = step % 2;
        try {
            mediaItemText = value;
        } catch (Exception e) {
            throw e;
        }
        int nextStep = controlFlowState + 7;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The second sum decides: controlFlowState + 65 odd throws NullPointerException, even returns.
     * From 1 the sum is 66.
     */
    public void setSubscriptionApi26Code(int value) {
        int step = controlFlowState + 107;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        subscriptionApi26Code = value;
        int nextStep = controlFlowState + 65;
        controlFlowSeed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 26 : 41) != 26) {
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
     * No throwing branch.
     */
    public void setDescriptionApi21Code(int value) {
        int step = controlFlowSeed + 61;
        controlFlowState = step % 128;
        int parity = step % 2;
        descriptionApi21Code = value;
        int nextStep = controlFlowState + 17;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Both paths store the value; when controlFlowSeed + 77 is even the first path then throws
     * NullPointerException.
     */
    public void setDescriptionOneCode(int value) {
        int step = controlFlowSeed + 77;
        controlFlowState = step % 128;
        if ((step % 2 == 0 ? 57 : 25) != 25) {
            try {
                descriptionOneCode = value;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            descriptionOneCode = value;
        }
    }

    /**
     * The value is stored first; an odd controlFlowState + 73 then throws NullPointerException.
     * From 1 the sum is 74.
     */
    public void setDescriptionApi23Code(int value) {
        int step = controlFlowState + 73;
        controlFlowSeed = step % 128;
        int branch = step % 2 != 0 ? 44 : 34;
        descriptionApi23Code = value;
        if (branch == 44) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = controlFlowState + 73;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * controlFlowSeed + 21 even throws NullPointerException, and controlFlowState + 65 odd throws
     * ArithmeticException. From the starting values the sums are 21 and 86, so it returns.
     */
    public void setSubscriptionApi21Text(String value) {
        int step = controlFlowSeed + 21;
        controlFlowState = step % 128;
        int branch = step % 2 == 0 ? 79 : 90;
        subscriptionApi21Text = value;
        if (branch != 90) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextBranch;
        try {
            int nextStep = controlFlowState + 65;
            controlFlowSeed = nextStep % 128;
            nextBranch = nextStep % 2 != 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (nextBranch != 1) {
            return;
        }
        try {
            int trap = 6 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An odd controlFlowSeed + 1 stores and leaves the labeled block; an even one stores and then
     * throws NullPointerException. From 0 the sum is 1.
     */
    public void setMetadataBuilderText(String value) {
        try {
            int seed;
            Exception error;
            try {
                seed = controlFlowSeed;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int step = seed + 1;
            controlFlowState = step % 128;
            int parity = step % 2;
            Exception assignError;
            assign: {
                try {
                    if ((parity == 0 ? 4 : 89) == 89) {
                        metadataBuilderText = value;
                        break assign;
                    }
                    metadataBuilderText = value;
                } catch (Exception caught) {
                    assignError = caught;
                    throw assignError;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            int nextSeed;
            try {
                nextSeed = controlFlowSeed;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int nextStep = nextSeed + 59;
            int nextState = nextStep % 128;
            try {
                controlFlowState = nextState;
            } catch (Exception caught) {
                assignError = caught;
                throw assignError;
            }
            int nextParity = nextStep % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * No throwing branch.
     */
    public void setRatingOneCode(int value) {
        int step = controlFlowState + 5;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        try {
            ratingOneCode = value;
        } catch (Exception e) {
            throw e;
        }
        int nextStep = controlFlowSeed + 67;
        controlFlowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * An even controlFlowState + 101 gives branch 1 and a plain store; an odd one stores and then
     * throws. From 1 the sum is 102.
     */
    public void setMetadataCode(int value) {
        try {
            int state;
            Exception error;
            try {
                state = controlFlowState;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int step = state + 101;
            int nextSeed = step % 128;
            int branch;
            try {
                controlFlowSeed = nextSeed;
                branch = step % 2 != 0 ? 0 : 1;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if (branch != 0) {
                metadataCode = value;
            } else {
                metadataCode = value;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable caught) {
                    throw caught;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * An odd controlFlowSeed + 27 stores plainly; an even one stores and then throws
     * NullPointerException.
     */
    public void setControllerCallbackDefaultCode(int value) {
        try {
            int seed;
            Exception error;
            try {
                seed = controlFlowSeed;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int step = seed + 27;
            int nextState = step % 128;
            try {
                controlFlowState = nextState;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if ((step % 2 == 0 ? 74 : 58) != 74) {
                controllerCallbackDefaultCode = value;
            } else {
                try {
                    controllerCallbackDefaultCode = value;
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    // Shared counters behind the opaque branch checks in the methods below.
    private static int flowCounter;
    private static int flowMirror;
    /**
     * Written by setCallbackValue.
     */
    private int callbackValue = 0;
    private int tabsCallbackStub;
    private int baseCode;
    private int tabsCallback;
    private int binderCode;
    private int iconParcel;
    private int remoteActionParcel;
    private int audioAttributesParcel;
    private int audioBaseParcel;
    private String mediaBrowser;
    private String audioApi21Parcel;
    private String audioApi26Parcel;
    private int metadataFirst;
    private int metadata;
    private int callbackDefault;
    /**
     * ratingApi19 is what isRatingStyle, isStarStyle, hasSessionDefault and isSessionReady test;
     * setStarStyle and setSessionDefault write other fields.
     */
    private int ratingApi19;
    private boolean starStyle;
    private double sessionDefault;
    private double callbackProxy;
    private String sessionStub;
    private String callbackStubText; // the text setCallbackStub stores; callbackStub is the int the stub checks read
    private String session;
    private String messageHandler;
    /**
     * Written by setOnTransact together with the CloverApp setting.
     */
    private int transactState;
    private String sessionProxy;
    private String controllerImpl;
    private int subscriptionCallback;
    /**
     * Read by getTypedValue and isWriteEnabled, and written by updateWrite and clearWrite.
     */
    private int writeFlag;
    private int browserApi21Seven;
    private int browserApi26;
    private String browserApi26Label;
    private int postMessageId;
    private String postMessageLabel;
    private int customTabsService;
    private String customTabsServiceLabel;
    private int callbackStubCompat;

    /**
     * No throwing branch; isStarStyle reads ratingApi19, not this flag.
     */
    public void setStarStyle(boolean flag) {
        int counter = flowCounter + 23;
        flowMirror = counter % 128;
        int counter1 = counter % 2;
        starStyle = flag;
        int counter2 = flowMirror + 121;
        flowCounter = counter2 % 128;
        int counter3 = counter2 % 2;
    }

    /**
     * No throwing branch; hasSessionDefault reads ratingApi19, not sessionDefault.
     */
    public void setSessionDefault(double value) {
        try {
            int counter = flowCounter + 35;
            flowMirror = counter % 128;
            int counter1 = counter % 2;
        } catch (Exception error) {
            throw error;
        }
        try {
            sessionDefault = value;
        } catch (Exception error) {
            throw error;
        }
        int counter = flowMirror + 1;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
    }

    /**
     * Both paths store the value. When flowMirror + 107 is odd, the store is followed by
     * ArithmeticException, and when flowMirror + 101 is odd, by NullPointerException. From
     * flowMirror 1 the sums are 108 and 102, so it returns.
     */
    public void setCallbackProxy(double value) {
        int counter = flowMirror + 107;
        flowCounter = counter % 128;
        if ((counter % 2 != 0 ? 9 : 83) != 9) {
            try {
                callbackProxy = value;
            } catch (Exception error) {
                throw error;
            }
        } else {
            callbackProxy = value;
            try {
                int counter1 = 46 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int counter1 = flowMirror + 101;
        flowCounter = counter1 % 128;
        if ((counter1 % 2 != 0 ? 60 : 45) != 60) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Throws NullPointerException after the store when flowMirror + 85 is odd; from 1 the sum is
     * 86.
     */
    public void setSessionStub(String text) {
        int counter = flowMirror + 95;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        sessionStub = text;
        int counter2 = flowMirror + 85;
        flowCounter = counter2 % 128;
        if ((counter2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * No throwing branch; stores only the text, not the int callbackStub.
     */
    public void setCallbackStub(String text) {
        try {
            int counter = flowMirror + 1;
            flowCounter = counter % 128;
            int counter1 = counter % 2;
        } catch (Exception error) {
            throw error;
        }
        callbackStubText = text;
        int counter = flowMirror + 75;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
    }

    /**
     * An odd flowMirror + 83 gives counter 0, a store and then NullPointerException; from
     * flowMirror 1 the sum is 84, and the plain store runs.
     */
    public void setSession(String text) {
        int counter;
        try {
            int counter1 = flowMirror + 83;
            flowCounter = counter1 % 128;
            counter = counter1 % 2 != 0 ? 0 : 1;
        } catch (Exception error) {
            throw error;
        }
        if (counter != 0) {
            session = text;
        } else {
            session = text;
            try {
                ((Object) null).hashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * No throwing branch.
     */
    public void setMessageHandler(String text) {
        int counter = flowMirror + 111;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        messageHandler = text;
        int counter2 = flowCounter + 113;
        flowMirror = counter2 % 128;
        int counter3 = counter2 % 2;
    }

    /**
     * Stores state in transactState and sets CloverApp's analytics switch to false when state is 1
     * and true otherwise; both parity paths reach that same result. The final flowMirror + 79
     * check throws NullPointerException when odd; from flowMirror 1 it is 80. The JSON constructor
     * calls this with number31.
     */
    public void setOnTransact(int state) {
        try {
            int counter;
            Exception error;
            try {
                counter = flowMirror;
            } catch (Exception error1) {
                error = error1;
                throw error;
            }
            int counter1 = counter + 89;
            int counter2 = counter1 % 128;
            int counter3;
            CloverApp app;
            boolean flag;
            block1: {
                block2: {
                    block3: {
                        int counter4;
                        try {
                            flowCounter = counter2;
                            int counter5 = counter1 % 2;
                            counter3 = 0;
                            if (counter5 != 0) {
                                break block3;
                            }
                            transactState = state;
                            // CloverApp.getInstance is fetched on both paths, so this method
                            // depends on the application instance being available when a
                            // SessionUser is parsed.
                            app = CloverApp.getInstance();
                            counter4 = state == 1 ? 43 : 81;
                        } catch (Exception error1) {
                            error = error1;
                            throw error;
                        }
                        if (counter4 != 81) {
                            break block2;
                        }
                        flag = true;
                        break block1;
                    }
                    transactState = state;
                    app = CloverApp.getInstance();
                    if ((state == 1 ? 0 : 1) != 0) {
                        flag = true;
                        break block1;
                    }
                }
                int counter4 = flowMirror + 85;
                flowCounter = counter4 % 128;
                int counter5 = counter4 % 2;
                flag = false;
            }
            // Any state other than 1 switches the app setting on.
            app.setAnalyticsEnabled(flag);
            int counter4 = flowMirror + 79;
            flowCounter = counter4 % 128;
            if ((counter4 % 2 == 0 ? 1 : counter3) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable error1) {
                throw error1;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Throws NullPointerException after the store when flowCounter + 83 is even; from 0 the sum is
     * 83.
     */
    public void setSessionProxy(String text) {
        int counter = flowCounter + 33;
        flowMirror = counter % 128;
        int counter1 = counter % 2;
        try {
            sessionProxy = text;
        } catch (Exception error) {
            throw error;
        }
        int counter2 = flowCounter + 83;
        flowMirror = counter2 % 128;
        if ((counter2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * No throwing branch.
     */
    public void setControllerImpl(String text) {
        int counter = flowMirror + 41;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        try {
            controllerImpl = text;
        } catch (Exception error) {
            throw error;
        }
        int counter2 = flowCounter + 37;
        flowMirror = counter2 % 128;
        int counter3 = counter2 % 2;
    }

    /**
     * Writes subscriptionCallback, the field isSubscriptionCallbackSingle tests.
     */
    public void setProxyChannel(int value) {
        int counter1 = flowMirror + 99;
        flowCounter = counter1 % 128;
        int counter2 = counter1 % 2;
        subscriptionCallback = value;
        try {
            int counter3 = flowMirror + 69;
            flowCounter = counter3 % 128;
            int counter4 = counter3 % 2;
            return;
        } catch (Exception error) {
            throw error;
        }
    }

    /**
     * Both parity forms reduce to the same test, so this returns true exactly when
     * subscriptionCallback is 1.
     */
    public boolean isSubscriptionCallbackSingle() {
        int counter = flowMirror + 35;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        boolean flag = false;
        if (counter1 != 0 ? (subscriptionCallback != 1 ? 74 : 19) == 74
                : (subscriptionCallback != 1 ? 1 : 0) != 0) {
            int counter2 = flowCounter + 27;
            flowMirror = counter2 % 128;
            int counter3 = counter2 % 2;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Returns writeFlag. Odd flowMirror + 63 and odd flowMirror + 117 each throw
     * NullPointerException; from flowMirror 1 the sums are 64 and 118.
     */
    public int getTypedValue() {
        int counter = flowMirror + 63;
        flowCounter = counter % 128;
        int write;
        if ((counter % 2 != 0 ? 91 : 61) != 91) {
            write = this.writeFlag;
        } else {
            try {
                write = this.writeFlag;
            } catch (Exception error) {
                throw error;
            }
            try {
                ((Object) null).hashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int counter1 = flowMirror + 117;
        flowCounter = counter1 % 128;
        if ((counter1 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return write;
            } catch (Throwable error) {
                throw error;
            }
        }
        return write;
    }

    /**
     * True only when writeFlag is 1.
     */
    public boolean isWriteEnabled() {
        int counter = flowMirror + 33;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        int write = this.writeFlag;
        boolean flag = true;
        if ((write != 1 ? 94 : 38) == 94) {
            int counter2 = flowCounter + 1;
            flowMirror = counter2 % 128;
            int counter3 = counter2 % 2;
            flag = false;
        }
        return flag;
    }

    /**
     * The stored value comes from counter parity, not from an argument: writeFlag becomes 1 when
     * flowCounter + 109 is odd and 0 when it is even. From flowCounter 0 the sum is 109, so
     * writeFlag becomes 1.
     */
    public void updateWrite() {
        int counter;
        try {
            int counter1 = flowCounter + 109;
            flowMirror = counter1 % 128;
            counter = (counter1 % 2 == 0 ? 44 : 82) != 82 ? 0 : 1;
        } catch (Exception error) {
            throw error;
        }
        writeFlag = counter;
    }

    /**
     * Sets writeFlag to 0 whatever the counters hold.
     */
    public void clearWrite() {
        int counter = flowMirror + 37;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        writeFlag = 0;
        int counter2 = flowMirror + 51;
        flowCounter = counter2 % 128;
        int counter3 = counter2 % 2;
    }

    /**
     * No throwing branch.
     */
    public void setBrowserApi21Seven(int value) {
        int counter1 = flowMirror + 21;
        flowCounter = counter1 % 128;
        int counter2 = counter1 % 2;
        browserApi21Seven = value;
        int counter3 = flowMirror + 9;
        flowCounter = counter3 % 128;
        int counter4 = counter3 % 2;
    }

    /**
     * Stores the int and its toStringFromInt text together. An odd flowMirror + 93 then throws
     * ArithmeticException. From flowCounter 0, flowMirror becomes 121 and the sum is 214, even.
     */
    public void setBrowserApi26(int value) {
        int counter1 = flowCounter + 121;
        flowMirror = counter1 % 128;
        int counter2 = counter1 % 2;
        this.browserApi26 = value;
        browserApi26Label = toStringFromInt(value);
        int counter3;
        try {
            int counter4 = flowMirror + 93;
            flowCounter = counter4 % 128;
            counter3 = counter4 % 2 != 0 ? 0 : 1;
        } catch (Exception error) {
            throw error;
        }
        if (counter3 != 0) {
            return;
        }
        try {
            int counter4 = 62 / 0;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Keeps postMessageId and postMessageLabel in step; no throwing branch.
     */
    public void setPostMessageId(int value) {
        int counter1 = flowCounter + 27;
        flowMirror = counter1 % 128;
        int counter2 = counter1 % 2;
        this.postMessageId = value;
        postMessageLabel = toStringFromInt(value);
        int counter3 = flowMirror + 41;
        flowCounter = counter3 % 128;
        int counter4 = counter3 % 2;
    }

    /**
     * Stores the int and its text, then throws ArithmeticException when flowMirror + 47 is odd.
     * From flowCounter 0, flowMirror is 7 and the sum is 54.
     */
    public void setCustomTabsService(int value) {
        int counter1 = flowCounter + 7;
        flowMirror = counter1 % 128;
        int counter2 = counter1 % 2;
        int counter3;
        try {
            customTabsService = value;
            customTabsServiceLabel = toStringFromInt(value);
            counter3 = flowMirror;
        } catch (Exception error) {
            throw error;
        }
        int counter4 = counter3 + 47;
        int counter5 = counter4 % 128;
        try {
            flowCounter = counter5;
        } catch (Exception error) {
            throw error;
        }
        if ((counter4 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int counter6 = 1 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * No throwing branch; getControllerApi21 reads this field.
     */
    public void setControllerApi21(int value) {
        int counter1 = flowMirror + 77;
        flowCounter = counter1 % 128;
        int counter2 = counter1 % 2;
        controllerApi21 = value;
        int counter3 = flowCounter + 99;
        flowMirror = counter3 % 128;
        int counter4 = counter3 % 2;
    }

    /**
     * Reads the field before the check; flowCounter + 91 even throws ArithmeticException. From
     * flowMirror 1, flowCounter becomes 52 and the sum is 143, odd.
     */
    public int getCallbackStubCompat() {
        try {
            int counter = flowMirror + 51;
            flowCounter = counter % 128;
            int counter1 = counter % 2;
        } catch (Exception error) {
            throw error;
        }
        int counter = callbackStubCompat;
        int counter1 = flowCounter + 91;
        flowMirror = counter1 % 128;
        if ((counter1 % 2 == 0 ? 85 : 50) != 50) {
            try {
                int counter2 = 21 / 0;
                return counter;
            } catch (Throwable error) {
                throw error;
            }
        }
        return counter;
    }

    /**
     * Throws NullPointerException after the store when flowCounter + 7 is even.
     */
    public void setCallbackStubCompat(int value) {
        int counter1 = flowCounter + 73;
        flowMirror = counter1 % 128;
        int counter2 = counter1 % 2;
        callbackStubCompat = value;
        int counter3 = flowCounter + 7;
        flowMirror = counter3 % 128;
        if ((counter3 % 2 == 0 ? 66 : 34) != 34) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    // Stores the value, keeping only 1; anything else becomes 0.
    public void setCallbackFlag(int value) {
        try {
            int counter1 = flowCounter + 13;
            flowMirror = counter1 % 128;
            int counter2 = counter1 % 2;
        } catch (Exception error) {
            throw error;
        }
        callbackFlag = value;
        int counter1 = 0;
        if ((value != 1 ? 0 : 1) == 0) {
            int counter2 = flowMirror + 69;
            flowCounter = counter2 % 128;
            int counter3 = counter2 % 2;
            callbackFlag = 0;
        }
        // The field already holds its 0 or 1 here, so a NullPointerException from an even
        // flowCounter + 59 leaves the new value in place.
        int counter2 = flowCounter + 59;
        flowMirror = counter2 % 128;
        if ((counter2 % 2 != 0 ? 1 : counter1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Throws NullPointerException after the store when flowMirror + 89 is odd; from 1 the sum is
     * 90.
     */
    public void setCallbackValue(int value) {
        int counter1;
        try {
            counter1 = flowMirror;
        } catch (Exception error) {
            throw error;
        }
        int counter2 = counter1 + 39;
        int counter3 = counter2 % 128;
        try {
            flowCounter = counter3;
            int counter4 = counter2 % 2;
            callbackValue = value;
        } catch (Exception error) {
            throw error;
        }
        int counter4 = flowMirror + 89;
        flowCounter = counter4 % 128;
        if ((counter4 % 2 != 0 ? 13 : 14) != 13) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * True exactly when ratingApi19 is 1; the counter steps do not change the result.
     */
    public boolean isRatingStyle() {
        boolean flag;
        int counter;
        try {
            int counter1 = ratingApi19;
            flag = false;
            counter = counter1 != 1 ? 1 : 0;
        } catch (Exception error) {
            throw error;
        }
        if (counter != 0) {
            int counter1 = flowMirror + 65;
            flowCounter = counter1 % 128;
            int counter2 = counter1 % 2;
            int counter3 = flowCounter + 119;
            flowMirror = counter3 % 128;
            int counter4 = counter3 % 2;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Parity picks the first test: an odd flowMirror + 87 accepts 4, an even one accepts 2. Then 3
     * is accepted on either path. From flowMirror 1 the sum is 88, so 2 and 3 return true.
     */
    public boolean isStarStyle() {
        int counter = flowMirror + 87;
        flowCounter = counter % 128;
        int counter1;
        if ((counter % 2 != 0 ? 54 : 65) != 65) {
            counter1 = ratingApi19;
            if ((counter1 != 4 ? 81 : 19) != 81) {
                return true;
            }
        } else {
            counter1 = ratingApi19;
            if (counter1 == 2) {
                return true;
            }
        }
        if (counter1 != 3) {
            int counter2 = flowMirror + 25;
            flowCounter = counter2 % 128;
            int counter3 = counter2 % 2;
            return false;
        }
        return true;
    }

    /**
     * True exactly when ratingApi19 is 4.
     */
    public boolean hasSessionDefault() {
        int counter = ratingApi19;
        boolean flag = false;
        if ((counter == 4 ? 0 : 1) != 1) {
            int counter1 = flowCounter + 29;
            flowMirror = counter1 % 128;
            if (counter1 % 2 == 0) {}
            int counter2;
            try {
                counter2 = flowCounter;
            } catch (Exception error) {
                throw error;
            }
            int counter3 = counter2 + 31;
            int counter4 = counter3 % 128;
            try {
                flowMirror = counter4;
            } catch (Exception error) {
                throw error;
            }
            int counter5 = counter3 % 2;
            flag = true;
        }
        return flag;
    }

    /**
     * True only when ratingApi19 is 5 and flowMirror + 65 is even at that point. flowMirror was
     * just set from flowCounter + 123, so the result also depends on earlier calls.
     */
    public boolean isSessionReady() {
        try {
            int counter = flowCounter + 123;
            flowMirror = counter % 128;
            int counter1 = counter % 2;
            int counter2 = ratingApi19;
            boolean flag = true;
            Exception error;
            if ((counter2 == 5 ? 1 : 0) != 0) {
                int counter3;
                try {
                    counter3 = flowMirror;
                } catch (Exception error1) {
                    error = error1;
                    throw error;
                }
                int counter4 = counter3 + 65;
                int counter5 = counter4 % 128;
                try {
                    flowCounter = counter5;
                } catch (Exception error1) {
                    error = error1;
                    throw error;
                }
                if ((counter4 % 2 != 0 ? 17 : 70) == 17) {
                    flag = false;
                }
            } else {
                flag = false;
            }
            int counter3;
            try {
                counter3 = flowCounter;
            } catch (Exception error1) {
                error = error1;
                throw error;
            }
            int counter4 = counter3 + 121;
            int counter5 = counter4 % 128;
            try {
                flowMirror = counter5;
                int counter6 = counter4 % 2;
                return flag;
            } catch (Exception error1) {
                error = error1;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }
    // Counters that switch between equivalent code paths
    private static int toggleCounter;

    private static int toggleState;

    /**
     * Profile detail fields that computeStrength matches against SessionHelper's detail lists.
     */
    private int userType;
    private int statusCode;
    private String displayName;
    private String description;
    private String bodyShape;
    private String piercing;
    private String jobPosition;
    private String dominantHand;
    private String hairColor;
    private String nationality;
    private String interest;
    private String sexualOrientation;
    private String tattoo;
    private String schoolId;
    private String relationshipStatus;
    /**
     * Entries split by computeStrength on a decoded separator; at most three count.
     */
    private String weightEntries;

    private double profileScore;

    /**
     * The photo count behind getPhotoCount, getPhoto_count, isUser_has_photos and
     * computeStrength's photo share.
     */
    private int mediaCount;

    // The photo count computeStrength reads, under the names the photo screens use
    public List<ProfilePhoto> getPhotos() { return profilePhotos; }

    // The age in years, checked against 18 by SessionHelper.saveCredentials.
    public int getUserCode() { return age; }

    public void setUserCode(int age) { this.age = age; }

    // Plain field-backed members: nothing in the pieces shows which keyed field they read.
    private String userTypeName;
    private String secondaryType;
    private String rawName;
    private boolean premium;
    private int code;
    private boolean enabled;

    /**
     * Returns the text field userTypeName, not the int userType.
     */
    public String getUserType() { return userTypeName; }

    public void setUserType(String userType) { this.userTypeName = userType; }

    public String getSecondaryType() { return secondaryType; }

    public String getRawName() { return rawName; }

    public boolean isPremium() { return premium; }

    public void setPremium(boolean premium) { this.premium = premium; }

    // The VIP level is callbackStub: 1 black, 2 gold, 3 silver, 4 bronze, as the VIP lounge numbers them
    public boolean isVip() { return callbackStub > 0 && callbackStub <= 4; }

    public boolean isBlackVip() { return callbackStub == 1; }

    public boolean isGoldVip() { return callbackStub == 2; }

    public boolean isSilverVip() { return callbackStub == 3; }

    public boolean isBronzeVip() { return callbackStub == 4; }

    // The VIP level that the VIP ladder's reply gives for the session user.
    public void applyLadderValue(int level) { callbackStub = level; }

    /**
     * A facebookId of only spaces counts as absent.
     */
    public boolean isSocialLogin() { return facebookId != null && !facebookId.trim().isEmpty(); }

    public String getSubtitle() { return statusMessage; }

    // Values the More tab shows; nothing in the readable code shows under which keys the server
    // sends them, so they keep their defaults until something sets them.
    private int primaryBonusState, secondaryBonusState, tertiaryBonusState, lifetimeGems, referralCount;
    private boolean passwordless, externalLogin, paymentPinEnabled;

    public int getPrimaryBonusState() { return primaryBonusState; }

    public int getSecondaryBonusState() { return secondaryBonusState; }

    public int getTertiaryBonusState() { return tertiaryBonusState; }

    public int getLifetimeGems() { return lifetimeGems; }

    /**
     * Formatted by Utilities.formatAmount from the int, so it tracks lifetimeGems exactly.
     */
    public String getLifetimeGemsText() { return Utilities.formatAmount(lifetimeGems); }

    public int getReferralCount() { return referralCount; }

    public boolean isPasswordless() { return passwordless; }

    public boolean isExternalLogin() { return externalLogin; }

    public boolean isPaymentPinEnabled() { return paymentPinEnabled; }

    public int getCode() { return code; }

    public int getStatus() { return statusCode; }

    public boolean isEnabled() { return enabled; }

    public void setBalance(int balance) { this.creditBalance = balance; }

    public int getBalance() { return creditBalance; }

    public String getBalanceText() { return Utilities.formatAmount(creditBalance); }

    // The other two figures a coin deposit reports back with the balance.
    private int secondaryBalance;
    private int accountValue;

    public void setSecondaryBalance(int value) { secondaryBalance = value; }

    public void setAccountValue(int value) { accountValue = value; }

    // The gems that can be cashed out (the cash-out screen keeps it up to date)
    private int gems;

    public int getGems() { return gems; }

    public void setGems(int gems) { this.gems = gems; }

    /**
     * getPhotoCount/setPhotoCount and getPhoto_count/setPhoto_count share mediaCount, so either
     * pair changes the other's result.
     */
    public int getPhotoCount() { return mediaCount; }

    public void setPhotoCount(int count) { this.mediaCount = count; }

    public int getPhoto_count() { return mediaCount; }

    public void setPhoto_count(int count) { this.mediaCount = count; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public String getPhoneNumber() { return phoneNumber; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    // The push notification settings, as the push settings screen reads and saves them: 1 on, 0 off;
    // photo likes and faved you hold a two-digit code (frequency, on), "00" until one is saved.
    private int pushProfileViews, pushMessages, pushIncomingCalls, pushLiveStreams, pushFollowers, pushSuggestions;
    private String pushPhotoLikes = "00", pushFavedYou = "00";

    public int pushProfileViews() { return pushProfileViews; }

    public void setPushProfileViews(int value) { pushProfileViews = value; }

    public int pushMessages() { return pushMessages; }

    public void setPushMessages(int value) { pushMessages = value; }

    public int pushIncomingCalls() { return pushIncomingCalls; }

    public void setPushIncomingCalls(int value) { pushIncomingCalls = value; }

    public int pushLiveStreams() { return pushLiveStreams; }

    public void setPushLiveStreams(int value) { pushLiveStreams = value; }

    public int pushFollowers() { return pushFollowers; }

    public void setPushFollowers(int value) { pushFollowers = value; }

    public int pushSuggestions() { return pushSuggestions; }

    public void setPushSuggestions(int value) { pushSuggestions = value; }

    public String pushPhotoLikes() { return pushPhotoLikes; }

    public void setPushPhotoLikes(String value) { pushPhotoLikes = value; }

    public String pushFavedYou() { return pushFavedYou; }

    public void setPushFavedYou(String value) { pushFavedYou = value; }

    // The token the web pages take after their address
    public String getToken() { return sessionToken == null ? "" : sessionToken; }

    /**
     * Stores null as is; getToken turns it into "" when read.
     */
    public void setToken(String token) { this.sessionToken = token; }

    // The user's Clover ID, as the account screen saves it
    private String cloverId = "";

    public String getCloverId() { return cloverId; }

    /**
     * A null argument is stored as "", so getCloverId never returns null through this path.
     */
    public void updateCloverId(String cloverId) { this.cloverId = cloverId == null ? "" : cloverId; }

    // The user's interests, as the interest picker writes them
    public String getInterests() { return interest; }

    public void setInterests(String interests) { this.interest = interests; }

    // The onboarding answers, as the sign-up steps write them
    private int birthYear, birthMonth, birthDay;

    public void setInfo_birth_year(int year) { this.birthYear = year; }

    public void setInfo_birth_month(int month) { this.birthMonth = month; }

    public void setInfo_birth_day(int day) { this.birthDay = day; }

    public void setInfo_sexual_preference(String preference) { this.sexualOrientation = preference; }

    public String getInfo_sexual_preference() { return sexualOrientation; }

    public void setLooking_for(String lookingFor) { this.lookingFor = lookingFor; }

    // The 20 Questions answers, comma separated
    private String questions;

    public String getQuestions() { return questions; }

    public void setQuestions(String questions) { this.questions = questions; }

    // The user's social handles, as the social media screen saves them
    private String twitterHandle, snapchatHandle;

    public String getInstagramHandle() { return instagramHandle; }

    public void setInstagramHandle(String handle) { this.instagramHandle = handle; }

    public String getTwitterHandle() { return twitterHandle; }

    public void setTwitterHandle(String handle) { this.twitterHandle = handle; }

    public String getSnapchatHandle() { return snapchatHandle; }

    public void setSnapchatHandle(String handle) { this.snapchatHandle = handle; }

    public String getSchoolKey() { return schoolId; }

    // The profile details the edit-details screen copies in (ProfileDetails) and writes back after a save.
    // Fields the JSON constructor shows no key for keep their defaults until the screen sets them; an unset
    // text reads as "", as the JSON constructor's optString would give.
    private String middleName = "", street = "", region = "", district = "", website = "", alias = "", suffix = "",
            type = "";

    /**
     * getFirstName, getLastName and the other null-checked getters below return "" for an unset
     * field, matching what optString gives for a missing key.
     */
    public String getFirstName() { return firstName == null ? "" : firstName; }

    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getMiddleName() { return middleName; }

    public String getLastName() { return lastName == null ? "" : lastName; }

    public void setLastName(String lastName) { this.lastName = lastName; }

    public int getAge() { return age; }

    public void setAge(int age) { this.age = age; }

    public String getPhone() { return phoneNumber == null ? "" : phoneNumber; }

    public void setPhone(String phone) { this.phoneNumber = phone; }

    public String getStreet() { return street; }

    public void setStreet(String street) { this.street = street; }

    public String getCity() { return city == null ? "" : city; }

    public void setCity(String city) { this.city = city; }

    public String getState() { return state == null ? "" : state; }

    public String getZip() { return zipCode == null ? "" : zipCode; }

    public void setZip(String zip) { this.zipCode = zip; }

    public String getRegion() { return region; }

    public String getCountry() { return country == null ? "" : country; }

    public String getDistrict() { return district; }

    public String getWebsite() { return website; }

    public void setWebsite(String website) { this.website = website; }

    public String getAlias() { return alias; }

    public String getSuffix() { return suffix; }

    public String getCompany() { return company == null ? "" : company; }

    public String getBirthday() { return birthday == null ? "" : birthday; }

    public void setBirthday(String birthday) { this.birthday = birthday; }

    public String getHeight() { return height == null ? "" : height; }

    public void setHeight(String height) { this.height = height; }

    public String getSchool() { return school == null ? "" : school; }

    public void setSchool(String school) { this.school = school; }

    public String getWork() { return occupation == null ? "" : occupation; }

    public void setWork(String work) { this.occupation = work; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    // The user name is the nickname (getUserName), and the gender is kept where getGender reads it.
    public void setUserName(String userName) { setNickname(userName); }

    public void setGender(String gender) { setAvatarUrl(gender); }

    // Boosts the user holds
    public boolean hasBoost() { return boostCount > 0; }

    // A boost can be bought when the banks just loaded offer one (ProfileBoostActivity buys the first)
    public boolean canBoost() { return !SessionHelper.getBanks().getBoost().getItemsList().isEmpty(); }

    private boolean userHasPhotos;

    /**
     * True when either the flag is set or mediaCount is above 0, so a positive count alone is
     * enough.
     */
    public boolean isUser_has_photos() { return userHasPhotos || mediaCount > 0; }

    public void setUser_has_photos(boolean hasPhotos) { this.userHasPhotos = hasPhotos; }

    // The location the user set by hand (set_*) and the one the device reports (location_*)
    private double setLat, setLng, locationLat, locationLng;
    private String setLocationCity, setLocationState, setLocationStateCode, setLocationCountry;
    private String locationCity, locationStateCode, locationCountry;
    private int locationAutoUpdate;

    public double getSet_lat() { return setLat; }

    public void setSet_lat(double lat) { this.setLat = lat; }

    public double getSet_lng() { return setLng; }

    public void setSet_lng(double lng) { this.setLng = lng; }

    public String getSet_location_city() { return setLocationCity; }

    public void setSet_location_city(String city) { this.setLocationCity = city; }

    public String getSet_location_state() { return setLocationState; }

    public void setSet_location_state(String state) { this.setLocationState = state; }

    public String getSet_location_state_code() { return setLocationStateCode; }

    public void setSet_location_state_code(String stateCode) { this.setLocationStateCode = stateCode; }

    public String getSet_location_country() { return setLocationCountry; }

    public void setSet_location_country(String country) { this.setLocationCountry = country; }

    public int getLocation_auto_update() { return locationAutoUpdate; }

    public void setLocation_auto_update(int autoUpdate) { this.locationAutoUpdate = autoUpdate; }

    public double getLocation_lat() { return locationLat; }

    public double getLocation_lng() { return locationLng; }

    public String getLocation_city() { return locationCity; }

    public String getLocation_state_code() { return locationStateCode; }

    public String getLocation_country() { return locationCountry; }

    // The language field holds the user's languages, comma separated: the first is the primary one
    private boolean hasPrimaryLanguage() { return languagePart(0) != null; }

    private boolean hasSecondaryLanguage() { return languagePart(1) != null; }

    /**
     * For "en, fr" the parts are "en" and " fr", and index 1 gives "fr". A blank part or an index
     * past the end gives null, so ",fr" has no primary but does have a secondary.
     */
    private String languagePart(int index) {
        String[] parts = language == null ? new String[0] : language.split(",");
        return index < parts.length && !parts[index].trim().isEmpty() ? parts[index].trim() : null;
    }

    /**
     * Compute the user strength in percentage (0% - 100%)
     *
     * @return the user's strength, from 0 to 100
     */
    public int computeStrength() {
        double mediaStrength;
        // Photos give up to 25 points at 25/3 each, so three or more give 25 and two give about
        // 16.67.
        if (mediaCount > 2) {
            toggleCounter = (toggleState + 29) % 128;
            mediaStrength = 25;
        } else {
            mediaStrength = mediaCount * 8.333333333333334;
        }

        // A non-blank description adds a flat 25.
        if (description != null && !description.trim().isEmpty()) {
            mediaStrength = mediaStrength + 25;
        }

        // Fetched once; every detail below is checked against lists from this one setting object.
        ProfileDetailSetting input = SessionHelper.getProfileDetailSetting();
        // Each matching detail adds 5 / 3.4, about 1.47, and the loop stops at the first match.
        if (religion != null && !religion.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getReligions();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(religion)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        if (language != null && !language.trim().isEmpty()) {
            // Counts when either of the first two comma parts is non-blank.
            if ((hasPrimaryLanguage() || hasSecondaryLanguage()) && (hasPrimaryLanguage() || hasSecondaryLanguage())) {
                mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
            }
        }

        if (height != null && !height.trim().isEmpty()) {
            // The height text is converted to a number and passed to formatHeight; a blank result
            // adds nothing.
            String heightText = ProfileDetailOption.formatHeight(Utilities.toInt(height));
            if (heightText != null && !heightText.trim().isEmpty()) {
                mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
            }
        }

        // Hair color is matched against each option's value, while most other details are matched
        // against the id.
        if (hairColor != null && !hairColor.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getHairColors();
            for (ProfileDetailObject object : objectList) {
                if (object.getValue().equals(hairColor)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        // The id is also an offset of 2 into the label array
        if (ethnicity != null && !ethnicity.trim().isEmpty()) {
            String imageType = ethnicity.trim();
            List<ProfileDetailObject> objectList = input.getEthnicities();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(ethnicity)) {
                    // For ethnicity id "3" the index is 1, which counts when the label array holds
                    // at least two entries; ids "0" and "1" give negative indexes and add nothing.
                    int ethnicIndex = Utilities.toInt(imageType) - 2;
                    if (ethnicIndex >= 0 && ethnicIndex < input.getEthnicityLabels().length) {
                        mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    }
                    break;
                }
            }
        }

        if (nationality != null && !nationality.trim().isEmpty()) {
            String nationalityText = nationality.trim();
            List<ProfileDetailObject> objectList = input.getNationalities();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(nationality)) {
                    toggleCounter = (toggleState + 45) % 128;
                    // Same offset of 2 as ethnicity, checked against the nationality labels.
                    int nationalityIndex = Utilities.toInt(nationalityText) - 2;
                    if (nationalityIndex >= 0 && nationalityIndex < input.getNationalityLabels().length) {
                        mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    }
                    break;
                }
            }
        }

        // The detail counts only when its id appears in the body shape list.
        if (bodyShape != null && !bodyShape.trim().isEmpty() && !bodyShape.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getBodyShapes();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(bodyShape)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        if (schoolId != null && !schoolId.trim().isEmpty()) {
            toggleState = (toggleCounter + 93) % 128;
            String eye = schoolId;
            // The arguments are computed separately and passed to decodeString, which gives the
            // same result decodeChars would.
            int decodeLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
            int decodeOffset = View.MeasureSpec.getMode(0) + 1365;
            char decodeKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 43672);
            Object[] decoded = new Object[1];
            decodeString(decodeLength, decodeOffset, decodeKey, decoded);

            // A schoolId equal to the decoded string skips the school lookup, so it adds nothing.
            if (!eye.equals(((String) decoded[0]).intern())) {
                List<School> objectList = input.getSchools();
                School object = null;
                // Each candidate steps toggleCounter. When the new value is odd, the null array
                // access throws NullPointerException before the match is used.
                for (School candidate : objectList) {
                    toggleCounter = (toggleState + 93) % 128;
                    boolean matches = candidate.getId().equals(schoolId);
                    if (toggleCounter % 2 != 0) {
                        Object[] nullArray = null;
                        int nullLength = nullArray.length;
                    }
                    if (matches) {
                        object = candidate;
                        break;
                    }
                }

                // A matched school counts only when it has a non-empty name.
                if (object != null && object.getName() != null && !object.getName().isEmpty()) {
                    toggleState = (toggleCounter + 71) % 128;
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                }
            }
        }


        if (sexualOrientation != null && !sexualOrientation.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getSexualOrientations();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(sexualOrientation)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        // Interest is compared with each option's interest field, not its id.
        if (!(interest == null) && !interest.trim().isEmpty()) {
            for (Interest object : input.getInterests()) {
                if (interest.equals(object.interest)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        if (piercing != null) {
            toggleState = (toggleCounter + 45) % 128;
            boolean empty = piercing.trim().isEmpty();
            // The emptiness test is done first. When toggleState is even, the division by zero
            // throws ArithmeticException and the rest of the score is not computed.
            if (toggleState % 2 == 0) {
                int quotient = 39 / 0;
            }

            if (!empty) {
                List<ProfileDetailObject> objectList = input.getPiercings();
                for (ProfileDetailObject object : objectList) {
                    if (object.getId().equals(piercing)) {
                        mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                        break;
                    }
                }
            }
        }

        // The detail counts only when its id appears in the tattoo list.
        if (tattoo != null && !tattoo.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getTattoos();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(tattoo)) {
                    toggleCounter = (toggleState + 11) % 128;
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        // toggleState is stepped for every option visited, not only on a match.
        if (smoking != null && !smoking.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getSmokingOptions();
            for (ProfileDetailObject object : objectList) {
                toggleState = (toggleCounter + 83) % 128;
                if (object.getId().equals(smoking)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        // Any option whose id differs is skipped, and the first match adds the share and ends the
        // loop.
        if (relationshipStatus != null && !relationshipStatus.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getRelationshipStatuses();
            for (ProfileDetailObject object : objectList) {
                toggleCounter = (toggleState + 117) % 128;
                if (!object.getId().equals(relationshipStatus)) {
                    continue;
                }
                mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                break;


            }
        }

        // The detail counts only when its id appears in the job list.
        if (jobPosition != null && !jobPosition.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getJobPositions();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(jobPosition)) {
                    toggleState = (toggleCounter + 117) % 128;
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;

                    break;
                }
            }
        }

        // The dominant-hand detail is the last of the 16 detail checks, each worth 5 / 3.4.
        if (dominantHand != null && !dominantHand.trim().isEmpty()) {
            List<ProfileDetailObject> objectList = input.getDominantHands();
            for (ProfileDetailObject object : objectList) {
                if (object.getId().equals(dominantHand)) {
                    mediaStrength = (double) mediaStrength + (double) 5 / 3.4;
                    break;
                }
            }
        }

        // Up to three entries count, 25 points in total
        if (weightEntries != null && !weightEntries.trim().isEmpty()) {
            double weight;
            String entries = weightEntries;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int decodeLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
            int decodeOffset = 1366 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char decodeKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            Object[] decoded = new Object[1];
            decodeString(decodeLength, decodeOffset, decodeKey, decoded);
            // split on a non-empty separator returns at least one element for a non-blank string.
            String[] weightTypes = entries.split(((String) decoded[0]).intern());
            // Two entries give 2 × 25/3, about 16.67, and four or more give 25.
            if (weightTypes.length > 2) {
                weight = 25.0;
            } else {
                weight = 8.333333333333334 * weightTypes.length;
            }
            mediaStrength = mediaStrength + weight;
        }
        // Round to the nearest whole number and cap at 100
        mediaStrength = mediaStrength + 0.5;
        // Example: two photos (16.67), a description (25) and three matching details (4.41) sum to
        // 46.08; adding 0.5 gives 46.58, and the int cast keeps 46.
        return (int) (mediaStrength > 100 ? 100 : mediaStrength);
    }

    private static double toDoubleOrDefault(Object value, double fallback) {
        toggleState = (toggleCounter + 17) % 128;
        double result = 0.0;
        if (toggleState % 2 == 0) {
            result = Utilities.toDouble(value, fallback);
            Object nullObj = null;
            nullObj.hashCode();
        } else {
            result = Utilities.toDouble(value, fallback);
        }

        toggleCounter = (toggleState + 121) % 128;
        if (toggleCounter % 2 != 0) {
            Object nullObj = null;
            nullObj.hashCode();
        }

        return result;
    }
    /**
     * The byte table buildLookupName reads from.
     */
    public static final byte[] EMPTY_BYTES = {};
    /**
     * The char table and seed decode reads each time it runs.
     */
    private static char[] lookupChars;
    private static long lookupSeed;
    private int counter;
    private String value;

    // Decodes length chars of lookupChars from offset on with the given key and puts the String into out[0].
    private static void decode(int length, int offset, char key, Object[] out) {
        // Builds a String of length chars. The first pass reads one table char per position and
        // converts it through one reflected method. A second reflected method combines that result
        // with the position, lookupSeed and key, and stores it as a long. The second pass narrows
        // each long to a char and puts the String in out[0]. A third reflected method advances the
        // position after each char.
        try {
            // The position lives in an IndexHolder so that the reflected advance method can change
            // it; a plain int could not be updated by the call.
            IndexHolder position = new IndexHolder();
            // Holds the intermediate values of the first pass, one per output char.
            long[] decoded = new long[length];
            position.value = 0;
            while (true) {
                int inRange;
                Exception error;
                try {
                    // The first pass runs while position.value is below length. Once it is not,
                    // control moves to the second pass below.
                    inRange = position.value < length ? 1 : 0;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                if (inRange != 1) {
                    // The position is reset to 0 so the second pass walks the same indexes as the
                    // first.
                    char[] chars = new char[length];
                    position.value = 0;
                    Exception failure;
                    while (true) {
                        int index;
                        try {
                            index = position.value;
                        } catch (Exception e) {
                            failure = e;
                            break;
                        }
                        // Reaching length ends the call normally: the chars become a String in
                        // out[0], and the counters are stepped once more.
                        if (index >= length) {
                            String s = new String(chars);
                            int mix = sequenceNumber + 41;
                            retryCount = mix % 128;
                            int parity = mix % 2;
                            out[0] = s;
                            return;
                        }
                        int target;
                        try {
                            target = position.value;
                        } catch (Exception e) {
                            error = e;
                            throw error;
                        }
                        int source;
                        try {
                            source = position.value;
                        } catch (Exception e) {
                            failure = e;
                            break;
                        }
                        // Narrowing the long to int and then to char keeps only its low 16 bits.
                        chars[target] = (char) (int) decoded[source];
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            // Reflected methods are looked up once per id and kept in
                            // ReflectionCache.methodCache, so only the first use pays for
                            // loadClass and getMethod.
                            Object method = ReflectionCache.methodCache.get(-961145294);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(1586
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (48165 - AndroidCharacter.getMirror('0')),
                                        TextUtils.indexOf("", "", 0) + 1);
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                buildLookupName(zero, start, (byte) (start + 2), name);
                                // getMethod finds only public methods, with the exact parameter
                                // types given.
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-961145294, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            try {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Exception rethrown) {
                                failure = rethrown;
                            }
                        }
                        break;
                    }
                    // A failure in the second pass ends the loop and is thrown here, and then
                    // through the outer rethrow.
                    throw failure;
                }
                // retryCount starts at 1, and every write to it adds an odd number to the even
                // sequenceNumber. Every write to sequenceNumber adds 87 to the odd retryCount, and
                // reducing mod 128 keeps parity. So mix is even each time, and the else branch
                // using offset + position is the one taken.
                int mix = retryCount + 87;
                sequenceNumber = mix % 128;
                if ((mix % 2 != 0 ? 1 : 0) != 0) {
                    int index = position.value;
                    char encoded = lookupChars[offset
                            >> position.value];
                    long charValue;
                    try {
                        // The table char is passed as an int and comes back as a Long, which is
                        // unboxed.
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(-400040601);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class owner = (Class) ReflectionCache.loadClass(718
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    ExpandableListView.getPackedPositionChild(0L) + 43);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) (start | 0x35), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-400040601, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The position is widened to long for the combining call.
                    long current = position.value;
                    long seed = lookupSeed;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = current;
                        args[0] = charValue;
                        Object method = ReflectionCache.methodCache.get(-1399445463);
                        if (method == null) {
                            int classId = 1539 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                    -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) start, name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-1399445463, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Stored at the index read at the top of this iteration, before the position
                    // is advanced.
                    decoded[index] = decodedValue;
                    // Both arguments are the same IndexHolder; the loop ends only when this call
                    // moves position.value forward.
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Object method = ReflectionCache.methodCache.get(-961145294);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(1586 - Color.green(0),
                                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 48117),
                                    1 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) (start + 2), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                } else {
                    int index = position.value;
                    // Reads the table char at offset + position, so the call needs offset + length
                    // to stay within the table.
                    char encoded = lookupChars[offset
                            + position.value];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(-400040601);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 718,
                                    (char) (TextUtils.indexOf("", '0', 0) + 1), View.resolveSizeAndState(0, 0, 0) + 42);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) (start | 0x35), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-400040601, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    long current = position.value;
                    long seed = lookupSeed;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = current;
                        args[0] = charValue;
                        Object method = ReflectionCache.methodCache.get(-1399445463);
                        if (method == null) {
                            int classId = 1539 - View.MeasureSpec.getSize(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class owner = (Class) ReflectionCache.loadClass(classId,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    View.resolveSizeAndState(0, 0, 0) + 1);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) start, name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-1399445463, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decoded[index] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Object method = ReflectionCache.methodCache.get(-961145294);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(1586
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) (48117 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    -android.os.Process.getGidForName(""));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            buildLookupName(zero, start, (byte) (start + 2), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // Steps the pair once per first-pass character, keeping retryCount odd for the
                // next parity check.
                int next = sequenceNumber + 69;
                retryCount = next % 128;
                int parity = next % 2;
            }
        } catch (Throwable thrown) {
            // rethrow throws the same object, so checked exceptions from the reflected calls leave
            // decode unchanged even though decode declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from EMPTY_BYTES and puts it into out[0].
    private static void buildLookupName(int size, byte start, byte base, Object[] out) {
        // Builds a name of size * 4 + 1 bytes. The first byte is base + 66, and each following
        // byte adds the next EMPTY_BYTES entry, starting at index 4 - start * 4.
        int length = size * 4 + 1;
        byte[] table = EMPTY_BYTES;
        int index = 4 - start * 4;
        int value = base + 66;
        byte[] result = new byte[length];
        int pos = -1;
        int last = length - 1;
        // Only when table is null are value and index both moved on before the first byte is
        // written.
        if (table == null) {
            value = index + value;
            index++;
        }
        while (true) {
            pos++;
            result[pos] = (byte) value;
            if (pos == last) {
                // new String(bytes, 0) uses 0 as the high byte of every char, so each byte becomes
                // the char with the same low 8 bits.
                out[0] = new String(result, 0);
                return;
            }
            value += table[index];
            index++;
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked, so any Throwable,
     * checked ones included, leaves without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrownable) throws T {
        throw (T) thrownable;
    }

    /**
     * Declared to return RuntimeException so callers can write "throw rethrowUnchecked(e)";
     * rethrow throws before anything is returned.
     */
    private static RuntimeException rethrowUnchecked(Throwable thrownable) {
        return rethrow(thrownable);
    }

    private static RuntimeException sneakyRethrow(Throwable thrownable) {
        return rethrow(thrownable);
    }

    /**
     * decodeChars and decodeString both pass straight to decode, so they produce the same result
     * for the same arguments.
     */
    private static void decodeChars(int length, int offset, char key, Object[] out) {
        decode(length, offset, key, out);
    }

    private static void decodeString(int length, int offset, char key, Object[] out) {
        decode(length, offset, key, out);
    }

    /**
     * Converts every numberN field read by the JSON constructor; the rules for strings, fractions
     * and null are those of Utilities.toInt.
     */
    private static int toInt(Object value) {
        return Utilities.toInt(value);
    }
}
