package com.belrorix.corekit.models;

/**
 * Operating system types a device can report.
 */
public final class OsType {
  /**
   * Never instantiated. The class only holds Enum.
   */
  private OsType() {}

  public enum Enum {
    ANDROID
  }
}
