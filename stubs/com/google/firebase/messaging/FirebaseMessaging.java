/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, which Maven Central does not
 * serve). A push service is not rebuilt here: this is a plain stand-in that lets the project's code run. There is no
 * push server to register with, so each call answers with a failed task, as the real service does on a device where
 * it is unavailable; the callers handle that outcome.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    /**
     * Needs no FirebaseApp, unlike the library, which throws when none is initialized.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token of this app instance; fails, as no push service is available. */
    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /** Subscribes this app instance to a topic; fails, as no push service is available. */
    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
