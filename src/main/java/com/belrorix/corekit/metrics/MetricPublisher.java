package com.belrorix.corekit.metrics;

import java.util.List;

/**
 * Interface for loading, unloading, and registering events in the {@link BatchingMetricQueue}.
 *
 * @param <T> Metric type for which this publisher processes metrics.
 */
public interface MetricPublisher<T> {
  /**
   * Provided to publish. The {@link BatchingMetricQueue} will retry sending failed events once
   * before dropping them.
   */
  interface PublishCallback {
    /**
     * Called when the server accepted the batch; the queue then drops those events without
     * requeuing them.
     */
    void onSuccess();

    /** This signals a network failure. All of these events will be requeued. */
    void onNetworkFailure();

    /**
     * Any non-network failure; each event is requeued only if it has not been retried yet.
     */
    void onFailure();
  }

  /**
   * May return null; the restore step treats null like an empty list.
   */
  List<PendingEvent> loadUnsent();

  void saveUnsent(List<PendingEvent> events);

  void publish(List<T> events, PublishCallback publishCallback);
}
