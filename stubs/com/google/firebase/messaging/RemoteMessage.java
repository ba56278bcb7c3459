/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, which Maven Central does not serve).
 * A push message: the key/value data it carries, taken from the extras it was delivered in.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's data: each string extra of the bundle. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        // Unlike the library, reserved keys are kept.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
