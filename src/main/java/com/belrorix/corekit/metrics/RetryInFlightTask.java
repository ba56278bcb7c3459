package com.belrorix.corekit.metrics;

import java.util.List;

/**
 * Removes an entire batch of events from the set of those that are in-flight, requeuing events
 * that have not been retried yet.
 */
final class RetryInFlightTask implements Runnable {
  private BatchPublishCallback group;

  RetryInFlightTask(final BatchPublishCallback group) {
    this.group = group;
  }

  @Override
  public final void run() {
    BatchingMetricQueue.getInFlight(this.group.queue).removeAll(this.group.events);
    for (final PendingEvent event : (List<PendingEvent>) this.group.events) {
      // Events still at zero get one more try; events already retried are dropped here.
      if (event.retryCount <= 0) {
        ++event.retryCount;
        this.group.queue.pending.add(event);
      }
    }
    // Saving after removal drops the discarded events from storage too.
    BatchingMetricQueue.persistPending(this.group.queue);
  }
}
