/*
 * Receives Firebase Cloud Messaging data pushes and token refreshes, and turns each push into an
 * in-app local broadcast or a system notification. onMessageReceived copies the data map into a
 * Bundle, and handlePushBundle parses it with Gson into the pushNotification field.
 * broadcastNotification, shouldDisplay, showNotification and applyNotificationContent then read
 * that field, so handlePushBundle has to run first. Keys, actions, channel ids and topic names are
 * built at run time by decryptWithKeys and decryptChars, partly from the package name, target SDK
 * and resource strings. Those decoders use key fields that the static initializer sets through
 * broadcastPushIntent, and call helpers found by reflection and cached in MethodCache.
 */
package co.calvotro.clover.Utilities.PushNotification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.calvotro.clover.ModelClasses.PushNotificationObject;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.util.Iterator;
import java.util.Map;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;
import androidx.core.app.NotificationCompat;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Live.model.LiveStreamInfo;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.Utilities;
import android.app.Notification;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVCallObject;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioTrack;
import android.media.RingtoneManager;
import androidx.core.content.ContextCompat;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import android.content.res.Resources;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.view.MotionEvent;
import java.lang.reflect.Method;
import unnamed.CipherState;
import unnamed.DecodeState;
import unnamed.MethodCache;
import unnamed.ResourceWrapper;

/**
 * The platform creates this service and drives it through onNewToken and onMessageReceived, so
 * push handling starts in those two callbacks; the static counters below are shared by every
 * instance in the process.
 */
public class PushService extends FirebaseMessagingService {
    private static char cipherKeyChar;
    private static long cipherSeed;
    private static int cipherOffset;
    private static long cipherMask;
    public static final byte[] ENCODED_BYTES = {};
    public static final int ENCODED_SHIFT;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int counterA;
    private static int counterB;
    public static final String DECODED_CONSTANT;
    /**
     * Holds the payload of the push being handled. handlePushBundle replaces it with the parsed
     * message before any method that reads it runs, so the order of calls in handlePushBundle must
     * be kept.
     */
    private PushNotificationObject pushNotification;
    /**
     * Both key strings are set in the constructor, from decodeString and decodeChars respectively,
     * and interned so equal strings share one pooled instance.
     */
    private final String primaryKey;
    private final String secondaryKey;

