package com.belrorix.corekit.metrics;

/** Removes an entire batch of events from the set of those that are in-flight. */
final class ClearInFlightTask implements Runnable {
  private BatchPublishCallback group;

  ClearInFlightTask(final BatchPublishCallback group) {
    this.group = group;
  }

  @Override
  public final void run() {
    // The batch leaves in-flight without being requeued, so saving afterwards drops it from
    // storage.
    BatchingMetricQueue.getInFlight(this.group.queue).removeAll(this.group.events);
    BatchingMetricQueue.persistPending(this.group.queue);
  }
}
