/*
 * Reacts to a broadcast Intent on behalf of a HomeActivity by reading a type string extra and
 * picking one of four handlers: notification-center badge counts, viewed-you counts, a gift in-app
 * screen, or an incoming audio/video call screen. Every extra key, type name and fragment tag it
 * compares with or looks up is produced at run time by the static decoders decodeIntKey,
 * decodeCharKey and decodeByteKey, each of which writes its string into element 0 of a one-element
 * Object array handed in by the caller. onReceive routes control through nested labelled blocks,
 * so a break jumps to the handler placed just after the named block. Static counters are rewritten
 * during both onReceive and the decoders, and their parity picks branches. An exception caught in
 * any onReceive step is printed and passed to BugReport.report.
 */
package co.calvotro.clover.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentManager;

import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.PushNotificationObject;
import co.calvotro.clover.More.view.MoreFragment;
import co.calvotro.clover.More.view.ViewedYouFragment;
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVCallActivity;
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVCallObject;
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVInappNotificationActivity;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.model.ProfileNotificationCount;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.Global;

import java.lang.reflect.Method;

import unnamed.BlockCipherState;
import unnamed.CharDecodeState;
import unnamed.ReflectionCache;

/**
 * Receiver bound to one HomeActivity through its constructor; all work happens in onReceive, which
 * is called with the receiving Context and the broadcast Intent.
 */
class HomeActivity$41 extends BroadcastReceiver
{
   /**
    * Byte source read by decodeByteKey when it builds strings longer than one byte; every call in
    * this class asks for a single byte, so the array is never indexed here.
    */
   public static final byte[] keyBytes = {};
   public static final int byteKeyBase;
   /**
    * stateIndex and stateBase feed the decoders: each step adds a constant to stateBase, keeps the
    * sum modulo 128 in stateIndex and tests its parity to choose a branch.
    */
   private static int stateIndex;
   private static int stateBase;
   /**
    * rotorA and rotorB are rewritten from each other at several points in onReceive; the parity of
    * rotorA plus 97 decides the badge value sent to MoreFragment.
    */
   private static int rotorB;
   private static int rotorA;
   /**
    * Source of the key schedule in decodeIntKey; each entry passes through a reflective transform
    * before use, and the cipher reads round keys up to index 17.
    */
   private static int[] encodedInts;
   /**
    * Encoded characters read by decodeCharKey as a window starting at the caller's index and
    * spanning the caller's length.
    */
   private static char[] charTable;
   /**
    * Passed unchanged as the third argument of the per-character mixing call in decodeCharKey.
    */
   private static long longKey;
   /**
    * Activity whose badges, fragment manager and startActivity every handler uses.
    */
   final HomeActivity homeActivity;

   /**
    * Gives the counters their starting values; rotorA and stateBase start at 1, rotorB and
    * stateIndex at 0.
    */
   static
   {
      byteKeyBase = 159;
      stateIndex = 0;
      stateBase = 1;
      rotorB = 0;
      rotorA = 1;
      encodedInts = new int[]{};
      charTable = new char[]{};
      longKey = -4558857704707708141L;
   }

   /**
    * Only stores the activity; the catch rethrows the same exception unchanged.
    */
   HomeActivity$41(HomeActivity homeActivity)
   {
      try
      {
         this.homeActivity = homeActivity;
      }
      catch (Exception caught)
      {
         throw caught;
      }
   }

