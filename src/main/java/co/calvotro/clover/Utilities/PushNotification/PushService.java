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
import java.util.Iterator;
import java.util.Map;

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
    private PushNotificationObject pushNotification;
    private final String primaryKey;
    private final String secondaryKey;

    static {
        ENCODED_SHIFT = 2;
        decodeCounterA = 0;
        int one = 1;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        initDecodeKeys();
        char key = (char) (33743 - TextUtils.indexOf("", '0', 0));
        char[] first = {};
        char[] second = {};
        char[] third = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int offset = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decodeChars(key, first, second, third, offset, result);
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

    public PushService() {
        char[] encoded = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int seed = 20594 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decodeString(encoded, seed, result);
        primaryKey = ((String) result[0]).intern();
        char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 39185);
        char[] first = {};
        char[] second = {};
        char[] third = {};
        int offset = android.os.Process.myTid() >> 22;
        Object[] secondResult = new Object[1];
        decodeChars(key, first, second, third, offset, secondResult);
        secondaryKey = ((String) secondResult[0]).intern();
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        AnalyticTracker.AppsFlyer.getInstance().setPushToken(s);
        subscribeToPushTopic();
        char key = (char) (getPackageName().length() + 33728);
        char[] first = {};
        char[] second = {};
        char[] third = {};
        int offset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 4;
        Object[] actionResult = new Object[1];
        decodeChars(key, first, second, third, offset, actionResult);
        String action = ((String) actionResult[0]).intern();
        Intent intent = new Intent(action);
        char extraKeyChar = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 33744);
        char[] fourth = {};
        char[] fifth = {};
        char[] sixth = {};
        int extraOffset = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] extraResult = new Object[1];
        decodeChars(extraKeyChar, fourth, fifth, sixth, extraOffset, extraResult);
        Intent tokenIntent = intent.putExtra(((String) extraResult[0]).intern(), true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(tokenIntent);
        int next = counterA + 21;
        counterB = next % 128;
        int parity = next % 2;
    }

    private void subscribeToPushTopic() {
        int next = counterB + 125;
        counterA = next % 128;
        int parity = next % 2;
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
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

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle bundle = new Bundle();
        Iterator<Map.Entry<String, String>> iterator = message.getData().entrySet().iterator();
        while (true) {
            if ((iterator.hasNext() ? 14 : 37) != 14) {
                pushNotification = new PushNotificationObject();
                char[] encoded = {};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int seed = 20594 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decodeString(encoded, seed, result);
                // Only handle messages that carry both expected data keys
                if (bundle.containsKey(((String) result[0]).intern())) {
                    char key = (char) (getApplicationInfo().targetSdkVersion + 39152);
                    char[] first = {};
                    char[] second = {};
                    char[] third = {};
                    int offset = getPackageName().length() - 16;
                    Object[] secondResult = new Object[1];
                    decodeChars(key, first, second, third, offset, secondResult);
                    if ((bundle.containsKey(((String) secondResult[0]).intern()) ? 33 : 11) == 33) {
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
            Map.Entry<String, String> entry = iterator.next();
            bundle.putString(entry.getKey(), entry.getValue());
            int after = counterA + 3;
            counterB = after % 128;
            int afterParity = after % 2;
        }
    }
}