    static {
        // Runs once, when the class is first loaded, before any instance or static method of the
        // service is used.
        ENCODED_SHIFT = 2;
        decodeCounterA = 0;
        int one = 1;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        tickCounter = 0;
        tockCounter = 1;
        flowCounter = 0;
        flowState = 1;
        sequenceA = 0;
        sequenceB = 1;
        sequenceC = 0;
        sequenceD = 1;
        // Must stay ahead of the first decode call: it sets cipherKeyLow, keyLongB, keyChar and
        // keyIntA, which decryptChars and decryptWithKeys fold into every output char, so decoding
        // before it would use the fields' default values and give different strings.
        broadcastPushIntent();
        char key = (char) (33743 - TextUtils.indexOf("", '0', 0));
        char[] first = {};
        char[] second = {};
        char[] third = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int offset = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decodeChars(key, first, second, third, offset, result);
        // decodeChars writes its string into slot 0 of the one-element array; the cast reads it
        // back and intern returns the pooled instance of that string.
        DECODED_CONSTANT = ((String) result[0]).intern();
        int next = counterA + 49;
        counterB = next % 128;
        if ((next % 2 != 0 ? 0 : one) != 0) {
            try {
                int trap = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes the two instance key strings when the platform builds the service, so both are ready
     * before any callback runs.
     */
    public PushService() {
        char[] encoded = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // getScrollFriction returns the platform's scroll friction, which is positive by default,
        // so the sign term is 1 and the seed passed to decodeString is 20594 - 1 = 20593; only a
        // zero or negative friction would change it.
        int seed = 20594 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decodeString(encoded, seed, result);
        primaryKey = ((String) result[0]).intern();
        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, and shifting right by
        // 6 turns any of those into 0; the key char is therefore 39185 for any valid priority.
        char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 39185);
        char[] first = {};
        char[] second = {};
        char[] third = {};
        // Any thread id under 2^22 shifts to 0 here, which makes the offset 0; a larger id would
        // change the decoded secondaryKey.
        int offset = android.os.Process.myTid() >> 22;
        Object[] secondResult = new Object[1];
        decodeChars(key, first, second, third, offset, secondResult);
        secondaryKey = ((String) secondResult[0]).intern();
    }

    /**
     * Called by Firebase when a new registration token is issued. The token goes to the analytics
     * tracker, the service re-subscribes to its topic, and a local broadcast tells in-app
     * receivers that a token exists. LocalBroadcastManager delivers only to receivers registered
     * in this process, so other apps never see this intent.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        AnalyticTracker.AppsFlyer.getInstance().setPushToken(s);
        subscribeToPushTopic();
        // The key char grows with the package name's length, so renaming the application id
        // changes the decoded action string and every receiver filtering on it.
        char key = (char) (getPackageName().length() + 33728);
        char[] first = {};
        char[] second = {};
        char[] third = {};
        // The resource string is cut to its first four chars, so its length is 4 and the offset is
        // 0 whenever the string has at least four chars; a shorter string makes substring throw.
        int offset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 4;
        Object[] actionResult = new Object[1];
        decodeChars(key, first, second, third, offset, actionResult);
        String action = ((String) actionResult[0]).intern();
        Intent intent = new Intent(action);
        char extraKeyChar = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 33744);
        char[] fourth = {};
        char[] fifth = {};
        char[] sixth = {};
        // A pressed-state duration under 65536 ms shifts to 0, which makes the extra-key char
        // 33744 and its offset 0.
        int extraOffset = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] extraResult = new Object[1];
        decodeChars(extraKeyChar, fourth, fifth, sixth, extraOffset, extraResult);
        // Intent.putExtra returns the same Intent, so tokenIntent and intent are one object
        // carrying the action and the boolean extra set to true.
        Intent tokenIntent = intent.putExtra(((String) extraResult[0]).intern(), true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(tokenIntent);
        int next = counterA + 21;
        counterB = next % 128;
        int parity = next % 2;
    }

    /**
     * Subscribes this device to one messaging topic whose name is decoded on each call. The Task
     * returned by subscribeToTopic is not observed here, so the method returns before the
     * subscription completes, and a failure is not seen by this code.
     */
    private void subscribeToPushTopic() {
        int next = counterB + 125;
        counterA = next % 128;
        int parity = next % 2;
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
        // With a resource string of at least four chars, the length term is 4 and the key char is
        // 40122.
        char key = (char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 40118);
        char[] first = {};
        char[] second = {};
        char[] third = {};
        int offset = "".codePointAt(1) - 49;
        Object[] result = new Object[1];
        decodeChars(key, first, second, third, offset, result);
        instance.subscribeToTopic(((String) result[0]).intern());
        int after = counterA + 45;
        counterB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Firebase calls this on a background worker thread for each data message, which is why the
     * handlers below may block on network image downloads. The loop copies every data entry into a
     * Bundle; once the entries are exhausted, two decoded keys are looked up, and only a bundle
     * holding both is passed to handlePushBundle.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle bundle = new Bundle();
        Iterator<Map.Entry<String, String>> iterator = message.getData().entrySet().iterator();
        while (true) {
            // The ternary yields 37 only when hasNext is false, so this block is the exit path,
            // reached once every entry has been copied.
            if ((iterator.hasNext() ? 14 : 37) != 14) {
                // Starts from an empty object; handlePushBundle later overwrites the field with
                // the parsed payload.
                pushNotification = new PushNotificationObject();
                char[] encoded = {};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // getGlobalActionKeyTimeout returns a positive timeout by default, so the sign
                // term is 1 and the seed is 20593, the same seed the constructor uses for
                // primaryKey.
                int seed = 20594 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decodeString(encoded, seed, result);
                // Only handle messages that carry both expected data keys
                if (bundle.containsKey(((String) result[0]).intern())) {
                    // The key char is tied to targetSdkVersion, so raising the target SDK changes
                    // which data key is required, and senders would have to match it.
                    char key = (char) (getApplicationInfo().targetSdkVersion + 39152);
                    char[] first = {};
                    char[] second = {};
                    char[] third = {};
                    // The offset is the package name's length minus 16, so the required key
                    // depends on the application id as well.
                    int offset = getPackageName().length() - 16;
                    Object[] secondResult = new Object[1];
                    decodeChars(key, first, second, third, offset, secondResult);
                    if ((bundle.containsKey(((String) secondResult[0]).intern()) ? 33 : 11) == 33) {
                        // Both parity branches call handlePushBundle; the counter only selects
                        // which of the two paths runs.
                        int next = counterA + 35;
                        counterB = next % 128;
                        if ((next % 2 == 0 ? 27 : 39) != 27) {
                            handlePushBundle(bundle);
                        } else {
                            handlePushBundle(bundle);
                            try {
                                ((Object) null).hashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                }
                return;
            }
            int next = counterA + 45;
            counterB = next % 128;
            int parity = next % 2;
            // getData is a Map, so keys are distinct and each putString adds a new Bundle entry;
            // every value is stored as a string, and handlePushBundle later relies on that when it
            // reads them back with getString.
            Map.Entry<String, String> entry = iterator.next();
            bundle.putString(entry.getKey(), entry.getValue());
            int after = counterA + 3;
            counterB = after % 128;
            int afterParity = after % 2;
        }
    }
	// Counters advanced along the control flow; their parity selects between branches.
	private static int flowCounter;
	private static int flowSelector;

    // ------------------------------------------------------------------------
    // ---------------------------- FIELD END ---------------------------------
    // ------------------------------------------------------------------------


    private void shouldDisplay(PushNotificationObject notificationObject) {
        // Posts the live-stream notification. It builds a LiveStreamInfo with the stream data and
        // an avatar, and puts it in a Bundle on a Home intent. A custom layout shows the title,
        // message and optional image, and the notification id comes from custom.notificationId.
        // The id starts at 0, so pushes without an id share it, and each one replaces the previous
        // notification.
        int notificationId = 0;
        char[] serviceChars1 = {};
        char[] serviceChars2 = {};
        char[] serviceChars3 = {};
        int serviceOffset = getPackageName().length() - 16;
        Object[] serviceResult = new Object[1];
        decodeKeyedString((char) 0, serviceChars1, serviceChars2, serviceChars3, serviceOffset, serviceResult);
        // The service name is decoded first; getSystemService returns null for an unknown name,
        // and the method then ends without posting anything.
        NotificationManager notificationManager = (NotificationManager) getSystemService(((String) serviceResult[0]).intern());
        if (notificationManager == null) {
            int counter = tockCounter + 85;
            tickCounter = counter % 128;
            int parity = counter % 2;
            return;
        }
        // From Android O on, a notification is shown only through an existing channel. Calling
        // createNotificationChannel again with an existing id leaves the user's importance choices
        // in place, so repeating it on every push does not reset them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            char channelIdKey = (char) (android.os.Process.myPid() >> 22);
            char[] channelIdChars1 = {};
            char[] channelIdChars2 = {};
            char[] channelIdChars3 = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime counts up from boot, so it is positive and the sign term is 1, which
            // makes the channel id offset 1 - 1 = 0.
            int channelIdOffset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] channelIdResult = new Object[1];
            decodeKeyedString(channelIdKey, channelIdChars1, channelIdChars2, channelIdChars3, channelIdOffset, channelIdResult);
            String channelId = ((String) channelIdResult[0]).intern();
            char[] channelNameChars = {};
            // combineMeasuredStates ORs its arguments, so 0 with 0 gives 0 and the channel name
            // key is 16183.
            int channelNameKey = View.combineMeasuredStates(0, 0) + 16183;
            Object[] channelNameResult = new Object[1];
            decodeString(channelNameChars, channelNameKey, channelNameResult);
            String channelName = ((String) channelNameResult[0]).intern();
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Receive notifications from this app, including messages and live streams.");
            // VISIBILITY_PUBLIC lets the full notification content show on a secure lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);

        }
        // The stream payload is copied as it came in; stream type 3 and status 1 are fixed values
        // for every notification built here.
        LiveStreamInfo extra = new LiveStreamInfo();
        extra.setStreamData(notificationObject.custom.streamData);
        extra.setStreamType(3);
        extra.setStatus(1);
        ActivityUser activityUser = new ActivityUser();
        // A null or blank imageUrl leaves the avatar unset. A URL of at most two chars is used as
        // is. A longer one is tested against several decoded two-char suffixes and loses its last
        // two chars when one matches, and otherwise is used whole. For example, a 20-char URL
        // ending in a matching suffix becomes its first 18 chars. break resolveImage skips the
        // remaining tests once an avatar is set.
        resolveImage: {
            if ((notificationObject.custom.imageUrl != null ? 74 : 42) == 74
                    && !notificationObject.custom.imageUrl.trim().isEmpty()) {
                int urlCounter = tickCounter + 67;
                tockCounter = urlCounter % 128;
                String imageUrl;
                if ((urlCounter % 2 == 0 ? 34 : 43) != 34) {
                    imageUrl = notificationObject.custom.imageUrl;
                    // The two-char length guard keeps the later substring(0, length - 2) from
                    // getting a negative end index.
                    if (imageUrl.length() <= 2) {
                        activityUser.setAvatarUrl(notificationObject.custom.imageUrl);
                        break resolveImage;
                    }
                } else {
                    imageUrl = notificationObject.custom.imageUrl;
                    if ((imageUrl.length() > 2 ? 0 : 36) != 0) {
                        activityUser.setAvatarUrl(notificationObject.custom.imageUrl);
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
                // Each suffix decodes from a two-element array, and the decoders return as many
                // chars as they are given, which matches the two chars removed on a match.
                if (!imageUrl.endsWith(((String) firstSuffixResult[0]).intern())) {
                    char[] secondSuffixChars = {'\u708c', '\u2d2b'};
                    // codePointAt(7) needs a package name of at least eight chars, and the key
                    // follows the char at that position.
                    int secondSuffixKey = getPackageName().codePointAt(7) + 23856;
                    Object[] secondSuffixResult = new Object[1];
                    decodeString(secondSuffixChars, secondSuffixKey, secondSuffixResult);
                    if (!imageUrl.endsWith(((String) secondSuffixResult[0]).intern())) {
                        int suffixCounter = tockCounter + 9;
                        tickCounter = suffixCounter % 128;
                        int suffixParity = suffixCounter % 2;
                        char[] thirdSuffixChars = {'\u708c', '\u1e5c'};
                        int thirdSuffixKey = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 28383;
                        Object[] thirdSuffixResult = new Object[1];
                        decodeString(thirdSuffixChars, thirdSuffixKey, thirdSuffixResult);
                        if (!imageUrl.endsWith(((String) thirdSuffixResult[0]).intern())) {
                            char fourthSuffixKey = (char) (getPackageName().length() + 37530);
                            char[] fourthSuffixChars1 = {};
                            char[] fourthSuffixChars2 = {};
                            char[] fourthSuffixChars3 = {'\u668b', '\u2b00'};
                            int fourthSuffixOffset = TextUtils.indexOf("", "", 0, 0);
                            Object[] fourthSuffixResult = new Object[1];
                            decodeKeyedString(fourthSuffixKey, fourthSuffixChars1, fourthSuffixChars2, fourthSuffixChars3, fourthSuffixOffset, fourthSuffixResult);
                            if (!imageUrl.endsWith(((String) fourthSuffixResult[0]).intern())) {
                                int fifthCounter = tickCounter + 59;
                                tockCounter = fifthCounter % 128;
                                if ((fifthCounter % 2 == 0 ? 0 : 1) != 1) {
                                    char[] fifthSuffixChars = {'\u708c', '\u5e81'};
                                    int fifthSuffixKey = 22666 << "1".codePointAt(2);
                                    Object[] fifthSuffixResult = new Object[1];
                                    decodeString(fifthSuffixChars, fifthSuffixKey, fifthSuffixResult);
                                    if (imageUrl.endsWith(((String) fifthSuffixResult[0]).intern())) {
                                        activityUser.setAvatarUrl(notificationObject.custom.imageUrl.substring(0,
                                                notificationObject.custom.imageUrl.length() - 2));
                                        break resolveImage;
                                    }
                                } else {
                                    char[] fifthSuffixChars = {'\u708c', '\u5e81'};
                                    int fifthSuffixKey = "".codePointAt(2) + 11771;
                                    Object[] fifthSuffixResult = new Object[1];
                                    decodeString(fifthSuffixChars, fifthSuffixKey, fifthSuffixResult);
                                    if (imageUrl.endsWith(((String) fifthSuffixResult[0]).intern())) {
                                        activityUser.setAvatarUrl(notificationObject.custom.imageUrl.substring(0,
                                                notificationObject.custom.imageUrl.length() - 2));
                                        break resolveImage;
                                    }
                                }
                                char[] sixthSuffixChars = {'\u708c', '\u835e'};
                                int sixthSuffixKey = "".codePointAt(3) + 62286;
                                Object[] sixthSuffixResult = new Object[1];
                                decodeString(sixthSuffixChars, sixthSuffixKey, sixthSuffixResult);
                                // This is the last suffix test; when it fails too, the URL is kept
                                // unchanged.
                                if ((imageUrl.endsWith(((String) sixthSuffixResult[0]).intern()) ? 78 : 42) != 78) {
                                    activityUser.setAvatarUrl(notificationObject.custom.imageUrl);
                                } else {
                                    activityUser.setAvatarUrl(notificationObject.custom.imageUrl.substring(0, notificationObject.custom.imageUrl.length() - 2));
                                }
                            } else {
                                activityUser.setAvatarUrl(notificationObject.custom.imageUrl.substring(0, notificationObject.custom.imageUrl.length() - 2));
                            }
                        } else {
                            activityUser.setAvatarUrl(notificationObject.custom.imageUrl.substring(0, notificationObject.custom.imageUrl.length() - 2));
                        }
                    } else {
                        activityUser.setAvatarUrl(notificationObject.custom.imageUrl.substring(0, notificationObject.custom.imageUrl.length() - 2));
                    }
                } else {
                    activityUser.setAvatarUrl(notificationObject.custom.imageUrl.substring(0, notificationObject.custom.imageUrl.length() - 2));
                }
            }
        }
        extra.setUser(activityUser);
        Bundle bundle = new Bundle();
        char[] infoKeyChars = {};
        // resolveOpacity returns its first argument when both are equal, so resolveOpacity(0, 0)
        // is 0 and the key is 55127.
        int infoKey = 55127 - Drawable.resolveOpacity(0, 0);
        Object[] infoKeyResult = new Object[1];
        decodeString(infoKeyChars, infoKey, infoKeyResult);
        bundle.putString(((String) infoKeyResult[0]).intern(), notificationObject.custom.notificationId);
        char typeNameKey = (char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 4);
        char[] typeNameChars1 = {};
        char[] typeNameChars2 = {};
        char[] typeNameChars3 = {};
        // A tap timeout under 65536 ms shifts to 0, leaving the offset at -1323876641.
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
        // With FLAG_ACTIVITY_CLEAR_TOP, a Home instance already in the task has the activities
        // above it finished, and it receives this intent instead of a new copy being stacked.
        Intent homeIntent = new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        char[] bundleKeyChars = {};
        // resolveSizeAndState(0, 0, 0) returns 0, so the key is 8053, the same value
        // handlePushBundle uses; Home therefore finds its Bundle under a single key on both
        // notification paths.
        int bundleKey = 8053 - View.resolveSizeAndState(0, 0, 0);
        Object[] bundleKeyResult = new Object[1];
        decodeString(bundleKeyChars, bundleKey, bundleKeyResult);
        Intent intent = homeIntent.putExtra(((String) bundleKeyResult[0]).intern(), bundle);
        PendingIntent pendingIntent;
        int pendingIntentFlag;
        // The request code comes from the current time, so each push gets a distinct
        // PendingIntent, and a later push does not overwrite the extras of an earlier one.
        // FLAG_ONE_SHOT lets each one fire once, and FLAG_IMMUTABLE, available from API 23, keeps
        // other apps from filling in the intent.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getActivity(this, Math.abs((int) System.currentTimeMillis()), intent, pendingIntentFlag);
        } else {
            pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT;
            pendingIntent = PendingIntent.getActivity(this, Math.abs((int) System.currentTimeMillis()), intent, pendingIntentFlag);
        }

        String packageName = getPackageName();
        // The same RemoteViews object serves as both the collapsed and the expanded content view
        // below.
        RemoteViews layout = new RemoteViews(packageName, R.layout.push_notification_live_stream_battle_follower);
        layout.setTextViewText(R.id.tv_live_stream_notification, notificationObject.alert.title);
        layout.setTextViewText(R.id.tv_live_stream_notification_content, notificationObject.alert.message);
        if ((notificationObject.custom.imageUrl != null ? 28 : 6) == 28) {
            int imageCounter = tickCounter + 67;
            tockCounter = imageCounter % 128;
            int imageParity = imageCounter % 2;
            if (!notificationObject.custom.imageUrl.trim().isEmpty()) {
                // downloadBitmap blocks on the network, which this thread permits; when it returns
                // null, the image view keeps whatever the layout defines.
                Bitmap bitmap = downloadBitmap(notificationObject.custom.imageUrl);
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
        // As in the constructor, any valid thread priority plus 20, shifted right by 6, gives 0,
        // so the key char is 0.
        char builderChannelKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] builderChannelChars1 = {};
        char[] builderChannelChars2 = {};
        char[] builderChannelChars3 = {};
        // A maximum fling velocity under 65536 shifts to 0, so the offset is 0.
        int builderChannelOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] builderChannelResult = new Object[1];
        decodeKeyedString(builderChannelKey, builderChannelChars1, builderChannelChars2, builderChannelChars3, builderChannelOffset, builderChannelResult);
        String builderChannelId = ((String) builderChannelResult[0]).intern();
        // On Android O and later, the id given here has to name a channel that exists, or the
        // notification is not shown.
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

        // A non-empty notificationId is turned into the int id through Utilities.toInt; posting
        // again with the same id updates the existing notification instead of adding one.
        if (notificationObject.custom.notificationId != null && !notificationObject.custom.notificationId.isEmpty()) {
            int idCounter = tickCounter + 9;
            tockCounter = idCounter % 128;
            if (idCounter % 2 == 0) {
                notificationId = Utilities.toInt((Object) notificationObject.custom.notificationId);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                notificationId = Utilities.toInt((Object) notificationObject.custom.notificationId);
            }
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
        int endCounter = tickCounter + 85;
        tockCounter = endCounter % 128;
        int endParity = endCounter % 2;
    }

    // ------------------------------------------------------------------------
    // -------------------------- FIELD START ---------------------------------
    // ------------------------------------------------------------------------

    // Counters stepped along the control flow of the methods below.
    private static int tickCounter;
    private static int tockCounter;
    private static long cipherKeyLow;

  private static long seed;
  private static int flowState;
  private String channelId;

  /**
   * Tells whether the payload carries everything needed to show an incoming call.
   */
  private static boolean isCallNotification(PushNotificationObject object)
  {
    // Returns true only when callerId, roomId, callToken, callerName, sessionId and senderId are
    // all non-empty and callType is 1, 2 or 3. TextUtils.isEmpty treats null as empty, so a field
    // missing from the JSON fails the test.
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
    // Requires a non-empty roomId and senderId. callStatus 1 gives true at once; any status other
    // than 1 or 2 gives false. For status 2 the answer depends on the parity of flowState + 87:
    // with flowState 3 the sum is 90, even, so the result is true; with flowState 4 it is 91, so
    // the result is false.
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
   * The action of the call-status broadcast, which the call screen (AVCallActivity) listens for.
   */
  public static String callStatusAction(android.content.Context context)
  {
    // Public and static, so other classes can build the same action string from any Context. The
    // package name's length enters the key char, so a Context with a different package name gives
    // a different action.
    char tableKey = (char) (context.getPackageName().length() - 16);
    char[] cs1 = {};
    char[] cs2 = {};
    char[] cs3 = {};
    // The resource string is cut to four chars, so the length term is 4 and the key is 4 -
    // 1370240565 = -1370240561.
    int key1 = context.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 1370240565;
    Object[] out1 = new Object[1];
    decodeWithTables(tableKey, cs1, cs2, cs3, key1, out1);
    return ((String) out1[0]).intern();
  }

  /**
   * Sends the current notification to the rest of the app as a broadcast.
   */
  private void broadcastNotification()
  {
    // Sends one local broadcast describing pushNotification. The categories are tested in a fixed
    // order: call status, incoming call, conversation with unread messages, sender, match, like,
    // link. The first match decides the extras, so a payload with both a conversation and a
    // senderId is sent as a conversation. The action string also serves as the extra key for the
    // category tag.
    char[] cs = {};
    int key = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 8919;
    Object[] out = new Object[1];
    decode(cs, key, out);
    String actionName = ((String) out[0]).intern();
    Intent intent = new Intent();
    intent.setAction(actionName);
    // A call-status update leaves early. Its action is replaced by callStatusAction, it carries a
    // boolean extra set to true, and no later category is tested.
    if (isLocalBroadcastNotification(pushNotification)) {
      int counter = flowCounter + 109;
      flowState = counter % 128;
      intent.setAction(callStatusAction(getBaseContext()));
      char[] cs4 = {};
      int key2 = getPackageName().codePointAt(3) + 55700;
      Object[] out2 = new Object[1];
      decode(cs4, key2, out2);
      intent.putExtra(((String) out2[0]).intern(), true);
      LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
      return;
    }
    // An incoming call is forwarded only when the payload is complete and calls are enabled;
    // otherwise the payload falls through to the conversation test.
    if (isCallNotification(pushNotification) && Utilities.isCallEnabled()) {
      // The call fields are packed into an AVCallObject, which travels as the second extra.
      AVCallObject callObject = new AVCallObject(pushNotification);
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
    } else if (pushNotification.custom.conversationId != null
        && !pushNotification.custom.conversationId.trim().isEmpty()
        && pushNotification.custom.unreadCount > 0) {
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
      intent.putExtra(((String) out2[0]).intern(), pushNotification);
    } else if (pushNotification.custom.senderId != null
        && !pushNotification.custom.senderId.isEmpty()) {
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
      // The sender, match and like cases each add an int under a separately decoded key: 0 for
      // sender, 1 for match and 2 for like.
      intent.putExtra(((String) out2[0]).intern(), 0);
    } else if (pushNotification.custom.matchData != null) {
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
    } else if (pushNotification.custom.likeData == null) {
      if (pushNotification.custom.linkData != null) {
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
    // Every path that did not return above reaches this send, including payloads that matched no
    // category.
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }
    private static int transactCounter;
    private static int proxyCounter;
    private String channelName;

    private void showNotification(Intent intent) {
        // Posts a standard notification whose tap starts the given intent. The id is the hash of
        // custom.notificationKey when one is present, and 0 otherwise, so pushes without a key
        // replace each other.
        Object[] decodedService = new Object[1];
        // codePointAt(13) needs a package name of at least fourteen chars, and the decoded service
        // name follows the char at that position.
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
            // The channel label key is targetSdkVersion + 16150, so a target SDK change alters the
            // label users see in the system settings.
            decryptChars(new char[]{}, getApplicationInfo().targetSdkVersion + 16150, decodedChannelLabel);
            String channelLabel = ((String) decodedChannelLabel[0]).intern();
            NotificationChannel channel = new NotificationChannel(channelKey, channelLabel,
                    NotificationManager.IMPORTANCE_HIGH);
            // Unlike the live-stream channel, this one sets no lock-screen visibility, so the
            // platform default applies to it.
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
        // AudioTrack.getMinVolume returns 0.0, so the sign term, and therefore the key char, is 0.
        decryptWithKeys((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new char[]{}, new char[]{},
                new char[]{}, -1 - TextUtils.lastIndexOf("", '0', 0, 0), decodedBuilderChannel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                ((String) decodedBuilderChannel[0]).intern());
        builder.setContentIntent(pendingIntent);
        // applyNotificationContent configures and returns the builder it was given, so
        // contentBuilder is the same object as builder.
        NotificationCompat.Builder contentBuilder = applyNotificationContent(builder);
        int notificationId = 0;
        if (pushNotification.custom.notificationKey != null
                && !pushNotification.custom.notificationKey.isEmpty()) {
            notificationId = Utilities.hashCodeOf(pushNotification.custom.notificationKey);
        }
        notificationManager.notify(notificationId, contentBuilder.build());
    }

    private NotificationCompat.Builder applyNotificationContent(NotificationCompat.Builder builder) {
        // Fills the builder from pushNotification. From Android M on it uses the standard title,
        // text, large icon and big-text style. Before M it builds two custom views, collapsed and
        // expanded, with a formatted title. In both cases a gift, meaning a non-blank giftId with
        // giftCount above zero, takes the gift image or the bundled gift drawable; otherwise
        // imageUrl is used when present.
        Bitmap bitmap = null;
        builder.setSmallIcon(R.drawable.clover_notification_status_bar)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.cloverBlue))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!TextUtils.isEmpty(pushNotification.alert.title)) {
                builder.setContentTitle(pushNotification.alert.title);
            }
            builder.setContentText(pushNotification.alert.message);
            // The gift image URL wins when set; without it the bundled gift drawable is read as a
            // bitmap.
            if (pushNotification.custom.giftId != null
                    && !pushNotification.custom.giftId.trim().isEmpty()
                    && pushNotification.custom.giftCount > 0) {
                if (pushNotification.custom.giftImageUrl != null
                        && !pushNotification.custom.giftImageUrl.trim().isEmpty()) {
                    bitmap = downloadBitmap(pushNotification.custom.giftImageUrl);
                } else {
                    final Drawable vectorDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_livestreaming_gift);
                    if (vectorDrawable != null) {
                        bitmap = ((BitmapDrawable) vectorDrawable).getBitmap();
                    }
                }
            } else if (!TextUtils.isEmpty(pushNotification.custom.imageUrl)) {
                bitmap = downloadBitmap(pushNotification.custom.imageUrl);
            }
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            }
            // BigTextStyle shows the whole message when the notification is expanded, where plain
            // content text would be cut to one line.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(pushNotification.alert.message));
        } else {
            Object[] decodedFormat = new Object[1];
            decryptChars(new char[]{},
                    super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) + 11500,
                    decodedFormat);
            // The decoded format string receives two arguments, a fixed app label and the alert
            // title; Locale.US keeps the formatting the same on every device locale.
            String formattedTitle = String.format(Locale.US, ((String) decodedFormat[0]).intern(), "Meadow", pushNotification.alert.title);
            RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.push_notification_collapsed);
            collapsedView.setTextViewText(R.id.notification_title, formattedTitle);
            collapsedView.setTextViewText(R.id.notification_content, pushNotification.alert.message);
            RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.push_notification_expanded);
            expandedView.setTextViewText(R.id.notification_title, formattedTitle);
            expandedView.setTextViewText(R.id.notification_content, pushNotification.alert.message);
            if (pushNotification.custom.giftId != null && !pushNotification.custom.giftId.trim().isEmpty() && pushNotification.custom.giftCount > 0) {
                if (pushNotification.custom.giftImageUrl != null && !pushNotification.custom.giftImageUrl.trim().isEmpty()) {
                    bitmap = downloadBitmap(pushNotification.custom.giftImageUrl);
                } else {
                    final Drawable vectorDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_livestreaming_gift);
                    if (vectorDrawable != null) {
                        bitmap = ((BitmapDrawable) vectorDrawable).getBitmap();
                    }
                }
            } else if (!TextUtils.isEmpty(pushNotification.custom.imageUrl)) {
                bitmap = downloadBitmap(pushNotification.custom.imageUrl);
            }
            // The image view is made visible only when a bitmap exists, so the layouts' own
            // visibility applies when there is no image.
            if (bitmap != null) {
                collapsedView.setViewVisibility(R.id.notification_image, View.VISIBLE);
                collapsedView.setImageViewBitmap(R.id.notification_image, bitmap);
                expandedView.setViewVisibility(R.id.notification_image, View.VISIBLE);
                expandedView.setImageViewBitmap(R.id.notification_image, bitmap);
            }
            // setContent supplies the collapsed view and setCustomBigContentView the expanded one;
            // both carry the same title, message and image.
            builder.setContent(collapsedView);
            builder.setCustomBigContentView(expandedView);
        }
        return builder;
    }

    private static Bitmap downloadBitmap(String imageUrl) {
        // Fetches an image from the network and returns it downsampled toward a 44 dp square, or
        // null when the fetch or the decode fails.
        InputStream inputStream = null;
        try {
            URL url = new URL(imageUrl);
            // First pass only reads the image bounds to pick a sample size
            inputStream = url.openConnection().getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            // The first stream has been read to find the bounds and cannot be rewound, so it is
            // closed here and a fresh connection is opened for the real decode.
            if (inputStream != null) {
                inputStream.close();
            }
            // dpToPx turns 44 dp into pixels for this screen; both the width and the height
            // targets use that value.
            int targetSize = Utilities.dpToPx(44);
            options.inSampleSize = calculateInSampleSize(options, targetSize, targetSize);
            options.inJustDecodeBounds = false;
            // With inJustDecodeBounds now false, this decode returns pixels, reduced by the
            // inSampleSize chosen from the first pass.
            inputStream = url.openConnection().getInputStream();
            return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // This closes whichever stream is open when the method leaves, the second one after a
            // normal return or the first if the failure came before it was closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
    private String tag;

    /**
     * Feeds every reflective method-name decode below. It is public and not final, so a change
     * from anywhere alters the names that are looked up.
     */
    public static int DECODE_SEED;
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Together with keyChar and keyIntA, set by broadcastPushIntent; decryptWithKeys XORs each of
     * them with one mask into every output char.
     */
    private static long keyLongB;
    private static char keyChar;
    private static int keyIntA;
    public static String SERVICE_TAG;

    /**
     * Stepped by the decoders and calculateInSampleSize; the parity of these sums picks between
     * paired branches.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int sequenceC;
    private static int sequenceD;

    /* Largest power-of-two sample size that keeps both halves at or above the requested size. */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // outWidth and outHeight come from the bounds-only decode in downloadBitmap, so that
        // decode has to run before this method.
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int inSampleSize = 1;
        // An image that already fits in both dimensions keeps a sample size of 1.
        if (outWidth <= reqWidth) {
            int increment = sequenceA + 19;
            sequenceB = increment % 128;
            int parity = increment % 2;
            if (parity == 0) {
                int fail = 37 / 0;
                if (outHeight <= reqHeight) {
                    return inSampleSize;
                }
            } else if (outHeight <= reqHeight) {
                return inSampleSize;
            }
        }
        int halfWidth = outWidth / 2;
        int halfHeight = outHeight / 2;
        // Doubles the size while both halves, divided by it, stay at or above the target. For a
        // 400 by 300 image and an 88 px target, the halves are 200 and 150; 200/1 and 150/1 pass,
        // then 100 and 75 fail on height, so the result is 2.
        for (inSampleSize = 1; halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight; inSampleSize <<= 1) {
            int step = sequenceA + 89;
            sequenceB = step % 128;
            int stepParity = step % 2;
        }
        return inSampleSize;
    }

    @Override
    public Resources getResources() {
        // Returns the base resources wrapped by ResourceWrapper. The methods of this class call
        // super.getResources() directly, so their resource reads bypass the wrapper.
        int increment = sequenceA + 17;
        sequenceB = increment % 128;
        boolean mode = increment % 2 == 0;
        Resources baseResources;

        if (!mode) {
            Resources superResources = super.getResources();
            baseResources = ResourceWrapper.wrap(superResources);
        } else {
            baseResources = ResourceWrapper.wrap(super.getResources());
            int fillValue = 43 / 0;
        }
        return baseResources;
    }

    /* ----- Crypt strings and tools ----- */

    static void broadcastPushIntent() {
        // Sets the key fields that both decoders fold into their output; the static initializer
        // calls it before its first decode, and any new static decode has to follow that call.
        cipherKeyLow = -3876336011967141049L;
        keyLongB = 2539896033432284884L;
        keyChar = '\ub88b';
        keyIntA = 1611774091;
    }

    /* The service's callers use these names for the two decoders below. */
    private static void decodeChars(char xorKey, char[] keyAArr, char[] destArr, char[] keyBArr, int lengthAdjustment, Object[] resultHolder) {
        decryptWithKeys(xorKey, keyAArr, destArr, keyBArr, lengthAdjustment, resultHolder);
    }

    /**
     * Forwards unchanged to decryptWithKeys, as decodeChars and decodeWithTables also do.
     */
    private static void decodeKeyedString(char xorKey, char[] keyAArr, char[] destArr, char[] keyBArr, int lengthAdjustment, Object[] resultHolder) {
        decryptWithKeys(xorKey, keyAArr, destArr, keyBArr, lengthAdjustment, resultHolder);
    }

    private static void decodeWithTables(char xorKey, char[] keyAArr, char[] destArr, char[] keyBArr, int lengthAdjustment, Object[] resultHolder) {
        decryptWithKeys(xorKey, keyAArr, destArr, keyBArr, lengthAdjustment, resultHolder);
    }

    /**
     * decodeString and decode both forward unchanged to decryptChars, so either name gives the
     * same result for the same arguments.
     */
    private static void decodeString(char[] cipherChars, int offsetShift, Object[] resultHolder) {
        decryptChars(cipherChars, offsetShift, resultHolder);
    }

    private static void decode(char[] cipherChars, int offsetShift, Object[] resultHolder) {
        decryptChars(cipherChars, offsetShift, resultHolder);
    }

    /**
     * Routes a received push: while a screen of the app is resumed the app gets it as a broadcast,
     * otherwise it is shown as a notification that opens Home with the push data.
     */
    private void handlePushBundle(Bundle bundle) {
        // The push data maps onto PushNotificationObject by its field names; values that are JSON
        // (the alert and custom parts) are read as JSON, the others as plain strings.
        JsonObject data = new JsonObject();
        // Every value was stored with putString in onMessageReceived, so getString returns it as
        // put.
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            try {
                // A value holding a JSON object, such as the alert or custom part, is added as a
                // nested element; text that JsonParser rejects throws a JsonSyntaxException, a
                // JsonParseException, and is kept as a plain string property.
                data.add(key, JsonParser.parseString(value));
            } catch (JsonParseException e) {
                data.addProperty(key, value);
            }
        }
        // Gson fills PushNotificationObject by matching JSON names to its field names; a name with
        // no matching field is skipped.
        pushNotification = new Gson().fromJson(data, PushNotificationObject.class);
        // broadcastNotification reads the field assigned just above, so the parse has to come
        // before this test.
        if (Foreground.getInstance().isResumed()) {
            broadcastNotification();
        } else if (!TextUtils.isEmpty(pushNotification.custom.streamData)) {
            // A live-stream push has its own notification, which opens the stream.
            shouldDisplay(pushNotification);
        } else {
            // Home reads the push data as a Bundle extra under the key shouldDisplay uses.
            char[] bundleKeyChars = {};
            int bundleKey = 8053 - View.resolveSizeAndState(0, 0, 0);
            Object[] bundleKeyResult = new Object[1];
            decodeString(bundleKeyChars, bundleKey, bundleKeyResult);
            showNotification(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra(((String) bundleKeyResult[0]).intern(), bundle));
        }
    }

    private static void decryptWithKeys(char xorKey, char[] keyAArr, char[] destArr, char[] keyBArr, int lengthAdjustment, Object[] resultHolder) {
        // Builds a string as long as keyBArr, one char per loop pass. Each pass uses four cached
        // reflective helpers, which read and update cipherState and select positions in the charsA
        // and intermediateArr working arrays. The output char is the updated working char XORed
        // with the data char and with the three key fields set by broadcastPushIntent.
        try {
            CipherState cipherState = new CipherState();
            int len = destArr.length;
            char[] intermediateArr = new char[len];
            int keyLen = keyAArr.length;
            char[] charsA = new char[keyLen];

            /* Prepare keys */
            System.arraycopy(destArr, 0, intermediateArr, 0, len);
            System.arraycopy(keyAArr, 0, charsA, 0, keyLen);

            /* Apply XOR and shift adjustments */
            intermediateArr[0] ^= xorKey;
            charsA[2] += (char) lengthAdjustment;

            int blockLen = keyBArr.length;
            char[] resultChars = new char[blockLen];
            cipherState.index = 0;

            while (cipherState.index < blockLen) {
                int incrementD = sequenceC + 9;
                sequenceD = incrementD % 128;
                int modGuard = incrementD % 2;

                int nextIndex;
                try {
                    Object[] args = {cipherState};
                    // Reflective helpers are resolved once and cached by id.
                    Object func = MethodCache.cache.get(-178979811);
                    if (func == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(1177
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ExpandableListView.getPackedPositionType(0L), Color.blue(0) + 42);
                        byte param = (byte) (DECODE_SEED - 2);
                        Object[] decodedString = new Object[1];
                        decodeBytesToString((byte) 12, param, (byte) param, decodedString);
                        func = cls.getMethod((String) decodedString[0], Object.class);
                        MethodCache.cache.put(-178979811, func);
                    }
                    // The first helper returns the index into charsA that supplies the source char
                    // for this pass.
                    nextIndex = (Integer) ((Method) func).invoke(null, args);
                } catch (Throwable ex) {
                    // Method.invoke wraps whatever the helper throws in an
                    // InvocationTargetException; rethrowing the cause passes the helper's own
                    // exception up unchanged.
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                int move;
                try {
                    Object[] args = {cipherState};
                    Object func = MethodCache.cache.get(1019122579);
                    if (func == null) {
                        int classId = 1135 - KeyEvent.getDeadChar(0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(classId,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                1
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                        byte param = (byte) (DECODE_SEED - 2);
                        Object[] decodedString = new Object[1];
                        decodeBytesToString((byte) 13, param, (byte) param, decodedString);
                        func = cls.getMethod((String) decodedString[0], Object.class);
                        MethodCache.cache.put(1019122579, func);
                    }
                    // The second helper returns the slot of intermediateArr and charsA that this
                    // pass rewrites.
                    move = (Integer) ((Method) func).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                int scaled = intermediateArr[cipherState.index % 4] * 32718;
                char source = charsA[nextIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) source;
                    args[1] = scaled;
                    args[0] = cipherState;
                    Object func = MethodCache.cache.get(1892419394);
                    if (func == null) {
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(TextUtils.lastIndexOf("", '0', 0)
                                + 1587, (char) (48117 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                -MotionEvent.axisFromString(""));
                        byte param1 = (byte) (DECODE_SEED | 9);
                        byte param2 = (byte) (DECODE_SEED - 2);
                        Object[] decodedString = new Object[1];
                        decodeBytesToString(param1, param2, (byte) param2, decodedString);
                        func = cls.getMethod((String) decodedString[0], Object.class, int.class, int.class);
                        MethodCache.cache.put(1892419394, func);
                    }
                    ((Method) func).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                int scaledB = intermediateArr[move] * 32718;
                char sourceB = charsA[nextIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) sourceB;
                    args[0] = scaledB;
                    Object func = MethodCache.cache.get(554253936);
                    if (func == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        func = ((Class<?>) MethodCache.resolveClass(1842
                                - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (char) (42938 - View.resolveSizeAndState(0, 0, 0)),
                                64 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("", int.class, int.class);
                        MethodCache.cache.put(554253936, func);
                    }
                    mixed = (Character) ((Method) func).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                // Both working arrays are rewritten at slot move, so later passes read the values
                // mixed by this one.
                charsA[move] = mixed;
                intermediateArr[move] = cipherState.mixedChar;
                int position = cipherState.index;
                char dataChar = keyBArr[cipherState.index];
                // Each constant is XORed with the same mask before use, and the whole expression
                // is cut to a char, so only the low 16 bits of each term count.
                resultChars[position] = (char) (int) (intermediateArr[move] ^ dataChar ^ (keyLongB ^ 0xfce342776011b88bL)
                        ^ (int) (keyIntA ^ 0xfce342776011b88bL)
                        ^ (char) (int) (keyChar ^ 0xfce342776011b88bL));
                cipherState.index++;
                int step = sequenceD + 83;
                sequenceC = step % 128;
                int stepParity = step % 2;
            }

            String result = new String(resultChars);
            int finish = sequenceD + 5;
            sequenceC = finish % 128;
            int finishParity = finish % 2;
            resultHolder[0] = result;
        } catch (Throwable ex) {
            // rethrow lets a checked Throwable, including one rethrown from a helper, leave a
            // method that declares none.
            throw rethrow(ex);
        }
    }

    private static void decryptChars(char[] cipherChars, int offsetShift, Object[] resultHolder) {
        // Decodes cipherChars into a string of the same length in two passes. The first runs each
        // char through a reflective helper and XORs the long result with a mask derived from
        // cipherKeyLow. The second keeps the low 16 bits of each long as an output char.
        try {
            DecodeState decodeState = new DecodeState();
            // offsetShift becomes the state's key, so the same chars decoded with a different seed
            // give a different string.
            decodeState.key = offsetShift;

            int len = cipherChars.length;
            long[] tempBuffer = new long[len];
            decodeState.index = 0;

            /* First pass: transform each input char into the temporary buffer */
            while (decodeState.index < cipherChars.length) {
                int slot = decodeState.index;
                char c = cipherChars[decodeState.index];
                long extracted;
                try {
                    Object[] args = new Object[3];
                    args[2] = decodeState;
                    args[1] = decodeState;
                    args[0] = (int) c;
                    Object func = MethodCache.cache.get(-1988969826);
                    if (func == null) {
                        int classId = View.combineMeasuredStates(0, 0) + 1305;
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16797465);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(classId, classKey,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 41);
                        byte first = (byte) (DECODE_SEED + 1);
                        byte second = (byte) (first - 3);
                        Object[] keyNameHolder = new Object[1];
                        decodeBytesToString(first, second, (byte) second, keyNameHolder);
                        func = cls.getMethod((String) keyNameHolder[0], int.class, Object.class, Object.class);
                        MethodCache.cache.put(-1988969826, func);
                    }
                    extracted = (Long) ((Method) func).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                // The mask is cipherKeyLow XOR a fixed constant, so this value depends on
                // broadcastPushIntent having run.
                tempBuffer[slot] = extracted ^ (cipherKeyLow ^ 0xa461ac454a659b94L);

                /* Advance the decode state */
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    Object decrementFunc = MethodCache.cache.get(2057350650);
                    if (decrementFunc == null) {
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(1345
                                - android.os.Process.getGidForName(""),
                                (char) (52550 - AndroidCharacter.getMirror('0')),
                                43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte first = (byte) (DECODE_SEED - 2);
                        byte second = (byte) first;
                        Object[] methodNameHolder = new Object[1];
                        decodeBytesToString(first, second, (byte) second, methodNameHolder);
                        decrementFunc = cls.getMethod((String) methodNameHolder[0], Object.class, Object.class);
                        MethodCache.cache.put(2057350650, decrementFunc);
                    }
                    ((Method) decrementFunc).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }

                int idxForward = sequenceD + 55;
                sequenceC = idxForward % 128;
                int remainder = idxForward % 2;
            }

            /* Second pass: narrow the buffered values into the output chars */
            char[] output = new char[len];
            decodeState.index = 0;
            int sequenceParity = sequenceC + 101;
            sequenceD = sequenceParity % 128;
            int parity = sequenceParity % 2;

            while (decodeState.index < cipherChars.length) {
                // The cast keeps the low 16 bits of the long; for example, 0x12345 becomes the
                // char 0x2345.
                output[decodeState.index] = (char) (int) tempBuffer[decodeState.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeState;
                    args[0] = decodeState;
                    // This pass looks up the same cache id as the advance step of the first pass,
                    // so the helper resolved there is reused here.
                    Object decodeFunc = MethodCache.cache.get(2057350650);
                    if (decodeFunc == null) {
                        Class<?> cls = (Class<?>) MethodCache.resolveClass(1346
                                - TextUtils.indexOf("", ""),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52502),
                                43 - Color.alpha(0));
                        byte first = (byte) (DECODE_SEED - 2);
                        byte second = (byte) first;
                        Object[] methodNameHolder = new Object[1];
                        decodeBytesToString(first, second, (byte) second, methodNameHolder);
                        decodeFunc = cls.getMethod((String) methodNameHolder[0], Object.class, Object.class);
                        MethodCache.cache.put(2057350650, decodeFunc);
                    }
                    ((Method) decodeFunc).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable actual = ex.getCause();
                    if (actual != null) {
                        throw actual;
                    }
                    throw ex;
                }
            }

            resultHolder[0] = new String(output);
        } catch (Throwable err) {
            throw rethrow(err);
        }
    }

    private static void decodeBytesToString(int baseA, int shiftVal, byte encLenSource, Object[] outArr) {
        // Fills a buffer of 1 - 3 * encLenSource bytes, so a negative encLenSource gives a
        // positive length; -2 gives 7 bytes. The first byte is 111 - baseA, and each later byte is
        // the previous one minus the next entry of encArray, read from the position 4 - 3 *
        // shiftVal.
        int calcA = 111 - baseA;
        int finalLen = 1 - encLenSource * 3;
        byte[] encArray = EMPTY_BYTES;
        int encPos = 4 - shiftVal * 3;
        byte[] workingBuffer = new byte[finalLen];
        int pos;
        if (encArray == null) {
            calcA = -calcA + encPos;
            encPos++;
            pos = 0;
        } else {
            pos = 0;
        }

        /* Each byte is the running difference of the encoded array */
        while (true) {
            int nextPos = pos + 1;
            workingBuffer[pos] = (byte) calcA;
            if (nextPos == finalLen) {
                // The String(byte[], int) constructor makes each char from the byte as its low
                // half and 0 as its high half, so every byte maps to one char.
                outArr[0] = new String(workingBuffer, 0);
                return;
            }
            calcA = -encArray[encPos] + calcA;
            encPos++;
            pos = nextPos;
        }
    }

    /**
     * T is inferred as an unchecked type at each call site, so the compiler accepts a checked
     * Throwable here without a throws clause. The declared return type lets callers write throw
     * rethrow(ex), which marks the end of the catch block for the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
