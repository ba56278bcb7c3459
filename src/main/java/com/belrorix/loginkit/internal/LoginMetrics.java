package com.belrorix.loginkit.internal;

import com.belrorix.corekit.metrics.MetricQueue;
import com.belrorix.corekit.metrics.OpMetricFactory;

import javax.inject.Inject;

/**
 * Records the login kit's operational metrics, named "prefix:login:operation".
 */
public class LoginMetrics {

  public static final String metricPrefix = "loginkit";

  public final MetricQueue opMetricQueue;

  @Inject
  public LoginMetrics(MetricQueue opMetricQueue) {
    this.opMetricQueue = opMetricQueue;
  }

  /** Counts one occurrence of the operation. */
  public final synchronized void recordOperation(String operation) {
    // recordOperation("start") enqueues a counter named "loginkit:login:start".
    opMetricQueue.enqueue(
        OpMetricFactory.counterMetric(String.format("%s:login:%s", metricPrefix, operation)));
  }
}
