package com.belrorix.corekit.internal;

import com.belrorix.corekit.metrics.MetricPublisher;

/**
 * The application-wide component; its queues publish through it. The metric queue factories hand it to
 * BatchingMetricQueue as the queue's publisher.
 */
public interface AppComponent<T> extends MetricPublisher<T> {
}
