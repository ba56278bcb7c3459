package com.belrorix.corekit.metrics.models;

/**
 * A batch of operational metrics posted to the metrics service.
 */
public final class Metrics {
}
