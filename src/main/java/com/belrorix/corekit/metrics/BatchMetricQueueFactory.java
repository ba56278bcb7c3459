/*
 * Provides a batching metric queue with a batch size of 10 from a CoreComponent publisher. It
 * starts a restore of saved events on the queue's scheduler and attaches the queue to the
 * lifecycle observer.
 */
package com.belrorix.corekit.metrics;

import com.belrorix.corekit.internal.CoreComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public abstract class BatchMetricQueueFactory implements Factory {

  /** Creates a queue sending batches of 10 events, restores unsent events and registers it for flushes. */
  public static BatchingMetricQueue get(CoreComponent coreComponent, ScheduledExecutorService executor, Object observer) {
    ActivityLifecycleObserver activityLifecycleObserver = (ActivityLifecycleObserver) observer;
    BatchingMetricQueue queue = new BatchingMetricQueue(coreComponent, executor, activityLifecycleObserver, 10);
    // The restore runs on the scheduler, not on the calling thread, so reading saved events does
    // not block the provider.
    queue.scheduler.execute(new RestoreTask(queue));
    // Once in the observer's list, this queue's flushTask runs each time the tracked activity
    // stops.
    queue.lifecycleObserver.queues.add(queue);
    return Preconditions.checkNotNullFromProvides(queue);
  }
}
