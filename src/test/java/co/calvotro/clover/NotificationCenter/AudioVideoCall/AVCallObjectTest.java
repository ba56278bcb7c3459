package co.calvotro.clover.NotificationCenter.AudioVideoCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.ModelClasses.PushNotificationObject;

/** Incoming call: the call push becomes the call object that the push service hands to the call banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class AVCallObjectTest {

    // The keys a call push does not need here are set empty, so every text of the call is non-null.
    private static PushNotificationObject videoCallPush(String conversationId) {
        PushNotificationObject push = new PushNotificationObject();
        PushNotificationObject.PushCustom custom = push.custom;
        custom.notificationId = "";
        custom.token = "";
        custom.callSecret = "";
        custom.publicKey = "";
        custom.conversationId = conversationId;
        custom.userPhoto = "";
        custom.inAppPushBody = "";
        custom.userId = "42";
        custom.userName = "Ann";
        // Call type 1 is the value isIncomingVideoCall reports true for in this test.
        custom.callType = 1;
        custom.channelName = "chan-7";
        return push;
    }

    @Test
    public void theCallSurvivesTheIntentThatCarriesItToTheCallScreen() {
        AVCallObject call = new AVCallObject(videoCallPush("c-9"));
        // The parcel round trip below stands for the intent crossing into the call screen.
        Intent intent = new Intent().putExtra("call", call);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewind before reading, or createFromParcel would start at the end of the data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // Lets the extras find the AVCallObject class when they are unparceled.
        received.setExtrasClassLoader(AVCallObject.class.getClassLoader());
        parcel.recycle();
        AVCallObject back = received.getParcelableExtra("call");

        assertEquals("42", back.getOtherUserId());
        assertEquals("Ann", back.getOtherUserName());
        assertEquals("chan-7", back.getChannel_name());
        assertEquals("c-9", back.getConversation_id());
        assertTrue(back.isIncomingVideoCall());
        // isValid holds only because every text above was set.
        assertTrue(back.isValid());
    }
}
