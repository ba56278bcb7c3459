package com.belrorix.corekit.metrics.models;

/**
 * A batch of business events posted to the metrics service.
 */
public final class ServerEventBatch {
}
