package com.belrorix.corekit.models;

/**
 * The device and build a batch of events was sent from.
 */
public final class DeviceEnvironmentInfo {
  public final OsType.Enum os_type;
  public final String os_version;
  public final String model;
  public final String target_architecture;
  public final String locale;
  /**
   * Every field is final, and the constructor is the only place that sets it.
   */
  public final Types.Trilean running_with_debugger_attached;
  public final Types.Trilean running_in_tests;
  public final Types.Trilean running_in_simulator;
  public final Types.Trilean is_app_prerelease;

  /**
   * Package-private, so instances come only from Builder. The builder's values are copied, so
   * changing the builder afterwards leaves earlier objects unchanged.
   */
  DeviceEnvironmentInfo(Builder builder) {
    this.os_type = builder.os_type;
    this.os_version = builder.os_version;
    this.model = builder.model;
    this.target_architecture = builder.target_architecture;
    this.locale = builder.locale;
    this.running_with_debugger_attached = builder.running_with_debugger_attached;
    this.running_in_tests = builder.running_in_tests;
    this.running_in_simulator = builder.running_in_simulator;
    this.is_app_prerelease = builder.is_app_prerelease;
  }

  /**
   * Setters may be called in any order and each returns the same builder. Any field never set
   * stays null in the built object, and build() checks none of them.
   */
  public static final class Builder {
    OsType.Enum os_type;
    String os_version;
    String model;
    String target_architecture;
    String locale;
    Types.Trilean running_with_debugger_attached;
    Types.Trilean running_in_tests;
    Types.Trilean running_in_simulator;
    Types.Trilean is_app_prerelease;

    public Builder() {}

    public final Builder os_type(OsType.Enum os_type) {
      this.os_type = os_type;
      return this;
    }

    public final Builder os_version(String os_version) {
      this.os_version = os_version;
      return this;
    }

    public final Builder model(String model) {
      this.model = model;
      return this;
    }

    public final Builder target_architecture(String target_architecture) {
      this.target_architecture = target_architecture;
      return this;
    }

    public final Builder locale(String locale) {
      this.locale = locale;
      return this;
    }

    public final Builder running_with_debugger_attached(Types.Trilean value) {
      this.running_with_debugger_attached = value;
      return this;
    }

    public final Builder running_in_tests(Types.Trilean value) {
      this.running_in_tests = value;
      return this;
    }

    public final Builder running_in_simulator(Types.Trilean value) {
      this.running_in_simulator = value;
      return this;
    }

    public final Builder is_app_prerelease(Types.Trilean value) {
      this.is_app_prerelease = value;
      return this;
    }

    public final DeviceEnvironmentInfo build() {
      return new DeviceEnvironmentInfo(this);
    }
  }
}