   /**
    * Control runs top-down through labelled blocks: break notificationCenter goes to the
    * notification-center handler, break viewedYou to the viewed-you handler, break otherCall to
    * the call routing by foreground state, break launchCall to startActivity, and break
    * handleError to the reporting at the end.
    */
   @Override
   public void onReceive(Context context, Intent intent)
   {
      // Each catch stores its exception here and breaks out of handleError, so printing and
      // reporting happen in exactly one place.
      Throwable error;
      handleError:
      {
         ProfileNotificationCount notificationCount;
         notificationCenter:
         {
            viewedYou:
            {
               Intent callIntent;
               launchCall:
               {
                  AVCallObject callObject;
                  otherCall:
                  {
                     try
                     {
                        // Fetched before any branching because both count handlers mutate this
                        // shared object later; the gift and call paths leave it alone.
                        notificationCount = Global.getInstance().getNotificationCount();
                        // Eight ints are four two-int blocks for decodeIntKey, giving up to 16
                        // characters, of which the first typeKeyLength are kept.
                        int[] typeKeyData = new int[8];
                        typeKeyData[0] = 1412106670;
                        typeKeyData[1] = -414983079;
                        typeKeyData[2] = 882867309;
                        typeKeyData[3] = -393608731;
                        typeKeyData[4] = 138779711;
                        typeKeyData[5] = 721712077;
                        typeKeyData[6] = 856973558;
                        typeKeyData[7] = 1022031406;
                        int typeKeyLength = 14 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] typeKey = new Object[1];
                        decodeIntKey(typeKeyData, typeKeyLength, typeKey);
                        // Name of the extra that carries the broadcast type; intern only returns
                        // the canonical instance, and the comparisons below still use equals.
                        String type = intent.getStringExtra(((String) typeKey[0]).intern());
                        // A broadcast without a type extra ends the method quietly, with nothing
                        // reported.
                        if (type == null)
                        {
                           return;
                        }
                        // Type names are tested in a fixed order: notification center, viewed you,
                        // gift, then call; any other value returns at the call check.
                        int[] notificationTypeData = {};
                        int notificationTypeLength = 23 - Color.red(0);
                        Object[] notificationTypeName = new Object[1];
                        decodeIntKey(notificationTypeData, notificationTypeLength, notificationTypeName);
                        // Match skips the viewed-you, gift and call code and lands on the
                        // notification-center handler.
                        if (type.equals(((String) notificationTypeName[0]).intern()))
                        {
                           break notificationCenter;
                        }
                        // Key, start index and length for decodeCharKey are all derived from
                        // platform calls here, in the same way for every name decoded below.
                        char viewedYouKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        int viewedYouIndex = android.os.Process.getGidForName("") + 28;
                        int viewedYouLength = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        Object[] viewedYouName = new Object[1];
                        decodeCharKey(viewedYouKey, viewedYouIndex, viewedYouLength, viewedYouName);
                        // Match goes to the viewed-you handler, which bumps the viewed-you count
                        // and badge.
                        if (type.equals(((String) viewedYouName[0]).intern()))
                        {
                           break viewedYou;
                        }
                        char giftKey = (char) (23187 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int giftIndex = (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 44;
                        int giftLength = View.getDefaultSize(0, 0) + 16;
                        Object[] giftName = new Object[1];
                        decodeCharKey(giftKey, giftIndex, giftLength, giftName);
                        // Gift branch: it always returns, whether or not a notification object
                        // came with the intent.
                        if (type.equals(((String) giftName[0]).intern()))
                        {
                           char giftExtraKey = (char) (48 - AndroidCharacter.getMirror('0'));
                           int giftExtraIndex = 61 - View.getDefaultSize(0, 0);
                           long elapsedRealtime = SystemClock.elapsedRealtime();
                           int giftExtraLength = (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 8;
                           Object[] giftExtraName = new Object[1];
                           decodeCharKey(giftExtraKey, giftExtraIndex, giftExtraLength, giftExtraName);
                           // Reads the push payload under a second decoded key; the cast needs the
                           // parcelable to be a PushNotificationObject.
                           PushNotificationObject pushNotification = (PushNotificationObject) intent.getParcelableExtra(((String) giftExtraName[0]).intern());
                           // Without a payload nothing is refreshed or shown.
                           if (pushNotification != null)
                           {
                              // Runs the activity's gift refresh before the in-app screen opens.
                              HomeActivity.runAllGiftsTask(homeActivity);
                              // FLAG_ACTIVITY_SINGLE_TOP makes Android deliver the intent to an
                              // existing instance on top of the stack instead of stacking a second
                              // copy.
                              Intent giftIntent = new Intent(context, OfflineGiftInAppNotificationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                              char pushExtraKey = (char) (TextUtils.getOffsetAfter("", 0) + 61766);
                              float length = PointF.length(0.0f, 0.0f);
                              int pushExtraIndex = 70 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1));
                              int pushExtraLength = Color.green(0) + 4;
                              Object[] pushExtraName = new Object[1];
                              decodeCharKey(pushExtraKey, pushExtraIndex, pushExtraLength, pushExtraName);
                              // putExtra returns the same Intent, so startIntent and giftIntent
                              // are one object carrying the payload.
                              Intent startIntent = giftIntent.putExtra(((String) pushExtraName[0]).intern(), pushNotification);
                              homeActivity.startActivity(startIntent);
                           }
                           return;
                        }
                        int[] callTypeData = {};
                        int callTypeLength = Color.alpha(0) + 13;
                        Object[] callTypeName = new Object[1];
                        decodeIntKey(callTypeData, callTypeLength, callTypeName);
                        // The call type is the last one tested, so everything that failed all four
                        // comparisons stops here.
                        if (!type.equals(((String) callTypeName[0]).intern()))
                        {
                           return;
                        }
                        char callExtraKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int callExtraIndex = (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 61;
                        int callExtraLength = 9 - ExpandableListView.getPackedPositionType(0L);
                        Object[] callExtraName = new Object[1];
                        decodeCharKey(callExtraKey, callExtraIndex, callExtraLength, callExtraName);
                        // Call details travel as an AVCallObject parcelable; without one there is
                        // nothing to show.
                        callObject = (AVCallObject) intent.getParcelableExtra(((String) callExtraName[0]).intern());
                        if (callObject == null)
                        {
                           return;
                        }
                        // A call already in progress blocks the new one: the server is told
                        // through sendCallStatus with the conversation id, call type and status 1,
                        // and no screen opens.
                        if (Global.getInstance().isInCall())
                        {
                           new CloverAPI(homeActivity)
                                   .sendCallStatus(callObject.getConversation_id(), callObject.getCall_type(), 1, null);
                           return;
                        }
                        // Target class is set later, by one of the three routes below.
                        callIntent = new Intent();
                        // Calls from a user other than the active call user go to foreground-based
                        // routing; equals runs on activeCallUserId, so a null there throws, and
                        // the catch reports it.
                        if (!Global.getInstance().activeCallUserId.equals(callObject.getOtherUserId()))
                        {
                           break otherCall;
                        }
                     }
                     catch (Exception caught)
                     {
                        // Any failure while reading extras or checking call state is reported
                        // instead of crashing the receiver.
                        error = caught;
                        break handleError;
                     }
                     int userCounter = rotorB + 25;
                     rotorA = userCounter % 128;
                     int userParity = userCounter % 2;
                     try
                     {
                        // Same user but a virtual incoming call also goes to the foreground-based
                        // routing, which sends virtual calls to the in-app notification screen.
                        if (callObject.isIncomingVirtualCall())
                        {
                           break otherCall;
                        }
                     }
                     catch (Exception caught)
                     {
                        error = caught;
                        break handleError;
                     }
                     int callCounter = rotorB + 73;
                     rotorA = callCounter % 128;
                     int callParity = callCounter % 2;
                     try
                     {
                        // Same user and not virtual: the call screen opens directly, whatever the
                        // foreground state.
                        callIntent.setClass(context, AVCallActivity.class);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char actionKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)));
                        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                        int actionIndex = 75 - (elapsedCpuTime1 < 0L ? -1 : (elapsedCpuTime1 == 0L ? 0 : 1));
                        int actionLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
                        Object[] actionName = new Object[1];
                        decodeCharKey(actionKey, actionIndex, actionLength, actionName);
                        // The extra name and its string value are both decoded; the value is
                        // stored as a plain String extra.
                        String extraName = ((String) actionName[0]).intern();
                        char valueKey = (char) TextUtils.getTrimmedLength("");
                        float length = PointF.length(0.0f, 0.0f);
                        int valueIndex = 83 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int valueLength = (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 3;
                        Object[] valueName = new Object[1];
                        decodeCharKey(valueKey, valueIndex, valueLength, valueName);
                        callIntent.putExtra(extraName, ((String) valueName[0]).intern());
                        char callKey = (char) (MotionEvent.axisFromString("") + 61767);
                        int callIndex = 70 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int callLength = TextUtils.indexOf("", "", 0, 0) + 4;
                        Object[] callName = new Object[1];
                        decodeCharKey(callKey, callIndex, callLength, callName);
                        // Call object stored under the key that both call activities read, decoded
                        // here from its own arguments.
                        callIntent.putExtra(((String) callName[0]).intern(), callObject);
                        // Skips the foreground routing and goes straight to startActivity.
                        break launchCall;
                     }
                     catch (Exception caught)
                     {
                        error = caught;
                        break handleError;
                     }
                  }
                  // Reached for a different user or a virtual call from the same user.
                  try
                  {
                     // Only a non-virtual call while the app is in the foreground opens
                     // AVCallActivity; background state or a virtual call opens
                     // AVInappNotificationActivity instead.
                     if (Foreground.get(homeActivity).foreground && !callObject.isIncomingVirtualCall())
                     {
                        callIntent.setClass(context, AVCallActivity.class);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char callKey = (char) ((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 61765);
                        int callIndex = 70 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int callLength = ExpandableListView.getPackedPositionGroup(0L) + 4;
                        Object[] callName = new Object[1];
                        decodeCharKey(callKey, callIndex, callLength, callName);
                        callIntent.putExtra(((String) callName[0]).intern(), callObject);
                     }
                     else
                     {
                        // In-app notification route; the call object goes under a key decoded from
                        // different arguments than the foreground route.
                        callIntent.setClass(context, AVInappNotificationActivity.class);
                        char callKey = (char) (61765 - TextUtils.indexOf("", '0', 0));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int callIndex = 71 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
                        int callLength = KeyEvent.keyCodeFromString("") + 4;
                        Object[] callName = new Object[1];
                        decodeCharKey(callKey, callIndex, callLength, callName);
                        callIntent.putExtra(((String) callName[0]).intern(), callObject);
                     }
                  }
                  catch (Exception caught)
                  {
                     error = caught;
                     break handleError;
                  }
               }
               try
               {
                  // Shared launch point for all three call routes; a launch failure is caught and
                  // reported.
                  homeActivity.startActivity(callIntent);
                  return;
               }
               catch (Exception caught)
               {
                  error = caught;
                  break handleError;
               }
            }
            // Viewed-you handler; it ends with a refresh request whether or not MoreFragment is
            // present.
            int viewedCounter = rotorA + 47;
            rotorB = viewedCounter % 128;
            int viewedParity = viewedCounter % 2;
            moreFragmentUpdated:
            {
               MoreFragment moreFragment;
               try
               {
                  // Badge shown first, then the shared viewed-you count raised by one.
                  HomeActivity.getMoreBadge(homeActivity).setVisibility(View.VISIBLE);
                  notificationCount.setViewedYouCount(notificationCount.getViewedYouCount() + 1);
                  FragmentManager supportFragmentManager = homeActivity.getSupportFragmentManager();
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  char moreKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : (convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                  int moreIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41;
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  int moreLength = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 3;
                  Object[] moreTag = new Object[1];
                  decodeCharKey(moreKey, moreIndex, moreLength, moreTag);
                  // MoreFragment is found by its decoded tag; the cast assumes the tagged fragment
                  // is a MoreFragment.
                  moreFragment = (MoreFragment) supportFragmentManager.findFragmentByTag(((String) moreTag[0]).intern());
                  // Fragment not attached: skip the badge update but still request the refresh
                  // below.
                  if (moreFragment == null)
                  {
                     break moreFragmentUpdated;
                  }
               }
               catch (Exception caught)
               {
                  error = caught;
                  break handleError;
               }
               // Picks the badge argument: an odd sum sends 5, an even one sends 3, for example
               // rotorA 1 gives 98 and so 3, rotorA 0 gives 97 and so 5.
               int badgeCounter = rotorA + 97;
               rotorB = badgeCounter % 128;
               int badgeParity = badgeCounter % 2;
               try
               {
                  moreFragment.updateBadge(badgeParity != 0 ? Integer.valueOf(5) : Integer.valueOf(3));
               }
               catch (Exception caught)
               {
                  error = caught;
                  break handleError;
               }
            }
            try
            {
               // Static flag on ViewedYouFragment, set on every path through this handler.
               ViewedYouFragment.setRefreshRequested(true);
               return;
            }
            catch (Exception caught)
            {
               error = caught;
               break handleError;
            }
         }
         // Notification-center handler; notificationType, read inside it, is also used by the
         // final badge update.
         int centerCounter = rotorB + 7;
         rotorA = centerCounter % 128;
         int centerParity = centerCounter % 2;
         int notificationType;
         badgesUpdated:
         {
            NotificationCenterFragment centerFragment;
            try
            {
               FragmentManager supportFragmentManager = homeActivity.getSupportFragmentManager();
               long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
               char centerKey = (char) ((packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 29384);
               double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
               int centerIndex = convertQuartSecToDecDegrees > 0.0 ? 1 : (convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
               int centerLength = View.MeasureSpec.getSize(0) + 18;
               Object[] centerTag = new Object[1];
               decodeCharKey(centerKey, centerIndex, centerLength, centerTag);
               // May be null when the fragment is not attached, so every use below checks for null
               // first.
               centerFragment = (NotificationCenterFragment) supportFragmentManager.findFragmentByTag(((String) centerTag[0]).intern());
               char typeExtraKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
               int typeExtraIndex = MotionEvent.axisFromString("") + 19;
               int typeExtraLength = 8 - TextUtils.indexOf("", '0');
               Object[] typeExtraName = new Object[1];
               decodeCharKey(typeExtraKey, typeExtraIndex, typeExtraLength, typeExtraName);
               // Sub-type of the notification; an absent extra reads as 0.
               notificationType = intent.getIntExtra(((String) typeExtraName[0]).intern(), 0);
               // Sub-type 0 raises the unread count, 1 the pending count, 2 the pending
               // notifications; any other value changes no count and only reaches the final badge
               // update.
               if (notificationType != 0)
               {
                  // Sub-type 1 always shows the badge; the faved-you tab is marked pending only
                  // when the fragment is visible and tab 1 is not selected.
                  if (notificationType == 1)
                  {
                     notificationCount.setPendingCount(notificationCount.getPendingCount() + 1);
                     HomeActivity.getNotificationBadge(homeActivity).setVisibility(View.VISIBLE);
                     if (centerFragment == null || !centerFragment.isVisible() || centerFragment.isTabSelected(1))
                     {
                        break badgesUpdated;
                     }
                     NotificationCenterFragment.Tab.markFavedYouPending();
                     break badgesUpdated;
                  }
                  // Unknown sub-types skip the count updates.
                  if (notificationType != 2)
                  {
                     break badgesUpdated;
                  }
                  // Sub-type 2 always marks the activity tab pending, whatever the fragment state.
                  notificationCount.setPendingNotifications(notificationCount.getPendingNotifications() + 1);
                  NotificationCenterFragment.Tab.markActivityPending();
                  // The badge is hidden only when the fragment is visible with tab 2 already
                  // selected; in every other case it is shown.
                  if (centerFragment != null && centerFragment.isVisible())
                  {
                     if (!centerFragment.isTabSelected(2))
                     {
                        HomeActivity.getNotificationBadge(homeActivity).setVisibility(View.VISIBLE);
                        break badgesUpdated;
                     }
                     HomeActivity.getNotificationBadge(homeActivity).setVisibility(View.INVISIBLE);
                     break badgesUpdated;
                  }
                  HomeActivity.getNotificationBadge(homeActivity).setVisibility(View.VISIBLE);
                  break badgesUpdated;
               }
               // Sub-type 0 always shows the badge; messages are marked pending only when the
               // fragment is visible and tab 0 is not selected.
               notificationCount.setUnreadCount(notificationCount.getUnreadCount() + 1);
               HomeActivity.getNotificationBadge(homeActivity).setVisibility(View.VISIBLE);
               // Null or hidden fragment: no tab marking.
               if (centerFragment == null || !centerFragment.isVisible())
               {
                  break badgesUpdated;
               }
            }
            catch (Exception caught)
            {
               error = caught;
               break handleError;
            }
            int unreadCounter = rotorB + 5;
            rotorA = unreadCounter % 128;
            int unreadParity = unreadCounter % 2;
            try
            {
               // Reached only with a non-null, visible fragment, so the call here is guarded.
               if (!centerFragment.isTabSelected(0))
               {
                  NotificationCenterFragment.Tab.markMessagesPending();
               }
            }
            catch (Exception caught)
            {
               error = caught;
               break handleError;
            }
         }
         // Runs for every sub-type after the counts are updated, looking the fragment up again
         // under its own decoded tag.
         try
         {
            FragmentManager supportFragmentManager = homeActivity.getSupportFragmentManager();
            char refreshKey = (char) (29383 - ExpandableListView.getPackedPositionChild(0L));
            int refreshIndex = ViewConfiguration.getKeyRepeatTimeout() >> 16;
            int refreshLength = 18 - Color.argb(0, 0, 0, 0);
            Object[] refreshTag = new Object[1];
            decodeCharKey(refreshKey, refreshIndex, refreshLength, refreshTag);
            // Fragment absent: the counts are already updated, and the method just returns.
            NotificationCenterFragment fragment = (NotificationCenterFragment) supportFragmentManager.findFragmentByTag(((String) refreshTag[0]).intern());
            if (fragment == null)
            {
               return;
            }
            // Gets the raw sub-type, including 0 and unknown values.
            fragment.updateBadge(Integer.valueOf(notificationType));
            return;
         }
         catch (Exception caught)
         {
            error = caught;
         }
      }
      // Common failure path: stack trace to the log, then the report.
      error.printStackTrace();
      BugReport.report(error);
   }

   // Decodes a string from pairs of ints with a 16-round block cipher; the result is stored in output[0].
   private static void decodeIntKey(int[] intArray, int length, Object[] output)
   {
      // Builds the round-key table in two reflective passes over encodedInts, copies it into
      // roundKeys, then deciphers each two-int block into four characters.
      try
      {
         // Holds the block cursor (index) and the two halves (left, right) shared by the
         // reflective round helpers.
         BlockCipherState helper = new BlockCipherState();
         char[] charBuffer = new char[4];
         // Two characters per int, so an odd-length input would overrun when the loop reads
         // intArray[index + 1].
         char[] resultChars = new char[intArray.length * 2];
         int[] keySchedule = encodedInts;
         Exception failure;
         // First pass: every schedule entry is replaced by the result of a reflective int-to-int
         // call.
         if (keySchedule != null)
         {
            int keyLength = keySchedule.length;
            int[] decodedKey = new int[keyLength];
            int i = 0;
            // The test compares a chosen constant, so the loop runs exactly while i < keyLength.
            while ((i < keyLength ? 27 : 74) == 27)
            {
               int parity;
               Exception rethrown;
               try
               {
                  // The parity of stateBase plus 99 picks the branch; with stateBase at 1 the sum
                  // is 100, so the branch that stores and increments runs.
                  int keyCounter = stateBase + 99;
                  stateIndex = keyCounter % 128;
                  parity = keyCounter % 2 != 0 ? 1 : 0;
               }
               catch (Exception caught)
               {
                  rethrown = caught;
                  throw rethrown;
               }
               if (parity != 1)
               {
                  int keyValue = keySchedule[i];
                  int intValue;
                  try
                  {
                     Object[] args = {keyValue};
                     // Reflected methods are cached in ReflectionCache.methods under a fixed int
                     // key: the first use loads the class, looks the method up and stores it, and
                     // later calls reuse it.
                     Object methodObj = ReflectionCache.methods.get(343352785);
                     if (methodObj == null)
                     {
                        methodObj = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0)
                                + 1634, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 60460),
                                64 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                        ReflectionCache.methods.put(343352785, methodObj);
                     }
                     intValue = (Integer) ((Method) methodObj).invoke(null, args);
                  }
                  catch (Throwable thrown)
                  {
                     // Reflection wraps exceptions from the target; rethrowing the cause lets the
                     // caller see the original exception.
                     try
                     {
                        Throwable cause = thrown.getCause();
                        if (cause != null)
                        {
                           throw cause;
                        }
                        throw thrown;
                     }
                     catch (Exception caught)
                     {
                        failure = caught;
                        throw failure;
                     }
                  }
                  try
                  {
                     // Stores the transformed entry and moves on to the next schedule slot.
                     decodedKey[i] = intValue;
                     i++;
                     continue;
                  }
                  catch (Exception caught)
                  {
                     failure = caught;
                     throw failure;
                  }
               }
               int keyValue = keySchedule[i];
               int intValue;
               try
               {
                  Object[] args = {keyValue};
                  Object methodObj = ReflectionCache.methods.get(343352785);
                  if (methodObj == null)
                  {
                     methodObj = ((Class) ReflectionCache.loadClass(1634
                             - TextUtils.indexOf("", "", 0, 0), (char) (60460 - KeyEvent.getDeadChar(0, 0)),
                             64 - Color.green(0))).getMethod("", int.class);
                     ReflectionCache.methods.put(343352785, methodObj);
                  }
                  intValue = (Integer) ((Method) methodObj).invoke(null, args);
               }
               catch (Throwable thrown)
               {
                  try
                  {
                     Throwable cause = thrown.getCause();
                     if (cause != null)
                     {
                        throw cause;
                     }
                     throw thrown;
                  }
                  catch (Exception caught)
                  {
                     rethrown = caught;
                     throw rethrown;
                  }
               }
               try
               {
                  decodedKey[i] = intValue;
                  i <<= 1;
                  continue;
               }
               catch (Exception caught)
               {
                  rethrown = caught;
               }
               throw rethrown;
            }
            // From here the decoded copy is used, so encodedInts itself is never changed.
            keySchedule = decodedKey;
         }
         // roundKeys gets the schedule's length; both passes read encodedInts, so source and
         // destination lengths agree for the copy.
         int scheduleLength = keySchedule.length;
         int[] roundKeys = new int[scheduleLength];
         // Second pass over encodedInts using the same cached transform; its result is what
         // actually fills roundKeys.
         int[] sourceKey = encodedInts;
         if (sourceKey != null)
         {
            int sourceLength = sourceKey.length;
            int[] transformedKey = new int[sourceLength];
            int i = 0;
            while (i < sourceLength)
            {
               int keyCounter = stateBase + 55;
               stateIndex = keyCounter % 128;
               if (keyCounter % 2 != 0)
               {
                  int keyValue = sourceKey[i];
                  int intValue;
                  try
                  {
                     Object[] args = {keyValue};
                     Object methodObj = ReflectionCache.methods.get(343352785);
                     if (methodObj == null)
                     {
                        methodObj = ((Class) ReflectionCache.loadClass(Color.red(0) + 1634,
                                (char) (60508 - AndroidCharacter.getMirror('0')),
                                -16777152 - Color.rgb(0, 0, 0))).getMethod("", int.class);
                        ReflectionCache.methods.put(343352785, methodObj);
                     }
                     intValue = (Integer) ((Method) methodObj).invoke(null, args);
                  }
                  catch (Throwable thrown)
                  {
                     Throwable cause = thrown.getCause();
                     if (cause != null)
                     {
                        throw cause;
                     }
                     throw thrown;
                  }
                  transformedKey[i] = intValue;
                  i += 0;
               }
               else
               {
                  int keyValue = sourceKey[i];
                  int intValue;
                  try
                  {
                     Object[] args = {keyValue};
                     Object methodObj = ReflectionCache.methods.get(343352785);
                     if (methodObj == null)
                     {
                        Method method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                "", 0, 0) + 1634, (char) (Gravity.getAbsoluteGravity(0, 0) + 60460),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 64))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(343352785, method);
                        methodObj = method;
                     }
                     intValue = (Integer) ((Method) methodObj).invoke(null, args);
                  }
                  catch (Throwable thrown)
                  {
                     Throwable cause = thrown.getCause();
                     if (cause != null)
                     {
                        throw cause;
                     }
                     throw thrown;
                  }
                  transformedKey[i] = intValue;
                  i++;
               }
            }
            sourceKey = transformedKey;
         }
         // Copies the transformed keys so the rounds work on a private array.
         System.arraycopy(sourceKey, 0, roundKeys, 0, scheduleLength);
         // One loop pass per two-int block, starting at block 0.
         helper.index = 0;
         while (true)
         {
            if (helper.index < intArray.length)
            {
               // Each int is split into high and low 16-bit halves, for example 0x12345678 into
               // 0x1234 and 0x5678.
               charBuffer[0] = (char) (intArray[ helper.index ] >> 16);
               charBuffer[1] = (char) intArray[ helper.index ];
               charBuffer[2] = (char) (intArray[ helper.index + 1 ] >> 16);
               charBuffer[3] = (char) intArray[ helper.index + 1 ];

               // Rebuilds each int from its halves; chars are unsigned, so (0x1234 << 16) + 0x5678
               // gives back 0x12345678 exactly.
               helper.left = (charBuffer[0] << 16) + charBuffer[1];
               helper.right = (charBuffer[2] << 16) + charBuffer[3];

               // Applied once before the rounds and once after each block, so every block starts
               // from the same key state, provided two calls cancel out.
               BlockCipherState.reverseKey(roundKeys);

               // Sixteen rounds use roundKeys[0] to [15]; entries 16 and 17 are used after the
               // loop, so the table needs at least 18 entries.
               int round = 0;
               while (round < 16)
               {
                  // Each round XORs the left half with its round key and feeds it through
                  // roundFunction; the reflective call then combines that result with the helper's
                  // state.
                  helper.left ^= roundKeys[round];
                  int mixed = BlockCipherState.roundFunction(helper.left);
                  int intValue;
                  try
                  {
                     Object[] args = new Object[4];
                     args[3] = helper;
                     args[2] = helper;
                     args[1] = mixed;
                     args[0] = helper;
                     Object methodObj = ReflectionCache.methods.get(172641193);
                     if (methodObj == null)
                     {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int classId = 632 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1));
                        char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 3788);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class clazz = (Class) ReflectionCache.loadClass(classId, classKey,
                                44 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                : (convertQuartSecToDecDegrees == 0.0 ? 0 : -1)));
                        byte zero = (byte) 0;
                        Object[] nameResult = new Object[1];
                        decodeByteKey(zero, (byte) (zero | 0x25), zero, nameResult);
                        methodObj = clazz.getMethod((String) nameResult[0], Object.class, int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(172641193, methodObj);
                     }
                     intValue = (Integer) ((Method) methodObj).invoke(null, args);
                  }
                  catch (Throwable thrown)
                  {
                     Throwable cause = thrown.getCause();
                     if (cause != null)
                     {
                        throw cause;
                     }
                     throw thrown;
                  }
                  // Feistel-style shift: the old right half becomes the left, and the round result
                  // becomes the new right.
                  helper.left = helper.right;
                  helper.right = intValue;
                  round++;
                  int roundCounter = stateBase + 27;
                  stateIndex = roundCounter % 128;
                  int roundParity = roundCounter % 2;
               }

