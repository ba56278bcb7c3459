package co.calvotro.clover.Fragments;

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

import unnamed.onConnectionSuspended;
import unnamed.read;

public class Tags {

    private static long seed;
    private static char[] charTable;
    public static final byte[] $$a = {};
    public static final int $$b;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    public static final String MediaBrowserCompat$MediaBrowserImplApi23;
    public static final String MediaBrowserCompat$MediaBrowserImplApi26;
    public static final String MediaBrowserCompat$MediaBrowserImplApi21$5;
    public static final String MediaBrowserCompat$MediaBrowserImplApi21$7;
    public static final String MediaBrowserCompat$MediaBrowserImplApi21$6;
    public static final String MediaBrowserCompat$MediaBrowserImplApi21$3;
    public static final String MediaBrowserCompat$MediaBrowserImplApi21$2;
    public static final String MediaBrowserCompat$MediaBrowserImplApi21;
    public static final String MediaBrowserCompat$MediaBrowserImplApi21$4;
    public static final String MediaBrowserCompat$MediaBrowserImplApi21$1;
    public static final String MediaBrowserCompat$CustomActionResultReceiver;
    public static final String MediaBrowserCompat$ItemReceiver;
    public static final String MediaBrowserCompat$MediaBrowserImpl;
    public static final String MediaBrowserCompat$ItemCallback;
    public static final String MediaBrowserCompat$ItemCallback$ItemCallbackApi23;
    public static final String setInternalConnectionCallback;
    public static final String onConnectionSuspended_2;
    public static final String MediaBrowserCompat$CustomActionCallback;
    public static final String MediaBrowserCompat$ConnectionCallback$ConnectionCallbackApi21;
    public static final String MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;
    public static final String MediaBrowserCompat$Api21Impl;
    public static final String onConnected;
    public static final String MediaBrowserCompat$CallbackHandler;
    public static final String onConnectionFailed;
    public static final String MediaBrowserCompat$ConnectionCallback;
    public static final String AudioAttributesImplApi21Parcelizer;
    public static final String AudioAttributesCompatParcelizer;
    public static final String AudioAttributesImplBaseParcelizer;
    public static final String MediaBrowserCompat;
    public static final String AudioAttributesImplApi26Parcelizer;
    public static final String IconCompatParcelizer;
    public static final String read;
    public static final String writeTypedObject;
    public static final String write;
    public static final String RemoteActionCompatParcelizer;
    public static final String INotificationSideChannel$_Parcel;
    public static final String getInterfaceDescriptor;
    public static final String readTypedObject;
    public static final String access$100;
    public static final String access$000;
    public static final String notify;
    public static final String INotificationSideChannel$Default;
    public static final String INotificationSideChannel$Stub$Proxy;
    public static final String INotificationSideChannel$Stub;
    public static final String cancelAll;
    public static final String IPostMessageService$Stub$Proxy;
    public static final String INotificationSideChannel;
    public static final String IPostMessageService$Stub;
    public static final String IPostMessageService;
    public static final String cancel;
    public static final String ICustomTabsService$Stub;
    public static final String ICustomTabsCallback$Stub$Proxy;
    public static final String ICustomTabsService;
    public static final String ICustomTabsService$Stub$Proxy;
    public static final String onTransact;
    public static final String asBinder;
    public static final String ICustomTabsCallback;
    public static final String asInterface;
    public static final String ICustomTabsCallback$Stub;
    public static final String a;

