/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, which Maven Central does
 * not serve). A push service is not rebuilt here: this is a plain stand-in that lets the project's code run. No push
 * server reaches it, so its two callbacks are only called by whoever hands it a token or a message.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with a new registration token of this app instance. */
    public void onNewToken(String token) {
    }

    /** Called with a data message sent to this app instance. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
