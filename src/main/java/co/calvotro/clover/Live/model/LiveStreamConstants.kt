package co.calvotro.clover.Live.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.nio.ByteBuffer
import unnamed.CharDecodeState
import unnamed.LongDecodeState
import unnamed.MethodCache

/**
 * String constants that are decoded at class load time from an encoded char table.
 */
@Suppress("DEPRECATION", "UNUSED_VARIABLE", "SENSELESS_COMPARISON")
object LiveStreamConstants {
    private var tableKey: Long = 0L
    private lateinit var encodedTable: CharArray
    private var charKey: Int = 0
    @JvmField
    val nameBytes: ByteArray = byteArrayOf()
    @JvmField
    val nameKey: Int
    private var decodeCounter: Int
    private var decodeCounterNext: Int
    private var initCounter: Int
    private var initCounterNext: Int
    @JvmField
    val MediaBrowserCompatSearchCallback: String
    @JvmField
    val MediaBrowserCompatMediaItem1: String
    @JvmField
    val MediaBrowserCompatMediaBrowserServiceCallbackImpl: String
    @JvmField
    val MediaBrowserCompatMediaItem: String
    @JvmField
    val MediaBrowserCompatSearchResultReceiver: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplBase5: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplBase6: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplBaseMediaServiceConnection1: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplBaseMediaServiceConnection: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplBaseMediaServiceConnection2: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplBase4: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplBase1: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplBase3: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplBase2: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplBase: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplApi23: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplApi26: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplApi217: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplApi216: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplApi215: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplApi214: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplApi213: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplApi21: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplApi212: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImplApi211: String
    @JvmField
    val MediaBrowserCompatMediaBrowserImpl: String
    @JvmField
    val MediaBrowserCompatItemCallbackItemCallbackApi23: String
    @JvmField
    val MediaBrowserCompatItemCallback: String
    @JvmField
    val MediaBrowserCompatItemReceiver: String
    @JvmField
    val MediaBrowserCompatCustomActionResultReceiver: String
    @JvmField
    val setInternalConnectionCallback: String
    @JvmField
    val MediaBrowserCompatConnectionCallbackConnectionCallbackApi21: String
    @JvmField
    val MediaBrowserCompatCustomActionCallback: String
    @JvmField
    val onConnectionSuspended_2: String
    @JvmField
    val MediaBrowserCompatConnectionCallbackConnectionCallbackInternal: String
    @JvmField
    val onConnectionFailed: String
    @JvmField
    val MediaBrowserCompatCallbackHandler: String
    @JvmField
    val onConnected: String
    @JvmField
    val MediaBrowserCompatConnectionCallback: String
    @JvmField
    val MediaBrowserCompatApi21Impl: String
    @JvmField
    val AudioAttributesCompatParcelizer: String
    @JvmField
    val AudioAttributesImplBaseParcelizer: String
    @JvmField
    val AudioAttributesImplApi21Parcelizer: String
    @JvmField
    val MediaBrowserCompat: String
    @JvmField
    val AudioAttributesImplApi26Parcelizer: String
    @JvmField
    val writeTypedObject: String
    @JvmField
    val write: String
    @JvmField
    val read: String
    @JvmField
    val RemoteActionCompatParcelizer: String
    @JvmField
    val IconCompatParcelizer: String
    @JvmField
    val access100: String
    @JvmField
    val getInterfaceDescriptor: String
    @JvmField
    val access000: String
    @JvmField
    val INotificationSideChannel_Parcel: String
    @JvmField
    val readTypedObject: String
    @JvmField
    val cancelAll: String
    @JvmField
    val INotificationSideChannelDefault: String
    @JvmField
    val INotificationSideChannelStub: String
    @JvmField
    val INotificationSideChannelStubProxy: String
    @JvmField
    val INotificationSideChannel: String
    @JvmField
    val cancel: String
    @JvmField
    val IPostMessageService: String
    @JvmField
    val IPostMessageServiceStubProxy: String
    @JvmField
    val IPostMessageServiceStub: String
    @JvmField
    val ICustomTabsService: String
    @JvmField
    val ICustomTabsServiceStubProxy: String
    @JvmField
    val onTransact: String
    @JvmField
    val ICustomTabsCallbackStubProxy: String
    @JvmField
    val ICustomTabsServiceStub: String
    @JvmField
    val asBinder: String
    @JvmField
    val aValue: String
    @JvmField
    val ICustomTabsCallback_1: String
    @JvmField
    val ICustomTabsCallbackStub: String
    @JvmField
    val asInterface: String