    static {
        $$b = 61;
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        initCharTable();

        char key;
        int length;
        int offset;
        Object[] out;
        double quartSec;
        float level;
        long time;

        quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        key = (char) ((quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) + 59851);
        length = (android.os.Process.myTid() >> 22) + 24;
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImplApi23 = ((String) out[0]).intern();

        key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        length = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        offset = TextUtils.getOffsetAfter("", 0) + 24;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImplApi26 = ((String) out[0]).intern();

        key = (char) (64096 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        length = Color.argb(0, 0, 0, 0) + 14;
        time = SystemClock.currentThreadTimeMillis();
        offset = (time < -1L ? -1 : time == -1L ? 0 : 1) + 42;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImplApi21$5 = ((String) out[0]).intern();

        key = (char) (51498 - TextUtils.indexOf("", "", 0));
        length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 29;
        offset = 57 - (ViewConfiguration.getTouchSlop() >> 8);
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImplApi21$7 = ((String) out[0]).intern();

        key = (char) View.MeasureSpec.getMode(0);
        length = 19 - MotionEvent.axisFromString("");
        offset = 86 - (android.os.Process.myPid() >> 22);
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImplApi21$6 = ((String) out[0]).intern();

        key = (char) (View.resolveSize(0, 0) + 28435);
        length = 12 - KeyEvent.normalizeMetaState(0);
        offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 106;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImplApi21$3 = ((String) out[0]).intern();

        key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        length = 16 - KeyEvent.keyCodeFromString("");
        offset = View.getDefaultSize(0, 0) + 118;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImplApi21$2 = ((String) out[0]).intern();

        time = SystemClock.elapsedRealtimeNanos();
        key = (char) ((time < 0L ? -1 : time == 0L ? 0 : 1) + 32340);
        level = AudioTrack.getMaxVolume();
        length = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 29;
        offset = TextUtils.indexOf("", "", 0, 0) + 134;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImplApi21 = ((String) out[0]).intern();

        key = (char) (16024 - AndroidCharacter.getMirror('0'));
        length = 6 - View.getDefaultSize(0, 0);
        offset = 164 - TextUtils.getCapsMode("", 0, 0);
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImplApi21$4 = ((String) out[0]).intern();

        level = AudioTrack.getMinVolume();
        key = (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        length = TextUtils.indexOf("", '0', 0) + 12;
        offset = Gravity.getAbsoluteGravity(0, 0) + 170;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImplApi21$1 = ((String) out[0]).intern();

        key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        length = Color.rgb(0, 0, 0) + 16777236;
        offset = Drawable.resolveOpacity(0, 0) + 181;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$CustomActionResultReceiver = ((String) out[0]).intern();

        key = (char) (MotionEvent.axisFromString("") + 62774);
        length = View.MeasureSpec.getSize(0) + 20;
        level = AudioTrack.getMinVolume();
        offset = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 201;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$ItemReceiver = ((String) out[0]).intern();

        key = (char) (View.combineMeasuredStates(0, 0) + 45834);
        quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        length = (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) + 14;
        offset = 221 - (android.os.Process.myPid() >> 22);
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$MediaBrowserImpl = ((String) out[0]).intern();

        level = PointF.length(0.0F, 0.0F);
        key = (char) (7219 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1));
        level = TypedValue.complexToFloat(0);
        length = 12 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        offset = 234 - TextUtils.indexOf("", '0', 0, 0);
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$ItemCallback = ((String) out[0]).intern();

        key = (char) (Color.argb(0, 0, 0, 0) + 55129);
        length = (ViewConfiguration.getTapTimeout() >> 16) + 17;
        level = TypedValue.complexToFloat(0);
        offset = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 247;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$ItemCallback$ItemCallbackApi23 = ((String) out[0]).intern();

        key = (char) (21627 - TextUtils.lastIndexOf("", '0', 0, 0));
        time = SystemClock.uptimeMillis();
        length = 17 - (time < 0L ? -1 : time == 0L ? 0 : 1);
        offset = 264 - Color.alpha(0);
        out = new Object[1];
        decode(key, length, offset, out);
        setInternalConnectionCallback = ((String) out[0]).intern();

        key = (char) (23373 - (ViewConfiguration.getEdgeSlop() >> 16));
        length = Gravity.getAbsoluteGravity(0, 0) + 11;
        offset = 280 - View.combineMeasuredStates(0, 0);
        out = new Object[1];
        decode(key, length, offset, out);
        onConnectionSuspended_2 = ((String) out[0]).intern();

        key = (char) (Color.alpha(0) + 19436);
        level = TypedValue.complexToFloat(0);
        length = 18 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        offset = View.MeasureSpec.getMode(0) + 291;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$CustomActionCallback = ((String) out[0]).intern();

        key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 44237);
        length = 17 - TextUtils.getCapsMode("", 0, 0);
        offset = 309 - (android.os.Process.myPid() >> 22);
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$ConnectionCallback$ConnectionCallbackApi21 = ((String) out[0]).intern();

        key = (char) (40712 - Gravity.getAbsoluteGravity(0, 0));
        length = TextUtils.indexOf("", '0', 0) + 13;
        offset = MotionEvent.axisFromString("") + 327;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal = ((String) out[0]).intern();

        key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        length = 5 - KeyEvent.getDeadChar(0, 0);
        offset = View.MeasureSpec.getMode(0) + 338;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$Api21Impl = ((String) out[0]).intern();

        time = SystemClock.uptimeMillis();
        key = (char) (5150 - (time < 0L ? -1 : time == 0L ? 0 : 1));
        length = Drawable.resolveOpacity(0, 0) + 18;
        offset = 343 - KeyEvent.normalizeMetaState(0);
        out = new Object[1];
        decode(key, length, offset, out);
        onConnected = ((String) out[0]).intern();

        key = (char) (Color.alpha(0) + 9443);
        length = 4 - (ViewConfiguration.getPressedStateDuration() >> 16);
        offset = 409 - AndroidCharacter.getMirror('0');
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$CallbackHandler = ((String) out[0]).intern();

        key = (char) (android.os.Process.myTid() >> 22);
        level = AudioTrack.getMinVolume();
        length = 14 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        offset = 365 - (ViewConfiguration.getScrollBarSize() >> 8);
        out = new Object[1];
        decode(key, length, offset, out);
        onConnectionFailed = ((String) out[0]).intern();

        key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        length = 9 - (ViewConfiguration.getTouchSlop() >> 8);
        offset = 378 - TextUtils.indexOf("", '0');
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat$ConnectionCallback = ((String) out[0]).intern();

        time = SystemClock.elapsedRealtimeNanos();
        key = (char) (30489 - (time < 0L ? -1 : time == 0L ? 0 : 1));
        length = Drawable.resolveOpacity(0, 0) + 16;
        offset = (ViewConfiguration.getTouchSlop() >> 8) + 388;
        out = new Object[1];
        decode(key, length, offset, out);
        AudioAttributesImplApi21Parcelizer = ((String) out[0]).intern();

        key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        level = PointF.length(0.0F, 0.0F);
        length = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 32;
        offset = ExpandableListView.getPackedPositionGroup(0L) + 404;
        out = new Object[1];
        decode(key, length, offset, out);
        AudioAttributesCompatParcelizer = ((String) out[0]).intern();

        key = (char) (7656 - MotionEvent.axisFromString(""));
        time = ViewConfiguration.getZoomControlsTimeout();
        length = (time < 0L ? -1 : time == 0L ? 0 : 1) + 22;
        offset = 435 - TextUtils.indexOf("", '0', 0, 0);
        out = new Object[1];
        decode(key, length, offset, out);
        AudioAttributesImplBaseParcelizer = ((String) out[0]).intern();

        key = (char) (ExpandableListView.getPackedPositionType(0L) + 53311);
        length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
        offset = View.resolveSize(0, 0) + 459;
        out = new Object[1];
        decode(key, length, offset, out);
        MediaBrowserCompat = ((String) out[0]).intern();

        key = (char) View.MeasureSpec.getSize(0);
        length = (ViewConfiguration.getEdgeSlop() >> 16) + 24;
        offset = 473 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        out = new Object[1];
        decode(key, length, offset, out);
        AudioAttributesImplApi26Parcelizer = ((String) out[0]).intern();

        level = TypedValue.complexToFloat(0);
        key = (char) ((level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 65331);
        length = 28 - TextUtils.indexOf("", "", 0);
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 498;
        out = new Object[1];
        decode(key, length, offset, out);
        IconCompatParcelizer = ((String) out[0]).intern();

        key = (char) (54783 - KeyEvent.keyCodeFromString(""));
        length = 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        offset = 525 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        out = new Object[1];
        decode(key, length, offset, out);
        read = ((String) out[0]).intern();

        key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 13191);
        length = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
        offset = Color.red(0) + 536;
        out = new Object[1];
        decode(key, length, offset, out);
        writeTypedObject = ((String) out[0]).intern();

        key = (char) TextUtils.indexOf("", "", 0);
        time = SystemClock.uptimeMillis();
        length = (time < 0L ? -1 : time == 0L ? 0 : 1) + 13;
        offset = 600 - AndroidCharacter.getMirror('0');
        out = new Object[1];
        decode(key, length, offset, out);
        write = ((String) out[0]).intern();

        key = (char) (View.resolveSize(0, 0) + 27922);
        length = 15 - KeyEvent.getDeadChar(0, 0);
        offset = Color.blue(0) + 566;
        out = new Object[1];
        decode(key, length, offset, out);
        RemoteActionCompatParcelizer = ((String) out[0]).intern();

        key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        length = 25 - (ViewConfiguration.getTouchSlop() >> 8);
        offset = 581 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        out = new Object[1];
        decode(key, length, offset, out);
        INotificationSideChannel$_Parcel = ((String) out[0]).intern();

        key = (char) (-1 - MotionEvent.axisFromString(""));
        level = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        length = 9 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        offset = TextUtils.indexOf("", "") + 606;
        out = new Object[1];
        decode(key, length, offset, out);
        getInterfaceDescriptor = ((String) out[0]).intern();

        key = (char) (View.MeasureSpec.getSize(0) + 4927);
        length = (android.os.Process.myTid() >> 22) + 9;
        offset = 614 - MotionEvent.axisFromString("");
        out = new Object[1];
        decode(key, length, offset, out);
        readTypedObject = ((String) out[0]).intern();

        key = (char) (android.os.Process.myPid() >> 22);
        length = 18 - TextUtils.getTrimmedLength("");
        quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = 624 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
        out = new Object[1];
        decode(key, length, offset, out);
        access$100 = ((String) out[0]).intern();

        key = (char) (View.MeasureSpec.getSize(0) + 26858);
        time = ExpandableListView.getPackedPositionForGroup(0);
        length = 21 - (time < 0L ? -1 : time == 0L ? 0 : 1);
        offset = View.MeasureSpec.getSize(0) + 642;
        out = new Object[1];
        decode(key, length, offset, out);
        access$000 = ((String) out[0]).intern();

        level = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        key = (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        time = SystemClock.elapsedRealtime();
        length = 17 - (time < 0L ? -1 : time == 0L ? 0 : 1);
        offset = 663 - TextUtils.getCapsMode("", 0, 0);
        out = new Object[1];
        decode(key, length, offset, out);
        notify = ((String) out[0]).intern();

        level = PointF.length(0.0F, 0.0F);
        key = (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16;
        time = SystemClock.uptimeMillis();
        offset = (time < 0L ? -1 : time == 0L ? 0 : 1) + 678;
        out = new Object[1];
        decode(key, length, offset, out);
        INotificationSideChannel$Default = ((String) out[0]).intern();

        quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        key = (char) (60075 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1));
        length = 18 - TextUtils.getTrimmedLength("");
        offset = 695 - Color.blue(0);
        out = new Object[1];
        decode(key, length, offset, out);
        INotificationSideChannel$Stub$Proxy = ((String) out[0]).intern();

        key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42225);
        length = KeyEvent.getDeadChar(0, 0) + 11;
        level = ViewConfiguration.getScrollFriction();
        offset = 714 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        out = new Object[1];
        decode(key, length, offset, out);
        INotificationSideChannel$Stub = ((String) out[0]).intern();

        level = AudioTrack.getMinVolume();
        key = (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1);
        length = 40 - ImageFormat.getBitsPerPixel(0);
        offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 724;
        out = new Object[1];
        decode(key, length, offset, out);
        cancelAll = ((String) out[0]).intern();

        key = (char) TextUtils.getTrimmedLength("");
        length = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
        time = ViewConfiguration.getZoomControlsTimeout();
        offset = 766 - (time < 0L ? -1 : time == 0L ? 0 : 1);
        out = new Object[1];
        decode(key, length, offset, out);
        IPostMessageService$Stub$Proxy = ((String) out[0]).intern();

        key = (char) (14516 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        length = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        offset = Color.alpha(0) + 769;
        out = new Object[1];
        decode(key, length, offset, out);
        INotificationSideChannel = ((String) out[0]).intern();

        key = (char) (MotionEvent.axisFromString("") + 1);
        length = 9 - View.getDefaultSize(0, 0);
        offset = 782 - View.getDefaultSize(0, 0);
        out = new Object[1];
        decode(key, length, offset, out);
        IPostMessageService$Stub = ((String) out[0]).intern();

        key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        length = 18 - TextUtils.lastIndexOf("", '0');
        offset = 791 - TextUtils.getTrimmedLength("");
        out = new Object[1];
        decode(key, length, offset, out);
        IPostMessageService = ((String) out[0]).intern();

        key = (char) ExpandableListView.getPackedPositionType(0L);
        length = 14 - View.getDefaultSize(0, 0);
        offset = 810 - (ViewConfiguration.getEdgeSlop() >> 16);
        out = new Object[1];
        decode(key, length, offset, out);
        cancel = ((String) out[0]).intern();

        time = SystemClock.elapsedRealtime();
        key = (char) ((time < 0L ? -1 : time == 0L ? 0 : 1) + 59489);
        length = Color.rgb(0, 0, 0) + 16777237;
        level = AudioTrack.getMinVolume();
        offset = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 824;
        out = new Object[1];
        decode(key, length, offset, out);
        ICustomTabsService$Stub = ((String) out[0]).intern();

        key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        level = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        length = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 16;
        time = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = (time < 0L ? -1 : time == 0L ? 0 : 1) + 846;
        out = new Object[1];
        decode(key, length, offset, out);
        ICustomTabsCallback$Stub$Proxy = ((String) out[0]).intern();

        key = (char) (TextUtils.indexOf("", '0', 0) + 1);
        time = ExpandableListView.getPackedPositionForGroup(0);
        length = (time < 0L ? -1 : time == 0L ? 0 : 1) + 20;
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 862;
        out = new Object[1];
        decode(key, length, offset, out);
        ICustomTabsService = ((String) out[0]).intern();

        key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        length = Color.rgb(0, 0, 0) + 16777241;
        offset = 881 - Gravity.getAbsoluteGravity(0, 0);
        out = new Object[1];
        decode(key, length, offset, out);
        ICustomTabsService$Stub$Proxy = ((String) out[0]).intern();

        key = (char) TextUtils.getCapsMode("", 0, 0);
        time = SystemClock.currentThreadTimeMillis();
        length = (time < -1L ? -1 : time == -1L ? 0 : 1) + 10;
        time = ViewConfiguration.getZoomControlsTimeout();
        offset = (time < 0L ? -1 : time == 0L ? 0 : 1) + 905;
        out = new Object[1];
        decode(key, length, offset, out);
        onTransact = ((String) out[0]).intern();

        key = (char) KeyEvent.keyCodeFromString("");
        length = 12 - (ViewConfiguration.getEdgeSlop() >> 16);
        offset = 917 - ExpandableListView.getPackedPositionType(0L);
        out = new Object[1];
        decode(key, length, offset, out);
        asBinder = ((String) out[0]).intern();

        key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 50894);
        length = 22 - TextUtils.getCapsMode("", 0, 0);
        level = PointF.length(0.0F, 0.0F);
        offset = (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 929;
        out = new Object[1];
        decode(key, length, offset, out);
        ICustomTabsCallback = ((String) out[0]).intern();

        time = ViewConfiguration.getZoomControlsTimeout();
        key = (char) (1 - (time < 0L ? -1 : time == 0L ? 0 : 1));
        length = 17 - KeyEvent.getDeadChar(0, 0);
        offset = 951 - TextUtils.indexOf("", "", 0);
        out = new Object[1];
        decode(key, length, offset, out);
        asInterface = ((String) out[0]).intern();

        key = (char) ExpandableListView.getPackedPositionType(0L);
        length = 12 - TextUtils.getOffsetAfter("", 0);
        offset = View.MeasureSpec.getMode(0) + 968;
        out = new Object[1];
        decode(key, length, offset, out);
        ICustomTabsCallback$Stub = ((String) out[0]).intern();

        key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        length = (ViewConfiguration.getLongPressTimeout() >> 16) + 32;
        offset = 980 - ExpandableListView.getPackedPositionGroup(0L);
        out = new Object[1];
        decode(key, length, offset, out);
        a = ((String) out[0]).intern();

        int i = stateD + 65;
        stateC = i % 128;
        int parity = i % 2;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw ((T) t);
    }

    // Decodes length chars of the char table starting at offset with the given key into out[0].
    private static void decode(char key, int length, int offset, Object[] out) {
        try {
            read counter = new read();
            long[] values = new long[length];
            counter.asBinder = 0;
            while (counter.asBinder < length) {
                int i2 = stateB + 51;
                stateA = i2 % 128;
                if (i2 % 2 == 0) {
                    int index = counter.asBinder;
                    char c = charTable[offset + counter.asBinder];
                    long mapped;
                    try {
                        Object[] args = {(int) c};
                        Object method = onConnectionSuspended.notify.get(-400040601);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) onConnectionSuspended.ICustomTabsCallback(
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 718,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                                    TextUtils.getOffsetAfter("", 0) + 42);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildName(zero, zero, (byte) (zero | 0x35), name);
                            method = type.getMethod((String) name[0], int.class);
                            onConnectionSuspended.notify.put(-400040601, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    long j = counter.asBinder;
                    long j2 = seed;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = j2;
                        args[1] = j;
                        args[0] = mapped;
                        Object method = onConnectionSuspended.notify.get(-1399445463);
                        if (method == null) {
                            int id = 1538 - TextUtils.indexOf("", '0', 0);
                            char tag = (char) View.resolveSizeAndState(0, 0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) onConnectionSuspended.ICustomTabsCallback(id, tag,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildName(zero, zero, zero, name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            onConnectionSuspended.notify.put(-1399445463, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    values[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = onConnectionSuspended.notify.get(-961145294);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int id = 1587 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char tag = (char) (48117 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class type = (Class) onConnectionSuspended.ICustomTabsCallback(id, tag,
                                    1 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildName(zero, zero, (byte) (zero + 2), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            onConnectionSuspended.notify.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                } else {
                    int index = counter.asBinder;
                    char c = charTable[offset + counter.asBinder];
                    long mapped;
                    try {
                        Object[] args = {(int) c};
                        Object method = onConnectionSuspended.notify.get(-400040601);
                        if (method == null) {
                            int id = ImageFormat.getBitsPerPixel(0) + 719;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) onConnectionSuspended.ICustomTabsCallback(id,
                                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                                    ExpandableListView.getPackedPositionType(0L) + 42);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildName(zero, zero, (byte) (zero | 0x35), name);
                            method = type.getMethod((String) name[0], int.class);
                            onConnectionSuspended.notify.put(-400040601, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    long j = counter.asBinder;
                    long j2 = seed;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = j2;
                        args[1] = j;
                        args[0] = mapped;
                        Object method = onConnectionSuspended.notify.get(-1399445463);
                        if (method == null) {
                            Class type = (Class) onConnectionSuspended.ICustomTabsCallback(
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 1539,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    1 - View.getDefaultSize(0, 0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildName(zero, zero, zero, name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            onConnectionSuspended.notify.put(-1399445463, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    values[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = onConnectionSuspended.notify.get(-961145294);
                        if (method == null) {
                            int id = 1585 - android.os.Process.getGidForName("");
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class type = (Class) onConnectionSuspended.ICustomTabsCallback(id,
                                    (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 48117),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildName(zero, zero, (byte) (zero + 2), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            onConnectionSuspended.notify.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            char[] cArr = new char[length];
            counter.asBinder = 0;
            while (counter.asBinder < length) {
                int i3 = stateB + 29;
                stateA = i3 % 128;
                if (i3 % 2 != 0) {
                    cArr[counter.asBinder] = (char) (int) values[counter.asBinder];
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = onConnectionSuspended.notify.get(-961145294);
                        if (method == null) {
                            int id = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1586;
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) onConnectionSuspended.ICustomTabsCallback(id,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48117),
                                    TextUtils.indexOf("", "") + 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildName(zero, zero, (byte) (zero + 2), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            onConnectionSuspended.notify.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int unused = ((Object[]) null).length;
                } else {
                    cArr[counter.asBinder] = (char) (int) values[counter.asBinder];
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = onConnectionSuspended.notify.get(-961145294);
                        if (method == null) {
                            Class type = (Class) onConnectionSuspended.ICustomTabsCallback(
                                    (ViewConfiguration.getTapTimeout() >> 16) + 1586,
                                    (char) (48117 - View.MeasureSpec.getSize(0)),
                                    Color.alpha(0) + 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildName(zero, zero, (byte) (zero + 2), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            onConnectionSuspended.notify.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            out[0] = new String(cArr);
        } catch (Throwable a2) {
            throw sneakyThrow(a2);
        }
    }

    static void initCharTable() {
        try {
            char[] cArr = new char[1012];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1012);
            charTable = cArr;
            seed = 4432707170822798708L;
        } catch (Throwable a3) {
            throw sneakyThrow(a3);
        }
    }

    // Builds a reflective method name from $$a into out[0].
    private static void buildName(int param0, int param1, byte param2, Object[] param3) {
        int index = param1 * 4 + 4;
        int value = param2 + 66;
        int size = param0 * 2 + 1;
        byte[] bArr = $$a;
        byte[] bArr2 = new byte[size];
        int last = size - 1;
        int pos;
        if (bArr == null) {
            int next = index;
            next++;
            pos = 0;
            value = -index + value;
            index = next;
        } else {
            pos = 0;
        }
        while (true) {
            bArr2[pos] = (byte) value;
            if (pos == last) {
                param3[0] = new String(bArr2, 0);
                return;
            }
            pos++;
            byte delta = bArr[index];
            index++;
            value = -delta + value;
        }
    }
}
