package com.belrorix.corekit.metrics;

/**
 * Interface for enqueuing & sending metrics.
 *
 * @param <T> Metric type.
 */
public interface MetricQueue<T> {
  /** Enqueue an event. */
  void enqueue(T event);
}
