/*
 * Builds the activity lifecycle observer that batching metric queues rely on for flushes, and
 * hooks it into the application right away. Flush triggers reach the observer only through that
 * registration.
 */
package com.belrorix.corekit.metrics;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ActivityObserverFactory implements Factory {

  /** Creates an observer and registers it for the application's activity lifecycle callbacks. */
  public static ActivityLifecycleObserver get(final Context appContext, final ScheduledExecutorService scheduler) {
    ActivityLifecycleObserver lifecycleObserver = new ActivityLifecycleObserver(scheduler);
    ((Application) appContext.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleObserver);
    // Registration happens before the not-null check, so the observer already receives lifecycle
    // callbacks by the time it is returned.
    return Preconditions.checkNotNullFromProvides(lifecycleObserver);
  }
}
