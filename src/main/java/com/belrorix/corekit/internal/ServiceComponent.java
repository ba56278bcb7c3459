package com.belrorix.corekit.internal;

import com.belrorix.corekit.metrics.MetricPublisher;

/**
 * The service component; its batched queue publishes through it. The metric queue factories hand it to
 * BatchingMetricQueue as the queue's publisher.
 */
public interface ServiceComponent<T> extends MetricPublisher<T> {
}
