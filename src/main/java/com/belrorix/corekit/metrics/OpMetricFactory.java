package com.belrorix.corekit.metrics;

import com.belrorix.corekit.metrics.models.CounterMetric;
import com.belrorix.corekit.metrics.models.OpMetric;
import com.belrorix.corekit.metrics.models.TimerMetric;
import com.belrorix.corekit.metrics.models.Timestamp;

import java.util.concurrent.TimeUnit;

/**
 * Factory of operational metrics.
 */
public class OpMetricFactory {
  public OpMetricFactory() {}

  /**
   * Construct a counter metric.
   *
   * @param name CounterMetric name.
   * @return An operational metric with the given name and a count of 1.
   */
  public static OpMetric counterMetric(final String name) {
    // Each call records a single occurrence, so the count is always 1.
    return new OpMetric.Builder()
        .counter_metric(new CounterMetric.Builder().name(name).count(1L).timestamp(timestamp()).build())
        .build();
  }

  /**
   * Construct a timer metric.
   *
   * @param name TimerMetric name.
   * @param latencyMillis Latency in milliseconds.
   * @return An operational metric with the given name and latency.
   */
  public static OpMetric timerMetric(final String name, final long latencyMillis) {
    return new OpMetric.Builder()
        .timer_metric(
            new TimerMetric.Builder()
                .name(name)
                .latency_millis(latencyMillis)
                .timestamp(timestamp())
                .build())
        .build();
  }

  /**
   * Conversion constants: 1000 ms per second and 1,000,000 ns per millisecond, which fits an int.
   */
  private static final long millisPerSecond = TimeUnit.SECONDS.toMillis(1L);
  private static final int nanosPerMilli = (int) TimeUnit.MILLISECONDS.toNanos(1L);

  /**
   * Splits the wall clock into whole seconds and leftover nanoseconds. Example: 5123 ms gives
   * seconds 5 and nanos 123 * 1,000,000 = 123,000,000, at most 999,000,000, so int is enough.
   */
  private static Timestamp timestamp() {
    final long nowMillis = System.currentTimeMillis();
    return new Timestamp.Builder()
        .seconds(nowMillis / millisPerSecond)
        .nanos((int) (nowMillis % millisPerSecond) * nanosPerMilli)
        .build();
  }
}
