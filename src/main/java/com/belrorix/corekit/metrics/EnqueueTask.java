package com.belrorix.corekit.metrics;

import java.util.concurrent.TimeUnit;

/** Adds an event to the pending queue. */
public final class EnqueueTask implements Runnable {
  private BatchingMetricQueue queue;
  private Object event;

  public EnqueueTask(final BatchingMetricQueue queue, final Object event) {
    this.queue = queue;
    this.event = event;
  }

  @Override
  public final void run() {
    // New events start with a retry count of zero, so one failed send may requeue them.
    this.queue.pending.add(new PendingEvent(this.event, 0));
    // Saved before any send so the event survives if the process ends before the flush.
    BatchingMetricQueue.persistPending(this.queue);
    // A full batch flushes at once; with batch size 1 every event is sent immediately.
    if (this.queue.pending.size() >= BatchingMetricQueue.getBatchSize(this.queue)) {
      this.queue.flush();
    } else if (this.queue.flushFuture.get() == null) {
      // Only schedule if we don't already have a future that is scheduled to run.
      this.queue.flushFuture.set(
          this.queue.scheduler.schedule(
              BatchingMetricQueue.getFlushTask(this.queue),
              FLUSH_DELAY_MILLIS,
              TimeUnit.MILLISECONDS));
    }
  }

  /**
   * Upper bound on how long a partial batch waits before it is sent.
   */
  private static final long FLUSH_DELAY_MILLIS = 30000L;
}
