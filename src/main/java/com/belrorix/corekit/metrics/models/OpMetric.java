package com.belrorix.corekit.metrics.models;

/**
 * One operational metric: a counter or a timer.
 */
public final class OpMetric {
  public final CounterMetric counter_metric;
  public final TimerMetric timer_metric;

  /**
   * Because each setter clears the other, a built metric holds at most one of the two. With
   * neither set, both are null.
   */
  OpMetric(Builder builder) {
    this.counter_metric = builder.counter_metric;
    this.timer_metric = builder.timer_metric;
  }

  public static final class Builder {
    CounterMetric counter_metric;
    TimerMetric timer_metric;

    public Builder() {}

    /** A metric is one kind only, so setting the counter clears the timer. */
    public final Builder counter_metric(CounterMetric counter_metric) {
      this.counter_metric = counter_metric;
      this.timer_metric = null;
      return this;
    }

    /** A metric is one kind only, so setting the timer clears the counter. */
    public final Builder timer_metric(TimerMetric timer_metric) {
      this.timer_metric = timer_metric;
      this.counter_metric = null;
      return this;
    }

    public final OpMetric build() {
      return new OpMetric(this);
    }
  }
}
