package com.belrorix.corekit.metrics.models;

/**
 * How long a named operation took.
 */
public final class TimerMetric {
  public final String name;
  /**
   * A boxed Long, so an unset latency stays null rather than 0.
   */
  public final Long latency_millis;
  public final Timestamp timestamp;

  TimerMetric(Builder builder) {
    this.name = builder.name;
    this.latency_millis = builder.latency_millis;
    this.timestamp = builder.timestamp;
  }

  /**
   * Setters may be called in any order. build() copies fields unchecked, and any field not set
   * stays null.
   */
  public static final class Builder {
    String name;
    Long latency_millis;
    Timestamp timestamp;

    public Builder() {}

    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    public final Builder latency_millis(Long latency_millis) {
      this.latency_millis = latency_millis;
      return this;
    }

    public final Builder timestamp(Timestamp timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public final TimerMetric build() {
      return new TimerMetric(this);
    }
  }
}
