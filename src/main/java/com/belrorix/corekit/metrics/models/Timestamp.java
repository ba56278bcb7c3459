package com.belrorix.corekit.metrics.models;

/**
 * A point in time as whole seconds and the nanoseconds past them.
 */
public final class Timestamp {
  public final Long seconds;
  /**
   * nanos is the part below one second, so 1.5 s is seconds 1 and nanos 500,000,000. The builder
   * does not check the range.
   */
  public final Integer nanos;

  Timestamp(Builder builder) {
    this.seconds = builder.seconds;
    this.nanos = builder.nanos;
  }

  public static final class Builder {
    Long seconds;
    Integer nanos;

    public Builder() {}

    public final Builder seconds(Long seconds) {
      this.seconds = seconds;
      return this;
    }

    public final Builder nanos(Integer nanos) {
      this.nanos = nanos;
      return this;
    }

    public final Timestamp build() {
      return new Timestamp(this);
    }
  }
}