    init {
        nameKey = 159
        decodeCounter = 0
        decodeCounterNext = 1
        initCounter = 0
        initCounterNext = 1
        initEncodedTable()
        MediaBrowserCompatSearchCallback = run {
            val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 11
            val keyChars = charArrayOf()
            val rotation = 9 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val offset = 278 - TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaItem1 = run {
            val length = View.MeasureSpec.getSize(0) + 2
            val keyChars = charArrayOf('\uffe6', '\u001a')
            val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val rotation = 1 - (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1)
            val offset = KeyEvent.getModifierMetaStateMask().toByte() + 249
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserServiceCallbackImpl = run {
            val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1
            val keyChars = charArrayOf('\u0000')
            val rotation = 1 - View.resolveSizeAndState(0, 0, 0)
            val offset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 274
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaItem = run {
            val key = KeyEvent.getDeadChar(0, 0).toChar()
            val start = Color.alpha(0)
            val minVolume = AudioTrack.getMinVolume()
            val length = 2 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatSearchResultReceiver = run {
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val key = (cpuTime.compareTo(0L) + 52873).toChar()
            val start = (ViewConfiguration.getTouchSlop() shr 8) + 2
            val length = 1 - Color.green(0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplBase5 = run {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val length = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2
            val keyChars = charArrayOf('\uffe6', '\u001b')
            val rotation = 2 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 248
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplBase6 = run {
            val friction = ViewConfiguration.getScrollFriction()
            val key = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar()
            val start = 2 - TextUtils.lastIndexOf("", '0', 0, 0)
            val length = View.resolveSize(0, 0) + 1
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplBaseMediaServiceConnection1 = run {
            val friction = ViewConfiguration.getScrollFriction()
            val length = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 3
            val keyChars = charArrayOf()
            val rotation = 4 - Gravity.getAbsoluteGravity(0, 0)
            val offset = (ViewConfiguration.getTouchSlop() shr 8) + 285
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplBaseMediaServiceConnection = run {
            val length = 8 - TextUtils.lastIndexOf("", '0')
            val keyChars = charArrayOf()
            val rotation = View.resolveSize(0, 0) + 9
            val offset = 282 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplBaseMediaServiceConnection2 = run {
            val length = (ViewConfiguration.getEdgeSlop() shr 16) + 11
            val keyChars = charArrayOf()
            val rotation = TextUtils.indexOf("", "", 0) + 1
            val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 274
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplBase4 = run {
            val length = 2 - TextUtils.lastIndexOf("", '0', 0)
            val keyChars = charArrayOf()
            val rotation = TextUtils.getTrimmedLength("") + 1
            val offset = 283 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplBase1 = run {
            val length = View.combineMeasuredStates(0, 0) + 19
            val keyChars = charArrayOf()
            val rotation = 3 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val offset = ExpandableListView.getPackedPositionChild(0L) + 277
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplBase3 = run {
            val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val start = 4 - Gravity.getAbsoluteGravity(0, 0)
            val length = (ViewConfiguration.getWindowTouchSlop() shr 8) + 9
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplBase2 = run {
            val key = (Color.argb(0, 0, 0, 0) + 9299).toChar()
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val start = 12 - childPosition.compareTo(0L)
            val length = 8 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplBase = run {
            val key = (40324 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
            val start = View.resolveSize(0, 0) + 21
            val length = TextUtils.lastIndexOf("", '0') + 7
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplApi23 = run {
            val key = Drawable.resolveOpacity(0, 0).toChar()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val start = groupPosition.compareTo(0L) + 27
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = 6 - zoomTimeout.compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplApi26 = run {
            val key = (View.resolveSize(0, 0) + 18090).toChar()
            val start = KeyEvent.getDeadChar(0, 0) + 32
            val length = 4 - ExpandableListView.getPackedPositionType(0L)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplApi217 = run {
            val key = (32817 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
            val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val start = 36 - (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = 4 - zoomTimeout.compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplApi216 = run {
            val length = TextUtils.lastIndexOf("", '0', 0) + 14
            val keyChars = charArrayOf()
            val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val rotation = (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1) + 12
            val offset = 276 - View.MeasureSpec.getMode(0)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplApi215 = run {
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val length = groupPosition.compareTo(0L) + 4
            val keyChars = charArrayOf()
            val rotation = 2 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val friction = ViewConfiguration.getScrollFriction()
            val offset = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 276
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplApi214 = run {
            val length = 9 - (android.os.Process.myTid() shr 22)
            val keyChars = charArrayOf()
            val rotation = KeyEvent.keyCodeFromString("") + 3
            val offset = 278 - Color.alpha(0)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplApi213 = run {
            val key = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 33344).toChar()
            val friction = ViewConfiguration.getScrollFriction()
            val start = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 38
            val length = 12 - TextUtils.getCapsMode("", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplApi21 = run {
            val key = (17292 - AndroidCharacter.getMirror('0').code).toChar()
            val start = 51 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val length = 18 - Color.blue(0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplApi212 = run {
            val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val start = -16777147 - Color.rgb(0, 0, 0)
            val length = Drawable.resolveOpacity(0, 0) + 19
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImplApi211 = run {
            val length = 7 - TextUtils.indexOf("", '0', 0)
            val keyChars = charArrayOf()
            val rotation = 4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val uptime = SystemClock.uptimeMillis()
            val offset = 278 - uptime.compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatMediaBrowserImpl = run {
            val key = ((KeyEvent.getMaxKeyCode() shr 16) + 46549).toChar()
            val pointLength = PointF.length(0.0f, 0.0f)
            val start = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 88
            val length = ExpandableListView.getPackedPositionChild(0L) + 14
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatItemCallbackItemCallbackApi23 = run {
            val key = (7274 - View.resolveSizeAndState(0, 0, 0)).toChar()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val start = groupPosition.compareTo(0L) + 101
            val length = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatItemCallback = run {
            val length = Color.red(0) + 6
            val keyChars = charArrayOf()
            val rotation = 4 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val offset = View.MeasureSpec.getSize(0) + 277
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatItemReceiver = run {
            val pointLength = PointF.length(0.0f, 0.0f)
            val key = (61902 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
            val realtime = SystemClock.elapsedRealtime()
            val start = realtime.compareTo(0L) + 106
            val length = ExpandableListView.getPackedPositionType(0L) + 7
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatCustomActionResultReceiver = run {
            val key = (5038 - KeyEvent.keyCodeFromString("")).toChar()
            val start = 114 - (ViewConfiguration.getTouchSlop() shr 8)
            val length = 9 - KeyEvent.getModifierMetaStateMask().toByte()
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        setInternalConnectionCallback = run {
            val length = 25 - TextUtils.indexOf("", '0')
            val keyChars = charArrayOf()
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val rotation = cpuTime.compareTo(0L) + 24
            val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 277
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatConnectionCallbackConnectionCallbackApi21 = run {
            val key = (TextUtils.getTrimmedLength("") + 24331).toChar()
            val start = View.MeasureSpec.getSize(0) + 124
            val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 12
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatCustomActionCallback = run {
            val length = 20 - ImageFormat.getBitsPerPixel(0)
            val keyChars = charArrayOf()
            val rotation = 6 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val offset = (KeyEvent.getMaxKeyCode() shr 16) + 277
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        onConnectionSuspended_2 = run {
            val key = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 11432).toChar()
            val start = View.MeasureSpec.makeMeasureSpec(0, 0) + 136
            val length = 15 - TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatConnectionCallbackConnectionCallbackInternal = run {
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val key = (groupPosition.compareTo(0L) + 45534).toChar()
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val start = 153 - realtimeNanos.compareTo(0L)
            val length = 11 - View.resolveSize(0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        onConnectionFailed = run {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val length = threadTime.compareTo(-1L) + 26
            val keyChars = charArrayOf()
            val rotation = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1
            val offset = 277 - TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatCallbackHandler = run {
            val key = (223 - Color.blue(0)).toChar()
            val start = Color.alpha(0) + 163
            val complexFloat = TypedValue.complexToFloat(0)
            val length = 33 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        onConnected = run {
            val key = (44715 - (android.os.Process.myPid() shr 22)).toChar()
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val start = childPosition.compareTo(0L) + 197
            val length = TextUtils.indexOf("", '0', 0) + 29
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatConnectionCallback = run {
            val key = (33345 - Color.alpha(0)).toChar()
            val start = 224 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val length = Color.red(0) + 27
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompatApi21Impl = run {
            val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = ((if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1) + 20444).toChar()
            val start = 251 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val length = 25 - (ViewConfiguration.getTapTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        AudioAttributesCompatParcelizer = run {
            val friction = ViewConfiguration.getScrollFriction()
            val key = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 5170).toChar()
            val start = TextUtils.getOffsetAfter("", 0) + 276
            val length = 27 - KeyEvent.keyCodeFromString("")
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        AudioAttributesImplBaseParcelizer = run {
            val key = View.MeasureSpec.getMode(0).toChar()
            val start = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 303
            val length = (ViewConfiguration.getTouchSlop() shr 8) + 25
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        AudioAttributesImplApi21Parcelizer = run {
            val key = (android.os.Process.myPid() shr 22).toChar()
            val start = -16776888 - Color.rgb(0, 0, 0)
            val length = 26 - TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        MediaBrowserCompat = run {
            val length = 33 - View.MeasureSpec.getSize(0)
            val keyChars = charArrayOf()
            val rotation = 23 - android.os.Process.getGidForName("")
            val realtime = SystemClock.elapsedRealtime()
            val offset = 278 - realtime.compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        AudioAttributesImplApi26Parcelizer = run {
            val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
            val start = (ViewConfiguration.getFadingEdgeLength() shr 16) + 355
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val length = 29 - cpuTime.compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        writeTypedObject = run {
            val key = (TextUtils.indexOf("", '0') + 1).toChar()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val start = 383 - groupPosition.compareTo(0L)
            val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 27
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        write = run {
            val length = View.getDefaultSize(0, 0) + 25
            val keyChars = charArrayOf()
            val rotation = View.MeasureSpec.getMode(0) + 12
            val maxVolume = AudioTrack.getMaxVolume()
            val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 275
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        read = run {
            val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 27
            val keyChars = charArrayOf()
            val rotation = 25 - TextUtils.indexOf("", '0', 0)
            val offset = 276 - TextUtils.getOffsetBefore("", 0)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        RemoteActionCompatParcelizer = run {
            val length = 8 - KeyEvent.getModifierMetaStateMask().toByte()
            val keyChars = charArrayOf()
            val rotation = 4 - Color.red(0)
            val offset = ImageFormat.getBitsPerPixel(0) + 274
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        IconCompatParcelizer = run {
            val length = MotionEvent.axisFromString("") + 16
            val keyChars = charArrayOf()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val rotation = 8 - threadTime.compareTo(-1L)
            val offset = TextUtils.getOffsetAfter("", 0) + 277
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        access100 = run {
            val complexFloat = TypedValue.complexToFloat(0)
            val key = ((if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) + 15795).toChar()
            val start = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 410
            val length = 16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        getInterfaceDescriptor = run {
            val key = Gravity.getAbsoluteGravity(0, 0).toChar()
            val start = 425 - MotionEvent.axisFromString("")
            val length = 15 - TextUtils.lastIndexOf("", '0', 0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        access000 = run {
            val length = 9 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val keyChars = charArrayOf()
            val rotation = (ViewConfiguration.getJumpTapTimeout() shr 16) + 8
            val offset = 280 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        INotificationSideChannel_Parcel = run {
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val key = (26991 - cpuTime.compareTo(0L)).toChar()
            val start = ExpandableListView.getPackedPositionChild(0L) + 443
            val length = 8 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        readTypedObject = run {
            val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
            val keyChars = charArrayOf()
            val rotation = 2 - View.resolveSizeAndState(0, 0, 0)
            val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 277
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        cancelAll = run {
            val key = (View.resolveSize(0, 0) + 25366).toChar()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val start = threadTime.compareTo(-1L) + 449
            val length = 5 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        INotificationSideChannelDefault = run {
            val key = (51929 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
            val start = 455 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = 5 - zoomTimeout.compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        INotificationSideChannelStub = run {
            val key = (26208 - TextUtils.indexOf("", "", 0)).toChar()
            val start = TextUtils.lastIndexOf("", '0') + 460
            val friction = ViewConfiguration.getScrollFriction()
            val length = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 4
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        INotificationSideChannelStubProxy = run {
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val key = (52367 - cpuTime.compareTo(0L)).toChar()
            val start = 464 - KeyEvent.getDeadChar(0, 0)
            val length = View.MeasureSpec.getSize(0) + 15
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        INotificationSideChannel = run {
            val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1).toChar()
            val start = AndroidCharacter.getMirror('0').code + 431
            val length = 7 - View.resolveSize(0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        cancel = run {
            val length = ExpandableListView.getPackedPositionGroup(0L) + 4
            val keyChars = charArrayOf()
            val rotation = 2 - ImageFormat.getBitsPerPixel(0)
            val offset = 278 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        IPostMessageService = run {
            val key = (15061 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
            val start = TextUtils.getCapsMode("", 0, 0) + 486
            val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        IPostMessageServiceStubProxy = run {
            val key = Color.green(0).toChar()
            val complexFloat = TypedValue.complexToFloat(0)
            val start = 492 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
            val length = 5 - TextUtils.indexOf("", "", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        IPostMessageServiceStub = run {
            val key = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 3598).toChar()
            val start = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 497
            val length = 9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        ICustomTabsService = run {
            val length = TextUtils.getTrimmedLength("") + 5
            val keyChars = charArrayOf()
            val realtime = SystemClock.elapsedRealtime()
            val rotation = 3 - realtime.compareTo(0L)
            val offset = 276 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        ICustomTabsServiceStubProxy = run {
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val key = groupPosition.compareTo(0L).toChar()
            val start = 506 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val length = android.os.Process.getGidForName("") + 5
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        onTransact = run {
            val key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val start = 509 - KeyEvent.getModifierMetaStateMask().toByte()
            val length = 4 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        ICustomTabsCallbackStubProxy = run {
            val friction = ViewConfiguration.getScrollFriction()
            val length = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 12
            val keyChars = charArrayOf()
            val rotation = 9 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val offset = KeyEvent.normalizeMetaState(0) + 279
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        ICustomTabsServiceStub = run {
            val length = 11 - (KeyEvent.getMaxKeyCode() shr 16)
            val keyChars = charArrayOf()
            val rotation = 8 - (ViewConfiguration.getTouchSlop() shr 8)
            val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 279
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        asBinder = run {
            val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val start = 515 - zoomTimeout.compareTo(0L)
            val length = 10 - TextUtils.indexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        aValue = run {
            val length = (KeyEvent.getMaxKeyCode() shr 16) + 32
            val keyChars = charArrayOf()
            val rotation = Color.alpha(0) + 8
            val offset = 277 - TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, true, rotation, offset, out)
            (out[0] as String).intern()
        }
        ICustomTabsCallback_1 = run {
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = realtimeNanos.compareTo(0L) + 31
            val keyChars = charArrayOf()
            val rotation = (ViewConfiguration.getEdgeSlop() shr 16) + 8
            val offset = 276 - ExpandableListView.getPackedPositionChild(0L)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, keyChars, false, rotation, offset, out)
            (out[0] as String).intern()
        }
        ICustomTabsCallbackStub = run {
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val key = (cpuTime.compareTo(0L) - 1).toChar()
            val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val start = 525 - (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1)
            val length = View.combineMeasuredStates(0, 0) + 8
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        asInterface = run {
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val key = (cpuTime.compareTo(0L) + 43139).toChar()
            val start = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 533
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val length = 3 - groupPosition.compareTo(0L)
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, start, length, out)
            (out[0] as String).intern()
        }
        val step = initCounterNext + 101
        initCounter = step % 128
        val parity = step % 2
    }

    /**
     * Shifts [keyChars] by [offset], maps each char through a reflected routine,
     * rotates the result by [rotation] and reverses it when [reverse] is set.
     */
    @JvmStatic
    private fun decryptString(length: Int, keyChars: CharArray, reverse: Boolean, rotation: Int, offset: Int, destination: Array<Any?>) {
        val state = CharDecodeState()
        var chars = CharArray(length)
        state.index = 0
        while ((if (state.index < length) 0 else 1) != 1) {
            state.current = keyChars[state.index]
            chars[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val current = chars[position]
            val key = charKey
            val mapped: Char = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = current.code
                var method = MethodCache.cache.get(1741952746)
                if (method == null) {
                    method = (MethodCache.loadClass(1739 - View.combineMeasuredStates(0, 0),
                            (1012 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            62 - Color.argb(0, 0, 0, 0)) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodCache.cache.put(1741952746, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            chars[position] = mapped
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                var method = MethodCache.cache.get(1215437583)
                if (method == null) {
                    val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val ownerClass = MethodCache.loadClass((if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1) + 1540,
                            (30484 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            1 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), (zero.toInt() or 0xf).toByte().toShort(), zero.toShort(), nameOut)
                    method = ownerClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    MethodCache.cache.put(1215437583, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        if (rotation > 0) {
            val entryStep = decodeCounterNext + 65
            decodeCounter = entryStep % 128
            val entryParity = entryStep % 2
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            val exitStep = decodeCounter + 83
            decodeCounterNext = exitStep % 128
            val exitParity = exitStep % 2
        }
        if ((if (reverse) 14 else 25) == 14) {
            val entryStep = decodeCounter + 59
            decodeCounterNext = entryStep % 128
            val entryParity = entryStep % 2
            val reversed = CharArray(length)
            state.index = 0
            while ((if (state.index < length) 97 else 47) != 47) {
                reversed[state.index] = chars[length - state.index - 1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = MethodCache.cache.get(1215437583)
                    if (method == null) {
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val ownerClass = MethodCache.loadClass(1539 - childPosition.compareTo(0L),
                                (30485 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                1 - (android.os.Process.myPid() shr 22)) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), (zero.toInt() or 0xf).toByte().toShort(), zero.toShort(), nameOut)
                        method = ownerClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(1215437583, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val exitStep = decodeCounter + 125
            decodeCounterNext = exitStep % 128
            val exitParity = exitStep % 2
            chars = reversed
        }
        val result = String(chars)
        val step = decodeCounterNext + 41
        decodeCounter = step % 128
        val parity = step % 2
        destination[0] = result
    }

    /**
     * Reads [length] chars of the encoded table from [start], mixes each with [key]
     * through reflected routines and writes the resulting string to [destination].
     */
    @JvmStatic
    private fun decodeChars(key: Char, start: Int, length: Int, destination: Array<Any?>) {
        val state = LongDecodeState()
        val values = LongArray(length)
        state.index = 0
        val entryStep = decodeCounter + 59
        decodeCounterNext = entryStep % 128
        val entryParity = entryStep % 2
        while (state.index < length) {
            val position = state.index
            val encoded = encodedTable[start + state.index]
            val expanded: Long = try {
                val args = arrayOf<Any?>(encoded.code)
                var method = MethodCache.cache.get(-400040601)
                if (method == null) {
                    val ownerClass = MethodCache.loadClass(718 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            90 - AndroidCharacter.getMirror('0').code) as Class<*>
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), zeroCopy.toShort(), zeroCopy.toShort(), nameOut)
                    method = ownerClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    MethodCache.cache.put(-400040601, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val index = state.index.toLong()
            val seed = tableKey
            val mixed: Long = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = key.code
                args[2] = seed
                args[1] = index
                args[0] = expanded
                var method = MethodCache.cache.get(-1399445463)
                if (method == null) {
                    val ownerClass = MethodCache.loadClass((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1539,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            -MotionEvent.axisFromString("")) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), (zero.toInt() or 0x35).toByte().toShort(), zero.toShort(), nameOut)
                    method = ownerClass.getMethod(nameOut[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodCache.cache.put(-1399445463, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            values[position] = mixed
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                var method = MethodCache.cache.get(-961145294)
                if (method == null) {
                    val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val ownerClass = MethodCache.loadClass(realtimeNanos.compareTo(0L) + 1585,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 48117).toChar(),
                            1 - KeyEvent.normalizeMetaState(0)) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), (zero.toInt() or 0x33).toByte().toShort(), zero.toShort(), nameOut)
                    method = ownerClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    MethodCache.cache.put(-961145294, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        val chars = CharArray(length)
        state.index = 0
        while (true) {
            if ((if (state.index < length) 35 else 64) != 35) {
                val result = String(chars)
                val step = decodeCounter + 19
                decodeCounterNext = step % 128
                val parity = step % 2
                destination[0] = result
                return
            }
            val step = decodeCounter + 19
            decodeCounterNext = step % 128
            val parity = step % 2
            chars[state.index] = values[state.index].toInt().toChar()
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                var method = MethodCache.cache.get(-961145294)
                if (method == null) {
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val ownerClass = MethodCache.loadClass(1586 - groupPosition.compareTo(0L),
                            (48117 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), (zero.toInt() or 0x33).toByte().toShort(), zero.toShort(), nameOut)
                    method = ownerClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    MethodCache.cache.put(-961145294, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }

    /** Loads the encoded char table and the keys used to decode it. */
    @JvmStatic
    internal fun initEncodedTable() {
        charKey = 1932100728
        val table = CharArray(536)
        ByteBuffer.wrap(""
                .toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(table, 0, 536)
        encodedTable = table
        tableKey = -2617594739549248235L
    }

    /** Builds a short name by summing steps from [nameBytes] onto a start value. */
    @JvmStatic
    private fun decodeName(first: Short, second: Short, third: Short, destination: Array<Any?>) {
        val length = 1 - first * 2
        var value = 119 - second
        val steps = nameBytes
        var stepIndex = 4 - third * 4
        val bytes = ByteArray(length)
        var written: Int
        if (steps == null) {
            value = length + value
            written = 0
            stepIndex++
        } else {
            written = 0
        }
        while (true) {
            val next = written + 1
            bytes[written] = value.toByte()
            if (next == length) {
                destination[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            value += steps[stepIndex]
            written = next
            stepIndex++
        }
    }
}
