package com.belrorix.corekit.metrics;

import java.util.List;

/**
 * Callback with a reference to an entire batch of events. This ensures that all in-flight events are
 * removed from the {@code inFlight} set when we receive any response from the server.
 */
final class BatchPublishCallback implements MetricPublisher.PublishCallback {
  final BatchingMetricQueue queue;
  /**
   * The same PendingEvent wrappers that were put in in-flight, so removing them matches those
   * entries.
   */
  final List events;

  BatchPublishCallback(final BatchingMetricQueue queue, final List events) {
    this.queue = queue;
    this.events = events;
  }

  @Override
  public final void onSuccess() {
    // Responses may arrive on another thread; each outcome is handed to the scheduler so queue
    // state is changed there rather than on the caller's thread.
    this.queue.scheduler.execute(new ClearInFlightTask(this));
  }

  @Override
  public final void onNetworkFailure() {
    this.queue.scheduler.execute(new RequeueInFlightTask(this));
  }

  @Override
  public final void onFailure() {
    this.queue.scheduler.execute(new RetryInFlightTask(this));
  }
}
