package co.calvotro.clover.Utilities.PushNotification;

import android.content.Intent;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.calvotro.clover.ModelClasses.PushNotificationObject;
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVCallObject;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import com.google.firebase.messaging.FirebaseMessagingService;

public class PushService extends FirebaseMessagingService {

  private static long seed;
  private static int flowCounter;
  private static int flowState;
  private PushNotificationObject notification;
  private final String channelId;

  /**
   * Tells whether the payload carries everything needed to show an incoming call.
   */
  private static boolean isCallNotification(PushNotificationObject object)
  {
    int counter = flowCounter + 97;
    flowState = counter % 128;
    if (!TextUtils.isEmpty(object.custom.callerId)) {
      counter = flowState + 115;
      flowCounter = counter % 128;
      boolean hasRoom;
      if (counter % 2 != 0) {
        hasRoom = !TextUtils.isEmpty(object.custom.roomId);
        // This branch always ends in an ArithmeticException
        int trap = 43 / 0;
      } else {
        hasRoom = !TextUtils.isEmpty(object.custom.roomId);
      }
      if (hasRoom) {
        counter = flowCounter + 59;
        flowState = counter % 128;
        if (!TextUtils.isEmpty(object.custom.callToken)
            && !TextUtils.isEmpty(object.custom.callerName)
            && !TextUtils.isEmpty(object.custom.sessionId)
            && (object.custom.callType == 1
                || object.custom.callType == 2
                || object.custom.callType == 3)
            && !TextUtils.isEmpty(object.custom.senderId)) {
          counter = flowCounter + 15;
          flowState = counter % 128;
          return true;
        }
      }
    }
    counter = flowCounter + 15;
    flowState = counter % 128;
    return false;
  }

  /**
   * Tells whether the payload is a call status update that is only broadcast inside the app.
   */
  private static boolean isLocalBroadcastNotification(PushNotificationObject object)
  {
    boolean result = false;
    if (!TextUtils.isEmpty(object.custom.roomId) && !TextUtils.isEmpty(object.custom.senderId)) {
      if (object.custom.callStatus != 1) {
        int counter = flowState + 27;
        flowCounter = counter % 128;
        if (object.custom.callStatus != 2) {
          return result;
        }
        counter = flowState + 87;
        flowCounter = counter % 128;
        if (counter % 2 == 0) {
          result = true;
        }
        counter = flowCounter + 119;
        flowState = counter % 128;
        return result;
      }
      result = true;
    }
    return result;
  }

  /**
   * Sends the current notification to the rest of the app as a broadcast.
   */
  private void broadcastNotification()
  {
    char[] cs = {};
    int key = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 8919;
    Object[] out = new Object[1];
    decode(cs, key, out);
    String actionName = ((String) out[0]).intern();
    Intent intent = new Intent();
    intent.setAction(actionName);
    if (isLocalBroadcastNotification(notification)) {
      int counter = flowCounter + 109;
      flowState = counter % 128;
      char tableKey = (char) (getPackageName().length() - 16);
      char[] cs1 = {};
      char[] cs2 = {};
      char[] cs3 = {};
      int key1 = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 1370240565;
      Object[] out1 = new Object[1];
      decodeWithTables(tableKey, cs1, cs2, cs3, key1, out1);
      intent.setAction(((String) out1[0]).intern());
      char[] cs4 = {};
      int key2 = getPackageName().codePointAt(3) + 55700;
      Object[] out2 = new Object[1];
      decode(cs4, key2, out2);
      intent.putExtra(((String) out2[0]).intern(), true);
      LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
      return;
    }
    if (isCallNotification(notification) && Utilities.isCallEnabled()) {
      AVCallObject callObject = new AVCallObject(notification);
      char tableKey = (char) (36217 - AndroidCharacter.getMirror('0'));
      char[] cs1 = {};
      char[] cs2 = {};
      char[] cs3 = {};
      int key1 = getPackageName().length() + 1126242067;
      Object[] out1 = new Object[1];
      decodeWithTables(tableKey, cs1, cs2, cs3, key1, out1);
      intent.putExtra(actionName, ((String) out1[0]).intern());
      char[] cs4 = {};
      int key2 = 57751 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      Object[] out2 = new Object[1];
      decode(cs4, key2, out2);
      intent.putExtra(((String) out2[0]).intern(), callObject);
    } else if (notification.custom.conversationId != null
        && !notification.custom.conversationId.trim().isEmpty()
        && notification.custom.unreadCount > 0) {
      int counter = flowState + 35;
      flowCounter = counter % 128;
      char[] cs1 = {};
      int key1 = getApplicationInfo().targetSdkVersion + 18760;
      Object[] out1 = new Object[1];
      decode(cs1, key1, out1);
      intent.putExtra(actionName, ((String) out1[0]).intern());
      char[] cs2 = {};
      int key2 = getApplicationInfo().targetSdkVersion + 57718;
      Object[] out2 = new Object[1];
      decode(cs2, key2, out2);
      intent.putExtra(((String) out2[0]).intern(), notification);
    } else if (notification.custom.senderId != null
        && !notification.custom.senderId.isEmpty()) {
      char tableKey = (char) (getApplicationInfo().targetSdkVersion - 33);
      char[] cs1 = {};
      char[] cs2 = {};
      char[] cs3 = {};
      int key1 = getApplicationInfo().targetSdkVersion + 268584456;
      Object[] out1 = new Object[1];
      decodeWithTables(tableKey, cs1, cs2, cs3, key1, out1);
      intent.putExtra(actionName, ((String) out1[0]).intern());
      char[] cs4 = {};
      int key2 = 9643 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      Object[] out2 = new Object[1];
      decode(cs4, key2, out2);
      intent.putExtra(((String) out2[0]).intern(), 0);
    } else if (notification.custom.matchData != null) {
      int counter = flowCounter + 63;
      flowState = counter % 128;
      char tableKey = (char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 4);
      char[] cs1 = {};
      char[] cs2 = {};
      char[] cs3 = {};
      int key1 = getApplicationInfo().targetSdkVersion + 268584456;
      Object[] out1 = new Object[1];
      decodeWithTables(tableKey, cs1, cs2, cs3, key1, out1);
      intent.putExtra(actionName, ((String) out1[0]).intern());
      char[] cs4 = {};
      int key2 = getPackageName().length() + 9627;
      Object[] out2 = new Object[1];
      decode(cs4, key2, out2);
      intent.putExtra(((String) out2[0]).intern(), 1);
    } else if (notification.custom.likeData == null) {
      if (notification.custom.linkData != null) {
        char tableKey = (char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 42118);
        char[] cs1 = {};
        char[] cs2 = {};
        char[] cs3 = {};
        int key1 = getPackageName().length() - 16;
        Object[] out1 = new Object[1];
        decodeWithTables(tableKey, cs1, cs2, cs3, key1, out1);
        intent.putExtra(actionName, ((String) out1[0]).intern());
      }
    } else {
      char tableKey = (char) (getPackageName().length() - 16);
      char[] cs1 = {};
      char[] cs2 = {};
      char[] cs3 = {};
      int key1 = 268584489 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
      Object[] out1 = new Object[1];
      decodeWithTables(tableKey, cs1, cs2, cs3, key1, out1);
      intent.putExtra(actionName, ((String) out1[0]).intern());
      char[] cs4 = {};
      int key2 = "".codePointAt(3) + 9528;
      Object[] out2 = new Object[1];
      decode(cs4, key2, out2);
      intent.putExtra(((String) out2[0]).intern(), 2);
    }
    intent.setPackage(getPackageName());
    sendBroadcast(intent);
  }
}
