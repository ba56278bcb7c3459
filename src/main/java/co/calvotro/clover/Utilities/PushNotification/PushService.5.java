package co.calvotro.clover.Utilities.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import co.calvotro.clover.ModelClasses.PushNotificationObject;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

public class PushService extends FirebaseMessagingService {
    private static long cipherKeyLow;
    private static int transactCounter;
    private static int proxyCounter;
    private PushNotificationObject notificationObject;
    private final String channelId;
    private final String channelName;

    private void showNotification(Intent intent) {
        Object[] decodedService = new Object[1];
        decryptWithKeys((char) (getApplicationInfo().targetSdkVersion - 33), new char[]{}, new char[]{}, new char[]{},
                getPackageName().codePointAt(13) - 118, decodedService);
        NotificationManager notificationManager = (NotificationManager) getSystemService(((String) decodedService[0]).intern());
        if (notificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Object[] decodedChannelKey = new Object[1];
            decryptWithKeys((char) (getPackageName().length() - 16), new char[]{}, new char[]{}, new char[]{},
                    super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() - 4,
                    decodedChannelKey);
            String channelKey = ((String) decodedChannelKey[0]).intern();
            Object[] decodedChannelLabel = new Object[1];
            decryptChars(new char[]{}, getApplicationInfo().targetSdkVersion + 16150, decodedChannelLabel);
            String channelLabel = ((String) decodedChannelLabel[0]).intern();
            NotificationChannel channel = new NotificationChannel(channelKey, channelLabel,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Receive notifications from this app, including messages and live streams.");
            notificationManager.createNotificationChannel(channel);
        }
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, Math.abs((int) System.currentTimeMillis()), intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, Math.abs((int) System.currentTimeMillis()), intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }
        float minVolume = AudioTrack.getMinVolume();
        Object[] decodedBuilderChannel = new Object[1];
        decryptWithKeys((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new char[]{}, new char[]{},
                new char[]{}, -1 - TextUtils.lastIndexOf("", '0', 0, 0), decodedBuilderChannel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                ((String) decodedBuilderChannel[0]).intern());
        builder.setContentIntent(pendingIntent);
        NotificationCompat.Builder contentBuilder = applyNotificationContent(builder);
        int notificationId = 0;
        if (notificationObject.payload.notificationKey != null
                && !notificationObject.payload.notificationKey.isEmpty()) {
            notificationId = Utilities.hashCodeOf(notificationObject.payload.notificationKey);
        }
        notificationManager.notify(notificationId, contentBuilder.build());
    }

    private NotificationCompat.Builder applyNotificationContent(NotificationCompat.Builder builder) {
        Bitmap bitmap = null;
        builder.setSmallIcon(R.drawable.clover_notification_status_bar)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.cloverBlue))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!TextUtils.isEmpty(notificationObject.alert.title)) {
                builder.setContentTitle(notificationObject.alert.title);
            }
            builder.setContentText(notificationObject.alert.body);
            if (notificationObject.payload.giftId != null
                    && !notificationObject.payload.giftId.trim().isEmpty()
                    && notificationObject.payload.giftCount > 0) {
                if (notificationObject.payload.giftImageUrl != null
                        && !notificationObject.payload.giftImageUrl.trim().isEmpty()) {
                    bitmap = downloadBitmap(notificationObject.payload.giftImageUrl);
                } else {
                    final Drawable vectorDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_livestreaming_gift);
                    if (vectorDrawable != null) {
                        bitmap = ((BitmapDrawable) vectorDrawable).getBitmap();
                    }
                }
            } else if (!TextUtils.isEmpty(notificationObject.payload.imageUrl)) {
                bitmap = downloadBitmap(notificationObject.payload.imageUrl);
            }
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            }
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationObject.alert.body));
        } else {
            Object[] decodedFormat = new Object[1];
            decryptChars(new char[]{},
                    super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) + 11500,
                    decodedFormat);
            String formattedTitle = String.format(Locale.US, ((String) decodedFormat[0]).intern(), "Meadow", notificationObject.alert.title);
            RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.push_notification_collapsed);
            collapsedView.setTextViewText(R.id.notification_title, formattedTitle);
            collapsedView.setTextViewText(R.id.notification_content, notificationObject.alert.body);
            RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.push_notification_expanded);
            expandedView.setTextViewText(R.id.notification_title, formattedTitle);
            expandedView.setTextViewText(R.id.notification_content, notificationObject.alert.body);
            if (notificationObject.payload.giftId != null && !notificationObject.payload.giftId.trim().isEmpty() && notificationObject.payload.giftCount > 0) {
                if (notificationObject.payload.giftImageUrl != null && !notificationObject.payload.giftImageUrl.trim().isEmpty()) {
                    bitmap = downloadBitmap(notificationObject.payload.giftImageUrl);
                } else {
                    final Drawable vectorDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_livestreaming_gift);
                    if (vectorDrawable != null) {
                        bitmap = ((BitmapDrawable) vectorDrawable).getBitmap();
                    }
                }
            } else if (!TextUtils.isEmpty(notificationObject.payload.imageUrl)) {
                bitmap = downloadBitmap(notificationObject.payload.imageUrl);
            }
            if (bitmap != null) {
                collapsedView.setViewVisibility(R.id.notification_image, View.VISIBLE);
                collapsedView.setImageViewBitmap(R.id.notification_image, bitmap);
                expandedView.setViewVisibility(R.id.notification_image, View.VISIBLE);
                expandedView.setImageViewBitmap(R.id.notification_image, bitmap);
            }
            builder.setContent(collapsedView);
            builder.setCustomBigContentView(expandedView);
        }
        return builder;
    }

    private static Bitmap downloadBitmap(String str) {
        InputStream inputStream = null;
        try {
            URL url = new URL(str);
            // First pass only reads the image bounds to pick a sample size
            inputStream = url.openConnection().getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            if (inputStream != null) {
                inputStream.close();
            }
            int targetSize = Utilities.dpToPx(44);
            options.inSampleSize = calculateInSampleSize(options, targetSize, targetSize);
            options.inJustDecodeBounds = false;
            inputStream = url.openConnection().getInputStream();
            return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
