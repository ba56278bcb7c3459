package com.belrorix.corekit.metrics.models;

/**
 * The kit variant an event comes from.
 */
public enum KitType {
}
