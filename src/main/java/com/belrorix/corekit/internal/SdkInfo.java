package com.belrorix.corekit.internal;

/**
 * Facts about the kit and the device it runs on.
 */
public final class SdkInfo {

  /** The platform's own HTTP user agent, which names the Android release and device. */
  public static final String userAgent = System.getProperty("http.agent", "");

  /**
   * userAgent is empty, never null, when the property is not set.
   */
  private SdkInfo() {}
}
