/*
 * Declares an empty abstract base type that implements the Dagger Factory interface.
 */
package com.belrorix.corekit.metrics;

import dagger.internal.Factory;

public abstract class AbstractMetricFactory implements Factory {}
