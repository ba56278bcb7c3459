package com.belrorix.corekit.models;

/**
 * The metrics service's answer to a posted batch.
 */
public final class MetricSampleRate {
}
