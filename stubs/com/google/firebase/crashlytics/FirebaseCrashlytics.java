/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics, which Maven Central does
 * not serve). A crash-report service is not rebuilt here: nothing is sent off the device. While collection is
 * enabled, a recorded exception is written to the device log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Kept only in memory; Crashlytics keeps this setting across app launches.
        collectionEnabled = enabled;
    }

    /** Records a non-fatal exception: logs it while collection is enabled. */
    public void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) {
            Log.w(TAG, "Non-fatal exception recorded", throwable);
        }
    }
}
