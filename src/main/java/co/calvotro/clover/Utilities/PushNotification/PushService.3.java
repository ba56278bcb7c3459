package co.calvotro.clover.Utilities.PushNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Live.model.LiveStreamInfo;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.ModelClasses.PushNotificationObject;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import com.google.firebase.messaging.FirebaseMessagingService;

public class PushService extends FirebaseMessagingService {

    private PushNotificationObject pendingObject;
    // ------------------------------------------------------------------------
    // -------------------------- FIELD START ---------------------------------
    // ------------------------------------------------------------------------

    // Counters stepped along the control flow of the methods below.
    private static int tickCounter;
    private static int tockCounter;


    public static final String cipherKeyLow;

    // ------------------------------------------------------------------------
    // ---------------------------- FIELD END ---------------------------------
    // ------------------------------------------------------------------------


    private void shouldDisplay(PushNotificationObject notificationObject) {
        int notificationId = 0;
        char[] serviceChars1 = {};
        char[] serviceChars2 = {};
        char[] serviceChars3 = {};
        int serviceOffset = getPackageName().length() - 16;
        Object[] serviceResult = new Object[1];
        decodeKeyedString((char) 0, serviceChars1, serviceChars2, serviceChars3, serviceOffset, serviceResult);
        NotificationManager notificationManager = (NotificationManager) getSystemService(((String) serviceResult[0]).intern());
        if (notificationManager == null) {
            int counter = tockCounter + 85;
            tickCounter = counter % 128;
            int parity = counter % 2;
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            char channelIdKey = (char) (android.os.Process.myPid() >> 22);
            char[] channelIdChars1 = {};
            char[] channelIdChars2 = {};
            char[] channelIdChars3 = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int channelIdOffset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] channelIdResult = new Object[1];
            decodeKeyedString(channelIdKey, channelIdChars1, channelIdChars2, channelIdChars3, channelIdOffset, channelIdResult);
            String channelId = ((String) channelIdResult[0]).intern();
            char[] channelNameChars = {};
            int channelNameKey = View.combineMeasuredStates(0, 0) + 16183;
            Object[] channelNameResult = new Object[1];
            decodeString(channelNameChars, channelNameKey, channelNameResult);
            String channelName = ((String) channelNameResult[0]).intern();
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Receive notifications from this app, including messages and live streams.");
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);

        }
        LiveStreamInfo extra = new LiveStreamInfo();
        extra.setStreamData(notificationObject.data.streamData);
        extra.setStreamType(3);
        extra.setStatus(1);
        ActivityUser activityUser = new ActivityUser();
        resolveImage: {
            if ((notificationObject.data.imageUrl != null ? 74 : 42) == 74
                    && !notificationObject.data.imageUrl.trim().isEmpty()) {
                int urlCounter = tickCounter + 67;
                tockCounter = urlCounter % 128;
                String str2;
                if ((urlCounter % 2 == 0 ? 34 : 43) != 34) {
                    str2 = notificationObject.data.imageUrl;
                    if (str2.length() <= 2) {
                        activityUser.setImageUrl(notificationObject.data.imageUrl);
                        break resolveImage;
                    }
                } else {
                    str2 = notificationObject.data.imageUrl;
                    if ((str2.length() > 2 ? 0 : 36) != 0) {
                        activityUser.setImageUrl(notificationObject.data.imageUrl);
                        break resolveImage;
                    }
                }
                char firstSuffixKey = (char) (getPackageName().length() + 8301);
                char[] firstSuffixChars1 = {};
                char[] firstSuffixChars2 = {};
                char[] firstSuffixChars3 = {'\u683b', '\u7d43'};
                int firstSuffixOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0)
                        - 37;
                Object[] firstSuffixResult = new Object[1];
                decodeKeyedString(firstSuffixKey, firstSuffixChars1, firstSuffixChars2, firstSuffixChars3, firstSuffixOffset, firstSuffixResult);
                if (!str2.endsWith(((String) firstSuffixResult[0]).intern())) {
                    char[] secondSuffixChars = {'\u708c', '\u2d2b'};
                    int secondSuffixKey = getPackageName().codePointAt(7) + 23856;
                    Object[] secondSuffixResult = new Object[1];
                    decodeString(secondSuffixChars, secondSuffixKey, secondSuffixResult);
                    if (!str2.endsWith(((String) secondSuffixResult[0]).intern())) {
                        int suffixCounter = tockCounter + 9;
                        tickCounter = suffixCounter % 128;
                        int suffixParity = suffixCounter % 2;
                        char[] thirdSuffixChars = {'\u708c', '\u1e5c'};
                        int thirdSuffixKey = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 28383;
                        Object[] thirdSuffixResult = new Object[1];
                        decodeString(thirdSuffixChars, thirdSuffixKey, thirdSuffixResult);
                        if (!str2.endsWith(((String) thirdSuffixResult[0]).intern())) {
                            char fourthSuffixKey = (char) (getPackageName().length() + 37530);
                            char[] fourthSuffixChars1 = {};
                            char[] fourthSuffixChars2 = {};
                            char[] fourthSuffixChars3 = {'\u668b', '\u2b00'};
                            int fourthSuffixOffset = TextUtils.indexOf("", "", 0, 0);
                            Object[] fourthSuffixResult = new Object[1];
                            decodeKeyedString(fourthSuffixKey, fourthSuffixChars1, fourthSuffixChars2, fourthSuffixChars3, fourthSuffixOffset, fourthSuffixResult);
                            if (!str2.endsWith(((String) fourthSuffixResult[0]).intern())) {
                                int fifthCounter = tickCounter + 59;
                                tockCounter = fifthCounter % 128;
                                if ((fifthCounter % 2 == 0 ? 0 : 1) != 1) {
                                    char[] fifthSuffixChars = {'\u708c', '\u5e81'};
                                    int fifthSuffixKey = 22666 << "1".codePointAt(2);
                                    Object[] fifthSuffixResult = new Object[1];
                                    decodeString(fifthSuffixChars, fifthSuffixKey, fifthSuffixResult);
                                    if (str2.endsWith(((String) fifthSuffixResult[0]).intern())) {
                                        activityUser.setImageUrl(notificationObject.data.imageUrl.substring(0,
                                                notificationObject.data.imageUrl.length() - 2));
                                        break resolveImage;
                                    }
                                } else {
                                    char[] fifthSuffixChars = {'\u708c', '\u5e81'};
                                    int fifthSuffixKey = "".codePointAt(2) + 11771;
                                    Object[] fifthSuffixResult = new Object[1];
                                    decodeString(fifthSuffixChars, fifthSuffixKey, fifthSuffixResult);
                                    if (str2.endsWith(((String) fifthSuffixResult[0]).intern())) {
                                        activityUser.setImageUrl(notificationObject.data.imageUrl.substring(0,
                                                notificationObject.data.imageUrl.length() - 2));
                                        break resolveImage;
                                    }
                                }
                                char[] sixthSuffixChars = {'\u708c', '\u835e'};
                                int sixthSuffixKey = "".codePointAt(3) + 62286;
                                Object[] sixthSuffixResult = new Object[1];
                                decodeString(sixthSuffixChars, sixthSuffixKey, sixthSuffixResult);
                                if ((str2.endsWith(((String) sixthSuffixResult[0]).intern()) ? 78 : 42) != 78) {
                                    activityUser.setImageUrl(notificationObject.data.imageUrl);
                                } else {
                                    activityUser.setImageUrl(notificationObject.data.imageUrl.substring(0, notificationObject.data.imageUrl.length() - 2));
                                }
                            } else {
                                activityUser.setImageUrl(notificationObject.data.imageUrl.substring(0, notificationObject.data.imageUrl.length() - 2));
                            }
                        } else {
                            activityUser.setImageUrl(notificationObject.data.imageUrl.substring(0, notificationObject.data.imageUrl.length() - 2));
                        }
                    } else {
                        activityUser.setImageUrl(notificationObject.data.imageUrl.substring(0, notificationObject.data.imageUrl.length() - 2));
                    }
                } else {
                    activityUser.setImageUrl(notificationObject.data.imageUrl.substring(0, notificationObject.data.imageUrl.length() - 2));
                }
            }
        }
        extra.setUser(activityUser);
        Bundle bundle = new Bundle();
        char[] infoKeyChars = {};
        int infoKey = 55127 - Drawable.resolveOpacity(0, 0);
        Object[] infoKeyResult = new Object[1];
        decodeString(infoKeyChars, infoKey, infoKeyResult);
        bundle.putString(((String) infoKeyResult[0]).intern(), pendingObject.data.id);
        char typeNameKey = (char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 4);
        char[] typeNameChars1 = {};
        char[] typeNameChars2 = {};
        char[] typeNameChars3 = {};
        int typeNameOffset = -1323876641 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] typeNameResult = new Object[1];
        decodeKeyedString(typeNameKey, typeNameChars1, typeNameChars2, typeNameChars3, typeNameOffset, typeNameResult);
        String typeName = ((String) typeNameResult[0]).intern();
        char[] typeValueChars = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int typeValueKey = 22410 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] typeValueResult = new Object[1];
        decodeString(typeValueChars, typeValueKey, typeValueResult);
        bundle.putString(typeName, ((String) typeValueResult[0]).intern());
        char[] extraKeyChars = {};
        int extraKey = getPackageName().codePointAt(2) + 60813;
        Object[] extraKeyResult = new Object[1];
        decodeString(extraKeyChars, extraKey, extraKeyResult);
        bundle.putParcelable(((String) extraKeyResult[0]).intern(), extra);
        Intent homeIntent = new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        char[] bundleKeyChars = {};
        int bundleKey = 8053 - View.resolveSizeAndState(0, 0, 0);
        Object[] bundleKeyResult = new Object[1];
        decodeString(bundleKeyChars, bundleKey, bundleKeyResult);
        Intent intent = homeIntent.putExtra(((String) bundleKeyResult[0]).intern(), bundle);
        PendingIntent pendingIntent;
        int pendingIntentFlag;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getActivity(this, Math.abs((int) System.currentTimeMillis()), intent, pendingIntentFlag);
        } else {
            pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT;
            pendingIntent = PendingIntent.getActivity(this, Math.abs((int) System.currentTimeMillis()), intent, pendingIntentFlag);
        }

        String packageName = getPackageName();
        RemoteViews layout = new RemoteViews(packageName, R.layout.push_notification_live_stream_battle_follower);
        layout.setTextViewText(R.id.tv_live_stream_notification, pendingObject.content.title);
        layout.setTextViewText(R.id.tv_live_stream_notification_content, pendingObject.content.body);
        if ((pendingObject.data.imageUrl != null ? 28 : 6) == 28) {
            int imageCounter = tickCounter + 67;
            tockCounter = imageCounter % 128;
            int imageParity = imageCounter % 2;
            if (!pendingObject.data.imageUrl.trim().isEmpty()) {
                Bitmap bitmap = loadBitmap(pendingObject.data.imageUrl);
                if ((bitmap != null ? 1 : 0) == 1) {
                    int bitmapCounter = tockCounter + 87;
                    tickCounter = bitmapCounter % 128;
                    if (bitmapCounter % 2 != 0) {
                        layout.setImageViewBitmap(R.id.iv_live_stream, bitmap);
                        try {
                            int trap = 42 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        layout.setImageViewBitmap(R.id.iv_live_stream, bitmap);
                    }
                }
            }
        }
        char builderChannelKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] builderChannelChars1 = {};
        char[] builderChannelChars2 = {};
        char[] builderChannelChars3 = {};
        int builderChannelOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] builderChannelResult = new Object[1];
        decodeKeyedString(builderChannelKey, builderChannelChars1, builderChannelChars2, builderChannelChars3, builderChannelOffset, builderChannelResult);
        String builderChannelId = ((String) builderChannelResult[0]).intern();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, builderChannelId);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(R.drawable.clover_notification_status_bar)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(layout)
                .setCustomBigContentView(layout)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_MAX);

        if (pendingObject.data.id != null && !pendingObject.data.id.isEmpty()) {
            int idCounter = tickCounter + 9;
            tockCounter = idCounter % 128;
            if (idCounter % 2 == 0) {
                notificationId = Utilities.toInt((Object) pendingObject.data.id);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                notificationId = Utilities.toInt((Object) pendingObject.data.id);
            }
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
        int endCounter = tickCounter + 85;
        tockCounter = endCounter % 128;
        int endParity = endCounter % 2;
    }
}
