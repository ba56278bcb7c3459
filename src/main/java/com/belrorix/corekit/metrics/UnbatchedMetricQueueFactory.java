package com.belrorix.corekit.metrics;

import com.belrorix.corekit.internal.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public abstract class UnbatchedMetricQueueFactory implements Factory {

  /** Creates a queue sending each event on its own, restores unsent events and registers it for flushes. */
  public static MetricQueue get(final AppComponent appComponent, final ScheduledExecutorService scheduler, final Object lifecycleObserver) {
    // Batch size 1 makes every enqueue flush at once, so enqueue never schedules the delayed
    // flush.
    BatchingMetricQueue queue = new BatchingMetricQueue(appComponent, scheduler, (ActivityLifecycleObserver) lifecycleObserver, 1);
    queue.scheduler.execute(new RestoreTask(queue));
    // Registering lets a stop of the last started activity flush this queue.
    queue.lifecycleObserver.queues.add(queue);
    return Preconditions.checkNotNullFromProvides(queue);
  }
}
