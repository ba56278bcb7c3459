package com.belrorix.corekit.metrics.models;

/**
 * How often a named operation happened.
 */
public final class CounterMetric {
  public final String name;
  public final Long count;
  public final Timestamp timestamp;

  /**
   * Package-private, so instances come only from Builder.
   */
  CounterMetric(Builder builder) {
    this.name = builder.name;
    this.count = builder.count;
    this.timestamp = builder.timestamp;
  }

  /**
   * Setters may be called in any order. build() copies fields unchecked, and any field not set
   * stays null.
   */
  public static final class Builder {
    String name;
    Long count;
    Timestamp timestamp;

    public Builder() {}

    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    public final Builder count(Long count) {
      this.count = count;
      return this;
    }

    public final Builder timestamp(Timestamp timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public final CounterMetric build() {
      return new CounterMetric(this);
    }
  }
}
