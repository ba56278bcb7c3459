package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Live.model.LiveStreamInfo;
import co.calvotro.clover.Utilities.LocationHelper;
import java.util.ArrayList;
import java.util.List;

public class SessionUser extends BaseUser{

    private static int mediaIndexA;
    private static int mediaIndexB;

    private List<ProfilePhoto> profilePhotos;
    private LiveStreamInfo liveStreamInfo;
    private int callbackFlagA = 0;
    private int callbackFlagB = 0;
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

    /**
     * Resets every field to its starting state, so one instance can be reused. Text fields become
     * "", counters 0, the four weights the LocationHelper default, and six names come from
     * decodeChars.
     */
    private void initializeFields()
    {
        // The static counter is taken modulo 128, so mediaIndexA always stays in 0..127 whatever
        // mediaIndexB holds.
        int i = mediaIndexB + 121;
        mediaIndexA = i % 128;
        // Read once, so the four double weights set below all get the same value from this single
        // call.
        double d = LocationHelper.getDefaultCoordinate();
        this.stubName = "";
        this.stubProxyName = "";
        this.sideChannelA = 0;
        this.postMessageProxyName = "";
        this.sideChannelStub = 0;
        this.sideChannelDefault = 0;
        // decodeChars writes its result into slot 0 of this one-element array. The cast and
        // intern() below assume slot 0 holds a String.
        Object[] decoded1 = new Object[1];
        decodeChars(KeyEvent.keyCodeFromString("") + 2, Gravity.getAbsoluteGravity(0, 0) + 1363, (char) (27063 - (ViewConfiguration.getEdgeSlop() >> 16)), decoded1);
        // intern() makes equal decoded names share one String instance across all SessionUser
        // objects.
        this.notifyName = ((String) decoded1[0]).intern();
        this.sideChannelNotifyAll = 0;
        this.sideChannelProxy = 0;
        this.sideChannelReadTypedObject = 0;
        // The length, offset and key are computed into locals first and passed in that order,
        // matching decodeChars' parameter order.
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
        // These two weights, and the two session weights further down, share the default
        // coordinate read at the top rather than a literal.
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
        // An existing list is cleared in place instead of replaced, so anyone holding a reference
        // to the same list also sees it emptied. A new list is created only when none exists yet.
        List<ProfilePhoto> list = this.profilePhotos;
        if (list == null) {
            this.profilePhotos = new ArrayList<>();
            // Only the path that creates a new list updates mediaIndexA here; clearing an existing
            // list leaves the counter as it was.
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
        // From here on, the decoded names use a different offset and key base from the earlier
        // group. Each call still fills its own fresh array.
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
        // A new LiveStreamInfo is always created here, so any earlier stream info is dropped
        // rather than reset.
        this.liveStreamInfo = new LiveStreamInfo();
        this.browserImplApi23Count = 0;
        this.browserImplApi21CountC = 0;
        this.browserImplBaseCountB = 0;
        this.postMessageStubCount = 0;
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
        this.callbackStubCompat = 0;
        this.controllerImplApi21Count = 0;
        // The two callback flags were already zero from their declarations. Setting them last
        // makes a reused instance end with both flags cleared.
        this.callbackFlagA = 0;
        this.callbackFlagB = 0;
    }

    @Override
    public boolean equals(Object paramObject)
    {
        // Every call to equals advances the static counters. The calls are unsynchronised, so the
        // counter values depend on the order of calls across all instances and threads.
        int i = mediaIndexA + 101;
        mediaIndexB = i % 128;
        // A null argument fails instanceof, so equals(null) returns false before any field is
        // read. The same happens for any object that is not a SessionUser.
        if (!(paramObject instanceof SessionUser)) {
            return false;
        }
        SessionUser user = (SessionUser) paramObject;
        boolean result = true;
        // The checks run left to right and stop at the first one that fails, so later comparisons
        // never see a user that earlier ones rejected.
        if (isSameSession(user) && isSameName(user) && isSameLevel(user) && isSameRegion(user) && hasSameAvatar(user)) {
            int j = mediaIndexB + 67;
            mediaIndexA = j % 128;
            if (j % 2 != 0) {
                boolean sameBrowser = hasSameBrowserImplApi21(user);
                // throws NullPointerException on an odd counter
                ((Object) null).hashCode();
                if (sameBrowser) {
                    result = false;
                }
            } else if (hasSameBrowserImplApi21(user)) {
                result = false;
            }
        }
        // The counter is advanced again on every path, whether or not the session checks above
        // matched.
        int k = mediaIndexB + 7;
        mediaIndexA = k % 128;
        if (k % 2 != 0) {
            // throws ArithmeticException on an odd counter
            int fault = 53 / 0;
        }
        return result;
    }
}
