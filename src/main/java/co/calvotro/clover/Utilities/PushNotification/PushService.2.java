package co.calvotro.clover.Utilities.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
	// Counters advanced along the control flow; their parity selects between branches.
	private static int flowCounter;
	private static int flowSelector;
	private PushNotificationObject pushObject;

	private void shouldDisplay(PushNotificationObject notificationObject) {
		int step = flowCounter + 63;
		flowSelector = step % 128;

		String resourceText = super.getResources().getString(R.string.exo_item_list);
		int id = 0;
		Object[] serviceName = new Object[1];
		decryptWithKeys((char) 0, new char[]{}, new char[]{}, new char[]{}, resourceText.substring(0, 4).codePointAt(2) - 36, serviceName);
		NotificationManager notificationManager = (NotificationManager) getSystemService(((String) serviceName[0]).intern());
		if (notificationManager == null) {
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Object[] channelId = new Object[1];
			decryptWithKeys((char) (-1 - ImageFormat.getBitsPerPixel(0)), new char[]{}, new char[]{}, new char[]{},
					super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 49, channelId);
			Object[] channelName = new Object[1];
			decryptChars(new char[]{}, 16182 - ImageFormat.getBitsPerPixel(0), channelName);
			String description = "Receive notifications from this app, including messages and live streams.";
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel channel = new NotificationChannel(((String) channelId[0]).intern(), ((String) channelName[0]).intern(), importance);
			channel.setDescription(description);
			channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
			notificationManager.createNotificationChannel(channel);
		}

		LiveStreamInfo liveStreamInfo = new LiveStreamInfo();
		liveStreamInfo.setStreamId(notificationObject.payload.streamId);
		liveStreamInfo.setStatus(3);
		liveStreamInfo.setType(1);

		ActivityUser activityUser = new ActivityUser();
		activityUser.setAvatar(notificationObject.payload.avatar);

		String text = notificationObject.payload.text;
		displayName:
		if (text != null) {
			step = flowSelector + 65;
			flowCounter = step % 128;
			boolean blank = text.trim().isEmpty();
			if (step % 2 != 0) {
				int trap = 78 / 0;
			}
			if (blank) {
				break displayName;
			}
			if (text.length() <= 2) {
				activityUser.setDisplayName(text);
				break displayName;
			}

			step = flowSelector + 41;
			flowCounter = step % 128;
			char firstKey = step % 2 == 0
					? (char) (getApplicationInfo().targetSdkVersion + 8284)
					: (char) (11547 >> getApplicationInfo().targetSdkVersion);
			Object[] firstSuffix = new Object[1];
			decryptWithKeys(firstKey, new char[]{}, new char[]{}, new char[]{'\u683b', '\u7d43'}, 0, firstSuffix);
			boolean stripSuffix = text.endsWith(((String) firstSuffix[0]).intern());

			if (!stripSuffix) {
				Object[] secondSuffix = new Object[1];
				decryptChars(new char[]{'\u708c', '\u2d2b'}, Color.blue(0) + 23957, secondSuffix);
				stripSuffix = text.endsWith(((String) secondSuffix[0]).intern());
			}
			if (!stripSuffix) {
				Object[] thirdSuffix = new Object[1];
				decryptChars(new char[]{'\u708c', '\u1e5c'}, 28387 - Color.blue(0), thirdSuffix);
				stripSuffix = text.endsWith(((String) thirdSuffix[0]).intern());
			}
			if (!stripSuffix) {
				step = flowSelector + 123;
				flowCounter = step % 128;
				char fourthKey = (char) (super.getResources().getString(R.string.exo_track_resolution)
						.substring(0, 4).codePointAt(2) + 37510);
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				Object[] fourthSuffix = new Object[1];
				decryptWithKeys(fourthKey, new char[]{}, new char[]{}, new char[]{'\u668b', '\u2b00'},
						1 - Long.signum(zoomControlsTimeout), fourthSuffix);
				stripSuffix = text.endsWith(((String) fourthSuffix[0]).intern());
			}
			if (!stripSuffix) {
				step = flowCounter + 49;
				flowSelector = step % 128;
				Object[] fifthSuffix = new Object[1];
				decryptChars(new char[]{'\u708c', '\u5e81'}, step % 2 == 0 ? 15832 : 11807, fifthSuffix);
				stripSuffix = text.endsWith(((String) fifthSuffix[0]).intern());
				if (!stripSuffix) {
					Object[] sixthSuffix = new Object[1];
					decryptChars(new char[]{'\u708c', '\u835e'}, getApplicationInfo().targetSdkVersion + 62368, sixthSuffix);
					stripSuffix = text.endsWith(((String) sixthSuffix[0]).intern());
				}
			}

			if (stripSuffix) {
				activityUser.setDisplayName(text.substring(0, text.length() - 2));
			} else {
				activityUser.setDisplayName(text);
			}
		}

		liveStreamInfo.setUser(activityUser);

		Bundle bundle = new Bundle();
		Object[] alertKey = new Object[1];
		decryptChars(new char[]{}, 55127, alertKey);
		bundle.putString(((String) alertKey[0]).intern(), pushObject.payload.alert);
		Object[] extraKey = new Object[1];
		decryptWithKeys((char) TextUtils.indexOf("", "", 0, 0), new char[]{}, new char[]{}, new char[]{},
				super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(3) - 1323876741, extraKey);
		String extraName = ((String) extraKey[0]).intern();
		Object[] extraValue = new Object[1];
		decryptChars(new char[]{}, 22409 - (android.os.Process.getThreadPriority(0) + 20 >> 6), extraValue);
		bundle.putString(extraName, ((String) extraValue[0]).intern());
		Object[] infoKey = new Object[1];
		decryptChars(new char[]{}, 60859, infoKey);
		bundle.putParcelable(((String) infoKey[0]).intern(), liveStreamInfo);

		Intent homeIntent = new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Object[] bundleKey = new Object[1];
		decryptChars(new char[]{}, 8053 - TextUtils.getOffsetBefore("", 0), bundleKey);
		Intent activityIntent = homeIntent.putExtra(((String) bundleKey[0]).intern(), bundle);

		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			pendingIntent = PendingIntent.getActivity(this, Math.abs((int) System.currentTimeMillis()), activityIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getActivity(this, Math.abs((int) System.currentTimeMillis()), activityIntent, PendingIntent.FLAG_ONE_SHOT);
		}

		RemoteViews expandedView = new RemoteViews(this.getPackageName(), R.layout.push_notification_live_stream_follower_live);
		expandedView.setTextViewText(R.id.tv_live_stream_notification, pushObject.details.title);
		expandedView.setTextViewText(R.id.tv_live_stream_notification_content, pushObject.details.content);

		RemoteViews collapsedView = new RemoteViews(this.getPackageName(), R.layout.push_notification_live_stream_follower_live);
		collapsedView.setTextViewText(R.id.tv_live_stream_notification, pushObject.details.title);
		collapsedView.setTextViewText(R.id.tv_live_stream_notification_content, pushObject.details.content);

		if (pushObject.payload.text != null && !pushObject.payload.text.trim().isEmpty()) {
			step = flowCounter + 95;
			flowSelector = step % 128;
			Bitmap bitmap = loadBitmap(pushObject.payload.text);
			if (step % 2 == 0) {
				((Object) null).hashCode();
			}
			if (bitmap != null) {
				expandedView.setViewVisibility(R.id.iv_live_stream_notification, View.VISIBLE);
				expandedView.setImageViewBitmap(R.id.iv_live_stream_notification, bitmap);
				collapsedView.setViewVisibility(R.id.iv_live_stream_notification, View.VISIBLE);
				collapsedView.setImageViewBitmap(R.id.iv_live_stream_notification, bitmap);
				step = flowCounter + 123;
				flowSelector = step % 128;
			}
		}

		Object[] builderChannelId = new Object[1];
		decryptWithKeys((char) View.MeasureSpec.getMode(0), new char[]{}, new char[]{}, new char[]{},
				(byte) KeyEvent.getModifierMetaStateMask() + 1, builderChannelId);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ((String) builderChannelId[0]).intern());
		notificationBuilder.setContentIntent(pendingIntent);
		notificationBuilder.setSmallIcon(R.drawable.clover_notification_status_bar)
				.setStyle(new androidx.core.app.NotificationCompat.DecoratedCustomViewStyle())
				.setCustomContentView(expandedView)
				.setCustomBigContentView(collapsedView)
				.setShowWhen(true)
				.setAutoCancel(true)
				.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
				.setPriority(NotificationCompat.PRIORITY_MAX);

		if (pushObject.payload.alert != null && !pushObject.payload.alert.isEmpty()) {
			id = Utilities.toInt((Object) pushObject.payload.alert);
			step = flowSelector + 101;
			flowCounter = step % 128;
		}

		notificationManager.notify(id, notificationBuilder.build());
	}
}
