package com.belrorix.corekit.metrics;

/** Removes an entire batch of events from the set of those that are in-flight. */
final class RequeueInFlightTask implements Runnable {
  private BatchPublishCallback group;

  RequeueInFlightTask(final BatchPublishCallback group) {
    this.group = group;
  }

  @Override
  public final void run() {
    // The retry count is left unchanged, so a network failure never uses up an event's single
    // retry.
    BatchingMetricQueue.getInFlight(this.group.queue).removeAll(this.group.events);
    // Put the events back into pending to be flushed later.
    this.group.queue.pending.addAll(this.group.events);
  }
}
