/*
 * Provides a batching metric queue with a batch size of 10, typed as MetricQueue and backed by a
 * ServiceComponent publisher. It restores saved events on the scheduler and registers the queue
 * with the lifecycle observer so activity stops trigger flushes.
 */
package com.belrorix.corekit.metrics;

import com.belrorix.corekit.internal.ServiceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public abstract class BatchMetricQueueProviderFactory implements Factory {

  /** Creates a queue sending batches of 10 events, restores unsent events and registers it for flushes. */
  public static MetricQueue get(ServiceComponent serviceComponent, ScheduledExecutorService executor, Object observer) {
    ActivityLifecycleObserver activityLifecycleObserver = (ActivityLifecycleObserver) observer;
    BatchingMetricQueue queue = new BatchingMetricQueue(serviceComponent, executor, activityLifecycleObserver, 10);
    queue.scheduler.execute(new RestoreTask(queue));
    // Without this registration the queue flushes only when it fills or its scheduled delay ends,
    // not when the activity stops.
    queue.lifecycleObserver.queues.add(queue);
    return Preconditions.checkNotNullFromProvides(queue);
  }
}
