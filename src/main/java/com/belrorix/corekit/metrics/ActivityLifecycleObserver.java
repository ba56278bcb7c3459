package com.belrorix.corekit.metrics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Flushes every registered queue when the last started activity stops.
 */
public final class ActivityLifecycleObserver
    implements Application.ActivityLifecycleCallbacks {
  // Use the reference to track the last started activity on the stack & context. This allows us to
  // discard it if it becomes destroyed. We use the reference to push metrics on Activity#onStop.
  private final ScheduledExecutorService executor;
  /**
   * Weak so a tracked activity can still be garbage collected.
   */
  private WeakReference currentActivity;

  /**
   * Queues add themselves here in their factories; each gets its flush task run on stop.
   */
  final ArrayList queues;

  ActivityLifecycleObserver(ScheduledExecutorService scheduler) {
    executor = scheduler;
    queues = new ArrayList();
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    currentActivity = new WeakReference(activity);
  }

  @Override
  public final void onActivityResumed(Activity activity) {}

  @Override
  public final void onActivityPaused(Activity activity) {}

  @Override
  public final void onActivityStopped(Activity activity) {
    // Only the most recently started activity triggers a flush, so moving from one activity to
    // another does not flush on the old one's stop.
    if (currentActivity != null && activity == currentActivity.get()) {
      for (BatchingMetricQueue queue : (ArrayList<BatchingMetricQueue>) queues) {
        // Submitted to the executor rather than run inside the lifecycle callback.
        executor.execute(queue.flushTask);
      }
    }
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public final void onActivityDestroyed(Activity activity) {
    if (currentActivity != null && activity == currentActivity.get()) {
      currentActivity = null;
    }
  }
}