               // After the last round the halves are swapped back before the final whitening.
               int swap;
               try
               {
                  swap = helper.left;
               }
               catch (Exception caught)
               {
                  failure = caught;
                  break;
               }
               helper.left = helper.right;
               helper.right = swap;

               // Whitening with the two keys past the sixteen round keys.
               helper.right ^= roundKeys[16];
               helper.left ^= roundKeys[17];

               int leftValue = helper.left;
               int rightValue = helper.right;

               // Unsigned shift here and signed shift on input both keep bits 16 to 31 after the
               // char cast, so either gives the same character.
               charBuffer[0] = (char) (helper.left >>> 16);
               charBuffer[1] = (char) helper.left;
               charBuffer[2] = (char) (helper.right >>> 16);
               charBuffer[3] = (char) helper.right;

               // Second call, restoring the key order for the next block.
               BlockCipherState.reverseKey(roundKeys);

               // Writes four characters from position index*2: block index 0 fills 0 to 3, and
               // index 2 fills 4 to 7.
               resultChars[ helper.index * 2 ] = charBuffer[0];
               resultChars[ helper.index * 2 + 1 ] = charBuffer[1];
               resultChars[ helper.index * 2 + 2 ] = charBuffer[2];
               resultChars[ helper.index * 2 + 3 ] = charBuffer[3];
               // Nothing else in this loop changes helper.index, so this reflective call is what
               // moves to the next block and lets the loop end.
               try
               {
                  Object[] args = new Object[2];
                  args[1] = helper;
                  args[0] = helper;
                  Object methodObj = ReflectionCache.methods.get(-1149249803);
                  if (methodObj == null)
                  {
                     Class clazz = (Class) ReflectionCache.loadClass(1345
                             - TextUtils.lastIndexOf("", '0', 0, 0),
                             (char) (TextUtils.getTrimmedLength("") + 52502),
                             43 - Gravity.getAbsoluteGravity(0, 0));
                     byte zero = (byte) 0;
                     Object[] nameResult = new Object[1];
                     decodeByteKey(zero, (byte) (zero | 0x28), zero, nameResult);
                     methodObj = clazz.getMethod((String) nameResult[0], Object.class, Object.class);
                     ReflectionCache.methods.put(-1149249803, methodObj);
                  }
                  ((Method) methodObj).invoke(null, args);
                  continue;
               }
               catch (Throwable thrown)
               {
                  Throwable cause = thrown.getCause();
                  if (cause != null)
                  {
                     throw cause;
                  }
                  throw thrown;
               }
            }
            // Keeps only the first length characters, which drops padding from the last block;
            // length cannot exceed resultChars.length.
            String s = new String(resultChars, 0, length);
            int finishCounter = stateBase + 49;
            stateIndex = finishCounter % 128;
            if (finishCounter % 2 != 0)
            {
               try
               {
                  int nullLength = ((Object[]) null).length;
                  output[0] = s;
                  return;
               }
               catch (Throwable thrown)
               {
                  throw thrown;
               }
            }
            // Result returned through output[0].
            output[0] = s;
            return;
         }
         // Reached only after the break from the swap step's catch.
         throw failure;
      }
      catch (Throwable thrown)
      {
         // rethrow lets checked throwables leave without a throws clause.
         throw rethrow(thrown);
      }
   }

   // Decodes len chars of charTable starting at index with the given key; the result is stored in output[0].
   private static void decodeCharKey(char key, int index, int len, Object[] output)
   {
      try
      {
         // state.index is the position shared with the reflective step method.
         CharDecodeState state = new CharDecodeState();
         // One long per output character, filled in the first pass and narrowed to char in the
         // second.
         long[] decoded = new long[len];
         Exception failure;
         try
         {
            state.index = 0;
         }
         catch (Exception caught)
         {
            failure = caught;
            throw failure;
         }
         while (true)
         {
            // The test compares a chosen constant, so the loop runs exactly while state.index <
            // len.
            if ((state.index < len ? 75 : 53) != 53)
            {
               int position = state.index;
               // Needs index + len to be at most charTable.length.
               char encoded = charTable[index + state.index];
               long longValue;
               try
               {
                  // First reflective call turns the encoded char, widened to int, into a long.
                  Object[] args = {(int) encoded};
                  Object methodObj = ReflectionCache.methods.get(-400040601);
                  if (methodObj == null)
                  {
                     int classId = (android.os.Process.myPid() >> 22) + 718;
                     char classKey = (char) Color.red(0);
                     long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     Class clazz = (Class) ReflectionCache.loadClass(classId, classKey,
                             41 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)));
                     byte zero = (byte) 0;
                     Object[] nameResult = new Object[1];
                     decodeByteKey(zero, (byte) (zero | 0x35), zero, nameResult);
                     methodObj = clazz.getMethod((String) nameResult[0], int.class);
                     ReflectionCache.methods.put(-400040601, methodObj);
                  }
                  longValue = (Long) ((Method) methodObj).invoke(null, args);
               }
               catch (Throwable thrown)
               {
                  Throwable cause = thrown.getCause();
                  if (cause != null)
                  {
                     throw cause;
                  }
                  throw thrown;
               }
               // Position and longKey are widened to long for the mixing call.
               long currentIndex = state.index;
               long keyValue = longKey;
               long mixedValue;
               // Second reflective call mixes the value with its position, longKey and the
               // caller's key, so equal encoded chars at different positions can give different
               // results.
               try
               {
                  Object[] args = new Object[4];
                  args[3] = (int) key;
                  args[2] = keyValue;
                  args[1] = currentIndex;
                  args[0] = longValue;
                  Object methodObj = ReflectionCache.methods.get(-1399445463);
                  if (methodObj == null)
                  {
                     int classId = 1539 - Gravity.getAbsoluteGravity(0, 0);
                     char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                     float scrollFriction = ViewConfiguration.getScrollFriction();
                     Class clazz = (Class) ReflectionCache.loadClass(classId, classKey,
                             scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
                     byte zero = (byte) 0;
                     byte same = (byte) zero;
                     Object[] nameResult = new Object[1];
                     decodeByteKey(zero, same, (byte) same, nameResult);
                     methodObj = clazz.getMethod((String) nameResult[0], long.class, long.class, long.class, int.class);
                     ReflectionCache.methods.put(-1399445463, methodObj);
                  }
                  mixedValue = (Long) ((Method) methodObj).invoke(null, args);
               }
               catch (Throwable thrown)
               {
                  Throwable cause = thrown.getCause();
                  if (cause != null)
                  {
                     throw cause;
                  }
                  throw thrown;
               }
               // Stored under the position captured before any call could move state.index.
               decoded[position] = mixedValue;
               try
               {
                  // The only step for state.index in this loop; the method from the cache at key
                  // -961145294 must advance it.
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object methodObj = ReflectionCache.methods.get(-961145294);
                  if (methodObj == null)
                  {
                     int classId = Color.red(0) + 1586;
                     char classKey = (char) (48116 - TextUtils.lastIndexOf("", '0', 0, 0));
                     float minVolume = AudioTrack.getMinVolume();
                     Class clazz = (Class) ReflectionCache.loadClass(classId, classKey,
                             1 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)));
                     byte zero = (byte) 0;
                     byte two = (byte) (zero + 2);
                     Object[] nameResult = new Object[1];
                     decodeByteKey(zero, two, (byte) (two - 2), nameResult);
                     methodObj = clazz.getMethod((String) nameResult[0], Object.class, Object.class);
                     ReflectionCache.methods.put(-961145294, methodObj);
                  }
                  ((Method) methodObj).invoke(null, args);
                  continue;
               }
               catch (Throwable thrown)
               {
                  Throwable cause = thrown.getCause();
                  if (cause != null)
                  {
                     throw cause;
                  }
                  throw thrown;
               }
            }
            // Second pass: each long is narrowed to char, keeping its low 16 bits.
            char[] chars = new char[len];
            // Reset so the copy loop starts at position 0; the same reflective step advances it.
            state.index = 0;
            int copyCounter = stateBase + 19;
            stateIndex = copyCounter % 128;
            int copyParity = copyCounter % 2;
            while (state.index < len)
            {
               chars[state.index] = (char) (int) decoded[state.index];
               try
               {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object methodObj = ReflectionCache.methods.get(-961145294);
                  if (methodObj == null)
                  {
                     int classId = MotionEvent.axisFromString("") + 1587;
                     long uptimeMillis = SystemClock.uptimeMillis();
                     Class clazz = (Class) ReflectionCache.loadClass(classId,
                             (char) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 48116),
                             ExpandableListView.getPackedPositionType(0L) + 1);
                     byte zero = (byte) 0;
                     byte two = (byte) (zero + 2);
                     Object[] nameResult = new Object[1];
                     decodeByteKey(zero, two, (byte) (two - 2), nameResult);
                     methodObj = clazz.getMethod((String) nameResult[0], Object.class, Object.class);
                     ReflectionCache.methods.put(-961145294, methodObj);
                  }
                  ((Method) methodObj).invoke(null, args);
               }
               catch (Throwable thrown)
               {
                  Throwable cause = thrown.getCause();
                  if (cause != null)
                  {
                     throw cause;
                  }
                  throw thrown;
               }
            }
            // The whole array becomes the string, exactly len characters long.
            String s = new String(chars);
            int marker;
            try
            {
               int finishCounter = stateBase + 83;
               stateIndex = finishCounter % 128;
               marker = finishCounter % 2 != 0 ? 57 : 69;
            }
            catch (Exception caught)
            {
               failure = caught;
               break;
            }
            if (marker != 69)
            {
               try
               {
                  int nullLength = ((Object[]) null).length;
                  output[0] = s;
                  return;
               }
               catch (Throwable thrown)
               {
                  throw thrown;
               }
            }
            // Result returned through output[0].
            output[0] = s;
            return;
         }
         // Reached only after the break from the final counter's catch.
         throw failure;
      }
      catch (Throwable thrown)
      {
         // Rethrows as unchecked, in the same way as decodeIntKey.
         throw rethrow(thrown);
      }
   }

   // Builds a short string from keyBytes; used for the names of reflected methods.
   private static void decodeByteKey(byte sizeSeed, byte key, byte offsetSeed, Object[] output)
   {
      // With a seed of 0 the offset is 4 and the size is 1; every call here passes 0 for both
      // seeds.
      int offset = 4 - ( offsetSeed * 4 );
      // Size 1 means one byte: the loop writes it and stops at once, so the result is a single
      // character.
      int size = 1 - ( sizeSeed * 4 );
      byte[] source = keyBytes;
      // The first byte is key plus 66, cut to a byte.
      int value = key + 66;
      byte[] bytes = new byte[size];
      int last = size - 1;
      int position;
      // Without a source the first byte comes from offset and last instead of the key.
      if (source == null)
      {
         value = offset + -last;
         position = 0;
         offset++;
      }
      else
      {
         position = 0;
      }
      while (true)
      {
         // Each following byte is the previous value minus the next source byte, read from offset
         // onward.
         bytes[position] = (byte) value;
         if (position == last)
         {
            // The String(byte[], int) constructor uses 0 as every char's high byte, so each byte
            // becomes a char from 0 to 255.
            output[ 0 ] = new String(bytes, 0);
            return;
         }
         position++;
         value += -source[offset];
         offset++;
      }
   }

   /**
    * T is inferred as an unchecked type at each call, so any Throwable passes without a throws
    * clause; it never returns, and callers write throw rethrow(t) so the compiler sees the path
    * end.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T
   {
      throw ((T) cause);
   }

}
