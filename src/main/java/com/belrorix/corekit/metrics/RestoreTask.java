/*
 * Reloads events saved by the publisher into the pending set and schedules an early flush so they
 * are sent soon after startup.
 */
package com.belrorix.corekit.metrics;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Loads unsent data, schedules flushing if needed. */
final class RestoreTask implements Runnable {
  private BatchingMetricQueue queue;

  RestoreTask(final BatchingMetricQueue queue) {
    this.queue = queue;
  }

  @Override
  public final void run() {
    final List<PendingEvent> unsent = this.queue.publisher.loadUnsent();
    // A null or empty result leaves the queue untouched and schedules nothing.
    if (unsent != null && !unsent.isEmpty()) {
      this.queue.pending.addAll(unsent);
      // This replaces any future already stored, so the restored batch is flushed after 1000 ms.
      this.queue.flushFuture.set(
          this.queue.scheduler.schedule(BatchingMetricQueue.getFlushTask(this.queue), FLUSH_DELAY_MILLIS, TimeUnit.MILLISECONDS));
    }
  }

  private static final long FLUSH_DELAY_MILLIS = 1000L;

}
