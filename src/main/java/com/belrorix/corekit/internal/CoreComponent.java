package com.belrorix.corekit.internal;

import com.belrorix.corekit.metrics.MetricPublisher;

/**
 * The core kit's component; its batched queue publishes through it. The metric queue factories hand it to
 * BatchingMetricQueue as the queue's publisher.
 */
public interface CoreComponent<T> extends MetricPublisher<T> {
}
